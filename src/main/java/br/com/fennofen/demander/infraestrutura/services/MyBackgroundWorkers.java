/*
 * Starts and cancels the app's photo upload and download Workers through WorkManager. Each
 * single-job start method builds a one-time request for one Worker class, tags it with a constant,
 * and enqueues it as unique work named by that same constant with the REPLACE policy. Each cancel
 * method cancels all work carrying one tag. iniciarJobs and cancelarJobs cover the five upload
 * jobs, and iniciarDownloadFotos starts the two downloads, which cancelarJobs does not touch.
 */
package br.com.fennofen.demander.infraestrutura.services;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import br.com.fennofen.demander.aplicacao.base.MyApplication;

public class MyBackgroundWorkers {

    /**
     * Each constant is both the tag and the unique work name of one job, and all seven are
     * distinct. If a value changes, the cancel methods no longer find work queued under the old
     * value.
     */
    public final static String TAG_JOB_UPLOAD_FOTOS_EVENTO = "tag_job_uplad_fotos_evento";
    public final static String TAG_JOB_UPLOAD_FOTOS_CAMPOS_AUX_EVENTO = "tag_job_uplad_fotos_evento_2";
    public final static String TAG_JOB_UPLOAD_FOTOS_PRODUTOS = "tag_job_uplad_fotos_produto";
    public final static String TAG_JOB_UPLOAD_FOTOS_CLIENTE = "tag_job_uplad_fotos_cliente";
    public final static String TAG_JOB_UPLOAD_FOTOS_PEDIDO = "tag_job_uplad_fotos_pedido";

    public final static String TAG_JOB_DOWNLOAD_FOTOS_PRODUTOS = "tag_job_download_fotos_produto";
    public final static String TAG_JOB_DOWNLOAD_FOTOS_EVENTO = "tag_job_download_fotos_evento";

    /**
     * These are the notification ids the workers pass to NotificationUtils, and all six are
     * distinct. They are public and static but not final.
     */
    public static int notificationIdUploadFotoProduto = 60;
    public static int notificationIdDownloadFotosProduto = 10;
    public static int notificationIdUploadFotoEvento = 30;
    public static int notificationIdDownloadFotosEvento = 20;
    public static int notificationIdUploadFotoCliente = 40;
    public static int notificationIdUploadFotoPedido = 50;


    /**
     * Enqueue order does not set execution order: each job is separate unique work, and
     * WorkManager may run them at the same time.
     */
    public void iniciarJobs() {
        iniciarUploadFotosEvento();
        iniciarUploadFotosCamposAuxEvento();
        iniciarUploadFotosProdutos();
        iniciarUploadFotosClientes();
        iniciarUploadFotosPedidos();
    }

    /**
     * Each cancel matches by tag, so it reaches any request built by the start methods, whether
     * pending or running.
     */
    public void cancelarJobs() {
        cancelarUploadFotosEvento();
        cancelarUploadFotosCamposAuxEvento();
        cancelarUploadFotosProduto();
        cancelarUploadFotosClientes();
        cancelarUploadFotosPedidos();
    }

    /**
     * Starts the event download before the product download, though both run as independent unique
     * work.
     */
    public void iniciarDownloadFotos() {
        iniciarDownloadFotosEvento();
        iniciarDownloadFotosProduto();
    }

    public void iniciarDownloadFotosProduto() {
        // No constraints are set on this or any other request here, so WorkManager may start them
        // without a network connection.
        OneTimeWorkRequest jobDownloadFotosProdutos =
                new OneTimeWorkRequest.Builder(JobDownloadFotosProduto.class)
                        .addTag(TAG_JOB_DOWNLOAD_FOTOS_PRODUTOS)
                        .build();
        // REPLACE cancels a pending or running request with the same name and queues this one, so
        // calling this twice restarts the download instead of running two copies.
        WorkManager.getInstance(MyApplication.getContext())
                .enqueueUniqueWork(TAG_JOB_DOWNLOAD_FOTOS_PRODUTOS,
                        ExistingWorkPolicy.REPLACE,
                        jobDownloadFotosProdutos);
    }

    public void iniciarDownloadFotosEvento() {
        OneTimeWorkRequest jobDownloadFotosEvento =
                new OneTimeWorkRequest.Builder(JobDownloadFotosEvento.class)
                        .addTag(TAG_JOB_DOWNLOAD_FOTOS_EVENTO)
                        .build();
        WorkManager.getInstance(MyApplication.getContext())
                .enqueueUniqueWork(TAG_JOB_DOWNLOAD_FOTOS_EVENTO,
                        ExistingWorkPolicy.REPLACE,
                        jobDownloadFotosEvento);
    }

