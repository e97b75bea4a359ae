/*
 * Downloads, one after another, the files in a list that report they still need downloading, and
 * counts the downloads that finish. A listener set through setOnDownloadComplete gets a start
 * event and is passed to every download. Each run resets the count, so getQtdeArquivosBaixados
 * reflects only the latest run.
 */
package br.com.fennofen.demander.infraestrutura.sinc;

import android.content.Context;
import android.os.Handler;

import br.com.fennofen.demander.infraestrutura.download.ArquivoDownload;
import br.com.fennofen.demander.infraestrutura.download.IOnDownloadEvent;

import java.io.FileNotFoundException;
import java.util.List;

public class SincronizaArquivos {

	protected Handler handler;
	protected List<ArquivoDownload> lista;
	protected IOnDownloadEvent onDownloadEvent;
	protected Context ctx;
	
	/**
	 * Number of files downloaded in the latest run of BaixarArquivosSeNecessario.
	 */
	private int arquivosBaixados = 0;

	public SincronizaArquivos(Context ctx, Handler handler, List<ArquivoDownload> lista) {
		super();
		this.ctx = ctx;
		this.handler = handler;
		this.lista = lista;
	}

	public IOnDownloadEvent getOnDownloadComplete() {
		return onDownloadEvent;
	}

	public void setOnDownloadComplete(IOnDownloadEvent onDownload) {
		this.onDownloadEvent = onDownload;
	}

	public int getQtdeArquivosBaixados()
	{
		return this.arquivosBaixados;
	}

	public void BaixarArquivosSeNecessario() throws Exception {
		arquivosBaixados = 0;

		if(this.onDownloadEvent != null)
			this.onDownloadEvent.OnDownloadStart();

		DownloaderArquivoSincronizacao downloader = new DownloaderArquivoSincronizacao(this.ctx, this.handler);
		for(ArquivoDownload arquivoDownload: this.lista) {
			if(arquivoDownload.PrecisaBaixar()) {
				// A FileNotFoundException for one file is caught, so the loop moves to the next
				// file without counting it; any other exception ends the run and reaches the
				// caller.
				try {
					downloader.efeutarDownloadESalvarArquivoByUrl(arquivoDownload.getUrl(),
							arquivoDownload.getDestino(), this.onDownloadEvent);
					arquivosBaixados++;
				} catch (FileNotFoundException e) {
					e.getMessage();
				}
			}
		}
	}

	/**
	 * Uses the same PrecisaBaixar check as the download loop, so called just before a run it gives
	 * how many files that run will try.
	 */
	public int QtdeArquivosPrecisamSerBaixados() {
		int qtde = 0;
		for (ArquivoDownload arquivoDownload : this.lista) {
			if (arquivoDownload.PrecisaBaixar()) {
				qtde++;
			}
		}
		return qtde;
	}
}
