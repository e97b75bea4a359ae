/*
 * Maps an integer setting to a price-policy resolution mode, with a boolean check for each mode.
 */
package br.com.fennofen.demander.negocio.configuracao;

public enum ModoResolucaoPoliticaPreco {
    UMA_SEQUENCIA_MULTIPLOS_RANKINGS,
    MULTIPLAS_SEQUENCIA_PRIMEIRO_RANKING;

    public static ModoResolucaoPoliticaPreco converter(int modo) {
        switch (modo) {
            // default falls through to case 0, so any value other than 1, including negatives,
            // yields UMA_SEQUENCIA_MULTIPLOS_RANKINGS.
            default:
            case 0:
                return UMA_SEQUENCIA_MULTIPLOS_RANKINGS;

            case 1:
                return MULTIPLAS_SEQUENCIA_PRIMEIRO_RANKING;
        }
    }

    public boolean isModoUmaSequenciaMultiRank() {
        return this == UMA_SEQUENCIA_MULTIPLOS_RANKINGS;
    }

    public boolean isModoMultiSequenciaPrimeiroRank() {
        return this == MULTIPLAS_SEQUENCIA_PRIMEIRO_RANKING;
    }
}
