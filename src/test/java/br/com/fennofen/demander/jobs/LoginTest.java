/*
 * Drives the app end to end under Robolectric through start-up, login, a wrong password, offline
 * entry with a remembered user, switching sellers, the demo access and exiting. Each test gets a
 * fresh Cenario, which is closed in fechar after the test. Screens are driven through cenario.host
 * by view id or visible text. Results are checked on the current activity, on the logged-in seller
 * from Util and on the local database through ClienteDAO. Most tests begin with cenario.logado(),
 * which logs in and runs the first sync, or with cenario.host.iniciar(), which opens the login
 * screen without logging in.
 */
package br.com.fennofen.demander.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import br.com.fennofen.demander.Cenario;
import br.com.fennofen.demander.aplicacao.activities.actLogin;
import br.com.fennofen.demander.aplicacao.activities.actMain;
import br.com.fennofen.demander.aplicacao.base.MyApplication;
import br.com.fennofen.demander.dominio.sqlite.DAO.ClienteDAO;
import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.domain.cota_carregamento.repository.api.RepoApiCotaCarregamentoRetorno;
import br.com.fennofen.demander.flutter.base.MyFlutterEngineCache;
import br.com.fennofen.demander.flutter.negocio.app_demander.page_generica.actAppDemanderPageGenerica;
import br.com.fennofen.demander.infraestrutura.Dependencia;
import br.com.fennofen.demander.infraestrutura.realm.RealmUtils;
import br.com.fennofen.demander.infraestrutura.util.Util;

import io.flutter.embedding.engine.FlutterEngineCache;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

