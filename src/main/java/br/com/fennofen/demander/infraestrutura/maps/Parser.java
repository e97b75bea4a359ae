/*
 * Single-method contract whose parse call takes no arguments and yields a Route.
 */
package br.com.fennofen.demander.infraestrutura.maps;

public interface Parser 
{
    public Route parse();
}
