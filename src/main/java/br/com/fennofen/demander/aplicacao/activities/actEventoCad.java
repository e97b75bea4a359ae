/*
 * Runs the screen that creates or edits an event for a client, with event type, status, contact
 * seller, schedule date and time, an optional photo, extra fields that depend on the type, and the
 * device position. It works in two modes: on its own, or inside an order, where the event is
 * looked up by the order's unique id and the client comes from PedidoEmEdicao. Views and the event
 * being edited live in static fields, so the static salvarEvento/salvar path can read them without
 * an activity reference. onCreate clears that shared state, generates a spare unique id, maps the
 * views, loads the event, builds the extra fields, applies a client passed in the Intent and
 * starts location capture. Saving reads the selected objects from the button tags, validates them
 * and writes the event inside a Realm transaction.
 */
package br.com.fennofen.demander.aplicacao.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MetodosBaseActivity;
import br.com.fennofen.demander.aplicacao.base.MyActivityV4;
import br.com.fennofen.demander.aplicacao.base.MyApplication;
import br.com.fennofen.demander.aplicacao.tasks.ObterFotoEventoTask;
import br.com.fennofen.demander.dominio.realm.model.CamposAuxiliares;
import br.com.fennofen.demander.dominio.realm.model.Evento;
import br.com.fennofen.demander.dominio.realm.model.StatusEvento;
import br.com.fennofen.demander.dominio.realm.model.TipoEvento;
import br.com.fennofen.demander.dominio.sqlite.DAO.ClienteDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.VendedorDAO;
import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.demander.dominio.sqlite.model.PosicaoGeografica;
import br.com.fennofen.demander.dominio.sqlite.model.Vendedor;
import br.com.fennofen.demander.infraestrutura.interfaces.IPostExecute;
import br.com.fennofen.demander.infraestrutura.realm.CustomRealmQuerys;
import br.com.fennofen.demander.infraestrutura.realm.RealmUtils;
import br.com.fennofen.demander.infraestrutura.util.CampoAuxiliarBuilder;
import br.com.fennofen.demander.infraestrutura.util.DirectoryUtils;
import br.com.fennofen.demander.infraestrutura.util.ManipuladorCamposAdicionais;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;
import br.com.fennofen.demander.negocio.ui.MyCampoFoto;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;
import br.com.fennofen.framework.gps.GPSLocationListener;
import br.com.fennofen.framework.gps.GpsLocationDownTimer;
import br.com.fennofen.framework.ui.MyButton;
import br.com.fennofen.framework.ui.MyDateBox;
import br.com.fennofen.framework.ui.MyEditText;
import br.com.fennofen.framework.ui.MyTimeBox;
import br.com.fennofen.framework.util.Data;
import br.com.fennofen.framework.util.InfoAparelho;
import br.com.fennofen.framework.util.ViewUtils;

import io.realm.Realm;

import java.io.File;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;
import br.com.fennofen.demander.infraestrutura.util.RequestCode;

/**
 * Handles clicks for every wired view and acts as the GPSLocationListener that both
 * GpsLocationDownTimer attempts report to through onLocationChanged.
 */
public class actEventoCad extends MyActivityV4 implements View.OnClickListener, GPSLocationListener {
    /**
     * Intent extra key for the mode flag. When true, the event is looked up by the order in
     * PedidoEmEdicao, the client and header are hidden, and salvar takes the client from the
     * order.
     */
    public final static String PEDIDO = "isPedido";
    /**
     * Event loaded by carregarDadosEdicao. Null means a new event will be created on save. It is
     * static so the static save methods see the same object the screen shows.
     */
    private static Evento evento;
    private static LinearLayout fundoAbaItensAdicionais;
    private static TextView tvNumEvento;
    private static TextView tvNumPedido;
    private static TextView tvCliente;
    private static TextView tvDtInclusao;
    private static TextView tvDtRealizacao;
    private static MyButton btnCliente;
    private static MyButton btnSalvar;
    private static MyButton btnCancelar;
    private static MyDateBox edtDtInclusao;
    private static MyDateBox edtDtAgendamento;
    private static MyTimeBox edtHrAgendamento;
    private static MyDateBox edtDtRealizacao;
    private static MyEditText edtNumEvento;
    private static MyEditText edtNumPedido;
    private static MyEditText edtContato;
    private static MyEditText edtDescricao;
    private static MyEditText edtConclusao;
    private static MyButton btnTipoEvento;
    private static MyButton btnStatusEvento;
    private static MyButton btnVendedor;
    private static LinearLayout llVendedorAgendado;
    private static ImageButton ibTirarFoto;
    private static ImageView ivFotoTirada;
    private static ImageButton ibRemoverImagem;
    private static MyCampoFoto myCampoFoto;
    /**
     * Shared across instances and not cleared by resetaCampos. MapearCampos binds it to the
     * extra-fields container, and salvar uses it for validation and for the JSON written to the
     * event.
     */
    public static ManipuladorCamposAdicionais manipuladorCamposAdicionais = new ManipuladorCamposAdicionais();
    private static TextView tvLabel;
    private ProgressBar progressBar;
    /**
     * Id for an event that does not exist yet. It names the photo file, forms the extra-field
     * registry code and becomes the unique id on creation. salvar replaces it with the edited
     * event's id.
     */
    private static String uniqueIdAux;
    private static boolean telaPedido;
    /**
     * Last position delivered by onLocationChanged, cleared in onCreate. If it is still null, or
     * has no latitude or longitude, the event is saved with empty coordinates.
     */
    public static PosicaoGeografica objPosicao;
    /**
     * Handed to CampoAuxiliarBuilder when the extra fields are built.
     */
    private Handler handler = new Handler();

