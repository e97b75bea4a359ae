/*
 * Saves the order currently being edited, with a blocking progress dialog shown while it runs. The
 * background step works on the shared PedidoEmEdicao singleton: it recalculates and validates the
 * order, saves it with its items, recalculates any linked main order and records an automatic
 * event. On success, the UI thread shows the credit-limit and block alerts, then saves the manual
 * event, compacts Realm and optionally exports orders. The chain ends in the commission dialog,
 * the sales-action flow or the finishing runnable. The setters must be called before execute(),
 * because onPreExecute already needs the activity.
 */
package br.com.fennofen.demander.aplicacao.tasks;

import android.app.Activity;
import android.app.ProgressDialog;
import android.database.sqlite.SQLiteConstraintException;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.Gravity;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.activities.actEventoCad;
import br.com.fennofen.demander.aplicacao.base.MetodosBaseActivity;
import br.com.fennofen.demander.dominio.realm.model.Evento;
import br.com.fennofen.demander.dominio.sqlite.DAO.PedidoDAO;
import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.dominio.sqlite.model.MensagemAlerta;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.demander.dominio.sqlite.model.PosicaoGeografica;
import br.com.fennofen.demander.infraestrutura.interfaces.IEnabledHandler;
import br.com.fennofen.demander.infraestrutura.util.ExibicaoMensagens;
import br.com.fennofen.demander.infraestrutura.util.MyToast;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.acaodevenda.CadastroAcaoDeVenda;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;
import br.com.fennofen.demander.negocio.logs.pedido.LogFuncionalidadePedidoController;
import br.com.fennofen.demander.negocio.pedido.FluxoCalculoPedido;
import br.com.fennofen.demander.negocio.pedido.FluxoValidacaoRegrasDoPedido;
import br.com.fennofen.demander.negocio.pedido.FluxoValidacaoSalvarPedido;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;
import br.com.fennofen.demander.negocio.pedido.recalculo.RecalcularPedido;
import br.com.fennofen.demander.negocio.pedido.use_case.UcBloqueiaPedido;
import br.com.fennofen.demander.negocio.politica_horarios_utlizacao.BloqueioOperacao;
import br.com.fennofen.demander.negocio.politica_horarios_utlizacao.ValidacaoPoliticaUtilizacao;
import br.com.fennofen.framework.util.Formatacao;

import java.lang.ref.WeakReference;

public class SalvaPedidoTask extends AsyncTask<Void, Void, Boolean> {

    private Pedido pedidoPrincipal;
    /**
     * Commission of the linked main order before and after its recalculation. Both stay 0.0 when
     * the saved order is itself the main order or has no link, so the commission dialog is never
     * triggered then.
     */
    private double comissaoInicialPedidoPrincipal = 0.0;
    private double comissaoAtualizadaPedidoPrincipal = 0.0;
    private ProgressDialog progress;
    /**
     * Every UI step dereferences this reference through get().
     */
    private WeakReference<Activity> activityWeakReference;
    private Runnable executarAoFinalizar;
    /**
     * True when an existing order is being edited. This changes the DAO save mode, turns off the
     * unique-ID retry, and skips the automatic event and the sales-action flow.
     */
    private boolean isEdicao;
    /**
     * Created in onPreExecute on the UI thread, so background code can post dialogs and toasts
     * through it.
     */
    private Handler handler;
    private String uniqueIDPedido;
    private PosicaoGeografica posicaoGeografica;
    private IEnabledHandler enabledView;

    public SalvaPedidoTask setEdicao(boolean edicao) {
        isEdicao = edicao;
        return this;
    }

    public SalvaPedidoTask setPosicaoGeografica(PosicaoGeografica posicaoGeografica) {
        this.posicaoGeografica = posicaoGeografica;
        return this;
    }

    /**
     * Required before execute(): onPreExecute builds the progress dialog from this activity.
     */
    public SalvaPedidoTask setActivity(Activity activity) {
        this.activityWeakReference = new WeakReference<>(activity);
        return this;
    }

