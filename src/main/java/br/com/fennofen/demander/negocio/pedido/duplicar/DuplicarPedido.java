/*
 * Duplicates a saved order. Once the context and the original order are set through the chained
 * setters, executar loads the stored order again by its SQLite id to serve as the new order. It
 * then copies the original's header values into the shared PedidoEmEdicao singleton and rejects
 * the duplication with an ETryedExceptionSemSentry when a business rule fails. Next it gives the
 * copy a new unique ID and number, clears fields tied to the original, and resets codes that can
 * no longer be used. Finally DuplicarItensDoPedido copies the items into it.
 */
package br.com.fennofen.demander.negocio.pedido.duplicar;

import android.content.Context;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MyApplication;
import br.com.fennofen.demander.domain.tipo_pedido.UcValidarListaPrecoPeloTipoPedido;
import br.com.fennofen.demander.dominio.realm.model.CamposAuxiliares;
import br.com.fennofen.demander.dominio.realm.model.Segmento;
import br.com.fennofen.demander.dominio.realm.model.TipoDesconto;
import br.com.fennofen.demander.dominio.sqlite.DAO.CondicaoPagamentoDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.ConfigTipoPedidoDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.FilialUnidadeDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.FormaPagamentoDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.PedidoDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.TransportadoraDAO;
import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.dominio.sqlite.model.CondicaoPagamento;
import br.com.fennofen.demander.dominio.sqlite.model.ConfigTipoPedido;
import br.com.fennofen.demander.dominio.sqlite.model.FormaPagamento;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.demander.dominio.sqlite.model.Vendedor;
import br.com.fennofen.demander.infraestrutura.MyException;
import br.com.fennofen.demander.infraestrutura.exception.EListaPrecoNaoLiberadaPeloTipoPedido;
import br.com.fennofen.demander.infraestrutura.util.Enum.TipoFiltroSegmentoEnum;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;
import br.com.fennofen.demander.negocio.segmento.SegmentoUtil;
import br.com.fennofen.demander.negocio.vendedor.CtrlRegraEmissaoPedidoParaCliente;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;
import br.com.fennofen.framework.util.Data;

import java.util.List;

import org.json.JSONObject;

public class DuplicarPedido {

    private Context context;
    private Pedido pedidoOriginal;
    /**
     * Set by inicializarAtributos from the database. Every later step edits this object, and
     * executar returns it.
     */
    private Pedido pedidoNovo;

    /**
     * Returns this so the setters can be chained before executar. A null value is accepted here
     * and is only rejected in validarParametros.
     */
    public DuplicarPedido setPedidoOriginal(Pedido pedidoOriginal)
    {
        this.pedidoOriginal=pedidoOriginal;
        return this;
    }

    public DuplicarPedido setContext(Context context)
    {
        this.context=context;
        return this;
    }

    /**
     * The order of steps matters: validarRegrasDeNegocio reads the segment of pedidoNovo, so
     * inicializarAtributos must run first. Because the shared PedidoEmEdicao state is written
     * before the rule checks, a rejected duplication still leaves it holding the original's
     * values.
     */
    public Pedido executar() throws Exception {

        validarParametros();

        inicializarAtributos();
        validarRegrasDeNegocio();

        inicializarNovoPedido();

        duplicarItensDoPedido();

        return pedidoNovo;
    }

    /********************************************************************************************
     *    M√©todos privados
     * *****************************************************************************************/


    private void validarParametros() throws Exception {

        // The message is read through the application context because the context given to this
        // class is the value that is null.
        if(context==null)
            throw  new ETryedExceptionSemSentry(MyApplication.getContext().getString(R.string.context_esta_nulo));

        if(pedidoOriginal==null)
            throw  new ETryedExceptionSemSentry(context.getString(R.string.pedido_original_esta_nulo));
    }

