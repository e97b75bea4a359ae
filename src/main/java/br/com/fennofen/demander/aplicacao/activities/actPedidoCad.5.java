package br.com.fennofen.demander.aplicacao.activities;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import br.com.fennofen.demander.aplicacao.base.MyTabActivity;
import br.com.fennofen.demander.aplicacao.holder.PedidoCadDadosHolder;
import br.com.fennofen.demander.aplicacao.tasks.RecalculoItensDoPedidoTask;
import br.com.fennofen.demander.aplicacao.views.MyDoubleEditText;
import br.com.fennofen.demander.dominio.realm.model.EnderecoEntrega;
import br.com.fennofen.demander.dominio.sqlite.DAO.ConfigTipoPedidoDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.FilialUnidadeDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.ListaPrecoDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.MetaAcompanhamentoDAO;
import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.dominio.sqlite.model.CondicaoPagamento;
import br.com.fennofen.demander.dominio.sqlite.model.ConfigTipoPedido;
import br.com.fennofen.demander.dominio.sqlite.model.FilialUnidade;
import br.com.fennofen.demander.dominio.sqlite.model.FormaPagamento;
import br.com.fennofen.demander.dominio.sqlite.model.ListaPreco;
import br.com.fennofen.demander.infraestrutura.MyException;
import br.com.fennofen.demander.infraestrutura.realm.RealmUtils;
import br.com.fennofen.demander.infraestrutura.util.DataUtils;
import br.com.fennofen.demander.infraestrutura.util.Mensagem;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.atualizacao_cadastral.uc.UcAbreCadClienteSeAtualizacaoCadastralNecessaria;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;
import br.com.fennofen.demander.negocio.itempedido.calculo.UcAtualizaValorRedespachoUnitarioItemPedido;
import br.com.fennofen.demander.negocio.itempedido.calculo.UcRecalculaReteioDoFreteNosItensPedido;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;
import br.com.fennofen.demander.negocio.pedido.cadastro.ExibicaoBtnCondicaoPagamento;
import br.com.fennofen.demander.negocio.pedido.cadastro.ExibicaoBtnFormaPagamento;
import br.com.fennofen.demander.negocio.pedido.controllers.AlteracaoDadosPedidoController;
import br.com.fennofen.framework.ui.MyButton;
import br.com.fennofen.framework.ui.MyDateBox;
import br.com.fennofen.framework.util.Data;
import br.com.fennofen.framework.util.ViewUtils;

import io.realm.Realm;
import io.realm.RealmResults;
import java.util.Date;
import java.util.List;

/**
 * Order header tab. Each selection is stored in PedidoEmEdicao and refreshes dependent fields;
 * when changes are allowed with items already added, AlteracaoDadosPedidoController validates them
 * and the change is applied only in its success callback.
 */
public class actPedidoCad extends MyTabActivity  implements View.OnClickListener{

    // region # Atributos

    private PedidoCadDadosHolder holder;
    private ImageView imgLimiteDeCredito;
    private MyDateBox edtPrevisaoEntrega;
    private TextView tvDataMinMax;
    private TextView tvLimiteDeCredito;
    private MyDoubleEditText edtValorFrete;
    private MyButton btnCodFilialUnidade;
    private MyButton btnDescFilialUnidade;
    private MyButton btnCodCliente;
    private MyButton btnDescCliente;
    private MyButton btnDescEnderecoEntrega;
    private MyButton btnDescEnderecoFaturamento;
    private MyButton btnDescEnderecoCobranca;

    // endregion

    private void onSelecionadoCliente(Cliente cliente){
        try {
            if (ConfiguracoesAdicionais.isPermitidoAlterarDadosDoPedidoComItensJaAdds()) {
                new AlteracaoDadosPedidoController()
                        .setContext(this)
                        .setCliente(cliente)
                        .setExecutarValidacaoFalha(()->Mensagem.exibeToastLong(this, "Operação cancelada."))
                        .setExecutarValidacaoSucesso(()->{
                            try {
                                repassarRegrasDoCliente(cliente);
                            } catch (Exception e) {
                                ExibeExceptionAlert(e);
                            }
                        })
                        .validarAlteracaoCliente();
            }else {
                repassarRegrasDoCliente(cliente);
            }
            // These three steps sit outside the success callback, so they run as soon as
            // validarAlteracaoCliente returns, even when the change is cancelled.
            exibirDatasPrevisaoEntrega();
            definirObrigatoriedadeCampoOrdemDeCompra();
            PedidoEmEdicao.getInstance().setRecriarTabelasCodProdutosTemp(true);
        }catch (Exception e){
            ExibeExceptionAlert(e);
        }
    }

