package br.com.fennofen.demander.aplicacao.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MetodosBaseActivity;
import br.com.fennofen.demander.aplicacao.base.MyTabActivity;
import br.com.fennofen.demander.aplicacao.holder.PedidoCadDadosHolder;
import br.com.fennofen.demander.aplicacao.views.MyDoubleEditText;
import br.com.fennofen.demander.infraestrutura.util.AbaCamposAdicionaisBuilder;
import br.com.fennofen.demander.infraestrutura.util.Preferences;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;
import br.com.fennofen.demander.negocio.configuracao_tela.EscalonamentoDeView;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;
import br.com.fennofen.demander.negocio.pedido.cadastro.AlteracaoCorDaAba;
import br.com.fennofen.demander.negocio.ui.CustomLimitChangeListner;
import br.com.fennofen.framework.ui.MyButton;
import br.com.fennofen.framework.ui.MyDateBox;
import br.com.fennofen.framework.ui.MyEditText;
import java.util.Timer;
import java.util.TimerTask;

@SuppressWarnings("ConstantConditions")
public class actPedidoCad extends MyTabActivity implements android.view.View.OnClickListener {

    private MyDateBox edtDataEmissao;

    private MyButton btnCodCliente, btnDescCliente, btnDescRedespacho,
            btnDescSegmento, btnDescEnderecoEntrega, btnDescEnderecoFaturamento,
            btnDescEnderecoCobranca, btnDescTransportadora, btnDescFilialUnidade,
            btnCodFilialUnidade, btnDescCondicaoPagamento,
            btnSalvar, btnCancelar, btnCodSegmento,
            btnCodEnderecoEntrega, btnCodEnderecoFaturamento, btnCodEnderecoCobranca,
            btnCodRedespacho, btnCodTransportadora, btnCodFormaPagamento,
            btnCodCondicaoPagamento, btnCodTipoDesconto, btnDescTipoDesconto, btnCodTipoFrete,
            btnDescTipoFrete, btnMenuContexto, btnDescPedidoPrincipal,
            btnDescFormaPagamento;

    private MyDoubleEditText edtValorFrete, edtValorDespesasAcessorias;

    private TextView tvCondicaoPagamento, tvPrevisaoEntrega, tvValorMinCondicao,
            tvFormaPagamento, tvValorMinForma, tvTransportadora,
            tvRedespacho, tvDataMinMax, tvEnderecoEntrega,
            tvSegmento, tvCondicaoJuros, tvFormaPagJuros,
            tvValorDespesasAcessorias, tvValorFrete, tvObservacoes,
            tvObservacoesCliente, tvTipoFrete, tvEnderecoFaturamento,
            tvIdentificadorPedidoERP, tvStatus, tvOrdemCompra, tvEnderecoCobranca,
            tvObservacoesClienteSemEdicao, tvObservacoesInternasSemEdicao, tvPedidoPrincipal,
            tvFilialUnidade, tvTipoDesconto, tvLimiteDeCredito;

    private MyEditText edtNumPedido, edtStatus,
            edtOrdemCompra, edtIdentificadorPedidoERP, edtObservacao, edtObservacaoCliente;

    private MyDateBox edtPrevisaoEntrega;
    private CheckBox cbEnviarPedidoNaProximaSincronizacao;
    private RelativeLayout rlEnviarPedidoProximaSinc;
    private ImageView imgLimiteDeCredito;

    private TabHost tabHost;

    private PedidoCadDadosHolder holder;

    private Timer timerTextChangeValorFrete;

    /**
     * The suggested freight value is filled only when the field loses focus. Errors are shown as
     * an alert instead of propagating out of the listener.
     */
    private final View.OnFocusChangeListener focusChangeValorFrete = (v, hasFocus) -> {

        if (!hasFocus) {
            try {
                preencherValorFreteSugerido();
            } catch (Exception e) {
                MetodosBaseActivity.ExibeExceptionAlert(actPedidoCad.this, e);
            }
        }
    };

    /**
     * The event tab is added only when the configuration does not hide the events button.
     */
    private void tabHostAdicionarAbaEvento() {

        //Oculta aba de evento conforme configuração
        if (!ConfiguracoesAdicionais.isOcultarBotaoEventos()) {

            //Adiciona ABA de Evento
            Intent it = new Intent(this, actEventoCad.class);
            // Marks the event screen as opened from an order.
            it.putExtra("isPedido", true);

            tabHost.addTab(tabHost.newTabSpec("aba_evento").setIndicator(getString(R.string.evento),
                    getResources().getDrawable(R.layout.img_pedido_tab4)).setContent(it));
        }
    }

