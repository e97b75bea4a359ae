/*
 * Holds one Realm column description for CriacaoColunaRealm: its name, its field class and whether
 * it becomes the primary key. Each is set through a chained method that returns the same instance.
 */
package br.com.fennofen.demander.infraestrutura.realm.migration;

public class ColunaRealm {
    private String nomeColuna = null;
    private Class  classe = null;
    private boolean chavePrimaria = false;
    public String getNomeColuna() {
        return nomeColuna;
    }

    public ColunaRealm comNomeColuna(String nomeColuna) {
        this.nomeColuna = nomeColuna;
        return this;
    }

    public Class getClasse() {
        return classe;
    }

    public ColunaRealm comClasse(Class classe) {
        this.classe = classe;
        return this;
    }

    public boolean isChavePrimaria() {
        return chavePrimaria;
    }

    public ColunaRealm definirComoChavePrimaria() {
        this.chavePrimaria = true;
        return this;
    }
}
