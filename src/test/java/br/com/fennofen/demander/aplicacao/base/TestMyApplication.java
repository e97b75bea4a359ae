package br.com.fennofen.demander.aplicacao.base;

import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

/**
 * Robolectric starts this in place of MyApplication (its rule for a "Test" + application class name), to do
 * the host's part that Robolectric 4.18 leaves out: create the content providers the manifest declares
 * (Firebase's init provider, WorkManager's start-up, the FileProvider) before Application.onCreate, as Android
 * does. Then MyApplication.onCreate runs as it is.
 */
public class TestMyApplication extends MyApplication {
    @Override
    public void onCreate() {
        try {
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
