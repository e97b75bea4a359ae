package br.com.fennofen.demander.dominio.realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import br.com.fennofen.demander.Cenario;
import br.com.fennofen.demander.dominio.realm.migrations.MyRealmMigration;
import br.com.fennofen.demander.dominio.realm.model.ClienteFilialVendedor;
import br.com.fennofen.demander.dominio.realm.model.Evento;
import br.com.fennofen.demander.dominio.sqlite.DAO.ClienteDAO;
import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.infraestrutura.realm.RealmUtils;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmMigration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

/** The app's Realm over a restart (events) and the migration of a file an older version of the app left. */
@RunWith(RobolectricTestRunner.class)
public class RealmPersistenciaTest {
    private final Cenario c = new Cenario();
    private final Context app = RuntimeEnvironment.getApplication();

    @After
    public void fechar() {
        c.fechar();
    }

    /** A new process of the app: its Realm is started again, as MyApplication.onCreate does, and read from the file. */
    private void reiniciarRealm() {
        Realm.init(app);
        RealmUtils.iniciarRealmDefault();
    }

    @Test
    public void eventoGravadoPeloModeloVoltaNaConsultaDaAgendaDepoisDeReiniciar() throws Exception {
        c.gravar("90", null, "id=3", "Codigo=3", "Descricao=Check-in", "Ativo=1", "CodTipoOperacaoEvento=40");
        c.logado();
        Cliente cliente = ClienteDAO.getInstance().FindOneByCodigo("1");
        Evento.criarEventoParaCheckin(app, cliente, -23.5505, -46.6333);

        reiniciarRealm();
        List<Evento> agenda = Evento.listarAtivos(cliente, "", null, true, true, null, null);
        assertEquals(1, agenda.size());
        assertEquals("Check-in efetuado.", agenda.get(0).getDescricao());
        assertEquals("-23.5505", agenda.get(0).getLatitude());
        assertTrue(agenda.get(0).isPrecisaExportar());
    }

    /** Opens the app's Realm file, in a new process, at an older schema version; the migration given runs when the file's is lower. */
    private void abrir(long versao, RealmMigration migracao) {
        Realm.init(app);
        DynamicRealm.getInstance(new RealmConfiguration.Builder().name("Demander").schemaVersion(versao).migration(migracao).build()).close();
    }

    @Test
    public void migracaoPassaCodFilialDeNumeroATextoNosRegistrosGravados() {
        new File(app.getFilesDir(), "Demander").delete();
        // the file as the version before versao_50010001 left it (an empty file, then that version's table in its migration):
        // ClienteFilialVendedor.codFilial still a number
        abrir(0, null);
        abrir(MyRealmMigration.versao_40560000, (realm, de, para) -> {
            realm.getSchema().create("ClienteFilialVendedor")
                    .addField("uid", String.class).addPrimaryKey("uid")
                    .addField("idClienteFilialVendedor", Integer.class).addField("codCliente", Integer.class)
                    .addField("codFilial", Integer.class).addField("codVendedor", Integer.class);
            DynamicRealmObject linha = realm.createObject("ClienteFilialVendedor", "cfv-1");
            linha.setInt("codCliente", 1);
            linha.setInt("codFilial", 5);
            linha.setInt("codVendedor", 1);
        });

        RealmUtils.iniciarRealmDefault();
        assertTrue(ClienteFilialVendedor.existeRegistro(1, "5", 1));
        assertFalse(ClienteFilialVendedor.existeRegistro(1, "6", 1));
    }
}
