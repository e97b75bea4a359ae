/*
 * Robolectric tests of background work around entry and sync. Entering the menu creates the app
 * folders and clears old order backups at most once a month, and an inactive seller makes the app
 * exit. Event photos are uploaded after a sync, product and event photos are downloaded with the
 * photo option, and a seller blocked on the server is logged off with an online login forced next
 * time. esperar waits for work on other threads by pumping the main looper, and progress is read
 * from notifications by id.
 */
package br.com.fennofen.demander.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;

import br.com.fennofen.demander.Cenario;
import br.com.fennofen.demander.aplicacao.activities.actLogin;
import br.com.fennofen.demander.aplicacao.base.MyApplication;
import br.com.fennofen.demander.dominio.realm.model.Evento;
import br.com.fennofen.demander.dominio.sqlite.DAO.ClienteDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.VendedorDAO;
import br.com.fennofen.demander.dominio.sqlite.model.Vendedor;
import br.com.fennofen.demander.infraestrutura.realm.RealmUtils;
import br.com.fennofen.demander.infraestrutura.util.DirectoryUtils;
import br.com.fennofen.demander.infraestrutura.util.Preferences;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.framework.util.Data;

import io.realm.Realm;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

/** Start-up housekeeping, photo upload workers, photo download, forced-logoff watchdog. */
@RunWith(RobolectricTestRunner.class)
public class ServicosTest {
    private final Cenario cenario = new Cenario();

    @After
    public void fechar() {
        cenario.fechar();
    }

