/*
 * Adds codSegmentoPai, a String, to Segmento and flags the table for synchronization when the
 * schema is older than 10000024. It also adds calcularDescarga when the schema is older than
 * 10000021.
 */
package br.com.fennofen.demander.dominio.realm.migrations.tabelas_migrations;

import br.com.fennofen.demander.dominio.realm.migrations.BaseMigration;
import br.com.fennofen.demander.infraestrutura.sinc.SincronizacaoTodosRegistros;

import io.realm.RealmSchema;

public class MigrationTabelaSegmento extends BaseMigration {

    @Override
    protected void migration(RealmSchema schema, long oldVersion) {

        if (oldVersion < 10000024) {

            addColuna(schema, "codSegmentoPai", String.class);

            // entidade marcada para ser sincronizada
            SincronizacaoTodosRegistros.marcarPrefTabelaParaSincronizar(nomeTabela());

        }

        // This gate is checked after the higher 10000024 gate. oldVersion 10000022 runs only the
        // block above, while anything below 10000021 runs both.
        if (oldVersion < 10000021) {

            addColuna(schema, "calcularDescarga", boolean.class);

        }

    }

    @Override
    protected String nomeTabela() {
        return "Segmento";
    }
}
