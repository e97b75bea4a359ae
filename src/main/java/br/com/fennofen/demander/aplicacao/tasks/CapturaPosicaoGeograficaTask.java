/*
 * Obtains a device position for the caller and reports it once through
 * OnPosicaoGeograficaCapturada. onPreExecute first tries to reuse a recent fix, either the last
 * known device location or, when enabled, the last stored GPS monitoring record. Only if both are
 * missing does it start a chain of GpsLocationDownTimer attempts: the best provider, then network,
 * then passive, each calling back into this task. doInBackground only waits on the shared location
 * field. Whichever of onLocationChanged, a timer giving up, or onPostExecute comes first runs
 * finalizarTask, which closes the dialog, cancels the task, removes the listeners and notifies the
 * caller.
 */
package br.com.fennofen.demander.aplicacao.tasks;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.dominio.sqlite.DAO.MonitoramentoGPSDAO;
import br.com.fennofen.demander.dominio.sqlite.model.MonitoramentoGPS;
import br.com.fennofen.demander.infraestrutura.MyException;
import br.com.fennofen.demander.infraestrutura.interfaces.IAtualizaMensagemProgresso;
import br.com.fennofen.demander.infraestrutura.interfaces.OnPosicaoGeograficaCapturada;
import br.com.fennofen.demander.infraestrutura.maps.UltimaPosicaoGeografica;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.framework.gps.GPSLocationListener;
import br.com.fennofen.framework.gps.GpsLocationDownTimer;
import br.com.fennofen.framework.util.Data;

import java.lang.ref.WeakReference;
import java.util.Date;

public class CapturaPosicaoGeograficaTask extends AsyncTask<Void, String, Location> implements GPSLocationListener {

    /**
     * Timer for the first attempt, built with the provider from obterMelhorProvider; kept so
     * cancelarLocationListeners can unregister it.
     */
    private GpsLocationDownTimer gpsLocationDownTimer;
    /**
     * Shared result, written by the lookups in onPreExecute and by onLocationChanged and read by
     * the polling loop in doInBackground; null means no position yet.
     */
    private Location location;
    private ProgressDialog progressDialog;
    /**
     * Dereferenced without a null check in onPreExecute and the capture steps, so setContext must
     * be called before execute.
     */
    private WeakReference<Context> contextWeakReference;
    private Activity activity;
    private OnPosicaoGeograficaCapturada onPosicaoGeograficaCapturada;
    private boolean comLoading = false;
    private boolean loadingCancelavel = false;
    private boolean usarMonitoramentoGps = false;
    /**
     * Maximum age in minutes for a reused device fix, and the window passed to the monitoring DAO
     * lookup.
     */
    private int minMonitoramentoGps = 5;
    /**
     * Upper bound, in seconds, that doInBackground waits for a position.
     */
    private int timerEspera = 60;
    private IAtualizaMensagemProgresso atualizaMensagemProgresso;
    private GpsLocationDownTimer networkLocationDownTimer;
    private GpsLocationDownTimer passiveLocationDownTimer;
    /**
     * Seconds each provider attempt gets before the next one starts; three attempts of 10 seconds
     * fit inside the default 60-second wait.
     */
    private int timerEsperaPorProvider = 10;

    public CapturaPosicaoGeograficaTask setAtualizaMensagemProgresso(IAtualizaMensagemProgresso atualizaMensagemProgresso) {
        this.atualizaMensagemProgresso = atualizaMensagemProgresso;
        return this;
    }

    public CapturaPosicaoGeograficaTask setContext(Context context) {
        this.contextWeakReference = new WeakReference<>(context);
        return this;
    }

    public CapturaPosicaoGeograficaTask setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public CapturaPosicaoGeograficaTask
    setOnPosicaoGeograficaCapturada(OnPosicaoGeograficaCapturada onPosicaoGeograficaCapturada) {
        this.onPosicaoGeograficaCapturada = onPosicaoGeograficaCapturada;
        return this;
    }

    public CapturaPosicaoGeograficaTask setComLoading() {
        this.comLoading = true;
        return this;
    }

    public CapturaPosicaoGeograficaTask setLoadingCancelavel() {
        this.loadingCancelavel = true;
        return this;
    }

    public CapturaPosicaoGeograficaTask setUsarMonitoramentoGps(boolean usarMonitoramentoGps) {
        this.usarMonitoramentoGps = usarMonitoramentoGps;
        return this;
    }

    public CapturaPosicaoGeograficaTask setMinMonitoramentoGps(int minMonitoramentoGps) {
        this.minMonitoramentoGps = minMonitoramentoGps;
        return this;
    }

