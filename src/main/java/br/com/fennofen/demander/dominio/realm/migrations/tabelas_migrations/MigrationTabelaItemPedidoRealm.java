/*
 * Adds columns to the ItemPedidoRealmModel table through the inherited addColuna, in five blocks
 * tied to schema versions 10000023, 10000020, 10000015, 10000013 and 10000010. Each block tests
 * the stored version on its own, so an older install runs every block whose threshold is above its
 * version.
 */
package br.com.fennofen.demander.dominio.realm.migrations.tabelas_migrations;

import br.com.fennofen.demander.dominio.realm.migrations.BaseMigration;

import io.realm.RealmSchema;

public class MigrationTabelaItemPedidoRealm extends BaseMigration {

    @Override
    protected void migration(RealmSchema schema, long versaoRealmAppAtual) {

        // The blocks run from the newest threshold to the oldest. For example, an install at
        // 10000014 runs the 10000023, 10000020 and 10000015 blocks and skips the last two.
        if (versaoRealmAppAtual < 10000023) {

            addColuna(schema, "aliquotaIPI", double.class);
            addColuna(schema, "aliquotaICMS", double.class);
            addColuna(schema, "aliquotaICMSST", double.class);
            addColuna(schema, "valorUnitarioRedespacho", double.class);


        }


        if (versaoRealmAppAtual < 10000020) {

            addColuna(schema, "valorTotalICMSProprio", double.class);

        }


        long VERSAO_EM_QUE_ESSA_TABELA_FOI_ALTERADO_10000015 = 10000015;
        if (versaoRealmAppAtual < VERSAO_EM_QUE_ESSA_TABELA_FOI_ALTERADO_10000015) {
            addColuna(schema, "codListaPreco", String.class);
        }


        long VERSAO_EM_QUE_ESSA_TABELA_FOI_ALTERADA_10000013 = 10000013;
        if (versaoRealmAppAtual < VERSAO_EM_QUE_ESSA_TABELA_FOI_ALTERADA_10000013) {

            addColuna(schema, "motivoBloqueio", String.class);

        }


        long VERSAO_EM_QUE_ESSA_TABELA_FOI_ALTERADO_10000010 = 10000010;
        if (versaoRealmAppAtual < VERSAO_EM_QUE_ESSA_TABELA_FOI_ALTERADO_10000010) {

            addColuna(schema, "jsonDescontosAcrescimos", String.class);

        }


    }


    @Override
    protected String nomeTabela() {
        return "ItemPedidoRealmModel";
    }

}
