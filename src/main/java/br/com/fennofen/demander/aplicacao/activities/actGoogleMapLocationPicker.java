/*
 * Shows a Google map where the user picks a point and returns its latitude and longitude to the
 * caller. onCreate loads the layout, asks for the map asynchronously, wires the three buttons,
 * initialises Places and creates the fused location client. Once onMapReady delivers the map, it
 * configures the UI, may ask for location permission and places a first marker. That marker comes,
 * in order of preference, from coordinate extras, a geocoded address, the device's last location
 * or a default constant. Each map tap replaces the marker. The shared field
 * ultimaLocalizacaoSelecionada holds the current point; the save button returns it, and the menu
 * toggles between normal and hybrid map types.
 */
package br.com.fennofen.demander.aplicacao.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MetodosBaseActivity;
import br.com.fennofen.demander.infraestrutura.MyException;
import br.com.fennofen.demander.infraestrutura.actions_menu.DialogActionMenu;
import br.com.fennofen.demander.infraestrutura.actions_menu.ItemActionMenu;
import br.com.fennofen.demander.infraestrutura.permissoes.Permissao;
import br.com.fennofen.demander.infraestrutura.permissoes.PermissaoController;
import br.com.fennofen.demander.infraestrutura.util.Consts;
import br.com.fennofen.demander.infraestrutura.util.MyToast;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;
import br.com.fennofen.framework.ui.MyButton;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.libraries.places.api.Places;

import java.util.ArrayList;
import java.util.List;

public class actGoogleMapLocationPicker extends FragmentActivity implements View.OnClickListener, OnMapReadyCallback {

