/*
 * Checks how the seller login call turns server replies into results. It covers error texts in
 * JSON, the flag that forces online login, HTTP error pages, and bodies that are not JSON or are
 * empty. A small local HTTP server answers every request with whatever body and status the current
 * check set, and each check returns either "ok" or the message of the exception the login threw.
 */
package br.com.fennofen.demander.negocio.autenticacao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import br.com.fennofen.demander.aplicacao.base.MyApplication;
import br.com.fennofen.demander.infraestrutura.util.Preferences;
import br.com.fennofen.demander.infraestrutura.util.Util;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/** How the login call reads the server's reply: error texts, forced online login, replies that are no JSON. */
@RunWith(RobolectricTestRunner.class)
public class AutenticacaoVendedorTest {
    private HttpServer servidor;
    private int status;
    private String resposta;

    /**
     * Starts the local server on first use only. Port 0 lets the system pick a free port, which is
     * published in the app.servidor property; the handler reads resposta and status on each
     * request, so later calls change the reply without restarting.
     */
    private String autenticar(String corpo, int codigo) throws Exception {
        resposta = corpo;
        status = codigo;
        if (servidor == null) {
            servidor = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            servidor.createContext("/", troca -> {
                byte[] b = resposta.getBytes(StandardCharsets.UTF_8);
                troca.sendResponseHeaders(status, b.length);
                troca.getResponseBody().write(b);
                troca.close();
            });
            servidor.start();
            System.setProperty("app.servidor", "http://127.0.0.1:" + servidor.getAddress().getPort());
        }
        // A successful login gives "ok"; any thrown exception gives its message, which the asserts
        // compare.
        try {
            new AutenticacaoVendedor().setContext(MyApplication.getContext()).setEmail("a@b.exemplo").setSenhaDescriptografada("x").executar();
            return "ok";
        } catch (Exception e) {
            return e.getMessage();
        }
    }

    @After
    public void fechar() {
        servidor.stop(0);
        System.clearProperty("app.servidor");
    }

    @Test
    public void respostasDoServidor() throws Exception {
        assertEquals("Bloqueado", autenticar("{\"erro\":\"Bloqueado\",\"forcarLoginOnline\":true}", 200));
        assertTrue(Preferences.getPreferenceAsBoolean(Preferences.Config.forcarLoginOnline, false));
        assertEquals("Bloqueado", Util.mensagemMotivoLogoff);

        assertEquals("Senha errada", autenticar("{\"erro\":\"Senha errada\"}", 200));
        // A reply without the flag must store it as false, since the default of true would
        // otherwise pass.
        assertFalse(Preferences.getPreferenceAsBoolean(Preferences.Config.forcarLoginOnline, true));

        assertEquals("A página requisitada não foi encontrada. Erro 404.", autenticar("<html>Erro 404</html>", 404));
        assertTrue(autenticar("manutenção", 200).startsWith("Retorno do servidor não foi o esperado."));
        assertTrue(autenticar("", 200).startsWith("Webservice retornou uma página vazia"));
        // a server error page gives the status; an "erro" text wins over the status
        assertTrue(autenticar("Service Unavailable", 503).contains("503"));
        assertEquals("Fora do ar", autenticar("{\"erro\":\"Fora do ar\"}", 503));
    }
}
