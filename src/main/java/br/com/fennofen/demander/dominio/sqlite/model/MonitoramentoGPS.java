/*
 * Represents one GPS monitoring entry for a seller: when the capture happened, its outcome status,
 * the coordinates, the accuracy, the provider that reported it, and a flag saying whether the
 * entry still has to be exported. The status field is meant to hold one of the three int constants
 * declared at the top, but the class does not enforce that.
 */
package br.com.fennofen.demander.dominio.sqlite.model;

import java.util.Date;

public class MonitoramentoGPS extends IdObject {

  private static final long serialVersionUID = 1L;
  /**
   * Status values for idStatusMonitoramento: a position was captured, GPS was turned off, or no
   * position was available.
   */
  public static final int POSICAO_CAPTURADA = 1;
  public static final int GPS_DESATIVADO = 2;
  public static final int SEM_POSICAO = 3;

  private String uniqueIDMonitoramentoGPS;

  private String codVendedor;
  /**
   * A new object starts with status 0, which matches none of the three constants until
   * setIdStatusMonitoramento is called.
   */
  private int idStatusMonitoramento;
  private Date dataHoraCaptura;
  /**
   * Latitude and longitude are stored as text, so any numeric parsing or formatting happens
   * outside this class.
   */
  private String latitude;
  private String longitude;
  /**
   * A Double wrapper, so it stays null when no accuracy was set, unlike the primitive fields.
   */
  private Double precisao;
  private String provider;
  /**
   * Starts as false on a new object, and callers set it to mark the entry for export.
   */
  private boolean precisaExportar;


  public String getUniqueIDMonitoramentoGPS() {
    return uniqueIDMonitoramentoGPS;
  }

  public void setUniqueIDMonitoramentoGPS(String uniqueIDMonitoramentoGPS) {
    this.uniqueIDMonitoramentoGPS = uniqueIDMonitoramentoGPS;
  }

  public String getCodVendedor() {
    return codVendedor;
  }

  public void setCodVendedor(String codVendedor) {
    this.codVendedor = codVendedor;
  }

  public int getIdStatusMonitoramento() {
    return idStatusMonitoramento;
  }

  public void setIdStatusMonitoramento(int idStatusMonitoramento) {
    this.idStatusMonitoramento = idStatusMonitoramento;
  }

  public Date getDataHoraCaptura() {
    return dataHoraCaptura;
  }

  public void setDataHoraCaptura(Date dataHoraCaptura) {
    this.dataHoraCaptura = dataHoraCaptura;
  }

  public String getLatitude() {
    return latitude;
  }

  public void setLatitude(String latitude) {
    this.latitude = latitude;
  }

  public String getLongitude() {
    return longitude;
  }

  public void setLongitude(String longitude) {
    this.longitude = longitude;
  }

  public Double getPrecisao() {
    return precisao;
  }

  public void setPrecisao(Double precisao) {
    this.precisao = precisao;
  }

  public String getProvider() {
    return provider;
  }

  public void setProvider(String provider) {
    this.provider = provider;
  }

  public boolean isPrecisaExportar() {
    return precisaExportar;
  }

  public void setPrecisaExportar(boolean precisaExportar) {
    this.precisaExportar = precisaExportar;
  }
}
