/*
 * Holds one target record: a period given by start and end dates, target amounts for value,
 * quantity and gross and net weight, a working-days count, and a set of string codes such as
 * seller, branch, product group, brand, product, state, city and client. Besides getters and
 * setters, its only logic builds a display text for the period from the two dates. The numeric
 * fields are Double wrappers, so each is null until set.
 */
package br.com.fennofen.demander.dominio.sqlite.model;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.framework.util.Data;

import java.util.Date;

public class MetaValor extends IdObject {

  private static final long serialVersionUID = 1L;

  /**
   * Code of the perspective this target belongs to, stored as given with no lookup in this class.
   */
  private String codPerspectivaMeta;

  private Date dataInicio;

  private Date dataFim;

  /**
   * Value and quantity targets are separate fields, and this class never derives one from the
   * other.
   */
  private Double valorMeta;

  private Double qtdeMeta;

  /**
   * The code fields from here to codCliente are independent nullable strings; nothing here checks
   * that any is filled or that they agree with each other.
   */
  private String codVendedor;

  private String codFilialUnidade;

  private String codGrupoProduto;

  private String codMarca;

  private String codProduto;

  private String codEstado;

  private String codCidade;

  private String codCliente;

  /**
   * Kept as a Double rather than an integer count, so a fractional number of days can be stored.
   */
  private Double numDiasUteisMes;

  private Double pesoBrutoMeta;

  private Double pesoLiquidoMeta;

  public Double getNumDiasUteisMes() {
    return numDiasUteisMes;
  }

  public void setNumDiasUteisMes(Double numDiasUteisMes) {
    this.numDiasUteisMes = numDiasUteisMes;
  }

  public Double getPesoBrutoMeta() {
    return pesoBrutoMeta;
  }

  public void setPesoBrutoMeta(Double pesoBrutoMeta) {
    this.pesoBrutoMeta = pesoBrutoMeta;
  }

  public Double getPesoLiquidoMeta() {
    return pesoLiquidoMeta;
  }

  public void setPesoLiquidoMeta(Double pesoLiquidoMeta) {
    this.pesoLiquidoMeta = pesoLiquidoMeta;
  }

  public String getCodPerspectivaMeta() {
    return codPerspectivaMeta;
  }

  public void setCodPerspectivaMeta(String codPerspectivaMeta) {
    this.codPerspectivaMeta = codPerspectivaMeta;
  }

  public Date getDataInicio() {
    return dataInicio;
  }

  /**
   * Fills the localized de_x_ate_x resource string with the start and end dates, each formatted by
   * Data.DateToStr. Both dates are read through the getters, so a subclass overriding
   * getDataInicio or getDataFim changes this text too. When a date is unset, the output depends on
   * how Data.DateToStr treats null.
   */
  public String getDescricaoPeriodoParaVisualizacao() {
    return RString.obter(R.string.de_x_ate_x, Data.DateToStr(getDataInicio()), Data.DateToStr(getDataFim()));
  }

  public void setDataInicio(Date dataInicio) {
    this.dataInicio = dataInicio;
  }

  public Date getDataFim() {
    return dataFim;
  }

  public void setDataFim(Date dataFim) {
    this.dataFim = dataFim;
  }

  public Double getValorMeta() {
    return valorMeta;
  }

  public void setValorMeta(Double valorMeta) {
    this.valorMeta = valorMeta;
  }

  public Double getQtdeMeta() {
    return qtdeMeta;
  }

  public void setQtdeMeta(Double qtdeMeta) {
    this.qtdeMeta = qtdeMeta;
  }

  public String getCodVendedor() {
    return codVendedor;
  }

  public void setCodVendedor(String codVendedor) {
    this.codVendedor = codVendedor;
  }

  public String getCodFilialUnidade() {
    return codFilialUnidade;
  }

  public void setCodFilialUnidade(String codFilialUnidade) {
    this.codFilialUnidade = codFilialUnidade;
  }

  public String getCodGrupoProduto() {
    return codGrupoProduto;
  }

  public void setCodGrupoProduto(String codGrupoProduto) {
    this.codGrupoProduto = codGrupoProduto;
  }

  public String getCodMarca() {
    return codMarca;
  }

  public void setCodMarca(String codMarca) {
    this.codMarca = codMarca;
  }

  public String getCodProduto() {
    return codProduto;
  }

  public void setCodProduto(String codProduto) {
    this.codProduto = codProduto;
  }

  public String getCodEstado() {
    return codEstado;
  }

  public void setCodEstado(String codEstado) {
    this.codEstado = codEstado;
  }

  public String getCodCidade() {
    return codCidade;
  }

  public void setCodCidade(String codCidade) {
    this.codCidade = codCidade;
  }

  public String getCodCliente() {
    return codCliente;
  }

  public void setCodCliente(String codCliente) {
    this.codCliente = codCliente;
  }
}
