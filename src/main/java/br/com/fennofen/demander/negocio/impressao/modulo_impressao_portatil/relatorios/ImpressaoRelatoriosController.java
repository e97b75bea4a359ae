/*
 * Gathers report data through chained setters, then on executar() turns it into a JSON payload and
 * opens the portable-printing activity for a result. executar picks the entry-point method name
 * from acaoRelatorio. abrirTelaFlutter builds the Intent, and montarJson assembles a header, a
 * ranking header, a one-line footer and numbered items before wrapping them with
 * ConstrucaoJsonImpressao. The fields are plain state set by the caller. activity, acaoRelatorio,
 * listaRelatorio and tipoFormatacaoResultado must be set before executar, because the switches,
 * the Intent and the loop use them directly.
 */
package br.com.fennofen.demander.negocio.impressao.modulo_impressao_portatil.relatorios;

import android.app.Activity;
import android.content.Intent;

import br.com.fennofen.demander.dominio.sqlite.model.ItemRelatorioCurvaABC;
import br.com.fennofen.demander.flutter.negocio.impressao_portatil.actImpressaoPortatilFlutter;
import br.com.fennofen.demander.infraestrutura.util.Formatacao;
import br.com.fennofen.demander.negocio.impressao.modulo_impressao_portatil.ImpressaoPortatilLargura;
import br.com.fennofen.demander.negocio.impressao.modulo_impressao_portatil.base.ConstrucaoJsonImpressao;
import br.com.fennofen.demander.negocio.logs.TipoLogFuncionalidade;
import br.com.fennofen.framework.util.Data;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import br.com.fennofen.demander.infraestrutura.util.RequestCode;

public class ImpressaoRelatoriosController {

    private Activity activity;
    /**
     * Chooses which entry point executar asks the opened screen to run.
     */
    private ImpressaoRelatoriosController.AcaoRelatorio acaoRelatorio;
    private List<ItemRelatorioCurvaABC> listaRelatorio;
    private String titulo;
    private String descPeriodo;
    private String descVendedor;

    //ranking
    private String descRankingDetalhe;
    private String descRankingResultado;

    //rodape
    private String descRodape;
    /**
     * Footer total, printed on the right of the footer line and also used as the denominator for
     * every item's percentage share.
     */
    private double  descRodapeResultado;

    //formatacao
    private ImpressaoRelatoriosController.TipoFormatacao tipoFormatacaoResultado;

    public ImpressaoRelatoriosController setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public ImpressaoRelatoriosController setAcaoRelatorio(ImpressaoRelatoriosController.AcaoRelatorio acaoRelatorio) {
        this.acaoRelatorio = acaoRelatorio;
        return this;
    }

    public ImpressaoRelatoriosController setListaRelatorio(List<ItemRelatorioCurvaABC> listaRelatorio) {
        this.listaRelatorio = listaRelatorio;
        return this;
    }

    public ImpressaoRelatoriosController setTitulo(String titulo) {
        this.titulo = titulo;
        return this;
    }

    public ImpressaoRelatoriosController setDescPeriodo(String descPeriodo) {
        this.descPeriodo = descPeriodo;
        return this;
    }

    public ImpressaoRelatoriosController setDescVendedor(String descVendedor) {
        this.descVendedor = descVendedor;
        return this;
    }

    public ImpressaoRelatoriosController setDescRankingDetalhe(String descRankingDetalhe) {
        this.descRankingDetalhe = descRankingDetalhe;
        return this;
    }

    public ImpressaoRelatoriosController setDescRankingResultado(String descRankingResultado) {
        this.descRankingResultado = descRankingResultado;
        return this;
    }

    public ImpressaoRelatoriosController setDescRodape(String descRodape) {
        this.descRodape = descRodape;
        return this;
    }

    public ImpressaoRelatoriosController setDescRodapeResultado(double descRodapeResultado) {
        this.descRodapeResultado = descRodapeResultado;
        return this;
    }

    public ImpressaoRelatoriosController setTipoFormatacaoResultado(ImpressaoRelatoriosController.TipoFormatacao tipoFormatacaoResultado) {
        this.tipoFormatacaoResultado = tipoFormatacaoResultado;
        return this;
    }

    /**
     * Selects how formatarResultado renders both the footer total and each item value; VALOR falls
     * to the default currency branch.
     */
    public enum TipoFormatacao {
        VALOR,
        QTDE,
        PESO
    }

    public enum AcaoRelatorio {
        IMPRIMIR,
        VISUALIZAR_PDF
    }

    /**
     * IMPRIMIR and VISUALIZAR_PDF differ only in the method name passed to the screen; the same
     * JSON is sent either way. A null acaoRelatorio throws NullPointerException from the switch.
     */
    public void executar() throws Exception {

        switch (acaoRelatorio){
            case IMPRIMIR:
                abrirTelaFlutter("iniciarModuloImpressaoRelatorios");
                break;
            case VISUALIZAR_PDF:
                abrirTelaFlutter("iniciarModuloPDFRelatorios");
                break;
        }
    }

