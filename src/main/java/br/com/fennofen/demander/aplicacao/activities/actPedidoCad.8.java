package br.com.fennofen.demander.aplicacao.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MetodosBaseActivity;
import br.com.fennofen.demander.aplicacao.base.MyApplication;
import br.com.fennofen.demander.aplicacao.base.MyTabActivity;
import br.com.fennofen.demander.aplicacao.holder.PedidoCadDadosHolder;
import br.com.fennofen.demander.aplicacao.views.MyDoubleEditText;
import br.com.fennofen.demander.dominio.realm.model.TipoDesconto;
import br.com.fennofen.demander.dominio.realm.model.TipoFrete;
import br.com.fennofen.demander.dominio.sqlite.DAO.ItemPedidoGradeTempDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.ItemPedidoTempDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.PedidoDAO;
import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.dominio.sqlite.model.CondicaoPagamento;
import br.com.fennofen.demander.dominio.sqlite.model.ConfigTipoPedido;
import br.com.fennofen.demander.dominio.sqlite.model.FilialUnidade;
import br.com.fennofen.demander.dominio.sqlite.model.FormaPagamento;
import br.com.fennofen.demander.dominio.sqlite.model.ListaPreco;
import br.com.fennofen.demander.dominio.sqlite.model.ObrigatoriedadeCampo;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.demander.infraestrutura.MyException;
import br.com.fennofen.demander.infraestrutura.util.Enum.TipoFiltroSegmentoEnum;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;
import br.com.fennofen.demander.negocio.pedido.validacao.ValidacaoBloqueioPedidoImpresso;
import br.com.fennofen.demander.negocio.pedido.validacao.ValidacaoEmissaoPedidoClienteComPendencias;
import br.com.fennofen.demander.negocio.pedido.validacao.ValidacaoEmissaoPedidoClienteInativo;
import br.com.fennofen.demander.negocio.vendedor.CtrlRegraEmissaoPedidoParaCliente;
import br.com.fennofen.framework.exceptions.ERequiredException;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;
import br.com.fennofen.framework.ui.MyButton;
import br.com.fennofen.framework.ui.MyDateBox;
import br.com.fennofen.framework.ui.MyEditText;
import br.com.fennofen.framework.util.Data;
import br.com.fennofen.framework.util.ViewUtils;
import java.util.Date;

public class actPedidoCad extends MyTabActivity implements View.OnClickListener {


    private RelativeLayout rlEnviarPedidoProximaSinc;
    private MyButton btnCodCliente, btnDescCliente, btnCodEnderecoCobranca, btnDescEnderecoFaturamento, btnCodEnderecoFaturamento;
    private MyButton btnCodEnderecoEntrega, btnDescEnderecoEntrega, btnDescFilialUnidade, btnDescCondicaoPagamento, btnDescFormaPagamento, btnDescEnderecoCobranca, btnDescTipoDesconto, btnSalvar, btnCancelar;
    private TabHost tabHost;
    private PedidoCadDadosHolder holder;
    private TextView tvOrdemCompra, tvSegmento;
    private MyDateBox edtDataEmissao, edtPrevisaoEntrega;
    private MyEditText edtOrdemCompra, edtObservacao, edtObservacaoCliente;
    private MyButton btnDescTipoFrete, btnDescTransportadora, btnDescRedespacho;
    private MyButton btnDescSegmento, btnDescPedidoPrincipal;
    private MyDoubleEditText edtValorFrete;
    /**
     * When the order in progress demands a purchase order, level 1 is forced. Otherwise the level
     * comes from the per-field setting stored under the key "edtOrdemCompra".
     */
    private void definirObrigatoriedadeCampoOrdemDeCompra() {
        if (PedidoEmEdicao.getInstance().getExigeOrdemDeCompra()) {
            edtOrdemCompra.setObrigatoriedade(1, tvOrdemCompra);
        } else {
            int obrigatoriedade = ObrigatoriedadeCampo.getObrigatoriedade(this, "edtOrdemCompra");
            edtOrdemCompra.setObrigatoriedade(obrigatoriedade, tvOrdemCompra);
        }
    }

    private void setarValorFreteNoEdt(double valor) {
        // The listener is detached while the value is set from code, so onChangedValorFrete does
        // not treat this write as a user edit. It is attached again right after, and any later
        // typing fires it as usual.
        edtValorFrete.removeTextChangedListener(onChangedValorFrete);
        edtValorFrete.setValue(valor);
        edtValorFrete.addTextChangedListener(onChangedValorFrete);
    }

