/*
 * Reports exceptions: each one first goes to MyBaseApplication.tratarException and is then shown
 * in a non-cancelable alert whose text comes from obterMensagem. Both exibirException overloads
 * swallow any failure raised while reporting, so they never throw to their callers.
 */
package br.com.fennofen.framework.mensagem;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;

import br.com.fennofen.framework.base.MyBaseApplication;
import br.com.fennofen.framework.exceptions.ETryedException;

public class Mensagem {
	
	public static void exibirException(Activity activity, Exception e){
		try {
			MyBaseApplication.tratarException(e);

			if(activity == null){
				return;
			}
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setTitle("Atenção");
			builder.setMessage(Mensagem.obterMensagem(e));
			builder.setCancelable(false);
			builder.setPositiveButton("OK", null);
			AlertDialog alertDialog = builder.create();
			// The dialog is skipped while the activity is finishing, because showing it on a
			// finishing activity can fail; the Context overload has no such check.
			if(!activity.isFinishing()){
				alertDialog.show();
			}
		} catch (Exception ex) {
		}
	}

	public static void exibirException(Context context, Exception e){
		try {
			MyBaseApplication.tratarException(e);

			if(context == null){
				return;
			}
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setTitle("Atenção");
			builder.setMessage(Mensagem.obterMensagem(e));
			builder.setCancelable(false);
			builder.setPositiveButton("OK", null);
			AlertDialog alertDialog = builder.create();
			alertDialog.show();
		} catch (Exception ex) {
		}
	}

	/**
	 * Except for ETryedException, the class name is prefixed with no separator, so an
	 * IllegalStateException with message "x" gives "java.lang.IllegalStateExceptionx"; a null
	 * message appends "null".
	 */
	public static String obterMensagem(Exception e) {
		StringBuilder sb = new StringBuilder();
		if(!(e instanceof ETryedException)){
			sb.append(e.getClass().getName());
		}
		sb.append(e.getMessage());
		return sb.toString();
	}
	
	
	
	/**
	 * Posts the work to the handler so the dialog is built on the handler's thread rather than on
	 * the thread that caught the exception.
	 */
	public static void exibirRunableException(final Activity contexto, final Exception ex, Handler handler) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				Mensagem.exibirException(contexto, ex);
			}
		});
	}
	

}
