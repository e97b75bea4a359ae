/*
 * Holds a Realm record with a validity period, a value range, a quantity range and a set of filter
 * codes (filial, cliente, uf, produto, vendedor and others), and builds it from a delimited import
 * record. criarByTokenizer reads the record's tokens into a new instance in a fixed order, so the
 * order of its calls is the record layout. The uid primary key comes from Util.gerarUId rather
 * than from the record. colunaDeleteUpdate and valorDeleteUpdate instead report the imported
 * idPoliticaPrecoNivel2 as the key for delete and update. The record points to its parent through
 * codNivel1.
 */
package br.com.fennofen.demander.dominio.realm.model;

import br.com.fennofen.demander.infraestrutura.realm.iImportacaoRealm;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.infraestrutura.util.extensoes.MStringTokenizer;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;
import java.util.StringTokenizer;

/**
 * criarByTokenizer never reads or changes this instance and always returns a new object, so any
 * instance, even an empty unmanaged one, can act as the factory for imported rows.
 */
public class PoliticaPrecoNivel2 extends RealmObject implements iImportacaoRealm<PoliticaPrecoNivel2> {

    /**
     * Filled in criarByTokenizer from Util.gerarUId, not from the record, so it does not identify
     * the imported row; idPoliticaPrecoNivel2 does.
     */
    @PrimaryKey
    private String uid; //PK
    /**
     * Imported key of the row; colunaDeleteUpdate names this field and valorDeleteUpdate returns
     * its value as text.
     */
    private Integer idPoliticaPrecoNivel2;
    private String codigo;
    private String codNivel1;
    private Integer linha;
    private Date dataInicioVigencia;
    private Date dataFimVigencia;
    private Double valorInicial;
    private Double valorFinal;
    private String codFilial;
    private String codCliente;
    private String uf;
    private String codSegmento;
    private String codProduto;
    private String codTipoCliente;
    private String codGrupoProduto;
    private String codDivisaoVendas;
    private String codCondicaoPagamento;
    private String codFormaPagamento;
    private String codTipoFrete;
    private String codVendedor;
    private String codListaPreco;
    private String codSegmentoProduto;
    /**
     * The quantity bounds are boxed like the value bounds, so either may hold null and callers
     * must check before unboxing.
     */
    private Double qtdeInicial;
    private Double qtdeFinal;

    public PoliticaPrecoNivel2() {
    }

    public Double getQtdeInicial() {
        return qtdeInicial;
    }

    public void setQtdeInicial(Double qtdeInicial) {
        this.qtdeInicial = qtdeInicial;
    }

    public Double getQtdeFinal() {
        return qtdeFinal;
    }

