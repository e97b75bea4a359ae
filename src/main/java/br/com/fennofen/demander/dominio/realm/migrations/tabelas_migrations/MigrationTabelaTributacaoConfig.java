/*
 * Adds four columns to TributacaoConfig under version gates checked from the highest bound down,
 * flagging the table for synchronization after each one. Every gate whose bound exceeds oldVersion
 * runs. A schema below 10000011 therefore runs all four blocks and flags the table four times.
 */
package br.com.fennofen.demander.dominio.realm.migrations.tabelas_migrations;

import br.com.fennofen.demander.dominio.realm.migrations.BaseMigration;
import br.com.fennofen.demander.infraestrutura.sinc.SincronizacaoTodosRegistros;

import io.realm.RealmSchema;

public class MigrationTabelaTributacaoConfig extends BaseMigration {

    @Override
    protected void migration(RealmSchema schema, long oldVersion) {


        if(oldVersion < 10000030) {

            addColuna(schema, "percComparacaoPrecoPauta", Double.class, null);

            // entidade marcada para ser sincronizada
            SincronizacaoTodosRegistros.marcarPrefTabelaParaSincronizar(nomeTabela());
        }

        if(oldVersion < 10000026) {

            // The column must exist before the transform below writes it. Because the transform
            // reads usarPrecoPauta, that field must already be in the schema when this gate runs.
            addColuna(schema, "modalidadeCalculoST", int.class, 0);

            // preenche modalidadeCalculoST a partir de usarPrecoPauta (1 quando verdadeiro, 0 caso contrario)
            schema.get(nomeTabela()).transform(object -> object.setInt("modalidadeCalculoST", object.getBoolean("usarPrecoPauta") ? 1 : 0));

            // entidade marcada para ser sincronizada
            SincronizacaoTodosRegistros.marcarPrefTabelaParaSincronizar(nomeTabela());

        }

        if(oldVersion < 10000019) {
            addColuna(schema, "utilizarIPINaBaseCalcST", Boolean.class, true);
            SincronizacaoTodosRegistros.marcarPrefTabelaParaSincronizar(nomeTabela());
        }

        if(oldVersion < 10000011) {
            // Adds a String column with "XX" as the extra argument. For example, oldVersion
            // 10000015 skips this gate but runs the three gates above it.
            addColuna(schema, "codSegmento", String.class, "XX");
            SincronizacaoTodosRegistros.marcarPrefTabelaParaSincronizar(nomeTabela());
        }


    }


    @Override
    protected String nomeTabela() {
        return "TributacaoConfig";
    }

}
