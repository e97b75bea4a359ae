package br.com.fennofen.demander.aplicacao.activities;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MetodosBaseActivity;
import br.com.fennofen.demander.aplicacao.base.MyTabActivity;
import br.com.fennofen.demander.aplicacao.holder.PedidoCadDadosHolder;
import br.com.fennofen.demander.aplicacao.tasks.CapturaPosicaoGeograficaTask;
import br.com.fennofen.demander.aplicacao.tasks.SalvaPedidoTask;
import br.com.fennofen.demander.aplicacao.views.MyDoubleEditText;
import br.com.fennofen.demander.dominio.sqlite.DAO.PedidoDAO;
import br.com.fennofen.demander.dominio.sqlite.model.ObrigatoriedadeCampo;
import br.com.fennofen.demander.dominio.sqlite.model.Vendedor;
import br.com.fennofen.demander.infraestrutura.actions_menu.DialogActionMenu;
import br.com.fennofen.demander.infraestrutura.actions_menu.ItemActionMenu;
import br.com.fennofen.demander.infraestrutura.interfaces.IEnabledHandler;
import br.com.fennofen.demander.infraestrutura.util.Preferences;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;
import br.com.fennofen.demander.negocio.estoque.ConfiguracaoControleEstoque;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;
import br.com.fennofen.demander.negocio.pedido.cadastro.ExibicaoCampoSegmento;
import br.com.fennofen.demander.negocio.politica_horarios_utlizacao.BloqueioOperacao;
import br.com.fennofen.demander.negocio.politica_horarios_utlizacao.ValidacaoPoliticaUtilizacao;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;
import br.com.fennofen.framework.ui.MyButton;
import br.com.fennofen.framework.ui.MyDateBox;
import br.com.fennofen.framework.ui.MyEditText;
import br.com.fennofen.framework.util.Data;
import br.com.fennofen.framework.util.InfoAparelho;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class actPedidoCad extends MyTabActivity implements View.OnClickListener {

    private MyDateBox edtDataEmissao;
    private MyEditText edtNumPedido;
    private CheckBox cbEnviarPedidoNaProximaSincronizacao;
    private RelativeLayout rlEnviarPedidoProximaSinc;

    private PedidoCadDadosHolder holder;

    private TabHost tabHost;

    private MyEditText edtObservacao;
    private MyEditText edtObservacaoCliente;
    private MyButton btnDescPedidoPrincipal;
    private MyButton btnDescFilialUnidade;
    private MyButton btnDescCondicaoPagamento;

    private TextView tvCondicaoPagamento;
    private TextView tvCondicaoJuros;

    private MyDateBox edtPrevisaoEntrega;

    private MyEditText edtOrdemCompra;
    private TextView tvOrdemCompra;

    private TextView tvRedespacho;
    private MyButton btnDescRedespacho;

    private MyButton btnDescTransportadora;

    private MyButton btnDescEnderecoFaturamento;
    private MyButton btnDescEnderecoCobranca;
    private MyButton btnDescEnderecoEntrega;

    private TextView tvEnderecoFaturamento;
    private TextView tvEnderecoCobranca;
    private TextView tvEnderecoEntrega;

    private MyButton btnDescFormaPagamento;

    private TextView tvFormaPagamento;
    private TextView tvFormaPagJuros;

    private TextView tvObservacoes;
    private TextView tvObservacoesCliente;

    private TextView tvFilialUnidade;
    private TextView tvPrevisaoEntrega;
    private TextView tvPedidoPrincipal;

    private TextView tvTransportadora;

    private MyButton btnDescTipoFrete;
    private MyDoubleEditText edtValorFrete;
    private MyDoubleEditText edtValorDespesasAcessorias;

    private TextView tvTipoFrete;
    private TextView tvValorFrete;
    private TextView tvValorDespesasAcessorias;

    private MyButton btnDescTipoDesconto;
    private TextView tvTipoDesconto;

    private MyButton btnDescSegmento;
    private TextView tvSegmento;

    /**
     * Passed to every SalvaPedidoTask so the task can re-enable the save button; Salvar disables
     * it before validating and re-enables it itself only when an exception reaches its catch.
     */
    private IEnabledHandler btnSalvarEnableHandler = new IEnabledHandler() {
        @Override
        public void habilitar() {
            btnSalvar.setEnabled(true);
        }

        @Override
        public void desabilitar() {
            btnSalvar.setEnabled(false);
        }
    };

    public void definirObrigatoriedadeCampos() {
        definirObrigatoriedadeCampoEnviarNaProximaSincronizacao();
        btnDescEnderecoCobranca.setObrigatoriedade(ObrigatoriedadeCampo.getObrigatoriedade(
                this, btnDescEnderecoCobranca.getName()), tvEnderecoCobranca);
        btnDescEnderecoFaturamento.setObrigatoriedade(ObrigatoriedadeCampo.getObrigatoriedade(
                this, btnDescEnderecoFaturamento.getName()), tvEnderecoFaturamento);
        btnDescEnderecoEntrega.setObrigatoriedade(ObrigatoriedadeCampo.getObrigatoriedade(
                this, btnDescEnderecoEntrega.getName()), tvEnderecoEntrega);
        btnDescCondicaoPagamento.setObrigatoriedade(ObrigatoriedadeCampo.getObrigatoriedade(
                this, btnDescCondicaoPagamento.getName()), tvCondicaoPagamento);
        btnDescCondicaoPagamento.setObrigatoriedade(ObrigatoriedadeCampo.getObrigatoriedade(
                this, btnDescCondicaoPagamento.getName()), tvCondicaoJuros);
        btnDescFormaPagamento.setObrigatoriedade(ObrigatoriedadeCampo.getObrigatoriedade(
                this, btnDescFormaPagamento.getName()), tvFormaPagamento);
        btnDescFormaPagamento.setObrigatoriedade(ObrigatoriedadeCampo.getObrigatoriedade(
                this, btnDescFormaPagamento.getName()), tvFormaPagJuros);
        btnDescTransportadora.setObrigatoriedade(ObrigatoriedadeCampo.getObrigatoriedade(
                this, btnDescTransportadora.getName()), tvTransportadora);
        btnDescRedespacho.setObrigatoriedade(ObrigatoriedadeCampo.getObrigatoriedade(
                this, btnDescRedespacho.getName()), tvRedespacho);
        edtObservacao.setObrigatoriedade(ObrigatoriedadeCampo.getObrigatoriedade(
                this, edtObservacao.getName()), tvObservacoes);
        edtObservacaoCliente.setObrigatoriedade(ObrigatoriedadeCampo.getObrigatoriedade(
                this, edtObservacaoCliente.getName()), tvObservacoesCliente);
        edtPrevisaoEntrega.setObrigatoriedade(ObrigatoriedadeCampo.getObrigatoriedade(
                this, edtPrevisaoEntrega.getName()), tvPrevisaoEntrega);
        edtOrdemCompra.setObrigatoriedade(ObrigatoriedadeCampo.getObrigatoriedade(
                this, edtOrdemCompra.getName()), tvOrdemCompra);
        // The order type level is fixed at 1 and the parent order level at 3, without reading the
        // configuration.
        holder.btnTipoPedido.setObrigatoriedade(1, holder.tvTipoPedido);

        btnDescTipoFrete.setObrigatoriedade(
                ObrigatoriedadeCampo.getObrigatoriedade(this, "spTipoFrete"), tvTipoFrete);
        // Any level other than 3 for the freight type marks it visible on the order being edited;
        // the same key is read for the button above.
        PedidoEmEdicao.getInstance().setTipoFreteVisivel(
                ObrigatoriedadeCampo.getObrigatoriedade(this, "spTipoFrete") != 3);

        edtValorFrete.setObrigatoriedade(ObrigatoriedadeCampo.getObrigatoriedade(
                this, edtValorFrete.getName()), tvValorFrete);
        edtValorDespesasAcessorias.setObrigatoriedade(ObrigatoriedadeCampo.getObrigatoriedade(
                this, edtValorDespesasAcessorias.getName()), tvValorDespesasAcessorias);
        btnDescPedidoPrincipal.setObrigatoriedade(3, tvPedidoPrincipal);

        btnDescTipoDesconto.setObrigatoriedade(
                ObrigatoriedadeCampo.getObrigatoriedade(this, "spTipoDesconto"), tvTipoDesconto);
        // Same rule as the freight type: level 3 hides the discount type on the order being
        // edited.
        PedidoEmEdicao.getInstance().setTipoDescontoVisivel(
                ObrigatoriedadeCampo.getObrigatoriedade(this, "spTipoDesconto") != 3);

        definirObrigatoriedadeCampoFilial();
        new ExibicaoCampoSegmento()
                .setBtnDescSegmento(this.btnDescSegmento)
                .setTvSegmento(this.tvSegmento)
                .executar();
    }

    private void definirObrigatoriedadeCampoFilial() {
        btnDescFilialUnidade.setObrigatoriedade(ObrigatoriedadeCampo.getObrigatoriedade(
                this, btnDescFilialUnidade.getName()), tvFilialUnidade);
        // Applied after the configured level, so with stock kept per branch the branch field is
        // required whatever level is configured.
        if (ConfiguracaoControleEstoque.obter().isEstoqueFilial()) {
            btnDescFilialUnidade.setRequired(true);
        }
    }

    private void definirObrigatoriedadeCampoEnviarNaProximaSincronizacao() {
        // Returns quietly when the checkbox is not bound.
        if (cbEnviarPedidoNaProximaSincronizacao == null) {
            return;
        }
        // Both branches leave the box checked, so orders go out on the next sync by default; only
        // level 2 shows the row that lets the user change it.
        if (ObrigatoriedadeCampo.getObrigatoriedade(this, "cbEnviarPedidoNaProximaSincronizacao") != 2) {
            cbEnviarPedidoNaProximaSincronizacao.setChecked(true);
            rlEnviarPedidoProximaSinc.setVisibility(View.GONE);

        } else {
            cbEnviarPedidoNaProximaSincronizacao.setChecked(true);
            rlEnviarPedidoProximaSinc.setVisibility(View.VISIBLE);
        }
    }

    private void verificaOrigemNovoPedido() {
        try {
            // The static flag set by the client's orders tab takes precedence over the intent
            // extra; both static flags are cleared so a later opening does not reuse this client.
            if (actClienteAbaPedidos.PEDIDO_CLIENTE) {
                verificaSelecaodoClienteByUniqueId(String.valueOf(actClienteCad.UNIQUE_ID_CLIENTE_EDICAO));
                actPedidoLista.NOVO = false;
                actClienteAbaPedidos.PEDIDO_CLIENTE = false;
            } else if (getIntent().getBooleanExtra("novoPedido", false)) {
                verificaSelecaodoClienteByUniqueId(getIntent().getStringExtra("uniqueIdCliente"));
                PedidoEmEdicao.getInstance().getCliente().abreObservacaoIntegracaoClienteSeNecessario(this);
            }
        } catch (Exception ex) {
            ExibeExceptionAlert(ex);
        }
    }

    private void preencherNovoPedido() throws Exception {
        // Novo pedido!
        PedidoEmEdicao.getInstance().setUniqueIdPedido(PedidoDAO.getInstance().GerarProximoUniqueID());
        PedidoEmEdicao.getInstance().setNumPedido(PedidoDAO.getInstance().GetNextNumPedido());

        cbEnviarPedidoNaProximaSincronizacao.setChecked(true);

        edtNumPedido.setText(String.valueOf(PedidoEmEdicao.getInstance().getNumPedido()));
        edtDataEmissao.setText(Data.DateTimeToStr(new Date()));

        PedidoEmEdicao.getInstance().setEdicaoBloqueada(false);

        // A new order starts with no price list, a zero discount and the discount type "%".
        PedidoEmEdicao.getInstance().setCodListaPreco(null);

        PedidoEmEdicao.getInstance().setValorDescontoPedido(0d);
        PedidoEmEdicao.getInstance().setPercentualDescontoPedido(0d);
        PedidoEmEdicao.getInstance().setTipodescontoPedido("%");
    }

    /**
     * Captura a posição geográfica quando configurado; se o GPS não estiver ativo, solicita a sua ativação.
     */
    private void PrecisaBuscarPosicaoGeografica() {
        try {
            Vendedor vendedor = Util.getVendedorLogado();

            // Capture only happens when both the client configuration and the logged-in seller ask
            // for it.
            if (Util.getClienteFennofen().isCapturarPosGeoNoPedido() && vendedor.isCapturarPosGeoNoPedido()) {
                if (!InfoAparelho.hasGPS(this))
                    throw new ETryedExceptionSemSentry(getString(R.string.o_aparelho_nao_possui_gps_para_prosseguir_com_o_pedido));
                if (InfoAparelho.isGPSAtivo(this))
                    BuscarPosicaoGeografica();
                else {
                    // With GPS off, the order type list is held back and activation is requested;
                    // capture is not started here in that case.
                    PedidoEmEdicao.getInstance().setImpedidoExibicaoTiposDePedido(true);
                    Util.SolicitarAtivacaoGPS(this, getString(R.string.emissao_do_pedido));
                }
            }
        } catch (Exception e) {
            MetodosBaseActivity.ExibeExceptionAlert(this, e);
        }
    }

    private void BuscarPosicaoGeografica() {
        // THREAD_POOL_EXECUTOR lets the capture run alongside other AsyncTasks instead of queueing
        // behind them on the default serial executor.
        new CapturaPosicaoGeograficaTask()
                .setContext(this)
                .setActivity(this)
                .setOnPosicaoGeograficaCapturada(posicaoGeograficaCapturada)
                .setUsarMonitoramentoGps(true).setMinMonitoramentoGps(2)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /* (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.edtDataEmissao:
                    showDialog(16);
                    break;
                case R.id.btnDescCliente:
                    onClicarCliente();
                    break;
                case R.id.btnDescTipoDesconto:
                    onClicarTipoDesconto();
                    break;
                case R.id.btnSalvar:
                    Salvar();
                    break;
                case R.id.btnMenuContexto:
                    // The items tab builds its own menu in its child activity; on any other tab
                    // nothing is shown.
                    if (isAbaItens()) {
                        ((actPedidoAbaItens) getCurrentActivity()).montarActionMenu();
                    } else if (isAbaDados()) {
                        montarActionMenu();
                    }
                    break;
                case R.id.btnCancelar:
                    onBackPressed();
                    break;
                case R.id.btnDescFormaPagamento:
                    onClicarFormaPagamento();
                    break;
                case R.id.btnDescCondicaoPagamento:
                    onClicarCondicaoPagamento();
                    break;
                case R.id.btnDescListaPreco:
                    onClicarListaPreco();
                    break;
                case R.id.btnDescFilialUnidade:
                    onClicarFilialUnidade();
                    break;
                // The three address buttons share one handler; the request code tells the result
                // which address was picked.
                case R.id.btnDescEnderecoFaturamento:
                    onClicarEnderecoEntrega(64993);
                    break;
                case R.id.btnDescEnderecoCobranca:
                    onClicarEnderecoEntrega(64994);
                    break;
                case R.id.btnDescEnderecoEntrega:
                    onClicarEnderecoEntrega(64992);
                    break;
                case R.id.btnDescRedespacho:
                    onClicarRedespacho();
                    break;
                case R.id.btnDescPedidoPrincipal:
                    onClicarPedidoPrincipal();
                    break;
                case R.id.btnDescTransportadora:
                    onClicarTransportadora();
                    break;
                case R.id.btnTipoPedido:
                    onClicarTipoPedido();
                    break;
                case R.id.btnDescTipoFrete:
                    onClicarTipoFrete();
                    break;
                case R.id.btnDescSegmento:
                    onClicarSegmento();
                    break;
            }
        } catch (Exception ex) {
            ExibeExceptionAlert(ex);
        }
    }

    /**
     * One toggle item that always offers the opposite of the current font preference.
     */
    public void montarActionMenu() {
        List<ItemActionMenu> listaItens = new ArrayList<>();

        if (Preferences.getPreferenceAsBoolean(Preferences.Config.fonteAumentadaNoPedido))
            listaItens.add(new ItemActionMenu("Fonte original", () -> onClickAumentarDiminuirFonte(false)));
        else
            listaItens.add(new ItemActionMenu("Fonte aumentada", () -> onClickAumentarDiminuirFonte(true)));

        new DialogActionMenu().setContext(this).setListaItensActionMenu(listaItens).executar();
    }

    private void onClicarTipoFrete() {
        Intent in = new Intent(getApplicationContext(), actTipoFreteListagem.class);
        startActivityForResult(in, 64967);
    }

    private void onClicarTipoDesconto() {
        Intent in = new Intent(getApplicationContext(), actTipoDescontoListagem.class);
        startActivityForResult(in, 64960);
    }

    private void onClicarTipoPedido() throws ETryedExceptionSemSentry {
        // When changing order data after adding items is not allowed, this throws and the screen
        // is not opened.
        if (!ConfiguracoesAdicionais.isPermitidoAlterarDadosDoPedidoComItensJaAdds())
            validarSeTemItensAdicionados(getString(R.string.TipoPedido));
        Intent in = new Intent(getApplicationContext(), actConfigTipoPedidoPes.class);
        startActivityForResult(in, 64968);
    }

    /**
     * Null-safe: no TabHost or no current tag counts as another tab.
     */
    private boolean isAbaItens() {
        if (tabHost == null) {
            return false;
        }
        if (tabHost.getCurrentTabTag() == null) {
            return false;
        }
        return tabHost.getCurrentTabTag().equals("aba_itens");
    }

    private boolean isAbaDados() {
        if (tabHost == null) {
            return false;
        }
        if (tabHost.getCurrentTabTag() == null) {
            return false;
        }
        return tabHost.getCurrentTabTag().equals("aba_dados");
    }

    /**
     * The usage-policy check runs first, then the button is disabled to block repeated taps; any
     * failure from the policy check, validation or task start re-enables it and shows the error.
     */
    public void Salvar() {
        try {
            new ValidacaoPoliticaUtilizacao().executar(BloqueioOperacao.SalvarPedido);

            btnSalvarEnableHandler.desabilitar();

            validarPreenchimentoObrigatorio();

            // Focus is cleared after validation and before the save task starts.
            View view = getCurrentFocus();
            if (view != null) {
                view.clearFocus();
            }

            iniciarTaskSalvarPedido();
        } catch (Exception ex) {
            btnSalvarEnableHandler.habilitar();
            ExibeExceptionAlert(ex);
        }
    }

    private void iniciarTaskSalvarPedido() throws Exception {
        // Saving continues from the dialog callbacks when a dialog is shown; returning here keeps
        // the order from being saved twice.
        if (precisaVerificarValorDeDescarga()) {
            return;
        }

        extrairPedidoDaTela();

        chamarTaskSalvar();
    }

    /**
     * Returns true only when the unloading-value dialog was shown; the dialog's buttons then
     * finish the save, so the caller must stop. No calculation needed, or accessory expenses of
     * zero or less, returns false and the save goes on directly.
     */
    private boolean precisaVerificarValorDeDescarga() {
        if (!PedidoEmEdicao.getInstance().precisaCalcularValorDeDescarga()) {
            return false;
        }

        if (PedidoEmEdicao.getInstance().getValorDespesasAcessorias() <= 0) {
            return false;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.valor_de_descarga);

        // A client that may not change accessory expenses gets only an OK button that always
        // calculates; otherwise the user can keep the value (Sim) or drop it (Nao).
        if (!PedidoEmEdicao.getInstance().getCliente().isPermiteAlterarDespesasAcessorias()) {
            builder.setMessage(RString.obter(R.string.foi_gerado_valor_de_descarga_para_o_pedido));
            builder.setPositiveButton(RString.obter(R.string.ok), (dialog, which) -> {
                try {
                    PedidoEmEdicao.getInstance().calcularValorDeDescarga();
                    extrairPedidoDaTela();

                    chamarTaskSalvar();
                } catch (Exception error) {
                    MetodosBaseActivity.ExibeExceptionAlert(this, error);
                }
            });
        } else {
            builder.setMessage(RString.obter(R.string.foi_gerado_valor_de_descarga_para_o_pedido_deseja_mante_l));
            builder.setPositiveButton(RString.obter(R.string.Sim), (dialog, which) -> {
                try {
                    PedidoEmEdicao.getInstance().calcularValorDeDescarga();
                    extrairPedidoDaTela();

                    chamarTaskSalvar();
                } catch (Exception error) {
                    MetodosBaseActivity.ExibeExceptionAlert(this, error);
                }
            });
            builder.setNegativeButton(RString.obter(R.string.Nao), (dialog, which) -> {
                try {
                    // Declining zeroes the accessory expenses and saves without calling
                    // calcularValorDeDescarga.
                    PedidoEmEdicao.getInstance().setValorDespesasAcessorias(0d);
                    extrairPedidoDaTela();

                    new SalvaPedidoTask()
                            .setActivity(this)
                            .setIEnabledView(btnSalvarEnableHandler)
                            .setEdicao(isEdicao())
                            .setPosicaoGeografica(PedidoEmEdicao.getInstance().getPosicaoGeografica())
                            .setExecutarAoFinalizar(fecharTela)
                            .execute();
                } catch (Exception error) {
                    MetodosBaseActivity.ExibeExceptionAlert(this, error);
                }
            });
        }

        // Not cancelable, so one of the buttons must be pressed; the save button stays disabled
        // until the task or an error handler re-enables it.
        builder.setCancelable(false);
        builder.create().show();

        return true;
    }

    /**
     * The task re-enables the save button through the handler and runs fecharTela when it
     * finishes.
     */
    private void chamarTaskSalvar() {
        new SalvaPedidoTask()
                .setActivity(this)
                .setIEnabledView(btnSalvarEnableHandler)
                .setEdicao(isEdicao())
                .setPosicaoGeografica(PedidoEmEdicao.getInstance().getPosicaoGeografica())
                .setExecutarAoFinalizar(fecharTela)
                .execute();
    }

    @Override
    public void onBackPressed() {
        // An order that can still be edited asks for confirmation; a blocked one clears its client
        // and freight and closes as cancelled without asking.
        if (!PedidoEmEdicao.getInstance().isEdicaoBloqueada())
            solicitaConfirmacaoParaFecharTela(this);
        else {
            PedidoEmEdicao.getInstance().setClienteDoPedido(null);
            PedidoEmEdicao.getInstance().setValorFrete(0);
            this.setResult(RESULT_CANCELED);
            finish();
        }
    }

    private void onClicarCliente() throws ETryedExceptionSemSentry {
        // With changes after items forbidden, either check can throw before the client list opens.
        if (!ConfiguracoesAdicionais.isPermitidoAlterarDadosDoPedidoComItensJaAdds()) {
            validarSeTemItensAdicionados(getString(R.string.o_cliente));
            impedirAlteracaoSeTiverSegmento();
        }
        Intent it = new Intent(getApplicationContext(), actClienteListagem.class);
        // Opens the client list in search mode.
        it.putExtra("modoPesquisa", true);
        it.putExtra("origemCadasdtroPesquisa", true);
        startActivityForResult(it, 64998);
    }

}
