package br.com.fennofen.demander.aplicacao.activities;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MyTabActivity;
import br.com.fennofen.demander.aplicacao.holder.PedidoCadDadosHolder;
import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.dominio.sqlite.model.CondicaoPagamento;
import br.com.fennofen.demander.dominio.sqlite.model.ConfigTipoPedido;
import br.com.fennofen.demander.dominio.sqlite.model.FilialUnidade;
import br.com.fennofen.demander.dominio.sqlite.model.FormaPagamento;
import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.dominio.sqlite.model.ListaPreco;
import br.com.fennofen.demander.infraestrutura.util.MyToast;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;
import br.com.fennofen.demander.negocio.pedido.cadastro.ExibicaoAdicionaisCondicaoPagamento;
import br.com.fennofen.demander.negocio.pedido.cadastro.ExibicaoAdicionaisFormaPagamento;
import br.com.fennofen.demander.negocio.pedido.validacao.ValidacaoCondPagRestrita;
import br.com.fennofen.demander.negocio.pedido.validacao.ValidacaoFormaPagRestrita;
import br.com.fennofen.demander.negocio.pedido.validacao.ValidacaoListaPrecoRestrita;
import br.com.fennofen.demander.negocio.pedido.validacao.ValidacaoTipoFreteLiberadoPorFilial;
import br.com.fennofen.framework.ui.MyButton;
import br.com.fennofen.framework.util.Formatacao;
import br.com.fennofen.framework.util.ViewUtils;

/**
 * Order registration tab. Every selection is written to the shared PedidoEmEdicao instance as well
 * as to its code and description buttons, so the screen and the order stay in step.
 */
public class actPedidoCad extends MyTabActivity implements View.OnClickListener {

    private PedidoCadDadosHolder holder;

    private MyButton btnCodCondicaoPagamento;
    private MyButton btnCodFormaPagamento;
    private MyButton btnCodSegmento;
    private MyButton btnCodTipoFrete;

    private MyButton btnDescCondicaoPagamento;
    private MyButton btnDescFormaPagamento;
    private MyButton btnDescSegmento;
    private MyButton btnDescTipoFrete;

    private TextView tvCondicaoJuros;
    private TextView tvFormaPagJuros;
    private TextView tvValorMinForma;
    private TextView tvValorMinCondicao;

    private void limparBtnListaPreco() {
        holder.btnCodListaPreco.setText("");
        holder.btnDescListaPreco.setText("");

        PedidoEmEdicao.getInstance().setCodListaPreco(null);
    }

    private void limparBtnTipoFrete() {
        btnCodTipoFrete.setText("");
        btnDescTipoFrete.setText("");

        PedidoEmEdicao.getInstance().setTipoFrete(null);
    }

    /**
     * Resets the discount percentage to 0 along with the condition, so no discount from the
     * removed condition stays on the order. Passing null lets the extra labels show the empty
     * state.
     */
    private void limparBtnCondicaoPagamento() {
        btnCodCondicaoPagamento.setText("");
        btnDescCondicaoPagamento.setText("");

        PedidoEmEdicao.getInstance().setCondicaoPagamento(null);
        PedidoEmEdicao.getInstance().setPercDescontoCondicaoPagamento(0.0);

        exibirAdicionaisCondicaoPagamento(null);
    }

    private void limparBtnFormaPagamento() {
        btnCodFormaPagamento.setText("");
        btnDescFormaPagamento.setText("");

        PedidoEmEdicao.getInstance().setFormaPagamento(null);
        PedidoEmEdicao.getInstance().setPercDescontoFormaPagamento(0.0);

        exibirAdicionaisFormaPagamento(null);
    }

    /**
     * Unlike the other clear methods, this one writes to the order returned by
     * extrairPedidoDaTela() and passes on its exceptions.
     */
    private void limparBtnSegmento() throws Exception {
        btnDescSegmento.setText("");
        btnCodSegmento.setText("");

        extrairPedidoDaTela().setIdSegmento(null);
    }

    /**
     * condPag must not be null. The order takes its discount percentage from
     * getPercJurosDesconto().
     */
    private void preencherBtnCondicaoPagamento(CondicaoPagamento condPag) {

        ViewUtils.preencherTextView(btnCodCondicaoPagamento, condPag.getCodigo(), false);
        ViewUtils.preencherTextView(btnDescCondicaoPagamento, condPag.getCodigoAndDescricao(),
                false);

        PedidoEmEdicao.getInstance().setCondicaoPagamento(condPag);
        PedidoEmEdicao.getInstance().setPercDescontoCondicaoPagamento(condPag.getPercJurosDesconto());

        exibirAdicionaisCondicaoPagamento(condPag);
    }

