/*
 * Links a sales team, identified by a string code, to a manager's integer code, with an int ativo
 * flag whose values the class does not restrict.
 */
package br.com.fennofen.demander.dominio.sqlite.model;

public class EquipeDeVenda_Gerente extends IdObject {

    private static final long serialVersionUID = 1L;
    private String codEquipeVenda;
    private int codGerente;
    /**
     * Held as an int rather than a boolean and stored without any range check.
     */
    private int ativo;

    public void setCodEquipeVenda(String codEquipeVenda) {
        this.codEquipeVenda = codEquipeVenda;
    }

    public String getCodEquipeVenda() {
        return codEquipeVenda;
    }

    public void setCodGerente(int codGerente) {
        this.codGerente = codGerente;
    }

    public int getCodGerente() {
        return codGerente;
    }
    public void setAtivo(int value) {
        this.ativo = value;
    }

    public int getAtivo() {
        return ativo;
    }

}
