/*
 * Drives a tabbed Android screen that creates a customer record or, when the launching intent
 * carries modoEdicao=true, loads and edits an existing one. onCreate builds the tabs, binds the
 * widgets, applies per-field required or hidden rules, then either loads the record named by the
 * uniqueIdCliente extra or generates a fresh unique id kept in the static UNIQUE_ID_CLIENTE.
 * Leaving the CNPJ or CPF field can start an online document lookup whose callbacks fill fields,
 * offer an existing customer, or link the seller to it through an API task. Picker screens return
 * codes through onActivityResult, and Salvar validates, may offer to turn GPS off, then writes the
 * Cliente through ClienteDAO, directly or through the pending-update use case in edit mode.
 */
package br.com.fennofen.demander.aplicacao.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MyTabActivity;
import br.com.fennofen.demander.aplicacao.tasks.CapturaPosicaoGeograficaTask;
import br.com.fennofen.demander.aplicacao.views.MyCampoEmail;
import br.com.fennofen.demander.aplicacao.views.MyCampoMoeda;
import br.com.fennofen.demander.dominio.realm.model.DivisaoVendas;
import br.com.fennofen.demander.dominio.realm.model.Segmento;
import br.com.fennofen.demander.dominio.realm.model.TipoCliente;
import br.com.fennofen.demander.dominio.sqlite.DAO.CidadeDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.ClienteDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.ClienteFennofenDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.FilialUnidadeDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.ListaPrecoDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.PedidoDAO;
import br.com.fennofen.demander.dominio.sqlite.model.Cidade;
import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.dominio.sqlite.model.FilialUnidade;
import br.com.fennofen.demander.dominio.sqlite.model.ListaPreco;
import br.com.fennofen.demander.dominio.sqlite.model.ObrigatoriedadeCampo;
import br.com.fennofen.demander.dominio.sqlite.model.Vendedor;
import br.com.fennofen.demander.infraestrutura.MyException;
import br.com.fennofen.demander.infraestrutura.exception.ExibirToastException;
import br.com.fennofen.demander.infraestrutura.exception.GpsDisableException;
import br.com.fennofen.demander.infraestrutura.interfaces.OnPosicaoGeograficaCapturada;
import br.com.fennofen.demander.infraestrutura.permissoes.Permissao;
import br.com.fennofen.demander.infraestrutura.permissoes.PermissaoController;
import br.com.fennofen.demander.infraestrutura.util.AbaCamposAdicionaisBuilder;
import br.com.fennofen.demander.infraestrutura.util.MyToast;
import br.com.fennofen.demander.infraestrutura.util.NumberUtil;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.infraestrutura.util.ValidadorInscricaoEstadual;
import br.com.fennofen.demander.infraestrutura.util.ValidarTelefoneIsWhatsapp;
import br.com.fennofen.demander.infraestrutura.util.ViewUtils;
import br.com.fennofen.demander.negocio.atualizacao_cadastral.model.AtualizacaoCadastral;
import br.com.fennofen.demander.negocio.atualizacao_cadastral.uc.UcObterAtualizacaoCadastralPendente;
import br.com.fennofen.demander.negocio.atualizacao_cadastral.uc.UcPreencheClienteComAtualizacaoCadastral;
import br.com.fennofen.demander.negocio.atualizacao_cadastral.uc.UcSalvaAtualizacaoCadastral;
import br.com.fennofen.demander.negocio.cliente.consulta_documento_pessoa.DocumentoSefaz;
import br.com.fennofen.demander.negocio.cliente.consulta_documento_pessoa.FluxoConsultaDocumentoPessoaOnline;
import br.com.fennofen.demander.negocio.cliente.consulta_documento_pessoa.OnConsultarDocumentoPessoaOnline;
import br.com.fennofen.demander.negocio.cliente.vincular_vendedor_ao_cliente.OnVinculaVendedorClienteResult;
import br.com.fennofen.demander.negocio.cliente.vincular_vendedor_ao_cliente.VinculaVendedorAoClienteTask;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;
import br.com.fennofen.demander.negocio.ui.MyTipoClienteTribSpinner;
import br.com.fennofen.demander.negocio.whatsapp.EnviarMensagemWhatsapp;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;
import br.com.fennofen.framework.ui.EditTextCep;
import br.com.fennofen.framework.ui.EditTextCnpj;
import br.com.fennofen.framework.ui.EditTextCpf;
import br.com.fennofen.framework.ui.EditTextTelefone;
import br.com.fennofen.framework.ui.MyButton;
import br.com.fennofen.framework.ui.MyCheckBox;
import br.com.fennofen.framework.ui.MyDateBox;
import br.com.fennofen.framework.ui.MyEditText;
import br.com.fennofen.framework.ui.MySpinner;
import br.com.fennofen.framework.util.Data;
import br.com.fennofen.framework.util.InfoAparelho;
import br.com.fennofen.framework.util.ValidaCpfCnpj;
import br.com.fennofen.framework.util.ValidacaoCep;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import br.com.fennofen.demander.infraestrutura.util.RequestCode;

/**
 * The activity is its own click and spinner listener, so a single onClick switch on the view id
 * and a single onItemSelected serve every widget registered in MapearCampos. onItemSelected is
 * shared by spTipoPessoa and spIntervaloVisitas and always re-applies the person-type layout from
 * spTipoPessoa's position, whichever spinner fired.
 */
