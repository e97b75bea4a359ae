/*
 * Gives sync classes shared helpers that show import, deletion and export progress and add entries
 * to the sync log list on screen. Every helper posts a Runnable to the shared handler, so the
 * screen work runs on that handler's thread, not the caller's. A subclass must set handler, ctx,
 * listaLog, adapter and lv before calling the helpers. The progress helpers write to the static
 * progressDownload and progressEnvio dialogs of actSincronizacao and do nothing once the Activity
 * is finishing. The log helpers insert at index 0, so the newest entry is shown first, and most of
 * them drop any exception silently.
 */
package br.com.fennofen.demander.infraestrutura.sinc;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.widget.ListView;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.activities.actSincronizacao;
import br.com.fennofen.demander.aplicacao.adapter.LogSincronizacaoAdapter;
import br.com.fennofen.demander.aplicacao.base.LogSincronizacao;
import br.com.fennofen.demander.infraestrutura.MyException;
import br.com.fennofen.demander.infraestrutura.util.RString;

import java.util.List;

public abstract class Importacao {

	protected Handler handler;
	protected ListView lv;
	protected List<LogSincronizacao> listaLog;
	protected LogSincronizacaoAdapter adapter;
	protected ProgressDialog dialog;
	protected Context ctx;
	/**
	 * Set to true only when AtualizaProgressoImportacao posts an update, and never reset in this
	 * class.
	 */
	public boolean ImportouAlgumRegistro = false;
	
	protected void AtualizaProgressoImportacao(final int i, final int total, final String nome){
		// Limits updates to the first item, every 50th item and the last item, or every item when
		// total is under 50; for example, total 120 updates at i = 1, 50, 100 and 120.
		if((i % 50 == 0) || (total == i) || (total < 50) || (i == 1))
		{
			ImportouAlgumRegistro = true;
			this.handler.post(new Runnable() {
				public void run() {
					// ctx must be an Activity for this cast. Returning when the screen is
					// finishing keeps the dialog of a closing screen untouched.
					if(((Activity)ctx).isFinishing())
						return;
					
					actSincronizacao.progressDownload.setTitle(RString.obter(R.string.importacao));
					// On the last item the message shows the saving text in place of the record
					// name.
					if(total == i){
						actSincronizacao.progressDownload.setMessage(String.format("%s\n\n%s\n",RString.obter(R.string.salvando),RString.obter(R.string.x_de_x_, i, total)));
					}
					else{
						actSincronizacao.progressDownload.setMessage(String.format("%s\n\n%s\n",nome,RString.obter(R.string.x_de_x_, i, total)));
					}					
					// Integer percentage; for example, i = 50 and total = 120 give 5000 / 120 =
					// 41.
					actSincronizacao.progressDownload.setProgress((i*100)/total);
					actSincronizacao.progressDownload.show();
				}});
		}
	}

	protected void AtualizaProgressoExclusao(final int i, final int total, final String nome){
		// Uses the same throttle as the import progress, but does not set ImportouAlgumRegistro.
		if((i % 50 == 0) || (total == i) || (total < 50) || (i == 1))
		{
			this.handler.post(new Runnable() {
				public void run() {
					if(((Activity)ctx).isFinishing())
						return;				
					
					actSincronizacao.progressDownload.setTitle(RString.obter(R.string.exclusao));
					if(total == i){
						actSincronizacao.progressDownload.setMessage(String.format("%s\n\n%s\n",RString.obter(R.string.excluindo),RString.obter(R.string.x_de_x_, i, total)));
					}
					else{
						actSincronizacao.progressDownload.setMessage(String.format("%s\n\n%s\n",nome,RString.obter(R.string.x_de_x_, i, total)));
					}
					actSincronizacao.progressDownload.setProgress((i*100)/total);
					actSincronizacao.progressDownload.show();
				}});
		}
	}
	
	protected void AtualizaProgressoExportacao(final int i, final int total, final String nome, final String nomeAux){
		// Unlike import and deletion, export posts an update on every call, with no throttle.
		this.handler.post(new Runnable(){
			public void run() {
				if(((Activity)ctx).isFinishing())
					return;				
				
				actSincronizacao.progressEnvio.setTitle(nome);
				actSincronizacao.progressEnvio.setMessage(String.format("%s\n%s",RString.obter(R.string.x_de_x_, i, total),nomeAux));					
				actSincronizacao.progressEnvio.setProgress((i*100)/total);
				actSincronizacao.progressEnvio.show();
			}});
	}
	
	protected void AtualizaProgressoExportacaoPedido(final int i, final int total, final String pedido, final String nomeTabela){
		this.handler.post(new Runnable(){
			public void run() {
				if(((Activity)ctx).isFinishing())
					return;
				
				// The title carries the order counter, and the message carries the order number
				// and the table name.
				actSincronizacao.progressEnvio.setTitle(RString.obter(R.string.exportando_pedido_x_de_x, i, total));
			
				actSincronizacao.progressEnvio.setMessage(String.format("%s\n%s",RString.obter(R.string.pedido_n_x, pedido),nomeTabela));
				actSincronizacao.progressEnvio.setProgress((i*100)/total);
				actSincronizacao.progressEnvio.show();
			}
			
		});
	}
	
