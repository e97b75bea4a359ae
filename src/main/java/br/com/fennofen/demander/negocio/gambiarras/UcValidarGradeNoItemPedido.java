/*
 * Checks that order items whose product uses a grade carry matching grade rows, failing with an
 * ETryedException message for the user. Callers set either one item or a list of items, plus the
 * grade rows, and can turn off the quantity check before calling executar. For each item checked,
 * the grade rows are picked by the product's code. There must be at least one, and unless the
 * check was turned off their quantities must add up to the item's quantity once both sides are
 * rounded to zero places.
 */
package br.com.fennofen.demander.negocio.gambiarras;

import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.dominio.sqlite.model.ItemPedidoGrade;
import br.com.fennofen.demander.dominio.sqlite.model.Produto;
import br.com.fennofen.demander.infraestrutura.util.Calculo;
import br.com.fennofen.demander.infraestrutura.util.Formatacao;
import br.com.fennofen.framework.exceptions.ETryedException;

import java.util.List;
import java.util.stream.Collectors;

public class UcValidarGradeNoItemPedido {
    private List<ItemPedido> itensDoPedido;
    private List<ItemPedidoGrade> itensGrades;
    /**
     * Defaults to true; once naoValidarQtdeGrades is called, only the check that grade rows exist
     * remains.
     */
    private boolean validarQtdeGrades = true;
    private ItemPedido itemPedido;

    public UcValidarGradeNoItemPedido dosItensDePedido(List<ItemPedido> itensDoPedido) {
        this.itensDoPedido = itensDoPedido;
        return this;
    }

    public UcValidarGradeNoItemPedido doItemPedido(ItemPedido itemPedido) {
        this.itemPedido = itemPedido;
        return this;
    }

    public UcValidarGradeNoItemPedido comOsItensDeGrades(List<ItemPedidoGrade> itensGrades) {
        this.itensGrades = itensGrades;
        return this;
    }

    public UcValidarGradeNoItemPedido naoValidarQtdeGrades() {
        this.validarQtdeGrades = false;
        return this;
    }

    public void executar() throws Exception {
        if (itemPedido == null && itensDoPedido == null)
            throw new ETryedException("É necessário passar o parâmetro 'itemPedido' ou 'itensDoPedido'.");

        // When both a single item and a list are set, only the single item is checked and the list
        // is ignored.
        if (itemPedido != null) {
            executar(itemPedido);
        } else {
            for (ItemPedido item : itensDoPedido)
                executar(item);
        }
    }

    private void executar(ItemPedido itemPedido) throws Exception {
        Produto produto = itemPedido.getProduto();
        if (produto == null) throw new ETryedException(String.format("Não foi encontrado o Produto do Item de Pedido %s.", itemPedido.getCodigo()));

        // Products without a grade return here, so itensGrades is only read for graded products
        // and must be set whenever one is present.
        if (!produto.temGrade()) return;

        // Rows are matched by product code, not by item, so two items of the same product are
        // checked against the same set of rows.
        List<ItemPedidoGrade> gradesDesseItem = itensGrades.stream().filter(g -> g.getCodProduto().equals(produto.getCodigo())).collect(Collectors.toList());

        validarSeExistemGrades(gradesDesseItem, produto);

        validarQtdeItemComQtdeGrades(gradesDesseItem, itemPedido, produto);
    }

    private void validarSeExistemGrades(List<ItemPedidoGrade> gradesDesseItem, Produto produto) throws ETryedException {
        if (gradesDesseItem.isEmpty()) {
            String mensagem = "Nenhuma grade foi encontrada para o item '%s'.\n\nTente adicionar a grade deste item novamente.";
            mensagem = String.format(mensagem, produto.getCodigoEDescricao());
            throw new ETryedException(mensagem);
        }
    }

    private void validarQtdeItemComQtdeGrades(List<ItemPedidoGrade> gradesDesseItem, ItemPedido itemPedido, Produto produto) throws ETryedException {
        if (!validarQtdeGrades) return;

        double soma = 0;
        for (ItemPedidoGrade grade : gradesDesseItem) {
            soma += grade.getQuantidade();
        }

        // Both sides go through Calculo.arredondar with zero places before comparing: rows of 3
        // and 2 sum to 5, and against an item quantity of 6 this throws.
        if (Calculo.arredondar(soma, 0) != Calculo.arredondar(itemPedido.getQuantidade(), 0)) {
            String mensagem = "A soma do detalhamento da grade '%s' está diferente da quantidade '%s' encontrada no item '%s'.\n\nTente salvar a grade deste item novamente.";
            mensagem = String.format(mensagem, Formatacao.formatarQuantidade(soma), Formatacao.formatarQuantidade(itemPedido.getQuantidade()), produto.getCodigoEDescricao());
            throw new ETryedException(mensagem);
        }
    }
}
