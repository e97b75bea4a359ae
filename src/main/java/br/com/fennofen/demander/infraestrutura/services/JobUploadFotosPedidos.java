/*
 * Uploads photos stored in order auxiliary fields from a background Worker. executar loads the
 * orders with photos to export, parses each order's auxiliary-field JSON and checks the photo
 * fields configured for actPedido. Every entry still at enviado 0 is either uploaded by
 * enviarParaWebservice or, if its file is gone, just marked sent. Updated orders are collected and
 * saved in a single batch before the summary notification.
 */
package br.com.fennofen.demander.infraestrutura.services;

import android.app.NotificationManager;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.dominio.realm.model.CamposAuxiliares;
import br.com.fennofen.demander.dominio.sqlite.DAO.PedidoDAO;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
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

public class JobUploadFotosPedidos extends Worker {
    private NotificationUtils mNotificationUtils;
    private String mNotificationTitulo = RString.obter(R.string.upload_fotos_pedido);
    private String mNotificationTituloConclusao = RString.obter(R.string.upload_fotos_pedido_concluido);

    public JobUploadFotosPedidos(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        mNotificationUtils = new NotificationUtils(getApplicationContext(), MyBackgroundWorkers.notificationIdUploadFotoPedido,
                MyBackgroundWorkers.TAG_JOB_UPLOAD_FOTOS_PEDIDO, NotificationManager.IMPORTANCE_LOW);

        executar();

        // Success is returned even when uploads failed, so WorkManager does not retry.
        return Result.success();
    }

    private void executar() {
        // An empty list ends the job with no notification and no save.
        List<Pedido> pedidosParaExportar = PedidoDAO.getInstance().ListarFotosParaExpotacao();

        if (pedidosParaExportar.isEmpty()) {
            return;
        }

        // Orders whose processing threw at the order level are left out of this list, so their
        // stored JSON is unchanged.
        List<Pedido> pedidosAtualizados = new ArrayList<>();
        int posicaoAtualProcessamento = 1;
        int fotosExportadas = 0;
        for (Pedido pedido : pedidosParaExportar) {
            try {
                JSONObject jsonCamposAuxiliares = new JSONObject(pedido.getJsonCamposAuxiliares());

                // The list is fetched again for every order, and each field name is looked up by
                // key in the order's JSON.
                List<CamposAuxiliares> camposAuxiliaresDaFoto = CamposAuxiliares.listarCampoFotoPorNomeClass("actPedido");
                for (CamposAuxiliares campoAuxiliar : camposAuxiliaresDaFoto) {
                    if (jsonCamposAuxiliares.has(campoAuxiliar.getNomeCampoAuxiliar())) {
                        Object jsonCampoAuxiliarString = jsonCamposAuxiliares.get(campoAuxiliar.getNomeCampoAuxiliar());

                        // Round-tripping through toString accepts an entry stored either as a
                        // nested object or as a JSON string, which is the form written back below.
                        JSONObject jsonCampoAuxiliar = new JSONObject(jsonCampoAuxiliarString.toString());

                        // A missing enviado key throws and drops the whole order through the outer
                        // catch. Entries with any other value are not uploaded but are still
                        // rewritten below.
                        if (jsonCampoAuxiliar.getString("enviado").equals("0")) {
                            File file = DirectoryUtils.fileArquivoCampoAdicionalFotoExiste(jsonCampoAuxiliar.getString("nomeFoto"));
                            // A missing file is marked sent but not counted.
                            if (!file.exists()) {
                                jsonCampoAuxiliar.put("enviado", "1");
                            } else {
                                // Upload failures are notified here and leave enviado at 0, so the
                                // field stays pending while the order's other changes are still
                                // saved.
                                try {
                                    String mensagemNotificacao = RString.obter(R.string.enviando_fotos_pedido_x_de_x_pedido_x,
                                            posicaoAtualProcessamento, pedidosParaExportar.size(), pedido.getNumPedido());
                                    mNotificationUtils.notificar(mNotificationTitulo, mensagemNotificacao, pedidosParaExportar.size(), posicaoAtualProcessamento);
                                    enviarParaWebservice(pedido, file, jsonCampoAuxiliar);
                                    fotosExportadas++;
                                    jsonCampoAuxiliar.put("enviado", "1");
                                } catch (Exception ex) {
                                    mNotificationUtils.notificarException(mNotificationTitulo, ex);
                                }
                            }
                        }
                        // The entry is stored back as a string, so the order JSON holds serialized
                        // JSON inside it.
                        jsonCamposAuxiliares.put(campoAuxiliar.getNomeCampoAuxiliar(), jsonCampoAuxiliar.toString());
                    }
                }
                pedido.setJsonCamposAuxiliares(jsonCamposAuxiliares.toString());
                pedidosAtualizados.add(pedido);
            } catch (Exception ex) {
                mNotificationUtils.notificarException(mNotificationTitulo, ex);
            }
            posicaoAtualProcessamento++;
        }
        // Nothing from this run is stored until this batch save.
        PedidoDAO.getInstance().salvar(pedidosAtualizados);
        mNotificationUtils.notificar(mNotificationTituloConclusao, RString.obter(R.string.fotos_exportadas_x, fotosExportadas));
    }

    /**
     * Sends form parameters: the client code, the photo name and extension from the field entry,
     * the order's unique id, the Base64 photo and an MD5 hash of that Base64 text. Files under 100
     * bytes return without a request, and because nothing is thrown the caller still counts them
     * and sets enviado to 1.
     */
    private void enviarParaWebservice(Pedido pedido, File arquivo, JSONObject jsonCampoAuxiliar) throws Exception {
        long tamanhoArquivo = arquivo.length();
        if (tamanhoArquivo < 100) {
            return;
        }

        List<NameValuePair> listaParametros = new ArrayList<>();

        listaParametros.add(new BasicNameValuePair("idClienteFennofen", Util.getClienteFennofen().getCodigo()));
        listaParametros.add(new BasicNameValuePair("nomeFoto", jsonCampoAuxiliar.getString("nomeFoto")));
        listaParametros.add(new BasicNameValuePair("extensao", jsonCampoAuxiliar.getString("extensao")));
        listaParametros.add(new BasicNameValuePair("uniqueIdPedido", pedido.getUniqueID()));
        String base64 = ImageUtils.ConverterFotoParaBase64(arquivo.getPath());
        listaParametros.add(new BasicNameValuePair("fotoB64", base64));
        listaParametros.add(new BasicNameValuePair("hashMD5", GeraHash.gerarHashMD5(base64)));

        String urlWebservice = "https://mobile.servidor.example/webservice/restapi/api.php/FotosCamposAuxiliares";
        // The reply is discarded, so only an exception from executar keeps the field pending.
        new MyRequisicaoPost()
                .setUrlRequisicao(urlWebservice)
                .setListaParametros(listaParametros)
                .setTipoRequisitor(MyTipoRequisicao.UPLOAD_FOTOS_CAMPOS_AUX)
                .executar();
    }

}
