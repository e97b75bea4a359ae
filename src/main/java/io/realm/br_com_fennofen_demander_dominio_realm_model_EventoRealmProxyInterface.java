/*
 * Declares the realmGet$/realmSet$ pairs for a Realm model of one event tied to a client and
 * optionally an order. It holds inclusion, scheduling and completion Dates, contact, description,
 * conclusion, type and status codes, coordinates, sellers, and String payloads for auxiliary
 * fields and photos. Export and photo-download flags record pending work.
 */
package io.realm;

import java.util.Date;

public interface br_com_fennofen_demander_dominio_realm_model_EventoRealmProxyInterface {
    public Integer realmGet$idEvento();
    public void realmSet$idEvento(Integer value);
    public String realmGet$uid();
    public void realmSet$uid(String value);
    public String realmGet$uniqueId();
    public void realmSet$uniqueId(String value);
    public String realmGet$uniqueIdCliente();
    public void realmSet$uniqueIdCliente(String value);
    /**
     * The event links to its client and its order by string keys, not by numeric ids. Either key
     * can be null, since both are Strings.
     */
    public String realmGet$uniqueIDPedido();
    public void realmSet$uniqueIDPedido(String value);
    public Date realmGet$dataInclusao();
    public void realmSet$dataInclusao(Date value);
    public Date realmGet$dataAgendamento();
    public void realmSet$dataAgendamento(Date value);
    public String realmGet$contato();
    public void realmSet$contato(String value);
    public String realmGet$descricao();
    public void realmSet$descricao(String value);
    public String realmGet$conclusao();
    public void realmSet$conclusao(String value);
    public Integer realmGet$numEvento();
    public void realmSet$numEvento(Integer value);
    public String realmGet$latitude();
    public void realmSet$latitude(String value);
    public String realmGet$longitude();
    public void realmSet$longitude(String value);
    public String realmGet$codTipoEvento();
    public void realmSet$codTipoEvento(String value);
    /**
     * The closed, export and photo-download flags are boxed Booleans. Each can be null as well as
     * true or false, so checks must not unbox them blindly.
     */
    public Boolean realmGet$encerrado();
    public void realmSet$encerrado(Boolean value);
    public Date realmGet$dataRealizacao();
    public void realmSet$dataRealizacao(Date value);
    /**
     * Two seller codes are kept as nullable Integers, one for the event and one for the contact.
     */
    public Integer realmGet$codVendedor();
    public void realmSet$codVendedor(Integer value);
    public Integer realmGet$codVendedorContato();
    public void realmSet$codVendedorContato(Integer value);
    public Boolean realmGet$precisaExportar();
    public void realmSet$precisaExportar(Boolean value);
    public String realmGet$codStatusEvento();
    public void realmSet$codStatusEvento(String value);
    /**
     * The auxiliary fields and the photo list are each stored as a single String. Any structure
     * inside has to be serialized and parsed by the caller.
     */
    public String realmGet$jsonCamposAuxiliares();
    public void realmSet$jsonCamposAuxiliares(String value);
    public String realmGet$jsonFotos();
    public void realmSet$jsonFotos(String value);
    public Boolean realmGet$precisaBaixarFoto();
    public void realmSet$precisaBaixarFoto(Boolean value);
}
