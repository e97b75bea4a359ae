/*
 * Builds the table named GruposProdutoHierarquia for installs whose schema version is below
 * 10000010. The CriacaoColunaRealm builder gives it a String uid primary key and the String
 * columns codGrupoFilho and codGruposPais.
 */
package br.com.fennofen.demander.dominio.realm.migrations.tabelas_migrations;

import br.com.fennofen.demander.dominio.realm.migrations.BaseMigration;
import br.com.fennofen.demander.infraestrutura.realm.migration.ColunaRealm;
import br.com.fennofen.demander.infraestrutura.realm.migration.CriacaoColunaRealm;

import io.realm.RealmSchema;

public class MigrationTabelaGrupoProdutoHierarquia extends BaseMigration {

    @Override
    protected void migration(RealmSchema schema, long versaoRealmAppAtual) {


        final long VERSAO_EM_QUE_ESSA_TABELA_FOI_ALTERADO_10000010 = 10000010;
        // An install at 10000009 runs the builder, while 10000010 skips it.
        if (versaoRealmAppAtual < VERSAO_EM_QUE_ESSA_TABELA_FOI_ALTERADO_10000010) {

            new CriacaoColunaRealm().comSchema(schema)
                    .comTabela(nomeTabela())
                    .addColunaMigration(new ColunaRealm().comNomeColuna("uid").definirComoChavePrimaria().comClasse(String.class))
                    .addColunaMigration(new ColunaRealm().comNomeColuna("codGrupoFilho").comClasse(String.class))
                    .addColunaMigration(new ColunaRealm().comNomeColuna("codGruposPais").comClasse(String.class))
                    .executar();

        }


    }

    @Override
    protected String nomeTabela() {
        return "GruposProdutoHierarquia";
    }

}
