/*
 * Lists the clients that can be checked in near the device's current position, filtered by city,
 * neighborhood and a typed text. On view creation it builds the header and city row, wires the
 * buttons, restores the saved default city and neighborhood from preferences, and starts a GPS
 * capture whose result is stored in mLocation and triggers Pesquisar. Pesquisar cancels any
 * running PesquisaTask and starts a new one. That task copies the filters on the UI thread,
 * queries the check-in helper in the background and fills the list through ClienteAdapter. One
 * progress dialog serves both the capture and the searches, and each row's context menu offers
 * check-in, checkout, order, event and navigation actions.
 */
package br.com.fennofen.demander.aplicacao.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.activities.actChekin;
import br.com.fennofen.demander.aplicacao.activities.actListagemBairros;
import br.com.fennofen.demander.aplicacao.activities.actListagemCidades;
import br.com.fennofen.demander.aplicacao.base.MetodosBaseActivity;
import br.com.fennofen.demander.aplicacao.base.MyBaseAdapter;
import br.com.fennofen.demander.aplicacao.tasks.CapturaPosicaoGeograficaTask;
import br.com.fennofen.demander.aplicacao.tasks.PositivacaoLoadTask;
import br.com.fennofen.demander.aplicacao.tasks.UltimaVisitaLoadTask;
import br.com.fennofen.demander.dominio.realm.model.TituloFinanceiro;
import br.com.fennofen.demander.dominio.sqlite.DAO.CidadeDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.ValorConfiguracaoDAO;
import br.com.fennofen.demander.dominio.sqlite.model.Cidade;
import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.dominio.sqlite.model.Vendedor;
import br.com.fennofen.demander.infraestrutura.MyException;
import br.com.fennofen.demander.infraestrutura.exception.GpsDisableException;
import br.com.fennofen.demander.infraestrutura.interfaces.IAtualizaMensagemProgresso;
import br.com.fennofen.demander.infraestrutura.interfaces.OnPosicaoGeograficaCapturada;
import br.com.fennofen.demander.infraestrutura.util.CapturaFotoPorCameraController;
import br.com.fennofen.demander.infraestrutura.util.DirectoryUtils;
import br.com.fennofen.demander.infraestrutura.util.Mensagem;
import br.com.fennofen.demander.infraestrutura.util.MyContextMenu;
import br.com.fennofen.demander.infraestrutura.util.Preferences;
import br.com.fennofen.demander.infraestrutura.util.RequestCode;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.infraestrutura.util.ValidadorDeCampoPesquisa;
import br.com.fennofen.demander.negocio.checkin.CheckinUtils;
import br.com.fennofen.demander.negocio.checkin.FiltroClientesCheckin;
import br.com.fennofen.demander.negocio.cliente.ClienteUtils;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;
import br.com.fennofen.framework.ui.Messages;
import br.com.fennofen.framework.ui.MyButton;
import br.com.fennofen.framework.ui.MyEditText;

import com.google.android.gms.maps.model.LatLng;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.RejectedExecutionException;

/**
 * The fields lista, pbProcessando, tvTotalRegistros and imgTipoLista are not declared here, so
 * they come from the superclass; lista holds the latest search result and is read by the adapter
 * and getListaClientes.
 */
