/*
 * Application class that runs process-wide start-up in order: crash reporting, Realm, dependency
 * loading, then a Flutter engine cache. Flutter status is recorded for later checks, and a failure
 * in the Flutter step alone does not undo the earlier steps. It also caches the current
 * ClienteFennofen for the whole app until it is reset. MultiDex is installed as the base context
 * is attached.
 */
package br.com.fennofen.demander.aplicacao.base;

import android.content.Context;
import android.widget.Toast;

import androidx.multidex.MultiDex;

import br.com.fennofen.demander.dominio.sqlite.DAO.ClienteFennofenDAO;
import br.com.fennofen.demander.dominio.sqlite.model.ClienteFennofen;
import br.com.fennofen.demander.flutter.base.MyFlutterEngineCache;
import br.com.fennofen.demander.infraestrutura.Dependencia;
import br.com.fennofen.demander.infraestrutura.MyException;
import br.com.fennofen.demander.infraestrutura.realm.RealmUtils;
import br.com.fennofen.demander.infraestrutura.util.Preferences;
import br.com.fennofen.framework.base.MyBaseApplication;

public class MyApplication extends MyBaseApplication {
    /**
     * Stays null if onCreate fails before the Flutter step. isFlutterIncompativel then reports
     * Flutter as incompatible.
     */
    public static Boolean flutterIncompativel;
    private static ClienteFennofen clienteFennofen;

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            // Any Throwable from these steps skips all later ones, including the Flutter step, and
            // is reported only as a toast.
            MyException.iniciarCrashlytics();

            RealmUtils.iniciarRealmDefault();

            Dependencia.carregarDependencias();

            // The Flutter cache has its own catch, so its failure only sets the incompatibility
            // flag.
            try {
                MyFlutterEngineCache myFlutterEngineCache = new MyFlutterEngineCache();
                myFlutterEngineCache.inicializarCache(MyApplication.this);
                flutterIncompativel = false;
            } catch (Exception e) {
                flutterIncompativel = true;
            }
        } catch (Throwable e) {
            Toast t = Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG);
            t.show();
        }
    }

    /**
     * Loaded lazily from the configured client id and cached until resetarClienteFennofen. A null
     * result is looked up again on the next call.
     */
    public static ClienteFennofen getClienteFennofen() {
        if (clienteFennofen == null) {
            clienteFennofen = ClienteFennofenDAO.getInstance().FindOneByCodigo(Preferences.getPreference(Preferences.Config.IdClienteFennofen));
        }
        return clienteFennofen;
    }

    public static boolean isFlutterIncompativel() {
        // A null flag counts as incompatible, so Flutter is reported usable only after the cache
        // started without error.
        return flutterIncompativel == null || flutterIncompativel;
    }

    /**
     * Call after the configured client id changes, so the next getClienteFennofen reads it again.
     */
    public static void resetarClienteFennofen() {
        clienteFennofen = null;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install belongs in attachBaseContext, before onCreate, so classes in secondary
        // dex files can load.
        MultiDex.install(this);
    }
}
