/*
 * Wraps Firebase Crashlytics for error reporting. iniciarCrashlytics tags reports with the seller,
 * company, time and app version. It also installs capturarException as the framework's exception
 * handler. Every capture method first applies two filters, one for excluded exception types and
 * one for excluded message substrings. Only then does it log to or record in Crashlytics.
 * capturarErroDeSingletomPerdida reports a synthetic exception when the order-in-edit singleton is
 * found empty.
 */
package br.com.fennofen.demander.infraestrutura;

import android.os.NetworkOnMainThreadException;

import br.com.fennofen.demander.dominio.sqlite.model.ClienteFennofen;
import br.com.fennofen.demander.dominio.sqlite.model.Vendedor;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;
import br.com.fennofen.framework.base.MyBaseApplication;
import br.com.fennofen.framework.exceptions.ERequiredException;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;
import br.com.fennofen.framework.util.Data;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.net.SocketTimeoutException;

public class MyException {

    /**
     * Seller and company keys are set only when those objects are non-null. Calling this before
     * login leaves those keys out.
     */
    public static void iniciarCrashlytics() {
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        Vendedor vendedorLogado = Util.getVendedorLogado();
        ClienteFennofen clienteFennofen = Util.getClienteFennofen();
        if (vendedorLogado != null) {
            crashlytics.setCustomKey("vendedor", vendedorLogado.getNome());
            crashlytics.setCustomKey("email", vendedorLogado.getEmail());
        }
        if (clienteFennofen != null) {
            crashlytics.setCustomKey("idClienteFennofen", clienteFennofen.getCodigo());
            crashlytics.setCustomKey("empresa", clienteFennofen.getNomeFantasia());
        }
        crashlytics.setCustomKey("dataHora", Data.DateTimeToSqlLite(Data.Agora()));
        crashlytics.setCustomKey("versao", Util.getNomeVersao());
        crashlytics.setCrashlyticsCollectionEnabled(true);
        // Exceptions received by the framework handler pass through the same filters as direct
        // calls.
        MyBaseApplication.setManipuladorDeException(MyException::capturarException);
    }

    /**
     * Messages that contain a filtered phrase are not logged.
     */
    public static void capturarMessagem(String msg) {
        if (isMensagemNaoCapturar(msg)) {
            return;
        }
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        crashlytics.log(msg);
    }

    /**
     * The type filter runs before the message filter. Messages for which Util.isEmpty holds are
     * not filtered, so those exceptions are still recorded.
     */
    public static void capturarException(Throwable e) {
        if (isErroNaoCapturar(e)) {
            return;
        }
        if (isMensagemNaoCapturar(e.getMessage())) {
            return;
        }
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        crashlytics.recordException(e);
    }

    /**
     * If the extra message matches a filtered phrase, the whole report is dropped. Otherwise the
     * message is logged before recordException, so it goes out with that report.
     */
    public static void capturarException(Throwable e, String msgAdicional) {
        if (isErroNaoCapturar(e)) {
            return;
        }
        if (isMensagemNaoCapturar(e.getMessage())) {
            return;
        }
        if (isMensagemNaoCapturar(msgAdicional)) {
            return;
        }
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        if (!Util.isEmpty(msgAdicional)) {
            crashlytics.log(msgAdicional);
        }
        crashlytics.recordException(e);
    }

    /**
     * The instanceof checks also match subclasses of the four excluded types.
     */
    private static boolean isErroNaoCapturar(Throwable e) {
        if (e instanceof ETryedExceptionSemSentry) {
            return true;
        }
        if (e instanceof ERequiredException) {
            return true;
        }
        if (e instanceof NetworkOnMainThreadException) {
            return true;
        }
        if (e instanceof SocketTimeoutException) {
            return true;
        }
        return false;
    }

    /**
     * Matching is by case-sensitive substring. For example, "Erro: Senha incorreta. Tente de novo"
     * is filtered because it contains "Senha incorreta.".
     */
    private static boolean isMensagemNaoCapturar(String msg) {
        if (Util.isEmpty(msg)) {
            return false;
        }
        if (msg.contains("Confira se ele foi emitido usando outro aparelho")) {
            return true;
        }
        if (msg.contains("Se o problema persistir tente novamente em 5 minutos")) {
            return true;
        }
        if (msg.contains("Tente ativar a conexão com a internet")) {
            return true;
        }
        if (msg.contains("você deve estar com algum problema na sua internet")) {
            return true;
        }
        if (msg.contains("Senha incorreta.")) {
            return true;
        }
        if (msg.contains("Sincronização bloqueada até")) {
            return true;
        }
        if (msg.contains("necessário que você atualize para a versão")) {
            return true;
        }
        if (msg.contains("Verifique a qualidade do seu sinal de internet e tente novamente")) {
            return true;
        }
        if (msg.contains("mas este vendedor que você está usando ainda não possui uma senha")) {
            return true;
        }
        if (msg.contains("período de testes do Demander terminou em")) {
            return true;
        }
        if (msg.contains("Falha na conexão com o Web Service")) {
            return true;
        }
        return false;
    }

    /**
     * Reports only when the client, price list, order type and item list are all empty together.
     * Any exception raised while checking or building the message is also caught below and
     * reported.
     */
    public static void capturarErroDeSingletomPerdida(String msg) {
        try {
            if (PedidoEmEdicao.getInstance().getCliente() == null
                    && PedidoEmEdicao.getInstance().getListaPreco() == null
                    && PedidoEmEdicao.getInstance().getConfigTipoPedido() == null
                    && PedidoEmEdicao.getInstance().getItensDoPedido().isEmpty()) {
                // The message combines the company, the seller's email and the caller-supplied
                // location msg.
                String mensagem = "Perda dos dados da Singletom\n" +
                        String.format("Empresa: %s\n", Util.getClienteFennofen().getCodigoEDescricao()) +
                        String.format("Vendedor: %s\n", Util.getVendedorLogado().getEmail()) +
                        String.format("Onde: %s\n", msg);
                // The exception is thrown here and caught locally, so the recorded report carries
                // this stack trace.
                throw new Exception(mensagem);
            }
        } catch (Exception e) {
            MyException.capturarException(e);
        }
    }
}