    public SalvaPedidoTask setExecutarAoFinalizar(Runnable executarAoFinalizar) {
        this.executarAoFinalizar = executarAoFinalizar;
        return this;
    }

    /**
     * Re-enabled in onPostExecute's finally block whether saving succeeded or failed, and again
     * after the commission dialog is clicked; it must be set, because it is called without a null
     * check.
     */
    public SalvaPedidoTask setIEnabledView(IEnabledHandler enabledView) {
        this.enabledView = enabledView;
        return this;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        inicializarProgress();
    }

    /**
     * A Handler built with no Looper argument binds to the calling thread, which here is the UI
     * thread.
     */
    private void inicializarProgress() {
        handler = new Handler();
        progress = new ProgressDialog(activityWeakReference.get());
        progress.setTitle(activityWeakReference.get().getString(R.string.aguarde));
        progress.setMessage(activityWeakReference.get().getString(R.string.salvando_pedido));
        progress.setCancelable(false);
        progress.show();
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        try {
            // Temporary edit data is copied into the order first, so that the recalculation and
            // the validations below see the final values.
            PedidoEmEdicao.getInstance().salvarDadosTempNoPedido();
            PedidoEmEdicao.getInstance().getPedidoOriginal().substituirPreposto();

            recalcularPedido();
            // Runs after recalculation, so the credit limit is set up against the recalculated
            // order before the rule validations run.
            PedidoEmEdicao.getInstance().inicializarLimiteDeCredito();
            new FluxoValidacaoRegrasDoPedido().executar();

            new FluxoValidacaoSalvarPedido()
                    .setPedido(PedidoEmEdicao.getInstance().getPedidoOriginal())
                    .setItensDoPedido(PedidoEmEdicao.getInstance().getItensDoPedido())
                    .executar();

            // Runs after both validation flows; a block reason set here is shown as an alert in
            // onPostExecute.
            validarESetarPedidoCasoBloqueado();

            // The order's commission is the sum of its items' commissions and is set before saving
            // so it is stored with the order.
            PedidoEmEdicao.getInstance().getPedidoOriginal().setValorTotalComissao(obterValorDaComissao());

            PedidoEmEdicao.getInstance().getPedidoOriginal().setDescontoDestacado(PedidoEmEdicao.getInstance().getValorDescontoDestacado());

            salvarPedidoNoBancoDeDados();

            LogFuncionalidadePedidoController.salvarFuncPedido(PedidoEmEdicao.getInstance().getPedidoOriginal().getUniqueID());

            // Runs after the save, so a main order that is looked up through the DAO reflects the
            // newly stored linked order.
            recalcularPedidoPrincipal();

            criarEventoAutomatico();
        } catch (Exception ex) {
            MetodosBaseActivity.ExibirRunableException(activityWeakReference.get(), ex, handler);
            return false;
        }
        return true;
    }

    private void recalcularPedido() throws Exception {

        FluxoCalculoPedido fluxoCalculoPedido = new FluxoCalculoPedido()
                .setPedido(PedidoEmEdicao.getInstance().getPedidoOriginal())
                .setItensDoPedido(PedidoEmEdicao.getInstance().getItensDoPedido());

        fluxoCalculoPedido.executar();
    }

    private void validarESetarPedidoCasoBloqueado() throws Exception {
        UcBloqueiaPedido ucBloqueiaPedido = new UcBloqueiaPedido()
                .setPedido(PedidoEmEdicao.getInstance().getPedidoOriginal())
                .setItensDoPedido(PedidoEmEdicao.getInstance().getItensDoPedido());
        ucBloqueiaPedido.executar();
    }

