/*
 * For schemas older than 10000022, adds the Boolean sugerirFrete column to TipoFrete. In the same
 * gate it flags two tables for synchronization: TipoFrete itself and FaixaFreteDetalhamento.
 */
package br.com.fennofen.demander.dominio.realm.migrations.tabelas_migrations;

import br.com.fennofen.demander.dominio.realm.migrations.BaseMigration;
import br.com.fennofen.demander.infraestrutura.sinc.SincronizacaoTodosRegistros;

import io.realm.RealmSchema;

public class MigrationTabelaTipoFrete extends BaseMigration {

    @Override
    protected void migration(RealmSchema schema, long oldVersion) {

        if (oldVersion < 10000022) {

            // FaixaFreteDetalhamento gets no column here but is flagged in the same gate, so both
            // tables are marked whenever sugerirFrete is added.
            addColuna(schema, "sugerirFrete", Boolean.class);

            // entidade marcada para ser sincronizada
            SincronizacaoTodosRegistros.marcarPrefTabelaParaSincronizar(nomeTabela());

            // entidade FaixaFreteDetalhamento tambem marcada para ser sincronizada
            SincronizacaoTodosRegistros.marcarPrefTabelaParaSincronizar("FaixaFreteDetalhamento");

        }

    }

    @Override
    protected String nomeTabela() {
        return "TipoFrete";
    }
}