    /**
     * Applies the selected client's rules to the order being edited: stores the client, runs the
     * client checks, then aligns order type, branch, price list, payment, carrier, redispatch,
     * addresses and credit limit before recalculating items.
     */
    private void repassarRegrasDoCliente(Cliente cliente) throws Exception{
        // Taken before setClienteDoPedido replaces the order's client, so it reflects the
        // selection made before this one; moving it below would base the decision on the new
        // client.
        boolean trocouDeCliente = this.trocouDeCliente(cliente);

        PedidoEmEdicao.getInstance().setClienteDoPedido(cliente);
        validarClienteNovoSemCpfCnpj();
        verificarPermissaoEmissaoPedidoClienteInativo();
        verificarPermissaoEmissaoPedidoClienteComPendencias();
        verificarClienteBloqueado();
        verificarSeClienteEstaNumaRotaAtiva();
        ajustarBtnClienteDeAcordoComCliente();

        ajustarTipoPedidoDeAcordoComCliente();

        ajustarFilialDeAcordoComCliente();
        ajustarListaPrecoDeAcordoComCliente();

        preencherLinearCondicaoPagamento(PedidoEmEdicao.getInstance().getCliente().getCondicaoPagamento());
        preencherLinearFormaPagamento(PedidoEmEdicao.getInstance().getCliente().getFormaPagamento());

        ajustarTransportadoraDeAcordoComCliente();

        ajustarRedespachoDeAcordoComCliente();

        limparBtnSegmento();

        this.ajustarCamposEndereco(cliente, trocouDeCliente);

        atualizarLimiteDeCredito();

        iniciarTaskSugestaoPreco();

        verificarModuloPedidoPrincipal();

        // Runs after price list, payment, carrier and redispatch have been adjusted for the
        // client, so items are recalculated with those values.
        recalcularItensDoPedido(trocouDeCliente);

        abrirMetas();

        ajustarBloqueioDosCampos();

        PedidoEmEdicao.getInstance().getCliente().abreObservacaoIntegracaoClienteSeNecessario(this);
    }

    private void ajustarCamposEndereco(Cliente cliente, boolean trocouDeCliente){
        try {
            try (Realm realm = RealmUtils.getRealm()) {
                // Clearing happens before every early return, so switching client empties the
                // address fields even when no address gets suggested.
                if (trocouDeCliente)
                    this.limparCamposEndereco();
                if (naoUtilizaEnderecosNoPedido()) return;
                int selecionarEnderecosAutomaticamente = ConfiguracoesAdicionais.selecionarEnderecosAutomaticamente();
                if (selecionarEnderecosAutomaticamente == ConfiguracoesAdicionais.COMP_ENDERECO_NAO_SUGERIR)
                    return;
                RealmResults<EnderecoEntrega> enderecoEntregas = EnderecoEntrega.listarAtivosDoCliente(realm, cliente.getUniqueId());
                if (enderecoEntregas.isEmpty())
                    return;
                EnderecoEntrega enderecoEntrega;
                // SUGERIR_PRIMEIRO takes the first active address however many exist;
                // SUGERIR_UNICO suggests one only when the client has exactly one; any other
                // setting leaves the fields empty.
                if (selecionarEnderecosAutomaticamente == ConfiguracoesAdicionais.COMP_ENDERECO_SUGERIR_PRIMEIRO)
                    enderecoEntrega = realm.copyFromRealm(enderecoEntregas.first());
                else if (selecionarEnderecosAutomaticamente == ConfiguracoesAdicionais.COMP_ENDERECO_SUGERIR_UNICO && enderecoEntregas.size() == 1)
                    enderecoEntrega = realm.copyFromRealm(enderecoEntregas.first());
                else
                    return;

                // The same delivery address fills every visible field: delivery, invoicing and
                // billing.
                if (this.btnDescEnderecoEntrega.getVisibility() == View.VISIBLE)
                    this.preencherEnderecoEntrega(enderecoEntrega);
                if (this.btnDescEnderecoFaturamento.getVisibility() == View.VISIBLE)
                    this.preencherEnderecoFaturamento(enderecoEntrega);
                if (this.btnDescEnderecoCobranca.getVisibility() == View.VISIBLE)
                    this.preencherEnderecoCobranca(enderecoEntrega);
            }
        }catch (Exception e){
            // Errors are only recorded, so address problems do not interrupt the rest of the
            // client selection.
            MyException.capturarException(e);
        }
    }

