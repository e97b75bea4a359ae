package br.com.fennofen.demander.aplicacao.activities;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TabHost;
import android.widget.TextView;
import br.com.fennofen.demander.aplicacao.base.MyTabActivity;
import br.com.fennofen.demander.aplicacao.holder.PedidoCadDadosHolder;
import br.com.fennofen.demander.aplicacao.views.MyDoubleEditText;
import br.com.fennofen.demander.domain.tipo_pedido.UcValidarListaPrecoPeloTipoPedido;
import br.com.fennofen.demander.dominio.realm.model.TipoDesconto;
import br.com.fennofen.demander.dominio.realm.model.TipoFrete;
import br.com.fennofen.demander.dominio.sqlite.DAO.ItemPedidoGradeTempDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.ItemPedidoTempDAO;
import br.com.fennofen.demander.dominio.sqlite.model.ConfigTipoPedido;
import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.demander.infraestrutura.exception.EListaPrecoNaoLiberadaPeloTipoPedido;
import br.com.fennofen.demander.infraestrutura.util.MyToast;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.logs.pedido.LogFuncionalidadePedidoController;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;
import br.com.fennofen.demander.negocio.pedido.edicao.ExibicaoStatusPedido;
import br.com.fennofen.framework.ui.MyButton;
import br.com.fennofen.framework.ui.MyDateBox;
import br.com.fennofen.framework.ui.MyEditText;
import br.com.fennofen.framework.util.Data;
import java.util.ArrayList;
import java.util.List;

public class actPedidoCad extends MyTabActivity implements View.OnClickListener {
    private MyButton btnCodCliente, btnDescCliente;
    private MyButton btnCodFilialUnidade, btnDescFilialUnidade;
    private TextView tvPedidoPrincipal;
    private MyButton btnDescPedidoPrincipal;
    private PedidoCadDadosHolder holder;
    private MyButton btnCodTransportadora, btnDescTransportadora;
    private MyButton btnCodRedespacho, btnDescRedespacho;
    private MyButton btnCodEnderecoEntrega, btnDescEnderecoEntrega;
    private MyButton btnCodEnderecoFaturamento, btnDescEnderecoFaturamento;
    private MyButton btnCodEnderecoCobranca, btnDescEnderecoCobranca;
    private MyDateBox edtPrevisaoEntrega;
    private MyDoubleEditText edtValorFrete;
    private MyDoubleEditText edtValorDespesasAcessorias;
    private MyDateBox edtDataEmissao;
    private MyEditText edtOrdemCompra;
    private MyEditText edtObservacao;
    private MyEditText edtObservacaoCliente;
    private MyButton btnCodTipoFrete, btnDescTipoFrete;
    private CheckBox cbEnviarPedidoNaProximaSincronizacao;
    private MyEditText edtNumPedido;
    private MyEditText edtStatus;
    private TextView tvStatus;
    private MyButton btnCodSegmento, btnDescSegmento;
    private TextView tvObservacoesInternasSemEdicao;
    private TextView tvObservacoesClienteSemEdicao;

    private MyEditText edtIdentificadorPedidoERP;
    private TextView tvIdentificadorPedidoERP;
    private MyButton btnCodTipoDesconto, btnDescTipoDesconto;
    private TabHost tabHost;


    /**
     * Returns the JSON of the additional-fields tab, or null when that tab has no builder. If the
     * tab is ready, its current fields are used. Otherwise the JSON is taken from the original
     * order only when the intent carries a duplicated order.
     */
    private String obterJsonCamposAuxiliares() throws Exception {
        if (PedidoEmEdicao.getInstance().getAbaCamposAdicionaisBuilder() == null) {
            return null;
        }
        if (PedidoEmEdicao.getInstance().getAbaCamposAdicionaisBuilder().abaProntaParaExecutarAcao()) {
            return actAbaCamposAdicionais.obterJsonDosCampos();
        }
        if (getIntent().getSerializableExtra("objetoPedidoDuplicadoOriginal") == null) {
            return null;
        }
        Pedido pedidoDuplicadoOriginal = (Pedido) getIntent().getSerializableExtra("objetoPedidoDuplicadoOriginal");
        if (pedidoDuplicadoOriginal == null) {
            return null;
        }
        return PedidoEmEdicao.getInstance().getPedidoOriginal().getJsonCamposAuxiliares();
    }

    /**
     * Both latitude and longitude must be non-empty; a position with only one of them counts as
     * invalid.
     */
    private boolean isPosicaoGeograficaValida() {
        return PedidoEmEdicao.getInstance().getPosicaoGeografica() != null &&
                !Util.isEmpty(PedidoEmEdicao.getInstance().getPosicaoGeografica().getLatitude()) &&
                !Util.isEmpty(PedidoEmEdicao.getInstance().getPosicaoGeografica().getLongitude());
    }

