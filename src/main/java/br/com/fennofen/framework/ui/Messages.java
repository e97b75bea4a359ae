package br.com.fennofen.framework.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.system.ErrnoException;
import android.widget.Toast;

import br.com.fennofen.framework.base.MyBaseApplication;
import br.com.fennofen.framework.util.Util;

import java.net.UnknownHostException;

/**
 * Static helpers for showing toasts and alert dialogs from any screen.
 */
public class Messages {
	public static void ExibeToast(Context context, String msg) {
		ExibeToast(context, msg, Toast.LENGTH_SHORT, null, null);
	}
	public static void ExibeToastLong(Context context, String msg) {
		ExibeToast(context, msg, Toast.LENGTH_LONG, null, null);
	}
	public static void ExibeToast(Context context, String msg, int tempoExibicao, Integer gravityPosHorizontal, Integer gravityPosVertical) {
	/* EXEMPLOS DE gravity:
	 *         		(Posições Horizontais)
	 * 		Gravity.LEFT                // Restringir ao limite esquerdo do contêiner
	 * 		Gravity.START               // Restringir ao limite de início do contêiner
	 * 		Gravity.RIGHT               // Restringir ao limite direito do contêiner
	 * 		Gravity.END                 // Restringir ao limite final de um contêiner
	 * 		Gravity.CENTER_HORIZONTAL   // Colocar ao centro horizontal de seu contêiner
	 * 
	 * 
	 * 		(Posições Verticais)
	 * 		Gravity.TOP                 // Restringir o topo do contêiner
	 * 		Gravity.BOTTOM              // Restringir o fundo do contêiner
	 * 		Gravity.CENTER_VERTICAL     // Colocar ao centro vertical de seu contêiner
	 */

		Toast toast = Toast.makeText(context, msg, tempoExibicao);
		
		// Gravity values are bit flags, so OR-ing them combines one horizontal and one vertical
		// position; both offsets stay 0. With neither given, the toast keeps the platform's
		// default position.
		if (gravityPosHorizontal != null && gravityPosVertical != null) {
			toast.setGravity(gravityPosHorizontal | gravityPosVertical, 0, 0);
		} else if (gravityPosHorizontal != null) {
			toast.setGravity(gravityPosHorizontal, 0, 0);
		} else if (gravityPosVertical != null) {
			toast.setGravity(gravityPosVertical, 0, 0);
		}
		
		toast.show();
	}
	
	/**
	 * The exception goes to MyBaseApplication.tratarException before any dialog, so it is handled
	 * even when the dialog is not shown because the activity is finishing.
	 */
	public static void ExibeExceptionAlert(Context context, Exception e) {
		MyBaseApplication.tratarException(e);
		
		// UnknownHostException, ErrnoException or a message mentioning android_getaddrinfo are all
		// treated as a missing connection, and the connection hint is shown before the original
		// message.
		if (e instanceof UnknownHostException || e instanceof ErrnoException || (e.getMessage() != null && e.getMessage().indexOf("android_getaddrinfo") >= 0) ) {
            Messages.ExibeAlertDialog(context, "Atenção", "Provavelmente você está sem conexão com a Internet.\nVerifique se consegue acessar algum site pelo navegador\n\n" + e.getMessage());
     	
        } else {
        	Messages.ExibeAlertDialog(context, "Atenção", e.getMessage());
        }
	}
	
	/**
	 * Not cancelable by the Back button, with a single "Ok" button that only closes the dialog.
	 */
	public static void ExibeAlertDialog(Context context, String titulo, String mensagem) {
		ExibeAlertDialog(context, titulo, mensagem, false, null, null, null, null);
	}
	// Alerta que pode ser fechado pelo botão 'Voltar' do android
	public static void ExibeAlertDialogFechavel(Context context, String titulo, String mensagem) {
		ExibeAlertDialog(context, titulo, mensagem, true, null, null, null, null);
	}
	
