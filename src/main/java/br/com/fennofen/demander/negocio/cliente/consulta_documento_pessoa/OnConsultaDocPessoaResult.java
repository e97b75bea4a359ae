/*
 * Callback that receives the raw query reply, which is null on failure.
 */
package br.com.fennofen.demander.negocio.cliente.consulta_documento_pessoa;

import org.json.JSONObject;

public interface OnConsultaDocPessoaResult {
    void retorno(JSONObject jsonObject);
}