    /**
     * True only when all three address buttons are hidden.
     */
    private boolean naoUtilizaEnderecosNoPedido() {
        return this.btnDescEnderecoEntrega.getVisibility() != View.VISIBLE &&
                this.btnDescEnderecoFaturamento.getVisibility() != View.VISIBLE &&
                this.btnDescEnderecoCobranca.getVisibility() != View.VISIBLE;
    }

    private void verificarSelecaoDoTipoPedido(Intent data){
        // No result data or no "tipoPedido" extra leaves the order type unchanged.
        if (data == null) return;
        final ConfigTipoPedido configTipoPedido = (ConfigTipoPedido) data.getSerializableExtra("tipoPedido");
        if (configTipoPedido == null) return;

        // onSelecionadoTipoPedido runs only through this callback, when no cadastral update of the
        // client is required first.
        new UcAbreCadClienteSeAtualizacaoCadastralNecessaria().setActivity(this)
                .setCliente(PedidoEmEdicao.getInstance().getCliente())
                .setConfigTipoPedido(configTipoPedido)
                .setOnExecutarSeNaoPrecisar(()->onSelecionadoTipoPedido(configTipoPedido))
                .executar();
    }

    private void onSelecionadoTipoPedido(ConfigTipoPedido configTipoPedido){
        try{
            // Computed before preencherLinearConfigTipoPedido stores the new type, and the temp
            // product tables are flagged for rebuild before validation, so the flag stays set even
            // if the change is cancelled.
            boolean trocouDeTipoDePedido = trocouDeTipoDePedido(configTipoPedido);
            if (trocouDeTipoDePedido)
                PedidoEmEdicao.getInstance().setRecriarTabelasCodProdutosTemp(true);

            if (ConfiguracoesAdicionais.isPermitidoAlterarDadosDoPedidoComItensJaAdds()) {
                new AlteracaoDadosPedidoController()
                        .setContext(this)
                        .setConfigTipoPedido(configTipoPedido)
                        .setExecutarValidacaoFalha(()->Mensagem.exibeToastLong(this, "Operação cancelada."))
                        .setExecutarValidacaoSucesso(()->{
                            try {
                                preencherLinearConfigTipoPedido(configTipoPedido);
                                verificarModuloPedidoPrincipal();
                                preencherLinearCondicaoPagamento(PedidoEmEdicao.getInstance().getCondicaoPagamento());
                                atualizarLimiteDeCredito();
                                recalcularItensDoPedido(trocouDeTipoDePedido);
                                definirPrevisaoEntregaSugeridaPorTipoPedido();
                            } catch (Exception e) {
                                ExibeExceptionAlert(e);
                            }
                        })
                        .validarAlteracaoTipoPedido();
            }
            else {
                preencherLinearConfigTipoPedido(configTipoPedido);
                verificarModuloPedidoPrincipal();
                preencherLinearCondicaoPagamento(PedidoEmEdicao.getInstance().getCondicaoPagamento());
                atualizarLimiteDeCredito();
                recalcularItensDoPedido(trocouDeTipoDePedido);
            }

            exibirDatasPrevisaoEntrega();
            definirObrigatoriedadeCampoOrdemDeCompra();
            definirObrigatoriedadeCampoFilial();
        }catch (Exception e){
            ExibeExceptionAlert(e);
        }
    }

    void definirPrevisaoEntregaSugeridaPorTipoPedido(){
        if (PedidoEmEdicao.getInstance().getConfigTipoPedido() == null) return;
        if (!PedidoEmEdicao.getInstance().getConfigTipoPedido().sugerirPrazoEntrega()) return;

        // Counts business days from today: a default of 3 gives the third business day after
        // today, as somarDiasUteis counts them.
        Date dataPrevisaoEntrega = DataUtils.somarDiasUteis(Data.Hoje(), PedidoEmEdicao.getInstance().getConfigTipoPedido().getPrazoEntregaDefault());
        edtPrevisaoEntrega.setText(Data.DateToStr(dataPrevisaoEntrega));
    }

