/*
 * Writes a seller check-in radius of 200 and two clients at the same point, the second with its
 * own radius of 50, then logs in. It checks each client's estaForaDoRaioCheckin and the list
 * VerificacaoClienteLiberadoParaCheckin returns for one device position. The latitudes differ by
 * 0.0009 degrees, about 100 m, which is inside 200 and outside 50.
 */
package br.com.fennofen.demander.negocio.checkin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import br.com.fennofen.demander.Cenario;
import br.com.fennofen.demander.dominio.sqlite.DAO.ClienteDAO;
import br.com.fennofen.demander.dominio.sqlite.model.Cliente;

import com.google.android.gms.maps.model.LatLng;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The check-in radius: the client's own radius wins over the seller's; a client without a position is never near. */
@RunWith(RobolectricTestRunner.class)
public class RaioCheckinTest {
    private final Cenario c = new Cenario();

    @After
    public void fechar() {
        c.fechar();
    }

    @Test
    public void raioDoClienteOuDoVendedor() {
        c.gravar("02", "1", "CheckinRaio=200");
        // both about 100 m north of the device; the second allows only 50 m
        c.gravar("18", "1", "latitude=-23.5491", "longitude=-46.6300");
        c.gravar("18", "2", "latitude=-23.5491", "longitude=-46.6300", "checkinRaio=50");
        c.logado();
        Cliente pertoPeloVendedor = ClienteDAO.getInstance().FindOneByUniqueId("6f1c2a3e-0b7d-4c1e-9a51-2f3e4d5c6b01");
        Cliente longePeloProprioRaio = ClienteDAO.getInstance().FindOneByUniqueId("6f1c2a3e-0b7d-4c1e-9a51-2f3e4d5c6b02");
        assertFalse(pertoPeloVendedor.estaForaDoRaioCheckin(-23.5500, -46.6300));
        assertTrue(longePeloProprioRaio.estaForaDoRaioCheckin(-23.5500, -46.6300));

        // List.of gives an unmodifiable list; the copy gives the checker a modifiable one.
        List<Cliente> clientes = new ArrayList<>(List.of(pertoPeloVendedor, longePeloProprioRaio));
        List<Cliente> liberados = new VerificacaoClienteLiberadoParaCheckin().setListaDeclientes(clientes)
                .setLatLngDispositivo(new LatLng(-23.5500, -46.6300)).precisaValidarRaio(true).obterLiberados();
        // Only the first client is left, because the second is judged by its own 50 m radius.
        assertEquals(List.of(pertoPeloVendedor), liberados);

        // The client and device point are the same as in the first assertion and only the stored
        // latitude changes, so the result turns to true because the position is missing.
        pertoPeloVendedor.setLatitude("");
        assertTrue(pertoPeloVendedor.estaForaDoRaioCheckin(-23.5500, -46.6300));
    }
}
