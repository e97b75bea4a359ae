/*
 * Searches carriers by description and returns the tapped carrier's code and description as result
 * extras. The caller can restrict the search to carrier type codes. Pesquisar starts a new
 * PesquisaTask on each call. The task captures the filter on the UI thread and queries
 * TransportadoraDAO in the background. It writes the result straight into the inherited lista
 * field, which onPostExecute binds to a new TransportadoraAdapter. In each row, CNPJ, address and
 * phone are filled and made visible only when they are non-empty.
 */
package br.com.fennofen.demander.aplicacao.activities;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MyBaseAdapter;
import br.com.fennofen.demander.aplicacao.base.actPesquisaPadrao;
import br.com.fennofen.demander.dominio.sqlite.DAO.TransportadoraDAO;
import br.com.fennofen.demander.dominio.sqlite.model.Transportadora;
import br.com.fennofen.demander.infraestrutura.actions_menu.ItemActionMenu;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.infraestrutura.util.ValidadorDeCampoPesquisa;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class actTransportadoraPes extends actPesquisaPadrao<Transportadora> {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        try {
			// The layout is set before MapearCampos and Pesquisar, since the search task reads
			// edtDescricao from it as soon as it is executed.
			setContentView(R.layout.pesquisa);
			inflarCabecalho();
			MapearCampos();
			Pesquisar();
			VinculaClickListener();
		} catch (Exception e) {
			ExibeExceptionAlert(e);
		}
	}

	@Override
	protected void MapearCampos() {
		super.MapearCampos();
		btnMenuContexto.setVisibility(View.GONE);
	}

	private void VinculaClickListener() {
        getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
                if (position >= 0) {
                    try {
                        Transportadora transportadora = (Transportadora) parent.getItemAtPosition(position);
                        // Reusing the launching Intent means extras the caller sent, such as
                        // codigosTiposTransportadoras, are returned with the result.
                        Intent startaIntent = getIntent();
                        startaIntent.putExtra("codigo", transportadora.getCodigo());
                        startaIntent.putExtra("descricao", transportadora.getDescricao());
                        setResult(RESULT_OK, startaIntent);
                        finish();
                    } catch (Exception e) {
                        ExibeExceptionAlert(e);
                    }
                }
            }
        });
	}

	@Override
	protected void Pesquisar() {
		try {
			PesquisaTask pesquisatask = new PesquisaTask();
			// The "" argument is never read by doInBackground; the filter comes from onPreExecute.
			pesquisatask.execute("");
		} catch (Exception e) {
			ExibeExceptionAlert(e);
		}
	}

    /** Obtém os códigos dos tipos de transportadoras.
     * @return lista de códigos tipo de {@link Integer} */
    List<Integer> listaCodTipoTransportadora() {
        // Without the extra an empty list is passed to the DAO. With it, the Serializable is cast
        // unchecked to List<Integer>. A non-List value throws here, while wrong element types
        // surface only where the elements are read.
        List<Integer> listaCodTipoTransp = new ArrayList<Integer>();
        if (getIntent().hasExtra("codigosTiposTransportadoras")) {
            Serializable codigosTiposTransportadoras = getIntent().getSerializableExtra("codigosTiposTransportadoras");
            listaCodTipoTransp = (List<Integer>) codigosTiposTransportadoras;
        }
        return listaCodTipoTransp;
    }


    class PesquisaTask extends AsyncTask<String, Void, List<Transportadora>> {
		private String conteudoPesquisa;

		@Override
		protected void onPreExecute() {
			OnPesquisaPreExecute();
			// Captured on the UI thread before the background query starts, so later typing
			// doesn't change this run.
			conteudoPesquisa = ValidadorDeCampoPesquisa.validarConteudo(edtDescricao);
		}

		@Override
		protected List<Transportadora> doInBackground(String... params) {

			try {
                // Called from the worker thread, so the activity's Intent is read off the UI
                // thread here.
                List<Integer> listaCodTipoTransportadora = listaCodTipoTransportadora();
                // The DAO result goes straight into lista on the worker thread. If the call
                // throws, lista keeps its previous contents and that list is returned.
                lista = TransportadoraDAO.getInstance().ListarTransportadoras(conteudoPesquisa, listaCodTipoTransportadora);
            } catch (Exception e) {
                ExibirRunableException(e);
            }
			return lista;
		}

		@Override
		protected void onPostExecute(List<Transportadora> result) {
			OnPesquisaPostExecute();
			// Binds lista rather than result; after a successful query both refer to the same
			// list.
			setListAdapter(new TransportadoraAdapter(actTransportadoraPes.this, lista));
		}

	}

	/**
	 * Fills a row_transportadora row. Code and description are always set, the optional fields
	 * only when present.
	 */
	class TransportadoraAdapter extends MyBaseAdapter<Transportadora> {

		public TransportadoraAdapter(Context context, List<Transportadora> lista) {
			super(context, handler, lista);
		}

		@Override
		protected void montarViewRegistro() {
			try {
				final TextView tvCodigo = (TextView) view.findViewById(R.id.tvCodigo);
				if (tvCodigo != null) {
					tvCodigo.setText(obj.getCodigo());
				}
				final TextView tvDescricao = (TextView) view.findViewById(R.id.tvDescricao);
				if (tvDescricao != null) {
					tvDescricao.setText(obj.getDescricao());
				}
                final TextView tvCnpj = (TextView) view.findViewById(R.id.tvCnpj);
                // A blank CNPJ leaves tvCnpj untouched, so it keeps whatever text and visibility
                // it already had. The address and phone checks below follow the same rule.
                if(Util.isNotEmpty(obj.getCnpj())) {
                    if (tvCnpj != null) {
                        tvCnpj.setText(obj.getCnpj());
                        tvCnpj.setVisibility(View.VISIBLE);
                    }
                }


                final TextView tvEndereco = (TextView) view.findViewById(R.id.tvEndereco);
                if(Util.isNotEmpty(obj.obterEnderecoCompleto())) {
                    if (tvEndereco != null) {
                        tvEndereco.setText(obj.obterEnderecoCompleto());
                        tvEndereco.setVisibility(View.VISIBLE);
                    }
                }

                final TextView tvTelefone = (TextView) view.findViewById(R.id.tvTelefone);
                if (Util.isNotEmpty(obj.getTelefone())) {
                    if (tvTelefone != null) {
                        tvTelefone.setText(obj.getTelefone());
                        tvTelefone.setVisibility(View.VISIBLE);
                    }
                }
            } catch (Exception e) {
				ExibeExceptionAlert(e);
			}
		}

		@Override
		protected int setViewResource() {
			return R.layout.row_transportadora;
		}

	}

	@Override
	protected String getTituloTela() {
		return getString(R.string.TransportadoraPesquisa);
	}

	@Override
	protected int GetIDConfigTipoLista() {
		return 0;
	}

	@Override
	protected int GetResArrayTipoListagem() {
		return 0;
	}

	@Override
	protected int GetResIdArrayTipoListagem() {
		return 0;
	}

	@Override
	protected List<ItemActionMenu> MontarItensActionMenu() {
		return null;
	}

}
