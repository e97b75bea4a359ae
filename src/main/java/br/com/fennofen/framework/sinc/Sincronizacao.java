/*
 * Downloads a sync package from a server on a background thread, imports it line by line, and
 * reports the outcome in a dialog. onPreExecute shows a non-cancelable progress dialog.
 * doInBackground builds a query URL from the attributes and asks the server to generate a file. It
 * then downloads that file into the app's sync folder, unzips it, checks its hash, and passes each
 * line of sinc.sic to the importer, sending progress text to onProgressUpdate. It returns "Ok",
 * "NaoConectado" or an exception message, and onPostExecute chooses the dialog from that string.
 */
package br.com.fennofen.framework.sinc;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.provider.Settings;

import br.com.fennofen.framework.ui.Messages;
import br.com.fennofen.framework.util.Data;
import br.com.fennofen.framework.util.DirectoryUtils;
import br.com.fennofen.framework.util.FileUtils;
import br.com.fennofen.framework.util.HashUtils;
import br.com.fennofen.framework.util.InfoApp;
import br.com.fennofen.framework.util.Preferences;
import br.com.fennofen.framework.util.Util;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLEncoder;

public class Sincronizacao extends AsyncTask<Void, String, String>{
    
    /**
     * Preference key under which the first line of the imported file is saved once the import loop
     * finishes without an exception.
     */
    public static final String DT_ULTIMA_SINC = "dt_ultima_sinc";
    private Context context;
    private ProgressDialog progress;
    private SincAtributes atributos;
    private IImportarLinha importador;
    private Runnable postRun;

    /**
     * postRun may be null; it runs only when the user taps the button of the success dialog.
     */
    public Sincronizacao(Context context, SincAtributes atributos, IImportarLinha importador, Runnable postRun){
        this.context = context;
        this.atributos = atributos;
        this.importador = importador;
        this.postRun = postRun;
    }
    //Metodo para exibir a barra de progresso
    @Override
    protected void onPreExecute(){
        progress = new ProgressDialog(context);
        progress.setTitle("Importação");
        progress.setCancelable(false);
        progress.show();
        super.onPreExecute();
    }

