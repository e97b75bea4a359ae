/*
 * Builds a plain-text report of ready-delivery stock for a seller and an order type. executar
 * loads the stock snapshots, writes a header for the requested type, and then handles each product
 * in turn. For each product it subtracts the quantities already taken by that seller's
 * non-cancelled orders of related types since the snapshot date, and it lists those orders. The
 * class extends EstoqueTipoPedidoVendedorDAO to reuse its database access, cursor mapping and type
 * helpers, and both setters should be called before executar.
 */
package br.com.fennofen.demander.negocio.estoque.pronta_entrega;

import android.database.Cursor;

import br.com.fennofen.demander.dominio.sqlite.DAO.ClienteDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.ConfigTipoPedidoDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.EstoqueTipoPedidoVendedorDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.ProdutoDAO;
import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.dominio.sqlite.model.ConfigTipoPedido;
import br.com.fennofen.demander.dominio.sqlite.model.EstoqueTipoPedidoVendedor;
import br.com.fennofen.demander.dominio.sqlite.model.Produto;
import br.com.fennofen.demander.infraestrutura.util.Formatacao;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;
import br.com.fennofen.framework.util.Data;

import java.util.List;

public class RelatorioProntaEntrega extends EstoqueTipoPedidoVendedorDAO {

    private String codVendedor;
    private int codTipoPedido;

    public RelatorioProntaEntrega setCodTipoPedido(int codTipoPedido) {
        this.codTipoPedido = codTipoPedido;
        return this;
    }

    public RelatorioProntaEntrega setCodVendedor(String codVendedor) {
        this.codVendedor = codVendedor;
        return this;
    }

    public String executar() {
        String textoRelatorio = "";
        try {
            // Snapshots are read under the type that holds the stock, as given by
            // obterCodTipoPedidoParaEstoque. The header and the related-type clause use the
            // requested code.
            List<EstoqueTipoPedidoVendedor> estoques = obterEstoqueByTipoPedidoEVendedor(
                    obterCodTipoPedidoParaEstoque(codTipoPedido), codVendedor);

            // The alias "PED" has to match the Pedido alias in the query of
            // gerarRelatorioComSaldo, because this clause is formatted into that query.
            String clausulaWhere = gerarClausulaWhereTiposPedidoRelacionados(codTipoPedido, "PED");

            ConfigTipoPedidoDAO dao = ConfigTipoPedidoDAO.getInstance();
            ConfigTipoPedido tipoPedido = dao.FindOneByColunaValor("codTipoPedido", codTipoPedido);

            if (tipoPedido != null) {
                textoRelatorio += String.format("Relatório para o Tipo: %s", tipoPedido.getCodigoAndDescricao());
                textoRelatorio += "\n";
            }

            for (EstoqueTipoPedidoVendedor estoque : estoques) {
                textoRelatorio += gerarRelatorioProduto(estoque, clausulaWhere);
            }

            return textoRelatorio;

        } catch (Exception e) {
            textoRelatorio += "\nUm erro aconteceu: " + e.getMessage();
            return textoRelatorio;
        }
    }

    private String gerarRelatorioProduto(EstoqueTipoPedidoVendedor estoqueTipoPedidoVendedor, String clausaTipoPedidoRelacionados) {
        String textoRelatorio = "\nProduto: " + obterDescricaoProduto(estoqueTipoPedidoVendedor.getCodProduto());
        textoRelatorio += "\nData geração: " + Data.DateTimeToSqlLite(estoqueTipoPedidoVendedor.getDataGeracao());
        textoRelatorio += "\n";
        textoRelatorio += gerarRelatorioComSaldo(estoqueTipoPedidoVendedor, clausaTipoPedidoRelacionados);
        return textoRelatorio;
    }