    /**
     * A constraint violation on a new order whose unique ID is already stored means the ID
     * collided. A new ID is generated and the save is retried, once more for each further
     * collision. Any other violation is rethrown. The toast is shown only after a retry has
     * returned.
     */
    private void salvarPedidoNoBancoDeDados() throws Exception {
        try {
            // Kept in a field so the catch block checks the exact ID that collided; each recursive
            // retry overwrites it with the newly generated ID.
            uniqueIDPedido = PedidoEmEdicao.getInstance().getPedidoOriginal().getUniqueID();
            PedidoDAO.getInstance().salvarPedidoAndItens(isEdicao);
        } catch (SQLiteConstraintException ex) {
            if (isEdicao || PedidoDAO.getInstance().FindOneByUniqueID(uniqueIDPedido) == null) {
                throw ex;
            }
            PedidoEmEdicao.getInstance().getPedidoOriginal().setUniqueID(PedidoDAO.getInstance().GerarProximoUniqueID());

            salvarPedidoNoBancoDeDados();

            MetodosBaseActivity.ExibirRunableToastException(activityWeakReference.get(),
                    new Exception(RString.obter(activityWeakReference.get(), R.string.foi_gerado_novo_unique_id)),
                    handler);
        }
    }

    @Override
    protected void onPostExecute(Boolean ok) {
        try {
            // The dialog is dismissed before anything else, on both the success path and the
            // failure path.
            if (progress != null) {
                if (progress.isShowing()) {
                    progress.dismiss();
                }
            }

            // On failure the method returns here, yet the finally block still re-enables the view;
            // super.onPostExecute is reached only on the success path.
            if ((ok != null) && ok) {
                ExibicaoMensagens exibicaoMensagens = new ExibicaoMensagens(activityWeakReference.get());
                // The follow-up work is handed to ExibicaoMensagens as its final action,
                // registered before the alerts below are added and Executar is called.
                exibicaoMensagens.ExecutarNoFinal(() -> {
                    try {
                        continuarPostExecute();
                    } catch (Exception ex) {
                        MetodosBaseActivity.ExibirRunableException(activityWeakReference.get(), ex, new Handler());
                    }
                });

                // Uses the order's total after the recalculation done in the background.
                if (PedidoEmEdicao.getInstance().getValidacaoLimiteDeCredito()
                        .precisaAlertar(PedidoEmEdicao.getInstance().getPedidoOriginal().getValorTotalPedido())) {
                    String mensagem = PedidoEmEdicao.getInstance().getValidacaoLimiteDeCredito()
                            .montarMensagemAlerta(PedidoEmEdicao.getInstance().getPedidoOriginal().getValorTotalPedido());

                    exibicaoMensagens.AddMensagem(
                            new MensagemAlerta()
                                    .ComTitulo(activityWeakReference.get().getString(R.string.limite_de_credito))
                                    .ComMensagem(mensagem)
                                    .setPositiveButtonTexto(activityWeakReference.get().getString(R.string.entendi)));
                }

                String motivoBloqueio = PedidoEmEdicao.getInstance().getPedidoOriginal().getMotivoBloqueio();
                // Filled in by the block check in doInBackground; an empty reason adds no alert.
                if (Util.isNotEmpty(motivoBloqueio)) {
                    exibicaoMensagens.AddMensagem(
                            new MensagemAlerta()
                                    .ComTitulo(activityWeakReference.get().getString(R.string.atencao))
                                    .ComMensagem(motivoBloqueio)
                                    .setPositiveButtonTexto(activityWeakReference.get().getString(R.string.ok)));
                }

                exibicaoMensagens.Executar();
            } else {
                return;
            }
        } catch (Exception ex) {
            MetodosBaseActivity.ExibirRunableException(activityWeakReference.get(), ex, new Handler());
        } finally {
            enabledView.habilitar();
        }
        super.onPostExecute(ok);
    }


