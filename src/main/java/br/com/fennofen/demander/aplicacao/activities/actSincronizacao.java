/*
 * Runs the data synchronization screen. The sync button first flags pending orders for export when
 * the send-order field rule asks for it, then either syncs at once or goes through the
 * pending-orders screen. The sync itself runs on a background thread that imports data, optionally
 * downloads product photos and reports the outcome. Every status line is posted through the
 * main-thread handler into listaLog, newest first, which backs the list adapter. The wake lock and
 * the progress dialogs are set up in startSync and released or dismissed in run's finally block,
 * which also re-enables the buttons; closing hands back whether the last sync succeeded.
 */
package br.com.fennofen.demander.aplicacao.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.adapter.LogSincronizacaoAdapter;
import br.com.fennofen.demander.aplicacao.base.LogSincronizacao;
import br.com.fennofen.demander.aplicacao.base.MyApplication;
import br.com.fennofen.demander.aplicacao.base.MyListActivity;
import br.com.fennofen.demander.aplicacao.tasks.GeracaoBackupDatabasesTask;
import br.com.fennofen.demander.aplicacao.tasks.GeracaoZipBackupPedidosTask;
import br.com.fennofen.demander.aplicacao.tasks.RecriarIndicesTask;
import br.com.fennofen.demander.dominio.sqlite.DAO.PedidoDAO;
import br.com.fennofen.demander.dominio.sqlite.model.ObrigatoriedadeCampo;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.demander.infraestrutura.MyException;
import br.com.fennofen.demander.infraestrutura.actions_menu.DialogActionMenu;
import br.com.fennofen.demander.infraestrutura.actions_menu.ItemActionMenu;
import br.com.fennofen.demander.infraestrutura.exception.ESincExceptionSemSentry;
import br.com.fennofen.demander.infraestrutura.maps.UltimaPosicaoGeografica;
import br.com.fennofen.demander.infraestrutura.services.MyBackgroundWorkers;
import br.com.fennofen.demander.infraestrutura.sinc.Sincronizacao;
import br.com.fennofen.demander.infraestrutura.util.DataUtils;
import br.com.fennofen.demander.infraestrutura.util.Preferences;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.fotos.DialogSincronizacaoFotosProduto;
import br.com.fennofen.framework.base.MyBaseApplication;
import br.com.fennofen.framework.exceptions.ESincException;
import br.com.fennofen.framework.exceptions.ETryedException;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;
import br.com.fennofen.framework.ui.MyButton;
import br.com.fennofen.framework.util.Data;

import java.util.ArrayList;
import java.util.List;

public class actSincronizacao extends MyListActivity implements View.OnClickListener, Runnable
{

    /**
     * Read only in run: when false the thread still imports and downloads photos, but it logs no
     * completion line, shows no alerts, stores no last-sync time and leaves sincronizouComSucesso
     * false.
     */
    public static boolean ExibirFimSincronizacao = true;
    /**
     * All three are recreated on every startSync; dialog is also handed to Sincronizacao in
     * Importar and dismissed in run's finally block.
     */
    public static ProgressDialog dialog, progressDownload, progressEnvio;
    /**
     * Created with the activity on the main thread, so blocks the sync thread posts here run on
     * the UI thread.
     */
    private final Handler handler = new Handler();
    private LogSincronizacaoAdapter adapter;
    private ListView lv;

    private MyButton btnSincronizar, btnFechar, btnMenuContexto;

    private TextView tvDataHoraUltimaSincronizacao;

    private CheckBox cbSincFotos;

    private RecriarIndicesTask threadRecriarIndices;


    /**
     * Entries shown by adapter; exibirMensagemNoLog inserts at index 0 so the newest message is on
     * top, and Sincronizacao receives the same list.
     */
    private List<LogSincronizacao> listaLog;

    /**
     * Stays null when the power service is unavailable; acquired in startSync and released in
     * run's finally block.
     */
    private PowerManager.WakeLock wl;

    public static UltimaPosicaoGeografica ultimaPosicaoGeografica;

    /**
     * Request code that lets onActivityResult recognise the return from the pending-orders screen.
     */
    private final int TELA_PEDIDOS_PENDENTES = 100;

