/*
 * Static holder that chooses the implementation of ICotaCarregamentoRetorno. Code elsewhere can
 * read repoCotaCarregamento, which is backed either by the API repository or by the in-memory
 * repository.
 */
package br.com.fennofen.demander.infraestrutura;

import br.com.fennofen.demander.domain.cota_carregamento.ICotaCarregamentoRetorno;
import br.com.fennofen.demander.domain.cota_carregamento.repository.api.RepoApiCotaCarregamentoRetorno;
import br.com.fennofen.demander.domain.cota_carregamento.repository.in_memory.RepoInMemoryCotaCarregamentoRetorno;

public class Dependencia {

    /**
     * Stays null until one of the loader methods runs.
     */
    public static ICotaCarregamentoRetorno repoCotaCarregamento;

    public static void carregarDependenciasAPI() {
        repoCotaCarregamento = new RepoApiCotaCarregamentoRetorno();
    }

    public static void carregarDependenciasInMemory() {
        repoCotaCarregamento = new RepoInMemoryCotaCarregamentoRetorno();
    }

    /**
     * The default loader picks the API repository. The in-memory repository is used only when
     * carregarDependenciasInMemory is called directly.
     */
    public static void carregarDependencias() {
        carregarDependenciasAPI();
    }

}
