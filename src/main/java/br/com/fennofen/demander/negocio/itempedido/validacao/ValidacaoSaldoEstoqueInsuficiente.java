/*
 * Compares a product's stock balance with a quantity, choosing by ConfiguracaoControleEstoque
 * between a company-wide, a per-branch and a ready-delivery check. In company and branch modes,
 * the client's stock configuration decides whether to only show a toast or to throw
 * SaldoEstoqueInsuficienteException. Ready-delivery mode delegates to
 * ValidacaoEstoqueProntaEntrega and, on failure, writes the available quantity into the optional
 * quantity field before rethrowing. Callers set the product and the comparison quantity through
 * the fluent setters before executar. Nothing is checked when the order being edited reports
 * naoConsideraPedido.
 */
package br.com.fennofen.demander.negocio.itempedido.validacao;

import android.view.Gravity;
import android.widget.EditText;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.dominio.sqlite.model.Produto;
import br.com.fennofen.demander.infraestrutura.util.MyToast;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.estoque.ConfiguracaoControleEstoque;
import br.com.fennofen.demander.negocio.estoque.ControleEstoque;
import br.com.fennofen.demander.negocio.exceptions.SaldoEstoqueInsuficienteException;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;
import br.com.fennofen.framework.util.Formatacao;

public class ValidacaoSaldoEstoqueInsuficiente {

    //region Atributos
    private Produto produto;
    /**
     * The quantity compared with the balance. If it is never set it stays 0, so any non-negative
     * balance passes in company and branch modes.
     */
    private double quantidadeComparacao;
    /**
     * Optional. When set, it receives the available quantity after a ready-delivery failure.
     */
    private EditText edtQuantidade;

    /**
     * True by default. setNaoMostrarToast suppresses only the toast in alert-only mode and does
     * not stop the exception in VALIDAR_SALDO mode.
     */
    private boolean mostrarToast = true;
    //endregion

    //region Construtores
    public ValidacaoSaldoEstoqueInsuficiente() {
        //PADRAO
    }

    public ValidacaoSaldoEstoqueInsuficiente setProduto(Produto produto) {
        this.produto = produto;
        return this;
    }

    public ValidacaoSaldoEstoqueInsuficiente setNaoMostrarToast() {
        this.mostrarToast = false;
        return this;
    }

    public ValidacaoSaldoEstoqueInsuficiente setQuantidadeComparacao(double quantidadeComparacao) {
        this.quantidadeComparacao = quantidadeComparacao;
        return this;
    }

    public ValidacaoSaldoEstoqueInsuficiente setEdtQuantidade(EditText edtQuantidade) {
        this.edtQuantidade = edtQuantidade;
        return this;
    }
    //endregion

    //region Métodos
    public void executar() throws Exception {
        if (PedidoEmEdicao.getInstance().naoConsideraPedido())
            return;

        ControleEstoque configuracao = ConfiguracaoControleEstoque.obter();

        // Any other ControleEstoque value matches no case, and no check is made.
        switch (configuracao) {
            case ESTOQUE_PRODUTO:
                validarSaldoEmEstoqueDaEmpresa();
                break;
            case ESTOQUE_FILIAL:
                validarSaldoEstoquePorFilial();
                break;
            case ESTOQUE_PRONTA_ENTREGA:
                validarSaldoEstoqueTipoPedidoVendedor();
                break;
        }
    }

    private void validarSaldoEmEstoqueDaEmpresa() throws Exception {
        validarSaldoEstoque(R.string.da_empresa);
    }

    private void validarSaldoEstoquePorFilial() throws Exception {
        validarSaldoEstoque(R.string.por_filial);
    }

    /**
     * The resource id names the stock origin shown in the message. A balance equal to the quantity
     * passes, for example a balance of 5 against a quantity of 5.
     */
    private void validarSaldoEstoque(int idRecursoParaStringDaOrigemDoEstoque) throws Exception {
        if (this.produto.getSaldoDisponivel() >= quantidadeComparacao)
            return;

        // Only SOMENTE_ALERTAR and VALIDAR_SALDO act; any other stock configuration lets the
        // quantity through silently.
        switch (Util.getClienteFennofen().getConfiguracaoEstoque()) {
            case SOMENTE_ALERTAR:
                if (this.mostrarToast) {
                    String origemEstoque = RString.obter(idRecursoParaStringDaOrigemDoEstoque);
                    String mensagem      = getMensagem(produto.getSaldoDisponivel(), origemEstoque);
                    MyToast.rapidoComFundoPreto(mensagem, Gravity.BOTTOM);
                }
                break;
            case VALIDAR_SALDO:
                String origemEstoque = RString.obter(idRecursoParaStringDaOrigemDoEstoque);
                String mensagem = getMensagem(produto.getSaldoDisponivel(), origemEstoque);
                String msgDetalhe = String.format("Estoque insuficiente");
                throw new SaldoEstoqueInsuficienteException(mensagem, msgDetalhe);
        }
    }

    private void validarSaldoEstoqueTipoPedidoVendedor() throws Exception {
        // Declared outside the try so the catch can read the available quantity. It stays null if
        // building the validator throws, and then the quantity field is left untouched.
        ValidacaoEstoqueProntaEntrega validacaoEstoqueProntaEntrega = null;

        try {
            validacaoEstoqueProntaEntrega = new ValidacaoEstoqueProntaEntrega()
                    .setProduto(produto)
                    .setQuantidadeNoPedido(quantidadeComparacao)
                    .setUniqueIdPedido(PedidoEmEdicao.getInstance().getUniqueIdPedido())
                    .setCodTipoPedido(PedidoEmEdicao.getInstance().getPedidoOriginal().getCodTipoPedido());

            validacaoEstoqueProntaEntrega.executar();
        } catch (Exception ex)
        {
            // The field shows the available quantity formatted by Formatacao.AjustarCasaDecimal,
            // and then the original exception propagates unchanged.
            if (this.edtQuantidade != null && validacaoEstoqueProntaEntrega != null)
                this.edtQuantidade.setText(Formatacao.AjustarCasaDecimal(validacaoEstoqueProntaEntrega.getQtdeDisponivel()));

            throw ex;
        }
    }

    /**
     * Quantity and balance are joined to the unit through double-to-string conversion. For
     * example, 3.0 and "CX" give "3.0CX".
     */
    private String getMensagem(double saldo, String origemEstoque) {
        return String.format(RString.obter(R.string.quantidade_venda_acima_estoque_disponivel),
                quantidadeComparacao + produto.getListaPrecoProduto().getUnidade(),
                origemEstoque, saldo + produto.getListaPrecoProduto().getUnidade(),
                produto.getCodigoEDescricao());
    }
    //endregion
}
