package br.com.fennofen.demander.negocio.logs;

/**
 * ==================
 * Log de impressao
 * ==================
 * 1 – impressão do pedido
 * 2 – impressão do danfe
 * 3 – impressão do boleto
 * 4 – impressão dos relatórios
 * 5 - impressão do recibo de cobranca
 */
public enum TipoLogFuncionalidade {
    /**
     * Each id is the value used as idTipoLogFuncionalidade. Renumbering one changes which saved
     * records it matches.
     */
    IMPRESSAO_PEDIDO(1),
    IMPRESSAO_NFE(2),
    IMPRESSAO_BOLETO(3),
    IMPRESSAO_RELATORIOS(4),
    IMPRESSAO_RECIBO_COBRANCA(5);

    private int id;

    TipoLogFuncionalidade(int idTipoLog) {
        this.id = idTipoLog;
    }

    public int obterId() {
        return this.id;
    }
}
