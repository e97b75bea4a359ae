/*
 * Robolectric UI tests that drive the app through the Cenario scenario and its AppHost. Each test
 * writes server-side rows with c.gravar, logs in with c.logado(), then taps, types and waits for
 * text, and checks both the screen and the local stores. The prospect test checks that deleting a
 * synced prospect is refused, that a new prospect is saved pending export, and that it can be
 * turned into a client. The stock-count tests check that a count is saved in Realm for today and
 * sent on sync, and that it is refused for a new client. The scenario is closed after each test.
 */
package br.com.fennofen.demander.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import br.com.fennofen.demander.AppHost;
import br.com.fennofen.demander.Cenario;
import br.com.fennofen.demander.aplicacao.activities.actClienteListagem;
import br.com.fennofen.demander.aplicacao.activities.actEstoqueClientePes;
import br.com.fennofen.demander.dominio.realm.model.ContagemEstoqueRealm;
import br.com.fennofen.demander.dominio.sqlite.DAO.ClienteDAO;
import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.infraestrutura.realm.RealmUtils;
import br.com.fennofen.framework.util.Data;
import br.com.fennofen.demander.infraestrutura.util.Util;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import io.realm.Realm;

/** Prospects, client stock count. */
@RunWith(RobolectricTestRunner.class)
public class ProspectosEstoqueClienteTest {
    private final Cenario c = new Cenario();
    /**
     * Host of the same scenario, so every tap and wait acts on the app that c sets up and
     * c.fechar() tears down.
     */
    private final AppHost h = c.host;

    @After
    public void fechar() {
        c.fechar();
    }

    /**
     * Opens the city picker, waits up to 10 s for the option to load and taps it; both client
     * forms below need a city before btnSalvar.
     */
    private void cidade(String nome) {
        h.clicar("btnDescCidade");
        h.esperarTexto(nome, 10000);
        h.clicar(nome);
    }

    @Test
    public void j18ProspectoNovoEListadoViraClienteESincronizadoNaoSeExclui() {
        // Turns on the prospectoMobile key-value setting and adds a prospect to client table 18;
        // both are written before c.logado() so the login brings them in.
        c.gravar("111", null, "idConfigChaveValorClienteFennofen=181", "Chave=prospectoMobile", "Valor=1");
        c.gravar("18", null, "idRetaguarda=81", "codigo=81", "codVendedor=1", "codFilial=1", "codListaPreco=1", "codCidade=3509502",
                "nomeRazao=Bar Central Ltda", "nomeFantasia=Bar Central", "tipoPessoa=J", "ativo=1", "prospecto=1",
                "uniqueId=8f1c2a3e-0b7d-4c1e-9a51-2f3e4d5c6b81");
        c.logado();
        h.clicar("Prospectos");
        h.esperarTexto("Bar Central", 10000);
        // A long press opens the context menu; this prospect came from the server, so Excluir must
        // show the refusal dialog instead of deleting it.
        h.segurar("Bar Central");
        h.clicar("Excluir");
        h.esperarTexto("Não é possível excluir prospectos sincronizados.", 2000);
        h.clicar("OK");

        h.clicar("btnNovo");
        h.digitar("edtRazaoSocial", "Bar do Zé Ltda");
        h.digitar("edtNomeFantasia", "Bar do Zé");
        cidade("Campinas - SP");
        h.clicar("btnSalvar");
        // The list shows names upper-cased, so the typed "Bar do Zé" is awaited as "BAR DO ZÉ".
        h.esperarTexto("BAR DO ZÉ", 10000);
        // Queries the DAO directly with the "BAR DO" filter. Exactly one match shows the new
        // prospect was stored once, and it must be flagged both as a prospect and as pending
        // export.
        List<Cliente> prospectos = ClienteDAO.getInstance().ListarProspectos(Util.getVendedorSelecionado(), "BAR DO", "", "");
        assertEquals(1, prospectos.size());
        assertTrue(prospectos.get(0).isProspecto() && prospectos.get(0).getPrecisaExportar());

        h.segurar("BAR DO ZÉ");
        h.clicar("Transformar em cliente");
        h.clicar("btnSalvar");
        // After conversion the prospect list falls back to the one seeded prospect, so the
        // converted name must be gone from the screen.
        h.esperarTexto("Total de registros: 1", 10000);
        assertFalse(h.textos().contains("BAR DO ZÉ"));
        h.voltar();
        h.clicar("Clientes");
        h.digitar("edtDescricao", "bar do");
        // In the client list the converted record shows with code 0 before its name.
        h.esperarTexto("0 - BAR DO ZÉ", 10000);
    }

