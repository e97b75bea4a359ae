/*
 * Routes a portable print request to the pedido, NFe, boleto or recibo controller chosen by
 * TipoImpressaoPortatil. Callers chain the setters and then call executar. It first refuses when
 * thermal printing of unsynchronised orders is blocked, unless imprimirDireto is set, or when the
 * device is flagged incompatible. Errors are shown as an alert on the activity rather than
 * rethrown, and executarAoFinalizar runs after a dispatch that did not throw.
 */
package br.com.fennofen.demander.negocio.impressao.modulo_impressao_portatil;

import android.app.Activity;
import android.os.Handler;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MetodosBaseActivity;
import br.com.fennofen.demander.aplicacao.base.MyApplication;
import br.com.fennofen.demander.dominio.realm.model.RecebimentoFinanceiro;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;
import br.com.fennofen.demander.negocio.impressao.modulo_impressao_portatil.base.TipoImpressaoPortatil;
import br.com.fennofen.demander.negocio.impressao.modulo_impressao_portatil.boleto.ImpressaoBoletoController;
import br.com.fennofen.demander.negocio.impressao.modulo_impressao_portatil.nfe.ImpressaoNfeController;
import br.com.fennofen.demander.negocio.impressao.modulo_impressao_portatil.pedido.ImpressaoPedidoController;
import br.com.fennofen.demander.negocio.impressao.modulo_impressao_portatil.recibo_cobranca.ImpressaoReciboCobrancaController;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;

public class ImpressaoPortatilController {

    private Activity activity;
    private TipoImpressaoPortatil tipoImpressaoPortatil;
    private Pedido pedido;
    private RecebimentoFinanceiro recebimentoFinanceiro;
    private Handler handler;
    private Runnable executarAoFinalizar;
    /**
     * Skips the synchronisation block, and of the four controllers only the NFe one receives it.
     */
    private boolean imprimirDireto = false;

    public ImpressaoPortatilController setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public ImpressaoPortatilController setTipoImpressaoPortatil(TipoImpressaoPortatil tipoImpressaoPortatil) {
        this.tipoImpressaoPortatil = tipoImpressaoPortatil;
        return this;
    }

    public ImpressaoPortatilController setPedido(Pedido pedido) {
        this.pedido = pedido;
        return this;
    }

    public ImpressaoPortatilController setRecebimentoFinanceiro(RecebimentoFinanceiro recebimentoFinanceiro) {
        this.recebimentoFinanceiro = recebimentoFinanceiro;
        return this;
    }

    public ImpressaoPortatilController setHandler(Handler handler) {
        this.handler = handler;
        return this;
    }

    public ImpressaoPortatilController setExecutarAoFinalizar(Runnable executarAoFinalizar) {
        this.executarAoFinalizar = executarAoFinalizar;
        return this;
    }

    public ImpressaoPortatilController setImprimirDireto(boolean imprimirDireto) {
        this.imprimirDireto = imprimirDireto;
        return this;
    }

    public void executar() {
        try {

            // All four conditions must hold to block printing; a null pedido, as in receipt
            // printing, skips this check.
            if (ConfiguracoesAdicionais.isBloqueadoImpressaoTermicaSemSincronizar() && pedido != null && pedido.isSincronizar() && (!this.imprimirDireto)){
                throw new ETryedExceptionSemSentry(RString.obter(R.string.erro_sincronize_para_imprimir));
            }

            // Checked after the sync rule, so when both apply the sync message is shown.
            if (MyApplication.isFlutterIncompativel()){
                throw new ETryedExceptionSemSentry(RString.obter(R.string.este_aparelho_incompativel_flutter));
            }
            else
            {
                abrirTelaDeImpressao();
            }



        } catch (Exception e) {
            MetodosBaseActivity.ExibeExceptionAlert(activity, e);
        }
    }

    private void abrirTelaDeImpressao() {
        try {
            // A type with no case here prints nothing, but the callback still runs.
            switch (tipoImpressaoPortatil) {
                case PEDIDO:
                    imprimirPedido();
                    break;
                case NFE:
                    imprimirNfe();
                    break;
                case BOLETO:
                    imprimirBoleto();
                    break;
                case RECIBO_COBRANCA:
                    imprimirReciboCobranca();
                    break;
            }
            // Skipped when a branch throws; the alert is shown instead.
            if (executarAoFinalizar != null) executarAoFinalizar.run();
        } catch (Exception e) {
            MetodosBaseActivity.ExibeExceptionAlert(activity, e);
        }
    }

    private void imprimirPedido() throws Exception {
        new ImpressaoPedidoController()
                .setActivity(activity)
                .setPedido(pedido)
                .executar();
    }
    private void imprimirNfe() throws Exception {
        // When the order type does not emit NFe this returns quietly before validation, and the
        // callback still runs.
        if (!pedido.getConfigTipoPedido().isEmitirNfe()) return;
        validarPermissaoImprimirNFeBoleto();
        new ImpressaoNfeController()
                .setActivity(activity)
                .setHandler(handler)
                .setPedido(pedido)
                .setImprimirDireto(imprimirDireto)
                .executar();
    }
    /**
     * Gated by the same isEmitirNfe flag as NFe, but imprimirDireto is not passed on here.
     */
    private void imprimirBoleto() throws Exception {
        if (!pedido.getConfigTipoPedido().isEmitirNfe()) return;
        validarPermissaoImprimirNFeBoleto();
        new ImpressaoBoletoController()
                .setActivity(activity)
                .setHandler(handler)
                .setPedido(pedido)
                .executar();
    }
    /**
     * Depends on recebimentoFinanceiro rather than pedido.
     */
    private void imprimirReciboCobranca() throws Exception {
        new ImpressaoReciboCobrancaController()
                .setActivity(activity)
                .setRecebimentoFinanceiro(recebimentoFinanceiro)
                .executar();
    }
    /**
     * Checks run in order: pedido, order type, the NFe flag, then handler and activity. The first
     * failure throws.
     */
    private void validarPermissaoImprimirNFeBoleto() throws Exception{
        String mensagem;
        if (pedido == null) {
            mensagem = RString.obter(R.string.pedido_em_branco);
            throw new ETryedExceptionSemSentry(mensagem);
        }
        if (pedido.getConfigTipoPedido() == null) {
            mensagem = RString.obter(activity, R.string.tipo_pedido_nao_informado);
            throw new ETryedExceptionSemSentry(mensagem);
        }
        if (!pedido.getConfigTipoPedido().isEmitirNfe()){
            mensagem = activity.getString(R.string.tipo_pedido_nao_config_nfe);
            throw new ETryedExceptionSemSentry(mensagem);
        }
        // A template whose placeholder is filled below with the specific reason: a missing handler
        // or a missing activity.
        mensagem = RString.obter(R.string.falha_iniciar_geracao_nfe_boletos);
        if (this.handler == null) {
            mensagem = String.format(mensagem, RString.obter(R.string.handler_em_branco));
            throw new ETryedExceptionSemSentry(mensagem);
        } else if (this.activity == null) {
            mensagem = String.format(mensagem, RString.obter(R.string.nao_ha_activity));
            throw new ETryedExceptionSemSentry(mensagem);
        }
    }
}
