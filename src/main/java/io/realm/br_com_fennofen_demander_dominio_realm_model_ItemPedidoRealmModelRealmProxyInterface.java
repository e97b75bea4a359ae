/*
 * Declares the Realm proxy accessor contract for ItemPedidoRealmModel: one realmGet$ and one
 * matching realmSet$ for each of its fifty-six fields. The getters come first and the setters
 * follow in the same order. Most numeric fields are primitive double, int or boolean, which can
 * never hold null. Only four numeric fields are boxed (descontoManual, ordem,
 * custoReposicaoNaVenda, percMargemContribuicao), and these can be absent. The interface holds no
 * logic, so every relation between the monetary, tax, weight and quantity fields must be kept by
 * the code that sets them.
 */
package io.realm;

import java.util.Date;

public interface br_com_fennofen_demander_dominio_realm_model_ItemPedidoRealmModelRealmProxyInterface {
    public String realmGet$uniqueId();
    public String realmGet$uniqueIDPedido();
    public String realmGet$codProduto();
    public String realmGet$codListaPreco();
    /**
     * dataHoraCadastro is a java.util.Date, a mutable object. Changing the returned instance in
     * place does not go through realmSet$, so only a call to the setter records a new value.
     */
    public Date realmGet$dataHoraCadastro();
    /**
     * From here the quantities and values are primitive doubles, so an unset field reads 0.0
     * rather than null. Code cannot tell "not set" from a real zero by reading these fields.
     */
    public double realmGet$quantidade();
    public double realmGet$qtdeFaturado();
    public double realmGet$qtdeCancelado();
    public double realmGet$qtdeEmbalagem();
    public double realmGet$valorUnitarioDeVenda();
    public double realmGet$valorUnitarioDeTabela();
    public double realmGet$valorUnitarioRedespacho();
    public double realmGet$valorUnitarioComImpostos();
    public double realmGet$valorTotalComImpostos();
    public double realmGet$valorTotalProdutosSemPercCondPag();
    public double realmGet$valorProdutosSemRateioDesconto();
    public double realmGet$valorUnitarioSemRateioDesconto();
    public double realmGet$valorUnitarioSemDescontoSobreDesconto();
    public double realmGet$valorDescontoUnitario();
    public double realmGet$valorAcrescimoUnitario();
    public double realmGet$valorFrete();
    public double realmGet$valorFreteSugerido();
    public double realmGet$valorTotalComissao();
    public double realmGet$valorTotalDescontoRateado();
    public String realmGet$motivoBloqueio();
    /**
     * descontoManual is a boxed Integer, unlike the int fields below, so it has a null state that
     * callers must handle before unboxing.
     */
    public Integer realmGet$descontoManual();
    public double realmGet$valorFlexMovimentado();
    public int realmGet$tipoTelaEmissao();
    /**
     * jsonDescontosAcrescimos is stored only as text. Any parsing or validation of its content
     * happens outside this interface.
     */
    public String realmGet$jsonDescontosAcrescimos();
    public String realmGet$observacao();
    public double realmGet$percentualDesconto();
    public double realmGet$percentualAcrescimo();
    /**
     * ordem is a boxed Integer and may be null. Sorting items by it with plain int comparison
     * would fail on a null entry.
     */
    public Integer realmGet$ordem();
    public double realmGet$percComissao();
    public double realmGet$percDescontoDigitado();
    public double realmGet$aliquotaIPI();
    public double realmGet$aliquotaICMS();
    public double realmGet$aliquotaICMSST();
    public double realmGet$valorTotalIPI();
    public double realmGet$valorTotalICMSProprio();
    public double realmGet$valorTotalICMSST();
    public String realmGet$segmentosRelacionados();
    public double realmGet$cubagem();
    /**
     * custoReposicaoNaVenda is a boxed Double, while the value fields around it are primitives, so
     * this is one of the few costs that can be absent.
     */
    public Double realmGet$custoReposicaoNaVenda();
    public double realmGet$valorTotalProdutosComDesconto();
    /**
     * Both flags are primitive booleans, so they read false until set and can never be null.
     */
    public boolean realmGet$precisaExportar();
    public boolean realmGet$temDescontoMix();
    public double realmGet$quantidadeAnterior();
    public int realmGet$numOpcaoPrecoPreFixado();
    public double realmGet$valorAbaterBCComissao();
    /**
     * percMargemContribuicao is a boxed Double and can be null, unlike percComissao and the other
     * primitive percentages.
     */
    public Double realmGet$percMargemContribuicao();
    public double realmGet$valorProdutosCompleto();
    public double realmGet$valorTaxaAdicional();
    public double realmGet$pesoBruto();
    public double realmGet$pesoLiquido();
    /**
     * jsonGrade, like jsonDescontosAcrescimos, is an opaque String as far as this interface is
     * concerned.
     */
    public String realmGet$jsonGrade();
    /**
     * The setters repeat the getter list in order. Each takes the same type its getter returns, so
     * a nullable field keeps a boxed parameter.
     */
    public void realmSet$uniqueId(String value);
    public void realmSet$uniqueIDPedido(String value);
    public void realmSet$codProduto(String value);
    public void realmSet$codListaPreco(String value);
    public void realmSet$dataHoraCadastro(Date value);
    /**
     * A primitive double parameter cannot receive null. Passing a null Double here throws
     * NullPointerException while unboxing at the call site.
     */
    public void realmSet$quantidade(double value);
    public void realmSet$qtdeFaturado(double value);
    public void realmSet$qtdeCancelado(double value);
    public void realmSet$qtdeEmbalagem(double value);
    public void realmSet$valorUnitarioDeVenda(double value);
    public void realmSet$valorUnitarioDeTabela(double value);
    public void realmSet$valorUnitarioRedespacho(double value);
    public void realmSet$valorUnitarioComImpostos(double value);
    public void realmSet$valorTotalComImpostos(double value);
    public void realmSet$valorTotalProdutosSemPercCondPag(double value);
    public void realmSet$valorProdutosSemRateioDesconto(double value);
    public void realmSet$valorUnitarioSemRateioDesconto(double value);
    public void realmSet$valorUnitarioSemDescontoSobreDesconto(double value);
    public void realmSet$valorDescontoUnitario(double value);
    public void realmSet$valorAcrescimoUnitario(double value);
    public void realmSet$valorFrete(double value);
    public void realmSet$valorFreteSugerido(double value);
    public void realmSet$valorTotalComissao(double value);
    public void realmSet$valorTotalDescontoRateado(double value);
    public void realmSet$motivoBloqueio(String value);
    public void realmSet$descontoManual(Integer value);
    public void realmSet$valorFlexMovimentado(double value);
    public void realmSet$tipoTelaEmissao(int value);
    public void realmSet$jsonDescontosAcrescimos(String value);
    public void realmSet$observacao(String value);
    public void realmSet$percentualDesconto(double value);
    public void realmSet$percentualAcrescimo(double value);
    public void realmSet$ordem(Integer value);
    public void realmSet$percComissao(double value);
    public void realmSet$percDescontoDigitado(double value);
    public void realmSet$aliquotaIPI(double value);
    public void realmSet$aliquotaICMS(double value);
    public void realmSet$aliquotaICMSST(double value);
    public void realmSet$valorTotalIPI(double value);
    public void realmSet$valorTotalICMSProprio(double value);
    public void realmSet$valorTotalICMSST(double value);
    public void realmSet$segmentosRelacionados(String value);
    public void realmSet$cubagem(double value);
    public void realmSet$custoReposicaoNaVenda(Double value);
    public void realmSet$valorTotalProdutosComDesconto(double value);
    public void realmSet$precisaExportar(boolean value);
    public void realmSet$temDescontoMix(boolean value);
    public void realmSet$quantidadeAnterior(double value);
    public void realmSet$numOpcaoPrecoPreFixado(int value);
    public void realmSet$valorAbaterBCComissao(double value);
    public void realmSet$percMargemContribuicao(Double value);
    public void realmSet$valorProdutosCompleto(double value);
    public void realmSet$valorTaxaAdicional(double value);
    public void realmSet$pesoBruto(double value);
    public void realmSet$pesoLiquido(double value);
    public void realmSet$jsonGrade(String value);
}