    public void setQtdeFinal(Double qtdeFinal) {
        this.qtdeFinal = qtdeFinal;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public Integer getIdPoliticaPrecoNivel2() {
        return idPoliticaPrecoNivel2;
    }

    public void setIdPoliticaPrecoNivel2(Integer idPoliticaPrecoNivel2) {
        this.idPoliticaPrecoNivel2 = idPoliticaPrecoNivel2;
    }

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public String getCodNivel1() {
        return codNivel1;
    }

    public void setCodNivel1(String codNivel1) {
        this.codNivel1 = codNivel1;
    }

    public Integer getLinha() {
        return linha;
    }

    public void setLinha(Integer linha) {
        this.linha = linha;
    }

    public Date getDataInicioVigencia() {
        return dataInicioVigencia;
    }

    public void setDataInicioVigencia(Date dataInicioVigencia) {
        this.dataInicioVigencia = dataInicioVigencia;
    }

    public Date getDataFimVigencia() {
        return dataFimVigencia;
    }

    public void setDataFimVigencia(Date dataFimVigencia) {
        this.dataFimVigencia = dataFimVigencia;
    }

    public Double getValorInicial() {
        return valorInicial;
    }

    public void setValorInicial(Double valorInicial) {
        this.valorInicial = valorInicial;
    }

    public Double getValorFinal() {
        return valorFinal;
    }

    public void setValorFinal(Double valorFinal) {
        this.valorFinal = valorFinal;
    }

    public String getCodFilial() {
        return codFilial;
    }

    public void setCodFilial(String codFilial) {
        this.codFilial = codFilial;
    }

    public String getCodCliente() {
        return codCliente;
    }

    public void setCodCliente(String codCliente) {
        this.codCliente = codCliente;
    }

    public String getUf() {
        return uf;
    }

    public void setUf(String uf) {
        this.uf = uf;
    }

    public String getCodSegmento() {
        return codSegmento;
    }

    public void setCodSegmento(String codSegmento) {
        this.codSegmento = codSegmento;
    }

    public String getCodProduto() {
        return codProduto;
    }

    public void setCodProduto(String codProduto) {
        this.codProduto = codProduto;
    }

    public String getCodTipoCliente() {
        return codTipoCliente;
    }

    public void setCodTipoCliente(String codTipoCliente) {
        this.codTipoCliente = codTipoCliente;
    }

    public String getCodGrupoProduto() {
        return codGrupoProduto;
    }

    public void setCodGrupoProduto(String codGrupoProduto) {
        this.codGrupoProduto = codGrupoProduto;
    }

    public String getCodDivisaoVendas() {
        return codDivisaoVendas;
    }

    public void setCodDivisaoVendas(String codDivisaoVendas) {
        this.codDivisaoVendas = codDivisaoVendas;
    }

    public String getCodCondicaoPagamento() {
        return codCondicaoPagamento;
    }

    public void setCodCondicaoPagamento(String codCondicaoPagamento) {
        this.codCondicaoPagamento = codCondicaoPagamento;
    }

    public String getCodFormaPagamento() {
        return codFormaPagamento;
    }

    public void setCodFormaPagamento(String codFormaPagamento) {
        this.codFormaPagamento = codFormaPagamento;
    }

    public String getCodVendedor() {
        return codVendedor;
    }

    public void setCodVendedor(String codVendedor) {
        this.codVendedor = codVendedor;
    }

    public String getCodListaPreco() {
        return codListaPreco;
    }

    public void setCodListaPreco(String codListaPreco) {
        this.codListaPreco = codListaPreco;
    }

    public String getCodSegmentoProduto() {
        return codSegmentoProduto;
    }

    public void setCodSegmentoProduto(String codSegmentoProduto) {
        this.codSegmentoProduto = codSegmentoProduto;
    }

    public String getCodTipoFrete() {
        return codTipoFrete;
    }

    public void setCodTipoFrete(String codTipoFrete) {
        this.codTipoFrete = codTipoFrete;
    }

    /**
     * Each setter below takes the next value from the same tokenizer, so moving a line shifts
     * every later field. The read order differs from the field declarations: codVendedor follows
     * codFilial, and the quantity range and codTipoFrete come last.
     */
    @Override
    public PoliticaPrecoNivel2 criarByTokenizer(StringTokenizer tokenizer) {
        PoliticaPrecoNivel2 politicaPrecoNivel2 = new PoliticaPrecoNivel2();
        // The uid is not read from the record, so importing the same line twice does not reuse a
        // uid; matching existing rows relies on the id read next.
        politicaPrecoNivel2.setUid(Util.gerarUId());
        politicaPrecoNivel2.setIdPoliticaPrecoNivel2(MStringTokenizer.converterParaInt(tokenizer));
        // The position between the id and codigo is not stored on this object; dropping this call
        // would put that position's value into codigo and shift every field after it.
        MStringTokenizer.pular(tokenizer);
        politicaPrecoNivel2.setCodigo(MStringTokenizer.converterParaString(tokenizer));
        politicaPrecoNivel2.setCodNivel1(MStringTokenizer.converterParaString(tokenizer));
        politicaPrecoNivel2.setLinha(MStringTokenizer.converterParaInt(tokenizer));
        politicaPrecoNivel2.setDataInicioVigencia(MStringTokenizer.converterParaData(tokenizer));
        politicaPrecoNivel2.setDataFimVigencia(MStringTokenizer.converterParaData(tokenizer));
        // Value bounds sit right after the two validity dates in the record, while the quantity
        // bounds come much later.
        politicaPrecoNivel2.setValorInicial(MStringTokenizer.converterParaDouble(tokenizer));
        politicaPrecoNivel2.setValorFinal(MStringTokenizer.converterParaDouble(tokenizer));
        politicaPrecoNivel2.setCodFilial(MStringTokenizer.converterParaString(tokenizer));
        // codVendedor is read here, between codFilial and codCliente, even though its field and
        // accessors are declared further down.
        politicaPrecoNivel2.setCodVendedor(MStringTokenizer.converterParaString(tokenizer));
        politicaPrecoNivel2.setCodCliente(MStringTokenizer.converterParaString(tokenizer));
        politicaPrecoNivel2.setUf(MStringTokenizer.converterParaString(tokenizer));
        politicaPrecoNivel2.setCodSegmento(MStringTokenizer.converterParaString(tokenizer));
        politicaPrecoNivel2.setCodGrupoProduto(MStringTokenizer.converterParaString(tokenizer));
        politicaPrecoNivel2.setCodProduto(MStringTokenizer.converterParaString(tokenizer));
        politicaPrecoNivel2.setCodTipoCliente(MStringTokenizer.converterParaString(tokenizer));
        politicaPrecoNivel2.setCodDivisaoVendas(MStringTokenizer.converterParaString(tokenizer));
        politicaPrecoNivel2.setCodListaPreco(MStringTokenizer.converterParaString(tokenizer));
        politicaPrecoNivel2.setCodCondicaoPagamento(MStringTokenizer.converterParaString(tokenizer));
        politicaPrecoNivel2.setCodFormaPagamento(MStringTokenizer.converterParaString(tokenizer));
        politicaPrecoNivel2.setCodSegmentoProduto(MStringTokenizer.converterParaString(tokenizer));
        // Quantity bounds follow codSegmentoProduto in the record, not the value bounds read
        // earlier.
        politicaPrecoNivel2.setQtdeInicial(MStringTokenizer.converterParaDouble(tokenizer));
        politicaPrecoNivel2.setQtdeFinal(MStringTokenizer.converterParaDouble(tokenizer));
        // codTipoFrete is the last position read; a record with fewer positions fails or yields an
        // empty value depending on MStringTokenizer.
        politicaPrecoNivel2.setCodTipoFrete(MStringTokenizer.converterParaString(tokenizer));
        return politicaPrecoNivel2;
    }

    /**
     * Returned as plain text that equals the field name, so renaming idPoliticaPrecoNivel2
     * requires changing this string to match.
     */
    @Override
    public String colunaDeleteUpdate() {
        return "idPoliticaPrecoNivel2";
    }

    /**
     * Reads the id from the argument, not from this instance; an id of 42 gives "42", and a null
     * id becomes the text "null" through String.valueOf.
     */
    @Override
    public String valorDeleteUpdate(PoliticaPrecoNivel2 politicaPreco) {
        return String.valueOf(politicaPreco.getIdPoliticaPrecoNivel2());
    }
}
