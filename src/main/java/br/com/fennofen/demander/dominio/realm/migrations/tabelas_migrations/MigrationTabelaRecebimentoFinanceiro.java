/*
 * Builds the RecebimentoFinanceiro columns for schemas older than 3071000, then calls
 * addNovaChavePrimaria on id for schemas older than 4000000. The two gates are independent and run
 * in that order, so a schema below 3071000 passes through both.
 */
package br.com.fennofen.demander.dominio.realm.migrations.tabelas_migrations;

import br.com.fennofen.demander.dominio.realm.migrations.BaseMigration;

import io.realm.RealmSchema;

import java.util.Date;

public class MigrationTabelaRecebimentoFinanceiro extends BaseMigration {

    @Override
    protected String nomeTabela() {
        return "RecebimentoFinanceiro";
    }

    @Override
    protected void migration(RealmSchema schema, long oldVersion) {

        if (oldVersion < 3071000) {

            // id is added through addColunaChavePrimaria and the rest through addColuna. valor is
            // a Double, and precisaExportar and reciboImpresso are Boolean.
            addColunaChavePrimaria(schema, "id", Integer.class);
            addColuna(schema, "idRecebimentoFinanceiro", Integer.class);
            addColuna(schema, "uniqueId", String.class);
            addColuna(schema, "codTituloFinanceiro", String.class);
            addColuna(schema, "numParcela", String.class);
            addColuna(schema, "codVendedor", Integer.class);
            addColuna(schema, "codFormaPagamento", String.class);
            addColuna(schema, "precisaExportar", Boolean.class);
            addColuna(schema, "observacao", String.class);
            addColuna(schema, "reciboImpresso", Boolean.class);
            addColuna(schema, "valor", Double.class);
            addColuna(schema, "dataRecebimento", Date.class);

        }

        // For example, oldVersion 3500000 skips the column block above and runs only this call.
        if (oldVersion < 4000000) {
            addNovaChavePrimaria(schema, "id", Integer.class);
        }

    }

}
