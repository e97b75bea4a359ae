/*
 * Adds the ativo column to TipoDesconto and flags the table for synchronization when the schema is
 * older than 10000016.
 */
package br.com.fennofen.demander.dominio.realm.migrations.tabelas_migrations;

import br.com.fennofen.demander.dominio.realm.migrations.BaseMigration;
import br.com.fennofen.demander.infraestrutura.sinc.SincronizacaoTodosRegistros;

import io.realm.RealmSchema;

public class MigrationTabelaTipoDesconto extends BaseMigration {

    @Override
    protected void migration(RealmSchema schema, long oldVersion) {

        if(oldVersion < 10000016) {
            // Uses the four-argument addColuna, passing true as the extra argument after the
            // Boolean type.
            addColuna(schema, "ativo", Boolean.class, true);
            SincronizacaoTodosRegistros.marcarPrefTabelaParaSincronizar(nomeTabela());
        }

    }

    @Override
    protected String nomeTabela() {
        return "TipoDesconto";
    }
}