    /**
     * formaPag must not be null, for the same reason as the payment condition.
     */
    private void preencherBtnFormaPagamento(FormaPagamento formaPag) {
        ViewUtils.preencherTextView(btnCodFormaPagamento, formaPag.getCodigo(), false);
        ViewUtils.preencherTextView(btnDescFormaPagamento, formaPag.getCodigoAndDescricao(),
                false);

        PedidoEmEdicao.getInstance().setFormaPagamento(formaPag);
        PedidoEmEdicao.getInstance().setPercDescontoFormaPagamento(formaPag.getPercJurosDesconto());

        exibirAdicionaisFormaPagamento(formaPag);
    }

    private void exibirAdicionaisFormaPagamento(FormaPagamento formaPag) {
        new ExibicaoAdicionaisFormaPagamento().
                setActivity(this).
                setBtnDescFormaPagamento(btnDescFormaPagamento).
                setFormaPagamento(formaPag).
                setTvFormaPagJuros(tvFormaPagJuros).
                setTvValorMinForma(tvValorMinForma).executar();

    }

    private void exibirAdicionaisCondicaoPagamento(CondicaoPagamento condPag) {
        new ExibicaoAdicionaisCondicaoPagamento().
                setActivity(this).
                setBtnDescCondicaoPagamento(btnDescCondicaoPagamento).
                setCondicaoPagamento(condPag).
                setTvCondicaoJuros(tvCondicaoJuros).
                setTvValorMinCondicao(tvValorMinCondicao).executar();
    }

    @Override
    protected void AtualizarTelaAposSincronizacao() {
    }

    private boolean isEdicao() {
        return PedidoEmEdicao.getInstance().isEdicao();
    }

    private boolean isPedidoDuplicado() {
        return PedidoEmEdicao.getInstance().getPedidoDuplicado() != null;
    }

    /**
     * No dialog is built by id here. Every id returns null.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        return null;
    }

    private boolean isQtdeListasPrecoAtivasUm() {
        return PedidoEmEdicao.getInstance().isQtdeListasPrecoAtivasUm();
    }

    /**
     * The resource text is used as a format pattern whose single argument is the
     * currency-formatted minimum.
     */
    private String obterDescricaoValorMinimo(double valorMinimo) {
        String descricaoMinimo = RString.obter(this, R.string.valor_minimo_x);
        return String.format(descricaoMinimo, Formatacao.FormatarMoeda(valorMinimo));
    }

    /**
     * With no client stored yet, the first choice does not count as a change. clienteAtual and its
     * code must not be null.
     */
    private boolean trocouDeCliente(Cliente clienteAtual) {
        if (PedidoEmEdicao.getInstance().getCliente() == null)
            return false;

        return !clienteAtual.getCodigo().equals(PedidoEmEdicao.getInstance().getCliente().getCodigo());
    }

    private boolean trocouDeListaDePreco(ListaPreco listaPrecoAtual) {
        if (PedidoEmEdicao.getInstance().getListaPreco() == null)
            return false;

        return !listaPrecoAtual.getCodigo().equals(PedidoEmEdicao.getInstance().getListaPreco().getCodigo());
    }

    /**
     * Same rule as trocouDeCliente: with no stored type, this returns false.
     */
    private boolean trocouDeTipoDePedido(ConfigTipoPedido tipoPedidoAtugl) {
        if (PedidoEmEdicao.getInstance().getConfigTipoPedido() == null)
            return false;

        return tipoPedidoAtugl.getCodTipoPedido() != PedidoEmEdicao.getInstance().getConfigTipoPedido().getCodTipoPedido();
    }

    private boolean trocouDeFilialUnidade(FilialUnidade filialUnidadeAtual) {
        if (PedidoEmEdicao.getInstance().getFilialUnidade() == null)
            return false;

        return !filialUnidadeAtual.getCodigo().equals(PedidoEmEdicao.getInstance().getFilialUnidade().getCodigo());
    }

