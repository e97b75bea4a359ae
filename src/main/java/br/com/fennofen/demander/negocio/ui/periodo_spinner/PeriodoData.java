/*
 * Holds one selectable period: a label plus the start and end dates that
 * PeriodoSpinner.obterSelecionado fills in. It turns those dates into query bounds and display
 * text, and the dates stay null until obterSelecionado sets them.
 */
package br.com.fennofen.demander.negocio.ui.periodo_spinner;

import br.com.fennofen.framework.util.Data;

import java.util.Date;

public class PeriodoData {
    private String descricao;
    private Date dataInicial;
    private Date dataFinal;

    public PeriodoData(String descricao){
        this.descricao = descricao;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public Date getDataInicial() {
        return dataInicial;
    }

    /**
     * Appends a midnight time to the start date as formatted by Data.DateToSqlLite; it pairs with
     * obterDataFinalFimDoDia to bound a full-day range.
     */
    public String obterDataInicialInicioDoDia(){
        return Data.DateToSqlLite(dataInicial) + " 00:00:00";
    }

    public void setDataInicial(Date dataInicial) {
        this.dataInicial = dataInicial;
    }

    public Date getDataFinal() {
        return dataFinal;
    }

    public String obterDataFinalFimDoDia(){
        return Data.DateToSqlLite(dataFinal) + " 23:59:59";
    }

    public void setDataFinal(Date dataFinal) {
        this.dataFinal = dataFinal;
    }

    /**
     * Only the Personalizado label shows its actual dates; Hoje and Ontem get a "De " prefix, and
     * any other label, including Sem filtro por data, is returned as is.
     */
    public String getDescricaoExibicaoPeriodo() {
        if(getDescricao().equals("Personalizado"))
            return String.format("De %s até %s", Data.DateToStr(getDataInicial()), Data.DateToStr(getDataFinal()));
        if(getDescricao().equals("Sem filtro por data"))
            return "Sem filtro por data";
        if(getDescricao().equals("Hoje"))
            return String.format("De %s", "Hoje");
        if(getDescricao().equals("Ontem"))
            return String.format("De %s", "Ontem");
        return getDescricao();
    }
}
