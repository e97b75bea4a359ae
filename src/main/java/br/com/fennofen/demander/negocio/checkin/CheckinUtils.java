/*
 * Groups the actions offered from a client check-in: recording check-in and check-out events, and
 * opening the order, open titles, client edit, purchase history, visit-without-sale and event
 * screens for one client with the client button locked. It also decides which clients may check
 * in. Eligibility is delegated to VerificacaoClienteLiberadoParaCheckin, which filters clients by
 * check-in interval and optionally by distance from the device. A pending check-out is the latest
 * event with no realization date, and it is looked up only for sellers that require check-in and
 * check-out.
 */
package br.com.fennofen.demander.negocio.checkin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.activities.actEventoCad;
import br.com.fennofen.demander.aplicacao.activities.actHistoricoComprasCliente;
import br.com.fennofen.demander.aplicacao.activities.actVisitaSemVendaCad;
import br.com.fennofen.demander.dominio.realm.model.Evento;
import br.com.fennofen.demander.dominio.sqlite.DAO.ClienteDAO;
import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.dominio.sqlite.model.Vendedor;
import br.com.fennofen.demander.infraestrutura.MyException;
import br.com.fennofen.demander.infraestrutura.util.MyToast;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.cliente.ClienteUtils;
import br.com.fennofen.demander.negocio.pedido.UcAbrirPedidoCad;
import br.com.fennofen.demander.negocio.titulos.UcAbrirListagemTitulos;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;

import com.google.android.gms.maps.model.LatLng;

import java.util.HashMap;
import java.util.List;
import br.com.fennofen.demander.infraestrutura.util.RequestCode;

