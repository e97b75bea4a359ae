package br.com.fennofen.demander;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import stubs.server.Servidor;

/**
 * Where the job tests start from: the server stand-in on a fresh copy of its sample data, the app pointed at it
 * (system property app.servidor), and, through {@link #logado()}, the sample seller logged in on the login screen
 * with the first sync done and the main menu showing.
 */
public class Cenario {
    public static final String EMAIL = "carlos@distribuidora.exemplo";
    public static final String SENHA = "vendas123";

    public final AppHost host = new AppHost();
    public final File dados;
    private final HttpServer servidor;

    public Cenario() {
        try {
            dados = Files.createTempDirectory("servidor").toFile();
            Path origem = new File("stubs/server/sample-data").toPath();
            try (Stream<Path> arquivos = Files.walk(origem)) {
                for (Path a : (Iterable<Path>) arquivos::iterator) {
                    Path destino = dados.toPath().resolve(origem.relativize(a).toString());
                    if (Files.isDirectory(a)) Files.createDirectories(destino); else Files.copy(a, destino);
                }
            }
            servidor = Servidor.iniciar(0, dados);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("app.servidor", "http://127.0.0.1:" + servidor.getAddress().getPort());
    }

    /** Logs the sample seller in and runs the first sync, as a user does; ends on the main menu. */
    public android.app.Activity logado() {
        host.iniciar();
        host.digitar("edtLogin", EMAIL);
        host.digitar("edtSenha", SENHA);
        host.clicar("btnLogin");
        host.esperarTexto("Sincronização concluída com sucesso!", 60000);
        ShadowDialog.getLatestDialog().dismiss();
        host.clicar("btnFechar");
        return host.atual();
    }

    public void fechar() {
        servidor.stop(0);
        System.clearProperty("app.servidor");
    }
}
