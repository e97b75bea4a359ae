package br.com.fennofen.demander.negocio.checkin;

import br.com.fennofen.demander.dominio.sqlite.model.Vendedor;

/**
 * The check-in list's search: the seller whose clients are listed, the text and city filters, and
 * the device position that the check-in radius is measured from.
 */
public class FiltroClientesCheckin {
    private Vendedor vendedor;
    private String descFiltro;
    private String codCidade;
    private double latitude;
    private double longitude;

    public Vendedor getVendedor() {
        return vendedor;
    }

    public void setVendedor(Vendedor vendedor) {
        this.vendedor = vendedor;
    }

    public String getDescFiltro() {
        return descFiltro;
    }

    public void setDescFiltro(String descFiltro) {
        this.descFiltro = descFiltro;
    }

    public String getCodCidade() {
        return codCidade;
    }

    public void setCodCidade(String codCidade) {
        this.codCidade = codCidade;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
