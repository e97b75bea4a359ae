/*
 * Resolves the app's folders and files, and creates many of them: a root folder, a per-client
 * folder inside it, and the images, backups, order documents and temp files kept in those. When no
 * current client is set, the image and document paths fall back to the root, and
 * obterPastaAtualEmpresa returns null. A second group of methods works on an older root on shared
 * external storage. Some copy the client's folder and order backups into the new place, and others
 * delete the old data, using the recursive copyFileOrDirectory and deleteDirectory helpers. The
 * product and event image folder paths are cached in static fields after their first use.
 */
package br.com.fennofen.demander.infraestrutura.util;

import android.os.Environment;
import android.view.Gravity;

import androidx.core.content.ContextCompat;

import br.com.fennofen.demander.aplicacao.base.MyApplication;
import br.com.fennofen.demander.dominio.sqlite.DAO.ClienteFennofenDAO;
import br.com.fennofen.demander.dominio.sqlite.model.ClienteFennofen;
import br.com.fennofen.demander.dominio.sqlite.model.Produto;
import br.com.fennofen.framework.util.Data;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.Date;

/**
 * Builds every on-device path the app uses. Paths sit under the app's primary external files dir,
 * per-client folders are named by the ClienteFennofen code, and many getters create the folder as
 * they run.
 */
public class DirectoryUtils {

    /**
     * Cached product image folder, ending in "/". It is computed on first use and again only when
     * getCaminhoPastaImagensProduto(true) is called.
     */
    private static String caminhoPastaProdutos;
    /**
     * Cached event image folder, ending in "/". It is computed once and kept for the life of the
     * process, even if the current client changes.
     */
    private static String caminhoPastaEventos;

    /**
     * Indexed by getCaminhoFotoProduto. For example, index 1 gives "jpg"; an index outside 0..3
     * throws.
     */
    public static String[] extencoesImagens = new String[]{"png", "jpg", "jpeg", "bmp"};

    /**
     * Selectors for getArquivoBackup and obterAntigoArquivoBackup. Any other value makes those
     * methods return null.
     */
    public static int BACKUP_SQL_LITE = 1;
    public static int BACKUP_REALM = 2;

    public static File DiretorioRaizDemander() {
        return new File(DiretorioRaizDemanderPath());
    }

    public static String DiretorioRaizDemanderPath() {
        // getExternalFilesDirs returns one entry per storage volume, and index 0 is the primary
        // one. The returned path ends in "/", so callers append names directly, as in root +
        // "temp/".
        File primaryExternalStorage = ContextCompat.getExternalFilesDirs(MyApplication.getContext(), null)[0];
        return new File(primaryExternalStorage, "Demander").getAbsolutePath() + "/";
    }

    /**
     * Older root on shared external storage. Only the migration and removal methods read it.
     */
    public static File OldDiretorioRaizDemander() {
        return new File(Environment.getExternalStorageDirectory(), "Demander");
    }

    public static File getArquivoLogoTelaInicial() {
        // Goes through getCaminhoImagens(), so the images folder and its .nomedia marker are
        // created as a side effect. With no current client, the logo path lands in the root.
        return new File(getCaminhoImagens() + "/logo.png");
    }

    public static File getArquivoBannerPromocional() {
        return new File(getCaminhoImagens() + "/banner_promocional.png");
    }

    public static File ArquivoLogoCabecalhoPDFPedido() {
        return new File(getCaminhoImagens() + "/logo_pedido.png");
    }

    public static File ArquivoLogoCabecalhoPDFPedidoFilial(String codigoFilial) {
        // The code is appended with no separator: codigoFilial "3" gives "logo_filial3.png".
        return new File(getCaminhoImagens() + "/logo_filial" + codigoFilial + ".png");
    }

