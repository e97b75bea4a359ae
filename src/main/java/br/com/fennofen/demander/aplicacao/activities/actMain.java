/*
 * Main menu screen of the sales app. onCreate maps the views and builds the controllers. It then
 * prepares folders and the logo, warns about a stale clock, cleans old order backups once a month
 * and builds the button grid. It shows birthdays once a day, registers the forced-logoff receiver
 * when launched from login, shows the Flutter indicators, and starts a permission flow. Only when
 * that flow needs no more permissions does it call seguirOnCreateAposPermissoes, which checks the
 * seller, forces the first sync and shows the rating, NPS and sync-notice prompts. onResume
 * rebuilds the menu each time, onClick sends button ids to their screens, and onActivityResult and
 * onRequestPermissionsResult refresh the screen or resume flows that were waiting on another
 * screen or a permission.
 */
package br.com.fennofen.demander.aplicacao.activities;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.adapter.ActivityUtils;
import br.com.fennofen.demander.aplicacao.base.MetodosBaseActivity;
import br.com.fennofen.demander.aplicacao.base.MyAppCompactActivity;
import br.com.fennofen.demander.aplicacao.base.MyApplication;
import br.com.fennofen.demander.aplicacao.dialogs.DialogEventosDoDia;
import br.com.fennofen.demander.aplicacao.service.VerificadorLogoffService;
import br.com.fennofen.demander.aplicacao.tasks.RotinaLimpezaPastaPorDataTask;
import br.com.fennofen.demander.dominio.models_utilitarios.AvisoSincronizacao;
import br.com.fennofen.demander.dominio.sqlite.DAO.ClienteDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.ClienteFennofenDAO;
import br.com.fennofen.demander.dominio.sqlite.model.ClienteFennofen;
import br.com.fennofen.demander.dominio.sqlite.model.Oportunidade;
import br.com.fennofen.demander.dominio.sqlite.model.Vendedor;
import br.com.fennofen.demander.flutter.negocio.app_demander.actAppDemanderListagemClientes;
import br.com.fennofen.demander.flutter.negocio.app_demander.actAppDemanderListagemPedidos;
import br.com.fennofen.demander.flutter.negocio.app_demander.page_generica.AbrirPageGenerica;
import br.com.fennofen.demander.flutter.negocio.indicadores_tela_inicial.FlutterIndicadoresViewController;
import br.com.fennofen.demander.infraestrutura.MyException;
import br.com.fennofen.demander.infraestrutura.interfaces.ISucessOrError;
import br.com.fennofen.demander.infraestrutura.permissoes.Permissao;
import br.com.fennofen.demander.infraestrutura.permissoes.PermissaoController;
import br.com.fennofen.demander.infraestrutura.util.DirectoryUtils;
import br.com.fennofen.demander.infraestrutura.util.MyToast;
import br.com.fennofen.demander.infraestrutura.util.Preferences;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.avaliacao_nps.AvaliacaoNPSController;
import br.com.fennofen.demander.negocio.backup.RestauracaoBackupDatabases;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;
import br.com.fennofen.demander.negocio.dashboard.DashboardController;
import br.com.fennofen.demander.negocio.dashboard.LiberacaoPedidoController;
import br.com.fennofen.demander.negocio.oportunidade.OportunidadeController;
import br.com.fennofen.demander.negocio.sincronizacao.SincronizacaoPeriodicaObrigatoria;
import br.com.fennofen.demander.negocio.titulos.UcAbrirListagemTitulos;
import br.com.fennofen.demander.negocio.ui.MainButton;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;
import br.com.fennofen.framework.util.Data;

import hotchemi.android.rate.AppRate;

import io.flutter.embedding.android.ExclusiveAppComponent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import br.com.fennofen.demander.infraestrutura.util.RequestCode;

/**
 * Implements View.OnClickListener because every MainButton built in criarBotoes is dispatched
 * through onClick by its id. Implements ExclusiveAppComponent so that MapearCampos can hand this
 * activity to the Flutter indicators controller as the component that owns the Flutter view.
 */
public class actMain extends MyAppCompactActivity implements View.OnClickListener, ExclusiveAppComponent<Activity> {

    /**
     * Ids given to each MainButton and matched by the switch in onClick. Because they are final
     * and set from constants, they can serve as case labels. Each value must stay unique, or two
     * buttons would run the same case.
     */
    final private int
            btnSair                = 100,
            btnSincronizar         = 101,
            btnRelatorios          = 102,
            btnTitulosFinanceiros  = 103,
            btnListaVisitaSemVenda = 104,
            btnEventos             = 105,
            btnSaldoFlex           = 106,
            btnMetas               = 107,
            btnListaProduto        = 108,
            btnClientes            = 109,
            btnProspecto           = 110,
            btnListaEstoqueCliente = 111,
            btnListaPedido         = 112,
            btnListaRotas          = 113,
            btnAcaoVenda           = 114,
            btnNovoPedido          = 115,
            btnSelecionarVendedor  = 116,
            btnCheckin             = 118,
            btnGraficos            = 119,
            btnDashboards          = 120,
            btnLiberacaoPedido     = 121,
            btnOportunidades       = 122,
            btnTabelaBancoDados    = 123;

    /**
     * Kept from onCreate because seguirOnCreateAposPermissoes may run later, after a permission
     * dialog. By then it still needs to tell a fresh launch (null) from a recreated activity.
     */
    private Bundle savedInstanceState;

    //Dados cliente fennofen
    private TextView tvRazaoSocial;
    private TextView tvNotificacaoVersaoSdk;
    /**
     * Stays hidden when Flutter indicators are disabled. It is changed in the Flutter-incompatible
     * catch path of exibirIndicadoresFlutter.
     */
    private TextView tvNotificacaoFlutterIncp;