    private void inicializarAtributos() {

        // pedidoNovo is read back from the store by the original's SQLite id, so it starts with
        // the stored values of the original. inicializarNovoPedido later overrides the fields that
        // must differ.
        pedidoNovo=PedidoDAO.getInstance().FindOneByIdSqlLite(String.valueOf(pedidoOriginal.getSQLLiteId()));

        // Unlocks editing and loads the original's client, order type, price list, branch,
        // highlighted discount, discount/surcharge JSON and accessory expenses into the shared
        // singleton, where later steps can read them.
        PedidoEmEdicao.getInstance().setEdicaoBloqueada(false);

        PedidoEmEdicao.getInstance().setClienteDoPedido(pedidoOriginal.getCliente());
        PedidoEmEdicao.getInstance().setConfigTipoPedido(pedidoOriginal.getConfigTipoPedido());
        PedidoEmEdicao.getInstance().setCodListaPreco(pedidoOriginal.getCodListaPreco());
        PedidoEmEdicao.getInstance().setCodFilialUnidade(pedidoOriginal.getCodFilialUnidade());
        PedidoEmEdicao.getInstance().setValorDescontoDestacado(pedidoOriginal.getDescontoDestacado());
        PedidoEmEdicao.getInstance().setJsonDescontosAcrescimos(pedidoOriginal.getJsonDescontosAcrescimos());
        PedidoEmEdicao.getInstance().setValorDespesasAcessorias(pedidoOriginal.getValorDespesasAcessorias());
    }

    private void validarRegrasDeNegocio() throws Exception {

        ConfigTipoPedido configTipoPedido = pedidoOriginal.getConfigTipoPedido();

        // The null check must come before the isAtivo call below; both a missing order type and an
        // inactive one give the same message.
        if(configTipoPedido == null)
            throw  new ETryedExceptionSemSentry(RString.obter(context, R.string.tipo_pedido_nao_esta_mais_disponivel));

        if(!pedidoOriginal.getConfigTipoPedido().isAtivo())
            throw  new ETryedExceptionSemSentry(RString.obter(context, R.string.tipo_pedido_nao_esta_mais_disponivel));

        if(pedidoOriginal.getCliente()==null)
            throw new ETryedExceptionSemSentry(RString.obter(R.string.cliente_do_pedido_original_esta_nulo));

        Vendedor vendedorSelecionado = Util.getVendedorSelecionado();

        // This call may throw on its own when the selected seller cannot issue orders for this
        // client. It runs before the availability check that follows.
        CtrlRegraEmissaoPedidoParaCliente.verificarEmissaoPedidoParaEsseCliente(vendedorSelecionado, pedidoOriginal.getCliente());

        if (!pedidoOriginal.getCliente().isDisponivelParaVendedor(vendedorSelecionado))
            throw  new ETryedExceptionSemSentry(String.format(RString.obter(R.string.nao_possivel_duplicar_pedido_cliente_indisponivel), pedidoOriginal.getCliente().getDescricaoComCodigoParaExibirNosBotoes()));

        // As with the order type, a missing price list and an inactive one are reported with the
        // same message.
        if(pedidoOriginal.getListaPreco()==null)
            throw new ETryedExceptionSemSentry(RString.obter(R.string.lista_preco_dos_produtos_esta_inativa));

        if(!pedidoOriginal.getListaPreco().getAtivo())
            throw new ETryedExceptionSemSentry(RString.obter(R.string.lista_preco_dos_produtos_esta_inativa));


        // An order holding a non-empty main-order unique ID is linked to another order and cannot
        // be duplicated. Both null and an empty string pass this check.
        if(pedidoOriginal.getUniqueIDPedidoPrincipal()!=null && !pedidoOriginal.getUniqueIDPedidoPrincipal().isEmpty())
            throw new ETryedExceptionSemSentry(RString.obter(R.string.nao_e_possivel_duplicar_pedido_que_esteja_vinculado_a_outro));

        // The segment checks apply only in the APLICAR_MOSTRAR_GRAVAR filter mode. In any other
        // mode a missing or inactive segment passes here, and an unusable segment id may later be
        // cleared in inicializarNovoPedido.
        boolean tipoFiltroSegmentoIsMostrarErro = ConfiguracoesAdicionais.getTipoFiltroSegmento() == TipoFiltroSegmentoEnum.APLICAR_MOSTRAR_GRAVAR;

        Segmento segmentoAtual = pedidoNovo.getSegmento();

        if(tipoFiltroSegmentoIsMostrarErro && segmentoAtual == null )
            throw new ETryedExceptionSemSentry(String.format(RString.obter(R.string.nao_e_possivel_duplicar_o_pedido_pois_x_e_obrigatorio_e_nao_esta_preenchido),new SegmentoUtil().getNomeSegmento()));

        if(tipoFiltroSegmentoIsMostrarErro && segmentoAtual != null && !segmentoAtual.isAtivo() )
            throw new ETryedExceptionSemSentry(String.format(RString.obter(R.string.nao_e_possivel_duplicar_o_pedido_pois_o_x_nao_esta_mais_ativo),new SegmentoUtil().getNomeSegmento()));

        validarListaPrecoLiberadaParaTipoPedido();
    }

