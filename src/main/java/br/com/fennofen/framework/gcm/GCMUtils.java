package br.com.fennofen.framework.gcm;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import br.com.fennofen.framework.ui.Messages;
import br.com.fennofen.framework.util.InfoAparelho;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 
 * Classe que implementa os métodos de cadastro de dispositivo no WebService para
 * usar com o Google Cloud Messaging.
 * 
 *
 */
public abstract class GCMUtils {
	
	public Context context;
	public GCMUser userData;

	/**
	 * Classe usada para registrar/verificar/atualizar um dispositivo no webservice
	 * @param ctx -> Contexto da tela que esta usando ex: this
	 * @param login -> Login do usuário que esta usando
	 * 
	 */
	public GCMUtils(Context ctx, String login){
		// IMEI and login are captured once here, and the tasks read them from userData.
		this.context = ctx;
		userData = new GCMUser();
		userData.setImei(InfoAparelho.getIMEI());
		userData.setLogin(login);
	}
		
	/**
	 * Método para inicializar a verificação do dispositivo
	 */
	public void verificarDispositivo(boolean showProgress){
		// IMEI and login are copied into the task now, so later changes to userData do not affect
		// it.
		new VerificarDispositivo(context, userData.getImei(), userData.getLogin(), showProgress).execute();
	}
	
	/**
	 * Método para inicializar o registro do dispositivo
	 * @param showProgress
	 */
	public void registrarDispositivo(boolean showProgress){
		
	}
	
	
	/**
	 * Método para inicializar o registro do dispositivo com o ID fornecido pelo google
	 * @param regId
	 */
	public void registrarDispositivoWebService(String regId, boolean showProgress){
		// Set before the task starts because doInBackground reads gcm_id from userData.
		userData.setGcm_id(regId);
		new RegistrarDispositivo(context, showProgress).execute();
	}
	
	/**
	 * Classe que faz a consulta de cadastro de dispositivo
	 *
	 */
	public class VerificarDispositivo extends AsyncTask<String, Void, String> {
		
		private Context context;
		private String imei;
		private String login;
		private boolean showProgress;
		private ProgressDialog progress;
		
		public VerificarDispositivo(Context ctx, String imei, String login, boolean showProgress){
			this.context = ctx;
			this.imei = imei;
			this.login = login;
			this.showProgress = showProgress;
		}
		
		@Override
		protected void onPreExecute() {
			// Without progress no dialog is created and progress stays null. onPostExecute checks
			// the same flag before dismissing.
			if(!showProgress) return;
			super.onPreExecute();
			progress = new ProgressDialog(context);
			progress.setMessage("Verificando dispositivo");
			progress.show();
		}

		@Override
		protected String doInBackground(String... strings) {
			BufferedReader reader=null;

			try
			{					
				// getWebServiceUrl() is joined directly with the script name, so it must end with
				// a path separator.
				URL url = new URL(getWebServiceUrl() + "verificar_dispositivo.php");

				// The body is "&imei=<value>"; the login is not sent to this script.
				String parametros = "&" + URLEncoder.encode("imei", "UTF-8") + "=" + imei.toString();

				// setDoOutput(true) makes the connection send a request body, which for HTTP means
				// a POST.
				URLConnection conn = url.openConnection();
				conn.setDoOutput(true);
				OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream());
				wr.write(parametros);
				wr.flush();


				// Get the server response 
				reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
				// On success the result is "Ok" followed by the response body; otherwise it is the
				// exception message. onPostExecute tells them apart by that prefix.
				StringBuilder sb = new StringBuilder();
				String line = null;

				// Read Server Response
				while((line = reader.readLine()) != null)
				{
					// Append server response in string
					sb.append(line + "\n");
				}

				// Append Server Response To Content String 
				return "Ok" + sb.toString();
			}
			catch(Exception ex)
			{
				// getMessage() can be null; startsWith in onPostExecute then throws and lands in
				// its catch.
				return ex.getMessage();
			}
			finally
			{
				// If the connection failed before reading, reader is still null, and the exception
				// from close is swallowed.
				try
				{
					reader.close();
				}

				catch(Exception ex) {}
			}
		}

