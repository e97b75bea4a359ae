/*
 * For schemas older than 4000000, adds dataUltimaAtualizacao (a Date) and numeroDocumento (a
 * String) to TituloFinanceiro, then calls addNovaChavePrimaria on id.
 */
package br.com.fennofen.demander.dominio.realm.migrations.tabelas_migrations;

import br.com.fennofen.demander.dominio.realm.migrations.BaseMigration;

import io.realm.RealmSchema;

import java.util.Date;

public class MigrationTabelaTituloFinanceiro extends BaseMigration {

    @Override
    protected void migration(RealmSchema schema, long oldVersion) {

        if (oldVersion < 4000000) {
            addColuna(schema, "dataUltimaAtualizacao", Date.class);
            addColuna(schema, "numeroDocumento", String.class);
            // Runs after the two addColuna calls in the same gate, with id as a primitive int.
            addNovaChavePrimaria(schema, "id", int.class);
        }

    }

    @Override
    protected String nomeTabela() {
        return "TituloFinanceiro";
    }
}
