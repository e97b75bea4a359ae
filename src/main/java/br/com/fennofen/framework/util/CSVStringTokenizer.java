package br.com.fennofen.framework.util;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Classe para ler uma linha, em csv, controlando para ler corretamente em casos de colunas vazias. É muito parecido com a classe StringTokenizer exceto pela abstração na
 * utlizacao do controle das aspas e colunas vazias.
 */
public class CSVStringTokenizer {
	private List<String> listaDeCampos;
	
	/**
	 * Índice atual do array de campo
	 */
	private Integer posicao = -1;
	
	public CSVStringTokenizer(String linha) {
		super();
		this.listaDeCampos = obterListaDeCampos(padronizarLinha(linha));
	}
	
	public String obterProximaColuna() {
		// Reading past the last field throws IndexOutOfBoundsException.
		return this.listaDeCampos.get(++this.posicao);
	}
	
	public Date obterProximaColunaComoData() { 
		return Data.StrToDate(obterProximaColuna());
	}
	
	public boolean obterProximaColunaComoBoolean() {
		String valor = obterProximaColuna();
		if (valor == null) return false;
		valor = valor.trim();
		if(valor.equalsIgnoreCase("true")) return true;
		if(valor.equalsIgnoreCase("1")) return true;
		if(valor.equalsIgnoreCase("verdadeiro")) return true;
		return false;
	}
	
	public static String padronizarLinha(String linha) {
		// A single replace pass does not catch overlapping pairs, so ";;;" needs the loop. The
		// inserted space makes an empty column that is trimmed to "".
		while (linha.contains(";;")) {
			linha = linha.replace(";;", "; ;");
		}
		return linha;
	}

	private List<String> obterListaDeCampos(String linha) {
		StringBuffer str = new StringBuffer(linha);
		List<String> campos = new ArrayList<String>();
		StringBuffer campo = new StringBuffer();
		boolean isInAspas = false;
		for (int i = 0; i < str.length(); i++) {
			// Quote characters are never kept. A semicolon between quotes stays inside the field.
			if ((str.charAt(i) == '"') && (!isInAspas)) {
				isInAspas = true;
			} else if ((str.charAt(i) == '"') && (isInAspas)) {
				campos.add(campo.toString().trim());
				campo.setLength(0);
				isInAspas = false;
			} else if ((str.charAt(i) == ';') && (!isInAspas)) {
				// An empty buffer here, except at the start of the line, follows a closing quote, so
				// skipping it avoids a duplicate field.
				if ((campo.length() > 0) || (i == 0))
					campos.add(campo.toString().trim());
				campo.setLength(0);
			} else {
				campo.append(str.charAt(i));
			}
		}
		return campos;
	}

}
