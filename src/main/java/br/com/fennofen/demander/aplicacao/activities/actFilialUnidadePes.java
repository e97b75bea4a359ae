/*
 * Runs a search screen over FilialUnidade records and hands the chosen record back to whoever
 * started it. onCreate sets the layout and header, maps the fields and starts the first search
 * before binding the row-click listener. PesquisaTask reads the search text on the UI thread and
 * queries FilialUnidadeDAO in the background. It passes the result to the base class through
 * preencherRetornoSql, then builds a FilialUnidadeAdapter over the inherited lista field. Tapping
 * a row puts its codigo and descricao into the launching intent, sets RESULT_OK and closes the
 * screen.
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
import br.com.fennofen.demander.aplicacao.base.RetornoListagem;
import br.com.fennofen.demander.aplicacao.base.actPesquisaPadrao;
import br.com.fennofen.demander.dominio.sqlite.DAO.FilialUnidadeDAO;
import br.com.fennofen.demander.dominio.sqlite.model.FilialUnidade;
import br.com.fennofen.demander.infraestrutura.actions_menu.ItemActionMenu;
import br.com.fennofen.demander.infraestrutura.util.ValidadorDeCampoPesquisa;

import java.util.List;

public class actFilialUnidadePes extends actPesquisaPadrao<FilialUnidade> {

    @Override
    protected int GetResArrayTipoListagem() {
        return 0;
    }

    @Override
    protected int GetIDConfigTipoLista() {
        return 0;
    }

    @Override
    protected int GetResIdArrayTipoListagem() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception during setup, including starting the first search, is shown in an alert so
        // onCreate still completes.
        try {
            setContentView(R.layout.pesquisa);
            inflarCabecalho();
            MapearCampos();
            // The search starts before the click listener is bound, but the adapter is only set in
            // onPostExecute, which runs on the main thread after onCreate returns, so the listener
            // is always in place by then.
            Pesquisar();
            VinculaClickListener();
        } catch (Exception e) {
            ExibeExceptionAlert(e);
        }
    }

    @Override
    protected void MapearCampos() {
        super.MapearCampos();
    }

    private void VinculaClickListener() {
        getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    if (position >= 0) {
                        FilialUnidade item = (FilialUnidade) parent.getItemAtPosition(position);
                        // Reuses the intent that started this activity as the result, so every
                        // extra the caller sent comes back alongside codigo and descricao.
                        Intent intent = getIntent();
                        intent.putExtra("codigo", item.getCodigo());
                        intent.putExtra("descricao", item.getDescricao());
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                } catch (Exception e) {
                    ExibeExceptionAlert(e);
                }
            }
        });
    }

    /**
     * The search text is stored in a field because it must be read from the view in onPreExecute,
     * on the UI thread, and then used in doInBackground.
     */
    class PesquisaTask extends AsyncTask<String, Void, List<FilialUnidade>> {
        private String textoPesquisa;

        @Override
        protected void onPreExecute() {
            OnPesquisaPreExecute();
            textoPesquisa = ValidadorDeCampoPesquisa.validarConteudo(edtDescricao);
        }

        @Override
        protected void onPostExecute(List<FilialUnidade> result) {
            OnPesquisaPostExecute();
            // Builds the adapter from the shared lista field rather than the result parameter;
            // doInBackground returns that same lista, so both refer to the same list.
            setListAdapter(new FilialUnidadeAdapter(actFilialUnidadePes.this, lista));
        }

        @Override
        protected List<FilialUnidade> doInBackground(String... params) {
            try {
                RetornoListagem<FilialUnidade> retornoSql = FilialUnidadeDAO.getInstance().listar(textoPesquisa);
                preencherRetornoSql(retornoSql);
            } catch (Exception e) {
                // On failure the task still returns lista, so onPostExecute runs and rebinds
                // whatever lista currently holds.
                ExibirRunableException(e);
            }
            return lista;
        }
    }

    @Override
    protected void Pesquisar() {
        try {
            // The empty-string argument is never read; the search text comes from onPreExecute.
            new PesquisaTask().execute("");
        } catch (Exception e) {
            ExibeExceptionAlert(e);
        }
    }

    class FilialUnidadeAdapter extends MyBaseAdapter<FilialUnidade> {

        public FilialUnidadeAdapter(Context context, List<FilialUnidade> listaFilialUnidade) {
            super(context, handler, listaFilialUnidade);
        }

        @Override
        protected void montarViewRegistro() {
            // Each TextView is null-checked, so a row layout without tvCodigo or tvDescricao
            // simply skips that field.
            try {
                TextView tvCodigo = (TextView) view.findViewById(R.id.tvCodigo);
                if (tvCodigo != null)
                    tvCodigo.setText(obj.getCodigo());

                TextView tvDescricao = (TextView) view.findViewById(R.id.tvDescricao);
                if (tvDescricao != null)
                    tvDescricao.setText(obj.getDescricao());

            } catch (Exception e) {
                ExibeExceptionAlert(e);
            }
        }

        @Override
        protected int setViewResource() {
            return R.layout.row_padrao;
        }

        ;
    }

    @Override
    protected String getTituloTela() {
        return getString(R.string.FilialUnidadePesquisa);
    }

    @Override
    protected List<ItemActionMenu> MontarItensActionMenu() {
        // Returns null, so this screen supplies no action-menu items.
        return null;
    }

}
