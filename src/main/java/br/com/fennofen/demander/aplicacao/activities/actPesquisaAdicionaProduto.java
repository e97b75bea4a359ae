/*
 * Shows the product list and, when a product is picked in add-item search mode, loads that product
 * and any pending order item for it off the UI thread, applies the selected seller's restriction
 * policy, and then routes to the item editor. The layout choice in onCreate decides the route:
 * when the inflated layout has a detail container, the editor fragment is swapped into that pane;
 * otherwise actPedidoAddItem is started, or its intent is handed back as this activity's result
 * when the caller set veioConfiguracaoItem. The order held by the PedidoEmEdicao singleton
 * supplies the price list code that every route copies onto the product.
 */
package br.com.fennofen.demander.aplicacao.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MetodosBaseActivity;
import br.com.fennofen.demander.aplicacao.fragments.frgPedidoAddItem;
import br.com.fennofen.demander.aplicacao.fragments.frgProdutoLista;
import br.com.fennofen.demander.dominio.sqlite.DAO.ItemPedidoTempDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.ProdutoDAO;
import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.dominio.sqlite.model.Produto;
import br.com.fennofen.demander.infraestrutura.MyException;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;
import br.com.fennofen.demander.negocio.produto.CtrlPoliticaRestricaoProduto;

public class actPesquisaAdicionaProduto extends FragmentActivity implements frgProdutoLista.Callbacks {
    private boolean telaDividida;
    public static boolean jaExibiuBanner = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Saved state is not passed to the superclass, so fragments are built fresh on each
        // creation instead of being restored, and the detail fragment below is always re-added.
        super.onCreate(null);

