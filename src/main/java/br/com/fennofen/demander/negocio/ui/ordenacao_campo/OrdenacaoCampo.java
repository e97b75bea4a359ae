/*
 * Holds one sort choice for OrdenacaoCampoSpinner, alongside nomeCampo and the ascending flag, and
 * all three can be changed after construction.
 */
package br.com.fennofen.demander.negocio.ui.ordenacao_campo;

public class OrdenacaoCampo {
    /**
     * Shown by the spinner and used as the lookup and remembered preference key, so entries
     * sharing a description cannot be told apart.
     */
    private String descricao;
    private String nomeCampo;
    private boolean ascending;

    public OrdenacaoCampo(String descricao, String nomeCampo, boolean ascending) {
        this.descricao = descricao;
        this.nomeCampo = nomeCampo;
        this.ascending = ascending;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getNomeCampo() {
        return nomeCampo;
    }

    public void setNomeCampo(String nomeCampo) {
        this.nomeCampo = nomeCampo;
    }

    public boolean isAscending() {
        return ascending;
    }

    public void setAscending(boolean ascending) {
        this.ascending = ascending;
    }
}