    /**
     * Returns without touching the button when the order has no type. If the type needs no link to
     * a main order, the main order fields are cleared and the method returns early. In that case
     * setClienteAntigo is never reached.
     */
    private void carregarDadosSpinnerTipoPedido(Pedido pedido) {
        ConfigTipoPedido configTipoPedido = pedido.getConfigTipoPedido();

        if (configTipoPedido == null)
            return;

        holder.btnTipoPedido.setTag(configTipoPedido);
        holder.btnTipoPedido.setText(configTipoPedido.getCodigoAndDescricao());

        if (!configTipoPedido.isExigeVinculoComPedido()) {
            LimparEOcultarCamposPedidoPrincipal();
            return;
        }

        ajustarVisibilidadeCamposPedidoPrincipal(View.VISIBLE);
        //buscar e orientar o botao com o pedido vinculado já salvo quando houver.
        String uniqueIDPedidoPrincipal = pedido.getUniqueIDPedidoPrincipal();
        if (Util.isNotEmpty(uniqueIDPedidoPrincipal)) {
            // If the saved unique ID finds no order, the main order button keeps whatever it
            // showed before.
            Pedido pedidoPrincipal = PedidoDAO.getInstance().FindOneByUniqueID(uniqueIDPedidoPrincipal);
            if (pedidoPrincipal != null && btnDescPedidoPrincipal != null) {
                btnDescPedidoPrincipal.setText(pedidoPrincipal.obterDescricaoPedido());
                btnDescPedidoPrincipal.setTag(pedidoPrincipal);
            }
        }
        PedidoEmEdicao.getInstance().setClienteAntigo(PedidoEmEdicao.getInstance().getCliente());
    }


    /**
     * Every child of the data tab layout is disabled, except the delivery, billing and invoicing
     * address buttons that already hold a saved address. Those stay enabled. The explicit list
     * below also disables views that may not be direct children of that layout.
     */
    private void BloquearCampos() throws Exception {

        LinearLayout ll = findViewById(R.id.fundoAbaDadosPedido);
        Pedido pedido = extrairPedidoDaTela();

        for (int i = 0; i < ll.getChildCount(); i++) {
            if (ll.getChildAt(i) == btnDescEnderecoEntrega && (pedido != null && Util.isNotEmpty(pedido.getUniqueIdEnderecoEntrega()))) {
                //manter botão de endereco de entrega se tiver endereco informado
                ll.getChildAt(i).setEnabled(true);

            } else if (ll.getChildAt(i) == btnDescEnderecoCobranca && (pedido != null && Util.isNotEmpty(pedido.getUniqueIdEnderecoCobranca()))) {
                //manter botão de endereco de cobrança se tiver endereco informado
                ll.getChildAt(i).setEnabled(true);

            } else if (ll.getChildAt(i) == btnDescEnderecoFaturamento && (pedido != null && Util.isNotEmpty(pedido.getUniqueIdEnderecoFaturamento()))) {
                //manter botão de endereco de faturamento se tiver endereco informado
                ll.getChildAt(i).setEnabled(true);

            } else {
                ll.getChildAt(i).setEnabled(false);
            }
        }
        btnDescCliente.setEnabled(false);
        btnDescTipoDesconto.setEnabled(false);
        btnDescTipoFrete.setEnabled(false);
        btnDescTransportadora.setEnabled(false);
        btnDescRedespacho.setEnabled(false);
        btnDescFilialUnidade.setEnabled(false);
        btnDescCondicaoPagamento.setEnabled(false);
        btnDescFormaPagamento.setEnabled(false);
        btnDescSegmento.setEnabled(false);
        btnDescPedidoPrincipal.setEnabled(false);
        holder.btnTipoPedido.setEnabled(false);
        holder.btnDescListaPreco.setEnabled(false);
        edtPrevisaoEntrega.setEnabled(false);
        edtOrdemCompra.setEnabled(false);
        edtObservacao.setEnabled(false);
        edtObservacaoCliente.setEnabled(false);

        // A locked order cannot be saved, so only a close action is left.
        btnCancelar.setText(getString(R.string.Fechar));
        btnSalvar.setVisibility(View.GONE);

        btnDescCliente.setTextColor(R.color.Preto_Transparente);
        btnDescFilialUnidade.setTextColor(R.color.Preto_Transparente);
        holder.btnDescListaPreco.setTextColor(R.color.Preto_Transparente);
        btnDescCondicaoPagamento.setTextColor(R.color.Preto_Transparente);
        btnDescFormaPagamento.setTextColor(R.color.Preto_Transparente);
        btnDescTransportadora.setTextColor(R.color.Preto_Transparente);
        btnDescRedespacho.setTextColor(R.color.Preto_Transparente);
        btnDescPedidoPrincipal.setTextColor(R.color.Preto_Transparente);
        rlEnviarPedidoProximaSinc.setVisibility(View.GONE);
    }

