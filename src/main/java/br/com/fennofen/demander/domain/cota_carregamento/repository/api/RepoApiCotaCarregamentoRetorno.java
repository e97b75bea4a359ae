/*
 * Fetches the loading-quota result for an order from the app-sales web service. It reads the
 * logged-in seller and builds a query-string URL from the seller's and the order's fields. It then
 * sends that URL through MyRequisicaoPost and wraps the JSON reply in a CotaCarregamentoRetorno.
 */
package br.com.fennofen.demander.domain.cota_carregamento.repository.api;

import br.com.fennofen.demander.domain.cota_carregamento.CotaCarregamentoRetorno;
import br.com.fennofen.demander.domain.cota_carregamento.ICotaCarregamentoRetorno;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.demander.dominio.sqlite.model.Vendedor;
import br.com.fennofen.demander.infraestrutura.requisicoes.MyRequisicaoPost;
import br.com.fennofen.demander.infraestrutura.requisicoes.MyTipoRequisicao;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.framework.util.Data;

import java.util.Date;

import org.json.JSONObject;

public class RepoApiCotaCarregamentoRetorno implements ICotaCarregamentoRetorno {

    @Override
    public CotaCarregamentoRetorno obter( Pedido pedido ) throws Exception {
        Vendedor vendedor = Util.getVendedorLogado();
        // The quota is asked for the order's expected delivery date, and the issue date is used
        // when no delivery date is set.
        Date data = pedido.getPrevisaoEntrega();
        if(data == null) {
            data = pedido.getDataEmissao();
        }

        // The company id and the token come from the logged-in seller; seller, segment, branch,
        // date and unique id come from the order, each value concatenated as it is.
        String url = "https://inside-mobile.vendas.example//ws/app-vendas/cota-de-carregamento?idEmpresa=" + vendedor.getIdClienteFennofen();
        url += "&";
        url += "mobileApiToken=" + vendedor.getMobileApiToken();
        url += "&";
        url += "codVendedor=" + pedido.getCodVendedor();
        url += "&";
        url += "codSegmento=" + pedido.getIdSegmento();
        url += "&";
        url += "codFilial=" + pedido.getCodFilialUnidade();
        url += "&";
        url += "data=" + Data.DateToSqlLite(data);
        url += "&";
        url += "uniqueIDPedido="+pedido.getUniqueID();

        // The requester is built with its error-tag JSON check switched off, so whatever body
        // comes back goes on to be parsed here.
        String resposta = new MyRequisicaoPost()
                .setUrlRequisicao( url )
                .setTipoRequisitor( MyTipoRequisicao.API_APP_DEMANDER )
                .naoValidarJsonComTagErro()
                .executar();
        // A body that is not valid JSON makes the JSONObject constructor throw a JSONException,
        // which reaches the caller through the throws clause.
        JSONObject jResposta = new JSONObject( resposta );
        return new CotaCarregamentoRetorno( jResposta );
    }

}
