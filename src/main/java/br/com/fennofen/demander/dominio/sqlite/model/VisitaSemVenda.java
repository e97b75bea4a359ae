/*
 * Holds one visit record's codes, note, timestamp, GPS reading and flags, and turns them into HTTP
 * form name/value pairs for export through obterParametrosExportacao. The related Cliente and
 * Motivo objects are fetched from their DAOs on first access and then kept in the instance. Each
 * relation has its own boolean flag, so a lookup that returned null is not run again either.
 */
package br.com.fennofen.demander.dominio.sqlite.model;

import br.com.fennofen.demander.dominio.sqlite.DAO.ClienteDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.MotivoDAO;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.framework.util.Data;

import java.util.Date;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class VisitaSemVenda extends IdObject {

    private static final long serialVersionUID = 1L;

    private String codigo;
    private String codCliente;
    private String codMotivo;
    private String codVendedor;
    private String observacao;
    /**
     * Only stored and read here: obterParametrosExportacao never sends it, and it never sends
     * codigo either.
     */
    private boolean precisaExportar;

    private Date dataHora;
    private String latitude;
    private String longitude;
    private String provider;
    /**
     * getCliente looks the client up by this value, not by codCliente or cpfCnpjCliente.
     */
    private String uniqueIdCliente;
    private String cpfCnpjCliente;
    private boolean realizado;
    private double precisaoGPS;

    private Cliente cliente;
    /**
     * Separates "not looked up yet" from "looked up and got null", which a null check on cliente
     * alone could not do.
     */
    private boolean clienteLoaded = false;
    private Motivo motivo;
    private boolean motivoLoaded = false;

    /**
     * The first call queries ClienteDAO by uniqueIdCliente and sets the flag whatever the result.
     * Later calls return the stored object, so changing uniqueIdCliente afterwards does not change
     * what this returns.
     */
    public Cliente getCliente() {
        if (!clienteLoaded) {
            cliente = ClienteDAO.getInstance().FindOneByUniqueId(uniqueIdCliente);
            clienteLoaded = true;
        }
        return cliente;
    }

    /**
     * Works like getCliente but keys on codMotivo through MotivoDAO. A codMotivo set after the
     * first call is ignored by later calls, because motivoLoaded stays true.
     */
    public Motivo getMotivo() {
        if (!motivoLoaded) {
            motivo = MotivoDAO.getInstance().FindOneByCodigo(getCodMotivo());
            motivoLoaded = true;
        }
        return motivo;
    }

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public String getCodCliente() {
        return codCliente;
    }

    public void setCodCliente(String codCliente) {
        this.codCliente = codCliente;
    }

    public String getCodMotivo() {
        return codMotivo;
    }

    public void setCodMotivo(String codMotivo) {
        this.codMotivo = codMotivo;
    }

    public String getCodVendedor() {
        return codVendedor;
    }

    public void setCodVendedor(String codVendedor) {
        this.codVendedor = codVendedor;
    }

    public String getObservacao() {
        return observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    public boolean getPrecisaExportar() {
        return precisaExportar;
    }

    public void setPrecisaExportar(boolean precisaExportar) {
        this.precisaExportar = precisaExportar;
    }

    public Date getDataHora() {
        return dataHora;
    }

    public void setDataHora(Date dataHora) {
        this.dataHora = dataHora;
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

    public String getProvider() {
        return provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public String getUniqueIdCliente() {
        return uniqueIdCliente;
    }

    public void setUniqueIdCliente(String uniqueIdCliente) {
        this.uniqueIdCliente = uniqueIdCliente;
    }

    public String getCpfCnpjCliente() {
        return cpfCnpjCliente;
    }

    public void setCpfCnpjCliente(String cpfCnpjCliente) {
        this.cpfCnpjCliente = cpfCnpjCliente;
    }

    public boolean isRealizado() {
        return realizado;
    }

    public void setRealizado(boolean realizado) {
        this.realizado = realizado;
    }

    public double getPrecisaoGPS() {
        return precisaoGPS;
    }

    public void setPrecisaoGPS(double precisaoGPS) {
        this.precisaoGPS = precisaoGPS;
    }

    /**
     * Starts from the list Util.getDefaultPostParameters returns and appends twelve pairs, keyed
     * by the same names as the getters. For example, realizado true and precisaoGPS 12.5 are sent
     * as "true" and "12.5".
     */
    public List<NameValuePair> obterParametrosExportacao() {
        List<NameValuePair> parametros = Util.getDefaultPostParameters();
        parametros.add(new BasicNameValuePair("codMotivo", getCodMotivo()));
        parametros.add(new BasicNameValuePair("codCliente", getCodCliente()));
        parametros.add(new BasicNameValuePair("codVendedor", getCodVendedor()));
        parametros.add(new BasicNameValuePair("observacao", getObservacao()));
        // The date goes out as text in the form Data.DateTimeToSqlLite produces, not as a
        // timestamp number.
        parametros.add(new BasicNameValuePair("dataHora", Data.DateTimeToSqlLite(getDataHora())));
        parametros.add(new BasicNameValuePair("latitude", getLatitude()));
        parametros.add(new BasicNameValuePair("longitude", getLongitude()));
        parametros.add(new BasicNameValuePair("provider", getProvider()));
        parametros.add(new BasicNameValuePair("uniqueIdCliente", getUniqueIdCliente()));
        parametros.add(new BasicNameValuePair("realizado", String.valueOf(isRealizado())));
        parametros.add(new BasicNameValuePair("precisaoGPS", String.valueOf(getPrecisaoGPS())));
        parametros.add(new BasicNameValuePair("cpfCnpjCliente", getCpfCnpjCliente()));
        return parametros;
    }
}
