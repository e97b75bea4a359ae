/*
 * Reports stock per order type for a seller stock scenario, either for the scenario's own order
 * type or for every configured type. tipo selects the list of types. For each type, the shared
 * CenarioEstoqueTipoPedidoVendedor is pointed at that type, and EstoqueTipoPedidoVendedorDAO
 * returns its quantity. Each non-null quantity becomes a "description: quantity" line. executar
 * shows this text in a dialog, obterMensagemEstoquePorTipoPedido returns it, and
 * obterValorDisponivelEstoqueTipoPedidoVendedor returns the last quantity read.
 */
package br.com.fennofen.demander.negocio.produto;

import android.app.AlertDialog;
import android.content.Context;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.dominio.sqlite.DAO.ConfigTipoPedidoDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.EstoqueTipoPedidoVendedorDAO;
import br.com.fennofen.demander.dominio.sqlite.model.ConfigTipoPedido;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.negocio.estoque.CenarioEstoqueTipoPedidoVendedor;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;

import java.util.ArrayList;
import java.util.List;

public class ExibirEstoquePorTipoPedidoPorVendedor {
    public static Integer TODOS_TIPOS_DE_PEDIDO = 2;
    public static Integer UNICO_TIPO_DE_PEDIDO = 1;

    private Context ctx;
    private CenarioEstoqueTipoPedidoVendedor estoqueTipoPedidoVendedor;
    private Double estoqueParaMostrar;

    private List<ConfigTipoPedido> tiposPedido;
    private String mensagem = "";

    Integer tipo = UNICO_TIPO_DE_PEDIDO;

    /**
     * true selects only the scenario's own order type; false selects every configured type.
     */
    public ExibirEstoquePorTipoPedidoPorVendedor comTelaPedido(boolean ePedido) {
        if (ePedido) {
            tipo = UNICO_TIPO_DE_PEDIDO;
        } else {
            tipo = TODOS_TIPOS_DE_PEDIDO;
        }
        return this;
    }

    public ExibirEstoquePorTipoPedidoPorVendedor comContexto(Context ctx) {
        this.ctx = ctx;
        return this;
    }

    public ExibirEstoquePorTipoPedidoPorVendedor comCenarioEstoqueTipoPedidoVendedor(CenarioEstoqueTipoPedidoVendedor estoqueTipoPedidoVendedor) {
        this.estoqueTipoPedidoVendedor = estoqueTipoPedidoVendedor;
        return this;
    }

    public ExibirEstoquePorTipoPedidoPorVendedor comTipoPedido(int tipo) {
        this.tipo = tipo;
        return this;
    }

    /**
     * Each call passes a type code to the scenario through comTipoPedido and overwrites
     * estoqueParaMostrar with the DAO's quantity. After a loop it holds the last type's value,
     * which may be null.
     */
    private void inicializarEstoquePorTipoPedido(int tipoPedidoNaomEstoque) throws Exception {
        if (this.estoqueTipoPedidoVendedor == null) {
            throw new ETryedExceptionSemSentry(RString.obter(R.string.estoque_tipo_pedido_vendedor_nao_encontrado));
        }

        this.estoqueTipoPedidoVendedor.comTipoPedido(tipoPedidoNaomEstoque);
        this.estoqueParaMostrar = EstoqueTipoPedidoVendedorDAO
                .getInstance()
                .quantidadeEmEstoquePorTipoPedidoPorVendedor(this.estoqueTipoPedidoVendedor);
    }

    /**
     * The type list must be chosen before the message is built. ctx is checked only when the
     * dialog is created, which happens after all DAO queries have run.
     */
    public void executar() throws Exception {

        if (this.tipo == UNICO_TIPO_DE_PEDIDO) {
            montarComUnicoTipoPedido();
        } else if (this.tipo == TODOS_TIPOS_DE_PEDIDO) {
            montarComTodosTipoPedido();
        }


        montarMensagemEstoquePorTiposPedidoPorVendedor();
        criarDialogComEstoquePorFilial();
    }

    private void criarDialogComEstoquePorFilial() throws ETryedExceptionSemSentry {
        AlertDialog.Builder alerta;

        if (this.ctx == null) {
            throw new ETryedExceptionSemSentry(RString.obter(R.string.contexto_nao_informado));
        }

        alerta = new AlertDialog.Builder(ctx);
        alerta.setTitle(RString.obter(R.string.etoque_x_tipo_pedido_x_vendedor));
        alerta.setMessage(mensagem);
        alerta.setCancelable(false);
        // A null listener still lets the OK button dismiss the dialog.
        alerta.setPositiveButton(RString.obter(R.string.ok), null);
        alerta.create();
        alerta.show();

    }

    private void montarMensagemEstoquePorTiposPedidoPorVendedor() throws Exception {
        for (int i = 0; i < this.tiposPedido.size(); i++) {
            this.inicializarEstoquePorTipoPedido(this.tiposPedido.get(i).getCodTipoPedido());

            // Types whose quantity is null are left out of the text.
            if (this.estoqueParaMostrar != null) {
                // A newline goes only between written entries. Example: types A (5.0), B (null)
                // and C (2.0) give "A: 5.0\nC: 2.0". If A is null and B is 3.0, no leading newline
                // is added, because mensagem is still empty at i = 1.
                if (i > 0) {
                    if (!this.mensagem.isEmpty()) {
                        this.mensagem += "\n";
                    }
                }
                this.mensagem += this.tiposPedido.get(i).getDescTipoPedido() + ": " + this.estoqueParaMostrar;
            }
        }

        // When no type produced a quantity, the localized "not found" text is used instead.
        if (this.mensagem.isEmpty()) {
            this.mensagem += RString.obter(R.string.estoque_tipo_pedido_nao_encontrado);
        }
    }

    private void montarComTodosTipoPedido() {
        this.tiposPedido = ConfigTipoPedidoDAO.getInstance().listar("").getLista();
    }

    private void montarComUnicoTipoPedido() {
        this.tiposPedido = new ArrayList<>();
        // The lookup uses the scenario's codTipoPedido as a string, so
        // comCenarioEstoqueTipoPedidoVendedor must be called first.
        this.tiposPedido.add(ConfigTipoPedidoDAO.getInstance().FindOne("codTipoPedido", String.valueOf(this.estoqueTipoPedidoVendedor.codTipoPedido)));
    }

    /**
     * Clears mensagem before rebuilding, so repeated calls return fresh text instead of
     * accumulating it.
     */
    public String obterMensagemEstoquePorTipoPedido() throws Exception{
        if (this.mensagem != null) {
            this.mensagem = "";
        }

        if (this.tipo == UNICO_TIPO_DE_PEDIDO) {
            montarComUnicoTipoPedido();
        } else if (this.tipo == TODOS_TIPOS_DE_PEDIDO) {
            montarComTodosTipoPedido();
        }

        montarMensagemEstoquePorTiposPedidoPorVendedor();

        return this.mensagem;
    }

    public Double obterValorDisponivelEstoqueTipoPedidoVendedor() throws Exception{
        obterMensagemEstoquePorTipoPedido();

        return this.estoqueParaMostrar;
    }
}