    /**
     * This follows the same unique-work pattern as the downloads, so a second call replaces any
     * queued or running request for this name.
     */
    public void iniciarUploadFotosEvento() {
        OneTimeWorkRequest bulidermRequest =
                new OneTimeWorkRequest.Builder(JobUploadFotosEventos.class)
                        .addTag(TAG_JOB_UPLOAD_FOTOS_EVENTO)
                        .build();
        WorkManager.getInstance(MyApplication.getContext())
                .enqueueUniqueWork(TAG_JOB_UPLOAD_FOTOS_EVENTO,
                        ExistingWorkPolicy.REPLACE,
                        bulidermRequest);
    }

    /**
     * This job uses its own tag and name, distinct from the event upload above, so both event jobs
     * can be queued at once.
     */
    public void iniciarUploadFotosCamposAuxEvento() {
        OneTimeWorkRequest bulidermRequest =
                new OneTimeWorkRequest.Builder(JobUploadFotosCampoAuxEvento.class)
                        .addTag(TAG_JOB_UPLOAD_FOTOS_CAMPOS_AUX_EVENTO)
                        .build();
        WorkManager.getInstance(MyApplication.getContext())
                .enqueueUniqueWork(TAG_JOB_UPLOAD_FOTOS_CAMPOS_AUX_EVENTO,
                        ExistingWorkPolicy.REPLACE,
                        bulidermRequest);
    }

    public void iniciarUploadFotosPedidos() {
        OneTimeWorkRequest bulidermRequest =
                new OneTimeWorkRequest.Builder(JobUploadFotosPedidos.class)
                        .addTag(TAG_JOB_UPLOAD_FOTOS_PEDIDO)
                        .build();
        WorkManager.getInstance(MyApplication.getContext())
                .enqueueUniqueWork(TAG_JOB_UPLOAD_FOTOS_PEDIDO,
                        ExistingWorkPolicy.REPLACE,
                        bulidermRequest);
    }

    public void iniciarUploadFotosClientes() {
        OneTimeWorkRequest bulidermRequest =
                new OneTimeWorkRequest.Builder(JobUploadFotosClientes.class)
                        .addTag(TAG_JOB_UPLOAD_FOTOS_CLIENTE)
                        .build();
        WorkManager.getInstance(MyApplication.getContext())
                .enqueueUniqueWork(TAG_JOB_UPLOAD_FOTOS_CLIENTE,
                        ExistingWorkPolicy.REPLACE,
                        bulidermRequest);
    }

    public void iniciarUploadFotosProdutos() {
        OneTimeWorkRequest bulidermRequest =
                new OneTimeWorkRequest.Builder(JobUploadFotosProdutos.class)
                        .addTag(TAG_JOB_UPLOAD_FOTOS_PRODUTOS)
                        .build();
        WorkManager.getInstance(MyApplication.getContext())
                .enqueueUniqueWork(TAG_JOB_UPLOAD_FOTOS_PRODUTOS,
                        ExistingWorkPolicy.REPLACE,
                        bulidermRequest);
    }

    public void cancelarUploadFotosProduto() {
        // Cancelling only marks the Worker stopped. The upload jobs do not check isStopped(), so an
        // upload that is already running is not stopped by this call.
        WorkManager.getInstance(MyApplication.getContext()).cancelAllWorkByTag(TAG_JOB_UPLOAD_FOTOS_PRODUTOS);
    }

    public void cancelarUploadFotosPedidos() {
        WorkManager.getInstance(MyApplication.getContext()).cancelAllWorkByTag(TAG_JOB_UPLOAD_FOTOS_PEDIDO);
    }

    public void cancelarUploadFotosClientes() {
        WorkManager.getInstance(MyApplication.getContext()).cancelAllWorkByTag(TAG_JOB_UPLOAD_FOTOS_CLIENTE);
    }

    public void cancelarUploadFotosEvento() {
        WorkManager.getInstance(MyApplication.getContext()).cancelAllWorkByTag(TAG_JOB_UPLOAD_FOTOS_EVENTO);
    }

    /**
     * Cancels only the auxiliary-field event job, because the event photo job has its own tag.
     */
    public void cancelarUploadFotosCamposAuxEvento() {
        WorkManager.getInstance(MyApplication.getContext()).cancelAllWorkByTag(TAG_JOB_UPLOAD_FOTOS_CAMPOS_AUX_EVENTO);
    }

    /**
     * The download cancel methods are not part of cancelarJobs.
     */
    public void cancelarDownloadFotosProduto() {
        WorkManager.getInstance(MyApplication.getContext()).cancelAllWorkByTag(TAG_JOB_DOWNLOAD_FOTOS_PRODUTOS);
    }

    public void cancelarDownloadFotosEvento() {
        WorkManager.getInstance(MyApplication.getContext()).cancelAllWorkByTag(TAG_JOB_DOWNLOAD_FOTOS_EVENTO);
    }

}
