/*
 * Callbacks for download progress: the overall start, each file's start, byte counts read so far,
 * and the finished file.
 */
package br.com.fennofen.demander.infraestrutura.download;

import java.io.File;

public interface IOnDownloadEvent {
    void OnDownloadStart();
    void OnFileDownloadStart(File Destino);
    void OnUpdateProgress(long LidosAtuais, long TotaldeLidosBytes);
    void OnCompleteDownload(File Arquivo);
}