    private void exibirDatasPrevisaoEntrega(){
        // When the field is hidden or editing is locked, the min/max label is left as it was, not
        // hidden.
        if(edtPrevisaoEntrega.getVisibility() == View.GONE) return;
        if(PedidoEmEdicao.getInstance().isEdicaoBloqueada()) return;

        ConfigTipoPedido configTipoPedido = PedidoEmEdicao.getInstance().getConfigTipoPedido();
        if(configTipoPedido ==  null) return;

        if(configTipoPedido.temIntervaloEntregaValido()){
            String min = "Min: D+" + configTipoPedido.getPrazoMinimoEntrega();
            // A maximum of 0 is left out of the label: min 2, max 0 shows "Min: D+2"; min 2, max
            // 10 shows "Min: D+2, Max: D+10".
            String max = configTipoPedido.getPrazoMaximoEntrega() == 0 ? "" : ", Max: D+" + configTipoPedido.getPrazoMaximoEntrega();
            tvDataMinMax.setText(min + max);
            tvDataMinMax.setVisibility(View.VISIBLE);
        }
        else{
            tvDataMinMax.setVisibility(View.GONE);
        }
    }

    /**
     * A null type clears the button and the order's type, and skips the scenario check and the
     * delivery date suggestion.
     */
    private void preencherLinearConfigTipoPedido(ConfigTipoPedido configTipoPedido){
        if (configTipoPedido == null){
            holder.btnTipoPedido.setText("");
            holder.btnTipoPedido.setTag(null);
            PedidoEmEdicao.getInstance().setConfigTipoPedido(null);
            return;
        }
        holder.btnTipoPedido.setText(configTipoPedido.getCodigoAndDescricao());
        holder.btnTipoPedido.setTag(configTipoPedido);
        PedidoEmEdicao.getInstance().setConfigTipoPedido(configTipoPedido);
        validarCenarioDeDados(TipoSelecaoDados.SELECIONOU_TIPO_PEDIDO);

        definirPrevisaoEntregaSugeridaPorTipoPedido();
    }

    private void ajustarBtnClienteDeAcordoComCliente(){
        this.btnCodCliente.setText(PedidoEmEdicao.getInstance().getCliente().getCodigo());
        this.btnCodCliente.setTag    (PedidoEmEdicao.getInstance().getCliente());
        // The client button is disabled when the screen was opened with the "bloqueiaBotaoCliente"
        // extra.
        this.btnDescCliente.setEnabled(!getIntent().getBooleanExtra("bloqueiaBotaoCliente",false));
        this.btnDescCliente.setText  (PedidoEmEdicao.getInstance().getCliente().getDescricaoComCodigoParaExibirNosBotoes());
    }

    /**
     * Used as the change callback for the payment buttons; a payment change never counts as a
     * client change.
     */
    public void recalcularItensDoPedido(){
        recalcularItensDoPedido(false);
    }



    public void recalcularItensDoPedido(boolean trocouDeCliente){
        try {
            // With no items there is nothing to recalculate, and the freight is not spread either.
            if (!PedidoEmEdicao.getInstance().temItensAdicionado())
                return;

            // Screen values are read into the order first, so the freight split and the
            // recalculation see the current edits.
            this.extrairPedidoDaTela();

            // Freight is spread over the items before the task starts, so the recalculation works
            // on the new shares.
            ratearValorDoFreteNosItens();

            new RecalculoItensDoPedidoTask()
                    .setContext(this)
                    .setActivity(this)
                    .recarregarLPP(trocouDeCliente)
                    .comExecutarAoFinalizar(()-> {
                        atualizarAbaItens();
                        setPrecisaAtualizarResumo();
                        preencherValorFreteSugerido();
                    })
                    .execute();
        } catch (Exception e) {
            // Errors are only recorded, never shown to the user.
            MyException.capturarException(e);
        }
    }

    private void abrirMetas(){
        if(!ConfiguracoesAdicionais.isExibirMetaClienteEmissaoPedido())
            return;

        if(PedidoEmEdicao.getInstance().getCliente() == null)
            return;

        // A client with code "0" never opens the goals screen.
        if(PedidoEmEdicao.getInstance().getCliente().getCodigo().equals("0"))
            return;

        // The goals screen opens only when there is chart data for the client.
        if (MetaAcompanhamentoDAO.getInstance().obterListaParaUmGrafico(PedidoEmEdicao.getInstance().getCliente().getCodigo()).size() > 0){
            Intent intent = new Intent(this, actListaMetaCliente.class);
            intent.putExtra("COD_CLIENTE", PedidoEmEdicao.getInstance().getCliente().getCodigo());
            startActivity(intent);
        }
    }

