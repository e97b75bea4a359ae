/*
 * Covers the order form and the order list: a new order with one item, field rules, a time policy
 * that refuses saving, period filtering with commission display, locking of synced orders, a
 * manager who has all sellers selected, delivery addresses and a branch change with a blocked
 * product. The static helpers encerrar, logado, semDialogo, novoPedido, adicionarItem and
 * pedidoSalvo are package-visible so they can be reused, and each takes the Cenario explicitly.
 * Tests chain them in order: log in, open a new order for a client, add items, then save.
 */
package br.com.fennofen.demander.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import br.com.fennofen.demander.Cenario;
import br.com.fennofen.demander.aplicacao.activities.actPedidoLista;
import br.com.fennofen.demander.dominio.realm.model.EnderecoEntrega;
import br.com.fennofen.demander.dominio.realm.model.PoliticaRestricaoProduto;
import br.com.fennofen.demander.dominio.sqlite.DAO.ItemPedidoDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.PedidoDAO;
import br.com.fennofen.demander.dominio.sqlite.model.ItemPedido;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.demander.infraestrutura.realm.RealmUtils;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Spinner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import io.realm.Realm;

import java.util.Calendar;
import java.util.List;

/** Order list, new order, save an order, open an existing order. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class PedidoCadastroTest {
    private final Cenario c = new Cenario();

    @After
    public void fechar() {
        // encerrar is used instead of plain c.fechar so that screens still open are finished
        // before the scenario closes.
        encerrar(c);
    }

    /**
     * Closes the screens still open (so a list that loads late draws nothing into the next test), then the scenario.
     */
    static void encerrar(Cenario c) {
        // Up to 20 screens are finished one by one, with seguir after each so the finish actually
        // runs. The loop stops early once no screen is current.
        for (int i = 0; i < 20 && c.host.atual() != null; i++) {
            c.host.atual().finish();
            c.host.seguir();
        }
        c.fechar();
    }

    /** As Cenario.logado(), for another seller of the sample data (same password). */
    static void logado(Cenario c, String email) {
        logado(c, email, Cenario.SENHA);
    }

    static void logado(Cenario c, String email, String senha) {
        c.host.iniciar();
        // achar signals a missing view with IllegalArgumentException, which is rethrown here with
        // the screen's texts, since a dialog covering the login form would otherwise fail with no
        // context.
        try { c.host.achar("edtLogin"); } catch (IllegalArgumentException e) { throw new AssertionError("login screen covered: " + c.host.textos(), e); }
        c.host.digitar("edtLogin", email);
        c.host.digitar("edtSenha", senha);
        c.host.clicar("btnLogin");
        c.host.esperarTexto("Sincronização concluída com sucesso!", 60000);
        // The sync result dialog is dismissed, then btnFechar leaves the sync screen, which ends
        // on the main menu.
        ShadowDialog.getLatestDialog().dismiss();
        c.host.clicar("btnFechar");
    }

    /** Runs the app until no dialog (a progress, as "Carregando") is up. */
    static void semDialogo(Cenario c) {
        // semDialogo waits at most 200 rounds of seguir plus 50 ms of sleep, about 10 s, and then
        // returns without failing even if a dialog is still showing.
        for (int i = 0; i < 200 && ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(); i++) {
            c.host.seguir();
            try { Thread.sleep(50); } catch (InterruptedException e) { throw new IllegalStateException(e); }
        }
    }

    /** From the main menu, a new order for the client: its payment terms and price list come with it. */
    static void novoPedido(Cenario c, String cliente) {
        c.host.clicar("Novo pedido");
        c.host.clicar("btnDescCliente");
        c.host.esperarTexto(cliente, 10000);
        c.host.clicar(cliente);
        semDialogo(c);
    }

    /** On the Itens tab: the product search opens, the product is typed in with its quantity and saved, back on the tab. */
    static void adicionarItem(Cenario c, String produto, String qtde) {
        c.host.clicar("Itens do pedido");
        // The product search opens by itself when the order has no items, and otherwise
        // btnAdicionarItem has to open it.
        if (!(c.host.atual() instanceof br.com.fennofen.demander.aplicacao.activities.actPesquisaAdicionaProduto)) c.host.clicar("btnAdicionarItem");
        c.host.clicar(produto); // the list loads in the background
        c.host.esperarTexto("Adicionar item", 10000);
        c.host.digitar("edtQuantidade", qtde);
        c.host.clicar("btnSalvar");
        // "Valor do produto" marks the item's value screen after saving, and btnFechar returns to
        // the tab.
        c.host.esperarTexto("Valor do produto", 5000);
        c.host.clicar("btnFechar");
    }

    /** A new order for Mercado Bom Preço with 6 x 1001 (R$ 51.00), saved; ends on the order list. */
    static void pedidoSalvo(Cenario c) {
        novoPedido(c, "1 - Mercado Bom Preço");
        adicionarItem(c, "Refrigerante de cola 2 L", "6");
        c.host.clicar("btnSalvar");
        c.host.esperarTexto("Pedido cadastrado com sucesso.", 10000);
    }

    @Test
    public void novoPedidoComUmItemSalvo() {
        c.logado();
        novoPedido(c, "1 - Mercado Bom Preço");
        // Choosing the client fills in its payment term, payment method and price list. The price
        // list must also reach PedidoEmEdicao as code "1".
        for (String t : List.of("2 - 30 dias", "2 - Boleto bancário", "1 - Tabela padrão")) c.host.esperarTexto(t, 5000);
        assertEquals("1", PedidoEmEdicao.getInstance().getCodListaPreco());

        adicionarItem(c, "Refrigerante de cola 2 L", "6");
        // 6 units at R$ 8.50 each make R$ 51.00, the total later asserted on the saved order.
        c.host.esperarTexto("R$ 51.00", 5000);
        c.host.clicar("btnSalvar");
        c.host.esperarTexto("Pedido cadastrado com sucesso.", 10000);
        assertTrue(c.host.atual() instanceof actPedidoLista);

        Pedido salvo = null;
        // The loop keeps the last order of client 1 among those to export.
        for (Pedido p : PedidoDAO.getInstance().ListarPrecisaExportar()) if ("1".equals(p.getCodCliente())) salvo = p;
        assertEquals(51.0, salvo.getValorTotalPedido(), 0.001);
        assertEquals("1", salvo.getCodListaPreco());
        List<ItemPedido> itens = ItemPedidoDAO.getInstance().ListarByUniqueIDPedido(salvo.getUniqueID());
        assertEquals(1, itens.size());
        assertEquals("1001", itens.get(0).getCodProduto());
        assertEquals(6.0, itens.get(0).getQuantidade(), 0.001);
    }

    @Test
    public void ordemDeCompraNaoEditavelSeAbreQuandoOTipoDePedidoAExige() {
        // The field rule for edtOrdemCompra and the order type's ExigeOrdemDeCompra flag are both
        // recorded before login. The test then expects the field to be enabled.
        c.gravar("22", null, "idObrigatoriedadeCampo=1", "descricaoCampo=actPedidoCad.edtOrdemCompra", "idClienteFennofen=100", "idTipoObrigatoriedade=4");
        c.gravar("12", "1", "ExigeOrdemDeCompra=1");
        c.logado();
        novoPedido(c, "1 - Mercado Bom Preço");
        assertTrue(c.host.achar("edtOrdemCompra").isEnabled());
    }

    @Test
    public void politicaDeHorarioRecusaSalvar() {
        logado(c, "paula@distribuidora.exemplo");

        novoPedido(c, "61 - Loja Horário Certo");

        adicionarItem(c, "Água mineral 500 ml", "10");
        c.host.clicar("btnSalvar");
        c.host.esperarTexto("Não é possivel salvar pedido.", 5000);
        // The alert's lines are joined so both parts of the refusal can be checked in one string.
        String alerta = String.join("\n", c.host.textos());
        assertTrue(alerta, alerta.contains("está bloqueado.") && alerta.contains("Pedidos só podem ser salvos em horário comercial."));
        // The refused order must not be saved at all.
        assertTrue(PedidoDAO.getInstance().ListarPrecisaExportar().isEmpty());
    }

    @Test
    public void listaFiltraPorPeriodoEExibeComissao() {
        // Rui's company has the commission module on
        logado(c, "rui@distribuidora.exemplo");
        novoPedido(c, "62 - Mercearia Preço Justo");
        adicionarItem(c, "Refrigerante de cola 2 L", "6");
        c.host.clicar("btnSalvar");
        c.host.esperarTexto("62 - Mercearia Preço Justo Ltda", 10000);

        ((Spinner) c.host.achar("spTipoFiltroData")).setSelection(6);
        c.host.seguir();
        assertEquals(View.VISIBLE, c.host.achar("bgInicial").getVisibility());
        // The range from 1 to 31 January 2025 must contain no order. Calendar months start at 0.
        escolherData("edtInicio", 2025, 0, 1);
        escolherData("edtFim", 2025, 0, 31);
        c.host.esperarTexto("Nenhum registro encontrado.", 5000);
        Calendar hoje = Calendar.getInstance();
        // Moving the end date to today brings the new order back into the list.
        escolherData("edtFim", hoje.get(Calendar.YEAR), hoje.get(Calendar.MONTH), hoje.get(Calendar.DAY_OF_MONTH));
        c.host.esperarTexto("62 - Mercearia Preço Justo Ltda", 5000);

        // The commission stays hidden until "Exibir valor da comissão" is picked from the options
        // menu.
        assertFalse(String.join("", c.host.textos()).contains("Comissão aprox."));
        c.host.clicar("Opções");
        c.host.clicar("Exibir valor da comissão");
        c.host.esperarTexto("Comissão aprox.: R$ 0.00", 5000);
    }

    private void escolherData(String campo, int ano, int mes, int dia) {
        c.host.clicar(campo);
        DatePickerDialog dp = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The date is set and confirmed on the dialog itself, and seguir then lets the field and
        // the list update.
        dp.updateDate(ano, mes, dia);
        dp.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        c.host.seguir();
    }

    @Test
    public void pedidoSincronizadoAbreBloqueado() {
        c.logado();
        pedidoSalvo(c);
        c.host.esperarTexto("1 - Mercado Bom Preço Ltda", 5000);
        c.host.clicar("1 - Mercado Bom Preço Ltda");
        semDialogo(c);
        // An unsynced order opens editable, and leaving it asks for confirmation before
        // discarding.
        assertTrue(c.host.achar("btnDescCliente").isEnabled());
        c.host.voltar();
        assertTrue(c.host.textos().contains("Tem certeza que deseja sair do pedido sem salvar?"));
        c.host.clicar("Sim");

        c.host.clicar("btnFechar");
        // The sync is run through the menu so the saved order becomes synced.
        c.host.clicar("Sincronizar");
        c.host.clicar("btnSincronizar");
        c.host.esperarTexto("Sincronização concluída com sucesso!", 60000);
        ShadowDialog.getLatestDialog().dismiss();
        c.host.clicar("btnFechar");
        c.host.clicar("Pedidos");
        c.host.esperarTexto("1 - Mercado Bom Preço Ltda", 5000);
        c.host.clicar("1 - Mercado Bom Preço Ltda");
        semDialogo(c);
        // After the sync the order opens locked: the client cannot be changed and btnSalvar is
        // gone.
        assertFalse(c.host.achar("btnDescCliente").isEnabled());
        assertEquals(View.GONE, c.host.achar("btnSalvar").getVisibility());
        c.host.voltar();
        assertTrue(c.host.atual() instanceof actPedidoLista);
    }

    @Test
    public void gerenteComTodosSelecionadosNaoAbrePedido() {
        logado(c, "marcos@distribuidora.exemplo", "gerente789");
        // With all sellers selected, a new order is refused with a toast and the order form never
        // opens.
        assertTrue(c.host.textos().contains("Vendedor selecionado: XX - TODOS"));
        c.host.clicar("Novo pedido");
        assertTrue(c.host.textos().contains("[toast] É necessário selecionar um vendedor."));
        assertFalse(c.host.atual() instanceof br.com.fennofen.demander.aplicacao.activities.actPedidoCad);
    }

    @Test
    public void enderecoDeEntregaComOEnderecoDoClienteGuardaSuasCoordenadas() {
        // The coordinates are recorded for client 2 before login.
        c.gravar("18", "2", "latitude=-23.5600", "longitude=-46.6580");
        c.logado();
        novoPedido(c, "2 - Padaria Pão Quente");
        c.host.clicar("btnDescEnderecoEntrega");
        c.host.clicar("btnNovo");
        c.host.esperarTexto("Gostaria de preencher o endereço de entrega com o endereço do cliente?", 5000);
        c.host.clicar("Sim");
        // Accepting the client's address copies its latitude into the form.
        assertEquals("-23.5600", ((android.widget.TextView) c.host.achar("edtLatitude")).getText().toString());
        c.host.digitar("edtDescricao", "Loja");
        c.host.clicar("btnSalvar");
        // The description is typed as "Loja" and then awaited and searched as "LOJA".
        c.host.esperarTexto("LOJA", 5000);
        // try-with-resources closes the Realm instance after reading.
        try (Realm realm = RealmUtils.getRealm()) {
            EnderecoEntrega salvo = realm.where(EnderecoEntrega.class).equalTo("descricao", "LOJA").findFirst();
            assertEquals("-23.5600", salvo.getLatitude());
            assertEquals("-46.6580", salvo.getLongitude());
        }
    }

    /** With a product restriction policy in use, moving the order to a branch where its product is blocked asks to remove it. */
    @Test
    public void trocarFilialComProdutoBloqueadoNelaPedeRemocao() {
        // Branch 2 is added as active, and the setting that allows changing the order's data is
        // recorded.
        c.gravar("05", null, "codigo=2", "Descricao=Filial Norte", "Ativo=1");
        c.gravar("111", null, "idConfigChaveValorClienteFennofen=2101", "Chave=permiteAlterarDadoDoPedido", "Valor=Sim");
        c.logado();
        try (Realm realm = RealmUtils.getRealm()) {
            // The blocking policy for branch 2, seller 1, client 1 and product 1001 is written
            // inside a Realm transaction after login, so the first sync does not overwrite it.
            realm.executeTransaction(r -> {
                PoliticaRestricaoProduto politica = r.createObject(PoliticaRestricaoProduto.class, "pol-1");
                politica.setCodFilial("2");
                politica.setCodVendedor(1);
                politica.setCodCliente(1);
                politica.setCodProduto("1001");
                politica.setComportamento(PoliticaRestricaoProduto.COMPORTAMENTO_BLOQUEADO);
            });
        }
        novoPedido(c, "1 - Mercado Bom Preço");
        adicionarItem(c, "Refrigerante de cola 2 L", "6");
        c.host.clicar("Dados");
        c.host.clicar("btnDescFilialUnidade");
        c.host.esperarTexto("Filial Norte", 5000);
        c.host.clicar("Filial Norte");
        // Picking branch 2 with product 1001 already in the order must bring up the removal prompt
        // naming that branch.
        c.host.esperarTexto("Os produtos abaixo estão bloqueados para a filial Filial Norte. Deseja removê-los?", 5000);
    }
}