    private void validarListaPrecoLiberadaParaTipoPedido() throws Exception
    {
        try {

            new UcValidarListaPrecoPeloTipoPedido()
                    .setTipoPedido(pedidoOriginal.getConfigTipoPedido())
                    .setListaPreco(pedidoOriginal.getListaPreco())
                    .executar();

        } catch (EListaPrecoNaoLiberadaPeloTipoPedido ex)
        {
            // The localized prefix and the caught exception's message are joined with a single
            // space to form the text shown to the user.
            throw  new ETryedExceptionSemSentry(String.format(RString.obter(R.string.nao_e_possivel_duplicar_pedido_pois) + " " + ex.getMessage()));
        }
    }


    private void inicializarNovoPedido() throws Exception {

        // Marks the copy with origin 1 and stamps it with the current time, a newly generated
        // unique ID and the next order number. That number is stored both as codigo and as
        // numPedido.
        pedidoNovo.setOrigemPedido(1);
        pedidoNovo.setDataEmissao(Data.Agora());
        pedidoNovo.setUniqueID(PedidoDAO.getInstance().GerarProximoUniqueID());
        pedidoNovo.setCodigo(PedidoDAO.getInstance().GetNextNumPedido());
        pedidoNovo.setNumPedido(pedidoNovo.getCodigo());

        // The original's number is kept as text so the copy records which order it came from.
        pedidoNovo.setNumPedidoOrigem(String.valueOf(pedidoOriginal.getNumPedido()));
        // The issuing seller is the logged-in seller, while the order's seller is the selected
        // one; the two may differ.
        pedidoNovo.setCodVendedorEmissor(Util.getVendedorLogado().getCodigo());
        pedidoNovo.setCodVendedor(Util.getVendedorSelecionado().getCodigo());
        // Back-office id, status, location, notes and delivery forecast are cleared, and the order
        // is released and flagged for export, so the copy starts as a new order that has not been
        // exported.
        pedidoNovo.setIdRetaguarda(null);
        pedidoNovo.setCodStatus(null);
        pedidoNovo.setLatitude(null);
        pedidoNovo.setLongitude(null);
        pedidoNovo.setObservacao(null);
        pedidoNovo.setCancelado(false);
        pedidoNovo.setPrevisaoEntrega(null);
        pedidoNovo.liberarPedidoParaExportacao(true);
        pedidoNovo.setPrecisaExportar(true);
        pedidoNovo.setSQLLiteId(null);
        // Interest is first computed from the copied payment condition. It is computed again
        // further down because the condition may change in between.
        pedidoNovo.setPercJurosCondPag(pedidoNovo.calcularPercentualJuros());
        pedidoNovo.setDescontoDestacado(0.0);

        // Each naoPodeUtilizarNoPedido check drops a code its DAO reports as unusable. The order
        // type falls back to 0, while the other fields fall back to null.
        if(ConfigTipoPedidoDAO.naoPodeUtilizarNoPedido(pedidoNovo.getCodTipoPedido()))
            pedidoNovo.setCodTipoPedido(0);

        if(FilialUnidadeDAO.naoPodeUtilizarNoPedido(pedidoNovo.getCodFilialUnidade()))
            pedidoNovo.setCodFilialUnidade(null);


        // These objects are read before any codes are cleared, so the checks below compare the
        // client's rules against the condition and form that were copied.
        Cliente cliente = pedidoNovo.getCliente();
        CondicaoPagamento condicaoPagamento = pedidoNovo.getCondicaoPagamento();
        FormaPagamento formaPagamento = pedidoNovo.getFormaPagamento();

        if(CondicaoPagamentoDAO.naoPodeUtilizarNoPedido(pedidoNovo.getCodCondicaoPagamento()))
        {
            pedidoNovo.setCodCondicaoPagamento(null);
            // The cached condition is cleared together with its code so the two do not disagree.
            pedidoNovo.limparCondicaoPagamentoLoaded();
        }


        // When the client locks its payment condition and the copied one differs, the client's
        // condition wins. For example, a copied condition 5 and a locked client condition 3 give
        // code 3. Because condicaoPagamento was read earlier, this also applies when the code was
        // just cleared above.
        if(condicaoPagamento != null && cliente != null && cliente.getCondicaoPagamento() != null && cliente.getBloqueiaCondPagamento() && !cliente.getCondicaoPagamento().getCodigo().equals(condicaoPagamento.getCodigo()))
        {
            pedidoNovo.setCodCondicaoPagamento(cliente.getCondicaoPagamento().getCodigo());
            pedidoNovo.limparCondicaoPagamentoLoaded();
        }

        if(FormaPagamentoDAO.naoPodeUtilizarNoPedido(pedidoNovo.getCodFormaPagamento()))
        {
            pedidoNovo.setCodFormaPagamento(null);
            pedidoNovo.limparFormaPagamentoLoaded();
        }


        // Same rule for the payment form: a client-locked form replaces a different copied form,
        // even one cleared just above.
        if(formaPagamento != null && cliente != null && cliente.getFormaPagamento() != null && cliente.getBloqueiaFormaPagamento() && !cliente.getFormaPagamento().getCodigo().equals(formaPagamento.getCodigo()))
        {
            pedidoNovo.setCodFormaPagamento(cliente.getFormaPagamento().getCodigo());
            pedidoNovo.limparFormaPagamentoLoaded();
        }

        // Recomputed because the payment condition may have been cleared or replaced by the
        // client's.
        pedidoNovo.setPercJurosCondPag(pedidoNovo.calcularPercentualJuros());



        if(TransportadoraDAO.naoPodeUtilizarNoPedido(pedidoNovo.getCodTransportadora()))
            pedidoNovo.setCodTransportadora(null);

        // The redespacho carrier is checked with the same transporter rule as the main carrier.
        if(TransportadoraDAO.naoPodeUtilizarNoPedido(pedidoNovo.getCodRedespacho()))
            pedidoNovo.setCodRedespacho(null);

        if(Segmento.naoPodeUtilizarNoPedido(pedidoNovo.getIdSegmento()))
            pedidoNovo.setIdSegmento(null);

        if(TipoDesconto.naoPodeUtilizarNoPedido(pedidoNovo.getCodTipoDesconto()))
            pedidoNovo.setCodTipoDesconto(null);

        limparCamposAssinatura();

    }

