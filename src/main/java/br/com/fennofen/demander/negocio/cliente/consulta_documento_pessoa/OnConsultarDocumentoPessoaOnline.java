/*
 * Listener for the outcomes of the document check flow, with one method per result: existing
 * client, CNPJ data, CPF accepted, messages, error.
 */
package br.com.fennofen.demander.negocio.cliente.consulta_documento_pessoa;

import br.com.fennofen.demander.dominio.sqlite.model.Cliente;

import org.json.JSONObject;

public interface OnConsultarDocumentoPessoaOnline {

    void sucessoClienteExiste(JSONObject jsonConsultaDocumento);

    void sucessoCNPJ(DocumentoSefaz pessoaSefaz);

    void sucessoCPF();

    void exibirToast(String mensagem);

    void erro(Exception e);

    void exibirDialog(String mensagem);

    void clienteExistenteNaBase(Cliente cliente);

}