    /**
     * Each kind of selection checks only the fields it can invalidate. A selection not listed here
     * checks nothing.
     */
    private void validarCenarioDeDados(TipoSelecaoDados tipoSelecaoDados) {

        switch (tipoSelecaoDados) {

            case SELECIONOU_FORMA_PAGAMENTO:
                validarCondicaoRestrita();
                break;

            // A new condition can make the current payment form invalid, and a new form can make
            // the condition invalid. Each clears the other, not itself.
            case SELECIONOU_CONDICAO_PAGAMENTO:
                validarFomaPagamentoRestrita();
                break;

            case SELECIONOU_TIPO_PEDIDO:
                validarCondicaoRestrita();
                verificarListaPrecoLiberada();
                break;

            // Lists that do not use redespacho also zero that value on the items already added.
            case SELECIONOU_LISTA_PRECO:
                validarCondicaoRestrita();
                verificarListaPrecoLiberada();
                zerarValorSeListaNaoUtilizaRedespacho();
                break;

            case SELECIONOU_FILIAL_UNIDADE:
                validarListaPrecoPorFilial();
                validarTipoFreteLiberadosPorFilial();
                break;
        }
    }

    /**
     * Zeroes the redespacho unit value on every item when the order does not use it. An order with
     * no items is left as is.
     */
    private void zerarValorSeListaNaoUtilizaRedespacho() {
        if (PedidoEmEdicao.getInstance().utilizaRedespacho())
            return;

        for (ItemPedido itemPedido : PedidoEmEdicao.getInstance().getItensDoPedido()) {
            itemPedido.setValorUnitarioRedespacho(0d);
        }
    }

    /**
     * Any exception from the validation clears the payment condition, along with its discount and
     * labels. It also shows the exception message, so the order never keeps a condition that was
     * rejected.
     */
    private void validarCondicaoRestrita() {
        try {
            new ValidacaoCondPagRestrita().setCliente(PedidoEmEdicao.getInstance().getCliente())
                    .setCondicaoPagamento(PedidoEmEdicao.getInstance().getCondicaoPagamento())
                    .setFormaPagamento(PedidoEmEdicao.getInstance().getFormaPagamento())
                    .setConfigTipoPedido(PedidoEmEdicao.getInstance().getConfigTipoPedido())
                    .setListaPreco(PedidoEmEdicao.getInstance().getListaPreco()).executar();
        } catch (Exception e) {
            limparBtnCondicaoPagamento();
            MyToast.longoComFundoPreto(e.getMessage(), Gravity.BOTTOM);
        }
    }

    /**
     * On any validation failure, the payment form and its discount are cleared.
     */
    private void validarFomaPagamentoRestrita() {
        try {
            new ValidacaoFormaPagRestrita()
                    .setConfigTipoPedido(PedidoEmEdicao.getInstance().getConfigTipoPedido())
                    .setCliente(PedidoEmEdicao.getInstance().getCliente())
                    .setCondicaoPagamento(PedidoEmEdicao.getInstance().getCondicaoPagamento())
                    .setFormaPagamento(PedidoEmEdicao.getInstance().getFormaPagamento())
                    .executar();
        } catch (Exception e) {
            limparBtnFormaPagamento();
            MyToast.longoComFundoPreto(e.getMessage(), Gravity.BOTTOM);
        }
    }

    /**
     * A price list not allowed for the chosen branch unit is cleared.
     */
    private void validarListaPrecoPorFilial() {
        try {

            new ValidacaoListaPrecoRestrita()
                    .setListaPreco(PedidoEmEdicao.getInstance().getListaPreco())
                    .setFilialUnidade(PedidoEmEdicao.getInstance().getFilialUnidade())
                    .executar();

        } catch (Exception e) {
            MyToast.longoComFundoPreto(e.getMessage(), Gravity.BOTTOM);
            limparBtnListaPreco();
        }

    }

    /**
     * A freight type not allowed for the chosen branch unit is cleared.
     */
    private void validarTipoFreteLiberadosPorFilial() {

        try {
            new ValidacaoTipoFreteLiberadoPorFilial()
                    .setFilialUnidade(PedidoEmEdicao.getInstance().getFilialUnidade())
                    .setTipoFrete(PedidoEmEdicao.getInstance().getTipoFrete())
                    .executar();

        } catch (Exception e) {
            MyToast.longoComFundoPreto(e.getMessage(), Gravity.BOTTOM);
            limparBtnTipoFrete();
        }
    }

    @Override
    protected String getTituloTela() {
        return getString(R.string.CadastrarPedido);
    }
}
