/*
 * Builds the DivisaoVendas table for installs whose schema version is below 10000010. It chains a
 * String uid primary key and int, String, String and int columns through CriacaoColunaRealm, and
 * executar then applies them.
 */
package br.com.fennofen.demander.dominio.realm.migrations.tabelas_migrations;

import br.com.fennofen.demander.dominio.realm.migrations.BaseMigration;
import br.com.fennofen.demander.infraestrutura.realm.migration.ColunaRealm;
import br.com.fennofen.demander.infraestrutura.realm.migration.CriacaoColunaRealm;

import io.realm.RealmSchema;

public class MigrationTabelaDivisaoVendas extends BaseMigration {

    @Override
    protected void migration(RealmSchema schema, long versaoRealmAppAtual) {

        final long VERSAO_EM_QUE_ESSA_TABELA_FOI_ALTERADA_10000010 = 10000010;
        // An install at 10000009 runs the builder, while 10000010 and later skip it.
        if (versaoRealmAppAtual < VERSAO_EM_QUE_ESSA_TABELA_FOI_ALTERADA_10000010) {

            // This literal table name must match nomeTabela, since it is not read from that
            // method. The numeric columns here use primitive int.class.
            new CriacaoColunaRealm().comSchema(schema)
                    .comTabela("DivisaoVendas")
                    .addColunaMigration(new ColunaRealm().comNomeColuna("uid").definirComoChavePrimaria().comClasse(String.class))
                    .addColunaMigration(new ColunaRealm().comNomeColuna("idDivisaoVendas").comClasse(int.class))
                    .addColunaMigration(new ColunaRealm().comNomeColuna("codigo").comClasse(String.class))
                    .addColunaMigration(new ColunaRealm().comNomeColuna("descricao").comClasse(String.class))
                    .addColunaMigration(new ColunaRealm().comNomeColuna("ativo").comClasse(int.class))
                    .executar();

        }


    }

    @Override
    protected String nomeTabela() {
        return "DivisaoVendas";
    }

}
