/*
 * Builds stock-shortage validation messages by loading a localized format string and filling it
 * with the product's code-and-description text.
 */
package br.com.fennofen.demander.infraestrutura.util;

import android.content.Context;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.dominio.sqlite.model.Produto;

public class MensagensValidacao {

    public static String saldoEstoqueDoProdutoInsuficiente(final Context context, final Produto produto){
        return String.format(context.getString(R.string.saldo_em_estoque_do_produto_x_nao_e_suficiente_para_esta_venda), produto.getCodigoEDescricao());
    }

    /**
     * Differs from saldoEstoqueDoProdutoInsuficiente only in the string resource used as the
     * format.
     */
    public static String saldoEstoqueTipoPedidoVendedorDoProdutoInsuficiente(final Context context, final Produto produto){
        return String.format(context.getString(R.string.saldo_em_estoque_por_tipo_de_pedido_por_vendedor_do_produto_x_e_insuficiente), produto.getCodigoEDescricao());
    }



}
