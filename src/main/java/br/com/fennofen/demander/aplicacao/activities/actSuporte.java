/*
 * Runs the support screen. It lists support actions, shows the device model, the Android version
 * and the sizes of the SQLite and Realm databases, and refreshes a clock label once a second. A
 * background task builds the action list, and a tap on an item is routed by its code to one
 * action, such as a backup, rebuilding indexes, compacting Realm, downloading photos, syncing a
 * text file, opening a remote-support app or copying the device identifier. Base cleanup runs as a
 * chain: an optional pending-sync warning, then a password dialog, then AutenticarVendedorTask,
 * then a confirmation, and finally the screen closes with RESULT_LIMPEZA_BASE. The timer and
 * handler are shared state, started and stopped by the lifecycle methods.
 */
package br.com.fennofen.demander.aplicacao.activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MyBaseAdapter;
import br.com.fennofen.demander.aplicacao.base.actPesquisaPadrao;
import br.com.fennofen.demander.aplicacao.holder.ItensSuporteHolder;
import br.com.fennofen.demander.aplicacao.tasks.AutenticarVendedorTask;
import br.com.fennofen.demander.aplicacao.tasks.CompactacaoBancoRealmTask;
import br.com.fennofen.demander.aplicacao.tasks.GeracaoBackupDatabasesTask;
import br.com.fennofen.demander.aplicacao.tasks.GeracaoZipBackupPedidosTask;
import br.com.fennofen.demander.aplicacao.tasks.RecriarIndicesTask;
import br.com.fennofen.demander.dominio.models_utilitarios.ItemSuporte;
import br.com.fennofen.demander.dominio.sqlite.DAO.CustomDAO;
import br.com.fennofen.demander.infraestrutura.MyException;
import br.com.fennofen.demander.infraestrutura.actions_menu.ItemActionMenu;
import br.com.fennofen.demander.infraestrutura.exception.ESenhaNaoPreenchida;
import br.com.fennofen.demander.infraestrutura.interfaces.IOnPostExecute;
import br.com.fennofen.demander.infraestrutura.realm.RealmUtils;
import br.com.fennofen.demander.infraestrutura.util.MyToast;
import br.com.fennofen.demander.infraestrutura.util.Preferences;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.fotos.DialogSincronizacaoFotosProduto;
import br.com.fennofen.demander.negocio.sincronizacao.SincronizacaoArquivoTxt;
import br.com.fennofen.demander.negocio.suporte.CriacaoItensDoSuporte;
import br.com.fennofen.framework.ui.MyButton;
import br.com.fennofen.framework.ui.MyEditText;
import br.com.fennofen.framework.util.Data;

import java.io.File;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * A search-style screen whose list rows are ItemSuporte entries with a title, a subtitle and an
 * icon.
 */
public class actSuporte extends actPesquisaPadrao<ItemSuporte> {

    /**
     * Result codes returned to the activity that opened this screen. Code 1001 is set only after
     * the seller authenticates and confirms the base cleanup.
     */
    public static final int RESULT_BACKUP_RESTAURADO = 1000;
    public static final int RESULT_LIMPEZA_BASE      = 1001;