    /**
     * Order matters here. Each check throws on its first failure, so the rest are skipped and only
     * one problem is reported. The order type is checked first because several later checks read
     * it.
     */
    private void validarPreenchimentoObrigatorio() throws Exception {
        validarConfigTipoPedidoSelecionado();
        validarPreenchimentoObservacaoQuandoNaoPedido();
        validarVinculoComPedido();
        validarPreenchimentoBotoesPadrao();
        validarPreenchimentoPrevisaoEntrega();
        validarQuantidadeItensZero();
        validarPreenchimentoCamposAdicionais();
        validarPreenchimentoSegmento();
    }

    /**
     * Observations become required only if the client setting asks for it, a type is selected, and
     * that type does not count as an order. Text made only of spaces counts as empty.
     */
    private void validarPreenchimentoObservacaoQuandoNaoPedido() throws ERequiredException {
        if (!Util.getClienteFennofen().isObrigatorioObservacaoQuandoNaoPedido())
            return;

        ConfigTipoPedido configTipoPedidoSelecionado = obterConfigTipoPedido();
        if (configTipoPedidoSelecionado == null)
            return;

        if (configTipoPedidoSelecionado.isConsideraPedido())
            return;

        if (edtObservacao.getText().toString().trim().isEmpty()) {
            edtObservacao.requestFocus();
            throw new ERequiredException( getString(R.string.Observacoes));
        }
    }

    private void validarVinculoComPedido() throws ERequiredException {
        ConfigTipoPedido configTipoPedidoSelecionado = obterConfigTipoPedido();
        if (configTipoPedidoSelecionado ==null) return;
        if (!configTipoPedidoSelecionado.isExigeVinculoComPedido()) return;

        // Tab index 0 is the data tab that holds the main order button.
        ViewUtils.validarPreenchimentoBotao(btnDescPedidoPrincipal, tabHost, 0, getString(R.string.PedidoPrincipal)
        );
    }

    /**
     * Every field here sits on tab 0, which is passed so a failing field's tab can be brought
     * forward.
     */
    private void validarPreenchimentoBotoesPadrao() throws ERequiredException {
        ViewUtils.validarPreenchimentoBotao(btnDescCliente, tabHost, 0, getString(R.string.Cliente));
        ViewUtils.validarPreenchimentoBotao(btnDescFilialUnidade, tabHost, 0, getString(R.string.FilialUnidade));
        ViewUtils.validarPreenchimentoBotao(holder.btnDescListaPreco, tabHost, 0, getString(R.string.ListaPreco));
        ViewUtils.validarPreenchimentoBotao(btnDescCondicaoPagamento, tabHost, 0, getString(R.string.CondicaoPagamento));
        ViewUtils.validarPreenchimentoBotao(btnDescFormaPagamento, tabHost, 0, getString(R.string.FormaPagamento));
        ViewUtils.validarPreenchimentoBotao(btnDescTransportadora, tabHost, 0, getString(R.string.Transportadora));
        ViewUtils.validarPreenchimentoBotao(btnDescRedespacho, tabHost, 0, getString(R.string.Redespacho));
        ViewUtils.validarPreenchimentoCampo(edtDataEmissao, tabHost, 0, getString(R.string.DataEmissao));
        ViewUtils.validarPreenchimentoCampo(edtPrevisaoEntrega, tabHost, 0, getString(R.string.PrevisaoEntrega));
        ViewUtils.validarPreenchimentoBotao(btnDescEnderecoEntrega, tabHost, 0, getString(R.string.enderecos_entrega));
        ViewUtils.validarPreenchimentoBotao(btnDescEnderecoCobranca, tabHost, 0, getString(R.string.endereco_faturamento));
        ViewUtils.validarPreenchimentoBotao(btnDescEnderecoFaturamento, tabHost, 0, getString(R.string.endereco_faturamento));
        ViewUtils.validarPreenchimentoCampo(edtObservacao, tabHost, 0, getString(R.string.ObservacoesInternas));
        ViewUtils.validarPreenchimentoCampo(edtObservacaoCliente, tabHost, 0, getString(R.string.ObservacoesCliente));
        ViewUtils.validarPreenchimentoCampo(edtOrdemCompra, tabHost, 0, getString(R.string.OrdemCompra));
        ViewUtils.validarPreenchimentoCampo(edtValorFrete, tabHost, 0, getString(R.string.ValorFrete));
        ViewUtils.validarPreenchimentoBotao(btnDescTipoFrete, tabHost, 0, getString(R.string.TipoFrete));
        ViewUtils.validarPreenchimentoBotao(btnDescTipoDesconto, tabHost, 0, getString(R.string.TipoDesconto));
    }

