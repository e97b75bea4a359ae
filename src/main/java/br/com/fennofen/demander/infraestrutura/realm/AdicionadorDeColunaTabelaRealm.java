package br.com.fennofen.demander.infraestrutura.realm;

import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

import java.util.ArrayList;
import java.util.List;

/**
 * Builder for one table's migration step. Call comSchema and comTabela before executar or
 * alterarTypeDeColunaIntToString.
 */
public class AdicionadorDeColunaTabelaRealm {

    private RealmSchema schema;
    private String tabela;
    private final List<ColunaMigrationRealm> campos = new ArrayList<>();
    private final List<ColunaMigrationRealm> camposRemover = new ArrayList<>();

    public AdicionadorDeColunaTabelaRealm comSchema(RealmSchema schema) {
        this.schema = schema;
        return this;
    }

    public AdicionadorDeColunaTabelaRealm comTabela(String tabela) {
        this.tabela = tabela;
        return this;
    }

    public AdicionadorDeColunaTabelaRealm addColunaMigration(ColunaMigrationRealm coluna) {
        campos.add(coluna);
        return this;
    }

    public AdicionadorDeColunaTabelaRealm addColunaRemoverMigration(ColunaMigrationRealm coluna) {
        camposRemover.add(coluna);
        return this;
    }

    /**
     * Order matters: the table must exist before fields are added. Removal runs last, so a column
     * both added and removed ends up absent.
     */
    public void executar() {
        criarTabela();
        criarCampos();
        removerCampos();//realiza a remoção de campos se houver.
    }

    //Cria a tabela
    private void criarTabela() {
        //Se não existe esta tabela no schema...
        if (!schema.contains(tabela)) {
            schema.create(tabela);//Cria a tabela no schema.
        }
    }

    //Cria a coluna da tabela.
    private void criarCampos() {
        //Para cada complemento...
        for (ColunaMigrationRealm coluna : campos) {
            //Cria o complemento.
            criarCampo(coluna);

            //Se este complemento for chave primária...
            criarSeForChavePrimaria(coluna);
        }
    }

    //Cria o campo.
    private void criarCampo(ColunaMigrationRealm coluna) {
        //Obtêm a tabela.
        RealmObjectSchema tabelaDoRealm = schema.get(tabela);
        if (tabelaDoRealm == null) {
            return;
        }

        //Se não existe esta coluna...
        if (!tabelaDoRealm.hasField(coluna.getNomeColuna())) {
            //Cria a coluna no schema.
            tabelaDoRealm.addField(coluna.getNomeColuna(), coluna.getClasse());
        }
    }

    //Remove a coluna.
    private void removerCampo(ColunaMigrationRealm campoRemover) {
        //Obtêm a tabela.
        RealmObjectSchema tabelaDoRealm = schema.get(tabela);
        if (tabelaDoRealm == null) {
            return;
        }

        //Se existe esta coluna...
        if (tabelaDoRealm.hasField(campoRemover.getNomeColuna())) {
            //Remove a coluna do schema.
            tabelaDoRealm.removeField(campoRemover.getNomeColuna());
        }
    }

    private void removerCampos() {
        //Para cada campo a ser removido...
        for (ColunaMigrationRealm campoRemover : camposRemover) {
            //Remove o campo.
            removerCampo(campoRemover);
        }
    }

    //Se este campo for chave primária...
    private void criarSeForChavePrimaria(ColunaMigrationRealm coluna) {
        //Obtêm a tabela.
        RealmObjectSchema tabelaDoRealm = schema.get(tabela);
        if (tabelaDoRealm == null) {
            return;
        }

        //Se devemos criar esta coluna como chave primária...
        if (coluna.isChavePrimaria()) {
            //Se possui uma chave primária...
            if (tabelaDoRealm.hasPrimaryKey()) {
                // A table has at most one primary key, so the old one is dropped first. If several
                // columns are marked, the last one in the list wins.
                tabelaDoRealm.removePrimaryKey();//Remove a chave primária do schema.
            }

            //Adiciona a nota chave primária no lugar.
            tabelaDoRealm.addPrimaryKey(coluna.getNomeColuna());
        }
    }

    /**
     * Converts through a temporary column, so 42 becomes "42". The table must not already have a
     * field named coluna_temp, and a missing table makes this a no-op.
     */
    public void alterarTypeDeColunaIntToString(String coluna) {
        //Obtêm a tabela.
        RealmObjectSchema tabelaDoRealm = schema.get(tabela);
        if (tabelaDoRealm == null) {
            return;
        }

        // Each step depends on the previous one. Values are copied before the original column is
        // removed, and the rename restores the original name.
        tabelaDoRealm
                .addField("coluna_temp", String.class)
                .transform(obj -> obj.setString(
                        "coluna_temp",
                        String.valueOf(obj.getInt(coluna)))
                )
                .removeField(coluna)
                .renameField("coluna_temp", coluna);
    }

}
