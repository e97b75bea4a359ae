/*
 * Queries a remote service about a CPF or CNPJ document. It builds a URL from the ClienteFennofen
 * code, the document and the logged-in seller's code, posts it, and parses the reply into a
 * JSONObject.
 */
package br.com.fennofen.demander.negocio.cliente.consulta_documento_pessoa;

import br.com.fennofen.demander.infraestrutura.requisicoes.MyRequisicaoPost;
import br.com.fennofen.demander.infraestrutura.requisicoes.MyTipoRequisicao;
import br.com.fennofen.demander.infraestrutura.util.Util;

import org.json.JSONObject;

public class ConsultaDocumentoPessoaOnline {

    /**
     * Given in seconds; the default of 45 becomes 45000 ms for both the connection and the socket
     * timeout.
     */
    private int timeout = 45;
    private String cnpj;

    public ConsultaDocumentoPessoaOnline setTimeout(int timeout) {
        this.timeout = timeout;
        return this;
    }

    public ConsultaDocumentoPessoaOnline setDocumento(String cnpj) {
        this.cnpj = cnpj;
        return this;
    }

    public JSONObject executar() throws Exception {

        // The document is placed into the path as given, without encoding, so callers should pass
        // digits only.
        String url = String.format("https://api.app.example/public/mobile/consulta-documento/empresa/%s/documento/%s/vendedor/%s",
                Util.getClienteFennofen().getCodigo(),
                cnpj,
                Util.getVendedorLogado().getCodigo());

        MyRequisicaoPost requisicaoPost = new MyRequisicaoPost();
        String resposta = requisicaoPost
                .setUrlRequisicao(url)
                .setTipoRequisitor(MyTipoRequisicao.CONSULTA_DOCUMENTO_PESSOA)
                .setConnectionTimeOut(timeout * 1000)
                .setSocketTimeout(timeout * 1000)
                .naoValidarJsonComTagErro()
                .executar();

        // A reply that is not a JSON object makes the org.json constructor throw, and that
        // exception reaches the caller.
        return new JSONObject(resposta);
    }
}
