package br.com.fennofen.demander.aplicacao.activities;
import android.view.View;
import android.widget.CheckBox;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MyTabActivity;
import br.com.fennofen.demander.aplicacao.holder.PedidoCadDadosHolder;
import br.com.fennofen.demander.aplicacao.views.MyDoubleEditText;
import br.com.fennofen.demander.dominio.sqlite.DAO.ConfigTipoPedidoDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.FilialUnidadeDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.ItemPedidoTempDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.ListaPrecoDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.PedidoDAO;
import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.dominio.sqlite.model.ConfigTipoPedido;
import br.com.fennofen.demander.dominio.sqlite.model.DadosResumoPedido;
import br.com.fennofen.demander.dominio.sqlite.model.FilialUnidade;
import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.dominio.sqlite.model.ListaPreco;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.demander.dominio.sqlite.model.Vendedor;
import br.com.fennofen.demander.infraestrutura.maps.UltimaPosicaoGeografica;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;
import br.com.fennofen.demander.negocio.pedido.calculo.CalculoPesosECubagem;
import br.com.fennofen.demander.negocio.pedido.calculo.MargemContribuicaoController;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;
import br.com.fennofen.framework.ui.MyButton;
import br.com.fennofen.framework.ui.MyDateBox;
import br.com.fennofen.framework.ui.MyEditText;
import br.com.fennofen.framework.util.Data;
import java.util.List;

/**
 * Order-entry tab screen. It fills the order fields from the seller, client and branch, mirrors
 * each choice into the PedidoEmEdicao singleton, and builds the Pedido to be saved from the
 * screen.
 */
public class actPedidoCad extends MyTabActivity implements View.OnClickListener {

    //region Atributos
    private PedidoCadDadosHolder holder;
    private MyButton btnCodCliente, btnDescPedidoPrincipal,
            btnCodFilialUnidade, btnDescFilialUnidade,
            btnCodTransportadora, btnDescTransportadora, btnCodRedespacho, btnDescRedespacho,
            btnCodFormaPagamento, btnCodCondicaoPagamento, btnCodEnderecoEntrega,
            btnCodEnderecoCobranca, btnCodEnderecoFaturamento, btnCodTipoFrete,
            btnCodTipoDesconto, btnDescTipoDesconto;
    private MyEditText edtNumPedido, edtOrdemCompra, edtObservacao, edtObservacaoCliente;
    private MyDateBox edtDataEmissao;
    private CheckBox cbEnviarPedidoNaProximaSincronizacao;
    private MyDateBox edtPrevisaoEntrega;
    private MyDoubleEditText edtValorFrete;
    private UltimaPosicaoGeografica ultimaPosicaoGeografica;
    //endregion

    private void AjustarCampoFilialUnidade() {
        // The branch is filled in automatically only when exactly one branch is active. With zero
        // or several active branches, the user picks one.
        if (FilialUnidadeDAO.getInstance().getQtdeFiliaisAtivas() == 1) {
            FilialUnidade unidade = FilialUnidadeDAO.getInstance().FindOne("ativo", "1");
            this.btnDescFilialUnidade.setText(unidade.getCodigoAndDescricao());
            this.btnCodFilialUnidade.setText(unidade.getCodigo());
            PedidoEmEdicao.getInstance().setFilialUnidade(unidade);
            AjustaListaPrecoPorFilial(unidade.getCodigo());
        }
    }

    private void AjustaListaPrecoPorFilial(String codigoFilial) {
        List<ListaPreco> lp = ListaPrecoDAO.getInstance().getListaPrecosPorFilial(codigoFilial);
        // The price list is filled in only when the branch has exactly one. With zero or several,
        // the fields stay as they were.
        if (lp.size() == 1) {
            holder.btnDescListaPreco.setText(lp.get(0).getCodigoAndDescricao());
            holder.btnCodListaPreco.setText(lp.get(0).getCodigo());
            PedidoEmEdicao.getInstance().setCodListaPreco(lp.get(0).getCodigo());
            // The payment condition is refilled after the price list changes because it is
            // refreshed against the new list.
            this.preencherLinearCondicaoPagamento(PedidoEmEdicao.getInstance().getCondicaoPagamento());
        }
    }

