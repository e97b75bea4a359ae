/*
 * Returns a loading-quota result for an order without any network call. The reply is taken from
 * the bundled cota_carregamento JSON array, and the order argument is never read.
 */
package br.com.fennofen.demander.domain.cota_carregamento.repository.in_memory;

import br.com.fennofen.demander.aplicacao.base.MyApplication;
import br.com.fennofen.demander.domain.cota_carregamento.CotaCarregamentoRetorno;
import br.com.fennofen.demander.domain.cota_carregamento.ICotaCarregamentoRetorno;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.demander.infraestrutura.InMemoryUtils;

import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public class RepoInMemoryCotaCarregamentoRetorno implements ICotaCarregamentoRetorno {

    @Override
    public CotaCarregamentoRetorno obter( Pedido pedido ) throws Exception {
        JSONArray jArray = InMemoryUtils.obterAssetsJsonArray(MyApplication.getContext(), "cota_carregamento");
        // Picks one entry at random with index 0 to 4, so the asset array must hold at least five
        // objects or getJSONObject throws.
        int idx = new Random().nextInt(5);
        JSONObject jResposta = jArray.getJSONObject( idx );
        return new CotaCarregamentoRetorno(jResposta);
    }
}
