/*
 * Two argument-less callbacks, one named for enabling and one for disabling.
 */
package br.com.fennofen.demander.infraestrutura.interfaces;

public interface IEnabledHandler
{
	void habilitar();

	void desabilitar();
}
