/*
 * Lets the user pick a price list, filtered by the text typed in the search field and by the
 * branch unit, client and order type passed in the starting intent. A tap on a row hands the
 * list's code and description back to the caller with RESULT_OK and closes the screen. Pesquisar
 * starts a PesquisaTask that reads the filter text on the UI thread, queries ListaPrecoDAO in the
 * background and shows the rows through ListaPrecoAdapter.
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
import br.com.fennofen.demander.dominio.sqlite.DAO.ListaPrecoDAO;
import br.com.fennofen.demander.dominio.sqlite.model.ListaPreco;
import br.com.fennofen.demander.infraestrutura.actions_menu.ItemActionMenu;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.infraestrutura.util.ValidadorDeCampoPesquisa;

import java.util.ArrayList;
import java.util.List;

public class actListaPrecoPes extends actPesquisaPadrao<ListaPreco>
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.pesquisa);

            this.inflarCabecalho();
            this.MapearCampos();
            Pesquisar();
            // The click listener is attached after the search starts, since taps only matter once
            // rows are shown.
            VinculaClickListener();
        } catch (Exception ex) {
            ExibeExceptionAlert(ex);
        }
    }

    @Override
    protected void MapearCampos() {
        // Runs after the base mapping so btnNovo is available; the new-record button is hidden
        // because this screen only selects.
        super.MapearCampos();
        btnNovo.setVisibility(View.GONE);
    }

    private void VinculaClickListener() {
        getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,

                                    int position, long id) {
                if (position >= 0) {
                    try {
                        ListaPreco obj = (ListaPreco) parent.getItemAtPosition(position);
                        // Reuses the launching intent as the result, so the caller gets its own
                        // extras back along with codigo and descricao.
                        Intent data = getIntent();
                        data.putExtra("codigo", obj.getCodigo());
                        data.putExtra("descricao", obj.getDescricao());
                        setResult(RESULT_OK, data);
                        finish();
                    } catch (Exception ex) {
                        ExibeExceptionAlert(ex);
                    }
                }
            }
        });
    }

    @Override
    protected void Pesquisar() {
        try {
            (new actListaPrecoPes.PesquisaTask()).execute("");
        } catch (Exception ex) {
            ExibeExceptionAlert(ex);
        }
    }

    @Override
    protected String getTituloTela() {
        return getString(R.string.ListaPrecoPesquisa);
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
    protected int GetResArrayTipoListagem() {
        return 0;
    }

    @Override
    protected List<ItemActionMenu> MontarItensActionMenu() {
        return null;
    }


    class PesquisaTask extends AsyncTask<String, Void, List<ListaPreco>> {
        private String contendo;
        @Override
        protected void onPreExecute() {
            OnPesquisaPreExecute();
            // Read in onPreExecute because it runs on the UI thread, where the search field may be
            // touched; doInBackground then uses this copy.
            contendo = ValidadorDeCampoPesquisa.validarConteudo(edtDescricao);
        }

        @Override
        protected List<ListaPreco> doInBackground(String... arg0) {
            try {

                // With no seller selected the search returns an empty list and skips the query.
                if (Util.getVendedorSelecionado() == null)
                    return lista = new ArrayList<ListaPreco>();

                // Filters come from the starting intent; a missing string extra is null and a
                // missing codTipoPedido defaults to 0.
                String cdFilialUnidadeCliente              = getIntent().getStringExtra("codFilialUnidade");
                String uniqueIdCliente                     = getIntent().getStringExtra("uniqueIdCliente");
                int    codTipoPedido                       = getIntent().getIntExtra("codTipoPedido",0);

                RetornoListagem<ListaPreco> retornoSql = ListaPrecoDAO.getInstance().listar(contendo,
                        cdFilialUnidadeCliente,
                        uniqueIdCliente,
                        codTipoPedido
                );

                // The DAO result is passed to preencherRetornoSql instead of being assigned here;
                // the task then returns the shared lista field.
                preencherRetornoSql(retornoSql);

            } catch (Exception ex) {
                // On failure the task still returns lista with whatever it held before.
                ExibirRunableException(ex);
            }

            return lista;

        }

        @Override
        protected void onPostExecute(List<ListaPreco> result) {
            OnPesquisaPostExecute();
            setListAdapter(new actListaPrecoPes.ListaPrecoAdapter(actListaPrecoPes.this,lista));
        }
    }

    class ListaPrecoAdapter extends MyBaseAdapter<ListaPreco>
    {
        public ListaPrecoAdapter(Context act, List<ListaPreco> lstPais)
        {
            super(act, handler, lstPais );
        }

        @Override
        protected void montarViewRegistro()
        {
            try{
                // Each view is looked up and null-checked, so a row layout without tvCodigo or
                // tvDescricao still binds.
                TextView txtViewCodigo    = (TextView)view.findViewById(R.id.tvCodigo);
                if (txtViewCodigo != null)
                    txtViewCodigo.setText(   obj.getCodigo() );

                TextView txtViewDescricao = (TextView)view.findViewById(R.id.tvDescricao);
                if (txtViewDescricao != null)
                    txtViewDescricao.setText(obj.getDescricao());
            }
            catch(Exception ex){
                ExibeExceptionAlert(ex);
            }
        }


        @Override
        protected int setViewResource() {
            return R.layout.row_padrao;
        }


    }
}
