package br.com.fennofen.demander.infraestrutura.realm;

import io.realm.DynamicRealm;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

/**
 * Static helpers over the DynamicRealm opened with RealmUtils.configuracao.
 */
public class DynamicRealmUtil {

    private static RealmSchema schema;//Armazena o Schema do Realm.

    public static DynamicRealm getRealm() {
        return DynamicRealm.getInstance(RealmUtils.configuracao);
    }

    /**
     * Reuses an open transaction, so nested callers share it instead of beginning a second one.
     */
    public static void iniciarTransacao() {
        //Se não tem transação iniciada...
        if (!getRealm().isInTransaction()) {
            getRealm().beginTransaction();//Inicia a transação.
        }
    }

    /**
     * Any uncommitted changes pending at this point are discarded.
     */
    public static void forcarNovaTransacao() {
        cancelarTransacao();//Cancela a transação.

        getRealm().beginTransaction();//Por fim, abre uma nova transação.
    }

    //É necessário para finalizar a transação.
    public static void comitarTransacao() throws Exception {
        // Committing with no open transaction is reported as an exception instead of being
        // ignored.
        if (!getRealm().isInTransaction())
            throw new Exception("Realm não está com transação aberta!");

        getRealm().commitTransaction();//Finaliza a transação.
    }

    public static void cancelarTransacao() {
        //Se existe uma transação aberta...
        if (getRealm().isInTransaction()) {
            getRealm().cancelTransaction();//Cancela a transação.
        }
    }

    public static RealmObjectSchema obterTabelaDoRealm(String nomeTabela) {
        //Obtém o schema já atualizado.
        schema = getRealm().getSchema();

        //Obtêm o schema da tabela.
        return schema.get(nomeTabela);
    }

    //Verifica se existe esta coluna na tabela nomeTabela.
    public static boolean existeEstaColunaNaTabela(String nomeTabela, String nomeColuna) {
        RealmObjectSchema tabela = obterTabelaDoRealm(nomeTabela);

        return tabela.hasField(nomeColuna);
    }

    public static String obterChavePrimariaDaTabela(String nomeTabela) {
        RealmObjectSchema tabela = obterTabelaDoRealm(nomeTabela);

        return tabela.getPrimaryKey();
    }

    public static void deletarTudoDaTabela(String nomeTabela) throws Exception {
        // Starts from a fresh transaction and commits at once, so earlier uncommitted work is
        // dropped, not committed with the deletion.
        forcarNovaTransacao();

        getRealm().where(nomeTabela).findAll().deleteAllFromRealm();

        comitarTransacao();
    }

}
