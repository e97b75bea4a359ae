/*
 * Keeps a single position fix from the device's location service, working as a listener object
 * built straight from a caller's Context. The constructor stores the context and starts capture at
 * once. Capture picks the best enabled provider and asks for updates with no time or distance
 * limit. The first non-null fix is stored and ends the updates, and getLocation hands it out
 * afterwards. Start-up failures are shown to the user as an alert, not thrown, so the object
 * exists even when no capture is running.
 */
package br.com.fennofen.framework.gps;

import android.app.Activity;
import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import br.com.fennofen.framework.R;
import br.com.fennofen.framework.base.MetodosBaseActivity;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;
import br.com.fennofen.framework.util.InfoAparelho;

public class CapturarPosicaoGeograficaTask extends Activity implements LocationListener {

    /**
     * Request code passed to startActivityForResult by GpsUtils.exibirTelaConfiguracaoGPS, so a
     * returning settings screen can be recognised in onActivityResult.
     */
    public final static int INTENT_ATIVAR_GPS = 5000;
    private LocationManager locationManager;
    private Location location;
    private Context ctx;

    /**
     * The caller gets an object even when capture fails; getLocation then stays null until
     * ReiniciarCaptura succeeds.
     */
    public CapturarPosicaoGeograficaTask(Context pContext) {
        try {
            ctx = pContext;
            IniciarCaptura();
        } catch (Exception e) {
            MetodosBaseActivity.ExibeExceptionAlert(pContext, e);
        }
    }

    /**
     * locationManager is set as the first step of IniciarCaptura, so it is already assigned once
     * the constructor has run, even if the GPS check failed.
     */
    public void PararThread() {
        locationManager.removeUpdates(this);
    }

    /**
     * Use after PararThread, or after the first fix has removed the listener, to register again.
     * The last stored location is kept until a new fix replaces it.
     */
    public void ReiniciarCaptura() {
        try {
            IniciarCaptura();
        } catch (Exception e) {
            MetodosBaseActivity.ExibeExceptionAlert(ctx, e);
        }
    }

    /**
     * Inicia a captura de posição geográfica.
     */
    private void IniciarCaptura() throws InterruptedException, ETryedExceptionSemSentry, Exception {
        // Assigned before the GPS check so PararThread has a manager even when the check throws.
        locationManager = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);
        if (!InfoAparelho.isGPSAtivo(ctx)) throw new ETryedExceptionSemSentry("O GPS está desligado.");

        try {
            // With enabledOnly true, getBestProvider returns null when no provider is enabled.
            // requestLocationUpdates then throws, and that reaches the catch below.
            String provider = locationManager.getBestProvider(new Criteria(), true /*
                                                                                    * enabledOnly
                                                                                    */);

            /**
             * requestLocationUpdates(String provider, long minTime, float
             * minDistance, LocationListener listener) minTime - minimum time
             * interval between location updates, in milliseconds minDistance -
             * minimum distance between location updates, in meters
             */
            locationManager.requestLocationUpdates(provider, 0, 0, this);
        } catch (Exception e) {
            // Every failure in the block becomes the same localized message; the original
            // exception is not kept.
            throw new ETryedExceptionSemSentry(ctx.getString(R.string.falha_posicao_geografica));
        }
    }

    /**
     * Only one fix is taken per start: storing it and removing the listener in the same step means
     * later fixes are not recorded.
     */
    public void onLocationChanged(Location location) {
        if (location != null) {
            this.location = location;
            locationManager.removeUpdates(this);
        }
    }

    public void onProviderDisabled(String provider) {
    }

    public void onProviderEnabled(String provider) {
    }

    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    /**
     * Devolve a última posição geográfica capturada.
     */
    public Location getLocation() {
        return location;
    }
}
