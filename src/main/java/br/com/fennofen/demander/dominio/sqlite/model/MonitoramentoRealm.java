/*
 * Plain record of one timed measurement: when it was taken, a size as a double, whether compaction
 * happened, and an error text. It has only getters and setters, so any rule about these values
 * lives in the code that fills them.
 */
package br.com.fennofen.demander.dominio.sqlite.model;

import java.util.Date;

public class MonitoramentoRealm extends IdObject {

  private static final long serialVersionUID = 1L;

  private Date dataHora;
  private double tamanho;
  private boolean compactou;
  private String erro;

  public Date getDataHora() {
    return dataHora;
  }

  public void setDataHora(Date dataHora) {
    this.dataHora = dataHora;
  }

  public double getTamanho() {
    return tamanho;
  }

  public void setTamanho(double tamanho) {
    this.tamanho = tamanho;
  }

  public boolean isCompactou() {
    return compactou;
  }

  public void setCompactou(boolean compactou) {
    this.compactou = compactou;
  }

  public String getErro() {
    return erro;
  }

  public void setErro(String erro) {
    this.erro = erro;
  }
}
