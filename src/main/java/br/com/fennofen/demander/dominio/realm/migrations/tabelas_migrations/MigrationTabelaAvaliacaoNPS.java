/*
 * Brings the AvaliacaoNPS Realm table up to date for an install whose stored schema version is
 * versaoRealmAppAtual. The first block builds the table and its nine columns through the
 * CriacaoColunaRealm builder. The second block hands id to the inherited addNovaChavePrimaria.
 * Both blocks test with a strict less-than and run in this order.
 */
package br.com.fennofen.demander.dominio.realm.migrations.tabelas_migrations;

import br.com.fennofen.demander.dominio.realm.migrations.BaseMigration;
import br.com.fennofen.demander.infraestrutura.realm.migration.ColunaRealm;
import br.com.fennofen.demander.infraestrutura.realm.migration.CriacaoColunaRealm;

import io.realm.RealmSchema;

import java.util.Date;

public class MigrationTabelaAvaliacaoNPS extends BaseMigration {

    @Override
    protected void migration(RealmSchema schema, long versaoRealmAppAtual) {

        long VERCAO_EM_QUE_ESSA_TABELA_FOI_CRIADA = 3069_000L;
        // An install at 3,068,999 gets both steps. One from 3,069,000 up to 3,999,999 skips
        // creation and runs only the key step.
        if (versaoRealmAppAtual < VERCAO_EM_QUE_ESSA_TABELA_FOI_CRIADA) {
            // This literal table name must stay equal to the value nomeTabela returns, because it
            // is not read from that method.
            new CriacaoColunaRealm().comSchema(schema)
                    .comTabela("AvaliacaoNPS")
                    .addColunaMigration(new ColunaRealm().comNomeColuna("id").definirComoChavePrimaria().comClasse(Integer.class))
                    .addColunaMigration(new ColunaRealm().comNomeColuna("email").comClasse(String.class))
                    .addColunaMigration(new ColunaRealm().comNomeColuna("notaNPS").comClasse(Integer.class))
                    .addColunaMigration(new ColunaRealm().comNomeColuna("qtdeExibicoes").comClasse(Integer.class))
                    .addColunaMigration(new ColunaRealm().comNomeColuna("comentarioNPS").comClasse(String.class))
                    .addColunaMigration(new ColunaRealm().comNomeColuna("idStatusAvaliacaoNPS").comClasse(Integer.class))
                    .addColunaMigration(new ColunaRealm().comNomeColuna("idLocalAvaliacaoNPS").comClasse(Integer.class))
                    .addColunaMigration(new ColunaRealm().comNomeColuna("precisaExportar").comClasse(boolean.class))
                    .addColunaMigration(new ColunaRealm().comNomeColuna("dataUltimaExibicao").comClasse(Date.class))
                    .executar();
        }

        long VERCAO_EM_QUE_ESSA_TABELA_TEVE_SEUS_CAMPOS_ALTERADOS_REALIZANDO_UMA_PEQUENA_MIGRACAO_NO_BD = 4_000_000L;
        if (versaoRealmAppAtual < VERCAO_EM_QUE_ESSA_TABELA_TEVE_SEUS_CAMPOS_ALTERADOS_REALIZANDO_UMA_PEQUENA_MIGRACAO_NO_BD) {
            // This runs after creation, so a table built in this same pass also gets the key step.
            addNovaChavePrimaria(schema, "id", Integer.class);
        }

    }

    @Override
    protected String nomeTabela() {
        return "AvaliacaoNPS";
    }

}
