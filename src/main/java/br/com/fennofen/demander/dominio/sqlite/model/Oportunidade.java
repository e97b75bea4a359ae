/*
 * Holds one client's purchase statistics: average interval between orders, date and interval of
 * the last purchase, average item count and value, last order value, how many orders were
 * evaluated, and whether the client counts as an opportunity. The client itself is loaded on
 * demand from ClienteDAO by its unique id. A static helper supplies the count text for a button,
 * taken from OportunidadeDAO when the module is enabled in ConfiguracoesAdicionais.
 */
package br.com.fennofen.demander.dominio.sqlite.model;

import br.com.fennofen.demander.dominio.sqlite.DAO.ClienteDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.OportunidadeDAO;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;

import java.util.Date;
import java.util.Random;

public class Oportunidade extends IdObject {

  private static final long serialVersionUID = 1L;
  private int idOportunidade;
  private String uniqueIdCliente;
  /**
   * Stored as a double while intervaloUltimaCompra is an int, so the average may be fractional.
   */
  private double intervaloMedio;
  private Date dataUltimaCompra;
  private int intervaloUltimaCompra;
  /**
   * Set by whoever fills this record; this class does not compute it from the intervals.
   */
  private boolean oportunidade;
  private double qtdeMediaItens;
  private double valorMedio;
  private double valorUltimoPedido;
  private int qtdePedidosAvaliados;
  private Cliente cliente;

  public int getIdOportunidade() {
    return idOportunidade;
  }

  public void setIdOportunidade(int idOportunidade) {
    this.idOportunidade = idOportunidade;
  }

  public String getUniqueIdCliente() {
    return uniqueIdCliente;
  }

  public void setUniqueIdCliente(String uniqueIdCliente) {
    this.uniqueIdCliente = uniqueIdCliente;
  }

  public double getIntervaloMedio() {
    return intervaloMedio;
  }

  public void setIntervaloMedio(double intervaloMedio) {
    this.intervaloMedio = intervaloMedio;
  }

  public Date getDataUltimaCompra() {
    return dataUltimaCompra;
  }

  public void setDataUltimaCompra(Date dataUltimaCompra) {
    this.dataUltimaCompra = dataUltimaCompra;
  }

  public int getIntervaloUltimaCompra() {
    return intervaloUltimaCompra;
  }

  public void setIntervaloUltimaCompra(int intervaloUltimaCompra) {
    this.intervaloUltimaCompra = intervaloUltimaCompra;
  }

  public boolean isOportunidade() {
    return oportunidade;
  }

  public void setOportunidade(boolean oportunidade) {
    this.oportunidade = oportunidade;
  }

  public double getQtdeMediaItens() {
    return qtdeMediaItens;
  }

  public void setQtdeMediaItens(double qtdeMediaItens) {
    this.qtdeMediaItens = qtdeMediaItens;
  }

  public double getValorMedio() {
    return valorMedio;
  }

  public void setValorMedio(double valorMedio) {
    this.valorMedio = valorMedio;
  }

  public double getValorUltimoPedido() {
    return valorUltimoPedido;
  }

  public void setValorUltimoPedido(double valorUltimoPedido) {
    this.valorUltimoPedido = valorUltimoPedido;
  }

  public int getQtdePedidosAvaliados() {
    return qtdePedidosAvaliados;
  }

  public void setQtdePedidosAvaliados(int qtdePedidosAvaliados) {
    this.qtdePedidosAvaliados = qtdePedidosAvaliados;
  }

  /**
   * Loads the client on the first call and caches it. Set uniqueIdCliente before that call,
   * because a cached client is not refreshed if the id changes later. If the DAO finds nothing,
   * the field stays null and the lookup repeats on the next call.
   */
  public Cliente getCliente() {
    if (this.cliente == null) {
      this.cliente = ClienteDAO.getInstance().FindOneByUniqueId(getUniqueIdCliente());
    }
    return this.cliente;
  }

  /**
   * With the module enabled, the text is the DAO's opportunity count. Otherwise it is a random
   * number from 2 to 9: nextInt(8) yields 0 to 7, and adding 2 shifts that range.
   */
  public static String obterQuantidadeParaBotao() {
    String body;

    if (ConfiguracoesAdicionais.getInstance().moduloOportunidadesIsAtivo()) {
      body = String.valueOf(OportunidadeDAO.getInstance().countOportunidades());
    } else {
      int n = (2 + (new Random()).nextInt(8) + 0);
      body = String.valueOf(n);
    }

    return body;
  }
}