    private void preencheDadosVendedor() {
        ajustarFilialConformeVendedorSelecionado();
    }

    private void ajustarFilialConformeVendedorSelecionado() {
        Vendedor vendedor = Util.getVendedorSelecionado();
        if (vendedor == null) return;
        // Only a seller with exactly one released branch gets it preselected. No selected seller,
        // or any other count, leaves the fields untouched.
        if (vendedor.getListaDeFiliaisLiberadas().size() != 1) return;

        //região validação caso o vendedor tenha apenas uma filial ativa

        FilialUnidade unidade = FilialUnidadeDAO.getInstance().FindOneByCodigo(vendedor.getFiliais());
        // Nothing is filled in when the seller's branch is missing or inactive.
        if (unidade == null) return;
        if (!unidade.getAtivo()) return;

        //endregion

        this.btnCodFilialUnidade.setText(unidade.getCodigo());
        this.btnDescFilialUnidade.setText(unidade.getCodigoAndDescricao());

        //região encaminhamento da alteração para a classe PedidoEmEdicao

        PedidoEmEdicao.getInstance().setFilialUnidade(unidade);

        //endregion

        this.AjustaListaPrecoPorFilial(unidade.getCodigo());
    }

    /**
     * Método para validar se existe Cpf ou Cnpj cadastrado antes de emitir um pedido
     */
    private void validarClienteNovoSemCpfCnpj() throws ETryedExceptionSemSentry {
        // The client is cleared from the order before throwing, so a rejected client does not stay
        // attached.
        if (this.isClienteNovoComCpfCnpjEmpty()) {
            PedidoEmEdicao.getInstance().setClienteDoPedido(null);
            throw new ETryedExceptionSemSentry(getString(R.string.nao_e_permitida_a_emissao_de_pedido_para_cliente_sem_cpf_cnpj));
        }
    }

    /**
     * Método para tratar se o Cliente é novo e esta sem CPF/CNPJ
     */
    private boolean isClienteNovoComCpfCnpjEmpty() {
        // A new client is identified by code "0" together with an empty CPF/CNPJ. Both conditions
        // are needed.
        return Util.isEmpty(PedidoEmEdicao.getInstance().getCliente().getCpfCnpj()) && PedidoEmEdicao.getInstance().getCliente().getCodigo().equals("0");
    }

    /**
     * The client's own price list is applied first. The access check below then runs on whatever
     * list is current, whether it came from the client, the branch or an earlier choice.
     */
    public void ajustarListaPrecoDeAcordoComCliente() {
        if (this.temListaDePrecoValidaNoCliente()) {
            this.holder.btnCodListaPreco.setText(PedidoEmEdicao.getInstance().getCliente().getCodListaPreco());
            this.holder.btnDescListaPreco.setText(PedidoEmEdicao.getInstance().getCliente().getListaPreco().getCodigoAndDescricao());

            PedidoEmEdicao.getInstance().setCodListaPreco(PedidoEmEdicao.getInstance().getCliente().getCodListaPreco());
        }

        boolean temAcessoListaPreco = ListaPrecoDAO.getInstance().isListaPrecoDisponivelParaoCliente(
                PedidoEmEdicao.getInstance().getCodListaPreco(),
                PedidoEmEdicao.getInstance().getCliente().getUniqueId(),
                PedidoEmEdicao.getInstance().getCodFilialUnidade());

        // A price list the client cannot use for the current branch is cleared, forcing a new
        // choice.
        if (!temAcessoListaPreco)
            this.limparBtnListaPreco();
    }

    private boolean temListaDePrecoValidaNoCliente() {
        return PedidoEmEdicao.getInstance().getCliente().getListaPreco() != null && PedidoEmEdicao.getInstance().getCliente().getListaPreco().getAtivo();
    }

