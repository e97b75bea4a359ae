package br.com.fennofen.demander.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import br.com.fennofen.demander.Cenario;
import br.com.fennofen.demander.aplicacao.activities.actPedidoLista;
import br.com.fennofen.demander.dominio.sqlite.DAO.ItemPedidoDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.PedidoDAO;
import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** J20 order list, J21 new order, J26 save an order, J27 open an existing order. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Abas.Host.class, Abas.Spec.class, Abas.Tela.class, Abas.Instrumentacao.class, Abas.Filhas.class})
public class PedidoCadastroTest {
    private final Cenario c = new Cenario();

    @After
    public void fechar() {
        c.fechar();
    }

    /** From the main menu, a new order for the client: its payment terms and price list come with it. */
    static void novoPedido(Cenario c, String cliente) {
        c.host.clicar("Novo pedido");
        c.host.clicar("btnDescCliente");
        c.host.clicar(cliente);
    }

    /** On the Itens tab: the product search opens, the product is typed in with its quantity and saved, back on the tab. */
    static void adicionarItem(Cenario c, String produto, String qtde) {
        c.host.clicar("Itens do pedido");
        if (!(c.host.atual() instanceof br.com.fennofen.demander.aplicacao.activities.actPesquisaAdicionaProduto)) c.host.clicar("btnAdicionarItem");
        c.host.clicar(produto);
        c.host.esperarTexto("Adicionar item", 10000);
        c.host.digitar("edtQuantidade", qtde);
        c.host.clicar("btnSalvar");
        c.host.clicar("btnFechar");
    }

    @Test
    public void novoPedidoComUmItemSalvo() {
        c.logado();
        novoPedido(c, "1 - Mercado Bom Preço");
        List<String> dados = c.host.textos();
        assertTrue(dados.toString(), dados.contains("2 - 30 dias") && dados.contains("2 - Boleto bancário") && dados.contains("1 - Tabela padrão"));
        assertEquals("1", PedidoEmEdicao.getInstance().getCodListaPreco());

        adicionarItem(c, "Refrigerante de cola 2 L", "6");
        assertTrue(c.host.textos().contains("R$ 51.00"));
        c.host.clicar("btnSalvar");
        c.host.esperarTexto("Pedido cadastrado com sucesso.", 10000);
        assertTrue(c.host.atual() instanceof actPedidoLista);

        Pedido salvo = null;
        for (Pedido p : PedidoDAO.getInstance().ListarPrecisaExportar()) if ("1".equals(p.getCodCliente())) salvo = p;
        assertEquals(51.0, salvo.getValorTotalPedido(), 0.001);
        assertEquals("1", salvo.getCodListaPreco());
        List<ItemPedido> itens = ItemPedidoDAO.getInstance().ListarByUniqueIDPedido(salvo.getUniqueID());
        assertEquals(1, itens.size());
        assertEquals("1001", itens.get(0).getCodProduto());
        assertEquals(6.0, itens.get(0).getQuantidade(), 0.001);
    }

    @Test
    public void politicaDeHorarioRecusaSalvar() {
        c.host.iniciar();
        c.host.digitar("edtLogin", "paula@distribuidora.exemplo");
        c.host.digitar("edtSenha", Cenario.SENHA);
        c.host.clicar("btnLogin");
        c.host.esperarTexto("Sincronização concluída com sucesso!", 60000);
        ShadowDialog.getLatestDialog().dismiss();
        c.host.clicar("btnFechar");

        novoPedido(c, "61 - Loja Horário Certo");

        adicionarItem(c, "Água mineral 500 ml", "10");
        c.host.clicar("btnSalvar");
        c.host.esperarTexto("Não é possivel salvar pedido.", 5000);
        String alerta = String.join("\n", c.host.textos());
        assertTrue(alerta, alerta.contains("está bloqueado.") && alerta.contains("Pedidos só podem ser salvos em horário comercial."));
        assertTrue(PedidoDAO.getInstance().ListarPrecisaExportar().isEmpty());
    }
}
