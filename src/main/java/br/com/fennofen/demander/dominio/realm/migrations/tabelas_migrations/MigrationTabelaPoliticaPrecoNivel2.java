/*
 * Adds columns to PoliticaPrecoNivel2 under three independent version gates, and after each one
 * flags tables for synchronization through SincronizacaoTodosRegistros. The gates are checked in
 * the order 10000025, 10000017, 10000029, and every gate whose bound exceeds oldVersion runs.
 */
package br.com.fennofen.demander.dominio.realm.migrations.tabelas_migrations;

import br.com.fennofen.demander.dominio.realm.migrations.BaseMigration;
import br.com.fennofen.demander.infraestrutura.sinc.SincronizacaoTodosRegistros;

import io.realm.RealmSchema;

public class MigrationTabelaPoliticaPrecoNivel2 extends BaseMigration {

    @Override
    protected void migration(RealmSchema schema, long oldVersion) {

        if(oldVersion < 10000025) {

            addColuna(schema, "qtdeInicial", Double.class);
            addColuna(schema, "qtdeFinal", Double.class);

            // entidades PoliticaPrecoNivel1 e PoliticaPrecoNivel2 marcadas para serem sincronizadas
            SincronizacaoTodosRegistros.marcarPrefTabelaParaSincronizar("PoliticaPrecoNivel1");
            SincronizacaoTodosRegistros.marcarPrefTabelaParaSincronizar(nomeTabela());

        }

        // This block runs after the 10000025 block even though its bound is lower. With oldVersion
        // 10000020 it is skipped while the other two run. Below 10000017 all three run, which
        // marks PoliticaPrecoNivel2 three times.
        if(oldVersion < 10000017) {

            addColuna(schema, "codSegmentoProduto", String.class);

            // entidade marcada para ser sincronizada
            SincronizacaoTodosRegistros.marcarPrefTabelaParaSincronizar(nomeTabela());

        }

        if(oldVersion < 10000029) {

            addColuna(schema, "codTipoFrete", String.class);

            // entidade marcada para ser sincronizada
            SincronizacaoTodosRegistros.marcarPrefTabelaParaSincronizar(nomeTabela());
        }


    }

    @Override
    protected String nomeTabela() {
        return "PoliticaPrecoNivel2";
    }
}
