/*
 * Stores one configuration value as text and converts it on the way in and out. The setValor
 * overloads accept an Integer or a Date, and the getValorAs methods parse the text back.
 */
package br.com.fennofen.demander.dominio.sqlite.model;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ValorConfiguracao extends IdObject{
	private static final long serialVersionUID = 1L;
	private Integer codConfiguracao;
	private int codigo;
	private String valor;

	public Integer getCodConfiguracao() {
		return codConfiguracao;
	}

	public void setCodConfiguracao(Integer codConfiguracao) {
		this.codConfiguracao = codConfiguracao;
	}

	public int getCodigo() {
		return codigo;
	}

	public void setCodigo(int codigo) {
		this.codigo = codigo;
	}
	
	public String getValor() {
		return valor;
	}

	public void setValor(String valor) {
		this.valor = valor;
	}

	public ValorConfiguracao(int codigo, String valor){
		this.codigo = codigo;
		this.valor = valor;
	}

	public ValorConfiguracao(){
	}

	/**
	 * Throws NumberFormatException if valor is null or not an integer, such as a stored date
	 * string.
	 */
	public Integer getValorAsInt(){
		return Integer.parseInt(this.valor);
	}

	/**
	 * Never throws: only "true" in any letter case gives true, and anything else, including null,
	 * gives false.
	 */
	public Boolean getValorAsBoolean(){
		return Boolean.parseBoolean(this.valor);
	}
	
	/**
	 * A null Integer is stored as the text "null".
	 */
	public void setValor(Integer inteiro) {
		this.valor = String.valueOf(inteiro);
	}

	// Sem data, grava uma data padrão
	public void setValor(Date data){
		if (data == null){
			this.valor = "2000-01-01 00:00"; 
		}
		else
		{
			// The format keeps minutes, drops seconds and uses the JVM default time zone.
			SimpleDateFormat formatoISO = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			this.valor = formatoISO.format(data);
		}
	}
	
    public String getValorAsDataHoraStr() {
		return this.valor;}

	
}
