/*
 * Saves the state of the PedidoEmEdicao singleton into an Android Bundle and restores it from one,
 * so an order being edited outlives the screen being rebuilt. Callers set the bundle, and for
 * saving the order, through the chained setters. salvar writes each value under a fixed string
 * key, and obterPedido reads the same keys back into the singleton. The two key sets must stay in
 * step: a key that is written but not read is lost, and one that is read but missing yields the
 * Bundle default (null, 0.0 or false).
 */
package br.com.fennofen.demander.negocio.pedido.cadastro;

import android.os.Bundle;

import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.dominio.sqlite.model.ConfigTipoPedido;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.demander.dominio.sqlite.model.PosicaoGeografica;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;

public class BackupInstanceStateActPedidoCad {
	/**
	 * Target of salvar and source of obterPedido. salvar has no null check, so setOutState must be
	 * called before it.
	 */
	private Bundle outState;
	private Pedido pedido; 

	public BackupInstanceStateActPedidoCad setOutState(Bundle outState) {
		this.outState = outState;
		return this;
	}

	public BackupInstanceStateActPedidoCad setPedido(Pedido pedido) {
		this.pedido = pedido;
		return this;
	}

	/**
	 * Every value comes from PedidoEmEdicao except the "Pedido" entry, which is the order passed
	 * to setPedido. The objects stored with putSerializable must be Serializable, because Android
	 * may write the bundle out of process.
	 */
	public void salvar() {
		outState.putSerializable("Pedido", pedido);
		outState.putString("codListaPreco", PedidoEmEdicao.getInstance().getCodListaPreco());
		outState.putString("numPedidoOrigem", PedidoEmEdicao.getInstance().getNumPedidoOrigem());
		// The "juros" keys hold the condition and form discount percentages, so they must be read
		// back with the same names in obterPedido.
		outState.putDouble("jurosDaCondicaoPagamento", PedidoEmEdicao.getInstance().getPercDescontoCondicaoPagamento());
		outState.putDouble("jurosDaFormaPagamento", PedidoEmEdicao.getInstance().getPercDescontoFormaPagamento());
		outState.putString("uniqueID", PedidoEmEdicao.getInstance().getUniqueIdPedido());
		outState.putBoolean("salvouContagemEstoquePeloPedido", PedidoEmEdicao.getInstance().isSalvouContagemEstoquePeloPedido());
		outState.putBoolean("AdicionarProdutosNaoEsquecer", PedidoEmEdicao.getInstance().isAdicionarProdutosNaoEsquecer());
		outState.putSerializable("ClienteDoPedido", PedidoEmEdicao.getInstance().getCliente());
		outState.putDouble("ValorFrete", PedidoEmEdicao.getInstance().getValorFrete());
		// The order is stored under both "PedidoOriginal" and "Pedido", but obterPedido reads only
		// "Pedido".
		outState.putSerializable("PedidoOriginal", PedidoEmEdicao.getInstance().getPedidoOriginal());
		outState.putDouble("ValorDescontoPedido", PedidoEmEdicao.getInstance().getValorDescontoPedido());
		outState.putDouble("PercentualDescontoPedido", PedidoEmEdicao.getInstance().getPercentualDescontoPedido());
		outState.putString("TipoDescontoPedido", PedidoEmEdicao.getInstance().getTipodescontoPedido());
		outState.putBoolean("EdicaoBloqueada", PedidoEmEdicao.getInstance().isEdicaoBloqueada());
		outState.putBoolean("ImpedidoExibicaoTiposDePedido", PedidoEmEdicao.getInstance().isImpedidoExibicaoTiposDePedido());
		outState.putBoolean("TipoFreteVisivel", PedidoEmEdicao.getInstance().isTipoFreteVisivel());
		outState.putBoolean("TipoDescontoVisivel", PedidoEmEdicao.getInstance().isTipoDescontoVisivel());
		outState.putBoolean("ClienteComRestricao", PedidoEmEdicao.getInstance().isClienteComRestricao());
		outState.putSerializable("posicaoGeografica", PedidoEmEdicao.getInstance().getPosicaoGeografica());
		outState.putSerializable("tipoPedido", PedidoEmEdicao.getInstance().getConfigTipoPedido());
	}
	
	/**
	 * Does nothing without a bundle, leaving the singleton as it is. Otherwise it overwrites every
	 * field it restores, so it must not run over an order that is being edited and is newer than
	 * the bundle.
	 */
	public void obterPedido() { 
		if(outState == null)
			return ; 
		
		// The order saved under "Pedido" (the one given to setPedido) becomes the singleton's
		// original order.
		Pedido pedido = (Pedido) outState.getSerializable("Pedido");
		PedidoEmEdicao.getInstance().setPedidoOriginal(pedido);
		
		PedidoEmEdicao.getInstance().setCodListaPreco(outState.getString("codListaPreco"));
		
		PedidoEmEdicao.getInstance().setNumPedidoOrigem(outState.getString("numPedidoOrigem"));
		
		PedidoEmEdicao.getInstance().setPercDescontoCondicaoPagamento(outState.getDouble("jurosDaCondicaoPagamento"));
		
		PedidoEmEdicao.getInstance().setPercDescontoFormaPagamento(outState.getDouble("jurosDaFormaPagamento"));
		
		PedidoEmEdicao.getInstance().setUniqueIdPedido(outState.getString("uniqueID"));
		
		PedidoEmEdicao.getInstance().setSalvouContagemEstoquePeloPedido(outState.getBoolean("salvouContagemEstoquePeloPedido"));
		
		PedidoEmEdicao.getInstance().setAdicionarProdutosNaoEsquecer(outState.getBoolean("AdicionarProdutosNaoEsquecer"));
		
		// Cast back to the type it was saved as. A wrong type under this key would throw
		// ClassCastException here.
		Cliente cliente = (Cliente) outState.getSerializable("ClienteDoPedido");		
		PedidoEmEdicao.getInstance().setClienteDoPedido(cliente);

		PedidoEmEdicao.getInstance().setValorFrete(outState.getDouble("ValorFrete"));
		
		PedidoEmEdicao.getInstance().setValorDescontoPedido(outState.getDouble("ValorDescontoPedido"));

		PedidoEmEdicao.getInstance().setPercentualDescontoPedido(outState.getDouble("PercentualDescontoPedido")); 

		PedidoEmEdicao.getInstance().setTipodescontoPedido(outState.getString("TipoDescontoPedido"));
		
		PedidoEmEdicao.getInstance().setEdicaoBloqueada(outState.getBoolean("EdicaoBloqueada"));
		
		PedidoEmEdicao.getInstance().setImpedidoExibicaoTiposDePedido(outState.getBoolean("ImpedidoExibicaoTiposDePedido"));
		
		PedidoEmEdicao.getInstance().setTipoFreteVisivel(outState.getBoolean("TipoFreteVisivel"));
		
		PedidoEmEdicao.getInstance().setTipoDescontoVisivel(outState.getBoolean("TipoDescontoVisivel")); 
		
		PedidoEmEdicao.getInstance().setClienteComRestricao(outState.getBoolean("ClienteComRestricao"));

		// Geographic position and order-type config come last. They may be null if they were null
		// when saved.
		PedidoEmEdicao.getInstance().setPosicaoGeografica((PosicaoGeografica) outState.getSerializable("posicaoGeografica"));
		
		PedidoEmEdicao.getInstance().setConfigTipoPedido(((ConfigTipoPedido) outState.getSerializable("tipoPedido")));
	}

}