    public void ajustarTransportadoraDeAcordoComCliente() {
        if (PedidoEmEdicao.getInstance().getCliente().getTransportadora() != null && PedidoEmEdicao.getInstance().getCliente().getTransportadora().getAtivo()) {
            this.btnCodTransportadora.setText(PedidoEmEdicao.getInstance().getCliente().getCodTransportadora());
            this.btnDescTransportadora.setText(PedidoEmEdicao.getInstance().getCliente().getTransportadora().getCodigoAndDescricao());
        } else {
            // With no active carrier on the client, the fields are cleared and made focusable so
            // one can be chosen by hand.
            this.btnCodTransportadora.setText("");
            this.btnDescTransportadora.setText("");
            this.btnDescTransportadora.setFocusable(true);
        }
    }

    public void ajustarTransportadora() {
        this.btnCodTransportadora.setText("");
        this.btnDescTransportadora.setText("");
        this.btnDescTransportadora.setFocusable(true);
    }

    public void ajustarRedespachoDeAcordoComCliente() {
        if (PedidoEmEdicao.getInstance().getCliente().getRedespacho() != null && PedidoEmEdicao.getInstance().getCliente().getRedespacho().getAtivo()) {
            this.btnCodRedespacho.setText(PedidoEmEdicao.getInstance().getCliente().getCodRedespacho());
            this.btnDescRedespacho.setText(PedidoEmEdicao.getInstance().getCliente().getRedespacho().getDescricao());
        } else {
            // Same rule as the carrier: an inactive or missing redispatch carrier leaves the
            // fields empty and selectable.
            this.btnCodRedespacho.setText("");
            this.btnDescRedespacho.setText("");
            this.btnDescRedespacho.setFocusable(true);
        }
    }

    public void ajustarRedespacho() {
        this.btnCodRedespacho.setText("");
        this.btnDescRedespacho.setText("");
        this.btnDescRedespacho.setFocusable(true);
    }

    public void ajustarTipoPedidoDeAcordoComCliente() {
        // Falls back to the default order-type setup when the client has no order type or its code
        // is not found.
        if (PedidoEmEdicao.getInstance().getCliente().getConfigTipoPedido() == null) {
            ajustarCampoTipoPedido();
            return;
        }

        //buscar tipo pedido para preecnher os campos necessários
        ConfigTipoPedido pedido = ConfigTipoPedidoDAO.getInstance().obterUmByCodigo(
                PedidoEmEdicao.getInstance().getCliente().getCodTipoPedido()
        );
        if (pedido == null) {
            ajustarCampoTipoPedido();
            return;
        }

        preencherLinearConfigTipoPedido(pedido);
    }

    public void ajustarFilialDeAcordoComCliente() {
        // Only an active branch of the client is applied. Otherwise the single-active-branch rule
        // is used.
        if (temFilialValidaNoCliente()) {
            this.btnCodFilialUnidade.setText(PedidoEmEdicao.getInstance().getCliente().getCodFilialUnidade());
            PedidoEmEdicao.getInstance().setFilialUnidade(PedidoEmEdicao.getInstance().getCliente().getFilialUnidade());
            this.btnDescFilialUnidade.setText(PedidoEmEdicao.getInstance().getCliente().getFilialUnidade().getCodigoAndDescricao());
            this.AjustaListaPrecoPorFilial(PedidoEmEdicao.getInstance().getCliente().getCodFilialUnidade());
        } else
            this.AjustarCampoFilialUnidade();
    }

    private boolean temFilialValidaNoCliente() {
        return PedidoEmEdicao.getInstance().getCliente().getFilialUnidade() != null && PedidoEmEdicao.getInstance().getCliente().getFilialUnidade().getAtivo();
    }