    /**
     * Adds the additional-fields tab and keeps its builder in PedidoEmEdicao, so other order
     * screens can reach it.
     */
    private AbaCamposAdicionaisBuilder tabHostAdicionarAbaAdicionais() {

        AbaCamposAdicionaisBuilder abaCamposAdicionaisBuilder = new AbaCamposAdicionaisBuilder();
        abaCamposAdicionaisBuilder
                .comContext(this)
                .comNomeClasse("actPedido")
                .comTabHost(tabHost)
                .adicionarAbaNoTabHost();

        PedidoEmEdicao.getInstance().setAbaCamposAdicionaisBuilder(abaCamposAdicionaisBuilder);

        return abaCamposAdicionaisBuilder;
    }

    /**
     * Runs on every tab switch and shares the single builder created in
     * tabHostAdicionarAbaAdicionais.
     */
    private TabHost.OnTabChangeListener onTabChanged(AbaCamposAdicionaisBuilder abaCamposAdicionaisBuilder) {

        return tabId -> {

            // The context menu button is shown only on the items and data tabs. These literal ids
            // must match the tags used when the tabs are added.
            if (tabId.equals("aba_itens") || tabId.equals("aba_dados")) {
                btnMenuContexto.setVisibility(View.VISIBLE);

            } else {
                btnMenuContexto.setVisibility(View.GONE);

            }

            // Tab colours are adjusted before extraction, so they still update when extraction
            // throws.
            ajustarCorDasAbas();

            try {
                // The screen's current values are copied into the order before the target tab is
                // handled, so that tab sees the latest data.
                extrairPedidoDaTela();
                tratamentosAbas(tabId);
            } catch (Exception e) {
                ExibirRunableException(e);
            }

            // This runs after the catch, so the additional-fields tab is still recorded as opened
            // when extraction or tab handling fails.
            abaCamposAdicionaisBuilder.setAbriuAbaCamposAdicionais(tabId);
        };
    }

    private void ajustarCorDasAbas() {
        new AlteracaoCorDaAba()
                .setContext(this)
                .setTabHost(tabHost)
                .executar();
    }

    private void tratamentosAbas(String abaCorrente) {

        if (abaCorrente.equals("aba_itens")) {
            tratamentoAbaItens();
        }
        if (abaCorrente.equals("aba_resumo")) {
            tratamentoAbaResumo();
        }
    }

    /**
     * Does nothing while the items tab activity does not exist. Automatic item inclusion is
     * requested on every switch to the tab, but the refresh only runs when the flag is set.
     */
    private void tratamentoAbaItens() {

        if (PedidoEmEdicao.getInstance().getActPedidoAbaItens() == null)
            return;

        PedidoEmEdicao.getInstance().getActPedidoAbaItens().abrirInclusaoItensAutomaticamente();

        if (!PedidoEmEdicao.getInstance().isPrecisaAtualizarItens())
            return;

        // The flag is cleared before the refresh runs.
        PedidoEmEdicao.getInstance().setPrecisaAtualizarItens(false);
        PedidoEmEdicao.getInstance().getActPedidoAbaItens().atualizarAba();
    }

    /**
     * The flag is checked before the activity. When the summary activity does not exist yet, the
     * flag stays set and the refresh happens on a later switch.
     */
    private void tratamentoAbaResumo() {

        if (!PedidoEmEdicao.getInstance().isPrecisaAtualizarResumo())
            return;

        if (PedidoEmEdicao.getInstance().getActPedidoAbaResumo() == null)
            return;

        PedidoEmEdicao.getInstance().setPrecisaAtualizarResumo(false);
        PedidoEmEdicao.getInstance().getActPedidoAbaResumo().atualizarTela();
    }

