/*
 * Shows the selected seller's flex balance statement. The header holds the ERP balance and an
 * optional accumulated balance, the list holds orders with pending flex, and the footer holds the
 * available, blocked and total flex. onCreate fills the header and starts a background
 * PesquisaTask, which loads the orders into the inherited lista field. The footer is recomputed
 * from that list and a DAO summary both at startup and when each search finishes. Tapping an order
 * opens it for editing, and a successful return starts a new search; the action menu switches the
 * date order held in ORDER_BY and searches again.
 */
package br.com.fennofen.demander.aplicacao.activities;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MyBaseAdapter;
import br.com.fennofen.demander.aplicacao.base.actPesquisaPadrao;
import br.com.fennofen.demander.dominio.sqlite.DAO.PedidoDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.ResumoFlexItemPedidoDAO;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.demander.dominio.sqlite.model.ResumoFlexItemPedido;
import br.com.fennofen.demander.infraestrutura.actions_menu.ItemActionMenu;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.pedido.UcAbrirPedidoCad;
import br.com.fennofen.framework.util.Data;
import br.com.fennofen.framework.util.Formatacao;
import br.com.fennofen.framework.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class actExtratoSaldoFlex extends actPesquisaPadrao<Pedido> implements View.OnClickListener {
    public LinearLayout linearLoadig;
    public TextView tvValorSaldoERP;
    public TextView tvSaldoDisponivelFlex;
    public TextView tvSaldoBloqueadoFlex;
    /**
     * Sort direction passed to the order query; it starts as descending. Being static, a choice
     * made through the action menu stays in effect for later openings of this screen within the
     * same process.
     */
    public static String ORDER_BY = " DESC ";
    public TextView tvSaldoTotalFlex;
    private TextView tvValorFlexAcumulado;
    private LinearLayout linearFlexAcumulado;
    /**
     * The search in flight, kept so that Pesquisar can cancel it before starting another.
     */
    private PesquisaTask threadPesquisa;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.extrato_saldo_flex);
            inflarCabecalho();
            MapearCampos();
            VinculaClickListener();
            // Header values come straight from the selected seller and don't depend on the search.
            SetSaldoERP();
            Pesquisar();
            // This runs before the asynchronous search has filled lista, so the first footer
            // leaves out order discounts unless lista already holds data; onPostExecute calls it
            // again with the loaded list.
            SetValoresRodape();
        } catch (Exception e) {
            ExibeExceptionAlert(e);
        }
    }

    // region GERENCIA DE CAMPOS
    protected void MapearCampos() {
        super.MapearCampos();
        linearLoadig = findViewById(R.id.linearLoadig);
        tvValorSaldoERP = findViewById(R.id.tvValorSaldoERP);
        tvSaldoDisponivelFlex = findViewById(R.id.tvSaldoDisponivelFlex);
        tvSaldoBloqueadoFlex = findViewById(R.id.tvSaldoBloqueadoFlex);
        tvSaldoTotalFlex = findViewById(R.id.tvSaldoTotalFlex);

        linearFlexAcumulado = findViewById(R.id.linearFlexAcumulado);
        tvValorFlexAcumulado = findViewById(R.id.tvValorFlexAcumulado);

    }
    // endregion

    @Override
    protected int GetIDConfigTipoLista() {
        // No list-type configuration or listing-type array resource is supplied for this screen,
        // so the list-type hooks all return 0.
        return 0;
    }

    @Override
    protected int GetResArrayTipoListagem() {
        return 0;
    }


    // region INICIALIZACAO DA TELA

    @Override
    protected int GetResIdArrayTipoListagem() {
        return 0;
    }

    protected void Pesquisar() {
        try {
            // A cancelled AsyncTask gets onCancelled instead of onPostExecute, so an older search
            // won't rebuild the list or the footer after the order is switched.
            if(threadPesquisa !=null){
                threadPesquisa.cancel(true);
            }
            threadPesquisa = new PesquisaTask();
            threadPesquisa.execute();
        } catch (Exception e) {
            ExibeExceptionAlert(e);
        }
    }

    // endregion

    @Override
    protected String getTituloTela() {
        return getString(R.string.ExtratoSaldoFlex);
    }

    class PesquisaTask extends AsyncTask<String, Void, List<Pedido>>{

        @Override
        protected void onPreExecute() {
            // The loading panel is shown on the UI thread before the query starts and is hidden
            // again in onPostExecute.
            linearLoadig.setVisibility(View.VISIBLE);
            OnPesquisaPreExecute();
        }

        @Override
        protected void onPostExecute(List<Pedido> lista) {
            OnPesquisaPostExecute();
            // usa a lista da tela, que mantém o resultado anterior se a pesquisa falhar
            if (actExtratoSaldoFlex.this.lista != null)
                setListAdapter(new ExtratoSaldoFlexAdapter(actExtratoSaldoFlex.this, actExtratoSaldoFlex.this.lista));
            linearLoadig.setVisibility(View.GONE);
            SetValoresRodape();
        }

        @Override
        protected List<Pedido> doInBackground(String... params) {
            try {
                // The result is stored in the activity's lista, not only returned, because the
                // adapter and SetValoresRodape read that field; if the query throws, lista keeps
                // its earlier contents.
                actExtratoSaldoFlex.this.lista = PedidoDAO.getInstance()
                        .ListarPedidosComFlexPendente(Util.getVendedorSelecionado(), ORDER_BY);
                return lista;
            } catch (Exception e) {
                // This runs off the UI thread, so the error goes through the base screen's
                // runnable helper; the null returned is ignored by onPostExecute.
                ExibirRunableException(e);
                return null;
            }
        }
    }
    private void SetSaldoERP() {
        // ERP flex balance of the currently selected seller, formatted as currency.
        Double saldoFlex = Util.getVendedorSelecionado().getSaldoFlex();
        tvValorSaldoERP.setText(Formatacao.FormatarMoeda(saldoFlex));

        double saldoFlexAcumulado = Util.getVendedorSelecionado().getSaldoFlexAcumulado();
        // The accumulated-balance row is only made visible when the value is nonzero; nothing here
        // hides it again.
        if (saldoFlexAcumulado != 0) {
            linearFlexAcumulado.setVisibility(View.VISIBLE);
            ViewUtils.preencherTextView(tvValorFlexAcumulado, Formatacao.FormatarMoeda(saldoFlexAcumulado));
        }
    }

    /**
     * Builds one row per order, filling the fields obj and view that MyBaseAdapter sets for the
     * current position.
     */
    class ExtratoSaldoFlexAdapter extends MyBaseAdapter<Pedido> {

        ExtratoSaldoFlexAdapter(Context context, List<Pedido> produtos) {
            super(context, handler, produtos);
        }

        @Override
        protected int setViewResource() {
            return R.layout.row_extrato_saldo_flex;
        }

        @Override
        protected void montarViewRegistro() {
            try {
                // An order without a client shows the same not-identified text in both the
                // code/name field and the trade-name field.
                if (obj.getCliente() == null) {
                    ViewUtils.preencherTextView(view, R.id.tvDescCodRazaoCliente, getString(R.string.Cliente_nao_identificado));
                    ViewUtils.preencherTextView(view, R.id.tvDescFantasia, getString(R.string.Cliente_nao_identificado));
                }
                else {
                    ViewUtils.preencherTextView(view, R.id.tvDescCodRazaoCliente, obj.getCliente().getCodigoERazaoSocial());
                    ViewUtils.preencherTextView(view, R.id.tvDescFantasia, obj.getCliente().getNomeFantasia());
                }
                ViewUtils.preencherTextView(view, R.id.tvNumeroPedido, RString.obter(R.string.pedido_n_x, obj.getCodigo()));
                ViewUtils.preencherTextView(view, R.id.tvDataPedido, Data.DateToStr(obj.getDataEmissao()));

                Util.SetarVermelhoVerdePretoEmValores(view, view.findViewById(R.id.tvCreditoFlex), obj.getCreditoFlexPendente());
                // The debit is shown net of the order's highlighted discount: a pending debit of
                // 50 with a discount of 10 displays 40.
                Util.SetarVermelhoVerdePretoEmValores(view, view.findViewById(R.id.tvDebitoFlex), obj.getDebitoFlexPendente() - obj.getDescontoDestacado());

            } catch (Exception e) {
                ExibeExceptionAlert(e);
            }
        }
    }

    // region ITEM CLICK LISTENER
    protected void VinculaClickListener() {
        getListView().setOnItemClickListener((parent, view, position, id) -> EditarRegistro(PedidoSelecionado(position)));
    }

    private Pedido PedidoSelecionado(int position) {
        // Reads from the adapter rather than from lista, so the position maps to the list that was
        // actually bound.
        return (Pedido) getListView().getAdapter().getItem(position);
    }

    protected void EditarRegistro(Pedido pedido) {
        if (pedido == null)
            return;
        try {
            // Opens the order with request code MN_EDICAO so that onActivityResult can recognise
            // the return.
            new UcAbrirPedidoCad().setActivity(this).setPedido(pedido).setRequestCode(MN_EDICAO).executar();
        } catch (Exception e) {
            ExibeExceptionAlert(e);
        }
    }
    //endregion

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // Only a successful return from the order editor refreshes the list. The toast appears
            // only when the editor reported a saved record, while the search runs in both cases.
            if (requestCode == MN_EDICAO && resultCode == RESULT_OK) {
                if (data.getBooleanExtra("salvouRegistro", false))
                    ExibeMensagemToast(RString.obter(R.string.pedido_salvo_com_sucesso));
                Pesquisar();
            }
            super.onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
            ExibeExceptionAlert(e);
        }
    }

    //region Métodos para Filtros

    @Override
    protected List<ItemActionMenu> MontarItensActionMenu() {
        List<ItemActionMenu> itens = new ArrayList<>();
        // Each entry sets the sort direction and re-runs the search.
        itens.add(new ItemActionMenu(RString.obter(R.string.menor_data_emissao), this::ordenarPorDataAsc));
        itens.add(new ItemActionMenu(RString.obter(R.string.maior_data_emissao), this::ordenarPorDataDesc));
        return itens;
    }

    private void ordenarPorDataDesc() {
        ORDER_BY = " DESC ";
        Pesquisar();
    }

    private void ordenarPorDataAsc() {
        ORDER_BY = " ASC ";
        Pesquisar();
    }

    //endregion

    private void SetValoresRodape() {
        double saldoFlex = Util.getVendedorSelecionado().getSaldoFlex();
        ResumoFlexItemPedidoDAO itemPedidoDAO = ResumoFlexItemPedidoDAO.getInstance();
        ResumoFlexItemPedido resumo = itemPedidoDAO.GetDadosResumoFlexForExtratoSaldo(Util.getVendedorSelecionado());
        // Worked example: saldoFlex 100 and debitoPendente -30 give debito 30 and saldoDebito 70;
        // with discounts of 5 in the list, totalSaldo is 65, and with creditoPendente 20 the total
        // shown is 85.
        double debito = resumo.getDebitoPendente() * -1;
        double saldoDebito = saldoFlex - debito;
        double totalCredito = resumo.getCreditoPendente();
        View view = getWindow().getDecorView().getRootView();
        double totalDesc = 0;
        // Highlighted discounts are summed from the currently loaded orders; when lista is null
        // the sum stays 0.
        if (lista != null) {
            for (Pedido p : lista) {
                totalDesc = totalDesc + p.getDescontoDestacado();
            }
        }
        double totalSaldo = saldoDebito - totalDesc;
        Util.SetarVermelhoVerdePretoEmValores(view, tvSaldoDisponivelFlex, totalSaldo);
        Util.SetarVermelhoVerdePretoEmValores(view, tvSaldoBloqueadoFlex, totalCredito);
        Util.SetarVermelhoVerdePretoEmValores(view, tvSaldoTotalFlex, totalSaldo + totalCredito);
    }

}
