/*
 * Robolectric tests that drive the events screens through a Cenario: `gravar` seeds server tables,
 * `logado` logs in, `c.host` taps, types and reads the visible texts, and `sincronizar` sends data
 * to the server side, whose table files are read back. Results are checked on screen and on the
 * events stored in Realm, which `evento` reads back. Helpers stand in for a GPS fix, a camera
 * photo, picking a row from a list that loads in the background and dismissing the latest dialog.
 * Each test builds its own scenario, and `fechar` closes it afterwards.
 */
package br.com.fennofen.demander.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import br.com.fennofen.demander.Cenario;
import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.activities.actMain;
import br.com.fennofen.demander.aplicacao.activities.actPedidoCad;
import br.com.fennofen.demander.dominio.realm.model.Evento;
import br.com.fennofen.demander.infraestrutura.realm.RealmUtils;
import br.com.fennofen.demander.infraestrutura.util.DirectoryUtils;
import br.com.fennofen.demander.infraestrutura.util.Preferences;
import br.com.fennofen.framework.util.Data;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.realm.Realm;

/** Events agenda, register an event, check-in / check-out. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class EventosTest {
    /**
     * JUnit 4 makes a new instance for each test method, so every test gets a fresh Cenario.
     */
    private final Cenario c = new Cenario();

    @After
    public void fechar() {
        // Runs after each test, whether it passed or failed.
        c.fechar();
    }

    /** The device's GPS reports a fix at this place (the fused provider of Play services doesn't run here). */
    private void posicao(double latitude, double longitude) {
        LocationManager gps = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Marks the GPS provider enabled in the shadow LocationManager before the fix is
        // delivered.
        shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setAccuracy(5);
        fix.setTime(System.currentTimeMillis());
        shadowOf(gps).simulateLocation(fix);
        // Advances the main looper clock by 2 s so callbacks posted within that window run, then
        // lets the host process what is pending.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        c.host.seguir();
    }

    /** Plays the camera app: the photo lands in the file the app asked for. */
    private void fotografar() throws Exception {
        c.host.clicar("ibTirarFoto");
        // A 64x48 bitmap is compressed as JPEG at quality 90 into the event photo temp file from
        // DirectoryUtils.
        Bitmap foto = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        try (FileOutputStream arquivo = new FileOutputStream(DirectoryUtils.getFotoEventoTemp())) {
            foto.compress(Bitmap.CompressFormat.JPEG, 90, arquivo);
        }
        // Delivers RESULT_OK for an image-capture intent to the current activity; the data is null
        // because the photo is already in the file.
        shadowOf(c.host.atual()).receiveResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), Activity.RESULT_OK, null);
        c.host.seguir();
    }

    private Evento evento(String descricao) {
        try (Realm realm = RealmUtils.getRealm()) {
            // copyFromRealm detaches the result so it stays readable after the try block closes
            // the Realm; no matching description gives null.
            Evento e = realm.where(Evento.class).equalTo("descricao", descricao).findFirst();
            return e == null ? null : realm.copyFromRealm(e);
        }
    }

    @Test
    public void agendaDoDiaFiltroEdicaoEExclusao() {
        // LocalDate's toString is yyyy-MM-dd, so the values read, for example, 2025-03-15 12:00:00
        // for today and 2025-03-16 09:00:00 for tomorrow.
        String hoje = LocalDate.now() + " 12:00:00", amanha = LocalDate.now().plusDays(1) + " 09:00:00";
        String cliente = "UniqueIdCliente=6f1c2a3e-0b7d-4c1e-9a51-2f3e4d5c6b01";
        // Two events of seller 1 for the same client, already on the server: one scheduled today,
        // one tomorrow, so each date filter must show exactly one.
        c.gravar("91", null, "IdEvento=71", "NumEvento=71", "Descricao=Ligar para o comprador", "CodVendedor=1", "CodTipoEvento=2", "CodStatusEvento=1",
                "UniqueId=ev-71", cliente, "DataInclusao=" + hoje, "DataAgendamento=" + hoje, "Encerrado=0", "CodVendedorContato=1");
        c.gravar("91", null, "IdEvento=72", "NumEvento=72", "Descricao=Entregar amostras", "CodVendedor=1", "CodTipoEvento=1", "CodStatusEvento=1",
                "UniqueId=ev-72", cliente, "DataInclusao=" + hoje, "DataAgendamento=" + amanha, "Encerrado=0", "CodVendedorContato=1");
        c.logado();

        // the first start of another day shows the day's events
        Preferences.SavePreference(Preferences.Config.dataUltimaVerificacaoDialogEventos, LocalDate.now().minusDays(1).toString());
        // The stored last-check date is yesterday, so this start counts as the first of the day.
        c.host.abrir(new Intent(RuntimeEnvironment.getApplication(), actMain.class), -1);
        // Only today's event is counted: 1 record.
        assertTrue(c.host.textos().containsAll(List.of("Eventos do dia", "Total de registros: 1", "Ligar para o comprador")));
        assertFalse(c.host.textos().contains("Entregar amostras"));
        c.host.clicar("btnFechar");

        c.host.clicar("Eventos");
        c.host.esperarTexto("Ligar para o comprador", 10000);
        assertFalse(c.host.textos().contains("Entregar amostras"));
        ((Spinner) c.host.achar("spnPeriodo")).setSelection(1);
        // Applying the second period choice rebuilds the list, so tomorrow's event appears and
        // today's disappears.
        c.host.clicar("btnAplicar");
        c.host.esperarTexto("Entregar amostras", 10000);
        assertFalse(c.host.textos().contains("Ligar para o comprador"));

        c.host.segurar("Entregar amostras");
        c.host.clicar("Excluir");
        // The seeded event counts as synced, so deletion is refused, while editing below still
        // works.
        assertTrue(c.host.textos().contains("Não é possível excluir um evento já sincronizado."));
        fecharDialogo();
        c.host.segurar("Entregar amostras");
        c.host.clicar("Editar");
        c.host.clicar("btnStatusEvento");
        escolher("Concluído");
        c.host.digitar("edtConclusao", "Amostras entregues");
        c.host.clicar("btnSalvar");
        c.host.esperarTexto("Concluído", 10000);
        Evento editado = evento("Entregar amostras");
        // Concluding sets the event closed and flags it for export, so the change travels on the
        // next sync.
        assertTrue(editado.isEncerrado() && editado.isPrecisaExportar());
        assertEquals("Amostras entregues", editado.getConclusao());
    }

    @Test
    public void novoEventoComFotoEPosicaoVaiParaAAgendaEAoServidor() throws Exception {
        // The company record requires a photo on events, so a save without one is refused with its
        // own message.
        c.gravar("02", "1", "ExigeFotoEventos=1");
        c.logado();
        c.host.clicar("Eventos");
        c.host.clicar("btnNovo");
        // The fix arrives after the new-event screen opens; the saved event must carry these
        // coordinates.
        posicao(-23.5505, -46.6333);
        // A save with nothing chosen is refused for the missing client before the photo
        // requirement is checked.
        c.host.clicar("btnSalvar");
        assertTrue(c.host.textos().contains("Selecione um cliente"));
        fecharDialogo();
        c.host.clicar("btnCliente");
        escolher("1 - Mercado Bom Preço");
        c.host.clicar("btnTipoEvento");
        escolher("Visita");
        c.host.clicar("btnStatusEvento");
        escolher("Agendado");
        c.host.digitar("edtContato", "Marcos");
        c.host.digitar("edtDescricao", "Apresentar o catálogo novo");
        c.host.clicar("btnSalvar");
        assertTrue(c.host.textos().contains("Sua configuração exige foto no cadastro de evento."));
        fecharDialogo();
        fotografar();
        c.host.clicar("btnSalvar");
        c.host.esperarTexto("Apresentar o catálogo novo", 10000);
        for (String t : List.of("Visita", "1 - Mercado Bom Preço Ltda", "Agendado")) c.host.esperarTexto(t, 10000);

        Evento novo = evento("Apresentar o catálogo novo");
        assertEquals("-23.5505", novo.getLatitude());
        assertEquals("-46.6333", novo.getLongitude());
        // The photos JSON names the event's UniqueId, and the image is stored as that id plus .png
        // in the event images folder.
        assertTrue(novo.getJsonFotos(), novo.getJsonFotos().contains(novo.getUniqueId()));
        assertTrue(new File(DirectoryUtils.getCaminhoPastaImagensEvento(), novo.getUniqueId() + ".png").length() > 0);

        c.host.clicar("btnFechar");
        c.sincronizar();
        // the photo's upload, a background job after the sync, rewrites the server's table: read it once it holds the event
        String esperado = "|Apresentar o catálogo novo|Marcos||1|1|1|" + novo.getUniqueId() + "|", enviados = "";
        for (long fim = System.currentTimeMillis() + 10000; !enviados.contains(esperado) && System.currentTimeMillis() < fim; Thread.sleep(50)) {
            enviados = new String(Files.readAllBytes(new File(c.dados, "tabelas/91.evento.txt").toPath()), StandardCharsets.UTF_8);
        }
        assertTrue(enviados, enviados.contains(esperado));
    }

    @Test
    public void posicaoQueChegaNoUltimoSegundoDaBuscaFicaNoEvento() {
        c.logado();
        c.host.clicar("Eventos");
        c.host.clicar("btnNovo");
        // the GPS search lasts 5 s with a tick each second: the fix comes after its last tick
        ShadowLooper.idleMainLooper(4500, TimeUnit.MILLISECONDS);
        // The fix arrives after 4.5 s of the search; the 2 s idle in `posicao` covers the last
        // tick and the search's end.
        posicao(-23.5505, -46.6333);
        // no fallback to the mobile network, which asks to turn location on
        assertFalse(c.host.textos().contains("Sua localização está desativada"));
        c.host.clicar("btnCliente");
        escolher("1 - Mercado Bom Preço");
        c.host.clicar("btnTipoEvento");
        escolher("Visita");
        c.host.clicar("btnStatusEvento");
        escolher("Agendado");
        c.host.digitar("edtDescricao", "Levar a tabela nova");
        c.host.clicar("btnSalvar");
        c.host.esperarTexto("Levar a tabela nova", 10000);
        // Coordinates are stored as text, the same string that went into the fix.
        assertEquals("-23.5505", evento("Levar a tabela nova").getLatitude());
    }

    @Test
    public void checkinECheckoutNosClientesProximos() {
        // An event operation type described as Check-in, the description the check-in event is
        // later found by.
        c.gravar("90", null, "id=3", "Codigo=3", "Descricao=Check-in", "Ativo=1", "CodTipoOperacaoEvento=40");
        // Check-in and check-out are both required, with radius 200.
        c.gravar("02", "1", "ExigeCheckinCheckout=1", "ExigeCheckout=1", "CheckinRaio=200");
        // Client 1 is 0.0001 degree off the coming fix in each axis and client 2 is 0.0002 off, so
        // both fall within radius 200 and the list shows 2 records.
        c.gravar("18", "1", "latitude=-23.5505", "longitude=-46.6333");
        c.gravar("18", "2", "latitude=-23.5508", "longitude=-46.6336");
        c.logado();
        c.host.clicar("Check-in");
        posicao(-23.5506, -46.6334);
        c.host.esperarTexto("Total de registros: 2", 20000);
        for (String t : List.of("1 - Mercado Bom Preço", "2 - Padaria Pão Quente")) c.host.esperarTexto(t, 20000);

        c.host.segurar("1 - Mercado Bom Preço");
        c.host.clicar("Cadastrar check-in");
        // Registering the check-in opens the order screen with the client filled in.
        assertTrue(c.host.atual() instanceof actPedidoCad);
        assertTrue(c.host.textos().contains("1 - Mercado Bom Preço Ltda"));
        c.host.voltar();
        // Leaving the order screen asks for confirmation; Sim saves the check-in with the device
        // position and no completion date yet.
        c.host.clicar("Sim");
        Evento checkin = evento("Check-in efetuado.");
        assertEquals("-23.5506", checkin.getLatitude());
        assertEquals(null, checkin.getDataRealizacao());

        // until its check-out the client is the only one offered
        c.host.esperarTexto("Total de registros: 1", 20000);
        assertFalse(c.host.textos().contains("2 - Padaria Pão Quente"));
        c.host.segurar("1 - Mercado Bom Preço");
        c.host.clicar("Cadastrar check-out");
        c.host.esperarTexto("Total de registros: 2", 20000);
        // The check-out sets DataRealizacao on the same check-in event, and both clients are
        // offered again.
        assertTrue(evento("Check-in efetuado.").getDataRealizacao() != null);
    }

    @Test
    public void campoDataHoraDoEventoFicaNoDiaEscolhido() {
        // An extra field of type date_time in position 1.
        campoAdicional(1, "dataRetorno", "Data de retorno", "date_time");
        c.logado();
        c.host.clicar("Eventos");
        c.host.clicar("btnNovo");
        c.host.clicar("btnTipoEvento");
        escolher("Visita");

        // the picker opens on today and its "set" keeps the day shown
        c.host.clicar("myDateTimeBox");
        c.host.clicar("date_time_set");
        String texto = ((TextView) c.host.achar("myDateTimeBox")).getText().toString();
        // Only the start is compared with today's date, since the box also shows a time.
        assertTrue(texto, texto.startsWith(Data.DateToStr(new Date())));
    }

    @Test
    public void campoDataHoraDoMeioDiaReabreComOMesmoHorario() {
        String hoje = LocalDate.now() + " 12:00:00";
        // Type datetime, which differs from the date_time above; the stored value of 12:30 must
        // come back exactly as written.
        campoAdicional(1, "horaVisita", "Hora da visita", "datetime");
        c.gravar("91", null, "IdEvento=73", "NumEvento=73", "Descricao=Visita ao meio-dia", "CodVendedor=1", "CodTipoEvento=1", "CodStatusEvento=1",
                "UniqueId=ev-73", "UniqueIdCliente=6f1c2a3e-0b7d-4c1e-9a51-2f3e4d5c6b01", "DataInclusao=" + hoje, "DataAgendamento=" + hoje,
                "Encerrado=0", "CodVendedorContato=1", "JsonCamposAuxiliares={\"horaVisita\":\"15/03/2025 12:30\"}");
        c.logado();
        c.host.clicar("Eventos");
        c.host.segurar("Visita ao meio-dia");
        c.host.clicar("Editar");
        assertEquals("15/03/2025 12:30", ((TextView) c.host.achar("myDateTimeBox")).getText().toString());
    }

    @Test
    public void doisCamposDeCidadeAbremAListaCadaUm() {
        campoAdicional(1, "cidadeOrigem", "Cidade de origem", "cidade");
        campoAdicional(2, "cidadeDestino", "Cidade de destino", "cidade");
        c.logado();
        c.host.clicar("Eventos");
        c.host.clicar("btnNovo");
        c.host.clicar("btnTipoEvento");
        escolher("Visita");
        // The extra fields panel holds one child per field in `ordem`, so child i is the field
        // with id i + 1.
        ViewGroup campos = (ViewGroup) c.host.achar("fundoAbaItensAdicionais");
        String[] escolhidas = {"Campinas - SP", "São Paulo - SP"};
        for (int i = 0; i < 2; i++) {
            // Each child's own city button opens the list, and the choice must land in that field
            // only.
            campos.getChildAt(i).findViewById(R.id.btnDescCidade).performClick();
            c.host.seguir();
            escolher(escolhidas[i]);
        }
        for (int i = 0; i < 2; i++) {
            assertEquals(escolhidas[i], ((TextView) campos.getChildAt(i).findViewById(R.id.btnDescCidade)).getText().toString());
        }
    }

    /** An extra field of the visit type (server table 121), in position {@code id}. */
    private void campoAdicional(int id, String nome, String descricao, String tipo) {
        // tiposEvento=1 ties the field to event type code 1, and ordem is set equal to id, so
        // fields appear in id order.
        c.gravar("121", null, "id=" + id, "nome=" + nome, "descricao=" + descricao, "classe=actEvento", "tipo=" + tipo, "ordem=" + id,
                "auxiliar=", "ordemAgrupador=1", "agrupador=", "obrigatorio=0", "ativo=1", "tiposEvento=1");
    }

    /** A row of a list that loads in the background: waits for it, then taps it. */
    private void escolher(String texto) {
        // Waits up to 10 s for the row before tapping it.
        c.host.esperarTexto(texto, 10000);
        c.host.clicar(texto);
    }

    private void fecharDialogo() {
        // Dismisses the most recent dialog, then lets the host run the work that follows.
        ShadowDialog.getLatestDialog().dismiss();
        c.host.seguir();
    }
}
