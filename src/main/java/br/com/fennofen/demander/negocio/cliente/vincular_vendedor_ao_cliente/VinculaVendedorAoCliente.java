/*
 * Posts a form request that links the current seller to a client identified by a unique id, then
 * parses the reply as JSON. The company code and seller code are read from Util each time executar
 * runs. The client id and timeout are set beforehand through chained setters. The timeout is kept
 * in seconds and converted to milliseconds for both the connection and socket limits.
 */
package br.com.fennofen.demander.negocio.cliente.vincular_vendedor_ao_cliente;

import br.com.fennofen.demander.infraestrutura.requisicoes.MyRequisicaoPost;
import br.com.fennofen.demander.infraestrutura.requisicoes.MyTipoRequisicao;
import br.com.fennofen.demander.infraestrutura.util.Util;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class VinculaVendedorAoCliente {

    private String uniqueIdCliente;
    /**
     * Timeout in seconds; it is used only when setTimeout is not called.
     */
    private int timeout = 25;

    public VinculaVendedorAoCliente setTimeout(int timeOutEmSegundos) {
        this.timeout = timeOutEmSegundos;
        return this;
    }

    public VinculaVendedorAoCliente setuniqueIdCliente(String uniqueIdCliente) {
        this.uniqueIdCliente = uniqueIdCliente;
        return this;
    }

    public JSONObject executar() throws Exception {

        String url = String.format("https://android.app-vendas.example/public/relacionar-vendedor-cliente");

        List<NameValuePair> parametros = new ArrayList<>();
        parametros.add(new BasicNameValuePair("idEmpresa", Util.getClienteFennofen().getCodigo()));
        parametros.add(new BasicNameValuePair("uniqueIdCliente", this.uniqueIdCliente));
        parametros.add(new BasicNameValuePair("codVendedor", Util.obterVendedorParaFiltros().getCodigo()));

        // Both the connection and socket timeouts receive timeout*1000, so the default 25 becomes
        // 25000 ms.
        String retornoTxt =
                new MyRequisicaoPost()
                        .setUrlRequisicao(url)
                        .setTipoRequisitor(MyTipoRequisicao.RELACIONAR_VENDEDOR_CLIENTE)
                        .setListaParametros(parametros)
                        .setConnectionTimeOut(timeout*1000)
                        .setSocketTimeout(timeout*1000)
                        .naoValidarJsonComTagErro()
                        .executar();

        // Throws JSONException if the reply text is not valid JSON; executar propagates it to its
        // caller.
        return new JSONObject(retornoTxt);
    }
}
