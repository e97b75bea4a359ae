/*
 * Serializable holder for a list of FiltroAcompanhamentoMeta, set once in the constructor and read
 * through getLista; the reference is stored as given.
 */
package br.com.fennofen.demander.negocio.meta;

import java.io.Serializable;
import java.util.List;

public class ListaFiltrosTransfer implements Serializable {

    private static final long serialVersionUID = 2L;

    private List<FiltroAcompanhamentoMeta> lista;

    public List<FiltroAcompanhamentoMeta> getLista() {
        return lista;
    }

    public ListaFiltrosTransfer(List<FiltroAcompanhamentoMeta> lista) {
        this.lista = lista;
    }
}
