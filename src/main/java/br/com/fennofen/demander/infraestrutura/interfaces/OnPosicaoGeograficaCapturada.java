/*
 * Result callback for a location lookup with three outcomes: a Location, a message, or an
 * exception.
 */
package br.com.fennofen.demander.infraestrutura.interfaces;

import android.location.Location;

public interface OnPosicaoGeograficaCapturada
{
	void sucesso(Location location);

	void insucesso(String mensagem);

	void erro(Exception e);
}
