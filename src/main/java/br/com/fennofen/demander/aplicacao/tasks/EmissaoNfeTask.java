/*
 * Obtains the electronic invoice files for one order in the background: an invoice XML, a boleto
 * text file and an auxiliary XML, all kept in the order's directory built by
 * DirectoryUtils.CriarCaminhoNfe. Callers configure it through the chained setters, and pedido
 * must be set before execute. onPreExecute shows a non-cancelable progress dialog. doInBackground
 * either finds all three files already on disk, or asks the webservice through conectaWebservice
 * for their URLs and fetches each one with baixarArquivos. onPostExecute closes the dialog, then
 * runs the error or finish callback and the optional toast according to the boolean result.
 */
package br.com.fennofen.demander.aplicacao.tasks;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.widget.Toast;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MetodosBaseActivity;
import br.com.fennofen.demander.aplicacao.base.MyApplication;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.demander.infraestrutura.requisicoes.MyValidacaoRequisicao;
import br.com.fennofen.demander.infraestrutura.util.DirectoryUtils;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.RStringException;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.framework.conexao.MyHttpClient;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.apache.http.util.ByteArrayBuffer;
import org.json.JSONObject;

public class EmissaoNfeTask extends AsyncTask<Void, Runnable, Boolean> {
    /**
     * Set only by podeExibirToastAoFinalizar; while it is false, onPostExecute shows no toast for
     * either result.
     */
    private boolean podeExibirToast = false;
    private Context ctx;
    private Handler handler;
    private ProgressDialog progress;
    private Pedido pedido;
    private Runnable onError;
    private Runnable onTerminou;

    /**
     * handler is passed, together with ctx, to MetodosBaseActivity.ExibirRunableException when
     * doInBackground fails.
     */
    public EmissaoNfeTask ( Context context, Handler handler ) {
        this.ctx = context;
        this.handler = handler;
    }

    /**
     * Runs on the UI thread from onPostExecute, only when doInBackground returned false.
     */
    public EmissaoNfeTask onError ( Runnable onError ) {
        this.onError = onError;

        return this;
    }

    /**
     * Runs from onPostExecute only when doInBackground returned true, which includes the case
     * where all three files already existed.
     */
    public EmissaoNfeTask quandoTerminar ( Runnable onTerminou ) {
        this.onTerminou = onTerminou;

        return this;
    }

    /**
     * Must be called before execute, because doInBackground reads pedido's unique ID first; a null
     * pedido ends in the catch block with a false result.
     */
    public EmissaoNfeTask pedido ( Pedido pedido ) {
        this.pedido = pedido;

        return this;
    }

    public EmissaoNfeTask podeExibirToastAoFinalizar () {
        podeExibirToast = true;

        return this;
    }


    /**
     * The user cannot dismiss the dialog; only onPostExecute closes it.
     */
    protected void onPreExecute () {
        progress = new ProgressDialog ( ctx );
        progress.setTitle ( RString.obter ( R.string.gerando_nfe ) );
        progress.setMessage ( RString.obter ( R.string.enviando_pedido_webservice ) );
        progress.setCancelable ( false );
        progress.show ();

        super.onPreExecute ();
    }