    /**
     * Must call super first. The holder is created before the individual views are looked up.
     */
    @Override
    protected void MapearCampos() {

        super.MapearCampos();

        holder = new PedidoCadDadosHolder(this, this);

        btnMenuContexto = (MyButton) findViewById(R.id.btnMenuContexto);
        btnMenuContexto.setOnClickListener(this);
        btnMenuContexto.setImageRight(R.drawable.mais_opcoes);

        rlEnviarPedidoProximaSinc = (RelativeLayout) findViewById(R.id.rlEnviaPedido);

        edtNumPedido = (MyEditText) findViewById(R.id.edtNumPedido);
        // The order number, status and issue date are display-only. They are neither focusable nor
        // enabled.
        edtNumPedido.setFocusable(false);
        edtNumPedido.setEnabled(false);

        tvStatus = (TextView) findViewById(R.id.tvStatus);

        edtStatus = (MyEditText) findViewById(R.id.edtStatus);
        edtStatus.setFocusable(false);
        edtStatus.setEnabled(false);

        edtIdentificadorPedidoERP = (MyEditText) findViewById(R.id.edtIdentificadorPedidoERP);
        tvIdentificadorPedidoERP = (TextView) findViewById(R.id.tvIdentificadorPedidoERP);

        btnCodCliente = (MyButton) findViewById(R.id.btnCodCliente);
        btnDescCliente = (MyButton) findViewById(R.id.btnDescCliente);

        tvEnderecoCobranca = (TextView) findViewById(R.id.tvEnderecoCobranca);
        btnCodEnderecoCobranca = (MyButton) findViewById(R.id.btnCodEnderecoCobranca);

        tvEnderecoFaturamento = (TextView) findViewById(R.id.tvEnderecoFaturamento);
        btnCodEnderecoFaturamento = (MyButton) findViewById(R.id.btnCodEnderecoFaturamento);

        tvPedidoPrincipal = (TextView) findViewById(R.id.tvPedidoPrincipal);
        btnDescPedidoPrincipal = (MyButton) findViewById(R.id.btnDescPedidoPrincipal);
        btnDescPedidoPrincipal.setOnClickListener(this);

        tvFilialUnidade = (TextView) findViewById(R.id.tvFilialUnidade);
        btnCodFilialUnidade = (MyButton) findViewById(R.id.btnCodFilialUnidade);

        tvCondicaoPagamento = (TextView) findViewById(R.id.tvCondicaoPagamento);
        btnCodCondicaoPagamento = (MyButton) findViewById(R.id.btnCodCondicaoPagamento);
        btnDescCondicaoPagamento = (MyButton) findViewById(R.id.btnDescCondicaoPagamento);
        btnDescCondicaoPagamento.setOnClickListener(this);

        tvValorMinCondicao = (TextView) findViewById(R.id.tvValorMinCondicao);

        tvFormaPagamento = (TextView) findViewById(R.id.tvFormaPagamento);
        btnCodFormaPagamento = (MyButton) findViewById(R.id.btnCodFormaPagamento);

        tvValorMinForma = (TextView) findViewById(R.id.tvValorMinForma);

        tvTransportadora = (TextView) findViewById(R.id.tvTransportadora);
        btnCodTransportadora = (MyButton) findViewById(R.id.btnCodTransportadora);

        tvRedespacho = (TextView) findViewById(R.id.tvRedespacho);
        btnCodRedespacho = (MyButton) findViewById(R.id.btnCodRedespacho);

        edtDataEmissao = (MyDateBox) findViewById(R.id.edtDataEmissao);

        tvPrevisaoEntrega = (TextView) findViewById(R.id.tvPrevisaoEntrega);
        tvDataMinMax = (TextView) findViewById(R.id.tvDataMinMax);
        tvEnderecoEntrega = (TextView) findViewById(R.id.tvEnderecoEntrega);
        tvSegmento = (TextView) findViewById(R.id.tvSegmento);

        btnCodEnderecoEntrega = (MyButton) findViewById(R.id.btnCodEnderecoEntrega);
        btnCodSegmento = (MyButton) findViewById(R.id.btnCodSegmento);

        tvCondicaoJuros = (TextView) findViewById(R.id.tvCondicaoJuros);
        tvFormaPagJuros = (TextView) findViewById(R.id.tvFormaPagJuros);

        cbEnviarPedidoNaProximaSincronizacao = (CheckBox) findViewById(R.id.cbEnviarPedidoNaProximaSincronizacao);

        tvValorFrete = (TextView) findViewById(R.id.tvValorFrete);
        edtValorFrete = (MyDoubleEditText) findViewById(R.id.edtValorFrete);
        // The focus listener fills the suggested freight when the user leaves the field. The text
        // watcher reacts while the user is typing.
        edtValorFrete.setOnFocusChangeListener(focusChangeValorFrete);
        edtValorFrete.addTextChangedListener(onChangedValorFrete);

        tvValorDespesasAcessorias = (TextView) findViewById(R.id.tvValorDespesasAcessorias);
        edtValorDespesasAcessorias = (MyDoubleEditText) findViewById(R.id.edtValorDespesasAcessorias);
        edtValorDespesasAcessorias.addTextChangedListener(onChangedValorDespesasAcess);

        tvTipoFrete = (TextView) findViewById(R.id.tvTipoFrete);
        btnDescTipoFrete = (MyButton) findViewById(R.id.btnDescTipoFrete);
        btnCodTipoFrete = (MyButton) findViewById(R.id.btnCodTipoFrete);
        btnDescTipoFrete.setOnClickListener(this);

        tvTipoDesconto = (TextView) findViewById(R.id.tvTipoDesconto);
        // Both the label and the button text come from the configured discount-type description.
        tvTipoDesconto.setText(ConfiguracoesAdicionais.getDescricaoTipoDesconto());
        btnCodTipoDesconto = (MyButton) findViewById(R.id.btnCodTipoDesconto);
        btnDescTipoDesconto = (MyButton) findViewById(R.id.btnDescTipoDesconto);
        btnDescTipoDesconto.setText("Selecionar " + ConfiguracoesAdicionais.getDescricaoTipoDesconto());
        btnDescTipoDesconto.setOnClickListener(this);

        edtPrevisaoEntrega = (MyDateBox) findViewById(R.id.edtPrevisaoEntrega);

        tvOrdemCompra = (TextView) findViewById(R.id.tvOrdemCompra);
        edtOrdemCompra = (MyEditText) findViewById(R.id.edtOrdemCompra);

        edtObservacao = (MyEditText) findViewById(R.id.edtObservacao);
        edtObservacaoCliente = (MyEditText) findViewById(R.id.edtObservacaoCliente);

        tvObservacoes = (TextView) findViewById(R.id.tvObservacao);
        tvObservacoesCliente = (TextView) findViewById(R.id.tvObservacaoCliente);

        tvObservacoesClienteSemEdicao = (TextView) findViewById(R.id.tvObservacoesClienteSemEdicao);
        tvObservacoesInternasSemEdicao = (TextView) findViewById(R.id.tvObservacoesInternasSemEdicao);

        // Both observation fields share the same configured character limit.
        new CustomLimitChangeListner()
                .setObjTextView(tvObservacoes)
                .setObjEditText(edtObservacao)
                .setIntLimit(ConfiguracoesAdicionais.getQtdeCaracteresNaObservacaoPedido())
                .setFilters();

        new CustomLimitChangeListner()
                .setObjTextView(tvObservacoesCliente)
                .setObjEditText(edtObservacaoCliente)
                .setIntLimit(ConfiguracoesAdicionais.getQtdeCaracteresNaObservacaoPedido())
                .setFilters();

        btnDescCliente.setRequired(true);
        btnDescCliente.setOnClickListener(this);

        // Salvar
        btnSalvar = ((MyButton) findViewById(R.id.btnSalvar));
        btnSalvar.setOnClickListener(this);

        //Cancelar
        btnCancelar = ((MyButton) findViewById(R.id.btnCancelar));
        btnCancelar.setOnClickListener(this);

        btnDescSegmento = (MyButton) findViewById(R.id.btnDescSegmento);
        btnDescSegmento.setOnClickListener(this);

        btnDescEnderecoEntrega = (MyButton) findViewById(R.id.btnDescEnderecoEntrega);
        btnDescEnderecoEntrega.setOnClickListener(this);

        btnDescEnderecoFaturamento = (MyButton) findViewById(R.id.btnDescEnderecoFaturamento);
        btnDescEnderecoFaturamento.setOnClickListener(this);

        btnDescEnderecoCobranca = (MyButton) findViewById(R.id.btnDescEnderecoCobranca);
        btnDescEnderecoCobranca.setOnClickListener(this);

        btnDescFilialUnidade = (MyButton) findViewById(R.id.btnDescFilialUnidade);
        btnDescFilialUnidade.setOnClickListener(this);

        btnDescTransportadora = (MyButton) findViewById(R.id.btnDescTransportadora);
        btnDescTransportadora.setOnClickListener(this);

        btnDescRedespacho = (MyButton) findViewById(R.id.btnDescRedespacho);
        btnDescRedespacho.setOnClickListener(this);

        btnDescFormaPagamento = (MyButton) findViewById(R.id.btnDescFormaPagamento);
        btnDescFormaPagamento.setOnClickListener(this);

        edtDataEmissao.setFocusable(false);
        edtDataEmissao.setEnabled(false);

        tvLimiteDeCredito = (TextView) findViewById(R.id.tvLimiteDeCredito);
        imgLimiteDeCredito = (ImageView) findViewById(R.id.imgLimiteDeCredito);

        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Runs after all views are mapped, so any scaling is applied to the fully mapped layout.
        ajustarFonte();
    }

