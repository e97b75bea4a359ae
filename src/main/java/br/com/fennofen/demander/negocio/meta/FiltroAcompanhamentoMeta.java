package br.com.fennofen.demander.negocio.meta;

import java.io.Serializable;

/**
 * The item chosen at one level of the goal tracking drill-down: its code filters the next levels,
 * its description is shown in the filter row. Travels to the next screen in ListaFiltrosTransfer.
 */
public class FiltroAcompanhamentoMeta implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String codigo;
    private final String descricao;

    public FiltroAcompanhamentoMeta(String codigo, String descricao) {
        this.codigo = codigo;
        this.descricao = descricao;
    }

    public String getCodigo() {
        return codigo;
    }

    public String getDescricao() {
        return descricao;
    }
}
