/*
 * Checks every business rule on the order being edited before it can be saved. Each rule is
 * delegated to its own validation object, and a failure is signalled by a thrown exception.
 * executar loads the order from PedidoEmEdicao and caches it and its client in fields that the
 * helpers read, so no helper may run before those two assignments. Because the first exception
 * ends the whole sequence, the call order decides which error the user sees first. The item lists
 * are read from PedidoEmEdicao inside each helper instead of being kept in a field.
 */
package br.com.fennofen.demander.negocio.pedido;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.domain.cota_carregamento.UcValidarCotaDeCarregamento;
import br.com.fennofen.demander.domain.tipo_pedido.UcValidarListaPrecoPeloTipoPedido;
import br.com.fennofen.demander.dominio.realm.model.EnderecoEntrega;
import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;
import br.com.fennofen.demander.negocio.gambiarras.UcValidarValorPedidoItens;
import br.com.fennofen.demander.negocio.itempedido.FluxoValidacaoRegrasItemPedido;
import br.com.fennofen.demander.negocio.itempedido.validacao.ValidacaoQuantidadeZeroPedido;
import br.com.fennofen.demander.negocio.pedido.desconto.FluxoValidacaoDescontoPedido;
import br.com.fennofen.demander.negocio.pedido.use_case.UcValidaMargemContribuicao;
import br.com.fennofen.demander.negocio.pedido.validacao.UcValidaQtdeMinimaUnidades;
import br.com.fennofen.demander.negocio.pedido.validacao.UcValidaSaldoFlexDoPedido;
import br.com.fennofen.demander.negocio.pedido.validacao.ValidacaoClienteFilialVendedor;
import br.com.fennofen.demander.negocio.pedido.validacao.ValidacaoCondPagRestrita;
import br.com.fennofen.demander.negocio.pedido.validacao.ValidacaoConfigTipoPedidoCliente;
import br.com.fennofen.demander.negocio.pedido.validacao.ValidacaoDescontoDestacado;
import br.com.fennofen.demander.negocio.pedido.validacao.ValidacaoDescontoMaximoHierarquiaLiberacao;
import br.com.fennofen.demander.negocio.pedido.validacao.ValidacaoFormaPagRestrita;
import br.com.fennofen.demander.negocio.pedido.validacao.ValidacaoLimiteDeCredito;
import br.com.fennofen.demander.negocio.pedido.validacao.ValidacaoListaPrecoRestrita;
import br.com.fennofen.demander.negocio.pedido.validacao.ValidacaoRedespacho;
import br.com.fennofen.demander.negocio.pedido.validacao.ValidacaoSugestaoDeFrete;
import br.com.fennofen.demander.negocio.pedido.validacao.ValidacaoTipoFreteLiberadoPorFilial;
import br.com.fennofen.demander.negocio.pedido.validacao.ValidacaoTiposPedidoLiberados;
import br.com.fennofen.demander.negocio.pedido.validacao.ValidacaoTransportadora;
import br.com.fennofen.demander.negocio.pedido.validacao.ValidacaoValorMinCondPagamentoPedido;
import br.com.fennofen.demander.negocio.pedido.validacao.ValidacaoValorMinFormaPagamentoPedido;
import br.com.fennofen.demander.negocio.pedido.validacao.ValidacaoValorMinVendedor;
import br.com.fennofen.demander.negocio.pedido.validacao.ValidacaoValorMinimoListaPreco;
import br.com.fennofen.demander.negocio.pedido.validacao.ValidacaoValorMinimoPorEstado;
import br.com.fennofen.demander.negocio.vendedor.CtrlRegraEmissaoPedidoParaCliente;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;

import java.util.List;

public class FluxoValidacaoRegrasDoPedido {
    private Pedido pedido;
    private Cliente cliente;

