/*
 * Builds one semicolon-separated line; each column gets a trailing semicolon and toString appends
 * a newline.
 */
package br.com.fennofen.framework.util;

public class CsvStringBuilder {

	private StringBuilder texto = new StringBuilder();
	
	public void addColuna(String valor) {
		this.texto.append(valor + ";");
	}
	
	public void addColunaEntreAspas(String valor) {
		this.texto.append("\"" + valor + "\";");
	}
	
	@Override
	public String toString() {
		return this.texto.toString() + "\n";
	}

}