    private void ratearValorDoFreteNosItens(){
        new UcRecalculaReteioDoFreteNosItensPedido()
                .setValorFrete(edtValorFrete.getValue())
                .setItensDoPedido(PedidoEmEdicao.getInstance().getItensDoPedido())
                .executar();
    }

    private void atualizarValorUnitarioRedespachoNosItens(ListaPreco listaPreco){
        new UcAtualizaValorRedespachoUnitarioItemPedido()
                .setItensDoPedido(PedidoEmEdicao.getInstance().getItensDoPedido())
                .setListaPreco(listaPreco)
                .executar();
    }

    private void preencherLinearCondicaoPagamento(CondicaoPagamento condicaoPagamento){
        try {
            new ExibicaoBtnCondicaoPagamento()
                    .setActivity(this)
                    .setCondicaoPagamento(condicaoPagamento)
                    .setAoAlterarDados(this::recalcularItensDoPedido)
                    .setiCondicaoFormaPagamento(iCondicaoFormaPagamento)
                    .executar();

            atualizarLimiteDeCredito();
            validarCenarioDeDados(TipoSelecaoDados.SELECIONOU_CONDICAO_PAGAMENTO);
        } catch (Exception e) {
            ExibeExceptionAlert(e);
        }
    }

    private void preencherLinearFormaPagamento(FormaPagamento formaPagamento){
        try {
            new ExibicaoBtnFormaPagamento()
                    .setActivity(this)
                    .setAoAlterarDados(this::recalcularItensDoPedido)
                    .setFormaPagamento(formaPagamento)
                    .setiCondicaoFormaPagamento(iCondicaoFormaPagamento)
                    .executar();

            atualizarLimiteDeCredito();
            validarCenarioDeDados(TipoSelecaoDados.SELECIONOU_FORMA_PAGAMENTO);
        } catch (Exception e) {
            ExibeExceptionAlert(e);
        }
    }

    private void atualizarLimiteDeCredito(){
        // The credit limit views are initialised before the text is refreshed.
        PedidoEmEdicao.getInstance().inicializarLimiteDeCredito(tvLimiteDeCredito, imgLimiteDeCredito);
        PedidoEmEdicao.getInstance().getValidacaoLimiteDeCredito().atualizarTextview();
    }

    private void onSelecionadoFilialUnidade(Intent data)throws Exception{
        // An unknown code returns without changes, so the temp product tables are not flagged for
        // rebuild.
        FilialUnidade filialUnidade = FilialUnidadeDAO.getInstance().FindOneByCodigo(data.getStringExtra("codigo"));
        if(filialUnidade == null) return;
        boolean trocouDeFilialUnidade = trocouDeFilialUnidade(filialUnidade);
        if (ConfiguracoesAdicionais.isPermitidoAlterarDadosDoPedidoComItensJaAdds()) {
            new AlteracaoDadosPedidoController()
                    .setContext(this)
                    .setFilialUnidade(filialUnidade)
                    .setExecutarValidacaoFalha(()->Mensagem.exibeToastLong(this, "Operação cancelada."))
                    .setExecutarValidacaoSucesso(()->{
                        this.preencherLinearFilialUnidade(filialUnidade);
                        recalcularItensDoPedido(trocouDeFilialUnidade);
                    })
                    .validarAlteracaoFilialUnidade();
        }
        else {
            this.preencherLinearFilialUnidade(filialUnidade);
            recalcularItensDoPedido(trocouDeFilialUnidade);
        }

        // Set after the controller call returns, so the rebuild flag is raised whether validation
        // accepts or cancels the branch change.
        PedidoEmEdicao.getInstance().setRecriarTabelasCodProdutosTemp(true);
    }

    private void preencherLinearFilialUnidade(FilialUnidade filialUnidade){
        this.btnCodFilialUnidade.setText(filialUnidade.getCodigo());
        this.btnDescFilialUnidade.setText(filialUnidade.getCodigoAndDescricao());
        PedidoEmEdicao.getInstance().setFilialUnidade(filialUnidade);
        // A new branch also realigns the price list to that branch.
        AjustaListaPrecoPorFilial(filialUnidade.getCodigo());
        this.validarCenarioDeDados(TipoSelecaoDados.SELECIONOU_FILIAL_UNIDADE);
    }

