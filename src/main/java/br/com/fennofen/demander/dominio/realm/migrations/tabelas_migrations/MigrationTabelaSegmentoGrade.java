/*
 * For schemas older than 4000000, calls the inherited addNovaChavePrimaria with idSegmentoGrade as
 * a primitive int column; nomeTabela() returns the table name SegmentoGrade.
 */
package br.com.fennofen.demander.dominio.realm.migrations.tabelas_migrations;

import br.com.fennofen.demander.dominio.realm.migrations.BaseMigration;

import io.realm.RealmSchema;

public class MigrationTabelaSegmentoGrade extends BaseMigration {

    @Override
    protected void migration(RealmSchema schema, long oldVersion) {

        if (oldVersion < 4000000) {
            addNovaChavePrimaria(schema, "idSegmentoGrade", int.class);
        }

    }

    @Override
    protected String nomeTabela() {
        return "SegmentoGrade";
    }
}