    /**
     * Set true only at the end of a completed run while ExibirFimSincronizacao holds, and returned
     * as the SUCESSO extra when the screen is closed.
     */
    private boolean sincronizouComSucesso = false;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        try
        {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.sincronizacao);
            inflarCabecalho();
            MapearCampos();
            // Must follow MapearCampos because it clicks btnSincronizar, which is bound there;
            // with the "sincronizar" extra set to true the sync starts as soon as the screen
            // opens.
            PrecisaSincronizar();
            CarregaDataHoraUltimaSincronizacao();
            ultimaPosicaoGeografica = new UltimaPosicaoGeografica(this, this);
        } catch (Exception ex)
        {
            ExibeExceptionAlert(ex);
        }
    }

    @Override
    protected void onStart()
    {
        // The null check covers onCreate failing before it reaches the assignment, since its
        // exception is caught and only shown.
        if (ultimaPosicaoGeografica != null)
            ultimaPosicaoGeografica.iniciar();
        super.onStart();
    }

    @Override
    protected void onStop()
    {
        if (ultimaPosicaoGeografica != null)
            ultimaPosicaoGeografica.parar();
        super.onStop();
    }

    private void CarregaDataHoraUltimaSincronizacao()
    {
        // An empty default means no sync has been recorded, so the label keeps the visibility it
        // has in the layout.
        String dataHoraUltimaSincronizacao = Preferences.getPreference(Preferences.Config.DataHoraUltimaSincronizacao, "");
        if (!dataHoraUltimaSincronizacao.isEmpty())
        {
            tvDataHoraUltimaSincronizacao.setText(String.format("%s %s", getString(R.string.ultima_sincronizacao_), dataHoraUltimaSincronizacao));
            tvDataHoraUltimaSincronizacao.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void MapearCampos()
    {
        super.MapearCampos();
        MyButton btnNovo = findViewById(R.id.btnNovo);
        btnNovo.setVisibility(View.GONE);

        btnSincronizar = findViewById(R.id.btnSincronizar);
        btnSincronizar.setOnClickListener(this);
        btnSincronizar.setImageRight(R.drawable.btn_menu_sincronizar);

        btnMenuContexto = findViewById(R.id.btnMenuContexto);
        btnMenuContexto.setOnClickListener(this);
        btnMenuContexto.setImageRight(R.drawable.mais_opcoes);

        cbSincFotos = findViewById(R.id.cbSincFotos);
        // The photo checkbox starts ticked only when the logged-in seller's email equals one fixed
        // address; everyone else must tick it.
        cbSincFotos.setChecked(Util.getVendedorLogado().getEmail().equals("support@vendor.example"));
        final TextView tvSincFotos = findViewById(R.id.tvSincFotos);
        // Tapping the label toggles the checkbox as well.
        tvSincFotos.setOnClickListener(aoClicarEmSincronizarFotos());

        btnFechar = findViewById(R.id.btnFechar);
        btnFechar.setOnClickListener(this);

        tvDataHoraUltimaSincronizacao = findViewById(R.id.tvDataHoraUltimaSincronizacao);

        ((TextView) findViewById(R.id.tvDescIMEI)).setText(Util.getAndroidID(this));
        ((TextView) findViewById(R.id.tvDescEmailVendedor)).setText(Util.getVendedorLogado().getEmail());


        lv = getListView();
        listaLog = new ArrayList<>();
        adapter = new LogSincronizacaoAdapter(this, listaLog);
        setListAdapter(adapter);

        PowerManager pm = (PowerManager) this.getSystemService(Context.POWER_SERVICE);

        // SCREEN_DIM_WAKE_LOCK keeps the screen on, dimmed, while the lock is held during a sync.
        if (pm != null)
            wl = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "My Tag");
    }

    private View.OnClickListener aoClicarEmSincronizarFotos()
    {
        return view -> cbSincFotos.setChecked(!cbSincFotos.isChecked());
    }

    @Override
    protected String getTituloTela()
    {
        return getString(R.string.Sincronizacao);
    }

    /**
     * Left empty: the list is filled only by the sync log, never by a search.
     */
    @Override
    protected void Pesquisar()
    {

    }

    public void PrecisaSincronizar()
    {
        if (getIntent().getBooleanExtra("sincronizar", false))
        {
            btnSincronizar.performClick();
        }
    }

    @Override
    public void onClick(View v)
    {
        try
        {
            if (v.getId() == R.id.btnSincronizar)
            {
                checkPedidosPendentes();
            } else if (v.getId() == R.id.btnFechar)
            {
                Intent resultado = getIntent();
                // The intent that opened the screen is reused as the result, carrying the success
                // flag of the last run.
                resultado.putExtra("SUCESSO", sincronizouComSucesso);
                setResult(RESULT_OK, resultado);
                finish();
            } else if (v.getId() == R.id.btnMenuContexto)
            {
                exibirDialogActionMenu();
            }
        } catch (Exception ex)
        {
            ExibeExceptionAlert(ex);
        }
    }

    private void exibirDialogActionMenu()
    {
        // Each item pairs a label with a method reference that the dialog runs when that item is
        // picked.
        List<ItemActionMenu> listaItensActionMenu = new ArrayList<>();
        listaItensActionMenu.add(new ItemActionMenu(RString.obter(R.string.enviar_backup_por_email), this::EnviarBackupPorEmail));
        listaItensActionMenu.add(new ItemActionMenu(RString.obter(R.string.enviar_backup_pedidos_por_email), this::enviarZipBackupPedidos));
        listaItensActionMenu.add(new ItemActionMenu(RString.obter(R.string.abrir_suporte_remoto), this::abrirTeamViewer));
        listaItensActionMenu.add(new ItemActionMenu(RString.obter(R.string.melhorar_desempenho_do_sistema), this::MelhorarDesempenho));
        listaItensActionMenu.add(new ItemActionMenu(RString.obter(R.string.sincronizar_fotos), this::sincronizarFotosProduto));

        new DialogActionMenu()
                .setContext(this)
                .setListaItensActionMenu(listaItensActionMenu)
                .executar();
    }

    void sincronizarFotosProduto()
    {
        new DialogSincronizacaoFotosProduto()
                .setContext(this)
                .executar();
    }

    private void enviarZipBackupPedidos()
    {
        new GeracaoZipBackupPedidosTask(this).execute();
    }

    public void abrirTeamViewer()
    {
        // Opens the remote support app by its package name, or its store page when it is not
        // installed.
        br.com.fennofen.framework.util.Util.abrirAplicativoOuGooglePlaySeNaoEncontrar(this, "com.teamviewer.quicksupport.market");
    }

    public void EnviarBackupPorEmail()
    {
        new GeracaoBackupDatabasesTask()
                .setContext(this)
                .compactar()
                .podeCompartilhar()
                .execute();
    }

    public void MelhorarDesempenho()
    {
        try
        {
            // A still-running rebuild is cancelled first, so only one index task is kept.
            if (threadRecriarIndices != null)
                threadRecriarIndices.cancel(true);
            threadRecriarIndices = new RecriarIndicesTask(this);
            threadRecriarIndices.execute();
        } catch (Exception ex)
        {
            ExibeExceptionAlert(ex);
        }
    }

    private void checkPedidosPendentes()
    {
        // Runs before the decision below, so any orders it flags are already counted by
        // ListarPrecisaExportar.
        setarExportacaoDePedidosPendentesSePrecisa();

        // Shows the pending orders screen first when there are orders waiting to be released
        if (getIntent().getBooleanExtra("sincronizar", false) ||
                !Preferences.getPreferenceAsBoolean(Preferences.Config.sincronizacaoInicialSucesso, false) ||
                !Util.getClienteFennofen().isExibirTelaLiberacaoPedidos() ||
                PedidoDAO.getInstance().ListarPrecisaExportar().size() <= 0)
        {
            // Any one condition skips the pending screen: for example a "sincronizar" extra of
            // true, or zero orders needing export, goes straight to the sync.
            startSync();
        } else
        {
            startActivityForResult(new Intent(this, actListPedidoPendentes.class), TELA_PEDIDOS_PENDENTES);
        }
    }

    private void setarExportacaoDePedidosPendentesSePrecisa()
    {
        // When the order form's send-order checkbox has obrigatoriedade 3 or 1, every order listed
        // as needing export is flagged, released for export and saved before the sync; any other
        // value leaves orders untouched.
        int obrigatoriedadeCheckBoxEnviarPedido = ObrigatoriedadeCampo.getObrigatoriedade("actPedidoCad", "cbEnviarPedidoNaProximaSincronizacao");

        if (obrigatoriedadeCheckBoxEnviarPedido == 3 || obrigatoriedadeCheckBoxEnviarPedido == 1)
        {
            List<Pedido> pedidosPendentes = PedidoDAO.getInstance().ListarPrecisaExportar();

            for (Pedido pedido : pedidosPendentes)
            {
                pedido.setPrecisaExportar(true);
                pedido.liberarPedidoParaExportacao(true);
                PedidoDAO.getInstance().salvar(pedido);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only a RESULT_OK return from the pending screen starts the sync; any other result leaves
        // the screen idle with its buttons enabled.
        if (resultCode == RESULT_OK && requestCode == TELA_PEDIDOS_PENDENTES)
        {
            startSync();
        }
    }

    private void startSync()
    {
        if (wl != null)
            wl.acquire();
        // Disabled so a second sync or closing cannot start mid-run; the finally block in run
        // re-enables them.
        btnSincronizar.setEnabled(false);
        btnFechar.setEnabled(false);
        btnMenuContexto.setEnabled(false);
        dialog = new ProgressDialog(actSincronizacao.this);
        dialog.setTitle(getString(R.string.Sincronizando));
        dialog.setCancelable(false);
        progressDownload = new ProgressDialog(actSincronizacao.this);
        progressDownload.setCancelable(false);
        progressEnvio = new ProgressDialog(actSincronizacao.this);
        progressEnvio.setCancelable(false);

        AtualizaProgressoSucesso(String.format(getString(R.string.Sincronizacao_iniciada_X), DataUtils.dataHora_dd_mm_yyyy_hh_mm_ss(Data.Agora())));
        // The activity is its own Runnable; run executes off the main thread, so its UI work is
        // posted through handler.
        new Thread(this).start();
    }

    @Override
    public void run()
    {
        try
        {
            // The optional extra lets Importar receive a zip path; without it null is passed.
            String pathArquivoZipSincronizacao = null;
            if (getIntent().hasExtra("path_arquivo_sincronizacao"))
                pathArquivoZipSincronizacao = getIntent().getStringExtra("path_arquivo_sincronizacao");
            boolean lsucesso = Importar(pathArquivoZipSincronizacao);

            // A false import is only logged as an error; the run still downloads photos and
            // reports completion.
            if (!lsucesso)
            {
                AtualizaProgressoErroSemSentry(getString(R.string.NenhumRegistroImportado));
            }

            BaixarFotosProdutos();

            if (ExibirFimSincronizacao)
            {
                AtualizaProgressoSucesso(String.format(getString(R.string.Sincronizacao_concluida_com_sucesso_X), DataUtils.dataHora_dd_mm_yyyy_hh_mm_ss(Data.Agora())));
                exibirMensagensAoVendedor();

                // Alerts, the stored time and the success flag are touched on the UI thread, hence
                // posted.
                handler.post(() ->
                {
                    if (Preferences.getPreferenceAsBoolean(Preferences.Config.SenhaVendedorAlterada))
                    {
                        ExibeMensagemAlert(getString(R.string.A_sua_senha_foi_alterada_pelo_servidor_Para_proximo_login_utilize_sua_senha_nova));
                    }

                    ExibeMensagemAlert(getString(R.string.Sincronizacao_concluida_com_sucesso_));

                    // The stored time is taken when this posted block runs, so it can trail the
                    // logged completion time slightly.
                    String DataHoraUltimaSincronizacao = DataUtils.dataHora_dd_mm_yyyy_hh_mm_ss(Data.Agora());

                    if (!Util.isEmpty(DataHoraUltimaSincronizacao))
                        // Atualiza o horario da ultima sincronizacao
                        Preferences.SavePreference(Preferences.Config.DataHoraUltimaSincronizacao, DataHoraUltimaSincronizacao);

                    CarregaDataHoraUltimaSincronizacao();
                    sincronizouComSucesso = true;
                });
            }
        } catch (Exception ex)
        {
            // Stored as last exception before posting because the posted block reads it back from
            // MyBaseApplication.
            MyException.capturarException(ex);
            MyBaseApplication.setLastException(ex);
            handler.post(() ->
            {
                // For example an ESincException logs only its message, while an
                // IllegalStateException logs "java.lang.IllegalStateException" plus a new line and
                // its message.
                if (ocultarExceptionClassName())
                {
                    AtualizaProgressoErro(MyBaseApplication.getLastException().getMessage());
                    btnFechar.setEnabled(true);
                } else
                {
                    AtualizaProgressoErro(MyBaseApplication.getLastException().getClass().getName() + "\n" + MyBaseApplication.getLastException().getMessage());
                    btnFechar.setEnabled(true);
                }
                Util.deslogarUsuarioInativoSePrecisar(this);
            });
        } finally
        {
            // Runs after success and failure alike, resetting the client and restoring the
            // buttons.
            MyApplication.resetarClienteFennofen();
            handler.post(() ->
            {
                btnSincronizar.setEnabled(true);
                btnFechar.setEnabled(true);
                btnMenuContexto.setEnabled(true);
            });
            // The progress dialog is dismissed and the wake lock released whatever the outcome.
            dialog.dismiss();
            wl.release();
        }
    }

    private boolean ocultarExceptionClassName()
    {
        // Exact class-name comparison, so subclasses of these four exceptions still show their
        // class name.
        String exceptionClassName = MyBaseApplication.getLastException().getClass().getName();
        return exceptionClassName.equals(ESincException.class.getName()) ||
                exceptionClassName.equals(ESincExceptionSemSentry.class.getName()) ||
                exceptionClassName.equals(ETryedException.class.getName()) ||
                exceptionClassName.equals(ETryedExceptionSemSentry.class.getName());
    }

    private void exibirMensagensAoVendedor()
    {
        if (Sincronizacao.listaMensagensAoVendedor != null)
        {
            for (String msg : Sincronizacao.listaMensagensAoVendedor)
            {
                // For example "ERRO=Sem estoque" is logged as the error "Sem estoque" without
                // capture; replace drops every "ERRO=" in the text, not just the prefix.
                if (msg.startsWith("ERRO="))
                {
                    AtualizaProgressoErroSemSentry(msg.replace("ERRO=", ""));
                } else
                    AtualizaProgressoComMensagem(msg);
            }
        }
    }

    public boolean Importar(final String arquivoSincronizacao) throws Exception
    {
        // A new Sincronizacao per call gets the handler, list view, dialog, adapter and log list
        // so it can post its own progress into the same log.
        Sincronizacao sync = new Sincronizacao(this, handler, lv, dialog, adapter, listaLog);
        return sync.Executar(arquivoSincronizacao);
    }

    public void BaixarFotosProdutos()
    {
        try
        {
            // The checkbox is read on the worker thread once the import has finished.
            if (cbSincFotos.isChecked())
                new MyBackgroundWorkers().iniciarDownloadFotos();
        } catch (Exception ex)
        {
            MyException.capturarException(ex);
            MyBaseApplication.setLastException(ex);
            // Rethrown so run's catch reports it as a sync failure and the completion message is
            // skipped.
            throw ex;
        }
    }

    private void AtualizaProgressoErro(final String msg)
    {
        // The only variant that also passes the message to MyException.capturarMessagem; the
        // SemSentry one only logs.
        MyException.capturarMessagem(msg);
        exibirMensagemNoLog(msg, 1);
    }

    private void AtualizaProgressoErroSemSentry(final String msg)
    {
        exibirMensagemNoLog(msg, 1);
    }

    private void AtualizaProgressoSucesso(final String msg)
    {
        exibirMensagemNoLog(msg, 2);
    }

    private void AtualizaProgressoComMensagem(final String msg)
    {
        exibirMensagemNoLog(msg, 3);
    }

    /**
     * Callers use type 1 for errors, 2 for success and 3 for plain messages; posting lets them
     * call this from the sync thread.
     */
    private void exibirMensagemNoLog(String msg, int tipoMensagem)
    {
        handler.post(() ->
        {
            listaLog.add(0, new LogSincronizacao(msg, tipoMensagem));
            adapter.notifyDataSetChanged();
            lv.scrollTo(0, 0);
        });
    }
}
