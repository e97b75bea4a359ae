/*
 * Shows the items of the order being edited, held in the PedidoEmEdicao singleton, as a list with
 * a summary footer for totals, freight, taxes and flex balance, and offers screens for adding,
 * editing, deleting and repricing items. onCreate maps the views, sets which add buttons show,
 * registers this activity with PedidoEmEdicao and calls Pesquisar. Pesquisar runs PesquisaTask,
 * which loads, collapses, sorts and recalculates the items off the UI thread, then binds a fresh
 * ItemPedidoAdapter and fills the footer. Each child screen reports back through onActivityResult
 * or a callback that calls atualizarAba, which reloads the list. Static position fields carry the
 * scroll position from a tap or a delete to the next reload.
 */
package br.com.fennofen.demander.aplicacao.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.adapter.ActivityUtils;
import br.com.fennofen.demander.aplicacao.base.MetodosBaseActivity;
import br.com.fennofen.demander.aplicacao.base.MyBaseAdapter;
import br.com.fennofen.demander.aplicacao.base.MyListActivity;
import br.com.fennofen.demander.aplicacao.holder.ItemPedidoHolder;
import br.com.fennofen.demander.aplicacao.tasks.RecalculoItensDoPedidoTask;
import br.com.fennofen.demander.dominio.realm.model.ItemPedidoRealmModel;
import br.com.fennofen.demander.dominio.sqlite.DAO.ItemPedidoDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.ItemPedidoGradeTempDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.ItemPedidoTempDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.ResumoFlexItemPedidoDAO;
import br.com.fennofen.demander.dominio.sqlite.model.DadosResumoPedido;
import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.demander.dominio.sqlite.model.Produto;
import br.com.fennofen.demander.dominio.sqlite.model.ResumoFlexItemPedido;
import br.com.fennofen.demander.flutter.negocio.grade_produto.GradeProdutoController;
import br.com.fennofen.demander.infraestrutura.actions_menu.DialogActionMenu;
import br.com.fennofen.demander.infraestrutura.actions_menu.ItemActionMenu;
import br.com.fennofen.demander.infraestrutura.realm.CustomRealmQuerys;
import br.com.fennofen.demander.infraestrutura.util.Enum.TipoFiltroSegmentoEnum;
import br.com.fennofen.demander.infraestrutura.util.MyContextMenu;
import br.com.fennofen.demander.infraestrutura.util.MyToast;
import br.com.fennofen.demander.infraestrutura.util.Preferences;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;
import br.com.fennofen.demander.negocio.grade.ViewGradeMatrizItemPedido;
import br.com.fennofen.demander.negocio.itempedido.FluxoValidacaoRegrasItemPedido;
import br.com.fennofen.demander.negocio.itempedido.RecalculoItemPedido;
import br.com.fennofen.demander.negocio.itempedido.naoesquecer.AdicaoProdutosNaoEsquecer;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;
import br.com.fennofen.demander.negocio.pedido.calculo.CalculoFreteSugeridoPedido;
import br.com.fennofen.demander.negocio.pedido.calculo.MargemContribuicaoController;
import br.com.fennofen.demander.negocio.pedido.recalculo.RecalculoItensDoPedido;
import br.com.fennofen.demander.negocio.politicas_desconto_acrescimo.enums.TipoValidacaoItemPedido;
import br.com.fennofen.demander.negocio.politicas_desconto_acrescimo.ui.DialogPoliticaDescAcresItem;
import br.com.fennofen.framework.ui.Messages;
import br.com.fennofen.framework.ui.MyButton;
import br.com.fennofen.framework.util.Formatacao;
import br.com.fennofen.framework.util.ViewUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import br.com.fennofen.demander.infraestrutura.util.RequestCode;

public class actPedidoAbaItens extends MyListActivity implements View.OnClickListener{

    /**
     * Row position last tapped, long-pressed or repriced, set by salvarPosicaoDoItemNaListagem.
     * Being static, it outlives this instance and is read by PesquisaTask after the next reload.
     */
    public static int posicaoDoItemNaListagem;
    /**
     * First visible row of the list view when posicaoDoItemNaListagem was saved. This is the value
     * the reload actually scrolls back to.
     */
    public static int posicaoDoPrimeiroItemVisivel;
    private TextView tvResDescontoAcrescimo;
    private TextView tvDesontoAcrescimo;
    private TextView tvResTotalItens;
    private TextView tvResValorTotal;
    private TextView tvValorTotal;
    private TextView tvResValorFrete;
    private TextView tvValorFrete;
    private TextView tvResValorTotalPedido;
    private TextView tvValorTotalPedido;
    private LinearLayout legendaImpostos;
    private TextView tvResTotalIPI;
    private TextView tvResTotalIcmsST;
    private MyButton btnAdicionarItem;
    private MyButton btnPedidoRapido;

    private TextView tvDescDebitoFlex;
    private TextView tvDescDebitoFlexPendente;
    private TextView tvDebitoFlexPendente;

    private TextView tvDescCreditoFlex;
    private TextView tvDescCreditoFlexPendente;
    private TextView tvCreditoFlexPendente;

    private TextView tvDescSaldoFlexTotal;
    private TextView tvDescSaldoFlexPendente;
    private TextView tvSaldoFlexPendente;
    /**
     * Position of a row removed by ExcluirRegistro. onPostExecute applies it after the normal
     * scroll restore, so it wins, and then resets it to null so that it is used only once.
     */
    public static Integer NOVA_POSICAO_LISTAGEM = null;

    /**
     * Most recent load task. Pesquisar cancels it before starting a new one, so an older load
     * cannot bind its results over a newer one.
     */
    private PesquisaTask threadPesquisa;
    /**
     * Items currently shown. Stays null until the first load returns a result, and is kept
     * unchanged when a load returns null. Also passed to the quick-order copy and to the "don't
     * forget" product flow.
     */
    protected List<ItemPedido> lista;

    @Override
    public void onCreate (Bundle savedInstanceState)
    {
        super.onCreate (savedInstanceState);

        try {
            // The layout must be set before MapearCampos, because every findViewById below looks
            // up views in it.
            setContentView(R.layout.pedido_aba_itens);

            // Runs before the visibility helpers, which use the button fields that this call
            // assigns.
            MapearCampos();

            ajustarVisibilidadeBotoesAdicionarItem();
            ajustarViibilidadeSaldoFlex();

            vinculaClickListener();
            // Hands this instance to the shared order object so that code outside this screen can
            // reach the tab.
            PedidoEmEdicao.getInstance().setActPedidoAbaItens(this);
            // Loading starts last, once views and listeners exist, because the task's
            // onPostExecute writes into the mapped TextViews.
            Pesquisar();
        } catch (Exception ex) {
            ExibeExceptionAlert(ex);
        }
    }

