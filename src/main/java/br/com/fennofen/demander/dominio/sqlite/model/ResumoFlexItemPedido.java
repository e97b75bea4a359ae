/*
 * Summarizes flex amounts for an order item, holding debit and credit totals and their pending
 * counterparts, and derives balances from them.
 */
package br.com.fennofen.demander.dominio.sqlite.model;

public class ResumoFlexItemPedido extends IdObject {

  private static final long serialVersionUID = 1L;
  private double debito;
  private double debitoPendente;
  private double credito;
  private double creditoPendente;

  public double getDebito() {
    return debito;
  }

  public void setDebito(double debito) {
    this.debito = debito;
  }

  public double getDebitoPendente() {
    return debitoPendente;
  }

  public void setDebitoPendente(double debitoPendente) {
    this.debitoPendente = debitoPendente;
  }

  public double getCredito() {
    return credito;
  }

  public void setCredito(double credito) {
    this.credito = credito;
  }

  public double getCreditoPendente() {
    return creditoPendente;
  }

  public void setCreditoPendente(double creditoPendente) {
    this.creditoPendente = creditoPendente;
  }

  /**
   * Debit counts as a magnitude whatever its sign, so credit 100 with debit -30 or with debit 30
   * both give 70. The pending balance below follows the same rule.
   */
  public double getSaldoTotal() {
    return this.getCredito() - (this.getDebito() < 0 ? this.getDebito() * -1 : this.getDebito());
  }

  public double getSaldoPendente() {
    return this.getCreditoPendente() - (this.getDebitoPendente() < 0 ? this.getDebitoPendente() * -1 : this.getDebitoPendente());
  }

  /**
   * True only when debit and credit both equal their pending values exactly, compared as doubles
   * with ==, so the pending fields would just repeat the totals.
   */
  public boolean ocultarCamposFlexPendente() {
    return (this.getDebito() == this.getDebitoPendente() && this.getCredito() == this.getCreditoPendente());
  }
}
