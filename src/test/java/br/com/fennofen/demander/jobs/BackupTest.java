/*
 * Drives the support screen's backup actions and the main menu's restore picker through the app's
 * own screens, each test on a fresh Cenario that fechar winds down afterwards. A generated backup
 * is followed to the intent the app hands to another app, and the zip that intent points at is
 * opened with zip4j so its entries can be checked. The restore test traps the app's System.exit
 * through Cenario.codigoDeSaida. It then reads the restored state from the SQLite DAO, the Realm
 * and the alarm the app scheduled.
 */
package br.com.fennofen.demander.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;

import br.com.fennofen.demander.Cenario;
import br.com.fennofen.demander.aplicacao.base.TestMyApplication;
import br.com.fennofen.demander.aplicacao.activities.actLogin;
import br.com.fennofen.demander.dominio.realm.model.ConfigChaveValorCliente;
import br.com.fennofen.demander.dominio.sqlite.DAO.ClienteDAO;
import br.com.fennofen.demander.dominio.sqlite.DAO.DBHelper;
import br.com.fennofen.demander.infraestrutura.realm.RealmUtils;
import br.com.fennofen.demander.infraestrutura.util.DirectoryUtils;
import br.com.fennofen.demander.negocio.backup.GeracaoBackupDatabases;

