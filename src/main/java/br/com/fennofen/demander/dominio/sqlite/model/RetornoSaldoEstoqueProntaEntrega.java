/*
 * Carries a stock balance result: a quantity, the date it was generated and a sold quantity, all
 * nullable.
 */
package br.com.fennofen.demander.dominio.sqlite.model;

import java.util.Date;

public class RetornoSaldoEstoqueProntaEntrega extends IdObject {


  /**
   * These fields have package access, so code in this package can read them without the getters.
   */
  Double qtd;

  Date dataGeracao;

  Double qtdeVendida;

  public Date getDataGeracao() {
    return dataGeracao;
  }

  public void setDataGeracao(Date dataGeracao) {
    this.dataGeracao = dataGeracao;
  }

  public Double getQtd() {
    return qtd;
  }

  public void setQtd(Double qtd) {
    this.qtd = qtd;
  }

  public Double getQtdeVendida() {
    return qtdeVendida;
  }

  public void setQtdeVendida(Double qtdeVendida) {
    this.qtdeVendida = qtdeVendida;
  }
}
