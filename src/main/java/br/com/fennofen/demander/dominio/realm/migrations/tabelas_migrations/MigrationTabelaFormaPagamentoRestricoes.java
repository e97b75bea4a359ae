/*
 * Handles the table named FormaPagamento_Restricoes, with an underscore, by passing the int column
 * idFormaPagamento_Restricao to the inherited addNovaChavePrimaria for installs below schema
 * version 4,000,000.
 */
package br.com.fennofen.demander.dominio.realm.migrations.tabelas_migrations;

import br.com.fennofen.demander.dominio.realm.migrations.BaseMigration;

import io.realm.RealmSchema;

public class MigrationTabelaFormaPagamentoRestricoes extends BaseMigration {

    @Override
    protected void migration(RealmSchema schema, long versaoRealmAppAtual) {

        long VERCAO_EM_QUE_ESSA_TABELA_TEVE_SEUS_CAMPOS_ALTERADOS_REALIZANDO_UMA_PEQUENA_MIGRACAO_NO_BD = 4_000_000L;
        // The test is a strict less-than: 3,999,999 runs the step and 4,000,000 does not.
        if (versaoRealmAppAtual < VERCAO_EM_QUE_ESSA_TABELA_TEVE_SEUS_CAMPOS_ALTERADOS_REALIZANDO_UMA_PEQUENA_MIGRACAO_NO_BD) {
            addNovaChavePrimaria(schema, "idFormaPagamento_Restricao", int.class);
        }

    }

    @Override
    protected String nomeTabela() {
        return "FormaPagamento_Restricoes";
    }

}
