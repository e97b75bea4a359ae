/*
 * Robolectric tests of field work, with a tall screen so long lists fit. The file covers visits
 * without sale (position captured, inactive clients refused unless they are prospects), creating,
 * renaming and deleting routes, adding and removing route clients, the list of clients without a
 * position on the map, sales actions and their types, and the seller's opportunities. Each test
 * writes server rows with c.gravar, logs in, works the screens, and often syncs to read what the
 * fake server received through servidor.
 */
package br.com.fennofen.demander.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import br.com.fennofen.demander.Cenario;
import br.com.fennofen.demander.aplicacao.activities.actClientesRotaNaoEncontrados;
import br.com.fennofen.demander.aplicacao.activities.actPedidoCad;
import br.com.fennofen.demander.dominio.sqlite.DAO.AcaoVendaDetalhamentoDAO;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Visit without sale, manage routes, route clients, route map and unlocated clients, sales actions, opportunities. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class RotasVisitasTest {
    /**
     * Unique ids of clients 1 and 2 as the server knows them; exported files refer to clients by
     * these ids.
     */
    private static final String CLIENTE_1 = "6f1c2a3e-0b7d-4c1e-9a51-2f3e4d5c6b01", CLIENTE_2 = "6f1c2a3e-0b7d-4c1e-9a51-2f3e4d5c6b02";
    /**
     * CNPJ of each route client by position, so rotaNoServidor takes at most two clients.
     */
    private static final String[] CNPJ = {"45.987.321/0001-09", "27.865.757/0001-02"};
    private final Cenario c = new Cenario();

    @After
    public void fechar() {
        c.fechar();
    }

    /** A row of a list that loads in the background: waits for it, then taps it. */
    private void escolher(String texto) {
        c.host.esperarTexto(texto, 10000);
        c.host.clicar(texto);
    }

    /**
     * Reads a table file the fake server wrote under c.dados, decoded as UTF-8 so accented names
     * compare correctly.
     */
    private String servidor(String tabela) throws Exception {
        return new String(Files.readAllBytes(new File(c.dados, "tabelas/" + tabela).toPath()), StandardCharsets.UTF_8);
    }

    private void permitirRotas() {
        // Turns on seller 1's four route permissions in table 02. Without them, creating a route
        // is refused, as semPermissaoNaoCriaRota shows.
        c.gravar("02", "1", "PermiteControlarRota=1", "PermiteAdicionarRota=1", "PermiteControlarRotaClientes=1", "PermiteAdicionarRotaClientes=1");
    }

    /** The seller's route SEGUNDA with the given clients, as the server sends it. */
    private void rotaNoServidor(String... uniqueIdsClientes) {
        // Writes route 1 "SEGUNDA". Each given client i becomes a route-client row with client
        // code and position i + 1, linked by uniqueIdRota rota-1.
        c.gravar("20", null, "codigo=1", "codVendedor=1", "descricao=SEGUNDA", "uniqueId=rota-1", "ativo=1");
        for (int i = 0; i < uniqueIdsClientes.length; i++) {
            c.gravar("21", null, "codRota=1", "cpfCNPJCliente=" + CNPJ[i], "codCliente=" + (i + 1), "posicao=" + (i + 1), "codVendedor=1", "ativo=1",
                    "uniqueIdCliente=" + uniqueIdsClientes[i], "uniqueId=rc-" + (i + 1), "uniqueIdRota=rota-1");
        }
    }

    private void abrirRotaSegunda() {
        c.host.clicar("Rotas");
        c.host.clicar("btnDescRota");
        escolher("SEGUNDA");
    }

    @Test
    public void visitaSemVendaComMotivoEPosicao() throws Exception {
        // Client 2 is made inactive, and position capture is turned on both in the table 30 row
        // and for seller 1.
        c.gravar("18", "2", "ativo=0");
        c.gravar("30", "100", "CapturarPosGeoNoPedido=1");
        c.gravar("02", "1", "CapturarPosGeoNoPedido=1");
        c.logado();
        c.host.clicar("Visita sem venda");
        c.host.clicar("btnNovo");
        // Turns the GPS provider on and pushes a fix through the LocationManager shadow. The main
        // looper then runs for 2 s so the screen receives the fix before saving.
        LocationManager gps = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(-23.5505);
        fix.setLongitude(-46.6333);
        fix.setTime(System.currentTimeMillis());
        shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(gps).simulateLocation(fix);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        escolher("Comprador ausente");
        c.host.clicar("btnDescCliente");
        c.host.esperarTexto("1 - Mercado Bom Preço", 10000);
        // Inactive clients are hidden until "Exibir clientes inativos" is chosen from Opções.
        c.host.clicar("Opções");
        c.host.clicar("Exibir clientes inativos");
        escolher("2 - Padaria Pão Quente");
        // Picking inactive client 2 is refused with a dialog, which must be dismissed before
        // client 1 is picked.
        assertTrue(c.host.textos().contains("Não é permitida visita para cliente inativo."));
        ShadowDialog.getLatestDialog().dismiss();
        c.host.clicar("btnDescCliente");
        escolher("1 - Mercado Bom Preço");
        c.host.digitar("edtObservacao", "Volta na sexta");
        c.host.clicar("btnSalvar");
        c.host.esperarTexto("Comprador ausente", 10000);
        for (String t : List.of("1 - Mercado Bom Preço Ltda", "Volta na sexta")) c.host.esperarTexto(t, 10000);

        c.host.clicar("btnFechar");
        c.sincronizar();
        String enviadas = servidor("14.visita-sem-venda.txt");
        // The exported row must carry the observation, then latitude, longitude and provider gps,
        // and end with client 1's unique id.
        assertTrue(enviadas, enviadas.contains("|1|1|1|") && enviadas.contains("Volta na sexta|-23.5505|-46.6333|gps|" + CLIENTE_1));
    }

    @Test
    public void visitaSemVendaDeProspectoInativoESalva() {
        // Same inactive client 2 but flagged as a prospect: the inactive rule does not apply and
        // the visit is saved.
        c.gravar("18", "2", "ativo=0", "prospecto=1");
        c.logado();
        c.host.clicar("Visita sem venda");
        c.host.clicar("btnNovo");
        escolher("Comprador ausente");
        c.host.clicar("btnDescCliente");
        c.host.esperarTexto("1 - Mercado Bom Preço", 10000);
        c.host.clicar("Opções");
        c.host.clicar("Exibir clientes inativos");
        escolher("2 - Padaria Pão Quente");
        c.host.clicar("btnSalvar");
        assertFalse(c.host.textos().contains("Não é permitida visita para cliente inativo."));
        c.host.esperarTexto("2 - Padaria Pão Quente Ltda", 10000);
    }

    @Test
    public void rotaCriadaRenomeadaEExcluida() throws Exception {
        permitirRotas();
        c.logado();
        c.host.clicar("Rotas");
        c.host.clicar("btnDescRota");
        c.host.clicar("btnNovo");
        c.host.digitar("edtDescricaoDialog", "Segunda");
        c.host.clicar("btnConfirmar");
        // Route descriptions are stored and shown upper-cased.
        c.host.esperarTexto("SEGUNDA", 5000);
        c.host.segurar("SEGUNDA");
        c.host.clicar("Editar rota");
        c.host.digitar("edtDescricaoDialog", "Segunda manhã");
        c.host.clicar("btnConfirmar");
        c.host.esperarTexto("SEGUNDA MANHÃ", 5000);
        // The rename replaces the old description and does not add a second route.
        assertFalse(c.host.textos().contains("SEGUNDA"));
        // Two closes lead back to the menu before the sync.
        c.host.clicar("btnFechar");
        c.host.clicar("btnFechar");
        c.sincronizar();
        // The server's route file holds route 1 under its new name.
        assertTrue(servidor("20.rota.txt").contains("|1|SEGUNDA MANHÃ|"));

        c.host.clicar("Rotas");
        c.host.clicar("btnDescRota");
        c.host.esperarTexto("SEGUNDA MANHÃ", 5000);
        c.host.segurar("SEGUNDA MANHÃ");
        c.host.clicar("Excluir rota");
        c.host.clicar("Sim");
        // The host records toasts among the screen texts with the "[toast] " prefix.
        assertTrue(c.host.textos().contains("[toast] Rota excluída com sucesso."));
        c.host.clicar("btnFechar");
        c.host.clicar("btnFechar");
        c.sincronizar();
        // After deletion and a sync, the name no longer appears in the server's route file.
        assertFalse(servidor("20.rota.txt").contains("SEGUNDA MANHÃ"));
    }

    @Test
    public void semPermissaoNaoCriaRota() {
        c.logado();
        c.host.clicar("Rotas");
        c.host.clicar("btnDescRota");
        c.host.clicar("btnNovo");
        // Without permitirRotas, the seller's permissions do not allow adding a route.
        assertTrue(c.host.textos().contains("[toast] As configurações não permitem cadastrar rotas."));
    }

    @Test
    public void clientesDaRotaIncluidosERemovidos() throws Exception {
        permitirRotas();
        rotaNoServidor(CLIENTE_1);
        c.logado();
        abrirRotaSegunda();
        c.host.esperarTexto("1 - Mercado Bom Preço", 10000);
        c.host.clicar("btnNovo");
        escolher("2 - Padaria Pão Quente");
        // Position 2 places the new client after the seeded one.
        c.host.digitar("edtPosicao", "2");
        c.host.clicar("btnConfirmar");
        c.host.esperarTexto("2 - Padaria Pão Quente", 10000);
        c.host.segurar("1 - Mercado Bom Preço");
        c.host.clicar("Excluir");
        c.host.clicar("Sim");
        assertTrue(c.host.textos().contains("[toast] Cliente removido da rota com sucesso."));
        // After client 1 is removed, only client 2 is left.
        c.host.esperarTexto("Total de registros: 1", 10000);
        assertFalse(c.host.textos().contains("1 - Mercado Bom Preço"));

        c.host.clicar("btnFechar");
        c.sincronizar();
        String clientes = servidor("21.rota-clientes.txt");
        // The server's route-client file must hold client 2's id and no longer client 1's.
        assertTrue(clientes, clientes.contains(CLIENTE_2) && !clientes.contains(CLIENTE_1));
    }

    @Test
    public void edicaoCanceladaNaoSobrescreveClienteIncluido() throws Exception {
        permitirRotas();
        rotaNoServidor(CLIENTE_1);
        c.logado();
        abrirRotaSegunda();
        c.host.segurar("1 - Mercado Bom Preço");
        c.host.clicar("Editar posição");
        // Opening the position edit of client 1 and cancelling it must not make the next inclusion
        // overwrite client 1, so both clients end up on the route.
        c.host.clicar("btnCancelar");
        c.host.clicar("btnNovo");
        escolher("2 - Padaria Pão Quente");
        c.host.digitar("edtPosicao", "2");
        c.host.clicar("btnConfirmar");
        c.host.esperarTexto("Total de registros: 2", 10000);
        assertTrue(c.host.textos().contains("1 - Mercado Bom Preço"));
    }

    @Test
    public void mapaDaRotaListaOsClientesSemPosicao() {
        permitirRotas();
        rotaNoServidor(CLIENTE_1, CLIENTE_2);
        // Both route clients get latitude and longitude 0, and both must then appear in the
        // unlocated list.
        c.gravar("18", "1", "latitude=0", "longitude=0");
        c.gravar("18", "2", "latitude=0", "longitude=0");
        c.logado();
        abrirRotaSegunda();
        c.host.esperarTexto("2 - Padaria Pão Quente", 10000);
        c.host.clicar("btnVerRota");
        c.host.esperarTexto("Listar clientes", 10000);
        c.host.clicar("Listar clientes");
        assertTrue(c.host.atual() instanceof actClientesRotaNaoEncontrados);
        c.host.esperarTexto("Total de registros: 2", 10000);
        for (String t : List.of("Mercado Bom Preço Ltda", "Padaria Pão Quente Ltda")) c.host.esperarTexto(t, 10000);
    }

    @Test
    public void acaoDeVendaComDoisTipos() throws Exception {
        acaoDeVendaComDegustacaoEBrinde();
        c.host.esperarTexto("Degustação; Brinde", 10000);
        c.host.esperarTexto("1 - Mercado Bom Preço Ltda", 10000);

        c.host.clicar("btnFechar");
        c.sincronizar();
        String detalhes = servidor("72.acao-venda-detalhamento.txt");
        // Detail rows exist for types 1 and 3. The text "|2|" must not appear anywhere in the
        // file.
        assertTrue(detalhes, detalhes.contains("|1|") && detalhes.contains("|3|") && !detalhes.contains("|2|"));
    }

    @Test
    public void editarAcaoDeVendaSemMarcarNadaMantemOsTipos() {
        acaoDeVendaComDegustacaoEBrinde();
        escolher("1 - Mercado Bom Preço Ltda");
        // Tapping both types again unchecks them, so saving is refused and the two stored detail
        // rows stay.
        c.host.clicar("Degustação");
        c.host.clicar("Brinde");
        c.host.clicar("Salvar");
        c.host.esperarTexto("Você deve selecionar ao menos uma opção.", 10000);
        assertEquals(2, AcaoVendaDetalhamentoDAO.getInstance().CountTodos());
    }

    /** Three action types offered; a new action for client 1 is saved with the first and the third. */
    private void acaoDeVendaComDegustacaoEBrinde() {
        // Turns on the acaoVendaMobile setting and offers three action types, codes 1 to 3, in
        // table 70.
        c.gravar("111", null, "idConfigChaveValorClienteFennofen=91", "Chave=acaoVendaMobile", "Valor=1");
        c.gravar("70", null, "idRetaguarda=1", "idClienteFennofen=100", "codigo=1", "descricao=Degustação", "ativo=1", "tipoPedidoRelacionados=");
        c.gravar("70", null, "idRetaguarda=2", "idClienteFennofen=100", "codigo=2", "descricao=Cartaz na loja", "ativo=1", "tipoPedidoRelacionados=");
        c.gravar("70", null, "idRetaguarda=3", "idClienteFennofen=100", "codigo=3", "descricao=Brinde", "ativo=1", "tipoPedidoRelacionados=");
        c.logado();
        c.host.clicar("Ações de venda");
        c.host.clicar("btnNovo");
        escolher("1 - Mercado Bom Preço");
        // Checks types 1 and 3 and leaves type 2, "Cartaz na loja", unchecked.
        c.host.clicar("Degustação");
        c.host.clicar("Brinde");
        c.host.clicar("Salvar");
    }

    @Test
    public void semTiposNaoRegistraAcaoDeVenda() {
        c.gravar("111", null, "idConfigChaveValorClienteFennofen=91", "Chave=acaoVendaMobile", "Valor=1");
        c.logado();
        c.host.clicar("Ações de venda");
        c.host.clicar("btnNovo");
        // With the setting on but no rows in table 70, a new action is refused.
        assertTrue(c.host.textos().contains("Nenhum tipo de ação de venda cadastrado."));
    }

    @Test
    public void oportunidadesDoVendedor() {
        // A single opportunity for client 1 in table 170; the menu entry shows its count, 1.
        c.gravar("170", null, "idOportunidade=1", "uniqueIdCliente=" + CLIENTE_1, "intervaloMedio=15", "dataUltimaCompra=2026-01-10",
                "intervaloUltimaCompra=40", "oportunidade=1", "qtdeMediaItens=3", "valorMedio=250.00", "valorUltimoPedido=300.00", "qtdePedidosAvaliados=4");
        c.logado();
        c.host.clicar("Oportunidades (1)");
        c.host.esperarTexto("1 - Mercado Bom Preço", 10000);
        assertFalse(c.host.textos().contains("2 - Padaria Pão Quente"));
        c.host.segurar("1 - Mercado Bom Preço");
        // The context action opens the order form with client 1 already chosen.
        c.host.clicar("Fazer novo pedido");
        assertTrue(c.host.atual() instanceof actPedidoCad);
        assertTrue(c.host.textos().contains("1 - Mercado Bom Preço Ltda"));
    }
}
