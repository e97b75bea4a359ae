/*
 * Holds one column for a Realm schema migration, its name, field class and primary-key flag, set
 * through chained methods that each return the same instance.
 */
package br.com.fennofen.demander.infraestrutura.realm;

public class ColunaMigrationRealm {

    private String nomeColuna = null;
    private Class classe = null;
    private boolean chavePrimaria = false;

    public String getNomeColuna() {
        return nomeColuna;
    }

    public ColunaMigrationRealm comNomeColuna(String nomeColuna) {
        this.nomeColuna = nomeColuna;
        return this;
    }

    public Class getClasse() {
        return classe;
    }

    public ColunaMigrationRealm comClasse(Class classe) {
        this.classe = classe;
        return this;
    }

    public boolean isChavePrimaria() {
        return chavePrimaria;
    }

    /**
     * The flag can only be turned on; a column built without this call is never made primary key.
     */
    public ColunaMigrationRealm definirComoChavePrimaria() {
        this.chavePrimaria = true;
        return this;
    }

}