    /**
     * Only delegates to the base class. The list is not reloaded on resume; reloads come from
     * onActivityResult and from the callbacks passed to dialogs and tasks.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void MapearCampos()
    {
        // The base mapping runs first. Any exception below is shown as an alert and leaves the
        // remaining fields unassigned.
        super.MapearCampos();
        try {
            legendaImpostos = (LinearLayout) findViewById(R.id.legendaImpostos);
            tvDesontoAcrescimo = (TextView) findViewById(R.id.tvDesontoAcrescimo);
            tvResDescontoAcrescimo = (TextView) findViewById(R.id.tvResDescontoAcrescimo);
            tvResTotalItens = (TextView) findViewById(R.id.tvResTotalItens);
            tvResValorTotal = (TextView) findViewById(R.id.tvResValorTotal);
            tvValorTotal = (TextView) findViewById(R.id.tvValorTotal);
            tvResValorFrete = (TextView) findViewById(R.id.tvResValorFrete);
            tvValorFrete = (TextView) findViewById(R.id.tvValorFrete);
            tvResValorTotalPedido = (TextView) findViewById(R.id.tvResValorTotalPedido);
            tvValorTotalPedido = (TextView) findViewById(R.id.tvValorTotalPedido);
            tvResTotalIPI = (TextView) findViewById(R.id.tvResTotalIPI);
            tvResTotalIcmsST = (TextView) findViewById(R.id.tvResTotalIcmsST);

            tvDescDebitoFlex = (TextView)findViewById(R.id.tvDescDebitoFlex);
            tvDescDebitoFlexPendente = (TextView)findViewById(R.id.tvDescDebitoFlexPendente);

            tvDescCreditoFlex = (TextView)findViewById(R.id.tvDescCreditoFlex);
            tvDescCreditoFlexPendente = (TextView)findViewById(R.id.tvDescCreditoFlexPendente);

            tvDescSaldoFlexTotal = (TextView)findViewById(R.id.tvDescSaldoFlexTotal);
            tvDescSaldoFlexPendente = (TextView)findViewById(R.id.tvDescSaldoFlexPendente);

            tvDebitoFlexPendente = (TextView)findViewById(R.id.tvDebitoFlexPendente);
            tvCreditoFlexPendente = (TextView)findViewById(R.id.tvCreditoFlexPendente);
            tvSaldoFlexPendente = (TextView)findViewById(R.id.tvSaldoFlexPendente);

            btnAdicionarItem = (MyButton) findViewById(R.id.btnAdicionarItem);
            btnPedidoRapido = (MyButton) findViewById(R.id.btnPedidoRapido);

            // Both buttons route to onClick in this activity. Item taps are wired separately in
            // vinculaClickListener.
            btnAdicionarItem.setOnClickListener(this);
            btnPedidoRapido.setOnClickListener(this);

            btnAdicionarItem.setImageLeft(R.drawable.adicionar);
            btnPedidoRapido.setImageLeft(R.drawable.adicionar);

            // The context menu and the freight visibility depend on the order state, so they are
            // set up with the rest of the views.
            adicionarContextMenuNaListagem();
            ajustarVisibilidadeCampoFrete();
        } catch (Exception e) {
            ExibeExceptionAlert(e);
        }
    }

    /**
     * Registers the long-press menu only when the order can be edited. A blocked order therefore
     * gets no edit, delete or discount menu.
     */
    private void adicionarContextMenuNaListagem() {
        if (!PedidoEmEdicao.getInstance().isEdicaoBloqueada()) {
            registerForContextMenu(getListView());
        }
    }

    /**
     * The flex legend block is shown or removed entirely according to the saldo flex setting. GONE
     * also frees its space in the layout.
     */
    private void ajustarViibilidadeSaldoFlex() {
        LinearLayout lnlLegendaSaldoFlex = (LinearLayout) findViewById(R.id.lnlLegendaSaldoFlex);
        if (ConfiguracoesAdicionais.getInstance().isHabilitadoCalculoSaldoFlex()) {
            lnlLegendaSaldoFlex.setVisibility(View.VISIBLE);
        } else {
            lnlLegendaSaldoFlex.setVisibility(View.GONE);
        }
    }