    /**
     * The enlarged font is stored as a preference that defaults to false. When it is set, the data
     * tab is scaled by a factor of 1.5.
     */
    private void ajustarFonte() {
        LinearLayout fundoAbaDadosPedido = (LinearLayout) findViewById(R.id.fundoAbaDadosPedido);

        final boolean yesNo = Preferences.getPreferenceAsBoolean(Preferences.Config.fonteAumentadaNoPedido, false);

        if (yesNo)
            EscalonamentoDeView.aplicarEscalonamento(fundoAbaDadosPedido, 1.5d);

    }

    /**
     * Increasing scales the data tab at once and saves the preference. Decreasing does not rescale
     * in place. It asks for confirmation, saves false and closes the screen, which discards the
     * order data entered so far.
     */
    private void onClickAumentarDiminuirFonte(boolean aumentar) {

        try {
            if (!aumentar) {

                //Diminuir
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                alertDialog.setTitle(RString.obter(R.string.ajuste_de_fonte));
                alertDialog.setMessage(RString.obter(R.string.este_ajuste_requer_a_reinicializa_o_da_tela_os_dados_do_pedido_at_aqui_ser_o_perdidos_deseja_continuar));

                // The dialog can be dismissed with back or an outside tap. This behaves like
                // cancel and leaves the preference unchanged.
                alertDialog.setCancelable(true);

                alertDialog.setPositiveButton(RString.obter(R.string.sim), (dialog, which) -> {

                    Preferences.SavePreference(Preferences.Config.fonteAumentadaNoPedido, false);
                    // Finishing the screen is how the smaller font takes effect, because it is
                    // read again by ajustarFonte when the screen is opened next.
                    finish();

                });

                // A null listener just dismisses the dialog.
                alertDialog.setNegativeButton(RString.obter(br.com.fennofen.framework.R.string.cancelar), null);
                alertDialog.create().show();

            } else {

                LinearLayout fundoAbaDadosPedido = (LinearLayout) findViewById(R.id.fundoAbaDadosPedido);

                EscalonamentoDeView.aplicarEscalonamento(fundoAbaDadosPedido, 1.5d);

                Preferences.SavePreference(Preferences.Config.fonteAumentadaNoPedido, true);
            }

        } catch (Exception e) {
            ExibeExceptionAlert(e);
        }
    }

