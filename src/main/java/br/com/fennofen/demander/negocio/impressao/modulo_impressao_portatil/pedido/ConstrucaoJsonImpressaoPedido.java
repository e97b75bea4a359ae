/*
 * Builds the JSON data object that the portable printing module uses to print one order. A caller
 * sets the order with the chained setPedido and then calls executar, which fills a single
 * JSONObject in three passes: a header with company and customer data, the item lines with
 * quantity totals, and a footer with taxes, freight, discount, total and payment data. Many keys
 * are left out entirely when their source is empty, null or zero, so the consumer must treat them
 * as absent rather than blank. The recipient text comes from configuration, with its {cliente.*}
 * tags replaced by the order's customer fields.
 */
package br.com.fennofen.demander.negocio.impressao.modulo_impressao_portatil.pedido;

import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.demander.infraestrutura.util.Formatacao;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;
import br.com.fennofen.framework.util.BigDecimalUtils;
import br.com.fennofen.framework.util.Data;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConstrucaoJsonImpressaoPedido {

    /**
     * Must be set before executar, and its cliente must be non-null, because every branch of the
     * customer-name switch dereferences it without a check.
     */
    private Pedido pedido;
    private String erroTag = "{ERRO_TAG}";

    /**
     * Returns this so that building and executing can be chained, as the order controller does.
     */
    public ConstrucaoJsonImpressaoPedido setPedido(Pedido pedido) {
        this.pedido = pedido;
        return this;
    }

    /**
     * All three passes write into the same object. Any exception from configuration, formatting or
     * a null field propagates out, so no partially filled object is returned.
     */
    public JSONObject executar() throws Exception {

        JSONObject jsonDados = new JSONObject();
        montarCabecalho(jsonDados);
        obterLinhasDosItensDoPedido(jsonDados);
        obterLinhasRodape(jsonDados);
        return jsonDados;
    }

    private void montarCabecalho(JSONObject jsonDados) throws Exception {

        // Company fields come from Util.getClienteFennofen(), not from the order, so they are the
        // same on every printed order.
        jsonDados.put("nome_empresa", Util.getClienteFennofen().getNomeFantasia());
        jsonDados.put("cnpj_empresa", Util.getClienteFennofen().getCNPJ());
        jsonDados.put("ie_empresa", Util.getClienteFennofen().getIE());
        jsonDados.put("telefone_empresa", Util.getClienteFennofen().getTelefones());
        jsonDados.put("numero_pedido", pedido.getNumPedido());
        jsonDados.put("data_hora_pedido", Data.FormatDate("dd/MM/yyyy HH:mm", pedido.getDataEmissao()));
        jsonDados.put("cod_cliente", pedido.getCodCliente());
        jsonDados.put("textoEmitenteParaImpressaoPedido", ConfiguracoesAdicionais.getInstance().obterTextoEmitenteParaImpressaoPedido());
        // The recipient text is resolved before the customer-name switch. An empty configured text
        // yields an empty string, so this key is always present.
        jsonDados.put("textoDestinatarioParaImpressaoPedido", obterTextoDestinatario());

        // 1: somente nome fantasia; 2: somente razão social; demais: ambos
        int nomeClienteParaImpressaoPedido = ConfiguracoesAdicionais.getInstance().obterNomeClienteParaImpressaoPedido();
        // With setting 1 only nome_fantasia_cliente is written, and with 2 only
        // nome_razao_cliente. Any other value, for example 0 or 3, writes both keys.
        switch (nomeClienteParaImpressaoPedido) {
            case 1:
                jsonDados.put("nome_fantasia_cliente", pedido.getCliente().getNomeFantasia());
                break;

            case 2:
                jsonDados.put("nome_razao_cliente", pedido.getCliente().getNomeRazao());
                break;

            default:
                jsonDados.put("nome_razao_cliente", pedido.getCliente().getNomeRazao());
                jsonDados.put("nome_fantasia_cliente", pedido.getCliente().getNomeFantasia());
                break;
        }

        // Falls back to the literal "Pedido" when the order has no type configuration.
        jsonDados.put("tipo_pedido", pedido.getConfigTipoPedido() != null ? pedido.getConfigTipoPedido().getDescTipoPedido() : "Pedido");

        // The address, document and state registration keys are each omitted when their value is
        // empty, so the printout gets no blank lines for them.
        if (!Util.isEmpty(pedido.getCliente().getEnderecoCompletoComCidade())) {
            jsonDados.put("endereco_cliente", pedido.getCliente().getEnderecoCompletoComCidade());
        }

        if (!Util.isEmpty(pedido.getCliente().getCpfCnpj())) {
            jsonDados.put("documento_cliente", Util.obterMascaraCpfCnpj(pedido.getCliente().getCpfCnpj()));
        }

        if (!Util.isEmpty(pedido.getCliente().getInscricaoEstadualPessoaFisica())) {
            jsonDados.put("ie_cliente", pedido.getCliente().getInscricaoEstadualPessoaFisica());
        }
    }

    private void obterLinhasDosItensDoPedido(JSONObject jsonDados) throws Exception {

        JSONArray jsonArray = new JSONArray();
        // Sum of the item quantities, which can be fractional. It differs from qtde_itens, which
        // comes from the order's own item count rather than from this loop.
        double qtdeUnidades = 0d;

        for (ItemPedido itemPedido : pedido.getItensPedido()) {

            JSONObject item = new JSONObject();
            qtdeUnidades += itemPedido.getQuantidade();

            item.put("descricao", itemPedido.getDescProduto());

            // Each item yields a quantity with thousands grouping and a unit price in currency.
            // For example, quantity 2 at 10.50 gives qtde_x_valor as "2 X " followed by the
            // formatted 10.50.
            String qtdeItem = formatarMilhar(itemPedido.getQuantidade());
            String vlrUnitario = formatarMoeda(itemPedido.getValorUnitarioDeVenda());
            String vlrTotalItem = formatarMoeda(BigDecimalUtils.CriarBigDecimal(itemPedido.calcularPrecoDeVendaTotal(), 2).doubleValue());

            item.put("qtde_x_valor", String.format("%s X %s", qtdeItem, vlrUnitario));
            item.put("valor_total", vlrTotalItem);

            jsonArray.put(item);

        }

        jsonDados.put("itens", jsonArray);
        jsonDados.put("qtde_itens", formatarMilhar(pedido.getQtdeItens()));
        // For two items with quantities 2 and 1.5 this is 3.5, formatted with thousands grouping.
        jsonDados.put("qtde_unidades", formatarMilhar(qtdeUnidades));
    }

    private void obterLinhasRodape(JSONObject jsonDados) throws Exception {
        // Tax lines are printed only when the company's tax module is active, and each one only
        // when its value is nonzero. For example, an IPI of zero leaves total_ipi out.
        if (Util.getClienteFennofen().isModuloCalculoImpostoAtivo()) {
            if (pedido.getValorIPI().doubleValue() != 0) {
                jsonDados.put("total_ipi", formatarMoeda(pedido.getValorIPI().doubleValue()));
            }
            if (pedido.getValorICMS_ST().doubleValue() != 0) {
                jsonDados.put("total_icms", formatarMoeda(pedido.getValorICMS_ST().doubleValue()));
            }
            if (pedido.getTotalTaxaAdicional() != 0) {
                jsonDados.put("total_taxa_adicional", formatarMoeda(pedido.getTotalTaxaAdicional()));
            }
        }

        // Freight is printed only when the company controls freight on orders and the order's
        // freight value is positive.
        if (Util.getClienteFennofen().isControlaFretePedido() && pedido.getValorFrete() > 0 && pedido.getValorFrete().doubleValue() != 0) {
            jsonDados.put("total_frete", formatarMoeda(pedido.getValorFrete().doubleValue()));
        }

        String vlrProdutos = formatarMoeda(pedido.getValorProdutosSemDescAcres());
        String total = formatarMoeda(pedido.getValorTotalPedido());
        // This is the gross product value minus the order total. For example, 100.00 in products
        // and a 90.00 total gives 10.00.
        String desconto = formatarMoeda(pedido.getValorProdutosSemDescAcres() - pedido.getValorTotalPedido());

        // Subtotal and discount are added only when the gross value exceeds the total. An order
        // whose total is equal to or above the gross shows only total.
        if (pedido.getValorProdutosSemDescAcres() > pedido.getValorTotalPedido()) {
            jsonDados.put("subtotal", vlrProdutos);
            jsonDados.put("desconto", desconto);
        }

        jsonDados.put("total", total);

        // Payment condition, payment method and customer note are each optional and are skipped
        // when null.
        if (pedido.getCondicaoPagamento() != null) {
            jsonDados.put("cond_pagamento", pedido.getCondicaoPagamento().getDescricao());
        }

        if (pedido.getFormaPagamento() != null) {
            jsonDados.put("forma_pagamento", pedido.getFormaPagamento().getDescricao());
        }

        if (pedido.getObservacaoCliente() != null) {
            jsonDados.put("obs_cliente", pedido.getObservacaoCliente());
        }

    }

    /**
     * Currency formatting uses the company's configured number of decimal places, so every money
     * key shares one precision.
     */
    private String formatarMoeda(double valor) {
        return Formatacao.formatarMoedaByCasasDecimaisDaEmpresa(valor);
    }

    private String formatarMilhar(double valor) {
        return Formatacao.formatarMilhar(valor);
    }

    private String obterTextoDestinatario() {
        String textoBruto = ConfiguracoesAdicionais.getInstance().obterTextoDestinatarioParaImpressaoPedido();
        if (Util.isEmpty(textoBruto)) {
            return "";
        }
        return substituirTagsDestinatario(textoBruto);
    }

    /**
     * String.replace swaps every occurrence of each tag. Tags not in this list stay in the text
     * unchanged. A null customer blanks the whole recipient text instead of throwing.
     */
    private String substituirTagsDestinatario(String texto) {
        Cliente cliente = this.pedido.getCliente();
        if (cliente == null) {
            return "";
        }
        String textoProcessado = texto;
        textoProcessado = replaceTagPorValor(textoProcessado, "{cliente.codigo}", cliente.getCodigo());
        textoProcessado = replaceTagPorValor(textoProcessado, "{cliente.nomeRazao}", cliente.getNomeRazao());
        textoProcessado = replaceTagPorValor(textoProcessado, "{cliente.nomeFantasia}", cliente.getNomeFantasia());
        textoProcessado = replaceTagPorValor(textoProcessado, "{cliente.cpfCnpj}", cliente.getCpfCnpj());
        textoProcessado = replaceTagPorValor(textoProcessado, "{cliente.rgIe}", cliente.getRgIE());
        textoProcessado = replaceTagPorValor(textoProcessado, "{cliente.inscMunicipal}", cliente.getInscMunicipal());
        textoProcessado = replaceTagPorValor(textoProcessado, "{cliente.telefone1}", cliente.getTelefone1());
        textoProcessado = replaceTagPorValor(textoProcessado, "{cliente.telefone2}", cliente.getTelefone2());
        textoProcessado = replaceTagPorValor(textoProcessado, "{cliente.emailNfe}", cliente.getEmailNfe());
        textoProcessado = replaceTagPorValor(textoProcessado, "{cliente.emailComprador}", cliente.getEmailComprador());
        textoProcessado = replaceTagPorValor(textoProcessado, "{cliente.emailFinanceiro}", cliente.getEmailFinanceiro());
        textoProcessado = replaceTagPorValor(textoProcessado, "{cliente.endereco}", cliente.getEndereco());
        textoProcessado = replaceTagPorValor(textoProcessado, "{cliente.endereco}", cliente.getEndereco());
        textoProcessado = replaceTagPorValor(textoProcessado, "{cliente.numero}", String.valueOf(cliente.getNumero()));
        textoProcessado = replaceTagPorValor(textoProcessado, "{cliente.complemento}", cliente.getComplemento());
        textoProcessado = replaceTagPorValor(textoProcessado, "{cliente.bairro}", cliente.getBairro());
        textoProcessado = replaceTagPorValor(textoProcessado, "{cliente.cep}", cliente.getCep());
        textoProcessado = replaceTagPorValor(textoProcessado, "{cliente.uf}", cliente.getUf());
        textoProcessado = replaceTagPorValor(textoProcessado, "{cliente.limiteCredito}", formatarMoeda(cliente.getLimiteCredito()));
        textoProcessado = replaceTagPorValor(textoProcessado, "{cliente.dataNascimento}", Data.DateTimeToStr(cliente.getDataNascimento()));
        textoProcessado = replaceTagPorValor(textoProcessado, "{cliente.descricao}", cliente.getDescricaoComCodigoParaExibirNosBotoes());
        textoProcessado = replaceTagPorValor(textoProcessado, "{cliente.observacao}", cliente.getObservacao());
        return textoProcessado;
    }

    /**
     * Null or empty values become an empty string. For example, the template "Tel:
     * {cliente.telefone2}" for a customer with no second phone prints "Tel: ".
     */
    private String replaceTagPorValor(String texto, String tag, String valorOriginal) {
        String valor = Util.isEmpty(valorOriginal) ? "" : valorOriginal;
        return texto.replace(tag, valor);
    }

}
