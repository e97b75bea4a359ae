package br.com.fennofen.demander.negocio.impressao.modulo_impressao_portatil.nfe;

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
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;
import br.com.fennofen.demander.negocio.impressao.impressao_antiga.utils.AquisicaoFotoAsinaturaMenorDoPedido;
import br.com.fennofen.demander.negocio.impressao.modulo_impressao_portatil.ImpressaoPortatilLargura;
import br.com.fennofen.demander.negocio.impressao.modulo_impressao_portatil.base.ConstrucaoJsonImpressao;
import br.com.fennofen.demander.negocio.logs.TipoLogFuncionalidade;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;
import br.com.fennofen.demander.infraestrutura.util.RequestCode;

/**
 * Drives printing of an order's NFe on the portable printer, optionally sending it straight to the
 * printer. executar validates the order and starts an export task. Its completion runs an NFe
 * emission task, whose completion opens the Flutter print activity. The payload combines the NFe
 * file, which is required, with the boleto and auxiliary document, which may be missing, plus
 * extras such as payment method, signature and logo paths. activity, pedido and handler must be
 * set before executar. imprimirDireto is optional.
 */
public class ImpressaoNfeController {

    private Activity activity;
    private Pedido pedido;
    private Handler handler;
    /**
     * An unset boolean field is false, so the default is to open the print screen without direct
     * printing.
     */
    private boolean imprimirDireto;

    public ImpressaoNfeController setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public ImpressaoNfeController setPedido(Pedido pedido) {
        this.pedido = pedido;
        return this;
    }

    public ImpressaoNfeController setHandler(Handler handler) {
        this.handler = handler;
        return this;
    }

    public ImpressaoNfeController setImprimirDireto(boolean imprimirDireto) {
        this.imprimirDireto = imprimirDireto;
        return this;
    }

    public void executar() throws Exception {
        validarPedidoNfe();
        new ExportacaoPedidoTask(activity, handler)
                .quandoTerminar(this::emitirNfe)
                .pedido(pedido)
                .execute();
    }

    /**
     * Runs only after the export task completes. Its own completion triggers imprimirNfe.
     */
    private void emitirNfe() {
        new EmissaoNfeTask(activity, handler)
                .pedido(pedido)
                .quandoTerminar(this::imprimirNfe)
                .execute();
    }

    /**
     * Called from the emission callback, so any failure while building the payload is shown in an
     * alert and the print screen is not opened.
     */
    private void imprimirNfe() {
        try {
            Intent intent = new Intent(activity, actImpressaoPortatilFlutter.class);
            intent.putExtra("jsonDados", construirJsonDados());
            intent.putExtra("idTipoLogFuncionalidade", TipoLogFuncionalidade.IMPRESSAO_NFE.obterId());
            intent.putExtra("infoAdicional", obterInfoAdicional());
            intent.putExtra("methodName", "iniciarModuloImpressaoPedido");
            activity.startActivityForResult(intent, RequestCode.ACT_IMPRESSAO_PORTATIL_FLUTTER);
        } catch (Exception e) {
            MetodosBaseActivity.ExibeExceptionAlert(activity, e);
        }
    }

