/*
 * Handles the ListaPrecoFaixaFlex table by passing the Integer column idListaPrecoFaixaFlex to the
 * inherited addNovaChavePrimaria for installs whose schema version is below 4,000,000.
 */
package br.com.fennofen.demander.dominio.realm.migrations.tabelas_migrations;

import br.com.fennofen.demander.dominio.realm.migrations.BaseMigration;

import io.realm.RealmSchema;

public class MigrationTabelaListaPrecoFaixaFlex extends BaseMigration {

    @Override
    protected void migration(RealmSchema schema, long versaoRealmAppAtual) {

        long VERCAO_EM_QUE_ESSA_TABELA_TEVE_SEUS_CAMPOS_ALTERADOS_REALIZANDO_UMA_PEQUENA_MIGRACAO_NO_BD = 4_000_000L;
        // The comparison is strict, so an install at 3,999,999 runs the step and one at 4,000,000
        // does not.
        if (versaoRealmAppAtual < VERCAO_EM_QUE_ESSA_TABELA_TEVE_SEUS_CAMPOS_ALTERADOS_REALIZANDO_UMA_PEQUENA_MIGRACAO_NO_BD) {
            addNovaChavePrimaria(schema, "idListaPrecoFaixaFlex", Integer.class);
        }

    }

    @Override
    protected String nomeTabela() {
        return "ListaPrecoFaixaFlex";
    }

}
