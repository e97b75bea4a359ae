/*
 * Contract for an importer that exposes a token source, record counts and an error callback.
 */
package br.com.fennofen.demander.negocio.sincronizacao;

import java.util.StringTokenizer;

public interface IImportacaoController {

    StringTokenizer obterToken();
    int obterTotalRegistros();
    int obterQtdeDeRegistrosImportados();

    /**
     * True whenever the two counts differ; false once they are equal.
     */
    default boolean aindaTemLinhasParaImportar() {
        return (this.obterTotalRegistros() != this.obterQtdeDeRegistrosImportados());
    }

    void aconteceuErroAoImportar(Exception ex);
}
