/*
 * Checks that every item of the order being edited is a product allowed for the chosen order type.
 * It throws EValidacaoItemPedidoPorTipoPedido with the offending items and a message naming their
 * descriptions. An order type with no allowed products listed restricts nothing.
 */
package br.com.fennofen.demander.negocio.pedido.validacao;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.dominio.realm.model.ProdutoTipoPedido;
import br.com.fennofen.demander.dominio.sqlite.model.ConfigTipoPedido;
import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.infraestrutura.exception.EValidacaoItemPedidoPorTipoPedido;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;

import java.util.ArrayList;
import java.util.List;

public class ValidacaoItemPedidoPorConfigTipoPedido {

    private ConfigTipoPedido configTipoPedido;

    public ValidacaoItemPedidoPorConfigTipoPedido setConfigTipoPedido(ConfigTipoPedido configTipoPedido) {
        this.configTipoPedido = configTipoPedido;
        return this;
    }

    /**
     * configTipoPedido is read without a null check, so it must be set first.
     */
    public void executar() throws EValidacaoItemPedidoPorTipoPedido {
        List<String> codProdutoList =
                ProdutoTipoPedido
                        .listarCodProdutosUsaveisPorTipoPedido(this.configTipoPedido.getCodTipoPedido());

        if (codProdutoList.isEmpty()) {
            return;
        }

        StringBuilder nomeProdutos = new StringBuilder();
        List<ItemPedido> itemPedidoList = new ArrayList<>();

        // Each item's product code is searched linearly in the allowed list. With allowed codes A
        // and B and items A and C, only C is collected and named.
        for (ItemPedido itemPedido : PedidoEmEdicao.getInstance().getItensDoPedido()) {
            boolean existe = false;

            for (String codProduto : codProdutoList) {
                if (codProduto.equals(itemPedido.getCodProduto())) {
                    existe = true;
                    break;
                }
            }

            if (!existe) {
                itemPedidoList.add(itemPedido);

                nomeProdutos.append(
                        String.format(
                                RString.obter(R.string.produto_x)
                                , itemPedido.getProduto().getDescricao()));
            }
        }

        // All refused items go into one exception, so the caller receives the full list at once
        // rather than only the first failure.
        if (!itemPedidoList.isEmpty()) {
            String mensagem = String.format(
                    RString.obter(R.string.produtos_abaixo_nao_existem_tipo_pedido)
                    , this.configTipoPedido.getDescTipoPedido()
                    , nomeProdutos);

            throw new EValidacaoItemPedidoPorTipoPedido(mensagem, itemPedidoList);
        }
    }
}
