/*
 * Declares the realmGet$/realmSet$ pairs for a Realm model of one contact linked to a client. It
 * holds name, code, role, tax id, phones, email, department, notes, birth Date, type and active
 * and sync flags. Records are tied together through several string keys as well as numeric ids.
 */
package io.realm;

import java.util.Date;

public interface br_com_fennofen_demander_dominio_realm_model_ClienteContatoRealmProxyInterface {
    /**
     * Unlike id_Cliente just below, which is a nullable Integer, this id is a primitive int and
     * cannot be null.
     */
    public int realmGet$idClienteContato();
    public void realmSet$idClienteContato(int value);
    public Integer realmGet$id_Cliente();
    public void realmSet$id_Cliente(Integer value);
    /**
     * codCliente is an int here. The same name is an Integer in the ClienteFilialVendedor model
     * and a String in the ContagemEstoqueRealm model, so joining these models needs a conversion.
     */
    public int realmGet$codCliente();
    public void realmSet$codCliente(int value);
    public String realmGet$contato();
    public void realmSet$contato(String value);
    public String realmGet$codigo();
    public void realmSet$codigo(String value);
    public String realmGet$cargo();
    public void realmSet$cargo(String value);
    public String realmGet$cpfCNPJ();
    public void realmSet$cpfCNPJ(String value);
    public String realmGet$telefones();
    public void realmSet$telefones(String value);
    public String realmGet$email();
    public void realmSet$email(String value);
    public String realmGet$departamento();
    public void realmSet$departamento(String value);
    public String realmGet$observacoes();
    public void realmSet$observacoes(String value);
    public Date realmGet$dataNascimento();
    public void realmSet$dataNascimento(Date value);
    public boolean realmGet$ativo();
    public void realmSet$ativo(boolean value);
    /**
     * The model has three separate String keys: uniqueId, uid and uniqueIdCliente. uniqueIdCliente
     * points to the owning client by string, not by the numeric id_Cliente.
     */
    public String realmGet$uniqueId();
    public void realmSet$uniqueId(String value);
    public String realmGet$uid();
    public void realmSet$uid(String value);
    public String realmGet$uniqueIdCliente();
    public void realmSet$uniqueIdCliente(String value);
    public String realmGet$tipo();
    public void realmSet$tipo(String value);
    /**
     * This is a primitive boolean, so a contact is always either marked for sync or not, never
     * null.
     */
    public boolean realmGet$precisaSincronizar();
    public void realmSet$precisaSincronizar(boolean value);
}
