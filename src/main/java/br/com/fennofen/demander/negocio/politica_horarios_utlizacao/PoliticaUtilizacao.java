/*
 * Holds one parsed usage policy: the server block flag, its message, the operations it covers and
 * the rules for each weekday.
 */
package br.com.fennofen.demander.negocio.politica_horarios_utlizacao;

import java.util.List;

public class PoliticaUtilizacao {

    /**
     * Boxed; verificarBlqoueioNoServidor unboxes it, so it must be set before validation.
     */
    private Boolean bloqueadoWs;

    private String mensagemBloqueio;

    private List<BloqueioOperacao> operacoesBloqueadas;

    private List<DiaDaSemana> diasBloqueio;

    public Boolean getBloqueadoWs() {
        return bloqueadoWs;
    }

    public void setBloqueadoWs(Boolean bloqueadoWs) {
        this.bloqueadoWs = bloqueadoWs;
    }

    public String getMensagemBloqueio() {
        return mensagemBloqueio;
    }

    public void setMensagemBloqueio(String mensagemBloqueio) {
        this.mensagemBloqueio = mensagemBloqueio;
    }

    public List<BloqueioOperacao> getOperacoesBloqueadas() {
        return operacoesBloqueadas;
    }

    public void setOperacoesBloqueadas(List<BloqueioOperacao> operacoesBloqueadas) {
        this.operacoesBloqueadas = operacoesBloqueadas;
    }

    public List<DiaDaSemana> getDiasBloqueio() {
        return diasBloqueio;
    }

    public void setDiasBloqueio(List<DiaDaSemana> diasBloqueio) {
        this.diasBloqueio = diasBloqueio;
    }

    /**
     * Linear search by day key such as "segunda", returning the first match or null; diasBloqueio
     * must be set first or the loop throws NullPointerException.
     */
    public DiaDaSemana obterDiaDaSemanaPorDescricao(String diaDaSemana) {
        for (DiaDaSemana d : diasBloqueio) {
            if (d.diaDaSemana.equals(diaDaSemana)) return d;
        }
        return null;
    }
}