    private void onSelecionadaListaPreco(Intent data)throws Exception{
        ListaPreco listaPreco = ListaPrecoDAO.getInstance().FindOneByCodigo(data.getStringExtra("codigo"));
        if(listaPreco == null) return;
        boolean trocouDeListaDePreco = trocouDeListaDePreco(listaPreco);
        if (ConfiguracoesAdicionais.isPermitidoAlterarDadosDoPedidoComItensJaAdds()) {
            new AlteracaoDadosPedidoController()
                    .setContext(this)
                    .setListaPreco(listaPreco)
                    .setExecutarValidacaoFalha(()->Mensagem.exibeToastLong(this, "Operação cancelada."))
                    .setExecutarValidacaoSucesso(()->{
                        try {
                            preencherBtnListaPreco(listaPreco);
                            recalcularItensDoPedido(trocouDeListaDePreco);
                            atualizarValorUnitarioRedespachoNosItens(listaPreco);
                        } catch (Exception e) {
                            ExibeExceptionAlert(e);
                        }
                    })
                    .validarAlteracaoListaPreco();
        }
        else {
            this.preencherBtnListaPreco(listaPreco);
            recalcularItensDoPedido(trocouDeListaDePreco);
        }
    }

    private void preencherBtnListaPreco(ListaPreco listaPreco){

        if (listaPreco == null) return;

        // Both list buttons may be absent from the holder, so each is checked for null.
        if (this.holder.btnCodListaPreco != null)
            this.holder.btnCodListaPreco.setText(listaPreco.getCodigo());

        if (this.holder.btnDescListaPreco != null) {
            this.holder.btnDescListaPreco.setText(listaPreco.getCodigoAndDescricao());
        }
        // The minimum order value is shown only when set and non-zero; otherwise its view is
        // hidden.
        if (Util.isNotEmptyOrZero(listaPreco.getValorMinimoPedido()))
            ViewUtils.preencherTextView(this.holder.tvValorMinimoListaPreco, this.obterDescricaoValorMinimo(listaPreco.getValorMinimoPedido()));
        else
            ViewUtils.ocultarView(this.holder.tvValorMinimoListaPreco);

        PedidoEmEdicao.getInstance().setListaPreco(listaPreco);
        PedidoEmEdicao.getInstance().setAdicionarProdutosNaoEsquecer(true);
        this.validarCenarioDeDados(TipoSelecaoDados.SELECIONOU_LISTA_PRECO);
    }

    private void ajustarCampoTipoPedido(){
        List<ConfigTipoPedido> listaTiposPedido = ConfigTipoPedidoDAO.getInstance().listar("").getLista();
        // With no types, validarTiposPedido reports the problem as an alert, then the type is
        // cleared.
        if(listaTiposPedido.isEmpty()){
            try {
                ConfigTipoPedidoDAO.getInstance().validarTiposPedido(PedidoEmEdicao.getInstance().getCliente());
            } catch (Exception e) {
                ExibeExceptionAlert(e);
            }
            this.preencherLinearConfigTipoPedido(null);
            return;
        }
        // A single available type is always applied, even over one already set; with several, a
        // type is picked only when none is set.
        if(listaTiposPedido.size() == 1) {
            this.preencherLinearConfigTipoPedido(listaTiposPedido.get(0));
        }
        else if (PedidoEmEdicao.getInstance().getConfigTipoPedido() == null){ // Se ainda não existe Tipo de Pedido definido
            // The first type with isConsideraPedido wins; if none has it, the order type stays
            // null.
            for(ConfigTipoPedido configTipoPedido : listaTiposPedido){
                if(configTipoPedido.isConsideraPedido()) {
                    this.preencherLinearConfigTipoPedido(configTipoPedido);
                    break;
                }
            }
        }
    }

    private void AjustarCampoListaPreco(){
        if(isQtdeListasPrecoAtivasUm()){
            ListaPreco listaPreco = ListaPrecoDAO.getInstance().FindOne("ativo", "1");
            holder.btnDescListaPreco.setText(listaPreco.getCodigoAndDescricao());
            holder.btnCodListaPreco.setText(listaPreco.getCodigo());
            PedidoEmEdicao.getInstance().setCodListaPreco(listaPreco.getCodigo());
        }
        else{
            this.limparBtnListaPreco();
        }

        // Como depende da lista de preço
        preencherLinearCondicaoPagamento(PedidoEmEdicao.getInstance().getCondicaoPagamento());
    }

}