        try {
            Intent vIntent = getIntent();
            // The flag defaults to false when the launching intent does not carry the extra.
            boolean modoPesquisaAddItem = vIntent.getBooleanExtra("modoPesquisaAddItem", false);

            // Outside add-item mode, the interest/discount percentage of the order in edition is
            // cleared on every creation.
            if (!modoPesquisaAddItem) {
                PedidoEmEdicao.getInstance().limparPercentualJurosDesconto();
            }

            // All three conditions must hold: a large landscape screen in add-item mode with
            // fast-order mode disabled still gets the single-column layout.
            if (Util.isTelaGrandeNaHorizontal(this) && modoPesquisaAddItem && Util.getClienteFennofen().isHabilitarModoPedidoRapido()) {
                // If the detail container view is present in the chosen
                // layout, then the activity should be in two-pane mode.
                setContentView(R.layout.pedido_adiciona_produtos_fragmentada); // Fragmentado em 2 colunas
            }else{
                setContentView(R.layout.pedido_adiciona_produtos);
            }



            // telaDividida comes from the inflated layout, not from the condition above, so it
            // follows whichever layout actually contains the detail container; otherwise it keeps
            // its default false.
            if (findViewById(R.id.produto_detail_container) != null) {
                telaDividida = true;

                //instancia o fragment de detalhe do item para ser exibido ao lado da seleção dos produtos
                frgPedidoAddItem fragment = new frgPedidoAddItem();
                Bundle args = new Bundle();
                // This first detail fragment gets no product, only avisoAddItem, since nothing has
                // been selected yet.
                args.putBoolean("avisoAddItem", true);
                fragment.setArguments(args);
                getSupportFragmentManager().beginTransaction().replace(R.id.produto_detail_container, fragment).commit();

                // In two-pane mode, list items should be given the
                // 'activated' state when touched.
                ((frgProdutoLista) getSupportFragmentManager()
                        .findFragmentById(R.id.produto_list)).setActivateOnItemClick();

            }

            // The header is inflated only when the chosen layout has one of the two header views.
            if(findViewById(R.id.cabecalhoDuplo) != null || findViewById(R.id.cabecalho) != null){
                Util.InflarCabecalho(actPesquisaAdicionaProduto.this, getString(R.string.listaProduto));
            }

            if (modoPesquisaAddItem) {
                //Exibe o banner so uma vez por sessao
                if(!jaExibiuBanner){
                    jaExibiuBanner = true;
                    Util.ExibirBannerPromocional(this);
                }
            }



        } catch (Exception e) {
            // Any setup failure is shown in an alert and the activity stays open.
            MetodosBaseActivity.ExibeExceptionAlert(actPesquisaAdicionaProduto.this, e);
        }
    }

    @Override
    public void onSelecionarProduto(String id) {
        try {
            // The mode is read from a static field of the list fragment; in any other mode a
            // selection does nothing here.
            if (frgProdutoLista.MODO_PESQUISA_ADD_ITEM) {
                new AbrirItem(actPesquisaAdicionaProduto.this, id).execute();
            }
        } catch (Exception e) {
            ExibeExceptionAlert(e);
        }
    }

    /**
     * Runs in three steps: the progress dialog is shown on the UI thread, both queries run in the
     * background, and the result is routed back on the UI thread.
     */
    private class AbrirItem extends AsyncTask<Void, Void, ItemPedido> {
        private Context ctx;
        private String id;
        private ProgressDialog progress;
        /**
         * Filled in doInBackground and read in onPostExecute, which run one after the other.
         */
        private Produto produto;

        public AbrirItem(Context ctx, String id) {
            this.ctx = ctx;
            this.id = id;
        }

        @Override
        protected void onPreExecute() {
            progress = new ProgressDialog(ctx);
            progress.setMessage(getResources().getString(R.string.Carregando));
            progress.show();
            super.onPreExecute();
        }

        @Override
        protected ItemPedido doInBackground(Void... params) {
            // A null result means the product is not yet among the temporary order items, which
            // decides between editing and adding.
            ItemPedido itemPedido = ItemPedidoTempDAO.getInstance().FindOne("codProduto", id);
            produto = ProdutoDAO.getInstance().FindOneByCodigo(id);
            // The seller code is parsed as an int, so a non-numeric code throws a
            // NumberFormatException in the background step.
            CtrlPoliticaRestricaoProduto.carregarProdutoBloqueado(Integer.parseInt(Util.getVendedorSelecionado().getCodigo()),produto);

            return itemPedido;
        }

        @Override
        protected void onPostExecute(ItemPedido itemPedido) {
            // An existing item opens in edit mode with its SQLite id; otherwise the product is
            // offered as a new item.
            if (null != itemPedido) {
                EditarRegistro(produto, itemPedido);
            } else {
                RetornaRegistro(produto);
            }
            // The dialog is dismissed only after routing, so it stays up while the fragment
            // transaction or activity start is issued.
            if (null != progress && progress.isShowing()) {
                progress.dismiss();
            }
            super.onPostExecute(itemPedido);
        }
    }

    /**
     * A blocked product shows the dialog with the reason for the block. Otherwise there are three
     * routes: the configuration-item flow returns a result, two-pane mode swaps in the detail
     * fragment, and single-pane mode starts the editor.
     */
    public void EditarRegistro(Produto pObj, ItemPedido pItem) {
        if (pObj.isProdutoBloqueado()) {
            CtrlPoliticaRestricaoProduto.exibirDialogComMotivoDoBloqueio(this,pObj);
        } else {
            if (null != pItem) {
                Intent vIntent;
                Bundle vBundle = new Bundle();
                // The order's price list code is set on the product before it is serialized, so
                // the receiver gets it both inside the product and as a separate extra.
                pObj.setCodListaPreco(PedidoEmEdicao.getInstance().getCodListaPreco());
                vBundle.putSerializable("produto", pObj);

                boolean veioConfiguracaoItem = getIntent().getBooleanExtra("veioConfiguracaoItem", false);

                if (veioConfiguracaoItem) {

                    //verifica se o produto já foi adicionado no pedido
                    boolean existeProdutoNoPedido = ItemPedidoTempDAO.getInstance().ExistOneByCodProduto(pItem.getCodProduto());

                    if (existeProdutoNoPedido) {
                        ExibeMensagemToast(RString.obter(R.string.ja_existe_um_item_cadastrado_com_este_produto));
                    } else {

                        vIntent = new Intent(this, actPedidoAddItem.class);
                        vIntent.putExtras(vBundle);
                        vIntent.putExtra("codListaPreco", PedidoEmEdicao.getInstance().getCodListaPreco());
                        vIntent.putExtra("id", pItem.getSQLLiteId());
                        vIntent.putExtra("modoEdicao", true);

                        if (veioConfiguracaoItem) {
                            // The editor intent is returned to the caller as the result, and this
                            // screen closes instead of opening the editor itself.
                            setResult(RESULT_OK, vIntent);
                            finish();
                        } else {
                            startActivity(vIntent);
                        }
                    }

                } else if (telaDividida) {

                    //instancia o fragment de detalhe do item para ser exibido ao lado da seleção dos produtos
                    frgPedidoAddItem fragment = new frgPedidoAddItem();

                    // In two-pane mode the same values go into the fragment arguments instead of
                    // intent extras, with the id stored as an int.
                    vBundle.putString("codListaPreco", PedidoEmEdicao.getInstance().getCodListaPreco());
                    vBundle.putInt("id", pItem.getSQLLiteId());
                    vBundle.putBoolean("modoEdicao", true);

                    fragment.setArguments(vBundle);

                    // remove caso ja exista
                    removerFragmentDetalheItem();

                    //coloca o fragment no layout
                    getSupportFragmentManager().beginTransaction().replace(R.id.produto_detail_container, fragment).commit();


                } else {
                    // In single-pane mode the editor activity is opened in edit mode for the
                    // existing item's SQLite id.
                    vIntent = new Intent(this, actPedidoAddItem.class);
                    vIntent.putExtras(vBundle);
                    vIntent.putExtra("codListaPreco", PedidoEmEdicao.getInstance().getCodListaPreco());
                    vIntent.putExtra("id", pItem.getSQLLiteId());
                    vIntent.putExtra("modoEdicao", true);
                    if (veioConfiguracaoItem) {
                        setResult(RESULT_OK, vIntent);
                        finish();
                    } else {
                        startActivity(vIntent);
                    }
                }
            }
        }


    }

    /**
     * Handles a product with no pending order item: the editor is opened with modoEdicao false and
     * without an id, using the same blocked-product check and routing as EditarRegistro.
     */
    public void RetornaRegistro(Produto pObj) {
        if (pObj.isProdutoBloqueado()) {
            CtrlPoliticaRestricaoProduto.exibirDialogComMotivoDoBloqueio(this,pObj);
        } else {
            if (null != pObj) {
                Intent vIntent;
                Bundle vBundle = new Bundle();

                pObj.setCodListaPreco(PedidoEmEdicao.getInstance().getCodListaPreco());
                vBundle.putSerializable("produto", pObj);

                if (telaDividida) {

                    //instancia o fragment de detalhe do item para ser exibido ao lado da seleção dos produtos
                    frgPedidoAddItem fragment = new frgPedidoAddItem();

                    vBundle.putString("codListaPreco", PedidoEmEdicao.getInstance().getCodListaPreco());
                    vBundle.putBoolean("modoEdicao", false);

                    fragment.setArguments(vBundle);

                    // remove caso ja exista
                    removerFragmentDetalheItem();

                    //coloca o fragment no layout
                    getSupportFragmentManager().beginTransaction().replace(R.id.produto_detail_container, fragment).commit();


                } else {
                    vIntent = new Intent(this, actPedidoAddItem.class);
                    // Code and description are sent as extras only on the activity route; the
                    // fragment route gets just the serialized product and the price list code.
                    vIntent.putExtra("codigo", pObj.getCodigo());
                    vIntent.putExtra("descricao", pObj.getDescricao());
                    vIntent.putExtras(vBundle);
                    vIntent.putExtra("codListaPreco", PedidoEmEdicao.getInstance().getCodListaPreco());
                    vIntent.putExtra("modoEdicao", false);

                    // When the launching intent carries veioConfiguracaoItem, the new-item intent
                    // is returned as the result instead of being started.
                    if (getIntent().getBooleanExtra("veioConfiguracaoItem", false)) {
                        setResult(RESULT_OK, vIntent);
                        finish();
                    } else {
                        startActivity(vIntent);
                    }
                }


            }

        }
    }

    /**
     * Clears the detail pane before a new editor fragment replaces it; errors are only captured,
     * never shown to the user.
     */
    private void removerFragmentDetalheItem() {
        try {
            Fragment f = getSupportFragmentManager().findFragmentById(R.id.produto_detail_container);
            if (f == null) return;

            getSupportFragmentManager().beginTransaction().remove(f).commit();
        } catch (Exception exc) {
            MyException.capturarException(exc);
        }
    }

    public void ExibeMensagemToast(String pMsg) {
        MetodosBaseActivity.ExibeMensagemToast(this, pMsg);
    }

    public void ExibeExceptionAlert(Exception e) {
        MetodosBaseActivity.ExibeExceptionAlert(actPesquisaAdicionaProduto.this, e);
    }
}