    /**
     * Builds the Pedido from the screen and then copies its key values back into PedidoEmEdicao.
     * Several steps depend on earlier ones, so keep the order.
     */
    private Pedido extrairPedidoDaTela() throws Exception {
        // When no order is found for the "id" extra (-1 when the extra is absent), a new order is
        // created below. Otherwise the stored order is updated.
        Pedido pedido = PedidoDAO.getInstance().ListarById(getIntent().getIntExtra("id", -1));

        // Items are read once up front. The weight/cubage, additional fee and margin steps all use
        // this same list.
        List<ItemPedido> itens = this.obterItensDoPedidoAtualizados();

        if (pedido == null) {
            pedido = new Pedido();
            // On a new order, the selected seller owns the order and the logged-in seller is
            // recorded as issuer. They can differ.
            pedido.setCodVendedor(Util.getVendedorSelecionado().getCodigo());
            pedido.setCodVendedorEmissor(Util.getVendedorLogado().getCodigo());
            pedido.setNumPedido(PedidoDAO.getInstance().GetNextNumPedido());
            pedido.setUniqueID(PedidoEmEdicao.getInstance().getUniqueIdPedido());
            pedido.setOrigemPedido(1);
        } else {
            // On an existing order, a typed number replaces the stored one. Non-numeric text makes
            // parseInt throw NumberFormatException.
            if (this.edtNumPedido != null && Util.isNotEmpty(this.edtNumPedido.getText().toString())) {
                pedido.setNumPedido(Integer.parseInt(this.edtNumPedido.getText().toString()));
            }
        }

        // Coordinates are written only for new or duplicated orders, never when editing. When no
        // valid current position exists, the last known one is used and tagged "lastPosition".
        if (preencherCordenadasDoPedido()) {
            if (isPosicaoGeograficaValida()) {
                pedido.setLatitude(PedidoEmEdicao.getInstance().getPosicaoGeografica().getLatitude());
                pedido.setLongitude(PedidoEmEdicao.getInstance().getPosicaoGeografica().getLongitude());
                pedido.setProvider(PedidoEmEdicao.getInstance().getPosicaoGeografica().getProvider());
            } else if (this.ultimaPosicaoGeografica != null) {
                pedido.setLatitude(this.ultimaPosicaoGeografica.ObterUltimaLatitude());
                pedido.setLongitude(this.ultimaPosicaoGeografica.ObterUltimaLongitude());
                pedido.setProvider("lastPosition");
            }
        }

        pedido.setTipoDesconto(PedidoEmEdicao.getInstance().getTipodescontoPedido());
        pedido.setValorDescontoDoPedido(PedidoEmEdicao.getInstance().getValorDescontoPedido());
        pedido.setPercentualDescontoANivelDePedido(PedidoEmEdicao.getInstance().getPercentualDescontoPedido());

        // The code mirrors the order number, so this must stay after every place that sets
        // NumPedido.
        pedido.setCodigo(pedido.getNumPedido());

        if (this.btnCodCliente != null) {
            pedido.setCodCliente(this.btnCodCliente.getText().toString());
            Cliente cliente = (Cliente) this.btnCodCliente.getTag();
            // Without a Cliente tag on the button, the CPF/CNPJ becomes "" and the client unique
            // id becomes null.
            pedido.setCpfCNPJCliente(cliente == null ? "" : cliente.getCpfCnpj());
            pedido.setUniqueIdCliente(cliente == null ? null : cliente.getUniqueId());
        }

        // When the button exists but has no tag, NumPedidoOrigem is left unchanged here. The
        // non-null value from PedidoEmEdicao further down still wins.
        if (this.btnDescPedidoPrincipal != null) {
            if (this.btnDescPedidoPrincipal.getTag() != null) {
                Pedido pedidoPrincipal = (Pedido) this.btnDescPedidoPrincipal.getTag();
                pedido.setUniqueIDPedidoPrincipal(pedidoPrincipal.getUniqueID());
                pedido.setNumPedidoOrigem(String.valueOf(pedidoPrincipal.getCodigo()));
            }
        } else {
            pedido.setNumPedidoOrigem(PedidoEmEdicao.getInstance().getNumPedidoOrigem());
        }

        if (this.btnCodFilialUnidade != null) {
            pedido.setCodFilialUnidade(this.btnCodFilialUnidade.getText().toString());
        }

        if (this.holder.btnCodListaPreco != null) {
            pedido.setCodListaPreco(this.holder.btnCodListaPreco.getText().toString());
        }

        if (this.btnCodFormaPagamento != null) {
            pedido.setCodFormaPagamento(this.btnCodFormaPagamento.getText().toString());
        }

        if (this.btnCodCondicaoPagamento != null) {
            pedido.setCodCondicaoPagamento(this.btnCodCondicaoPagamento.getText().toString());
        }

        if (this.btnCodTransportadora != null) {
            pedido.setCodTransportadora(this.btnCodTransportadora.getText().toString());
        }

        if (this.btnCodRedespacho != null) {
            pedido.setCodRedespacho(this.btnCodRedespacho.getText().toString());
        }

        if (this.edtDataEmissao != null) {
            pedido.setDataEmissao(Data.StrToDateTime(this.edtDataEmissao.getText().toString()));
        }

        if (this.edtObservacao != null) {
            pedido.setObservacao(this.edtObservacao.getText().toString());
        }

        if (this.edtObservacaoCliente != null) {
            pedido.setObservacaoCliente(this.edtObservacaoCliente.getText().toString());
        }

        //region Dados de Valores

        pedido.setQtdeItens(ItemPedidoTempDAO.getInstance().getQuantidadeItens());

        DadosResumoPedido d = PedidoEmEdicao.getInstance().getDadosResumoPedido();
        pedido.setValorProdutosSemDescAcres(d.getValorBrutoPedido());
        pedido.setValorProdutosComDescAcres(d.getValorLiquidoPedido());
        pedido.setValorIPI(d.getValorIPI());
        pedido.setValorICMS_ST(d.getValorIcmsSt());
        // This value is overwritten later by calcularTotalTaxaAdicional(itens). The later value is
        // the one saved.
        pedido.setTotalTaxaAdicional(d.getTaxaAdicional());
        pedido.setDescontoDestacado(d.getDescontoDestacado());
        pedido.setValorDespesasAcessorias(d.getValorDespesasAcessorias());

        //endregion

        ConfigTipoPedido configTipoPedido = this.obterConfigTipoPedido();
        if (configTipoPedido != null) {
            pedido.setCodTipoPedido(configTipoPedido.getCodTipoPedido());
            PedidoEmEdicao.getInstance().setConfigTipoPedido(configTipoPedido);
        }

        if (this.cbEnviarPedidoNaProximaSincronizacao != null) {
            pedido.liberarPedidoParaExportacao(this.cbEnviarPedidoNaProximaSincronizacao.isChecked());
        }

        if (this.edtPrevisaoEntrega != null) {
            pedido.setPrevisaoEntrega(Data.StrToDate(this.edtPrevisaoEntrega.getText().toString()));
        }

        if (PedidoEmEdicao.getInstance().isTipoFreteVisivel()) {
            // Freight type is stored only while it is visible and not empty. Non-numeric text
            // throws NumberFormatException.
            if (Util.isNotEmpty(btnCodTipoFrete.getText().toString())) {
                pedido.setTipoFrete(Integer.parseInt(btnCodTipoFrete.getText().toString()));
            }
        }

        if (this.edtValorFrete != null) {
            // The suggested freight is filled in before the field is read, so the value saved is
            // the one after the suggestion.
            this.preencherValorFreteSugerido();
            pedido.setValorFrete(edtValorFrete.getValue());
        } else {
            pedido.setValorFrete(0d);
        }

        if (this.edtOrdemCompra != null) {
            pedido.setNumOrdemCompra(this.edtOrdemCompra.getText().toString());
        }

        //setar peso e cubagem bruta e liquida

        new CalculoPesosECubagem()
                .setItensDoPedido(itens)
                .setPedido(pedido)
                .executar();

        pedido.setTotalTaxaAdicional(this.calcularTotalTaxaAdicional(itens));

        // The total is computed only after discounts, taxes, freight, fee and weights are set.
        // Moving it earlier would leave it stale.
        pedido.setValorTotalPedido(pedido.obterValorTotalPedido());

        pedido.setPercJurosCondPag(PedidoEmEdicao.getInstance().obterPercentualJurosDescCondFormaPag());

        if (this.btnCodEnderecoEntrega != null && !Util.isEmpty(this.btnCodEnderecoEntrega.getText().toString())) {
            pedido.setUniqueIdEnderecoEntrega(this.btnCodEnderecoEntrega.getText().toString());
        }

        if (this.btnCodEnderecoCobranca != null && !Util.isEmpty(this.btnCodEnderecoCobranca.getText().toString())) {
            pedido.setUniqueIdEnderecoCobranca(this.btnCodEnderecoCobranca.getText().toString());
        }

        if (this.btnCodEnderecoFaturamento != null && !Util.isEmpty(this.btnCodEnderecoFaturamento.getText().toString())) {
            pedido.setUniqueIdEnderecoFaturamento(this.btnCodEnderecoFaturamento.getText().toString());
        }

        // Every save marks the order for export, whether it is new or edited.
        pedido.setPrecisaExportar(true);

        String jsonCamposAuxiliares = this.obterJsonCamposAuxiliares();
        if (Util.isNotEmpty(jsonCamposAuxiliares)) {
            pedido.setJsonCamposAuxiliares(jsonCamposAuxiliares);
        }

        pedido.setIdSegmento(PedidoEmEdicao.getInstance().getCodSegmento());

        // The discount type is recorded only while its description button is visible.
        if (this.btnDescTipoDesconto != null && this.btnDescTipoDesconto.getVisibility() == View.VISIBLE) {
            pedido.setCodTipoDesconto(btnCodTipoDesconto.getText().toString());
        }

        pedido.setUsouTabelaDesconto(usouTabelaDesconto(itens));

        // A non-null origin number in PedidoEmEdicao overrides whatever was set from the
        // main-order button above.
        if (PedidoEmEdicao.getInstance().getNumPedidoOrigem() != null)
            pedido.setNumPedidoOrigem(PedidoEmEdicao.getInstance().getNumPedidoOrigem());

        // In edit mode, the commission base deduction is carried over from the previous snapshot,
        // or left as loaded when there is none. A new order always starts at 0.
        if (this.isEdicao()) {
            Pedido pedidoOriginal = PedidoEmEdicao.getInstance().getPedidoOriginal();
            if (pedidoOriginal != null) {
                pedido.setValorAbaterBCComissao(pedidoOriginal.getValorAbaterBCComissao());
            }
        } else {
            pedido.setValorAbaterBCComissao(0d);
        }

        pedido.setPercDescontoSobreDesconto(PedidoEmEdicao.getInstance().getPercDescontoSobreDesconto());

        //Regra de Margem de Contribuição

        MargemContribuicaoController margem = new MargemContribuicaoController().calcularESetarPercMargemDoPedido(itens);
        pedido.setPercMargemContribuicao(margem.getPercMargemContribuicao());
        pedido.setCustoReposicaoNaVenda(margem.getValorTotalCustoReposicao());

        pedido.setJsonDescontosAcrescimos(PedidoEmEdicao.getInstance().getJsonDescontosAcrescimos());

        if (this.getIntent().hasExtra("NAV_PARAM_COD_ROTA_EMISSAO_PEDIDO")) {
            String codRota = this.getIntent().getStringExtra("NAV_PARAM_COD_ROTA_EMISSAO_PEDIDO");
            if (Util.isNotEmpty(codRota)) {
                // A non-numeric route code throws NumberFormatException.
                pedido.setCodRota(Integer.parseInt(codRota));
            }
        }

        // These lines sync the singleton with the order just built, so later screens and the next
        // extraction see the same values.
        PedidoEmEdicao.getInstance().setNumPedido(pedido.getNumPedido());
        PedidoEmEdicao.getInstance().setUniqueIdPedido(pedido.getUniqueID());

        PedidoEmEdicao.getInstance().setClienteDoPedido(pedido.getCliente());

        PedidoEmEdicao.getInstance().setCodFilialUnidade(pedido.getCodFilialUnidade());
        PedidoEmEdicao.getInstance().setCodListaPreco(pedido.getCodListaPreco());

        PedidoEmEdicao.getInstance().setCodSegmento(pedido.getIdSegmento());

        // The built order becomes the "original". A following edit-mode extraction takes
        // ValorAbaterBCComissao from it.
        PedidoEmEdicao.getInstance().setPedidoOriginal(pedido);

        return pedido;
    }

    private boolean preencherCordenadasDoPedido() {
        // A duplicated order always gets coordinates. Otherwise only orders that are neither in
        // edit nor in blocked edit get them.
        if (isPedidoDuplicado())
            return true;
        return !(PedidoEmEdicao.getInstance().isEdicao() || PedidoEmEdicao.getInstance().isEdicaoBloqueada());
    }
}
