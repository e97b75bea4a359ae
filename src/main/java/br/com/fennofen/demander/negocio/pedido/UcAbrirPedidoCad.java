/*
 * Opens the order form screen in one of three modes: a new order, an edit of an existing order, or
 * a duplicate of one. A caller configures the object through chained setters and then calls
 * executar. That method first blocks the action when the selected salesperson is the "all
 * salespeople" entry, then chooses the mode from which orders were set. Every mode starts the
 * screen with startActivityForResult using the given request code. A configuration flag decides
 * whether the Flutter-hosted screen or the native actPedidoCad screen is opened.
 */
package br.com.fennofen.demander.negocio.pedido;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.activities.actPedidoCad;
import br.com.fennofen.demander.aplicacao.base.MetodosBaseActivity;
import br.com.fennofen.demander.dominio.sqlite.DAO.ConfigTipoPedidoDAO;
import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.demander.dominio.sqlite.model.Vendedor;
import br.com.fennofen.demander.flutter.negocio.app_demander.actAppDemanderEmissaoPedido;
import br.com.fennofen.demander.infraestrutura.util.Mensagem;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;
import br.com.fennofen.demander.negocio.pedido.edicao.UcVerificaSePodeEditarPedido;
import br.com.fennofen.demander.negocio.vendedor.CtrlRegraEmissaoPedidoParaCliente;
import br.com.fennofen.framework.ui.Messages;

import java.util.HashMap;
import java.util.Map;

public class UcAbrirPedidoCad {
    private Activity activity;
    private int requestCode;
    private Pedido pedido;
    private Pedido pedidoDuplicado;
    private Cliente cliente;
    private Map<String, Object> paramsExtra = new HashMap<>();
    private boolean bloquearBotaoCliente;

    public UcAbrirPedidoCad setActivity(Activity act) {
        this.activity = act;
        return this;
    }

    public UcAbrirPedidoCad setPedido(Pedido pedido) {
        this.pedido = pedido;
        return this;
    }

    public UcAbrirPedidoCad setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public UcAbrirPedidoCad setPedidoDuplicado(Pedido pedidoDuplicado) {
        this.pedidoDuplicado = pedidoDuplicado;
        return this;
    }

    public UcAbrirPedidoCad setCliente(Cliente cliente) {
        this.cliente = cliente;
        return this;
    }

    public UcAbrirPedidoCad setBloquearBotaoCliente(boolean bloquearBotaoCliente) {
        this.bloquearBotaoCliente = bloquearBotaoCliente;
        return this;
    }

    public UcAbrirPedidoCad addParamExtra(String key, Object value) {
        this.paramsExtra.put(key, value);
        return this;
    }

    public void executar() {
        // Runs before the mode is chosen, so any mode can be stopped by the salesperson check.
        if (this.exibeToastSeVendedorTodosSelecionado()) {
            return;
        }
        try {
            // A null pedido means a new order. A duplicate needs both pedido (the source) and
            // pedidoDuplicado. Otherwise the existing order is edited.
            if (pedido == null) {
                this.abrirParaNovoPedido();
            } else if (this.pedidoDuplicado != null) {
                this.abrirParaDuplicacao();
            } else {
                this.abrirParaEdicaoPedido();
            }
        } catch (Exception e) {
            // Exceptions from opening a new order, such as order-type validation failures, are
            // shown as an alert instead of being propagated.
            MetodosBaseActivity.ExibeExceptionAlert(activity, e);
        }
    }

