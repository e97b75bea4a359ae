/*
 * Runs a timed attempt to get a recent location fix, set up through chained builder calls before
 * Executar. Executar checks for GPS hardware, asks the user to enable the chosen provider if
 * needed, requires the success callback, optionally shows a progress dialog, registers this
 * listener and starts a one-second countdown. onLocationChanged only stores an accepted fix. Each
 * tick polls that field and delivers it through the callback while cancelling the timer. When the
 * countdown ends, a late fix is still delivered, otherwise the timeout Runnable runs. Errors
 * become an alert unless semExibirDialog was called.
 */
package br.com.fennofen.framework.gps;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import br.com.fennofen.framework.R;
import br.com.fennofen.framework.classes.MyCountDownTimer;
import br.com.fennofen.framework.exceptions.ETryedException;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;
import br.com.fennofen.framework.ui.Messages;
import br.com.fennofen.framework.util.Data;
import br.com.fennofen.framework.util.InfoAparelho;

import java.util.Calendar;
import java.util.Date;

public class GpsLocationDownTimer implements LocationListener {
    /**
     * Milliseconds per second. Used for the timer length, the tick interval and the seconds shown
     * in the dialog.
     */
    private static final int DURACAO_SEGUNDO = 1000;
    private Context contexto;
    private LocationManager locationManager;
    private Location location;
    private ProgressDialog progress;
    private GPSLocationListener executarAposTerCapturado;
    private Runnable executarQuandoTerminarTimer;

    /**
     * Default attempt length: 20 seconds gives a 20000 ms countdown with a tick every 1000 ms.
     */
    private int qtdeSegundos = 20;
    private MyCountDownTimer timer;
    private boolean exibirProgress;
    private boolean exibirDialog = true;
    /**
     * Replaced by comProvider or comMelhorProvider. Both the enabled check and the dialog title
     * depend on this value.
     */
    private String locationProvider = LocationManager.GPS_PROVIDER;

    public GpsLocationDownTimer(Context contexto) {
        this.locationManager = (LocationManager) contexto.getSystemService(Context.LOCATION_SERVICE);
        this.contexto = contexto;
        exibirProgress = true;
    }

    /**
     * Se chamado, esta classe não exibirá a janela de espera.
     */
    public GpsLocationDownTimer semProgressBar() {
        exibirProgress = false;
        return this;
    }

    /**
     * The provider is resolved when this is called, not when Executar runs, so it reflects which
     * providers are enabled at that moment.
     */
    public GpsLocationDownTimer
    comMelhorProvider() {
        comProvider(ObterMelhorProvider());
        return this;
    }

    /**
     * Asks for fine accuracy among enabled providers only. getBestProvider returns null if none
     * match.
     */
    private String ObterMelhorProvider() {
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        return locationManager.getBestProvider(criteria, true);
    }

    public GpsLocationDownTimer aposTerCapturadoPosicao(GPSLocationListener aposCapturar) {
        executarAposTerCapturado = aposCapturar;
        return this;
    }

    public GpsLocationDownTimer seNaoConseguiCapturarDentroDoTempo(Runnable methodPointer) {
        executarQuandoTerminarTimer = methodPointer;
        return this;
    }

    public GpsLocationDownTimer tempoMaximoTentando(int qtdeSegundos) {
        this.qtdeSegundos = qtdeSegundos;
        return this;
    }

    public GpsLocationDownTimer comProvider(String provider) {
        locationProvider = provider;
        return this;
    }

    public GpsLocationDownTimer semExibirDialog() {
        exibirDialog = false;
        return this;
    }

