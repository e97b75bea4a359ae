package br.com.fennofen.demander.infraestrutura;

import android.content.Context;

import br.com.fennofen.demander.dominio.sqlite.model.ClienteFennofen;
import br.com.fennofen.demander.dominio.sqlite.model.Vendedor;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.framework.util.Data;

import io.sentry.Sentry;
import io.sentry.SentryLevel;
import io.sentry.android.core.SentryAndroid;

/**
 * Wraps Sentry so that expected, user-facing failures never reach it. The same type filter runs
 * here and in the beforeSend hook.
 */
public class MySentry {

    public static void iniciarSentry(Context ctx) {
        // Call once at startup, before any capture method. The scope tags below are read only at
        // this moment.
        SentryAndroid.init(ctx, options -> {
            options.setDsn("https://SENTRY_KEY_PLACEHOLDER@sentry.example/2");

            // Events without exception data, such as those from captureMessage, pass through
            // unfiltered. Only the first exception in the list is inspected.
            options.setBeforeSend((event, hint) -> {
                if (event.getExceptions() == null)
                    return event;

                if (event.getExceptions().size() == 0)
                    return event;

                String nomeDoTipoDeExcecao = event.getExceptions().get(0).getType();

                // The drop check runs before the warning check, so an ETryedExceptionSemSentry is
                // discarded rather than sent as a warning.
                if (isErroNaoCapturar(nomeDoTipoDeExcecao)) {
                    return null;//Não envia este erro.
                }

                // This is an exact match, unlike the substring matching of isErroNaoCapturar.
                if (nomeDoTipoDeExcecao.equals("ETryedException")) {
                    event.setLevel(SentryLevel.WARNING);//Envia este erro mas marca como Warning.
                } else {
                    event.setLevel(SentryLevel.ERROR);//Envia este erro.
                }

                return event;
            });
        });

        // Seller, client and timestamp tags reflect the state at initialization. A later login or
        // client change is not reflected unless this runs again, and Data-hora is the init time,
        // not the event time.
        Sentry.configureScope(scope -> {
            Vendedor vendedor = Util.getVendedorLogado();
            ClienteFennofen clienteFennofen = Util.getClienteFennofen();

            // Either may be null, and its tags are then simply omitted.
            if (vendedor != null) {
                scope.setTag("Nome-Vendedor", vendedor.getNome());
                scope.setTag("Login", vendedor.getEmail());
            }

            if (clienteFennofen != null) {
                scope.setTag("Codigo-Cliente-FENNOFEN", clienteFennofen.getCodigo());
                scope.setTag("Nome-Cliente-FENNOFEN", clienteFennofen.getNomeFantasia());
            }

            scope.setTag("Data-hora", Data.DateTimeToSqlLite(Data.Agora()));
        });
    }

    public static void captureMessage(String message) {
        if (isMensagemNaoCapturar(message)) {
            return;//ESta mensagem não entra no Sentry.
        }

        Sentry.captureMessage(message);
    }

    /**
     * A null exception is ignored without reporting.
     */
    public static void captureException(Exception e) {
        if (e == null) {
            return;
        }

        //Verifica se este tipo de erro deve ser enviado para o Sentry.
        if (isErroNaoCapturar(e.getClass().getName())) {
            return;//Não envia este tipo de erro
        }

        //Verifica se esta mensagem deve ser enviada para o Sentry.
        if (isMensagemNaoCapturar(e.getMessage())) {
            return;//Não envia este tipo de mensagem
        }

        Sentry.captureException(e);
    }

    public static void captureException(Exception e, String descricao) {
        //Verifica se este tipo de erro deve ser enviado para o Sentry.
        if (isErroNaoCapturar(e.getClass().getName())) {
            return;//Não envia este tipo de erro
        }

        //Verifica se esta mensagem deve ser enviada para o Sentry.
        if (isMensagemNaoCapturar(e.getMessage())) {
            return;//Não envia este tipo de mensagem
        }

        //Verifica se esta mensagem deve ser enviada para o Sentry.
        if (isMensagemNaoCapturar(descricao)) {
            return;//Não envia este tipo de mensagem
        }

        Sentry.captureException(e, descricao);
    }

    public static void captureException(Throwable t) {
        //Verifica se este tipo de erro deve ser enviado para o Sentry.
        if (isErroNaoCapturar(t.getClass().getName())) {
            return;//Não envia este tipo de erro
        }

        //Verifica se esta mensagem deve ser enviada para o Sentry.
        if (isMensagemNaoCapturar(t.getMessage())) {
            return;//Não envia este tipo de mensagem
        }

        Sentry.captureException(t);
    }

    public static void captureException(Throwable t, String descricao) {
        //Verifica se este tipo de erro deve ser enviado para o Sentry.
        if (isErroNaoCapturar(t.getClass().getName())) {
            return;//Não envia este tipo de erro
        }

        //Verifica se esta mensagem deve ser enviada para o Sentry.
        if (isMensagemNaoCapturar(t.getMessage())) {
            return;//Não envia este tipo de mensagem
        }

        //Verifica se esta mensagem deve ser enviada para o Sentry.
        if (isMensagemNaoCapturar(descricao)) {
            return;//Não envia este tipo de mensagem
        }

        Sentry.captureException(t, descricao);
    }

    /**
     * This matches by substring, so both simple names from Sentry events and fully qualified names
     * from getClass().getName() are recognized.
     */
    private static boolean isErroNaoCapturar(String nomeDaException) {
        if (nomeDaException.contains("ETryedExceptionSemSentry")) {
            return true;
        }
        if (nomeDaException.contains("ERequiredException")) {
            return true;
        }
        if (nomeDaException.contains("ESincExceptionSemSentry")) {
            return true;
        }
        if (nomeDaException.contains("NetworkOnMainThreadException")) {
            return true;
        }
        if (nomeDaException.contains("SocketTimeoutException")) {
            return true;
        }

        return false;
    }

    /**
     * Null or empty text is never filtered, so an exception without a message is still sent.
     * Matching is case-sensitive and by substring.
     */
    private static boolean isMensagemNaoCapturar(String mensagemDoErro) {
        if (Util.isEmpty(mensagemDoErro)) {
            return false;
        }

        if (mensagemDoErro.contains("Confira se ele foi emitido usando outro aparelho")) {
            return true;
        }
        if (mensagemDoErro.contains("Se o problema persistir tente novamente em 5 minutos")) {
            return true;
        }
        if (mensagemDoErro.contains("Tente ativar a conexão com a internet")) {
            return true;
        }
        if (mensagemDoErro.contains("você deve estar com algum problema na sua internet")) {
            return true;
        }
        if (mensagemDoErro.contains("Senha incorreta.")) {
            return true;
        }
        if (mensagemDoErro.contains("Sincronização bloqueada até")) {
            return true;
        }
        if (mensagemDoErro.contains("necessário que você atualize para a versão")) {
            return true;
        }
        if (mensagemDoErro.contains("Verifique a qualidade do seu sinal de internet e tente novamente")) {
            return true;
        }
        if (mensagemDoErro.contains("mas este vendedor que você está usando ainda não possui uma senha")) {
            return true;
        }
        if (mensagemDoErro.contains("período de testes do Demander terminou em")) {
            return true;
        }
        if (mensagemDoErro.contains("Falha na conexão com o Web Service")) {
            return true;
        }

        return false;
    }

}