    /**
     * Clock label, rewritten on the main thread by mHandler each time the timer ticks.
     */
    private TextView tvDataAgora;
    /**
     * Holds the current timer. A new instance replaces it on every start, because a cancelled
     * Timer cannot be scheduled again.
     */
    private Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before the header and the fields are mapped, because both look up
        // views in it. Pesquisar comes last and loads the list asynchronously. Any failure in
        // these steps is shown as an alert instead of crashing the screen.
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.act_suporte);
            inflarCabecalho();
            MapearCampos();
            VinculaClickListener();
            Pesquisar();
        } catch (Exception ex){
            ExibeExceptionAlert(ex);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // iniciarTimerDataHora cancels any earlier timer first, so this call and the one in
        // MapearCampos do not leave two timers running.
        iniciarTimerDataHora();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the once-a-second ticks while the screen is not in the foreground.
        pararTimerDataHora();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The timer is also stopped in onPause. onResume restarts it if the screen comes
        // back.
        pararTimerDataHora();
    }

    @Override
    public void inflarCabecalho() {
        Util.InflarCabecalho(this, getTituloTela());
    }

    @Override
    protected void MapearCampos() {
        super.MapearCampos();
        // The support screen offers no context menu, so its button is hidden.
        MyButton btnMenuContexto = this.findViewById(R.id.btnMenuContexto);
        btnMenuContexto.setVisibility(View.GONE);

        tvDataAgora = this.findViewById(R.id.tvDataAgora);

        // The sizes are read once here and read again after a Realm compaction finishes.
        calcularTamanhoBancoSqlite();
        calcularTamanhoBancoRealm();
        setarInfoDispositivo();

        iniciarTimerDataHora();
    }

    private void iniciarTimerDataHora() {
        // cancela o timer anterior para não deixar timers órfãos rodando
        pararTimerDataHora();
        // The timer is recreated rather than reused, because Timer.cancel makes the old instance
        // unusable.
        timer = new Timer();
        // Fires at once (delay 0) and then every 1000 ms on the timer's own thread. It only posts
        // a message, because the label must be changed on the UI thread.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                mHandler.obtainMessage(1).sendToTarget();
            }
        }, 0, 1000);
    }

    /**
     * The handler is created in a field initializer, so it is bound to the main looper that builds
     * the activity. Every message, whatever its code, just rewrites the clock text.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // evento ao receber a mensagem
            tvDataAgora.setText(String.format("Data atual: %s", Data.DateTimeToStr(Data.Agora())));
        }
    };

    /**
     * The reference is kept after cancelling, and cancelling an already cancelled timer has no
     * effect, so calling this twice (onPause and then onBackPressed) is harmless.
     */
    private void pararTimerDataHora() {
        if (timer != null) {
            timer.cancel();
        }
    }

    private void calcularTamanhoBancoSqlite() {
        TextView tvMbSqliteDb = this.findViewById(R.id.tvMbSqliteDb);

        // The database file is resolved under the app's databases folder. If the file does not
        // exist, the label keeps its layout text.
        File localBancoBaseSqlite = getDatabasePath("forcadevenda.db");
        if (localBancoBaseSqlite.exists()) {
            // Integer division truncates. For example, 900,000 bytes gives 878 KB and 0 MB, so
            // "878KB" is shown, while 1,572,864 bytes gives 1536 KB and 1 MB, so "1MB" is shown.
            long kBytesMbSqlite = (localBancoBaseSqlite.length() / 1024);
            long mBytesMbSqlite = kBytesMbSqlite / 1024;
            if (mBytesMbSqlite == 0) {
                tvMbSqliteDb.setText(String.format("DB SQLite: %dKB", kBytesMbSqlite));
            } else {
                tvMbSqliteDb.setText(String.format("DB SQLite: %dMB", mBytesMbSqlite));
            }
        }
    }

    private void calcularTamanhoBancoRealm() {
        TextView tvMbRealmDb = this.findViewById(R.id.tvMbRealmDb); // db_realm

        // The file path comes from the shared Realm configuration, and the KB/MB rule is the same
        // as for SQLite.
        File localBancoRealm = new File(RealmUtils.configuracao.getPath());
        if (localBancoRealm.exists()) {
            long kBytesMbSqlite = (localBancoRealm.length() / 1024);
            long mBytesMbSqlite = kBytesMbSqlite / 1024;
            if (mBytesMbSqlite == 0) {
                tvMbRealmDb.setText(String.format("DB Realm: %dKB", kBytesMbSqlite));
            } else {
                tvMbRealmDb.setText(String.format("DB Realm: %dMB", mBytesMbSqlite));
            }
        }
    }

    private void setarInfoDispositivo() {
        try{
            TextView tvVersaoSdkDispositivo = this.findViewById(R.id.tvVersaoSdkDispositivo);
            // A failure reading the device data is only captured, so the labels keep their layout
            // text.
            tvVersaoSdkDispositivo.setText(String.format("Android: %s", Util.obterVersaoOS()));

            TextView tvModeloDispositivo = this.findViewById(R.id.tvModeloDispositivo);
            tvModeloDispositivo.setText(String.format("Modelo: %s, %s, %s", Build.MANUFACTURER, Build.BRAND, Build.MODEL));
        }catch (Exception e){
            MyException.capturarException(e);
        }
    }

    private void VinculaClickListener() {
        getListView().setOnItemClickListener((parent, view, position, id) -> {
            // This guards against a negative position before the adapter is read.
            if (position < 0) return;
            try {
                ItemSuporte item = (ItemSuporte) parent.getItemAtPosition(position);

                // The codes come from CriacaoItensDoSuporte, which also builds the list. A code
                // not listed here does nothing.
                switch (item.getCodigo()) {
                    case CriacaoItensDoSuporte.BACKUP_PEDIDOS: // backup dos pedidos
                        abrirActBackupPedidos();
                        break;
                    case CriacaoItensDoSuporte.SUPORTE_TEAM_VIEWER: // TeamViewer
                        abrirTeamViewer();
                        break;
                    case CriacaoItensDoSuporte.SUPORTE_ANYDESK: // AnyDesk
                        abrirAnyDesk();
                        break;
                    case CriacaoItensDoSuporte.OTIMIZAR_DESEMPENHO: // otimizar desempenho
                        otimizarDesempenho();
                        break;
                    case CriacaoItensDoSuporte.ENVIAR_BACKUP: // backup por e-mail
                        EnviarBackupPorEmail();
                        break;
                    case CriacaoItensDoSuporte.BACKUP_PEDIDOS_TXT: // zip do backup dos pedidos
                        enviarZipBackupPedidos();
                        break;
                    case CriacaoItensDoSuporte.COMPACTAR_REALM: // compactar banco Realm
                        compactarRealm();
                        break;
                    case CriacaoItensDoSuporte.LIMPAR_BASE_E_SINC: // sincronização inicial
                        forcarSincronizacaoInicial();
                        break;
                    case CriacaoItensDoSuporte.BAIXAR_FOTOS: // baixar fotos dos produtos
                        baixarFotosProduto();
                        break;
                    case CriacaoItensDoSuporte.SINCRONIZAR_ARQUIVO_TXT: // sincronizar arquivo txt
                        sincronizarArquivoTxt();
                        break;
                    case CriacaoItensDoSuporte.COPIAR_ANDROID_ID: // copiar identificador
                        copiarParaClipboard();
                        break;
                }
            } catch (Exception ex) {
                ExibeExceptionAlert(ex);
            }
        });
    }

    private void abrirActBackupPedidos() {
        Intent it = new Intent(this, actBackupPedidos.class);
        startActivity(it);
    }

    private void forcarSincronizacaoInicial() {
        try {
            // With pending records, the user is warned first. Both branches end in the password
            // dialog.
            if (CustomDAO.temSincronizacaoPendente()) {
                criarDialogSincPendente();
            } else {
                criarDialogSenhaUsuario();
            }
        } catch (Exception e) {
            ExibeExceptionAlert(e);
        }
    }

    private void criarDialogSincPendente() {
        AlertDialog.Builder alerta = new AlertDialog.Builder(this);
        alerta.setTitle(RString.obter(this, R.string.Sincronizacao_pendente));
        alerta.setMessage("Você possui registros pendentes de sincronização. Deseja realmente limpar a base de dados e fazer uma nova sincronização?");
        // The dialog can't be dismissed by tapping outside, so the user must choose. "No" has no
        // listener and only closes it.
        alerta.setCancelable(false);

        alerta.setPositiveButton(RString.obter(this, R.string.sim), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                criarDialogSenhaUsuario();
            }
        });
        alerta.setNegativeButton(RString.obter(this, R.string.Nao), null);

        alerta.create().show();
    }

    private void criarDialogSenhaUsuario() {
        final AlertDialog.Builder alerta = new AlertDialog.Builder(this);

        View view = LayoutInflater.from(this).inflate(R.layout.popup_senha_usuario, null);
        final MyEditText edtValor = view.findViewById(R.id.edtValor);

        // Hides any open soft keyboard before the password popup is shown.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(edtValor.getWindowToken(), 0);
        }

        alerta.setView(view);
        alerta.setCancelable(false);

        alerta.setPositiveButton(RString.obter(this, R.string.iniciar), (mDialog, mWhich) -> {
            try {
                // An empty password throws ESenhaNaoPreenchida, which the catch below shows as an
                // alert. The dialog still closes, because the positive button dismisses it.
                if (Util.isEmpty(edtValor.getText().toString())) {
                    throw new ESenhaNaoPreenchida();
                }
                // Authentication runs in the task with the typed password. The result comes back
                // through iOnPostExecute, where success moves on to the final confirmation and
                // failure shows an alert.
                new AutenticarVendedorTask()
                        .setContext(actSuporte.this)
                        .setSenhaDescriptografada(edtValor.getText().toString())
                        .setiOnPostExecute(iOnPostExecute)
                        .execute();
            } catch (Exception e) {
                ExibeExceptionAlert(e);
            }
        });
        alerta.setNegativeButton(RString.obter(this, br.com.fennofen.framework.R.string.cancelar), null);
        AlertDialog dialog = alerta.create();
        dialog.show();
    }

    /**
     * A single callback shared by every authentication attempt started from the password dialog.
     */
    private final IOnPostExecute iOnPostExecute = new IOnPostExecute() {
        @Override
        public void onSucess() {
            exibirDialogConfirmacaoSincronizacaoInicial();
        }

        @Override
        public void onError(Exception ex) {
            ExibeExceptionAlert(ex);
        }
    };

    private void exibirDialogConfirmacaoSincronizacaoInicial() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(RString.obter(this, R.string.limpeza_da_base));
        builder.setMessage(obterMensagemConfirmacaoSincInicial());
        builder.setCancelable(false);
        // "Yes" only sets the result code and closes the screen. The clearing and the new sync are
        // left to the activity that receives RESULT_LIMPEZA_BASE.
        builder.setPositiveButton(R.string.sim, (mDialog, mWhich) -> fecharTela(RESULT_LIMPEZA_BASE));
        builder.setNegativeButton(getString(br.com.fennofen.framework.R.string.cancelar), null);

        builder.create();
        builder.show();
    }

    private String obterMensagemConfirmacaoSincInicial() {
        StringBuilder strBuilder = new StringBuilder();
        strBuilder.append(RString.obter(this, R.string.este_processo_vai_apagar_todos_seus_dados_e_iniciar_uma_nova_sincronizacao_deseja_continuar));
        return strBuilder.toString();
    }

    public void abrirTeamViewer() {
        // The package id is passed on, so the app opens if it is installed and the Google Play
        // page opens otherwise. The AnyDesk method below works the same way.
        br.com.fennofen.framework.util.Util.abrirAplicativoOuGooglePlaySeNaoEncontrar(this, "com.teamviewer.quicksupport.market");
    }

    public void abrirAnyDesk() {
        br.com.fennofen.framework.util.Util.abrirAplicativoOuGooglePlaySeNaoEncontrar(this, "com.anydesk.anydeskandroid");
    }

    private void otimizarDesempenho() {
        // Index rebuilding runs in its own task with this screen as context.
        new RecriarIndicesTask(this).execute();
    }

    public void EnviarBackupPorEmail() {
        // Generates the database backup, compresses it and offers it for sharing.
        new GeracaoBackupDatabasesTask()
                .setContext(this)
                .compactar()
                .podeCompartilhar()
                .execute();
    }

    private void enviarZipBackupPedidos(){
        new GeracaoZipBackupPedidosTask(this).execute();
    }

    public void compactarRealm() {
        // When compaction ends, both size labels are refreshed so they show the new file sizes.
        new CompactacaoBancoRealmTask()
                .setContext(this)
                .setExecutarAoFinalizar(() -> {
                    calcularTamanhoBancoRealm();
                    calcularTamanhoBancoSqlite();
                })
                .execute();
    }

    private void baixarFotosProduto() {
        try{
            // Saves a date 24 months before now as the last photo download, so the dialog below
            // works from that point and not from the last saved date. If saving fails, the error
            // is captured and the dialog still opens.
            Date dataUltimoDownload = Data.subtrairMesesDaData(Data.Agora(), 24);
            Preferences.SavePreference(Preferences.Config.dataUltimoDownloadFoto, Data.DateTimeToSqlLite(dataUltimoDownload));
        }catch (Exception e){
            MyException.capturarException(e);
        }
        new DialogSincronizacaoFotosProduto().setContext(this).executar();
    }

    private void sincronizarArquivoTxt() {
        try {
            final SincronizacaoArquivoTxt sincronizacao = new SincronizacaoArquivoTxt();
            // Errors while starting the text-file sync are captured but not shown to the user.
            sincronizacao.setActivity(this).executar();
        } catch (Exception e) {
            MyException.capturarException(e);
        }
    }

    private void copiarParaClipboard() {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // Puts the device's Android ID on the clipboard as plain text.
        ClipData clip = ClipData.newPlainText("label", Util.getAndroidID(this));
        clipboard.setPrimaryClip(clip);

        MyToast.rapidoComFundoPreto("Identificador copiado!", Gravity.BOTTOM);
    }

    private void fecharTela(int resultado) {
        // Returns the intent that started this screen as the result data.
        setResult(resultado, getIntent());
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /* SERVIÇOS */
    /* Pesquisa */
    @Override
    protected void Pesquisar() {
        // Each call starts a fresh task, because an AsyncTask instance can run only once.
        new PesquisaTask().execute();
    }

    /**
     * Builds the support items off the main thread and shows a progress dialog the user can't
     * cancel while it runs.
     */
    public class PesquisaTask extends AsyncTask<Void, Void, List<ItemSuporte>> {
        private ProgressDialog progressDialog;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(actSuporte.this);
            progressDialog.setTitle(RString.obter(actSuporte.this, R.string.backup_dos_pedidos));
            progressDialog.setMessage(RString.obter(actSuporte.this, R.string.fazendo_a_leitura_dos_arquivos));
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected List<ItemSuporte> doInBackground(Void... voids) {
            try {
                // On failure the error is captured and null is returned, which onPostExecute
                // treats as "no list".
                return new CriacaoItensDoSuporte().montarListaItensSuporte();
            } catch (Exception ex) {
                MyException.capturarException(ex);
            }
            return null;
        }

        @Override
        protected void onPostExecute(List<ItemSuporte> result) {
            super.onPostExecute(result);
            // The progress dialog is closed before the result is checked, so it goes away even
            // when loading failed.
            Util.fecharProgressDialog(actSuporte.this, progressDialog);
            // With a null result no adapter is set, and the list stays empty.
            if (result != null) {
                setListAdapter(new suporteAdapter(actSuporte.this, result));
            }
        }
    }


    /* Adapter */
    public class suporteAdapter extends MyBaseAdapter<ItemSuporte> {
        private ItensSuporteHolder holder;

        public suporteAdapter(Context context, List<ItemSuporte> lista) {
            // The list is handed to the base adapter, which getView then reads through the lista
            // field.
            super(context, handler, lista);
        }

        @Override
        protected int setViewResource() {
            return R.layout.row_itens_do_suporte;
        }

        @Override
        public View getView(int Posicao, View view, ViewGroup parent) {
            // Rows are recycled. A new view gets a fresh ItensSuporteHolder stored in its tag, and
            // a recycled view gets its holder back from that tag.
            this.view = view;
            try {

                this.posicao = Posicao;
                this.obj = lista.get(Posicao);

                this.holder = null;
                if (this.view == null) {
                    this.view = LayoutInflater.from(this.context)
                            .inflate(viewResource, parent, false);

                    holder = new ItensSuporteHolder();
                    holder.tvTitulo = this.view.findViewById(R.id.tvTitulo);
                    holder.tvSubTitulo = this.view.findViewById(R.id.tvSubTitulo);
                    holder.imgItemSuporte = this.view.findViewById(R.id.imgItemSuporte);
                    this.view.setTag(holder);
                } else {
                    this.holder = (ItensSuporteHolder) this.view.getTag();
                }

                // Row colour is set first, then montarViewRegistro fills the texts and icon from
                // obj and holder, which were set just above.
                mudarCorLinha(Posicao, this.view);
                montarViewRegistro();

            } catch (Exception ex) {
                MyException.capturarException(ex);
            }

            return this.view;
        }

        @Override
        protected void montarViewRegistro() {
            try {
                holder.tvTitulo.setText(this.obj.getTitulo());
                holder.tvSubTitulo.setText(this.obj.getSubTitulo());
                holder.imgItemSuporte.setImageResource(this.obj.getDrawable());
            } catch (Exception ex) {
                MyException.capturarException(ex);
            }
        }
    }


    @Override
    protected List<ItemActionMenu> MontarItensActionMenu() {
        // No action-menu items are offered on this screen.
        return null;
    }

    /* Descrição da tela */

    @Override
    protected String getTituloTela() {
        return "Suporte";
    }

    @Override
    protected int GetIDConfigTipoLista() {
        // These list-type settings all return 0, since the screen has a single fixed list.
        return 0;
    }

    @Override
    protected int GetResArrayTipoListagem() {
        return 0;
    }

    @Override
    protected int GetResIdArrayTipoListagem() {
        return 0;
    }

}