    protected Boolean doInBackground ( Void... params ) {
        try {

            String uniqueIdPedido = pedido.getUniqueID ();

            // These three names must match the ones passed to baixarArquivos below, or the
            // existence check would never find the downloaded files.
            File nfe = new File ( DirectoryUtils.CriarCaminhoNfe ( true, uniqueIdPedido, "Nfe" + uniqueIdPedido + ".xml" ) );
            File boleto = new File ( DirectoryUtils.CriarCaminhoNfe ( true, uniqueIdPedido, "Boleto" + uniqueIdPedido + ".txt" ) );
            File docAux = new File ( DirectoryUtils.CriarCaminhoNfe ( true, uniqueIdPedido, "documentoAuxiliar.xml" ) );

            // The webservice is skipped only when all three files exist. If any one is missing,
            // for example because its URL came back empty, the next run requests and downloads all
            // three again.
            if ( boleto.exists () && nfe.exists () && docAux.exists () ) {
                return true;
            } else {
                // The query carries the order ID, the logged-in seller's code and client ID, and
                // the app version code.
                String UrlWebservice = "https://mobile.servidor-vendas.example/sistema/producao/webservice/EmitirNfe.class.php?uniqueIdPedido=" + pedido.getUniqueID () + "&codVendedor=" +
                        Util.getVendedorLogado ().getCodigo () + "&idClienteFennofen=" + Util.getVendedorLogado ().getIdClienteFennofen () + "&VERSAO_APP=" + Util.getVersionCode ();

                JSONObject nfeJson = conectaWebservice ( UrlWebservice );
                // Null means the response body was empty, or conectaWebservice already handled an
                // exception.
                if ( nfeJson == null )
                    throw new ETryedExceptionSemSentry ( "O retorno do servidor foi nulo." );

                // The status is matched by substring in two spellings, so a status such as
                // "ERRO_X" also takes this branch. The erroErp flag only picks which message
                // resource wraps mensagemErro.
                if ( nfeJson.getString ( "status" ).contains ( "ERRO" ) || nfeJson.getString ( "status" ).contains ( "Erro" ) ) {
                    String erroDescricao = nfeJson.getString ( "mensagemErro" );

                    boolean erroErp = nfeJson.getBoolean ( "erroErp" );

                    if ( erroErp ) {
                        RStringException.lancarETryedExceptionSemSentry ( R.string.mensagem_retornada_erp, erroDescricao );
                    } else {
                        RStringException.lancarETryedExceptionSemSentry ( R.string.mensagem_retornada_webservice, erroDescricao );
                    }
                }

                // getString throws if any of these keys is absent; that lands in the catch block
                // and yields false.
                String UrlDanfe = nfeJson.getString ( "urlDanfe" );
                String UrlBoletos = nfeJson.getString ( "urlBoletos" );
                String UrlDocAux = nfeJson.getString ( "urlDocAux" );

                // The downloads run one after another. Any failure inside baixarArquivos is
                // handled there and is not passed back here.
                baixarArquivos ( UrlDanfe, uniqueIdPedido, "Nfe" + uniqueIdPedido + ".xml" );
                baixarArquivos ( UrlBoletos, uniqueIdPedido, "Boleto" + uniqueIdPedido + ".txt" );
                baixarArquivos ( UrlDocAux, uniqueIdPedido, "documentoAuxiliar.xml" );

                return true;
            }
        } catch ( Exception e ) {
            // Every exception raised in this method, including JSON key errors and the null-return
            // exception above, is shown through this call and turns into a false result.
            MetodosBaseActivity.ExibirRunableException (ctx, e, handler );
        }

        return false;
    }

    protected void onPostExecute ( Boolean result ) {
        // Guarded so that dismiss is called only on a dialog that exists and is still showing.
        if (progress != null && progress.isShowing () ) {
            progress.dismiss ();
        }

        if ( !result && onError != null ) {
            onError.run ();
        }

        if ( result && onTerminou != null ) {
            onTerminou.run ();
        }

        if ( podeExibirToast ) {
            if ( result ) {
                Toast.makeText ( ctx, RString.obter ( ctx, R.string.nfe_gerada_com_sucesso ), Toast.LENGTH_SHORT ).show ();
            } else {
                Toast.makeText ( ctx, RString.obter ( ctx, R.string.erro_ao_gerar_nfe ), Toast.LENGTH_SHORT ).show ();
            }
        }
    }

