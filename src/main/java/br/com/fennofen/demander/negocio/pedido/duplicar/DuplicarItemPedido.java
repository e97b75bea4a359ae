/*
 * Turns one item of an existing order into an item of a new order by modifying the given
 * ItemPedido in place. executar runs four steps in a fixed order. First it loads the item's grade
 * rows and reads the duplicate-order setting. Next it resets the item's identifiers and quantities
 * and reloads its prices from the price-list product. Then it recalculates the item, and finally
 * it repoints the grade rows and saves them to the temporary grade table. The grade rows are
 * loaded before the reset, while the item still carries its original identifiers.
 */
package br.com.fennofen.demander.negocio.pedido.duplicar;

import br.com.fennofen.demander.dominio.sqlite.DAO.ItemPedidoDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.ItemPedidoGradeDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.ItemPedidoGradeTempDAO;
import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.dominio.sqlite.model.ItemPedidoGrade;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.demander.infraestrutura.util.Enum.ComportamentoDuplicarPedido;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;
import br.com.fennofen.demander.negocio.itempedido.RecalculoItemPedido;
import br.com.fennofen.demander.negocio.itempedido.ValorUnitarioDeVendaInicialDuplicarPedido;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;
import br.com.fennofen.framework.util.Data;

import java.util.ArrayList;
import java.util.List;

/**
 * Classe que duplica um item de pedido
 */

public class DuplicarItemPedido {
    private ItemPedido itemPedido;
    private Pedido pedidoNovo;
    private Pedido pedidoOriginal;
    private List<ItemPedidoGrade> itensPedidoGrade;
    /**
     * The item number, passed to the unique id generator together with the new order's number.
     */
    private int numItem;
    /**
     * True only when the setting asks for updated values; isPrecisaAtualizarValores combines it
     * with checks on the price-list product.
     */
    private boolean precisaAtualizarValores;

    public DuplicarItemPedido setItemPedido(ItemPedido itemPedido) {
        this.itemPedido = itemPedido;
        return this;
    }

    public DuplicarItemPedido setPedidoNovo(Pedido pedidoNovo) {
        this.pedidoNovo = pedidoNovo;
        return this;
    }

    public DuplicarItemPedido setPedidoOriginal(Pedido pedidoOriginal) {
        this.pedidoOriginal = pedidoOriginal;
        return this;
    }

    public DuplicarItemPedido setNumItem(int numItem) {
        this.numItem = numItem;
        return this;
    }

    public void executar() throws Exception {
        inicializarAtributos();
        reinicializarItemDoPedido();
        recalcularItem();
        reinicializarItensDoPedidoGrade();
    }

    private void inicializarAtributos() {
        itensPedidoGrade = ItemPedidoGradeDAO.getInstance().listarByItemPedido(itemPedido);

        //Boolean que resume as configurações adicionais
        //para definir se o item de pedido deve recalcular os valores unitário e totais
        //ou se deve preservar os valores originais do pedido a ser duplicado.
        precisaAtualizarValores = ConfiguracoesAdicionais.getComportamentoDuplicarPedido() ==
                ComportamentoDuplicarPedido.VALORES_ATUALIZADOS;
    }

    /**
     * Clears the local and back-office ids and the code so the item is stored as a new record. It
     * also zeroes the cancelled and invoiced quantities, flags the item for export and stamps the
     * current time.
     */
    private void reinicializarItemDoPedido() throws Exception {
        String uniqueId = ItemPedidoDAO.gerarUniqueIDItemPedido(pedidoNovo.getNumPedido(), numItem);

        itemPedido.setPedido(pedidoNovo);
        itemPedido.setSQLLiteId(null);
        itemPedido.setIdRetaguarda(null);
        itemPedido.setCodigo(null);
        itemPedido.setUniqueId(uniqueId);
        itemPedido.setUniqueIDPedido(pedidoNovo.getUniqueID());
        itemPedido.setQtdeCancelado(0.0);
        itemPedido.setQtdeFaturado(0.0);
        itemPedido.setPrecisaExportar(true);
        itemPedido.setDataHoraCadastro(Data.Agora());
        itemPedido.preencherQtdeEmbalagemItemPedido();
        //Atualiza os valores a partir da LPP
        itemPedido.setValorUnitarioListaPreco(itemPedido.getListaPrecoProduto().getValor());
        itemPedido.setValorUnitarioRedespacho(itemPedido.getListaPrecoProduto().getValorUnitarioRedespacho());
        //Limpa o codigo da LPP
        itemPedido.setCodListaPreco(null);

        double valorUnitarioDeVendaInicial = new ValorUnitarioDeVendaInicialDuplicarPedido()
                .setItemPedido(itemPedido)
                .setPedidoNovo(pedidoNovo)
                .setPedidoOriginal(pedidoOriginal)
                .calcular();

        itemPedido.setValorUnitarioDeTabela(valorUnitarioDeVendaInicial);

        // The redespacho value loaded above is zeroed when the order being edited does not use
        // redespacho.
        if(!PedidoEmEdicao.getInstance().utilizaRedespacho()){
            itemPedido.setValorUnitarioRedespacho(0.0);
        }
    }

    /**
     * Recalculates the item against the new order, and recalculates the unit price only when
     * isPrecisaAtualizarValores returns true.
     */
    private void recalcularItem() throws Exception {
        new RecalculoItemPedido()
                .setItemPedido(itemPedido)
                .setPrecisaRecalcularValorUnitario(isPrecisaAtualizarValores())
                .setPedido(pedidoNovo)
                .executar();
    }

    /**
     * Each grade row is repointed at the new order and the reset item, then all rows are saved in
     * a single call. An item with no grade rows saves an empty list.
     */
    private void reinicializarItensDoPedidoGrade() throws Exception {
        List<ItemPedidoGrade> itensPedidoGradeTemp = new ArrayList<>();

        for (ItemPedidoGrade ipg : itensPedidoGrade) {
            new DuplicarItemPedidoGrade()
                    .setPedidoNovo(pedidoNovo)
                    .setItemPedido(itemPedido)
                    .setItemPedidoGrade(ipg)
                    .executar();

            itensPedidoGradeTemp.add(ipg);
        }

        ItemPedidoGradeTempDAO.getInstance().salvar(itensPedidoGradeTemp);
    }

    /**
     * Original values are kept only when the setting asks for that and the price-list product has
     * no locked price, no valid pre-fixed values and no promotion; any one of these forces
     * recalculation. If reading the price-list product throws, for example when it is null, the
     * result falls back to true.
     */
    private boolean isPrecisaAtualizarValores() {
        boolean result = true;
        try {
            if (!precisaAtualizarValores
                    && !itemPedido.getListaPrecoProduto().temPrecoTravado()
                    && !itemPedido.getListaPrecoProduto().temValoresPreFixadosValidos()
                    && !itemPedido.getListaPrecoProduto().temPromocao()) {
                result = false;
            }
        } catch (Exception e) {
            result = true;
        }
        return result;
    }
}