public class actClienteCad extends MyTabActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    /**
     * Request code that onActivityResult answers by dispatching a click on
     * btnCapturarPosicaoGeografica again, so the capture is retried after returning from another
     * screen.
     */
    public static final int START_GPS = 5987;
    /**
     * Request code for the location settings screen opened from the save-time GPS prompt; whatever
     * the user does there, onActivityResult calls Salvar(true) again, which re-checks the GPS
     * state and shows the prompt once more if GPS is still on.
     */
    public static final int START_GPS_TO_SAVE = 5988;
    /**
     * Same round trip as START_GPS_TO_SAVE but for cancelling: on return onActivityResult performs
     * a click on btnCancelar, re-entering aoClicarEmCancelar with the new GPS state.
     */
    public static final int START_GPS_TO_CANCEL = 5989;
    /**
     * Static and set only by CarregaDadosEdicao, to the uniqueId of a loaded record that has a
     * local SQLite id; it starts empty and this class never clears it.
     */
    public static String UNIQUE_ID_CLIENTE_EDICAO = "";
    /**
     * Static unique id of the record being built. obterOuGerarUniqueIdCliente fills it lazily; a
     * new registration and CarregaDadosEdicao reset it to null first, and a finishing save clears
     * it. The contacts and delivery-address screens receive this same id as an extra, so their
     * rows are tied to the record even before it is saved.
     */
    public static String UNIQUE_ID_CLIENTE;

    /**
     * Request codes for the picker activities; onActivityResult acts on them only together with
     * RESULT_OK, so a cancelled picker leaves the code and description buttons unchanged.
     */
    private int FILIAL_UNIDADE = 0;
    private int LISTA_PRECO = 1;
    private int CIDADE = 2;
    private int FORMA_PAGAMENTO = 4;
    private int CONDICAO_PAGAMENTO = 5;
    private int TRASNPORTADORA = 6;
    private int REDESPACHO = 7;

    /**
     * True when GPS was already on as the screen opened. Save and cancel offer to switch GPS off
     * only when this is false and GPS is now on, that is, when GPS was turned on during this
     * screen's life.
     */
    boolean iniciouComGps = false;
    /**
     * Set when the user answers no to the switch-off offer; from then on neither save nor cancel
     * shows the GPS prompt again for this instance.
     */
    boolean naoDesativarGps = false;

    /**
     * Last CNPJ and CPF text that got a successful online lookup;
     * precisaFazerConsultaDocumentoPessoa compares the field against them so leaving an unchanged
     * field does not repeat the request.
     */
    String cnpjConsultado = "";
    String cpfConsultado = "";

    /**
     * Scratch copies used by onItemSelected while moving typed text between the CNPJ/CPF fields
     * and the IE/RG fields when the person type changes.
     */
    String CnpjCpf = "";
    /**
     * Document of the record loaded for editing, or empty for a new one. It decides whether a
     * changed document needs a new lookup, and lets ValidaCpfCnpj skip the duplicate check when
     * the field still holds the record's own document.
     */
    String CarregaCNpjCpf = "";
    String IeRg = "";

    /**
     * Created with the activity, so the no-argument Handler binds to the thread building it; it is
     * handed to UcSalvaAtualizacaoCadastral in edit-mode saves.
     */
    private Handler handler = new Handler();

    /**
     * Callback for FluxoConsultaDocumentoPessoaOnline; each method turns one lookup outcome into a
     * UI action, and every error path that shows an alert also clears the visible document field
     * so the user has to type it again.
     */
    private final OnConsultarDocumentoPessoaOnline onConsultarDocumentoPessoaOnline = new OnConsultarDocumentoPessoaOnline() {
        // The service reports that the customer already exists elsewhere; the dialog lets the user
        // link the current seller to it through the API or clear the document.
        @Override
        public void sucessoClienteExiste(JSONObject clienteRetorno) {
            exibirConfirmacaoParaAceitarClienteExistente(clienteRetorno);
        }

        // The document belongs to a record already in the local database; confirming loads that
        // record into this form with CarregaDadosEdicao.
        @Override
        public void clienteExistenteNaBase(Cliente cliente) {
            exibirConfirmacaoParaAbrirEdicaoClienteExistente(cliente);
        }

        // Fills the visible, still-empty-or-overwritable fields from the DocumentoSefaz and
        // remembers the CNPJ so the same value is not looked up again.
        @Override
        public void sucessoCNPJ(DocumentoSefaz documento) {
            preencherDadosComRetornoConsultaCnpj(documento);
        }

        // A CPF lookup fills no fields; only the CPF text is stored so leaving the field again
        // with the same value skips the request.
        @Override
        public void sucessoCPF() {
            cpfConsultado = edtCpf.getText().toString();
        }

        // Messages go out as a short toast at the bottom of the screen.
        @Override
        public void exibirToast(String mensagem) {
            MyToast.rapidoComFundoPreto(mensagem, Gravity.BOTTOM);
        }

        @Override
        public void exibirDialog(String msgIe) {
            ExibeMensagemAlert(msgIe);
        }

        // Three tiers: ExibirToastException only shows its message as a toast;
        // ETryedExceptionSemSentry shows an alert and clears the document field; any other
        // exception goes to MyException.capturarException and nothing is shown here.
        @Override
        public void erro(Exception e) {
            if (e instanceof ExibirToastException) {
                exibirToast(e.getMessage());
            } else if (e instanceof ETryedExceptionSemSentry) {
                ExibeExceptionAlert(e);
                limparCamposCpfCnpj();
            } else {
                MyException.capturarException(e);
            }
        }
    };

    /**
     * Handles the JSON reply of VinculaVendedorAoClienteTask. Any exception inside, including the
     * ones it throws itself, ends in ExibeExceptionAlert.
     */
    private final OnVinculaVendedorClienteResult onVinculaVendedorCliente = new OnVinculaVendedorClienteResult() {
        @Override
        public void retorno(JSONObject result) {
            try {
                // No reply at all is treated as a failure with a fixed message rather than
                // ignored.
                if (result == null) {
                    throw new ETryedExceptionSemSentry(RString.obter(R.string.falha_ao_vincular_vendedor_nenhum_retorno_recebido));
                }
                // Success needs the key "sucesso" with the integer value 1; the optional
                // "mensagem" text is shown ahead of the synchronisation notice, and an empty
                // string is used when it is absent.
                if (result.has("sucesso") && result.getInt("sucesso") == 1) {
                    String mensagem = "";
                    if (result.has("mensagem")) {
                        mensagem = result.getString("mensagem");
                    }

                    exibirMensagemAposRetornoApi(mensagem);
                }

                // "erro" is checked independently of "sucesso", so a reply carrying both opens the
                // success dialog and then raises the error alert on top of it.
                if (result.has("erro")) {
                    final String mensagemErro = result.getString("erro");
                    throw new ETryedExceptionSemSentry(mensagemErro);
                }
            } catch (Exception exc) {
                ExibeExceptionAlert(exc);
            }
        }
    };

    /**
     * Receives the result of CapturaPosicaoGeograficaTask. Coordinates are written with
     * String.valueOf, e.g. a latitude of -23.55 becomes the text "-23.55", which SalvarRegistro
     * later stores unchanged.
     */
    private OnPosicaoGeograficaCapturada onPosicaoGeograficaCapturada = new OnPosicaoGeograficaCapturada() {
        @Override
        public void sucesso(Location location) {
            edtLatitude.setText(String.valueOf(location.getLatitude()));
            edtLongitude.setText(String.valueOf(location.getLongitude()));
        }

        @Override
        public void insucesso(String mensagem) {
            ExibeMensagemAlert(mensagem);
        }

        @Override
        public void erro(Exception e) {
            // Exact class comparison: only a GpsDisableException itself leads to the request to
            // enable GPS; a subclass of it falls through to the generic alert.
            if (GpsDisableException.class.equals(e.getClass())) {
                Util.SolicitarAtivacaoGPS(actClienteCad.this, RString.obter(R.string.utilizacao));
            } else {
                ExibeExceptionAlert(e);
            }
        }
    };

    /**
     * "Yes" on the save-time GPS prompt: opens the system location settings; the save resumes in
     * onActivityResult under START_GPS_TO_SAVE.
     */
    private DialogInterface.OnClickListener btnDesativarGps = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            startActivityForResult(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"), START_GPS_TO_SAVE);
        }
    };

    /**
     * "No" on the save-time GPS prompt: remembers the refusal, then calls Salvar(true), which now
     * skips the prompt, validates again and saves and closes the screen.
     */
    private DialogInterface.OnClickListener btnCancelarGps = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            naoDesativarGps = true;
            Salvar(true);
        }
    };

    /**
     * "Yes" on the cancel-time GPS prompt: opens location settings; onActivityResult clicks
     * btnCancelar again under START_GPS_TO_CANCEL.
     */
    private DialogInterface.OnClickListener btnDesativarGpsAoCancelar = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            startActivityForResult(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"), START_GPS_TO_CANCEL);
        }
    };

    /**
     * "No" on the cancel-time GPS prompt: remembers the refusal and clicks btnCancelar again,
     * which now goes straight to onBackPressed.
     */
    private DialogInterface.OnClickListener btnCancelarGpsAoCancelar = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            naoDesativarGps = true;
            btnCancelar.performClick();
        }
    };

    /**
     * Lazy, static accessor: the first call after a reset generates an id with
     * Cliente.gerarUniqueId and every later call returns that same value until UNIQUE_ID_CLIENTE
     * is set to null again.
     */
    public static String obterOuGerarUniqueIdCliente() {
        if (Util.isEmpty(UNIQUE_ID_CLIENTE)) {
            UNIQUE_ID_CLIENTE = Cliente.gerarUniqueId();
        }

        return UNIQUE_ID_CLIENTE;
    }

    /**
     * Order matters: tabs exist before the fields are bound, the fields are bound before their
     * requirement levels and defaults are applied, and only then is data loaded or a new id
     * created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.cliente_cadastrar);
            inflarCabecalho();

            // clienteEdicao is static and may still hold the record of an earlier screen; it is
            // reset before definirObrigatoriedadeDosCampos, which uses a null value to put the
            // initial focus on the document field.
            clienteEdicao = null;
            AtualizarAbas();
            MapearCampos();
            definirObrigatoriedadeDosCampos();
            AjustaCampoListaPreco();

            // Captures the GPS state once at start; the save and cancel paths compare the current
            // state against it.
            if (InfoAparelho.isGPSAtivo(this)) {
                iniciouComGps = true;
            }

            // Only a first run loads data or creates an id, as decided by IsPrimeiraExecucao; on a
            // recreate neither branch runs and UNIQUE_ID_CLIENTE keeps its static value.
            if (IsPrimeiraExecucao(savedInstanceState)) {
                if (isModoVisualizacaoEdicao()) {
                    CarregaDadosEdicao();
                } else {
                    // Cleared before generating so a new registration never reuses an id left by
                    // an earlier screen.
                    UNIQUE_ID_CLIENTE = null;
                    obterOuGerarUniqueIdCliente();
                    DefinirPadraoTipoPessoa();
                }
            }

        } catch (Exception mens) {
            // Any setup failure is shown as an alert and the screen stays open in whatever state
            // it reached.
            ExibeMensagemAlert(mens.getMessage());
        }
    }

    /**
     * Reads the default person type from ClienteDAO: "J" selects position 0, any other non-null
     * value (e.g. "F") selects position 1, and null leaves the spinner as the layout set it.
     */
    private void DefinirPadraoTipoPessoa() {
        String tipoPessoa = ClienteDAO.getInstance().ObterPadraoTipoPessoa();
        if (tipoPessoa != null) {
            spTipoPessoa.setSelection(!tipoPessoa.equals("J") ? 1 : 0);
        }
    }

    /**
     * Edit mode is driven only by the modoEdicao extra, false when absent.
     */
    private boolean isModoVisualizacaoEdicao() {
        return getIntent().getBooleanExtra("modoEdicao", false);
    }

    /**
     * Builds the tabs once; the count check returns early when tabs already exist, so a repeated
     * call does not add them twice.
     */
    private void AtualizarAbas() {
        try {
            tabHost = getTabHost();
            tabHost.setVisibility(View.VISIBLE);
            if (tabHost.getTabWidget().getTabCount() > 0) {
                return;
            }

            // The order here gives the first four tabs the positions 0 to 3 that the validation
            // calls pass along with their fields (data, contact, address, financial); inserting a
            // tab earlier would move them.
            addAbaDados();
            addAbaContato();
            addAbaEndereco();
            addAbaFinanceiro();
            addAbaEvento();
            addAbaPedidoFinanceiro();
            addAbaCamposAuxiliares();

            ajustarCorDasAbas();

        } catch (Exception e) {
            ExibeMensagemAlert(getString(br.com.fennofen.framework.R.string.Atencao),
                    e.getMessage());
        }
    }

    /**
     * Adds the additional-fields tab through AbaCamposAdicionaisBuilder under the class name
     * "actCliente" and installs the only tab-change listener of the screen, which repaints the
     * tabs and tells the builder which tab was opened.
     */
    protected void addAbaCamposAuxiliares() {
        abaCamposAdicionaisBuilder = new AbaCamposAdicionaisBuilder();
        abaCamposAdicionaisBuilder
                .comContext(this)
                .comNomeClasse("actCliente")
                .comTabHost(tabHost)
                .adicionarAbaNoTabHost();
        // Every tab switch repaints the tabs, because the highlighted one is chosen from
        // getCurrentTab.
        tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                ajustarCorDasAbas();
                abaCamposAdicionaisBuilder.setAbriuAbaCamposAdicionais(tabId);
            }
        });

    }

    /**
     * The data tab's content is a view of this layout, so its fields are bound by MapearCampos
     * like any other.
     */
    protected void addAbaDados() {
        tabHost.addTab(tabHost.newTabSpec("aba_dados")
                .setIndicator(getString(R.string.Dados),
                        getResources()
                                .getDrawable(R.layout.img_cliente_tab1))
                .setContent(R.id.abaDadosCliente));
    }

    protected void addAbaContato() {
        tabHost.addTab(tabHost.newTabSpec("aba_contato")
                .setIndicator(getString(R.string.Contato),
                        getResources()
                                .getDrawable(R.layout.img_cliente_tab2))
                .setContent(R.id.abaContato));
    }

    protected void addAbaEndereco() {
        tabHost.addTab(tabHost.newTabSpec("aba_endereco")
                .setIndicator(getString(R.string.Endereco),
                        getResources()
                                .getDrawable(R.layout.img_cliente_tab3))
                .setContent(R.id.abaEndereco));
    }

    /**
     * Only in edit mode: the orders and titles tabs host child activities, passing
     * bloqueiaBotaoCliente=true to the orders screen.
     */
    protected void addAbaPedidoFinanceiro() {
        if (getIntent().getBooleanExtra("modoEdicao", false)) {
            Intent intentPedido = new Intent(this, actClienteAbaPedidos.class);
            intentPedido.putExtra("bloqueiaBotaoCliente", true);

            // Forwards the caller's flag unchanged, defaulting to false when the caller did not
            // send it.
            intentPedido.putExtra(
                    "PARAM_OCULTAR_CDASTROS_QUANDO_CHECKIN",
                    getIntent().getBooleanExtra(
                            "PARAM_OCULTAR_CDASTROS_QUANDO_CHECKIN", false));

            tabHost.addTab(tabHost
                    .newTabSpec("aba_pedidos")
                    .setIndicator(getString(R.string.Pedidos),
                            SetImage(R.layout.img_cliente_tab5))
                    .setContent(intentPedido));
            Intent intentFinanceiro = new Intent(this,
                    actClienteAbaFinanceiro.class);
            tabHost.addTab(tabHost
                    .newTabSpec("aba_financeiro")
                    .setIndicator(getString(R.string.Titulos),
                            SetImage(R.layout.img_cliente_tab6))
                    .setContent(intentFinanceiro));
        }
    }

    /**
     * The financial tab shows an in-layout view; its fields are checked with the tab position 3 in
     * ValidarPreenchimentoObrigatorio.
     */
    protected void addAbaFinanceiro() {
        tabHost.addTab(tabHost.newTabSpec("aba_configuracao")
                .setIndicator(getString(R.string.Financeiro),
                        SetImage(R.layout.img_cliente_tab4))
                .setContent(R.id.abaFinanceiro));
    }

    /**
     * The events tab appears only in edit mode and only when ConfiguracoesAdicionais does not hide
     * the events button; its content is a child activity.
     */
    protected void addAbaEvento() {

        if (ConfiguracoesAdicionais.isOcultarBotaoEventos()) {
            return;
        }

        if (!getIntent().getBooleanExtra("modoEdicao", false)) {
            return;
        }

        Intent intentEventos = new Intent(this, actClienteAbaEventos.class);
        intentEventos.putExtra("bloqueiaBotaoCliente", true);

        tabHost.addTab(tabHost
                .newTabSpec("aba_configuracao")
                .setIndicator(getString(R.string.evento),
                        SetImage(R.layout.img_cliente_evento))
                .setContent(intentEventos));
    }

    /**
     * Paints every tab with the normal colours first and then repaints the current one, so after a
     * change the previously selected tab loses its highlight.
     */
    protected void ajustarCorDasAbas() {
        for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
            View tabInnerView = tabHost.getTabWidget().getChildAt(i);

            tabInnerView.setBackgroundResource(R.color.azulDemander);
            TextView textView = tabInnerView
                    .findViewById(android.R.id.title);

            textView.setTextColor(getResources().getColor(R.color.white));
        }

        // The current tab gets the highlight background and the stronger text colour.
        tabHost.getTabWidget()
                .getChildAt(tabHost.getCurrentTab())
                .setBackgroundResource(R.color.background_sistema);
        TextView selectedTabText = tabHost
                .getTabWidget()
                .getChildAt(tabHost.getCurrentTab())
                .findViewById(android.R.id.title);
        selectedTabText.setTextColor(getResources().getColor(
                R.color.azulDemanderForte));
    }

    /**
     * Small helper that loads a drawable resource by id for the tab indicators.
     */
    private Drawable SetImage(int idImage) {
        return getResources().getDrawable(idImage);
    }

    /**
     * With exactly one active branch the choice is filled in automatically; with none or several
     * the button is left empty for the user to pick.
     */
    private void AjustaCampoFilialUnidade() {
        if (FilialUnidadeDAO.getInstance().getQtdeFiliaisAtivas() == 1) {
            FilialUnidade filialUnidade = FilialUnidadeDAO.getInstance().FindOne("ativo", "1");

            btnDescFilialUnidade.setText(filialUnidade.getDescricao());
            btnCodFilialUnidade.setText(filialUnidade.getCodigo());
        }
    }

    /**
     * Same rule as for the branch: a single active price list is pre-selected, otherwise nothing
     * is filled. In edit mode CarregaDadosEdicao later overwrites it with the record's own list.
     */
    private void AjustaCampoListaPreco() {
        if (ListaPrecoDAO.getInstance().getQtdeListasPrecoAtivas() == 1) {
            ListaPreco listaPreco = ListaPrecoDAO.getInstance().FindOne("ativo", "1");

            btnDescListaPreco.setText(listaPreco.getDescricao());
            btnCodListaPreco.setText(listaPreco.getCodigo());
        }
    }

    /**
     * Binds every widget to its field and registers this activity as listener; super runs first.
     */
    @Override
    protected void MapearCampos() {
        super.MapearCampos();

        // The context-menu button of the shared header is hidden on this screen.
        MyButton btnMenuContexto = findViewById(R.id.btnMenuContexto);
        btnMenuContexto.setVisibility(View.GONE);

        edtCodigo = findViewById(R.id.edtCodigo);

        tvRazaoSocial = findViewById(R.id.tvRazaoSocial);
        edtRazaoSocial = findViewById(R.id.edtRazaoSocial);
        edtRazaoSocial.setOnFocusChangeListener(Util.onFocusChangeUpper);

        tvNomeFantasia = findViewById(R.id.tvNomeFantasia);
        edtNomeFantasia = findViewById(R.id.edtNomeFantasia);
        edtNomeFantasia.setOnFocusChangeListener(Util.onFocusChangeUpper);

        tvTipoPessoa = findViewById(R.id.tvTipoPessoa);
        spTipoPessoa = findViewById(R.id.spTipoPessoa);

        tvCpfCnpj = findViewById(R.id.tvCpfCnpj);
        edtCnpj = findViewById(R.id.edtCnpj);
        edtCpf = findViewById(R.id.edtCpf);

        tvIeRg = findViewById(R.id.tvIeRg);
        edtIe = findViewById(R.id.edtIe);
        edtRg = findViewById(R.id.edtRg);

        tvCro = findViewById(R.id.tvCro);
        edtCro = findViewById(R.id.edtCro);

        tvInscricaoEstadualPessoaFisica = findViewById(R.id.tvInscricaoEstadualPessoaFisica);
        edtInscricaoEstadualPessoaFisica = findViewById(R.id.edtInscricaoEstadualPessoaFisica);

        tvDataNascimento = findViewById(R.id.tvDataNascimento);
        edtDataNascimento = findViewById(R.id.edtDataNascimento);

        cbAtivo = findViewById(R.id.cbAtivo);
        tvEmailNFE = findViewById(R.id.tvEmailNfe);
        edtEmailNfe = findViewById(R.id.edtEmailNfe);

        tvContato = findViewById(R.id.tvContato);
        edtContato = findViewById(R.id.edtContato);
        edtContato.setOnFocusChangeListener(Util.onFocusChangeUpper);

        tvEmailComprador = findViewById(R.id.tvEmailComprador);
        edtEmailComprador = findViewById(R.id.edtEmailComprador);

        tvEmailFinanceiro = findViewById(R.id.tvEmailFinanceiro);
        edtEmailFinanceiro = findViewById(R.id.edtEmailFinanceiro);

        tvObservacoes = findViewById(R.id.tvObservacoes);
        edtObservacao = findViewById(R.id.edtObservacao);
        edtObservacao.setOnFocusChangeListener(Util.onFocusChangeUpper);
        painelConsultaDocErro = findViewById(R.id.painelConsultaDocErro);

        btnConsultaDocErro = findViewById(R.id.btnConsultaDocErro);
        btnConsultaDocErro.setOnClickListener(this);

        tvConsultaDocErro = findViewById(R.id.tvConsultaDocErro);

        painelAtualizacaoCadastral = findViewById(R.id.painelAtualizacaoCadastral);

        tvEndereco = findViewById(R.id.tvEndereco);
        edtEndereco = findViewById(R.id.edtEndereco);
        edtEndereco.setOnFocusChangeListener(Util.onFocusChangeUpper);

        tvNumero = findViewById(R.id.tvNumero);
        edtNumero = findViewById(R.id.edtNumero);

        tvComplemento = findViewById(R.id.tvComplemento);
        edtComplemento = findViewById(R.id.edtComplemento);
        edtComplemento.setOnFocusChangeListener(Util.onFocusChangeUpper);

        tvBairro = findViewById(R.id.tvBairro);
        edtBairro = findViewById(R.id.edtBairro);
        edtBairro.setOnFocusChangeListener(Util.onFocusChangeUpper);

        tvCEP = findViewById(R.id.tvCep);
        edtCep = findViewById(R.id.edtCep);

        btnCodCidade = findViewById(R.id.btnCodCidade);
        btnDescCidade = findViewById(R.id.btnDescCidade);

        btnVisualizarCliente = findViewById(R.id.btnVisualizarClienteNoMapa);
        btnVisualizarCliente.setImageRight(R.drawable.btn_menu_rotas);
        btnVisualizarCliente.setOnClickListener(this);

        btnMaisContatos = findViewById(R.id.btnMaisContatos);
        btnMaisContatos.setOnClickListener(this);

        // The geographic-position row is made visible only on devices that report GPS hardware;
        // otherwise it keeps the visibility set in the layout.
        if (InfoAparelho.hasGPS(this)) {
            LinearLayout linearPosicaoGeografica = findViewById(R.id.linearPosicaoGeografica);
            linearPosicaoGeografica.setVisibility(View.VISIBLE);
        }

        tvLatitude = findViewById(R.id.tvLatitude);
        tvLongitude = findViewById(R.id.tvLongitude);
        edtLatitude = findViewById(R.id.edtLatitude);
        edtLongitude = findViewById(R.id.edtLongitude);

        btnCapturarPosicaoGeografica = findViewById(R.id.btnCapturarPosicaoGeografica);
        btnCapturarPosicaoGeografica.setImageRight(R.drawable.localizacao);
        btnCapturarPosicaoGeografica.setOnClickListener(this);

        tvFilialUnidade = findViewById(R.id.tvFilialUnidade);
        btnCodFilialUnidade = findViewById(R.id.btnCodFilialUnidade);
        btnDescFilialUnidade = findViewById(R.id.btnDescFilialUnidade);

        tvListaPreco = findViewById(R.id.tvListaPreco);
        btnCodListaPreco = findViewById(R.id.btnCodListaPreco);
        btnDescListaPreco = findViewById(R.id.btnDescListaPreco);

        tvFormaPagamento = findViewById(R.id.tvFormaPagamento);
        btnCodFormaPagamento = findViewById(R.id.btnCodFormaPagamento);
        btnDescFormaPagamento = findViewById(R.id.btnDescFormaPagamento);

        tvCondicaoPagamento = findViewById(R.id.tvCondicaoPagamento);
        btnCodCondicaoPagamento = findViewById(R.id.btnCodCondicaoPagamento);
        btnDescCondicaoPagamento = findViewById(R.id.btnDescCondicaoPagamento);

        tvTransportadora = findViewById(R.id.tvTransportadora);
        btnCodTransportadora = findViewById(R.id.btnCodTransportadora);
        btnDescTransportadora = findViewById(R.id.btnDescTransportadora);

        tvRedespacho = findViewById(R.id.tvRedespacho);
        btnCodRedespacho = findViewById(R.id.btnCodRedespacho);
        btnDescRedespacho = findViewById(R.id.btnDescRedespacho);

        tvIntervaloVisitas = findViewById(R.id.tvIntervaloVisita);
        spIntervaloVisitas = findViewById(R.id.spIntervaloVisita);

        tvTipoClienteTributario = findViewById(R.id.tvTipoClienteTributario);
        spTipoClienteTributario = findViewById(R.id.spTipoClienteTributario);

        tvLimiteCredito = findViewById(R.id.tvLimiteCredito);
        edtLimiteCredito = findViewById(R.id.edtLimiteCredito);

        tvEnderecoEntrega = findViewById(R.id.tvEnderecoEntrega);
        btnCodEnderecoEntrega = findViewById(R.id.btnCodEnderecoEntrega);
        btnDescEnderecoEntrega = findViewById(R.id.btnDescEnderecoEntrega);
        btnDescEnderecoEntrega.setOnClickListener(this);

        btnSalvar = findViewById(R.id.btnSalvar);
        btnCancelar = findViewById(R.id.btnCancelar);

        btnDescCidade.setOnClickListener(this);
        btnDescRedespacho.setOnClickListener(this);
        btnDescTransportadora.setOnClickListener(this);
        btnDescCondicaoPagamento.setOnClickListener(this);
        btnDescFormaPagamento.setOnClickListener(this);
        btnDescFilialUnidade.setOnClickListener(this);
        btnDescListaPreco.setOnClickListener(this);
        btnSalvar.setOnClickListener(this);
        btnCancelar.setOnClickListener(this);

        // The customer code is read-only here; it only shows the code of a loaded record.
        edtCodigo.setFocusable(false);
        // Both spinners share onItemSelected.
        spTipoPessoa.setOnItemSelectedListener(this);

        spIntervaloVisitas.setOnItemSelectedListener(this);

        btnGrupoEconomico = findViewById(R.id.btnGrupoEconomico);
        btnGrupoEconomico.setOnClickListener(this);

        tvGrupoEconomico = (TextView) findViewById(R.id.tvGrupoEconomico);

        btnSegmento = findViewById(R.id.btnSegmento);
        btnSegmento.setOnClickListener(this);

        tvSegmento = (TextView) findViewById(R.id.tvSegmento);

        btnDescTipoCliente = findViewById(R.id.btnDescTipoCliente);
        btnDescTipoCliente.setOnClickListener(this);
        tvDescTipoCliente = (TextView) findViewById(R.id.tvDescTipoCliente);

        btnDescDivisaoVendas = findViewById(R.id.btnDescDivisaoVendas);
        btnDescDivisaoVendas.setOnClickListener(this);
        tvDescDivisaoVendas = (TextView) findViewById(R.id.tvDescDivisaoVendas);

        tvTelefone1 = (TextView) findViewById(R.id.tvTelefone1);
        edtTelefone1 = (EditTextTelefone) findViewById(R.id.edtTelefone1);
        btnWhatsApp1 = findViewById(R.id.btnWhatsApp1);
        btnWhatsApp1.setOnClickListener(this);
        lltelefone1 = (LinearLayout) findViewById(R.id.llTelefone1Whatsapp);

        // The WhatsApp button next to each phone follows the typed text: after each change the
        // number is re-checked and the button shown or hidden.
        edtTelefone1.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                ajustarVisibilidadeBtnWhatsapp(btnWhatsApp1, edtTelefone1);
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }
        });

        tvTelefone2 = (TextView) findViewById(R.id.tvTelefone2);
        edtTelefone2 = (EditTextTelefone) findViewById(R.id.edtTelefone2);

        btnWhatsApp2 = findViewById(R.id.btnWhatsApp2);
        btnWhatsApp2.setOnClickListener(this);
        lltelefone2 = (LinearLayout) findViewById(R.id.llTelefone2Whatsapp);

        edtTelefone2.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                ajustarVisibilidadeBtnWhatsapp(btnWhatsApp2, edtTelefone2);
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }
        });

        // cbAtivo is shown only in edit mode; new records are forced active, which also makes
        // Salvar(true) run the full validation for them.
        if (getIntent().getBooleanExtra("modoEdicao", false)) {
            cbAtivo.setVisibility(View.VISIBLE);

        } else {
            cbAtivo.setChecked(true);
            cbAtivo.setVisibility(View.GONE);
        }

        // Leaving the CNPJ field either starts the online lookup or, when no lookup is needed,
        // runs the local check; errors from either appear as alerts.
        edtCnpj.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                try {
                    consultarDocumentoPessoa(edtCnpj);
                } catch (Exception e) {
                    ExibeExceptionAlert(e);
                }
            }
        });

        edtCpf.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                try {
                    consultarDocumentoPessoa(edtCpf);
                } catch (Exception e) {
                    ExibeExceptionAlert(e);
                }
            }
        });

        // Runs after the branch buttons are bound, since it writes into them.
        AjustaCampoFilialUnidade();

        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * Empty text does nothing. Otherwise the online flow runs with the spinner position as the
     * person type when precisaFazerConsultaDocumentoPessoa says so, and ValidaCpfCnpj runs instead
     * when it does not, throwing on an invalid or duplicate document.
     */
    private void consultarDocumentoPessoa(MyEditText campo) throws Exception {
        String documento = campo.getText().toString();
        if (Util.isEmpty(documento)) {
            return;
        }

        // The lookup's outcome arrives later through onConsultarDocumentoPessoaOnline, not as a
        // return value.
        if (precisaFazerConsultaDocumentoPessoa(documento)) {
            new FluxoConsultaDocumentoPessoaOnline()
                    .setContext(actClienteCad.this)
                    .setDocumentoPessoa(documento)
                    .setTipoPessoa(spTipoPessoa.getSelectedItemPosition())
                    .setOnConsultarDocumentoPessoaOnline(onConsultarDocumentoPessoaOnline)
                    .executar();

        } else {
            ValidaCpfCnpj();
        }
    }

    /**
     * Decides whether a document needs an online lookup. The configuration switch comes first;
     * then a value that already got a successful lookup is skipped; then a new form always needs
     * it, while a loaded record needs it only when its digits differ from the stored document's.
     */
    public boolean precisaFazerConsultaDocumentoPessoa(String documento) {
        if (!ConfiguracoesAdicionais.getInstance().isHabilitadoConsultaDocumentoCliente()) {
            return false;
        }

        // Position 1 is a natural person, so the comparison is against the last successful CPF.
        if ((spTipoPessoa.getSelectedItemPosition() == 1) &&
                Util.isNotEmpty(cpfConsultado) &&
                documento.equals(cpfConsultado)) {
            return false;
        }

        // Position 0 is a legal entity, so the comparison is against the last successful CNPJ.
        if (spTipoPessoa.getSelectedItemPosition() == 0) {
            if (Util.isNotEmpty(cnpjConsultado) && documento.equals(cnpjConsultado)) {
                return false;
            }

            String razaoSocial = edtRazaoSocial.getText().toString();
            if (Util.isNotEmpty(cnpjConsultado) && Util.isNotEmpty(razaoSocial)
                    && documento.equals(cnpjConsultado)) {
                return false;
            }
        }

        // New form with no loaded document: always look up.
        if ((clienteEdicao == null) && !Util.isNotEmpty(CarregaCNpjCpf)) {
            return true;

        } else {
            // Compares digits only, e.g. a loaded "12.345.678/0001-90" and a typed
            // "12345678000190" are equal and no lookup runs, while changing any digit makes one
            // run.
            if (!Util.removerCaracteresNaoNumerais(documento).equals(
                    Util.removerCaracteresNaoNumerais(CarregaCNpjCpf))) {
                return true;
            }
        }

        return false;
    }

    /**
     * Reads the "cliente" object of the reply; if it is missing the JSON exception clears the
     * document and shows an alert instead of the dialog.
     */
    private void exibirConfirmacaoParaAceitarClienteExistente(JSONObject result) {
        try {
            JSONObject jsonCliente = result.getJSONObject("cliente");
            String mensagemDialog = RString.obter(R.string.cliente_ja_cadastrado_incluir_cliente_na_sua_carteira);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.cliente_existente);
            builder.setMessage(mensagemDialog);

            // "Yes" links the seller to that customer through the API; "No" clears the typed
            // document.
            builder.setPositiveButton(RString.obter(R.string.Sim),
                    (dialogInterface, i) -> atualizaVendedorClienteByApi(jsonCliente));
            builder.setNegativeButton(RString.obter(R.string.Nao),
                    (dialogInterface, i) -> limparCamposCpfCnpj());

            // Not cancelable, so the dialog only closes through one of its two buttons.
            builder.setCancelable(false);
            builder.create().show();

        } catch (Exception e) {
            limparCamposCpfCnpj();
            ExibeExceptionAlert(e);
        }
    }

    /**
     * Offers to open the customer already in the local database. Confirming loads it through
     * CarregaDadosEdicao(cliente), which sets clienteEdicao and UNIQUE_ID_CLIENTE but does not
     * change the intent extras.
     */
    private void exibirConfirmacaoParaAbrirEdicaoClienteExistente(Cliente cliente) {
        try {
            String mensagemDialog = RString.obter(R.string.cliente_nao_esta_na_sua_carteira_incluir_cliente);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.cliente_existente);
            builder.setMessage(mensagemDialog);

            // After loading, SalvarRegistro still finds no record by the intent's uniqueIdCliente
            // extra; the Cliente it builds takes UNIQUE_ID_CLIENTE, which now holds the loaded
            // record's id.
            builder.setPositiveButton(RString.obter(R.string.Sim),
                    ((dialogInterface, i) -> CarregaDadosEdicao(cliente)));
            builder.setNegativeButton(RString.obter(R.string.Nao),
                    (dialogInterface, i) -> limparCamposCpfCnpj());

            builder.setCancelable(false);
            builder.create().show();

        } catch (Exception e) {
            limparCamposCpfCnpj();
            ExibeExceptionAlert(e);
        }
    }

    /**
     * Takes the "uniqueId" field of the returned customer and starts VinculaVendedorAoClienteTask;
     * its reply is handled by onVinculaVendedorCliente.
     */
    private void atualizaVendedorClienteByApi(JSONObject cliente) {
        try {
            final String uniqueId = cliente.getString("uniqueId");

            new VinculaVendedorAoClienteTask()
                    .setContext(this)
                    .setuniqueIdCliente(uniqueId)
                    .setOnJSONResult(onVinculaVendedorCliente)
                    .execute();

        } catch (Exception e) {
            ExibeExceptionAlert(e);
        }
    }

    /**
     * Success dialog after the link: the user either synchronises now or closes, and closing
     * clears the document and shows a toast.
     */
    private void exibirMensagemAposRetornoApi(String msgApi) {
        try {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setTitle(RString.obter(R.string.cliente_vinculado_com_sucesso));

            // The API text and the synchronisation notice are joined by a blank line, e.g. "OK"
            // becomes "OK\n\n" followed by the notice; an empty API text leaves the message
            // starting with the blank line.
            final String mensagem = String.format("%s\n\n%s", msgApi,
                    RString.obter(R.string.o_cliente_ficara_disponivel_apos_sincronizacao));
            dialog.setMessage(mensagem);

            dialog.setPositiveButton(RString.obter(R.string.sincronizar_agora),
                    (dialogInterface, i) -> abrirTelaSincronizacao());
            dialog.setNegativeButton(RString.obter(R.string.Fechar),
                    (dialogInterface, i) -> limparCnpjAposRelacionarVendedor());

            dialog.setCancelable(false);
            dialog.create().show();

        } catch (Exception e) {
            limparCamposCpfCnpj();
            ExibeExceptionAlert(e);
        }
    }

    /**
     * Clears the document so the same value cannot be submitted again and repeats the
     * synchronisation notice as a long toast.
     */
    private void limparCnpjAposRelacionarVendedor() {
        limparCamposCpfCnpj();
        final String mensagem = RString.obter(R.string.o_cliente_ficara_disponivel_apos_sincronizacao);
        MyToast.longoComFundoPreto(mensagem, Gravity.BOTTOM);
    }

    /**
     * Opens the synchronisation screen with sincronizar=true; when it returns,
     * onRetornouDaSincronizacao closes this screen.
     */
    private void abrirTelaSincronizacao() {
        final Intent intent = new Intent(this, actSincronizacao.class);
        intent.putExtra("sincronizar", true);
        startActivityForResult(intent, RequestCode.ACT_SINCRONIZACAO);
    }

    /**
     * Clears only the document field that is visible, CPF first; when neither is visible nothing
     * is cleared.
     */
    private void limparCamposCpfCnpj() {
        if (edtCpf.getVisibility() == View.VISIBLE) {
            edtCpf.setText("");

        } else if (edtCnpj.getVisibility() == View.VISIBLE) {
            edtCnpj.setText("");
        }
    }

    /**
     * Copies lookup data into the form. Each field is written only when it is visible and the
     * returned value is not empty, so hidden fields and blank answers never overwrite what the
     * user typed.
     */
    private void preencherDadosComRetornoConsultaCnpj(DocumentoSefaz documento) {
        cnpjConsultado = edtCnpj.getText().toString();

        // isCampoVisivel treats only VISIBLE as shown; GONE and INVISIBLE fields are skipped.
        if (isCampoVisivel(edtRazaoSocial) && Util.isNotEmpty(documento.getRazaoSocial())) {
            edtRazaoSocial.setText(documento.getRazaoSocial());
        }

        if (isCampoVisivel(edtNomeFantasia) && Util.isNotEmpty(documento.getNomeFantasia())) {
            edtNomeFantasia.setText(documento.getNomeFantasia());
        }

        if (isCampoVisivel(edtBairro) && Util.isNotEmpty(documento.getBairro())) {
            edtBairro.setText(documento.getBairro());
        }

        if (isCampoVisivel(edtCep) && Util.isNotEmpty(documento.getCep())) {
            edtCep.setText(documento.getCep());
        }

        if (isCampoVisivel(edtComplemento) && Util.isNotEmpty(documento.getComplemento())) {
            edtComplemento.setText(documento.getComplemento());
        }

        if (isCampoVisivel(edtDataNascimento) && (documento.getDataNascimento() != null)) {
            edtDataNascimento.setData(documento.getDataNascimento());
        }

        if (isCampoVisivel(edtEmailComprador) && Util.isNotEmpty(documento.getEmail())) {
            edtEmailComprador.setText(documento.getEmail());
        }

        if (isCampoVisivel(edtEndereco) && Util.isNotEmpty(documento.getLogradouro())) {
            edtEndereco.setText(documento.getLogradouro());
        }

        // A returned number goes to edtNumero when that field is visible; when it is hidden it is
        // appended to the address instead.
        if (documento.getNumero() != null) {
            if (isCampoVisivel(edtNumero)){
                edtNumero.setText(String.valueOf(documento.getNumero()));

            } else{
                // The address text becomes street, comma, number with no space, e.g. "RUA A" and
                // 100 give "RUA A,100".
                edtEndereco.setText(documento.getLogradouro() + "," + documento.getNumero());
            }
        }

        if (isCampoVisivel(edtTelefone1) && Util.isNotEmpty(documento.getTelefone())) {
            edtTelefone1.setText(documento.getTelefone());
            ajustarVisibilidadeBtnWhatsapp(btnWhatsApp1, edtTelefone1);
        }

        if (isCampoVisivel(edtIe) && Util.isNotEmpty(documento.getIe())) {
            edtIe.setText(documento.getIe());
        }

        // The returned city code is resolved against the local city table; an unknown code leaves
        // the city buttons as they were.
        if (isCampoVisivel(btnDescCidade) && documento.getCodCidade() != null) {
            Cidade cidade = CidadeDAO.getInstance().FindOneByCodigo(documento.getCodCidade().intValue());

            if (cidade != null) {
                btnDescCidade.setText(cidade.getDescricaoComUF());
                btnCodCidade.setText(cidade.getCodigo());
            }
        }

        if (isCampoVisivel(cbAtivo) && (documento.isAtivo() != null)) {
            cbAtivo.setChecked(documento.isAtivo());
        }

        // Returned tributary customer type codes narrow the options of spTipoClienteTributario
        // through setListaCodigosFiltro.
        if (documento.getCodClienteTributario() != null && !documento.getCodClienteTributario().isEmpty()) {
            spTipoClienteTributario.setListaCodigosFiltro(documento.getCodClienteTributario());
        }

        // When the lookup asks for a retry, the error panel appears with the state-registration
        // error text, if any; btnConsultaDocErro repeats the lookup with the CNPJ field. Otherwise
        // the panel is hidden.
        if (documento.getTentarNovamente()) {
            painelConsultaDocErro.setVisibility(View.VISIBLE);

            if (Util.isNotEmpty(documento.getIeErro())) {
                tvConsultaDocErro.setText(documento.getIeErro());
            }

        } else {
            painelConsultaDocErro.setVisibility(View.GONE);
        }
    }

    /**
     * Only View.VISIBLE counts as visible.
     */
    private boolean isCampoVisivel(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    /**
     * Applies the configured requirement level of each field, read through
     * ObrigatoriedadeCampo.getObrigatoriedade by the field's name, with the label that shows the
     * marking. It also picks the field that gets the initial focus.
     */
    private void definirObrigatoriedadeDosCampos() {
        int obrigatoriedadeRazao = ObrigatoriedadeCampo.getObrigatoriedade(this, edtRazaoSocial.getName());
        int obrigatoriedadeNomeFantasia = ObrigatoriedadeCampo.getObrigatoriedade(this, edtNomeFantasia.getName());
        int obrigatoriedadeCidade = ObrigatoriedadeCampo.getObrigatoriedade(this, btnDescCidade.getName());

        edtNomeFantasia.setObrigatoriedade(obrigatoriedadeNomeFantasia, tvNomeFantasia);

        // The name field is either locked or required: any other configured level, including
        // hidden, becomes required.
        if (obrigatoriedadeRazao == ObrigatoriedadeCampo.OBR_CAMPOS_IMPEDIR_ALTERACAO) {
            edtRazaoSocial.setObrigatoriedade(ObrigatoriedadeCampo.OBR_CAMPOS_IMPEDIR_ALTERACAO, edtRazaoSocial);

        } else {
            edtRazaoSocial.setObrigatoriedade(ObrigatoriedadeCampo.OBR_CAMPOS_OBRIGATORIO, edtRazaoSocial);
        }

        // New forms start on the visible document field; otherwise focus goes to the first of
        // trade name or name that is not locked.
        if (edtCnpj.getVisibility() == View.VISIBLE && clienteEdicao == null) {
            edtCnpj.requestFocus();

        } else if (edtCpf.getVisibility() == View.VISIBLE && clienteEdicao == null) {
            edtCpf.requestFocus();

        } else if (obrigatoriedadeNomeFantasia != ObrigatoriedadeCampo.OBR_CAMPOS_IMPEDIR_ALTERACAO) {
            edtNomeFantasia.requestFocus();

        } else if (obrigatoriedadeRazao != ObrigatoriedadeCampo.OBR_CAMPOS_IMPEDIR_ALTERACAO) {
            edtRazaoSocial.requestFocus();
        }

        if (obrigatoriedadeCidade == ObrigatoriedadeCampo.OBR_CAMPOS_IMPEDIR_ALTERACAO) {
            btnDescCidade.setObrigatoriedade(ObrigatoriedadeCampo.OBR_CAMPOS_IMPEDIR_ALTERACAO, btnDescCidade);
        } else {
            btnDescCidade.setObrigatoriedade(ObrigatoriedadeCampo.OBR_CAMPOS_OBRIGATORIO, btnDescCidade);
        }

        // CPF and CNPJ share the tvCpfCnpj label, and RG and IE share tvIeRg, because only one of
        // each pair is shown at a time.
        edtCpf.setObrigatoriedade(ObrigatoriedadeCampo.getObrigatoriedade(this, edtCpf.getName()), tvCpfCnpj);
        edtCnpj.setObrigatoriedade(ObrigatoriedadeCampo.getObrigatoriedade(this, edtCnpj.getName()), tvCpfCnpj);
        spTipoClienteTributario.setObrigatoriedade(ObrigatoriedadeCampo.getObrigatoriedade(this, spTipoClienteTributario.getName()), tvTipoClienteTributario);
        edtRg.setObrigatoriedade(ObrigatoriedadeCampo.getObrigatoriedade(this, edtRg.getName()), tvIeRg);
        edtIe.setObrigatoriedade(ObrigatoriedadeCampo.getObrigatoriedade(this, edtIe.getName()), tvIeRg);

        // A hidden phone hides its whole row, WhatsApp button included; otherwise the field takes
        // its configured level.
        if (ObrigatoriedadeCampo.getObrigatoriedade(this, edtTelefone1.getName()) == ObrigatoriedadeCampo.OBR_CAMPOS_OCULTO_NAO_UTILIZADO) {
            lltelefone1.setVisibility(View.GONE);
        } else {
            edtTelefone1.setObrigatoriedade(ObrigatoriedadeCampo.getObrigatoriedade(this, edtTelefone1.getName()), tvTelefone1);
        }

        if (ObrigatoriedadeCampo.getObrigatoriedade(this, edtTelefone2.getName()) == ObrigatoriedadeCampo.OBR_CAMPOS_OCULTO_NAO_UTILIZADO) {
            lltelefone2.setVisibility(View.GONE);
        } else {
            edtTelefone2.setObrigatoriedade(ObrigatoriedadeCampo.getObrigatoriedade(this, edtTelefone2.getName()), tvTelefone2);
        }

        edtContato.setObrigatoriedade(ObrigatoriedadeCampo.getObrigatoriedade(this, edtContato.getName()), tvContato);
        edtLimiteCredito.setObrigatoriedade(ObrigatoriedadeCampo.getObrigatoriedade(this, edtLimiteCredito.getName()), tvLimiteCredito);
        edtEmailComprador.setObrigatoriedade(ObrigatoriedadeCampo.getObrigatoriedade(this, edtEmailComprador.getName()), tvEmailComprador);
        edtEmailFinanceiro.setObrigatoriedade(ObrigatoriedadeCampo.getObrigatoriedade(this, edtEmailFinanceiro.getName()), tvEmailFinanceiro);
        edtEmailNfe.setObrigatoriedade(ObrigatoriedadeCampo.getObrigatoriedade(this, edtEmailNfe.getName()), tvEmailNFE);
        edtObservacao.setObrigatoriedade(ObrigatoriedadeCampo.getObrigatoriedade(this, edtObservacao.getName()), tvObservacoes);
        edtEndereco.setObrigatoriedade(ObrigatoriedadeCampo.getObrigatoriedade(this, edtEndereco.getName()), tvEndereco);
        edtNumero.setObrigatoriedade(ObrigatoriedadeCampo.getObrigatoriedade(this, edtNumero.getName()), tvNumero);
        edtComplemento.setObrigatoriedade(ObrigatoriedadeCampo.getObrigatoriedade(this, edtComplemento.getName()), tvComplemento);
        edtBairro.setObrigatoriedade(ObrigatoriedadeCampo.getObrigatoriedade(this, edtBairro.getName()), tvBairro);
        edtCep.setObrigatoriedade(ObrigatoriedadeCampo.getObrigatoriedade(this, edtCep.getName()), tvCEP);
        btnDescFilialUnidade.setObrigatoriedade(ObrigatoriedadeCampo.getObrigatoriedade(this, btnDescFilialUnidade.getName()), tvFilialUnidade);
        btnDescListaPreco.setObrigatoriedade(ObrigatoriedadeCampo.getObrigatoriedade(this, btnDescListaPreco.getName()), tvListaPreco);
        btnDescFormaPagamento.setObrigatoriedade(ObrigatoriedadeCampo.getObrigatoriedade(this, btnDescFormaPagamento.getName()), tvFormaPagamento);
        btnDescCondicaoPagamento.setObrigatoriedade(ObrigatoriedadeCampo.getObrigatoriedade(this, btnDescCondicaoPagamento.getName()), tvCondicaoPagamento);
        btnDescTransportadora.setObrigatoriedade(ObrigatoriedadeCampo.getObrigatoriedade(this, btnDescTransportadora.getName()), tvTransportadora);
        btnDescRedespacho.setObrigatoriedade(ObrigatoriedadeCampo.getObrigatoriedade(this, btnDescRedespacho.getName()), tvRedespacho);
        // Latitude and longitude share the single configuration key "edtsPosicao", so they are
        // always set to the same level.
        edtLatitude.setObrigatoriedade(ObrigatoriedadeCampo.getObrigatoriedade(this, "edtsPosicao"), tvLatitude);
        edtLongitude.setObrigatoriedade(ObrigatoriedadeCampo.getObrigatoriedade(this, "edtsPosicao"), tvLongitude);
        // The capture button takes the visibility edtLatitude has at this point, so it disappears
        // together with the position fields.
        btnCapturarPosicaoGeografica.setVisibility(edtLatitude.getVisibility());
        edtDataNascimento.setObrigatoriedade(ObrigatoriedadeCampo.getObrigatoriedade(this, edtDataNascimento.getName()), tvDataNascimento);

        // cbAtivo gets its configured level only in edit mode; in new mode MapearCampos has
        // already hidden it.
        if (getIntent().getBooleanExtra("modoEdicao", false)) {
            cbAtivo.setObrigatoriedade(ObrigatoriedadeCampo.getObrigatoriedade(this, "cbAtivo"));
        }

        spIntervaloVisitas.setObrigatoriedade(ObrigatoriedadeCampo.getObrigatoriedade(this, spIntervaloVisitas.getName()), tvIntervaloVisitas);
        spTipoPessoa.setObrigatoriedade(ObrigatoriedadeCampo.getObrigatoriedade(this, spTipoPessoa.getName()), tvTipoPessoa);

        // Hiding the delivery address hides its label and both buttons.
        if (ObrigatoriedadeCampo.getObrigatoriedade(this, btnDescEnderecoEntrega.getName()) == ObrigatoriedadeCampo.OBR_CAMPOS_OCULTO_NAO_UTILIZADO) {
            btnDescEnderecoEntrega.setVisibility(View.GONE);
            btnCodEnderecoEntrega.setVisibility(View.GONE);
            tvEnderecoEntrega.setVisibility(View.GONE);
        }

        // CRO exists only for natural persons; for position 0 it is hidden, and onItemSelected
        // shows or hides it again whenever the type changes.
        if (spTipoPessoa.getSelectedItemPosition() == 1) {
            edtCro.setObrigatoriedade(ObrigatoriedadeCampo.getObrigatoriedade(this, edtCro.getName()), tvCro);

        } else {
            edtCro.setVisibility(View.GONE);
            tvCro.setVisibility(View.GONE);
        }

        // Segment, customer type and sales division use the same configured-level mechanism; their
        // values live in the button tags, not in the text.
        btnSegmento.setObrigatoriedade(ObrigatoriedadeCampo.getObrigatoriedade(this, btnSegmento.getName()), tvSegmento);
        btnDescTipoCliente.setObrigatoriedade(ObrigatoriedadeCampo.getObrigatoriedade(this, btnDescTipoCliente.getName()), tvDescTipoCliente);
        btnDescDivisaoVendas.setObrigatoriedade(ObrigatoriedadeCampo.getObrigatoriedade(this, btnDescDivisaoVendas.getName()), tvDescDivisaoVendas);
    }

    /**
     * Opens the delivery-address list in registration mode with this record's current unique id,
     * so addresses attach to the same id that the saved record carries.
     */
    private void abrirListagemEnderecoEntrega() {
        Intent intentEndereco = new Intent(getApplicationContext(), actEnderecoEntregaLista.class);
        intentEndereco.putExtra("modoCadastro", true);
        intentEndereco.putExtra("uniqueIdCliente", obterOuGerarUniqueIdCliente());
        startActivityForResult(intentEndereco, RequestCode.ACT_ENDERECO_ENTREGA);
    }

    /**
     * Runs on every selection of either spinner and re-applies the person-type layout. The four
     * flags record which document fields the configuration does not hide; a field is shown only
     * when its flag allows it.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        boolean mostrarRG = ObrigatoriedadeCampo.getObrigatoriedade(this, edtRg.getName()) != ObrigatoriedadeCampo.OBR_CAMPOS_OCULTO_NAO_UTILIZADO ? true : false;
        boolean mostrarInscricaoEstadual = ObrigatoriedadeCampo.getObrigatoriedade(this, edtIe.getName()) != ObrigatoriedadeCampo.OBR_CAMPOS_OCULTO_NAO_UTILIZADO ? true : false;
        boolean mostrarCNPJ = ObrigatoriedadeCampo.getObrigatoriedade(this, edtCnpj.getName()) != ObrigatoriedadeCampo.OBR_CAMPOS_OCULTO_NAO_UTILIZADO ? true : false;
        boolean mostrarCPF = ObrigatoriedadeCampo.getObrigatoriedade(this, edtCpf.getName()) != ObrigatoriedadeCampo.OBR_CAMPOS_OCULTO_NAO_UTILIZADO ? true : false;

        // Position 0, legal entity: labels and hints switch to company wording, CPF, RG, state
        // registration for natural persons and CRO are hidden, and the CRO text is cleared.
        if (spTipoPessoa.getSelectedItemPosition() == 0) {
            tvCpfCnpj.setText(RString.obter(R.string.Cnpj));
            tvIeRg.setText(RString.obter(R.string.Ie));
            tvRazaoSocial.setText(R.string.Razao_Social);
            edtRazaoSocial.setHint(R.string.Razao_Social);
            tvNomeFantasia.setText(R.string.Nome_Fantasia);
            edtNomeFantasia.setHint(R.string.Nome_Fantasia);
            edtRg.setVisibility(View.GONE);
            edtCpf.setVisibility(View.GONE);
            if (mostrarCNPJ) {
                edtCnpj.setVisibility(View.VISIBLE);
            }
            edtInscricaoEstadualPessoaFisica.setVisibility(View.GONE);
            tvInscricaoEstadualPessoaFisica.setVisibility(View.GONE);
            tvDataNascimento.setText(R.string.DataFundacao);
            edtDataNascimento.setHint(R.string.DataFundacao);
            tvCro.setVisibility(View.GONE);
            edtCro.setText("");
            edtCro.setVisibility(View.GONE);
            if (mostrarInscricaoEstadual) {
                edtIe.setVisibility(View.VISIBLE);
                tvIeRg.setVisibility(View.VISIBLE);
            } else {
                tvIeRg.setVisibility(View.GONE);
            }
            // Text typed in the CPF field moves to the CNPJ field and is cleared from CPF, so
            // switching type keeps what was typed.
            if (edtCpf.length() > 0) {
                CnpjCpf = edtCpf.getText().toString();
                edtCnpj.setText(CnpjCpf);
                edtCpf.setText("");
            }
            // The RG text likewise moves to the IE field.
            if (edtRg.length() > 0) {
                IeRg = edtRg.getText().toString();
                edtIe.setText(IeRg);
                edtRg.setText("");
            }
        }

        // Position 1, natural person: the opposite labels and fields, plus the CRO and
        // state-registration fields with their configured levels.
        if (spTipoPessoa.getSelectedItemPosition() == 1) {
            tvCpfCnpj.setText(RString.obter(R.string.Cpf));
            tvIeRg.setText(RString.obter(R.string.RG));
            tvRazaoSocial.setText(RString.obter(R.string.Nome));
            edtRazaoSocial.setHint(RString.obter(R.string.Nome));
            tvNomeFantasia.setText(RString.obter(R.string.Apelido));
            edtNomeFantasia.setHint(RString.obter(R.string.Apelido));
            tvDataNascimento.setText(R.string.DataNascimento);
            edtDataNascimento.setHint(R.string.DataNascimento);
            edtIe.setVisibility(View.GONE);
            edtCnpj.setVisibility(View.GONE);
            if (mostrarCPF) {
                edtCpf.setVisibility(View.VISIBLE);
            }
            edtInscricaoEstadualPessoaFisica.setObrigatoriedade(ObrigatoriedadeCampo.getObrigatoriedade(this, edtInscricaoEstadualPessoaFisica.getName()), tvInscricaoEstadualPessoaFisica);
            tvCro.setVisibility(View.VISIBLE);
            edtCro.setVisibility(View.VISIBLE);
            edtCro.setObrigatoriedade(ObrigatoriedadeCampo.getObrigatoriedade(this, edtCro.getName()), tvCro);
            if (mostrarRG) {
                edtRg.setVisibility(View.VISIBLE);
                tvIeRg.setVisibility(View.VISIBLE);
            } else {
                tvIeRg.setVisibility(View.GONE);
            }
            // The CNPJ text moves to the CPF field.
            if (edtCnpj.length() > 0) {
                CnpjCpf = edtCnpj.getText().toString();
                edtCpf.setText(CnpjCpf);
                edtCnpj.setText("");
            }
            // IE text moves to RG with slashes removed and trimmed, e.g. "123/456 " becomes
            // "123456".
            if (edtIe.length() > 0) {
                IeRg = edtIe.getText().toString().replace("/", "").trim();
                edtRg.setText(IeRg);
                edtIe.setText("");
            }
        }
    }

    /**
     * Required by AdapterView.OnItemSelectedListener; nothing to do when the selection is cleared.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    /**
     * Routes each registered button by view id; an exception from any handler ends in an alert
     * instead of escaping the click.
     */
    @Override
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.btnCapturarPosicaoGeografica: {
                    aoClicarEmCapturarPosicaoGeografica();
                    break;
                }
                // The retry button always repeats the lookup with the CNPJ field's text and the
                // current person type.
                case R.id.btnConsultaDocErro: {
                    new FluxoConsultaDocumentoPessoaOnline()
                            .setContext(actClienteCad.this)
                            .setDocumentoPessoa(edtCnpj.getText().toString())
                            .setTipoPessoa(spTipoPessoa.getSelectedItemPosition())
                            .setOnConsultarDocumentoPessoaOnline(onConsultarDocumentoPessoaOnline)
                            .executar();
                    break;
                }
                case R.id.btnMaisContatos: {
                    aoClicarEmMaisContatos();
                    break;
                }
                case R.id.btnVisualizarClienteNoMapa: {
                    aoClicarEmVisualizarNoMapa();
                    break;
                }
                case R.id.btnSalvar: {
                    aoClicarEmSalvar();
                    break;
                }
                case R.id.btnCancelar: {
                    aoClicarEmCancelar();
                    break;
                }
                case R.id.btnDescFilialUnidade: {
                    aoClicarEmFilialUnidade();
                    break;
                }
                case R.id.btnDescListaPreco: {
                    aoClicarEmListaPreco();
                    break;
                }
                case R.id.btnDescCondicaoPagamento: {
                    aoClicarEmCondicaoPagamento();
                    break;
                }
                case R.id.btnDescFormaPagamento: {
                    aoClicarEmFormaPagamento();
                    break;
                }
                case R.id.btnDescTransportadora: {
                    aoClicarEmTransportadora();
                    break;
                }
                case R.id.btnDescRedespacho: {
                    aoClicarEmRedespacho();
                    break;
                }
                case R.id.btnDescEnderecoEntrega: {
                    aoClicarEmEnderecoDeEntrega();
                    break;
                }
                case R.id.btnDescTipoCliente: {
                    aoClicarEmTipoDeCliente();
                    break;
                }
                case R.id.btnDescDivisaoVendas: {
                    aoClicarEmDivisaoVendas();
                    break;
                }
                case R.id.btnGrupoEconomico: {
                    aoClicarEmGrupoEconomico();
                    break;
                }
                case R.id.btnSegmento: {
                    aoClicarEmSegmento();
                    break;
                }
                case R.id.btnDescCidade: {
                    aoClicarEmCidade();
                    break;
                }
                case R.id.btnWhatsApp1: {
                    aoClicarEmBtnWhatsapp(edtTelefone1);
                    break;
                }
                case R.id.btnWhatsApp2: {
                    aoClicarEmBtnWhatsapp(edtTelefone2);
                    break;
                }
            }
        } catch (Exception e) {
            ExibeExceptionAlert(e);
        }
    }

    /**
     * Checks the data needed before saving and which seller's permissions apply, then calls
     * Salvar(true) only when that seller may edit (edit mode) or register (new mode); otherwise a
     * message explains the refusal.
     */
    protected void salvarClick() throws Exception {
        // Without the record from getClienteFennofen a bare Exception is thrown, which onClick
        // turns into an alert.
        if (ClienteFennofenDAO.getInstance().getClienteFennofen() == null) {
            throw new Exception();
        }

        // When the selected seller is the all-sellers entry, the logged-in seller is used instead;
        // a null result stops the save with an exception.
        Vendedor vendedor = Util.getVendedorSelecionado();
        if (vendedor.isVendedorTODOS()) {
            vendedor = Util.getVendedorLogado();
        }

        if (vendedor == null) {
            throw new Exception();
        }

        // The mode comes from the intent extra, not from clienteEdicao, so a record loaded from a
        // lookup in new mode is checked against the register permission.
        if (getIntent().getBooleanExtra("modoEdicao", false)) {
            if (vendedor.isPermitidoEditarCliente()) {
                Salvar(true);

            } else {
                ExibeMensagemAlert(getString(R.string.suas_configuracoes_nao_permitem_a_edicao_de_clientes));
            }

        } else {
            if (vendedor.isPermitidoCadastrarCliente()) {
                Salvar(true);
            } else {
                ExibeMensagemAlert(getString(R.string.suas_configuracoes_nao_permitem_o_cadastro_de_clientes));
            }
        }
    }

    private void aoClicarEmSalvar() throws Exception {
        salvarClick();
    }

    /**
     * Same GPS rule as saving: when GPS was turned on during this screen and the user has not
     * refused, ask first; otherwise go through onBackPressed, which asks for confirmation in new
     * mode.
     */
    private void aoClicarEmCancelar() {
        if (!iniciouComGps && InfoAparelho.isGPSAtivo(this) && !naoDesativarGps) {
            Util.ShowDialog(this, btnDesativarGpsAoCancelar, getString(R.string.Sim), btnCancelarGpsAoCancelar,
                    getString(R.string.Nao), getString(R.string.Desativar_GPS),
                    getString(R.string.O_GPS_esta_ativo_deseja_desativalo));

        } else {
            onBackPressed();
        }
    }

    /**
     * Opens the city list with the current city code and listartTodas=true.
     */
    private void aoClicarEmCidade() {
        Intent c = new Intent(getApplicationContext(),
                actListagemCidades.class);

        // A null button text is replaced by "" so the extra is never null.
        if (btnCodCidade.getText() == null) {
            btnCodCidade.setText("");
        }

        c.putExtra("cadastroCidade", btnCodCidade.getText());
        c.putExtra("listartTodas", true);
        startActivityForResult(c, CIDADE);
    }

    private void aoClicarEmFilialUnidade() {
        Intent c = new Intent(getApplicationContext(),
                actFilialUnidadePes.class);
        startActivityForResult(c, FILIAL_UNIDADE);
    }

    /**
     * The price-list picker receives the selected branch code so it can narrow its list.
     */
    private void aoClicarEmListaPreco() {
        Intent c = new Intent(getApplicationContext(), actListaPrecoPes.class);
        c.putExtra("codFilialUnidade",
                btnCodFilialUnidade.getText());
        startActivityForResult(c, LISTA_PRECO);
    }

    private void aoClicarEmCondicaoPagamento() {
        Intent c = new Intent(getApplicationContext(),
                actCondicaoPagamentoPes.class);
        startActivityForResult(c, CONDICAO_PAGAMENTO);
    }

    private void aoClicarEmFormaPagamento() {
        Intent c = new Intent(getApplicationContext(),
                actFormaPagamentoPes.class);
        startActivityForResult(c, FORMA_PAGAMENTO);
    }

    /**
     * Carriers and redispatch use the same picker and differ only in the list of type codes sent:
     * 0 and 1 here, 0 and 2 for redespacho.
     */
    private void aoClicarEmTransportadora() {
        Intent c = new Intent(getApplicationContext(),
                actTransportadoraPes.class);

        List<Integer> codigosTipos = Arrays.asList(0, 1);

        // The cast picks the Serializable overload of putExtra; Arrays.asList returns a
        // serializable list.
        c.putExtra("codigosTiposTransportadoras", (Serializable) codigosTipos);

        startActivityForResult(c, TRASNPORTADORA);
    }

    /**
     * Redispatch picker: same screen as the carrier picker, with the type codes 0 and 2.
     */
    private void aoClicarEmRedespacho() {
        Intent c = new Intent(getApplicationContext(),
                actTransportadoraPes.class);

        List<Integer> codigosTipos = Arrays.asList(0, 2);

        c.putExtra("codigosTiposTransportadoras", (Serializable) codigosTipos);

        startActivityForResult(c, REDESPACHO);
    }

    /**
     * Delivery addresses need a stored record. Edits open the list directly; a new form is first
     * saved with Salvar(false), which validates only the name and, on success, reloads the record
     * through executarAposVerificacaoSalvar so clienteEdicao is set.
     */
    private void aoClicarEmEnderecoDeEntrega() {
        if (clienteEdicao != null) {
            abrirListagemEnderecoEntrega();

        } else {
            // If validation fails or the GPS prompt appears instead, clienteEdicao stays null and
            // the list is not opened.
            Salvar(false);
            if (clienteEdicao != null) {
                abrirListagemEnderecoEntrega();
            }
        }
    }

    /**
     * Without the location permission the request dialog is shown and the method returns;
     * onRequestPermissionsResult calls it again once the answer arrives.
     */
    private void aoClicarEmCapturarPosicaoGeografica() {
        final Permissao permissao = Permissao.ACCESS_LOCATION_CAPTURA_POSICAO_CLIENTE();
        if (!permissao.isPermissaoAceita()) {
            new PermissaoController().exibirDialogSolicitarPermissao(this, Permissao.ACCESS_LOCATION_CAPTURA_POSICAO_CLIENTE(), false, PermissaoController.REQUEST_ACCESS_LOCATION_CAPTURA_POSICAO_CLIENTE);
            return;
        }

        // Runs on AsyncTask.THREAD_POOL_EXECUTOR so it is not queued behind other tasks on the
        // default serial executor; the position arrives in onPosicaoGeograficaCapturada.
        new CapturaPosicaoGeograficaTask()
                .setContext(this)
                .setActivity(this)
                .setOnPosicaoGeograficaCapturada(onPosicaoGeograficaCapturada)
                .setComLoading()
                .setUsarMonitoramentoGps(true)
                .setMinMonitoramentoGps(2)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Sends the phone's clean text to EnviarMensagemWhatsapp.
     */
    private void aoClicarEmBtnWhatsapp(EditTextTelefone editTextTelefone) {
        new EnviarMensagemWhatsapp()
                .setActivity(this)
                .setTelefone1(String.valueOf(editTextTelefone.getCleanText()))
                .executar();
    }

    /**
     * Only the position-capture request is handled here: a denial shows a long toast, and any
     * other answer, including an empty result array, calls aoClicarEmCapturarPosicaoGeografica
     * again, which re-checks the permission itself.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PermissaoController.REQUEST_ACCESS_LOCATION_CAPTURA_POSICAO_CLIENTE) {
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                final String mensagemAviso = RString.obter(R.string.sem_permissao_location_captura_posicao_cliente);
                MyToast.longoComFundoPreto(mensagemAviso, Gravity.BOTTOM);
                return;
            }

            aoClicarEmCapturarPosicaoGeografica();
        }
    }

    /**
     * Looks the record up by the intent's uniqueIdCliente, so a form that was never saved (no
     * extra) shows the save-first message.
     */
    private void aoClicarEmVisualizarNoMapa() throws Exception {
        Cliente cliente = ClienteDAO.getInstance().FindOneByUniqueId(getIntent().getStringExtra("uniqueIdCliente"));

        if (cliente == null) {
            ExibeMensagemAlert(getString(R.string.O_cliente_deve_ser_salvo_primeiro));
            return;
        }

        cliente.ExibirClienteMapa(this, cliente, false);
    }

    /**
     * Passes the current unique id and the numeric code; a record that is not stored yet gets 0,
     * and a stored new record whose code is "0" also gives 0.
     */
    private void aoClicarEmMaisContatos() {
        Intent intent = new Intent(getApplicationContext(), actClienteContatoListagem.class);

        Cliente clienteEdicao = ClienteDAO.getInstance().FindOneByUniqueId(obterOuGerarUniqueIdCliente());
        // The local variable hides the static clienteEdicao; it is looked up again by unique id
        // each time.
        int codCliente = (clienteEdicao != null) ? Integer.parseInt(clienteEdicao.getCodigo()) : 0;
        intent.putExtra("uniqueIdCliente", obterOuGerarUniqueIdCliente());
        intent.putExtra("codCliente", codCliente);

        startActivityForResult(intent, RequestCode.ACT_CLIENTE_CONTATO);
    }

    /**
     * The button is made visible only when a loaded record has an economic-group code
     * (CarregaDadosEdicao), and that group code is passed to the customer search.
     */
    private void aoClicarEmGrupoEconomico() {
        Intent intent = new Intent(getApplicationContext(), actClienteListagem.class);
        Cliente clienteEdicao = ClienteDAO.getInstance().FindOneByUniqueId(obterOuGerarUniqueIdCliente());
        intent.putExtra("modoPesquisa", true);
        intent.putExtra("codGrupoEconomico", clienteEdicao.getCodGrupoEconomico());
        intent.putExtra("isPesquisaClienteRecebedorPagador", true);
        intent.putExtra("naoRetornarClienteRecebedorPagador", false);

        startActivityForResult(intent, RequestCode.ACT_GRUPO_ECONOMICO);
    }

    private void aoClicarEmSegmento() {
        Intent intent = new Intent(getApplicationContext(), actPesquisaSegmento.class);
        startActivityForResult(intent, RequestCode.ACT_PESQUISA_SEGMENTO);
    }

    private void aoClicarEmTipoDeCliente() {
        Intent intent = new Intent(getApplicationContext(), actPesquisaTipoDeCliente.class);
        startActivityForResult(intent, RequestCode.ACT_PESQUISA_TIPO_CLIENTE);
    }

    private void aoClicarEmDivisaoVendas() {
        Intent intent = new Intent(getApplicationContext(), actPesquisaDivisaoVendas.class);
        startActivityForResult(intent, RequestCode.ACT_PESQUISA_DIVISAO_VENDAS);
    }

    /**
     * Picker results are applied only with RESULT_OK; the GPS-settings codes react to any result
     * because the settings screen does not return one; segment, type and division rely on their
     * own null check of data.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == CIDADE && resultCode == RESULT_OK) {
            PreencheDadosCidade(data);

        } else if (requestCode == CONDICAO_PAGAMENTO && resultCode == RESULT_OK) {
            PreencheCodigoDescricao(btnCodCondicaoPagamento, btnDescCondicaoPagamento, data);

        } else if (requestCode == TRASNPORTADORA && resultCode == RESULT_OK) {
            PreencheCodigoDescricao(btnCodTransportadora, btnDescTransportadora, data);

        } else if (requestCode == REDESPACHO && resultCode == RESULT_OK) {
            PreencheCodigoDescricao(btnCodRedespacho, btnDescRedespacho, data);

        } else if (requestCode == FORMA_PAGAMENTO && resultCode == RESULT_OK) {
            PreencheCodigoDescricao(btnCodFormaPagamento, btnDescFormaPagamento, data);

        } else if (requestCode == FILIAL_UNIDADE && resultCode == RESULT_OK) {
            onSelecionaFilialUnidade(data);

        } else if (requestCode == LISTA_PRECO && resultCode == RESULT_OK) {
            PreencheCodigoDescricao(btnCodListaPreco, btnDescListaPreco, data);

        } else if (requestCode == START_GPS) {
            // Re-runs the capture through onClick so its exceptions are handled the same way as a
            // real click.
            onClick(btnCapturarPosicaoGeografica);

        } else if (requestCode == START_GPS_TO_SAVE) {
            // Back from location settings during a save: save again with finalizar=true.
            Salvar(true);

        } else if (requestCode == START_GPS_TO_CANCEL) {
            // Back from location settings during a cancel: repeat the cancel click.
            btnCancelar.performClick();
        } else if (requestCode == RequestCode.ACT_PESQUISA_SEGMENTO) {
            // The three search screens pass the chosen code in the "codigo" extra; each handler
            // resolves it to a model object.
            onSelecionarSegmento(data);
        } else if (requestCode == RequestCode.ACT_PESQUISA_TIPO_CLIENTE) {
            onSelecionarTipoCliente(data);
        } else if (requestCode == RequestCode.ACT_PESQUISA_DIVISAO_VENDAS) {
            onSelecionarDivisaoVendas(data);
        } else if (requestCode == RequestCode.ACT_SINCRONIZACAO) {
            onRetornouDaSincronizacao();
        }

        // The base class sees every result after the local handling.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Returning from the synchronisation screen closes this one with RESULT_OK and
     * vinculouClienteViaApi=true on the original intent.
     */
    private void onRetornouDaSincronizacao() {
        final Intent intent = getIntent();
        intent.putExtra("vinculouClienteViaApi", true);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Resolves the chosen code to a DivisaoVendas; an unknown code changes nothing.
     */
    private void onSelecionarDivisaoVendas(Intent data) {
        if (data == null) {
            return;
        }

        try {
            String codigo = data.getStringExtra("codigo");
            DivisaoVendas divisaoVendas = DivisaoVendas.obterPeloCodigo(codigo);

            if (divisaoVendas == null) {
                return;
            }

            // The tag holds the model object that SalvarRegistro reads; the text shows "code -
            // description", e.g. code 10 and description "NORTE" give "10 - NORTE".
            btnDescDivisaoVendas.setTag(divisaoVendas);
            btnDescDivisaoVendas.setText(String.format("%s - %s", divisaoVendas.getCodigo(), divisaoVendas.getDescricao()));

        } catch (Exception erro) {
            // Errors are only recorded through MyException.capturarMessagem; the user sees no
            // message.
            MyException.capturarMessagem(erro.getMessage());
        }
    }

    /**
     * Same flow as the sales division: tag keeps the TipoCliente for saving, text shows "code -
     * description".
     */
    private void onSelecionarTipoCliente(Intent data) {
        if (data == null) {
            return;
        }

        try {
            String codigoTipo = data.getStringExtra("codigo");
            TipoCliente tipoCliente = TipoCliente.obterPeloCodigo(codigoTipo);

            if (tipoCliente == null) {
                return;
            }

            btnDescTipoCliente.setTag(tipoCliente);
            btnDescTipoCliente.setText(String.format("%s - %s", tipoCliente.getCodigo(), tipoCliente.getDescricao()));

        } catch (Exception erro) {
            MyException.capturarMessagem(erro.getMessage());
        }
    }

    /**
     * Same flow, but the text shows only the segment description.
     */
    private void onSelecionarSegmento(Intent data) {
        if (data == null) {
            return;
        }

        try {
            String codigo = data.getStringExtra("codigo");
            Segmento segmento = Segmento.obterPeloCodigo(codigo);

            if (segmento == null) {
                return;
            }

            btnSegmento.setTag(segmento);
            btnSegmento.setText(segmento.getDescricao());

        } catch (Exception erro) {
            MyException.capturarMessagem(erro.getMessage());
        }
    }

    /**
     * Fills the branch from the picker, then clears the chosen price list when that list is bound
     * to a different branch.
     */
    private void onSelecionaFilialUnidade(Intent data) {
        Util.PreencheCodigoDescricao(btnCodFilialUnidade, btnDescFilialUnidade, data);

        String codFilialUnidadeSelecionado = btnCodFilialUnidade.getText().toString();
        if (Util.isEmpty(codFilialUnidadeSelecionado)) {
            return;
        }

        String codListaPrecoSelecionado = btnCodListaPreco.getText().toString();
        if (Util.isEmpty(codListaPrecoSelecionado)) {
            return;
        }

        ListaPreco listaSelecionada = ListaPrecoDAO.getInstance().FindOneByCodigo(codListaPrecoSelecionado);
        if (listaSelecionada == null) {
            return;
        }

        // A price list with no branch code fits any branch and is kept.
        if (Util.isEmpty(listaSelecionada.getCodFilialUnidade())) {
            return;
        }

        // E.g. branch "2" selected while the price list belongs to branch "1": both price-list
        // buttons are cleared.
        if (!listaSelecionada.getCodFilialUnidade().equals(codFilialUnidadeSelecionado)) {
            btnCodListaPreco.setText("");
            btnDescListaPreco.setText("");
        }
    }

    /**
     * Shows the picked city with its state appended when the local city table has one.
     */
    private void PreencheDadosCidade(Intent data) {
        btnCodCidade.setText(data.getStringExtra("codigo"));

        String descricaoCidade = data.getStringExtra("descricao");
        Cidade cidade = CidadeDAO.getInstance().FindOneByCodigo(data.getStringExtra("codigo"));
        // E.g. "CAMPINAS" with UF "SP" becomes "CAMPINAS - SP"; an unknown code or empty UF leaves
        // the description as returned.
        descricaoCidade = cidade != null ? descricaoCidade
                + (!Util.isEmpty(cidade.getUf()) ? " - " + cidade.getUf() : "")
                : descricaoCidade;
        btnDescCidade.setText(descricaoCidade);
    }

    /**
     * Copies the "codigo" and "descricao" extras into the code and description buttons.
     */
    private void PreencheCodigoDescricao(MyButton btnCod, MyButton btnDesc, Intent data) {
        btnCod.setText(data.getStringExtra("codigo"));
        btnDesc.setText(data.getStringExtra("descricao"));
    }

    /**
     * Entry point for every save. A failed validation throws, so nothing is written and an alert
     * is shown; otherwise it either shows the GPS prompt, whose buttons come back here later, or
     * writes the record.
     */
    public void Salvar(boolean finalizar) {
        try {
            // Full validation runs only for an active record on a finishing save; an inactive
            // record or an intermediate save (from the delivery-address button) only needs the
            // name.
            if (cbAtivo.isChecked() && finalizar) {
                ValidarPreenchimentoObrigatorio();

            } else {
                ValidarNomeRazaoCliente();
            }

            // Same condition as in aoClicarEmCancelar: GPS turned on during this screen and not
            // yet refused.
            if (!iniciouComGps && InfoAparelho.isGPSAtivo(this)
                    && !naoDesativarGps) {
                Util.ShowDialog(
                        this,
                        btnDesativarGps,
                        RString.obter(R.string.sim),
                        btnCancelarGps,
                        RString.obter(R.string.Nao),
                        RString.obter(R.string.Desativar_GPS),
                        RString.obter(R.string.O_GPS_esta_ativo_deseja_desativalo));
            } else {
                SalvarRegistro(finalizar);

            }
        } catch (Exception mens) {
            ExibeExceptionAlert(mens);
        }
    }

    /**
     * Copies the form into a Cliente and hands it to the save path. The record is looked up by the
     * intent's uniqueIdCliente; a miss builds a new one.
     */
    protected void SalvarRegistro(boolean finalizar) {
        try {
            Vendedor vendedor = Util.getVendedorSelecionado();
            if (vendedor.isVendedorTODOS()) {
                vendedor = Util.getVendedorLogado();
            }

            // The extra is set by the caller in edit mode and by executarAposVerificacaoSalvar
            // after an intermediate save.
            Cliente cliente = ClienteDAO.getInstance().FindOneByUniqueId(getIntent().getStringExtra("uniqueIdCliente"));
            String CpfCnpjAntigo = "";

            // A new record gets code "0", the seller's code, the current unique id and the
            // insertion time; an existing one keeps these and only remembers its previous
            // document.
            if (cliente == null) {
                cliente = new Cliente();
                cliente.setCodigo("0");
                cliente.setCodVendedor(Integer.valueOf(vendedor.getCodigo()));
                cliente.setUniqueId(obterOuGerarUniqueIdCliente());
                cliente.setDataInsercao(Data.Agora());

            } else {
                CpfCnpjAntigo = cliente.getCpfCnpj();
            }

            // A record with an empty unique id gets a freshly generated one.
            if (cliente.getUniqueId().isEmpty()) {
                cliente.setUniqueId(Cliente.gerarUniqueId());
            }

            cliente.setNomeRazao(edtRazaoSocial.getTexttoUpper());
            cliente.setNomeFantasia(edtNomeFantasia.getTexttoUpper());
            // Position 0 is stored as "J", anything else as "F".
            cliente.setTipoPessoa((spTipoPessoa.getSelectedItemPosition() == 0) ? "J"
                    : "F");

            // Only the document pair of the chosen type is copied; a legal entity also gets an
            // empty natural-person state registration.
            if (spTipoPessoa.getSelectedItemPosition() == 0) {
                cliente.setCpfCnpj(edtCnpj.getText().toString());
                cliente.setRgIE(edtIe.getText().toString());
                cliente.setInscricaoEstadualPessoaFisica("");
            }

            if (spTipoPessoa.getSelectedItemPosition() == 1) {
                cliente.setCpfCnpj(edtCpf.getText().toString());
                cliente.setRgIE(edtRg.getText().toString());
                cliente.setInscricaoEstadualPessoaFisica(edtInscricaoEstadualPessoaFisica.getText().toString());
            }

            cliente.setCro(edtCro.getText().toString());
            cliente.setDataNascimento(edtDataNascimento.getData());

            cliente.setAtivo(cbAtivo.isChecked());

            cliente.setTelefone1(edtTelefone1.getText().toString());
            cliente.setTelefone2(edtTelefone2.getText().toString());

            cliente.setEmailNfe(edtEmailNfe.getText().toString());
            cliente.setEmailComprador(edtEmailComprador.getText().toString());
            cliente.setEmailFinanceiro(edtEmailFinanceiro.getText().toString());

            cliente.setContato(edtContato.getTexttoUpper());
            cliente.setObservacao(edtObservacao.getTexttoUpper());

            cliente.setEndereco(edtEndereco.getTexttoUpper());
            cliente.setNumero(edtNumero.getValueAsInt());
            cliente.setComplemento(edtComplemento.getTexttoUpper());
            cliente.setBairro(edtBairro.getTexttoUpper());
            cliente.setCep(edtCep.getTexttoUpper());

            String codCidade = btnCodCidade.getText().toString();

            cliente.setCodCidade(codCidade);

            {
                // The state is derived from the local city table: no city code or an unknown code
                // both store "".
                cliente.setUf("");

                if (!Util.isEmpty(codCidade)) {
                    Cidade cidade = CidadeDAO.getInstance().FindOneByCodigo(codCidade);
                    cliente.setUf((cidade != null) ? cidade.getUf() : "");
                }
            }

            cliente.setCodFilialUnidade(btnCodFilialUnidade.getText().toString());
            cliente.setCodListaPreco(btnCodListaPreco.getText().toString());
            cliente.setCodCondPagamento(btnCodCondicaoPagamento.getText().toString());
            cliente.setCodTransportadora(btnCodTransportadora.getText().toString());
            cliente.setCodRedespacho(btnCodRedespacho.getText().toString());
            cliente.setCodFormaPagamento(btnCodFormaPagamento.getText().toString());

            // The spinner label holds the day count, e.g. "14 DIAS" becomes "14" and then 14; a
            // label without a number throws and ends in the alert below.
            cliente.setIntervaloVisitas(Integer.parseInt(spIntervaloVisitas.getSelectedItem().toString().replace("DIAS", "").trim()));

            // Segment, customer type and division are written only when a tag is set, so a loaded
            // record keeps its stored values if the user picked nothing.
            if (btnSegmento.getTag() != null) {
                cliente.setSegmentosRelacionados(
                        ((Segmento) btnSegmento.getTag()).getCodSegmento());
            }

            if (btnDescTipoCliente.getTag() != null) {
                cliente.setCodTipoCliente(
                        ((TipoCliente) btnDescTipoCliente.getTag()).getCodigo());
            }

            if (btnDescDivisaoVendas.getTag() != null) {
                cliente.setCodDivisaoVendas(
                        ((DivisaoVendas) btnDescDivisaoVendas.getTag()).getCodigo());
            }

            // Every save marks the record for export.
            cliente.setPrecisaExportar(true);

            cliente.setLatitude(edtLatitude.getText().toString());
            cliente.setLongitude(edtLongitude.getText().toString());

            // Insere a lista de campos adicionais
            if (abaCamposAdicionaisBuilder.abaProntaParaExecutarAcao()) {
                cliente.setJsonCamposAuxiliares(actAbaCamposAdicionais.obterJsonDosCampos());
            }

            // The tributary customer type is stored only while its spinner is visible; a hidden
            // spinner stores null.
            if (spTipoClienteTributario.getVisibility() == View.VISIBLE) {
                cliente.setCodTipoClienteTributario(spTipoClienteTributario.getCodigoTipoClienteTribSelecionado());
            } else {
                cliente.setCodTipoClienteTributario(null);
            }

            // Hook for the prospect flag; this class always stores false.
            ajustaProspecto(cliente);

            cliente.setLimiteCredito(edtLimiteCredito.getValueAsDouble());

            // In edit mode UcSalvaAtualizacaoCadastral decides: onSalvarCliente does the normal
            // write, while onExigeAprovacao skips the DAO write here and goes straight to
            // finishing or reloading.
            if (isModoVisualizacaoEdicao()) {
                // cliente is reassigned above, so it is not effectively final and the lambdas need
                // these final copies.
                final Cliente clienteParaSalvar = cliente;
                final String CpfCnpjAntigoParaSalvar = CpfCnpjAntigo;

                new UcSalvaAtualizacaoCadastral()
                        .setActivity(this)
                        .setHandler(handler)
                        .setCliente(cliente)
                        .setAtualizacaoCadastral(atualizacaoCadastral)
                        .setOnSalvarCliente(() -> {
                            salvarCliente(clienteParaSalvar, CpfCnpjAntigoParaSalvar, finalizar);
                        })
                        .setOnExigeAprovacao(() -> {
                            executarAposVerificacaoSalvar(clienteParaSalvar, finalizar);
                        })
                        .executar();

            } else {
                salvarCliente(cliente, CpfCnpjAntigo, finalizar);
            }

        } catch (Exception mens) {
            ExibeExceptionAlert(mens);
        }
    }

    /**
     * ClienteDAO.salvar must return more than zero for anything else to happen; otherwise the
     * screen stays as it is with no message.
     */
    private void salvarCliente(Cliente cliente, String CpfCnpjAntigo, boolean finalizar) {
        if (ClienteDAO.getInstance().salvar(cliente) > 0) {
            // When a new record's document changed, the orders stored under the old document are
            // moved to the new one through PedidoDAO.
            if (cliente.isClienteNovo() && !CpfCnpjAntigo.equals(cliente.getCpfCnpj())) {
                PedidoDAO.getInstance().AtualizaCpfCNPJDosPedidos(CpfCnpjAntigo, cliente.getCpfCnpj());
            }

            executarAposVerificacaoSalvar(cliente, finalizar);
        }
    }

    /**
     * finalizar=true clears the static id, returns RESULT_OK on the original intent and closes;
     * false keeps the screen open and reloads the stored record into it.
     */
    private void executarAposVerificacaoSalvar(Cliente cliente, boolean finalizar) {
        if (finalizar) {
            UNIQUE_ID_CLIENTE = null;
            Intent i = getIntent();
            i.putExtra("salvouRegistro", true);
            // These extras are read from and written back to the same intent, echoing the caller's
            // values; codTipoPedido becomes -1 when it was absent.
            i.putExtra("codTipoPedido", getIntent().getIntExtra("codTipoPedido", -1));
            i.putExtra("uniqueIdCliente", getIntent().getStringExtra("uniqueIdCliente"));
            setResult(RESULT_OK, i);
            finish();

        } else {
            // Stores the saved id in the intent so later lookups (SalvarRegistro, the map button)
            // find this record, then reloads it, which sets clienteEdicao.
            getIntent().putExtra("uniqueIdCliente", cliente.getUniqueId());

            CarregaDadosEdicao();
        }
    }

    /**
     * Protected; this class always marks the record as not a prospect.
     */
    protected void ajustaProspecto(Cliente cliente) {
        cliente.setProspecto(false);
    }

    @Override
    protected String getTituloTela() {
        return getString(R.string.CadastrarCliente);
    }

    /**
     * Restarts the screen with the same intent and closes the current instance, so the data is
     * reloaded after synchronisation.
     */
    @Override
    protected void AtualizarTelaAposSincronizacao() {
        startActivity(getIntent());
        finish();
    }

    /**
     * Static record being edited: null for a new form, set by CarregaDadosEdicao and reset in
     * onCreate. Other classes can read it while the screen is open.
     */
    public static Cliente clienteEdicao;

    /**
     * Pending update found for the loaded record, or null; passed to UcSalvaAtualizacaoCadastral
     * when saving in edit mode.
     */
    AtualizacaoCadastral atualizacaoCadastral;

    /**
     * Looks for a pending update of clienteEdicao; when one exists it shows the update panel and
     * overlays the pending values onto clienteEdicao.
     */
    private void preencherClienteComAtualizacaoCadastral() {
        atualizacaoCadastral = new UcObterAtualizacaoCadastralPendente()
                .setCliente(clienteEdicao)
                .executar();

        if (atualizacaoCadastral == null) {
            return;
        }

        // The panel stays hidden when no pending update exists, because the method returned above.
        ViewUtils.exibirViewComAnimacao(painelAtualizacaoCadastral);

        new UcPreencheClienteComAtualizacaoCadastral()
                .setCliente(clienteEdicao)
                .setAtualizacaoCadastral(atualizacaoCadastral)
                .executar();
    }

    /**
     * Loads the record named by the intent's uniqueIdCliente; if none is found clienteEdicao
     * becomes null and the exception raised when it is read is shown as an alert.
     */
    private void CarregaDadosEdicao() {
        String uniqueIdCliente = getIntent().getStringExtra("uniqueIdCliente");
        Cliente cliente = ClienteDAO.getInstance().FindOneByUniqueId(uniqueIdCliente);
        CarregaDadosEdicao(cliente);
    }

    /**
     * Copies a stored record into every field. The pending update is applied first so the form
     * shows its values, then ids are settled, then fields are filled, and field locks come last.
     */
    private void CarregaDadosEdicao(Cliente cliente) {
        try {
            // The static id is reset before being set from the record, so it never keeps an older
            // record's value.
            UNIQUE_ID_CLIENTE = null;
            clienteEdicao = cliente;

            preencherClienteComAtualizacaoCadastral();

            // A record without a unique id gets a generated one and is saved right away, so child
            // screens can use it; otherwise its own id becomes the current one.
            if (Util.isEmpty(clienteEdicao.getUniqueId())) {
                clienteEdicao.setUniqueId(obterOuGerarUniqueIdCliente());
                ClienteDAO.getInstance().salvar(clienteEdicao);

            } else {
                UNIQUE_ID_CLIENTE = clienteEdicao.getUniqueId();
            }

            edtCodigo.setText(clienteEdicao.getCodigo());

            // Only records with a local SQLite id set UNIQUE_ID_CLIENTE_EDICAO.
            if (clienteEdicao.getSQLLiteId() != null) {
                UNIQUE_ID_CLIENTE_EDICAO = clienteEdicao.getUniqueId();
            }

            edtRazaoSocial.setText(clienteEdicao.getNomeRazao());
            edtNomeFantasia.setText(clienteEdicao.getNomeFantasia());
            // "J" selects position 0 and any other type position 1; getSelectedItemPosition
            // already reflects it, so the branches below follow the record's type.
            spTipoPessoa.setSelection((!clienteEdicao.getTipoPessoa().equals("J")) ? 1 : 0);

            if (spTipoPessoa.getSelectedItemPosition() == 0) {
                edtCnpj.setText(clienteEdicao.getCpfCnpj());
                edtIe.setText(clienteEdicao.getRgIE());
            }

            if (spTipoPessoa.getSelectedItemPosition() == 1) {
                edtCpf.setText(clienteEdicao.getCpfCnpj());
                edtRg.setText(clienteEdicao.getRgIE());
                edtInscricaoEstadualPessoaFisica.setText(clienteEdicao.getInscricaoEstadualPessoaFisica());
            }

            edtCro.setText(clienteEdicao.getCro());
            // Remembers the stored document for precisaFazerConsultaDocumentoPessoa and
            // ValidaCpfCnpj.
            CarregaCNpjCpf = clienteEdicao.getCpfCnpj();

            edtDataNascimento.setData(clienteEdicao.getDataNascimento());

            cbAtivo.setChecked(clienteEdicao.getAtivo());

            edtTelefone1.setText(clienteEdicao.getTelefone1());
            ajustarVisibilidadeBtnWhatsapp(btnWhatsApp1, edtTelefone1);

            edtTelefone2.setText(clienteEdicao.getTelefone2());
            ajustarVisibilidadeBtnWhatsapp(btnWhatsApp2, edtTelefone2);

            edtEmailNfe.setText(clienteEdicao.getEmailNfe());
            edtEmailFinanceiro.setText(clienteEdicao.getEmailFinanceiro());
            edtEmailComprador.setText(clienteEdicao.getEmailComprador());

            edtContato.setText(clienteEdicao.getContato());
            edtObservacao.setText(clienteEdicao.getObservacao());

            edtEndereco.setText(clienteEdicao.getEndereco());

            // A stored number of zero is shown as an empty field.
            if (Util.isNotEmptyOrZero(Integer.valueOf(clienteEdicao.getNumero()))) {
                edtNumero.setText(String.valueOf(clienteEdicao.getNumero()));

            } else {
                edtNumero.setText("");
            }

            edtComplemento.setText(clienteEdicao.getComplemento());
            edtBairro.setText(clienteEdicao.getBairro());
            edtCep.setText(clienteEdicao.getCep());

            btnCodCidade.setText(clienteEdicao.getCodCidade());

            // Codes are always copied, but a description is written only when the related record
            // exists and is active; otherwise the description button keeps its previous text.
            if (clienteEdicao.getCidade() != null &&
                    clienteEdicao.getCidade().getAtivo()) {
                btnDescCidade.setText(String.format("%s%s", clienteEdicao.getCidade().getDescricao(),
                        (!Util.isEmpty(clienteEdicao.getCidade().getUf())) ?
                                " - " + clienteEdicao.getCidade().getUf() : ""));
            }

            btnCodFilialUnidade.setText(clienteEdicao.getCodFilialUnidade());

            if (clienteEdicao.getFilialUnidade() != null &&
                    clienteEdicao.getFilialUnidade().getAtivo() &&
                    clienteEdicao.getFilialUnidade() != null) {
                btnDescFilialUnidade.setText(clienteEdicao.getFilialUnidade().getDescricao());
            }

            btnCodListaPreco.setText(clienteEdicao.getCodListaPreco());

            if (clienteEdicao.getListaPreco() != null &&
                    clienteEdicao.getListaPreco().getAtivo() &&
                    clienteEdicao.getListaPreco() != null) {
                btnDescListaPreco.setText(clienteEdicao.getListaPreco().getDescricao());
            }

            btnCodFormaPagamento.setText(clienteEdicao.getCodFormaPagamento());

            if (clienteEdicao.getFormaPagamento() != null &&
                    clienteEdicao.getFormaPagamento().getAtivo() &&
                    clienteEdicao.getFormaPagamento() != null) {
                btnDescFormaPagamento.setText(clienteEdicao.getFormaPagamento().getDescricao());
            }

            btnCodCondicaoPagamento.setText(clienteEdicao.getCodCondPagamento());

            if (clienteEdicao.getCondicaoPagamento() != null &&
                    clienteEdicao.getCondicaoPagamento().getAtivo() &&
                    clienteEdicao.getCondicaoPagamento() != null) {
                btnDescCondicaoPagamento.setText(clienteEdicao.getCondicaoPagamento().getDescricao());
            }

            btnCodTransportadora.setText(clienteEdicao.getCodTransportadora());

            if (clienteEdicao.getTransportadora() != null &&
                    clienteEdicao.getTransportadora().getAtivo() &&
                    clienteEdicao.getTransportadora() != null) {
                btnDescTransportadora.setText(clienteEdicao.getTransportadora().getDescricao());
            }

            btnCodRedespacho.setText(clienteEdicao.getCodRedespacho());

            if (clienteEdicao.getRedespacho() != null &&
                    clienteEdicao.getRedespacho().getAtivo() &&
                    clienteEdicao.getRedespacho() != null) {
                btnDescRedespacho.setText(clienteEdicao.getRedespacho().getDescricao());
            }

            // The economic-group button appears only for records with a group code; it is never
            // hidden again here.
            if (!Util.isEmpty(clienteEdicao.getCodGrupoEconomico())) {
                btnGrupoEconomico.setVisibility(View.VISIBLE);
                tvGrupoEconomico.setVisibility(View.VISIBLE);
            }

            // Maps stored days to spinner positions: 0 and 7 to 0, 14 to 1, 21 and 30 to 2, 45 to
            // 3 and 60 to 4; any other value leaves the spinner where it is.
            if (clienteEdicao.getIntervaloVisitas() == 0) {
                spIntervaloVisitas.setSelection(0);
            } else if (clienteEdicao.getIntervaloVisitas() == 7) {
                spIntervaloVisitas.setSelection(0);
            } else if (clienteEdicao.getIntervaloVisitas() == 14) {
                spIntervaloVisitas.setSelection(1);
            } else if (clienteEdicao.getIntervaloVisitas() == 21) {
                spIntervaloVisitas.setSelection(2);
            } else if (clienteEdicao.getIntervaloVisitas() == 30) {
                spIntervaloVisitas.setSelection(2);
            } else if (clienteEdicao.getIntervaloVisitas() == 45) {
                spIntervaloVisitas.setSelection(3);
            } else if (clienteEdicao.getIntervaloVisitas() == 60) {
                spIntervaloVisitas.setSelection(4);
            }

            // Coordinates are written only when stored, so empty values do not clear what the
            // fields already hold.
            if (!Util.isEmpty(clienteEdicao.getLatitude())) {
                edtLatitude.setText(clienteEdicao.getLatitude());
            }

            if (!Util.isEmpty(clienteEdicao.getLongitude())) {
                edtLongitude.setText(clienteEdicao.getLongitude());
            }

            spTipoClienteTributario.setCodTipoClienteTributarioSelecionado(clienteEdicao.getCodTipoClienteTributario());

            {
                // The segment is resolved only when its stored code is an integer; the tag is set
                // even when the lookup returns null, the text only when a description exists.
                String codigoSegmento = clienteEdicao.getSegmentosRelacionados();
                if (NumberUtil.isInteger(codigoSegmento)) {
                    Segmento segmento = Segmento.obterPeloCodigo(codigoSegmento);
                    btnSegmento.setTag(segmento);
                    if (segmento != null && segmento.getDescricao() != null) {
                        btnSegmento.setText(segmento.getDescricao());
                    }
                }
            }

            {
                // Type and division fill tag and text only when their code resolves to an object.
                TipoCliente tipoCliente = TipoCliente.obterPeloCodigo(clienteEdicao.getCodTipoCliente());
                if (tipoCliente != null) {
                    btnDescTipoCliente.setTag(tipoCliente);
                    btnDescTipoCliente.setText(tipoCliente.obterDecricaoExibicao());
                }
            }

            {
                DivisaoVendas divisaoVendas = DivisaoVendas.obterPeloCodigo(clienteEdicao.getCodDivisaoVendas());
                if (divisaoVendas != null) {
                    btnDescDivisaoVendas.setTag(divisaoVendas);
                    btnDescDivisaoVendas.setText(divisaoVendas.obterDecricaoExibicao());
                }
            }

            // The credit limit goes into the currency field as a number.
            edtLimiteCredito.setValue(clienteEdicao.getLimiteCredito());

            // Locks run last, after every button has its value.
            DefineBloqueioDosCampos(clienteEdicao);

        } catch (Exception e) {
            ExibeExceptionAlert(e);
        }
    }

    /**
     * Shows the WhatsApp button only when ValidarTelefoneIsWhatsapp accepts the phone's clean
     * text.
     */
    private void ajustarVisibilidadeBtnWhatsapp(ImageButton btnWhatsapp, EditTextTelefone edtTelefone) {
        if (ValidarTelefoneIsWhatsapp.executar(edtTelefone.getCleanText())) {
            btnWhatsapp.setVisibility(View.VISIBLE);
        } else {
            btnWhatsapp.setVisibility(View.GONE);
        }
    }

    /**
     * Disables the button and greys its text with Preto_Transparente.
     */
    private void BloquearBotao(MyButton btn) {
        btn.setClickable(false);
        btn.setEnabled(false);
        btn.setTextColor(getResources().getColor(br.com.fennofen.demander.R.color.Preto_Transparente));
    }

    /**
     * Locks the branch, price list, payment condition and payment method buttons when the record's
     * flags ask for it; nothing here unlocks them, so locks stay after a reload.
     */
    private void DefineBloqueioDosCampos(Cliente clienteTemp) {
        if (clienteTemp.getBloqueiaFilialUnidade())
            BloquearBotao(btnDescFilialUnidade);

        if (clienteTemp.getBloqueiaListaPreco())
            BloquearBotao(btnDescListaPreco);

        if (clienteTemp.getBloqueiaCondPagamento())
            BloquearBotao(btnDescCondicaoPagamento);

        if (clienteTemp.getBloqueiaFormaPagamento())
            BloquearBotao(btnDescFormaPagamento);
    }

    /**
     * Edit mode leaves at once with RESULT_CANCELED; new mode asks for confirmation first.
     */
    @Override
    public void onBackPressed() {
        if (getIntent().getBooleanExtra("modoEdicao", false)) {
            setResult(RESULT_CANCELED);
            finish();
        } else {

            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            alert.setTitle(R.string.sair_sem_salvar);
            alert.setMessage(R.string.tem_certeza_que_deseja_sair_do_cadastro_de_cliente_sem_salvar_);
            alert.setPositiveButton(R.string.Sim,
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            setResult(RESULT_CANCELED);
                            finish();
                        }
                    });

            // "No" has no listener, so it only closes the dialog and the screen stays.
            alert.setNegativeButton(R.string.Nao, null);

            alert.show();
        }

    }

    /**
     * Checks the name field with the label of the selected type, on tab 0; other positions check
     * nothing.
     */
    public void ValidarNomeRazaoCliente() throws Exception {

        if (spTipoPessoa.getSelectedItemPosition() == 0)
            br.com.fennofen.framework.util.ViewUtils.validarPreenchimentoCampo(this.edtRazaoSocial, tabHost, 0,
                    RString.obter(R.string.Razao_Social));

        if (spTipoPessoa.getSelectedItemPosition() == 1)
            br.com.fennofen.framework.util.ViewUtils.validarPreenchimentoCampo(this.edtRazaoSocial, tabHost, 0,
                    RString.obter(R.string.Nome));

    }

    /**
     * Runs only when the field's configured level is required. The text is upper-cased first, so
     * "isento" matches ValidadorInscricaoEstadual.ISENTO and skips the check.
     */
    private void validarInscricaoEstadual(MyEditText campo) throws ETryedExceptionSemSentry {
        if (ObrigatoriedadeCampo.getObrigatoriedade(this, campo.getName()) != ObrigatoriedadeCampo.OBR_CAMPOS_OBRIGATORIO) {
            return;
        }

        String inscricaoEstadual = campo.getText().toString().toUpperCase();
        if (inscricaoEstadual.equals(ValidadorInscricaoEstadual.ISENTO)) {
            return;
        }

        // The state used for the check comes from the selected city; no city or a city without a
        // state stops the save with its own message.
        Cidade cidade = CidadeDAO.getInstance().FindOneByCodigo(btnCodCidade.getText().toString());

        if (cidade == null) {
            throw new ETryedExceptionSemSentry(getString(R.string.cidade_nao_encontrada));
        }

        if (Util.isEmpty(cidade.getUf())) {
            throw new ETryedExceptionSemSentry(getString(R.string.estado_nao_encontrado));
        }

        // A rejected registration moves focus to the field and adds the validator's message to the
        // fixed prefix.
        try {
            ValidadorInscricaoEstadual.valida(inscricaoEstadual, cidade.getUf());
        } catch (Exception e) {
            campo.requestFocus();
            throw new ETryedExceptionSemSentry(getString(R.string.falha_ao_validar_inscricao_estadual) + e.getMessage());
        }
    }

    /**
     * Full validation before a finishing save. Checks run in tab order (data, contact, address,
     * financial, additional fields, segment) and the first failure throws, so the user is taken to
     * one problem at a time; each call gets the field, its tab position and a label.
     */
    public void ValidarPreenchimentoObrigatorio() throws Exception {
        if (spTipoPessoa.getSelectedItemPosition() == 0) {
            ValidarNomeRazaoCliente();

            br.com.fennofen.framework.util.ViewUtils.validarPreenchimentoCampo(this.edtNomeFantasia, tabHost, 0,
                    RString.obter(R.string.NomeFantasia));

            br.com.fennofen.framework.util.ViewUtils.validarPreenchimentoCampo(this.edtCnpj, tabHost, 0,
                    RString.obter(R.string.Cnpj));

            ValidaCpfCnpj();

            br.com.fennofen.framework.util.ViewUtils.validarPreenchimentoCampo(this.edtIe, tabHost, 0,
                    RString.obter(R.string.Ie));

            br.com.fennofen.framework.util.ViewUtils.validarPreenchimentoCampo(this.edtDataNascimento, tabHost, 0,
                    RString.obter(R.string.DataFundacao));

            validarInscricaoEstadual(this.edtIe);
        }

        if (spTipoPessoa.getSelectedItemPosition() == 1) {
            ValidarNomeRazaoCliente();

            br.com.fennofen.framework.util.ViewUtils.validarPreenchimentoCampo(this.edtNomeFantasia, tabHost, 0,
                    RString.obter(R.string.Apelido));

            br.com.fennofen.framework.util.ViewUtils.validarPreenchimentoCampo(this.edtCpf, tabHost, 0,
                    RString.obter(R.string.Cpf));

            ValidaCpfCnpj();

            br.com.fennofen.framework.util.ViewUtils.validarPreenchimentoCampo(this.edtRg, tabHost, 0,
                    RString.obter(R.string.RG));

            br.com.fennofen.framework.util.ViewUtils.validarPreenchimentoCampo(this.edtInscricaoEstadualPessoaFisica, tabHost, 0,
                    getResources().getString(R.string.InscricaoEstadualPessoaFisica));

            br.com.fennofen.framework.util.ViewUtils.validarPreenchimentoCampo(this.edtCro, tabHost, 0,
                    RString.obter(R.string.NumCRO));

            br.com.fennofen.framework.util.ViewUtils.validarPreenchimentoCampo(this.edtDataNascimento, tabHost, 0,
                    RString.obter(R.string.DataNascimento));

            validarInscricaoEstadual(this.edtInscricaoEstadualPessoaFisica);
        }

        // Contact-tab fields use tab position 1, address fields 2 and financial fields 3.
        br.com.fennofen.framework.util.ViewUtils.validarPreenchimentoCampo(this.edtCodigo, tabHost, 0,
                RString.obter(R.string.Codigo));
        br.com.fennofen.framework.util.ViewUtils.validarPreenchimentoCampo(this.edtTelefone1, tabHost, 1,
                RString.obter(R.string.Telefone1));

        br.com.fennofen.framework.util.Util.validarPreenchimentoCorretoTelefone(this.edtTelefone1, tabHost, 1);

        br.com.fennofen.framework.util.ViewUtils.validarPreenchimentoCampo(this.edtTelefone2, tabHost, 1,
                RString.obter(R.string.Telefone2));

        br.com.fennofen.framework.util.Util.validarPreenchimentoCorretoTelefone(this.edtTelefone2, tabHost, 1);

        // The e-mail fields are checked only when visible: filled, well formed, then
        // isEmailValido.
        if (this.edtEmailNfe.getVisibility() == View.VISIBLE) {
            br.com.fennofen.framework.util.ViewUtils.validarPreenchimentoCampo(this.edtEmailNfe, tabHost, 1,
                    RString.obter(R.string.EmailNfe));

            br.com.fennofen.framework.util.Util.validarPreenchimentoCorretoEmail(this.edtEmailNfe, tabHost, 1);

            this.edtEmailNfe.isEmailValido(RString.obter(R.string.EmailNfe));
        }

        if (this.edtEmailComprador.getVisibility() == View.VISIBLE) {
            br.com.fennofen.framework.util.ViewUtils.validarPreenchimentoCampo(this.edtEmailComprador, tabHost, 1,
                    RString.obter(R.string.EmailComprador));

            br.com.fennofen.framework.util.Util.validarPreenchimentoCorretoEmail(this.edtEmailComprador, tabHost, 1);

            this.edtEmailComprador.isEmailValido(RString.obter(R.string.EmailComprador));
        }

        if (this.edtEmailFinanceiro.getVisibility() == View.VISIBLE) {
            br.com.fennofen.framework.util.ViewUtils.validarPreenchimentoCampo(this.edtEmailFinanceiro, tabHost, 1,
                    RString.obter(R.string.EmailFinanceiro));

            br.com.fennofen.framework.util.Util.validarPreenchimentoCorretoEmail(this.edtEmailFinanceiro, tabHost, 1);

            this.edtEmailFinanceiro.isEmailValido(RString.obter(R.string.EmailFinanceiro));
        }

        br.com.fennofen.framework.util.ViewUtils.validarPreenchimentoCampo(this.edtContato, tabHost, 1,
                RString.obter(R.string.Contato));

        br.com.fennofen.framework.util.ViewUtils.validarPreenchimentoCampo(this.edtObservacao, tabHost, 1,
                RString.obter(R.string.Observacoes));

        br.com.fennofen.framework.util.ViewUtils.validarPreenchimentoCampo(this.edtEndereco, tabHost, 2,
                RString.obter(R.string.Endereco));

        br.com.fennofen.framework.util.ViewUtils.validarPreenchimentoCampo(this.edtNumero, tabHost, 2,
                RString.obter(R.string.Numero));

        br.com.fennofen.framework.util.ViewUtils.validarPreenchimentoCampo(this.edtComplemento, tabHost, 2,
                RString.obter(R.string.Complemento));

        br.com.fennofen.framework.util.ViewUtils.validarPreenchimentoCampo(this.edtBairro, tabHost, 2,
                RString.obter(R.string.Bairro));

        br.com.fennofen.framework.util.ViewUtils.validarPreenchimentoBotao(this.btnDescCidade, tabHost, 2,
                RString.obter(R.string.Cidade));

        br.com.fennofen.framework.util.ViewUtils.validarPreenchimentoCampo(this.edtLongitude, tabHost, 2,
                RString.obter(R.string.Longitude));

        br.com.fennofen.framework.util.ViewUtils.validarPreenchimentoCampo(this.edtLatitude, tabHost, 2,
                RString.obter(R.string.Latitude));

        br.com.fennofen.framework.util.ViewUtils.validarPreenchimentoCampo(this.edtCep, tabHost, 2,
                RString.obter(R.string.Cep));

        // The postal code format is checked only when something was typed; an empty one is left to
        // the required-field check above.
        if (Util.isNotEmpty(this.edtCep.getText().toString())) {
            if (!ValidacaoCep.validarCEP(this.edtCep.getText().toString())) {
                br.com.fennofen.framework.util.ViewUtils.setaFocusExibeErro(this.edtCep, tabHost, 2,
                        RString.obter(R.string.Cep));
            }
        }

        br.com.fennofen.framework.util.ViewUtils.validarPreenchimentoBotao(this.btnDescFilialUnidade, tabHost, 3,
                RString.obter(R.string.filial_unidade2));

        br.com.fennofen.framework.util.ViewUtils.validarPreenchimentoBotao(this.btnDescListaPreco, tabHost, 3,
                RString.obter(R.string.ListaPreco));

        br.com.fennofen.framework.util.ViewUtils.validarPreenchimentoBotao(this.btnDescFormaPagamento, tabHost, 3,
                RString.obter(R.string.FormaPagamento));

        br.com.fennofen.framework.util.ViewUtils.validarPreenchimentoBotao(this.btnDescCondicaoPagamento, tabHost, 3,
                RString.obter(R.string.CondicaoPagamento));

        br.com.fennofen.framework.util.ViewUtils.validarPreenchimentoBotao(this.btnDescTransportadora, tabHost, 3,
                RString.obter(R.string.Transportadora));

        br.com.fennofen.framework.util.ViewUtils.validarPreenchimentoBotao(this.btnDescRedespacho, tabHost, 3,
                RString.obter(R.string.Redespacho));

        br.com.fennofen.framework.util.ViewUtils.validarPreenchimentoBotao(this.btnDescTipoCliente, tabHost, 3,
                RString.obter(R.string.tipo_de_cliente));

        br.com.fennofen.framework.util.ViewUtils.validarPreenchimentoBotao(this.btnDescDivisaoVendas, tabHost, 3,
                RString.obter(R.string.divisao_de_vendas));

        br.com.fennofen.framework.util.ViewUtils.validarPreenchimentoSpinner(this.spTipoClienteTributario, this.tabHost, 3,
                this.tvTipoClienteTributario.getText().toString());

        br.com.fennofen.framework.util.ViewUtils.validarPreenchimentoSpinner(this.spTipoPessoa, tabHost, 0,
                this.tvTipoPessoa.getText().toString());

        br.com.fennofen.framework.util.ViewUtils.validarPreenchimentoSpinner(this.spIntervaloVisitas, this.tabHost, 3,
                this.tvIntervaloVisitas.getText().toString());

        // Valida os campos obrigatórios dos campos adicionais
        if (abaCamposAdicionaisBuilder.temCamposAdicionaisObrigatoriosParaClasse()) {
            // When the additional-fields tab is not ready, it is selected first and validated
            // afterwards.
            if (abaCamposAdicionaisBuilder.abaProntaParaExecutarAcao()) {
                actAbaCamposAdicionais.validarCamposObrigatorios(this);

            } else {
                // Uses the tag "aba_campos_adicionais" to select that tab.
                tabHost.setCurrentTabByTag("aba_campos_adicionais");
                actAbaCamposAdicionais.validarCamposObrigatorios(this);
            }
        }

        // The segment is checked by its tag, not by the button text.
        br.com.fennofen.framework.util.ViewUtils.validarPreenchimentoBottonByTag(btnSegmento, getString(R.string.segmento_deve_ser_preenchido));
    }

    /**
     * Checks the document of the selected type: first the check digits when something was typed,
     * then a duplicate search in the local database. The duplicate search is skipped when the
     * field still equals the loaded record's document, so editing a record does not find itself.
     */
    public void ValidaCpfCnpj() throws Exception {

        if (spTipoPessoa.getSelectedItemPosition() == 0) {

            if (!Util.isEmpty(this.edtCnpj.getText().toString())) {
                if (!ValidaCpfCnpj.validarCNPJ(this.edtCnpj.getText()
                        .toString()))
                    throw new ETryedExceptionSemSentry(
                            getString(R.string.cnpj_invalido));

            }
            // For CNPJ the duplicate search also needs a non-empty field.
            if (!CarregaCNpjCpf.equals(edtCnpj.getText().toString())
                    && !edtCnpj.getText().toString().isEmpty()) {

                boolean positivado = ClienteDAO.getInstance()
                        .ExisteClienteComCpfCnpj(
                                edtCnpj.getText().toString());

                if (positivado == true) {

                    throw new ETryedExceptionSemSentry(
                            getString(R.string.ops_ja_existe_um_cliente_cadastrado_com_esse_cnpj));
                }
            }
        }

        if (spTipoPessoa.getSelectedItemPosition() == 1) {
            if (!Util.isEmpty(this.edtCpf.getText().toString())) {
                if (!ValidaCpfCnpj.validarCPF(this.edtCpf.getText().toString()))
                    throw new ETryedExceptionSemSentry(
                            getString(R.string.cpf_invalido));
            }
            // For CPF the duplicate search depends only on the comparison with the loaded
            // document.
            if (!CarregaCNpjCpf.equals(edtCpf.getText().toString())) {

                boolean positivado = ClienteDAO.getInstance()
                        .ExisteClienteComCpfCnpj(
                                edtCpf.getText().toString());

                if (positivado == true) {

                    throw new ETryedExceptionSemSentry(
                            getString(R.string.ops_ja_existe_um_cliente_cadastrado_com_esse_cpf));
                }
            }
        }
    }

    /**
     * Widgets bound in MapearCampos; package-private so other code in the package can reach them.
     */
    EditTextCnpj edtCnpj;
    EditTextCpf edtCpf;
    MyCheckBox cbAtivo;
    /**
     * spTipoPessoa position 0 means legal entity and 1 natural person throughout this class.
     */
    MySpinner spTipoPessoa, spIntervaloVisitas;
    MyTipoClienteTribSpinner spTipoClienteTributario;
    /**
     * Each lookup field is a pair: the Cod button holds the stored code and the Desc button the
     * text shown and clicked. SalvarRegistro reads only the Cod buttons, while segment, customer
     * type and division keep their value in the button tag.
     */
    MyButton btnCodCidade, btnCodFilialUnidade, btnCodListaPreco,
            btnCodFormaPagamento, btnCodCondicaoPagamento, btnCodTransportadora, btnCodRedespacho,
            btnDescCidade, btnDescFilialUnidade, btnDescListaPreco,
            btnDescFormaPagamento, btnDescCondicaoPagamento, btnDescTransportadora,
            btnDescRedespacho, btnCodEnderecoEntrega, btnDescEnderecoEntrega, btnSalvar, btnCancelar,
            btnGrupoEconomico, btnVisualizarCliente, btnCapturarPosicaoGeografica, btnMaisContatos, btnSegmento,
            btnDescTipoCliente, btnDescDivisaoVendas;

    /**
     * Filled by the position callback or the stored record, and stored as text.
     */
    private MyEditText edtLatitude, edtLongitude;

    MyEditText edtCodigo, edtRazaoSocial, edtNomeFantasia,
            edtRg, edtCro, edtIe, edtContato, edtObservacao, edtEndereco,
            edtNumero, edtComplemento, edtBairro, edtInscricaoEstadualPessoaFisica;
    MyDateBox edtDataNascimento;
    EditTextCep edtCep;
    EditTextTelefone edtTelefone1, edtTelefone2;
    MyCampoMoeda edtLimiteCredito;
    MyCampoEmail edtEmailNfe, edtEmailComprador, edtEmailFinanceiro;
    /**
     * Created in addAbaCamposAuxiliares; asked at save time whether the additional fields can be
     * read and at validation whether any are required.
     */
    protected AbaCamposAdicionaisBuilder abaCamposAdicionaisBuilder;
    TextView tvLatitude, tvLongitude;

    // Tabs
    TabHost tabHost;

    TextView tvNomeFantasia, tvRazaoSocial, tvTipoPessoa,
            tvCpfCnpj, tvIeRg, tvCro, tvContato, tvObservacoes, tvEndereco,
            tvNumero, tvComplemento, tvBairro, tvCEP, tvFilialUnidade,
            tvTipoClienteTributario, tvListaPreco, tvFormaPagamento, tvCondicaoPagamento,
            tvTransportadora, tvRedespacho, tvEnderecoEntrega, tvIntervaloVisitas,
            tvDataNascimento, tvEmailNFE, tvEmailComprador, tvEmailFinanceiro, tvGrupoEconomico, tvSegmento,
            tvLimiteCredito, tvTelefone1, tvTelefone2, tvInscricaoEstadualPessoaFisica, tvDescTipoCliente,
            tvDescDivisaoVendas;

    // ImageButton
    ImageButton btnWhatsApp1, btnWhatsApp2;
    /**
     * painelAtualizacaoCadastral is shown with an animation when a pending update exists for the
     * loaded record.
     */
    LinearLayout lltelefone1, lltelefone2, painelAtualizacaoCadastral;

    // Painel Consulta Cnpj
    LinearLayout painelConsultaDocErro;
    /**
     * Retry button and message of the lookup error panel, shown when the lookup asks for a retry.
     */
    MyButton btnConsultaDocErro;
    TextView tvConsultaDocErro;

}
