/*
 * Lists the sellers available to the logged-in seller, filtered by the search text, and returns
 * the tapped seller's code as "codigo". The tapped seller is also saved through VendedorDAO unless
 * the caller passes salvarVendedorSelecionado as false. Each Pesquisar cancels the previous
 * PesquisaTask before starting a new one. The task writes the query result into the inherited
 * lista, or on failure a list of only the logged-in seller, and binds it to a new VendedorAdapter.
 * The screen uses its own listagem_vendedor layout, which supplies the btnFechar and btnNovo it
 * looks up.
 */
package br.com.fennofen.demander.aplicacao.activities;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MyBaseAdapter;
import br.com.fennofen.demander.aplicacao.base.actPesquisaPadrao;
import br.com.fennofen.demander.dominio.sqlite.DAO.VendedorDAO;
import br.com.fennofen.demander.dominio.sqlite.model.Vendedor;
import br.com.fennofen.demander.infraestrutura.actions_menu.ItemActionMenu;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.infraestrutura.util.ValidadorDeCampoPesquisa;
import br.com.fennofen.framework.exceptions.ETryedException;
import br.com.fennofen.framework.ui.MyButton;

import java.util.ArrayList;
import java.util.List;

public class actVendedorLista extends actPesquisaPadrao<Vendedor> implements View.OnClickListener {

    MyButton btnFechar;
    /**
     * This field hides the inherited btnNovo of the same name. Hiding the button here changes the
     * view, but the base class keeps its own reference.
     */
    MyButton btnNovo;
    /**
     * Holds the last started search so Pesquisar can cancel it before starting another.
     */
    PesquisaTask threadPesquisa;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // listagem_vendedor must provide btnFechar and btnNovo, because MapearCampos looks
            // them up and uses them without null checks.
            setContentView(R.layout.listagem_vendedor);
            inflarCabecalho();
            MapearCampos();
            Pesquisar();
            vinculaClickListener();
            exibeComponentesLista();
            vincularEventoRolagem();
        } catch (Exception e) {
            ExibeExceptionAlert(e);
        }
    }

    @Override
    protected void MapearCampos() {
        try {
            super.MapearCampos();
            btnMenuContexto.setVisibility(View.GONE);
            btnFechar = (MyButton) findViewById(R.id.btnFechar);
            btnFechar.setOnClickListener(this);
            btnNovo = (MyButton) findViewById(R.id.btnNovo);
            btnNovo.setVisibility(View.GONE);
            edtDescricao.setHint(RString.obter(R.string.filtrar_por_nome_ou_codigo));
            edtDescricao.VinculaAcaoSelecionarTudo(true);
        } catch (Exception e) {
            ExibeExceptionAlert(e);
        }
    }

    private void vinculaClickListener() {
        getListView().setOnItemClickListener((AdapterView.OnItemClickListener) (adapterView, view, position, id) -> {
            try {
                salvarVendedorClicado(position);
            } catch (Exception e) {
                ExibeExceptionAlert(e);
            }
        });
    }

    private void salvarVendedorClicado(int posicao) {
        try {
            Vendedor vendedor = (Vendedor) getListView().getAdapter().getItem(posicao);
            if (vendedor != null) {
                // The flag defaults to true, so the seller is saved unless the caller explicitly
                // passes false.
                if(getIntent().getBooleanExtra("salvarVendedorSelecionado", true)) {
                    // The seller taken from the adapter at posicao is the clicked seller.
                    VendedorDAO.getInstance().SalvarVendedorSelecionado(vendedor);
                }
                Intent startaIntent = getIntent();
                startaIntent.putExtra("codigo", vendedor.getCodigo());
                setResult(RESULT_OK, startaIntent);
                finish();
            }
        } catch (Exception e) {
            ExibeExceptionAlert(e);
        }
        // Runs after the try block in every case. The screen therefore also closes when the item
        // is null or an error alert was shown, in which case no RESULT_OK is set.
        fecharTela();
    }

    private void fecharTela(){
        finish();
    }

    @Override
    protected void Pesquisar() throws ETryedException {
        try {
            if (threadPesquisa != null) {
                // cancel(true) on a task that already finished has no effect, so the previous
                // reference can be cancelled without checking its state.
                threadPesquisa.cancel(true);
            }
            threadPesquisa = new PesquisaTask();
            threadPesquisa.execute();
        } catch (Exception e) {
            ExibeExceptionAlert(e);
        }
    }

    @Override
    protected String getTituloTela() {
        return RString.obter(R.string.lista_vendedores);
    }

    class PesquisaTask extends AsyncTask<String, Void, List<Vendedor>> {
        private String conteudoPesquisa;

        @Override
        protected void onPreExecute() {
            OnPesquisaPreExecute();
            conteudoPesquisa = ValidadorDeCampoPesquisa.validarConteudo(edtDescricao);
        }

        @Override
        protected List<Vendedor> doInBackground(String... params) {
            try {
                // The result is written into the shared lista on the worker thread, and
                // onPostExecute binds that same field.
                lista = VendedorDAO.getInstance().ListarVendedoresGerenciados(Util.getVendedorLogado(), conteudoPesquisa, true);
            } catch (Exception e) {
                // If the query fails, lista is replaced by a list holding only the logged-in
                // seller, so that seller can still be picked.
                lista = new ArrayList<>();
                lista.add(Util.getVendedorLogado());
            }
            return lista;
        }

        @Override
        protected void onPostExecute(List<Vendedor> result) {
            OnPesquisaPostExecute();
            // Binds lista, which at this point holds either the query result or the single-seller
            // fallback.
            setListAdapter(new VendedorAdapter(actVendedorLista.this, lista));
        }

        /**
         * Nested in PesquisaTask, so each adapter also keeps a reference to the task that created
         * it as well as to the activity.
         */
        class VendedorAdapter extends MyBaseAdapter<Vendedor> {

            public VendedorAdapter(Context context, List<Vendedor> lista) {
                super(context, handler, lista);
            }

            @Override
            protected void montarViewRegistro() {
                preencherTextView(view, R.id.tvCodigoDescricao, obj.getCodigoENome());
                // A null e-mail is printed as "null" after the label, because %s formats null that
                // way.
                String textoEmail = String.format("%s: %s", RString.obter(R.string.Email), obj.getEmail());
                preencherTextView(view, R.id.tvEmail, textoEmail);
            }

            @Override
            protected int setViewResource() {
                return R.layout.row_vendedor;
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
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