    /**
     * Builds the target path as the order's directory (CriarCaminhoNfe with an empty file name)
     * plus NomeArquivoComExtensao. When URLlink is empty it returns without touching the file.
     */
    public void baixarArquivos ( String URLlink, String uniqueIdPedido, String NomeArquivoComExtensao ) throws Exception {
        try {
            String CaminhoArquivo;
            CaminhoArquivo = DirectoryUtils.CriarCaminhoNfe ( true, uniqueIdPedido, "" );

            File f = new File ( CaminhoArquivo + NomeArquivoComExtensao );

            if ( URLlink.isEmpty () ) {
                return;
            }

            URL url = new URL ( URLlink );

            InputStream is = new MyHttpClient ()
                    .getUrlConnection ( url, MyApplication.getContext () )
                    .getInputStream ();
            try {
                BufferedInputStream bis = new BufferedInputStream ( is );
                // Bytes are read one at a time into a growable buffer that starts at 50 bytes. The
                // output file is opened only after the whole body has been read, so a read error
                // stops before the file is opened or written.
                ByteArrayBuffer baf = new ByteArrayBuffer ( 50 );
                int cur;

                while ( (cur = bis.read ()) != -1 ) {
                    baf.append ( (byte) cur );
                }

                FileOutputStream fos = new FileOutputStream ( f );
                try {
                    fos.write ( baf.toByteArray () );
                } finally {
                    fos.close ();
                }
            } finally {
                is.close ();
            }

        } catch ( Exception e ) {
            // Exceptions from URL parsing, the connection or the file write go to
            // MyValidacaoRequisicao and are not rethrown, so the caller moves on to the next file.
            new MyValidacaoRequisicao ()
                    .setException ( e )
                    .executar ();
        }
    }

    /**
     * Returns the parsed JSON body. It returns null when the body is empty, or when an exception
     * raised before parsing finished was handed to MyValidacaoRequisicao.
     */
    private JSONObject conectaWebservice ( String urlWebservice ) throws Exception {

        String conteudo;
        JSONObject jsonObject = null;
        HttpURLConnection connection = null;
        InputStream inputStream = null;

        try {
            URL url = new URL ( urlWebservice );

            connection = (HttpURLConnection) new MyHttpClient ()
                    .getUrlConnection ( url, MyApplication.getContext () );

            connection.setUseCaches ( false );

            connection.setRequestMethod ( "GET" );

            connection.setDoInput ( true );
            connection.setDoOutput ( true );
            // 30000 ms is a 30-second limit for establishing the connection.
            connection.setConnectTimeout ( 30000 );

            connection.connect ();

            // get stream
            if ( connection.getResponseCode () < HttpURLConnection.HTTP_BAD_REQUEST ) {
                // Status codes below 400 read the normal stream; 400 and above read the error
                // stream, so a JSON error body sent by the server is still parsed.
                inputStream = connection.getInputStream ();
            } else {
                inputStream = connection.getErrorStream ();
            }

            // parse stream
            BufferedReader streamReader = new BufferedReader ( new InputStreamReader ( inputStream, StandardCharsets.UTF_8 ) );
            StringBuilder responseStrBuilder = new StringBuilder ();

            String inputStr;

            // Lines are joined with no separator. For JSON this is harmless, since newlines
            // between tokens are only whitespace.
            while ( (inputStr = streamReader.readLine ()) != null ) {
                responseStrBuilder.append ( inputStr );
            }

            inputStream.close ();

            // An empty body leaves jsonObject null, and doInBackground reports that as a null
            // server return.
            if ( responseStrBuilder.toString ().isEmpty () ) {
                conteudo = "";
            } else {
                conteudo = responseStrBuilder.toString ();
            }

            // create valid JSONObject
            if ( !conteudo.isEmpty () ) {
                jsonObject = new JSONObject ( conteudo );
            }
        } catch ( Exception e ) {
            new MyValidacaoRequisicao ()
                    .setException ( e )
                    .executar ();
        } finally {
            // The stream may already have been closed above, so this second close is wrapped and
            // any error from it is ignored.
            if ( inputStream != null ) {
                try {
                    inputStream.close ();
                } catch ( Exception ignored ) {
                }
            }
            if ( connection != null ) {
                connection.disconnect ();
            }
        }

        return jsonObject;
    }
}
