/*
 * Extracts every entry of a zip archive with zip4j, optionally using a password, and returns the
 * files found in the destination folder. At least arquivoZip must be set before descompactar is
 * called. When no destination is given, the archive's own folder is used and stored in
 * diretorioDestino.
 */
package br.com.fennofen.demander.infraestrutura.util;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import net.lingala.zip4j.ZipFile;

public class DescompactadorArquivoZip {

    private File arquivoZip;
    private String diretorioDestino;
    private String senha;

    public DescompactadorArquivoZip setArquivoZip(File arquivoZip) {
        this.arquivoZip = arquivoZip;
        return this;
    }

    public DescompactadorArquivoZip setDiretorioDestino(String diretorioDestino) {
        this.diretorioDestino = diretorioDestino;
        return this;
    }

    public DescompactadorArquivoZip setSenha(String senha) {
        this.senha = senha;
        return this;
    }

    /**
     * Extracts the whole archive again on every call and compares names exactly, including case,
     * against the direct children of the destination folder. Returns null when none matches.
     */
    public File obterArquivoporNome(String nome) throws Exception {
        for (File arquivo : this.descompactar()) {
            if (arquivo.getName().equals(nome))
                return arquivo;
        }
        return null;
    }

    public List<File> descompactar() throws Exception {

        if (Util.isEmpty(this.diretorioDestino))
            this.diretorioDestino = this.arquivoZip.getParent();

        ZipFile zipFile = new ZipFile(this.arquivoZip);

        // The password is applied only when the archive is encrypted and senha is not empty.
        if (zipFile.isEncrypted() && Util.isNotEmpty(this.senha)) {
            zipFile.setPassword(this.senha.toCharArray());
        }

        zipFile.extractAll(this.diretorioDestino);

        File diretorio = new File(this.diretorioDestino);
        if (!diretorio.exists()) {
            diretorio.mkdir();
        }

        // The list contains every direct child of the folder, including files that were already
        // there before extraction. Subfolders appear as single File objects, without their
        // contents.
        return Arrays.asList(diretorio.listFiles());
    }

}