    /**
     * An empty date passes here; whether it is required is checked elsewhere. A date before today
     * is rejected. When the type defines a valid delivery interval, the date must also fall
     * between its minimum and maximum dates.
     */
    private void validarPreenchimentoPrevisaoEntrega() throws ETryedExceptionSemSentry {

        if (edtPrevisaoEntrega.isEmpty())
            return;

        Date previsaoEntrega = Data.StrToDate(edtPrevisaoEntrega.getText().toString());

        if (previsaoEntrega.before(Data.Hoje())) {
            tabHost.setCurrentTab(0);
            edtPrevisaoEntrega.requestFocus();
            String texto = getString(R.string.DataPrevisaoMenorQueHoje);
            throw new ETryedExceptionSemSentry(texto);
        }

        // Reads the type from the shared order state, which is not the source that
        // obterConfigTipoPedido uses.
        ConfigTipoPedido configTipoPedidoSelecionado = PedidoEmEdicao.getInstance().getConfigTipoPedido();
        if (configTipoPedidoSelecionado.temIntervaloEntregaValido()) {
            if (previsaoEntrega.before(configTipoPedidoSelecionado.obterDataMinimaEntrega())) {

                String texto = String.format(getString(R.string.prazo_entrega_minimo_invalido),
                        configTipoPedidoSelecionado.getPrazoMinimoEntrega());

                throw new ETryedExceptionSemSentry(texto);

            } else if (previsaoEntrega.after(configTipoPedidoSelecionado.obterDataMaximaEntrega())) {
                String texto = String.format(getString(R.string.prazo_entrega_maximo_invalido),
                        configTipoPedidoSelecionado.getPrazoMaximoEntrega());

                throw new ETryedExceptionSemSentry(texto);
            }
        }
    }

    /**
     * Tab 1 is shown so the user lands on the empty item list before the message appears.
     */
    private void validarQuantidadeItensZero() throws ETryedExceptionSemSentry {
        if (!PedidoEmEdicao.getInstance().temItensAdicionado()) {
            tabHost.setCurrentTab(1);

            String texto = getString(R.string.NenhumItemAdicionadoAoPedido);

            // Same stock count note as on close, so the user knows discarding keeps the count.
            if (!ConfiguracoesAdicionais.getInstance().isOcultarBotaoEstoqueCliente() &&
                    PedidoEmEdicao.getInstance().isSalvouContagemEstoquePeloPedido()) {
                texto += getString(R.string.A_contagem_de_estoque_esta_salva_e_nao_sera_perdida_mesmo_que_voce_descarte_este_pedido);
            }

            throw new ETryedExceptionSemSentry(texto);
        }
    }

    /**
     * Required extra fields are validated only when the class has some. If the tab was never built
     * on a new order, it is opened first so it can be validated. When editing, nothing is checked
     * here unless the tab is ready.
     */
    private void validarPreenchimentoCamposAdicionais() throws Exception {
        if (PedidoEmEdicao.getInstance().getAbaCamposAdicionaisBuilder().temCamposAdicionaisObrigatoriosParaClasse()) {
            if (PedidoEmEdicao.getInstance().getAbaCamposAdicionaisBuilder().abaProntaParaExecutarAcao()) {
                actAbaCamposAdicionais.validarCamposObrigatorios(this);
            } else {
                //se salvar um aba que não esta pronta para execuatr uma acao (validar, obter valor, xml...), significa
                //que a aba nem chegou a ser exibida, portanto devemos exibila
                //e validar antes de salvar.
                //Obs: se for uma edicao do pedido, os campos serao carregados de uma vez,
                //nao é necessario ir a aba. Somente se n for edicao.
                if (!isEdicao()) {
                    tabHost.setCurrentTabByTag("aba_campos_adicionais");
                    actAbaCamposAdicionais.validarCamposObrigatorios(this);
                }
            }
        }
    }

