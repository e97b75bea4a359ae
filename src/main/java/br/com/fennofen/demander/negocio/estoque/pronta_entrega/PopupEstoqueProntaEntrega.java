/*
 * Shows the ready-delivery stock available to the seller, either in a dialog or as text, for one
 * order type or for all of them. Callers configure the instance through the chained with-methods.
 * Then executar or obterMensagemEstoquePorTipoPedido chooses the order types according to tipo,
 * queries EstoqueTipoPedidoVendedorDAO once per type through the shared scenario, and builds
 * mensagem from the results. The scenario must be set before either call, and executar also needs
 * a context.
 */
package br.com.fennofen.demander.negocio.estoque.pronta_entrega;

import android.app.AlertDialog;
import android.content.Context;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.dominio.sqlite.DAO.ConfigTipoPedidoDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.EstoqueTipoPedidoVendedorDAO;
import br.com.fennofen.demander.dominio.sqlite.model.ConfigTipoPedido;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;

import java.util.ArrayList;
import java.util.List;

public class PopupEstoqueProntaEntrega {

    /**
     * Values of tipo: 1 lists only the scenario's order type and 2 lists every configured type.
     * Any other value leaves tiposPedido as a previous call left it.
     */
    public static Integer TODOS_TIPOS_DE_PEDIDO = 2;
    public static Integer UNICO_TIPO_DE_PEDIDO = 1;

    private List<ConfigTipoPedido> tiposPedido;
    private CenarioEstoqueProntaEntrega estoqueTipoPedidoVendedor;
    private String mensagem = "";
    private Context ctx;
    /**
     * Holds the quantity from the most recent query. After the loop it reflects the last type
     * listed, and it stays unchanged when the list is empty.
     */
    private Double estoqueParaMostrar;
    Integer tipo = UNICO_TIPO_DE_PEDIDO;


    public PopupEstoqueProntaEntrega comTelaPedido(boolean telaPedido){
        if (telaPedido) {
            this.tipo = UNICO_TIPO_DE_PEDIDO;
        } else {
            this.tipo = TODOS_TIPOS_DE_PEDIDO;
        }
        return this;
    }

    public PopupEstoqueProntaEntrega comContexto(Context ctx){
        this.ctx = ctx;
        return this;
    }

    public PopupEstoqueProntaEntrega comCenarioEstoqueTipoPedidoVendedor(CenarioEstoqueProntaEntrega estoqueTipoPedidoVendedor){
        this.estoqueTipoPedidoVendedor = estoqueTipoPedidoVendedor;
        return this;
    }

    public PopupEstoqueProntaEntrega comTipoPedido(int codTipoPedido){
        this.tipo = codTipoPedido;
        return this;
    }

    /**
     * Points the shared scenario at each type before querying, so afterwards the scenario's
     * codTipoPedido is left at the last type processed.
     */
    private void inicializarEstoquePorTipoPedido(int codTipoPedido) throws Exception {

        if (estoqueTipoPedidoVendedor == null) {
            throw new ETryedExceptionSemSentry(RString.obter(R.string.estoque_tipo_pedido_vendedor_nao_encontrado));
        }
        estoqueTipoPedidoVendedor.comTipoPedido(codTipoPedido);
        estoqueParaMostrar = EstoqueTipoPedidoVendedorDAO.getInstance().quantidadeEmEstoquePorTipoPedidoPorVendedor(estoqueTipoPedidoVendedor);
    }

    public void executar() throws Exception {
        // This only fills tiposPedido. The message is cleared first so that text from earlier
        // calls is not kept.
        mensagem = "";
        if (tipo == UNICO_TIPO_DE_PEDIDO) {
            montarComUnicoTipoPedido();
        } else if (tipo == TODOS_TIPOS_DE_PEDIDO) {
            montarComTodosTipoPedido();
        }
        montarMensagemEstoquePorTiposPedidoPorVendedor();
        criarDialogComEstoquePorFilial();
    }

    private void criarDialogComEstoquePorFilial() throws ETryedExceptionSemSentry {
        if (ctx == null){
            throw new ETryedExceptionSemSentry(RString.obter(R.string.contexto_nao_informado));
        }
        // Builds a non-cancellable dialog whose only button is OK with no listener, so pressing it
        // just closes the dialog.
        AlertDialog.Builder alertDialogBuilder;
        alertDialogBuilder = new AlertDialog.Builder(ctx);
        alertDialogBuilder.setTitle(RString.obter(R.string.etoque_x_tipo_pedido_x_vendedor));
        alertDialogBuilder.setMessage(mensagem);
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton(RString.obter(R.string.ok),
                null);
        alertDialogBuilder.create();
        alertDialogBuilder.show();
    }

    /**
     * Appends one "description: quantity" line for each type whose query returns a value; types
     * that return null are skipped. A newline is added only when text is already present. For
     * example, quantities 5.0, null and 3.0 for types A, B and C give "A: 5.0\nC: 3.0". When no
     * type returns a value, the not-found string is used instead.
     */
    private void montarMensagemEstoquePorTiposPedidoPorVendedor() throws Exception {
        for (int i = 0; i < tiposPedido.size(); i++) {
            inicializarEstoquePorTipoPedido(tiposPedido.get(i).getCodTipoPedido());
            if (estoqueParaMostrar != null) {
                if (i > 0 && !mensagem.isEmpty())
                    mensagem += "\n";
                mensagem += tiposPedido.get(i).getDescTipoPedido() + ": " + estoqueParaMostrar;
            }
        }
        if (mensagem.isEmpty()){
            mensagem += RString.obter(R.string.estoque_tipo_pedido_nao_encontrado);
        }
    }

    private void montarComTodosTipoPedido(){
        ConfigTipoPedidoDAO tipoPedidoDAO = ConfigTipoPedidoDAO.getInstance();
        tiposPedido = tipoPedidoDAO.listar("").getLista();
    }

    /**
     * Reads the type code from the scenario's codTipoPedido. An unknown code gives an empty list,
     * and so the not-found message.
     */
    private void montarComUnicoTipoPedido(){
        ConfigTipoPedidoDAO tipoPedidoDAO = ConfigTipoPedidoDAO.getInstance();
        tiposPedido = new ArrayList<>();
        ConfigTipoPedido tipoPedido = tipoPedidoDAO.FindOne("codTipoPedido", String.valueOf(estoqueTipoPedidoVendedor.codTipoPedido));
        if (tipoPedido != null)
            tiposPedido.add(tipoPedido);
    }

    /**
     * Runs the same selection and message steps as executar but shows no dialog, so no context is
     * needed.
     */
    public String obterMensagemEstoquePorTipoPedido() throws Exception {
        if (mensagem != null)
            mensagem = "";
        if (tipo == UNICO_TIPO_DE_PEDIDO) {
            montarComUnicoTipoPedido();
        } else if (tipo == TODOS_TIPOS_DE_PEDIDO) {
            montarComTodosTipoPedido();
        }
        montarMensagemEstoquePorTiposPedidoPorVendedor();

        return mensagem;
    }

    /**
     * With tipo 1 this is the scenario's own type. The value is null when that type has no stock,
     * and it is left unchanged from earlier calls when the type does not exist.
     */
    public Double obterValorDisponivelEstoqueTipoPedidoVendedor() throws Exception {
        obterMensagemEstoquePorTipoPedido();
        return estoqueParaMostrar;
    }
}
