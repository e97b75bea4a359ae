/*
 * Static helpers for toasts, alerts, two-button dialogs and turning exceptions into user messages.
 * The dialog helpers return silently on a null context and pass any failure while building or
 * showing to MyBaseApplication.tratarException instead of throwing. ExibeExceptionAlert reports
 * the exception first, then picks a message by its type. The Runnable variants post that display
 * through a Handler, so code off the main thread can use them.
 */
package br.com.fennofen.framework.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.system.ErrnoException;
import android.view.Gravity;
import android.widget.Toast;

import br.com.fennofen.framework.exceptions.ETryedException;
import br.com.fennofen.framework.util.Util;

import java.net.UnknownHostException;

public class MetodosBaseActivity {
	
	/**
	 * Instancia metodos base para baseActivity
	 */
	public MetodosBaseActivity(){
	}

	/**
	 * Retorna true se é primeira execução
	 */
	public static Boolean IsPrimeiraExecucao(Bundle savedInstanceState) {
		// A null bundle means the screen is being created fresh rather than restored from saved
		// state.
		return savedInstanceState == null;
	}

	/**
	 * Exibe uma mensagem na Toast
	 */
	public static void ExibeMensagemToast(Context contexto, String sMsg) {
		Toast toast = Toast.makeText(contexto.getApplicationContext(), sMsg, Toast.LENGTH_LONG);
		// Centered with zero x and y offsets.
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	/**
	 * Exibe mensagem
	 */
	public static void ExibeMensagemAlert(Context context, String titulo, String mensagem) {
        if (context == null) {
            return;
        }
        try {
            AlertDialog.Builder dlg = new AlertDialog.Builder(context);
            dlg.setTitle(titulo);
            dlg.setMessage(mensagem);
            // Not cancelable, so only the OK button closes it.
            dlg.setCancelable(false);
            dlg.setPositiveButton("OK", null);
            // The cast below means a context that is not an Activity throws ClassCastException,
            // which the catch reports, and no alert appears.
            AlertDialog alert = dlg.create();
            // Testa se o contexto já foi fechado
            if (!((Activity) context).isFinishing()) {
                alert.show();
            }
        } catch (Exception e) {
            MyBaseApplication.tratarException(e);
        }
    }

	/**
	 * Exibe mensagem com onClick
	 */
	public static void ExibeMensagemAlertComClique(
			Context context, 
			String titulo, 
			String mensagem, 
			DialogInterface.OnClickListener clickListener) {
        if (context == null) {
            return;
        }
        try {
            AlertDialog.Builder dlg = new AlertDialog.Builder(context);
            dlg.setTitle(titulo);
            dlg.setMessage(mensagem);
            dlg.setCancelable(false);
            // Same as ExibeMensagemAlert, except that OK also calls clickListener.
            dlg.setPositiveButton("OK", clickListener);
            AlertDialog alert = dlg.create();
            // Testa se o contexto já foi fechado
            if (!((Activity) context).isFinishing()) {
                alert.show();
            }
        } catch (Exception e) {
            MyBaseApplication.tratarException(e);
        }
    }

	/**
	 * Exibe um dialog com dois botões
	 */
	public static void ExibeDialogDoisBotoes(
			Context context,
			String titulo,
			String msg,
			String btPositive,
			String btNegative,
			DialogInterface.OnClickListener clickPositive,
			DialogInterface.OnClickListener clickNegative ) {
        if (context == null) {
            return;
        }
        try {
            AlertDialog.Builder alert = new AlertDialog.Builder(context);
            alert.setTitle(titulo);
            alert.setMessage(msg);
            alert.setPositiveButton(btPositive, clickPositive);
            alert.setNegativeButton(btNegative, clickNegative);
            // Unlike the alert helpers, this checks no isFinishing state and leaves the dialog
            // cancelable.
            alert.show();
        } catch (Exception e) {
            MyBaseApplication.tratarException(e);
        }
    }

	/**
	 * Executa uma runnable
	 */
	protected static void ExecutarRunable(Handler handler, Runnable runnable) {
		// A null handler creates a new Handler bound to the calling thread's Looper, so the
		// runnable runs on that thread.
		Handler han = handler == null ? (new Handler()) : handler;
		han.post(runnable);
	}
	
	/** 
	 * Exibe uma mensagem de exceção dentro de um Runable 
	 */
	public static void ExibirRunableException(final Context contexto, final Exception e, Handler handler) {
		ExecutarRunable(handler, new Runnable() {
				@Override
				public void run() {
					MetodosBaseActivity.ExibeExceptionAlert(contexto, e);
				}
			});
	}

	/** 
	 * Exibe uma mensagem de exceção toast dentro de um Runable 
	 */
	public static void ExibirRunableToastException(final Context contexto, final Exception e, Handler handler) {
		ExecutarRunable(handler, new Runnable() {
			@Override
			public void run() {
				// Only the message text is shown, which can be null.
				ExibeMensagemToast(contexto, e.getMessage());
			}
		});
	}

	/**
	 * Exibe mensagem
	 */
	public static void ExibeMensagemAlert(Context context, String mensagem) {
		// Uses "Atenção" as the default title.
		ExibeMensagemAlert(context, "Atenção", mensagem);
	}

	/**
	 * Exibe mensagem de exceção
	 */
	public static void ExibeExceptionAlert(Context context, Exception ex) {
		// Dispara armazenamento da exceção
		MyBaseApplication.tratarException(ex);

		// tratarException runs before this check, so a null exception still reaches the registered
		// handler.
		if (ex == null) {
			return;
		}
		// ETryedException messages are shown as they are. UnknownHostException, ErrnoException
		// (tested only where Util.haveClass finds that class) or a message containing
		// android_getaddrinfo get the no-connection hint. Anything else shows the class name and
		// the message.
		if (ex instanceof ETryedException) {
			ExibeMensagemAlert(context, ex.getMessage());
		} else if (
				ex instanceof UnknownHostException
				|| (Util.haveClass("android.system.ErrnoException") 
						&& ex instanceof ErrnoException)
				|| (ex.getMessage() != null && ex.getMessage().indexOf("android_getaddrinfo") >= 0)) {
			ExibeMensagemAlert(context,
					"Provavelmente você está sem conexão com a Internet.\nVerifique se consegue acessar algum site pelo navegador\n\n"
							+ ex.getMessage());
		} else {
			ExibeMensagemAlert(context,
					ex.getClass().getName() + "\n" + ex.getMessage());
		}
	}
}
