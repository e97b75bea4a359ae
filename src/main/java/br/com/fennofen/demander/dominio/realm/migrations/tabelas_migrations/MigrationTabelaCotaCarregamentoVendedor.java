/*
 * Builds the CotaCarregamentoVendedor table for installs whose schema version is below 10000021.
 * It uses the CriacaoColunaRealm builder with a String uid primary key plus Integer, String, Date
 * and Double columns. The table name comes from nomeTabela, so the builder and every caller of
 * nomeTabela see the same name.
 */
package br.com.fennofen.demander.dominio.realm.migrations.tabelas_migrations;

import br.com.fennofen.demander.dominio.realm.migrations.BaseMigration;
import br.com.fennofen.demander.infraestrutura.realm.migration.ColunaRealm;
import br.com.fennofen.demander.infraestrutura.realm.migration.CriacaoColunaRealm;

import io.realm.RealmSchema;

import java.util.Date;

public class MigrationTabelaCotaCarregamentoVendedor extends BaseMigration {

    @Override
    protected void migration(RealmSchema schema, long versaoRealmAppAtual) {


        final long VERSAO_EM_QUE_ESSA_TABELA_FOI_ALTERADO_10000021 = 10000021;
        // An install at 10000020 runs the builder, while 10000021 and above skip it. The chain
        // calls executar last, after every column has been added.
        if (versaoRealmAppAtual < VERSAO_EM_QUE_ESSA_TABELA_FOI_ALTERADO_10000021) {

            new CriacaoColunaRealm().comSchema(schema)
                    .comTabela(nomeTabela())
                    .addColunaMigration(new ColunaRealm().comNomeColuna("uid").definirComoChavePrimaria().comClasse(String.class))
                    .addColunaMigration(new ColunaRealm().comNomeColuna("idCotaCarregamentoVendedor").comClasse(Integer.class))
                    .addColunaMigration(new ColunaRealm().comNomeColuna("codVendedor").comClasse(Integer.class))
                    .addColunaMigration(new ColunaRealm().comNomeColuna("codSegmento").comClasse(String.class))
                    .addColunaMigration(new ColunaRealm().comNomeColuna("data").comClasse(Date.class))
                    .addColunaMigration(new ColunaRealm().comNomeColuna("cota").comClasse(Double.class))
                    .executar();

        }


    }

    @Override
    protected String nomeTabela() {
        return "CotaCarregamentoVendedor";
    }

}