    /**
     * Each photo gets its own folder named after it. For nomeFotoAdc "x", the file is
     * <imagens>/campo_adic_foto/x/x.jpeg, and File collapses the doubled slashes. The folder is
     * created first because createNewFile does not create parent folders.
     */
    public static File criarArquivoCampoAdicionalFoto(String nomeFotoAdc) throws IOException {
        String caminhoArquivo = getCaminhoImagens() + "//campo_adic_foto//" + nomeFotoAdc + "//" + nomeFotoAdc + ".jpeg";
        String caminhoPasta = getCaminhoImagens() + "//campo_adic_foto//" + nomeFotoAdc;

        File pasta = new File(caminhoPasta);
        File file = new File(caminhoArquivo);
        if (!pasta.exists()) {
            pasta.mkdirs();
        }

        if (file.exists()) {
            if (!file.isFile()) {
                file.createNewFile();
            }
        } else {
            file.createNewFile();
        }

        return file;
    }

    /**
     * Uses the same path formula as criarArquivoCampoAdicionalFoto but creates nothing.
     */
    public static boolean arquivoCampoAdicionalFotoExiste(String nomeFotoAdc) {
        String caminhoArquivo = getCaminhoImagens() + "//campo_adic_foto//" + nomeFotoAdc + "//" + nomeFotoAdc + ".jpeg";
        File file = new File(caminhoArquivo);

        return file.exists();
    }

    /**
     * Returns the File for that path whether or not it exists, so callers must check exists()
     * themselves.
     */
    public static File fileArquivoCampoAdicionalFotoExiste(String nomeFotoAdc) {
        String caminhoArquivo = getCaminhoImagens() + "//campo_adic_foto//" + nomeFotoAdc + "//" + nomeFotoAdc + ".jpeg";
        File file = new File(caminhoArquivo);

        return file;
    }

    /**
     * The device's Android ID is part of the name, so each device writes its own backup file in
     * the client folder.
     */
    public static File getArquivoBackup(int TipoBackup) {
        if (TipoBackup == BACKUP_SQL_LITE) {
            return new File(obterPastaAtualEmpresa() + "/BackupAutomatico_" + Util.getAndroidID(MyApplication.getContext()) + ".sqllite");
        } else if (TipoBackup == BACKUP_REALM) {
            return new File(obterPastaAtualEmpresa() + "/BackupAutomatico_" + Util.getAndroidID(MyApplication.getContext()) + ".realm");
        }

        return null;
    }

    public static File getArquivoBackupCompactado() {
        return new File(obterPastaAtualEmpresa() + "/BackupAutomatico_" + Util.getAndroidID(MyApplication.getContext()) + ".zip");
    }

    public static File getArquivoBackupPedidosCompactado() {
        return new File(obterPastaAtualEmpresa() + "/BackupPedidos_" + Util.getAndroidID(MyApplication.getContext()) + ".zip");
    }

    /**
     * Only builds the path; neither the subfolder nor the file is created here.
     */
    public static String getCaminhoRetornoCielo(int CodTransacao) {
        return DiretorioRaizDemanderPath() + "CIELO/Retorno Pedido " + CodTransacao + ".txt";
    }

    /**
     * Creates the temp folder if it is missing and returns it with a trailing "/" so that file
     * names can be appended.
     */
    public static String getCaminhoPdfPedido() {
        File file =  new File(DiretorioRaizDemanderPath() + "temp/");

        if(!file.exists())
        {
            file.mkdirs();
        }

        return file.getAbsolutePath() + "/";
    }

    /**
     * By default the in-memory current client is used. With the flag set, the client is reloaded
     * from the database by the id stored in Preferences, and that result replaces the in-memory
     * one even when it is null. Example: client code 123 and nomePasta "nfe" give root +
     * "123/pedido/nfe/". Nothing is created here.
     */
    public static String getCaminhoNfe(boolean buscarClientePropriedades, String nomePasta) {
        ClienteFennofen clienteFennofen = Util.getClienteFennofen();

        if (buscarClientePropriedades) {
            clienteFennofen = ClienteFennofenDAO.getInstance().FindOneByCodigo(Preferences.getPreference(Preferences.Config.IdClienteFennofen));
        }

        if (clienteFennofen != null) {
            return DiretorioRaizDemanderPath() + clienteFennofen.getCodigo() + "/pedido/" + nomePasta + "/";
        } else {
            return DiretorioRaizDemanderPath();
        }
    }

    public static String getCaminhoImagens() {
        return getCaminhoImagens(false);
    }