    private void abrirParaNovoPedido() throws Exception {
        Vendedor vendedor = Util.getVendedorSelecionado();
        // Validar se vendedor pode emitir o pedido para esse cliente
        if (this.cliente != null) {
            try {
                // A salesperson who may not issue orders for this client gets the rule's message
                // as a toast, and no screen is opened.
                CtrlRegraEmissaoPedidoParaCliente.verificarEmissaoPedidoParaEsseCliente(vendedor, this.cliente);
            } catch (Exception e) {
                Messages.ExibeToast(activity, e.getMessage());
                return;
            }
        }
        // Runs even when no client was given. Its exception stops the flow and reaches executar's
        // alert.
        ConfigTipoPedidoDAO.getInstance().validarTiposPedido(this.cliente);
        Intent intent = this.obterIntentEmissaoPedido();
        // Client extras and the button lock are sent only when a client was supplied. Without one,
        // "novoPedido" is not set either.
        if (this.cliente != null) {
            intent.putExtra("novoPedido", true);
            intent.putExtra("uniqueIdCliente", this.cliente.getUniqueId());
            intent.putExtra("cpfCNPJCliente", this.cliente.getCpfCnpj());
            intent.putExtra("bloqueiaBotaoCliente", this.bloquearBotaoCliente);
        }
        // Only Integer, String, Boolean and Double values are forwarded. Entries of any other type
        // are dropped without notice.
        for (Map.Entry<String, Object> entry : this.paramsExtra.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            if (value instanceof Integer) {
                intent.putExtra(key, (Integer) value);
            } else if (value instanceof String) {
                intent.putExtra(key, (String) value);
            } else if (value instanceof Boolean) {
                intent.putExtra(key, (Boolean) value);
            } else if (value instanceof Double) {
                intent.putExtra(key, (Double) value);
            }
        }
        activity.startActivityForResult(intent, requestCode);
    }

    private void abrirParaEdicaoPedido() {
        // The screen still opens when editing is not allowed, but in read-only mode.
        boolean podeEditar = new UcVerificaSePodeEditarPedido().setPedido(this.pedido).executar();
        Intent intent = this.obterIntentEmissaoPedido();
        intent.putExtra("modoEdicao", true);
        intent.putExtra("id", pedido.getSQLLiteId());
        intent.putExtra("modoBloqueado", (!podeEditar));
        intent.putExtra("uniqueIDPedido", pedido.getUniqueID());
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The screen loads the duplicate's SQLite id, while "uniqueIDPedidoOrigem" carries the source
     * order's unique ID. Both orders are also passed serialized, with the source order under
     * "objetoPedidoDuplicadoOriginal" and the duplicate under "objetoPedidoOriginal".
     */
    private void abrirParaDuplicacao() {
        Intent intent = this.obterIntentEmissaoPedido();
        intent.putExtra("modoEdicao", true);
        intent.putExtra("id", pedidoDuplicado.getSQLLiteId());
        intent.putExtra("uniqueIDPedidoOrigem", pedido.getUniqueID());
        intent.putExtra("modoBloqueado", false);
        Bundle params = new Bundle();
        params.putSerializable("objetoPedidoDuplicadoOriginal", this.pedido);
        params.putSerializable("objetoPedidoOriginal", this.pedidoDuplicado);
        intent.putExtras(params);
        activity.startActivityForResult(intent, requestCode);
    }

    private boolean exibeToastSeVendedorTodosSelecionado() {
        Vendedor vendedor = Util.getVendedorSelecionado();
        boolean podeEditar = new UcVerificaSePodeEditarPedido().setPedido(this.pedido).executar();
        // Since && binds tighter than ||, the flow continues when an existing, non-duplicated
        // order cannot be edited (a read-only view needs no salesperson) or when the selected
        // salesperson's email is not the "all" entry. Only in the remaining cases is the toast
        // shown and true returned.
        if (pedido != null && pedidoDuplicado == null && !podeEditar ||
                !vendedor.getEmail().equals(this.activity.getString(R.string.vendedor_selecionado_todos))) {
            return false;
        }
        Mensagem.exibeToastLong(activity, activity.getString(R.string.e_necessario_selecionar_um_vendedor));
        return true;
    }

    private Intent obterIntentEmissaoPedido() {
        // The Flutter-based screen receives the same extras as actPedidoCad, so all three modes
        // work with either screen.
        if (ConfiguracoesAdicionais.getInstance().habilitarFlutterNativoAndroidEmissaoPedido()) {
            return new Intent(this.activity, actAppDemanderEmissaoPedido.class);
        }
        return new Intent(this.activity, actPedidoCad.class);
    }
}
