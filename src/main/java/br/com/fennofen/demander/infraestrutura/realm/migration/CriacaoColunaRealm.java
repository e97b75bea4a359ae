/*
 * Applies an incremental Realm schema migration to one table. The caller chains the schema, the
 * table name and the ColunaRealm entries to add or remove, then calls executar. That creates the
 * table if it is absent, adds only missing fields, sets any flagged primary key and then removes
 * the listed fields, so running the same migration again leaves the schema unchanged.
 * alterarTypeDeColunaIntToString is a separate step on the same table.
 */
package br.com.fennofen.demander.infraestrutura.realm.migration;

import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

import java.util.ArrayList;
import java.util.List;

public class CriacaoColunaRealm {

    private RealmSchema schema;
    private String tabela;
    private final List<ColunaRealm> campos = new ArrayList<>();
    private final List<ColunaRealm> camposRemover = new ArrayList<>();


    public CriacaoColunaRealm comSchema(RealmSchema schema) {
        this.schema = schema;
        return this;
    }

    public CriacaoColunaRealm comTabela(String tabela) {
        this.tabela = tabela;
        return this;
    }

    public CriacaoColunaRealm addColunaMigration(ColunaRealm coluna) {
        campos.add(coluna);
        return this;
    }

    public CriacaoColunaRealm addColunaRemoverMigration(ColunaRealm coluna) {
        camposRemover.add(coluna);
        return this;
    }

    /**
     * Both schema and tabela must be set first. Removal runs after creation, so a column placed in
     * both lists ends up absent.
     */
    public void executar() {
        criarTabela();
        criarCampos();
        removerCampos();
    }

    private void criarTabela() {
        if (!schema.contains(tabela))
            schema.create(tabela);
    }

    private void criarCampos() {
        for (ColunaRealm coluna : campos) {
            criarCampo(coluna);
            criarSeForChavePrimaria(coluna);
        }
    }

    private void criarCampo(ColunaRealm  coluna) {
        RealmObjectSchema objectSchema = schema.get(tabela);

        if (objectSchema == null)
            return;

        if (!objectSchema.hasField(coluna.getNomeColuna()))
            objectSchema.addField(coluna.getNomeColuna(),coluna.getClasse());
    }

    private void removerCampo(ColunaRealm  coluna) {
        RealmObjectSchema objectSchema = schema.get(tabela);

        if (objectSchema == null)
            return;

        if (objectSchema.hasField(coluna.getNomeColuna()))
            objectSchema.removeField(coluna.getNomeColuna());
    }

    private void removerCampos() {
        for (ColunaRealm coluna : camposRemover) {
            removerCampo(coluna);
        }
    }

    private void criarSeForChavePrimaria(ColunaRealm  coluna) {
        RealmObjectSchema objectSchema = schema.get(tabela);

        if (objectSchema == null)
            return;

        // Any existing primary key is dropped first so the flagged column replaces it; when
        // several columns are flagged, the last one processed wins.
        if (coluna.isChavePrimaria()) {
            if (objectSchema.hasPrimaryKey())
                objectSchema.removePrimaryKey();
            objectSchema.addPrimaryKey(coluna.getNomeColuna());
        }
    }

    public void alterarTypeDeColunaIntToString(String nomeColuna) {
        RealmObjectSchema objectSchema = schema.get(tabela);
        if (objectSchema == null)
            return;
        // Converts through a temporary String column: each row's int becomes its decimal text (42
        // becomes "42"), the int column is dropped and the temporary one takes its name. Returns
        // silently if the table does not exist.
        objectSchema
                .addField("coluna_temp", String.class)
                .transform(obj -> obj.setString("coluna_temp", String.valueOf(obj.getInt(nomeColuna))))
                .removeField(nomeColuna)
                .renameField("coluna_temp", nomeColuna);
    }
}