    /**
     * Debounces edits to freight and accessory expenses. Each call cancels the pending timer and
     * starts a new one, so the order is recalculated once, 500 ms after the last call. For
     * example, keystrokes 200 ms apart at 0, 200 and 400 ms give a single recalculation at about
     * 900 ms.
     */
    private void recalcularPedidoAposInserirNovosValores() {

        try {
            if (timerTextChangeValorFrete != null)
                timerTextChangeValorFrete.cancel();

            // Aguarda o usuário parar de digitar antes de recalcular o pedido.
            final Handler handler = new Handler();
            timerTextChangeValorFrete = new Timer();
            timerTextChangeValorFrete.schedule(
                    new TimerTask() {
                        @Override
                        public void run() {

                            handler.post(() -> {
                                try {
                                    // Both fields are read together, so a change in either one
                                    // stores both current values before the recalculation.
                                    PedidoEmEdicao.getInstance().setValorFrete(edtValorFrete.getValueAsDouble());
                                    PedidoEmEdicao.getInstance().setValorDespesasAcessorias(edtValorDespesasAcessorias.getValueAsDouble());

                                    // The new values must be stored before the summary is marked
                                    // stale and the items are recalculated, because the
                                    // recalculation uses the order's stored values.
                                    setPrecisaAtualizarResumo();
                                    recalcularItensDoPedido(false);
                                } catch (Exception e) {
                                    // Errors inside the posted block are caught here. The outer
                                    // catch only covers scheduling.
                                    MetodosBaseActivity.ExibeExceptionAlert(actPedidoCad.this, e);
                                }
                            });
                        }
                    }, 500);
        } catch (Exception e) {
            MetodosBaseActivity.ExibeExceptionAlert(this, e);
        }
    }
}
