/*
 * Creates the TipoCliente table for schemas older than 10000010 with the CriacaoColunaRealm
 * builder. The builder is given the schema, the table name and five columns, with executar() as
 * its last call.
 */
package br.com.fennofen.demander.dominio.realm.migrations.tabelas_migrations;

import br.com.fennofen.demander.dominio.realm.migrations.BaseMigration;
import br.com.fennofen.demander.infraestrutura.realm.migration.ColunaRealm;
import br.com.fennofen.demander.infraestrutura.realm.migration.CriacaoColunaRealm;

import io.realm.RealmSchema;

public class MigrationTabelaTipoCliente extends BaseMigration {

    @Override
    protected void migration(RealmSchema schema, long oldVersion) {

        if(oldVersion < 10000010) {
            // uid is the String primary key. idTipoCliente and ativo use primitive int.class, so
            // ativo is an int rather than a Boolean.
            new CriacaoColunaRealm().comSchema(schema)
                    .comTabela("TipoCliente")
                    .addColunaMigration(new ColunaRealm().comNomeColuna("uid").definirComoChavePrimaria().comClasse(String.class))
                    .addColunaMigration(new ColunaRealm().comNomeColuna("idTipoCliente").comClasse(int.class))
                    .addColunaMigration(new ColunaRealm().comNomeColuna("codigo").comClasse(String.class))
                    .addColunaMigration(new ColunaRealm().comNomeColuna("descricao").comClasse(String.class))
                    .addColunaMigration(new ColunaRealm().comNomeColuna("ativo").comClasse(int.class))
                    .executar();
        }
    }


    @Override
    protected String nomeTabela() {
        // Repeated as a literal in comTabela above, so both must change together.
        return "TipoCliente";
    }
}
