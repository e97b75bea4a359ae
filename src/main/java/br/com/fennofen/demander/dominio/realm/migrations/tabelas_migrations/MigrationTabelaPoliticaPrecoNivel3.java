/*
 * Creates the PoliticaPrecoNivel3 table when the stored schema is older than version 10000010. It
 * uses the CriacaoColunaRealm builder: schema first, then table name, then each column, ending
 * with executar(). Nothing is flagged for synchronization here.
 */
package br.com.fennofen.demander.dominio.realm.migrations.tabelas_migrations;

import br.com.fennofen.demander.dominio.realm.migrations.BaseMigration;
import br.com.fennofen.demander.infraestrutura.realm.migration.ColunaRealm;
import br.com.fennofen.demander.infraestrutura.realm.migration.CriacaoColunaRealm;

import io.realm.RealmSchema;

public class MigrationTabelaPoliticaPrecoNivel3 extends BaseMigration {

    @Override
    protected void migration(RealmSchema schema, long oldVersion) {

        if(oldVersion < 10000010) {
            // uid, a String, is the primary key. codNivel2 is a String column, minimo, maximo and
            // valorDefault are Double, and idPoliticaPrecoNivel3 and sequencia are Integer.
            new CriacaoColunaRealm().comSchema(schema)
                    .comTabela("PoliticaPrecoNivel3")
                    .addColunaMigration(new ColunaRealm().comNomeColuna("uid").definirComoChavePrimaria().comClasse(String.class))
                    .addColunaMigration(new ColunaRealm().comNomeColuna("idPoliticaPrecoNivel3").comClasse(Integer.class))
                    .addColunaMigration(new ColunaRealm().comNomeColuna("codigo").comClasse(String.class))
                    .addColunaMigration(new ColunaRealm().comNomeColuna("codNivel2").comClasse(String.class))
                    .addColunaMigration(new ColunaRealm().comNomeColuna("descricao").comClasse(String.class))
                    .addColunaMigration(new ColunaRealm().comNomeColuna("minimo").comClasse(Double.class))
                    .addColunaMigration(new ColunaRealm().comNomeColuna("maximo").comClasse(Double.class))
                    .addColunaMigration(new ColunaRealm().comNomeColuna("sequencia").comClasse(Integer.class))
                    .addColunaMigration(new ColunaRealm().comNomeColuna("valorDefault").comClasse(Double.class))
                    .executar();

        }

    }

    @Override
    protected String nomeTabela() {
        // The builder above receives this same name as a separate literal, so renaming the table
        // means changing both places.
        return "PoliticaPrecoNivel3";
    }

}
