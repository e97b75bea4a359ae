/*
 * Downloads, in a WorkManager job, the photos of events that have none stored locally, showing a
 * progress notification per event and a closing count. doWork creates the notifier and runs
 * executar, which lists the candidate events and skips any whose files already exist. For the rest
 * it builds the remote and local paths from the event's unique id and tries the download twice
 * before giving up on that event. fotosImportadas goes up only after a download call returns, and
 * it feeds the final summary.
 */
package br.com.fennofen.demander.infraestrutura.services;

import android.app.NotificationManager;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.dominio.realm.model.Evento;
import br.com.fennofen.demander.infraestrutura.MyException;
import br.com.fennofen.demander.infraestrutura.util.DirectoryUtils;
import br.com.fennofen.demander.infraestrutura.util.JobUtils;
import br.com.fennofen.demander.infraestrutura.util.NotificationUtils;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;

import java.io.File;
import java.util.List;

public class JobDownloadFotosEvento extends Worker {

    private NotificationUtils mNotificationUtils;
    private String mNotificationTitulo = RString.obter(R.string.download_fotos_evento);
    private String mNotificationTituloCunclusao = RString.obter(R.string.download_fotos_evento_concluido);
    /**
     * Per-run success counter, starting at zero and read once, by the summary notification.
     */
    private int fotosImportadas = 0;

    public JobDownloadFotosEvento(@NonNull Context appContext, @NonNull WorkerParameters params) {
        super(appContext, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        // The notifier must be built before executar() runs, because executar() uses it.
        mNotificationUtils = new NotificationUtils(getApplicationContext(), MyBackgroundWorkers.notificationIdDownloadFotosEvento, "tag_job_download_fotos_evento", NotificationManager.IMPORTANCE_HIGH);
        executar();

        // Reported as success whatever happened, since executar catches exceptions itself.
        return Result.success();
    }

    @Override
    public void onStopped() {
        super.onStopped();
    }

    private void executar() {

        // When the events feature is hidden by configuration, the job ends here with no
        // notification at all.
        if (ConfiguracoesAdicionais.isOcultarBotaoEventos()) {
            return;
        }

        try {

            List<Evento> mEventoListSQLite = Evento.listarEventosComFotoParaDownload();
            // One-based position shown as the x in the "x of y" progress text.
            int count = 1;

            for (Evento m : mEventoListSQLite) {
                File[] mFotoEventoArray = DirectoryUtils.getFotosEventoByName(m.getUniqueId());

                // Any local file found for the event's unique id means its photos are present, so
                // nothing is fetched; null and an empty array both mean none.
                if (mFotoEventoArray != null && mFotoEventoArray.length > 0) {
                    continue;
                }

                // The remote key is the client code, a slash and the event id, so client 12 and
                // event abc give 12/abc.
                String arquivoRemoto = Util.getClienteFennofen().getCodigo() + "/" + m.getUniqueId();
                String remoto = "https://s3-sa-east-1.amazonaws.com/fotos-evento/" + arquivoRemoto;
                String mNotificationMensagem = RString.obter(R.string.importando_x_de_x, count, mEventoListSQLite.size());

                try {
                    mNotificationUtils.notificar(mNotificationTitulo, mNotificationMensagem, mEventoListSQLite.size(), count);
                    new JobUtils().baixarAnexoParaCadaExtensao(remoto, DirectoryUtils.getCaminhoPastaImagensEvento() + "/" + m.getUniqueId());
                    fotosImportadas++;
                } catch (Exception e) {
                    // One retry with identical arguments; if it fails too, the error is recorded
                    // and the loop moves on without counting the event.
                    try {
                        mNotificationUtils.notificar(mNotificationTitulo, mNotificationMensagem, mEventoListSQLite.size(), count);
                        new JobUtils().baixarAnexoParaCadaExtensao(remoto, DirectoryUtils.getCaminhoPastaImagensEvento() + "/" + m.getUniqueId());
                        fotosImportadas++;
                    } catch (Exception x) {
                        MyException.capturarException(x);
                    }
                }
                count++;
            }

            // Skipped when the outer try catches, for example if listing the events throws.
            mNotificationUtils.notificar(mNotificationTituloCunclusao, RString.obter(R.string.fotos_importadas_x, fotosImportadas));

        } catch (Exception e) {
            MyException.capturarException(e);
        }
    }
}
