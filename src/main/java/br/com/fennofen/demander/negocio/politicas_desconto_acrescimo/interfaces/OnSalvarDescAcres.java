/*
 * Callback that receives a description and a numeric value on save, and may throw any exception.
 */
package br.com.fennofen.demander.negocio.politicas_desconto_acrescimo.interfaces;

public interface OnSalvarDescAcres {
    void onSalvar(String descricao, double valor) throws Exception;
}