		@Override
		protected void onPostExecute(String resultado) {
			try {
				if (!resultado.startsWith("Ok"))
					throw new Exception(resultado);

				JSONObject json = new JSONObject(resultado.substring(2));

				// optJSONArray returns null when "Android" is missing, and the length call then
				// throws into the catch below.
				JSONArray jsonArr = json.optJSONArray("Android");

				final int qtdRegistros = jsonArr.length();

				// Every entry is handled; statuses other than "update" and "install" are ignored.
				for (int i = 0; i < qtdRegistros; ++i) {
					JSONObject jsonObj = jsonArr.getJSONObject(i);
					// Caso o status seja update, dispositivo já cadastrado, só atualizar
					
					String status = jsonObj.optString("status").toString();
					// Server values overwrite the local userData, including IMEI and login, before
					// atualizarDispositivo() runs.
					if(status.equals("update")){
						// Setar dados do usuário
						userData.setDescricao(jsonObj.optString("descricao").toString());
						userData.setGcm_id(jsonObj.optString("regid").toString());
						userData.setImei(jsonObj.optString("imei").toString());
						userData.setLogin(jsonObj.optString("login").toString());
						// Método chamado para atualizar os dados do dispositivo
						atualizarDispositivo();
					}else if (status.equals("install")){
						// Dispositivo ainda não cadastrado, fazer primeiro cadastro
						registrarDispositivo(showProgress);
					}
				}
			}

			catch (Exception e) {
				// Errors are shown only in progress mode; in silent mode they are dropped.
				if(showProgress)
					Messages.ExibeExceptionAlert(context, e);
			}
			
			// progress exists only when showProgress was true.
			if(!showProgress) return;
			
			progress.dismiss();
			super.onPostExecute(resultado);
		}
	}
	
	/**
	 * Posts the device data held in userData as a form to registrar_dispositivo.php.
	 */
	public class RegistrarDispositivo extends AsyncTask<String, Void, String> {

		private Context context;
		private boolean showProgress;
		private ProgressDialog progress;
		
		public RegistrarDispositivo(Context ctx, boolean showProgress){
			this.context = ctx;
			this.showProgress = showProgress;
		}
		
		@Override
		protected void onPreExecute() {
			if(!showProgress) return;
			super.onPreExecute();
			progress = new ProgressDialog(context);
			progress.setMessage("Registrando dispositivo");
			progress.show();
		}
		
		@Override
		protected String doInBackground(String... params) {
			
			try{
				// Values are read from userData when the task runs, so they include anything
				// copied in by an earlier verification.
				Map<String, String> data = new HashMap<String, String>();
				data.put("regId", userData.getGcm_id());
				data.put("descricao", userData.getDescricao());
				data.put("login", userData.getLogin());
				data.put("imei", userData.getImei());
				
				// Request
				HttpClient httpclient = new DefaultHttpClient();
				HttpPost httppost = new HttpPost(getWebServiceUrl() + "registrar_dispositivo.php");
				// HashMap iteration order is unspecified, so the form fields are sent in no fixed
				// order. The capacity of 2 is only an initial size.
				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
				for(Map.Entry<String, String> item : data.entrySet()){
					nameValuePairs.add(new BasicNameValuePair(item.getKey(),item.getValue()));
				}
				httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));			
				HttpResponse response = httpclient.execute(httppost);
				HttpEntity entity = response.getEntity();			
				return "Ok" + EntityUtils.toString(entity);
							
			}catch(Exception e){
				return e.getMessage();
			}
		}
		
		@Override
		protected void onPostExecute(String result) {
			
			try {
				 // adicionarDispositivo() runs whenever the request completed without an
				 // exception; the response body itself is not inspected.
				 if (!result.startsWith("Ok"))
				 	throw new Exception(result);
				
				// Método chamado após o registro com sucesso
				 adicionarDispositivo();
			}
			catch (Exception e) {
				if(showProgress)
					Messages.ExibeExceptionAlert(context, e);
			}
			
			if(!showProgress) return;
			
			progress.dismiss();
			super.onPostExecute(result);
		}

	}
	
	/**
	 * Método que retorna o ID do Projeto do GCM registrado no google
	 * @return id do google
	 */
	abstract public String getGcmId();
	
	/**
	 * Método que retorna a URL do webservice
	 * @return endereço do webservice
	 */
	abstract public String getWebServiceUrl();
	
	/**
	 * Método que executa depois da chamada de registro com sucesso
	 */
	abstract public void adicionarDispositivo();
	
	/**
	 * Método que executa depois da chamada de verificação/atualização com sucesso
	 */
	abstract public void atualizarDispositivo();
}