    /** Runs the main looper until the condition holds (background workers run on their own threads). */
    private void esperar(java.util.function.BooleanSupplier condicao) {
        // Polls the condition roughly every 200 ms. Each round advances the main looper 100 ms of
        // simulated time and sleeps 100 ms of real time so worker threads progress, and the wait
        // fails after 30 s.
        long fim = System.currentTimeMillis() + 30000;
        while (!condicao.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < fim);
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            try { Thread.sleep(100); } catch (InterruptedException e) { throw new IllegalStateException(e); }
        }
    }

    /**
     * Returns a notification's text followed by its big text, or "" when there is no notification
     * with that id. A missing part is appended as "null", which the contains checks below
     * tolerate.
     */
    static String notificacao(int id) {
        NotificationManager nm = (NotificationManager) MyApplication.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = shadowOf(nm).getNotification(id);
        return n == null ? "" : String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)) + n.extras.getCharSequence(Notification.EXTRA_BIG_TEXT);
    }

    /**
     * Syncs from the main menu, waits up to 60 s for success and dismisses the success dialog.
     */
    private void sincronizar() {
        cenario.host.clicar("Sincronizar");
        cenario.host.clicar("btnSincronizar");
        cenario.host.esperarTexto("Sincronização concluída com sucesso!", 60000);
        ShadowDialog.getLatestDialog().dismiss();
    }

    @Test
    public void aoAbrirOMenuCriaPastasELimpaBackupsAntigosUmaVezPorMes() throws Exception {
        cenario.logado();
        File pasta = DirectoryUtils.diretorioBackupsPedido();
        pasta.mkdirs();
        File velho = new File(pasta, "velho.json"), novo = new File(pasta, "novo.json");
        Files.writeString(velho.toPath(), "{}");
        Files.writeString(novo.toPath(), "{}");
        // The old backup is dated 90 days back while the new one keeps the current time.
        velho.setLastModified(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(90));

        // Entering again runs the housekeeping. The test waits 1 s, and the old file must survive
        // because this month's check date is already stored.
        cenario.host.iniciar();
        cenario.host.clicar("btnLogin");
        long ate = System.currentTimeMillis() + 1000;
        esperar(() -> System.currentTimeMillis() > ate);
        assertTrue(velho.exists()); // already checked this month

        // A stored date from a past month forces the check. The old backup is then deleted, the
        // new one kept, the root folder exists, and the stored date now has this year and month
        // (first 7 characters).
        Preferences.SavePreference(Preferences.Config.DataUltimaVerificacaoArquivosAntigos, "2000-02-01 00:00:00");
        cenario.host.iniciar();
        cenario.host.clicar("btnLogin");
        esperar(() -> !velho.exists());
        assertTrue(novo.exists());
        assertTrue(new File(DirectoryUtils.DiretorioRaizDemanderPath()).isDirectory());
        assertEquals(Data.DateTimeToSqlLite(Data.Hoje()).substring(0, 7),
                Preferences.getPreference(Preferences.Config.DataUltimaVerificacaoArquivosAntigos).substring(0, 7));
    }

    @Test
    public void vendedorInativoEncerraOApp() {
        cenario.logado();
        Vendedor vendedor = Util.getVendedorLogado();
        // The logged seller is saved as inactive locally, so the next entry shows the inactive
        // message.
        vendedor.setAtivo(false);
        VendedorDAO.getInstance().salvar(vendedor);

        cenario.host.iniciar();
        cenario.host.clicar("btnLogin");
        cenario.host.esperarTexto("Seu usuário está inativo", 2000);
        // Tapping OK must end the app with exit code 0, which codigoDeSaida captures.
        assertEquals(0, cenario.codigoDeSaida(() -> cenario.host.clicar("OK")));
    }

    @Test
    public void fotoDoEventoEnviadaAposSincronizar() throws Exception {
        cenario.logado();
        String uniqueId = Evento.gerarProximoUniqueID();
        // The photo file is named after the event's unique id in the event images folder; it is a
        // 64x64 PNG.
        File foto = new File(DirectoryUtils.getCaminhoPastaImagensEvento(), uniqueId + ".png");
        try (FileOutputStream saida = new FileOutputStream(foto)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, saida);
        }
        try (Realm realm = RealmUtils.getRealm()) {
            realm.executeTransaction(r -> {
                Evento evento = r.createObject(Evento.class, Util.gerarUId());
                evento.setNumEvento(0);
                evento.setDataInclusao(Data.Agora());
                evento.setDataAgendamento(Data.Agora());
                evento.setUniqueId(uniqueId);
                evento.setCodTipoEvento("1");
                evento.setCodVendedor(1);
                evento.setEncerrado(false);
                evento.setUniqueIdCliente(ClienteDAO.getInstance().FindOneByCodigo("1").getUniqueId());
                evento.setDescricao("Visita com foto");
                // The event is marked for export and its jsonFotos comes from Evento.getJsonFoto
                // for the same file and id.
                evento.setPrecisaExportar(true);
                try {
                    evento.setJsonFotos(Evento.getJsonFoto(foto, uniqueId).toString());
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            });
        }

        sincronizar();
        // The fake server keeps uploaded event photos under this folder. The test waits for the
        // file, checks it decodes as an image, waits for notification 30 to count 1 exported, and
        // checks that the event is flagged as sent.
        File noServidor = new File(cenario.dados, "arquivos/fotos-evento/100/" + foto.getName());
        esperar(noServidor::exists);
        assertTrue(BitmapFactory.decodeFile(noServidor.getPath()) != null);
        esperar(() -> notificacao(30).contains("Fotos exportadas: 1"));
        try (Realm realm = RealmUtils.getRealm()) {
            assertTrue(realm.where(Evento.class).equalTo("uniqueId", uniqueId).findFirst().jaEnviouFotoAoS3());
        }
    }

    @Test
    public void fotosDosProdutosBaixadasAoSincronizarComFotos() throws Exception {
        cenario.logado();
        Path fotoServidor = new File(cenario.dados, "arquivos/fotos-produto/100/1001.jpg").toPath();
        Files.createDirectories(fotoServidor.getParent());
        Files.write(fotoServidor, new byte[]{1, 2, 3, 4, 5});
        // Product photo of 5 bytes on the server, dated a minute earlier; a later "Última data"
        // run must find nothing new.
        fotoServidor.toFile().setLastModified(System.currentTimeMillis() - 60000);
        // an event whose photo is on the server only
        Path fotoEvento = new File(cenario.dados, "arquivos/fotos-evento/100/V11-EVT1.png").toPath();
        Files.createDirectories(fotoEvento.getParent());
        Files.write(fotoEvento, new byte[]{6, 7, 8});
        try (Realm realm = RealmUtils.getRealm()) {
            realm.executeTransaction(r -> {
                Evento evento = r.createObject(Evento.class, Util.gerarUId());
                evento.setUniqueId("V11-EVT1");
                evento.setCodVendedor(1);
                // jsonFotos already marks the photo as sent, and the file exists only on the
                // server, so it must be downloaded.
                evento.setJsonFotos("{\"nomeFoto\":\"V11-EVT1.png\",\"enviado\":\"1\"}");
            });
        }

        cenario.host.clicar("Sincronizar");
        cenario.host.clicar("Sincronizar fotos");
        cenario.host.clicar("btnSincronizar");
        cenario.host.esperarTexto("Sincronização concluída com sucesso!", 60000);
        File local = new File(DirectoryUtils.getCaminhoPastaImagensProduto(true), "1001.jpg");
        // Notification 10 reports product photos and notification 20 event photos. The sizes of 5
        // and 3 bytes show the local files are the server's.
        esperar(() -> notificacao(10).contains("Fotos importadas: 1"));
        assertEquals(5, local.length());
        esperar(() -> notificacao(20).contains("Fotos importadas: 1"));
        assertEquals(3, new File(DirectoryUtils.getCaminhoPastaImagensEvento(), "V11-EVT1.png").length());

        // by hand, from the sync screen's options: since the last download (nothing new), or all again
        assertTrue(local.delete());
        cenario.host.clicar("OK");
        cenario.host.clicar("btnMenuContexto");
        cenario.host.clicar("Sincronizar fotos");
        cenario.host.clicar("Última data");
        cenario.host.esperarTexto("Fotos importadas: 0", 30000);
        cenario.host.clicar("OK"); // the summary's, not the progress dialog that showed the same count before it
        cenario.host.clicar("btnMenuContexto");
        cenario.host.clicar("Sincronizar fotos");
        cenario.host.clicar("Todas");
        cenario.host.esperarTexto("Fotos importadas: 1", 30000);
        assertEquals(5, local.length());
    }

    /** After an offline entry, the server says the user is blocked: the app logs him off. */
    @Test
    public void usuarioBloqueadoNoServidorEDesconectado() throws Exception {
        cenario.logado();
        Path vendedores = new File(cenario.dados, "tabelas/02.vendedor.txt").toPath();
        // The logged seller's row in the server's seller file gets the field after 999999 changed
        // from 1 to 0, so the next entry learns the seller is blocked.
        Files.writeString(vendedores, Files.readString(vendedores).replace("|carlos@distribuidora.exemplo|1|0|1|999999|1|", "|carlos@distribuidora.exemplo|1|0|1|999999|0|"));

        cenario.host.iniciar();
        cenario.host.clicar("btnLogin");
        cenario.host.esperarTexto("Usuário inativo. Procure o administrador do sistema.", 10000);
        cenario.host.clicar("OK");
        // The app returns to the login screen.
        assertTrue(cenario.host.atual() instanceof actLogin);
        // the next entry has to be online, with the password typed
        assertTrue(Preferences.getPreferenceAsBoolean(Preferences.Config.forcarLoginOnline, false));
    }
}