	/**
	 * 
	 * @param context
	 * @param titulo
	 * @param mensagem
	 * @param cancelavel - Define se o alerta pode ser fechado apenas clicando o botão 'Voltar' do android ou não
	 * @param nomeBotaoOk - Nome do botão. Se passado vazio pegará o texto padrão 'Ok'
	 * @param listenerBotaoOk - Listener que será disparado ao clicar no botão OK. Se passado vazio o alerta será apenas ocultado ao clicar no botão
	 * @param nomeBotaoCancelar - Nome do botão. Se passado vazio pegará o texto padrão 'Cancelar' quando houver listener
	 * @param listenerBotaoCancelar - Listener que será disparado ao clicar no botão Cancelar. Se passado vazio junto com o nome, o botão não será exibido
	 */
	public static void ExibeAlertDialog(Context context, String titulo, String mensagem, boolean cancelavel, String nomeBotaoOk, DialogInterface.OnClickListener listenerBotaoOk, String nomeBotaoCancelar, DialogInterface.OnClickListener listenerBotaoCancelar) {
		// The positive button is always added. The negative button is added only when a listener
		// or a non-empty name is given.
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(titulo);
		builder.setMessage(mensagem);
		builder.setCancelable(cancelavel);		
		if (listenerBotaoOk != null) {
			builder.setPositiveButton((Util.isEmpty(nomeBotaoOk) ? "Ok" : nomeBotaoOk), listenerBotaoOk);
		} else {
			// With a null listener, AlertDialog still dismisses itself when the button is clicked.
			builder.setPositiveButton((Util.isEmpty(nomeBotaoOk) ? "Ok" : nomeBotaoOk), null);
		}
		
		if (listenerBotaoCancelar != null) {
			builder.setNegativeButton((Util.isEmpty(nomeBotaoCancelar) ? "Cancelar" : nomeBotaoCancelar), listenerBotaoCancelar);
		} else if (Util.isNotEmpty(nomeBotaoCancelar)) {
			builder.setNegativeButton(nomeBotaoCancelar, null);
		}
		
		AlertDialog alerta = builder.create();
		
		
		
		// Showing a dialog for an activity that is finishing fails because its window is going
		// away, so it is skipped. Non-Activity contexts are shown directly.
		if (  !(context instanceof Activity)  ){
			alerta.show();
		}else{
			Activity activity = (Activity)context;
			
			if (  !activity.isFinishing()  ){
				alerta.show();
			}
		}
	}
	
	/**
	 * Default listener for the three-button variant; it only closes the dialog.
	 */
	private static DialogInterface.OnClickListener nullEvent = new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();
		}
	};

	/**
	 * 
	 * @param context
	 * @param titulo
	 * @param mensagem
	 * @param cancelavel - Define se o alerta pode ser fechado apenas clicando o botão 'Voltar' do android ou não
	 * @param nomeBotaoOk - Nome do botão. Se passado vazio pegará o texto padrão 'Ok'
	 * @param listenerBotaoOk - Listener que será disparado ao clicar no botão OK. Se passado vazio o alerta será apenas ocultado ao clicar no botão
	 * @param nomeBotaoNeutro - Nome do botão. Se passado vazio pegará o texto padrão 'Fechar'
	 * @param listenerBotaoNeutro - Listener que será disparado ao clicar no botão Fechar. Se passado vazio, o alerta será apenas ocultado ao clicar no botão
	 * @param nomeBotaoCancelar - Nome do botão. Se passado vazio pegará o texto padrão 'Cancelar'
	 * @param listenerBotaoCancelar - Listener que será disparado ao clicar no botão Cancelar. Se passado vazio, o alerta será apenas ocultado ao clicar no botão
	 */
	public static void ExibeAlertDialog(Context context, String titulo, String mensagem, boolean cancelavel, String nomeBotaoOk, DialogInterface.OnClickListener listenerBotaoOk, String nomeBotaoNeutro, DialogInterface.OnClickListener listenerBotaoNeutro, String nomeBotaoCancelar, DialogInterface.OnClickListener listenerBotaoCancelar) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(titulo);
		builder.setMessage(mensagem);
		builder.setCancelable(cancelavel);
		
		// Buttons are set on the created dialog through setButton rather than on the builder.
		AlertDialog alerta = builder.create();
		
		 	// All three buttons are always shown. Any missing listener is replaced by nullEvent.
		 	if(listenerBotaoOk==null){
		 		
		 		listenerBotaoOk = nullEvent;
		 	}
		 	 
		 	if(listenerBotaoNeutro==null){
		 		listenerBotaoNeutro = nullEvent;
		 	}
		 	
		 	if(listenerBotaoCancelar==null){
		 		listenerBotaoCancelar = nullEvent;
		 	}
		 	
		 	
			 
	    	alerta.setButton(AlertDialog.BUTTON_POSITIVE, (Util.isEmpty(nomeBotaoOk) ? "Ok" : nomeBotaoOk), listenerBotaoOk);
			
	        alerta.setButton(AlertDialog.BUTTON_NEUTRAL, (Util.isEmpty(nomeBotaoNeutro) ? "Fechar" : nomeBotaoNeutro), listenerBotaoNeutro);
	        
	        alerta.setButton(AlertDialog.BUTTON_NEGATIVE, (Util.isEmpty(nomeBotaoCancelar) ? "Cancelar" : nomeBotaoCancelar), listenerBotaoCancelar);
	        
		// Unlike the two-button variant, context must be an Activity here; any other Context
		// throws ClassCastException.
		Activity activity = (Activity)context;
		
		if (  !activity.isFinishing()  ){
			alerta.show();
		}
	}
}