    @Test
    public void j19ContagemDeEstoqueDoClienteGravadaNoDiaEEnviadaNaSincronizacao() throws Exception {
        c.gravar("111", null, "idConfigChaveValorClienteFennofen=191", "Chave=estoqueClienteMobile", "Valor=1");
        c.logado();
        h.clicar("Clientes");
        h.esperarTexto("Total de registros", 10000);
        // Client 1's record is opened and left before the count starts; the count still opens the
        // client list instead of taking that client.
        h.segurar("1 - Mercado Bom Preço");
        h.clicar("Visualizar cadastro");
        h.voltar();
        h.voltar();
        h.clicar("Estoque do cliente");
        h.clicar("btnNovo");
        h.esperarTexto("Total de registros", 10000);
        assertTrue("from the main menu no client is preselected", h.atual() instanceof actClienteListagem);
        h.clicar("2 - Padaria Pão Quente");
        // Counts 12 units of product 1001 and 4 of product 2001 for client 2; each counted product
        // becomes one Realm record.
        contar("1001 - Refrigerante de cola 2 L", "12");
        contar("2001 - Arroz tipo 1 5 kg", "4");
        h.clicar("Salvar");
        h.esperarTexto("Total de registros: 1", 10000);
        assertTrue(h.atual() instanceof actEstoqueClientePes);
        // The saved row shows today's date as formatted by Data.DateToStr(Data.Agora()), so the
        // count is stored for the current day.
        h.esperarTexto(Data.DateToStr(Data.Agora()), 10000);
        try (Realm realm = RealmUtils.getRealm()) {
            // Filters by codCliente "2": one record per counted product gives 2.
            List<ContagemEstoqueRealm> contagens = realm.where(ContagemEstoqueRealm.class).equalTo("codCliente", "2").findAll();
            assertEquals(2, contagens.size());
        }

        h.voltar();
        c.sincronizar();
        // The fake server writes what it received under c.dados. Rows pairing client 2 with
        // products 1001 and 2001 must be there, and the file text is the assert message so a
        // failure shows what arrived.
        String recebidas = new String(Files.readAllBytes(new File(c.dados, "tabelas/24.contagem-estoque.txt").toPath()), "UTF-8");
        assertTrue(recebidas, recebidas.contains("|2|1001|") && recebidas.contains("|2|2001|"));
    }

    @Test
    public void j19ClienteNovoNaoTemContagemDeEstoque() {
        c.gravar("111", null, "idConfigChaveValorClienteFennofen=191", "Chave=estoqueClienteMobile", "Valor=1");
        c.logado();
        h.clicar("Clientes");
        h.clicar("btnNovo");
        h.digitar("edtRazaoSocial", "Loja Nova Ltda");
        h.digitar("edtNomeFantasia", "Loja Nova");
        cidade("Campinas - SP");
        h.clicar("btnSalvar");
        // The two seeded clients plus the new one give 3 records.
        h.esperarTexto("Total de registros: 3", 10000);
        h.voltar();
        h.clicar("Estoque do cliente");
        h.clicar("btnNovo");
        h.esperarTexto("Total de registros: 3", 10000);
        h.clicar("0 - LOJA NOVA");
        // Picking the new client, shown with code 0, raises the refusal and leaves the screen on
        // the stock-count list.
        h.esperarTexto("Não é possível fazer contagem de estoque para cliente novo.", 2000);
        assertTrue(h.atual() instanceof actEstoqueClientePes);
    }

    /** Taps the count field of the product's row and types the quantity found on the shelf. */
    private void contar(String produto, String qtde) {
        h.esperarTexto(produto, 10000);
        // Climbs from the matched text up to the direct child of the AdapterView, which is the
        // whole row. This way the quantity field found next belongs to this product and not to
        // another row.
        View linha = h.achar(produto);
        while (!(linha.getParent() instanceof AdapterView)) linha = (View) linha.getParent();
        // The field id is looked up by resource name at run time, and findViewById on the row
        // limits the search to this product's row.
        EditText campo = linha.findViewById(h.atual().getResources().getIdentifier("tvQtdeAdicionada2", "id", h.atual().getPackageName()));
        h.focar(campo);
        campo.setText(qtde);
        h.seguir();
    }
}
