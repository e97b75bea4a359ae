package br.com.fennofen.demander.infraestrutura.upload;

import br.com.fennofen.demander.aplicacao.base.MyApplication;
import br.com.fennofen.framework.conexao.MyHttpClient;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * Fluent builder for a single-file multipart upload; the extra parameters travel in the URL query.
 */
public class UploadArquivo
{
	public String caminhoArquivo = "";

	public String nomeParamArquivo = "file";

	public String urlWebservice;

	public String httpMethod = "POST";

	public Map<String, String> parametros;

	public UploadArquivo()
	{
		this.parametros = new HashMap<>();
	}

	public UploadArquivo setHttpMethod(String httpMethod)
	{
		this.httpMethod = httpMethod;
		return this;
	}

	public UploadArquivo comCaminhoArquivo(String caminhoArquivo)
	{
		this.caminhoArquivo = caminhoArquivo;
		return this;
	}

	public UploadArquivo comNomeParamArquivo(String nomeParamArquivo)
	{
		this.nomeParamArquivo = nomeParamArquivo;
		return this;
	}

	public UploadArquivo addParametros(String param, String value)
	{
		this.parametros.put(param, value);
		return this;
	}
	
	public UploadArquivo comUrlWebservice(String urlWebservice)
	{
		this.urlWebservice = urlWebservice;
		return this;
	}

	/**
	 * Returns the response body ("OK") for text/html, null for a 200 with another content type,
	 * and "ERRO" otherwise or on any exception.
	 */
	public String enviar() {
		/*
		 * HttpURLConnection e DataOutputStream
		 */
		HttpURLConnection conexao;
		DataOutputStream dados;
		String resposta = null;
		// Default result for every path that does not reach a 200 response.
		String statusErro = "ERRO";
		int respCod;

		/* Variaveis para acessar o arquivo */
		String boundary = "*****";
		int bytesRead, bytesAvailable, bufferSize;
		byte[] buffer;
		// Upper bound for each read from the file, so at most 1MB is buffered at a time.
		int maxBufferSize = 1024 * 1024; // 1MB


		try {
			/* Acessando o arquivo pelo caminho + a string ? que define que tera parametros para serem empacotados e enviados reto ao WS */
			File arquivo = new File(this.caminhoArquivo);
			if(arquivo.isFile()) {
				// Appends to the field itself, so each call to enviar adds the query again. Values
				// are not URL-encoded, and a trailing "&" is left.
				urlWebservice += "?";
				for(Map.Entry<String, String> param: this.parametros.entrySet()) {
					urlWebservice += param.getKey()+"="+param.getValue()+"&";
				}
				
				FileInputStream fis = new FileInputStream(arquivo);
				URL url = new URL(this.urlWebservice);

				MyHttpClient httpClient = new MyHttpClient();
			
				conexao = (HttpURLConnection)httpClient.getUrlConnection(url, MyApplication.getContext());
	
				conexao.setDoInput(true);
				conexao.setDoOutput(true);
				conexao.setUseCaches(false);
	
				conexao.setRequestMethod(this.httpMethod);
				conexao.setRequestProperty("Connection", "Keep-Alive");
				conexao.setRequestProperty("ENCTYPE", "multipart/form-data");
				conexao.setRequestProperty("Content-Type", "multipart/form-data;boundary="+boundary);
				// Sends the local path as a header named after the file parameter, besides the
				// multipart part.
				conexao.setRequestProperty(nomeParamArquivo, caminhoArquivo);
	
	
				dados = new DataOutputStream(conexao.getOutputStream());
	
				/* Escrita no DataOutputStream */
				dados.writeBytes("--"+boundary+"\r\n");
				// The part's filename is the full local path, not only the file name.
				dados.writeBytes("Content-Disposition: form-data; name=\""+nomeParamArquivo+"\";filename=\""
								+ caminhoArquivo +"\"" + "\r\n");
				dados.writeBytes("\r\n");
	
				/* Obtendo o maximo de bytes que podem ser lidos */
				bytesAvailable = fis.available();
	
				/* Hora de escolher o tamanho da amostra por pacote */
				bufferSize = Math.min(bytesAvailable, maxBufferSize);
	
				/* Definindo a amostra */
				buffer = new byte[bufferSize];
	
				/* Le a amostra do arquivo */
				bytesRead = fis.read(buffer, 0, bufferSize);
	
				/* Loop para ler os bytes restantes que podem ser menores do que o tamanho da amostra */
				while (bytesRead > 0) {
	
					/* Escreve o conteudo lido no DataOutputStream */
					dados.write(buffer, 0, bufferSize);
					/* Obtendo os bytes restantes para serem lidos */
					bytesAvailable = fis.available();
					/* Definindo o tamanho do restante da amostra */
					bufferSize = Math.min(bytesAvailable, maxBufferSize);
					/* Reler a amostra do arquivo */
					bytesRead = fis.read(buffer, 0, bufferSize);
	
				}
				// The closing boundary has a trailing "--", which ends the multipart body.
				dados.writeBytes("\r\n");
				dados.writeBytes("--" + boundary + "--" + "\r\n");
	
				/* Obtendo o codigo da conexao para verificar o estado do request ao WS */
				respCod = conexao.getResponseCode();
	
				/* Se a resposta for text/html, o corpo precisa ser "OK" */
				if (conexao.getContentType().contains("text/html")) {
					StringBuffer sb = new StringBuffer();
					BufferedInputStream is = new BufferedInputStream(conexao.getInputStream());
					BufferedReader br = new BufferedReader(new InputStreamReader(is));
					String inputLine = "";
					while ((inputLine = br.readLine()) != null) {
						sb.append(inputLine);
					}

					resposta = sb.toString();

					if(!resposta.equals("OK"))
						return statusErro;
				}
	
				fis.close();
				dados.flush();
				dados.close();
	
				/* Status code do WS, se for 200 a resposta foi sucesso */
				if(respCod == HttpURLConnection.HTTP_OK)
					return resposta;
			}
		}
		catch (Exception e) {}
		return statusErro;
	}

}