    public void executar() throws Exception {
        // Reassigned on every call, so the instance always checks whatever order is being edited
        // when executar runs.
        pedido = PedidoEmEdicao.getInstance().getPedidoOriginal();
        // Only validarRegrasDoCliente guards against a null client, by returning early. The other
        // helpers pass pedido.getCliente() to their validators unchanged.
        cliente = pedido.getCliente();

        // The first failing check stops the sequence. For example, an order with a zero-quantity
        // item and an exceeded credit limit reports only the zero quantity.
        validarQuantidadeZero();
        validarLimiteDeCredito();
        validarRegrasDoCliente();
        validarRegrasCondicaoPagamento();
        validarDadosRestritos();
        validarRegrasFormaPagamento();
        validarValorMinimoPorEstado();
        validarValorMinimoDaListaPreco();
        validarValorMinVendedor();
        validarListaPrecoLiberadaPeloTipoPedido();
        validarSugestaoFrete();
        validarMargemContribuicao();
        validarSaldoFlex();
        validacaoTiposPedidoLiberados();

        // The test is "not enabled", so these three discount checks run in every module state
        // except enabled. The calculation flow, by contrast, skips its policy step only when the
        // module is disabled.
        if (!ConfiguracoesAdicionais.getInstance().comportamentoModuloPoliticaDePreco().estaHabilitado()) {
            validarDescontoPedido();
            validarDescontoDestacado();
            validarDescontoMaximoLiberacaoPedido();
        }

        validarQtdeMinimaUnidadesPorTipoPedido();

        // The item count is compared before the per-item rules run, so a mismatched list never
        // reaches the item validators.
        validarQtdeItensComQtdeItensDoPedido();
        validarItensDoPedido();

        validarCoordenadasDoEnderecoSePrecisar();
        validarClienteFilialVendedor();
        validarConfigTipoPedidoCliente();
        validarCotaDeCarregamento();
        validarTipoFreteLiberadoPorFilial();
        validacaoTransportadora();
        validacaoRedespacho();
        validarValorPedidoComItensPedido();
    }

    /**
     * Passes the order's type configuration together with the current item list, so the margin can
     * be judged against that type.
     */
    private void validarMargemContribuicao() throws Exception {
        List<ItemPedido> itensPedido = PedidoEmEdicao.getInstance().getItensDoPedido();

        new UcValidaMargemContribuicao()
                .setPedido(pedido)
                .setItensDoPedido(itensPedido)
                .setConfigTipoPedido(pedido.getConfigTipoPedido())
                .executar();
    }

    /**
     * Runs three restriction checks in a row: the price list against the branch, then the payment
     * form, then the payment condition. Each receives the order's client, condition, form, type or
     * price list as it needs.
     */
    private void validarDadosRestritos() throws Exception {
        new ValidacaoListaPrecoRestrita()
                .setFilialUnidade(pedido.getFilialUnidade())
                .setListaPreco(pedido.getListaPreco())
                .executar();

        new ValidacaoFormaPagRestrita()
                .setConfigTipoPedido(pedido.getConfigTipoPedido())
                .setCliente(pedido.getCliente())
                .setCondicaoPagamento(pedido.getCondicaoPagamento())
                .setFormaPagamento(pedido.getFormaPagamento())
                .executar();

        new ValidacaoCondPagRestrita()
                .setCliente(pedido.getCliente())
                .setCondicaoPagamento(pedido.getCondicaoPagamento())
                .setFormaPagamento(pedido.getFormaPagamento())
                .setConfigTipoPedido(pedido.getConfigTipoPedido())
                .setListaPreco(pedido.getListaPreco())
                .executar();
    }

    private void validarQuantidadeZero() throws Exception {
        new ValidacaoQuantidadeZeroPedido()
                .executar();
    }

    /**
     * The flex balance check receives the current item list from PedidoEmEdicao alongside the
     * order.
     */
    private void validarSaldoFlex() throws Exception {
        new UcValidaSaldoFlexDoPedido()
                .setPedido(pedido)
                .setItensDoPedido(PedidoEmEdicao.getInstance().getItensDoPedido())
                .executar();
    }

    /**
     * The highlighted discount value is taken from PedidoEmEdicao, not from the order entity.
     */
    private void validarDescontoDestacado() throws Exception {
        new ValidacaoDescontoDestacado()
                .setDescontoDestacado(PedidoEmEdicao.getInstance().getValorDescontoDestacado())
                .executar();
    }