    //Metodo que faz a importação em uma thread separada para não travar a tela
    @Override
    protected String doInBackground(Void... params) {
        String dataUltimaSinc = "";
        URL url;
        URLConnection connection;
        InputStream entrada = null;
        OutputStream saida = null;
        BufferedReader reader = null;
        File file;
        try {
            //verifica se existe conexão com a internet
            if(Util.conectadoInternet(context)) {
                //publica no ProgressBar a mensagem
                publishProgress("Conectando ao servidor");
                // Login, password, IMEI, date and extra params go through codificar, so a login of
                // "a b" is sent as "a%20b". The base URL must contain "gerar_dados", because the
                // second request swaps it for "download".
                String urlSt = atributos.getUrl() + "?Login=" + codificar(atributos.getLogin());
                urlSt+="&Pass=" + codificar(atributos.getPass());
                urlSt+="&Imei=" + codificar(atributos.getImei());
                urlSt+="&VersionCode=" + InfoApp.getVersionCode();
                urlSt+="&VersionName=" + InfoApp.getVersionName();
                String data = Data.DateTimeToSqlLite(atributos.getDtUltimaSinc());
                urlSt+="&DataUltimaSincAndroid=" + codificar(data);
                if(atributos.getMapParams() != null) {
                    for (String key : atributos.getMapParams().keySet()) {
                        urlSt += "&" + key + "=" + codificar(atributos.getMapParams().get(key));
                    }
                }
                // Replaces spaces that were not encoded, such as those in the version name or the
                // base URL; the values from codificar already contain none.
                urlSt = urlSt.replaceAll(" ", "%20");
                url = new URL(urlSt);
                connection = url.openConnection();
                connection.setDoInput(true);
                connection.setDoOutput(true);
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(60000);
                connection.connect();
                publishProgress("Baixando o arquivo");
                //Recebe e trata a resposta que vem do servidor
                String message = connection.getHeaderField("Server-Message");
                // The server answers through the Server-Message header. A missing header, or any
                // text other than "Ok", aborts the sync, and that text becomes the result shown to
                // the user.
                if (message == null) {
                    throw new Exception("Não foi possivel obter uma resposta do servidor");
                }
                if (!message.equals("Ok")) {
                    throw new Exception(message);
                }
                String nomeArquivo = connection.getHeaderField("File-Name");
                // The download request repeats every parameter of the first request and adds the
                // file name the server reported.
                urlSt += "&nomeArquivo=" + nomeArquivo;
                // String.replace swaps every occurrence of "gerar_dados" anywhere in the URL, not
                // just the first one in the path.
                url = new URL(urlSt.replace("gerar_dados", "download"));
                connection = url.openConnection();
                connection.setDoInput(true);
                connection.setDoOutput(true);
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(30000);
                connection.connect();
                message = connection.getHeaderField("Server-Message");
                if (message == null) {
                    throw new Exception("Não foi possivel obter uma resposta do servidor");
                }
                if (!message.equals("Ok")) {
                    throw new Exception(message);
                }
                // File-Size must be present and numeric, or parseLong throws and its message
                // becomes the result. The size also drives the percentage, so a zero size would
                // make the long division in the loop throw.
                long fileSize = Long.parseLong(connection.getHeaderField("File-Size"));
                //Excluir pasta/arquivo antigo se existir
                DirectoryUtils.deleteDirectory(new File(DirectoryUtils.getPastaAppSinc(context)));
                file = new File(DirectoryUtils.getPastaAppSinc(context) + File.separator + "sinc.zip");
                if (file.exists()) {
                    file.delete();
                }
                // url.openStream opens a fresh connection to the download URL; the headers read
                // above come from the separate connection object.
                entrada = new BufferedInputStream(url.openStream());
                saida = new FileOutputStream(file);

                //Efetua o Download do arquivo
                //Cria o buffer de leitura
                byte[] buffer = new byte[1024];
                int count;
                long total = 0;
                int progressV = 0;

                //Enquanto houver dados para ser lidos no arquivo, le e atualiza a progressBar
                while ((count = entrada.read(buffer)) != -1) {
                    total += count;
                    // For example, with a fileSize of 2048, the first 1024-byte read gives 50.
                    // Text is published only when the integer percent changes, which limits UI
                    // updates.
                    int newProgress = (int) ((total * 100) / fileSize);
                    if (progressV != newProgress) {
                        progressV = newProgress;
                        publishProgress("Baixando o arquivo: " + progressV + " %");
                    }
                    saida.write(buffer, 0, count);
                }
                //Fim do Download do arquivo

                //fecha o arquivo e a conexão
                saida.flush();
                saida.close();
                entrada.close();

                publishProgress("Descompactando arquivo");
                // The zip is extracted before the check. If its SHA-256 differs from the File-Hash
                // header, nothing is imported and a retry message is returned.
                String hashRemoto = connection.getHeaderField("File-Hash");
                String hashLocalZip = HashUtils.hashFileSHA256(file);
                //descompacta o arquivo baixado
                FileUtils.descompactarArquivoZip(file, DirectoryUtils.getPastaAppSinc(context));
                if (hashRemoto.equals(hashLocalZip)) {
                    //Fim da descompactação do arquivo
                    publishProgress("Importando os dados");
                    //Abre o arquivo de sincronização que foi descompactado
                    File fileSic = new File(DirectoryUtils.getPastaAppSinc(context) + File.separator + "sinc.sic");
                    //Ler a ultima linha do arquivo e converte para inteiro
                    int qtdRegistros = Integer.parseInt(FileUtils.lerUltimaLinha(fileSic).replace("Registros=", ""));
                    reader = new BufferedReader(new FileReader(fileSic));
                    String line;
                    // count and progressV are reused from the download loop, so they are reset
                    // before counting lines.
                    count = 0;
                    progressV = 0;
                    //Percorre todas as linhas do arquivo
                    while ((line = reader.readLine()) != null) {
                        //incrementa a quantidade de linhas
                        count++;
                        //Captura a primeira linha do arquivo para utilizar na data da ultima sincronização caso tenha sucesso
                        if (count == 1) {
                            // The first line becomes the stored sync date. It is still passed to
                            // the importer, like every other line, including the last "Registros="
                            // line.
                            dataUltimaSinc = line;
                        }

                        //Só faz o cálculo do progresso se fizer sentido
                        if (qtdRegistros > 0) {
                            int newProgress = (count * 100) / qtdRegistros;
                            if (progressV != newProgress) {
                                progressV = newProgress;
                                publishProgress("Importando os dados: " + progressV + "%");
                            }
                        }
                        //Chama o metodo de importação passado no construtor
                        importador.ImportarRegistro(line,precisaPesquisarAntesDeSalvar());
                    }

                    reader.close();
                    //Se chegou aqui é porque a sincronização foi bem sucedida
                    Preferences.SavePreference(DT_ULTIMA_SINC, dataUltimaSinc);
                }
                else {
                    throw new Exception("Houve algum problema com o Download do arquivo\nPor favor tente novamente.");
                }
            }
            else {
                // Returned without showing any progress; the finally block still runs.
                return "NaoConectado";
            }

        } catch (Exception ex) {
            // Any failure, including I/O and parse errors, ends here, and its message, which may
            // be null, becomes the result.
            return ex.getMessage();
        } finally {
            // Runs on every exit path, including no connection and errors, so after any attempt
            // the importer is told to search before saving.
            Preferences.SavePreference("JaSincronizou", true);
            // Streams already closed on the success path are closed again here, and any error from
            // closing is ignored.
            try {
                if (reader != null) {
                    reader.close();
                }
                if (entrada != null) {
                    entrada.close();
                }
                if (saida != null) {
                    saida.close();
                }
            } catch (Exception ex) {

            }
        }
        return "Ok";
    }

