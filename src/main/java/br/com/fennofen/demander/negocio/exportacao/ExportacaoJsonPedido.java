/*
 * Sends one order, held as a JSON object, to a fixed server endpoint as POST parameters and
 * returns the response text. A caller sets the order with setJsonPedido, may call setEnviarPdf,
 * then calls executar; the setters return this so the calls chain.
 */
package br.com.fennofen.demander.negocio.exportacao;

import br.com.fennofen.demander.infraestrutura.requisicoes.MyRequisicaoPost;
import br.com.fennofen.demander.infraestrutura.requisicoes.MyTipoRequisicao;
import br.com.fennofen.demander.infraestrutura.util.Util;

import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class ExportacaoJsonPedido {
    private JSONObject jsonPedido;
    /**
     * Defaults to false, so the flag goes out as "0" unless setEnviarPdf(true) was called.
     */
    private boolean enviarPdf = false;

    public ExportacaoJsonPedido setJsonPedido(JSONObject jsonPedido) {
        this.jsonPedido = jsonPedido;
        return this;
    }

    /**
     * Define se o servidor deve gerar o pdf do pedido
     */
    public ExportacaoJsonPedido setEnviarPdf(boolean enviarPdf) {
        this.enviarPdf = enviarPdf;
        return this;
    }

    /**
     * setJsonPedido must come first: with no order set, jsonPedido.toString() throws
     * NullPointerException before any request is made.
     */
    public String executar() throws Exception {
        final String urlEnviarPedidos = "https://mobile.servidor.example/app/producao/webservice/integracao/common/pedido_novo.php";

        // Starts from the shared default parameter list, then appends the serialized order and the
        // PDF flag.
        List<NameValuePair> listaParametros = Util.getDefaultPostParameters();
        listaParametros.add(new BasicNameValuePair("Pedido", jsonPedido.toString()));
        listaParametros.add(new BasicNameValuePair("ativarPdfPedidoNovo", enviarPdf ? "1" : "0"));

        return new MyRequisicaoPost()
                .setUrlRequisicao(urlEnviarPedidos)
                .setListaParametros(listaParametros)
                .setTipoRequisitor(MyTipoRequisicao.EXPORTACAO_DADOS)
                .executar();
    }
}