    /**
     * Uses the logged-in seller. The client and branch rules further down use the selected seller
     * instead.
     */
    private void validacaoTiposPedidoLiberados() throws Exception {
        new ValidacaoTiposPedidoLiberados()
                .setTipoPedido(pedido.getConfigTipoPedido())
                .setVendedor(Util.getVendedorLogado())
                .executar();
    }

    private void validacaoTransportadora() throws Exception {
        new ValidacaoTransportadora()
                .setPedido(pedido)
                .executar();
    }

    private void validacaoRedespacho() throws Exception {
        new ValidacaoRedespacho()
                .setPedido(pedido).executar();
    }

    /**
     * Skipped when ConfiguracoesAdicionais.isSugestaoFreteNaoSugerir() is true. Otherwise only the
     * order's freight value is validated.
     */
    private void validarSugestaoFrete() throws Exception {
        if (!ConfiguracoesAdicionais.isSugestaoFreteNaoSugerir()) {
            new ValidacaoSugestaoDeFrete()
                    .setValorFrete(pedido.getValorFrete())
                    .executar();
        }
    }

    /**
     * The validator is prepared elsewhere and stored in PedidoEmEdicao. When it is absent the
     * credit check is skipped. Here only an exception from precisaBloquear interrupts the flow,
     * and it is given the order's total value.
     */
    private void validarLimiteDeCredito() throws Exception {
        ValidacaoLimiteDeCredito limiteDeCredito = PedidoEmEdicao.getInstance().getValidacaoLimiteDeCredito();

        if (limiteDeCredito != null) {
            limiteDeCredito.precisaBloquear(pedido.getValorTotalPedido());
        }
    }

    /**
     * Applies the seller-to-client issuing rules, with the selected seller and the flag set to
     * true.
     */
    private void validarRegrasDoCliente() throws Exception {
        if (cliente == null) {
            return;
        }

        CtrlRegraEmissaoPedidoParaCliente.verificarEmissaoPedidoParaEsseCliente(Util.getVendedorSelecionado(), cliente, true);
    }

    private void validarRegrasCondicaoPagamento() throws Exception {
        new ValidacaoValorMinCondPagamentoPedido()
                .setPedido(pedido)
                .executar();
    }

    private void validarRegrasFormaPagamento() throws Exception {
        new ValidacaoValorMinFormaPagamentoPedido()
                .setPedido(pedido)
                .executar();
    }

    private void validarValorMinimoPorEstado() throws Exception {
        new ValidacaoValorMinimoPorEstado()
                .setPedido(pedido)
                .executar();
    }

    private void validarValorMinimoDaListaPreco() throws Exception {
        new ValidacaoValorMinimoListaPreco()
                .setPedido(pedido)
                .executar();
    }

    private void validarValorMinVendedor() throws Exception {
        new ValidacaoValorMinVendedor()
                .setPedido(pedido)
                .executar();
    }

    private void validarListaPrecoLiberadaPeloTipoPedido() throws Exception {
        new UcValidarListaPrecoPeloTipoPedido()
                .setTipoPedido(pedido.getConfigTipoPedido())
                .setListaPreco(pedido.getListaPreco())
                .executar();
    }

    /**
     * The discount passed in is the order's maximum discount as computed by
     * pedido.calcularDescontoMaximoDoPedido().
     */
    private void validarDescontoPedido() throws Exception {
        new FluxoValidacaoDescontoPedido()
                .setPedido(pedido)
        	    .setPercentualDesconto(pedido.calcularDescontoMaximoDoPedido())
                .executar();
    }

