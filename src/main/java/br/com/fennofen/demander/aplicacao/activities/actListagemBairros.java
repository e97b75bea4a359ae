/*
 * Shows a searchable list of neighborhoods and hands the tapped one's description back to the
 * screen that opened it. onCreate sets the layout, maps the fields, hides the new-record button,
 * starts the search and then attaches the row click handler. PesquisaTask reads the search text on
 * the UI thread and queries BairroDAO in the background. The query uses the city code and
 * route-filter flag from the launching Intent and the selected seller. The result goes into the
 * shared lista field, which onPostExecute wraps in a DcObjectAdapter.
 */
package br.com.fennofen.demander.aplicacao.activities;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MyBaseAdapter;
import br.com.fennofen.demander.aplicacao.base.actPesquisaPadrao;
import br.com.fennofen.demander.dominio.sqlite.DAO.BairroDAO;
import br.com.fennofen.demander.dominio.sqlite.model.DcObject;
import br.com.fennofen.demander.infraestrutura.actions_menu.ItemActionMenu;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.infraestrutura.util.ValidadorDeCampoPesquisa;

import java.util.List;

public class actListagemBairros extends actPesquisaPadrao<DcObject> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The order matters: the layout must exist before the fields are mapped and btnNovo is
        // hidden. Pesquisar only starts the asynchronous task, so the listener is attached while
        // the query may still be running.
        try {
            setContentView(R.layout.pesquisa);
            inflarCabecalho();
            MapearCampos();
            btnNovo.setVisibility(View.GONE);
            Pesquisar();
            VinculaClickListener();
        } catch (Exception ex) {
            ExibeExceptionAlert(ex);
        }

    }

    @Override
    protected void MapearCampos() {
        super.MapearCampos();
        btnMenuContexto.setVisibility(View.GONE);
    }

    private void VinculaClickListener() {

        getListView().setOnItemClickListener((parent, v, position, id) -> {
            // This guard skips negative positions before any cast or result is built.
            if (position >= 0) {
                try {

                    DcObject lc = (DcObject) parent.getItemAtPosition(position);
                    // The launching Intent is reused as the result, so the caller gets back its
                    // own extras (such as CIDADE) plus descricao.
                    Intent it = getIntent();
                    it.putExtra("descricao", lc.getDescricao());
                    setResult(RESULT_OK, it);
                    finish();
                } catch (Exception ex) {
                    ExibeExceptionAlert(ex);
                }
            }
        });
    }

    @Override
    protected void Pesquisar() {
        try {
            // doInBackground ignores the empty argument; the search text is captured in
            // onPreExecute instead.
            new PesquisaTask().execute("");
        } catch (Exception ex) {
            ExibeExceptionAlert(ex);
        }
    }

    @Override
    protected String getTituloTela() {
        return getString(R.string.BairroPesquisa);
    }

    /**
     * This screen configures no list types, so this method and the next two return 0 and no
     * action-menu items are supplied.
     */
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

    class PesquisaTask extends AsyncTask<String, Void, List<DcObject>> {
        private String descricao;

        @Override
        protected void onPreExecute() {
            OnPesquisaPreExecute();
            // The EditText is read here on the UI thread, and doInBackground later uses this field
            // from the worker thread.
            descricao = ValidadorDeCampoPesquisa.validarConteudo(edtDescricao);
        }

        @Override
        protected void onPostExecute(List<DcObject> param) {
            OnPesquisaPostExecute();

            // If the query threw, lista keeps whatever it held before; when that is null the
            // current adapter is left in place.
            if (lista != null) {
                setListAdapter(new DcObjectAdapter(actListagemBairros.this, lista));
            }
        }

        @Override
        protected List<DcObject> doInBackground(String... prm) {
            try {
                // Both extras are optional: the flag defaults to false, and a missing CIDADE
                // reaches the DAO as null.
                boolean isFiltrarBairrosDeCidadesNaRota = getIntent().getBooleanExtra("isFiltrarBairrosDeCidadesNaRota", false);
                String codCidade = getIntent().getStringExtra("CIDADE");
                lista = BairroDAO.getInstance().ListarBairrosDaCidade(codCidade, Util.getVendedorSelecionado(), descricao, isFiltrarBairrosDeCidadesNaRota);

            } catch (Exception ex) {
                // This runs off the UI thread. A failure is passed to ExibirRunableException, and
                // the method still returns lista.
                ExibirRunableException(ex);
            }

            return lista;
        }
    }

    class DcObjectAdapter extends MyBaseAdapter<DcObject> {

        public DcObjectAdapter(Context context, List<DcObject> objects) {
            // handler belongs to the enclosing activity, so the adapter must be created through an
            // activity instance.
            super(context, handler, objects);
        }

        @Override
        protected int setViewResource() {
            return R.layout.row_descricao;
        }

        @Override
        protected void montarViewRegistro() {
            try {
                TextView tvCodigo = (TextView) view.findViewById(R.id.tvCodigo);
                if (tvCodigo != null) {
                    // Neighborhood rows show only the description, so the code column is hidden.
                    tvCodigo.setVisibility(View.GONE);
                }

                TextView tvDescricao = (TextView) view.findViewById(R.id.tvDescricao);
                // With a null description the TextView is left untouched rather than set to null.
                if (tvDescricao != null && obj.getDescricao() != null) {
                    tvDescricao.setText(obj.getDescricao());
                }
            } catch (Exception ex) {
                ExibeExceptionAlert(ex);
            }
        }
    }

}
