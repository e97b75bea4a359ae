package br.com.fennofen.framework.gps;

import android.location.Location;

/**
 * Receives the position accepted by GpsLocationDownTimer.
 */
public interface GPSLocationListener {
    void onLocationChanged(Location location);
}
