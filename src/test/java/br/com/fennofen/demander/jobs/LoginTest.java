package br.com.fennofen.demander.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import br.com.fennofen.demander.Cenario;
import br.com.fennofen.demander.aplicacao.activities.actLogin;
import br.com.fennofen.demander.aplicacao.activities.actMain;
import br.com.fennofen.demander.aplicacao.base.MyApplication;
import br.com.fennofen.demander.dominio.sqlite.DAO.ClienteDAO;
import br.com.fennofen.demander.infraestrutura.util.Util;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J72 start-up, J01 log in (with the first sync, J05). */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private final Cenario cenario = new Cenario();

    @After
    public void fechar() {
        cenario.fechar();
    }

    @Test
    public void appIniciaNaTelaDeLogin() {
        assertTrue(cenario.host.iniciar() instanceof actLogin);
        assertFalse(MyApplication.isFlutterIncompativel());
        assertTrue(cenario.host.textos().contains("Lembrar senha"));
        cenario.host.achar("edtLogin");
        cenario.host.achar("edtSenha");
        cenario.host.achar("btnLogin");
    }

    @Test
    public void loginSincronizaEAbreMenu() {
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
        cenario.host.esperarTexto("Usuário ou senha inválidos", 30000);
        assertTrue(cenario.host.atual() instanceof actLogin);
    }
}
