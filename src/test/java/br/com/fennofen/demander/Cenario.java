package br.com.fennofen.demander;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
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
    private final SecurityManager anterior = System.getSecurityManager();
    /** The status the app last ended its process with (System.exit), null if it didn't. */
    public volatile Integer saida;

    public Cenario() {
        // The app ends its process with System.exit (leave the app, restart, blocked seller); here that process
        // is the test's JVM: the exit is stopped where it is called, as an exception in the app's code.
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(java.security.Permission permissao) { }
            @Override public void checkExit(int status) {
                saida = status;
                throw new SecurityException("System.exit(" + status + ")");
            }
        });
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

    /** From the main menu: the user's sync (sends what is pending, fetches the server's data), back on the main menu. */
    public void sincronizar() {
        host.clicar("Sincronizar");
        host.clicar("btnSincronizar");
        host.esperarTexto("Sincronização concluída com sucesso!", 60000);
        ShadowDialog.getLatestDialog().dismiss();
        host.clicar("btnFechar");
    }

    /**
     * Before the app syncs: adds a record to server table {@code tag} from "Coluna=valor" pairs, the other fields empty (a new
     * table takes the pairs' columns as its header), or, with {@code chave}, sets those fields of the record whose first
     * field is {@code chave}.
     */
    public void gravar(String tag, String chave, String... pares) {
        try {
            File[] achados = new File(dados, "tabelas").listFiles((d, nome) -> nome.startsWith(tag + ".") && nome.endsWith(".txt"));
            Path arquivo = achados.length > 0 ? achados[0].toPath() : new File(dados, "tabelas/" + tag + ".txt").toPath();
            List<String> linhas = new ArrayList<>();
            if (Files.exists(arquivo)) linhas.addAll(Files.readAllLines(arquivo));
            else linhas.add(String.join("|", Stream.of(pares).map(p -> p.substring(0, p.indexOf('='))).toArray(String[]::new)));
            List<String> colunas = Arrays.asList(linhas.get(0).split("\\|", -1));
            int alvo = -1;
            for (int l = 1; l < linhas.size(); l++) if (chave != null && linhas.get(l).startsWith(chave + "|")) alvo = l;
            if (chave != null && alvo < 0) throw new IllegalArgumentException("no record " + chave + " in " + arquivo);
            String[] campos = Arrays.copyOf(alvo < 0 ? new String[0] : linhas.get(alvo).split("\\|", -1), colunas.size());
            for (String par : pares) campos[colunas.indexOf(par.substring(0, par.indexOf('=')))] = par.substring(par.indexOf('=') + 1);
            String registro = String.join("|", Stream.of(campos).map(c -> c == null ? "" : c).toArray(String[]::new));
            if (alvo < 0) linhas.add(registro); else linhas.set(alvo, registro);
            Files.write(arquivo, linhas);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the user's action and returns the status the app ended its process with, -1 if it did not. */
    public int codigoDeSaida(Runnable acao) {
        saida = null;
        try {
            acao.run();
        } catch (SecurityException e) {
            // System.exit stopped here
        }
        return saida == null ? -1 : saida;
    }

    /**
     * Ends the test's app: lets the background tasks still running finish here, not inside the next test. The pool
     * must be found idle three times in a row: a serial task hands the next one to a thread that may not have taken
     * it yet (a search queued behind cancelled ones ran in the next test and covered its login with an error).
     */
    public void fechar() {
        java.util.concurrent.ThreadPoolExecutor tarefas = (java.util.concurrent.ThreadPoolExecutor) android.os.AsyncTask.THREAD_POOL_EXECUTOR;
        for (int i = 0, ociosa = 0; i < 600 && ociosa < 3; i++) {
            try {
                org.robolectric.shadows.ShadowLooper.idleMainLooper();
            } catch (SecurityException saida) {
                continue; // the app asked to end its process
            }
            ociosa = tarefas.getActiveCount() == 0 && tarefas.getQueue().isEmpty() ? ociosa + 1 : 0;
            try { Thread.sleep(50); } catch (InterruptedException e) { break; }
        }
        System.setSecurityManager(anterior);
        servidor.stop(0);
        System.clearProperty("app.servidor");
    }
}
