/*
 * Shows the price entries available for one product and returns the one the user taps to the
 * calling screen. onCreate maps the views, reads the product from the "produto" extra into the
 * header, and starts PesquisaTask. That task loads every product row for that code and the current
 * order's customer into the inherited lista field. onPostExecute then binds the rows to
 * OutrosPrecosAdapter, which draws each row's price and price-list name. A row tap writes the
 * chosen price and price-list code into the result intent and finishes with RESULT_OK, while the
 * close button only finishes.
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
import br.com.fennofen.demander.dominio.sqlite.DAO.ListaPrecoDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.ProdutoDAO;
import br.com.fennofen.demander.dominio.sqlite.model.ListaPreco;
import br.com.fennofen.demander.dominio.sqlite.model.Produto;
import br.com.fennofen.demander.infraestrutura.actions_menu.ItemActionMenu;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;
import br.com.fennofen.framework.ui.MyButton;
import br.com.fennofen.framework.util.Formatacao;

import java.util.List;

public class actOutrosPrecosLista extends actPesquisaPadrao<Produto> implements View.OnClickListener {

    /**
     * Product received from the caller; it fills the header, its code drives the search, and it is
     * sent back unchanged in the result.
     */
    private Produto produto;
    private TextView tvDescricao;
    /**
     * The running search, kept so that a later Pesquisar call can cancel it before starting a new
     * one.
     */
    private AsyncTask<String, Void, List<Produto>> taskPesquisa;

    @Override
    protected String getTituloTela() {
        return getString(R.string.ListaOutrosPrecos);
    }

    /**
     * The base screen's three list-type hooks all return 0 here.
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
    public void onCreate(Bundle savedInstanceState) {
        // mapearCampos must run before obterProdutoParaCabecalho, because the header text view is
        // looked up there, and produto must be set before Pesquisar, because the background search
        // reads its code.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.outros_precos_lista);
        inflarCabecalho();
        mapearCampos();
        obterProdutoParaCabecalho();
        Pesquisar();
        vinculaClickListener();
        vincularEventoRolagem();
        vincularEventoDoBotaoFechar();
    }

    private void vincularEventoDoBotaoFechar() {
        btnFechar.setOnClickListener(view -> finish());
    }

    private void mapearCampos() {
        tvDescricao = (TextView) findViewById(R.id.tvDescricao);
        btnNovo = (MyButton) findViewById(R.id.btnNovo);
        btnFechar = (MyButton) findViewById(R.id.btnFechar);
        // The new button is hidden, so a row tap is the only way to pick a price.
        btnNovo.setVisibility(View.GONE);
    }

    private void obterProdutoParaCabecalho() {
        produto = (Produto) getIntent().getSerializableExtra("produto");
        if (produto != null) {
            // For example, code 123 and description "Parafuso" give the header "123 - Parafuso";
            // when the extra is absent, the header keeps its layout text.
            tvDescricao.setText(produto.getCodigo() + " - " + produto.getDescricao());
        }
    }

    @Override
    protected List<ItemActionMenu> MontarItensActionMenu() {
        // No action-menu items are supplied, so the base class receives null.
        return null;
    }

    @Override
    protected void Pesquisar() {
        try {
            // A search that is still live is cancelled with interruption before it is replaced;
            // the "" argument is not read by doInBackground.
            if (taskPesquisa != null && !taskPesquisa.isCancelled()) {
                taskPesquisa.cancel(true);
                taskPesquisa = null;
            }
            taskPesquisa = new PesquisaTask().execute("");
        } catch (Exception e) {
            ExibeExceptionAlert(e);
        }
    }

    private void vinculaClickListener() {
        getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                try {
                    retornaRegistro(position);
                } catch (Exception e) {
                    ExibeExceptionAlert(e);
                }
            }

        });
    }

    private void retornaRegistro(int position) {
        try {
            // Each adapter item is a Produto whose getListaPrecoProduto holds that row's price and
            // price-list code.
            Produto produtoOutrosPrecos = (Produto) getListView().getAdapter().getItem(position);
            if (produtoOutrosPrecos != null) {
                // The launching intent is reused as the result, so the quantity and note extras
                // are read from it and written back unchanged for the caller.
                Intent intent = getIntent();
                intent.putExtra("produto", produto);
                intent.putExtra("valorOutrosPrecos", produtoOutrosPrecos.getListaPrecoProduto().getValor());
                intent.putExtra("codListaPreco", produtoOutrosPrecos.getListaPrecoProduto().getCodListaPreco());
                intent.putExtra("observacaoOutrosPrecos", getIntent().getStringExtra("observacaoOutrosPrecos"));
                intent.putExtra("qtdeOutrosPrecos", getIntent().getStringExtra("qtdeOutrosPrecos"));
                setResult(RESULT_OK, intent);
                finish();
            }
        } catch (Exception e) {
            ExibeExceptionAlert(e);
        }
    }

    class PesquisaTask extends AsyncTask<String, Void, List<Produto>> {

        @Override
        protected void onPreExecute() {
            OnPesquisaPreExecute();
        }

        @Override
        protected List<Produto> doInBackground(String... str) {
            try {
                // The result goes into the base class's lista field; on an exception the error is
                // reported and whatever lista already held is returned.
                lista = ProdutoDAO.getInstance().listarTodosProdutosDoCodigo(produto.getCodigo(), PedidoEmEdicao.getInstance().getCliente().getCodigo());
            } catch (Exception e) {
                ExibirRunableException(e);
            }
            return lista;
        }

        @Override
        protected void onPostExecute(List<Produto> param) {
            OnPesquisaPostExecute();
            // Reads the lista field rather than param; both refer to the same list returned by
            // doInBackground.
            if (lista != null) {
                setListAdapter(new OutrosPrecosAdapter(actOutrosPrecosLista.this, lista));
            }
        }
    }

    class OutrosPrecosAdapter extends MyBaseAdapter<Produto> {

        public OutrosPrecosAdapter(Context context, List<Produto> lista) {
            super(context, handler, lista);
        }

        @Override
        protected int setViewResource() {
            return R.layout.row_padrao;
        }

        @Override
        protected void montarViewRegistro() {
            try {
                // A row with no price-list entry is left exactly as inflated.
                if(obj.getListaPrecoProduto() == null) {
                    return;
                }
                // In row_padrao the formatted price goes into the tvCodigo view, and the
                // price-list code and description go into tvDescricao.
                TextView textViewValor = (TextView) view.findViewById(R.id.tvCodigo);
                if (textViewValor != null) {
                    textViewValor.setText(Formatacao.FormatarMoeda(obj.getListaPrecoProduto().getValor()));
                }

                TextView tvDescricao = (TextView) view.findViewById(R.id.tvDescricao);
                // The price list is looked up each time a row is drawn; if it is not found, the
                // description view keeps its previous text.
                ListaPreco listaPreco = ListaPrecoDAO.getInstance().FindOneByCodigo(obj.getListaPrecoProduto().getCodListaPreco());
                if (tvDescricao != null && listaPreco != null) {
                    tvDescricao.setText(listaPreco.getCodigo() + " - " + listaPreco.getDescricao());
                }
            } catch (Exception e) {
                exibirRunableException(e);
            }
        }
    }

}