    /**
     * Null until onMapReady assigns it; the marker and camera methods and the map-type switches
     * all use it.
     */
    private GoogleMap mMap;
    /**
     * Used when a marker is placed programmatically; taps keep the map's current zoom instead.
     */
    private static final int DEFAULT_ZOOM = 15;
    private FusedLocationProviderClient mFusedLocationProviderClient;
    /**
     * The point the save button returns; it stays null until a marker has been placed through
     * definirLocalizacao.
     */
    private Location ultimaLocalizacaoSelecionada;
    /**
     * Tracks the current map type so the menu can offer the other one.
     */
    private int MAP_TYPE = GoogleMap.MAP_TYPE_NORMAL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // super.onCreate is inside the try, so even its exceptions end in the alert.
            super.onCreate(savedInstanceState);
            setContentView(R.layout.act_map_for_location_picker);
            mapearCampos();
            inicializarGooglePLace();
            mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
        } catch (Exception e) {
            MetodosBaseActivity.ExibeExceptionAlert(this, e);
        }
    }

    private void mapearCampos() throws Exception {
        SupportMapFragment mapFragment = (SupportMapFragment)
                getSupportFragmentManager().findFragmentById(R.id.map);

        if (mapFragment == null) {
            // The exception propagates out of onCreate's try block and is shown there as an alert.
            throw new Exception(getString(R.string.nao_consegui_montar_mapa));
        }

        // The map arrives later through onMapReady; none of the map setup can happen before that
        // callback.
        mapFragment.getMapAsync(this);

        MyButton btnSalvar = (MyButton) findViewById(R.id.btnSalvar);
        btnSalvar.setText(RString.obter(R.string.definir));
        btnSalvar.setOnClickListener(this);

        MyButton btnCancelar = (MyButton) findViewById(R.id.btnCancelar);
        btnCancelar.setText(RString.obter(br.com.fennofen.framework.R.string.cancelar));
        btnCancelar.setOnClickListener(this);

        MyButton btnMenuContexto = (MyButton) findViewById(R.id.btnMenuContexto);
        btnMenuContexto.setOnClickListener(this);
    }

    private void inicializarGooglePLace() {
        // Places must be initialised with the key before createClient is called; the returned
        // client is not kept.
        Places.initialize(getApplicationContext(), br.com.fennofen.demander.infraestrutura.util.RString.obter(R.string.google_maps_key));
        Places.createClient(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;

        mMap.getUiSettings().setZoomControlsEnabled(true);
        mMap.getUiSettings().setMapToolbarEnabled(true);

        // espaço em branco no rodapé
        mMap.setPadding(0, 0, 0, 100);

        // The permission dialog is not awaited. adicionarBotaoMyLocation below only acts if
        // permission is already granted; otherwise onRequestPermissionsResult calls it after the
        // user answers.
        verificarPermissaoLocalizacao();

        adicionarBotaoMyLocation();

        adicionarLocalizacaoDoEnderecoOuDispositivo();

        // A tap clears every marker first, because definirLocalizacao only adds markers; the new
        // marker keeps the camera's current zoom.
        mMap.setOnMapClickListener(latLng -> {
            mMap.clear();
            definirLocalizacao(new LatLng(latLng.latitude, latLng.longitude),mMap.getCameraPosition().zoom);
        });
    }

    private void verificarPermissaoLocalizacao() {

        // se já tem permissão, retorna
        if (Permissao.ACCESS_LOCATION_ENDERECO_ENTREGA().isPermissaoAceita()) {
            return;
        }

        // se já foi perguntado mais de uma vez, não pergunta de novo
        if (getIntent().hasExtra("contadorPermissaoLocalizacao")
                && getIntent().getIntExtra("contadorPermissaoLocalizacao", 0) > 1) {
            return;
        }

        new PermissaoController().exibirDialogSolicitarPermissao(this, Permissao.ACCESS_LOCATION_ENDERECO_ENTREGA(), false, PermissaoController.REQUEST_ACCESS_LOCATION_PLACE_PICKER);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults array also reaches the else branch and tries to add the location
        // button.
        switch (requestCode) {
            case PermissaoController.REQUEST_ACCESS_LOCATION_PLACE_PICKER:
                if (grantResults.length > 0 &&
                        grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    MyToast.longoComFundoPreto(getString(R.string.sem_permissao_mapa_location_picker), Gravity.BOTTOM);
                } else {
                    adicionarBotaoMyLocation();
                    break;
                }
        }
    }

    private void adicionarBotaoMyLocation() {
        // Requires both fine and coarse permission, whereas obterLocalizacaoDoDispositivo accepts
        // either one.
        if (ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

            mMap.setMyLocationEnabled(true);

            // mostra o botão da localização do dispositivo
            mMap.getUiSettings().setMyLocationButtonEnabled(true);

            // alinha o botão da localização ao topo
            final View locationButton = ((View) findViewById(Integer.parseInt("1")).getParent()).findViewById(Integer.parseInt("2"));
            RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) locationButton.getLayoutParams();
            // The rule is added to the button's existing layout params in place.
            rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        }
    }

    private void adicionarLocalizacaoDoEnderecoOuDispositivo() {
        // Coordinate extras win. Next comes a geocoded address built from the rua, numero, cidade
        // and cep extras, then the device location if permission is granted, and finally the
        // default constant.
        if (getIntent().hasExtra("latitude")
                && getIntent().hasExtra("longitude")) {
            double latitude = getIntent().getDoubleExtra("latitude", 0);
            double longitude = getIntent().getDoubleExtra("longitude", 0);
            definirLocalizacao(new LatLng(latitude, longitude));
            return;
        } else if (getIntent().hasExtra("rua")
                || getIntent().hasExtra("cidade")) {
            //por algum motivo não conseguiu pegar a lat lng então tenta buscar pelo endereço
            String endCompleto = getIntent().hasExtra("rua") ? getIntent().getStringExtra("rua") : "";
            if (getIntent().hasExtra("numero")) {
                endCompleto += ", " + getIntent().getStringExtra("numero");
            }
            if (getIntent().hasExtra("cidade")) {
                endCompleto += ", " + getIntent().getStringExtra("cidade");
            }
            if (getIntent().hasExtra("cep")) {
                endCompleto += ", " + getIntent().getStringExtra("cep");
            }

            Geocoder coder = new Geocoder(this);
            List<Address> address;
            try {
                // Asks for at most one match. An empty list falls through to the device-location
                // step below, while any exception jumps straight to the default point.
                address = (ArrayList<Address>) coder.getFromLocationName(endCompleto, 1);
                if (!address.isEmpty()) {
                    definirLocalizacao(new LatLng(address.get(0).getLatitude(), address.get(0).getLongitude()));
                    return;
                }
            } catch (Exception ignore) {
                definirLocalizacao(Consts.DEFAULT_LATLNG_LAJEADO);
                return;
            }
        }
        if (Permissao.ACCESS_LOCATION().isPermissaoAceita()) {
            obterLocalizacaoDoDispositivo();
        } else {
            definirLocalizacao(Consts.DEFAULT_LATLNG_LAJEADO);
        }
    }

    private void obterLocalizacaoDoDispositivo() {
        try {
            if (ActivityCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                // getLastLocation completes asynchronously; the listener is tied to this activity
                // and runs after the method returns.
                mFusedLocationProviderClient.getLastLocation()
                        .addOnSuccessListener(this, location -> {
                            if (location != null) {
                                definirLocalizacao(new LatLng(location.getLatitude(), location.getLongitude()));
                            } else {
                                // Only the camera moves here, with no marker, so
                                // ultimaLocalizacaoSelecionada stays null and saving shows the
                                // no-location message until the user taps the map.
                                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(Consts.DEFAULT_LATLNG_LAJEADO, DEFAULT_ZOOM));
                            }
                        });
            }
        } catch (Exception se) {
            MyException.capturarException(se);
        }
    }

    private void definirLocalizacao(LatLng latLng, float zoom) {
        // The Location object only carries the latitude and longitude; its provider name is left
        // empty.
        Location location = new Location("");
        location.setLatitude(latLng.latitude);
        location.setLongitude(latLng.longitude);
        ultimaLocalizacaoSelecionada = location;
        mMap.addMarker(new MarkerOptions().position(latLng));
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom));
    }

    private void definirLocalizacao(LatLng latLng) {
        definirLocalizacao(latLng, DEFAULT_ZOOM);
    }

    private void voltarLocalizacaoSelecionada() {
        try {
            if (ultimaLocalizacaoSelecionada == null) {
                throw new ETryedExceptionSemSentry(getString(R.string.sem_localizacao_selecionada));
            }
            Intent out = getIntent();
            // Coordinates go back as Strings under the same keys the caller may have sent as
            // doubles, so they overwrite any incoming values in the reused intent.
            out.putExtra("latitude", String.valueOf(ultimaLocalizacaoSelecionada.getLatitude()));
            out.putExtra("longitude", String.valueOf(ultimaLocalizacaoSelecionada.getLongitude()));
            setResult(RESULT_OK, out);
            finish();
        } catch (Exception e) {
            MetodosBaseActivity.ExibeExceptionAlert(this, e);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnSalvar) {
            voltarLocalizacaoSelecionada();
        } else if (v.getId() == R.id.btnCancelar) {
            finish();
        } else if (v.getId() == R.id.btnMenuContexto) {
            exibirDialogActionsMenu();
        }
    }

    private void exibirDialogActionsMenu() {
        List<ItemActionMenu> listaItensActionMenu = new ArrayList<>();
        // Only the switch to the other type is offered: satellite while the map is normal,
        // standard while it is hybrid.
        if (MAP_TYPE == GoogleMap.MAP_TYPE_NORMAL) {
            listaItensActionMenu.add(
                    new ItemActionMenu("Visualização Satélite", this::visualizacaoSatelite));
        } else if (MAP_TYPE == GoogleMap.MAP_TYPE_HYBRID) {
            listaItensActionMenu.add(
                    new ItemActionMenu("Visualização Padrão", this::visualizacaoPadrao));
        }

        new DialogActionMenu()
                .setContext(this)
                .setListaItensActionMenu(listaItensActionMenu)
                .executar();
    }

    private void visualizacaoPadrao() {
        // MAP_TYPE is updated along with the map so the next menu offers the opposite choice.
        MAP_TYPE = GoogleMap.MAP_TYPE_NORMAL;
        mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
    }

    private void visualizacaoSatelite() {
        MAP_TYPE = GoogleMap.MAP_TYPE_HYBRID;
        mMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
    }

}