    private void recalcularPedidoPrincipal() throws Exception {
        // The saved order is checked for being a main order by its own unique ID.
        boolean isPedidoPrincipal = PedidoDAO.getInstance().isPedidoPrincipal(PedidoEmEdicao.getInstance().getPedidoOriginal().getUniqueID());

        // Work is needed only when the order points to a main order or is one itself; otherwise
        // both commission fields stay 0.0.
        if (Util.isNotEmpty(PedidoEmEdicao.getInstance().getPedidoOriginal().getUniqueIDPedidoPrincipal()) || isPedidoPrincipal) {
            if (!isPedidoPrincipal) {
                pedidoPrincipal = PedidoDAO.getInstance().FindOneByUniqueID(PedidoEmEdicao.getInstance().getPedidoOriginal().getUniqueIDPedidoPrincipal());
                // A linked order whose main order is not found keeps its commission at 0.0.
                comissaoInicialPedidoPrincipal = pedidoPrincipal != null ? pedidoPrincipal.getValorTotalComissao() : 0.0;
            } else {
                pedidoPrincipal = PedidoEmEdicao.getInstance().getPedidoOriginal();
            }

            // If a referenced main order is missing, nothing is recalculated and both commissions
            // stay 0.0.
            if (pedidoPrincipal != null) {
                RecalcularPedido recalcularPedido = new RecalcularPedido(pedidoPrincipal, pedidoPrincipal.getItensPedido());
                recalcularPedido.executar();
            }

            // The main order is fetched again by unique ID, and its commission after recalculation
            // is read as the updated value. For example, 120.00 before and 95.00 after differ,
            // which triggers the commission dialog.
            if (!isPedidoPrincipal) {
                pedidoPrincipal = PedidoDAO.getInstance().FindOneByUniqueID(PedidoEmEdicao.getInstance().getPedidoOriginal().getUniqueIDPedidoPrincipal());
                comissaoAtualizadaPedidoPrincipal = pedidoPrincipal != null ? pedidoPrincipal.getValorTotalComissao() : 0.0;
            } else {
                pedidoPrincipal = PedidoEmEdicao.getInstance().getPedidoOriginal();
            }
        }
    }

    private double obterValorDaComissao() {

        // The sum starts at 0.0, so an order with no items gets a commission of 0.0; items of 10.5
        // and 4.5 give 15.0.
        double valorTotalComissao = 0.0;

        for (ItemPedido item : PedidoEmEdicao.getInstance().getItensDoPedido()) {
            valorTotalComissao += item.getValorTotalComissao();
        }

        return valorTotalComissao;
    }

    private void criarEventoAutomatico() {

        // An event is created only for a new order whose position was supplied.
        if (isEdicao) {
            return;
        }
        if (posicaoGeografica == null) {
            return;
        }

        // A null coordinate becomes 0.0. Text that is not a number throws NumberFormatException,
        // and doInBackground turns that into a failed result.
        double latitude = posicaoGeografica.getLatitude() != null ? Double.parseDouble(posicaoGeografica.getLatitude().trim()) : 0.0;
        double longitude = posicaoGeografica.getLongitude() != null ? Double.parseDouble(posicaoGeografica.getLongitude().trim()) : 0.0;

        Evento.criarEventoParaPedido(PedidoEmEdicao.getInstance().getPedidoOriginal(), latitude, longitude);
    }

    private void continuarPostExecute() throws Exception {

        // Runs on the UI thread after the alerts. The compaction task runs asynchronously, so sync
        // starts without waiting for it.
        salvarEventoCadastradoManual();

        new CompactacaoBancoRealmTask()
                .setContext(activityWeakReference.get())
                .naoExibirProgress()
                .execute();

        sincronizarAposSalvar();
    }

    private void exibirDialogValorBonificacaoBCComissao() {
        // The message shows the main order's number with the old and new commissions formatted as
        // currency; pedidoPrincipal is non-null here because the commissions can differ only after
        // it was found.
        MetodosBaseActivity.ExibeMensagemAlertComClique(activityWeakReference.get(),
                activityWeakReference.get().getString(R.string.alteracao_da_comissao),
                String.format(activityWeakReference.get().getString(R.string.sua_comissao_do_pedido_x_foi_alterada_de_x_para_x),
                        pedidoPrincipal.getNumPedido(),
                        Formatacao.FormatarMoeda(comissaoInicialPedidoPrincipal),
                        Formatacao.FormatarMoeda(comissaoAtualizadaPedidoPrincipal)),
                (dialogInterface, i) -> {
                    try {
                        // Clicking the button leads to the same choice as executarAposEnviarPedido
                        // makes when no dialog is needed.
                        if (!(isEdicao) && isModoAcaoVendasAtivo()) {
                            solicitarAcaoDeVenda();
                        } else {
                            executarRunnable();
                        }
                    } catch (Exception ex) {
                        MetodosBaseActivity.ExibirRunableException(activityWeakReference.get(), ex, new Handler());
                    } finally {
                        enabledView.habilitar();
                    }
                });
    }

