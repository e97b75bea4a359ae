package br.com.fennofen.demander.aplicacao.base;

import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Environment;
import android.provider.Settings;

import androidx.core.content.FileProvider;

import br.com.fennofen.demander.dominio.sqlite.DAO.DBHelper;

import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

/**
 * Robolectric starts this in place of MyApplication (its rule for a "Test" + application class name), to do
 * the host's part that Robolectric 4.18 leaves out when it starts the app for a test:
 * - a new process: named after the package (Robolectric leaves the name empty, and WorkManager then takes it
 *   for a secondary process and runs no work); Robolectric keeps the app's statics from the test before, whose
 *   files are gone, so the database helper and the FileProvider's cached folders are dropped;
 * - the device: free internal space, shared storage mounted, an Android ID;
 * - the content providers the manifest declares (Firebase's init provider, WorkManager's start-up, the
 *   FileProvider), created before Application.onCreate, as Android does.
 * Then MyApplication.onCreate runs as it is.
 */
public class TestMyApplication extends MyApplication {
    public static final String ANDROID_ID = "a1b2c3d4e5f60718";

    @Override
    public void onCreate() {
        getApplicationInfo().processName = getPackageName();
        try {
            if (DBHelper.instance != null) DBHelper.instance.close();
            DBHelper.instance = null;
            java.lang.reflect.Field raizes = FileProvider.class.getDeclaredField("sCache");
            raizes.setAccessible(true);
            ((java.util.Map<?, ?>) raizes.get(null)).clear();

            ShadowStatFs.registerStats(Environment.getDataDirectory(), 100000, 50000, 50000);
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, ANDROID_ID);

            ProviderInfo[] providers = getPackageManager()
                    .getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA).providers;
            for (ProviderInfo info : providers) {
                ContentProvider provider = (ContentProvider) Class.forName(info.name).getDeclaredConstructor().newInstance();
                provider.attachInfo(this, info);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
