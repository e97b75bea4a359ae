/*
 * Packs a list of files into one ZIP archive with zip4j, using a fluent builder whose setters each
 * return the same instance. The setters store the destination path, the file list and an optional
 * password in fields, and compactar reads all three at once, so they must be set before it runs.
 * With a non-empty password, every entry is AES-256 encrypted. Without one, entries are only
 * deflated.
 */
package br.com.fennofen.demander.infraestrutura.util;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.model.enums.AesKeyStrength;
import net.lingala.zip4j.model.enums.CompressionLevel;
import net.lingala.zip4j.model.enums.CompressionMethod;
import net.lingala.zip4j.model.enums.EncryptionMethod;

public class GeradorArquivoZip {

    private ArrayList<File> arquivos;
    private String password;
    private String pathArquivo;

    public GeradorArquivoZip setPassword(String password) {
        this.password = password;
        return this;
    }

    public GeradorArquivoZip setDestinoCompleto(String destino) {
        this.pathArquivo = destino;
        return this;
    }

    public GeradorArquivoZip setListaArquivos(List<File> list) {
        this.arquivos = new ArrayList<>(list);
        return this;
    }

    /**
     * Keeps the caller's own list, so later changes to it still reach the archive; the List
     * overload above copies into a new ArrayList instead.
     */
    public GeradorArquivoZip setListaArquivos(ArrayList<File> list) {
        this.arquivos = list;
        return this;
    }

    public void compactar() throws ZipException {
        ZipParameters zipParameters = new ZipParameters();
        zipParameters.setCompressionMethod(CompressionMethod.DEFLATE);
        // DEFLATE at ULTRA gives the smallest output at the highest CPU cost.
        zipParameters.setCompressionLevel(CompressionLevel.ULTRA);

        String fileZip = pathArquivo;
        ZipFile file;
        // A null or empty password takes the else branch and yields an unencrypted archive.
        if (Util.isNotEmpty(this.password)) {
            zipParameters.setEncryptFiles(true);
            zipParameters.setEncryptionMethod(EncryptionMethod.AES);
            zipParameters.setAesKeyStrength(AesKeyStrength.KEY_STRENGTH_256);
            // The password goes to the ZipFile constructor as a char array, and the parameters
            // above tell zip4j to use it for each entry.
            file = new ZipFile(fileZip, this.password.toCharArray());
        } else {
            file = new ZipFile(fileZip);
        }
        // A null file list or destination reaches zip4j as is; failures surface as ZipException.
        file.addFiles(this.arquivos,zipParameters);
    }
}
