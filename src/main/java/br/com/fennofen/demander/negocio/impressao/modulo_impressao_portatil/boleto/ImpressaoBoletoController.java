/*
 * Drives printing of an order's boleto on the portable printer. executar validates the order, then
 * runs an export task. When the export finishes, an NFe emission task runs, and when that finishes
 * the Flutter print activity opens with a payload built from the boleto file saved for the order.
 * activity, pedido and handler must be set before executar; the activity and handler are passed to
 * both tasks and the activity is reused to start the print screen. A validation failure is thrown
 * before any task starts.
 */
package br.com.fennofen.demander.negocio.impressao.modulo_impressao_portatil.boleto;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MetodosBaseActivity;
import br.com.fennofen.demander.aplicacao.tasks.EmissaoNfeTask;
import br.com.fennofen.demander.aplicacao.tasks.ExportacaoPedidoTask;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.demander.flutter.negocio.impressao_portatil.actImpressaoPortatilFlutter;
import br.com.fennofen.demander.infraestrutura.util.DirectoryUtils;
import br.com.fennofen.demander.infraestrutura.util.Impressao;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.impressao.modulo_impressao_portatil.ImpressaoPortatilLargura;
import br.com.fennofen.demander.negocio.impressao.modulo_impressao_portatil.base.ConstrucaoJsonImpressao;
import br.com.fennofen.demander.negocio.logs.TipoLogFuncionalidade;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;

import org.json.JSONObject;
import br.com.fennofen.demander.infraestrutura.util.RequestCode;

public class ImpressaoBoletoController {

    private Activity activity;
    private Pedido pedido;
    private Handler handler;

    public ImpressaoBoletoController setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public ImpressaoBoletoController setPedido(Pedido pedido) {
        this.pedido = pedido;
        return this;
    }

    public ImpressaoBoletoController setHandler(Handler handler) {
        this.handler = handler;
        return this;
    }

    public void executar() throws Exception {
        validarPedidoBoleto();
        // The tasks are chained through completion callbacks, so emission starts only after export
        // finishes and printing only after emission.
        new ExportacaoPedidoTask(activity, handler)
                .quandoTerminar(this::emitirNfe)
                .onError(null)
                .pedido(pedido)
                .execute();
    }

    private void emitirNfe() {
        new EmissaoNfeTask(activity, handler)
                .pedido(pedido)
                .onError(null)
                .quandoTerminar(this::abrirImpressaoBoleto)
                .execute();
    }

    /**
     * Runs as a task callback, so errors are shown in an alert on the activity rather than thrown.
     * This includes a missing or unreadable boleto file, and in that case no print screen opens.
     */
    private void abrirImpressaoBoleto() {
        try {
            Intent intent = new Intent(activity, actImpressaoPortatilFlutter.class);
            intent.putExtra("jsonDados", construirJsonDados());
            // The log feature id, the info text and the method name travel with the JSON so the
            // print screen can record and dispatch the job.
            intent.putExtra("idTipoLogFuncionalidade", TipoLogFuncionalidade.IMPRESSAO_BOLETO.obterId());
            intent.putExtra("infoAdicional", obterInfoAdicional());
            intent.putExtra("methodName", "iniciarModuloImpressaoPedido");
            activity.startActivityForResult(intent, RequestCode.ACT_IMPRESSAO_PORTATIL_FLUTTER);
        } catch (Exception e) {
            MetodosBaseActivity.ExibeExceptionAlert(activity, e);
        }
    }

    /**
     * Reads "Boleto<uniqueID>.txt" from the order's NFe directory. Any exception from lerArquivo
     * propagates, so the boleto file is required here, unlike in the NFe print flow.
     */
    public String construirJsonDados() throws Exception {

        JSONObject json_boleto = new Impressao().lerArquivo(
                DirectoryUtils.CriarCaminhoNfe(true, pedido.getUniqueID(), "Boleto" + pedido.getUniqueID() + ".txt")
        );

        JSONObject jsonDados = new JSONObject();
        jsonDados.put("json_boleto", json_boleto);

        // Example: client code 10, seller 5, order code 123 gives "Boleto-10-5-123".
        String descricaoImagemImpressao =
                "Boleto-"
                        + Util.getClienteFennofen().getCodigo()
                        + "-"
                        + pedido.getCodVendedor()
                        + "-"
                        + pedido.getCodigo();

        // imprimirDireto is never set, so boleto prints always send false for direct printing.
        return new ConstrucaoJsonImpressao()
                .setJsonDados(jsonDados)
                .setDescricaoImagemImpressao(descricaoImagemImpressao)
                .setTipoImpressao("boleto")
                .setTamanhosPermitidos(ImpressaoPortatilLargura.MEDIO)
                .executar()
                .toString();
    }

    /**
     * The null order is checked first so the later getters cannot throw a NullPointerException.
     * The type config is checked before isEmitirNfe for the same reason.
     */
    private void validarPedidoBoleto() throws Exception {
        if (pedido == null) {
            throw new ETryedExceptionSemSentry(RString.obter(R.string.pedido_em_branco));
        }
        if (pedido.getConfigTipoPedido() == null) {
            throw new ETryedExceptionSemSentry(RString.obter(R.string.tipo_pedido_nao_informado));
        }
        if (!pedido.getConfigTipoPedido().isEmitirNfe()) {
            // A boleto is printed only for orders whose type emits an NFe, because its file sits
            // in the NFe directory produced by the emission task.
            throw new ETryedExceptionSemSentry("O pedido não é NFe");
        }
    }

    private String obterInfoAdicional() {
        return String.format("Impressão do boleto da nfe do pedido [%s]", pedido.getUniqueID());
    }
}
