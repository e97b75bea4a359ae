/*
 * Captures the device's last known location through Google Play services and keeps it for later
 * reads. The constructor builds the client with this object as both its connection listener and
 * its failure listener. iniciar connects; when the services call onConnected, the fused provider
 * is asked asynchronously for the last location, and the result is stored in localizacao. Callers
 * must connect first and can read a value only after that async success fires; until then the
 * getters return null or an empty string. A suspension or a failure only shows a Toast, and parar
 * disconnects.
 */
package br.com.fennofen.demander.infraestrutura.maps;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.infraestrutura.util.RString;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;

public class UltimaPosicaoGeografica implements
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener
{
    private GoogleApiClient mGoogleApiClient;
    private Context context;

    private Activity activity;

    private Location localizacao;

    public UltimaPosicaoGeografica(Activity activity, Context contexto)
    {
        this.context    = contexto;
        this.activity   = activity;

        if (mGoogleApiClient == null)
        {
            // Create the GoogleApiClient with the location services API
            mGoogleApiClient = new GoogleApiClient.Builder(this.context)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build();
        }
    }

    public void iniciar()
    {
        if(mGoogleApiClient == null) return;

        // Connect the client.
        mGoogleApiClient.connect();
    }

    /**
     * Ends the session opened by iniciar; the stored location is kept, so the getters still return
     * the last value read.
     */
    public void parar()
    {
        // Disconnect the client.
        mGoogleApiClient.disconnect();
    }

    @Override
    public void onConnected(Bundle dataBundle)
    {
        // Without location permission there is nothing to read.
        if (ActivityCompat.checkSelfPermission(this.context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this.context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
        {
            // Returns only when both fine and coarse are denied, so either one granted is enough
            // to go on.
            return;
        }

        // The result arrives later through a success listener bound to the activity, so
        // localizacao is still unchanged when onConnected returns; a Task listener registered with
        // an Activity is removed when that activity stops.
        FusedLocationProviderClient fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this.context);

        // Get last known recent location.
        fusedLocationProviderClient.getLastLocation().addOnSuccessListener(this.activity, location ->
        {
            // The last location can be null
            if (location != null)
            {
                // A null result leaves any earlier location in place rather than clearing it.
                this.localizacao = location;
            }
        });
    }

    @Override
    public void onConnectionSuspended(int i)
    {
        // Only a long Toast is shown; no reconnect is attempted here.
        Toast.makeText(this.context, RString.obter(R.string.servico_posicao_suspenso), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult)
    {
        Toast.makeText(this.context, RString.obter(R.string.falha_conectar_servico_posicao_geografica), Toast.LENGTH_LONG).show();
    }

    /**
     * Returns the same field as obterLocation, which is null until a location has arrived.
     */
    public Location ObterLocalizacao()
    {
        return this.localizacao;
    }

    public String ObterUltimaLatitude()
    {
        if(this.localizacao == null) return "";
        // Uses String.valueOf on the double, so a latitude of -23.5 becomes "-23.5"; the empty
        // string above stands for no location yet.
        return String.valueOf(this.localizacao.getLatitude());
    }

    public String ObterUltimaLongitude()
    {
        if(this.localizacao == null) return "";
        return String.valueOf(this.localizacao.getLongitude());
    }

    public Location obterLocation() {
        return localizacao ;
    }
}
