/*
 * Adds a client contact and a delivery address on sample client 2's record, then checks that each
 * shows in its list and reaches the server after a user sync. The check reads the server's table
 * files in Cenario's data folder. Before each test, the setup logs in and opens that record from
 * the client list; fechar winds the scenario down after it. The location picker's map cannot draw
 * here, so the test writes the picker's selected location by reflection and checks what the app
 * does with it.
 */
package br.com.fennofen.demander.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.location.Location;

import br.com.fennofen.demander.AppHost;
import br.com.fennofen.demander.Cenario;
import br.com.fennofen.demander.aplicacao.activities.actClienteContatoListagem;
import br.com.fennofen.demander.aplicacao.activities.actEnderecoEntregaLista;
import br.com.fennofen.demander.aplicacao.activities.actGoogleMapLocationPicker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

/**
 * Client contacts, delivery addresses (the map picker's Google map can't render here: the test plays the map's
 * tap and checks the app's side, the picker's answer and the form it fills).
 */
@RunWith(RobolectricTestRunner.class)
public class ClienteContatosEnderecosTest {
    private final Cenario c = new Cenario();
    /**
     * h is the same AppHost as c.host, kept short for the many steps.
     */
    private final AppHost h = c.host;

    @Before
    public void abrirCadastroDoCliente() {
        c.logado();
        h.clicar("Clientes");
        // The list's total line must show before the long press, or the client row may not be
        // listed yet.
        h.esperarTexto("Total de registros", 10000);
        h.segurar("2 - Padaria Pão Quente");
        h.clicar("Visualizar cadastro");
    }

    @After
    public void fechar() {
        c.fechar();
    }

    /**
     * Reads a whole server table file as UTF-8, so accented values such as the address description
     * can be searched for as text.
     */
    private String servidor(String tabela) throws Exception {
        return new String(Files.readAllBytes(new File(c.dados, "tabelas/" + tabela).toPath()), "UTF-8");
    }

    @Test
    public void j14ContatoNovoApareceNaListaESobeNaSincronizacao() throws Exception {
        h.clicar("btnMaisContatos");
        h.esperarTexto("Nenhum registro encontrado.", 5000);
        h.clicar("btnNovo");
        h.digitar("edtContato", "Joana Lima");
        h.digitar("edtCpfCnpj", "123.456.789-00");
        h.clicar("btnSalvar");
        // An invalid CPF blocks the save, but an emptied CPF field passes it, so the contact's CPF
        // is optional.
        h.esperarTexto("CPF inválido", 2000);
        h.clicar("OK");
        h.digitar("edtCpfCnpj", "");
        h.digitar("edtEmail", "joana@paoquente.exemplo");
        h.clicar("btnSalvar");
        assertTrue(h.atual() instanceof actClienteContatoListagem);
        h.esperarTexto("0 - Joana Lima", 5000);
        h.esperarTexto("E-mail: joana@paoquente.exemplo", 5000);

        // Three backs leave the contact list, the record and the client list for the main menu,
        // where Cenario.sincronizar starts.
        h.voltar();
        h.voltar();
        h.voltar();
        c.sincronizar();
        String contatos = servidor("34.cliente-contato.txt");
        assertTrue(contatos, contatos.contains("Joana Lima") && contatos.contains("joana@paoquente.exemplo"));
    }

    @Test
    public void j15EnderecoDeEntregaComPontoDoMapaApareceNaListaESobeNaSincronizacao() throws Exception {
        h.clicar("Endereço");
        h.clicar("btnDescEnderecoEntrega");
        h.esperarTexto("Nenhum registro encontrado.", 5000);
        h.clicar("btnNovo");
        h.digitar("edtDescricao", "Depósito");
        h.digitar("edtRua", "Rua Augusta");
        h.digitar("edtNumero", "1500");
        h.digitar("edtBairro", "Consolação");
        h.clicar("btnDescCidade");
        h.esperarTexto("São Paulo - SP", 10000);
        h.clicar("São Paulo - SP");
        h.clicar("btnPosicaoGeografica");
        Activity mapa = h.atual();
        assertTrue(mapa instanceof actGoogleMapLocationPicker);
        // The picker receives the street typed in the form as its "rua" extra.
        assertEquals("Rua Augusta", mapa.getIntent().getStringExtra("rua"));
        h.clicar("btnSalvar");
        // Saving with no point chosen is refused; after tocarNoMapa, the same button returns the
        // point to the address form.
        h.esperarTexto("Sem localização selecionada.", 2000);
        h.clicar("OK");
        tocarNoMapa(mapa, -23.5571, -46.6612);
        h.clicar("btnSalvar");
        assertEquals("-23.5571", ((android.widget.TextView) h.achar("edtLatitude")).getText().toString());
        assertEquals("-46.6612", ((android.widget.TextView) h.achar("edtLongitude")).getText().toString());
        // The coordinate fields are not focusable, so the values checked above can only have come
        // from the picker's answer.
        assertFalse("the coordinates come from the map, not typed", h.achar("edtLatitude").isFocusable() || h.achar("edtLongitude").isFocusable());
        h.clicar("btnSalvar");
        assertTrue(h.textos().toString(), h.atual() instanceof actEnderecoEntregaLista);
        // The description is listed in upper case, as DEPÓSITO, and it goes to the server in that
        // form too.
        h.esperarTexto("DEPÓSITO", 5000);

        h.voltar();
        h.voltar();
        h.voltar();
        c.sincronizar();
        String enderecos = servidor("115.endereco-entrega.txt");
        assertTrue(enderecos, enderecos.contains("DEPÓSITO") && enderecos.contains("-23.5571") && enderecos.contains("-46.6612"));
    }

    /** The map's part (Google Play services don't run here): a tap on the map selects that point, as its click listener does. */
    private static void tocarNoMapa(Activity mapa, double latitude, double longitude) throws Exception {
        // A Location with an empty provider carries only the coordinates. Setting it on the
        // picker's private ultimaLocalizacaoSelecionada stands for the map tap, and the picker's
        // Salvar then reads it.
        Location ponto = new Location("");
        ponto.setLatitude(latitude);
        ponto.setLongitude(longitude);
        Field selecionada = actGoogleMapLocationPicker.class.getDeclaredField("ultimaLocalizacaoSelecionada");
        selecionada.setAccessible(true);
        selecionada.set(mapa, ponto);
    }
}
