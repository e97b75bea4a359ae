/*
 * Lists active event statuses with a text search and returns the picked status's id to the caller.
 * Each Pesquisar call cancels any running PesquisaTask and starts a new one, which reads the
 * search field on the UI thread, queries StatusEvento.listarAtivos in the background and rebuilds
 * the list with StatusEventoAdapter. Tapping a row puts that status's id into the result intent
 * with RESULT_OK and closes the screen.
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
import br.com.fennofen.demander.dominio.realm.model.StatusEvento;
import br.com.fennofen.demander.infraestrutura.actions_menu.ItemActionMenu;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.ValidadorDeCampoPesquisa;

import java.util.List;

public class actStatusEventoLista extends actPesquisaPadrao<StatusEvento> implements android.view.View.OnClickListener
{
    /**
     * Keeps the latest search so a newer one can cancel it before it finishes.
     */
    private AsyncTask<String, Void, List<StatusEvento>> taskPesquisa;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pesquisa);
        inflarCabecalho();
        mapearCampos();
        ocultarBotaoNovo();
        // The first search runs as soon as the fields are mapped, before row clicks are bound.
        Pesquisar();
        vinculaClickListener();
        vincularEventoRolagem();
    }

    protected void mapearCampos()
    {
        super.MapearCampos();
        btnMenuContexto.setVisibility(View.GONE);
        edtDescricao.setHint(RString.obter(R.string.codigo_ou_descricao));
        edtDescricao.VinculaAcaoSelecionarTudo(true);
    }

    private void ocultarBotaoNovo()
    {
        btnNovo.setVisibility(View.GONE);
    }

    @Override
    protected void Pesquisar()
    {
        try
        {
            if (taskPesquisa != null && !taskPesquisa.isCancelled())
            {
                // A task cancelled this way does not deliver its result to onPostExecute, so a
                // stale search cannot overwrite a newer list.
                taskPesquisa.cancel(true);
                taskPesquisa = null;
            }

            // The "" argument is unused; doInBackground searches with pesquisaDiversa instead.
            taskPesquisa = new PesquisaTask().execute("");

        } catch (Exception ex)
        {
            ExibeExceptionAlert(ex);
        }
    }

    class PesquisaTask extends AsyncTask<String, Void, List<StatusEvento>>
    {
        private String pesquisaDiversa;
        @Override
        protected void onPreExecute()
        {
            OnPesquisaPreExecute();
            // Read here on the UI thread, before the worker starts, because doInBackground must
            // not touch the view.
            pesquisaDiversa = ValidadorDeCampoPesquisa.validarConteudo(edtDescricao);
        }

        @Override
        protected List<StatusEvento> doInBackground(String... params)
        {
            List<StatusEvento> resultado = null;
            try
            {
                // On failure null is returned and the inherited lista keeps its previous value.
                resultado = StatusEvento.listarAtivos(pesquisaDiversa);
            } catch (Exception ex)
            {
                // The error is reported and null is returned.
                ExibirRunableException(ex);
            }
            return resultado;
        }

        @Override
        protected void onPostExecute(List<StatusEvento> result)
        {
            // A successful result replaces the field lista here on the UI thread. The adapter is
            // replaced only when lista is not null.
            if (result != null)
            {
                lista = result;
            }
            OnPesquisaPostExecute();
            if (lista != null)
            {
                setListAdapter(new StatusEventoAdapter(actStatusEventoLista.this, lista));
            }
        }
    }

    @Override
    protected String getTituloTela()
    {
        return RString.obter(R.string.listagem_status_evento);
    }

    @Override
    protected int GetIDConfigTipoLista()
    {
        return 7;
    }

    @Override
    protected int GetResArrayTipoListagem()
    {
        return R.array.tipo_lista_endereco_entrega;
    }

    @Override
    protected int GetResIdArrayTipoListagem()
    {
        return R.array.tipo_lista_endereco_entrega;
    }

    @Override
    protected List<ItemActionMenu> MontarItensActionMenu()
    {
        // No context menu items; mapearCampos also hides btnMenuContexto.
        return null;
    }

    private void vinculaClickListener()
    {
        getListView().setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id)
            {
                try
                {
                    retornaRegistro(position);
                } catch (Exception ex)
                {
                    ExibeExceptionAlert(ex);
                }
            }
        });
    }

    private void retornaRegistro(int position)
    {
        try
        {
            // Read from the current adapter, so the position maps into the list of the latest
            // completed search.
            StatusEvento statusEvento = (StatusEvento) getListView().getAdapter().getItem(position);
            if (statusEvento != null)
            {
                Intent resultado = getIntent();
                // The caller reads the chosen status under the "id" extra.
                resultado.putExtra("id", statusEvento.getIdStatusEvento());
                setResult(RESULT_OK, resultado);
                finish();
            }
        } catch (Exception e)
        {
            ExibeExceptionAlert(e);
        }
    }

    class StatusEventoAdapter extends MyBaseAdapter<StatusEvento>
    {
        public StatusEventoAdapter(Context context, List<StatusEvento> objeto)
        {
            // Passes the activity's inherited handler to the base adapter.
            super(context, handler, objeto);
        }

        @Override
        protected void montarViewRegistro()
        {
            try
            {
                // Each view is filled only if the row layout has it, so a layout missing one still
                // renders.
                TextView tvCodigo = (TextView) view.findViewById(R.id.tvCodigo);
                if (tvCodigo != null)
                {
                    tvCodigo.setText(obj.getCodigo());
                }

                TextView tvDescricao = (TextView) view.findViewById(R.id.tvDescricao);
                if (tvDescricao != null)
                {
                    tvDescricao.setText(obj.getDescricao());
                }
            } catch (Exception e)
            {
                // Errors while filling a row are reported and the row is left partly filled.
                exibirRunableException(e);
            }
        }

        @Override
        protected int setViewResource()
        {
            return R.layout.row_padrao;
        }
    }
}