import io.realm.Realm;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.FileHeader;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Generate and share backups, restore a database backup. */
@RunWith(RobolectricTestRunner.class)
public class BackupTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own temporary copy of the
     * server data, its own server port and its own exit-trapping security manager.
     */
    private final Cenario c = new Cenario();

    /**
     * Without this, the next test's Cenario would record this one's security manager as the one to
     * restore, and background tasks from this test could run inside the next one.
     */
    @After
    public void fechar() {
        c.fechar();
    }

    /** Waits for the next intent the app hands to another app (after the {@code antes} ones). */
    private Intent esperarExterna(int antes) throws InterruptedException {
        // Polls up to 200 times at 50 ms each, about 10 s in all, calling seguir between sleeps so
        // the app's pending work can advance; it stops as soon as the list grows past antes.
        for (int i = 0; i < 200 && c.host.externas.size() <= antes; i++) {
            Thread.sleep(50);
            c.host.seguir();
        }
        // The screen's texts go into the failure message, to show where the app stopped instead of
        // sending anything.
        assertTrue("nothing sent to another app; screen: " + c.host.textos(), c.host.externas.size() > antes);
        // antes is the count taken before the action, so this is the first intent added after it;
        // with antes 1, the second intent in the list is returned.
        return c.host.externas.get(antes);
    }

    /** The zip shared by the e-mail chooser: the file under the app's FileProvider uri. */
    private File anexo(Intent chooser) {
        // The chooser wraps the real send intent in EXTRA_INTENT, and the attachment is that inner
        // intent's EXTRA_STREAM uri.
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        Uri uri = email.getParcelableExtra(Intent.EXTRA_STREAM);
        // The authority ties the uri to the app's FileProvider; the file is then looked up by the
        // uri's last segment alone in the current company folder, so the exists check fails for a
        // zip kept anywhere else.
        assertEquals("br.com.fennofen.demander.provider", uri.getAuthority());
        File zip = new File(DirectoryUtils.obterPastaAtualEmpresa(), uri.getLastPathSegment());
        assertTrue(zip.getPath(), zip.exists());
        return zip;
    }

    /**
     * Names come back in the zip's header order, so the List.of comparisons below check the order
     * as well as the names.
     */
    private static List<String> nomes(ZipFile zip) throws Exception {
        List<String> nomes = new ArrayList<>();
        for (FileHeader h : zip.getFileHeaders()) nomes.add(h.getFileName());
        return nomes;
    }

    @Test
    public void gerarBackupCompartilhaZipDosBancosEDosPedidos() throws Exception {
        SuporteTest.abrirSuporte(c);
        SuporteTest.tocarLinha(c, "Gerar backup");
        // The database zip is opened with the app's zip password and must be encrypted; both
        // entries are named after the Android ID that TestMyApplication registers.
        ZipFile bancos = new ZipFile(anexo(esperarExterna(0)), "BACKUP_ZIP_PASSWORD".toCharArray());
        assertTrue(bancos.isEncrypted());
        assertEquals(List.of("BackupAutomatico_" + TestMyApplication.ANDROID_ID + ".sqllite", "BackupAutomatico_" + TestMyApplication.ANDROID_ID + ".realm"), nomes(bancos));
        // The entries are extracted next to the zip. The SQLite file is read as ISO-8859-1, so
        // each byte maps to one char and the file's "SQLite format 3" header compares as text.
        File conferir = new File(bancos.getFile().getParent(), "conferir");
        bancos.extractAll(conferir.getPath());
        assertTrue(Files.readString(new File(conferir, "BackupAutomatico_" + TestMyApplication.ANDROID_ID + ".sqllite").toPath(), java.nio.charset.StandardCharsets.ISO_8859_1).startsWith("SQLite format 3"));

        // an order saved on the device leaves its JSON in its own folder of the order backups
        File pastaPedido = new File(DirectoryUtils.diretorioBackupsPedido(), "Pedido-501");
        // The order's folder is made before the JSON file is written, as the app leaves a saved
        // order.
        pastaPedido.mkdirs();
        Files.writeString(new File(pastaPedido, "501_Mon Dec 15 101500 BRT 2025.txt").toPath(), "{\"numPedido\":501}");
        SuporteTest.tocarLinha(c, "Gerar backup Pedidos");
        // The order zip opens without a password; esperarExterna(1) skips the database backup's
        // intent, which is the first one in the list.
        ZipFile pedidos = new ZipFile(anexo(esperarExterna(1)));
        assertEquals(List.of("501_Mon Dec 15 101500 BRT 2025.txt"), nomes(pedidos));
    }

    @Test
    public void semEspacoNaoGeraBackup() {
        SuporteTest.abrirSuporte(c);
        // Sets the data directory's free blocks to 0 (out of 100000). This replaces the 50000 free
        // blocks TestMyApplication registered, so the app's space check fails.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100000, 0, 0);
        SuporteTest.tocarLinha(c, "Gerar backup");
        c.host.esperarTexto("Sem espaço disponível para gerar o backup.", 10000);
        // The refusal must stop before anything is handed to another app.
        assertTrue(c.host.externas.isEmpty());
    }

    private static long configuracoesNoRealm() {
        // try-with-resources closes the Realm instance this call opened on this thread.
        try (Realm realm = RealmUtils.getRealm()) {
            return realm.where(ConfigChaveValorCliente.class).count();
        }
    }

    /** Opens the restore file picker (long press on the main menu's top area) and walks it to {@code arquivo}. */
    private void escolherNoSeletor(File arquivo) {
        // A long press on restorBackup opens the picker; seguir lets it show before the first
        // click.
        c.host.achar("restorBackup").performLongClick();
        c.host.seguir();
        // The walk starts at the parent of external storage. ".." climbs to it, then each segment
        // below it is clicked, folders with a trailing "/" as the picker lists them and the file
        // by its bare name; for raiz /a and file /a/b/c.zip the clicks are "..", "b/" and "c.zip".
        File raiz = Environment.getExternalStorageDirectory().getParentFile();
        c.host.clicar("..");
        for (String parte : arquivo.getPath().substring(raiz.getPath().length() + 1).split("/")) {
            c.host.clicar(parte.equals(arquivo.getName()) ? parte : parte + "/");
        }
    }

    @Test
    public void restaurarBackupVoltaOsDadosEReiniciaOApp() throws Exception {
        c.logado();
        // The compressed backup is built directly rather than through the screens; the first file
        // executar returns is the zip.
        File zip = new GeracaoBackupDatabases().setContext(c.host.atual()).precisaCompactar(true).executar()[0];
        // The Realm count is taken before the rows are deleted, so the restore can be shown to
        // bring the same number back.
        long configuracoes = configuracoesNoRealm();
        ClienteDAO.getInstance().excluirTodos();
        try (Realm realm = RealmUtils.getRealm()) {
            realm.executeTransaction(r -> r.delete(ConfigChaveValorCliente.class));
        }

        // The restore ends the process with status 0. Cenario's security manager stops that exit,
        // and codigoDeSaida would return -1 if no exit happened.
        assertEquals(0, c.codigoDeSaida(() -> escolherNoSeletor(zip)));
        // Two clients are back after excluirTodos had emptied the table.
        assertEquals(2, ClienteDAO.getInstance().CountTodos());
        assertEquals(configuracoes, configuracoesNoRealm());
        AlarmManager alarmes = (AlarmManager) c.host.atual().getSystemService(Context.ALARM_SERVICE);
        // The restart is an alarm whose PendingIntent is read through Robolectric's shadows; the
        // intent it saved must open actLogin.
        Intent reinicio = shadowOf(shadowOf(alarmes).getNextScheduledAlarm().operation).getSavedIntent();
        assertEquals(actLogin.class.getName(), reinicio.getComponent().getClassName());
    }

    @Test
    public void restauracaoRecusaArquivoQueNaoEBackupEPedePermissao() {
        c.logado();
        // A file that is not a backup is refused with a dialog, and nothing is restored.
        escolherNoSeletor(new File(DirectoryUtils.DiretorioRaizDemanderPath(), "dados.txt"));
        c.host.esperarTexto("Nenhum arquivo compatível para restauração.", 5000);
        c.host.clicar("OK");

        // With WRITE_EXTERNAL_STORAGE denied, the same long press asks for the permission, and
        // tvProximo hands the app-details settings intent out as the last external intent.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        c.host.achar("restorBackup").performLongClick();
        c.host.seguir();
        c.host.esperarTexto("Abra as configurações do dispositivo e habilite-a.", 5000);
        c.host.clicar("tvProximo");
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, c.host.externas.get(c.host.externas.size() - 1).getAction());
    }
}