    /**
     * Both buttons start hidden and stay hidden for a blocked order. Otherwise the client
     * configuration picks one of three cases: only quick order, only add items, or both. In the
     * first two cases the remaining button is relabelled with the generic "add items" text.
     */
    private void ajustarVisibilidadeBotoesAdicionarItem() {
        btnPedidoRapido.setVisibility(View.GONE);
        btnAdicionarItem.setVisibility(View.GONE);

        if (PedidoEmEdicao.getInstance().isEdicaoBloqueada()) {
            return;
        }

        if (Util.getClienteFennofen().isExibirSomentePedidoRapido()) {
            btnPedidoRapido.setVisibility(View.VISIBLE);
            btnPedidoRapido.setText(R.string.adicionar_itens);
        }else if (Util.getClienteFennofen().isExibirSomenteAdicionarItens()) {
            btnAdicionarItem.setVisibility(View.VISIBLE);
            btnAdicionarItem.setText(R.string.adicionar_itens);
        } else {
            btnPedidoRapido.setVisibility(View.VISIBLE);
            btnAdicionarItem.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Freight label and value are shown together or removed together. SetaDadosResumoPedido may
     * later switch them to INVISIBLE.
     */
    private void ajustarVisibilidadeCampoFrete() {
        if (PedidoEmEdicao.getInstance().isMostrarTvFrete()) {
            tvResValorFrete.setVisibility(View.VISIBLE);
            tvValorFrete.setVisibility(View.VISIBLE);
        } else {
            tvResValorFrete.setVisibility(View.GONE);
            tvValorFrete.setVisibility(View.GONE);
        }
    }

    /**
     * Central dispatcher for item and button actions, checked in this order: delete, grid item,
     * button, plain item. In the delete branch idBotao carries a list position, not a view id, as
     * passed from onContextItemSelected. EditarRegistro calls with (item, null, false), which
     * reaches the grid or detail branch; onClick calls with (null, viewId, false), which reaches
     * the button branch.
     */
    private void abrirTelaProdutos(ItemPedido itemPedido, Integer idBotao, boolean deletarItem) {
        if (deletarItem) {
            ExcluirRegistro(idBotao);

        } else if (itemPedido != null && itemPedido.getProduto() != null && itemPedido.getProduto().temGradePorMatrizValida()) {

            Produto produtoPrincipal = itemPedido.getProduto().obterProdutoPrincipal();
            // Clears the main product's variation list before rebuilding it, so opening the same
            // grid twice does not add its variations twice.
            produtoPrincipal.limparProdutosGradeVariacao();

            // Scans every temporary item and attaches the product of those whose main product code
            // equals this main product's code. The grid screen then sees every variation already
            // in the order.
            for (ItemPedido itemTemp : ItemPedidoTempDAO.getInstance().ListarTodos()) {
                if (itemTemp.getProduto().getCodProdutoPrincipal().equals(produtoPrincipal.getCodigo())) {
                    produtoPrincipal.adicionarProdutoGradeVariacao(itemTemp.getProduto());
                }
            }

            // Opens the grid product screen for the rebuilt main product. Its result arrives in
            // onActivityResult as ACT_GRADE_PRODUTO_FLUTTER.
            ActivityUtils.abrirTelaGradeProdutoFlutter(this, produtoPrincipal, GradeProdutoController.TipoTelaEntrada.ABA_ITENS);

        } else if (idBotao != null) {
            if (idBotao == R.id.btnAdicionarItem){
                abrirTelaAdicionarItens();
            } else if (idBotao == R.id.btnPedidoRapido) {
                abrirTelaPedidoRapido();
            }
        } else {
            abrirDetalhesDoItem(itemPedido);
        }
    }

    private void abrirTelaAdicionarItens ()
    {
        // Resets the search screen's static banner flag each time it is opened from here.
        actPesquisaAdicionaProduto.jaExibiuBanner = false;

        Intent i = new Intent (this, actPesquisaAdicionaProduto.class);
        i.putExtra("modoPesquisaAddItem", true);

        // Segment extras are sent only under the APLICAR_MOSTRAR_GRAVAR filter mode, passing the
        // order's segment code along.
        if (ConfiguracoesAdicionais.getTipoFiltroSegmento() == TipoFiltroSegmentoEnum.APLICAR_MOSTRAR_GRAVAR) {
            i.putExtra("GRAVAR_SEGMENTO", true);
            i.putExtra("idSegmento", PedidoEmEdicao.getInstance().getCodSegmento());
        }

        // onActivityResult reloads the tab for this request code whatever result code comes back.
        startActivityForResult (i, RequestCode.ACT_PESQUISA_ADICIONAR_PRODUTO);
    }

    /**
     * With no ItemPedidoRealmModel rows left in Realm, the order's items are copied there and the
     * quick-order screen opens at once. Otherwise the user is first asked whether to recover or
     * discard the rows already there.
     */
    public void abrirTelaPedidoRapido() {
        if (CustomRealmQuerys.contarTodos(ItemPedidoRealmModel.class) == 0) {
            abrirItensPedidoParaRealm(false);
        } else {
            solicitarAcaoAoEncontrarItensNaoSalvos();
        }
    }

    /**
     * Copies the order's items into Realm, then opens the quick-order screen. recuperarItens is
     * forwarded as "showMessage". Any exception is shown as an alert instead of starting the
     * screen.
     */
    private void abrirItensPedidoParaRealm(boolean recuperarItens) {
        try {
            moverItensDoPedidoParaRealm();

            Intent i = new Intent(this, actPedidoRapido.class);
            i.putExtra("cliente", PedidoEmEdicao.getInstance().getCliente());
            i.putExtra("showMessage", recuperarItens);

            if (!ConfiguracoesAdicionais.getInstance().isOcultarBotaoEstoqueCliente()) {
                // tipoTela is 3 when the client stock button is allowed and 2 when it is hidden.
                i.putExtra("tipoTela", 3);
            } else {
                i.putExtra("tipoTela", 2);
            }

            if (ConfiguracoesAdicionais.getTipoFiltroSegmento() == TipoFiltroSegmentoEnum.APLICAR_MOSTRAR_GRAVAR) {
                i.putExtra("GRAVAR_SEGMENTO", true);
                i.putExtra("idSegmento", PedidoEmEdicao.getInstance().getCodSegmento());
            }

            // Shares the request code of the add-items search, so both paths end in the same
            // reload.
            startActivityForResult(i, RequestCode.ACT_PESQUISA_ADICIONAR_PRODUTO);

        } catch (Exception e) {
            ExibeExceptionAlert(e);
        }
    }

    /**
     * Two-choice dialog about leftover Realm rows. "Recover" relabels them with the current
     * order's unique id and opens quick order with showMessage true. "Discard" deletes every Realm
     * item row and every grid temp row, then opens with showMessage false. The lambdas call the
     * static ExibeExceptionAlert overload with this activity.
     */
    public void solicitarAcaoAoEncontrarItensNaoSalvos() {
        String mensagem = getString(R.string.Voce_tem_tens_nao_salvos_na_memoria);
        mensagem += "\n\n";
        mensagem += getString(R.string.O_que_deseja_fazer_com_eles);

        Messages.ExibeAlertDialog(this, getString(R.string.atencao), mensagem, true, getString(R.string.Recuper_itens), (dialog, which) -> {
            try {
                ItemPedidoRealmModel.atualizarUniqueID(PedidoEmEdicao.getInstance().getUniqueIdPedido());
                abrirItensPedidoParaRealm(true);
            } catch (Exception e) {
                MetodosBaseActivity.ExibeExceptionAlert(this, e);
            }
        }, getString(R.string.descartar), (dialog, which) -> {
            try {
                CustomRealmQuerys.excluirTodos(ItemPedidoRealmModel.class);
                ItemPedidoGradeTempDAO.getInstance().excluirTodos();
                abrirItensPedidoParaRealm(false);
            } catch (Exception e) {
                MetodosBaseActivity.ExibeExceptionAlert(this, e);
            }
        });
    }

    /**
     * With grid by matrix enabled, the full item list comes from PedidoEmEdicao. The shown lista
     * may have been reduced by obterItensDoPedidoGradeUnicos in PesquisaTask. Without grids, the
     * shown list is used.
     */
    private void moverItensDoPedidoParaRealm() {
        if (ConfiguracoesAdicionais.getInstance().isHabilitadoGradePorMatriz()) {
            ItemPedidoRealmModel.atualizarListaDePedido(PedidoEmEdicao.getInstance().getItensDoPedido());
        } else {
            ItemPedidoRealmModel.atualizarListaDePedido(this.lista);
        }
    }

    /**
     * Opens the item editor for an existing item. It receives the product as a serializable extra,
     * the item's SQLite id, the order's price list code and modoEdicao set to true. The result
     * returns as ACT_PEDIDO_ADD_ITENS.
     */
    private void abrirDetalhesDoItem(ItemPedido item)
    {
        Intent i = new Intent(this, actPedidoAddItem.class);

        Bundle bundle = new Bundle();
        bundle.putSerializable ("produto", item.getProduto());
        i.putExtras(bundle);
        i.putExtra("id", item.getSQLLiteId());
        i.putExtra("codListaPreco", PedidoEmEdicao.getInstance().getCodListaPreco());
        i.putExtra("modoEdicao", true);
        startActivityForResult (i, RequestCode.ACT_PEDIDO_ADD_ITENS);
    }

    @Override
    public void onClick(View view)
    {
        try
        {
            // The saved product filter text is cleared on every click, so the search screen opens
            // unfiltered.
            Preferences.SavePreference(Preferences.Config.DescFiltroProdutos, "");

            if (view.getId() == R.id.btnAdicionarItem || view.getId() == R.id.btnPedidoRapido) {
                // Throws when the order does not allow new items. The catch below shows the
                // message and nothing opens.
                PedidoEmEdicao.getInstance().validarSePodeAdicionarItensAoPedido();

                // When the "don't forget" flow added products, that addition replaces opening the
                // chosen screen.
                if (seAdicionouProdutosNaoEsquecer()) {
                    return;
                }

                abrirTelaProdutos(null, view.getId(), false);
            }
        }
        catch (Exception e)
        {
            ExibeExceptionAlert(e);
        }
    }

    /**
     * Returns false at once when the order has the "don't forget" feature off. Otherwise runs
     * AdicaoProdutosNaoEsquecer over the shown items and the original order. Its boolean tells the
     * caller whether products were added, in which case a background recalculation is also
     * started.
     */
    private boolean seAdicionouProdutosNaoEsquecer() throws Exception {
        if (!PedidoEmEdicao.getInstance().isAdicionarProdutosNaoEsquecer()) {
            return false;
        }

         boolean adicionouProdutos = new AdicaoProdutosNaoEsquecer()
                 .setActivity(this)
                 .setPedido(PedidoEmEdicao.getInstance().getPedidoOriginal())
                 .setItensDoPedido(this.lista)
                 .executar();

        if (adicionouProdutos) {
            recalcularItensAposAdicaoProdutoNaoEsquecer();
        }

         return adicionouProdutos;
    }

    /**
     * Recalculates every item of the order in a task and calls atualizarAba when it finishes. It
     * is also used after a deletion, not only after "don't forget" additions.
     */
    private void recalcularItensAposAdicaoProdutoNaoEsquecer() {
        new RecalculoItensDoPedidoTask()
                .setContext(this)
                .setActivity(this)
                .comExecutarAoFinalizar(this::atualizarAba)
                .execute();
    }

    @Override
    public void onBackPressed ()
    {
        // Closing is handed to the order screen's static handler instead of simply finishing this
        // tab.
        actPedidoCad.onFecharTelaPedido(this);
    }

    /**
     * Every branch that refreshes calls atualizarAba. The edit screen refreshes on OK and
     * CANCELED, with a toast only for editable orders, and defers other result codes to the base
     * class. Only OK and the add/quick-order return mark the summary for recalculation. A grid
     * screen return reloads without setting that flag.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        try
        {
            if (requestCode == RequestCode.ACT_PEDIDO_ADD_ITENS)
            {
                if (resultCode == RESULT_OK){
                    if (!PedidoEmEdicao.getInstance().isEdicaoBloqueada())
                        MyToast.rapidoComFundoPreto(getString(R.string.ItemPedidoSalvo), Gravity.BOTTOM);

                    PedidoEmEdicao.getInstance().setPrecisaAtualizarResumo(true);
                    atualizarAba();
                }
                else if (resultCode == RESULT_CANCELED) {

                    if (!PedidoEmEdicao.getInstance().isEdicaoBloqueada())
                        MyToast.rapidoComFundoPreto(getString(R.string.ItemPedidoNaoSalvo), Gravity.BOTTOM);

                    atualizarAba();
                }
                else {
                    super.onActivityResult(requestCode, resultCode, data);
                }
            } else if (requestCode == RequestCode.ACT_PESQUISA_ADICIONAR_PRODUTO) {
                PedidoEmEdicao.getInstance().setPrecisaAtualizarResumo(true);
                atualizarAba();
            } else if (requestCode == RequestCode.ACT_GRADE_PRODUTO_FLUTTER) {
                atualizarAba();
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
        catch (Exception e)
        {
            ExibeExceptionAlert(e);
        }
    }



    private void vinculaClickListener() {
        // A plain tap on a row edits it. Failures are shown as an exception alert.
        getListView ().setOnItemClickListener((parent, itemView, position, id) -> {
            try
            {
                EditarRegistro (position);
            }
            catch (Exception e)
            {
                ExibeExceptionAlert(e);
            }
        });
    }

    @Override public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo)
    {
        // The menu is rebuilt on each long press. Edit and delete are always offered.
        super.onCreateContextMenu(menu, view, menuInfo);

        menu.setHeaderTitle(R.string.selecione_uma_acao);
        MyContextMenu.addContextMenuEditar(menu, 1);

        // The discount/surcharge policy entry is added only when the additional settings allow
        // that dialog for order items.
        if (ConfiguracoesAdicionais.getInstance().podeExibirDialogDescontosAcrescimosNoItemPedido()) {
            menu.add(1, MyContextMenu.VER_DESCONTOS_ACRESCIMOS, 32, RString.obter(R.string.ver_descontos_acrescimos));
        }

        MyContextMenu.addContextMenuExcluir(menu, 15);
    }

    @Override public boolean onContextItemSelected(MenuItem item)
    {
        try
        {
            // The pressed row's adapter position comes from the menu info. All three actions use
            // it.
            AdapterView.AdapterContextMenuInfo mInfo=(AdapterView.AdapterContextMenuInfo)item.getMenuInfo();

            int idMenu = item.getItemId();

            if (idMenu == MyContextMenu.EDITAR) {
                EditarRegistro (mInfo.position);
                return true;
            } else if (idMenu == MyContextMenu.EXCLUIR) {
                // Delete goes through abrirTelaProdutos with the row position in the idBotao slot
                // and the delete flag set.
                abrirTelaProdutos(null, mInfo.position, true);
                return true;
            } else if (idMenu == MyContextMenu.VER_DESCONTOS_ACRESCIMOS) {
                verPoliticasDePreco(mInfo.position);
                return true;
            }
        }
        catch (Exception e)
        {
            ExibeExceptionAlert(e);
        }

        // Reached for unhandled menu ids and after an exception, letting other handlers see the
        // selection.
        return false;
    }

    /**
     * Opens the price policy dialog for one row, saving its position first so the reload returns
     * to it. The dialog starts from the item's table unit price and current quantity.
     */
    private void verPoliticasDePreco(final int pos) {
        try {
            salvarPosicaoDoItemNaListagem(pos);

            final ItemPedido itemPedido = (ItemPedido) getListView().getAdapter().getItem(pos);

            new DialogPoliticaDescAcresItem()
                    .setActivity(this)
                    .setProduto(itemPedido.getProduto())
                    .setItemPedido(itemPedido)
                    .setValorBaseInicial(itemPedido.getValorUnitarioDeTabela())
                    .setQtdeJaAdicionada(itemPedido.getQuantidade())
                    .setOnSalvarPoliticasDescAcres((jsonPoliticasDescontosAcrescimos, valorFinal) -> {
                        // On save, the chosen policies are stored as JSON. The item is
                        // recalculated against the original order without reloading its price list
                        // product, checked only for a unit value change, and written back into the
                        // order.
                        itemPedido.setJsonDescontosAcrescimos(jsonPoliticasDescontosAcrescimos);
                        new RecalculoItemPedido()
                                .setItemPedido(itemPedido)
                                .setPedido(PedidoEmEdicao.getInstance().getPedidoOriginal())
                                .recarregarLPP(false)
                                .executar();

                        new FluxoValidacaoRegrasItemPedido()
                                .setItemPedido(itemPedido)
                                .setTipoValidacaoItemPedido(TipoValidacaoItemPedido.SOMENTE_ALTERACAO_VALOR_UNITARIO)
                                .executar();
                        PedidoEmEdicao.getInstance().adicionarItemPedido(itemPedido);
                    })
                    .setExecutarAposSalvar(this::atualizarAba)
                    .inicializar();
        } catch (Exception e) {
            ExibeExceptionAlert(e);
        }
    }

    /**
     * Reads the row from the adapter and saves its scroll position before validating. Validation
     * failures are shown as a simple message, not an exception alert, and no screen opens.
     */
    public void EditarRegistro (int pos)
    {
        ItemPedido oItem = null;
        oItem = (ItemPedido) getListView().getAdapter().getItem (pos);
        salvarPosicaoDoItemNaListagem(pos);

        if (oItem != null){
            try {
                validarEdicaoDoItem(oItem);
                abrirTelaProdutos(oItem, null, false);
            } catch (Exception e) {
                ExibeMensagemAlert(e.getMessage());
            }
        }
    }

    /**
     * An item can be opened only when both its product and its price list product are found.
     * Otherwise this throws with a localized message that EditarRegistro shows.
     */
    private void validarEdicaoDoItem(ItemPedido oItem) throws Exception {
        if (oItem.getProduto() == null) {
            throw new Exception(RString.obter(R.string.produto_nao_encontrada_na_base_de_dados));
        }
        if (oItem.getListaPrecoProduto() == null) {
            throw new Exception(RString.obter(R.string.lista_preco_produto_nao_encontrada_na_base_de_dados));
        }
    }

    /**
     * Stores the pressed row and the first visible row in the static fields. PesquisaTask uses the
     * latter to restore scrolling.
     */
    private void salvarPosicaoDoItemNaListagem(int pos) {
        posicaoDoItemNaListagem = pos;
        posicaoDoPrimeiroItemVisivel = getListView().getFirstVisiblePosition();
    }

    @Override
    protected String getTituloTela() {
        // Returns null, so no screen title is supplied to the base class.
        return null;
    }

    /**
     * Asks for confirmation, then removes the row at pos. For a grid item, every temporary item
     * sharing its main product code is removed from the order first. The item itself is then
     * removed from the order, the temporary item table and the grid temp table by product code.
     * The summary is marked dirty and a recalculation task reloads the tab.
     */
    protected void ExcluirRegistro (final int pos)
    {
        AlertDialog.Builder mensagem = new AlertDialog.Builder (this);
        mensagem.setTitle(R.string.excluir_registro);
        mensagem.setMessage(getString(R.string.DesejaExcluirRegistro));
        mensagem.setPositiveButton(R.string.Sim, (dialog, which) -> {
            try
            {
                ItemPedido itemPedido = (ItemPedido) getListView().getItemAtPosition(pos);
                if (itemPedido != null) {
                    if (itemPedido.getProduto() != null && itemPedido.getProduto().temGradePorMatrizValida()) {

                        // Looks up every product of the same main product in the temporary items.
                        // Each one found by code is removed from the order's SQLite items.
                        List<Produto> listaProdutos = ItemPedidoTempDAO.getInstance().obterListaProdutosPorCodPrdoutoPrincipal(itemPedido.getProduto().getCodProdutoPrincipal());

                        for (Produto produto : listaProdutos) {
                            ItemPedido item = ItemPedidoTempDAO.getInstance().FindOneByCodigoProduto(produto.getCodigo());
                            if (item != null) {
                                PedidoEmEdicao.getInstance().excluirItemPedidoSQLIte(item);
                            }
                        }
                    }

                    PedidoEmEdicao.getInstance().excluirItemPedidoSQLIte(itemPedido);
                    ItemPedidoTempDAO.getInstance().excluir(itemPedido);
                    ItemPedidoGradeTempDAO.getInstance().excluirByCodProduto(itemPedido.getCodProduto());

                    PedidoEmEdicao.getInstance().setPrecisaAtualizarResumo(true);

                    MyToast.rapidoComFundoPreto(getString(R.string.RegistroRemovido), Gravity.BOTTOM);
                    recalcularItensAposAdicaoProdutoNaoEsquecer();
                }

                // Set even when the row was null. The next reload scrolls to the index where the
                // removed row was.
                NOVA_POSICAO_LISTAGEM = pos;
            }
            catch (Exception e)
            {
                ExibeExceptionAlert(e);
            }
        });
        // "No" only closes the dialog.
        mensagem.setNegativeButton(R.string.Nao, null);
        mensagem.show();
    }

    /**
     * Builds a one-entry action menu whose entry flips the reference display. It offers "hide"
     * when the preference is on and "show" when it is off.
     */
    public void montarActionMenu() {
        List<ItemActionMenu> listaActions = new ArrayList<>();

        if (Preferences.getPreferenceAsBoolean(Preferences.Config.ExibirReferencia)) {
            listaActions.add(new ItemActionMenu(RString.obter(R.string.ocultar_referencia), () -> {ocultarReferencia();}));
        }
        else {
            listaActions.add(new ItemActionMenu(RString.obter(R.string.exibir_referencia), () -> {exibirReferencia();}));
        }

        new DialogActionMenu()
                .setContext(this)
                .setListaItensActionMenu(listaActions)
                .executar();
    }

    private void exibirReferencia () {
        // Saving the preference alone does not redraw rows, so the list is reloaded for the
        // adapter to read it again.
        Preferences.SavePreference(Preferences.Config.ExibirReferencia, true);
        Pesquisar ();
    }

    private void ocultarReferencia () {
        // Same as exibirReferencia, with the preference turned off before reloading.
        Preferences.SavePreference(Preferences.Config.ExibirReferencia, false);
        Pesquisar ();
    }

    @Override
    public void Pesquisar ()
    {
        try{
            // By the AsyncTask contract, a task cancelled before finishing does not reach
            // onPostExecute, so only the newest load binds its list.
            if (threadPesquisa != null) threadPesquisa.cancel(true);

            threadPesquisa = new PesquisaTask();
            // The single string parameter is never read by doInBackground.
            threadPesquisa.execute ("");
        }catch (Exception ex){
            ExibeExceptionAlert(ex);
        }

    }

    /**
     * Opens item inclusion automatically only for an editable order that has no items and shows
     * exactly one add button. When both buttons show, the user chooses. Validation and "don't
     * forget" run as in onClick. Any exception, including a validation refusal, is ignored and
     * nothing opens.
     */
    public void abrirInclusaoItensAutomaticamente() {
        if (PedidoEmEdicao.getInstance().isEdicaoBloqueada()) {
            return;
        }

        if (PedidoEmEdicao.getInstance().temItensAdicionado()) {
            return;
        }

        boolean pedidoRapidoVisivel = btnPedidoRapido.getVisibility() == View.VISIBLE;
        boolean adicionarItemVisivel = btnAdicionarItem.getVisibility() == View.VISIBLE;

        if (pedidoRapidoVisivel && adicionarItemVisivel) {
            return;
        }

        try {
            PedidoEmEdicao.getInstance().validarSePodeAdicionarItensAoPedido();

            if (seAdicionouProdutosNaoEsquecer()) {
                return;
            }

            // The visible button's id selects the screen in abrirTelaProdutos: quick order when
            // its button is visible, add items otherwise.
            if (pedidoRapidoVisivel) {
                abrirTelaProdutos(null, btnPedidoRapido.getId(), false);
            } else {
                abrirTelaProdutos(null, btnAdicionarItem.getId(), false);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Loads the tab's items in the background, then binds the adapter and refreshes every summary
     * field on the UI thread.
     */
    class PesquisaTask extends AsyncTask<String, Void, List<ItemPedido>>
    {
        @Override
        protected void onPreExecute ()
        {
            try
            {
                // The loading block replaces the list until onPostExecute swaps them back.
                ViewUtils.exibirView(findViewById(R.id.linearLoadig));
                ViewUtils.ocultarView(getListView());
            }
            catch (Exception e)
            {
                ExibirRunableException(e);
            }

        }

        @Override
        protected List<ItemPedido> doInBackground(String... params) {
            List<ItemPedido> itens = null;
            try {
                // A blocked order is read from the saved items by unique id. An editable one is
                // copied from memory, so the sort below does not reorder the order's own list.
                if (PedidoEmEdicao.getInstance().isEdicaoBloqueada()) {
                    itens = ItemPedidoDAO.getInstance().ListarByUniqueIDPedido(PedidoEmEdicao.getInstance().getUniqueIdPedido());
                } else {
                    itens = new ArrayList<>(PedidoEmEdicao.getInstance().getItensDoPedido());
                }

                // With grid by matrix on, the list is replaced by the order's result for
                // obterItensDoPedidoGradeUnicos on it, so grid items are shown in grid form.
                if (ConfiguracoesAdicionais.getInstance().isHabilitadoGradePorMatriz()) {
                    itens = PedidoEmEdicao.getInstance().obterItensDoPedidoGradeUnicos(itens);
                }
                // Uses ItemPedido's natural ordering.
                Collections.sort(itens);

                // Recalculation runs only where it is needed. After an exception, itens is
                // returned as it stood, possibly null.
                new RecalculoItensDoPedido()
                        .somenteRecalcularSeNecessario()
                        .setItensDoPedido(itens)
                        .executar();

            } catch (Exception e) {
                ExibirRunableException(e);
            }

            return itens;
        }

        private void setPosicaoDoItemNaListagem(ListView listView) {
            // The expression reduces to posicaoDoPrimeiroItemVisivel. With item 12 tapped and item
            // 8 first visible, 12 - (12 - 8) = 8, so the list scrolls back to the first row that
            // was visible.
            listView.setSelection(posicaoDoItemNaListagem - (posicaoDoItemNaListagem - posicaoDoPrimeiroItemVisivel));
        }

        @Override
        protected void onPostExecute(List<ItemPedido> resultado)
        {
            // A null result keeps the previous list, so the adapter is built from the last good
            // data.
            if (resultado != null) {
                lista = resultado;
            }
            // A new adapter is created on every load, not refreshed in place.
            ItemPedidoAdapter adapter = new ItemPedidoAdapter(actPedidoAbaItens.this, lista);

            setListAdapter(adapter);

            ListView listView = getListView();

            ViewUtils.ocultarView(findViewById(R.id.linearLoadig));
            ViewUtils.exibirView(listView);

            setPosicaoDoItemNaListagem(listView);

            try {
                // A blocked order's summary is filled from the totals stored on the original
                // order. An editable order uses its live summary, with the suggested freight
                // written in first unless the settings disable freight suggestion.
                if (PedidoEmEdicao.getInstance().isEdicaoBloqueada()) {
                    DadosResumoPedido dados = new DadosResumoPedido();
                    Pedido pedidoOriginal = PedidoEmEdicao.getInstance().getPedidoOriginal();

                    dados.setValorLiquidoPedido(pedidoOriginal.getValorProdutosComDescAcres());
                    dados.setValorBrutoPedido(pedidoOriginal.getValorProdutosSemDescAcres());
                    dados.setValorIPI(pedidoOriginal.getValorIPI());
                    dados.setValorIcmsSt(pedidoOriginal.getValorICMS_ST());
                    dados.setFrete(pedidoOriginal.getValorFrete());
                    dados.setTaxaAdicional(pedidoOriginal.getTotalTaxaAdicional());
                    dados.setDescontoDestacado(pedidoOriginal.getDescontoDestacado());
                    dados.setValorDespesasAcessorias(pedidoOriginal.getValorDespesasAcessorias());

                    SetaDadosResumoPedido(dados);
                } else {
                    if (!ConfiguracoesAdicionais.isSugestaoFreteNaoSugerir()) {
                        PedidoEmEdicao.getInstance().setValorFrete(CalculoFreteSugeridoPedido.obterValorFreteSugerido());
                    }
                    SetaDadosResumoPedido(PedidoEmEdicao.getInstance().getDadosResumoPedido());
                }

                // Writes nothing when the flex calculation is disabled.
                SetarDadosResumoSaldoFlex();

                String sufixo = "";
                // The suffix is built only when the order has items and the shown list is not
                // empty. lista.get(0) below relies on that.
                if (PedidoEmEdicao.getInstance().temItensAdicionado() && !lista.isEmpty()) {

                    String codListaPreco = PedidoEmEdicao.getInstance().getCodListaPreco();
                    // A blocked order's item units come from the price list code saved on the
                    // order of the first item.
                    if (PedidoEmEdicao.getInstance().isEdicaoBloqueada()) {
                        codListaPreco = lista.get(0).getPedido().getCodListaPreco();
                    }

                    String unidade;
                    // The first item's unit is the reference. An item with no price list product
                    // counts as "N/C".
                    if (lista.get(0).getListaPrecoProduto(codListaPreco) != null) {
                        unidade = lista.get(0).getListaPrecoProduto(codListaPreco).getUnidade();
                    } else {
                        unidade = "N/C";
                    }

                    double quantidadeTotal = 0;
                    boolean contemUnidadeDiferente = false;

                    // Sums all quantities and flags any unit differing from the first. Items of 2
                    // CX and 3 CX give 5 with unit CX. If one were in KG, the unit falls back to
                    // "UN".
                    for (ItemPedido item : lista) {
                        quantidadeTotal += item.getQuantidade();

                        String nextItemUnidade;

                        if (item.getListaPrecoProduto(codListaPreco) != null) {
                            nextItemUnidade = item.getListaPrecoProduto(codListaPreco).getUnidade();
                        } else {
                            nextItemUnidade = "N/C";
                        }

                        if (!unidade.equals(nextItemUnidade)) {
                            contemUnidadeDiferente = true;
                        }
                    }

                    if (contemUnidadeDiferente) {
                        unidade = "UN";
                    }

                    sufixo = String.format("(%s %s)", Formatacao.AjustarCasaDecimal(quantidadeTotal), unidade);
                }
                // The count is the size of the order's full item list, not of the shown list,
                // which may be collapsed by grid or loaded from the saved order.
                tvResTotalItens.setText(String.format("%d %s", PedidoEmEdicao.getInstance().getItensDoPedido().size(), sufixo));

                // A deletion position overrides the scroll restored a few lines above.
                if(NOVA_POSICAO_LISTAGEM != null)
                {
                    listView.setSelection(NOVA_POSICAO_LISTAGEM);
                    NOVA_POSICAO_LISTAGEM = null;
                }
            } catch (Exception e) {
                ExibeExceptionAlert(e);
            }
        }
    }
    /**
     * Returns the signed percentage of the net value over the gross value. Gross 200 and net 180
     * give 100 * 180 / 200 - 100 = -10, a discount. Net 220 gives +10, a surcharge. A zero gross
     * value returns 0 instead of dividing.
     */
    public static double CalculaPercentualMedioDescontoOuAcrescimo(Double valorBrutoPedido, Double valorLiquidoPedido){

        if (valorBrutoPedido == 0){
            return 0;
        }

        double percentual = 100 * valorLiquidoPedido / valorBrutoPedido;
        percentual -= 100;

        return percentual;

    }
    private void SetaDadosResumoPedido (DadosResumoPedido dadosPedido){
        // Default text, kept when the percentage below is NaN.
        tvResDescontoAcrescimo.setText("0.00%");

        double percentual = 0;
        percentual = CalculaPercentualMedioDescontoOuAcrescimo (dadosPedido.getValorBrutoPedido(), dadosPedido.getValorLiquidoPedido());

        // The label is changed only when net and gross differ. When they are equal, whatever the
        // label held before stays.
        if (dadosPedido.getValorLiquidoPedido() < dadosPedido.getValorBrutoPedido()) {
            tvDesontoAcrescimo.setText(getString(R.string.desconto_));
        }else if (dadosPedido.getValorLiquidoPedido() > dadosPedido.getValorBrutoPedido()) {
            tvDesontoAcrescimo.setText(getString(R.string.acrescimo_));
        }

        if (!Double.isNaN(percentual)) {
            // The minus sign is stripped because the label already says discount or surcharge. -10
            // is shown as 10 followed by %.
            tvResDescontoAcrescimo.setText(Formatacao.FormatDouble2Casas(percentual).replace("-", "") + "%");
        }

        tvResValorTotal.setText(Formatacao.FormatarMoeda(dadosPedido.getValorLiquidoPedido()));
        tvResValorFrete.setText(Formatacao.FormatarMoeda(Double.valueOf(dadosPedido.getFrete())));

        // The order total comes from DadosResumoPedido, which may include more than the product
        // value.
        double valorTotalPedido = dadosPedido.obterValorTotalPedido();
        tvResValorTotalPedido.setText(Formatacao.FormatarMoeda(Double.valueOf(valorTotalPedido)));

        if (Util.getClienteFennofen().isCalcularImpostos()) {
            legendaImpostos.setVisibility(View.VISIBLE);
            tvResTotalIPI.setText(Formatacao.FormatarMoeda(Double.valueOf(dadosPedido.getValorIPI())));
            tvResTotalIcmsST.setText(Formatacao.FormatarMoeda(Double.valueOf(dadosPedido.getValorIcmsSt())));
        }else
            legendaImpostos.setVisibility(View.GONE);

        // Exact double comparison. When the order total equals the net product value, the separate
        // total row is removed and the first value is labelled as the whole total. Otherwise it is
        // labelled as products and the total row is shown.
        if (valorTotalPedido == dadosPedido.getValorLiquidoPedido()){
            tvResValorTotalPedido.setVisibility(View.GONE);
            tvValorTotalPedido.setVisibility(View.GONE);
            tvValorTotal.setText("Valor Total");
        }else{
            tvResValorTotalPedido.setVisibility(View.VISIBLE);
            tvValorTotalPedido.setVisibility(View.VISIBLE);
            tvValorTotal.setText("Produtos");
        }

        // With freight hidden by the order, the freight row is removed entirely when there is no
        // total row. It is only made INVISIBLE when the total row shows, so it still keeps its
        // space in the layout.
        if (!PedidoEmEdicao.getInstance().isMostrarTvFrete()) {

            if (valorTotalPedido == dadosPedido.getValorLiquidoPedido()) {
                tvResValorFrete.setVisibility(View.GONE);
                tvValorFrete.setVisibility(View.GONE);
            } else {
                tvResValorFrete.setVisibility(View.INVISIBLE);
                tvValorFrete.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Fills the order-level flex footer. A blocked order takes its summary by unique id and its
     * highlighted discount from the original order. An editable one takes them from the temporary
     * data and the live order.
     */
    public void SetarDadosResumoSaldoFlex () {
        if (!ConfiguracoesAdicionais.getInstance().isHabilitadoCalculoSaldoFlex()) {
            return;
        }

        ResumoFlexItemPedido dadosFlexPedido;
        double valorDesconto;
        if (PedidoEmEdicao.getInstance().isEdicaoBloqueada()) {
            dadosFlexPedido = ResumoFlexItemPedidoDAO.getInstance().GetDadosResumoFlexItemPedido(PedidoEmEdicao.getInstance().getUniqueIdPedido());
            valorDesconto = PedidoEmEdicao.getInstance().getPedidoOriginal().getDescontoDestacado();
        } else {
            dadosFlexPedido = ResumoFlexItemPedidoDAO.getInstance().GetDadosResumoFlexItemPedidoTemp();
            valorDesconto = PedidoEmEdicao.getInstance().getValorDescontoDestacado();
        }

        double credito = dadosFlexPedido.getCredito();
        // The highlighted discount is subtracted from the debit. A debit of 30 with a discount of
        // 10 gives 20, and with a credit of 50 the total shown is 70.
        double debitoAtualizado = dadosFlexPedido.getDebito() - valorDesconto;

        Util.SetarVermelhoVerdePretoEmValores(getWindow().getDecorView().getRootView(), tvDescDebitoFlex, debitoAtualizado);
        Util.SetarVermelhoVerdePretoEmValores(getWindow().getDecorView().getRootView(), tvDescDebitoFlexPendente, dadosFlexPedido.getDebitoPendente());

        Util.SetarVermelhoVerdePretoEmValores(getWindow().getDecorView().getRootView(), tvDescCreditoFlex, credito);
        Util.SetarVermelhoVerdePretoEmValores(getWindow().getDecorView().getRootView(), tvDescCreditoFlexPendente, dadosFlexPedido.getCreditoPendente());

        Util.SetarVermelhoVerdePretoEmValores(getWindow().getDecorView().getRootView(), tvDescSaldoFlexTotal, credito + debitoAtualizado);
        Util.SetarVermelhoVerdePretoEmValores(getWindow().getDecorView().getRootView(), tvDescSaldoFlexPendente, dadosFlexPedido.getSaldoPendente());

        // The pending fields turn INVISIBLE rather than GONE, so the footer layout keeps its size.
        if (dadosFlexPedido.ocultarCamposFlexPendente()) {
            defineVisibilityCamposSaldoFlex(View.INVISIBLE);
        } else {
            defineVisibilityCamposSaldoFlex(View.VISIBLE);
        }
    }

    /**
     * Sets the pending value and label for debit, credit and balance to the same visibility.
     */
    private void defineVisibilityCamposSaldoFlex(int visibility) {
        tvDebitoFlexPendente.setVisibility(visibility);
        tvCreditoFlexPendente.setVisibility(visibility);
        tvSaldoFlexPendente.setVisibility(visibility);

        tvDescDebitoFlexPendente.setVisibility(visibility);
        tvDescCreditoFlexPendente.setVisibility(visibility);
        tvDescSaldoFlexPendente.setVisibility(visibility);
    }

    /**
     * Binds one order item per row. The base class fields obj, view and posicao are overwritten by
     * each getView call, so the fill methods below always refer to the row being built.
     */
    public class ItemPedidoAdapter extends MyBaseAdapter<ItemPedido>
    {
        private final Context context;
        /**
         * Product sales unit with a leading space, appended to quantities. It is reset for every
         * row.
         */
        private String unidadeVenda;
        /**
         * Holder of the row being built, set in getView before any fill method runs.
         */
        private ItemPedidoHolder holder;

        ItemPedidoAdapter(Context context, List<ItemPedido> values) {
            // The Handler is created on the constructing thread. Here that is the UI thread, since
            // the adapter is built in onPostExecute.
            super(context, new Handler(), values);
            this.context = context;
            this.lista = values;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Setting view and position first lets montarViewRegistro and its helpers work on this
            // row.
            this.view = convertView;
            this.posicao = position;

            try {
                obj = this.lista.get(position);
                this.holder = null;

                // A new row is inflated and its holder built. A recycled row's holder is read back
                // from its tag, so it must have been stored there when the row was first inflated.
                if (view == null) {
                    view = LayoutInflater.from(context).inflate(
                            setViewResource(), parent, false);
                    holder = new ItemPedidoHolder().carregarHolder(view);
                } else  {
                    holder = (ItemPedidoHolder) view.getTag();
                }

                // The row color is set before the content is filled in.
                mudarCorLinha(position, view);
                montarViewRegistro();
            } catch (Exception e) {
                actPedidoAbaItens.this.ExibeExceptionAlert(e);
            }

            return view;
        }

        @Override
        protected void montarViewRegistro() {
            try {
                // Cleared so that a row whose product is missing does not show the previous row's
                // unit.
                unidadeVenda = "";
                preencherDadosProduto();
                // Items whose product has a valid matrix grid are drawn by the grid view. All
                // others use the normal row.
                if (obj.getProduto() != null && obj.getProduto().temGradePorMatrizValida()) {
                    preencherRowGradeMatriz();
                } else {
                    carregarRowNormal();
                }
            } catch (Exception ex) {
                actPedidoAbaItens.this.ExibeExceptionAlert(ex);
            }
        }

        /**
         * Delegates the whole row, including its color change, to ViewGradeMatrizItemPedido with
         * the current holder and item.
         */
        private void preencherRowGradeMatriz(){
            new ViewGradeMatrizItemPedido().setContext(actPedidoAbaItens.this)
                    .setItemPedidoHolder(holder)
                    .setItemPedido(obj)
                    .setMudarCorDaLinha(true)
                    .carregar();
        }
        private void carregarRowNormal() throws Exception {
                // A recycled row may have been a grid row, so the grid expansion is hidden first.
                ocultarView(holder.layoutExpansivelGradeMatriz);

                // These helpers append unidadeVenda, which preencherDadosProduto has already set
                // for this row.
                preencherValoresTabelaEUnitarios();
                preencherCanceladoFatura();
                preencherQtdePorEmbalagem();
                preecnherImpostos();
                preencherSaldoFlex();
                preencherMargemContribuicao();
                preencherDescontoOuAcrescimo();
        }

        private void preencherDadosProduto() {
            if (obj.getProduto() != null) {
                    Produto produto = obj.getProduto();

                    // Shown as "code - description".
                    preencherTextView(holder.tvDescProduto, String.format("%1$s - %2$s", produto.getCodigo(), produto.getDescricao()));

                    this.unidadeVenda = " " + produto.getUnidadeVenda();

                    // Reference shows only when the product has one and the user preference is on.
                    // Otherwise both reference views are hidden.
                    if (!Util.isEmpty(produto.getReferencia()) && Preferences.getPreferenceAsBoolean(Preferences.Config.ExibirReferencia)) {

                        preencherTextView(holder.tvReferencia, actPedidoAbaItens.this.getString(R.string.referencia_));
                        preencherTextView(holder.tvDescricaoReferencia, produto.getReferencia());

                    } else {
                        ocultarView(holder.tvReferencia);
                        ocultarView(holder.tvDescricaoReferencia);
                    }
            }
            else {

                // With no product, the description shows the not-found message and no reference
                // views are touched.
                preencherTextView(holder.tvDescProduto, actPedidoAbaItens.this.getString(R.string.produto_nao_encontrado_na_lista_de_preco));
            }
        }

        private void preencherValoresTabelaEUnitarios() {
            // Quantity formatted for stock plus the unit, as in "5 CX".
            String qtde = String.format("%1$s%2$s", br.com.fennofen.demander.infraestrutura.util.Formatacao.formatarQuantidadeParaEstoque(obj.getQuantidade()), unidadeVenda);

            preencherTextView(holder.tvDescQtde, qtde);
            preencherTextView(holder.tvDescValorUnitario, Formatacao.FormatarMoeda(Double.valueOf(obj.getValorUnitarioDeVenda())));
            preencherTextView(holder.tvDescPrecoTabela, Formatacao.FormatarMoeda(Double.valueOf(obj.getValorUnitarioDeTabela())));
            preencherTextView(holder.tvDescValorTotal, Formatacao.FormatarMoeda(Double.valueOf(obj.getValorTotalProdutosComDescontoRateado())));

            // Exact double comparison. The table price is shown only when it differs from the sale
            // price.
            if (obj.getValorUnitarioDeTabela() == obj.getValorUnitarioDeVenda()){
                ocultarView(holder.tvDescPrecoTabela);
                ocultarView(holder.tvPrecoTabela);
            }else{
                exibirView(holder.tvDescPrecoTabela);
                exibirView(holder.tvPrecoTabela);
            }
        }

        /**
         * Hides all four discount/surcharge views when the setting says so. Otherwise it does
         * nothing when the layout lacks the percentage view. Discount is checked first, so an item
         * with both percentages above zero shows as discount.
         */
        private void preencherDescontoOuAcrescimo() {
            if (ConfiguracoesAdicionais.getInstance().isOcultarLabelDescontoNoItem()) {
                ocultarView(holder.tvDescontoAcrescimo);
                ocultarView(holder.tvDescDescontoAcrescimo);
                ocultarView(holder.tvTituloValorDescontoAcrescimo);
                ocultarView(holder.tvValorRsDescontoAcrescimo);
            } else if (holder.tvDescDescontoAcrescimo != null) {
                if (obj.getPercentualDesconto() > 0) {
                    preencherTextView(holder.tvDescontoAcrescimo, actPedidoAbaItens.this.getString(R.string.desconto_));
                    preencherTextView(holder.tvTituloValorDescontoAcrescimo, actPedidoAbaItens.this.getString(R.string.desconto_));

                    // "0.##" keeps up to two decimals, so 5.5 is shown as 5.5 followed by %.
                    String textPercentual = String.format("%s%%", Formatacao.FormatDouble("0.##", obj.getPercentualDesconto()));
                    preencherTextView(holder.tvDescDescontoAcrescimo, textPercentual);

                    String valorDesconto = Formatacao.FormatarMoeda(obj.calcularValorTotaldeDesconto());
                    preencherTextView(holder.tvValorRsDescontoAcrescimo, valorDesconto);
                } else if (obj.getPercentualAcrescimo() > 0) {
                    preencherTextView(holder.tvDescontoAcrescimo, actPedidoAbaItens.this.getString(R.string.acrescimo_));
                    preencherTextView(holder.tvTituloValorDescontoAcrescimo, actPedidoAbaItens.this.getString(R.string.acrescimo_));

                    String textPercentual = String.format("%s%%", Formatacao.FormatDouble("0.##", obj.getPercentualAcrescimo()));
                    preencherTextView(holder.tvDescDescontoAcrescimo, textPercentual);

                    // The value is negated, so a negative result from calcularValorTotaldeDesconto
                    // is shown as a positive surcharge amount.
                    String valorAcrescimoNegativo = Formatacao.FormatarMoeda(obj.calcularValorTotaldeDesconto() * -1);
                    preencherTextView(holder.tvValorRsDescontoAcrescimo, valorAcrescimoNegativo);
                } else {
                    ocultarView(holder.tvDescontoAcrescimo);
                    ocultarView(holder.tvDescDescontoAcrescimo);
                    ocultarView(holder.tvTituloValorDescontoAcrescimo);
                    ocultarView(holder.tvValorRsDescontoAcrescimo);
                }
            }
        }

        /**
         * With tax calculation on, one line holds IPI and ICMS-ST in parentheses, followed by the
         * item total with taxes. Otherwise it passes null instead of text.
         */
        private void preecnherImpostos() {
            if (Util.getClienteFennofen().isCalcularImpostos()) {
                String textImpostos = String.format("(%s: %s %s: %s) %s: %s",
                        RString.obter(R.string.ipi), Formatacao.FormatarMoeda(Double.valueOf(obj.getValorTotalIPI())),
                        RString.obter(R.string.IcmsSt), Formatacao.FormatarMoeda(Double.valueOf(obj.getValorTotalICMSST())),
                        RString.obter(R.string.total_do_item), Formatacao.FormatarMoeda(Double.valueOf(obj.getValorTotalComImpostos())));

                preencherTextView(holder.tvDescIpiIcms, textImpostos);
            } else {
                preencherTextView(holder.tvDescIpiIcms, null);
            }
        }

        private void preencherCanceladoFatura() {
            // Both rows are hidden only when both quantities are zero or less. If either is
            // positive, both rows show, even one holding zero.
            if (obj.getQtdeCancelado() <= 0 && obj.getQtdeFaturado() <= 0) {
                holder.llQtdeFaturado.setVisibility(View.GONE);
                holder.llQtdeCancelado.setVisibility(View.GONE);
            } else {
                // "0.#####" keeps up to five decimals.
                String qtdeCancelado = String.format("%1$s%2$s", Formatacao.FormatDouble("0.#####", obj.getQtdeCancelado()), unidadeVenda);
                String qtdeFaturado = String.format("%1$s%2$s", Formatacao.FormatDouble("0.#####", obj.getQtdeFaturado()), unidadeVenda);
                holder.llQtdeFaturado.setVisibility(View.VISIBLE);
                holder.llQtdeCancelado.setVisibility(View.VISIBLE);

                preencherTextView(holder.tvDescQtdeCancelado, qtdeCancelado);
                preencherTextView(holder.tvDescQtdeFaturado, qtdeFaturado);
            }
        }

        private void preencherQtdePorEmbalagem() throws Exception {
            // The value per package unit is shown only with the client setting on and a valid
            // price list product. It may throw, which montarViewRegistro shows as an alert.
            if (Util.getClienteFennofen().isCalcularValorUnidadeEmbalagem() && obj.temListaPrecoProdutoValida()) {
                preencherTextView(holder.tvValorPorUnidadeEmbalagem, actPedidoAbaItens.this.getString(R.string.rs_por_un_da_embalagem));
                preencherTextView(holder.tvDescValorPorUnidadeEmbalagem, Formatacao.FormatarMoeda(obj.CalculaValorUnidadeEmbalagem()));
            } else {
                ocultarView(holder.tvValorPorUnidadeEmbalagem);
                ocultarView(holder.tvDescValorPorUnidadeEmbalagem);
            }
        }

        private void preencherSaldoFlex() {
            if (ConfiguracoesAdicionais.getInstance().isHabilitadoCalculoSaldoFlex()) {
                // Pending billing quantity is shown only when above zero.
                if (obj.getFaturamentoPendente() > 0) {
                    String data = String.format("%1$s%2$s", Formatacao.FormatDouble("0.#####", obj.getFaturamentoPendente()) , unidadeVenda);
                    exibirView(holder.tvFaturaPendente);
                    preencherTextView(holder.tvDescFaturaPendente, data);
                } else {
                    ocultarView(holder.tvFaturaPendente);
                    ocultarView(holder.tvDescFaturaPendente);
                }

                // The moved and blocked flex values are written through
                // Util.SetarVermelhoVerdePretoEmValores with this row's view as root.
                Util.SetarVermelhoVerdePretoEmValores(this.view, holder.tvDescFlexTotal, obj.getValorFlexMovimentado());
                Util.SetarVermelhoVerdePretoEmValores(this.view, holder.tvDescFlexBloqueado, obj.getValorFlexBloqueado());
            } else {
                // With flex off, the row's flex and pending views are hidden.
                ocultarView(holder.llValorSaldoFlex);
                ocultarView(holder.llFlexBloqueado);
                ocultarView(holder.tvFaturaPendente);
                ocultarView(holder.tvDescFaturaPendente);
            }
        }

        /**
         * With margin display allowed for the order, MargemContribuicaoController computes the
         * item's contribution margin percentage and writes it into the row. Otherwise the margin
         * block is hidden.
         */
        private void preencherMargemContribuicao() {
            if (PedidoEmEdicao.getInstance().podeExibirMargemContribuicao()) {
                exibirView(holder.llMargemContribuicao);

                new MargemContribuicaoController().calcularESetarPercMergemDoItemPedido(obj, holder.tvPercMargemContribuicao);

            } else {
                ocultarView(holder.llMargemContribuicao);
            }
        }

        @Override
        protected int setViewResource() {
            // Layout inflated for new rows in getView.
            return R.layout.row_item_pedido;
        }

    }

    /**
     * Reload entry point, passed as a callback to tasks and dialogs and called from
     * onActivityResult.
     */
    public void atualizarAba() { this.Pesquisar(); }
}
