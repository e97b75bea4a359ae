/*
 * Uploads event photos from a background Worker. executar loads the events with photos to export
 * from Realm, checks that the event image folder has files, and then walks the events inside one
 * Realm write transaction. Each event's photo is either marked sent when its file is missing or
 * posted by enviarEventoParaS3, which stores the server reply back into jsonFotos. Two counter
 * fields feed the final summary notification.
 */
package br.com.fennofen.demander.infraestrutura.services;

import android.app.NotificationManager;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MyApplication;
import br.com.fennofen.demander.dominio.realm.model.Evento;
import br.com.fennofen.demander.infraestrutura.MyException;
import br.com.fennofen.demander.infraestrutura.realm.RealmUtils;
import br.com.fennofen.demander.infraestrutura.requisicoes.MyRequisicaoPost;
import br.com.fennofen.demander.infraestrutura.requisicoes.MyTipoRequisicao;
import br.com.fennofen.demander.infraestrutura.util.DirectoryUtils;
import br.com.fennofen.demander.infraestrutura.util.NotificationUtils;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;
import br.com.fennofen.framework.util.ImageUtils;

import io.realm.Realm;

import java.io.File;
import java.util.List;

import org.json.JSONObject;

public class JobUploadFotosEventos extends Worker {
    /**
     * This is a field, like fotosExportadas, because the transaction lambda cannot assign captured
     * local variables.
     */
    private int fotosNaoEncontradas;
    /**
     * This also counts files under 100 bytes, which enviarEventoParaS3 skips without sending a
     * request.
     */
    private int fotosExportadas;
    private final String mNotificationTitulo = RString.obter(R.string.upload_fotos_evento);
    private NotificationUtils mNotificationUtils;

    private final String mNotificationTituloConclusao = RString.obter(R.string.upload_fotos_evento_concluido);

    public JobUploadFotosEventos(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        // Errors surface only through MyException and the notifications.
        mNotificationUtils = new NotificationUtils(MyApplication.getContext(), MyBackgroundWorkers.notificationIdUploadFotoEvento,
                MyBackgroundWorkers.TAG_JOB_UPLOAD_FOTOS_EVENTO, NotificationManager.IMPORTANCE_LOW);

        executar();

        // Success is returned even when events failed, so WorkManager does not retry this run.
        return Result.success();
    }

    private void executar() {
        // Work is skipped only when both the events button and check-in are hidden.
        if (ConfiguracoesAdicionais.isOcultarBotaoEventos() && ConfiguracoesAdicionais.isOcultarCheckin()) {
            return;
        }

        try (Realm realm = RealmUtils.getRealm()) {
            final List<Evento> eventosParaExportar = Evento.listarComFotosParaExportacao(realm);

            if (eventosParaExportar.isEmpty()) {
                return;
            }

            File diretorioFotosEvento = new File(DirectoryUtils.getCaminhoPastaImagensEvento());
            // listFiles returns null for a missing or unreadable directory. A null or empty
            // listing ends the job with no notification.
            File[] listaFotosEvento = diretorioFotosEvento.listFiles();

            if (listaFotosEvento == null || listaFotosEvento.length == 0) {
                return;
            }

            // All setJsonFotos changes and network calls for the batch run inside this one
            // transaction, which commits when the lambda returns.
            realm.executeTransaction(transacao -> {
                fotosExportadas = 0;
                fotosNaoEncontradas = 0;
                // The position is 1-based and advances for every event, failed or missing ones
                // included. With 3 events the progress reads 1 of 3, 2 of 3, 3 of 3.
                int posicaoAtualProcessamento = 1;
                for (Evento evento : eventosParaExportar) {
                    try {
                        // A parse error or a missing nomeFoto key jumps to the catch below and
                        // leaves both counters unchanged for this event.
                        JSONObject jsonFotos = new JSONObject(evento.getJsonFotos());
                        File arquivoFoto = new File(DirectoryUtils.getCaminhoPastaImagensEvento() + "//" + jsonFotos.getString("nomeFoto"));

                        if (!arquivoFoto.exists()) {
                            // Missing files get no progress notification.
                            setExportarFotoFalse(evento);
                            fotosNaoEncontradas++;
                        } else {
                            String mensagemNotificacaoProcessando = RString.obter(
                                    R.string.enviando_fotos_evento_x_de_x_evento_x,
                                    posicaoAtualProcessamento,
                                    eventosParaExportar.size(), evento.getUniqueId());

                            mNotificationUtils.notificar(mNotificationTitulo, mensagemNotificacaoProcessando, eventosParaExportar.size(), posicaoAtualProcessamento);

                            enviarEventoParaS3(evento, arquivoFoto);
                            fotosExportadas++;
                        }
                    } catch (Exception e) {
                        MyException.capturarException(e);
                    }
                    posicaoAtualProcessamento++;
                }
                // Example: 5 events with 2 missing files and 3 successful calls report 3 exported,
                // plus a line with 2 not found.
                if (fotosNaoEncontradas > 0) {
                    mNotificationUtils.notificar(mNotificationTituloConclusao,
                            RString.obter(R.string.fotos_exportadas_x, fotosExportadas)
                                    + "\n" + "Fotos não encontradas para exportar: " + fotosNaoEncontradas);
                } else {
                    mNotificationUtils.notificar(mNotificationTituloConclusao,
                            RString.obter(R.string.fotos_exportadas_x, fotosExportadas));

                }
            });
        }
    }

    /**
     * Posts JSON with the client code, the Base64 photo, the file name, a fixed jpeg extension and
     * the current jsonFotos nested inside, then overwrites jsonFotos with the raw reply. Files
     * under 100 bytes return before any request and leave jsonFotos unchanged.
     */
    private void enviarEventoParaS3(Evento evento, File arquivo) throws Exception {
        long tamanhoArquivo = arquivo.length();
        if (tamanhoArquivo < 100) {
            return;
        }

        String fotoBase64 = ImageUtils.ConverterFotoParaBase64(arquivo.getPath());
        JSONObject parametros = new JSONObject();
        JSONObject jsonFotosEvento = new JSONObject(evento.getJsonFotos());
        parametros.put("idClienteFennofen", Util.getClienteFennofen().getCodigo());
        parametros.put("fotoBase64", fotoBase64);
        parametros.put("nomeFoto", arquivo.getName());
        parametros.put("extensao", "jpeg");
        parametros.put("jsonFotos", jsonFotosEvento);

        String urlWebservice = "https://mobile.servidor.example/webservice/integracao/upload_foto_evento.php";
        String retorno = new MyRequisicaoPost()
                .setUrlRequisicao(urlWebservice)
                .setParametroString(parametros.toString())
                .setPostHeader("Content-type", "application/json")
                .setTipoRequisitor(MyTipoRequisicao.UPLOAD_FOTOS_EVENTO)
                .executar();

        evento.setJsonFotos(retorno);
    }

    /**
     * Invalid JSON throws to the caller's catch before fotosNaoEncontradas is incremented.
     */
    private void setExportarFotoFalse(Evento evento) throws Exception {
        JSONObject jsonFotos = new JSONObject(evento.getJsonFotos());
        jsonFotos.put("enviado", "1");
        evento.setJsonFotos(jsonFotos.toString());
    }

}
