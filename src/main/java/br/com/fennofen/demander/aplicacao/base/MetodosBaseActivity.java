/*
 * Static UI helpers shared by the activity base classes and adapters: toasts, one- and two-button
 * alerts, and exception alerts that pick a message by exception type. Alert helpers return at once
 * on a null context and route their own failures to MyBaseApplication.tratarException. The Runable
 * variants post the display work through a Handler so that background code can trigger it on the
 * handler's thread.
 */
package br.com.fennofen.demander.aplicacao.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.system.ErrnoException;
import android.view.Gravity;
import android.widget.Toast;

import br.com.fennofen.framework.base.MyBaseApplication;
import br.com.fennofen.framework.exceptions.ETryedException;
import br.com.fennofen.framework.util.Util;

import java.net.UnknownHostException;

public class MetodosBaseActivity {

    /**
     * Returns true when there is no saved-state Bundle, meaning the activity starts fresh rather
     * than being recreated.
     */
    public static Boolean IsPrimeiraExecucao(Bundle savedInstanceState){
        if(savedInstanceState == null){
            return true;
        }
        else{
            return false;
        }
    }

    public static void ExibeMensagemToast(Context contexto, String mensagem){
        // contexto must not be null; only its application context is used, and the toast is shown
        // long and centred.
        Toast toast = Toast.makeText(contexto.getApplicationContext(), mensagem, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void ExibeMensagemAlert(Context contexto, String titulo, String mensagem){
        if(contexto == null) {
            return;
        }

        try {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(contexto);

            alertDialog.setTitle(titulo);
            alertDialog.setMessage(mensagem);
            // Not cancelable, so the user must press OK; with a null listener the button just
            // closes the dialog.
            alertDialog.setCancelable(false);
            alertDialog.setPositiveButton("OK", null);

            final AlertDialog alert = alertDialog.create();

            // contexto must be an Activity. The cast throws otherwise, and that exception, like
            // any error from create or show, goes to tratarException instead of the caller.
            // Nothing is shown on a finishing activity.
            if(!((Activity)contexto).isFinishing()) {
                alert.show();
            }
        } catch (Exception e){
            MyBaseApplication.tratarException(e);
        }
    }

    /**
     * Same as ExibeMensagemAlert, but OK runs onClick, letting the caller continue once the user
     * acknowledges.
     */
    public static void ExibeMensagemAlertComClique(Context contexto, String titulo, String mensagem, DialogInterface.OnClickListener onClick){
        if(contexto == null) {
            return;
        }

        try {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(contexto);

            alertDialog.setTitle(titulo);
            alertDialog.setMessage(mensagem);
            alertDialog.setCancelable(false);
            alertDialog.setPositiveButton("OK", onClick);

            final AlertDialog alert = alertDialog.create();

            if(!((Activity)contexto).isFinishing()) {
                alert.show();
            }
        } catch (Exception e){
            MyBaseApplication.tratarException(e);
        }
    }

    /**
     * This dialog stays cancelable and is shown straight from the builder, with no Activity cast
     * or isFinishing check; either listener may be null.
     */
    public static void ExibeDialogDoisBotoes(Context contexto, String titulo, String mensagem, String labelClickPositivo,
                                             String labelClickNegativo, DialogInterface.OnClickListener onClickPositivo,
                                               DialogInterface.OnClickListener onClickNegativo){
        try {
            if(contexto == null){
                return;
            }

            AlertDialog.Builder alertDialog = new AlertDialog.Builder(contexto);

            alertDialog.setTitle(titulo);
            alertDialog.setMessage(mensagem);
            alertDialog.setPositiveButton(labelClickPositivo, onClickPositivo);
            alertDialog.setNegativeButton(labelClickNegativo, onClickNegativo);
            alertDialog.show();
        } catch (Exception e){
            MyBaseApplication.tratarException(e);
        }
    }


    /**
     * Without a handler, a new Handler is bound to the calling thread's Looper, so that fallback
     * needs a thread that has one.
     */
    protected static void ExecutarRunable(Handler handler, Runnable runnable) {
        if (handler == null){
            handler = new Handler();
        }

        handler.post(runnable);
    }

    /**
     * Posts the exception alert to handler's thread, so code off the UI thread can report errors
     * through a handler made on the UI thread.
     */
    public static void ExibirRunableException(final Context contexto, final Exception e, Handler handler) {
        ExecutarRunable(handler ,new Runnable() {
            @Override
            public void run() {
                ExibeExceptionAlert(contexto, e);
            }
        });
    }

    /**
     * Same posting path, but shows e.getMessage() as a toast; e must not be null.
     */
    public static void ExibirRunableToastException(final Context contexto, final Exception e, Handler handler) {
        ExecutarRunable(handler ,new Runnable() {
            @Override
            public void run() {
                ExibeMensagemToast(contexto, e.getMessage());
            }
        });
    }

    public static void ExibeMensagemAlert(Context contexto, String mensagem){
        ExibeMensagemAlert(contexto, "Atenção", mensagem);
    }

    public static void ExibeExceptionAlert(Context contexto, Exception e){
        // Every call passes e to tratarException before any message is chosen.
        MyBaseApplication.tratarException(e);

        // A null exception or message gets a generic text, and the later branches rely on
        // getMessage() being non-null.
        if(e == null){
            ExibeMensagemAlert(contexto, "Um erro inesperado aconteceu.");
            return;
        }

        if(e.getMessage() == null){
            ExibeMensagemAlert(contexto, "Um erro inesperado aconteceu.");
            return;
        }

        if(e instanceof NullPointerException && e.getStackTrace().length > 0) {
            StackTraceElement primeiroElementoStackTrace = e.getStackTrace()[0];
            ExibeMensagemAlert(contexto, "Parece que ocorreu um problema inesperado. Por favor, contate o suporte.\n\n" + e.getMessage() + " (Linha " + primeiroElementoStackTrace.getLineNumber() + ").");
        }
        else if(e instanceof ETryedException){
            ExibeMensagemAlert(contexto, e.getMessage());
        }
        else if(e instanceof UnknownHostException || (Util.haveClass("android.system.ErrnoException") && e instanceof ErrnoException) || e.getMessage().indexOf("android_getaddrinfo") >= 0){
            ExibeMensagemAlert(contexto, "Provavelmente você está sem conexão com a Internet.\nVerifique se consegue acessar algum site pelo navegador\n\n" + e.getMessage());
        }
        else{
            // Any other exception shows its fully qualified class name above the message.
            ExibeMensagemAlert(contexto, e.getClass().getName() +"\n"+e.getMessage());
        }
    }

}