    //Outros dados
    private TextView tvNomeVendedor;
    /**
     * Shown only when the selected seller differs from the logged one; see AjustaInformacoes.
     */
    private TextView tvNomeVendedorSelecionado;
    private ImageView imgLogo;
    /**
     * Created in MapearCampos with the sync request code, so its results come back through
     * onActivityResult as REQUEST_SINCRONIZACAO. onResume and
     * forcarPrimeiraSincronizacaoEValidaTempoSemSincronizar use it.
     */
    private SincronizacaoPeriodicaObrigatoria sincObrigatoria;
    /**
     * Created in MapearCampos; exibirIndicadoresFlutter, onResume and onActivityResult all
     * dereference it, so MapearCampos must run before any of them.
     */
    private FlutterIndicadoresViewController indicadoresViewController;
    /**
     * Set once the receiver is registered and the service started, so a second call on the same
     * instance does not register the receiver twice.
     */
    private boolean jaVerificouLogoff = false;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Everything runs inside one try, so an exception in any step skips all later steps and
        // only shows an alert. Steps that depend on other steps must keep their relative order.
        try {
            super.onCreate(savedInstanceState);
            this.savedInstanceState = savedInstanceState;
            setContentView(R.layout.main);

            // Must run first: later steps use the mapped views, imgLogo, sincObrigatoria and
            // indicadoresViewController, which are all set here.
            MapearCampos();
            adicionarInfoMinSdkDepreciado();
            CriaDiretorio();
            AlteraImagemLogo();
            VerificaDataAtual();
            limparArquivosAntigosSeNecessario();
            // Builds the menu here, and onResume builds it again, so on a fresh launch criarBotoes
            // runs twice before the user sees the screen.
            atualizaInformacoesTela();
            VerificarAndEzibirAniversariantes();
            // Does nothing unless the launching intent carries iniciarServiceBackgroundLogin=true.
            iniciarVerificacaoForcarLogoffSePrecisar();
            exibirIndicadoresFlutter();
            // The rest of startup (seller check, forced sync and prompts) does not run here. It
            // runs in seguirOnCreateAposPermissoes, called by PermissaoController when nothing is
            // pending or after the phone-state result.
            verificarPermissoesPendentes();
            // Shows the day's events dialog with its normal rules; after an event is edited,
            // onActivityResult reopens it without those rules.
            new DialogEventosDoDia().setActivity(this).executar();
            verificarMensagemAvisoUsuario();
            AbrirPageGenerica.atualizacaoNovoIcone(this);
        } catch (Exception e) {ExibeExceptionAlert(e);}
    }

    /**
     * Called only as the PermissaoController callback, from verificarPermissoesPendentes or from
     * the phone-state branch of onRequestPermissionsResult. A missing logged seller throws here,
     * and the catch turns it into an alert, so the rating, NPS and sync-notice prompts are
     * skipped.
     */
    private void seguirOnCreateAposPermissoes() {
        try {

            Vendedor vendedorLogado = Util.getVendedorLogado();
            verificarForcarSincronizacaoInicial(savedInstanceState, vendedorLogado);
            exibirRateApp();
            exibirAvaliacaoNPS();
            verificarSeTemAvisoSincronizacao();

        } catch (Exception e) {ExibeExceptionAlert(e);}
    }

    /**
     * A null seller aborts with a message asking to sync again. Sync is forced only on a fresh
     * start (null bundle), so recreating the activity, for example on rotation, does not reopen
     * the sync screen.
     */
    void verificarForcarSincronizacaoInicial(Bundle savedInstanceState, Vendedor vendedor) throws ETryedExceptionSemSentry {
        if (vendedor == null) throw new ETryedExceptionSemSentry(RString.obter(this, R.string.vendedor_nao_encontrado_sincronize_novamente));

        if (savedInstanceState == null) {
            forcarPrimeiraSincronizacaoEValidaTempoSemSincronizar();
        }
    }

    private void iniciarVerificacaoForcarLogoffSePrecisar() {
        //Se a Activity nao tiver sido chamada por meio do login
        if (!getIntent().getBooleanExtra("iniciarServiceBackgroundLogin", false)) return;
        if (jaVerificouLogoff) return;

        // RECEIVER_NOT_EXPORTED exists from API 33, so newer devices register with it and other
        // apps cannot deliver this action. Older devices use the two-argument overload.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(broadcastReceiver, new IntentFilter("br.com.fennofen.demander.aplicacao.broadcast.receiver.ACTION_FORCAR_LOGOFF"), RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(broadcastReceiver, new IntentFilter("br.com.fennofen.demander.aplicacao.broadcast.receiver.ACTION_FORCAR_LOGOFF"));
        }

        // The flag is set only after both registration and service start succeed, so an exception
        // before this line leaves it false.
        startService(new Intent(getApplicationContext(), VerificadorLogoffService.class));
        jaVerificouLogoff = true;
    }

    /**
     * Skipped without internet. The AppRate settings make the dialog eligible after 7 days of
     * install and 10 launches, and after Later it waits 5 days before asking again.
     */
    private void exibirRateApp() {
        if (!Util.TemConexaoInternet(this)) return;

        AppRate.with(this)
                .setInstallDays(7)
                .setLaunchTimes(10)
                .setRemindInterval(5)
                .setShowLaterButton(true)
                .setDebug(false)
                .setTitle(getString(R.string.rate_app_title))
                .setMessage(getString(R.string.rate_app_message))
                .setTextLater(getString(R.string.rate_app_depois))
                .setTextNever(getString(R.string.rate_app_nao))
                .setTextRateNow(getString(R.string.rate_app_agora))
                .setOnClickButtonListener(clickedButton -> {
                    // The button choice is only logged; the library itself records the answer.
                    Log.d(actMain.class.getName(), Integer.toString(clickedButton));
                })
                .monitor();
        // Show a dialog if meets conditions
        AppRate.showRateDialogIfMeetsConditions(this);
    }

    private void exibirAvaliacaoNPS() {
        new AvaliacaoNPSController()
                .setContext(this)
                .inicializar();
    }

    /**
     * AvisoSincronizacao.avisoSincronizacao is a static field, so a notice set elsewhere in the
     * process is shown here once something sets it. The dialog cannot be cancelled by back or by
     * touching outside, so the only exit is the sync button.
     */
    public void verificarSeTemAvisoSincronizacao() {
        if (AvisoSincronizacao.avisoSincronizacao == null) return;

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        AlertDialog         integration = alertDialog.create();
        integration.setTitle(AvisoSincronizacao.avisoSincronizacao.getTitulo());
        integration.setCanceledOnTouchOutside(false);
        integration.setCancelable(false);
        integration.setMessage(AvisoSincronizacao.avisoSincronizacao.getMensagem());

        integration.setButton(DialogInterface.BUTTON_POSITIVE, RString.obter(br.com.fennofen.framework.R.string.sincronizar), (a, b) -> {
            // Cleared before sync starts, so that coming back to this screen does not show the
            // same notice again.
            AvisoSincronizacao.avisoSincronizacao = null;
            IniciaSincronizacao();
        });

        integration.show();
    }

    /**
     * Esse metodo faz pequenas limpezas de arquivos antigos caso seja necessario.
     */
    private void limparArquivosAntigosSeNecessario() {
        // Calendar months are zero-based, so this is 1 February 2000. It is the fallback when no
        // check date has been saved.
        Calendar calendar = Calendar.getInstance();
        calendar.set(2000, 1, 1);
        Date toReturn = calendar.getTime();

        String dataCheck = Preferences.getPreference(Preferences.Config.DataUltimaVerificacaoArquivosAntigos);
        // Example: with nothing saved, the fallback date is in a different month and year from
        // today, so cleanup runs and today is saved. Any later launch in the same month and year
        // skips it, so cleanup runs at most once per calendar month.
        toReturn         = br.com.fennofen.framework.util.Util.isEmpty(dataCheck) ? toReturn : Data.StrSqlLiteToDate(dataCheck);

        if (!Data.saoDatasDoMesmoMesEAno(toReturn, Data.Hoje())) {
            //Limpeza de backups velhos
            RotinaLimpezaPastaPorDataTask task = new RotinaLimpezaPastaPorDataTask(this, DirectoryUtils.diretorioBackupsPedido());
            // The task only cleans the order-backup folder; whatever rule picks files by date
            // lives inside the task.
            task.execute();

            String dataHoje = Data.DateTimeToSqlLite(Data.Hoje());
            if (!Util.isEmpty(dataHoje)) {
                // Saved only when formatting gave a non-empty date; otherwise the next launch runs
                // the cleanup again.
                Preferences.SavePreference(Preferences.Config.DataUltimaVerificacaoArquivosAntigos, dataHoje);
            }
        }
    }

    /**
     * Metodo para preparar e ajustar a tela
     */
    private void atualizaInformacoesTela() {
        // The menu is rebuilt before the labels are filled; the two do not depend on each other,
        // so both always run together here.
        criarBotoes();
        AjustaInformacoes();
    }

    @Override
    protected void onResume() {
        // onResume runs every time the screen comes back. An inactive seller therefore gets the
        // exit dialog, and the menu, the mandatory periodic sync and the indicators are refreshed
        // each time. Exceptions are only printed, so one failing step silently skips the rest.
        try {
            VerificaVendedor();
            atualizaInformacoesTela();
            sincObrigatoria.sincronizarSeNecessario();
            indicadoresViewController.inicializar();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // super.onResume is outside the try, so it runs even when a step above fails.
        super.onResume();
    }

    private void exibirIndicadoresFlutter() {
        try {
            // When the indicators are enabled, the logo is hidden so the Flutter view takes its
            // place. Otherwise the controller is told the feature is off and the logo comes back.
            if (indicadoresViewController.condicaoParaHabilitar()) {
                imgLogo.setVisibility(View.GONE);
                indicadoresViewController.inicializarOuRecarregar();
            } else {
                indicadoresViewController.executarSeNaoEstiverMaisHabilitado();
                imgLogo.setVisibility(View.VISIBLE);
                tvNotificacaoFlutterIncp.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Only a device flagged as Flutter-incompatible is handled here, by hiding the Flutter
            // view and showing the logo. Any other exception is rethrown to the caller's catch,
            // which is onCreate or AtualizarTelaAposSincronizacao.
            if(MyApplication.isFlutterIncompativel()){
                indicadoresViewController.ocultarViewFlutter();
                tvNotificacaoFlutterIncp.setText(R.string.aparelho_incompativel_com_flutter);
                tvNotificacaoFlutterIncp.setTextColor(Color.RED);
                tvNotificacaoFlutterIncp.setVisibility(View.VISIBLE);
                imgLogo.setVisibility(View.VISIBLE);
                tvNotificacaoFlutterIncp.setVisibility(View.GONE);
            }else {
                throw e;
            }
        }
    }

    /**
     * Metodo para verificar se o vendedor logado esta ativo
     */
    public void VerificaVendedor() {
        // A null seller passes silently; only a seller that exists and is not active blocks the
        // app.
        Vendedor vendedorLogado = Util.getVendedorLogado();
        if (vendedorLogado != null && !vendedorLogado.getAtivo()) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            AlertDialog         integration = alertDialog.create();
            integration.setTitle(getString(R.string.atencao));
            integration.setCanceledOnTouchOutside(false);
            integration.setMessage(getString(R.string.seu_usuario_esta_inativo_contate_o_suporte_da_sua_empresa));
            // Both OK and dismissal end the process, so an inactive seller cannot keep using the
            // app past this dialog.
            integration.setButton(DialogInterface.BUTTON_NEUTRAL, RString.obter(R.string.ok), (arg0, arg1) -> System.exit(0));
            integration.setOnDismissListener(dialogInterface -> System.exit(0));

            integration.show();
        }
    }

    /**
     * Metodo para finalizar a aplicaçao
     */
    public void FecharAplicacao() {
        // finish closes the activity, and System.exit then ends the whole process, so no other
        // screen stays alive.
        finish();
        System.exit(0);
    }

    //endregion

    //region Metodos Privados

    private final ISucessOrError iSucessOrErrorRestaurarBackup = new ISucessOrError() {
        @Override
        public void onSucess() {
            ReiniciarAplicacao();
        }

        @Override
        public void onError(Exception e) {
            ExibeExceptionAlert(e);
        }
    };

    /**
     * Verifica se a data do relogio do celular esta desatualizada
     */
    private void VerificaDataAtual() {
        try {
            // Only year, month and day are changed; the current time of day is kept, so the
            // threshold is 1 October 2015 at the present clock time.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, 2015);
            calendar.set(Calendar.MONTH, Calendar.OCTOBER);
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            Date toReturn = calendar.getTime();

            Date dataSistema = Data.Agora();

            // A device clock set before that threshold gets a warning only; startup continues.
            if (dataSistema.before(toReturn)) {
                ExibeMensagemAlert(getString(R.string.DataAparelhoDesatualizada));
            }
        } catch (Exception e) {
            ExibeExceptionAlert(e);
        }
    }

    /**
     * Mapeia os campos da tela
     */
    @Override
    protected void MapearCampos() {
        // The base class maps its own fields first; this override then maps this screen's views
        // and builds its two controllers.
        super.MapearCampos();
        tvNotificacaoVersaoSdk        = findViewById(R.id.tvNotificacaoVersaoSdk);
        tvNotificacaoFlutterIncp      = findViewById(R.id.tvNotificacaoFlutterIncp);
        tvRazaoSocial                 = findViewById(R.id.tvRazaoSocial);
        tvNomeVendedor                = findViewById(R.id.tvNomeVendedor);
        tvNomeVendedorSelecionado     = findViewById(R.id.tvNomeVendedorSelecionado);
        imgLogo                       = findViewById(R.id.imgLogo);
        // The request code set here is what makes sync results land in the REQUEST_SINCRONIZACAO
        // branch of onActivityResult.
        sincObrigatoria               = new SincronizacaoPeriodicaObrigatoria(this).comCodigoDeResultado(ActivityUtils.REQUEST_SINCRONIZACAO);

        LinearLayout linearlayRestaurarBackup = findViewById(R.id.restorBackup);
        // A long press on this area starts the database-restore flow. Returning false leaves the
        // long press unconsumed.
        linearlayRestaurarBackup.setOnLongClickListener(v -> {
            verificarPermissaoRestauracaoBackupDB();
            return false;
        });

        indicadoresViewController = new FlutterIndicadoresViewController()
                .setActivity(this)
                .setExclusiveAppComponent(this);
    }

    //endregion

    //region Listener dos botoes

    private void verificarPermissaoRestauracaoBackupDB() {
        // If the storage permission is not needed, the restore opens at once. Otherwise the answer
        // comes back through onRequestPermissionsResult with REQUEST_WRITE_EXTERNAL_STORAGE, which
        // opens the restore only if it was granted.
        new PermissaoController().setExecutarSeNaoPrecisarPermissao(this::abrirRestauracaoBackup)
                .exibirDialogSolicitarPermissao(this, Permissao.WRITE_EXTERNAL_STORAGE_RESTAURAR_BACKUP(), false, PermissaoController.REQUEST_WRITE_EXTERNAL_STORAGE);
    }

    private void abrirRestauracaoBackup() {
        new RestauracaoBackupDatabases()
                .setActivity(this)
                .setiSucessOrError(iSucessOrErrorRestaurarBackup)
                .executar();
    }

    /**
     * Rebuilds the menu from scratch on every call. Which buttons appear depends on the Fennofen
     * client, the visit module, the seller flags and ConfiguracoesAdicionais.
     */
    private void criarBotoes() {
        // A null Fennofen client leaves only the exit and sync buttons; see the check below.
        ClienteFennofen clienteFennofen = ClienteFennofenDAO.getInstance().getClienteFennofen();
        LinearLayout linearLayout = findViewById(R.id.botoes);

        List<MainButton> lista = new ArrayList<>();
        // Clears previous rows so that repeated calls from onCreate, onResume and onActivityResult
        // do not duplicate buttons.
        linearLayout.removeAllViews();

        LinearLayout                     layout = null;
        // Height 0 with weight 1 makes the rows split the container's height evenly.
        LinearLayout.LayoutParams        params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
        params.weight = 1;

        if (!ConfiguracoesAdicionais.isOcultarBotaoSair()) {
            lista.add(new MainButton(this, btnSair, R.drawable.logoff, R.string.sair));
        }

        // Sync is added whatever the configuration, so the menu is never empty.
        lista.add(new MainButton(this, btnSincronizar, R.drawable.sincronizar, R.string.Sincronizar));

        // Without a Fennofen client only Sair and Sincronizar are shown.
        if (clienteFennofen != null) { // Blindagem

            // With the visit module on, only the visit and clients buttons are added next, and the
            // visit button uses the shorter visit label.
            if (clienteFennofen.isHabilitarModuloVisita()) {

                if (!ConfiguracoesAdicionais.isOcultarBotaoVisitaSemVenda()) {
                    final String nomeVisita  = getString(R.string.visita);
                    lista.add(new MainButton(this, btnListaVisitaSemVenda, R.drawable.btn_menu_visita_sem_venda, nomeVisita));
                }

                if (!ConfiguracoesAdicionais.isOcultarBotaoClientes())
                    lista.add(new MainButton(this, btnClientes, R.drawable.btn_menu_clientes, R.string.Clientes));

            } else {

                // Only a master seller sees the database-tables button; this branch reads the
                // logged seller directly.
                if(Util.getVendedorLogado().isMestre()){
                    lista.add(new MainButton(this, btnTabelaBancoDados, R.drawable.btn_menu_banco_de_dados, "Banco de dados"));
                }

                if (!ConfiguracoesAdicionais.isOcultarBotaoRelatorio())
                    lista.add(new MainButton(this, btnRelatorios, R.drawable.relatorios, R.string.Relatorios));

                if (!ConfiguracoesAdicionais.isOcultarBotaoTitulosFinanceiros())
                    lista.add(new MainButton(this, btnTitulosFinanceiros, R.drawable.btn_menu_titulos_financeiros, R.string.TitulosFinanceiros));

                if (!ConfiguracoesAdicionais.isOcultarBotaoGraficos()) {
                    final String nomeGraficos = getString(R.string.graficos);
                    lista.add(new MainButton(this, btnGraficos, R.drawable.btn_menu_graficos, nomeGraficos));
                }

                if (Util.getVendedorLogado().exibirBotaoDashboard()) lista.add(new MainButton(this, btnDashboards, R.drawable.btn_menu_dashboard, "Dashboard"));

                // The button needs both the button flag and the opportunities module. Its label
                // carries the current count, for example Oportunidades (3). That count is read
                // when the menu is built, which is why onActivityResult rebuilds the menu after
                // ACT_OPORTUNIDADE.
                if (ConfiguracoesAdicionais.getInstance().exibirBotaoOportunidades() && ConfiguracoesAdicionais.getInstance().moduloOportunidadesIsAtivo()) {
                    String titulo = String.format("Oportunidades (%s)", Oportunidade.obterQuantidadeParaBotao());
                    lista.add(new MainButton(this, btnOportunidades, R.drawable.btn_menu_oportunidades, titulo));
                }

                if (Util.getVendedorLogado().isExibirLiberacaoPedidos()) {
                    final String titulo = getString(R.string.libera_o_de_pedidos);
                    lista.add(new MainButton(this, btnLiberacaoPedido, R.drawable.btn_menu_novo_pedido, titulo));
                }

                // Same button id as in the visit-module branch, but with the visit-without-sale
                // label.
                if (!ConfiguracoesAdicionais.isOcultarBotaoVisitaSemVenda())
                    lista.add(new MainButton(this, btnListaVisitaSemVenda, R.drawable.btn_menu_visita_sem_venda, R.string.Visita_sem_venda));

                if (!ConfiguracoesAdicionais.isOcultarBotaoEventos())
                    lista.add(new MainButton(this, btnEventos, R.drawable.btn_menu_eventos, R.string.Eventos));

                if (ConfiguracoesAdicionais.getInstance().isHabilitadoCalculoSaldoFlex())
                    lista.add(new MainButton(this, btnSaldoFlex, R.drawable.btn_menu_saldo_flex, R.string.saldoFlex));

                if (!ConfiguracoesAdicionais.isOcultarBotaoMetas()) {
                    lista.add(new MainButton(this, btnMetas, R.drawable.btn_menu_metas, R.string.expectativa_vendas));
                }

                if (!ConfiguracoesAdicionais.isOcultarBotaoProdutos())
                    lista.add(new MainButton(this, btnListaProduto, R.drawable.btn_menu_produtos, R.string.listaProduto));

                if (!ConfiguracoesAdicionais.isOcultarBotaoClientes())
                    lista.add(new MainButton(this, btnClientes, R.drawable.btn_menu_clientes, R.string.Clientes));

                if (!ConfiguracoesAdicionais.isOcultarBotaoProspecto())
                    lista.add(new MainButton(this, btnProspecto, R.drawable.btn_menu_prospectos, R.string.prospectos));

                if (!ConfiguracoesAdicionais.getInstance().isOcultarBotaoEstoqueCliente())
                    lista.add(new MainButton(this, btnListaEstoqueCliente, R.drawable.btn_menu_estoque_cliente, R.string.EstoqueClientePesquisa));

                if (!ConfiguracoesAdicionais.isOcultarBotaoPedido())
                    lista.add(new MainButton(this, btnListaPedido, R.drawable.btn_menu_listagem_pedidos, R.string.listaPedido));

                if (!ConfiguracoesAdicionais.isOcultarBotaoRotas())
                    lista.add(new MainButton(this, btnListaRotas, R.drawable.btn_menu_rotas, R.string.btnListaRotas));

                if (!ConfiguracoesAdicionais.isOcultarAcaoVenda())
                    lista.add(new MainButton(this, btnAcaoVenda, R.drawable.btn_menu_acoes_vendas, R.string.Acoes_de_Venda));

                if (!ConfiguracoesAdicionais.isOcultarNovoPedido())
                    lista.add(new MainButton(this, btnNovoPedido, R.drawable.btn_menu_novo_pedido, R.string.Novo_Pedido));

                if (!ConfiguracoesAdicionais.isOcultarCheckin())
                    lista.add(new MainButton(this, btnCheckin, R.drawable.btn_menu_checkin, R.string.checkin));

                // May also show a please-sync alert when no seller is logged after a first sync;
                // see vendedorIsGerente.
                if (vendedorIsGerente())
                    lista.add(new MainButton(this, btnSelecionarVendedor, R.drawable.btn_menu_selecionar_vendedor, R.string.btnSelecionarVendedor));
            }
        }

        // Groups buttons in rows of two. Each new row is inserted at index 0 of the container and
        // each button at index 0 of its row, so both orders are reversed. Example: [Sair,
        // Sincronizar, Clientes] gives a top row [Clientes] and a bottom row [Sincronizar, Sair].
        // An odd count leaves the top row with one button.
        for (int i = 0; i < lista.size(); i++) {
            if ((i % 2) == 0) {
                //Primeira linha
                if (layout != null)  // Blindagem
                    linearLayout.addView(layout, 0);

                layout = new LinearLayout(this);
                layout.setLayoutParams(params);
            }
            layout.addView(lista.get(i), 0);
        }

        // Attaches that pending last row; an empty list leaves layout null and adds nothing.
        if (layout != null && layout.getChildCount() > 0)  // Blindagem
            linearLayout.addView(layout, 0);
    }
    //endregion

    //region Metodos public

    /**
     * Reinicia a aplicação.
     */
    public void ReiniciarAplicacao() {
        // Restarts by scheduling the login screen one second ahead with AlarmManager and then
        // ending the process. FLAG_CANCEL_CURRENT replaces any earlier pending intent with the
        // same request code. Without an AlarmManager the process still exits and nothing is
        // scheduled.
        int              id      = 123456;
        Context          context = this;
        Intent           it      = new Intent(context, actLogin.class);
        PendingIntent    p       = PendingIntent.getActivity(context, id, it, PendingIntent.FLAG_CANCEL_CURRENT);
        AlarmManager alarme  = (AlarmManager) getSystemService(ALARM_SERVICE);

        if (alarme != null)
            alarme.set(AlarmManager.RTC, System.currentTimeMillis() + 1000, p); // Seta alarme p daqui 1seg.

        System.exit(0);
    }

    //endregion

    //region Metodos sincronizacao

    private void forcarPrimeiraSincronizacaoEValidaTempoSemSincronizar() {
        // The flag is stored as text, and its absence counts as "false". Example: a fresh install
        // opens the sync screen and returns, so the periodic-sync checks run only once a first
        // sync has been recorded.
        if (Preferences.getPreference(Preferences.Config.JaSincronizou, "false").equals("false")) {
            IniciaSincronizacao();
            return;
        }

        sincObrigatoria.seUltrapassouIntervaloSemSincronizar();
        sincObrigatoria.sePrecisaAvisarUsuarioParaSincronizar();
    }

    /**
     * Metodo que abre a tela de sincronizaçao ja preparada para sincronizar
     */
    private void IniciaSincronizacao() {
        Intent intent = new Intent(actMain.this, actSincronizacao.class);
        // The extra tells the sync screen to start syncing as soon as it opens. Its result returns
        // through onActivityResult as REQUEST_SINCRONIZACAO, which refreshes this screen.
        intent.putExtra("sincronizar", true);
        startActivityForResult(intent, ActivityUtils.REQUEST_SINCRONIZACAO);
    }

    //endregion

    private boolean vendedorIsGerente() {
        // Before a first sync a missing seller is expected, so the alert appears only once
        // JaSincronizou is true. Either way a missing seller means the button is not shown.
        if (Util.getVendedorLogado() == null) {
            if (Preferences.getPreferenceAsBoolean(Preferences.Config.JaSincronizou, false)) {
                final String msg = getString(R.string.vendedor_nao_encontrado_por_favor_sincronize_novamente);
                ExibeMensagemAlert(msg);
            }
        }
        Vendedor vendedor = Util.getVendedorLogado();
        if (vendedor == null) return false;
        return vendedor.isGerente();
    }

    @Override
    public void onClick(View view) {
        try {

            // The product filter description is cleared on every button press, before the switch,
            // so product searches opened from here start unfiltered.
            Preferences.SavePreference(Preferences.Config.DescFiltroProdutos, "");

            // Each case matches an id from the constants above. An id with no case does nothing,
            // and any exception in a case is shown as an alert.
            switch (view.getId()) {
                case btnSair:
                    onBackPressed();
                    break;

                case btnSincronizar:
                    startActivityForResult(new Intent(getApplicationContext(), actSincronizacao.class), ActivityUtils.REQUEST_SINCRONIZACAO);
                    break;

                case btnRelatorios:
                    startActivity(new Intent(getApplicationContext(), actRelatorioCurvaABC.class));
                    break;

                case btnTitulosFinanceiros:
                    new UcAbrirListagemTitulos()
                            .setActivity(this)
                            .setIniciadoPelaMain()
                            .executar();
                    break;

                case btnEventos:
                    if (verificaSeVendedorTODOSestaSelecionado()) {
                        ExibeMensagemToast(getString(R.string.e_necessario_selecionar_um_vendedor));
                    } else {
                        startActivity(new Intent(getApplicationContext(), actTimeline.class));
                    }
                    break;

                case btnListaVisitaSemVenda:
                    startActivity(new Intent(getApplicationContext(), actVisitaSemVendaLista.class));
                    break;

                case btnSaldoFlex:
                    if (verificaSeVendedorTODOSestaSelecionado()) {
                        ExibeMensagemToast(getString(R.string.e_necessario_selecionar_um_vendedor));
                    } else {
                        startActivity(new Intent(getApplicationContext(), actExtratoSaldoFlex.class));
                    }
                    break;

                case btnMetas:
                    if (verificaSeVendedorTODOSestaSelecionado()) {
                        ExibeMensagemToast(getString(R.string.e_necessario_selecionar_um_vendedor));
                    } else {
                        startActivity(new Intent(getApplicationContext(), actMetasAcompanhamento.class));
                    }
                    break;

                case btnListaProduto:
                    startActivity(new Intent(getApplicationContext(), actPesquisaAdicionaProduto.class));
                    break;

                case btnClientes:
                    // A configuration switch picks the Flutter-based client list instead of the
                    // native one; btnListaPedido does the same for orders.
                    if (ConfiguracoesAdicionais.getInstance().habilitarFlutterNativoAndroidListagemClientes()){
                        startActivity(new Intent(this, actAppDemanderListagemClientes.class));
                    }else{
                        startActivity(new Intent(getApplicationContext(), actClienteListagem.class));
                    }
                    break;

                case btnProspecto:
                    if (verificaSeVendedorTODOSestaSelecionado()) {
                        ExibeMensagemToast(getString(R.string.e_necessario_selecionar_um_vendedor));
                    } else {
                        startActivity(new Intent(getApplicationContext(), actProspectoLista.class));
                    }
                    break;

                case btnListaEstoqueCliente:
                    if (verificaSeVendedorTODOSestaSelecionado()) {
                        ExibeMensagemToast(getString(R.string.e_necessario_selecionar_um_vendedor));
                    } else {
                        startActivity(new Intent(getApplicationContext(), actEstoqueClientePes.class).putExtra(actEstoqueClientePes.INICIADO_PELO_MAIN, true));
                    }
                    break;

                case btnListaPedido:
                    if(ConfiguracoesAdicionais.getInstance().habilitarFlutterNativoAndroidListagemPedidos()){
                        startActivity(new Intent(this, actAppDemanderListagemPedidos.class));
                    }else{
                        Intent intent = new Intent(getApplicationContext(), actPedidoLista.class);
                        // actPedidoLista.NOVO is a static flag set before the screen starts. It is
                        // false here and true in btnNovoPedido, which is how the two buttons open
                        // the same activity differently.
                        actPedidoLista.NOVO = false;
                        startActivity(intent);
                    }
                    break;

                case btnListaRotas:
                    // Unlike the other guarded cases, routes also require a selected seller;
                    // without one the user is told to sync.
                    if (Util.getVendedorSelecionado() != null) {
                        if (verificaSeVendedorTODOSestaSelecionado()) {
                            ExibeMensagemToast(getString(R.string.e_necessario_selecionar_um_vendedor));
                        } else {
                            startActivity(new Intent(getApplicationContext(), actRotaClientesLista.class));
                        }
                    } else {
                        ExibeMensagemToast(getString(R.string.e_necessario_sincronizar));
                    }
                    break;

                case btnAcaoVenda:
                    if (verificaSeVendedorTODOSestaSelecionado()) {
                        ExibeMensagemToast(getString(R.string.e_necessario_selecionar_um_vendedor));
                    } else {
                        startActivity(new Intent(getApplicationContext(), actListagemAcaoDeVenda.class));
                    }
                    break;

                case btnNovoPedido:
                    actPedidoLista.NOVO = true;
                    Intent intent       = new Intent(getApplicationContext(), actPedidoLista.class);
                    startActivity(intent);
                    break;

                case btnSelecionarVendedor:
                    Intent vendedorListaIntent = new Intent(getApplicationContext(), actVendedorLista.class);
                    // The chosen seller comes back through the ACT_VENDEDOR_LISTA branch of
                    // onActivityResult, which reloads the indicators and the menu.
                    startActivityForResult(vendedorListaIntent, RequestCode.ACT_VENDEDOR_LISTA);
                    break;

                case btnCheckin:
                    if (verificaSeVendedorTODOSestaSelecionado()) {
                        ExibeMensagemToast(getString(R.string.e_necessario_selecionar_um_vendedor));
                        break;
                    }
                    // Opens check-in directly when location permission is not needed. Otherwise
                    // the REQUEST_ACCESS_LOCATION_CHECKIN branch of onRequestPermissionsResult
                    // opens it.
                    verificarPermissaoOuAbrirTela();
                    break;

                case btnGraficos:
                    startActivity(new Intent(getApplicationContext(), actFeedGraficos.class));
                    break;

                case btnDashboards:
                    new DashboardController().setActivity(this).abrirWebviewDashboard();
                    break;

                case btnLiberacaoPedido:
                    new LiberacaoPedidoController().setActivity(this).executar();
                    break;

                case btnOportunidades:
                    new OportunidadeController().setActivity(this).abrirWebviewOportunidade();
                    break;

                case btnTabelaBancoDados:
                    startActivity(new Intent(getApplicationContext(), actTabelasDoBancoDeDados.class));
                    break;
            }
        } catch (Exception e) {ExibeExceptionAlert(e);}
    }

    private void abrirTelaCheckin() {
        Intent intent = new Intent(getApplicationContext(), actChekin.class);
        // The check-in screen is told to filter by the device's position; that is why location
        // permission is asked first.
        intent.putExtra("filtrarPelaPosicaoDoDispositivo", true);
        startActivity(intent);
    }

    /**
     * Metodo para verficar se o vendedor "TODOS" esta selecionado
     *
     * @return boolean
     */
    private boolean verificaSeVendedorTODOSestaSelecionado() {
        if (Util.getVendedorSelecionado() != null) {
            return Util.getVendedorSelecionado().getEmail().equals("TODOS");
        } else {
            return false;
        }
    }

    /**
     * Cria a estrutura de pastas da aplicaçao
     */
    public void CriaDiretorio() {
        try {
            // A failure only shows an alert, and onCreate continues with the next steps.
            DirectoryUtils.CriarEstruturaPastasDemander();
        } catch (Exception e) {
            ExibeMensagemAlert(getString(R.string.erro_ao_criar_estrutura_de_pastas));
        }
    }

    /**
     * Altera a imagem do logo para o logotipo da empresa
     */
    private void AlteraImagemLogo() {
        Util.setarLogotipoDaEmpresa(this, imgLogo);
    }

    //Region Metodos Uteis

    /**
     * Metodo para preencher os campos na tela
     */
    private void AjustaInformacoes() {
        // Nothing is filled before the first sync or without a loaded Fennofen client, so the labels
        // keep their layout state.
        if (!Preferences.getPreferenceAsBoolean(Preferences.Config.JaSincronizou) || MyApplication.getClienteFennofen() == null) {
            return;
        }

        // Example: a logged seller with code 12 and name X gets the label "12 - X". The company
        // name is shown only when that seller carries a Fennofen client.
        Vendedor vendedorSelecionado = Util.getVendedorSelecionado();
        Vendedor vendedorLogado      = Util.getVendedorLogado();
        String   textVendedor;
        String   textRazaoSocial;
        if (vendedorLogado != null) {
            textVendedor = String.format("%s - %s", vendedorLogado.getCodigo(), vendedorLogado.getNome());
            tvNomeVendedor.setText(textVendedor);
            tvNomeVendedor.setVisibility(View.VISIBLE);
            if (vendedorLogado.getClienteFennofen() != null) {
                textRazaoSocial = vendedorLogado.getClienteFennofen().getRazaoSocial();
                tvRazaoSocial.setText(textRazaoSocial);
                tvRazaoSocial.setVisibility(View.VISIBLE);
            }
        }

        // With no selected seller this label is left untouched, keeping whatever visibility it
        // already had.
        if (vendedorSelecionado != null) {
            // The selected seller label shows only when the selection differs from the logged
            // seller, or no seller is logged. Comparing the same ids hides it.
            if (vendedorLogado == null || !vendedorLogado.getIdVendedor().equals(vendedorSelecionado.getIdVendedor())) {
                String textVendedorSelecionado = getString(R.string.vendedor_selecionado_)
                        + vendedorSelecionado.getCodigo() + " - " + vendedorSelecionado.getNome();
                tvNomeVendedorSelecionado.setText(textVendedorSelecionado);
                tvNomeVendedorSelecionado.setVisibility(View.VISIBLE);
            } else {
                tvNomeVendedorSelecionado.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back always asks first; only Sim reaches FecharAplicacao and ends the process, and Nao
        // just closes the dialog.
        AlertDialog.Builder ad = new AlertDialog.Builder(actMain.this);
        ad.setTitle(R.string.sair_do_programa);
        ad.setMessage(R.string.realmente_deseja_sair_do_programa);
        ad.setPositiveButton(R.string.Sim, (dialog, which) -> FecharAplicacao());
        ad.setNegativeButton(R.string.Nao, null);
        ad.show();
    }

    /**
     * Metodo que trata o retorno das atividades chamadas
     *
     * @param requestCode
     * @param resultCode
     * @param intent
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The first matching branch wins. A seller-list result on a Flutter-incompatible device
        // skips the reload branch and falls to the else, but onResume, which follows this
        // callback, still rebuilds the menu and labels.
        super.onActivityResult(requestCode, resultCode, intent);

        try {
            if (requestCode == RequestCode.ACT_VENDEDOR_LISTA && !MyApplication.isFlutterIncompativel()) {
                //Acao ao trocar o vendedor
                indicadoresViewController.recarregarViewFlutter();
                atualizaInformacoesTela();
            } else if (requestCode == RequestCode.ACT_OPORTUNIDADE) {
                atualizaInformacoesTela();
            } else if (requestCode == ActivityUtils.REQUEST_SINCRONIZACAO) {
                AtualizarTelaAposSincronizacao();
            } else if (resultCode == RESULT_OK && requestCode == RequestCode.CAD_EDITAR_EVENTO) {
                // Only a successful event edit reopens the day's events dialog, this time
                // bypassing its display rules.
                new DialogEventosDoDia().setActivity(this).abrirSemValidarRegras().executar();
            } else {
                super.onActivityResult(requestCode, resultCode, intent);
            }

        } catch (Exception e) {ExibeExceptionAlert(e);}
    }

    @Override
    protected void AtualizarTelaAposSincronizacao() {
        try {
            atualizaInformacoesTela();
            AlteraImagemLogo();
            exibirIndicadoresFlutter();
        } catch (Exception e) {
            ExibeExceptionAlert(e);
        }
    }

    @Override
    public String getTituloTela() {
        return getString(R.string.ForcaVendas);
    }

    private void VerificarAndEzibirAniversariantes() {
        // Runs at most once per day. The default 0000-00-00 never equals a real date, so the first
        // run always checks. Today is saved whether or not anyone has a birthday, so a second
        // launch the same day skips the check.
        final String dataHoje = Data.FormatDate("yyyy-MM-dd", Data.Hoje());

        if (!Preferences.getPreference(Preferences.Config.DataUltimaVerificacaoAniversarios, "0000-00-00").equals(dataHoje)) {
            if (ClienteDAO.getInstance().PossuiAviversariantesHoje()) {
                startActivity(new Intent(getApplicationContext(), actListagemAniversariantes.class));
            }
        }

        Preferences.SavePreference(Preferences.Config.DataUltimaVerificacaoAniversarios, dataHoje);
    }

    private void verificarPermissoesPendentes() {
        // Before the first sync every permission not yet accepted is requested; after it, only
        // phone state is checked. Both paths continue startup through seguirOnCreateAposPermissoes
        // when nothing is pending.
        if (!Preferences.getPreferenceAsBoolean(Preferences.Config.JaSincronizou)) {
            new PermissaoController().setExecutarSeNaoPrecisarPermissao(this::seguirOnCreateAposPermissoes)
                    .exibirDialogSolicitarTodasPermissoesNaoAceitas(this);
        } else {
            new PermissaoController().setExecutarSeNaoPrecisarPermissao(this::seguirOnCreateAposPermissoes)
                    .exibirDialogSolicitarPermissao(this, Permissao.READ_PHONE_STATE(), true, PermissaoController.REQUEST_PHONE_STATE);
        }
    }

    private void verificarPermissaoOuAbrirTela() {
        new PermissaoController().setExecutarSeNaoPrecisarPermissao(this::abrirTelaCheckin)
                .exibirDialogSolicitarPermissao(this, Permissao.ACCESS_LOCATION_CHECKIN(), false, PermissaoController.REQUEST_ACCESS_LOCATION_CHECKIN);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // An empty grantResults, which happens when the request is interrupted, leaves every
        // branch idle.
        if (requestCode == PermissaoController.REQUEST_PHONE_STATE) {
            if (grantResults.length > 0) {
                // After any phone-state answer, the request is shown again in its rejected
                // variant. Its callback resumes startup once the permission no longer needs to be
                // asked.
                new PermissaoController().setExecutarSeNaoPrecisarPermissao(this::seguirOnCreateAposPermissoes)
                        .exibirDialogSolicitarPermissao(this, Permissao.READ_PHONE_STATE_REJEITADA(), true, PermissaoController.REQUEST_PHONE_STATE);
            }
        } else if (requestCode == PermissaoController.REQUEST_ACCESS_LOCATION_CHECKIN) {
            if (grantResults.length > 0) {
                // The result is checked through Permissao rather than grantResults; check-in opens
                // only if the location permission is now accepted, otherwise a toast explains why.
                if (Permissao.ACCESS_LOCATION_CHECKIN().isPermissaoAceita()) {
                    abrirTelaCheckin();
                } else {
                    MyToast.longoComFundoPreto(getString(R.string.para_utilizar_o_m_dulo_de_checkin_preciso_aceitar_a_permiss_o_para_acessar_sua_localiza_o), Gravity.BOTTOM);
                }
            }
        } else if (requestCode == PermissaoController.REQUEST_WRITE_EXTERNAL_STORAGE) {
            if (grantResults.length > 0) {
                if (Permissao.WRITE_EXTERNAL_STORAGE_RESTAURAR_BACKUP().isPermissaoAceita()) {
                    abrirRestauracaoBackup();
                } else {
                    MyToast.longoComFundoPreto(getString(R.string.para_restaurar_o_backup_dos_bancos_de_dados_preciso_aceitar_a_permiss_o_para_acessar_o_armazenamento_externo), Gravity.BOTTOM);
                }
            }
        }
    }

    private void verificarMensagemAvisoUsuario() {
        if (Preferences.getPreferenceAsBoolean(Preferences.Config.exibirMensagemTabelaTributacaoMudou, false)) {
            // The flag is cleared before the dialog is shown, so the notice about the changed tax
            // table appears only once even if the user never taps it.
            Preferences.SavePreference(Preferences.Config.exibirMensagemTabelaTributacaoMudou, false);

            // Tapping the dialog button opens the sync screen for a result, which lands in the
            // REQUEST_SINCRONIZACAO branch and refreshes the screen.
            MetodosBaseActivity.ExibeMensagemAlertComClique(this, RString.obter(R.string.sincronizacao_necessario),
                    RString.obter(R.string.faca_uma_sincronizacao),
                    (dialog, which) -> startActivityForResult(new Intent(this, actSincronizacao.class), ActivityUtils.REQUEST_SINCRONIZACAO)
            );
        }
    }

    private void adicionarInfoMinSdkDepreciado() {

    }

    //region BroadCastReceiver

    /**
     * Esse broadcast recebe o request para forcar o logoff
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        // Registered only from iniciarVerificacaoForcarLogoffSePrecisar. Other actions are
        // ignored. On a match it waits two seconds, then lets Util decide whether to log the user
        // out. Exceptions are passed to MyException.capturarException instead of reaching the
        // user.
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if ("br.com.fennofen.demander.aplicacao.broadcast.receiver.ACTION_FORCAR_LOGOFF".equals(action)) {
                try {
                    Thread.sleep(2000);
                    Util.deslogarUsuarioInativoSePrecisar(actMain.this);
                } catch (Exception e) {MyException.capturarException(e);}
            }
        }
    };

    /**
     * Required by ExclusiveAppComponent; nothing is released here when the Flutter engine
     * detaches.
     */
    @Override
    public void detachFromFlutterEngine() {
    }

    /**
     * The activity itself is the component given to the Flutter indicators controller.
     */
    @Override
    public Activity getAppComponent() {
        return this;
    }

    //endregion

}
