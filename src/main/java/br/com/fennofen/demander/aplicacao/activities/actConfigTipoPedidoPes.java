/*
 * Android search screen that lists order-type configurations from the local SQLite DAO and hands
 * the tapped one back to the activity that launched it. onCreate sets the layout, maps fields,
 * starts the asynchronous search and attaches the item-click listener. PesquisaTask reads the
 * filter text on the UI thread, queries in the background and then rebuilds the list adapter from
 * the inherited lista. A long press opens a context menu describing the pressed item's flags and
 * its payment condition.
 */
package br.com.fennofen.demander.aplicacao.activities;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MyBaseAdapter;
import br.com.fennofen.demander.aplicacao.base.RetornoListagem;
import br.com.fennofen.demander.aplicacao.base.actPesquisaPadrao;
import br.com.fennofen.demander.dominio.sqlite.DAO.CondicaoPagamentoDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.ConfigTipoPedidoDAO;
import br.com.fennofen.demander.dominio.sqlite.model.CondicaoPagamento;
import br.com.fennofen.demander.dominio.sqlite.model.ConfigTipoPedido;
import br.com.fennofen.demander.infraestrutura.actions_menu.ItemActionMenu;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.infraestrutura.util.ValidadorDeCampoPesquisa;

import java.util.List;

public class actConfigTipoPedidoPes extends actPesquisaPadrao<ConfigTipoPedido> {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try
        {
            setContentView(R.layout.pesquisa);
            inflarCabecalho();
            MapearCampos();

            // The search runs asynchronously, so the list fills in after onCreate returns; the
            // listener is bound now and only fires once rows exist.
            Pesquisar();
            VinculaClickListener();

        }
        catch (Exception ex)
        {
            ExibeExceptionAlert(ex);
        }
    }

    protected void MapearCampos() {
        super.MapearCampos();
    }

    private void VinculaClickListener(){
        getListView().setOnItemClickListener((parent, view, position, id) -> {
            if (position>=0){
                try {
                    ConfigTipoPedido item = (ConfigTipoPedido) parent.getItemAtPosition(position);

                    // The launching intent is reused as the result, so any extras the caller sent
                    // come back alongside "tipoPedido".
                    Intent iResultado = getIntent();
                    iResultado.putExtra("tipoPedido", item);
                    setResult(RESULT_OK, iResultado);
                    finish();
                } catch (Exception e) {
                    ExibeExceptionAlert(e);
                }
            }
        });
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,
                                    ContextMenu.ContextMenuInfo menuInfo) {
        // The cast assumes the menu was registered for the list view; info.position indexes the
        // same adapter whose getItem supplies the pressed row.
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
        ConfigTipoPedido item = (ConfigTipoPedido)getListView().getAdapter().getItem(info.position);
        super.onCreateContextMenu(menu, v, menuInfo);

        menu.setHeaderTitle("Informações adicionais");
        // This entry is added for every item, with one wording or the other; the entries below
        // appear only when their flag is true.
        String descConsideraPedido = item.isConsideraPedido() ? "Considera Pedido" : "Não considera Pedido";
        menu.add(1, 1, 1, descConsideraPedido);
        if(item.isExigeVinculoComPedido()) {
            menu.add(2, 2, 2, "Exige vínculo com Pedido");
        }
        if(item.isEmitirNfe()) {
            menu.add(3, 3, 3, "Emite nf-e");
        }
        if(item.isConsideraLimiteCredito()) {
            menu.add(4, 4, 4, "Considera limite de crédito");
        }

        if(item.isPermiteEdicaoAposSincronizado()) {
            menu.add(4, 4, 4, "Permite edição após sincronização");
        }

        if (Util.isNotEmpty(item.getCodCondicaoPagamento()))
        {
            // The payment condition is looked up synchronously while the menu is built; when no
            // record matches the code, the entry is left out.
            CondicaoPagamento cond = CondicaoPagamentoDAO.getInstance().FindOneByCodigo(item.getCodCondicaoPagamento());
            if (cond != null)
                menu.add(4, 4, 4, "Condição de pagamento: " + cond.getCodigoAndDescricao());
        }
    }

    protected void Pesquisar(){
        try
        {
            // The empty-string argument is not read; the query uses conteudo, captured in
            // onPreExecute.
            new PesquisaTask().execute("");
        }
        catch (Exception ex)
        {
            ExibeExceptionAlert(ex);
        }
    }

    @Override
    protected String getTituloTela() {
        return getString(R.string.tipos_de_pedido);
    }

    class PesquisaTask extends AsyncTask<String, Void, List<ConfigTipoPedido>> {
        private String conteudo;
        @Override
        protected void onPreExecute() {
            OnPesquisaPreExecute();
            // The filter text is read here on the UI thread, before doInBackground runs off it.
            conteudo = ValidadorDeCampoPesquisa.validarConteudo(edtDescricao);
        }

        @Override
        protected void onPostExecute(List<ConfigTipoPedido> result) {
            OnPesquisaPostExecute();
            // The adapter is built from the shared lista field rather than from result; both refer
            // to the list doInBackground returns.
            setListAdapter(new ConfigTipoPedidoAdapter(actConfigTipoPedidoPes.this, lista));
        }

        @Override
        protected List<ConfigTipoPedido> doInBackground(String... params) {
            try {
                RetornoListagem<ConfigTipoPedido> retorno = ConfigTipoPedidoDAO.getInstance().listar(conteudo);
                preencherRetornoSql(retorno);
            } catch (Exception ex) {
                // On a failure the error is reported, and the current lista is still returned, so
                // the screen shows whatever it held.
                ExibirRunableException(ex);
            }
            return lista;
        }
    }

    @Override
    protected List<ItemActionMenu> MontarItensActionMenu() {
        // Supplies no action-menu items; the method returns null rather than an empty list.
        return null;
    }

    protected int GetIDConfigTipoLista(){ return 0; }
    protected int GetResIdArrayTipoListagem(){ return 0; }
    protected int GetResArrayTipoListagem(){ return 0; }

    class ConfigTipoPedidoAdapter extends MyBaseAdapter<ConfigTipoPedido> {

        public ConfigTipoPedidoAdapter(Context context, List<ConfigTipoPedido> list) {
            // The handler passed here is the one inherited from the enclosing activity.
            super(context, handler, list);
        }

        @Override
        protected int setViewResource() {
            return R.layout.row_padrao;
        }
        @Override
        protected void montarViewRegistro() {
            try
            {
                // Each view is null-checked, so a row layout without tvCodigo or tvDescricao is
                // still filled without error; the code is converted to text with String.valueOf.
                TextView tvCodigo = (TextView) view.findViewById(R.id.tvCodigo);
                if (tvCodigo != null){
                    tvCodigo.setText(String.valueOf(obj.getCodTipoPedido()));
                }

                TextView tvDescricao = (TextView) view.findViewById(R.id.tvDescricao);
                if (tvDescricao != null){
                    tvDescricao.setText(obj.getDescTipoPedido());
                }
            }
            catch (Exception ex)
            {
                ExibeExceptionAlert(ex);
            }
        }
    }
}