    /**
     * The segment is required only in APLICAR_MOSTRAR_GRAVAR mode. The error uses the on-screen
     * label text.
     */
    private void validarPreenchimentoSegmento() throws ERequiredException {
        TipoFiltroSegmentoEnum tipoFiltroSegmentoEnum = ConfiguracoesAdicionais.getTipoFiltroSegmento();

        if (tipoFiltroSegmentoEnum == TipoFiltroSegmentoEnum.APLICAR_MOSTRAR_GRAVAR) {
            ViewUtils.validarPreenchimentoBotao(btnDescSegmento, tabHost, 0, tvSegmento.getText().toString());
        }
    }

    /**
     * Rejects, in this order: no type selected, a type with code 0, and a type that is no longer
     * active.
     */
    private void validarConfigTipoPedidoSelecionado() throws Exception {

        ConfigTipoPedido configTipoPedidoSelecionado = obterConfigTipoPedido();

        if (configTipoPedidoSelecionado == null) {
            throw new ETryedExceptionSemSentry(RString.obter(this, R.string.e_preciso_selecionar_tipo_pedido));

        }else if (configTipoPedidoSelecionado.getCodTipoPedido() == 0) {
            throw new ETryedExceptionSemSentry(RString.obter(this, R.string.tipo_pedido_invalido));

        }else if (!configTipoPedidoSelecionado.isAtivo()) {
            throw new ETryedExceptionSemSentry(RString.obter(this, R.string.tipo_pedido_nao_esta_mais_disponivel));

        }
    }

    /**
     * For an inactive client that is not allowed, the client is cleared and the screen closes with
     * a toast.
     */
    private void verificarPermissaoEmissaoPedidoClienteInativo() {
        new ValidacaoEmissaoPedidoClienteInativo()
                .setCliente(PedidoEmEdicao.getInstance().getCliente())
                .executarSeNaoPermite(() -> {
                    PedidoEmEdicao.getInstance().setClienteDoPedido(null);
                    finish();
                    ExibeMensagemToast(getString( R.string.Nao_e_possevel_emitir_pedido_para_clientes_inativos));
                }).executar();
    }

    /**
     * Continuing with a client with pendencies goes on to the order type dialog. Leaving clears
     * the client and closes the screen.
     */
    private void verificarPermissaoEmissaoPedidoClienteComPendencias() {

        new ValidacaoEmissaoPedidoClienteComPendencias()
                .setActivity(this)
                .setCliente(PedidoEmEdicao.getInstance().getCliente())
                .setExecutarAoProsseguir(this::aoAceitarEmissaoClienteInadimplente)
                .setExecutarAoSair(this::limparClienteESair)
                .executar();

    }

    private void aoAceitarEmissaoClienteInadimplente() {
        try {
            exibirDialogTipoPedido();
        } catch (Exception e) {
            MyException.capturarException(e);
        }
    }

    /**
     * The toast uses the application context, so it still shows after finish() ends this activity.
     */
    private void limparClienteESair() {
        limparDadosCliente();

        Toast.makeText(
                MyApplication.getContext(),
                MyApplication.getContext().getString(R.string.nao_possivel_emitir_pedido_cliente_inadimplente),
                Toast.LENGTH_LONG).show();

        finish();
    }

    /**
     * Clears both the shared order state and the button tags, so later checks see no client.
     */
    private void limparDadosCliente() {
        PedidoEmEdicao.getInstance().setClienteDoPedido(null);
        btnCodCliente.setText("");
        btnDescCliente.setText("");
        btnCodCliente.setTag(null);
        btnDescCliente.setTag(null);
    }

    private void verificarClienteBloqueado() throws ETryedExceptionSemSentry {
        CtrlRegraEmissaoPedidoParaCliente.validarClienteBloqueado(PedidoEmEdicao.getInstance().getCliente());
    }

    /**
     * With no client there is nothing to check, so no exception is thrown.
     */
    private void verificarSeClienteEstaNumaRotaAtiva() throws ETryedExceptionSemSentry {
        if (PedidoEmEdicao.getInstance().getCliente() == null)
            return;

        PedidoEmEdicao.getInstance().getCliente().validarSeClienteEstaNumaRotaAtiva();
    }

    /**
     * The order type dialog only opens for a new order. It stays closed when type selection is
     * blocked for a client with restrictions. It also only opens on the first creation
     * (savedInstanceState null), so recreating the activity does not open it again.
     */
    private void sePrecisarAbrirTelaTiposPedido(Bundle savedInstanceState) throws Exception {
        if (isEdicao())
            return;

        if (PedidoEmEdicao.getInstance().isImpedidoExibicaoTiposDePedido() && PedidoEmEdicao.getInstance().isClienteComRestricao())
            return;

        if (savedInstanceState == null) {
            exibirDialogTipoPedido();
        }
    }