    private String gerarRelatorioComSaldo(EstoqueTipoPedidoVendedor estoqueTipoPedidoVendedor, String clausaTipoPedidoRelacionados) {
        // The order being edited is excluded, so its own items are not counted as already used.
        final String uniqueIDPedido = PedidoEmEdicao.getInstance().getUniqueIdPedido();

        // Only the generated clause is formatted in; the values are bound as arguments
        String sql = String.format(
                "  SELECT PED.codigo, PED.uniqueIdCliente, PED.codCliente, PED.dataEmissao, IP.qtde " +
                        "FROM   ItemPedido IP JOIN Pedido PED ON (IP.uniqueIDPedido = PED.uniqueId)  " +
                        "WHERE PED.codVendedorEmissor = ? " +
                        " AND PED.dataEmissao >= ? " +
                        " AND (%s) " +
                        " AND PED.cancelado = 0 " +
                        " AND PED.uniqueID <> ? " +
                        " AND IP.codProduto = ? ",
                clausaTipoPedidoRelacionados);
        // Values are bound in placeholder order: seller, snapshot date, the edited order's unique
        // ID, then product.
        String[] argumentos = new String[]{
                String.valueOf(codVendedor),
                String.valueOf(Data.DateTimeToSqlLite(estoqueTipoPedidoVendedor.getDataGeracao())),
                String.valueOf(uniqueIDPedido),
                String.valueOf(estoqueTipoPedidoVendedor.getCodProduto())};

        Cursor pedidosCursor = db().rawQuery(sql, argumentos);

        int qtdeUtilizada = 0;
        String textoPediosInterferiramNoPrazo = "";

        try {
            // On an empty result, moveToFirst leaves the cursor after the last row, so the loop is
            // skipped and the used amount stays 0. The finally block closes the cursor even when a
            // column lookup throws.
            pedidosCursor.moveToFirst();

            while (!pedidosCursor.isAfterLast()) {
                qtdeUtilizada += pedidosCursor.getInt(pedidosCursor.getColumnIndexOrThrow("qtde"));
                textoPediosInterferiramNoPrazo += gerarDetalhesPedido(pedidosCursor);
                pedidosCursor.moveToNext();
            }
        } finally {
            pedidosCursor.close();
        }

        String textoRelatorio = "";

        // Available is the total minus the used amount. For example, a total of 10 with two orders
        // of 3 and 2 gives used 5 and available 5. Quantities are read with getInt and summed as
        // an int.
        textoRelatorio += "Saldo total: " + Formatacao.formatarQuantidade(estoqueTipoPedidoVendedor.getSaldoEstoque());
        textoRelatorio += "\nSaldo utilizado: " + Formatacao.formatarQuantidade((double) qtdeUtilizada);
        textoRelatorio += "\nSaldo disponível: " + Formatacao.formatarQuantidade(estoqueTipoPedidoVendedor.getSaldoEstoque() - qtdeUtilizada);
        textoRelatorio += "\n";
        // The list of orders is added only when at least one order matched.
        if (Util.isNotEmpty(textoPediosInterferiramNoPrazo)) {
            textoRelatorio += "\nPedidos considerados:\n" + textoPediosInterferiramNoPrazo + "\n";
        }
        return textoRelatorio;
    }

    private String gerarDetalhesPedido(Cursor pedidosCursor) {

        String texto = "Nº " + pedidosCursor.getInt(pedidosCursor.getColumnIndexOrThrow("codigo")) + "\n";

        String uniqueIdCliente = pedidosCursor.getString(pedidosCursor.getColumnIndexOrThrow("uniqueIdCliente"));
        int codCliente = pedidosCursor.getInt(pedidosCursor.getColumnIndexOrThrow("codCliente"));
        // The client is found by unique ID or code. When neither matches, the line reads "Não
        // identificado".
        Cliente cliente = ClienteDAO.getInstance().FindOneByUniqueIdOrCodigo(uniqueIdCliente, codCliente);

        texto += (cliente != null) ? "Cliente: " + cliente.getCodigoENomeFantasia() : "Cliente: Não identificado";
        texto += "\n";

        final String dataEmissao = pedidosCursor.getString(pedidosCursor.getColumnIndexOrThrow("dataEmissao"));
        // The stored emission date is parsed and then formatted again in the same SQLite format
        // used for the snapshot date.
        final String dataEmissaoFormatada = Data.DateTimeToSqlLite(Data.StrSqlLiteToDateTime(dataEmissao));

        texto += "Data emissão: " + dataEmissaoFormatada;
        texto += "\n";
        texto += "Qtde: " + Formatacao.formatarQuantidade(pedidosCursor.getInt(pedidosCursor.getColumnIndexOrThrow("qtde")));
        texto += "\n";
        return texto;
    }

    private String obterDescricaoProduto(String codProduto) {
        Produto produto = ProdutoDAO.getInstance().FindOneByCodigo(codProduto);
        // Falls back to the bare product code when the product is not found, so a missing product
        // still gets its own section.
        return (produto != null) ? produto.getCodigoEDescricao() : codProduto;
    }

    private List<EstoqueTipoPedidoVendedor> obterEstoqueByTipoPedidoEVendedor(int codTipoPedido, String codVendedor) {

        // The int type code is written into the SQL text, while the seller code is bound as an
        // argument. cursorToList reads every column and maps the rows.
        String sql = String.format(
                "SELECT * " +
                        " FROM EstoqueTipoPedidoVendedor " +
                        " WHERE EstoqueTipoPedidoVendedor.codTipoPedido = %s " +
                        " AND EstoqueTipoPedidoVendedor.codVendedor = ? ",
                codTipoPedido);

        Cursor cursor = db().rawQuery(sql, new String[]{String.valueOf(codVendedor)});
        return cursorToList(cursor);
    }
}
