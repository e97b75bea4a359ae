package br.com.fennofen.demander.negocio.imposto;

/**
 * How the ICMS-ST base is built (see CalculoImpostos.CalcularValorICMSDestino): from the pauta
 * price, from the MVA, the larger of the two (pmPf), or by comparing the price with a percentage
 * of the pauta.
 */
public enum ModalidadeCalculoST {
    comPrecoDePauta(1), semPrecoDePauta(2), pmPf(3), percComparacaoPrecoPauta(4);

    private final int codigo;

    ModalidadeCalculoST(int codigo) {
        this.codigo = codigo;
    }

    /**
     * Maps the code stored in TributacaoConfig. A code with no modality, 0 included, falls back
     * to the MVA base, which is also CalculoImpostos' default.
     */
    public static ModalidadeCalculoST obterRegraModalidadeCalculoST(int codigo) {
        for (ModalidadeCalculoST modalidade : values()) {
            if (modalidade.codigo == codigo)
                return modalidade;
        }
        return semPrecoDePauta;
    }
}
