/*
 * Declares two enum constants, VALORES_ORIGINAIS and VALORES_ATUALIZADOS, with no fields or
 * behaviour.
 */
package br.com.fennofen.demander.infraestrutura.util.Enum;

public enum ComportamentoDuplicarPedido {
    VALORES_ORIGINAIS,
    VALORES_ATUALIZADOS
}
