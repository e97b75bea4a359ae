/*
 * Shows clients on a Google map as numbered red markers and draws a driving route from the
 * seller's current device position to a single target point. A tap on btnComoChegar runs
 * ComoChegar, which opens a progress dialog, cancels any earlier route task and starts a location
 * capture. Its success callback stores the position and runs an AsyncTask that queries the
 * Directions web service in the background, then posts the polyline and camera fit to the main
 * thread through the shared handler. The map arrives asynchronously in onMapReady, so marker,
 * camera and polyline work assumes googleMaps was stored first. Subclasses supply pontoUnico, rota
 * and clientesComProblema.
 */
package br.com.fennofen.demander.aplicacao.activities;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.adapter.MapPopupAdapter;
import br.com.fennofen.demander.aplicacao.base.MetodosBaseActivity;
import br.com.fennofen.demander.aplicacao.tasks.CapturaPosicaoGeograficaTask;
import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.infraestrutura.MyException;
import br.com.fennofen.demander.infraestrutura.interfaces.OnPosicaoGeograficaCapturada;
import br.com.fennofen.demander.infraestrutura.maps.GoogleParser;
import br.com.fennofen.demander.infraestrutura.maps.Route;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.cliente.ClienteUtils;
import br.com.fennofen.framework.exceptions.ETryedException;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;
import br.com.fennofen.framework.ui.MyButton;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.maps.android.ui.IconGenerator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class actMapaClientes extends FragmentActivity implements View.OnClickListener,
        GoogleMap.OnInfoWindowClickListener, OnMapReadyCallback {

    //Propriedades
    protected Handler handler = new Handler();
    protected MyButton btnComoChegar;
    protected ProgressDialog progressMessage;
    protected GoogleMap googleMaps;
    /**
     * This class never adds to this list; the route subclass fills it with clients whose position
     * could not be resolved.
     */
    protected List<Cliente> clientesComProblema = new ArrayList<>();
    /**
     * Holds the most recent route task so that ComoChegar can cancel it before starting another.
     */
    protected AsyncTask<Void, Void, Boolean> threadCarregarComoChegar;
    /**
     * Destination of the single-point route; while it is null, the route task draws nothing and
     * only closes the dialog.
     */
    protected LatLng pontoUnico;
    /**
     * Read by the subclass for AjustaZoom; the route task in this class uses its own local
     * variable instead.
     */
    protected Route rota;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            setContentView(R.layout.googlemaps);
            // Requests the map asynchronously and wires the button; any failure closes a dialog
            // only if one already exists.
            MapearCampos();
        } catch (Exception e) {
            if (progressMessage != null)
                progressMessage.dismiss();
            MetodosBaseActivity.ExibeExceptionAlert(this, e);
        }
    }

    public void buscarPosicaoGeografica() {
        // The capture runs on the thread pool with GPS monitoring and its own loading indicator;
        // the result comes back through posicaoGeograficaCapturada.
        new CapturaPosicaoGeograficaTask()
                .setContext(this)
                .setActivity(this)
                .setOnPosicaoGeograficaCapturada(posicaoGeograficaCapturada)
                .setUsarMonitoramentoGps(true)
                .setMinMonitoramentoGps(1)
                .setComLoading()
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Written by the location callback and read by the background route task.
     */
    Location posicaoVendedor = null;
    private final OnPosicaoGeograficaCapturada posicaoGeograficaCapturada = new OnPosicaoGeograficaCapturada() {
        @Override
        public void sucesso(Location posicaoGeografica) {
            // The position must be stored before the task starts, because doInBackground reads it
            // and throws when it is null.
            posicaoVendedor = posicaoGeografica;
            ThreadCarregarComoChegar().execute();
        }

        @Override
        public void insucesso(String mensagem) {
            // The route task, whose onPostExecute would close the dialog opened by ComoChegar,
            // never starts on this path, so the dialog is closed here.
            Util.fecharProgressDialog(actMapaClientes.this, progressMessage);
            MetodosBaseActivity.ExibeMensagemAlert(actMapaClientes.this, mensagem);
        }

        @Override
        public void erro(Exception e) {
            MyException.capturarException(e);
        }
    };

    /**
     * Builds a fresh task on each call, because an AsyncTask can run only once, and keeps it in
     * the field so it can be cancelled later.
     */
    private AsyncTask<Void, Void, Boolean> ThreadCarregarComoChegar() {
        threadCarregarComoChegar = new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Shows the dialog that ComoChegar created just before the location capture
                // started.
                Util.exibirProgressDialog(progressMessage);
            }

            @Override
            protected Boolean doInBackground(Void... p_params) {

                try {
                    if (posicaoVendedor == null) {
                        // Thrown inside the try so that the catch below turns it into an alert on
                        // the main thread.
                        throw new ETryedException(getString(R.string.NAO_FOI_POSSIVEL_LOCALIZAR_SUA_POSICAO));
                    }

                    if (pontoUnico != null) {

                        LatLng posicaoAtual = new LatLng(posicaoVendedor.getLatitude(),
                                posicaoVendedor.getLongitude());

                        final Route rota = directions(posicaoAtual, pontoUnico);

                        List<LatLng> pontos = rota.getPoints();

                        if (pontos != null) {
                            // Copies every point of the route into one green line, in order from
                            // the seller to pontoUnico.
                            PolylineOptions rectLine = new PolylineOptions()
                                    .color(Color.parseColor("#5ABF71"));

                            for (LatLng ponto : pontos) {
                                rectLine.add(ponto);
                            }

                            // Map objects may be changed only on the main thread, so the line and
                            // the zoom are posted; AjustaZoom posts its own work again.
                            handler.post(() -> {
                                googleMaps.addPolyline(rectLine);
                                AjustaZoom(rota);
                            });
                        }
                    }
                } catch (final Exception e) {
                    // The task is not cancelled here, so onPostExecute still runs and
                    // fecharProgressDialog below closes the dialog on this path.
                    handler.post(() -> MetodosBaseActivity.ExibeExceptionAlert(actMapaClientes.this, e));
                }

                // The result is always null, and onPostExecute ignores it.
                return null;
            }

            @Override
            protected void onPostExecute(Boolean p_success) {
                // Runs after both success and a caught failure, so the dialog closes in either
                // case.
                Util.fecharProgressDialog(actMapaClientes.this, progressMessage);
            }
        };

        return threadCarregarComoChegar;
    }

    /**
     * Parses stored text coordinates, accepting a comma as decimal separator: "-23,55" becomes
     * -23.55. A blank value stays null, which makes ObtemPosicaoGeografica geocode the client's
     * map address instead. Text that is not a number throws NumberFormatException to the caller.
     */
    protected LatLng ObtemLatLngCliente(Cliente cliente) throws Exception {
        Double lat = null;
        Double lng = null;

        if (!cliente.getLatitude().trim().isEmpty())
            lat = Double.valueOf(cliente.getLatitude().replace(",", "."));

        if (!cliente.getLongitude().trim().isEmpty())
            lng = Double.valueOf(cliente.getLongitude().replace(",", "."));

        return ObtemPosicaoGeografica(lat, lng, cliente.getEnderecoMaps());
    }

    /**
     * Zoom comes from the argument, or 15 when it is null; bearing 300 and tilt 50 are fixed for
     * every view.
     */
    private CameraPosition criarVisualizacao(LatLng latLgn, Integer p_posicao){
        //Define o zoom de acordo com a posição parâmetro
        float zoom;

        if(p_posicao != null)
            zoom = p_posicao;
        else
            zoom = 15;

        CameraPosition cp = new CameraPosition.Builder()
                .target(latLgn)
                .zoom(zoom)
                .bearing(300)
                .tilt(50)
                .build();

        return cp;
    }

    /**
     * Builds a red icon labelled with the route position and a title such as POSICAO + 3 + line
     * break + code + " - " + name. With a null position the title holds only code and name.
     */
    protected void add(Cliente cliente, LatLng latLgn, Integer p_posicao) throws Exception {
        IconGenerator iconFactory = new IconGenerator(this);
        iconFactory.setColor(getResources().getColor(R.color.vermelho));
        iconFactory.setTextAppearance(R.style.WhiteText);
        Bitmap iconBitmap = iconFactory.makeIcon(String.valueOf(p_posicao));

        String nomeCliente =
                (p_posicao != null ? getString(R.string.POSICAO) + p_posicao + "\r\n" : "")
                        + cliente.getCodigo() + " - " + cliente.getNomeRazao();

        final MarkerOptions markerOptions = new MarkerOptions().
                position(latLgn).
                icon(BitmapDescriptorFactory.fromBitmap(iconBitmap)).
                title(nomeCliente).
                snippet(cliente.getInfoMarker());

        // The marker is created on the main thread, and its id is mapped to the client so that a
        // tap on the info window can find it again.
        handler.post(() -> markers.put(googleMaps.addMarker(markerOptions).getId(), cliente));
    }

    /**
     * Marker id to client; entries are added only by add and never removed in this class.
     */
    private HashMap<String, Cliente> markers = new HashMap<>();

    @Override
    public void onInfoWindowClick(Marker marker) {
        // A marker that add did not create has no entry and is ignored.
        Cliente cliente = markers.get(marker.getId());
        if (cliente != null) {

            HashMap<String, Object> parametros = new HashMap<>();
            parametros.put("modoEdicao", true);
            // The edit screen opens in edit mode, keyed by the client's unique id.
            parametros.put("uniqueIdCliente", cliente.getUniqueId());

            new ClienteUtils().abrirCadastroEdicao(this, cliente, 1, parametros);
        }
    }

    /**
     * Returns the given coordinates when both are present. Otherwise it geocodes the address,
     * keeps at most one match and takes its position. A blank address throws, an IOException from
     * the Geocoder becomes a message exception, and an address with no match returns null, so
     * callers must check the result.
     */
    public LatLng ObtemPosicaoGeografica(Double p_latitude, Double p_longitude, String p_endereco)
            throws Exception {

        // Geocoding also runs when only one coordinate is missing: lat -23.5 with a null lng
        // ignores the latitude.
        if(p_latitude == null || p_longitude == null) {
            if (p_endereco == null || p_endereco.trim().isEmpty()) {
                throw new ETryedExceptionSemSentry(getString(R.string.O_ENDERECO_NAO_PODE_SER_VAZIO));
            }

            List<Address> addressList;
            try {
                Geocoder coder = new Geocoder(this);
                // A blocking network lookup that runs on the caller's thread.
                addressList = coder.getFromLocationName(p_endereco, 1);
            } catch (IOException ignored) {
                throw new ETryedExceptionSemSentry(
                        getString(R.string.FALHA_OBTER_POSICAO_GEOGRAFICA_ATRAVES_INTERNET_TENTE_REINICIAR_APP));
            }

            if (addressList.size() > 0) {
                return new LatLng(addressList.get(0).getLatitude(), addressList.get(0).getLongitude());
            } else {
                return null;
            }
        }else{
            return new LatLng(p_latitude, p_longitude);
        }
    }


    //Aux Methods
    protected void MapearCampos(){
        // Also runs from onResume, which is why SetMap asks for the map only while none is stored.
        SetMap();
        btnComoChegar = findViewById(R.id.btnComoChegar);
        btnComoChegar.setOnClickListener(this);
    }

    /**
     * Builds a Directions request for driving from start to dest, each written as "lat,lng": start
     * (-23.5, -46.6) gives origin=-23.5,-46.6. GoogleParser turns the response into the Route.
     * Both callers in the shown code run it inside doInBackground.
     */
    protected Route directions(final LatLng start, final LatLng dest) {
        StringBuffer urlString = new StringBuffer();
        urlString.append("https://maps.googleapis.com/maps/api/directions/json");
        urlString.append("?origin=");// from
        urlString.append(start.latitude);
        urlString.append(',');
        urlString.append(start.longitude);
        urlString.append("&destination=");// to
        urlString.append(dest.latitude);
        urlString.append(',');
        urlString.append(dest.longitude);
        urlString.append("&sensor=true&mode=driving&key=YOUR_API_KEY");

        GoogleParser parser = new GoogleParser(urlString.toString());

        return parser.parse();
    }

    /**
     * Fits the camera to the bounds of every route point, with 50 px padding inside the display
     * size. A null route does nothing. LatLngBounds.Builder.build throws IllegalStateException
     * when no point was included, which shows a fixed alert; a null point list fails in the
     * generic catch.
     */
    protected void AjustaZoom(final Route route) {
        try {
            handler.post(() -> {
                if (route == null) {
                    return;
                }

                try {
                    List<LatLng> pontos = route.getPoints();
                    LatLngBounds.Builder builder = new LatLngBounds.Builder();

                    for (LatLng ponto : pontos) {
                        builder = builder.include(ponto);
                    }

                    LatLngBounds bounds = builder.build();
                    googleMaps.moveCamera(
                            CameraUpdateFactory.newLatLngBounds(
                                    bounds,
                                    getWindowManager().getDefaultDisplay().getWidth(),
                                    getWindowManager().getDefaultDisplay().getHeight(),
                                    50));
                } catch (IllegalStateException e) {
                    MetodosBaseActivity.ExibeMensagemAlert(this, getString(R.string
                            .PROBLEMA_GERAR_ROTA_TAMANHO_EXEDEU_LIMITE));
                } catch (Exception e) {
                    progressMessage.dismiss();
                    MetodosBaseActivity.ExibeExceptionAlert(this, e);
                }
            });
        } catch (Exception e) {
            progressMessage.dismiss();
            MetodosBaseActivity.ExibeExceptionAlert(this, e);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnComoChegar)
            ComoChegar();
    }

    protected void ComoChegar() {
        try {
            // The dialog is created before the route task starts, and the task's onPreExecute
            // shows it again.
            progressMessage = ProgressMessage("Renderizando Mapa, aguarde...");
            progressMessage.show();

            if (threadCarregarComoChegar != null) {
                // Cancels an earlier task that is still running, so two routes are not drawn at
                // once.
                threadCarregarComoChegar.cancel(true);
            }

            buscarPosicaoGeografica();
        } catch (Exception e) {
            MetodosBaseActivity.ExibeExceptionAlert(this, e);
        }
    }

    /**
     * Dismisses any previous dialog before replacing it, so one dialog at most stays on screen;
     * showing the new one is left to the caller.
     */
    protected ProgressDialog ProgressMessage(String p_msg) {
        if (progressMessage != null)
            progressMessage.dismiss();

        progressMessage = new ProgressDialog(this);
        progressMessage.setIcon(Util.obterLogotipoDoCabecalho(this));
        progressMessage.setMessage(p_msg);

        return progressMessage;
    }

    @Override
    protected void onResume() {
        try {
            super.onResume();
            // Rewires the fields; the subclass override also hides the button again on each
            // resume.
            MapearCampos();
        } catch (Exception e) {
            progressMessage.dismiss();
            MetodosBaseActivity.ExibeExceptionAlert(this, e);
        }
    }


    protected void MoverCameraPara(LatLng posicao, @Nullable Integer p_nivelZoom){
        // Animation is posted to the main thread; a null zoom falls back to 15 in
        // criarVisualizacao.
        handler.post(() ->
            MoverCamera(CameraUpdateFactory.newCameraPosition(criarVisualizacao(posicao, p_nivelZoom)), null));
    }

    private void MoverCamera(CameraUpdate posicao, GoogleMap.CancelableCallback callback){
        googleMaps.animateCamera(posicao, callback);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        googleMap.setMapType(GoogleMap.MAP_TYPE_TERRAIN);

        // Turn on the My Location layer and the related control on the map.
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this
                , Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Without either location permission, googleMaps is never stored, so the next
            // MapearCampos asks for the map again.
            return;
        }

        googleMap.setMyLocationEnabled(true);
        googleMap.setTrafficEnabled(true);
        googleMap.setIndoorEnabled(true);
        googleMap.setBuildingsEnabled(true);

        googleMap.getUiSettings().setZoomControlsEnabled(true);
        // Stored before SetMarker, which does nothing while googleMaps is null.
        this.googleMaps = googleMap;
        SetMarker();

    }

    //Maps Methods

    /**
     * Inicializa o mapa evitand processamento desnessário
     */
    private void SetMap() {
        // getMapAsync answers through onMapReady, which stores the map and ends later calls here.
        if (googleMaps == null) {
            ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).
                    getMapAsync(this);
        }
    }


    /**
     * Verifica se é possivel cliente o marker evitando processamento desnecessário
     */
    private void SetMarker() {
        // Installs the popup adapter and the info-window listener; the permission check repeats
        // the one in onMapReady.
        if (googleMaps != null) {
            if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            googleMaps.setMyLocationEnabled(true);
            googleMaps.setInfoWindowAdapter(new MapPopupAdapter(getLayoutInflater()));
            googleMaps.setOnInfoWindowClickListener(this);
        }
    }
}
