/*
 * Stores a client contact as a Realm object and moves it between the device and the server.
 * Records arrive through criarByTokenizer, which reads one tokenized import line, and
 * colunaDeleteUpdate and valorDeleteUpdate match them to existing rows by idClienteContato.
 * Records made on the device come from criarNovo and are flagged with precisaSincronizar.
 * listarParaExportacao collects the flagged rows, and obterParametrosExportacao turns each one
 * into POST parameters. listarAtivosDoIdClienteComFiltro serves the searchable list of one
 * client's active contacts.
 */
package br.com.fennofen.demander.dominio.realm.model;

import br.com.fennofen.demander.infraestrutura.realm.CustomRealmQuerys;
import br.com.fennofen.demander.infraestrutura.realm.iImportacaoRealm;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.infraestrutura.util.extensoes.MStringTokenizer;
import br.com.fennofen.framework.util.Data;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.annotations.PrimaryKey;

import java.util.Date;
import java.util.List;
import java.util.StringTokenizer;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ClienteContato extends RealmObject implements iImportacaoRealm<ClienteContato> {

    /**
     * Realm primary key, generated by Util.gerarUId both in criarNovo and in criarByTokenizer, so
     * an imported record gets a new uid each time.
     */
    @PrimaryKey
    private String uid;
    /**
     * Import key used by colunaDeleteUpdate and valorDeleteUpdate; criarNovo leaves it at 0.
     */
    private int idClienteContato;
    private String uniqueId;
    private String codigo;
    private String uniqueIdCliente;
    private int codCliente;
    private String contato;
    private String tipo;
    private String cargo;
    private String departamento;
    private String email;
    private String observacoes;
    private java.util.Date dataNascimento;
    private String telefones;
    private boolean ativo;
    /**
     * Set to true by criarNovo and left false on import; export selects rows where it is true, and
     * the listing sorts them first.
     */
    private boolean precisaSincronizar;
    /**
     * Boxed, so it can be null; String.valueOf then exports it as the text "null".
     */
    private Integer id_Cliente;
    private String cpfCNPJ;


    public ClienteContato() {
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Converts the flag to 1 or 0 for the "ativo" export parameter.
     */
    public Integer isAtivoInt() {
        return isAtivo() ? 1 : 0;
    }

    public int getIdClienteContato() {
        return idClienteContato;
    }

    public void setIdClienteContato(int idClienteContato) {
        this.idClienteContato = idClienteContato;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public String getUniqueIdCliente() {
        return uniqueIdCliente;
    }

    public void setUniqueIdCliente(String uniqueIdCliente) {
        this.uniqueIdCliente = uniqueIdCliente;
    }

    public int getCodCliente() {
        return codCliente;
    }

    public void setCodCliente(int codCliente) {
        this.codCliente = codCliente;
    }

    public String getContato() {
        return contato;
    }

    public void setContato(String contato) {
        this.contato = contato;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public String getCargo() {
        return cargo;
    }

    public void setCargo(String cargo) {
        this.cargo = cargo;
    }

    public String getDepartamento() {
        return departamento;
    }

    public void setDepartamento(String departamento) {
        this.departamento = departamento;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getObservacoes() {
        return observacoes;
    }

    public void setObservacoes(String observacoes) {
        this.observacoes = observacoes;
    }

    public Date getDataNascimento() {
        return dataNascimento;
    }

    public void setDataNascimento(Date dataNascimento) {
        this.dataNascimento = dataNascimento;
    }

    public String getTelefones() {
        return telefones;
    }

    public void setTelefones(String telefones) {
        this.telefones = telefones;
    }

    public boolean isAtivo() {
        return ativo;
    }

    public void setAtivo(boolean ativo) {
        this.ativo = ativo;
    }

    public boolean isPrecisaSincronizar() {
        return precisaSincronizar;
    }

    public void setPrecisaSincronizar(boolean precisaSincronizar) {
        this.precisaSincronizar = precisaSincronizar;
    }

    public Integer getId_Cliente() {
        return id_Cliente;
    }

    public void setId_Cliente(Integer id_Cliente) {
        this.id_Cliente = id_Cliente;
    }

    public String getCpfCNPJ() {
        return cpfCNPJ;
    }

    public void setCpfCNPJ(String cpfCNPJ) {
        this.cpfCNPJ = cpfCNPJ;
    }

    /**
     * Uses the contact name when Util.isNotEmpty accepts it, otherwise falls back to the client
     * code, e.g. an empty name with codCliente 15 gives "Cliente Contato do Cliente: 15".
     */
    public String obterDescricaoExportacao() {
        if (Util.isNotEmpty(getContato()))
            return getContato();
        return "Cliente Contato do Cliente: " + getCodCliente();
    }

    /**
     * The column name string must match the field name "precisaSincronizar" exactly, since Realm
     * queries by field name.
     */
    public static List<ClienteContato> listarParaExportacao(Realm realm) {
        return (List<ClienteContato>) CustomRealmQuerys.obterTodosByColunaValor(realm, ClienteContato.class, "precisaSincronizar", true);
    }

    /**
     * Restricts to the given client's uniqueIdCliente and to active rows, then the grouped OR
     * matches the filter inside either contato or codigo, ignoring case. Sorting the boolean
     * descending puts records awaiting sync before synced ones, and each part is alphabetical by
     * contato. findAllAsync returns at once and fills the results in the background, so callers
     * must wait for them to load.
     */
    public static RealmResults<ClienteContato> listarAtivosDoIdClienteComFiltro(Realm realm, String uniqueId, String filter) {
        return realm.where(ClienteContato.class)
                .equalTo("uniqueIdCliente", uniqueId)
                .equalTo("ativo", true)
                .beginGroup()
                .contains("contato", filter, Case.INSENSITIVE)
                .or()
                .contains("codigo", filter, Case.INSENSITIVE)
                .endGroup()
                .sort(new String[]{"precisaSincronizar", "contato"}, new Sort[]{Sort.DESCENDING, Sort.ASCENDING})
                .findAllAsync();
    }

    /**
     * realm.createObject with a primary key needs an open write transaction on the given Realm.
     * The new record is managed at once, marked for sync, gets a fresh uniqueId, and starts with
     * codigo "0".
     */
    public static ClienteContato criarNovo(Realm realm) {
        ClienteContato clienteContato = realm.createObject(ClienteContato.class, Util.gerarUId());
        clienteContato.setPrecisaSincronizar(true);

        clienteContato.setUniqueId(CustomRealmQuerys.gerarUniqueId());
        clienteContato.setCodigo("0");

        return clienteContato;
    }

    /**
     * Starts from the default POST parameters and appends one pair per field. Getters passed
     * through String.valueOf send a null value as the text "null", while the others pass it on as
     * given.
     */
    public List<NameValuePair> obterParametrosExportacao() {
        List<NameValuePair> pairs = Util.getDefaultPostParameters();
        pairs.add(new BasicNameValuePair("uniqueId", getUniqueId()));
        pairs.add(new BasicNameValuePair("codigo", getCodigo()));
        pairs.add(new BasicNameValuePair("uniqueIdCliente", getUniqueIdCliente()));
        pairs.add(new BasicNameValuePair("codCliente", String.valueOf(getCodCliente())));
        pairs.add(new BasicNameValuePair("contato", String.valueOf(getContato())));
        pairs.add(new BasicNameValuePair("tipo", getTipo()));
        pairs.add(new BasicNameValuePair("cargo", getCargo()));
        pairs.add(new BasicNameValuePair("departamento", getDepartamento()));
        // The server key for the email is "contatoEmail", not the field name.
        pairs.add(new BasicNameValuePair("contatoEmail", getEmail()));
        pairs.add(new BasicNameValuePair("observacoes", getObservacoes()));
        // The birth date is formatted by Data.DateToSqlLite before sending.
        pairs.add(new BasicNameValuePair("dataNascimento", Data.DateToSqlLite(getDataNascimento())));
        pairs.add(new BasicNameValuePair("telefones", String.valueOf(getTelefones())));
        pairs.add(new BasicNameValuePair("ativo", String.valueOf(isAtivoInt())));
        pairs.add(new BasicNameValuePair("id_Cliente", String.valueOf(getId_Cliente())));
        pairs.add(new BasicNameValuePair("cpfCNPJ", getCpfCNPJ()));


        return pairs;
    }

    /**
     * Together with valorDeleteUpdate, lets the import match an incoming record to a stored one
     * through idClienteContato instead of uid.
     */
    @Override
    public String colunaDeleteUpdate() {
        return "idClienteContato";
    }

    /**
     * Reads the tokens in a fixed order: id, one skipped token, uniqueId, codigo, uniqueIdCliente,
     * codCliente, contato, tipo, cargo, departamento, email, observacoes, birth date, telefones,
     * ativo, cpfCNPJ, then id_Cliente. Changing the order misassigns every later field. The object
     * is built with new, so it is unmanaged until the importer stores it, and precisaSincronizar
     * stays false.
     */
    @Override
    public ClienteContato criarByTokenizer(StringTokenizer strTk) {
        int idClienteContato = MStringTokenizer.converterParaInt(strTk);
        ClienteContato clienteContato = new ClienteContato();
        clienteContato.setUid(Util.gerarUId());
        clienteContato.setIdClienteContato(idClienteContato);
        // The second token of the line is read past and not stored.
        MStringTokenizer.pular(strTk);
        clienteContato.setUniqueId(MStringTokenizer.converterParaString(strTk));
        clienteContato.setCodigo(MStringTokenizer.converterParaString(strTk));
        clienteContato.setUniqueIdCliente(MStringTokenizer.converterParaString(strTk));
        clienteContato.setCodCliente(MStringTokenizer.converterParaInt(strTk));
        clienteContato.setContato(MStringTokenizer.converterParaString(strTk));
        clienteContato.setTipo(MStringTokenizer.converterParaString(strTk));
        clienteContato.setCargo(MStringTokenizer.converterParaString(strTk));
        clienteContato.setDepartamento(MStringTokenizer.converterParaString(strTk));
        clienteContato.setEmail(MStringTokenizer.converterParaString(strTk));
        clienteContato.setObservacoes(MStringTokenizer.converterParaString(strTk));
        clienteContato.setDataNascimento(MStringTokenizer.converterParaData(strTk));
        clienteContato.setTelefones(MStringTokenizer.converterParaString(strTk));
        clienteContato.setAtivo(MStringTokenizer.converterParaBoolean(strTk));
        clienteContato.setCpfCNPJ(MStringTokenizer.converterParaString(strTk));
        // id_Cliente comes after cpfCNPJ in the import line, the reverse of the export order.
        clienteContato.setId_Cliente(MStringTokenizer.converterParaInt(strTk));
        return clienteContato;
    }

    /**
     * Gives the key value as text to pair with the column named in colunaDeleteUpdate.
     */
    @Override
    public String valorDeleteUpdate(ClienteContato objeto) {
        return String.valueOf(objeto.getIdClienteContato());
    }
}
