/*
 * Computes an item's suggested freight from the customer's freight band detail for the product's
 * group and stores it on the item. The finally block always writes the result, so every early
 * return and every exception leaves 0 on the item. The context is used only to build the error
 * message when the order has no price list.
 */
package br.com.fennofen.demander.negocio.itempedido.calculo;

import android.content.Context;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.dominio.realm.model.FaixaFreteDetalhamento;
import br.com.fennofen.demander.dominio.realm.model.TipoFrete;
import br.com.fennofen.demander.dominio.sqlite.DAO.ListaPrecoDAO;
import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.dominio.sqlite.model.ListaPreco;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;

public class CalculoFreteSugeridoItemPedido {
    private ItemPedido itemPedido;
    private Context context;

    public CalculoFreteSugeridoItemPedido setContext(Context context) {
        this.context = context;
        return this;
    }

    public CalculoFreteSugeridoItemPedido setItemPedido(ItemPedido itemPedido) {
        this.itemPedido = itemPedido;
        return this;
    }

    public void executar() throws Exception {
        // Starting at 0 means that each skip condition below clears any earlier suggestion instead
        // of leaving it stale.
        double valor = 0;
        try {
            if (ConfiguracoesAdicionais.isSugestaoFreteNaoSugerir())
                return;

            ListaPreco listaPreco = ListaPrecoDAO.getInstance().FindOneByCodigo(PedidoEmEdicao.getInstance().getCodListaPreco());
            // The exception still reaches the caller, but the finally block has already reset the
            // suggestion to 0.
            if (listaPreco == null)
                throw new ETryedExceptionSemSentry(context.getString(R.string.Lista_de_preco_nao_selecionada));
            if (listaPreco.isTemFreteEmbutidoNoValor())
                return;

            if (Util.isEmpty(PedidoEmEdicao.getInstance().getCliente().getCodFaixaFrete()))
                return;

            TipoFrete tipoFrete = PedidoEmEdicao.getInstance().getTipoFrete();
            // A missing freight type does not block the suggestion; only a type that explicitly
            // disables it does.
            if (tipoFrete != null && !tipoFrete.getSugerirFrete())
                return;

            FaixaFreteDetalhamento detalhamento = FaixaFreteDetalhamento.obter
                    (PedidoEmEdicao.getInstance().getCliente().getCodFaixaFrete(), itemPedido.getProduto().getCodGrupoProduto());
            if (detalhamento == null)
                return;

            String campoMultiplicador = detalhamento.getCampoMultiplicador();
            if (Util.isEmpty(campoMultiplicador))
                return;

            // Matching on lowercase substrings lets one field name several bases, and their
            // contributions add up: unit value 2, field "PesoBruto+Qtde", gross weight 30 and
            // quantity 5 give 60 + 10 = 70.
            campoMultiplicador = campoMultiplicador.toLowerCase();
            if (campoMultiplicador.contains("pesobruto"))
                valor += detalhamento.getValorUnitario() * itemPedido.getPesoBruto();
            if (campoMultiplicador.contains("pesoliquido"))
                valor += detalhamento.getValorUnitario() * itemPedido.getPesoLiquido();
            if (campoMultiplicador.contains("qtde"))
                valor += detalhamento.getValorUnitario() * itemPedido.getQuantidade();

        } finally {
            itemPedido.setValorFreteSugerido(valor);
        }
    }
}