    /**
     * The Intent carries the serialized report, the log feature id, a readable summary from
     * obterInfoAdicional and the method name. It is started for a result under
     * RequestCode.ACT_IMPRESSAO_PORTATIL_FLUTTER so the calling activity can match the reply.
     * montarJson runs before startActivityForResult, so a JSON failure stops the launch.
     */
    private void abrirTelaFlutter(String methodName) throws Exception {

        Intent i = new Intent(activity, actImpressaoPortatilFlutter.class);
        i.putExtra("jsonDados", montarJson());
        i.putExtra("idTipoLogFuncionalidade", TipoLogFuncionalidade.IMPRESSAO_RELATORIOS.obterId());
        i.putExtra("infoAdicional", obterInfoAdicional());
        i.putExtra("methodName", methodName);
        activity.startActivityForResult(i, RequestCode.ACT_IMPRESSAO_PORTATIL_FLUTTER);
    }

    private String montarJson() throws Exception {

        JSONObject json = new JSONObject();
        json.put("empresaWhiteLabel", "FENNOFEN");

        //cabeçalho
        JSONObject jsonCabecalho = new JSONObject();
        jsonCabecalho.put("titulo", titulo);
        jsonCabecalho.put("subTitulo1", descPeriodo);
        jsonCabecalho.put("subTitulo2", descVendedor);
        json.put("cabecalho", jsonCabecalho);

        //ranking descrição
        JSONObject jsonCabecalhoRanking = new JSONObject();
        // The rank column label is fixed; only the detail and result headers come from the caller.
        jsonCabecalhoRanking.put("descRanking", "Rank");
        jsonCabecalhoRanking.put("descDetalhe", descRankingDetalhe);
        jsonCabecalhoRanking.put("descResultado", descRankingResultado);
        json.put("cabecalhoRanking", jsonCabecalhoRanking);

        //rodape 1 linha somente
        JSONArray jsonRodape = new JSONArray();
        // The footer is an array but carries a single line here, with the label on the left, the
        // formatted total on the right and both sides bold.
        JSONObject jsonLinhaRodape = new JSONObject();
        jsonLinhaRodape.put("descEsquerda", descRodape);
        jsonLinhaRodape.put("descDireita", formatarResultado(descRodapeResultado));
        jsonLinhaRodape.put("esquerdaBold", true);
        jsonLinhaRodape.put("direitaBold", true);
        jsonRodape.put(jsonLinhaRodape);
        json.put("rodape", jsonRodape);

        //itens
        JSONArray jsonItens = new JSONArray();

        // Items keep list order and posicao is 1-based, so the first element prints as rank 1.
        for(int i = 0; i < listaRelatorio.size(); i++){
            ItemRelatorioCurvaABC modelItem = listaRelatorio.get(i);

            JSONObject jsonItem = new JSONObject();
            jsonItem.put("posicao", i + 1);
            jsonItem.put("descricao", modelItem.getDescricao());
            jsonItem.put("resultado", formatarResultado(modelItem.getValor()));
            // The footer total counts as 100%; for example, a value of 25 with a total of 200
            // gives 12.5.
            jsonItem.put("percRepresentado", formatarPercRepresentado(modelItem.getValor(), descRodapeResultado));
            jsonItens.put(jsonItem);
        }

        json.put("itens", jsonItens);

        // The image description is the title followed directly by the current timestamp in SQLite
        // date-time form, with no separator.
        String descImagemImpressao = titulo +  Data.DateTimeToSqlLite(Data.Agora());

        // Wraps the payload with print type relatorios, limited to small and medium widths, and
        // returns its string form.
        return new ConstrucaoJsonImpressao()
                .setJsonDados(json)
                .setDescricaoImagemImpressao(descImagemImpressao)
                .setTipoImpressao("relatorios")
                .setTamanhosPermitidos(ImpressaoPortatilLargura.PEQUENO_MEDIO)
                .executar().toString();
    }

    /**
     * QTDE and PESO use thousand-grouped formats, and VALOR gets currency with the company's
     * decimal places. A null tipoFormatacaoResultado throws NullPointerException here.
     */
    private String formatarResultado(double valor) {
        switch (tipoFormatacaoResultado){
            case QTDE:
                return Formatacao.formatarMilhar(valor);

            case PESO:
                return Formatacao.formatarMilharParaPeso(valor);

            default:
                return Formatacao.formatarMoedaByCasasDecimaisDaEmpresa(valor);
        }
    }

    /**
     * A zero total yields 0% instead of dividing, which for doubles would give infinity or NaN.
     */
    private String formatarPercRepresentado(double atual, double total){
        if(total == 0){
            return br.com.fennofen.framework.util.Formatacao.FormatarPercentual(0.0);
        }
        else {
            double result = (atual / total) * 100;
            return br.com.fennofen.framework.util.Formatacao.FormatarPercentual(result);
        }
    }

    /**
     * The summary text goes into the log extra; any unset field appears as null in the string.
     */
    private String obterInfoAdicional() {
        return String.format("Impressão do relatorio [%s] no período de [%s] para o vendedor [%s].", titulo, descPeriodo, descVendedor);
    }
}