/** Start-up, log in (with the first sync), switch user, demo access, exit. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * One scenario per test instance, so the data and app state that fechar tears down never carry
     * over into the next test.
     */
    private final Cenario cenario = new Cenario();

    @After
    public void fechar() {
        cenario.fechar();
    }

    @Test
    public void appIniciaNaTelaDeLogin() {
        // iniciar returns the activity it opened, and on a fresh start that activity must be the
        // login screen.
        assertTrue(cenario.host.iniciar() instanceof actLogin);
        assertFalse(MyApplication.isFlutterIncompativel());
        // Both cached Flutter engines must already be running Dart before anyone logs in.
        for (String engine : new String[]{MyFlutterEngineCache.ENGINE_INDICADORES, MyFlutterEngineCache.ENGINE_IMPRESSAO})
            assertTrue(engine, FlutterEngineCache.getInstance().get(engine).getDartExecutor().isExecutingDart());
        assertTrue(Dependencia.repoCotaCarregamento instanceof RepoApiCotaCarregamentoRetorno);
        // The Realm instance opened by getRealm is closed straight away, because the call is only
        // here to prove that Realm opens.
        RealmUtils.getRealm().close();
        assertTrue(cenario.host.textos().contains("Lembrar senha"));
        cenario.host.achar("edtLogin");
        cenario.host.achar("edtSenha");
        cenario.host.achar("btnLogin");
    }

    @Test
    public void loginSincronizaEAbreMenu() {
        // logado returns the screen reached after the first sync, and the sync is expected to
        // leave exactly 2 clients in the local table.
        assertTrue(cenario.logado() instanceof actMain);
        assertEquals(Cenario.EMAIL, Util.getVendedorLogado().getEmail());
        assertEquals(2, ClienteDAO.getInstance().CountTodos());
    }

    @Test
    public void senhaErradaMostraMensagemDoServidor() {
        cenario.host.iniciar();
        cenario.host.digitar("edtLogin", Cenario.EMAIL);
        cenario.host.digitar("edtSenha", "errada");
        cenario.host.clicar("btnLogin");
        // The server's rejection text is awaited for up to 30000 ms, and btnLogin must be enabled
        // again afterwards so the user can retry.
        cenario.host.esperarTexto("Usuário ou senha inválidos", 30000);
        assertTrue(cenario.host.atual() instanceof actLogin);
        assertTrue(cenario.host.atual().findViewById(br.com.fennofen.demander.R.id.btnLogin).isEnabled());
    }

    /** With the password remembered, the stored user enters without asking the server (offline). */
    @Test
    public void usuarioGuardadoEntraSemServidor() throws Exception {
        cenario.logado();
        // the server no longer knows this password: only an offline entry gets in
        Path vendedores = new File(cenario.dados, "tabelas/02.vendedor.txt").toPath();
        // The long hex value in tabelas/02.vendedor.txt under cenario.dados is replaced with
        // "outra". This happens after the first sync, so only the copy on the server side changes.
        Files.writeString(vendedores, Files.readString(vendedores).replace("e2c69fc7f197f4e4910c468e5ac6fad51ccdb57835fad7cd7ab8c624bc946a09", "outra"));
        cenario.host.iniciar();
        // A hidden password field marks the remembered-user mode, in which pressing btnLogin alone
        // enters.
        assertEquals(View.GONE, cenario.host.achar("edtSenha").getVisibility());
        cenario.host.clicar("btnLogin");
        assertTrue(cenario.host.atual() instanceof actMain);
        // The main screen must be opened with iniciarServiceBackgroundLogin set to true.
        assertTrue(cenario.host.atual().getIntent().getBooleanExtra("iniciarServiceBackgroundLogin", false));
    }

    @Test
    public void trocaDeUsuarioRecusadaComPendenciaDepoisLimpaABase() {
        cenario.logado();
        // Marking client 1 as needing export creates pending data, which is what makes the first
        // switch attempt fail.
        Cliente pendente = ClienteDAO.getInstance().FindOneByCodigo("1");
        pendente.setPrecisaExportar(true);
        ClienteDAO.getInstance().salvar(pendente);

        cenario.host.iniciar();
        cenario.host.clicar("tvTrocarUsuarioOuSenha");
        cenario.host.digitar("edtLogin", "ana@distribuidora.exemplo");
        cenario.host.digitar("edtSenha", "vendas456");
        cenario.host.clicar("btnLogin");
        // The switch is confirmed in the dialog, and then the refusal "Sincronização pendente" is
        // awaited.
        cenario.host.clicar("Trocar usuário");
        cenario.host.esperarTexto("Sincronização pendente", 5000);
        // Because the switch was refused, the seller from the first login is still the logged-in
        // one.
        assertEquals(Cenario.EMAIL, Util.getVendedorLogado().getEmail());

        // The pending flag is cleared and the refusal dialog is closed before the second attempt,
        // and the same typed credentials are reused.
        pendente.setPrecisaExportar(false);
        ClienteDAO.getInstance().salvar(pendente);
        ShadowDialog.getLatestDialog().dismiss();
        cenario.host.clicar("btnLogin");
        cenario.host.clicar("Trocar usuário");
        cenario.host.esperarTexto("Sincronização concluída com sucesso!", 60000);
        assertEquals("ana@distribuidora.exemplo", Util.getVendedorLogado().getEmail());
        // A successful switch empties the previous seller's base, so client 1 is gone and client 3
        // comes from the new seller's sync.
        assertNull(ClienteDAO.getInstance().FindOneByCodigo("1"));
        assertEquals("Empório Campinas Ltda", ClienteDAO.getInstance().FindOneByCodigo("3").getNomeRazao());
    }

    @Test
    public void demonstracaoPeloFormularioLead() {
        cenario.host.iniciar();
        cenario.host.clicar("btnVersaoDemonstracao");
        actAppDemanderPageGenerica pagina = (actAppDemanderPageGenerica) cenario.host.atual();
        // This simulates the Dart side sending onClickConfirmar on the page channel, as if the
        // lead form had been confirmed.
        pagina.getFlutterEngine().getDartExecutor().getBinaryMessenger().deliver("appDemanderPageGenerica", "onClickConfirmar", null);
        cenario.host.esperarTexto("Sincronização concluída com sucesso!", 60000);
        assertEquals("usuario.demo@vendedor.example", Util.getVendedorLogado().getEmail());
        // back on the login screen, the demo user is offered no Suporte
        cenario.host.iniciar();
        assertEquals(View.GONE, cenario.host.atual().findViewById(br.com.fennofen.demander.R.id.btnSuporte).getVisibility());
    }

    @Test
    public void sairPedeConfirmacaoEEncerra() {
        cenario.logado();
        cenario.host.clicar("Sair");
        // Answering "Não" keeps the app on the main screen.
        cenario.host.clicar("Não");
        assertTrue(cenario.host.atual() instanceof actMain);

        cenario.host.clicar("Sair");
        // codigoDeSaida runs the "Sim" click and returns the exit status, which must be 0.
        assertEquals(0, cenario.codigoDeSaida(() -> cenario.host.clicar("Sim")));
    }
}
