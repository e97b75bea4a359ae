/*
 * Pairs a client code with a seller code as two ints, alongside a String key idClienteVendedor,
 * through plain setters and getters on top of IdObject; the int codes read 0 until set.
 */
package br.com.fennofen.demander.dominio.sqlite.model;

public class ClienteVendedor extends IdObject{

	private static final long serialVersionUID = 1L;
	
	private String idClienteVendedor;	
	private int codCliente;
	private int codVendedor;

	public void setIdClienteVendedor( String idClienteVendedor ) {
		this.idClienteVendedor = idClienteVendedor;
	}
	public String getIdClienteVendedor(){
		return idClienteVendedor;
	}
	
	public void setCodCliente( int codCliente ){
		this.codCliente = codCliente;
	}
	public int getCodCliente(){
		return this.codCliente;
	}
	
	public void setCodVendedor( int codVendedor ){
		this.codVendedor = codVendedor;
	}
	public int getCodVendedor(){
		return this.codVendedor;
	}	
}
