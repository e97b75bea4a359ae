/*
 * Creates the PoliticaPrecoNivel1 table with its full column set when the stored schema is older
 * than version 10000010. migration receives the Realm schema and the old version number. The
 * single version gate decides whether the CriacaoColunaRealm builder runs. The builder is given
 * the schema, then the table name, then one ColunaRealm per column, and finally executar().
 * nomeTabela() returns the same table name the builder receives as a literal.
 */
package br.com.fennofen.demander.dominio.realm.migrations.tabelas_migrations;

import br.com.fennofen.demander.dominio.realm.migrations.BaseMigration;
import br.com.fennofen.demander.infraestrutura.realm.migration.ColunaRealm;
import br.com.fennofen.demander.infraestrutura.realm.migration.CriacaoColunaRealm;

import io.realm.RealmSchema;

import java.util.Date;

public class MigrationTabelaPoliticaPrecoNivel1 extends BaseMigration {

    @Override
    protected void migration(RealmSchema schema, long oldVersion) {

        // The test is a strict less-than, so oldVersion 10000009 creates the table while 10000010
        // or anything later skips creation entirely.
        if(oldVersion < 10000010) {
            // uid is the only column marked as primary key, with definirComoChavePrimaria() called
            // before comClasse. The other fourteen columns are plain Integer, String or Date
            // fields.
            new CriacaoColunaRealm().comSchema(schema)
                    .comTabela("PoliticaPrecoNivel1")
                    .addColunaMigration(new ColunaRealm().comNomeColuna("uid").definirComoChavePrimaria().comClasse(String.class))
                    .addColunaMigration(new ColunaRealm().comNomeColuna("idPoliticaPrecoNivel1").comClasse(Integer.class))
                    .addColunaMigration(new ColunaRealm().comNomeColuna("codigo").comClasse(String.class))
                    .addColunaMigration(new ColunaRealm().comNomeColuna("ranking").comClasse(Integer.class))
                    .addColunaMigration(new ColunaRealm().comNomeColuna("sequencia").comClasse(Integer.class))
                    .addColunaMigration(new ColunaRealm().comNomeColuna("descricao").comClasse(String.class))
                    .addColunaMigration(new ColunaRealm().comNomeColuna("tipo1").comClasse(String.class))
                    .addColunaMigration(new ColunaRealm().comNomeColuna("tipo2").comClasse(String.class))
                    .addColunaMigration(new ColunaRealm().comNomeColuna("tipo3").comClasse(String.class))
                    .addColunaMigration(new ColunaRealm().comNomeColuna("tipo4").comClasse(String.class))
                    .addColunaMigration(new ColunaRealm().comNomeColuna("tipo5").comClasse(String.class))
                    .addColunaMigration(new ColunaRealm().comNomeColuna("tipo6").comClasse(String.class))
                    .addColunaMigration(new ColunaRealm().comNomeColuna("dataInicioVigencia").comClasse(Date.class))
                    .addColunaMigration(new ColunaRealm().comNomeColuna("dataFimVigencia").comClasse(Date.class))
                    .addColunaMigration(new ColunaRealm().comNomeColuna("aplicacao").comClasse(Integer.class))
                    .executar();
        }
    }


    @Override
    protected String nomeTabela() {
        // Must stay equal to the literal passed to comTabela above, because both name the same
        // table in separate places.
        return "PoliticaPrecoNivel1";
    }
}
