/*
 * Fetches sync data from the server in two HTTP steps while showing progress in the
 * synchronization screen's static dialogs. obterArquivoDadosTXT first posts the sync parameters to
 * get back a download URL, then streams that URL into sinc.zip under the app's root directory, and
 * finally extracts dados.txt from the archive. efeutarDownloadESalvarArquivoByUrl can also be
 * called on its own with an IOnDownloadEvent, in which case progress goes to the listener instead
 * of the dialogs. Every dialog change is posted through the Handler, so the dialogs are touched
 * only on that Handler's thread.
 */
package br.com.fennofen.demander.infraestrutura.sinc;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.activities.actSincronizacao;
import br.com.fennofen.demander.aplicacao.base.MyApplication;
import br.com.fennofen.demander.dominio.sqlite.DAO.VendedorDAO;
import br.com.fennofen.demander.infraestrutura.download.IOnDownloadEvent;
import br.com.fennofen.demander.infraestrutura.requisicoes.MyRequisicaoPost;
import br.com.fennofen.demander.infraestrutura.requisicoes.MyTipoRequisicao;
import br.com.fennofen.demander.infraestrutura.requisicoes.MyValidacaoRequisicao;
import br.com.fennofen.demander.infraestrutura.util.DescompactadorArquivoZip;
import br.com.fennofen.demander.infraestrutura.util.DirectoryUtils;
import br.com.fennofen.demander.infraestrutura.util.Preferences;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.framework.conexao.MyHttpClient;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class DownloaderArquivoSincronizacao {
    /**
     * Must be an Activity: the posted dialog callbacks cast it in order to check isFinishing.
     */
    private Context _ctx;
    private Handler handler;
    /**
     * Static, so they are shared by every instance; the download loop writes them, and the
     * runnables posted by AtualizaProgressoDonwload read them later, so a queued update shows the
     * values current when it runs, not when it was posted.
     */
    private static long total, lenghtOfFile;

    public DownloaderArquivoSincronizacao(Context ctx, Handler handler){
        this._ctx = ctx;
        this.handler = handler;
    }

    /**
     * Blocking; errors while requesting the URL propagate to the caller, while errors during the
     * download are handed to MyValidacaoRequisicao. The zip path is fixed, so each call overwrites
     * the previous archive.
     */
    public File obterArquivoDadosTXT(String mensagemDialog)  throws Exception{
        File arquivoDownload = new File(DirectoryUtils.DiretorioRaizDemanderPath() + "sinc.zip");

        String urlSincronizacao = obterUrlDownloadArquivoZipDeSincronizacao("https://mobile.sync.example/app/producao/webservice/mobile/cria_arquivo_sincronizacao.php", mensagemDialog);

        // Passing null for the listener selects the dialog-based progress path.
        efeutarDownloadESalvarArquivoByUrl(urlSincronizacao, arquivoDownload, null);

        return new DescompactadorArquivoZip()
                .setArquivoZip(arquivoDownload)
                .obterArquivoporNome("dados.txt");
    }

    /**
     * Returns whatever MyRequisicaoPost.executar yields, which obterArquivoDadosTXT then uses as
     * the address of the zip to download.
     */
    private String obterUrlDownloadArquivoZipDeSincronizacao(String url, String mensagemDialog)  throws Exception{
        try {
            this.AtualizaDialog(mensagemDialog == null ? RString.obter(R.string.ConectandoServidor) : mensagemDialog);

            List<NameValuePair> params = Util.getDefaultPostParameters();
            // Sends the stored first-sync success flag, or "false" when that preference has never
            // been written.
            params.add(new BasicNameValuePair("Sincronizou", Preferences.getPreference(Preferences.Config.sincronizacaoInicialSucesso, "false")));
            params.add(new BasicNameValuePair("FULL_UPDATE", "0"));
            params.add(new BasicNameValuePair("TIPO_LOGIN", VendedorDAO.getInstance().getMestreOuParceiro()));

            String ano = Preferences.getPreference(Preferences.Config.historicoMensalAno, null);
            String mes = Preferences.getPreference(Preferences.Config.historicoMensalMes, null);

            // The monthly-history fields are sent together and only when both the year and month
            // preferences are non-empty; if either one is missing, none of the three is added.
            if(Util.isNotEmpty(ano) &&  Util.isNotEmpty(mes)){
                params.add(new BasicNameValuePair("ano", ano));
                params.add(new BasicNameValuePair("mes", mes));
                params.add(new BasicNameValuePair("isSincHistoricoMensal", "true"));
            }

            // Appends the per-table entries from SincronizacaoTodosRegistros to the same list
            // before the request is built.
            SincronizacaoTodosRegistros.addTabelasNosParamsSincronizacao(params);

            return new MyRequisicaoPost()
                    .setUrlRequisicao(url)
                    .setListaParametros(params)
                    .setTipoRequisitor(MyTipoRequisicao.IMPORTACAO_DADOS)
                    .executar();
        } finally {
            // Runs on both success and failure, so hiding the connecting dialog is queued whether
            // the POST returns or throws.
            this.OcultaDialog();
        }
    }

    /**
     * The connection object is built before the local file is touched, so if building it throws,
     * an existing file is left in place.
     */
    public void efeutarDownloadESalvarArquivoByUrl(String url, File arquivoDownload, IOnDownloadEvent eventos)  throws Exception{
        try {
            URL sourceUrl = new URL(MyHttpClient.resolverUrl(url));
            URLConnection conexao = new MyHttpClient().getUrlConnection(sourceUrl, MyApplication.getContext());

            // Acts only on png, jpg or bmp targets; for the sinc.zip download it does nothing.
            this.ExcluiOutrasImagens(arquivoDownload);

            // An existing target is deleted before writing; otherwise its parent directories are
            // created so FileOutputStream can open the path.
            if(arquivoDownload.exists()) {
                arquivoDownload.delete();
            } else {
                if(arquivoDownload.getParentFile() != null)
                    arquivoDownload.getParentFile().mkdirs();
            }

            try (InputStream input = new BufferedInputStream(conexao.getInputStream());
                 OutputStream output = new FileOutputStream(arquivoDownload)) {

                // getContentLength returns -1 when the server sends no length, and the progress
                // code checks for a positive value before dividing by it.
                lenghtOfFile = conexao.getContentLength();

                if(eventos != null){
                    eventos.OnFileDownloadStart(arquivoDownload);
                } else {
                    // Hides the connecting dialog and switches to a horizontal 0-100 dialog; the
                    // posted block returns early if the Activity is finishing, so nothing is shown
                    // on a closing screen.
                    this.OcultaDialog();
                    handler.post(() -> {
                        if(((Activity)_ctx).isFinishing()) return;

                        actSincronizacao.progressDownload.setTitle(RString.obter(R.string.aguarde_));
                        actSincronizacao.progressDownload.setMessage(RString.obter(R.string.processando_download));
                        actSincronizacao.progressDownload.setIndeterminate(false);
                        actSincronizacao.progressDownload.setMax(100);
                        actSincronizacao.progressDownload.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                        actSincronizacao.progressDownload.show();
                    });
                }

                total = 0;
                byte data[] = new byte[1024];
                int count;
                // The loop ends when read returns -1 at end of stream, and also on a zero-length
                // read; after each chunk is written, total grows and progress is reported.
                while ((count = input.read(data)) > 0) {
                    output.write(data, 0, count);
                    total += count;
                    data = new byte[1024];

                    if(eventos != null){
                        eventos.OnUpdateProgress(lenghtOfFile, total);
                    } else {
                        this.AtualizaProgressoDonwload();
                    }
                }
            }

            // Reached only after try-with-resources has closed both streams, so the listener or
            // dialog is notified only after the file has been fully written and closed.
            if(eventos != null){
                eventos.OnCompleteDownload(arquivoDownload);
            } else {
                actSincronizacao.progressDownload.dismiss();
                this.OcultaDialog();
            }
        } catch (Exception e) {
            // Any exception from connecting, deleting, writing or the callbacks is passed to
            // MyValidacaoRequisicao rather than leaving this method directly.
            new MyValidacaoRequisicao().setException(e).executar();
        }
    }

    /**
     * Integer math: total 307200 and length 1228800 show "300" of "1200" KB and progress
     * 307200*100/1228800 = 25. When the length is unknown, only the title changes.
     */
    private void AtualizaProgressoDonwload(){
        handler.post(() -> {

            actSincronizacao.progressDownload.setTitle(RString.obter(R.string.baixando_arquivo));
            if(lenghtOfFile > 0) {
                actSincronizacao.progressDownload.setMessage(RString.obter(R.string.x_kb_de_x_kb, Long.valueOf(total / 1024), Long.valueOf(lenghtOfFile / 1024)));
                actSincronizacao.progressDownload.setProgress((int)((total*100)/lenghtOfFile));
            }
        });
    }

    /**
     * The message is captured when the update is queued and applied later on the Handler's thread;
     * nothing is shown if the Activity is finishing by then.
     */
    private void AtualizaDialog(String mensagemDialog){
        handler.post(() -> {
            if(((Activity)_ctx).isFinishing()) return;

            actSincronizacao.dialog.setMessage(mensagemDialog);
            actSincronizacao.dialog.show();
        });
    }

    /**
     * Errors while dismissing are swallowed, so hiding a dialog that is already closed or detached
     * does not throw.
     */
    private void OcultaDialog(){
        handler.post(() -> {
            try {
                if(actSincronizacao.dialog != null && actSincronizacao.dialog.isShowing()) {
                    actSincronizacao.dialog.dismiss();
                }
            } catch (Exception erroFechamento) {}
        });
    }

    /**
     * For a target named foto.png, every file in the same directory whose name starts with "foto"
     * is deleted, including foto.png itself and names such as foto_2.jpg.
     */
    private void ExcluiOutrasImagens(File arquivoBaixado){
        if(arquivoBaixado.getPath().toLowerCase().endsWith(".png") //$NON-NLS-1$
                || arquivoBaixado.getPath().toLowerCase().endsWith(".jpg") //$NON-NLS-1$
                || arquivoBaixado.getPath().toLowerCase().endsWith(".bmp")) { //$NON-NLS-1$
            File[] listar = arquivoBaixado.getParentFile().listFiles((dir, name) -> name.startsWith(arquivoBaixado.getName().substring(0, arquivoBaixado.getName().lastIndexOf(".")))); //$NON-NLS-1$

            if(listar!=null)
                for (File file : listar) {
                    file.delete();
                }
        }
    }
}
