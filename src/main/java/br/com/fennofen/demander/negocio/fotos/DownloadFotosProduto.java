/*
 * Downloads the product photos that a server endpoint lists into the local product image folder,
 * reporting progress through an IAtualizaMensagemProgresso. executar asks for photos newer than
 * the stored last-download date. It keeps only entries for active, known products whose target
 * lies inside the image folder and that ArquivoDownload says need fetching, then downloads them
 * one by one. The counters and the success flag are fields shared with the message builders and
 * are never reset, so a second run on the same instance continues from the old counts. The new
 * date is saved only if every queued download succeeded.
 */
package br.com.fennofen.demander.negocio.fotos;

import android.content.Context;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.extensoes.MPicasso;
import br.com.fennofen.demander.dominio.sqlite.DAO.ProdutoDAO;
import br.com.fennofen.demander.dominio.sqlite.model.ClienteFennofen;
import br.com.fennofen.demander.dominio.sqlite.model.Produto;
import br.com.fennofen.demander.infraestrutura.MyException;
import br.com.fennofen.demander.infraestrutura.download.ArquivoDownload;
import br.com.fennofen.demander.infraestrutura.interfaces.IAtualizaMensagemProgresso;
import br.com.fennofen.demander.infraestrutura.requisicoes.MyRequisicaoPost;
import br.com.fennofen.demander.infraestrutura.requisicoes.MyTipoRequisicao;
import br.com.fennofen.demander.infraestrutura.util.DirectoryUtils;
import br.com.fennofen.demander.infraestrutura.util.JobUtils;
import br.com.fennofen.demander.infraestrutura.util.Preferences;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.framework.util.Data;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class DownloadFotosProduto {

    private WeakReference<Context> contextWeakReference;
    /**
     * Must be set before executar whenever a client exists, because it is called without a null
     * check.
     */
    private IAtualizaMensagemProgresso iAtualizaMensagemProgresso;
    /**
     * Captured before the request, so the saved date is never later than the moment the listing
     * was asked for.
     */
    private String novaDataUltimoDownload;
    private int qtdeTotalFotos = 0;
    /**
     * Incremented after every attempt, failed or not, so it counts attempts, not successful files.
     */
    private int fotosImportadas = 0;
    /**
     * Only a failed download clears this flag. Entries skipped by the filters or dropped by the
     * per-entry catch leave it true.
     */
    private boolean conseguiuBaixarTodasFotos = true;

    public DownloadFotosProduto setContext(Context context) {
        contextWeakReference = new WeakReference<>(context);
        return this;
    }

    public DownloadFotosProduto setiAtualizaMensagemProgresso(IAtualizaMensagemProgresso iAtualizaMensagemProgresso) {
        this.iAtualizaMensagemProgresso = iAtualizaMensagemProgresso;
        return this;
    }

    /**
     * Returns 0 when no client is configured. Otherwise it returns the number of download
     * attempts, which stays 0 or partial if an exception aborts the run, because the outer catch
     * only logs it.
     */
    public int executar() {

        try {
            ClienteFennofen clienteFennofen = Util.getClienteFennofen();

            if (clienteFennofen != null) {
                iAtualizaMensagemProgresso.atualizar(RString.obter(contextWeakReference.get(), R.string.conectando_no_servidor));

                novaDataUltimoDownload = Data.DateTimeToSqlLite(Data.Agora());

                DirectoryUtils.getCaminhoPastaImagensProduto(true);

                // The last-download date is URL-encoded so its text cannot break the query string.
                String url =
                        String.format("%1$s?idClienteFennofen=%2$s&dataUltimaBusca=%3$s",
                                "https://mobile.servidor.example/app/producao/webservice/mobile/fotos_produto.php",
                                clienteFennofen.getCodigo(), URLEncoder.encode(obterDataUltimoDownloadFotos(), "utf-8"));

                String response = getContentFotos(url);

                JSONObject jsonResponse = new JSONObject(response);

                List<ArquivoDownload> fotosParaBaixar = new ArrayList<>();

                // A missing or false "sucesso" field aborts the run through the outer catch. The
                // server's "mensagem" is included in the text when present, and the date is not
                // saved.
                if (!jsonResponse.has("sucesso") || !jsonResponse.getBoolean("sucesso")) {
                    throw new Exception(String.format(RString.obter(contextWeakReference.get(), R.string.falha_fazer_download_fotos),
                            jsonResponse.has("mensagem") ? jsonResponse.getString("mensagem") : ""));
                }

                JSONArray jsonFotos = jsonResponse.getJSONArray("fotos");

                for (int i = 0; i < jsonFotos.length(); i++) {
                    // Each entry has its own try block, so a malformed entry, a failed lookup or a
                    // canonical-path IOException is logged and only that entry is skipped.
                    try {
                        JSONObject jsonFoto = jsonFotos.getJSONObject(i);

                        final String nome = jsonFoto.getString("nome");
                        final String codigoProduto = jsonFoto.getString("codProduto");

                        // Se não existe o produto não faz sentido trazer a imagem
                        Produto produto = ProdutoDAO.getInstance().FindOneByCodigo(codigoProduto);

                        // Se o produto está desativado não faz sentido trazer a imagem
                        if (produto == null || !produto.getAtivo()) {
                            continue;
                        }

                        final String caminhoPastaImagens = DirectoryUtils.getCaminhoPastaImagensProduto();
                        File destino = new File(caminhoPastaImagens + "/" + nome);

                        // O arquivo deve ficar dentro da pasta de imagens do produto
                        if (!estaDentroDaPasta(new File(caminhoPastaImagens), destino)) {
                            continue;
                        }

                        ArquivoDownload arquivoDownload = new ArquivoDownload(jsonFoto.getString("link"), jsonFoto.getString("hash"), destino);

                        // Only files that ArquivoDownload reports as needing a download are
                        // queued; it is given the entry's link, hash and destination.
                        if (arquivoDownload.PrecisaBaixar()) {
                            fotosParaBaixar.add(arquivoDownload);
                        }
                    } catch (Throwable e) {
                        MyException.capturarException(e);
                    }
                }

                // The total is fixed before any download so the progress text can show position
                // against total.
                qtdeTotalFotos = fotosParaBaixar.size();

                for (ArquivoDownload arquivoDownload : fotosParaBaixar) {
                    try {
                        // Atualiza o status uma mensagem indicando que está importando a imagem Y de X
                        iAtualizaMensagemProgresso.atualizar(obterMensagemAtualizacao());

                        // Realiza o download da imagem
                        new JobUtils().baixarAnexo(arquivoDownload.getUrl(), arquivoDownload.getDestino());
                    } catch (IOException e) {
                        // Marca que não conseguiu baixar todas as fotos e registra a exception
                        conseguiuBaixarTodasFotos = false;
                        MyException.capturarException(e);
                    } catch (Exception e) {
                        // Marca que não conseguiu baixar todas as fotos e registra a exception
                        conseguiuBaixarTodasFotos = false;
                        MyException.capturarException(e);
                    }

                    // Counted outside the try blocks, so failed downloads still advance the
                    // progress and the returned number.
                    fotosImportadas++;
                }

                // Atualiza o status para uma mensagem de conclusão indicando a quantidade de imagens importadas
                iAtualizaMensagemProgresso.atualizar(obterMensagemConclusao());

                // Salva a nova data de última busca para a próxima busca, somente se conseguiu baixar todas as fotos
                if (conseguiuBaixarTodasFotos) {
                    salvarDataUltimoDownload();
                }

            } else {
                return 0;
            }
        } catch (Exception ex) {
            MyException.capturarException(ex);
        } finally {
            // Runs on every exit path, including the early return of 0 and after errors, clearing
            // the MPicasso cache.
            MPicasso.getInstance().limparCache();
        }

        return fotosImportadas;
    }

    /**
     * Compares canonical paths against the folder path with a trailing separator, so a sibling
     * folder "images2" does not count as inside "images". getCanonicalPath may throw IOException.
     */
    private boolean estaDentroDaPasta(File pasta, File arquivo) throws IOException {
        String caminhoPasta = pasta.getCanonicalPath();
        String caminhoArquivo = arquivo.getCanonicalPath();
        String prefixo = caminhoPasta.endsWith(File.separator) ? caminhoPasta : caminhoPasta + File.separator;
        return caminhoArquivo.startsWith(prefixo);
    }

    private String obterMensagemConclusao() {
        return RString.obter(contextWeakReference.get(), R.string.fotos_importadas_x, fotosImportadas);
    }

    private String obterMensagemAtualizacao() {
        // Uses the RString.obter overload without a context, unlike the other messages here.
        return String.format(RString.obter(R.string.importando_x_de_x), fotosImportadas, qtdeTotalFotos);
    }

    private String getContentFotos(String url) throws Exception {
        return new MyRequisicaoPost()
                .setUrlRequisicao(url)
                .setTipoRequisitor(MyTipoRequisicao.DOWNLOAD_FOTOS_PRODUTO)
                .executar();
    }

    private String obterDataUltimoDownloadFotos() {
        // The fixed fallback date is sent whenever no last-download date has been stored.
        return Preferences.getPreference(Preferences.Config.dataUltimoDownloadFoto, "2000-01-01");
    }

    private void salvarDataUltimoDownload() {
        Preferences.SavePreference(Preferences.Config.dataUltimoDownloadFoto, novaDataUltimoDownload);
    }
}
