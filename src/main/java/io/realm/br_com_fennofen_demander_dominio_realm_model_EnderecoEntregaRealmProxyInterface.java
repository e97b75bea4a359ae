/*
 * Declares the realmGet$/realmSet$ pairs for a Realm model of a delivery address for a client. It
 * holds type, description, street, number, reference, district, city id, postal code, tax id, two
 * contact/phone pairs, coordinates, an active flag and a sync flag.
 */
package io.realm;

public interface br_com_fennofen_demander_dominio_realm_model_EnderecoEntregaRealmProxyInterface {
    /**
     * The address id is a primitive int, while the client id and the city id are nullable
     * Integers.
     */
    public int realmGet$idEnderecoEntrega();
    public void realmSet$idEnderecoEntrega(int value);
    public Integer realmGet$idCliente();
    public void realmSet$idCliente(Integer value);
    public String realmGet$tipoEndereco();
    public void realmSet$tipoEndereco(String value);
    public String realmGet$descricao();
    public void realmSet$descricao(String value);
    /**
     * Street number, postal code and phones are all Strings, so leading zeros and separators are
     * kept as entered.
     */
    public String realmGet$rua();
    public void realmSet$rua(String value);
    public String realmGet$numero();
    public void realmSet$numero(String value);
    public String realmGet$referencia();
    public void realmSet$referencia(String value);
    public String realmGet$bairro();
    public void realmSet$bairro(String value);
    public Integer realmGet$idCidade();
    public void realmSet$idCidade(Integer value);
    public String realmGet$cep();
    public void realmSet$cep(String value);
    public String realmGet$cpfCnpj();
    public void realmSet$cpfCnpj(String value);
    public String realmGet$contato1();
    public void realmSet$contato1(String value);
    public String realmGet$telefone1();
    public void realmSet$telefone1(String value);
    public String realmGet$contato2();
    public void realmSet$contato2(String value);
    public String realmGet$telefone2();
    public void realmSet$telefone2(String value);
    public boolean realmGet$ativo();
    public void realmSet$ativo(boolean value);
    /**
     * As in the ClienteContato model, the address carries its own uniqueId and uid. It links to
     * its client through the uniqueIdCliente string.
     */
    public String realmGet$uniqueId();
    public void realmSet$uniqueId(String value);
    public String realmGet$uid();
    public void realmSet$uid(String value);
    public String realmGet$uniqueIdCliente();
    public void realmSet$uniqueIdCliente(String value);
    public boolean realmGet$precisaSincronizar();
    public void realmSet$precisaSincronizar(boolean value);
    /**
     * Latitude and longitude are Strings, not numbers. Any distance or map use must parse them and
     * handle empty or malformed values.
     */
    public String realmGet$latitude();
    public void realmSet$latitude(String value);
    public String realmGet$longitude();
    public void realmSet$longitude(String value);
}
