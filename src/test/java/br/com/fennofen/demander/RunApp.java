package br.com.fennofen.demander;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.io.File;

/**
 * Starts the program under Robolectric (the host here), outside the test suite: launches the manifest's launcher
 * activity, then plays the steps given (each one argument), printing the texts of each screen, and writes a PNG
 * of the last one. Steps: {@code digitar:<id>=<texto>}, {@code clicar:<id ou texto>}, {@code voltar},
 * {@code esperar:<ms>}. Run through build/run-app.sh (see README). Not a test: surefire runs *Test classes only.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RunApp {
    public static void main(String[] args) {
        // the test runs in Robolectric's own class loader: the steps go through a system property
        System.setProperty("runapp.passos", String.join("\n", args));
        Result result = new JUnitCore().run(RunApp.class);
        for (Failure f : result.getFailures()) System.err.println(f.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void executar() throws Exception {
        AppHost host = new AppHost();
        host.iniciar();
        imprimir(host, "início");
        for (String passo : System.getProperty("runapp.passos", "").split("\n")) {
            if (passo.isEmpty()) continue;
            String[] p = passo.split(":", 2);
            switch (p[0]) {
                case "digitar": {
                    String[] kv = p[1].split("=", 2);
                    host.digitar(kv[0], kv[1]);
                    continue;
                }
                case "clicar": host.clicar(p[1]); break;
                case "voltar": host.voltar(); break;
                case "esperar": host.esperarTexto(null, Long.parseLong(p[1])); break;
                default: throw new IllegalArgumentException("unknown step " + passo);
            }
            imprimir(host, passo);
        }
        File png = host.foto(new File(System.getProperty("screenshot", "target/screenshots/run-app.png")));
        System.out.println("screenshot: " + png.getAbsolutePath());
    }

    private static void imprimir(AppHost host, String passo) {
        System.out.println("== " + passo + " -> " + (host.atual() == null ? "(app closed)" : host.atual().getClass().getSimpleName()));
        if (host.atual() == null) return;
        for (String t : host.textos()) System.out.println("   " + t);
    }
}
