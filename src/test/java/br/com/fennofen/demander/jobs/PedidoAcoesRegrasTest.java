/*
 * Checks that the order list refuses actions by the app's own rules: deleting a printed order or a
 * principal order that has linked orders, duplicating a linked order or an order without items,
 * opening the PDF of an unsynced order, and opening the status history with an empty unique id.
 * The orders are written straight into PedidoDAO after login and are never built through the order
 * form. recusa then exercises each rule through a long press on the list and a menu entry.
 */
package br.com.fennofen.demander.jobs;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import br.com.fennofen.demander.Cenario;
import br.com.fennofen.demander.dominio.sqlite.DAO.PedidoDAO;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.demander.flutter.negocio.app_demander.historico_status_pedido.CtrlAbrirTelaHistoricoStatusPedido;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Date;

/**
 * The refusals of the order list's actions (duplicate, delete, status history, PDF): orders made on
 * the device, saved through the app's own PedidoDAO with the states each rule looks at.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class PedidoAcoesRegrasTest {
    /**
     * Fresh scenario per test, closed in fechar.
     */
    private final Cenario c = new Cenario();

    @After
    public void fechar() {
        c.fechar();
    }

    /** An unsynced order of Mercado Bom Preço, without items. */
    private Pedido pedido(String uniqueIdPrincipal, boolean impresso) throws Exception {
        // numPedido comes from GetNextNumPedido and is also used as codigo, so each order gets the
        // next number and its list label "Venda nº N" is unique. No items are ever saved, which is
        // what the "sem itens" refusal depends on.
        PedidoDAO dao = PedidoDAO.getInstance();
        Pedido p = new Pedido();
        p.setCodVendedor("1");
        p.setCodVendedorEmissor("1");
        p.setNumPedido(dao.GetNextNumPedido());
        p.setCodigo(p.getNumPedido());
        p.setUniqueID(dao.GerarProximoUniqueID());
        p.setOrigemPedido(1);
        p.setCodCliente("1");
        p.setUniqueIdCliente("6f1c2a3e-0b7d-4c1e-9a51-2f3e4d5c6b01");
        p.setCodTipoPedido(1);
        p.setCodCondicaoPagamento("2");
        p.setCodFormaPagamento("2");
        p.setCodListaPreco("1");
        p.setCodFilialUnidade("1");
        p.setDataEmissao(new Date());
        // precisaExportar true keeps the order unsynced, and the PDF block configured in the test
        // looks at this state.
        p.setPrecisaExportar(true);
        // A non-null uniqueIdPrincipal links this order to another one as its principal.
        p.setUniqueIDPedidoPrincipal(uniqueIdPrincipal);
        p.setPedidoImpresso(impresso);
        dao.salvar(p);
        return p;
    }

    private void recusa(Pedido p, String acao, String mensagem) {
        // A long press on the order's list label opens its action menu. The message is awaited for
        // up to 5000 ms, and the dialog is dismissed so the next recusa starts with no dialog
        // open.
        c.host.segurar("Venda nº " + p.getNumPedido());
        c.host.clicar(acao);
        c.host.esperarTexto(mensagem, 5000);
        ShadowDialog.getLatestDialog().dismiss();
    }

    @Test
    public void acoesRecusadas() throws Exception {
        // Both settings are recorded before c.logado(), whose login runs the first sync.
        c.gravar("111", null, "idConfigChaveValorClienteFennofen=2901", "Chave=bloquearPedidosImpressos", "Valor=Sim");
        c.gravar("30", "100", "BloquearPdfPedidoNaoSincronizado=1");
        c.logado();
        Pedido impresso = pedido(null, true);
        Pedido principal = pedido(null, false);
        // vinculado points at principal, so principal cannot be deleted while vinculado exists,
        // and vinculado itself cannot be duplicated.
        Pedido vinculado = pedido(principal.getUniqueID(), false);
        c.host.clicar("Pedidos");
        // The last order created is awaited, so all three orders are listed before any action is
        // tried.
        c.host.esperarTexto("Venda nº " + vinculado.getNumPedido(), 5000);

        recusa(impresso, "Excluir", "Este pedido já foi impresso.");
        // The refusal must name the linked order by its codigo, which here equals its numPedido.
        recusa(principal, "Excluir", "vinculado aos seguintes pedidos: " + vinculado.getCodigo());
        recusa(vinculado, "Duplicar pedido", "Não é possível duplicar um pedido que esteja vinculado a outro.");
        // principal is not linked to anything, so its duplication is refused only for having no
        // items.
        recusa(principal, "Duplicar pedido", "Não é possível duplicar um pedido sem itens.");
        recusa(principal, "Ver pedido em PDF", "Sem permissão para gerar o PDF.");
        // Both orders whose deletion was refused must still exist.
        assertNotNull(PedidoDAO.getInstance().FindOneByUniqueID(impresso.getUniqueID()));
        assertNotNull(PedidoDAO.getInstance().FindOneByUniqueID(principal.getUniqueID()));

        try {
            new CtrlAbrirTelaHistoricoStatusPedido().setActivity(c.host.atual()).setUniqueIdPedido("").executar();
            // AssertionError is an Error rather than an Exception, so the catch below does not
            // swallow it and the test fails if executar returns normally.
            throw new AssertionError("opened the status history of an order without its unique id");
        } catch (Exception e) {
            assertTrue(e.getMessage(), e.getMessage().contains("UniqueIdPedido"));
        }
    }
}