public class CheckinUtils
{
    /**
     * Delegates to Evento, and any validation failure reaches the caller as
     * ETryedExceptionSemSentry.
     */
    public void efetuarCheckIn(Context context, Cliente cliente, double latitude, double longitude) throws ETryedExceptionSemSentry
    {
        Evento.criarEventoParaCheckin(context, cliente, latitude, longitude);
    }
    public void cadastrarCheckout(Context context, Cliente cliente)
    {
        Evento.cadastrarCheckout(context, cliente);
    }
    /**
     * Opened with ACT_PEDIDO_CAD so the calling activity can handle the result.
     */
    public void iniciaNovoPedido(Activity activity, Cliente cliente)
    {
        new UcAbrirPedidoCad()
            .setActivity(activity)
            .setCliente(cliente)
            .setBloquearBotaoCliente(true)
            .setRequestCode(RequestCode.ACT_PEDIDO_CAD)
            .executar();
    }
    /**
     * Does nothing for a null client; the other actions use cliente without checking it.
     */
    public void visualizarTitulosEmAberto(Activity activity, Cliente cliente)
    {
        if (cliente == null)
            return;

        new UcAbrirListagemTitulos()
            .setActivity(activity)
            .setCliente(cliente)
            .setBloquearBotaoCLiente()
            .executar();
    }
    /**
     * The edit screen receives the client object and its unique id, with edit mode on and the
     * client button locked.
     */
    public void editarRegistro(Activity activity, Cliente cliente)
    {
        HashMap<String, Object> argumentos = new HashMap<>();
            argumentos.put("modoEdicao", true);
            argumentos.put("uniqueIdCliente", cliente.getUniqueId());
            argumentos.put("bloqueiaBotaoCliente", true);

        new ClienteUtils().abrirCadastroEdicao(activity, cliente, RequestCode.ACT_CLIENTE_CAD_EDICAO, argumentos);
    }
    /**
     * Started without a request code, so no result comes back to the caller.
     */
    public void exibirHistoricoCompras(Activity activity, Cliente cliente)
    {
        Intent intentCompras = new Intent(activity, actHistoricoComprasCliente.class);
            intentCompras.putExtra("objCliente", cliente);
            intentCompras.putExtra("bloqueiaBotaoCliente", true);

        activity.startActivity(intentCompras);
    }
    public void cadastrarVisitaSemVenda(Activity activity, Cliente cliente)
    {
        // Prospects may always register a visit without a sale. Other clients need
        // podeCadastrarVisitaSemVendaSeInativo to be true; otherwise a toast is shown and no
        // screen opens.
        if (!cliente.isProspecto() && !cliente.podeCadastrarVisitaSemVendaSeInativo())
        {
            MyToast.longoComFundoPreto(RString.obter(R.string.nao_permitido_visita_cliente_inativo), Gravity.BOTTOM);
            return;
        }

        Intent i = new Intent(activity, actVisitaSemVendaCad.class);
            i.putExtra("modoCadastro", true);
            i.putExtra("uniqueIdCliente", cliente.getUniqueId());
            i.putExtra("bloqueiaBotaoCliente", true);

        activity.startActivityForResult(i, RequestCode.ACT_VISITA_SEM_VENDA_CAD);
    }
    public void cadastrarEvento(Activity activity, Cliente cliente)
    {
        // Only the client's unique id is passed, unlike the history screen, which receives the
        // whole object.
        Intent i = new Intent(activity, actEventoCad.class);
            i.putExtra("uniqueIdCliente", cliente.getUniqueId());
            i.putExtra("bloqueiaBotaoCliente", true);

        activity.startActivityForResult(i, RequestCode.ACT_EVENTO_CAD);
    }
    public void cadastrarNovoCliente(Activity activity)
    {
        new ClienteUtils().abrirNovoCadastro(activity, RequestCode.ACT_CLIENTE_CAD, new HashMap<String, Object>());
    }
    /**
     * Wraps the single client in a list and always validates the radius. Returns true only if that
     * client passes both the interval check and the radius check.
     */
    public boolean podeFazerCheckIn(Cliente cliente, LatLng latLng)
    {
        return new VerificacaoClienteLiberadoParaCheckin()
                .setCliente(cliente)
                .setLatLngDispositivo(latLng)
                .precisaValidarRaio(true)
                .isClienteLiberadoParaCheckin();
    }
    public List<Cliente> obterClientesLiberadosParaCheckin(FiltroClientesCheckin filtroCheckin)
    {
        // Only the seller, the description filter and the city come from the filter; the remaining
        // arguments are fixed to empty strings or false.
        List<Cliente> listaTodosClientes = ClienteDAO.getInstance().listar(
                filtroCheckin.getVendedor(),
                filtroCheckin.getDescFiltro(),
                filtroCheckin.getCodCidade(),
                "",
                false,
                false,
                "",
                false,
                ""
        ).getLista();

        // Radius is validated only when the filter's seller returns true from isExigeCheckout; for
        // other sellers only the interval rule applies.
        return new VerificacaoClienteLiberadoParaCheckin()
                .setListaDeclientes(listaTodosClientes)
                .setLatLngDispositivo(new LatLng(filtroCheckin.getLatitude(), filtroCheckin.getLongitude()))
                .precisaValidarRaio(filtroCheckin.getVendedor().isExigeCheckout())
                .obterLiberados();
    }
    /**
     * Any exception during the query is captured and reported as no pending check-out.
     */
    public boolean precisaCadastrarCheckout()
    {
        try
        {
            return Evento.obterUltimoEventoSeNaoTiverDataRealizacao() != null;
        }
        catch (Exception e)
        {
            MyException.capturarException(e);
        }

        return false;
    }
    /**
     * Returns null when the seller does not require check-in and check-out, when no event lacks a
     * realization date, or when that event has no client id. Otherwise it returns the client found
     * by that id.
     */
    public Cliente obterClienteComCheckoutPendente(Vendedor vendedor)
    {
        if (!vendedor.getExigeCheckinCheckout())
            return null;

        Evento ultimoEvento = Evento.obterUltimoEventoSeNaoTiverDataRealizacao();
        if (ultimoEvento == null)
            return null;

        String uniqueIdCliente = ultimoEvento.getUniqueIdCliente();
        if (Util.isEmpty(uniqueIdCliente))
            return null;

        return ClienteDAO.getInstance().FindOneByUniqueId(uniqueIdCliente);
    }
}