	protected void OcultaProgressBar()
	{
		this.handler.post(new Runnable(){
			public void run() {
				// Checks for null and for showing before dismissing, and ignores any exception, so
				// calling this with no dialog open does nothing.
				try{
					if(actSincronizacao.progressDownload!=null)
						if(actSincronizacao.progressDownload.isShowing())
							actSincronizacao.progressDownload.dismiss();
				}catch(Exception e){}
			}
		});
	}
	
	protected void OcultaProgressEnvio()
	{
		this.handler.post(new Runnable(){
			public void run() {
				try{
					if(actSincronizacao.progressEnvio!=null)
						if(actSincronizacao.progressEnvio.isShowing())     			
							actSincronizacao.progressEnvio.dismiss();
				}catch(Exception e){}
			}
		});
	}
	
	protected void AtualizaDialog(final String msg) {
		handler.post(new Runnable() {
			
			public void run() {
				try {
					// The dialog is created on first use on the handler thread and reused by later
					// calls.
					if(dialog==null)
						dialog = new ProgressDialog(ctx);
					dialog.setMessage(msg);
					dialog.show();
				} catch (Exception e) {}
			}
		});
	}
	
	protected void OcultaDialog() {
		this.handler.post(new Runnable() {

			public void run() {
				try {
					// If AtualizaDialog never ran, dialog is null and the exception is swallowed,
					// so calling this first is harmless.
					dialog.dismiss();

				} catch (Exception e) {}
			}
		});
	}

	protected void AdicionaNoLogDaSincronizacao(final String tabela, final Bitmap bitmapIcone) {
    	this.handler.post(new Runnable() {
    		public void run() {
    			try {  				
    				// Status 0 marks a plain entry; the success helper uses 2 and the error helper
    				// uses 1.
    				listaLog.add(0, new LogSincronizacao(tabela, 0, bitmapIcone));
    				adapter.notifyDataSetChanged();
    				// Scrolls to the top so the entry just inserted at index 0 is visible.
    				lv.scrollTo(0, 0);
    			} catch (Exception e) {}	
    		}
    	});
    }

	protected void AdicionaNoLogDaSincronizacao(final String tabela) {
		this.handler.post(new Runnable() {
			public void run() {
				try {
					listaLog.add(0, new LogSincronizacao(tabela, 0));
					adapter.notifyDataSetChanged();
					lv.scrollTo(0, 0);
				} catch (Exception e) {}
			}
		});
	}
	
	protected void AtualizaProgressoSucesso(final String msg) {
		this.handler.post(new Runnable() {
			public void run() {
				try {  				
					listaLog.add(0, new LogSincronizacao(msg, 2));
					adapter.notifyDataSetChanged();
					lv.scrollTo(0, 0);
				} catch (Exception e) {}	
			}
		});
	}

	protected void SobreescreveProgresso(final String msg) {
    	this.handler.post(new Runnable() {
    		public void run() {
    			try {
    				// Replaces the text of the newest entry instead of adding one; on an empty
    				// list get(0) throws and the exception is swallowed.
    				listaLog.get(0).setDescricao(msg);
    				adapter.notifyDataSetChanged();
    			} catch (Exception e) {}
    		}
    	});
    }
	
	protected void AdicionaErroNoLogDaSincronizacao(final String msgErro) {
		this.handler.post(new Runnable() {
			
			public void run() {
				try {
					listaLog.add(0, new LogSincronizacao(msgErro, 1));				
					adapter.notifyDataSetChanged();
					lv.scrollTo(0, 0);
					// Error entries are also passed to MyException, and any failure here is
					// reported through capturarException instead of being dropped.
					MyException.capturarMessagem(msgErro);
				} catch (Exception e) {
					MyException.capturarException(e);
				}				
			}
		});
	}

	protected void adicionarLogImportacao(final String descricao, final int qtdeRegImportados)
	{
		// Logs the description followed by the count, for example "Clientes 35".
		AdicionaNoLogDaSincronizacao(String.format("%s %s", descricao, qtdeRegImportados));
	}

	protected void adicionarLogExportacao(final String descricao, final int qtdeRegExportados)
	{
		// The first exported record adds a new line, and later counts overwrite the newest entry,
		// so one line counts up: 1 adds "Pedidos 1", then 2 turns it into "Pedidos 2". This works
		// only if no other entry was added in between.
		if(qtdeRegExportados == 1)
			AdicionaNoLogDaSincronizacao(String.format("%s %s", descricao, qtdeRegExportados));
		else
			SobreescreveProgresso(String.format("%s %s", descricao, qtdeRegExportados));
	}
}
