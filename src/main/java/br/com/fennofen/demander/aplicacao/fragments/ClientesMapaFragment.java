/*
 * Shows a list of clients as markers on a Google map. Tapping a marker's info window opens a
 * context menu of actions for that client: check-in or checkout, new order, visit without sale,
 * event, registration, open titles and purchase history. The host passes in the list, the current
 * location and the search filters through setters. After a check-in or checkout, an AsyncTask
 * reloads the list in the background, redraws the map and raises a flag that the listing fragment
 * reads once. A check-in may first need a camera photo, whose success callback then performs the
 * check-in.
 */
package br.com.fennofen.demander.aplicacao.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.adapter.MyRequestPermissionResult;
import br.com.fennofen.demander.aplicacao.adapter.MyStartActivityResult;
import br.com.fennofen.demander.dominio.realm.model.TituloFinanceiro;
import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.dominio.sqlite.model.Vendedor;
import br.com.fennofen.demander.infraestrutura.MyException;
import br.com.fennofen.demander.infraestrutura.util.CapturaFotoPorCameraController;
import br.com.fennofen.demander.infraestrutura.util.DirectoryUtils;
import br.com.fennofen.demander.infraestrutura.util.MyContextMenu;
import br.com.fennofen.demander.infraestrutura.util.MyToast;
import br.com.fennofen.demander.infraestrutura.util.RequestCode;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.checkin.CheckinUtils;
import br.com.fennofen.demander.negocio.checkin.FiltroClientesCheckin;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;
import br.com.fennofen.framework.ui.Messages;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ClientesMapaFragment extends Fragment implements GoogleMap.OnMarkerClickListener {

    private SupportMapFragment supportMapFragment;
    private GoogleMap googleMap;
    /**
     * Clients to draw. The refresh task replaces it after a check-in or checkout; while it is
     * null, atualizarMapa draws nothing.
     */
    private List<Cliente> lista;
    /**
     * Current position set by the host, used to decide whether check-in is allowed and as the
     * stored check-in coordinates; it stays 0.0 if never set.
     */
    private double latitudeAtual;
    private double longitudeAtual;
    /**
     * Client whose info window was tapped last; the context menu handlers and the photo callback
     * all act on it.
     */
    private Cliente clienteClicado;
    private FiltroClientesCheckin filtrosPesquisa;
    private CheckinUtils checkinUtils;

    /**
     * Launchers passed to the camera controller in tirarFoto for the permission request and the
     * capture intent.
     */
    protected final MyStartActivityResult<Intent, ActivityResult> myStartActivityResult = MyStartActivityResult.registerActivityForResult(this);
    protected final MyRequestPermissionResult<String, Boolean> myRequestPermissionResult = MyRequestPermissionResult.registerActivityForResult(this);

    /**
     * Handler bound to the looper of the thread that builds the fragment; it is used to post the
     * check-in after a photo.
     */
    private Handler handler = new Handler();

    /**
     * Most recent refresh task; starting a new one cancels this one first.
     */
    private AtualizarMapaTask atualizarMapaTask;
    private boolean precisaAtualizarFrgListagem = false;

    //Informa se precisa atualizar o fragment de listagem e reinicia o indicador.
    public boolean precisaAtualizarFrgListagem() {
        // Read-and-reset: after one refresh, the first call returns true and later calls return
        // false until the next refresh ends.
        boolean precisaAtualizarFrgListagem = this.precisaAtualizarFrgListagem;
        this.precisaAtualizarFrgListagem = false;
        return precisaAtualizarFrgListagem;
    }

    public void setLista(List<Cliente> lista) {
        this.lista = lista;
    }

    public void setLatitudeAtual(double latitudeAtual) {
        this.latitudeAtual = latitudeAtual;
    }

    public void setLongitudeAtual(double longitudeAtual) {
        this.longitudeAtual = longitudeAtual;
    }

    private void setClienteClicado(Cliente clienteClicado) {
        this.clienteClicado = clienteClicado;
    }

    public void setFiltrosPesquisa(FiltroClientesCheckin filtrosPesquisa) {
        this.filtrosPesquisa = filtrosPesquisa;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        //Registra o view para o ContextMenu
        registerForContextMenu(view);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        View rootView = inflater.inflate(R.layout.frg_mapa_clientes, container, false);

        //recupera os componentes
        supportMapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.mMap);
        checkinUtils = new CheckinUtils();

        try {
            // A failure here is only printed; the map is still requested below.
            MapsInitializer.initialize(getActivity().getApplicationContext());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // googleMap is null until this callback runs, and atualizarMapa depends on it.
        supportMapFragment.getMapAsync(googleMap -> {
            ClientesMapaFragment.this.googleMap = googleMap;
            // For showing a move to my location button
            if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // With neither fine nor coarse location granted, no markers are drawn and the
                // location layer stays off; setMyLocationEnabled throws a SecurityException
                // without one of these permissions.
                MyToast.longoComFundoPreto("Para utilizar o módulo de Checkin é preciso aceitar a permissão para acessar sua localização.", Gravity.BOTTOM);
                return;
            }

            googleMap.setMyLocationEnabled(true);
            atualizarMapa();
        });
        return rootView;
    }

    /**
     * Rebuilds every marker from lista, centers the camera on the first client that has
     * coordinates, and reinstalls the info window adapter and click listener each time.
     */
    public void atualizarMapa() {
        if (lista == null) {
            return;
        }

        // Clearing first keeps repeated redraws from stacking duplicate markers.
        googleMap.clear();

        LatLng latLngCliente;
        // Becomes true once the camera has moved, so only the first drawable client sets the
        // camera, at zoom 10.
        boolean primeiraVez = false;
        for (Cliente cliente : lista) {
            // Clients without both coordinates are skipped entirely. Non-empty values are parsed
            // with Double.valueOf, so "-23.5" gives -23.5 and a non-numeric string throws
            // NumberFormatException.
            if (Util.isEmpty(cliente.getLatitude()) || Util.isEmpty((cliente.getLongitude()))) {
                continue;
            }

            latLngCliente = new LatLng(Double.valueOf(cliente.getLatitude()), Double.valueOf(cliente.getLongitude()));
            // The tag holds the Cliente so the info window and click listener can get it back from
            // the marker.
            googleMap.addMarker(new MarkerOptions().position(latLngCliente)).setTag(cliente);

            if (!primeiraVez) {
                CameraPosition cameraPosition = new CameraPosition.Builder().target(latLngCliente).zoom(10).build();
                googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                primeiraVez = true;
            }
        }

        googleMap.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {

            @Override
            public View getInfoWindow(Marker marker) {
                // Returning null keeps the default window frame and makes the map call
                // getInfoContents for the body.
                return null;
            }

            @Override
            public View getInfoContents(Marker marker) {
                LayoutInflater inflater = (LayoutInflater) getContext().getSystemService
                        (Context.LAYOUT_INFLATER_SERVICE);
                // With a null parent the inflated view itself is returned and attachToRoot has no
                // effect.
                View v = inflater.inflate(R.layout.info_contents_clientes_mapa, null, true);

                TextView descricao = v.findViewById(R.id.tvDescricaoCliente);
                TextView latlon = v.findViewById(R.id.tvLatLon);

                Cliente cliente = (Cliente) marker.getTag();

                // For example, code 123 and trade name "Loja Centro" give "123 - Loja Centro".
                descricao.setText(String.format("%s - %s", cliente.getCodigo(), cliente.getNomeFantasia()));
                // Gives, for example, "Latitude: -23.5 - Longitude: -46.6", with the labels read
                // from string resources.
                latlon.setText(String.format("%s: %s - %s: %s", RString.obter(R.string.Latitude), cliente.getLatitude(), RString.obter(R.string.Longitude), cliente.getLongitude()));

                return v.getRootView();
            }
        });

        googleMap.setOnInfoWindowClickListener(marker -> {
            setClienteClicado((Cliente) marker.getTag());
            // Opens the menu on the fragment's root view, which was registered in onViewCreated,
            // so onCreateContextMenu builds it for clienteClicado.
            getActivity().openContextMenu(getView());
        });
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        //Faz o inflate do menu de contexto
        getActivity().getMenuInflater().inflate(R.menu.custom_contex_menu, menu);

        //Adiciona um título ao menu de contexto
        MyContextMenu.addContextMenuTitle(menu, getString(R.string.selecione_uma_acao));

        // When the seller needs check-in/checkout, a pending checkout is checked first and
        // replaces the check-in option. If check-in is offered and checkout is also needed, the
        // method returns early and check-in is the only action shown.
        if ((Util.getVendedorSelecionado().getExigeCheckinCheckout())) {
            // Built from the host-supplied position; if it was never set, this is 0,0.
            LatLng localizacaoAtual = new LatLng(latitudeAtual, longitudeAtual);
            if (Util.getVendedorSelecionado().isExigeCheckout() && checkinUtils.precisaCadastrarCheckout()) { //Verifica se tem algum checkin pendente
                MyContextMenu.addContextMenuCadastrarCheckout(menu, 1);
            } else  if (checkinUtils.podeFazerCheckIn(clienteClicado, localizacaoAtual)) {
                //Adiciona uma opção para cadastrar o checkin.
                MyContextMenu.addContextMenuCadastrarCheckin(menu, 1);

                //Se exigir checkout não deixa cadastrar mais nada antes de efetuar o checkout
                if (Util.getVendedorSelecionado().isExigeCheckout()) {
                    return;
                }
            }
        }

        //Adiciona uma opção para cadastrar um novo pedido caso o cliente permita uma nova compra.
        MyContextMenu.addContextMenuCadastrarNovoPedido(menu, 2);

        //Adiciona uma opção para cadastrar uma visita sem venda caso deseja informar o motivo do pedido não ter ocorrido
        MyContextMenu.addContextMenuCadastrarVisitaSemVenda(menu, 3);

        //Adiciona uma opção para cadastrar um evento
        MyContextMenu.addContextMenuCadastrarEvento(menu, 3);

        //Adiciona uma opção para visualizar os dados do cliente.
        MyContextMenu.addContextMenuVisualizarCadastro(menu, 4);

        TituloFinanceiro tituloFinanceiro = new TituloFinanceiro();
        // The open-titles entry appears only when the tapped client has open titles.
        if (tituloFinanceiro.possuiTitulosEmAberto(clienteClicado)) {
            //Adiciona uma opção para visualizar os títulos em aberto
            MyContextMenu.addContextMenuVisualizarTitulosEmAberto(menu, 5);
        }

        //Adiciona uma opção para visualizar o historico de compras.
        MyContextMenu.addContextMenuVisualizarHistoricoDeCompras(menu, 6);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        try {
            // With no tapped client, false lets other handlers take the selection.
            if (clienteClicado == null) {
                return false;
            }

            // Each known action returns true. Unknown ids, and exceptions after the alert is
            // shown, fall through to return false.
            switch (item.getItemId()) {
                case MyContextMenu.CADASTRAR_CHECKIN:
                    cadastrarCheckin(clienteClicado);
                    return true;
                case MyContextMenu.CADASTRAR_NOVO_PEDIDO:
                    checkinUtils.iniciaNovoPedido(getActivity(), clienteClicado);
                    return true;
                case MyContextMenu.CADASTRAR_VISITA_SEM_VENDA:
                    checkinUtils.cadastrarVisitaSemVenda(getActivity(), clienteClicado);
                    return true;
                case MyContextMenu.CADASTRAR_EVENTO:
                    checkinUtils.cadastrarEvento(getActivity(), clienteClicado);
                    return true;
                case MyContextMenu.VISUALIZAR_TITULOS_EM_ABERTO:
                    checkinUtils.visualizarTitulosEmAberto(getActivity(), clienteClicado);
                    return true;
                case MyContextMenu.VISUALIZAR_HISTORICO_DE_COMPRAS:
                    checkinUtils.exibirHistoricoCompras(getActivity(), clienteClicado);
                    return true;
                case MyContextMenu.VISUALIZAR_CADASTRO:
                    checkinUtils.editarRegistro(getActivity(), clienteClicado);
                    return true;
                case MyContextMenu.CADASTRAR_CHECKOUT:
                    checkinUtils.cadastrarCheckout(getContext(), clienteClicado);
                    // Reloads the map so the client whose checkout was just recorded is dropped
                    // from the single-client view.
                    atualizarMapaTaskParaCheckinOuCheckout();
                    return true;
            }
        } catch (Exception ex) {
            Messages.ExibeExceptionAlert(getContext(), ex);
        }

        return false;
    }

    private void cadastrarCheckin(Cliente clienteCheckin) {
        try {
            //Se o vendedor exige foto no cadastro do evento
            if (Vendedor.exigeFotoNoCadastroDeEvento()) {
                //Tira uma foto e depois efetua o checkin.
                tirarFoto();
            } else {
                // With no photo required, the check-in is done right away.
                somenteCadastrarEventoOuIniciarPedido(clienteCheckin);
            }
        } catch (Exception ex) {
            Messages.ExibeExceptionAlert(getContext(), ex);
        }
    }

    private void somenteCadastrarEventoOuIniciarPedido(Cliente clienteCheckin) throws ETryedExceptionSemSentry {
        //Cadastra o evento de checkin
        checkinUtils.efetuarCheckIn(getContext(), clienteCheckin, latitudeAtual, longitudeAtual);

        // The refresh starts right after the check-in, before a new order may be opened.
        atualizarMapaTaskParaCheckinOuCheckout();

        // When the configuration says to record only the event, the flow stops here; otherwise a
        // new order is started for the same client.
        if (ConfiguracoesAdicionais.getInstance().isCheckinCheckoutSomenteCadastrarEvento()) {
            return;
        }

        checkinUtils.iniciaNovoPedido(getActivity(), clienteCheckin);
    }

    /**
     * Makes sure the temporary photo file exists, then lets the controller capture into its path.
     * On success the callback posts the check-in for clienteClicado; file or controller errors go
     * to the caller.
     */
    public void tirarFoto() throws Exception {
        File fotoTemp = DirectoryUtils.getFotoEventoCheckinTemp();
        if (!fotoTemp.exists()) {
            fotoTemp.createNewFile();
        }

        CapturaFotoPorCameraController capturaFotoPorCameraController = new CapturaFotoPorCameraController();
        capturaFotoPorCameraController
                .setActivity(getActivity())
                .setMyRequestPermissionResult(myRequestPermissionResult)
                .setMyStartActivityResult(myStartActivityResult)
                .setPathFotoTemp(fotoTemp.getAbsolutePath())
                .setCallbackFotoCapturada(callbackFotoCapturada)
                .executar();
    }

    /**
     * On success the check-in runs through the handler; on error the exception is only reported
     * and no check-in happens.
     */
    private final CapturaFotoPorCameraController.CallbackFotoCapturada callbackFotoCapturada = new CapturaFotoPorCameraController.CallbackFotoCapturada() {
        @Override
        public void sucesso() {
            try {
                // Posting to the handler runs the check-in outside the camera callback. The
                // surrounding catch covers only the post itself; the check-in error raised later
                // inside the Runnable is shown there.
                handler.post(() -> {
                    try {
                        somenteCadastrarEventoOuIniciarPedido(clienteClicado);
                    } catch (ETryedExceptionSemSentry e) {
                        Messages.ExibeExceptionAlert(getContext(), e);
                    }
                });
            } catch (Exception e) {
                MyException.capturarException(e);
            }
        }

        @Override
        public void erro(Exception ex) {
            MyException.capturarException(ex);
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // Only a RESULT_OK for ACTION_TIRAR_FOTO triggers the check-in here; every result is
            // still passed to super.
            if (resultCode == Activity.RESULT_OK) {
                if (requestCode == RequestCode.ACTION_TIRAR_FOTO) {
                    somenteCadastrarEventoOuIniciarPedido(clienteClicado);
                }
                super.onActivityResult(requestCode, resultCode, data);
            } else if (resultCode == Activity.RESULT_CANCELED) {
                super.onActivityResult(requestCode, resultCode, data);
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        } catch (Exception ex) {
            MyException.capturarException(ex);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The child map fragment gets the same lifecycle calls as this fragment.
        supportMapFragment.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        supportMapFragment.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        supportMapFragment.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        supportMapFragment.onLowMemory();
    }

    private void atualizarMapaTaskParaCheckinOuCheckout() {
        try {
            if (atualizarMapaTask != null) {
                // cancel(true) asks the running task to interrupt; a cancelled AsyncTask skips
                // onPostExecute, so only the latest task redraws the map.
                atualizarMapaTask.cancel(true);
            }
            atualizarMapaTask = new AtualizarMapaTask();
            atualizarMapaTask.execute();
        } catch (Exception ex) {
            MyException.capturarException(ex);
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false does not consume the click, so the map's default marker behavior still
        // applies.
        return false;
    }

    /**
     * onPreExecute shows a progress dialog, doInBackground replaces lista, and onPostExecute
     * closes the dialog, raises the listing flag and redraws.
     */
    class AtualizarMapaTask extends AsyncTask<Void, Void, Void> {
        private ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            inicializarProgress();
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // Errors are only captured, so onPostExecute still runs and redraws whatever lista
                // holds.
                atualizarMapaAposCheckinOuCheckoout();
            } catch (Exception e) {
                MyException.capturarException(e);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            fecharDialog();
            precisaAtualizarFrgListagem = true;
            atualizarMapa();
        }

        private void atualizarMapaAposCheckinOuCheckoout() {
            // With no filters, or a seller who does not need checkout, lista is left as it was and
            // the map is redrawn unchanged.
            if (filtrosPesquisa == null) {
                return;
            }

            if (!filtrosPesquisa.getVendedor().isExigeCheckout()) {
                return;
            }

            inicializarProgress();
            Cliente clienteCheckout = checkinUtils.obterClienteComCheckoutPendente(filtrosPesquisa.getVendedor());

            // With a pending checkout, the map shows only that client, so its checkout can be done
            // before anything else.
            if (clienteCheckout != null) {
                //Se existe um cliente para efetuar o Checkout não é preciso atualizar todos os clientes. É atualizado somente um cliente.
                lista = new ArrayList<>();
                lista.add(clienteCheckout);
                return;
            }

            // Otherwise the list becomes the clients cleared for check-in under the current
            // filters.
            lista = checkinUtils.obterClientesLiberadosParaCheckin(filtrosPesquisa);
        }

        private void inicializarProgress() {
            // Built once per task and not cancelable, so the user cannot dismiss it while the list
            // reloads.
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(getContext());
                progressDialog.setTitle(getString(R.string.mapa_dos_clientes));
                progressDialog.setMessage(getString(R.string.atualizando_mapa_dos_clientes));
                progressDialog.setCancelable(false);
            }

            // Checking isShowing keeps repeated calls from showing the dialog twice.
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        }

        private void fecharDialog() {
            // Dismisses only when the dialog was created and is still visible.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }
}
