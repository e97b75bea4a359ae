package br.com.fennofen.demander.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import br.com.fennofen.demander.Cenario;
import br.com.fennofen.demander.aplicacao.activities.actPedidoRapidoGrade;
import br.com.fennofen.demander.dominio.sqlite.DAO.ProdutoDAO;
import br.com.fennofen.demander.dominio.sqlite.model.Produto;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;
import br.com.fennofen.demander.dominio.realm.model.ItemPedidoRealmModel;
import br.com.fennofen.demander.infraestrutura.realm.CustomRealmQuerys;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.plugin.common.BinaryMessenger;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;

/**
 * Size/colour grid: from the quick order, a product with a grid (Camiseta básica, sizes P/M/G, seller Rui) opens
 * the Flutter grid screen; the test plays its Dart side on the "demander" channel.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class PedidoGradeTest {
    private final Cenario c = new Cenario();

    @After
    public void fechar() {
        PedidoCadastroTest.encerrar(c);
    }

    /** Rui starts an order for the grocery and opens its quick order, which lists the shirt. */
    private void abrirPedidoRapido() {
        PedidoCadastroTest.logado(c, "rui@distribuidora.exemplo");
        PedidoCadastroTest.novoPedido(c, "62 - Mercearia Preço Justo");
        c.host.clicar("Itens do pedido");
        c.host.clicar("btnPedidoRapido");
        PedidoCadastroTest.semDialogo(c);
        c.host.esperarTexto("3000 - Camiseta básica", 10000);
    }

    /** Opens the grid of the shirt from the quick order; returns the Dart side's messenger once the grid was sent to it. */
    private BinaryMessenger abrirGrade() throws InterruptedException {
        abrirPedidoRapido();
        c.host.clicar("3000 - Camiseta básica");
        BinaryMessenger dart = ((FlutterActivity) c.host.atual()).getFlutterEngine().getDartExecutor().getBinaryMessenger();
        for (int i = 0; i < 100 && dart.getSent().size() < 2; i++) {
            Thread.sleep(50);
            c.host.seguir();
        }
        BinaryMessenger.Sent grade = dart.getSent().get(1);
        assertEquals("iniciarModuloGradeProduto", grade.call.method);
        assertTrue(grade.call.arguments.toString().contains("\"codigo\":\"3002\",\"descricao\":\"Camiseta básica M\""));
        return dart;
    }

    private static String item(String codigo, String qtde, String desconto) {
        return "{\"codigo_produto\":\"" + codigo + "\",\"quantidade\":\"" + qtde + "\",\"percentual_desconto\":\"" + desconto + "\"}";
    }

    @Test
    public void quantidadeNoTamanhoMVaiAoPedido() throws Exception {
        BinaryMessenger dart = abrirGrade();
        BinaryMessenger.Reply recalculo = dart.deliver("demander", "recalcularProdutoGrade", Map.of("item_recalcular", item("3002", "2", "10")));
        assertEquals("35.91", new JSONObject((String) recalculo.getValue()).getString("valor_unitario_de_venda"));

        String itens = "[" + item("3001", "0", "0") + "," + item("3002", "2", "10") + "," + item("3003", "0", "0") + "]";
        assertEquals(Boolean.TRUE, dart.deliver("demander", "salvouProdutosGrade", Map.of("itens_salvar", itens)).getValue());
        c.host.voltar();
        c.host.esperarTexto("1 item e 2 UN", 5000);
        c.host.esperarTexto("Valor total: R$ 71.82", 5000);

        c.host.clicar("Salvar");
        c.host.esperarTexto("Cadastrar pedido", 5000);
        c.host.esperarTexto("R$ 71.82", 5000);
    }

    @Test
    public void gradeCanceladaDescartaItensCriados() throws Exception {
        BinaryMessenger dart = abrirGrade();
        assertEquals(3, CustomRealmQuerys.contarTodos(ItemPedidoRealmModel.class));
        assertEquals(Boolean.TRUE, dart.deliver("demander", "cancelouProdutosGrade", null).getValue());
        c.host.voltar();
        assertEquals(0, CustomRealmQuerys.contarTodos(ItemPedidoRealmModel.class));
        assertTrue(c.host.textos().contains("0 Itens e 0 UN"));
    }

    /**
     * With a shirt of 101 sizes and a cap also in the grid, the user scrolls the shirt's grid list to the bottom: the next
     * page brings the shirt's last product, once, and no other, and the "loading more" footer goes away.
     */
    @Test
    public void proximaPaginaDaGradeSoTrazOProdutoPrincipal() throws Exception {
        for (int i = 4; i <= 101; i++) variacao("3" + String.format("%03d", i), "3000", "Camiseta básica P" + i);
        variacao("4001", "4000", "Boné aba reta P");
        variacao("4002", "4000", "Boné aba reta P2");
        abrirPedidoRapido();
        // no tap reaches this grid listing (a grid product opens the Flutter grid): opened as the quick order's save does
        actPedidoRapidoGrade.abrirListagemPedidoRapidoGrade(c.host.atual(), ProdutoDAO.getInstance().FindOneByCodigoProdutoPrincipal("3000"),
                PedidoEmEdicao.getInstance().getCliente());
        c.host.esperarTexto("101 produtos", 10000);
        ListView lista = c.host.atual().findViewById(android.R.id.list);
        assertEquals(1, lista.getFooterViewsCount());

        // at the bottom of the list, a slow drag; the finger lifts and the list reports the scroll ended (SCROLL_STATE_IDLE)
        lista.setSelection(lista.getCount() - 1);
        c.host.seguir();
        long t = SystemClock.uptimeMillis();
        float x = lista.getWidth() / 2f, y = lista.getHeight() / 2f;
        lista.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) lista.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 500, MotionEvent.ACTION_MOVE, x, y - i * 10, 0));
        lista.dispatchTouchEvent(MotionEvent.obtain(t, t + 5500, MotionEvent.ACTION_UP, x, y - 100, 0));
        for (int i = 0; i < 60 && lista.getFooterViewsCount() > 0; i++) {
            Thread.sleep(50);
            c.host.seguir();
        }

        assertEquals("footer still shown", 0, lista.getFooterViewsCount());
        assertEquals(101, lista.getCount());
        for (int i = 0; i < lista.getCount(); i++) {
            Produto p = (Produto) lista.getItemAtPosition(i);
            assertEquals(p.getCodigo() + " - " + p.getDescricao(), "3000", p.getCodProdutoPrincipal());
        }
    }

    /** On the server: a grid product (size P, seller Rui) of the main product, with its price. */
    private void variacao(String codigo, String principal, String descricao) {
        c.gravar("15", null, "codProduto=" + codigo, "CodGrupoProduto=1", "CodMarca=1", "Descricao=" + descricao, "estoque=50",
                "UnidadeVenda=UN", "PrecoVenda=39.90", "PermiteDesconto=1", "Ativo=1", "QtdeMinima=1", "CodProdutoPrincipal=" + principal,
                "DescProdutoPrincipal=" + descricao, "CodSegmentoGrade=SG1", "CodTipoGrade1=P", "#CodVendedor=62");
        c.gravar("13", null, "codigo=" + codigo, "CodProduto=" + codigo, "CodListaPreco=1", "Unidade=UN", "QtdeEmbalagem=1",
                "Valor=39.90", "PercentualDescontoMaximo=10", "#CodVendedor=62");
    }
}