    /**
     * Order matters: the provider prompt returns early, before the callback check, the dialog or
     * the listener registration. The caller must call Executar again once the user has enabled the
     * provider. If the context is not an Activity, no prompt is shown and capture is attempted
     * anyway.
     */
    public void Executar() {
        try {
            if (!InfoAparelho.hasGPS(contexto)) throw new ETryedExceptionSemSentry("Este aparelho não possui GPS.");
            if (!GpsUtils.isProviderLocationAtivo(contexto, locationProvider) && contexto instanceof Activity) {
                GpsUtils.solicitarAtivacaoDoLocationProvider((Activity) contexto, locationProvider);
                return;
            }
            if (executarAposTerCapturado == null)
                throw new ETryedExceptionSemSentry("É necessário definir o evento executarAposTerCapturado.");

            if (exibirProgress) {
                progress = new ProgressDialog(contexto);
                progress.setTitle(getTitulo());
                progress.setMessage("Aguarde");
                progress.setCancelable(false);
                progress.show();
            }

            // The listener is registered before the countdown is created, so a fix that arrives
            // early is held in location until the first tick picks it up.
            iniciarCaptura();

            // For example, tempoMaximoTentando(30) gives a 30000 ms timer ticking every 1000 ms.
            timer = new MyCountDownTimer(qtdeSegundos * DURACAO_SEGUNDO, DURACAO_SEGUNDO) {
                @Override
                public void onTick(long milliseconds) {
                    onTimerTick(milliseconds);
                }

                @Override
                public void onFinish() {
                    onTimerFinish();
                }
            }.start();
        } catch (Exception e) {
            // The dialog may already be showing if iniciarCaptura or the timer setup failed, so it
            // is closed here.
            if (progress != null) progress.dismiss();
            if (exibirDialog) Messages.ExibeExceptionAlert(contexto, e);
        }
    }

    private String getTitulo() {
        // Any provider other than GPS, including one chosen by comMelhorProvider, gets the
        // mobile-network title.
        return LocationManager.GPS_PROVIDER.equals(locationProvider) ? contexto.getString(R.string.capturando_posicao_geografica) : contexto.getString(R.string.capturando_posicao_por_redes_moveis);
    }

    /**
     * The remaining time uses integer division, so 14500 ms shows "Aguarde 14 segundos". A fix is
     * delivered on the first tick after it arrives, so delivery can lag by up to one second.
     */
    private void onTimerTick(long milliseconds) {
        if (progress != null) progress.setMessage("Aguarde " + (milliseconds / DURACAO_SEGUNDO) + " segundos");
        if (location != null) {
            timer.cancel();
            if (progress != null) progress.dismiss();
            executarAposTerCapturado.onLocationChanged(location);
        }
    }

    /**
     * Runs only if no tick delivered a fix first. If there is no fix and no timeout Runnable, the
     * attempt ends silently.
     */
    private void onTimerFinish() {
        if (progress != null) progress.dismiss();
        cancelarBuscaPelaLocalizacao();
        if (location != null) executarAposTerCapturado.onLocationChanged(location);
        else if (executarQuandoTerminarTimer != null) executarQuandoTerminarTimer.run();
    }

    private void iniciarCaptura() throws ETryedException {
        locationManager.requestLocationUpdates(locationProvider, 0, 0, this);
    }

    @Override
    public void onLocationChanged(Location location) {
        if (location != null) {
            // The current time is captured in hoje before the same Calendar is reset to the fix's
            // timestamp.
            Calendar agora = Calendar.getInstance();
            Date hoje = agora.getTime();

            agora.setTimeInMillis(location.getTime());
            long minutosDesdeAUltimaMedicao = Data.calculaDiferencaMinutosEntreDatas(agora.getTime(), hoje);
            // Stale fixes are ignored and listening continues. For example, a cached fix taken 20
            // minutes ago gives 20 > 15 and is dropped, while one taken 15 minutes ago is kept.
            if (minutosDesdeAUltimaMedicao > 15) return;
            this.location = location;
            // Listening stops after the first accepted fix, so later fixes do not overwrite it.
            cancelarBuscaPelaLocalizacao();
        }
    }

    private void cancelarBuscaPelaLocalizacao() {
        if (locationManager != null) locationManager.removeUpdates(this);
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    /**
     * Gives callers the same manager this listener is registered with.
     */
    public LocationManager obterLocationManager() {
        return locationManager;
    }
}