    /**
     * Sums each item's additional fee, e.g. 1.50 + 2.00 gives 3.50. An empty list gives 0, and the
     * list must not be null.
     */
    private double calcularTotalTaxaAdicional(List<ItemPedido> itens) {
        double total = 0;
        for (ItemPedido itemPedido : itens) {
            total += itemPedido.getValorTaxaAdicional();
        }
        return total;
    }

    /**
     * True as soon as one item used the discount table, so the loop stops there. An empty list
     * gives false.
     */
    private boolean usouTabelaDesconto(List<ItemPedido> itens) {
        boolean tabelaDesconto = false;
        for (ItemPedido itemPedido : itens) {
            if (itemPedido.getUsouTabelaDesconto()) {
                tabelaDesconto = true;
                break;
            }
        }
        return tabelaDesconto;
    }

    private void verificarListaPrecoLiberada() {
        // A locked order is not checked, so its saved price list stays as it is.
        try {
            if (PedidoEmEdicao.getInstance().isEdicaoBloqueada()) {
                return;
            }
            new UcValidarListaPrecoPeloTipoPedido()
                    .setTipoPedido(obterConfigTipoPedido())
                    .setListaPreco(PedidoEmEdicao.getInstance().getListaPreco())
                    .executar();
        } catch (EListaPrecoNaoLiberadaPeloTipoPedido excecao) {
            limparBtnListaPreco();
            MyToast.longoComFundoPreto(excecao.getMessage(), Gravity.BOTTOM);
        } catch (Exception e) {
            ExibeExceptionAlert(e);
        }
    }

    /**
     * Shows or hides the main-order link according to the order type. Without a selected order
     * type nothing changes.
     */
    private void verificarModuloPedidoPrincipal() {
        ConfigTipoPedido configTipo = obterConfigTipoPedido();
        if (configTipo == null) {
            return;
        }
        // When the type needs no link, any main order already chosen is cleared as well as hidden,
        // so no stale link stays on the button.
        if (!configTipo.isExigeVinculoComPedido()) {
            LimparEOcultarCamposPedidoPrincipal();
            return;
        }
        ajustarVisibilidadeCamposPedidoPrincipal(View.VISIBLE);
        if (configTipo.isExigeVinculoComPedido()) {
            btnDescPedidoPrincipal.setObrigatoriedade(1, tvPedidoPrincipal);
        }
        // verifica se alterou o cliente (vale em edição de pedidos, quando o cliente do pedido for diferente do cliente original)
        boolean clienteAntigoEhNulo = (false);
        boolean clienteAtualEhDiferente = (false);
        if (PedidoEmEdicao.getInstance().getClienteAntigo() == null && PedidoEmEdicao.getInstance().getCliente() != null) {
            clienteAntigoEhNulo = (true);
        }
        if (PedidoEmEdicao.getInstance().getClienteAntigo() != null && PedidoEmEdicao.getInstance().getCliente() != null) {
            clienteAtualEhDiferente = !PedidoEmEdicao.getInstance().getClienteAntigo().getUniqueId().equals(PedidoEmEdicao.getInstance().getCliente().getUniqueId());
        }
        // A change of client drops the chosen main order. The current client is first stored as
        // the old client, so the recursive call finds no difference and stops after one more pass.
        if (clienteAntigoEhNulo || clienteAtualEhDiferente) {
            //determina o cliente atual como o cliente antigo
            PedidoEmEdicao.getInstance().setClienteAntigo(PedidoEmEdicao.getInstance().getCliente());
            limparPedidoPrincipal();
            verificarModuloPedidoPrincipal();
        }
    }

    /**
     * The selected order type is kept as the tag of the order-type button. This is null while no
     * tag has been set.
     */
    private ConfigTipoPedido obterConfigTipoPedido() {
        return (ConfigTipoPedido) holder.btnTipoPedido.getTag();
    }

    private void LimparEOcultarCamposPedidoPrincipal() {
        limparPedidoPrincipal();
        ajustarVisibilidadeCamposPedidoPrincipal(View.GONE);
    }

    /**
     * Both the text and the tag are cleared, because other code reads the chosen main order from
     * the tag.
     */
    private void limparPedidoPrincipal() {
        if (btnDescPedidoPrincipal != null) {
            btnDescPedidoPrincipal.setText("");
            btnDescPedidoPrincipal.setTag(null);
        }
    }

