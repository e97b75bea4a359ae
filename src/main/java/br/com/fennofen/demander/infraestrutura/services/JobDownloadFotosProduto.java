/*
 * Downloads product photos in a WorkManager job by handing the work to DownloadFotosProduto. The
 * downloader reports progress through a callback that this worker turns into notifications. The
 * number of photos it returns is then posted as a closing message under the same title.
 */
package br.com.fennofen.demander.infraestrutura.services;

import android.app.NotificationManager;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MyApplication;
import br.com.fennofen.demander.infraestrutura.interfaces.IAtualizaMensagemProgresso;
import br.com.fennofen.demander.infraestrutura.util.NotificationUtils;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.negocio.fotos.DownloadFotosProduto;

public class JobDownloadFotosProduto extends Worker {

    private NotificationUtils mNotificationUtils;
    private String mNotificationTitulo = RString.obter(R.string.download_fotos_produto);
    private int fotosImportadas = 0;

    /**
     * Shared by the downloader and by notificarConclusao; it dereferences mNotificationUtils, so
     * it must not run before iniciarNotificador.
     */
    private IAtualizaMensagemProgresso iAtualizaMensagemProgresso = new IAtualizaMensagemProgresso() {
        @Override
        public void atualizar(String mensagem) {
            mNotificationUtils.notificar(mNotificationTitulo, mensagem);
        }

    };

    public JobDownloadFotosProduto(@NonNull Context appContext, @NonNull WorkerParameters params) {
        super(appContext, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        // The order matters: notifier, then download, then summary.
        iniciarNotificador();
        chamarSincronizacaoFotos();
        notificarConclusao();
        return Result.success();
    }

    private void iniciarNotificador() {
        mNotificationUtils = new NotificationUtils(getApplicationContext(), MyBackgroundWorkers.notificationIdDownloadFotosProduto, "tag_job_download_fotos_produto", NotificationManager.IMPORTANCE_HIGH);
    }

    private void notificarConclusao() {
        // Formats the raw resource string with the count, rather than passing the count to
        // RString.obter.
        iAtualizaMensagemProgresso.atualizar(String.format(RString.obter(R.string.fotos_importadas_x), fotosImportadas));
    }

    private void chamarSincronizacaoFotos() {
        // Overwrites the initial zero with the count returned by the downloader's executar.
        fotosImportadas = new DownloadFotosProduto()
            .setContext(MyApplication.getContext())
            .setiAtualizaMensagemProgresso(iAtualizaMensagemProgresso)
            .executar();
    }
}