    /**
     * Reads the three files of the order's NFe directory with one Impressao instance and nests
     * them, with the extras, under "json_dados".
     */
    private String construirJsonDados() throws Exception {

        Impressao impressao = new Impressao();

        // The NFe file is required. An exception here stops the build and reaches the alert in
        // imprimirNfe.
        JSONObject json_nfe = impressao.lerArquivo(
                DirectoryUtils.CriarCaminhoNfe(true, pedido.getUniqueID(), "Nfe" + pedido.getUniqueID() + ".xml")
        );

        // A missing or unreadable boleto falls back to an empty object, so NFe printing still
        // works for orders without a boleto.
        JSONObject json_boleto;
        try {
            json_boleto = impressao.lerArquivo(
                    DirectoryUtils.CriarCaminhoNfe(true, pedido.getUniqueID(), "Boleto" + pedido.getUniqueID() + ".txt")
            );
        } catch (Exception e) {
            json_boleto = new JSONObject();
        }

        // Falls back to an empty object for the same reason as the boleto, so
        // "json_documento_auxiliar" is always present.
        JSONObject json_documento_auxiliar;
        try {
            json_documento_auxiliar = impressao.lerArquivo(
                    DirectoryUtils.CriarCaminhoNfe(true, pedido.getUniqueID(), "documentoAuxiliar.xml")
            );
        } catch (Exception e) {
            json_documento_auxiliar = new JSONObject();
        }

        JSONObject json_adicionais = obterJsonAdicionais(pedido);

        JSONObject jsonDados = new JSONObject();
        jsonDados.put("json_nfe", json_nfe);
        jsonDados.put("json_boleto", json_boleto);
        jsonDados.put("json_documento_auxiliar", json_documento_auxiliar);
        jsonDados.put("json_adicionais", json_adicionais);

        // Example: client code 10, seller 5, order code 123 gives "NFE-10-5-123".
        // ConstrucaoJsonImpressao later replaces any slash in it.
        String descricaoImagemImpressao =
                "NFE-"
                        + Util.getClienteFennofen().getCodigo()
                        + "-"
                        + pedido.getCodVendedor()
                        + "-"
                        + pedido.getCodigo();

        return new ConstrucaoJsonImpressao()
                .setJsonDados(jsonDados)
                .setDescricaoImagemImpressao(descricaoImagemImpressao)
                .setTipoImpressao("nfe")
                .setTamanhosPermitidos(ImpressaoPortatilLargura.MEDIO)
                .setImprimirDireto(imprimirDireto)
                .executar()
                .toString();
    }

    /**
     * Each key is added only when its condition holds, so the returned object may be empty. The
     * payment method needs a non-null forma de pagamento. The signature path needs the setting
     * enabled and a PNG file that exists.
     */
    private JSONObject obterJsonAdicionais(Pedido pedido) throws JSONException {
        JSONObject jsonAdicionais = new JSONObject();

        if (pedido.getFormaPagamento() != null) {
            jsonAdicionais.put("forma_pagamento", pedido.getFormaPagamento().getDescricao());
        }

        if (ConfiguracoesAdicionais.isAtivadoImprimirAssinaturaNoPedido()) {
            File arquivoAssinaturaPNG = new AquisicaoFotoAsinaturaMenorDoPedido()
                    .setPedido(pedido)
                    .executar();

            if (arquivoAssinaturaPNG != null && arquivoAssinaturaPNG.exists()) {
                jsonAdicionais.put("path_foto_assinatura", arquivoAssinaturaPNG.getAbsolutePath());
            }
        }

        // Added whenever logo printing is enabled, without checking that the file exists.
        // ConstrucaoJsonImpressao separately writes its own logo path only when the file exists.
        if (ConfiguracoesAdicionais.isAtivadoImprimirLogotipoNoPedido()) {
            jsonAdicionais.put("path_logotipo_empresa", DirectoryUtils.getArquivoLogoTelaInicial().getAbsolutePath());
        }
        return jsonAdicionais;
    }

    /**
     * Same three checks as the boleto flow, in null-safe order, all before any task starts.
     */
    private void validarPedidoNfe() throws Exception {
        if (pedido == null) {
            throw new ETryedExceptionSemSentry(RString.obter(R.string.pedido_em_branco));
        }
        if (pedido.getConfigTipoPedido() == null) {
            throw new ETryedExceptionSemSentry(RString.obter(R.string.tipo_pedido_nao_informado));
        }
        if (!pedido.getConfigTipoPedido().isEmitirNfe()) {
            throw new ETryedExceptionSemSentry("O pedido não é NFe");
        }
    }

    /**
     * Identifies the order by uniqueID in the log text sent with the print job.
     */
    private String obterInfoAdicional() {
        return String.format("Impressão da NFe do pedido [%s]", pedido.getUniqueID());
    }
}
