/*
 * Filters a list of clients down to those allowed to check in, configured through chained setters
 * before calling obterLiberados or isClienteLiberadoParaCheckin. A client is dropped if it is
 * outside the check-in interval for the selected seller, checked against a Realm instance opened
 * for the call and closed afterwards. When radius validation is on, a client is also dropped if it
 * is outside the check-in radius around the device position.
 */
package br.com.fennofen.demander.negocio.checkin;

import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.dominio.sqlite.model.Vendedor;
import br.com.fennofen.demander.infraestrutura.realm.RealmUtils;
import br.com.fennofen.demander.infraestrutura.util.Util;

import com.google.android.gms.maps.model.LatLng;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class VerificacaoClienteLiberadoParaCheckin
{
    /**
     * Defaults to true; while it is true, latLngDispositivo must be set before obterLiberados
     * reaches a client that passes the interval check.
     */
    private boolean precisaValidarRaio = true;
    private List<Cliente> listaDeclientes = new ArrayList<>();
    private LatLng latLngDispositivo;

    public VerificacaoClienteLiberadoParaCheckin precisaValidarRaio(boolean precisaValidarRaio)
    {
        this.precisaValidarRaio = precisaValidarRaio;
        return this;
    }
    public VerificacaoClienteLiberadoParaCheckin setLatLngDispositivo(LatLng latLngDispositivo)
    {
        this.latLngDispositivo = latLngDispositivo;
        return this;
    }
    /**
     * Appends to the current list rather than replacing it, so repeated calls accumulate clients;
     * after setListaDeclientes it appends to the list that was passed in.
     */
    public VerificacaoClienteLiberadoParaCheckin setCliente(Cliente cliente)
    {
        this.listaDeclientes.add(cliente);
        return this;
    }
    public VerificacaoClienteLiberadoParaCheckin setListaDeclientes(List<Cliente> listaDeclientes)
    {
        this.listaDeclientes = listaDeclientes;
        return this;
    }
    /**
     * True when at least one configured client passes; with an empty list it is false.
     */
    public boolean isClienteLiberadoParaCheckin()
    {
        return !obterLiberados().isEmpty();
    }

    public List<Cliente> obterLiberados()
    {
        List<Cliente> liberados = new ArrayList<>();

        try (Realm realmNewInstance = RealmUtils.getRealm())
        {
            Vendedor vendedor = Util.getVendedorSelecionado();
            for (Cliente cli: listaDeclientes)
            {
                // The interval check runs first, so the radius check and its device coordinates
                // are reached only for clients inside the interval.
                if (cli.estaForaDoIntervaloCheckin(realmNewInstance, vendedor))
                    continue;

                if (precisaValidarRaio && cli.estaForaDoRaioCheckin(latLngDispositivo.latitude, latLngDispositivo.longitude))
                    continue;

                liberados.add(cli);
            }
        }

        return liberados;
    }
}
