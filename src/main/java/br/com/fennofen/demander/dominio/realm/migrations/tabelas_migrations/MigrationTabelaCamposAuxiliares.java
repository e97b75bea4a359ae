/*
 * For installs whose schema version is below 10000027, adds the String column tiposEvento to
 * CamposAuxiliares, then calls sincronizarEssaTabela with VW_CamposAuxiliaresToAndroid.
 */
package br.com.fennofen.demander.dominio.realm.migrations.tabelas_migrations;

import br.com.fennofen.demander.dominio.realm.migrations.BaseMigration;

import io.realm.RealmSchema;

public class MigrationTabelaCamposAuxiliares extends BaseMigration {

    @Override
    protected void migration(RealmSchema schema, long versaoRealmAppAtual) {


        long VERSAO_EM_QUE_ESSA_TABELA_FOI_ALTERADO_10000027 = 10000027;
        // The comparison is strict: 10000026 runs the block, while 10000027 and above skip it.
        if (versaoRealmAppAtual < VERSAO_EM_QUE_ESSA_TABELA_FOI_ALTERADO_10000027) {
            addColuna(schema, "tiposEvento", String.class);
            this.sincronizarEssaTabela("VW_CamposAuxiliaresToAndroid");
        }


    }


    @Override
    protected String nomeTabela() {
        return "CamposAuxiliares";
    }

}