    /**
     * Callback for ObterFotoEventoTask. It hides the image and shows the spinner while the photo
     * loads, then swaps them back.
     */
    private IPostExecute<String> atualizarFotoNoCampo = new IPostExecute<String>() {
        @Override
        public void onPreExecute() {
            ivFotoTirada.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPostExecute(String result) {
            try {
                ivFotoTirada.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);

                // Runs before the empty-result return, so the photo field is locked when the event
                // no longer needs export or its photo was already sent, even if no photo came
                // back.
                if (!evento.isPrecisaExportar() || evento.jaEnviouFotoAoS3()) {
                    myCampoFoto.setEnabled(false);
                }

                // An empty result means there is no photo to show, so the image view is left
                // untouched.
                if (result.isEmpty()) return;
                myCampoFoto.atualizarImageView();


            } catch (Exception e) {
                ExibeExceptionAlert(e);
            }
        }

        @Override
        public void doInBackgroundError(Exception e) {
            e.printStackTrace();
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {

            setContentView(R.layout.evento_cad);

            // Statics from a previous instance must be cleared first. Otherwise
            // carregarDadosEdicao, which assigns evento only when a record is found, could keep
            // showing the last event.
            this.resetaCampos();

            // Generated before MapearCampos and carregarCamposAuxiliares, because both the photo
            // field and the extra-field registry code use it for a new event.
            uniqueIdAux = Evento.gerarProximoUniqueID();
            objPosicao = null;

            // Must be read before MapearCampos and carregarDadosEdicao, which both branch on it.
            telaPedido = getIntent().getBooleanExtra(PEDIDO, false);

            inflarCabecalho();
            MapearCampos();

            // Fills the type button tag from the event, so it must run before
            // carregarCamposAuxiliares, which builds nothing while that tag is null.
            carregarDadosEdicao();

            carregarCamposAuxiliares();

            // Runs after the event is loaded, so a client passed in the Intent replaces the one
            // taken from the event.
            bloqueiaBtnCliente();


            // Location capture starts last and finishes asynchronously. A save before a fix
            // arrives stores empty coordinates.
            precisaBuscarPosicaoGeografica();

        } catch (Exception e) {
            ExibeExceptionAlert(e);
        }
    }

    /**
     * Preselects the client whose id arrives in the "uniqueIdCliente" extra. The button is
     * disabled only when "bloqueiaBotaoCliente" is true. If no client is found, the button keeps
     * whatever carregarDadosEdicao set.
     */
    private void bloqueiaBtnCliente() {
        Cliente cliente = ClienteDAO.getInstance().FindOneByUniqueId(this.getIntent().getStringExtra("uniqueIdCliente"));

        if (cliente != null) {
            actEventoCad.btnCliente.setText(cliente.getNomeRazao());
            actEventoCad.btnCliente.setTag(cliente);
            actEventoCad.btnCliente.setEnabled(!this.getIntent().getBooleanExtra("bloqueiaBotaoCliente", false));
        }
    }


    /**
     * Nulls the event, the spare id and most view references. Fields it leaves alone, such as
     * btnTipoEvento and btnStatusEvento, are reassigned by MapearCampos, and onCreate sets
     * telaPedido and objPosicao itself.
     */
    public static void resetaCampos() {
        evento = null;
        tvNumPedido = null;
        tvCliente = null;
        btnCliente = null;
        btnSalvar = null;
        btnCancelar = null;
        edtDtInclusao = null;
        edtDtAgendamento = null;
        edtHrAgendamento = null;
        edtDtRealizacao = null;
        edtNumEvento = null;
        edtNumPedido = null;
        edtContato = null;
        edtDescricao = null;
        edtConclusao = null;
        ibRemoverImagem = null;
        ivFotoTirada = null;
        ibTirarFoto = null;
        myCampoFoto = null;
        uniqueIdAux = null;
        btnVendedor = null;
        fundoAbaItensAdicionais = null;
    }

    @Override
    protected void MapearCampos() {
        super.MapearCampos();


        findViewById(R.id.btnMenuContexto).setVisibility(View.GONE);
        llVendedorAgendado = findViewById(R.id.llVendedorAgendado);
        btnVendedor = findViewById(R.id.btnVendedor);
        btnVendedor.setOnClickListener(this);

        // Only managers see the contact-seller row. For others the tag stays null, and salvar
        // falls back to the logged-in seller.
        if (Util.getVendedorLogado().isGerente())
            llVendedorAgendado.setVisibility(View.VISIBLE);
        else
            llVendedorAgendado.setVisibility(View.GONE);

        tvNumEvento = findViewById(R.id.tvNumEvento);
        tvNumPedido = findViewById(R.id.tvNumPedido);
        tvDtRealizacao = findViewById(R.id.tvDtRealizacao);
        tvCliente = findViewById(R.id.tvCliente);
        tvDtInclusao = findViewById(R.id.tvDtInclusao);

        btnCliente = findViewById(R.id.btnCliente);
        btnCliente.setOnClickListener(this);

        edtDtInclusao = findViewById(R.id.edtDtInclusao);
        edtDtAgendamento = findViewById(R.id.edtDtAgendamento);
        edtHrAgendamento = findViewById(R.id.edtHrAgendamento);
        edtDtRealizacao = findViewById(R.id.edtDtRealizacao);

        edtNumEvento = findViewById(R.id.edtNumEvento);
        edtNumPedido = findViewById(R.id.edtNumPedido);
        edtContato = findViewById(R.id.edtContato);
        edtDescricao = findViewById(R.id.edtDescricao);
        edtConclusao = findViewById(R.id.edtConclusao);


        btnSalvar = findViewById(R.id.btnSalvar);
        btnSalvar.setOnClickListener(this);

        btnCancelar = findViewById(R.id.btnCancelar);
        btnCancelar.setOnClickListener(this);

        btnStatusEvento = findViewById(R.id.btnStatusEvento);
        btnStatusEvento.setOnClickListener(this);

        btnTipoEvento = findViewById(R.id.btnTipoEvento);
        btnTipoEvento.setOnClickListener(this);

        // New events default to today and the current time. carregarDadosEdicao overwrites both
        // when the event has a schedule date.
        edtDtAgendamento.setData(Data.Hoje());
        edtHrAgendamento.setData(Data.Agora());

        ivFotoTirada = findViewById(R.id.ivFotoTirada);
        ivFotoTirada.setOnClickListener(this);

        ibTirarFoto = findViewById(R.id.ibTirarFoto);
        ibTirarFoto.setOnClickListener(this);

        ibRemoverImagem = findViewById(R.id.ibRemoverImagem);
        ibRemoverImagem.setOnClickListener(this);

        tvLabel = findViewById(R.id.tvLabel);
        progressBar = findViewById(R.id.progressBar);
        fundoAbaItensAdicionais = findViewById(R.id.fundoAbaItensAdicionais);
        // Points the shared extra-field handler at the container that carregarCamposAuxiliares
        // later fills.
        manipuladorCamposAdicionais.comLinearLayout(fundoAbaItensAdicionais);

        // The photo field uses the launchers and permission result handlers from the base activity
        // and stores pictures in the event image folder.
        myCampoFoto =
                new MyCampoFoto()
                        .setActivity(this)
                        .setMyStartActivityResult(myStartActivityResult)
                        .setMyRequestPermissionResult(myRequestPermissionResult)
                        .setIbTirarFoto(ibTirarFoto)
                        .setIvFotoTirada(ivFotoTirada)
                        .setIbRemoverImagem(ibRemoverImagem)
                        .setPathDestinoFotoTirada(DirectoryUtils.getCaminhoPastaImagensEvento())
                        .setTvLabel(actEventoCad.tvLabel);

        myCampoFoto.setTitulo(RString.obter(R.string.foto_evento));

        // In order mode the client selector, header and save row are hidden. The event can then be
        // saved only through a call to the public static salvarEvento.
        if (telaPedido) {
            tvCliente.setVisibility(View.GONE);
            btnCliente.setVisibility(View.GONE);

            ocultarCampos();
            ViewUtils.ocultarView(findViewById(R.id.bg_cabecalho));
            ViewUtils.ocultarView(findViewById(R.id.linearSalvar));
        }

        // Keeps the soft keyboard closed when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * Hides the number and date fields that only hold values once an event exists. It is used for
     * new events and in order mode.
     */
    private void ocultarCampos() {
        tvNumEvento.setVisibility(View.GONE);
        tvDtRealizacao.setVisibility(View.GONE);
        edtDtRealizacao.setVisibility(View.GONE);
        edtNumEvento.setVisibility(View.GONE);
        tvNumPedido.setVisibility(View.GONE);
        edtNumPedido.setVisibility(View.GONE);
        tvDtInclusao.setVisibility(View.GONE);
        edtDtInclusao.setVisibility(View.GONE);
    }

    /**
     * Looks up the event by the order's unique id in order mode, or by the "uniqueId" extra
     * otherwise. It then copies its related objects into the button tags that salvar reads back.
     */
    private void carregarDadosEdicao() throws Exception {
        if (telaPedido) {
            Object eventoByUniqueIdPedido = CustomRealmQuerys.copiarPrimeiroByColunaValor(Evento.class, "uniqueIDPedido", PedidoEmEdicao.getInstance().getUniqueIdPedido());

            if (eventoByUniqueIdPedido != null) {
                evento = (Evento) eventoByUniqueIdPedido;
            }

            // In order mode the screen locks only when order editing is blocked and the event is
            // closed.
            if (PedidoEmEdicao.getInstance().isEdicaoBloqueada() && evento != null) {
                if (evento.isEncerrado())
                    bloquearCampos();
            }
        } else {
            if (!Util.isEmpty(this.getIntent().getStringExtra("uniqueId"))) {
                Object o = CustomRealmQuerys.copiarPrimeiroByColunaValor(Evento.class, "uniqueId", this.getIntent().getStringExtra("uniqueId"));
                if (o != null) {
                    evento = (Evento) o;
                }
            }

            // When run on its own, an event already linked to an order keeps its client fixed.
            if (evento != null && evento.getPedido() != null) {
                btnCliente.setEnabled(false);
                btnCliente.setClickable(false);
            } else {
                btnCliente.setEnabled(true);
                btnCliente.setClickable(true);
            }
        }

        // A new event has no number or dates yet. salvar sets the number to 0 and the inclusion
        // date when it creates the record.
        if (evento == null) {
            ocultarCampos();
            return;
        }

        Cliente cliente = evento.getCliente();
        if (cliente != null) {
            btnCliente.setText(cliente.getDescricaoComCodigoParaExibirNosBotoes());
            btnCliente.setTag(cliente);
        }

        TipoEvento tipoEvento = evento.getTipoEvento();
        if (tipoEvento != null) {
            btnTipoEvento.setText(tipoEvento.getCodigoAndDescricao());
            btnTipoEvento.setTag(tipoEvento);
        }

        Vendedor vendedorContato = evento.getVendedorContato();

        if (vendedorContato != null) {
            btnVendedor.setText(vendedorContato.getCodigoENome());
            btnVendedor.setTag(vendedorContato);
        }

        StatusEvento statusEvento = evento.getStatusEvento();

        if (statusEvento != null) {
            btnStatusEvento.setText(statusEvento.getCodigoAndDescricao());
            btnStatusEvento.setTag(statusEvento);
        }

        edtNumEvento.setText(String.valueOf(evento.getNumEvento()));

        Pedido pedido = evento.getPedido();
        if (pedido != null) {
            edtNumPedido.setText(String.valueOf(pedido.getNumPedido()));
        }

        // The schedule Date feeds both the date box and the time box. getDataAgendamento later
        // joins the date part of one with the time part of the other.
        edtDtInclusao.setData(evento.getDataInclusao());
        if (evento.getDataAgendamento() != null) {
            edtDtAgendamento.setData(evento.getDataAgendamento());
            edtHrAgendamento.setData(evento.getDataAgendamento());
        }
        edtDtRealizacao.setData(evento.getDataRealizacao());
        edtContato.setText(evento.getContato());
        edtDescricao.setText(evento.getDescricao());
        edtConclusao.setText(evento.getConclusao());

        // Closed events that no longer need export become read-only. Closed events still waiting
        // for export stay editable.
        if (evento.isEncerrado() && !evento.isPrecisaExportar()) {
            bloquearCampos();
        }

        // The photo loads in the background, and atualizarFotoNoCampo updates the image view and
        // the spinner.
        new ObterFotoEventoTask()
                .setUniqueIdEvento(evento.getUniqueId())
                .setIPostExecute(atualizarFotoNoCampo)
                .execute();
    }

    /**
     * Disables every input, the photo field included, and hides the save button.
     */
    private void bloquearCampos() {
        btnCliente.setEnabled(false);
        btnStatusEvento.setEnabled(false);
        btnTipoEvento.setEnabled(false);
        btnVendedor.setEnabled(false);
        btnSalvar.setVisibility(View.GONE);
        edtDtInclusao.setEnabled(false);
        edtDtAgendamento.setEnabled(false);
        edtHrAgendamento.setEnabled(false);
        edtDtRealizacao.setEnabled(false);
        edtNumEvento.setEnabled(false);
        edtNumPedido.setEnabled(false);
        edtContato.setEnabled(false);
        edtDescricao.setEnabled(false);
        edtConclusao.setEnabled(false);
        myCampoFoto.setEnabled(false);
    }

    /**
     * Joins the date text from the date box with the time text from the time box. For example "D
     * 00:00:00" and "X 14:30:00" become "D 14:30:00". Both strings must hold a space between date
     * and time, or the [1] index throws.
     */
    private static Date getDataAgendamento() {
        String data = Data.DateTimeToStr(edtDtAgendamento.getData()).split(" ")[0];
        data += " " + Data.DateTimeToStr(edtHrAgendamento.getData()).split(" ")[1];
        return Data.StrToDateTime(data);
    }


    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.btnCliente:
                    abrirListagemDeCliente();
                    break;
                case R.id.btnTipoEvento:
                    abrirListagemTipoEvento();
                    break;
                case R.id.btnVendedor:
                    abrirListagemVendedor();
                    break;
                case R.id.btnStatusEvento:
                    abrirListagemStatusEvento();
                    break;
                // A validation failure in salvarEvento throws, which skips fecharTela and keeps
                // the screen open. Errors raised inside the database transaction cancel it and
                // keep the screen open as well.
                case R.id.btnSalvar:
                    salvarEvento();
                    fecharTela();
                    break;
                case R.id.btnCancelar:
                    onBackPressed();
                    break;
                case R.id.ibTirarFoto: {
                    // A new event uses uniqueIdAux, so the photo file name matches the one salvar
                    // later looks up with Evento.getFotoEvento.
                    String uniqueIdEvento = (evento == null) ? uniqueIdAux : evento.getUniqueId();
                    myCampoFoto.tirarFoto(uniqueIdEvento, DirectoryUtils.getFotoEventoTemp());

                    break;
                }
                case R.id.ibRemoverImagem:
                    myCampoFoto.removerFoto(this);
                    break;
                case R.id.ivFotoTirada:
                    // The second argument is true when the event has not been saved yet.
                    myCampoFoto.visualizarFoto(this, evento == null);
                    break;
            }
        } catch (Exception e) {
            ExibeExceptionAlert(e);
        }
    }

    @Override
    public void onBackPressed() {
        // Cancel and back both return RESULT_CANCELED without saving.
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * Launchers are registered as field initializers because AndroidX requires registration before
     * the activity is started.
     */
    ActivityResultLauncher<Intent> launchClientes = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Cliente cliente = ClienteDAO.getInstance().FindOneByUniqueId(result.getData().getStringExtra("uniqueIdCliente"));
                    btnCliente.setText(cliente.getDescricaoComCodigoParaExibirNosBotoes());
                    btnCliente.setTag(cliente);
                }
            });


    private void abrirListagemDeCliente() {
        Intent it = new Intent(getApplicationContext(), actClienteListagem.class);
        // These extras open the client list in search mode and tell it the request comes from this
        // screen. The chosen id comes back in "uniqueIdCliente".
        it.putExtra("modoPesquisa", true);
        it.putExtra("origemActEventoCad", true);
        launchClientes.launch(it);
    }

    ActivityResultLauncher<Intent> launchTipoEvento = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    // The list returns only the "id" extra, so the type is read again from Realm.
                    // The extra fields are rebuilt because they depend on the type code.
                    TipoEvento tipoEvento = (TipoEvento) CustomRealmQuerys.copiarPrimeiroByColunaValor(TipoEvento.class, "idTipoEvento", result.getData().getIntExtra("id", 0));
                    btnTipoEvento.setText(tipoEvento.getCodigoAndDescricao());
                    btnTipoEvento.setTag(tipoEvento);
                    carregarCamposAuxiliares();
                }
            });


    private void abrirListagemTipoEvento() {
        Intent it = new Intent(getApplicationContext(), actTipoEventoLista.class);
        launchTipoEvento.launch(it);
    }

    ActivityResultLauncher<Intent> launchVendedor = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Vendedor vendedor = VendedorDAO.getInstance().FindOneByCodigo(result.getData().getStringExtra("codigo"));

                    // An unknown seller code leaves the previous selection in place.
                    if(vendedor==null) return;

                    btnVendedor.setText(vendedor.getCodigoENome());
                    btnVendedor.setTag(vendedor);

                }
            });

    private void abrirListagemVendedor() {
        Intent it = new Intent(getApplicationContext(), actVendedorLista.class);
        it.putExtra("salvarVendedorSelecionado", false);
        launchVendedor.launch(it);
    }

    ActivityResultLauncher<Intent> launchStatusEvento = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    StatusEvento statusEvento = (StatusEvento) CustomRealmQuerys.copiarPrimeiroByColunaValor(StatusEvento.class, "idStatusEvento", result.getData().getIntExtra("id", 0));
                    btnStatusEvento.setText(statusEvento.getCodigoAndDescricao());
                    btnStatusEvento.setTag(statusEvento);
                }
            });

    private void abrirListagemStatusEvento() {
        Intent it = new Intent(getApplicationContext(), actStatusEventoLista.class);
        launchStatusEvento.launch(it);
    }

    /**
     * Passes the last captured coordinates, or empty strings when none are available. It is public
     * and static so it can be called without a reference to this activity.
     */
    public static void salvarEvento() throws Exception {
        if (objPosicao != null && objPosicao.getLatitude() != null && objPosicao.getLongitude() != null) {
            actEventoCad.salvar(objPosicao.getLatitude(), objPosicao.getLongitude());
        } else {
            actEventoCad.salvar("", "");
        }
    }

    /**
     * In order mode it returns silently, saving nothing, when buttons are unmapped or the type,
     * status or order client is missing. After that, a missing client, type, status or schedule
     * date throws an exception with a message. The photo rule and required extra fields are
     * checked next, and only then is the event written.
     */
    public static void salvar(String latitude, String longitude) throws Exception {
        if (telaPedido) {
            if (btnTipoEvento == null) return;
            if (btnStatusEvento == null) return;
            if (btnCliente == null) return;

            TipoEvento tipoEvento = (TipoEvento) btnTipoEvento.getTag();
            StatusEvento statusEvento = (StatusEvento) btnStatusEvento.getTag();
            Cliente cliente = PedidoEmEdicao.getInstance().getCliente();

            if (tipoEvento == null) return;
            if (statusEvento == null) return;
            if (cliente == null) return;

            // Copies the order's client into the button tag so the shared client check below sees
            // it.
            btnCliente.setTag(PedidoEmEdicao.getInstance().getCliente());
        }


        Cliente cliente = (Cliente) btnCliente.getTag();
        if (cliente == null)
            throw new ETryedExceptionSemSentry(MyApplication.getContext().getString(R.string.selecione_um_cliente));

        TipoEvento tipoEvento = (TipoEvento) btnTipoEvento.getTag();
        if (tipoEvento == null)
            throw new ETryedExceptionSemSentry(MyApplication.getContext().getString(R.string.selecione_um_tipo_de_evento));

        StatusEvento statusEvento = (StatusEvento) btnStatusEvento.getTag();
        if (statusEvento == null)
            throw new ETryedExceptionSemSentry(MyApplication.getContext().getString(R.string.selecione_um_status_evento));

        Vendedor vendedorContato = (Vendedor) btnVendedor.getTag();

        // No contact seller is chosen (always the case for non-managers), so the logged-in seller
        // becomes the contact.
        if (vendedorContato == null) {
            vendedorContato = Util.getVendedorLogado();
        }

        if (edtDtAgendamento.isEmpty()) {
            throw new ETryedExceptionSemSentry(MyApplication.getContext().getString(R.string.selecione_uma_data_agendamento));
        }

        // When editing, the event's own id replaces the spare one, so the photo lookup and the
        // saved record refer to the existing event.
        if (evento != null) {
            uniqueIdAux = evento.getUniqueId();
        }

        File image = Evento.getFotoEvento(uniqueIdAux);
        JSONObject jsonFoto = new JSONObject();

        // Photo JSON is built only when the file exists. Without a photo, fotos is "{}" unless the
        // configuration requires a photo, which throws instead.
        if (image != null && image.exists()) {
            jsonFoto = Evento.getJsonFoto(image, uniqueIdAux);
        } else if (Vendedor.exigeFotoNoCadastroDeEvento()) {
            throw new ETryedExceptionSemSentry(MyApplication.getContext().getString(R.string.sua_configuracao_exige_foto_no_cadastro_de_evento_));
        }

        validarCamposAuxiliaresObrigatorios();

        salvarNoBancoDeDados(latitude, longitude, cliente, tipoEvento, statusEvento, uniqueIdAux, jsonFoto.toString(), vendedorContato);
    }


    /**
     * Writes the event inside one Realm transaction, and try-with-resources closes the Realm
     * afterwards. Checked exceptions are wrapped in RuntimeException because the transaction
     * lambda cannot throw them.
     */
    private static void salvarNoBancoDeDados(String latitude, String longitude, Cliente cliente, TipoEvento tipoEvento, StatusEvento statusEvento, String uniqueId, String fotos, Vendedor vendedorContato) {
        try (Realm realm = RealmUtils.getRealm()) {
            realm.executeTransaction(r -> {
                try {
                    // The loaded event is changed in place and written back through
                    // copyToRealmOrUpdate. A new event is created inside the transaction with a
                    // fresh primary key.
                    Evento eventoManter = evento;

                    if (eventoManter == null) {
                        eventoManter = r.createObject(Evento.class, Util.gerarUId());

                        eventoManter.setNumEvento(0);
                        eventoManter.setDataInclusao(Data.Agora());
                    }

                    // Sets the id only when empty, so an existing event keeps its id.
                    if (Util.isEmpty(eventoManter.getUniqueId()))
                        eventoManter.setUniqueId(uniqueId);

                    eventoManter.setUniqueIdCliente(cliente.getUniqueId());

                    if (telaPedido)
                        eventoManter.setUniqueIDPedido(PedidoEmEdicao.getInstance().getUniqueIdPedido());

                    eventoManter.setCodTipoEvento(tipoEvento.getCodigo());
                    eventoManter.setCodStatusEvento(statusEvento.getCodigo());
                    eventoManter.setDataAgendamento(getDataAgendamento());
                    eventoManter.setContato(edtContato.getText().toString());
                    eventoManter.setDescricao(edtDescricao.getText().toString());
                    eventoManter.setConclusao(edtConclusao.getText().toString());
                    eventoManter.setEncerrado(statusEvento.getConsideraFechado());
                    eventoManter.setJsonFotos(fotos);
                    eventoManter.setLatitude(latitude);
                    eventoManter.setLongitude(longitude);

                    // Every save with a closing status stamps the realization date again with the
                    // current time.
                    if (statusEvento.getConsideraFechado())
                        eventoManter.setDataRealizacao(Data.Agora());

                    // Keeps the original owner when another seller edits the event. Otherwise the
                    // logged-in seller becomes the owner.
                    if (eventoFoiCriadoPorOutroVendedor()) {
                        eventoManter.setCodVendedor(evento.getCodVendedor());
                    } else {
                        // The seller code is stored as text and parsed here. A non-numeric code
                        // throws NumberFormatException, which aborts the transaction.
                        eventoManter.setCodVendedor(Integer.parseInt(Util.getVendedorLogado().getCodigo()));
                    }

                    eventoManter.setCodVendedorContato(Integer.parseInt(vendedorContato.getCodigo()));
                    eventoManter.setJsonCamposAuxiliares(obterJsonDosCamposAuxiliares());
                    // Every save marks the event for export, which also keeps a closed event
                    // editable the next time it is opened.
                    eventoManter.setPrecisaExportar(true);

                    r.copyToRealmOrUpdate(eventoManter);

                    // The tags are cleared after the write. A second save without selecting again
                    // returns silently in order mode or throws "select a type" otherwise.
                    if (btnStatusEvento != null) {
                        btnStatusEvento.setTag(null);
                    }

                    if (btnTipoEvento != null) {
                        btnTipoEvento.setTag(null);
                    }
                } catch (Exception e) {
                    throw (e instanceof RuntimeException) ? (RuntimeException) e : new RuntimeException(e);
                }
            });
        }
    }

    /**
     * True only for an existing event that has an owner code different from the logged-in
     * seller's. The codes are compared as text, so a code of "15" and an owner of 15 count as the
     * same seller.
     */
    private static boolean eventoFoiCriadoPorOutroVendedor() {
        if (evento == null) return false;
        if (evento.getCodVendedor() == null) return false;

        return !(Util.getVendedorLogado().getCodigo().equals(String.valueOf(evento.getCodVendedor())));
    }

    /**
     * Returns RESULT_OK together with the Intent that opened the screen.
     */
    private void fecharTela() {
        setResult(RESULT_OK, this.getIntent());
        finish();
    }


    /**
     * After the user comes back from the GPS settings, capture is retried. If GPS is still off,
     * onCapturarPosicaoGeografica asks for activation again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // retorno da tela de ativação do GPS
        if (requestCode == RequestCode.ATIVAR_GPS) {
            try {
                this.onCapturarPosicaoGeografica();
            } catch (Exception e) {
                ExibeExceptionAlert(e);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected String getTituloTela() {
        return getString(R.string.CadastroEvento);
    }

    @Override
    protected void AtualizarTelaAposSincronizacao() {

    }

    public static void setTelaPedido(boolean telaPedido) {
        actEventoCad.telaPedido = telaPedido;
    }


    /**
     * When the configuration requires a position, a device without GPS gets an error alert and the
     * screen stays open, while GPS switched off triggers an activation request answered in
     * onActivityResult. Otherwise capture runs only when GPS exists and is enabled.
     */
    private void precisaBuscarPosicaoGeografica() {
        try {
            if (Vendedor.exigeCapturaPosicaoGeograficaNoEvento()) {
                if (!InfoAparelho.hasGPS(this)) {
                    throw new ETryedExceptionSemSentry(getString(R.string.o_aparelho_nao_possui_gps_para_prosseguir_com_a_emissao_do_evento));
                }

                if (InfoAparelho.isGPSAtivo(this)) {
                    this.BuscarPosicaoGeografica();
                } else {
                    Util.SolicitarAtivacaoGPS(this, getString(R.string.emissao_do_evento));
                }
            } else {
                if (!InfoAparelho.hasGPS(this)) return;

                if (InfoAparelho.isGPSAtivo(this)) {
                    BuscarPosicaoGeografica();
                }
            }
        } catch (Exception e) {
            MetodosBaseActivity.ExibeExceptionAlert(this, e);
        }

    }

    private void onCapturarPosicaoGeografica() {
        if (!InfoAparelho.isGPSAtivo(this)) {
            Util.SolicitarAtivacaoGPS(this, getString(R.string.emissao_do_evento));
        } else {
            this.BuscarPosicaoGeografica();
        }
    }

    /**
     * Picks the best enabled provider for fine accuracy and tries it with a limit of 5. If no
     * position arrives, tentaCapturarPosicaoPelaRedeMovel takes over.
     */
    private void BuscarPosicaoGeografica() {
        LocationManager locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);

        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        String bestProvider = locationManager.getBestProvider(criteria, true);

        new GpsLocationDownTimer(this)
                .semProgressBar()
                .comProvider(bestProvider)
                .tempoMaximoTentando(5)
                .aposTerCapturadoPosicao(this)
                .seNaoConseguiCapturarDentroDoTempo(tentaCapturarPosicaoPelaRedeMovel)
                .Executar();
    }

    /**
     * A second attempt uses the network provider with a limit of 40 and has no further fallback.
     */
    private final Runnable tentaCapturarPosicaoPelaRedeMovel = () -> {
        new GpsLocationDownTimer(this)
                .semProgressBar()
                .comProvider(LocationManager.NETWORK_PROVIDER)
                .tempoMaximoTentando(40)
                .aposTerCapturadoPosicao(this)
                .seNaoConseguiCapturarDentroDoTempo(null)
                .Executar();
    };

    /**
     * Every fix replaces the previous position, and the last fix before saving is the one stored.
     * A null location is ignored.
     */
    @Override
    public void onLocationChanged(Location l) {
        if (l == null) return;

        objPosicao = new PosicaoGeografica();
        objPosicao.setLatitude(String.valueOf(l.getLatitude()));
        objPosicao.setLongitude(String.valueOf(l.getLongitude()));
        objPosicao.setProvider(l.getProvider());
        objPosicao.setPrecisaoGPS(l.getAccuracy());
    }


    /**
     * Rebuilds the extra fields for the selected event type and does nothing while no type is
     * selected. The registry code "actEvento" plus the event id keeps field data separate per
     * event. Failures are shown through ExibirRunableException.
     */
    private void carregarCamposAuxiliares() {
        try {
            if (btnTipoEvento.getTag() == null) return;

            TipoEvento tipoEvento = (TipoEvento) btnTipoEvento.getTag();

            if (tipoEvento == null) return;

            List<CamposAuxiliares> camposAux = CamposAuxiliares.listarByClasseAndCodTipoEvento("actEvento", tipoEvento.getCodigo());
            // Old fields are removed first, so switching type does not leave the previous type's
            // fields on screen.
            fundoAbaItensAdicionais.removeAllViews();

            String codRegistro = "actEvento" + (evento != null ? evento.getUniqueId() : uniqueIdAux);

            fundoAbaItensAdicionais = new CampoAuxiliarBuilder(this, handler)
                    .comCampoAuxiliar(camposAux)
                    .comLinearLayout(fundoAbaItensAdicionais)
                    .comCodRegistro(codRegistro)
                    .comPodeEditar(true)
                    .setMyStartActivityResult(this.myStartActivityResult)
                    .setMyRequestPermissionResult(this.myRequestPermissionResult)
                    .obterLayoutComCampos();

            if (evento != null) {
                // For an existing event, its saved JSON values are filled into the newly built
                // fields, and this also happens after a type change.
                fundoAbaItensAdicionais = manipuladorCamposAdicionais
                        .comJsonDosCampos(evento.getJsonCamposAuxiliares())
                        .preencherCamposDoLayout();
            }
        } catch (Exception e) {
            ExibirRunableException(e);
        }
    }

    /**
     * Static wrapper that lets the static save path validate through the shared handler.
     */
    public static void validarCamposAuxiliaresObrigatorios() throws Exception {
        manipuladorCamposAdicionais.validarCamposObrigatorios();
    }

    /**
     * Returns the extra-field values as the JSON string that salvarNoBancoDeDados stores on the
     * event.
     */
    public static String obterJsonDosCamposAuxiliares() throws Exception {
        return manipuladorCamposAdicionais.obterJsonDeCampos();
    }
}
