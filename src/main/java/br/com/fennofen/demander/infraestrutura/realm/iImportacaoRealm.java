package br.com.fennofen.demander.infraestrutura.realm;

import br.com.fennofen.demander.negocio.sincronizacao.IImportacaoController;

import io.realm.Realm;
import io.realm.RealmFieldType;
import io.realm.RealmModel;
import io.realm.RealmQuery;

import java.util.StringTokenizer;

/**
 * Import contract of the Realm models: each one parses its sync line and names the column that
 * identifies a record across imports. The sync keeps its Realm open, so the rows of one table go
 * in a single write transaction, committed on the table's last line.
 */
public interface iImportacaoRealm<T extends RealmModel> {

    T criarByTokenizer(StringTokenizer tokenizer);

    String colunaDeleteUpdate();

    String valorDeleteUpdate(T objeto);

    /**
     * Imports the current line. With precisaExcluir (partial sync) the stored rows with the same
     * colunaDeleteUpdate value are replaced.
     */
    default void importarRegistros(IImportacaoController importacaoController, ImportacaoRealm importacaoRealm, boolean precisaExcluir) {
        try (Realm realm = RealmUtils.getRealm()) {
            T novoObj = criarByTokenizer(importacaoController.obterToken());

            if (!realm.isInTransaction())
                realm.beginTransaction();

            if (precisaExcluir)
                excluirPorColunaDeleteUpdate(realm, importacaoRealm, valorDeleteUpdate(novoObj));

            realm.insertOrUpdate(novoObj);

            if (!importacaoController.aindaTemLinhasParaImportar())
                realm.commitTransaction();
        } catch (Exception e) {
            importacaoController.aconteceuErroAoImportar(e);
        }
    }

    /**
     * Deletes the stored rows whose colunaDeleteUpdate equals valor (a deletion line).
     */
    default void addIdParaExclusao(IImportacaoController importacaoController, ImportacaoRealm importacaoRealm, String valor) {
        try (Realm realm = RealmUtils.getRealm()) {
            if (!realm.isInTransaction())
                realm.beginTransaction();

            excluirPorColunaDeleteUpdate(realm, importacaoRealm, valor);

            if (!importacaoController.aindaTemLinhasParaImportar())
                realm.commitTransaction();
        } catch (Exception e) {
            importacaoController.aconteceuErroAoImportar(e);
        }
    }

    /**
     * The text value is converted to the column's type, as ExclusaoRealmObject does: "15" becomes
     * 15 for an INTEGER column.
     */
    private void excluirPorColunaDeleteUpdate(Realm realm, ImportacaoRealm importacaoRealm, String valor) {
        String coluna = colunaDeleteUpdate();
        RealmFieldType tipo = realm.getSchema().get(importacaoRealm.getNomeTabela()).getFieldType(coluna);
        RealmQuery<? extends RealmModel> query = realm.where(importacaoRealm.getRealmClass());

        if (tipo == RealmFieldType.INTEGER)
            query.equalTo(coluna, Integer.valueOf(valor));
        else if (tipo == RealmFieldType.DOUBLE)
            query.equalTo(coluna, Double.valueOf(valor));
        else
            query.equalTo(coluna, valor);

        query.findAll().deleteAllFromRealm();
    }
}