    /**
     * String.valueOf turns null into "null". URLEncoder writes spaces as "+", which this replaces
     * with %20; a literal "+" was already encoded as %2B, so it is not affected.
     */
    private static String codificar(Object valor) throws java.io.UnsupportedEncodingException {
        return URLEncoder.encode(String.valueOf(valor), "UTF-8").replace("+", "%20");
    }

    //Só é necessario pesquisar antes de salvar se ja tiver sincronizado uma vez
    private Boolean precisaPesquisarAntesDeSalvar(){
        // Stays false only until the finally block of some earlier run has saved the flag.
        String jaSincronizou = Preferences.getPreference("JaSincronizou", "false");
        if(jaSincronizou.equals("false")){
            return false;
        }else{
            return true;
        }
    }
    //Metodo que exibe o resultado da sincronização
    @Override
    protected void onPostExecute(String result){
        progress.dismiss();
        try{
            // Turns %XX sequences and "+" into text. If decoding fails, for example on a null
            // result, result is left unchanged.
            result = URLDecoder.decode(result, "UTF-8");
        }catch(Exception e){

        }
        // Three outcomes: success with the optional postRun, no connection with a shortcut to
        // settings, or any other text shown as an error.
        if(result != null && result.equals("Ok")){
            Messages.ExibeAlertDialog(context , "Atenção" , "Sincronização concluída com sucesso!", false, "Ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if(postRun != null){
                        postRun.run();
                    }

                }
            }, null,null);
        }else if(result != null && result.equals("NaoConectado")){
            Messages.ExibeAlertDialog(context , "Atenção","Você não possui uma conexão com a internet disponível.\nPor favor verifique suas configurações",  false
                    , "Configurações", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Opens the system settings screen so the user can enable a connection.
                    Intent intent = new Intent(Settings.ACTION_SETTINGS);
                    context.startActivity(intent);
                }
            }, "Fechar", null);
        }else{
            Messages.ExibeAlertDialog(context , "Atenção" , "Ocorreu um erro: " + result );
        }
        super.onPostExecute(result);
    }
    //Metodo que atualiza o Progress Bar em tempo de execução
    @Override
    protected void onProgressUpdate(String... message) {
        // Every publishProgress call in this class passes a single string, so only the first
        // element is read.
        progress.setMessage(message[0]);
        super.onProgressUpdate(message);
    }
}