    /**
     * The client is chosen the same way as in getCaminhoNfe. The per-client branch returns a path
     * with no trailing slash, while the root fallback ends in "/".
     */
    public static String getCaminhoImagens(boolean buscarClientePropriedades) {
        ClienteFennofen clienteFennofen = Util.getClienteFennofen();

        if (buscarClientePropriedades) {
            clienteFennofen = ClienteFennofenDAO.getInstance().FindOneByCodigo(Preferences.getPreference(Preferences.Config.IdClienteFennofen));
        }

        if (clienteFennofen != null) {
            File file = new File(DiretorioRaizDemanderPath() + clienteFennofen.getCodigo() + "/imagens");

            if (!file.exists()) {
                file.mkdirs();
            }
            //criando o arquivo de bloqueio de mídia na pasta na primeira vez (para não listar os arquivos (somente uma vez em todos imagens), porém deixar a leitura/escrita).
            try {
                File nomedia = new File(file.getAbsolutePath() + "/.nomedia");
                if (!nomedia.exists()) {
                    nomedia.createNewFile();
                }
            } catch (Exception e) {
                // A failure to create .nomedia is reported and swallowed, so the images path is
                // still returned.
                MyApplication.tratarException(e);
            }

            return file.getAbsolutePath();
        } else {
            return DiretorioRaizDemanderPath();
        }
    }

    /**
     * podeBuscar forces a recompute, and every recompute reloads the client from the database
     * through getCaminhoImagens(true). The Produtos folder itself is not created here;
     * CriarEstruturaPastasDemander does that.
     */
    public static String getCaminhoPastaImagensProduto(boolean podeBuscar) {
        if (Util.isEmpty(caminhoPastaProdutos) || podeBuscar) {
            caminhoPastaProdutos = getCaminhoImagens(true) + "/Produtos/";
        }
        return caminhoPastaProdutos;
    }

    /**
     * Matches files whose name before the last dot equals codProduto. For code "123", the files
     * 123.jpg and 123.png match, but 1234.jpg does not, and neither does a name with no dot. From
     * the matches, the one with the latest lastModified is returned; on a tie, the first one
     * listed is kept.
     */
    public static File getFotoMaisRecenteDoProduto(final String codProduto, String caminhoPasta) {
        File[] files = new File(caminhoPasta).listFiles(new FilenameFilter() {
            public boolean accept(File dir, String name) {
                int ponto = name.lastIndexOf(".");
                return ponto >= 0 && name.substring(0, ponto).equals(codProduto);
            }
        });

        // listFiles returns null when the folder is missing or unreadable.
        if (files == null)
            return null;

        if (files.length == 0) {
            return null;
        } else {
            File arquivo = null;
            for (int i = 0; i < files.length; i++) {
                if (i == 0) {
                    arquivo = files[i];
                }

                if (arquivo.lastModified() < files[i].lastModified()) {
                    arquivo = files[i];
                }
            }

            return arquivo;
        }

    }

    /**
     * The Eventos folder is created only on the call that fills the cache.
     */
    public static String getCaminhoPastaImagensEvento() {
        if (Util.isEmpty(caminhoPastaEventos)) {
            caminhoPastaEventos = getCaminhoImagens() + "/Eventos/";

            File file = new File(caminhoPastaEventos);

            if (!file.exists()) {
                file.mkdirs();
            }
        }
        return caminhoPastaEventos;
    }

    public static String getCaminhoPastaImagensProduto() {
        return getCaminhoPastaImagensProduto(false);
    }

    public static String getCaminhoImagemProduto(String nomeArquivo) {
        // The cached folder already ends in "/", so the result contains "//", which File treats as
        // a single separator.
        return getCaminhoPastaImagensProduto() + "/" + nomeArquivo;
    }

    public static String getCaminhoFotoProduto(Produto produto, int extencaoImagem) {
        // Example: product code "55" with extension index 2 gives <Produtos>/55.jpeg.
        return getCaminhoPastaImagensProduto() + produto.getCodigo() + "." + extencoesImagens[extencaoImagem];
    }

