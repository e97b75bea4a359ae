/*
 * Shows a searchable list of active event types and returns the tapped one to the calling screen
 * as an "id" result extra. onCreate sets up the search screen, hides the new and context-menu
 * buttons, starts the first search and wires item clicks and scrolling. Each search runs on a
 * PesquisaTask. It captures the filter from edtDescricao on the UI thread, queries in the
 * background, stores the result in the inherited lista field and shows it through a new
 * TipoEventoAdapter. A tap reads its record back from the list's adapter.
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
import br.com.fennofen.demander.dominio.realm.model.TipoEvento;
import br.com.fennofen.demander.infraestrutura.actions_menu.ItemActionMenu;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.ValidadorDeCampoPesquisa;

import java.util.List;

public class actTipoEventoLista extends actPesquisaPadrao<TipoEvento> implements View.OnClickListener{

    private AsyncTask<String, Void, List<TipoEvento>> taskPesquisa;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is set first and mapearCampos runs before Pesquisar, because the task's
        // onPreExecute reads edtDescricao synchronously inside execute.
        setContentView(R.layout.pesquisa);
        inflarCabecalho();
        mapearCampos();
        ocultarBotaoNovo();
        Pesquisar();
        vinculaClickListener();
        vincularEventoRolagem();
    }

    /**
     * This is a separate lower-case helper, not an override of MapearCampos. It calls the base
     * version first so the inherited views exist before they are hidden or given a hint.
     */
    protected void mapearCampos(){
        super.MapearCampos();
        btnMenuContexto.setVisibility(View.GONE);
        edtDescricao.setHint(RString.obter(R.string.Descricao));
        edtDescricao.VinculaAcaoSelecionarTudo(true);
    }

    private void ocultarBotaoNovo() {
        btnNovo.setVisibility(View.GONE);
    }

    @Override
    protected void Pesquisar() {
        try {
            // An earlier search still in flight is cancelled so its results can't overwrite newer
            // ones. A cancelled AsyncTask gets onCancelled instead of onPostExecute.
            if (taskPesquisa != null && !taskPesquisa.isCancelled()) {
                taskPesquisa.cancel(true);
                taskPesquisa = null;
            }
            // The "" argument is ignored. onPreExecute reads the filter text straight from
            // edtDescricao.
            taskPesquisa = new PesquisaTask().execute("");
        }
        catch (Exception e) {
            ExibeExceptionAlert(e);
        }
    }

    private void vinculaClickListener() {
        getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                retornaRegistro(position);
            }
        });
    }

    /**
     * Reuses the Intent that started this screen as the result, so the caller's own extras come
     * back alongside "id". A null item leaves the screen open. Any exception is shown as an alert
     * instead of closing.
     */
    private void retornaRegistro(int position) {
        try {
            TipoEvento item = (TipoEvento) getListView().getAdapter().getItem(position);
            if (item != null) {
                Intent startaIntent = getIntent();
                startaIntent.putExtra("id", item.getIdTipoEvento());
                setResult(RESULT_OK, startaIntent);
                finish();
            }
        }
        catch (Exception e) {
            ExibeExceptionAlert(e);
        }
    }

    @Override
    protected String getTituloTela() {
        return RString.obter(R.string.listagem_tipos_evento);
    }

    @Override
    protected int GetIDConfigTipoLista() {
        return 7;
    }

    @Override
    protected int GetResArrayTipoListagem() {
        return R.array.tipo_lista_endereco_entrega;
    }

    @Override
    protected int GetResIdArrayTipoListagem() {
        return R.array.tipo_lista_endereco_entrega;
    }

    @Override
    protected List<ItemActionMenu> MontarItensActionMenu() {
        return null;
    }

    /**
     * Runs one search in three steps. onPreExecute runs on the UI thread, doInBackground on a
     * worker thread and onPostExecute back on the UI thread. As an inner class it reaches
     * edtDescricao, lista and the alert helpers of the activity.
     */
    class PesquisaTask extends AsyncTask<String, Void, List<TipoEvento>> {
        private String conteudoPesquisa;
        
        @Override
        protected void onPreExecute() {
            OnPesquisaPreExecute();
            // The filter is read here rather than in doInBackground so the EditText is touched
            // only on the UI thread. Edits typed after this point don't affect this run.
            conteudoPesquisa = ValidadorDeCampoPesquisa.validarConteudo(edtDescricao);
        }

        @Override
        protected List<TipoEvento> doInBackground(String... conteudo) {
            List<TipoEvento> resultado = null;
            try {
                // If the query throws, the error is reported, null is returned and the shared
                // lista field keeps whatever it held before.
                resultado = TipoEvento.listarAtivos(conteudoPesquisa);
            }
            catch (Exception e) {
                ExibirRunableException(e);
            }
            return resultado;
        }

        @Override
        protected void onPostExecute(List<TipoEvento> result) {
            // A successful result replaces the shared lista field here on the UI thread. The adapter
            // is replaced only when lista is non-null. A failed first search therefore leaves the
            // list without an adapter.
            if (result != null) {
                lista = result;
            }
            OnPesquisaPostExecute();
            if (lista != null) {
                // A new adapter is built for every search rather than updating the old one.
                setListAdapter(new TipoEventoAdapter(actTipoEventoLista.this, lista));
            }
        }
    }

    /**
     * Fills a row_padrao row from the inherited obj field into the inherited view field. The null
     * checks let montarViewRegistro work with a row layout that lacks either TextView.
     */
    class TipoEventoAdapter extends MyBaseAdapter<TipoEvento> {

        TipoEventoAdapter(Context context, List<TipoEvento> lista) {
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
            }
            catch (Exception e) {
                // Errors while filling a row are reported and the row keeps whatever text it
                // already had.
                exibirRunableException(e);
            }
        }
        
        @Override
        protected int setViewResource() {
            return R.layout.row_padrao;
        }
    }
}
