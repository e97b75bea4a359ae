/*
 * Builds the fixed list of help entries for the support dialog. An entry about route visibility is
 * added only when the additional configuration limits clients to active routes.
 */
package br.com.fennofen.demander.negocio.apoio_suporte;

import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;

import java.util.ArrayList;
import java.util.List;

public class ConstrucaoListaInformacoesApoio {

    List<InformacaoApoio> executar() {
        List<InformacaoApoio> lista = new ArrayList<>();
        InformacaoApoio informacaoApoio;

        // With the restriction off, the list holds one entry; with it on, it holds two, with the
        // route entry first.
        if (ConfiguracoesAdicionais.precisaExibirSomenteClientesDeRotasAtivas()) {
            informacaoApoio = new InformacaoApoio("Visualização de clientes da rota", "Sua configuração permite apenas visualizar clientes que estejam em alguma Rota. É possivel que voce não tenha uma rota, ou que ela esteja sem clientes. Contate a empresa para que seja verificado! Configurações adicionais da empresa, configuração 'Exibir todos clientes, independente da rota'");
            lista.add(informacaoApoio);
        }

        // Always added, so the returned list is never empty.
        informacaoApoio = new InformacaoApoio("Cliente vinculados", "Contate a empresa para verificar se voce possui clientes vinculados.");
        lista.add(informacaoApoio);

        return lista;
    }
}
