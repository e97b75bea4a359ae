/*
 * Fetches a product's available stock off the UI thread and writes a stock label into a TextView.
 * The constructor tags the product with the branch code of the order being edited before the
 * background query. The static helpers format the label and can also be called directly: one with
 * a balance the caller already has, one for a given branch. A positive balance gives black stock
 * text and anything else gives red no-stock text.
 */
package br.com.fennofen.demander.aplicacao.tasks;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MyApplication;
import br.com.fennofen.demander.dominio.realm.model.EstoqueFilial;
import br.com.fennofen.demander.dominio.sqlite.model.Produto;
import br.com.fennofen.demander.infraestrutura.util.Formatacao;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;

public class SaldoEmEstoqueTask extends AsyncTask<Void, Bitmap, Double> {

	private Produto produto;
	private TextView tvEstoque;

	public SaldoEmEstoqueTask(Produto produto, TextView tvEstoque) {

		this.produto = produto;
		this.tvEstoque = tvEstoque;
		// Set in the constructor, so it is in place before getSaldoDisponivel runs in the
		// background.
		String codigoFilial = PedidoEmEdicao.getInstance().getCodFilialUnidade();
		produto.setCodigoFilialParaEstoque(codigoFilial);
	}

	@Override
	protected void onPreExecute() {

		super.onPreExecute();

	}

	@Override
	protected Double doInBackground(Void... params) {
		try {
			return produto.getSaldoDisponivel();
		} catch (Exception e) {
			// Any failure becomes null, which onPostExecute treats as nothing to show, leaving the
			// label unchanged.
			return null;
		}
	}

	@Override
	protected void onPostExecute(Double result) {

		try {
			if (tvEstoque == null || result == null) {
				return;
			}
			AtualizarLabelSaldoEmEstoque(tvEstoque, produto, result);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public static void AtualizarLabelSaldoEmEstoque(TextView tvEstoque,
	                                                Produto produto,
	                                                Double saldoEmEstoque) {

		tvEstoque.setVisibility(View.VISIBLE);
		// Only a strictly positive balance counts: 0.0 or a negative value shows the red no-stock
		// text.
		if (saldoEmEstoque > 0) {

			produto.precisaPesquisarEstoque();

			// The sign test uses saldoEmEstoque, but the quantity shown comes from
			// produto.getSaldoEstoque(), followed by the unit of sale.
			String stEstoque = String.format(
			  MyApplication.getContext().getString(R.string.estoque_x_x),
			  Formatacao.formatarQuantidadeParaEstoque(produto.getSaldoEstoque()),
			  produto.getUnidadeVenda()
			);
			tvEstoque.setText(stEstoque);

			// Faz o texto ficar preto
			tvEstoque.setTextColor(Color.parseColor("#000000"));
		} else {
			tvEstoque.setText(R.string.sem_estoque_disponivel);
			// Faz o texto ficar vermelho
			tvEstoque.setTextColor(Color.parseColor("#FF0000"));
		}
	}

	/**
	 * Shows the stock of one branch, read from EstoqueFilial by branch and product code. It always
	 * uses black text, with no check on the sign.
	 */
	public static void AtualizarLabelSaldoEstoquePorFilial(TextView tvEstoque, Produto produto, String codigoFilial) {

		tvEstoque.setVisibility(View.VISIBLE);
		String stFilial = Formatacao.formatarQuantidadeParaEstoque(
		  EstoqueFilial.obterEstoqueDaFilial(codigoFilial, produto.getCodigo()));
		String stEstoque = obterTextoSaldoEstoque(stFilial, produto);
		tvEstoque.setText(stEstoque);

		// Faz o texto ficar preto
		tvEstoque.setTextColor(Color.parseColor("#000000"));
	}

	/**
	 * Shared by the branch label. It fills the same two-placeholder resource with a quantity
	 * string that is already formatted and the unit of sale.
	 */
	private static String obterTextoSaldoEstoque(String qtdSaldoEstoque, Produto produto) {
		return String.format(
		  MyApplication.getContext().getString(R.string.estoque_x_x),
		  qtdSaldoEstoque,
		  produto.getUnidadeVenda());
	}
}
