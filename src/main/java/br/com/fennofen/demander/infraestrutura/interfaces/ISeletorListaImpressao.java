/*
 * Supplies printable line lists for two widths, 32 or 47 characters, and either builder may throw.
 */
package br.com.fennofen.demander.infraestrutura.interfaces;

import java.util.List;

public interface ISeletorListaImpressao
{
	List<String> montarListaPara32Caracteres() throws Exception;

	List<String> montarListaPara47Caracteres() throws Exception;
}
