/*
 * Downloads the .jpg named by comNomeFoto from a fixed base address plus the client code into the
 * file created by DirectoryUtils, then runs an optional Runnable on the UI thread. doInBackground
 * builds the address and calls baixarArquivo. Depending on setExibirErros, errors go either to
 * ExibirRunableException through the handler or to MyApplication.tratarException.
 */
package br.com.fennofen.demander.aplicacao.tasks;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import br.com.fennofen.demander.aplicacao.base.MetodosBaseActivity;
import br.com.fennofen.demander.aplicacao.base.MyApplication;
import br.com.fennofen.demander.infraestrutura.requisicoes.MyValidacaoRequisicao;
import br.com.fennofen.demander.infraestrutura.util.DirectoryUtils;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.framework.conexao.MyHttpClient;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.net.URLConnection;

public class BaixarFotoCampoAdicionalTask extends AsyncTask<String, String, String> {

    private String nomeFoto;
    private Runnable runnable;
    /**
     * Defaults to true, so failures go to ExibirRunableException unless setExibirErros(false) is
     * called.
     */
    private boolean exibirErros = true;
    private Context context;
    private Handler handler;

    public BaixarFotoCampoAdicionalTask(Handler handler, Context c) {
        this.context = c;
        this.handler = handler;
    }

    public BaixarFotoCampoAdicionalTask comNomeFoto(String nomeFoto) {
        this.nomeFoto = nomeFoto;
        return this;
    }

    public BaixarFotoCampoAdicionalTask comRunnable(Runnable runnable) {
        this.runnable = runnable;
        return this;
    }

    public BaixarFotoCampoAdicionalTask setExibirErros(boolean erro) {
        this.exibirErros = erro;
        return this;
    }

    @Override
    protected String doInBackground(String... url) {

        try {
            final String URL_BASE_IMAGE_CAMPOS_AUXILIARES = "https://s3-sa-east-1.amazonaws.com/fotos-campos-auxiliares/";
            // The address is the base, then the client code, a slash, nomeFoto and .jpg; for
            // client code 12 and nomeFoto abc it ends in 12/abc.jpg.
            final String URL_FOTO = URL_BASE_IMAGE_CAMPOS_AUXILIARES
                    + Util.getClienteFennofen().getCodigo()
                    + "/"
                    + this.nomeFoto
                    + ".jpg";

            baixarArquivo(URL_FOTO, DirectoryUtils.criarArquivoCampoAdicionalFoto(nomeFoto));
        } catch (Exception ex) {

            if (exibirErros)
                MetodosBaseActivity.ExibirRunableException(context, ex, handler);
            else
                MyApplication.tratarException(ex);

        }

        return null;
    }

    @Override
    protected void onPostExecute(String unused) {

        // Runs whether or not the download succeeded, because doInBackground catches every
        // failure.
        if (runnable != null)
            runnable.run();

        super.onPostExecute(unused);
    }

    /**
     * Opens a connection through MyHttpClient for the resolved URL, clears the target file, then
     * copies the stream in 1024-byte chunks until read returns no more data. Any exception is
     * handed to MyValidacaoRequisicao rather than propagated directly.
     */
    public void baixarArquivo(String url, File arquivo) throws Exception {
        try {
            URL u = new URL(MyHttpClient.resolverUrl(url));
            URLConnection c = new MyHttpClient().getUrlConnection(u, MyApplication.getContext());
            c.setDoInput(true);
            c.setDoOutput(true);
            c.connect();

            // An existing file is deleted first so the download fully replaces it. Parent
            // directories are created only when the file is absent.
            if (arquivo.exists())
                arquivo.delete();
            else if (arquivo.getParentFile() != null)
                arquivo.getParentFile().mkdirs();

            BufferedInputStream in = new BufferedInputStream(u.openStream());
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(arquivo);

                byte data[] = new byte[1024];
                int count;
                while ((count = in.read(data)) > 0) {
                    fos.write(data, 0, count);
                    data = new byte[1024];
                }

            } finally {
                // The nested finally blocks close the input stream even if closing the output
                // stream throws.
                try {
                    if (fos != null)
                        fos.close();
                } finally {
                    in.close();
                }
            }

        } catch (Exception e) {
            new MyValidacaoRequisicao().setException(e).executar();
        }
    }
}
