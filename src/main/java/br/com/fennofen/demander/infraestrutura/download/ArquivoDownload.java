/*
 * Describes one file to download: its source URL, the expected MD5 hash and the local destination.
 * PrecisaBaixar compares the expected hash with the MD5 of the destination file to decide whether
 * a download is needed.
 */
package br.com.fennofen.demander.infraestrutura.download;

import br.com.fennofen.demander.infraestrutura.util.MD5Checksum;
import br.com.fennofen.demander.infraestrutura.util.Util;

import java.io.File;

public class ArquivoDownload {
    private String url;
    private String hashUrl;
    private File destino;

    public ArquivoDownload(String url, String hashUrl, File destino) {
        this.url = url;
        this.hashUrl = hashUrl;
        this.destino = destino;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getHashUrl() {
        return this.hashUrl;
    }

    public File getDestino() {
        return this.destino;
    }

    public String HashArquivo() {
        if (this.destino != null) {
            return MD5Checksum.getMD5Checksum(this.destino.getAbsolutePath());
        } else {
            return "";
        }
    }

    /**
     * Returns false when Util.isEmpty reports the expected hash as empty. Otherwise any mismatch
     * makes this true, including a null destination, whose hash is taken as an empty string.
     */
    public boolean PrecisaBaixar() {
        if (Util.isEmpty(this.getHashUrl())) {
            return false;
        }
        return !this.getHashUrl().equals(this.HashArquivo());
    }

}
