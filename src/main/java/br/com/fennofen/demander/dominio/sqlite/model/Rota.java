/*
 * Models a route with a numeric code, description, seller code, active flag, export flag and
 * unique id, and turns it into HTTP form parameters. Both parameter builders start from
 * Util.getDefaultPostParameters() and append this object's fields. The deletion variant sends only
 * the keys that identify the route.
 */
package br.com.fennofen.demander.dominio.sqlite.model;

import br.com.fennofen.demander.infraestrutura.util.Util;

import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class Rota extends IdObject{
	private static final long serialVersionUID = 1L;
	private Integer codigo; 
	private String descricao;
	private String codVendedor;
	private boolean ativo;


	public boolean isAtivo() {
		return ativo;
	}

	public void setAtivo(boolean ativo) {
		this.ativo = ativo;
	}

	public Integer getCodigo() {
		return codigo;
	}

	public void setCodigo(Integer codigo) {
		this.codigo = codigo;
	}

	public String getCodVendedor() {
		return codVendedor;
	}

	public void setCodVendedor(String codVendedor) {
		this.codVendedor = codVendedor;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	private boolean precisaExportar;

	public boolean getPrecisaExportar() {
		return precisaExportar;
	}

	public void setPrecisaExportar(boolean precisaExportar) {
		this.precisaExportar = precisaExportar;
	}

	private String uniqueId;

	public String getUniqueId() {
		return uniqueId;
	}

	public void setUniqueId(String uniqueId) {
		this.uniqueId = uniqueId;
	}
	
	/**
	 * Builds a display label: codigo 12 and descricao "Centro" give "12 - Centro". A null codigo
	 * prints as "null" rather than throwing.
	 */
	public String getCodigoEDescricao() {
		return String.format("%d - %s", this.getCodigo(), this.getDescricao());
	}
	
	/**
	 * Adds codigo, descricao, codVendedor and uniqueId to the default parameters. codigo must be
	 * set, because toString() on a null Integer throws NullPointerException.
	 */
	public List<NameValuePair> obterParametrosExportacao(){
		List<NameValuePair> nameValuePairs = Util.getDefaultPostParameters();
		nameValuePairs.add(new BasicNameValuePair("codigo", this.getCodigo().toString()));
		nameValuePairs.add(new BasicNameValuePair("descricao", this.getDescricao()));
		nameValuePairs.add(new BasicNameValuePair("codVendedor", this.getCodVendedor()));
		nameValuePairs.add(new BasicNameValuePair("uniqueId", this.getUniqueId()));
		
		return nameValuePairs;			
	}
	
	/**
	 * Same as the export list minus descricao, with the same non-null requirement on codigo.
	 */
	public List<NameValuePair> obterParametrosExportacaoExclusao(){
		List<NameValuePair> nameValuePairs = Util.getDefaultPostParameters();
		nameValuePairs.add(new BasicNameValuePair("codigo", this.getCodigo().toString()));
		nameValuePairs.add(new BasicNameValuePair("codVendedor", this.getCodVendedor()));
		nameValuePairs.add(new BasicNameValuePair("uniqueId", this.getUniqueId()));
		
		return nameValuePairs;			
	}
}
