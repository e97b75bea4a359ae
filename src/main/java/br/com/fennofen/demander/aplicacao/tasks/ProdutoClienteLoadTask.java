/*
 * Picks a status icon for one product and shows it on an ImageView without blocking the UI thread.
 * doInBackground checks two temporary tables: whether the client of the order being edited already
 * bought the product, and whether the product is already in that order. onPostExecute then applies
 * the chosen drawable. A failure is reported through handler and yields null, which clears the
 * image instead.
 */
package br.com.fennofen.demander.aplicacao.tasks;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MetodosBaseActivity;
import br.com.fennofen.demander.dominio.sqlite.DAO.ItemPedidoTempDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.UltimosValoresVendaTempDAO;
import br.com.fennofen.demander.dominio.sqlite.model.Produto;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;

public class ProdutoClienteLoadTask extends AsyncTask<Void, Void, Integer> {

	private Produto produto;
	private ImageView img;
	private Context ctx;
	private Handler handler;

	public ProdutoClienteLoadTask(Produto produto, ImageView img, Context ctx, Handler handler) {

		this.produto = produto;
		this.img = img;
		this.ctx = ctx;
		this.handler = handler;

	}

	@Override
	protected void onPreExecute() {

		super.onPreExecute();

	}

	@Override
	protected Integer doInBackground(Void... params) {
		try {

			boolean jaComprou = UltimosValoresVendaTempDAO.getInstance().jaComprou(
					PedidoEmEdicao.getInstance().getCliente(),
					produto.getCodigo());

			boolean temNoPedido = ItemPedidoTempDAO.getInstance().ExistOneByCodProduto(produto.getCodigo());

			// Both facts give ja_comprado, only in the order gives certo_verde, only bought before
			// gives nao_comprado, and neither gives 0.
			if (temNoPedido && jaComprou) {

				return R.drawable.ja_comprado;

			} else if (temNoPedido) {

				return R.drawable.certo_verde;

			} else if (jaComprou) {

				return R.drawable.nao_comprado;

			}
			return 0;
		} catch (Exception erro) {

			// After reporting, control falls to return null, so onPostExecute takes the branch
			// that clears the bitmap.
			MetodosBaseActivity.ExibirRunableException(ctx, erro, handler);

		}
		return null;
	}

	@Override
	protected void onPostExecute(Integer result) {

		try {

			synchronized (img) {

				if (result != null) {

					if (img != null) {
						img.setVisibility(View.VISIBLE);
						img.setImageResource(result);
					}

				} else {

					img.setImageBitmap(null);
				}
			}

		} catch (Exception erro) {
			MetodosBaseActivity.ExibeExceptionAlert(ctx, erro);
		}
	}

}
