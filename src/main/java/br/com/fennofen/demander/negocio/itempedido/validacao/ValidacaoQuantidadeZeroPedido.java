/*
 * Scans every item of the order being edited and collects the products whose quantity is exactly
 * zero. If there are any, it throws one ETryedExceptionSemSentry listing their descriptions
 * between two resource strings. Unlike the per-item validators, it has no setter and reads the
 * items from PedidoEmEdicao.
 */
package br.com.fennofen.demander.negocio.itempedido.validacao;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MyApplication;
import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.dominio.sqlite.model.Produto;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;

import java.util.ArrayList;
import java.util.List;

public class ValidacaoQuantidadeZeroPedido {

    public void executar() throws Exception {
        List<Produto> produtosComErro = new ArrayList<>();

        List<ItemPedido> itensDoPedido = PedidoEmEdicao.getInstance().getItensDoPedido();
        for (ItemPedido item : itensDoPedido) {
            // The comparison is exact, so a quantity such as 0.5 is not collected.
            if (item.getQuantidade() == 0) {
                produtosComErro.add(item.getProduto());
            }
        }

        if (produtosComErro.size() > 0) {
            // The leading newline starts the list on its own line, and each description is
            // followed by a newline. For example, two products A and B give "\nA\nB\n".
            String descricaosProdutosComErro = "\n";
            for (Produto p : produtosComErro) {
                descricaosProdutosComErro += p.getDescricao() + "\n";
            }
            String msg = MyApplication.getContext().getString(R.string.seguintas_produtos_foram_adicionados_automaticamente) + "\n" +
                         descricaosProdutosComErro +
                         "\n" + MyApplication.getContext().getString(R.string.informe_quantidade_para_esses_itens);
            throw new ETryedExceptionSemSentry(msg);
        }
    }
}
