/*
 * Opens the same portable printing screen to print a collection receipt for one financial receipt
 * record. Call setActivity and setRecebimentoFinanceiro, then executar: it builds the wrapped
 * JSON, tags the launch with the receipt-printing log type and a text naming the title,
 * installment and amount, and starts the screen for a result. The receipt's data object comes from
 * RecebimentoFinanceiro.montarJsonImpressaoRecibo.
 */
package br.com.fennofen.demander.negocio.impressao.modulo_impressao_portatil.recibo_cobranca;

import android.app.Activity;
import android.content.Intent;

import br.com.fennofen.demander.dominio.realm.model.RecebimentoFinanceiro;
import br.com.fennofen.demander.flutter.negocio.impressao_portatil.actImpressaoPortatilFlutter;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.impressao.modulo_impressao_portatil.ImpressaoPortatilLargura;
import br.com.fennofen.demander.negocio.impressao.modulo_impressao_portatil.base.ConstrucaoJsonImpressao;
import br.com.fennofen.demander.negocio.logs.TipoLogFuncionalidade;
import br.com.fennofen.demander.infraestrutura.util.RequestCode;

public class ImpressaoReciboCobrancaController {

    private Activity activity;
    private RecebimentoFinanceiro recebimentoFinanceiro;

    public ImpressaoReciboCobrancaController setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public ImpressaoReciboCobrancaController setRecebimentoFinanceiro(RecebimentoFinanceiro recebimentoFinanceiro) {
        this.recebimentoFinanceiro = recebimentoFinanceiro;
        return this;
    }

    public void executar() throws Exception {
        Intent intent = new Intent(activity, actImpressaoPortatilFlutter.class);
        // The JSON is built before startActivityForResult, so a failure throws here and no screen
        // opens. The result returns under the same request code as order printing.
        intent.putExtra("jsonDados", construirJsonDados());
        intent.putExtra("idTipoLogFuncionalidade", TipoLogFuncionalidade.IMPRESSAO_RECIBO_COBRANCA.obterId());
        intent.putExtra("infoAdicional", obterInfoAdicional());
        intent.putExtra("methodName", "iniciarModuloImpressaoPedido");
        // request code do módulo de impressão portátil
        activity.startActivityForResult(intent, RequestCode.ACT_IMPRESSAO_PORTATIL_FLUTTER);
    }

    /**
     * This is public, so the JSON can be built without launching the screen, but
     * recebimentoFinanceiro must already be set. With company 7, seller 12, installment 2 and
     * title 900, the description is "ReciboCobranca-7-12-2-900".
     */
    public String construirJsonDados() throws Exception {
        String descricao =
                "ReciboCobranca-"
                        + Util.getClienteFennofen().getCodigo()
                        + "-"
                        + recebimentoFinanceiro.getCodVendedor()
                        + "-"
                        + recebimentoFinanceiro.getNumParcela()
                        + "-"
                        + recebimentoFinanceiro.getCodTituloFinanceiro();
        // Unlike order printing, only ImpressaoPortatilLargura.MEDIO is allowed here, and the
        // print type is "recibo_cobranca".
        return new ConstrucaoJsonImpressao()
                .setJsonDados(this.recebimentoFinanceiro.montarJsonImpressaoRecibo())
                .setDescricaoImagemImpressao(descricao)
                .setTipoImpressao("recibo_cobranca")
                .setTamanhosPermitidos(ImpressaoPortatilLargura.MEDIO)
                .executar()
                .toString();
    }

    private String obterInfoAdicional() {
        // Fills the title code, installment and amount in that order. The amount is inserted with
        // %s, so it appears in its plain string form, not currency-formatted.
        return String.format(
                "Impressão do recebimento financeiro do titulo [%s] da parcela [%s] no valor de [%s]",
                this.recebimentoFinanceiro.getCodTituloFinanceiro(),
                this.recebimentoFinanceiro.getNumParcela(),
                this.recebimentoFinanceiro.getValor()
        );
    }
}
