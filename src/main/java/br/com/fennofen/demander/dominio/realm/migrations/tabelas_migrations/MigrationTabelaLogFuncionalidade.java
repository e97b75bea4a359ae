/*
 * Names the LogFuncionalidade table through nomeTabela and defines no schema steps, so migration
 * changes nothing at any version.
 */
package br.com.fennofen.demander.dominio.realm.migrations.tabelas_migrations;

import br.com.fennofen.demander.dominio.realm.migrations.BaseMigration;

import io.realm.RealmSchema;

public class MigrationTabelaLogFuncionalidade extends BaseMigration {
    @Override
    protected String nomeTabela() {
        return "LogFuncionalidade";
    }

    @Override
    protected void migration(RealmSchema schema, long versaoRealmAppAtual) {

    }
}