    private void exibirBannerPromocional() throws Exception {
        Util.ExibirBannerPromocional(activityWeakReference.get());
    }

    private void salvarEventoCadastradoManual() {
        // The manual event is saved only when the events button is not hidden by configuration;
        // its errors are shown and do not stop the rest of the flow.
        if (!ConfiguracoesAdicionais.isOcultarBotaoEventos()) {
            try {
                actEventoCad.setTelaPedido(true);
                actEventoCad.salvarEvento();
            } catch (Exception ex) {
                MetodosBaseActivity.ExibirRunableException(activityWeakReference.get(), ex, new Handler());
            }
        }
    }

    private void executarRunnable() {
        if (this.executarAoFinalizar != null) {
            this.executarAoFinalizar.run();
        }
    }

    private void solicitarAcaoDeVenda() throws Exception {
        // The sales-action flow receives the finishing runnable, so the runnable is not run
        // directly on this path.
        CadastroAcaoDeVenda cadastroAcaoDeVenda = new CadastroAcaoDeVenda(activityWeakReference.get(), executarAoFinalizar,
                PedidoEmEdicao.getInstance().getPedidoOriginal().getCliente(),
                PedidoEmEdicao.getInstance().getPedidoOriginal());
        cadastroAcaoDeVenda.executar();
    }

    private boolean isModoAcaoVendasAtivo() {
        return !ConfiguracoesAdicionais.isOcultarAcaoVenda();
    }

    private void sincronizarAposSalvar() {
        // Every branch ends in executarAposEnviarPedido: it is called directly, or called by the
        // export task when that task finishes.
        if (ConfiguracoesAdicionais.getInstance().habilitarSincronizacaoDePedidosAoSalvarPedido()) {

            // A master login skips the export and shows a toast instead.
            if (Util.getVendedorLogado().isMestre()) {
                MyToast.longoComFundoPreto("Sincronização automática está ativada mas este pedido não será sincronizado pois você está logado com senha mestre ou está no modo debug.",
                        Gravity.BOTTOM);
                executarAposEnviarPedido();
            } else {
                try {
                    // Throws when the usage policy forbids sending orders; the catch shows the
                    // message and continues without exporting.
                    new ValidacaoPoliticaUtilizacao().executar(BloqueioOperacao.EnviarPedidoParaWs);

                    new ExportacaoListaPedidoTask()
                            .setContext(activityWeakReference.get())
                            .setExecuteAoTerminar(this::executarAposEnviarPedido)
                            .execute();
                } catch (Exception ex) {
                    MyToast.longoComFundoPreto(ex.getMessage(), Gravity.BOTTOM);
                    executarAposEnviarPedido();
                }
            }

        } else {
            executarAposEnviarPedido();
        }
    }

    /**
     * Priority order: the commission-change dialog, then the sales action for new orders, then the
     * finishing runnable. Exceptions here are shown and the finishing runnable still runs.
     */
    private void executarAposEnviarPedido() {
        try {
            // The banner comes first. If it throws, the catch below runs the finishing runnable
            // and skips the commission dialog and the sales action.
            exibirBannerPromocional();

            if (ConfiguracoesAdicionais.descontarValorBonificacaoBCComissao()
                    && (comissaoAtualizadaPedidoPrincipal != comissaoInicialPedidoPrincipal)) {
                exibirDialogValorBonificacaoBCComissao();
            } else if (!(isEdicao) && isModoAcaoVendasAtivo()) {
                solicitarAcaoDeVenda();
            } else {
                executarRunnable();
            }
        } catch (Exception e) {
            MetodosBaseActivity.ExibirRunableException(activityWeakReference.get(), e, new Handler());
            executarRunnable();
        }
    }

}
