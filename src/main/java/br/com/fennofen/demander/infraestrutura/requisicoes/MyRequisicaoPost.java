/*
 * Sends a POST request to a web service and validates the text reply before handing it back. A
 * caller chains the URL, a form list or raw string body, an optional header and timeouts, the
 * request type and an optional tag, then calls executar (Apache HttpClient) or executarPost
 * (HttpURLConnection). Both store the body in retorno and the status in statusCode, then run
 * trataRetornoWebService, which applies shared checks followed by checks chosen by the
 * MyTipoRequisicao value. Any failure, including a validation exception, goes to
 * MyValidacaoRequisicao, which rethrows it or a translated exception.
 */
package br.com.fennofen.demander.infraestrutura.requisicoes;

import android.content.Context;
import android.os.Build;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MyApplication;
import br.com.fennofen.demander.infraestrutura.MyException;
import br.com.fennofen.demander.infraestrutura.exception.ESincExceptionSemSentry;
import br.com.fennofen.demander.infraestrutura.exception.Status500Exception;
import br.com.fennofen.demander.infraestrutura.util.Preferences;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.framework.conexao.MyHttpClient;
import br.com.fennofen.framework.exceptions.ESincException;
import br.com.fennofen.framework.exceptions.ETryedException;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class MyRequisicaoPost {

    private HttpResponse response;
    private List<? extends NameValuePair> listaParametros;
    private String urlRequisicao;
    private String parametroString;
    /**
     * Raw reply body; every validator reads it, so it must be set before trataRetornoWebService
     * runs.
     */
    private String retorno;
    private MyTipoRequisicao tipoRequisitor;
    private int connectionTimeOut;
    private int socketTimeout;
    /**
     * JSON key whose value WS_PROGRAMADO_INSERCAO returns instead of the whole body.
     */
    private String tagRetorno;
    private int statusCode;
    private String postHeaderName;
    private String postHeaderValue;
    /**
     * When true, verificarRetornoJsonErro returns at once: the reply is not searched for an erro
     * key and the forcarLoginOnline preference is not saved.
     */
    private boolean naoValidarJsonComTagErro = false;

    public MyRequisicaoPost setUrlRequisicao(String urlRequisicao) {
        this.urlRequisicao = urlRequisicao;
        return this;
    }

    public MyRequisicaoPost setListaParametros(List<? extends NameValuePair> listaParametros) {
        this.listaParametros = listaParametros;
        return this;
    }

    public MyRequisicaoPost setParametroString(String parametros) {
        this.parametroString = parametros;
        return this;
    }

    public MyRequisicaoPost setPostHeader(String headerName, String headerValue) {
        this.postHeaderName = headerName;
        this.postHeaderValue = headerValue;
        return this;
    }

    public MyRequisicaoPost setTipoRequisitor(MyTipoRequisicao tipoRequisitor) {
        this.tipoRequisitor = tipoRequisitor;
        return this;
    }

    public MyRequisicaoPost setConnectionTimeOut(int connectionTimeOut) {
        this.connectionTimeOut = connectionTimeOut;
        return this;
    }

    public MyRequisicaoPost setSocketTimeout(int socketTimeout) {
        this.socketTimeout = socketTimeout;
        return this;
    }

    public MyRequisicaoPost naoValidarJsonComTagErro() {
        this.naoValidarJsonComTagErro = true;
        return this;
    }

    public MyRequisicaoPost setTagRetorno(String tagRetorno) {
        this.tagRetorno = tagRetorno;
        return this;
    }

    /**
     * Builds the User-Agent for both request paths from the package name, fixed version and build
     * literals, and the device's OS version, API level, device, model and product.
     */
    public static String getUserAgent() {
        Context context = MyApplication.getContext();
        String packageName = context.getPackageName();
        return String.format("%s/%s (Build/%s; Android %s; API/%s; Device/%s; Model/%s; Product/%s)",
                packageName, "5.2.2", String.valueOf(50020002),
                System.getProperty("os.version"), String.valueOf(Build.VERSION.SDK_INT),
                Build.DEVICE, Build.MODEL, Build.PRODUCT);
    }

    /**
     * Returns the validated body, or the tag value for WS_PROGRAMADO_INSERCAO. Every exception
     * goes to MyValidacaoRequisicao, whose executar throws on each path, so the trailing return
     * null is not reached.
     */
    public String executar() throws Exception {
        try {
            MyHttpClient httpClient = new MyHttpClient();

            HttpClient httpclient = httpClient.getHttpClient(MyApplication.getContext());

            HttpPost httppost = new HttpPost(MyHttpClient.resolverUrl(urlRequisicao));

            // Timeouts are applied only when Util.isNotEmptyOrZero accepts them; both fields stay
            // 0 when never set, leaving the client's own values.
            if (Util.isNotEmptyOrZero(connectionTimeOut))
                HttpConnectionParams.setConnectionTimeout(httpclient.getParams(), connectionTimeOut);

            if (Util.isNotEmptyOrZero(socketTimeout))
                HttpConnectionParams.setSoTimeout(httpclient.getParams(), socketTimeout);

            httppost.setHeader("User-Agent", MyRequisicaoPost.getUserAgent());

            if (Util.isNotEmpty(postHeaderName) && Util.isNotEmpty(postHeaderValue))
                httppost.setHeader(postHeaderName, postHeaderValue);

            // A non-empty form list wins over parametroString; with neither, the POST goes out
            // without a body.
            if (listaParametros != null && !listaParametros.isEmpty()) {
                httppost.setEntity(new UrlEncodedFormEntity(this.listaParametros));
            } else if (Util.isNotEmpty(parametroString)) {
                httppost.setEntity(new StringEntity(parametroString, "UTF8"));
            }

            // The whole entity is read into retorno before the status is taken, and response is
            // kept for later header checks.
            response = httpclient.execute(httppost);
            retorno = EntityUtils.toString(response.getEntity());
            statusCode = response.getStatusLine().getStatusCode();

            return trataRetornoWebService();

        } catch (Exception e) {
            new MyValidacaoRequisicao().setException(e).executar();
        }
        return null;
    }



    /**
     * Alternative path over HttpURLConnection that always writes parametroString as a chunked
     * UTF-8 body, so it needs the raw string rather than the form list. Errors go to
     * MyValidacaoRequisicao as in executar.
     */
    public String executarPost() throws Exception {
        URL url = null;
        HttpURLConnection urlConnection = null;
        BufferedWriter writer = null;
        try {

            MyHttpClient myHttpClient = new MyHttpClient();

            url = new URL(MyHttpClient.resolverUrl(urlRequisicao));

            urlConnection = (HttpURLConnection) myHttpClient.getUrlConnection(url, MyApplication.getContext());

            if (Util.isNotEmptyOrZero(connectionTimeOut))
                urlConnection.setConnectTimeout(connectionTimeOut);

            if (Util.isNotEmptyOrZero(socketTimeout))
                urlConnection.setReadTimeout(socketTimeout);

            urlConnection.setRequestMethod("POST");

            urlConnection.setDoInput(true);
            urlConnection.setDoOutput(true);
            urlConnection.setChunkedStreamingMode(0);
            urlConnection.setRequestProperty("User-Agent", MyRequisicaoPost.getUserAgent());

            // getOutputStream already opens the connection, so the later connect call is ignored
            // by HttpURLConnection.
            OutputStream out = urlConnection.getOutputStream();
            writer = new BufferedWriter(new OutputStreamWriter(out,StandardCharsets.UTF_8));
            writer.write(parametroString);
            writer.flush();
            writer.close();

            urlConnection.connect();

            BufferedReader responsePOST;

            // Codes 100 to 399 are read from the input stream; others from the error stream, or
            // from an empty stream when there is none, so the reply still reaches validation. Only
            // the first line of the body is kept in retorno.
            if(100 <= urlConnection.getResponseCode() && urlConnection.getResponseCode() <= 399)
                responsePOST = new BufferedReader( new InputStreamReader(urlConnection.getInputStream()));
            else
                responsePOST = new BufferedReader( new InputStreamReader(urlConnection.getErrorStream() != null
                        ? urlConnection.getErrorStream() : new ByteArrayInputStream(new byte[0])));

            retorno = responsePOST.readLine();
            statusCode = urlConnection.getResponseCode();
            return trataRetornoWebService();
        } catch (Exception e) {
            new MyValidacaoRequisicao().setException(e).executar();
        }finally {
            if (writer != null) {
                writer.close();
            }
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return "";
    }

    /**
     * Shared checks run in a fixed order: emptiness first, because later checks call methods on
     * retorno; then a JSON erro key, so a server message wins over the generic status text; then
     * the page and 500 to 504 checks. A null tipoRequisitor makes the switch throw
     * NullPointerException, and types without a case, such as DOWNLOAD_FOTOS_PRODUTO, get only the
     * shared checks.
     */
    protected String trataRetornoWebService() throws Exception {

        boolean retornoTemErro = false;

        validarRetornoNuloOuVazio();
        // Called with false, so a reply that is not a JSON object passes here; only a parsed erro
        // key throws.
        verificarRetornoJsonErro(retornoTemErro);
        validarRetornoErroOperadora();
        validarStatusCode();
        validarRetornoSeContemStringIsErro("Notice");

        switch (tipoRequisitor){
            case CONSULTA_DOCUMENTO_PESSOA:{
                this.validarHeaderConsultaDocumento();
                break;
            }
            case AUTENTICA_VENDEDOR:{
                verificarRetornoAutenticaoVendedor();
                break;
            }
            case IMPORTACAO_DADOS: {
                this.tratarRetornoImportacaoDados();
                break;
            }
            case EXPORTACAO_DADOS: {
                this.tratarRetornoExportacaoDados();
                break;
            }
            case ATUALIZACAO_DATA_ULTIMA_SINC: {
                this.validarRetornoIgual1();
                break;
            }
            case UPLOAD_FOTOS_CAMPOS_AUX:{
                this.validarRetornoUploadFotosCamposAux();
                break;
            }
            case UPLOAD_FOTOS_EVENTO:{
                this.validarRetornoUploadFotosEvento();
                break;
            }
            case AVALIACAO_NPS:{
                this.tratarRetornoAvaliacaoNPS();
                break;
            }
            case WS_CADASTRADO_INSERCAO:
                this.tratarRetornoWSCadastradoInsercao();
                break;
            case WS_PROGRAMADO_INSERCAO:
            {
                return this.tratarRetornoWSProgramado(); //Retorna a tagRetorno ligada à tabela do WS
            }
            case API_APP_DEMANDER:
                break;
        }

        return retorno;
    }

    /**
     * Returns the value under tagRetorno: with tagRetorno "id" and reply {"id":"7"} the result is
     * "7". A missing or empty tag, or a key absent from the reply, raises ETryedException with the
     * body; a non-JSON reply raises JSONException.
     */
    private String tratarRetornoWSProgramado() throws Exception{
        JSONObject dataRetorno = new JSONObject(retorno);
        if (!Util.isNotEmpty(tagRetorno) || !dataRetorno.has(tagRetorno))
            throw new ETryedException("Erro ao inserir regstro no WS progrmado. " + retorno);

        return dataRetorno.getString(tagRetorno);
    }

    /**
     * Accepts only a JSON object whose status is exactly "sucesso"; anything else raises
     * ETryedException with the body.
     */
    private void tratarRetornoWSCadastradoInsercao() throws Exception{
        JSONObject dataRetorno = new JSONObject(retorno);

        if (!dataRetorno.has("status") || !dataRetorno.getString("status").equals("sucesso"))
            throw new ETryedException("Erro ao inserir regstro no WS cadastrado. " + retorno);

    }

    /**
     * Only checks that the reply parses as a JSON object; trataRetornoWebService then returns it
     * unchanged.
     */
    private void tratarRetornoAvaliacaoNPS() throws Exception{
        try{
            new JSONObject(retorno);
        }catch(JSONException e){
            throw new ETryedException("Avaliação NPS recebido do WS é inválida. " + retorno);
        }
    }

    private void tratarRetornoImportacaoDados() throws Exception{
        validarRetornoERRODoWS();
        validarRetornoUrlSincronizacaoNaoValida();
    }

    /**
     * An export reply passes only if it has no "erro=" prefix, is not an HTML page and starts with
     * "SUCESSO=" after trimming.
     */
    private void tratarRetornoExportacaoDados() throws Exception{
        validarRetornoERRODoWS();
        validarRetornoHTMLDoWS();
        validarRetornoNaoSucesso();
    }

    /**
     * Case-sensitive, unlike the erro= check: "sucesso=1" fails.
     */
    private void validarRetornoNaoSucesso() throws ESincException{
        if (!this.retorno.trim().startsWith("SUCESSO="))
            throw new ESincException(this.retorno);
    }

    /**
     * Surrounding whitespace is ignored, so "1\n" passes while "01" fails.
     */
    private void validarRetornoIgual1() throws ESincException{
        if (!this.retorno.trim().equals("1"))
            throw new ESincException(this.retorno);
    }

    /**
     * The failure is reported through MyException.capturarException before being thrown, with the
     * requested URL in the message.
     */
    private void validarRetornoNuloOuVazio() throws ESincException{
        if (!Util.isNotEmpty(retorno)){
            String erro = String.format("Webservice retornou uma página vazia ao requisitar a url:\n%s", this.urlRequisicao);
            ESincException e = new ESincException(erro);
            MyException.capturarException(e);
            throw e;
        }
    }

    /**
     * Matches the prefix in any case and keeps the text after it: "ERRO=Sem permissao" throws with
     * "Sem permissao".
     */
    private void validarRetornoERRODoWS() throws ESincException{
        if (this.retorno.toLowerCase().startsWith("erro="))
            throw new ESincException(this.retorno.substring(5));
    }

    /**
     * Only a reply that begins with "<html>" in any case is caught; a leading doctype or
     * whitespace is not.
     */
    private void validarRetornoHTMLDoWS()throws ESincException{
        if (this.retorno.toLowerCase().startsWith("<html>")){
            String mensagem = String.format("%s\n%s",RString.obter( R.string.pagina_indisponivel_ou_com_erro), this.urlRequisicao);
            throw new ESincException(mensagem);
        }
    }

    /**
     * Only 500 to 504 inclusive become Status500Exception, with the code formatted into the
     * message; 505 or a 4xx reply passes this check.
     */
    private void validarStatusCode() throws Exception {
        if (statusCode >= 500 && statusCode <= 504) {
            String erro = String.format(
                    RString.obter(R.string.ops_algo_deu_errado_se_o_problema_persistir_tente_novamente_em_cinco_minutos),
                    statusCode);
            throw new Status500Exception(erro);
        }
    }

    /**
     * The prefix match is case-sensitive: a reply beginning "Notice" is rejected, one beginning
     * "notice" is not.
     */
    private void validarRetornoSeContemStringIsErro(String stringIsErro) throws ESincException{
        if (this.retorno.startsWith(stringIsErro)){
            throw new ESincException(RString.obter(R.string.pagina_indisponivel_ou_com_erro));
        }
    }

    private void validarRetornoUrlSincronizacaoNaoValida() throws ESincException{
        if (!this.retorno.startsWith("http://") && !this.retorno.startsWith("https://")){
            throw new ESincException(RString.obter(R.string.a_url_do_arquivo_nao_e_valida) + this.retorno);
        }
    }

    /**
     * All three conditions must hold: more than 50 characters, and both "DOCTYPE" and
     * "captivews/init" present.
     */
    private void validarRetornoErroOperadora() throws ESincExceptionSemSentry{
        if (this.retorno.length() > 50 && this.retorno.contains("DOCTYPE") && this.retorno.contains("captivews/init")){
            throw new ESincExceptionSemSentry(RString.obter(R.string.pagina_indisponivel_operadora));
        }
    }

    /**
     * Relies on response from executar, since executarPost never assigns it.
     */
    private void validarHeaderConsultaDocumento() throws ESincException{
        if (!response.containsHeader("X-ConsultaDocumento") ){
            throw new ESincException("Falha na consulta do documento. Tente novamente.");
        }
    }

    /**
     * The reply must be a JSON object with status "success"; a missing status key raises
     * JSONException instead.
     */
    private void validarRetornoUploadFotosCamposAux() throws ESincExceptionSemSentry, JSONException {
        JSONObject jsonObject = new JSONObject(this.retorno);
        if(!jsonObject.getString("status").equals("success")){
            throw new ESincExceptionSemSentry(RString.obter(R.string.falha_enviar_imagem));
        }
    }

    /**
     * Only a substring test: any reply containing jsonFotos passes, JSON or not.
     */
    private void validarRetornoUploadFotosEvento() throws ESincExceptionSemSentry, JSONException {
        if(!this.retorno.contains("jsonFotos")){
            throw new ESincExceptionSemSentry(RString.obter(R.string.falha_enviar_imagem));
        }
    }

    /**
     * Repeats the JSON check with parse errors surfaced, then maps them: a body containing "erro
     * 404" in any case gets the not-found message, and any other parse failure gets the generic
     * conversion message.
     */
    private void verificarRetornoAutenticaoVendedor() throws Exception {
        try{
            verificarRetornoJsonErro(true);
        }catch(JSONException e){
            if (this.retorno.toLowerCase().contains("erro 404")){
                throw new ESincExceptionSemSentry("A página requisitada não foi encontrada. Erro 404.");
            }else{
                throw new ESincExceptionSemSentry("Retorno do servidor não foi o esperado. Aconteceu um erro ao converter o retorno do servidor para um JSON.");
            }
        }
    }

    /**
     * Parses retorno, saves the forcarLoginOnline flag (false when the key is absent) and throws
     * the erro text when present. Example: {"forcarLoginOnline":true,"erro":"x"} stores "x" in
     * Util.mensagemMotivoLogoff, saves true and throws ESincExceptionSemSentry("x"). The argument
     * decides whether a JSONException is rethrown or ignored.
     */
    private void verificarRetornoJsonErro(boolean retornarErroSeForJSONObjectException) throws Exception{
        JSONObject jsonResposta;

        try {

            if(naoValidarJsonComTagErro){
                return;
            }

            jsonResposta = new JSONObject(retorno);
            boolean forcarLoginONLINE = false;
            if (jsonResposta.has("forcarLoginOnline")) {
                forcarLoginONLINE = jsonResposta.getBoolean("forcarLoginOnline");

                if (forcarLoginONLINE && jsonResposta.has("erro")) {
                    Util.mensagemMotivoLogoff = jsonResposta.getString("erro");
                }


            }
            // Saved on every parsed reply, so a later reply without the key resets the preference
            // to false.
            Preferences.SavePreference( Preferences.Config.forcarLoginOnline, forcarLoginONLINE);

            if (jsonResposta.has("erro")) {
                throw new ESincExceptionSemSentry(jsonResposta.getString("erro"));
            }


        }catch(JSONException e){
            if (retornarErroSeForJSONObjectException){
                throw e;
            }
        }

    }

}
