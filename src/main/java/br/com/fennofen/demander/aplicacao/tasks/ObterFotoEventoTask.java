/*
 * Makes sure an event photo is stored locally, downloading it when absent, and reports the outcome
 * through an IPostExecute callback. The result is the event id when a local photo exists after the
 * check or download, and an empty string otherwise. The callback and event id must be set before
 * execute, since onPreExecute calls the callback at once.
 */
package br.com.fennofen.demander.aplicacao.tasks;

import android.os.AsyncTask;

import br.com.fennofen.demander.infraestrutura.interfaces.IPostExecute;
import br.com.fennofen.demander.infraestrutura.util.DirectoryUtils;
import br.com.fennofen.demander.infraestrutura.util.JobUtils;
import br.com.fennofen.demander.infraestrutura.util.Util;

import java.io.File;

public class ObterFotoEventoTask extends AsyncTask<Void, Void, String> {

    private IPostExecute<String> iPostExecute;
    private String uniqueIdEvento;

    public ObterFotoEventoTask setIPostExecute(IPostExecute<String> iPostExecute) {
        this.iPostExecute = iPostExecute;
        return this;
    }

    public ObterFotoEventoTask setUniqueIdEvento(String uniqueIdEvento) {
        this.uniqueIdEvento = uniqueIdEvento;
        return this;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        iPostExecute.onPreExecute();
    }

    @Override
    protected String doInBackground(Void... voids) {
        //Baixar imagem S3

        try {

            File fotoEvento = DirectoryUtils.getFotoEventoMaisRecentePorNome(uniqueIdEvento);
            // A photo already on disk is reused without any download.
            if (fotoEvento != null && fotoEvento.exists())
                return uniqueIdEvento;

            // The remote key is the client code, a slash and the event id, appended to an S3
            // bucket address; a client code 7 and id abc give the key 7/abc.
            String path = Util.getClienteFennofen().getCodigo() + "/";
            String url = "https://s3-sa-east-1.amazonaws.com/fotos-evento/" + path + uniqueIdEvento;

            // Old local files with this name are removed before downloading, so the lookup below
            // can find only what the download just wrote.
            DirectoryUtils.deleteFotosEventoByName(uniqueIdEvento);
            new JobUtils().baixarAnexoParaCadaExtensao(url, DirectoryUtils.getCaminhoPastaImagensEvento() + uniqueIdEvento);

            fotoEvento = DirectoryUtils.getFotoEventoMaisRecentePorNome(uniqueIdEvento);
            if (fotoEvento != null && fotoEvento.exists())
                return uniqueIdEvento;
        } catch (Exception e) {
            // Called on the background thread, and the task then still finishes with an empty
            // string passed to onPostExecute.
            iPostExecute.doInBackgroundError(e);
        }

        // An empty string means no photo is available.
        return "";
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        iPostExecute.onPostExecute(s);
    }
}