    private void sePrecisarBloquearCampos() throws Exception {
        if (PedidoEmEdicao.getInstance().isEdicaoBloqueada()) {
            BloquearCampos();
            exibirToastPedidoEmEdicao();
        }
    }

    private void limparCamposEndereco() {
        btnCodEnderecoEntrega.setText("");
        btnDescEnderecoEntrega.setText("");
        btnCodEnderecoCobranca.setText("");
        btnDescEnderecoCobranca.setText("");
        btnCodEnderecoFaturamento.setText("");
        btnDescEnderecoFaturamento.setText("");
    }

    /**
     * Message priority from lowest to highest: the default synced-order text, then the ERP text
     * when editing ERP orders is not allowed, then the printed order block message whenever it is
     * not empty.
     */
    private void exibirToastPedidoEmEdicao() {
        String mensagem = getString(R.string.pedido_sincronizado_nao_pode_ser_editado);

        // origem 2: pedido vindo do ERP
        if (PedidoEmEdicao.getInstance().getPedidoOriginal().getOrigemPedido() == 2) {
            if (!ConfiguracoesAdicionais.getInstance().isPermitidoEditarPedidosDoERP()) {
                mensagem = getString(R.string.pedido_erp_nao_permitido);
            }
        }

        String mensagemImpressao = new ValidacaoBloqueioPedidoImpresso()
                .setTipoValidacao(2)
                .setPedido(PedidoEmEdicao.getInstance().getPedidoOriginal())
                .obterMensagem();

        if (!mensagemImpressao.isEmpty()) {
            mensagem = mensagemImpressao;
        }

        ExibeMensagemToast(mensagem);
    }

    /**
    Solicita confirmação se realmente deseja fechar a tela,
    e confirmando esta ação perderá alguns dados.
    E se a edição estiver bloqueada, vai fechar sem solicitar confirmação
     **/
    public static void onFecharTelaPedido(Activity activity) {
        // With editing locked nothing can be lost, so the screen closes without asking. The client
        // and freight value are still cleared from the shared order state.
        if (!PedidoEmEdicao.getInstance().isEdicaoBloqueada()) {
            solicitaConfirmacaoParaFecharTela(activity);
        } else {
            PedidoEmEdicao.getInstance().setClienteDoPedido(null);
            PedidoEmEdicao.getInstance().setValorFrete(0.0d);
            activity.finish();
        }
    }

    /**
    solicita a confirmação para fechar a tela.
    Apos a confirmação perdera alguns dados.
     **/
    public static void solicitaConfirmacaoParaFecharTela(Activity activity) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
        dialog.setTitle(MyApplication.getContext().getString(R.string.sair_sem_salvar));

        String mensagem = activity.getString(R.string.tem_certeza_que_deseja_sair_do_pedido_sem_salvar);

        // The stock count note is appended only when the stock button is shown and a count was
        // saved from this order. It tells the user that discarding keeps the count.
        if (!ConfiguracoesAdicionais.getInstance().isOcultarBotaoEstoqueCliente() &&
                PedidoEmEdicao.getInstance().isSalvouContagemEstoquePeloPedido()) {
            mensagem += MyApplication.getContext().getString(R.string.A_contagem_de_estoque_esta_salva_e_nao_sera_perdida_mesmo_que_voce_descarte_este_pedido);
        }

        dialog.setMessage(mensagem);

        // Confirming clears the client and freight from the shared order state and deletes all
        // temporary items and grade items, then finishes with RESULT_CANCELED. If any step throws,
        // an alert is shown and the screen stays open.
        dialog.setPositiveButton(R.string.Sim, (di, i) -> {
            try {
                PedidoEmEdicao.getInstance().setClienteDoPedido(null);
                PedidoEmEdicao.getInstance().setValorFrete(0.0d);
                ItemPedidoTempDAO.getInstance().excluirTodos();
                ItemPedidoGradeTempDAO.getInstance().excluirTodos();

                activity.setResult(Activity.RESULT_CANCELED);
                activity.finish();

            } catch (Exception e) {
                MetodosBaseActivity.ExibeExceptionAlert(activity, e);
            }
        });
        // A null listener just dismisses the dialog and keeps the order open.
        dialog.setNegativeButton(R.string.Nao, null);
        dialog.show();
    }

}