    public static String getCaminhoImagemProdutoThumb(String nomeArquivo) {
        return getCaminhoPastaImagensProduto() + "/Thumbs/" + nomeArquivo;
    }

    public static void CriarCaminhoPdfPedido() {
        File file = new File(getCaminhoPdfPedido());
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    /**
     * Creates the folder and returns the folder path plus the key, with no extension added.
     */
    public static String CriarCaminhoNfe(boolean buscarClientePropriedades, String nomePasta, String chaveNFe) {
        String caminhoCompleto = getCaminhoNfe(buscarClientePropriedades, nomePasta);

        File file = new File(caminhoCompleto);
        if (!file.exists()) {
            file.mkdirs();
        }
        return caminhoCompleto + chaveNFe;
    }

    public static String CriarCaminhoDocumentoAuxiliar(boolean buscarClientePropriedades, String nomePasta, String chaveDocumentoAuxiliar) {
        String caminhoCompleto = getCaminhoNfe(buscarClientePropriedades, nomePasta);

        File file = new File(caminhoCompleto);
        if (!file.exists()) {
            file.mkdirs();
        }
        return caminhoCompleto + chaveDocumentoAuxiliar;
    }

    /**
     * mkdir creates only the root itself. The product folder path is then built, which also
     * creates the client images folder, and mkdirs creates Produtos.
     */
    public static void CriarEstruturaPastasDemander()  {
        File demander = DiretorioRaizDemander();
        if (!demander.exists()) {
            demander.mkdir();
        }

        File imagens = new File(getCaminhoPastaImagensProduto());

        if (!imagens.exists()) {
            imagens.mkdirs();
        }

    }

    public static File getDirInternalStorageDB() {
        // Internal app database path, resolved by Context.getDatabasePath.
        return MyApplication.getContext().getDatabasePath("forcadevenda.db");
    }

    public static File getFotoEventoCheckinTemp() throws IOException {
        // A single fixed file in the root is reused on every call. createNewFile throws
        // IOException if the root does not exist yet.
        File fotoEvento = new File(DiretorioRaizDemander() + "//tempFotoCheckin.jpeg");
        if (!fotoEvento.exists()) {
            fotoEvento.createNewFile();
        }

        return fotoEvento;
    }

    public static File getFotoEventoTemp() throws IOException {
        File fotoEvento = new File(DiretorioRaizDemander() + "//tempFotoEvento.jpeg");
        if (!fotoEvento.exists()) {
            fotoEvento.createNewFile();
        }

        return fotoEvento;
    }

    public static File getFotoEventoMaisRecentePorNome(final String nome) {
        // Picks, among event photos whose names start with nome, the one with the latest
        // lastModified.
        File[] diretorioEventos = new File(getCaminhoPastaImagensEvento()).listFiles((dir, name) -> name.startsWith(nome));

        if (diretorioEventos.length < 1) {
            return null;
        } else {
            File arquivo = null;
            for (int i = 0; i < diretorioEventos.length; i++) {
                if (i == 0) {
                    arquivo = diretorioEventos[i];
                }

                if (arquivo.lastModified() < diretorioEventos[i].lastModified()) {
                    arquivo = diretorioEventos[i];
                }
            }

            return arquivo;
        }

    }

    /**
     * Keeps the entries of caminho whose age, in days up to now, is at most dias. For example,
     * with dias = 7, a file modified 3 days ago is kept and one modified 10 days ago is dropped.
     */
    public static File[] obterArquivosAte(String caminho, final int dias) {
        File diretorio = new File(caminho);

        // Pastas são avaliadas pelo arquivo mais recente que contêm
        return diretorio.listFiles((dir, name) -> {
            File fileAux = new File(dir + "/" + name);

            if (!fileAux.isFile())
                fileAux = obterArquivoMaisRecente(fileAux.getAbsolutePath());

            return fileAux != null && fileAux.exists() && Data.DiferencaDiasEntreDatas(new Date(fileAux.lastModified()), Data.Agora()) <= dias;
        });
    }

    /**
     * Searches depth-first through subfolders and returns the newest plain file by lastModified.
     * It returns null when no file is found anywhere below caminho.
     */
    public static File obterArquivoMaisRecente(String caminho) {
        File[] filesMaisRecente = new File(caminho).listFiles();

        File fileMaisRecente = null;
        for (File file : filesMaisRecente) {
            if (file.isDirectory())
                file = obterArquivoMaisRecente(file.getAbsolutePath());

            if (file == null)
                continue;

            if (fileMaisRecente == null)
                fileMaisRecente = file;

            if (file.lastModified() > fileMaisRecente.lastModified())
                fileMaisRecente = file;
        }

        return fileMaisRecente;
    }

    public static File[] getFotosEventoByName(final String nome) {
        // Prefix match, so the name "ev1" also returns "ev10.jpeg".
        return new File(getCaminhoPastaImagensEvento()).listFiles((dir, name) -> name.startsWith(nome));
    }

    /**
     * Deletes every event photo whose name starts with nome. The result of each delete is ignored.
     */
    public static void deleteFotosEventoByName(final String nome) {
        File[] diretorioEventos = new File(getCaminhoPastaImagensEvento()).listFiles((dir, name) -> name.startsWith(nome));

        if (diretorioEventos.length < 1) {
            return;
        } else {
            for (int i = 0; i < diretorioEventos.length; i++) {
                diretorioEventos[i].delete();
            }

            return;
        }

    }

    /**
     * mkdir creates one level only, so the root must already exist for the client folder to be
     * created.
     */
    public static File obterPastaAtualEmpresa() {
        ClienteFennofen clienteFennofen = Util.getClienteFennofen();
        if (clienteFennofen == null)
            return null;

        File dir = new File(DiretorioRaizDemanderPath(), clienteFennofen.getCodigo());
        if (!dir.exists()) {
            dir.mkdir();
        }
        return dir;
    }

    /**
     * Only builds the old-location path; nothing is created.
     */
    public static File obterAntigaPastaEmpresa() {
        ClienteFennofen clienteFennofen = Util.getClienteFennofen();
        if (clienteFennofen == null)
            return null;

        return new File(OldDiretorioRaizDemander(), clienteFennofen.getCodigo());
    }

    public static File diretorioBackupsPedido() {
        // When obterPastaAtualEmpresa returns null, new File(null, name) resolves PedidoBackup
        // relative to the working directory.
        File backupPedidos = new File(obterPastaAtualEmpresa(), "PedidoBackup");

        if (!backupPedidos.exists())
            backupPedidos.mkdirs();

        return backupPedidos;
    }

    /**
     * Reads PedidoBackup from the old root, not from the old client folder. Because
     * copyFileOrDirectory appends the source name, the result is <client>/PedidoBackup.
     */
    public static void copiarAntigaPastaBackupPedidosParaNovoLocal() {
        File oldBackupPedidos = new File(OldDiretorioRaizDemander(), "PedidoBackup");

        File dir = obterPastaAtualEmpresa();

        if (oldBackupPedidos.exists()) {
            DirectoryUtils.copyFileOrDirectory(oldBackupPedidos.getAbsolutePath(), dir.getAbsolutePath());
        }
    }

    /**
     * Does nothing when the old client folder is absent.
     */
    public static void removerAntigaPastaEmpresa() {
        File dir = obterAntigaPastaEmpresa();

        if (dir.exists())
            DirectoryUtils.deleteDirectory(dir);
    }

    public static void removerAntigaPastaDemander() {
        File dir = OldDiretorioRaizDemander();

        if (dir.exists())
            DirectoryUtils.deleteDirectory(dir);
    }

    /**
     * Returns true when the old root lists at most one entry whose name parses as an integer from
     * 100 to 6000, or when the old root cannot be listed. Example: entries "150" and "Imagens"
     * give one match, so the result is true; "150" and "200" give false.
     */
    public static boolean podeRemoverAntigaPastaDemander() {
        File[] files = OldDiretorioRaizDemander().listFiles(
                (dir, name) -> {
                    try {
                        int id = Integer.parseInt(name);
                        return id >= 100 && id <= 6000;
                    } catch (Exception ex) {
                        return false;
                    }
                });

        return files == null || files.length <= 1;
    }

    /**
     * Same file naming as getArquivoBackup, but placed directly in the old root.
     */
    public static File obterAntigoArquivoBackup(int TipoBackup) {
        if (TipoBackup == BACKUP_SQL_LITE) {
            return new File(OldDiretorioRaizDemander() + "/BackupAutomatico_" + Util.getAndroidID(MyApplication.getContext()) + ".sqllite");
        } else if (TipoBackup == BACKUP_REALM) {
            return new File(OldDiretorioRaizDemander() + "/BackupAutomatico_" + Util.getAndroidID(MyApplication.getContext()) + ".realm");
        }

        return null;
    }

    /**
     * deleteDirectory also removes plain files: listFiles returns null for a file, so only
     * path.delete() runs.
     */
    public static void removerAntigosBackupsDosBancos() {
        File oldBackupSqlLite = obterAntigoArquivoBackup(BACKUP_SQL_LITE);
        if (oldBackupSqlLite.exists()) {
            DirectoryUtils.deleteDirectory(oldBackupSqlLite);
        }

        File oldBackupRealm = obterAntigoArquivoBackup(BACKUP_REALM);
        if (oldBackupRealm.exists()) {
            DirectoryUtils.deleteDirectory(oldBackupRealm);
        }
    }

    /**
     * Copies each child of the old client folder, not the folder itself, so the contents merge
     * into the current client folder.
     */
    public static void copiarAntigaPastaEmpresaParaNovoLocal() {
        File dir = obterAntigaPastaEmpresa();
        if (!dir.exists())
            return;

        File[] filesEmpresa = dir.listFiles();
        if (filesEmpresa == null)
            return;

        File dirTo = obterPastaAtualEmpresa();

        for (int i = 0; i < filesEmpresa.length; i++) {
            DirectoryUtils.copyFileOrDirectory(filesEmpresa[i].getAbsolutePath(), dirTo.getAbsolutePath());
        }
    }

    /**
     * Deletes depth-first. Only the final delete decides the result, and a child that fails to
     * delete leaves the folder non-empty, so that delete then returns false.
     */
    public static boolean deleteDirectory(File path) {
        if (path.exists()) {

            File[] files = path.listFiles();

            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    if (files[i].isDirectory()) {
                        deleteDirectory(files[i]);
                    } else {
                        files[i].delete();
                    }
                }
            }
        }
        return (path.delete());
    }

    /**
     * The destination is dstDir plus the source name, and each recursion passes that path as the
     * new dstDir, so the tree is mirrored. Example: "/old/PedidoBackup" with "/new/123" gives
     * "/new/123/PedidoBackup/a.zip". An empty source folder produces no destination folder. Errors
     * are shown as a toast and not rethrown.
     */
    public static void copyFileOrDirectory(String srcDir, String dstDir) {
        try {
            File src = new File(srcDir);
            File dst = new File(dstDir, src.getName());

            if (src.isDirectory()) {

                String files[] = src.list();
                for (String file : files) {
                    String src1 = (new File(src, file)).getPath();
                    String dst1 = dst.getPath();
                    copyFileOrDirectory(src1, dst1);

                }
            } else {
                copyFile(src, dst);
            }
        } catch (Exception ex) {
            MyToast.longoComFundoPreto(ex.getMessage(), Gravity.BOTTOM);
        }
    }

    /**
     * Parent folders are created first because FileOutputStream does not create them. Copy errors
     * are shown as a toast and swallowed; only mkdirs or createNewFile failures surface as
     * IOException.
     */
    public static void copyFile(File sourceFile, File destFile) throws IOException {
        if (!destFile.getParentFile().exists())
            destFile.getParentFile().mkdirs();

        if (!destFile.exists()) {
            destFile.createNewFile();
        }

        try (FileChannel source = new FileInputStream(sourceFile).getChannel();
             FileChannel destination = new FileOutputStream(destFile).getChannel()) {
            destination.transferFrom(source, 0, source.size());
        } catch (Exception ex) {
            MyToast.longoComFundoPreto(ex.getMessage(), Gravity.BOTTOM);
        }
    }

}
