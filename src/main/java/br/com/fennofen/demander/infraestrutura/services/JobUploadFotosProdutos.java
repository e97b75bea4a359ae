/*
 * Uploads product photos from the product image folder in a background Worker. executar lists the
 * folder once, loads the products flagged with a photo to send, and matches each product code
 * against every file name without its extension. Each match is compressed if needed and sent by
 * enviar, whose reply must be exactly OK. Products with no failed send are unflagged and saved
 * together before a summary notification.
 */
package br.com.fennofen.demander.infraestrutura.services;

import android.app.NotificationManager;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MyApplication;
import br.com.fennofen.demander.dominio.sqlite.DAO.ProdutoDAO;
import br.com.fennofen.demander.dominio.sqlite.model.Produto;
import br.com.fennofen.demander.infraestrutura.upload.UploadArquivo;
import br.com.fennofen.demander.infraestrutura.util.DirectoryUtils;
import br.com.fennofen.demander.infraestrutura.util.ImageUtil;
import br.com.fennofen.demander.infraestrutura.util.NotificationUtils;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.framework.exceptions.ESincException;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class JobUploadFotosProdutos extends Worker {

    private NotificationUtils mNotificationUtils;

    private String mNotificationTitulo = RString.obter(R.string.upload_fotos_produto);
    private String mNotificationTituloConclusao = RString.obter(R.string.upload_fotos_produto_concluido);

    public JobUploadFotosProdutos(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        mNotificationUtils = new NotificationUtils(getApplicationContext(), MyBackgroundWorkers.notificationIdUploadFotoProduto,
                MyBackgroundWorkers.TAG_JOB_UPLOAD_FOTOS_PRODUTOS, NotificationManager.IMPORTANCE_LOW);
        executar();

        // Success is returned even when sends failed, so WorkManager does not retry.
        return Result.success();
    }

    private void executar() {
        File diretorioFotos = new File(DirectoryUtils.getCaminhoPastaImagensProduto());
        File[] listaImagesDir = diretorioFotos.listFiles();
        // The folder listing is taken once and reused for every product.
        List<Produto> listaProdutos = ProdutoDAO.getInstance().listarProdutosComFotoParaEnviar();

        if (listaProdutos.size() <= 0) {
            return;
        }

        // listFiles returns null for a missing or unreadable directory, and the job then ends
        // without a notification.
        if (listaImagesDir == null) {
            return;
        }

        List<Produto> produtosAtualizados = new ArrayList<>();
        int posicaoAtualProcessamento = 1;
        int fotosExportadas = 0;
        for (Produto produto : listaProdutos) {
            // A product with no matching file keeps this false, so it is unflagged too.
            boolean falhouEnvio = false;
            // Every file is checked, so for code 123 both 123.jpg and 123.png are sent and each
            // one is counted.
            for (File file : listaImagesDir) {
                try {
                    // The comparison with the product code is exact and case-sensitive.
                    if (retirarExtensaoFoto(file.getName()).equals(produto.getCodigo())) {
                        String mensagemNotificacao = RString.obter(R.string.enviando_fotos_produto_x_de_x_produto_x, posicaoAtualProcessamento, listaProdutos.size(), produto.getCodigo());
                        mNotificationUtils.notificar(mNotificationTitulo, mensagemNotificacao, listaProdutos.size(), posicaoAtualProcessamento);
                        enviar(file, produto.getCodigo());
                        fotosExportadas++;
                    }
                } catch (Exception e) {
                    // A failure changes the notification text and keeps the product pending, and
                    // the loop goes on with the next file.
                    mNotificationUtils.notificar(mNotificationTitulo, e.getMessage());
                    falhouEnvio = true;
                }
            }
            // Marca como enviado apenas se nenhum envio falhar
            if (!falhouEnvio) {
                produto.setTemFotoParaEnviar(false);
                produtosAtualizados.add(produto);
            }
            posicaoAtualProcessamento++;
        }
        // Failed products are not in this list, so their stored flag is left as it was.
        ProdutoDAO.getInstance().salvar(produtosAtualizados);
        mNotificationUtils.notificar(mNotificationTituloConclusao, RString.obter(R.string.fotos_exportadas_x, fotosExportadas));
    }

    private void enviar(File foto, String codProduto) throws Exception {
        // The returned file, which may be a compressed copy, is the one that gets uploaded.
        File fotoComprimida = ImageUtil.comprimirFotoSePrecisar(foto, ImageUtil.MAX_IMAGEM_SIZE_MB);

        String urlWebservice = "https://mobile.servidor.example/webservice/integracao/upload_foto_produto.php";
        // The file goes under the parameter foto, together with the company token, the product
        // code and the app version name.
        String retornoWebService = new UploadArquivo()
                .comUrlWebservice(urlWebservice)
                .comCaminhoArquivo(fotoComprimida.getPath())
                .comNomeParamArquivo("foto")
                .addParametros("token", Util.getClienteFennofen().getTokenEmpresa())
                .addParametros("codProduto", codProduto)
                .addParametros("versao_integracao", Util.getVersionName())
                .enviar();

        tratarRetornoWebService(retornoWebService);
    }

    /**
     * Cuts at the last dot: foto.v2.jpg gives foto.v2, a name with no dot is returned whole, and
     * .jpg gives an empty string.
     */
    private String retirarExtensaoFoto(String nomeArquivo) {
        if (nomeArquivo == null) {
            return null;
        }
        int pos = nomeArquivo.lastIndexOf(".");
        if (pos == -1) {
            return nomeArquivo;
        }
        return nomeArquivo.substring(0, pos);
    }

    /**
     * Only the exact reply OK counts as success. An empty reply and any other text both throw, and
     * the exception message becomes the notification text in executar.
     */
    private void tratarRetornoWebService(String json) throws Exception {
        if (json.isEmpty()) {
            throw new ESincException(MyApplication.getContext().getString(R.string.O_webservice_retornou_uma_resposta_vazia));
        }

        if (!json.equals("OK")) {
            throw new ETryedExceptionSemSentry(json);
        }
    }

}
