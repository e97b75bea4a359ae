/*
 * Builds and stores the app's default Realm configuration and maintains its file.
 * iniciarRealmDefault must run first, because getRealm, compactarBanco and obterTamanhoBancoEmKb
 * all depend on the configuration it stores in configuracao. compactarBanco measures the file,
 * compacts it and saves a MonitoramentoRealm record of the attempt.
 */
package br.com.fennofen.demander.infraestrutura.realm;

import br.com.fennofen.demander.aplicacao.base.MyApplication;
import br.com.fennofen.demander.dominio.realm.migrations.MyRealmMigration;
import br.com.fennofen.demander.dominio.sqlite.DAO.MonitoramentoRealmDAO;
import br.com.fennofen.demander.dominio.sqlite.model.MonitoramentoRealm;
import br.com.fennofen.demander.infraestrutura.MyException;
import br.com.fennofen.framework.util.Data;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmMigration;

import java.io.File;

public class RealmUtils {

    public static RealmConfiguration configuracao;

    /**
     * Realm calls this when the file's schema version is older than the configured one, and
     * MyRealmMigration receives the realm and the old version.
     */
    private static final RealmMigration migration = (realm, oldVersion, newVersion)
            -> new MyRealmMigration().setRealm(realm).setOldVersion(oldVersion).executar();

    /**
     * Each instance returned here must be closed by the caller, as CustomRealmQuerys does with
     * try-with-resources.
     */
    public static Realm getRealm() {
        return Realm.getDefaultInstance();
    }

    public static void iniciarRealmDefault() {
        Realm.init(MyApplication.getContext());
        configuracao = new RealmConfiguration.Builder()
                .name("Demander")
                .schemaVersion(10000030L)
                .migration(migration)
                .allowWritesOnUiThread(true)
                .allowQueriesOnUiThread(true)
                .compactOnLaunch()
                .build();
        Realm.setDefaultConfiguration(configuracao);
    }

    public static boolean compactarBanco() {
        MonitoramentoRealm monitoramento = new MonitoramentoRealm();
        boolean compactou;
        try {
            monitoramento.setDataHora(Data.Agora());
            monitoramento.setTamanho(obterTamanhoBancoEmKb());

            // Realm's compactRealm returns false without compacting while any instance using this
            // configuration is open.
            compactou = Realm.compactRealm(configuracao);
            monitoramento.setCompactou(compactou);
        } catch (Exception e) {
            monitoramento.setErro(e.getMessage());
            MyException.capturarException(e);
            compactou = false;
        }

        // Saved outside the try, so failed attempts are recorded too; the size stored is the one
        // measured before compaction.
        MonitoramentoRealmDAO.getInstance().salvar(monitoramento);

        return compactou;
    }

    public static long obterTamanhoBancoEmKb() {
        try {
            File file = new File(configuracao.getPath());
            if (!file.exists()) throw new Exception("Arquivo do banco de dados não encontrado.");

            // Integer division truncates: 2,600,000 bytes give 2539 KB. A missing file or any
            // other exception yields -1.
            return file.length() / 1024;
        }
        catch (Exception e) {
            return -1;
        }
    }

}
