/*
 * Uploads, in a WorkManager job, the photos attached to first-level auxiliary fields of clients,
 * and marks each one sent in the client's stored JSON. Clients come from the SQLite DAO, and photo
 * fields configured for both actCliente and actProspecto are checked. Each pending photo whose
 * file exists is posted and flagged "1". Updated clients are gathered in a list and written by a
 * single salvar call after the loop, followed by a summary with the upload count. Per-photo and
 * per-client errors become notifications; there is no outer catch around the listing and the save.
 */
package br.com.fennofen.demander.infraestrutura.services;

import android.app.NotificationManager;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.dominio.realm.model.CamposAuxiliares;
import br.com.fennofen.demander.dominio.sqlite.DAO.ClienteDAO;
import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.infraestrutura.requisicoes.MyRequisicaoPost;
import br.com.fennofen.demander.infraestrutura.requisicoes.MyTipoRequisicao;
import br.com.fennofen.demander.infraestrutura.util.DirectoryUtils;
import br.com.fennofen.demander.infraestrutura.util.NotificationUtils;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.framework.util.GeraHash;
import br.com.fennofen.framework.util.ImageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class JobUploadFotosClientes extends Worker {

    private NotificationUtils mNotificationUtils;
    private String mNotificationTitulo = RString.obter(R.string.upload_fotos_cliente);
    private String mNotificationTituloConclusao = RString.obter(R.string.upload_fotos_cliente_concluido);

    public JobUploadFotosClientes(@NonNull Context appContext, @NonNull WorkerParameters params) {
        super(appContext, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        mNotificationUtils = new NotificationUtils(getApplicationContext(), MyBackgroundWorkers.notificationIdUploadFotoCliente, "tag_job_uplad_fotos_cliente", NotificationManager.IMPORTANCE_LOW);
        executar();

        return Result.success();
    }

    private void executar() {
        // Considera apenas as fotos dos campos auxiliares de primeiro nivel

        List<Cliente> mClienteList = ClienteDAO.getInstance().ListarFotosParaExpotacao();

        // No clients means no save and no notification.
        if (mClienteList.size() == 0) {
            return;
        }

        // Only clients whose processing finished without an exception are added here, so only they
        // are saved.
        List<Cliente> mClienteCompareList = new ArrayList<>();
        int numero = 1;
        int exportadas = 0;

        for (Cliente m : mClienteList) {

            try {

                JSONObject mJsonObjectSuporte = new JSONObject(m.getJsonCamposAuxiliares());
                List<CamposAuxiliares> mCamposAuxiliaresCamposAuxiliaresList = new ArrayList<>();
                // Both field lists are fetched again for every client.
                List<CamposAuxiliares> mCamposAuxiliaresList = CamposAuxiliares.listarCampoFotoPorNomeClass("actCliente");

                if (!mCamposAuxiliaresList.isEmpty()) {
                    mCamposAuxiliaresCamposAuxiliaresList.addAll(mCamposAuxiliaresList);
                }

                mCamposAuxiliaresList = CamposAuxiliares.listarCampoFotoPorNomeClass("actProspecto");

                if (!mCamposAuxiliaresList.isEmpty()) {
                    mCamposAuxiliaresCamposAuxiliaresList.addAll(mCamposAuxiliaresList);
                }

                // A field name listed under both classes is visited twice. After a successful
                // first pass, the second reads the "1" already put back into mJsonObjectSuporte
                // and does not upload again.
                for (CamposAuxiliares clasv : mCamposAuxiliaresCamposAuxiliaresList) {

                    if (!mJsonObjectSuporte.has(clasv.getNomeCampoAuxiliar())) {
                        continue;
                    }

                    String campoAux = mJsonObjectSuporte.get(clasv.getNomeCampoAuxiliar()).toString();
                    JSONObject jsonObjectCampoAuxiliar = new JSONObject(campoAux);

                    // Missing enviado or nomeFoto keys throw and drop this client from the save
                    // list, so its flags stay as stored.
                    if (jsonObjectCampoAuxiliar.getString("enviado").equals("0")) {

                        File file = DirectoryUtils.fileArquivoCampoAdicionalFotoExiste(jsonObjectCampoAuxiliar.getString("nomeFoto"));

                        // A vanished file is marked sent so it is not searched for again.
                        if (!file.exists()) {
                            jsonObjectCampoAuxiliar.put("enviado", "1");
                        } else {
                            // A failed upload leaves the flag at "0" for a later run and shows the
                            // error; other fields carry on.
                            try {

                                // The message identifies the client by its code, while the upload
                                // sends its unique id.
                                String notificacaoMensagem = RString.obter(R.string.enviando_fotos_cliente_x_de_x_cliente_x, numero, mClienteList.size(), m.getCodigo());
                                mNotificationUtils.notificar(mNotificationTitulo, notificacaoMensagem, mClienteList.size(), numero);
                                enviarParaWebservice(m, file, jsonObjectCampoAuxiliar);

                                // Also reached after enviarParaWebservice skipped a file under 100
                                // bytes, so that file is flagged and counted.
                                jsonObjectCampoAuxiliar.put("enviado", "1");
                                exportadas++;

                            } catch (Exception e) {
                                mNotificationUtils.notificarException(mNotificationTitulo, e);
                            }
                        }
                    }

                    mJsonObjectSuporte.put(clasv.getNomeCampoAuxiliar(), jsonObjectCampoAuxiliar.toString());

                }

                // The setter only changes the object in memory; it is stored by salvar after the
                // loop.
                m.setJsonCamposAuxiliares(mJsonObjectSuporte.toString());
                mClienteCompareList.add(m);

            } catch (Exception e) {
                mNotificationUtils.notificarException(mNotificationTitulo, e);
            }

            numero++;
        }

        // One save for all processed clients; an exception here or from the listing is not caught
        // in this class.
        ClienteDAO.getInstance().salvar(mClienteCompareList);
        mNotificationUtils.notificar(mNotificationTituloConclusao, RString.obter(R.string.fotos_exportadas_x, exportadas));
    }

    /**
     * Sends the same form fields as the event upload, except that uniqueIdCliente replaces the
     * event id. Files under 100 bytes return without sending, and exceptions reach the caller,
     * which keeps the flag at "0".
     */
    private void enviarParaWebservice(Cliente m, File file, JSONObject jsonObjectCampoAuxiliar) throws Exception {
        if (file.length() < 100) {
            return;
        }

        List<NameValuePair> dados = new ArrayList<>();
        dados.add(new BasicNameValuePair("idClienteFennofen", Util.getClienteFennofen().getCodigo()));
        dados.add(new BasicNameValuePair("nomeFoto", jsonObjectCampoAuxiliar.getString("nomeFoto")));
        dados.add(new BasicNameValuePair("extensao", jsonObjectCampoAuxiliar.getString("extensao")));
        dados.add(new BasicNameValuePair("uniqueIdCliente", m.getUniqueId()));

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
