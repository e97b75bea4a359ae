/*
 * Downloads files from URLs to local paths and asks for product photo content. Before writing,
 * each download removes a sibling entry named like the target without its extension, and deletes
 * the old target or creates its parent folders. baixarAnexoParaCadaExtensao tries .png and then
 * .jpg, and keeps the first one that downloads. getContentFotos sends a POST request of type
 * DOWNLOAD_FOTOS_PRODUTO through MyRequisicaoPost.
 */
package br.com.fennofen.demander.infraestrutura.util;

import br.com.fennofen.demander.infraestrutura.requisicoes.MyRequisicaoPost;
import br.com.fennofen.demander.infraestrutura.requisicoes.MyTipoRequisicao;
import br.com.fennofen.framework.conexao.MyHttpClient;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class JobUtils {
    public void baixarAnexo(String urlString, File arquivo) throws IOException {
        // The URL passes through MyHttpClient.resolverUrl before opening; a malformed result
        // throws MalformedURLException.
        URL url = new URL(MyHttpClient.resolverUrl(urlString));

        ExcluiOutrasImagens(arquivo);

        if (arquivo.exists()) {
            arquivo.delete();
        } else {
            if(arquivo.getParentFile() != null)
                arquivo.getParentFile().mkdirs();
        }

        try (BufferedInputStream inputStream = new BufferedInputStream(url.openStream());
             FileOutputStream fileOS = new FileOutputStream(arquivo)) {
            byte data[] = new byte[1024];
            // Copies in 1024-byte chunks until read returns -1 or 0, allocating a new buffer each
            // time.
            for (int byteDownloaded; (byteDownloaded = inputStream.read(data)) > 0; data = new byte[1024]) {
                fileOS.write(data, 0, byteDownloaded);
            }
        }
    }

    public void baixarAnexoParaCadaExtensao(String url_origem, String local_destino_arquivo){
        List<String> extensoesAceitas = new ArrayList<>();
        extensoesAceitas.add(".png");
        extensoesAceitas.add(".jpg");

        // The order matters: .png is tried first, and the return after a full copy skips .jpg.
        for (String extensao : extensoesAceitas){
            try {
                File arquivo = new File(local_destino_arquivo+extensao);
                URL url = new URL(MyHttpClient.resolverUrl(url_origem+extensao));

                ExcluiOutrasImagens(arquivo);

                if (arquivo.exists()) {
                    arquivo.delete();
                } else {
                    if (arquivo.getParentFile() != null)
                        arquivo.getParentFile().mkdirs();
                }

                try (BufferedInputStream inputStream = new BufferedInputStream(url.openStream());
                     FileOutputStream fileOS = new FileOutputStream(local_destino_arquivo+extensao)) {
                    byte data[] = new byte[1024];
                    for (int byteDownloaded; (byteDownloaded = inputStream.read(data)) > 0; data = new byte[1024]) {
                        fileOS.write(data, 0, byteDownloaded);
                    }
                    //se cair aqui, já baixou a foto no diretorio correto.
                    return;

                }
            }catch (Exception ignoreExtensaoDiferente){}
        }
    }


    /**
     * Only for targets ending in .png, .jpg or .bmp; in that directory, it deletes entries whose
     * name equals the target's name with its extension removed. For "foto.jpg" it deletes "foto"
     * and leaves "foto.png" alone.
     */
    public void ExcluiOutrasImagens(File arquivo){
        if(destinoContemExtensoesPermitidas(arquivo)){
            File dir          = new File(arquivo.getParentFile().getPath());
            // lastIndexOf always finds a dot here, because the extension check passed.
            FilenameFilter fil = (dir1, filename) -> (filename.equals(arquivo.getName().substring(0, arquivo.getName().lastIndexOf("."))));
            File[] lista = dir.listFiles(fil);
            if(lista != null)
                for(File f : lista)
                    f.delete();
        }
    }

    private boolean destinoContemExtensoesPermitidas(File arquivo) {
        // The check lowercases the path, so ".JPG" and ".Png" also match.
        return arquivo.getPath().toLowerCase().endsWith(".png") ||
                arquivo.getPath().toLowerCase().endsWith(".jpg") ||
                arquivo.getPath().toLowerCase().endsWith(".bmp");
    }

    public String getContentFotos(String url) throws Exception{
        return new MyRequisicaoPost()
                .setUrlRequisicao(url)
                .setTipoRequisitor(MyTipoRequisicao.DOWNLOAD_FOTOS_PRODUTO)
                .executar();
    }
}
