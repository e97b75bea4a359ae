/*
 * Handles the FaixaFreteDetalhamento table by passing the int column idFaixaFreteDetalhamento to
 * the inherited addNovaChavePrimaria for installs whose schema version is below 4,000,000.
 */
package br.com.fennofen.demander.dominio.realm.migrations.tabelas_migrations;

import br.com.fennofen.demander.dominio.realm.migrations.BaseMigration;

import io.realm.RealmSchema;

public class MigrationTabelaFaixaFreteDetalhamento extends BaseMigration {

    @Override
    protected void migration(RealmSchema schema, long versaoRealmAppAtual) {

        long VERCAO_EM_QUE_ESSA_TABELA_TEVE_SEUS_CAMPOS_ALTERADOS_REALIZANDO_UMA_PEQUENA_MIGRACAO_NO_BD = 4_000_000L;
        // An install at 3,999,999 runs the step, while one at 4,000,000 or higher skips it.
        if (versaoRealmAppAtual < VERCAO_EM_QUE_ESSA_TABELA_TEVE_SEUS_CAMPOS_ALTERADOS_REALIZANDO_UMA_PEQUENA_MIGRACAO_NO_BD) {
            addNovaChavePrimaria(schema, "idFaixaFreteDetalhamento", int.class);
        }

    }

    @Override
    protected String nomeTabela() {
        return "FaixaFreteDetalhamento";
    }

}
