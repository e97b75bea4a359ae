/*
 * Callback that receives the JSON reply from the seller-to-client link request.
 */
package br.com.fennofen.demander.negocio.cliente.vincular_vendedor_ao_cliente;

import org.json.JSONObject;

public interface OnVinculaVendedorClienteResult {
    void retorno(JSONObject retorno);
}
