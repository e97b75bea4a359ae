package br.com.fennofen.demander.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import br.com.fennofen.demander.Cenario;
import br.com.fennofen.demander.dominio.realm.model.ItemPedidoRealmModel;
import br.com.fennofen.demander.infraestrutura.realm.CustomRealmQuerys;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.plugin.common.BinaryMessenger;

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

    /** Opens the grid of the shirt from the quick order; returns the Dart side's messenger once the grid was sent to it. */
    private BinaryMessenger abrirGrade() throws InterruptedException {
        PedidoCadastroTest.logado(c, "rui@distribuidora.exemplo");
        PedidoCadastroTest.novoPedido(c, "62 - Mercearia Preço Justo");
        c.host.clicar("Itens do pedido");
        c.host.clicar("btnPedidoRapido");
        PedidoCadastroTest.semDialogo(c);
        c.host.esperarTexto("3000 - Camiseta básica", 10000);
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
}
