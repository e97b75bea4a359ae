/*
 * Uploads, in a WorkManager job, the photos attached to first-level auxiliary fields of events,
 * and records which ones are done. executar opens a Realm and lists the events with photos to
 * export. For each photo field configured for actEvento, it reads the field's nested JSON; when
 * the enviado flag is "0" and the file exists, it uploads the file and sets the flag to "1". Each
 * event's rewritten JSON is saved in its own Realm transaction, and a summary with the upload
 * count closes the run. Failures are shown as notifications instead of being thrown.
 */
package br.com.fennofen.demander.infraestrutura.services;

import android.app.NotificationManager;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.dominio.realm.model.CamposAuxiliares;
import br.com.fennofen.demander.dominio.realm.model.Evento;
import br.com.fennofen.demander.infraestrutura.realm.RealmUtils;
import br.com.fennofen.demander.infraestrutura.requisicoes.MyRequisicaoPost;
import br.com.fennofen.demander.infraestrutura.requisicoes.MyTipoRequisicao;
import br.com.fennofen.demander.infraestrutura.util.DirectoryUtils;
import br.com.fennofen.demander.infraestrutura.util.NotificationUtils;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.framework.util.GeraHash;
import br.com.fennofen.framework.util.ImageUtils;

import io.realm.Realm;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class JobUploadFotosCampoAuxEvento extends Worker {

    private NotificationUtils mNotificationUtils;
    private String mNotificationTitulo = RString.obter(R.string.upload_fotos_evento);
    private String mNotificationTituloConclusao = RString.obter(R.string.upload_fotos_evento_concluido);

    public JobUploadFotosCampoAuxEvento(@NonNull Context appContext, @NonNull WorkerParameters params) {
        super(appContext, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        mNotificationUtils = new NotificationUtils(getApplicationContext(), MyBackgroundWorkers.notificationIdUploadFotoCliente, "tag_job_uplad_fotos_evento_2", NotificationManager.IMPORTANCE_LOW);
        executar();

        return Result.success();
    }

    private void executar() {
        // Considera apenas as fotos dos campos auxiliares de primeiro nivel

        try (Realm realm = RealmUtils.getRealm()) {
            List<Evento> listaEvento = Evento.listarCamposAuxiliaresComFotosParaExportacao(realm);
            if (listaEvento.isEmpty()) {
                return;
            }

            int numero = 1;
            int exportadas = 0;
            for (Evento m : listaEvento) {
                try {
                    // Each value in this object is itself a JSON object stored as a string, so it
                    // is parsed again below and written back with toString.
                    JSONObject mJsonObjectSuporte = new JSONObject(m.getJsonCamposAuxiliares());

                    for (CamposAuxiliares clasv : CamposAuxiliares.listarCampoFotoPorNomeClass("actEvento")) {

                        if (!mJsonObjectSuporte.has(clasv.getNomeCampoAuxiliar())) {
                            continue;
                        }

                        String campoAux = mJsonObjectSuporte.get(clasv.getNomeCampoAuxiliar()).toString();
                        JSONObject jsonObjectCampoAuxiliar = new JSONObject(campoAux);

                        // A missing enviado or nomeFoto key throws, which jumps to the outer catch
                        // and skips the save for this whole event.
                        if (jsonObjectCampoAuxiliar.getString("enviado").equals("0")) {

                            File file = DirectoryUtils.fileArquivoCampoAdicionalFotoExiste(jsonObjectCampoAuxiliar.getString("nomeFoto"));

                            // A photo whose file is gone is marked sent without uploading, so it
                            // is not looked for again.
                            if (!file.exists()) {
                                jsonObjectCampoAuxiliar.put("enviado", "1");
                            } else {
                                // On upload failure the flag stays "0", so the next run retries
                                // it, and the remaining fields still proceed.
                                try {

                                    String notificacaoMensagem = RString.obter(R.string.enviando_fotos_evento_x_de_x_evento_x, numero, listaEvento.size(), m.getUniqueId());
                                    mNotificationUtils.notificar(mNotificationTitulo, notificacaoMensagem, listaEvento.size(), numero);
                                    enviarParaWebservice(m, file, jsonObjectCampoAuxiliar);

                                    // Also reached when enviarParaWebservice returned early for a
                                    // file under 100 bytes, so such a file is marked sent and
                                    // counted.
                                    jsonObjectCampoAuxiliar.put("enviado", "1");
                                    exportadas++;

                                } catch (Exception e) {
                                    mNotificationUtils.notificarException(mNotificationTitulo, e);
                                }
                            }
                        }

                        mJsonObjectSuporte.put(clasv.getNomeCampoAuxiliar(), jsonObjectCampoAuxiliar.toString());
                    }

                    // Changing and storing the event happen inside one transaction, which Realm
                    // requires for writes.
                    realm.executeTransaction(r -> {
                        m.setJsonCamposAuxiliares(mJsonObjectSuporte.toString());
                        r.insertOrUpdate(m);
                    });

                } catch (Exception e) {
                    mNotificationUtils.notificarException(mNotificationTitulo, e);
                }

                // Advances once per event, uploaded or not, so the progress bar reaches the list
                // size.
                numero++;
            }

            mNotificationUtils.notificar(mNotificationTituloConclusao, RString.obter(R.string.fotos_exportadas_x, exportadas));
        }
    }

    /**
     * Posts one photo as form fields: client code, photo name and extension, event id, the Base64
     * image and an MD5 hash of that Base64 text. Files under 100 bytes are skipped without error.
     * Any exception from reading, hashing or the request goes to the caller, which leaves the flag
     * unchanged.
     */
    private void enviarParaWebservice(Evento m, File file, JSONObject jsonObjectCampoAuxiliar) throws Exception {
        if (file.length() < 100) {
            return;
        }

        List<NameValuePair> dados = new ArrayList<>();
        dados.add(new BasicNameValuePair("idClienteFennofen", Util.getClienteFennofen().getCodigo()));
        dados.add(new BasicNameValuePair("nomeFoto", jsonObjectCampoAuxiliar.getString("nomeFoto")));
        dados.add(new BasicNameValuePair("extensao", jsonObjectCampoAuxiliar.getString("extensao")));
        dados.add(new BasicNameValuePair("uniqueIdEvento", m.getUniqueId()));

        String fotoB64 = ImageUtils.ConverterFotoParaBase64(file.getPath());
        dados.add(new BasicNameValuePair("fotoB64", fotoB64));

        String hash = GeraHash.gerarHashMD5(fotoB64);
        dados.add(new BasicNameValuePair("hashMD5", hash));

        new MyRequisicaoPost()
            .setUrlRequisicao("https://mobile.exemplo.example/app/producao/webservice/restapi/api.php/FotosCamposAuxiliares")
            .setListaParametros(dados)
            .setTipoRequisitor(MyTipoRequisicao.UPLOAD_FOTOS_CAMPOS_AUX)
            .executar();

    }

}
