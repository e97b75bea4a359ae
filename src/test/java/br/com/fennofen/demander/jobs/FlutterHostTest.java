/*
 * Robolectric tests of the generic Flutter page host, with a Cenario driving the app and the Dart
 * side played by delivering calls on the page engine's binary messenger and reading what the page
 * sent there. One test opens the demo version with no session: the page gets the lead-form
 * redirect and placeholder credentials, reacts to loading, error and back messages, and returns to
 * login without syncing. The other logs in with the new-brand-video flag set: the video page
 * opens, syncs on request, reopens after closing, and after confirmation a second login goes
 * straight to the main screen.
 */
package br.com.fennofen.demander.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import br.com.fennofen.demander.Cenario;
import br.com.fennofen.demander.aplicacao.activities.actLogin;
import br.com.fennofen.demander.aplicacao.activities.actMain;
import br.com.fennofen.demander.flutter.negocio.app_demander.page_generica.actAppDemanderPageGenerica;
import br.com.fennofen.demander.infraestrutura.util.Preferences;

import io.flutter.plugin.common.BinaryMessenger;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Flutter "app demander" host (the Dart side played through the Flutter stand-in); new-brand video. */
@RunWith(RobolectricTestRunner.class)
public class FlutterHostTest {
    /**
     * Serves both as the Dart entrypoint function name (checked in the first test) and as the
     * method channel every message uses.
     */
    private static final String CANAL = "appDemanderPageGenerica";
    private final Cenario c = new Cenario();

    @After
    public void fechar() {
        c.fechar();
    }

    /**
     * Reads the activity on top each time, so after the page is recreated it returns the new
     * page's messenger; the cast fails if the top activity is not the generic page.
     */
    private BinaryMessenger dart() {
        return ((actAppDemanderPageGenerica) c.host.atual()).getFlutterEngine().getDartExecutor().getBinaryMessenger();
    }

    /** The parameters the page pushed to the Dart side when it started. */
    private JSONObject parametrosEnviados() throws Exception {
        // Relies on the initialization call being the first message sent on the current page's
        // messenger.
        BinaryMessenger.Sent inicio = dart().getSent().get(0);
        assertEquals(CANAL, inicio.channel);
        assertEquals("inicializarAppDemander", inicio.call.method);
        return new JSONObject((String) inicio.call.arguments);
    }

    /** Lets {@code ms} of the main thread's time pass (the video opens 400 ms after the main menu). */
    private void esperar(long ms) {
        // Advances the main looper's clock and runs the tasks that fall due, so delayed posts such
        // as the video opening actually run.
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
        c.host.seguir();
    }

    @Test
    public void rotaSemSessaoFechaLoadingEVoltaSemResultado() throws Exception {
        c.host.iniciar();
        c.host.clicar("btnVersaoDemonstracao");
        actAppDemanderPageGenerica pagina = (actAppDemanderPageGenerica) c.host.atual();
        assertEquals(CANAL, pagina.getFlutterEngine().getDartExecutor().getEntrypoint().dartEntrypointFunctionName);
        JSONObject parametros = parametrosEnviados();
        assertEquals("formulario-lead", parametros.getString("redirect"));
        assertEquals("apiTokenInvalido", parametros.getString("apiToken"));
        assertEquals(-1, parametros.getInt("idEmpresa"));
        // Asking for inicializarAppDemander from the Dart side must answer with the same JSON that
        // was pushed at start.
        assertEquals(parametros.toString(), new JSONObject((String) dart().deliver(CANAL, "inicializarAppDemander", null).getValue()).toString());

        Dialog carregando = ShadowDialog.getLatestDialog();
        assertTrue(carregando.isShowing());
        dart().deliver(CANAL, "onFecharLoading", null);
        assertFalse(carregando.isShowing());
        dart().deliver(CANAL, "onAconteceuErro", "Falha ao carregar o formulário");
        c.host.esperarTexto("Falha ao carregar o formulário", 2000);
        // A method the page does not handle is reported as not implemented rather than as an
        // error.
        assertFalse(dart().deliver(CANAL, "abrirCamera", null).isImplemented());

        dart().deliver(CANAL, "onClickVoltar", null);
        c.host.seguir();
        assertTrue(c.host.atual() instanceof actLogin);
        // Leaving with no result must not start a sync, so no sync text may appear on the login
        // screen.
        assertFalse(c.host.textos().toString().contains("Sincroniza"));
    }

    @Test
    public void videoNovaMarcaAbreUmaVezComSessaoESincronizaPeloFlutter() throws Exception {
        c.logado();
        // what the database upgrade from a version before 5.0 leaves for the next start
        Preferences.SavePreference(Preferences.Config.precisaAssistirVideoNovaMarca, true);
        c.host.iniciar();
        c.host.clicar("btnLogin");
        // Waiting 1000 ms covers the 400 ms delay with room to spare.
        esperar(1000);
        actAppDemanderPageGenerica video = (actAppDemanderPageGenerica) c.host.atual();
        JSONObject parametros = parametrosEnviados();
        assertEquals("exibicao-video-nova-marca", parametros.getString("redirect"));
        assertEquals(Preferences.getPreference(Preferences.Config.apiToken), parametros.getString("apiToken"));
        assertEquals(100, parametros.getInt("idEmpresa"));

        dart().deliver(CANAL, "onClickSincronizar", null);
        c.host.esperarTexto("Sincronização concluída com sucesso!", 60000);
        // The sync leaves dialogs open; they are dismissed before btnFechar is clicked.
        for (Dialog aviso : ShadowDialog.getShownDialogs()) aviso.dismiss();
        c.host.clicar("btnFechar");
        // Closing must bring up a different page instance, which again starts on the video
        // redirect.
        assertNotSame(video, c.host.atual());
        assertEquals("exibicao-video-nova-marca", parametrosEnviados().getString("redirect"));

        dart().deliver(CANAL, "onFecharLoading", null);
        dart().deliver(CANAL, "onClickConfirmar", null);
        c.host.seguir();
        assertTrue(c.host.atual() instanceof actMain);
        // A second login must land on the main screen, so the video is shown only once after
        // confirmation.
        c.host.iniciar();
        c.host.clicar("btnLogin");
        esperar(1000);
        assertTrue(c.host.atual() instanceof actMain);
    }
}