public class ClientesListaFragment extends MyListagemPadraoFragment<Cliente>
        implements View.OnClickListener {

    private ListView listView;
    /**
     * Set to the host activity in onViewCreated; it is used for dialogs, DAO configuration
     * lookups, string resources and the adapter, so nothing that needs it may run before
     * onViewCreated.
     */
    private Context context;
    /**
     * vendedor, codCidade and descricao are copied from the UI by
     * PesquisaTask.inicializarAtributos on the UI thread, then read by obterFiltrosPesquisa on the
     * background thread, so the query never touches widgets directly.
     */
    private Vendedor vendedor;
    private String codCidade;
    private String descricao;
    /**
     * Each edit of the description field runs Pesquisar, so every keystroke cancels the running
     * search and starts a new one.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            Pesquisar();
        }
    };
    public MyEditText edtDescricao;
    /**
     * Created lazily by inicializarProgress and shared by the GPS capture, its progress messages
     * and every PesquisaTask; fecharDialog and onPostExecute close it.
     */
    private ProgressDialog progressDialog;
    /**
     * Created on the UI thread in onViewCreated; the adapter receives it, and background
     * exceptions are posted through it so their alerts run on the UI thread.
     */
    private Handler handler;
    private MyButton btnCodCidade;
    private MyButton btnDescCidade;
    private MyButton btnBairro;
    /**
     * Set whenever a context menu item is chosen; the photo callback reads it later because the
     * camera flow returns asynchronously without the client.
     */
    private Cliente clienteClicado;
    /**
     * Null until the first successful capture; Pesquisar treats null as "capture again" rather
     * than querying, and check-in uses its coordinates.
     */
    private Location mLocation;
    /**
     * Holds only the latest search task so that a new search can cancel the previous one before it
     * delivers stale results.
     */
    private PesquisaTask threadPesquisa;
    private CheckinUtils checkinUtils;


    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        try {
            context = getActivity();
            handler = new Handler();
            checkinUtils = new CheckinUtils();
            inflarCabecalho();
            inflarPesquisaCidade();
            mapearCampos();
            preencherCidadeAndBairroPadrao();
            buscarPosicaoGeografica();
        } catch (Exception e) {
            Messages.ExibeExceptionAlert(context, e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.pesquisa, container, false);
    }

    private void inflarCabecalho() {
        Util.InflarCabecalho(getActivity(), RString.obter(R.string.checkin));
    }

    private void inflarPesquisaCidade() {
        if (getView() == null)
            return;

        LinearLayout llGradeMatriz = getView().findViewById(R.id.llGradeMatriz);
        // Passing true attaches the inflated city search row to llGradeMatriz immediately, so its
        // buttons can be found by findViewById in mapearCampos.
        getActivity().getLayoutInflater().inflate(R.layout.inflar_pesquisa_cidade, llGradeMatriz, true);
    }

    /**
     * Every clickable widget gets this fragment as listener, so onClick dispatches by view id.
     * btnCodCidade gets no listener: it only holds the selected city code, which
     * obterCidadeSelecionada and the search read back from its text.
     */
    private void mapearCampos() {
        if (getView() == null)
            return;

        MyButton btnMenuContexto = getView().findViewById(R.id.btnMenuContexto);
        btnMenuContexto.setImageLeft(R.drawable.mapa);
        btnMenuContexto.setOnClickListener(this);

        btnBairro = getView().findViewById(R.id.btnBairro);
        btnBairro.setOnClickListener(this);

        MyButton btnNovo = getView().findViewById(R.id.btnNovo);
        btnNovo.setImageLeft(R.drawable.adicionar);
        btnNovo.setText(getString(R.string.novo_cliente));
        btnNovo.setOnClickListener(this);

        MyButton btnFechar = getView().findViewById(R.id.btnFechar);
        btnFechar.setImageLeft(R.drawable.fechar);
        btnFechar.setOnClickListener(this);

        ImageButton btnLimparBairro = getView().findViewById(R.id.btnRemoverBairro);
        btnLimparBairro.setOnClickListener(this);

        btnCodCidade = getView().findViewById(R.id.btnCodCidade);

        btnDescCidade = getView().findViewById(R.id.btnDescCidade);
        btnDescCidade.setOnClickListener(this);

        ImageButton btnRemoverCidade = getView().findViewById(R.id.btnRemoverCidade);
        btnRemoverCidade.setOnClickListener(this);

        pbProcessando = getView().findViewById(R.id.pbProcessando);
        pbProcessando.setVisibility(View.GONE);

        tvTotalRegistros = getView().findViewById(R.id.tvTotalRegistros);

        imgTipoLista = getView().findViewById(R.id.btnTipoLista);
        imgTipoLista.setVisibility(View.VISIBLE);
        imgTipoLista.setOnClickListener(this);

        edtDescricao = getView().findViewById(R.id.edtDescricao);
        edtDescricao.addTextChangedListener(textWatcher);

        ImageButton btnLimparFiltro = getView().findViewById(R.id.btnLimparFiltro);
        btnLimparFiltro.setOnClickListener(this);

        listView = getListView();
        // Registering the list makes a long press on a row call onCreateContextMenu with the row
        // position in AdapterContextMenuInfo.
        registerForContextMenu(listView);

        // Keeps the soft keyboard hidden when the screen opens, even though the description field
        // can take focus.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * Caches the ListView after the first successful lookup; before the view exists it returns the
     * still-null field.
     */
    private ListView getListView() {
        if (listView == null) {
            if (getView() == null)
                return listView;
            listView = getView().findViewById(android.R.id.list);
        }
        return listView;
    }

    /**
     * The saved default city code is resolved through the DAO. When no city matches, both city
     * buttons keep their layout text. The saved neighborhood is restored only when it is
     * non-empty.
     */
    private void preencherCidadeAndBairroPadrao() {
        Cidade cidade = CidadeDAO.getInstance()
                .FindOneByCodigo(Preferences.getPreference(Preferences.Config.CodCidadeDefault));

        if (cidade != null) {
            btnCodCidade.setText(cidade.getCodigo());
            btnDescCidade.setText(cidade.getDescricaoComUF());
        }

        String bairro = Preferences.getPreference(Preferences.Config.BairroDefault);
        if (!Util.isEmpty(bairro) && btnBairro != null) {
            btnBairro.setText(bairro);
        }

        ajustaVisibilidadeCampoBairro();
    }

    /**
     * The neighborhood row is visible only when the code button resolves to a city and the
     * ExibirFiltroBairro preference is true (default false). For example, with a city selected but
     * the preference never set, the row stays GONE.
     */
    private void ajustaVisibilidadeCampoBairro() {
        boolean temCidadeSelecionada = obterCidadeSelecionada() != null;
        boolean exibirFiltroBairro = Preferences.getPreferenceAsBoolean(Preferences.Config.ExibirFiltroBairro, false);

        if (getView() == null)
            return;

        View linhaBairro = getView().findViewById(R.id.linhaBairro);
        linhaBairro.setVisibility(temCidadeSelecionada && exibirFiltroBairro ? View.VISIBLE : View.GONE);
    }

    /**
     * Reads the code from the button text, using an empty string when the text is null, and looks
     * it up. After removerFiltroCidade the text is empty, and the result is whatever the DAO
     * returns for an empty code.
     */
    private Cidade obterCidadeSelecionada() {
        String codigoCidade = "";

        if (btnCodCidade.getText() != null)
            codigoCidade = btnCodCidade.getText().toString();

        return CidadeDAO.getInstance().FindOneByCodigo(codigoCidade);
    }

    // region Posicao Geografica

    private OnPosicaoGeograficaCapturada posicaoGeograficaCapturada = new OnPosicaoGeograficaCapturada() {

        // On success the location is kept and the first search starts. The progress dialog is left
        // open here because PesquisaTask reuses it and closes it in onPostExecute.
        @Override
        public void sucesso(Location location) {
            mLocation = location;
            Pesquisar();
        }

        // Only an exception whose exact class is GpsDisableException asks the user to enable GPS;
        // a subclass or any other error goes to the dialog that finishes the activity.
        // cancelarTask first closes the progress dialog and cancels a running search.
        @Override
        public void erro(Exception ex) {
            cancelarTask();
            if (GpsDisableException.class.equals(ex.getClass())) {
                Util.SolicitarAtivacaoGPS(context, RString.obter(R.string.utilizacao));
            } else {
                exibirDialogPosicaoNaoCapturada(ex);
            }
        }

        // Wraps the reason in an exception so the same dialog shows it as its message.
        @Override
        public void insucesso(String motivo) {
            fecharDialog();
            Exception ex = new ETryedExceptionSemSentry(motivo);
            exibirDialogPosicaoNaoCapturada(ex);
        }
    };

    /**
     * Shows the shared progress dialog, then runs the capture on THREAD_POOL_EXECUTOR. The capture
     * therefore runs in parallel with other AsyncTasks instead of waiting behind them on the
     * default serial executor.
     */
    private void buscarPosicaoGeografica() {
        inicializarProgress();

        new CapturaPosicaoGeograficaTask()
                .setContext(context)
                .setActivity(getActivity())
                .setOnPosicaoGeograficaCapturada(posicaoGeograficaCapturada)
                .setUsarMonitoramentoGps(true)
                .setMinMonitoramentoGps(4)
                .setTimerEspera(24)
                .setAtualizaMensagemProgresso(atualizaMensagemProgresso)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Forwards the capture's status texts to the shared dialog. Messages that arrive before the
     * dialog exists are dropped.
     */
    private IAtualizaMensagemProgresso atualizaMensagemProgresso = new IAtualizaMensagemProgresso() {
        @Override
        public void atualizar(String novaMensagem) {
            if (progressDialog != null) {
                progressDialog.setMessage(novaMensagem);
            }
        }
    };

    /**
     * Records the exception, then shows a non-cancelable dialog whose only button finishes the
     * host activity, so the screen cannot be used without a position.
     */
    private void exibirDialogPosicaoNaoCapturada(Exception exception) {
        MyException.capturarException(exception);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(RString.obter(context, R.string.posicao_geografica));
        builder.setMessage(exception.getLocalizedMessage());
        builder.setCancelable(false);
        builder.setPositiveButton(
                RString.obter(context, R.string.fechar),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getActivity().finish();
                    }
                }
        );

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    // endregion

    // region Menu de Contexto

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // The seller's rules decide the first entries. When check-in/checkout is required and a
        // checkout is pending, the checkout item is added and the standard items follow. When
        // check-in is allowed for this client at the current position, the check-in item is added.
        // If checkout is also required, only the check-in and route items appear and the method
        // returns early.
        super.onCreateContextMenu(menu, v, menuInfo);
        getActivity().getMenuInflater().inflate(R.menu.custom_contex_menu, menu);

        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
        Cliente cliente = (Cliente) getListView().getAdapter().getItem(info.position);
        MyContextMenu.addContextMenuTitle(menu, getString(R.string.selecione_uma_acao));

        if (Util.getVendedorSelecionado().getExigeCheckinCheckout()) {

            // Rows exist only after a PesquisaTask has run, and that task runs only once mLocation
            // is set, so the current position is available here.
            LatLng posicaoAtual = new LatLng(mLocation.getLatitude(), mLocation.getLongitude());

            if (Util.getVendedorSelecionado().isExigeCheckout() && checkinUtils.precisaCadastrarCheckout()) {
                MyContextMenu.addContextMenuCadastrarCheckout(menu, 1);

            } else if (checkinUtils.podeFazerCheckIn(cliente, posicaoAtual)) {
                MyContextMenu.addContextMenuCadastrarCheckin(menu, 1);
                if (Util.getVendedorSelecionado().isExigeCheckout()) {
                    MyContextMenu.addContextMenuComoChegar(menu, 2);
                    return;
                }
            }
        }
        MyContextMenu.addContextMenuCadastrarNovoPedido(menu, 2);
        MyContextMenu.addContextMenuCadastrarVisitaSemVenda(menu, 3);
        MyContextMenu.addContextMenuCadastrarEvento(menu, 3);
        MyContextMenu.addContextMenuVisualizarCadastro(menu, 4);

        // The open-titles entry is added only when the client has open financial titles.
        if (new TituloFinanceiro().possuiTitulosEmAberto(cliente)) {
            MyContextMenu.addContextMenuVisualizarTitulosEmAberto(menu, 5);
        }

        MyContextMenu.addContextMenuComoChegar(menu, 6);
        MyContextMenu.addContextMenuVisualizarHistoricoDeCompras(menu, 7);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Resolves the client from the row position and keeps it in clienteClicado before
        // dispatching on the item id. Unknown ids fall through to false so other handlers may take
        // the item, and any exception is shown as an alert.
        try {
            AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
            if (info == null)
                return false;

            clienteClicado = (Cliente) getListView().getAdapter().getItem(info.position);
            int MENU = item.getItemId();

            // Ids dos itens adicionados pelo MyContextMenu
            switch (MENU) {
                case MyContextMenu.CADASTRAR_CHECKOUT:
                    checkinUtils.cadastrarCheckout(getContext(), clienteClicado);
                    // Searches again after checkout so the list no longer shows only the client
                    // with the pending checkout.
                    Pesquisar();
                    return true;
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
                case MyContextMenu.ROTA_COMO_CHEGAR:
                    new ClienteUtils().IniciaNavegacao(getActivity(), clienteClicado, true);
                    return true;
            }
        } catch (Exception e) {
            Messages.ExibeExceptionAlert(getContext(), e);
        }
        return false;
    }

    // endregion

    private void cadastrarCheckin(Cliente cliente) {
        // When the seller's configuration requires a photo for events, the camera flow runs first
        // and check-in continues in callbackFotoCapturada with clienteClicado. Otherwise check-in
        // happens at once.
        try {
            if (Vendedor.exigeFotoNoCadastroDeEvento()) {
                tirarFoto();
            } else {
                somenteCadastrarEventoOuIniciarPedido(cliente);
            }
        } catch (Exception e) {
            Messages.ExibeExceptionAlert(getContext(), e);
        }
    }

    /**
     * Records the check-in with the current coordinates, so mLocation must be set. Then the
     * configuration decides: either only refresh the list or go straight to a new order for the
     * same client.
     */
    private void somenteCadastrarEventoOuIniciarPedido(Cliente cliente) throws ETryedExceptionSemSentry {
        checkinUtils.
                efetuarCheckIn(getContext(),
                        cliente,
                        mLocation.getLatitude(),
                        mLocation.getLongitude());

        if (ConfiguracoesAdicionais.getInstance().isCheckinCheckoutSomenteCadastrarEvento()) {
            Pesquisar();
        } else {
            checkinUtils.iniciaNovoPedido(getActivity(), cliente);
        }
    }

    /**
     * The temporary photo file is created when missing before its path is handed to the camera
     * controller. An IOException from createNewFile propagates to cadastrarCheckin, which shows
     * it.
     */
    public void tirarFoto() throws Exception {
        File pathFotoTemp = DirectoryUtils.getFotoEventoCheckinTemp();
        if (!pathFotoTemp.exists()) {
            pathFotoTemp.createNewFile();
        }

        new CapturaFotoPorCameraController()
                .setActivity(getActivity())
                .setMyRequestPermissionResult(myRequestPermissionResult)
                .setMyStartActivityResult(myStartActivityResult)
                .setPathFotoTemp(pathFotoTemp.getAbsolutePath())
                .setCallbackFotoCapturada(callbackFotoCapturada)
                .executar();
    }

    private final CapturaFotoPorCameraController.CallbackFotoCapturada callbackFotoCapturada = new CapturaFotoPorCameraController.CallbackFotoCapturada() {

        // A failed check-in after the photo is shown to the user; a camera error is only captured.
        @Override
        public void sucesso() {
            try {
                somenteCadastrarEventoOuIniciarPedido(clienteClicado);
            } catch (Exception e) {
                Messages.ExibeExceptionAlert(getContext(), e);
            }
        }

        @Override
        public void erro(Exception ex) {
            MyException.capturarException(ex);
        }
    };

    /**
     * Public entry that lets the host refresh the list; it follows the same rules as Pesquisar,
     * including restarting the GPS capture when no position exists.
     */
    public void atualizarListagem() {
        Pesquisar();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK and RESULT_CANCELED are handled; other result codes are ignored. With
        // RESULT_OK, the three request codes started here update filters or confirm the new client
        // and then search again, and other request codes go to the superclass.
        try {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    switch (requestCode) {
                        case RequestCode.ACT_BAIRRO_PES:
                            preencheDadosBairro(data);
                            Pesquisar();
                            break;
                        case RequestCode.ACT_CIDADE_PES:
                            preencheDadosCidade(data);
                            Pesquisar();
                            break;
                        case RequestCode.ACT_CLIENTE_CAD:
                            Mensagem.exibeToastLong(getContext(), getString(R.string.cliente_cadastrado_com_sucesso));
                            Pesquisar();
                            break;
                        default:
                            super.onActivityResult(requestCode, resultCode, data);
                            break;
                    }
                    break;
                case Activity.RESULT_CANCELED:
                    super.onActivityResult(requestCode, resultCode, data);
                    break;
            }
        } catch (Exception e) {
            Messages.ExibeExceptionAlert(getContext(), e);
        }
    }

    /**
     * Code and description come from the picker's extras. When the city is found with a UF, " -
     * UF" is appended, so "X" with UF "SP" becomes "X - SP". The code is saved as an int, so a
     * non-numeric code throws and onActivityResult shows the alert. A new city always clears the
     * neighborhood filter and its preference.
     */
    private void preencheDadosCidade(Intent data) {
        String codigo = data.getStringExtra("codigo");
        String descricao = data.getStringExtra("descricao");
        btnCodCidade.setText(codigo);

        Cidade cidade = CidadeDAO.getInstance().FindOneByCodigo(codigo);
        descricao = cidade == null ? descricao : descricao + (!Util.isEmpty(cidade.getUf()) ? " - " + cidade.getUf() : "");

        btnDescCidade.setText(descricao);
        Preferences.SavePreference(Preferences.Config.CodCidadeDefault, Integer.parseInt(btnCodCidade.getText().toString()));
        removerFiltroBairro();
        ajustaVisibilidadeCampoBairro();
    }

    /**
     * The chosen neighborhood is shown and saved as the default, so it is restored the next time
     * the screen opens.
     */
    private void preencheDadosBairro(Intent data) {
        String descricao = data.getStringExtra("descricao");
        btnBairro.setText(descricao);
        Preferences.SavePreference(Preferences.Config.BairroDefault, btnBairro.getText().toString());
        ajustaVisibilidadeCampoBairro();
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id. The neighborhood picker receives the selected city under "cidade"
        // and the city picker under "cadastroCidade", and both answer through onActivityResult
        // with their request codes. The map button casts the host to actChekin, so it requires
        // that activity.
        try {
            switch (v.getId()) {
                case R.id.btnLimparFiltro:
                    // Clearing the text fires textWatcher, which searches, so no explicit
                    // Pesquisar call is needed here.
                    removerFiltroDescricao();
                    break;
                case R.id.btnBairro:
                    Intent intent = new Intent(context, actListagemBairros.class);
                    intent.putExtra("cidade", obterCidadeSelecionada());
                    startActivityForResult(intent, RequestCode.ACT_BAIRRO_PES);
                    break;
                case R.id.btnFechar:
                    getActivity().finish();
                    break;
                case R.id.btnDescCidade:
                    intent = new Intent(context, actListagemCidades.class);
                    intent.putExtra("cadastroCidade", obterCidadeSelecionada());
                    startActivityForResult(intent, RequestCode.ACT_CIDADE_PES);
                    break;
                case R.id.btnNovo:
                    checkinUtils.cadastrarNovoCliente(getActivity());
                    break;
                case R.id.btnTipoLista:
                    ExibeTelaTipoListagem();
                    break;
                case R.id.btnRemoverBairro:
                    removerFiltroBairro();
                    Pesquisar();
                    break;
                case R.id.btnRemoverCidade:
                    removerFiltroCidade();
                    break;
                case R.id.btnMenuContexto:
                    ((actChekin) getActivity()).onSwipeToMapa();
                    break;
            }
        } catch (Exception e) {
            Messages.ExibeExceptionAlert(context, e);
        }
    }

    /**
     * Clears the neighborhood on screen and in preferences without searching; each caller decides
     * whether to search afterwards.
     */
    private void removerFiltroBairro() {
        btnBairro.setText("");
        Preferences.SavePreference(Preferences.Config.BairroDefault, "");
    }

    /**
     * Saves the now-empty code text as the default city, clears the neighborhood, hides its row
     * and searches again without a city filter.
     */
    private void removerFiltroCidade() {
        btnCodCidade.setText("");
        btnDescCidade.setText("");
        Preferences.SavePreference(Preferences.Config.CodCidadeDefault, btnCodCidade.getText().toString());
        removerFiltroBairro();
        ajustaVisibilidadeCampoBairro();
        Pesquisar();
    }

    private void removerFiltroDescricao() {
        edtDescricao.setText("");
    }

    /**
     * With no position yet, this starts a new capture instead of searching; that capture's success
     * calls Pesquisar again. Otherwise the previous task is cancelled, and a cancelled AsyncTask
     * delivers to onCancelled rather than onPostExecute, so only the newest search fills the list.
     */
    protected void Pesquisar() {
        try {
            if (mLocation == null) {
                buscarPosicaoGeografica();
                return;
            }

            if (threadPesquisa != null) {
                threadPesquisa.cancel(true);
            }
            threadPesquisa = new PesquisaTask();
            // Plain execute() queues the task on AsyncTask's default serial executor.
            threadPesquisa.execute();
        } catch (Exception e) {
            Messages.ExibeExceptionAlert(context, e);
        }
    }

    /**
     * Closes the progress dialog and cancels any search in progress; it is used when the position
     * capture fails.
     */
    private void cancelarTask() {
        fecharDialog();
        if (threadPesquisa != null) {
            threadPesquisa.cancel(true);
        }
    }

    class PesquisaTask extends AsyncTask<String, String, List<Cliente>> {
        /**
         * Runs on the UI thread before the background work. The filters are copied from the
         * widgets here because doInBackground must not read views, and the shared dialog is shown,
         * created if needed.
         */
        protected void onPreExecute() {
            OnPesquisaPreExecute();
            inicializarAtributos();
            inicializarProgress();
        }

        /**
         * If the seller requires checkout and one is pending, the list becomes only that client
         * and the eligibility query is skipped. On an exception the alert is posted through the
         * handler, and lista keeps whatever it held before.
         */
        protected List<Cliente> doInBackground(String... params) {
            try {
                if (vendedor.isExigeCheckout() && existeCheckoutPendente()) {
                    return lista;
                }

                // This check repeats Pesquisar's position test on the background thread; with no
                // position the result is an empty list, not null.
                if (mLocation == null) {
                    return new ArrayList<>();
                }

                publishProgress(RString.obter(context, R.string.filtrando_clientes_liberados_para_checkin));
                lista = checkinUtils.obterClientesLiberadosParaCheckin(obterFiltrosPesquisa());

            } catch (Exception e) {
                MetodosBaseActivity.ExibirRunableException(context, e, handler);
            }
            return lista;
        }

        /**
         * Stores a one-element list with the client whose checkout is pending; when there is none,
         * lista is left unchanged and false is returned.
         */
        private boolean existeCheckoutPendente() {
            publishProgress(RString.obter(context, R.string.verificando_checkout_pendente));
            Cliente cliente = checkinUtils.obterClienteComCheckoutPendente(vendedor);
            if (cliente != null) {
                lista = new ArrayList<>();
                lista.add(cliente);
                return true;
            }
            return false;
        }

        /**
         * The "no records" text is set first so that a null result leaves it in place. Otherwise a
         * new adapter replaces the old one and the text shows the count, for example "3" for three
         * clients.
         */
        protected void onPostExecute(List<Cliente> result) {
            fecharDialog();
            OnPesquisaPostExecute();
            tvTotalRegistros.setText(RString.obter(context, br.com.fennofen.framework.R.string.nenhum_registro_encontrado));
            if (result == null)
                return;

            getListView().setAdapter(new ClienteAdapter(context, result));
            tvTotalRegistros.setText(
                    String.format(
                            getString(R.string.Total_de_registros_X),
                            String.valueOf(result.size())));
        }

        @Override
        protected void onProgressUpdate(String... progresso) {
            super.onProgressUpdate(progresso);
            // Shows texts sent by publishProgress from the background thread in the shared dialog.
            progressDialog.setMessage(progresso[0]);
        }

        /**
         * A null code text becomes an empty string; the description goes through the search-field
         * validator; the seller is read at this moment, so later changes apply only to the next
         * search.
         */
        private void inicializarAtributos() {
            codCidade = btnCodCidade.getText() == null ? "" : btnCodCidade.getText().toString();
            descricao = ValidadorDeCampoPesquisa.validarConteudo(edtDescricao);
            vendedor = Util.getVendedorSelecionado();
        }
    }

    /**
     * Adapts the search result to rows whose layout follows the list-type configuration, reusing
     * recycled row views through a view holder stored in each view's tag.
     */
    class ClienteAdapter extends MyBaseAdapter<Cliente> {

        public ClienteAdapter(Context context, List<Cliente> list) {
            super(context, handler, list);
        }

        @Override
        protected int setViewResource() {

            // Configuration value 0 selects row_cliente1, 1 selects row_cliente2, and any other
            // value, negative ones included, selects row_cliente3.
            int configurationViewType = ValorConfiguracaoDAO.
                    getconfiguracao(context, GetIDConfigTipoLista())
                    .getValorAsInt();

            switch (configurationViewType) {
                case 0:
                    return R.layout.row_cliente1;
                case 1:
                    return R.layout.row_cliente2;
                default:
                    return R.layout.row_cliente3;
            }
        }

        /**
         * Shared state between getView and montarViewRegistro: getView must assign holder and obj
         * before calling montarViewRegistro, which reads both.
         */
        ViewHolderClientesListaFragment holder;

        /**
         * A new row inflates its layout and fills a new holder; a recycled row takes its holder
         * from the tag. In both cases the row colour is set by position and the data is bound
         * again, since recycled views still show the previous client's values.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            this.view = convertView;
            try {
                posicao = position;
                holder = null;
                this.obj = lista.get(position);

                if (this.view == null) {
                    LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    // Without an inflater service the method returns the null convertView instead
                    // of building a row.
                    if (layoutInflater == null)
                        return view;

                    this.view = layoutInflater.inflate(viewResource, null);
                    holder = new ViewHolderClientesListaFragment();

                    holder.tvCodigo = this.view.findViewById(R.id.tvCodigo);
                    holder.tvDescricao = this.view.findViewById(R.id.tvDescricao);
                    holder.tvNomeRazao = this.view.findViewById(R.id.tvNomeRazao);
                    holder.tvNomeFantasia = this.view.findViewById(R.id.tvNomeFantasia);
                    holder.tvTelefone1 = this.view.findViewById(R.id.tvTelefone1);
                    holder.tvCidade = this.view.findViewById(R.id.tvCidade);
                    holder.tvCpfCnpj = this.view.findViewById(R.id.tvCpfCnpj);
                    holder.tvIntervaloVisita = this.view.findViewById(R.id.tvIntervaloVisita);
                    holder.imgStatus = this.view.findViewById(R.id.imgStatus);
                    holder.imgInadimplencia = this.view.findViewById(R.id.imgInadimplencia);
                    holder.imgPositivacao = this.view.findViewById(R.id.imgPositivacao);
                    holder.imgClienteNovo = this.view.findViewById(R.id.imgClienteNovo);
                    holder.imgProspecto = this.view.findViewById(R.id.imgProspecto);

                    this.view.setTag(holder);
                } else {
                    holder = (ViewHolderClientesListaFragment) view.getTag();
                }

                mudarCorLinha(posicao, view);
                montarViewRegistro();

            } catch (Exception e) {
                exibirRunableException(e);
            }

            return view;
        }

        @Override
        protected void montarViewRegistro() {
            try {
                // Binds the client's texts, hiding the trade name when it equals the corporate
                // name. An empty CPF/CNPJ is shown as "-".
                preencherTextView(holder.tvCodigo, obj.getCodigo());
                preencherTextView(holder.tvDescricao, obj.getCodigoENomeFantasia());
                preencherTextView(holder.tvNomeRazao, obj.getCodigoERazaoSocial());

                if (obj.IsNomeFantasiaIgualRazaoSocial())
                    ocultarView(holder.tvNomeFantasia);
                else
                    preencherTextView(holder.tvNomeFantasia, obj.getNomeFantasia());

                preencherTextView(holder.tvTelefone1, obj.getTelefone1());
                preencherTextView(holder.tvCidade, obj.getEnderecoCompletoComCidade());
                preencherTextView(holder.tvCpfCnpj, Util.isEmpty(obj.getCpfCnpj()) ? "-" : obj.getCpfCnpj());

                // The last visit is loaded by a separate task only for clients whose code is not
                // "0".
                if (!obj.getCodigo().equals("0")) {
                    new UltimaVisitaLoadTask(obj, holder.tvIntervaloVisita, context).execute();
                }

                // The status icon follows a fixed precedence: pending export, then inactive, then
                // blocked; otherwise it is hidden but keeps its space. For example, an inactive
                // client that still needs export shows the export icon.
                holder.imgStatus.setVisibility(View.VISIBLE);
                if (obj.getPrecisaExportar()) {
                    holder.imgStatus.setImageResource(R.drawable.pode_exportar);
                } else if (!obj.getAtivo()) {
                    holder.imgStatus.setImageResource(R.drawable.inativo);
                } else if (obj.getBloqueado()) {
                    holder.imgStatus.setImageResource(R.drawable.atencao);
                } else {
                    holder.imgStatus.setVisibility(View.INVISIBLE);
                }

                TituloFinanceiro tituloFinanceiro = new TituloFinanceiro();
                if (tituloFinanceiro.clienteTemTituloVencido(obj)) {
                    holder.imgInadimplencia.setVisibility(View.VISIBLE);
                } else {
                    holder.imgInadimplencia.setVisibility(View.GONE);
                }

                // Positivation is resolved by its own task, which receives the row's image view.
                new PositivacaoLoadTask(obj, holder.imgPositivacao).execute();

                if (obj.isDestacarClienteNovo()) {
                    holder.imgClienteNovo.setImageResource(R.drawable.nova_funcionalidade);
                    holder.imgClienteNovo.setVisibility(View.VISIBLE);
                } else {
                    holder.imgClienteNovo.setVisibility(View.INVISIBLE);
                }

                if (obj.isProspecto()) {
                    holder.imgProspecto.setVisibility(View.VISIBLE);
                } else {
                    holder.imgProspecto.setVisibility(View.GONE);
                }

            } catch (RejectedExecutionException e) {
                // Thrown when a loader task cannot be queued; it is only recorded, and the row
                // keeps whatever was already bound.
                MyException.capturarException(e);
            } catch (Exception e) {
                exibirRunableException(e);
            }
        }
    }

    /**
     * Caches the row's views so a recycled row is bound without calling findViewById again.
     */
    class ViewHolderClientesListaFragment {
        TextView tvCodigo;
        TextView tvDescricao;
        TextView tvNomeRazao;
        TextView tvNomeFantasia;
        TextView tvTelefone1;
        TextView tvCidade;
        TextView tvCpfCnpj;
        TextView tvIntervaloVisita;
        ImageView imgStatus;
        ImageView imgInadimplencia;
        ImageView imgClienteNovo;
        ImageView imgPositivacao;
        ImageView imgProspecto;
    }

    /**
     * The dialog is created once, non-cancelable, and shown only when not already showing, so the
     * capture and later searches never stack dialogs.
     */
    private void inicializarProgress() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setTitle(RString.obter(context, R.string.checkin_checkout));
            progressDialog.setMessage(RString.obter(context, R.string.inciando_processo));
            progressDialog.setCancelable(false);
        }
        if (!progressDialog.isShowing())
            progressDialog.show();
    }

    /**
     * Safe to call repeatedly: it dismisses only a dialog that exists and is showing.
     */
    private void fecharDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Returns the inherited list as left by the last search, which may be the one-client list of a
     * pending checkout.
     */
    public List<Cliente> getListaClientes() {
        return this.lista;
    }

    /**
     * Without a position, this and getLongitudeAtual return 0.
     */
    public double getLatitudeAtual() {
        if (mLocation == null)
            return 0;
        return mLocation.getLatitude();
    }

    public double getLongitudeAtual() {
        if (mLocation == null)
            return 0;
        return mLocation.getLongitude();
    }

    protected String getTituloTela() {
        return getString(R.string.clientes_no_checkin);
    }

    /**
     * Key used by setViewResource to read the list-type configuration.
     */
    @Override
    protected int GetIDConfigTipoLista() {
        return ValorConfiguracaoDAO.CONFIG_LISTA_CLIENTE;
    }

    @Override
    protected int GetResArrayTipoListagem() {
        return R.array.tipo_lista_cliente;
    }

    /**
     * Both array getters return the same resource, so the type names and their ids come from one
     * array.
     */
    @Override
    protected int GetResIdArrayTipoListagem() {
        return R.array.tipo_lista_cliente;
    }

    /**
     * Combines the snapshot taken in inicializarAtributos with the current coordinates. It reads
     * mLocation directly, so it must only be called after the position null check, as
     * doInBackground does.
     */
    public FiltroClientesCheckin obterFiltrosPesquisa() {
        FiltroClientesCheckin filtroClientesCheckin = new FiltroClientesCheckin();
        filtroClientesCheckin.setVendedor(vendedor);
        filtroClientesCheckin.setCodCidade(codCidade);
        filtroClientesCheckin.setDescFiltro(descricao);
        filtroClientesCheckin.setLatitude(mLocation.getLatitude());
        filtroClientesCheckin.setLongitude(mLocation.getLongitude());
        return filtroClientesCheckin;
    }
}
