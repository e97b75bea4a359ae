/*
 * Builds the text lines of a printed order receipt, each cut to a fixed printer width. `setPedido`
 * and `setQtdeCaracteres` must be called before `executar`, which joins header, item and footer
 * lines in that order and runs every line through `StringUtils.replaceSpecial`. The header reads
 * company data from `Util.getClienteFennofen()`, client data from the order and the name setting
 * from `ConfiguracoesAdicionais`. The item section adds each item's quantity into the
 * `qtdeTotalItens` field. The footer chooses its tax, freight, discount and closing lines from
 * settings and from the width.
 */
package br.com.fennofen.demander.negocio.impressao.impressao_antiga.pedido;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.demander.infraestrutura.util.Formatacao;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;
import br.com.fennofen.framework.util.BigDecimalUtils;
import br.com.fennofen.framework.util.Data;
import br.com.fennofen.framework.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ConstrucaoListaDadosImpressaoPedido {

    private Pedido pedido;
    /**
     * Line width in characters; the ruler and blank literals are cut to it with `substring(0,
     * qtdeCaracteres)`, so it must not exceed their length. The callers use 32 and 47.
     */
    private int qtdeCaracteres;
    /**
     * Sum of item quantities, added to inside `obterLinhasDosItensDoPedido` and printed at the end
     * of that section; it starts at 0.
     */
    private double qtdeTotalItens = 0;

    public ConstrucaoListaDadosImpressaoPedido setPedido(Pedido pedido) {
        this.pedido = pedido;
        return this;
    }

    public ConstrucaoListaDadosImpressaoPedido setQtdeCaracteres(int qtdeCaracteres) {
        this.qtdeCaracteres = qtdeCaracteres;
        return this;
    }

    public List<String> executar() {
        List<String> retorno = new ArrayList<String>();
        for (String value : montarlistaParaImpressao()) {
            // The clean-up runs again here over whole lines, after the pieces already cleaned
            // while the lines were built.
            retorno.add(StringUtils.replaceSpecial(value, null, null));
        }
        return retorno;
    }

    private List<String> montarlistaParaImpressao() {
        List<String> listaParaImpressao = new ArrayList<String>();
        listaParaImpressao.addAll(obterLinhasDoCabecalho());
        listaParaImpressao.addAll(obterLinhasDosItensDoPedido());
        listaParaImpressao.addAll(obterLinhasRodape());
        return listaParaImpressao;
    }

    private List<String> obterLinhasDoCabecalho() {
        List<String> textoCabecalho = new ArrayList<String>();

        // This blank line always has 32 spaces, whatever the width.
        textoCabecalho.add("                                ");
        textoCabecalho.add(String.format("%s: %s", RString.obter(R.string.Empresa), StringUtils.replaceSpecial(Util.getClienteFennofen().getNomeFantasia())));

        if (!Util.isEmpty(Util.getClienteFennofen().getTelefones()))
            textoCabecalho.add(String.format("%s: %s", RString.obter(R.string.Telefone), Util.getClienteFennofen().getTelefones()));

        textoCabecalho.add(String.format("%s: %s", RString.obter(R.string.NumPedido), pedido.getNumPedido()));
        textoCabecalho.add(String.format("%s: %s", RString.obter(R.string.Data), Data.FormatDate("dd/MM/yyyy", pedido.getDataEmissao())));
        verificarConfiguracaoParaImpressaoDoNomeCliente(textoCabecalho);
        if (!Util.isEmpty(pedido.getCliente().getEnderecoCompletoComCidade()))
            textoCabecalho.add(
                    String.format(
                            "%s: %s",
                            StringUtils.replaceSpecial(RString.obter(R.string.Endereco)),
                            StringUtils.replaceSpecial(pedido.getCliente().getEnderecoCompletoComCidade())
                    )
            );
        if (!Util.isEmpty(pedido.getCliente().getCpfCnpj()))
            textoCabecalho.add(String.format("%s: %s", RString.obter(R.string.cpf_cnpj), Util.obterMascaraCpfCnpj(pedido.getCliente().getCpfCnpj())));
        if (!Util.isEmpty(pedido.getCliente().getInscricaoEstadualPessoaFisica()))
            textoCabecalho.add(String.format("%s: %s", RString.obter(R.string.i_estadual), pedido.getCliente().getInscricaoEstadualPessoaFisica()));
        // A star rule and then a dash rule close the client block; the column captions follow
        // between two dash rules.
        textoCabecalho.add("*****************************************************".substring(0, qtdeCaracteres));
        textoCabecalho.add("-----------------------------------------------------".substring(0, qtdeCaracteres));
        textoCabecalho.add(RString.obter(R.string.Descricao_do_produto_impressao));
        textoCabecalho.add(RString.obter(R.string.qtde_x_preco_total));
        textoCabecalho.add("-----------------------------------------------------".substring(0, qtdeCaracteres));
        return textoCabecalho;
    }

    private void verificarConfiguracaoParaImpressaoDoNomeCliente(List<String> textoCabecalho){
        // 1 prints the trade name only. Any other value falls into default and prints both names.
        // Case 2 prints the company name only.
        int nomeCliente=ConfiguracoesAdicionais.getInstance().obterNomeClienteParaImpressaoPedido();
        switch (nomeCliente) {
            case 1:
                textoCabecalho.add(String.format("%s: %s", RString.obter(R.string.fantasia), StringUtils.replaceSpecial(pedido.getCliente().getNomeFantasia())));
                break;
            case 2:
                textoCabecalho.add(String.format("%s: %s", RString.obter(R.string.Razao_Social), StringUtils.replaceSpecial(pedido.getCliente().getNomeRazao())));
                break;
            // The company name comes before the trade name.
            default:
                textoCabecalho.add(String.format("%s: %s", RString.obter(R.string.Razao_Social), StringUtils.replaceSpecial(pedido.getCliente().getNomeRazao())));
                textoCabecalho.add(String.format("%s: %s", RString.obter(R.string.fantasia), StringUtils.replaceSpecial(pedido.getCliente().getNomeFantasia())));
                break;
        }
    }

    private List<String> obterLinhasDosItensDoPedido() {
        List<String> listaTextoImpressao = new ArrayList<String>();
        // Each item yields three lines: the description, "quantity X unit price = total", and a
        // dash rule. For example, 2 X 5,00 = 10,00.
        for (ItemPedido item : this.pedido.getItensPedido()) {
            // Adds up quantities, which may be fractional. Items of 3 and 2.5 give 5.5, while
            // `getQtdeItens` below prints the order's own count.
            qtdeTotalItens += item.getQuantidade();
            listaTextoImpressao.add(StringUtils.replaceSpecial(item.getDescProduto()));
            listaTextoImpressao.add(
                    String.format(
                            "%s X %s = %s",
                            formatarMilhar(item.getQuantidade()),
                            formatarMoeda(item.getValorUnitarioDeVenda()),
                            formatarMoeda(BigDecimalUtils.CriarBigDecimal(item.calcularPrecoDeVendaTotal(), 2).doubleValue())
                    )
            );
            listaTextoImpressao.add("--------------------------------------------------".substring(0, qtdeCaracteres));
        }
        listaTextoImpressao.add(String.format("%s: %s", RString.obter(R.string.qtde_de_itens), formatarMilhar(this.pedido.getQtdeItens())));
        listaTextoImpressao.add(String.format("%s: %s", RString.obter(R.string.qtde_total_de_itens), formatarMilhar(qtdeTotalItens)));
        return listaTextoImpressao;
    }

    private List<String> obterLinhasRodape() {
        List<String> linhasRodape = new ArrayList<String>();
        String subtotal;
        String total;
        String desconto;
        String linha = "***************************************************";

        linhasRodape.add(linha.substring(0, qtdeCaracteres));

        // IPI, ICMS ST and the additional fee print only while the tax module is on, and each
        // prints only when it is nonzero.
        if (Util.getClienteFennofen().isModuloCalculoImpostoAtivo()) {
            if (pedido.getValorIPI().doubleValue() != 0) {
                linhasRodape.add(String.format("%s: %s", RString.obter(R.string.total_ipi), formatarMoeda(pedido.getValorIPI().doubleValue())));
            }

            if (pedido.getValorICMS_ST().doubleValue() != 0) {
                linhasRodape.add(String.format("%s: %s", RString.obter(R.string.total_icms_st), formatarMoeda(pedido.getValorICMS_ST().doubleValue())));
            }

            if (pedido.getTotalTaxaAdicional() != 0) {
                // The label joins the Total text with the description from
                // `ConfiguracoesAdicionais.getDescricaoTipoDesconto()`.
                linhasRodape.add(String.format("%s %s: %s", RString.obter(R.string.Total), ConfiguracoesAdicionais.getDescricaoTipoDesconto(), formatarMoeda(pedido.getTotalTaxaAdicional())));
            }
        }
        // Freight prints only when the company controls freight and the order's freight is greater
        // than zero.
        if (Util.getClienteFennofen().isControlaFretePedido() && pedido.getValorFrete() > 0 && pedido.getValorFrete().doubleValue() != 0) {
            linhasRodape.add(String.format("%s: %s", RString.obter(R.string.ValorFrete), formatarMoeda(pedido.getValorFrete().doubleValue())));
        }
        subtotal = formatarMoeda(pedido.getValorProdutosSemDescAcres());
        total = formatarMoeda(pedido.getValorTotalPedido());
        // The discount is the gross product value minus the order total. With 100.00 and 90.00,
        // subtotal 100.00 and discount 10.00 are printed before the total.
        desconto = formatarMoeda((pedido.getValorProdutosSemDescAcres() - pedido.getValorTotalPedido()));

        // When the total is equal to or above the gross value, only the Total line appears.
        if (pedido.getValorProdutosSemDescAcres() > pedido.getValorTotalPedido()) {
            linhasRodape.add(String.format("%s: %s", RString.obter(R.string.subtotal), subtotal));
            linhasRodape.add(String.format("%s: %s", RString.obter(R.string.Desconto), desconto));
        }

        linhasRodape.add(String.format("%s: %s", RString.obter(R.string.Total), total));
        linhasRodape.add("                                                      ".substring(0, qtdeCaracteres));
        linhasRodape.add("                                                      ".substring(0, qtdeCaracteres));
        // This "Ass" line is the marker that `ImpressaoPedidoLeopardoA8` looks for to swap in a
        // signature image.
        linhasRodape.add("Ass...................................................".substring(0, qtdeCaracteres));

        adicionaLinhaCondicaoPagamento(linhasRodape);
        adicionaLinhaFormaPagamento(linhasRodape);
        linhasRodape.add("                                                      ".substring(0, qtdeCaracteres));

        // An empty but non-null note still prints its label.
        if (pedido.getObservacaoCliente() != null)
            linhasRodape.add(String.format("%s: %s", RString.obter(R.string.observacao_impressao), pedido.getObservacaoCliente()));

        // The credit block is added only for widths 32 and 47. Any other width ends right after
        // the observation.
        if (qtdeCaracteres == 32) {
            linhasRodape.add("                                ");
            linhasRodape.add(obterLinhaEmitidoPorDemander());
            linhasRodape.add("      www.emissor.example       ");
            linhasRodape.add("                                ");
            linhasRodape.add("                                ");
        } else if (qtdeCaracteres == 47) {
            linhasRodape.add("                                               ");
            linhasRodape.add(obterLinhaEmitidoPorDemander());
            linhasRodape.add("             www.emissor.example               ");
            linhasRodape.add("                                               ");
            linhasRodape.add("                                               ");
        }

        return linhasRodape;
    }

    private String obterLinhaEmitidoPorDemander() {
        String textoEmitido = "Emitido por Demander (v" + Util.getVersionName() + ")";
        // The fixed text is 24 characters plus the version name. If the version has 3 characters,
        // the text is 27 long, and on 32 columns (32-27)/2 = 2 spaces pad the left. When the text
        // is longer than the width, the count goes negative, the loop never runs and no padding is
        // added.
        int qtdeEspacosAEsquerda = (qtdeCaracteres - textoEmitido.length()) / 2;
        String espacos = "";
        for (int i = 0; i < qtdeEspacosAEsquerda; i++) {
            espacos += " ";
        }
        return espacos + textoEmitido;
    }

    private void adicionaLinhaCondicaoPagamento(List<String> linhasRodape) {
        // A missing payment condition still prints its label, with an empty value.
        String descricaoCondicaoPagamento = (pedido.getCondicaoPagamento() != null) ? StringUtils.replaceSpecial(pedido.getCondicaoPagamento().getDescricao()) : "";
        linhasRodape.add(String.format("%s: %s", RString.obter(R.string.condicao_impressao), descricaoCondicaoPagamento));
    }

    private void adicionaLinhaFormaPagamento(List<String> linhasRodape) {
        String descricaoFormaPagamento = (pedido.getFormaPagamento() != null) ? StringUtils.replaceSpecial(pedido.getFormaPagamento().getDescricao()) : "";
        linhasRodape.add(String.format("%s: %s", RString.obter(R.string.forma_impressao), descricaoFormaPagamento));
    }

    private String formatarMoeda(double valor) {
        // Currency is formatted using the company's number of decimal places.
        return Formatacao.formatarMoedaByCasasDecimaisDaEmpresa(valor);
    }

    private String formatarMilhar(double valor) {
        return Formatacao.formatarMilhar(valor);
    }

}