    /**
     * Compares the loaded item list with the count stored on the order. For example, 5 loaded
     * items against a stored count of 4 formats the message with 5 and 4 and throws a plain
     * Exception asking the user to save again.
     */
    private void validarQtdeItensComQtdeItensDoPedido() throws Exception {
        List<ItemPedido> itensPedido = PedidoEmEdicao.getInstance().getItensDoPedido();

        if (itensPedido.size() != pedido.getQtdeItens()) {
            String msg = String.format(RString.obter(R.string.qtde_itens_x_diferente_pedido_x_salve_novamente), itensPedido.size(), pedido.getQtdeItens());
            throw new Exception(msg);
        }
    }

    private void validarDescontoMaximoLiberacaoPedido() throws Exception {
        new ValidacaoDescontoMaximoHierarquiaLiberacao()
                .setPedido(pedido)
                .executar();
    }

    /**
     * Checks the minimum unit quantity for the order type over the current item list.
     */
    private void validarQtdeMinimaUnidadesPorTipoPedido() throws Exception {
        List<ItemPedido> itensPedido = PedidoEmEdicao.getInstance().getItensDoPedido();

        new UcValidaQtdeMinimaUnidades()
                .setPedido(pedido)
                .setItensDoPedido(itensPedido)
                .executar();
    }

    /**
     * Validates each item with the saving flag set. The first item that throws stops the loop, so
     * later items go unchecked.
     */
    private void validarItensDoPedido() throws Exception {
        List<ItemPedido> itensPedido = PedidoEmEdicao.getInstance().getItensDoPedido();

        for (ItemPedido itemPedido : itensPedido) {
            new FluxoValidacaoRegrasItemPedido()
                    .setItemPedido(itemPedido)
                    .estaSalvandoPedido()
                    .executar();
        }
    }

    /**
     * Runs only when the logged-in seller requires coordinates. If no delivery address is found
     * for the order's unique id, the check passes. An address with invalid latitude or longitude
     * throws ETryedExceptionSemSentry.
     */
    private void validarCoordenadasDoEnderecoSePrecisar() throws Exception {
        if (!Util.getVendedorLogado().validarCoordenadasDoEnderecoNoPedido()) {
            return;
        }

        EnderecoEntrega enderecoEntrega = EnderecoEntrega.copiarByUniqueId(pedido.getUniqueIdEnderecoEntrega());
        if (enderecoEntrega==null){
            return;
        }

        if (!Util.isLatLngValida(enderecoEntrega.getLatitude(), enderecoEntrega.getLongitude())) {
            throw new ETryedExceptionSemSentry(RString.obter(R.string.endereco_nao_utilizado_pedido_sem_lat_lng));
        }
    }

    /**
     * Checks the client against the order's branch and the selected seller.
     */
    private void validarClienteFilialVendedor() throws Exception {
        new ValidacaoClienteFilialVendedor()
                .setCliente(pedido.getCliente())
                .setFilialUnidade(pedido.getFilialUnidade())
                .setVendedor(Util.getVendedorSelecionado())
                .executar();
    }

    private void validarConfigTipoPedidoCliente() throws Exception {
        new ValidacaoConfigTipoPedidoCliente()
                .setCliente(pedido.getCliente())
                .setConfigTipoPedido(pedido.getConfigTipoPedido())
                .executar();
    }

    /**
     * The loading-quota check is configured with validarNaApiSomenteSeTiverInternet before it
     * runs.
     */
    private void validarCotaDeCarregamento() throws Exception {
        new UcValidarCotaDeCarregamento()
                .setPedido(pedido)
                .validarNaApiSomenteSeTiverInternet()
                .executar();
    }

    /**
     * Checks that the order's freight type is allowed for its branch.
     */
    private void validarTipoFreteLiberadoPorFilial() throws Exception {
        new ValidacaoTipoFreteLiberadoPorFilial()
                .setFilialUnidade(pedido.getFilialUnidade())
                .setTipoFrete(pedido.getObjTipoFrete())
                .executar();
    }

    /**
     * Runs last, comparing the order's value with the current item list only after every other
     * rule has passed.
     */
    private void validarValorPedidoComItensPedido() throws Exception {
        new UcValidarValorPedidoItens()
                .doPedido(pedido)
                .dosItensDePedido(PedidoEmEdicao.getInstance().getItensDoPedido())
                .executar();
    }

}
