/*
 * Drives the order screens end to end through the Cenario host: a test logs in, starts an order
 * for a customer, adds items with the shared helpers from PedidoCadastroTest, then checks
 * on-screen totals and what PedidoDAO and ItemPedidoDAO stored. Each test starts from its own
 * Cenario, which the @After method closes. The order-discount tests share descontoDoPedido, which
 * opens the order's discount field, types a percentage and confirms. Most totals come from the
 * cola at R$ 8.50 a unit, rounded per unit after a discount.
 */
package br.com.fennofen.demander.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static br.com.fennofen.demander.jobs.PedidoCadastroTest.adicionarItem;
import static br.com.fennofen.demander.jobs.PedidoCadastroTest.novoPedido;
import static br.com.fennofen.demander.jobs.PedidoCadastroTest.semDialogo;

import android.view.View;
import android.widget.EditText;

import br.com.fennofen.demander.Cenario;
import br.com.fennofen.demander.R;
import br.com.fennofen.demander.dominio.sqlite.DAO.ItemPedidoDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.PedidoDAO;
import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * Order items, quick order, order-level discounts and the discounts/surcharges screen; the rules they rest on (item quantity and maximum
 * discount, the order's maximum discount on save). Seller Rui's company lets an order take a discount: at most 10 %
 * an item (price list) and 8 % the order.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class PedidoItensTest {
    /**
     * Seller account whose company caps an item's discount at 10 % and the order's at 8 %; several
     * tests below depend on those two limits.
     */
    private static final String RUI = "rui@distribuidora.exemplo";
    private final Cenario c = new Cenario();

    @After
    public void fechar() {
        PedidoCadastroTest.encerrar(c);
    }

    /**
     * Joins every text on screen with newlines, so contains() matches a whole label and a failed
     * assertion prints the screen.
     */
    private String tela() {
        return String.join("\n", c.host.textos());
    }

    @Test
    public void itemEditadoERemovido() {
        c.logado();
        novoPedido(c, "1 - Mercado Bom Preço");
        adicionarItem(c, "Refrigerante de cola 2 L", "10");
        // 10 units at R$ 8.50 give R$ 85.00; editing to 4 units must bring the line to 4 × 8.50 =
        // R$ 34.00.
        c.host.esperarTexto("R$ 85.00", 5000);

        c.host.clicar("1001 - Refrigerante de cola 2 L");
        c.host.esperarTexto("Adicionar item", 10000);
        c.host.digitar("edtQuantidade", "4");
        c.host.clicar("btnSalvar");
        c.host.esperarTexto("R$ 34.00", 5000);
        c.host.esperarTexto("4 UN", 5000);

        c.host.segurar("1001 - Refrigerante de cola 2 L");
        c.host.clicar("Excluir");
        c.host.clicar("Sim");
        // Deleting finishes asynchronously, so up to 100 passes of esperarTexto(null, 100) run
        // pending work until the row's text has left the screen; the assertion then fails if it
        // never did.
        for (int i = 0; i < 100 && tela().contains("1001 - Refrigerante de cola 2 L"); i++) c.host.esperarTexto(null, 100);
        assertFalse(tela().contains("1001 - Refrigerante de cola 2 L"));
    }

    @Test
    public void regrasDoItem() {
        PedidoCadastroTest.logado(c, RUI);
        novoPedido(c, "62 - Mercearia Preço Justo");
        c.host.clicar("Itens do pedido");
        c.host.clicar("btnAdicionarItem");
        c.host.esperarTexto("Total de registros", 10000);
        c.host.clicar("Refrigerante de cola 2 L");
        c.host.esperarTexto("Adicionar item", 10000);
        // Zero is refused before the discount rule is checked, so the dialog is dismissed and the
        // same screen is reused for the next case.
        c.host.digitar("edtQuantidade", "0");
        c.host.clicar("btnSalvar");
        assertTrue(tela().contains("A quantidade deve ser maior que zero."));
        c.host.clicar("OK");

        c.host.digitar("edtQuantidade", "2");
        // 15 % is over the product's 10 % maximum from the price list, so saving is refused with
        // that limit in the message.
        c.host.digitar("edtPercentualDescontoAcrescimo", "15");
        c.host.clicar("btnSalvar");
        assertTrue(tela(), tela().contains("ficou acima do desconto máximo do produto de 10,00%"));
        c.host.clicar("OK");

        c.host.digitar("edtPercentualDescontoAcrescimo", "5");
        c.host.clicar("btnSalvar");
        // With 5 % the item saves and the item screen shows its value; btnFechar then returns to
        // the order's item list.
        c.host.esperarTexto("Valor do produto", 5000);
        c.host.clicar("btnFechar");
        // 8.50 less 5 % is 8.075, sold at 8.08
        c.host.esperarTexto("R$ 16.16", 5000);
        c.host.esperarTexto("R$ 8.08", 5000);
    }

    /** Types a quantity in the quick-order row of the product, as a user who taps the field and types. */
    private void qtdeNaLinha(String produto, String qtde) {
        // The found view is the description text; parents are climbed until one holds the row's
        // quantity field, which is that row.
        View linha = c.host.achar(produto);
        while (linha.findViewById(R.id.tvQtdeAdicionada) == null) linha = (View) linha.getParent();
        EditText campo = linha.findViewById(R.id.tvQtdeAdicionada);
        // Focus is set both on the field and as the activity's current focus before the text
        // changes, as a tap would leave them; seguir then runs the resulting work so totals
        // refresh.
        campo.requestFocus();
        Shadows.shadowOf(c.host.atual()).setCurrentFocus(campo);
        campo.setText(qtde);
        c.host.seguir();
    }

    @Test
    public void pedidoRapidoLevaItemAoPedido() {
        PedidoCadastroTest.logado(c, RUI);
        novoPedido(c, "62 - Mercearia Preço Justo");
        c.host.clicar("Itens do pedido");
        c.host.clicar("btnPedidoRapido");
        semDialogo(c);
        c.host.esperarTexto("1001 - Refrigerante de cola 2 L", 10000);
        // the row shows the product beside its buttons: the description has room, the "+" lies inside the row
        View desc = c.host.achar("1001 - Refrigerante de cola 2 L"), linha = desc;
        while (linha.findViewById(R.id.btnMais) == null) linha = (View) linha.getParent();
        View mais = linha.findViewById(R.id.btnMais);
        int[] m = new int[2], l = new int[2];
        mais.getLocationOnScreen(m);
        linha.getLocationOnScreen(l);
        // The description must have been laid out with a width, and the right edge of the "+"
        // button must not pass the row's right edge.
        assertTrue(desc.getWidth() > 0 && m[0] + mais.getWidth() <= l[0] + linha.getWidth());
        qtdeNaLinha("1001 - Refrigerante de cola 2 L", "5");
        c.host.esperarTexto("1 item e 5 UN", 5000);
        // 5 units × R$ 8.50 = R$ 42.50, the same value expected on the order screen, in the stored
        // order and in its single item.
        c.host.esperarTexto("Valor total: R$ 42.50", 5000);
        c.host.clicar("Salvar");
        c.host.esperarTexto("Cadastrar pedido", 5000);
        c.host.esperarTexto("R$ 42.50", 5000);
        c.host.esperarTexto("5 UN", 5000);

        c.host.clicar("btnSalvar");
        c.host.esperarTexto("Pedido cadastrado com sucesso.", 10000);
        // After a first save the order is the only one waiting for export, so index 0 is the order
        // just saved.
        Pedido salvo = PedidoDAO.getInstance().ListarPrecisaExportar().get(0);
        List<ItemPedido> itens = ItemPedidoDAO.getInstance().ListarByUniqueIDPedido(salvo.getUniqueID());
        assertEquals(1, itens.size());
        assertEquals(5.0, itens.get(0).getQuantidade(), 0.001);
        assertEquals(42.5, salvo.getValorTotalPedido(), 0.001);
    }

    private void descontoDoPedido(String percentual) {
        c.host.clicar("edtPercentualDesconto");
        c.host.digitar("edtValor", percentual);
        c.host.clicar("OK");
        semDialogo(c);
    }

    @Test
    public void descontoGeralDoPedido() {
        PedidoCadastroTest.logado(c, RUI);
        novoPedido(c, "62 - Mercearia Preço Justo");
        adicionarItem(c, "Refrigerante de cola 2 L", "10");
        c.host.clicar("Resumo");
        c.host.esperarTexto("R$ 85.00", 5000);

        // 5 % on a unit of 8.50 gives 8.075, rounded to 8.08, so 10 units show R$ 80.80 instead of
        // 85.00 − 4.25 = 80.75.
        descontoDoPedido("5");
        c.host.esperarTexto("R$ 80.80", 5000);
        // above the 10 % an item may take: no item takes it, the order stays as it was
        descontoDoPedido("12");
        // The 12 % attempt is rejected, so the total must still be the 5 % result.
        assertTrue(tela(), tela().contains("R$ 80.80"));
    }

    @Test
    public void descontoDoPedidoSegueItemEditado() {
        PedidoCadastroTest.logado(c, RUI);
        novoPedido(c, "62 - Mercearia Preço Justo");
        adicionarItem(c, "Refrigerante de cola 2 L", "10");
        adicionarItem(c, "Água mineral 500 ml", "5");
        adicionarItem(c, "Arroz tipo 1 5 kg", "1");
        c.host.clicar("Resumo");
        descontoDoPedido("6");
        c.host.clicar("btnSalvar");
        c.host.esperarTexto("62 - Mercearia Preço Justo Ltda", 10000);

        // reopened, one item's quantity raised, saved again
        c.host.clicar("62 - Mercearia Preço Justo Ltda");
        semDialogo(c);
        c.host.clicar("Itens do pedido");
        c.host.esperarTexto("1001 - Refrigerante de cola 2 L", 10000);
        c.host.clicar("1001 - Refrigerante de cola 2 L");
        c.host.esperarTexto("Adicionar item", 10000);
        c.host.digitar("edtQuantidade", "12");
        c.host.clicar("btnSalvar");
        c.host.esperarTexto("12 UN", 5000);
        c.host.clicar("btnSalvar");
        c.host.esperarTexto("Pedido salvo com sucesso.", 10000);

        // Totals are recomputed from the stored items: the order's discount must equal their
        // price-without-discount sum minus their discounted sum, so it followed the raised
        // quantity.
        Pedido salvo = PedidoDAO.getInstance().ListarPrecisaExportar().get(0);
        double semDesconto = 0, comDesconto = 0;
        for (ItemPedido item : ItemPedidoDAO.getInstance().ListarByUniqueIDPedido(salvo.getUniqueID())) {
            semDesconto += item.calcularValorProdutosSemDesconto();
            comDesconto += item.getValorTotalProdutosComDesconto();
        }
        // 12 colas at 8.50 make 102.00 of this 136.90, the other two items the remaining 34.90.
        assertEquals(136.9, semDesconto, 0.001);
        assertEquals(semDesconto - comDesconto, salvo.getValorDescontoDoPedido(), 0.005);
    }

    @Test
    public void descontoAcimaDoMaximoDoPedidoNaoSalva() {
        PedidoCadastroTest.logado(c, RUI);
        novoPedido(c, "62 - Mercearia Preço Justo");
        adicionarItem(c, "Refrigerante de cola 2 L", "10");
        c.host.clicar("Resumo");
        descontoDoPedido("9");
        // 9 % on 8.50 gives 7.735, sold at 7.73, so 10 units total R$ 77.30; each item stays under
        // its 10 % cap.
        c.host.esperarTexto("R$ 77.30", 5000);

        c.host.clicar("btnSalvar");
        // 9 % passes the item cap but not the order's 8 % cap, checked only on save, so nothing is
        // stored for export.
        c.host.esperarTexto("porém o desconto máximo permitido é de 8.00%.", 10000);
        assertTrue(PedidoDAO.getInstance().ListarPrecisaExportar().isEmpty());
    }

    @Test
    public void descontoManualNaTelaDeDescontosAcrescimos() {
        // seller Tiago's price-policy module lets him add his own order-level discount or surcharge
        PedidoCadastroTest.logado(c, "tiago@distribuidora.exemplo");
        novoPedido(c, "63 - Armazém Dois Irmãos");
        adicionarItem(c, "Refrigerante de cola 2 L", "10");
        c.host.clicar("Resumo");
        c.host.clicar("btnDescontosAcrescimos");
        c.host.clicar("btnAddNovo");
        c.host.digitar("edtValor", "5");
        c.host.digitar("edtDescricao", "Campanha de inverno");
        // The screen shows 5 % of R$ 85.00 straight, 85.00 − 4.25 = 80.75, before the discount is
        // applied to the items.
        assertTrue(tela().contains("Calculado: R$ 80.75"));
        c.host.clicar("btnSalvar");
        // Once saved, the discount is applied per unit with rounding (8.50 → 8.08), hence R$ 80.80
        // rather than the 80.75 shown while typing.
        c.host.esperarTexto("R$ 80.80", 5000);

        c.host.clicar("btnSalvar");
        c.host.esperarTexto("Pedido cadastrado com sucesso.", 10000);
        Pedido salvo = PedidoDAO.getInstance().ListarPrecisaExportar().get(0);
        assertEquals(80.8, salvo.getValorTotalPedido(), 0.001);
        // The typed description is kept in the order's discounts/surcharges JSON under the key
        // observacao.
        assertTrue(salvo.getJsonDescontosAcrescimos(), salvo.getJsonDescontosAcrescimos().contains("\"observacao\":\"Campanha de inverno\""));
    }
}