    /**
     * Sets the total wait of doInBackground; 0 makes it return at once with whatever onPreExecute
     * found.
     */
    public CapturaPosicaoGeograficaTask setTimerEspera(int segundos) {
        this.timerEspera = segundos;
        return this;
    }

    @Override
    protected void onPreExecute() {
        inicializarProgressDialog();
        tentaObterAUltimaLocalizacaoDispositivo();
        tentaObterAUltimaLocalizacaoMonitoramentoGps();
        if (location == null) iniciarBuscaDaPosicaoGeografica();
    }

    @Override
    protected Location doInBackground(Void... voids) {
        try {
            aguardarCapturaDaPosicao();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return location;
    }

    @Override
    protected void onPostExecute(Location location) {
        finalizarTask.run();
    }

    @Override
    protected void onProgressUpdate(String... values) {
        super.onProgressUpdate(values);

        if (progressDialog != null) {
            progressDialog.setMessage(values[0]);
        }

        if (atualizaMensagemProgresso != null) {
            atualizaMensagemProgresso.atualizar(values[0]);
        }

    }

    /**
     * Takes the fix from UltimaPosicaoGeografica and clears it when stale: with the default 5, a
     * fix whose computed age is 7 minutes is dropped, while one of 4 minutes is kept.
     */
    private void tentaObterAUltimaLocalizacaoDispositivo() {
        if (location == null) {
            location = new UltimaPosicaoGeografica(activity, contextWeakReference.get()).obterLocation();
        }

        if (location == null) return;
        if (Data.calculaDiferencaMinutosEntreDatas(new Date(location.getTime()), Data.Agora()) > minMonitoramentoGps) {
            location = null;
        }
    }

    /**
     * Runs only when the client configuration enables GPS monitoring, this task opted in, and no
     * fresh device fix exists; the resulting Location carries just the stored latitude and
     * longitude.
     */
    private void tentaObterAUltimaLocalizacaoMonitoramentoGps() {
        if(!Util.getClienteFennofen().isHabilitarMonitoramentoGPS()) return;
        if (location != null) return;
        if (!usarMonitoramentoGps) return;

        MonitoramentoGPS gps = MonitoramentoGPSDAO.getInstance().
                obterUltimaCapturaNosUltimosMinutos(minMonitoramentoGps);

        if (!isMonitoramentoGpsValido(gps)) return;

        location = new Location("");
        location.setLatitude(Double.valueOf(gps.getLatitude()));
        location.setLongitude(Double.valueOf(gps.getLongitude()));
    }

    /**
     * Requires a record whose latitude and longitude have non-empty text forms.
     */
    private boolean isMonitoramentoGpsValido(MonitoramentoGPS gps) {
        return gps != null &&
                Util.isNotEmpty(String.valueOf(gps.getLatitude())) &&
                Util.isNotEmpty(String.valueOf(gps.getLongitude()));
    }

    /**
     * Polls once per second; with timerEspera 60 it returns after at most 60 sleeps, or as soon as
     * any path sets location.
     */
    private void aguardarCapturaDaPosicao() throws Exception {
        int segundos = 0;
        while (true) {
            if (location != null || timerEspera <= segundos) break;
            segundos++;
            Thread.sleep(1000);
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        this.location = location;
        finalizarTask.run();
    }

    /**
     * Inicia busca da posicao geografica
     */
    private void iniciarBuscaDaPosicaoGeografica() {
        try {
            tentaCapturarComMelhorProvider();
        } catch (Exception e) {
            MyException.capturarException(e);
        }
    }

    /**
     * Announces the chosen provider and starts its timer; on timeout the timer runs
     * tentarComNetworkProvider, continuing the chain.
     */
    private void tentaCapturarComMelhorProvider() {
        if (location != null) return;

        String melhorProvider = obterMelhorProvider();

        publishProgress(String.format(
                RString.obter(contextWeakReference.get(), R.string.capturando_localizacao_com_x),
                melhorProvider
        ));

        this.gpsLocationDownTimer =
                new GpsLocationDownTimer(contextWeakReference.get())
                        .semProgressBar()
                        .comProvider(melhorProvider)
                        .tempoMaximoTentando(timerEsperaPorProvider)
                        .aposTerCapturadoPosicao(this)
                        .seNaoConseguiCapturarDentroDoTempo(tentarComNetworkProvider);

        gpsLocationDownTimer.Executar();
    }

    private void tentaCapturarComNetwork() {
        // Checks location and cancellation again because an earlier timer may have produced a fix,
        // or the task may have finished, while this step was pending.
        if (location != null || isCancelled()) return;

        publishProgress(String.format(
                RString.obter(contextWeakReference.get(), R.string.capturando_localizacao_com_x),
                LocationManager.NETWORK_PROVIDER
        ));

        this.networkLocationDownTimer =
                new GpsLocationDownTimer(contextWeakReference.get())
                        .semProgressBar()
                        .comProvider(LocationManager.NETWORK_PROVIDER)
                        .tempoMaximoTentando(timerEsperaPorProvider)
                        .aposTerCapturadoPosicao(this)
                        .seNaoConseguiCapturarDentroDoTempo(tentarComPassiveProvider);

        networkLocationDownTimer.Executar();
    }

    private void tentaCapturarComPassive() {
        if (location != null || isCancelled()) return;

        publishProgress(String.format(
                RString.obter(contextWeakReference.get(), R.string.capturando_localizacao_com_x),
                LocationManager.PASSIVE_PROVIDER
        ));

        // The last link hands finalizarTask to the timer, so a passive timeout reports failure to
        // the caller.
        this.passiveLocationDownTimer =
                new GpsLocationDownTimer(contextWeakReference.get())
                        .semProgressBar()
                        .comProvider(LocationManager.PASSIVE_PROVIDER)
                        .tempoMaximoTentando(timerEsperaPorProvider)
                        .aposTerCapturadoPosicao(this)
                        .seNaoConseguiCapturarDentroDoTempo(finalizarTask);

        passiveLocationDownTimer.Executar();
    }

    /**
     * Wraps the next attempt so any exception it throws is logged through MyException inside the
     * timer callback.
     */
    private Runnable tentarComNetworkProvider = new Runnable() {
        @Override
        public void run() {
            try {
                tentaCapturarComNetwork();
            } catch (Exception e) {
                MyException.capturarException(e);
            }
        }
    };

    private Runnable tentarComPassiveProvider = new Runnable() {
        @Override
        public void run() {
            try {
                tentaCapturarComPassive();
            } catch (Exception e) {
                MyException.capturarException(e);
            }
        }
    };

    /**
     * Cancela aticvidade assincrona
     */
    private void cancelarTask() {
        if (isCancelled()) return;
        cancel(true);
    }

    /**
     * Inicializar progressDialog
     */
    private void inicializarProgressDialog() {
        // The dialog appears only when requested, but the initial message is published in either
        // case, so the external listener still receives it.
        if (comLoading) {
            this.progressDialog = new ProgressDialog(contextWeakReference.get());
            this.progressDialog.setTitle(
                    RString.obter(contextWeakReference.get(), R.string.posicao_geografica));
            this.progressDialog.setCancelable(loadingCancelavel);
            this.progressDialog.show();
        }
        publishProgress(contextWeakReference.get().getString(R.string.capturando_posicao_geografica));
    }

    /**
     * Fecha progress dialog
     */
    private void finalizarProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    /**
     * Each started timer is passed to removeUpdates on its own LocationManager, so no provider
     * keeps delivering fixes after the task ends; timers never started stay null and are skipped.
     */
    private void cancelarLocationListeners() {
        if (gpsLocationDownTimer != null)
            gpsLocationDownTimer.obterLocationManager().removeUpdates(gpsLocationDownTimer);
        if (networkLocationDownTimer != null)
            networkLocationDownTimer.obterLocationManager().removeUpdates(networkLocationDownTimer);
        if (passiveLocationDownTimer != null)
            passiveLocationDownTimer.obterLocationManager().removeUpdates(passiveLocationDownTimer);
    }

    private Runnable finalizarTask = new Runnable() {
        @Override
        public void run() {
            // The first caller cancels the task, so later triggers (another fix, a timer timeout,
            // or onPostExecute) return here and the caller is notified only once.
            if (isCancelled()) return;
            finalizarProgressDialog();
            cancelarTask();
            cancelarLocationListeners();

            if (location != null) {
                onPosicaoGeograficaCapturada.sucesso(location);
            } else {
                // With no position after every attempt, the caller gets a localized failure
                // message instead of a Location.
                onPosicaoGeograficaCapturada.insucesso(
                        RString.obter(contextWeakReference.get(), R.string.nao_consegui_capturar_localizacao)
                );
            }
        }
    };

    /**
     * Asks LocationManager for the best enabled provider with fine accuracy; the GPS provider is
     * used only when the system service is unavailable.
     */
    private String obterMelhorProvider() {
        LocationManager locationManager =
                (LocationManager) contextWeakReference.get().getSystemService(Context.LOCATION_SERVICE);

        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_FINE);

        String melhorProvider = LocationManager.GPS_PROVIDER;

        if (locationManager != null) {
            melhorProvider = locationManager.getBestProvider(criteria, true);
        }

        return melhorProvider;
    }

}
