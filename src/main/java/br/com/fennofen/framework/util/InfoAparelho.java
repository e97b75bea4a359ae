/*
 * Reads device, storage, network, location and screen facts through Android system services,
 * mostly using the application context from MyBaseApplication. The two identifier getters replace
 * a null from the platform with a substitute. The location checks share hasProvider, and
 * getSdAbsolutePath relies on temCartaoDeMemoria to choose between external storage and the app
 * cache.
 */
package br.com.fennofen.framework.util;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import br.com.fennofen.framework.base.MetodosBaseActivity;
import br.com.fennofen.framework.base.MyBaseApplication;
import br.com.fennofen.framework.gps.GpsUtils;

import java.net.URISyntaxException;
import java.util.List;

public class InfoAparelho {

    public static String getIMEI(){
        TelephonyManager telephonyManager = (TelephonyManager) MyBaseApplication.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        // getDeviceId can return null, for example on devices without telephony. The Android ID
        // then stands in, so callers may receive an identifier of a different kind.
        String retorno = telephonyManager.getDeviceId();
        if (retorno == null)
            retorno = getAndroidID();
        return retorno;
    }

    public static String getSimSerialNumber(){
        TelephonyManager telephonyManager = (TelephonyManager) MyBaseApplication.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        String retorno = telephonyManager.getSimSerialNumber();
        // A null from the platform, as with no SIM present, becomes this fixed text instead of
        // null.
        if (retorno == null)
            retorno = "APARELHO SEM CHIP";
        return retorno;
    }

    public static String getAndroidID(){
        return Settings.Secure.getString(MyBaseApplication.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getSdAbsolutePath(){
        try{
            // Uses external storage only when its state is exactly MEDIA_MOUNTED; otherwise it
            // falls back to the app's cache directory.
            if(InfoAparelho.temCartaoDeMemoria())
                return Environment.getExternalStorageDirectory().getAbsolutePath();
            else
                return MyBaseApplication.getContext().getCacheDir().getAbsolutePath();
        }catch (Exception ignored){
            // After any exception the user sees an alert and the method returns null.
            MetodosBaseActivity.ExibeMensagemAlert(MyBaseApplication.getContext(), "Não foi possível encontrar algum meio de armazenamento disponível");
        }
        return null;
    }

    public static String getPath(Context context, Uri uri) throws URISyntaxException {
        // Content URIs are resolved by querying the "_data" column and taking the first row, and
        // file URIs return their path directly. Any other scheme, an empty cursor or any query
        // exception yields null.
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            String[] projection = {"_data"};
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(uri, projection, null, null, null);
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                if (cursor.moveToFirst()) {
                    return cursor.getString(column_index);
                }
            } catch (Exception e) {
            } finally {
                // Runs on every exit, including the early return inside the try, so the cursor
                // never stays open.
                if (cursor != null) {
                    cursor.close();
                }
            }
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

	public static boolean temCartaoDeMemoria(){
		String status = Environment.getExternalStorageState();
		
		// Only the fully mounted state counts; read-only and every other state return false.
		return (status.equals(Environment.MEDIA_MOUNTED));
	}
	
	public static boolean TemConexaoInternet(Context context){
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(
                        Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();

        // A null active network means no network at all. Otherwise the network must also report
        // connected, not merely connecting.
        return (activeNetInfo!=null) && activeNetInfo.isConnected();
	}

    /**
     * É fisicamente possivel que essa funcionalidade esteja no aparelho mas desligada.
     * Caso esteja desligado, tente chamar uma activity para ser exibida e habilitada
     */
	public static boolean hasRedesMoveis(Context context){
		return hasProvider(context, LocationManager.NETWORK_PROVIDER );
	}
	
	public static boolean hasGPS( Context context ) {
		return hasProvider(context, LocationManager.GPS_PROVIDER);
	}

    /**
     * getAllProviders lists providers whether or not they are enabled, so this reports only that
     * the provider exists, not that it is switched on.
     */
    private static boolean hasProvider(Context context, String providerFilter) {

        List <String> providers = ( (LocationManager)context.getSystemService(Context.LOCATION_SERVICE) ).getAllProviders ();

        for (String provider : providers)
        {
            if (provider.equals(providerFilter))
            {
                return true;
            }
        }

        return false;
    }

    public static boolean isGpsStatusMudavel(Context context) {
        PackageManager pm = context.getPackageManager();
        PackageInfo pacote = null;

        try {
            pacote = pm.getPackageInfo("com.android.settings", PackageManager.GET_RECEIVERS);

        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }

        if (pacote == null) {
            return false;
        }


        // Returns true only when the system settings package declares this receiver as exported; a
        // missing package gives false above.
        for (ActivityInfo ri : pacote.receivers) {
            if (ri.name.equals("com.android.settings.widget.SettingsAppWidgetProvider") && ri.exported) {
                return true;
            }
        }
        return false;
    }

    public static boolean isGPSAtivo(Context context){
        return GpsUtils.isGPSAtivo(context);
    }

    public static boolean isTelaGrandeNaHorizontal(Context context){
        Configuration config = context.getResources().getConfiguration();
        // Screen size buckets are ordered, so >= LARGE also accepts XLARGE.
        boolean isLarge = (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
        boolean isLandscape = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        return isLarge && isLandscape;
    }

    public static boolean isTelaGrande(Context context){
        // Each size is tested by exact match of the masked bits, so small, normal and undefined
        // sizes give false.
        boolean isXLarge = (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE;
        boolean isLarge = (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE;

        return isXLarge || isLarge;
    }

    public static boolean isNaHorizontal(Context context){
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