    /**
     * Only the label and the description button are affected, and each one is skipped while it is
     * null.
     */
    private void ajustarVisibilidadeCamposPedidoPrincipal(int visibilidade) {
        if (tvPedidoPrincipal != null) {
            tvPedidoPrincipal.setVisibility(visibilidade);
        }
        if (btnDescPedidoPrincipal != null) {
            btnDescPedidoPrincipal.setVisibility(visibilidade);
        }
    }

    //carrega na tela os dados do pedido original
    private void CarregaDadosEdicao(TipoCadastroPedido tipoCadastro) {
        try {
            // The original order is read before limparVariaveis() resets the shared editing state.
            Pedido pedido = PedidoEmEdicao.getInstance().getPedidoOriginal();
            //limpa a classe
            PedidoEmEdicao.getInstance().limparVariaveis();
            PedidoEmEdicao.getInstance().setAdicionarProdutosNaoEsquecer(false);
            List<ItemPedido> itens = new ArrayList<>();
            switch (tipoCadastro) {
                // A new order uses the items already in the temporary table.
                case NOVO:
                    //carrega o número do pedido de origem
                    PedidoEmEdicao.getInstance().setNumPedidoOrigem(pedido.getNumPedidoOrigem());
                    itens = ItemPedidoTempDAO.getInstance().ListarTodos();
                    // Writes a log entry under the tag for items without grades, instead of
                    // deleting any grades.
                    LogFuncionalidadePedidoController
                            .adicionarOuSubstituirTag(LogFuncionalidadePedidoController.montarTagItemPedido("AINDA_SEM_GRADE"),
                                    "salvarGrade", "CarregaDadosEdicao(NOVO) teria excluido as grades.");
                    break;
                case EDICAO:
                    //carrega o número do pedido de origem
                    PedidoEmEdicao.getInstance().setNumPedidoOrigem(pedido.getNumPedidoOrigem());
                    //jogar os dados em uma tabela temporária
                    itens = ItemPedidoTempDAO.getInstance().CopiaItemPedidoParaItemPedidoTemp(pedido.getUniqueID());
                    ItemPedidoGradeTempDAO.getInstance().copiaItemPedidoGradeParaItemPedidoGradeTemp(itens, pedido.getUniqueID());
                    atualizarValorUnitarioRedespachoNosItens(pedido.getListaPreco());
                    break;
                // A duplicated order takes its origin number from the code of the duplicated
                // order, not from the original order.
                case DUPLICADO:
                    //carrega o número do pedido de origem
                    PedidoEmEdicao.getInstance().setNumPedidoOrigem(String.valueOf(PedidoEmEdicao.getInstance().getPedidoDuplicado().getCodigo()));
                    itens = ItemPedidoTempDAO.getInstance().ListarTodos();
                    break;
                case EDICAO_BLOQUEADA:
                    //carrega o número do pedido de origem
                    PedidoEmEdicao.getInstance().setNumPedidoOrigem(pedido.getNumPedidoOrigem());
                    //jogar as grades em uma tabela temporária
                    itens = pedido.getItensPedido();
                    ItemPedidoGradeTempDAO.getInstance().copiaItemPedidoGradeParaItemPedidoGradeTemp(itens, pedido.getUniqueID());
                    break;
            }
            //jogar os dados para uma classe global
            PedidoEmEdicao.getInstance().setItensDoPedido(itens);
            PedidoEmEdicao.getInstance().setUniqueIdPedido(pedido.getUniqueID());
            PedidoEmEdicao.getInstance().setCodListaPreco(pedido.getCodListaPreco());
            PedidoEmEdicao.getInstance().setConfigTipoPedido(pedido.getConfigTipoPedido());
            PedidoEmEdicao.getInstance().setValorDescontoPedido(pedido.getValorDescontoDoPedido());
            PedidoEmEdicao.getInstance().setPercentualDescontoPedido(pedido.getPercentualDescontoANivelDePedido());
            PedidoEmEdicao.getInstance().setTipodescontoPedido(pedido.getTipoDesconto());
            PedidoEmEdicao.getInstance().setClienteDoPedido(pedido.getCliente());
            PedidoEmEdicao.getInstance().setValorDescontoDestacado(pedido.getDescontoDestacado());
            PedidoEmEdicao.getInstance().setPercDescontoSobreDesconto(pedido.getPercDescontoSobreDesconto());
            PedidoEmEdicao.getInstance().setJsonDescontosAcrescimos(pedido.getJsonDescontosAcrescimos());
            PedidoEmEdicao.getInstance().setValorDespesasAcessorias(pedido.getValorDespesasAcessorias());

            //exibe as datas de previsão de entrega
            exibirDatasPrevisaoEntrega();

            if (edtValorDespesasAcessorias != null) {
                edtValorDespesasAcessorias.setValue(pedido.getValorDespesasAcessorias());
            }

            // The ERP number field and its label are shown only when the order has one; otherwise
            // both are hidden.
            if (Util.isNotEmpty(pedido.getNumPedidoERP())) {
                edtIdentificadorPedidoERP.setVisibility(View.VISIBLE);
                tvIdentificadorPedidoERP.setVisibility(View.VISIBLE);
                edtIdentificadorPedidoERP.setText(pedido.getNumPedidoERP());
            } else {
                edtIdentificadorPedidoERP.setVisibility(View.GONE);
                tvIdentificadorPedidoERP.setVisibility(View.GONE);
            }

            // seta num pedido
            if (edtNumPedido != null) {
                edtNumPedido.setText(String.valueOf(pedido.getNumPedido()));
            }

            //carrega informações na tab de cliente
            carregarDadosSpinnerTipoPedido(pedido);

            if (PedidoEmEdicao.getInstance().getCliente() != null) {
                if (btnCodCliente != null) {
                    btnCodCliente.setText(PedidoEmEdicao.getInstance().getCliente().getCodigo());
                    btnCodCliente.setTag(PedidoEmEdicao.getInstance().getCliente());
                }
                if (btnDescCliente != null) {
                    btnDescCliente.setText(PedidoEmEdicao.getInstance().getCliente().getDescricaoComCodigoParaExibirNosBotoes());
                }
            }

            if (pedido.getFilialUnidade() != null) {
                PedidoEmEdicao.getInstance().setCodFilialUnidade(pedido.getCodFilialUnidade());
                if (btnCodFilialUnidade != null) {
                    btnCodFilialUnidade.setText(pedido.getCodFilialUnidade());
                }
                if (btnDescFilialUnidade != null) {
                    btnDescFilialUnidade.setText(pedido.getFilialUnidade().getCodigoAndDescricao());
                }
            }

            preencherBtnListaPreco(pedido.getListaPreco());

            //carrega informações na tab de forma de pagamento
            preencherLinearCondicaoPagamento(pedido.getCondicaoPagamento());
            preencherLinearFormaPagamento(pedido.getFormaPagamento());

            //carrega informações na tab de Transportadora
            if (pedido.getEnderecoEntrega() != null) {
                if (btnCodEnderecoEntrega != null) {
                    btnCodEnderecoEntrega.setText(pedido.getUniqueIdEnderecoEntrega());
                }
                if (btnDescEnderecoEntrega != null) {
                    // An address without a description is shown by its street.
                    if (Util.isEmpty(pedido.getEnderecoEntrega().getDescricao())) {
                        btnDescEnderecoEntrega.setText(pedido.getEnderecoEntrega().getRua());
                    } else {
                        btnDescEnderecoEntrega.setText(pedido.getEnderecoEntrega().getDescricao());
                    }
                }
            }

            if (pedido.getEnderecoCobranca() != null) {
                if (btnCodEnderecoCobranca != null) {
                    btnCodEnderecoCobranca.setText(pedido.getUniqueIdEnderecoCobranca());
                }
                if (btnDescEnderecoCobranca != null) {
                    if (Util.isEmpty(pedido.getEnderecoCobranca().getDescricao())) {
                        btnDescEnderecoCobranca.setText(pedido.getEnderecoCobranca().getRua());
                    } else {
                        btnDescEnderecoCobranca.setText(pedido.getEnderecoCobranca().getDescricao());
                    }
                }
            }
            if (pedido.getEnderecoFaturamento() != null) {
                if (btnCodEnderecoFaturamento != null) {
                    btnCodEnderecoFaturamento.setText(pedido.getUniqueIdEnderecoFaturamento());
                }
                if (btnDescEnderecoFaturamento != null) {
                    if (Util.isEmpty(pedido.getEnderecoFaturamento().getDescricao())) {
                        btnDescEnderecoFaturamento.setText(pedido.getEnderecoFaturamento().getRua());
                    } else {
                        btnDescEnderecoFaturamento.setText(pedido.getEnderecoFaturamento().getDescricao());
                    }
                }
            }
            if (pedido.getTransportadora() != null) {
                if (btnCodTransportadora != null) {
                    btnCodTransportadora.setText(pedido.getCodTransportadora());
                }
                if (btnDescTransportadora != null) {
                    btnDescTransportadora.setText(pedido.getTransportadora().getCodigoAndDescricao());
                }
            }
            if (pedido.getRedespacho() != null) {
                if (btnCodRedespacho != null) {
                    btnCodRedespacho.setText(pedido.getCodRedespacho());
                }
                if (btnDescRedespacho != null) {
                    btnDescRedespacho.setText(pedido.getRedespacho().getCodigoAndDescricao());
                }
            }

            if (pedido.getPrevisaoEntrega() != null) {
                if (edtPrevisaoEntrega != null) {
                    edtPrevisaoEntrega.setText(Data.DateToStr(pedido.getPrevisaoEntrega()));
                }
            }

            if (cbEnviarPedidoNaProximaSincronizacao != null) {
                cbEnviarPedidoNaProximaSincronizacao.setChecked(pedido.isSincronizar());
            }

            if (edtDataEmissao != null) {
                edtDataEmissao.setText(Data.DateTimeToStr(pedido.getDataEmissao()));
            }

            if (edtOrdemCompra != null) {
                edtOrdemCompra.setText(pedido.getNumOrdemCompra());
            }

            if (edtObservacao != null) {
                if (PedidoEmEdicao.getInstance().isEdicaoBloqueada()) {
                    edtObservacao.setVisibility(View.GONE);
                    tvObservacoesInternasSemEdicao.setVisibility(View.VISIBLE);
                    tvObservacoesInternasSemEdicao.setText(pedido.getObservacao());
                } else {
                    edtObservacao.setText(pedido.getObservacao());
                }
            }

            if (pedido.getSegmento() != null) {
                PedidoEmEdicao.getInstance().setCodSegmento(pedido.getIdSegmento());
                if (btnCodSegmento != null) {
                    btnCodSegmento.setText(pedido.getIdSegmento());
                }
                if (btnDescSegmento != null) {
                    btnDescSegmento.setText(pedido.getSegmento().getCodigoAndDescricao());
                }
            }

            if (edtObservacaoCliente != null) {
                if (PedidoEmEdicao.getInstance().isEdicaoBloqueada()) {
                    edtObservacaoCliente.setVisibility(View.GONE);
                    tvObservacoesClienteSemEdicao.setVisibility(View.VISIBLE);
                    tvObservacoesClienteSemEdicao.setText(pedido.getObservacaoCliente());
                } else {
                    edtObservacaoCliente.setText(pedido.getObservacaoCliente());
                }
            }

            // The freight type is loaded only when it is visible. Unlike the code button, the
            // description button is not checked for null.
            if (PedidoEmEdicao.getInstance().isTipoFreteVisivel()) {
                TipoFrete tipoFrete = pedido.getObjTipoFrete();
                if (tipoFrete != null) {
                    PedidoEmEdicao.getInstance().setTipoFrete(tipoFrete);
                    if (btnCodTipoFrete != null) {
                        btnCodTipoFrete.setText(String.valueOf(pedido.getTipoFrete()));
                    }
                    btnDescTipoFrete.setText(tipoFrete.getCodigoAndDescricao());
                }
            }

            // The freight value is written only when its field is visible.
            if (edtValorFrete != null && edtValorFrete.getVisibility() == View.VISIBLE) {
                setarValorFreteNoEdt(pedido.getValorFrete());
            }

            if (tabHost != null) {
                // A locked order opens on tab index 1.
                if (PedidoEmEdicao.getInstance().isEdicaoBloqueada()) {
                    tabHost.setCurrentTab(1);
                }
            }

            // Field locking depends on the client, so it runs only once a client is present.
            if (PedidoEmEdicao.getInstance().getCliente() != null) {
                ajustarBloqueioDosCampos();
            }

            //status do pedido
            new ExibicaoStatusPedido().setEdtStatus(edtStatus).setTvStatus(tvStatus).executar();

            if (pedido.getCodTipoDesconto() != null) {
                TipoDesconto tipoDesconto = pedido.getObjTipoDesconto(pedido.getCodTipoDesconto());
                // An inactive discount type is still shown for a locked order. For an editable
                // order, only an active one is loaded.
                if (tipoDesconto != null && (PedidoEmEdicao.getInstance().isEdicaoBloqueada() || tipoDesconto.isAtivo())) {
                    btnCodTipoDesconto.setText(pedido.getCodTipoDesconto());
                    btnDescTipoDesconto.setText(tipoDesconto.getCodigoAndDescricao());
                    PedidoEmEdicao.getInstance().setTipoDesconto(tipoDesconto);
                }
            }
            // This runs after all fields have been filled.
            definirObrigatoriedadeCampoOrdemDeCompra();
        } catch (Exception e) {
            ExibeExceptionAlert(e);
        }
    }

}
