/*
 * Shows a product's observation in a dialog. HTML text opens in a web view dialog and anything
 * else in a plain alert titled with the product description. Set the context and product through
 * the chained setters before calling executar.
 */
package br.com.fennofen.demander.negocio.produto;

import android.content.Context;

import br.com.fennofen.demander.aplicacao.base.MetodosBaseActivity;
import br.com.fennofen.demander.dominio.sqlite.model.Produto;
import br.com.fennofen.demander.infraestrutura.util.HtmlHelper;
import br.com.fennofen.demander.negocio.ui.WebViewDialog;
import br.com.fennofen.framework.ui.Messages;

public class VisualizacaoObservacaoProduto {
	
	private Context context;
	private Produto produto;

	public VisualizacaoObservacaoProduto setContext(Context context) {
		this.context = context;
		return this;
	}
	
	public VisualizacaoObservacaoProduto setProduto(Produto produto) {
		this.produto = produto;
		return this;
	}

	/**
	 * Any exception, including one from a missing product, is caught and shown as an alert on the
	 * same context instead of propagating.
	 */
	public void executar() {
		try {
			if(HtmlHelper.isHtml(produto.getObservacaoParaExibicao())) {
				exibirEmHtml();
			} else {
				exibirEmTexto();
			}
		} catch (Exception e) {
			MetodosBaseActivity.ExibeExceptionAlert(context, e);
		}
	}

	private void exibirEmTexto() {
		Messages.ExibeAlertDialog(context, produto.getDescricao(), produto.getObservacaoParaExibicao());
	}

	private void exibirEmHtml() {
		new WebViewDialog(context)
			.abrirHtml(produto.getObservacaoParaExibicao());
	}
}