    private void duplicarItensDoPedido() throws Exception {

        new DuplicarItensDoPedido()
                .setContext(context)
                .setPedidoNovo(pedidoNovo)
                .setPedidoOriginal(pedidoOriginal)
                .executar();

    }

    private void limparCamposAssinatura() throws Exception {

        // Loads the auxiliary field definitions registered for "actPedido". When there are no
        // definitions, or the copy has no auxiliary JSON, there is nothing to clear.
        List<CamposAuxiliares> list = CamposAuxiliares.listarPorNomeClasse("actPedido");

        if(list.isEmpty())
            return;

        String jsonCamposAuxiliares = pedidoNovo.getJsonCamposAuxiliares();

        if(Util.isEmpty(jsonCamposAuxiliares))
            return;

        try {

            JSONObject object = new JSONObject(jsonCamposAuxiliares);

            for (CamposAuxiliares camposAuxiliares: list)
            {
                // Removes every key whose field is typed as one of the three signature spellings,
                // so the copy never carries the original's signatures. Keys that are absent are
                // skipped.
                if((camposAuxiliares.getTipo().equals("assinatura") || camposAuxiliares.getTipo().equals("assinaturamenor") || camposAuxiliares.getTipo().equals("assinatura_menor")) && object.has(camposAuxiliares.getNomeCampoAuxiliar()))
                    object.remove(camposAuxiliares.getNomeCampoAuxiliar());
            }

            // The JSON is written back only when parsing succeeded. A parse error is passed to
            // MyException.capturarException and leaves the stored JSON as it was.
            pedidoNovo.setJsonCamposAuxiliares(object.toString());

        }catch (Exception ex)
        {
            MyException.capturarException(ex);
        }
    }
}
