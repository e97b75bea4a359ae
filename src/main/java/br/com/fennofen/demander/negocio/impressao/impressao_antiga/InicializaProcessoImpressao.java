/*
 * Coordinates exporting an order, emitting its invoices and then printing or previewing them. The
 * with-methods set the order, handler, activity and finish callback and must be called before any
 * entry point. Each entry point starts ExportacaoPedidoTask, whose completion runnable starts
 * EmissaoNfeTask, which may chain into a printer-specific runnable. atualizarAoTerminar is the
 * error callback at every step. The runnables read the instance fields when they run, so values
 * set later, such as the device, are seen.
 */
package br.com.fennofen.demander.negocio.impressao.impressao_antiga;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.os.Handler;

import br.com.fennofen.demander.aplicacao.tasks.EmissaoNfeTask;
import br.com.fennofen.demander.aplicacao.tasks.ExportacaoPedidoTask;
import br.com.fennofen.demander.aplicacao.tasks.ImpressaoNfeBoletosA7Task;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.demander.infraestrutura.util.Consts;
import br.com.fennofen.demander.negocio.impressao.impressao_antiga.datecs.ImpressoraDPP350;
import br.com.fennofen.framework.mensagem.Mensagem;

public class InicializaProcessoImpressao implements IImpressoraEncontrada {

	private Pedido pedido;
	private Handler handler;
	private Activity act;
	/**
	 * Set only by onImpressoraEncontrada; otherwise it stays null, including when passed to the
	 * preview task.
	 */
	private BluetoothDevice dispositivo;
	private Runnable atualizarAoTerminar;

	public InicializaProcessoImpressao comPedido(Pedido pedido) {
		this.pedido = pedido;
		return this;
	}
	
	public InicializaProcessoImpressao comHandler(Handler handler) {
		this.handler = handler;
		return this;
	}
	
	public InicializaProcessoImpressao aoTerminarAtualizar(Runnable atualizarAoTerminar) {
		this.atualizarAoTerminar = atualizarAoTerminar;
		return this;
	}

	public InicializaProcessoImpressao comActivity(Activity act) {
		this.act = act;
		return this;
	}

	/**
	 * Export, then emission with a toast on completion; nothing is printed.
	 */
	public void emitirNotaSemImprimir() {
		new ExportacaoPedidoTask(this.act, this.handler)
				.quandoTerminar(this.gerarNotasSemImpressao)
				.onError(this.atualizarAoTerminar)
				.pedido(this.pedido)
				.execute();
	}
	
	/**
	 * Export, emission, then the A7 task in view-only mode.
	 */
	public void somenteVisualizarListaImpressao() {
		new ExportacaoPedidoTask(this.act, this.handler)
				.quandoTerminar(this.gerarNotaVisualizacao)
				.onError(this.atualizarAoTerminar)
				.pedido(this.pedido)
				.execute();
	}
	
	@Override
	public void onImpressoraEncontrada(BluetoothDevice dispositivo) {
		// Stored first because the runnables chained after the export read it later.
		this.dispositivo = dispositivo;
		new ExportacaoPedidoTask(this.act, this.handler)
				.quandoTerminar(this.gerarNotasComImpressao)
				.onError(this.atualizarAoTerminar)
				.pedido(this.pedido)
				.execute();
	}

    private Runnable gerarNotaVisualizacao = new Runnable() {

        @Override
        public void run() {
        	EmissaoNfeTask task = new EmissaoNfeTask(act, handler);
			task.pedido(pedido)
				.onError(atualizarAoTerminar);
			task.quandoTerminar(montarListaNFE);
			task.execute();
        }
    };

    private Runnable montarListaNFE = new Runnable() {

        @Override
        public void run() {
        	new ImpressaoNfeBoletosA7Task(act, handler)
        		.aoDarErro(atualizarAoTerminar)
        		.comPedido(pedido)
        		.comDevice(dispositivo)
        		.aoTerminar(atualizarAoTerminar)
        		.somenteVisualizacao()
        		.execute();
        }
    };

    private Runnable gerarNotasSemImpressao = new Runnable() {

        @Override
        public void run() {
        	EmissaoNfeTask task = new EmissaoNfeTask(act, handler);
			task.pedido(pedido)
				.quandoTerminar(atualizarAoTerminar)
				.onError(atualizarAoTerminar)
				.podeExibirToastAoFinalizar()
				.execute();
        }
    };

    private Runnable gerarNotasComImpressao = new Runnable() {

        @Override
        public void run() {
        	EmissaoNfeTask task = new EmissaoNfeTask(act, handler);
			task.pedido(pedido)
				.onError(atualizarAoTerminar);
			// DPP-350 is checked first. If neither model matches, no completion runnable is set,
			// so emission ends without printing and without calling atualizarAoTerminar on
			// success.
			if (isImpressoraDPP350(dispositivo)) {
				task.quandoTerminar(imprimirNfeComDPP350);
			}
			else if (isImpressoraA7(dispositivo)) {
				task.quandoTerminar(imprimirNfeComA7);
			}
			task.execute();
        }
    };
    
	private Runnable imprimirNfeComA7 = new Runnable() {

		@Override
		public void run() {
			new ImpressaoNfeBoletosA7Task(act, handler)
				.aoDarErro(atualizarAoTerminar)
				.comPedido(pedido)
				.comDevice(dispositivo)
				.aoTerminar(atualizarAoTerminar)
				.execute();
		}
	};
    
	private Runnable imprimirNfeComDPP350 = new Runnable() {

		@Override
		public void run() {
			// Errors here are shown through Mensagem, and atualizarAoTerminar is not run.
			try {
				new ImpressoraDPP350()
					.comActivity(act)
					.comHandler(handler)
					.comPedido(pedido)
					.comDevice(dispositivo)
					.imprimir();
			} catch (Exception e) {
				Mensagem.exibirRunableException(act, e, handler);
			}
		}
	};
    
	private boolean isImpressoraA7(BluetoothDevice dispositivo) {
		// Exact match of the device name against the configured A7 list.
		return Consts.impressorasA7.contains(dispositivo.getName());
	}

	private boolean isImpressoraDPP350(BluetoothDevice dispositivo) {
		// Substring match, so any name containing DPP-350 qualifies.
		return dispositivo.getName().contains("DPP-350");
	}
}
