/*
 * Lets the user pick a state from a SQLite-backed list filtered by the search text, and returns
 * its code and description to the calling activity. onCreate maps the fields, hides the new-record
 * button and starts PesquisaTask. The task reads the filter on the UI thread, loads lista in the
 * background through EstadoDAO and binds EstadoAdapter when it finishes.
 */
package br.com.fennofen.demander.aplicacao.activities;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MyBaseAdapter;
import br.com.fennofen.demander.aplicacao.base.actPesquisaPadrao;
import br.com.fennofen.demander.dominio.sqlite.DAO.EstadoDAO;
import br.com.fennofen.demander.dominio.sqlite.model.Estado;
import br.com.fennofen.demander.infraestrutura.actions_menu.ItemActionMenu;
import br.com.fennofen.demander.infraestrutura.util.ValidadorDeCampoPesquisa;

import java.util.List;

public class actEstadoPes extends actPesquisaPadrao<Estado> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            setContentView(R.layout.pesquisa);
            inflarCabecalho();
            MapearCampos();
            // This screen only selects states, so the create option is hidden.
            btnNovo.setVisibility(View.GONE);
            Pesquisar();
            VinculaClickListener();

        } catch (Exception e) {
            ExibeExceptionAlert(e);
        }
    }

    private void VinculaClickListener() {
        ListView list = getListView();
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (position >= 0) {

                try {

                    Estado item = (Estado) parent.getItemAtPosition(position);

                    // The launching intent is reused as the result, so its extras return together
                    // with "codigo" and "descricao".
                    Intent data = getIntent();
                    data.putExtra("codigo", item.getCodigo());
                    data.putExtra("descricao", item.getDescricao());

                    setResult(RESULT_OK, data);
                    finish();

                } catch (Exception e) {
                    ExibeExceptionAlert(e);
                }
            }
        });
    }

    @Override
    protected void Pesquisar() {
        try {
            // The "" argument is not read; the filter is taken from edtDescricao in onPreExecute.
            new PesquisaTask().execute("");
        } catch (Exception e) {
            ExibeExceptionAlert(e);
        }
    }

    @Override
    protected String getTituloTela() {
        return getString(R.string.EstadoPesquisa);
    }

    @Override
    protected int GetResArrayTipoListagem() {
        return 0;
    }

    @Override
    protected List<ItemActionMenu> MontarItensActionMenu() {
        return null;
    }

    @Override
    protected int GetIDConfigTipoLista() {
        return 0;
    }

    @Override
    protected int GetResIdArrayTipoListagem() {
        return 0;
    }

    class PesquisaTask extends AsyncTask<String, Void, List<Estado>> {
        private String conteudo;

        @Override
        protected void onPreExecute() {
            OnPesquisaPreExecute();
            // Read here on the UI thread, before the background work starts.
            conteudo = ValidadorDeCampoPesquisa.validarConteudo(edtDescricao);
        }

        @Override
        protected List<Estado> doInBackground(String... strings) {

            try {
                // Writes the activity's shared lista field from the background thread. If the DAO
                // call fails, lista keeps its previous value, and that value is what gets
                // returned.
                lista = EstadoDAO.getInstance().ListarTodos(conteudo);
            } catch (Exception e) {
                ExibirRunableException(e);
            }
            return lista;
        }

        @Override
        protected void onPostExecute(List<Estado> result) {
            OnPesquisaPostExecute();
            // Uses the lista field rather than result; when it is null no adapter is set and the
            // previous list stays on screen.
            if (lista != null) {
                setListAdapter(new EstadoAdapter(actEstadoPes.this, lista));
            }
        }
    }

    class EstadoAdapter extends MyBaseAdapter<Estado> {

        public EstadoAdapter(Context context, List<Estado> Estados) {
            super(context, handler, Estados);
        }

        @Override
        protected int setViewResource() {
            return R.layout.row_padrao;
        }

        @Override
        protected void montarViewRegistro() {
            try {
                TextView textView;

                textView = (TextView) view.findViewById(R.id.tvCodigo);
                // Null checks leave a row's text untouched when the view or the value is missing.
                if (textView != null) {
                    if (obj.getCodigo() != null) {
                        textView.setText(obj.getCodigo());
                    }
                }

                textView = (TextView) view.findViewById(R.id.tvDescricao);
                if (textView != null) {
                    if (obj.getDescricao() != null) {
                        textView.setText(obj.getDescricao());
                    }
                }
            } catch (Exception e) {
                actEstadoPes.this.ExibeExceptionAlert(e);
            }
        }
    }
}
