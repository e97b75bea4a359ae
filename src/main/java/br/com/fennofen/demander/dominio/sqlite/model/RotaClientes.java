/*
 * Links one client to a route at a given position, keeping both the code-based keys and the unique
 * ids of route and client. No setter stores the client object itself. Instead getCliente fetches
 * it through ClienteDAO by uniqueIdCliente on the first call and caches the answer. The two
 * parameter builders turn the link into HTTP form parameters for an export or a deletion, each
 * starting from Util.getDefaultPostParameters().
 */
package br.com.fennofen.demander.dominio.sqlite.model;

import br.com.fennofen.demander.dominio.sqlite.DAO.ClienteDAO;
import br.com.fennofen.demander.infraestrutura.util.Util;

import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class RotaClientes extends IdObject{
	private static final long serialVersionUID = 1L;
	private String codRota;
	private String codCliente;
	private String cpfCNPJCliente;
	private Integer posicao;
	/**
	 * Only getCliente fills this field. clienteLoaded records that the lookup already ran, so a
	 * null result is cached too and never retried.
	 */
	private Cliente cliente;
	private String uniqueIdCliente;
	private boolean clienteLoaded;
	private String uniqueIdRota;
	private boolean ativo;
	private boolean precisaExportar;
	private Integer codVendedor;
	private String uniqueId;

	public String getCodRota() {
		return codRota;
	}

	public void setCodRota(String codRota) {
		this.codRota = codRota;
	}

	public String getCodCliente() {
		return codCliente;
	}

	public void setCodCliente(String codCliente) {
		this.codCliente = codCliente;
	}

	public String getCpfCNPJCliente() {
		return cpfCNPJCliente;
	}

	public void setCpfCNPJCliente(String cpfCNPJCliente) {
		this.cpfCNPJCliente = cpfCNPJCliente;
	}

	public boolean getPrecisaExportar() {
		return precisaExportar;
	}

	public void setPrecisaExportar(boolean precisaExportar) {
		this.precisaExportar = precisaExportar;
	}
	
	public Integer getCodVendedor() {
		return codVendedor;
	}

	public void setCodVendedor(Integer codVendedor) {
		this.codVendedor = codVendedor;
	}
	
	/**
	 * Loads lazily: the first call queries ClienteDAO and sets clienteLoaded. Later calls return
	 * the cached value even if uniqueIdCliente has changed since, so set uniqueIdCliente before
	 * the first call.
	 */
	public Cliente getCliente(){
		if(!clienteLoaded){
			cliente = ClienteDAO.getInstance().FindOneByUniqueId(uniqueIdCliente);
			clienteLoaded = true;
		}
		return cliente;
	}
	
	public Integer getPosicao() {
		return posicao;
	}

	public void setPosicao(Integer posicao) {
		this.posicao = posicao;
	}

	public boolean getAtivo() {
		return ativo;
	}

	public void setAtivo(boolean ativo) {
		this.ativo = ativo;
	}
	public String getUniqueIdCliente() {
		return uniqueIdCliente;
	}

	public void setUniqueIdCliente(String uniqueIdCliente) {
		this.uniqueIdCliente = uniqueIdCliente;
	}

	public String getUniqueId() {
		return uniqueId;
	}

	public void setUniqueId(String uniqueId) {
		this.uniqueId = uniqueId;
	}

	public String getUniqueIdRota() {
		return uniqueIdRota;
	}

	public void setUniqueIdRota(String uniqueIdRota) {
		this.uniqueIdRota = uniqueIdRota;
	}
	
	/**
	 * Sends every link field. posicao and codVendedor must be non-null because their toString() is
	 * called directly, while null String fields go into BasicNameValuePair unchanged.
	 */
	public List<NameValuePair> obterParametrosExportacao(){
		List<NameValuePair> nameValuePairs = Util.getDefaultPostParameters();
		nameValuePairs.add(new BasicNameValuePair("codRota", this.getCodRota()));
		nameValuePairs.add(new BasicNameValuePair("codCliente", this.getCodCliente()));
		nameValuePairs.add(new BasicNameValuePair("cpfCNPJCliente", this.getCpfCNPJCliente()));
		nameValuePairs.add(new BasicNameValuePair("posicao", this.getPosicao().toString()));
		nameValuePairs.add(new BasicNameValuePair("codVendedor", this.getCodVendedor().toString()));
		nameValuePairs.add(new BasicNameValuePair("uniqueIdCliente", this.getUniqueIdCliente()));
		nameValuePairs.add(new BasicNameValuePair("uniqueId", this.getUniqueId()));
		nameValuePairs.add(new BasicNameValuePair("uniqueIdRota", this.getUniqueIdRota()));
		
		return nameValuePairs;			
	}
	
	/**
	 * Identifies the link for deletion by codRota, cpfCNPJCliente, codVendedor and uniqueId,
	 * leaving out posicao and codCliente. codVendedor must be non-null, since toString() is called
	 * on it.
	 */
	public List<NameValuePair> obterParametrosExportacaoExclusao(){
		List<NameValuePair> nameValuePairs = Util.getDefaultPostParameters();
		nameValuePairs.add(new BasicNameValuePair("codRota", this.getCodRota()));
		nameValuePairs.add(new BasicNameValuePair("cpfCNPJCliente", this.getCpfCNPJCliente()));
		nameValuePairs.add(new BasicNameValuePair("codVendedor", this.getCodVendedor().toString()));
		nameValuePairs.add(new BasicNameValuePair("uniqueId", this.getUniqueId()));
		
		return nameValuePairs;			
	}
}
