/*
 * Stores a delivery address as a Realm record and moves it between the server and the device.
 * criarByTokenizer builds a record from one tokenized import line, and colunaDeleteUpdate with
 * valorDeleteUpdate match imported rows by uniqueId. The static helpers query stored addresses by
 * client, active flag, pending sync or address type. getJson and obterParametrosExportacao
 * serialize a record for upload, and records whose precisaSincronizar is true are the ones the
 * export lists return. The city is not stored here; getCidade resolves it from the SQLite
 * CidadeDAO by idCidade and caches it in memory.
 */
package br.com.fennofen.demander.dominio.realm.model;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MyApplication;
import br.com.fennofen.demander.dominio.sqlite.DAO.CidadeDAO;
import br.com.fennofen.demander.dominio.sqlite.model.Cidade;
import br.com.fennofen.demander.infraestrutura.realm.CustomRealmQuerys;
import br.com.fennofen.demander.infraestrutura.realm.RealmUtils;
import br.com.fennofen.demander.infraestrutura.realm.iImportacaoRealm;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.infraestrutura.util.extensoes.MStringTokenizer;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class EnderecoEntrega extends RealmObject implements iImportacaoRealm<EnderecoEntrega> {
  @PrimaryKey private String uid;
  private int idEnderecoEntrega;
  private boolean ativo;
  private boolean precisaSincronizar;
  private String descricao;
  private String rua;
  private String numero;
  private String bairro;
  private Integer idCidade;
  private String cep;
  private String referencia;
  private String telefone1;
  private String telefone2;
  private String contato1;
  private String contato2;
  private String tipoEndereco;
  private Integer idCliente;
  private String uniqueId;
  private String uniqueIdCliente;
  private String latitude;
  private String longitude;
  private String cpfCnpj;
  @Ignore private Cidade cidade;

  public EnderecoEntrega() {

  }

  /**
   * Queries the DAO only while nothing is cached, then reuses the result. With a null idCidade it
   * returns null and makes no query. If the lookup itself returns null, the next call queries
   * again.
   */
  public Cidade getCidade() {
    if (cidade == null && getIdCidade() != null) {
      cidade = CidadeDAO.getInstance().FindOneByCodigo(getIdCidade());
    }
    return cidade;
  }

  public String getUid() {
    return uid;
  }

  public void setUid(String uid) {
    this.uid = uid;
  }

  /**
   * Joins only the non-empty parts with ", " in a fixed order: rua, numero, bairro, city name,
   * cep, contato1. For example, rua "Rua A", no numero and bairro "Centro" give "Rua A, Centro".
   * If rua is empty but numero is set, the text starts with ", ". descricao and referencia are
   * never included, and reaching the city may query the DAO.
   */
  public String obterEnderecoParaExibicao() {
    StringBuilder strEndereco = new StringBuilder();

    if (!Util.isEmpty(getRua())) {
      strEndereco.append(getRua());
    }
    if (!Util.isEmpty(getNumero())) {
      strEndereco.append(", " + getNumero());
    }
    if (!Util.isEmpty(getBairro())) {
      strEndereco.append(", " + getBairro());
    }
    if (getCidade() != null && Util.isNotEmpty(getCidade().getDescricao())) {
      strEndereco.append(", " + getCidade().getDescricao());
    }
    if (!Util.isEmpty(getCep())) {
      strEndereco.append(", " + getCep());
    }
    if (!Util.isEmpty(getContato1())) {
      strEndereco.append(", " + getContato1());
    }
    return strEndereco.toString();
  }

  /**
   * A soft delete: the record stays stored, but the listarAtivos queries stop returning it because
   * they filter on ativo == true. precisaSincronizar is left unchanged.
   */
  public void inativar() {
    setAtivo(false);
  }

  public int getIdEnderecoEntrega() {
    return idEnderecoEntrega;
  }

  public void setIdEnderecoEntrega(int idEnderecoEntrega) {
    this.idEnderecoEntrega = idEnderecoEntrega;
  }

  public boolean isPrecisaSincronizar() {
    return precisaSincronizar;
  }

  public void setPrecisaSincronizar(boolean precisaSincronizar) {
    this.precisaSincronizar = precisaSincronizar;
  }

  public String getDescricao() {
    return descricao;
  }

  public void setDescricao(String descricao) {
    this.descricao = descricao;
  }

  public String getRua() {
    return rua;
  }

  public void setRua(String rua) {
    this.rua = rua;
  }

  public String getNumero() {
    return numero;
  }

  public void setNumero(String numero) {
    this.numero = numero;
  }

  public String getBairro() {
    return bairro;
  }

  public void setBairro(String bairro) {
    this.bairro = bairro;
  }

  public Integer getIdCidade() {
    return idCidade;
  }

  public void setIdCidade(Integer idCidade) {
    this.idCidade = idCidade;
  }

  public String getCep() {
    return cep;
  }

  public void setCep(String cep) {
    this.cep = cep;
  }

  public String getReferencia() {
    return referencia;
  }

  public void setReferencia(String referencia) {
    this.referencia = referencia;
  }

  public void setTelefone1(String telefone1) {
    this.telefone1 = telefone1;
  }

  public String getTelefone1() {
    return this.telefone1;
  }

  public void setTelefone2(String telefone2) {
    this.telefone2 = telefone2;
  }

  public String getTelefone2() {
    return this.telefone2;
  }

  public void setContato1(String contato1) {
    this.contato1 = contato1;
  }

  public String getContato1() {
    return this.contato1;
  }

  public void setContato2(String contato2) {
    this.contato2 = contato2;
  }

  public String getContato2() {
    return this.contato2;
  }

  public void setTipoEndereco(String tipoEndereco) {
    this.tipoEndereco = tipoEndereco;
  }

  public String getTipoEndereco() {
    return this.tipoEndereco;
  }

  public boolean isAtivo() {
    return ativo;
  }

  /**
   * Gives the 1/0 form that both export methods send as the text "1" or "0".
   */
  public Integer isAtivoInt() {
    return (ativo) ? 1 : 0;
  }

  public void setAtivo(boolean ativo) {
    this.ativo = ativo;
  }

  public Integer getIdCliente() {
    return idCliente;
  }

  public void setIdCliente(Integer idCliente) {
    this.idCliente = idCliente;
  }

  public String getUniqueId() {
    return uniqueId;
  }

  /**
   * Returns this so it can be chained, unlike most setters here; setUniqueIdCliente, comLatitude
   * and comLongitude behave the same way.
   */
  public EnderecoEntrega setUniqueId(String uniqueId) {
    this.uniqueId = uniqueId;
    return this;
  }

  public String getUniqueIdCliente() {
    return uniqueIdCliente;
  }

  public EnderecoEntrega setUniqueIdCliente(String uniqueIdCliente) {
    this.uniqueIdCliente = uniqueIdCliente;
    return this;
  }

  public String getLatitude() {
    return latitude;
  }

  public void setLatitude(String latitude) {
    this.latitude = latitude;
  }

  public EnderecoEntrega comLatitude(String latitude) {
    this.latitude = latitude;
    return this;
  }

  public String getLongitude() {
    return longitude;
  }

  public void setLongitude(String longitude) {
    this.longitude = longitude;
  }

  public EnderecoEntrega comLongitude(String longitude) {
    this.longitude = longitude;
    return this;
  }

  public String getCpfCnpj() {
    return cpfCnpj;
  }

  public void setCpfCnpj(String cpfCnpj) {
    this.cpfCnpj = cpfCnpj;
  }

  /**
   * Reads tokens strictly by position, so the import line's column order must match this sequence
   * exactly. One column out of place shifts every later field. The local primary key uid is newly
   * generated on each call, and the server id goes into idEnderecoEntrega.
   */
  @Override public EnderecoEntrega criarByTokenizer(StringTokenizer st) {
    EnderecoEntrega endereco = new EnderecoEntrega();
    endereco.setUid(Util.gerarUId());
    endereco.setIdEnderecoEntrega(MStringTokenizer.converterParaInt(st));
    // skip fields that are not imported
    st.nextToken();
    st.nextToken();
    endereco.setUniqueIdCliente(MStringTokenizer.converterParaString(st));//uniqueIdCliente
    // This third discarded column sits between uniqueIdCliente and descricao.
    st.nextToken();
    endereco.setDescricao(MStringTokenizer.converterParaString(st));//Descricao
    endereco.setRua(MStringTokenizer.converterParaString(st));//rua
    endereco.setNumero(MStringTokenizer.converterParaString(st));//numero
    endereco.setBairro(MStringTokenizer.converterParaString(st));//bairro
    endereco.setIdCidade(MStringTokenizer.converterParaInt(st));//idCidade
    endereco.setCep(MStringTokenizer.converterParaString(st));//cep
    endereco.setReferencia(MStringTokenizer.converterParaString(st));//referencia
    endereco.setAtivo(MStringTokenizer.converterParaBoolean(st));//ativo
    endereco.setUniqueId(MStringTokenizer.converterParaString(st));//uniqueId
    endereco.setTelefone1(MStringTokenizer.converterParaString(st));//telefone1
    endereco.setTelefone2(MStringTokenizer.converterParaString(st));//telefone2
    endereco.setContato1(MStringTokenizer.converterParaString(st));//contato1
    endereco.setContato2(MStringTokenizer.converterParaString(st));//contato2
    endereco.setTipoEndereco(MStringTokenizer.converterParaString(st));//tipoEndereco
    endereco.setIdCliente(MStringTokenizer.converterParaInt(st));//idCliente
    endereco.setLatitude(MStringTokenizer.converterParaString(st));//latitude
    endereco.setLongitude(MStringTokenizer.converterParaString(st));//longitude
    endereco.setCpfCnpj(MStringTokenizer.converterParaString(st));//cpfCnpj
    return endereco;
  }

  /**
   * Imported rows are matched to stored ones by the uniqueId column, using the value from
   * valorDeleteUpdate.
   */
  @Override public String colunaDeleteUpdate() {
    return "uniqueId";
  }

  @Override public String valorDeleteUpdate(EnderecoEntrega enderecoEntrega) {
    // String.valueOf on a null uniqueId yields the text "null", not null.
    return String.valueOf(enderecoEntrega.getUniqueId());
  }


  /**
   * Returns every record flagged for sync, across all clients.
   */
  public static RealmResults<EnderecoEntrega> listarParaExportacao(Realm realm) {
    return CustomRealmQuerys.obterTodosByColunaValor(realm, EnderecoEntrega.class, "precisaSincronizar", true);
  }
  /**
   * The same pending-sync filter limited to one client. The live RealmResults is returned typed as
   * a List, so it depends on realm staying open.
   */
  public static List<EnderecoEntrega> listarParaExportacao(Realm realm, String uniqueIdCliente) {
    return realm.where(EnderecoEntrega.class)
            .equalTo("uniqueIdCliente", uniqueIdCliente)
            .equalTo("precisaSincronizar", true)
            .findAll();
  }

  public static EnderecoEntrega obterbyUniqueId(Realm realm, String uniqueId) {
    return CustomRealmQuerys.obterPrimeiroByColunaValor(realm, EnderecoEntrega.class, "uniqueId", uniqueId);
  }

  /**
   * Returns a copy detached from Realm, so it can be used without an open instance.
   */
  public static EnderecoEntrega copiarByUniqueId(String uniqueId) {
    RealmObject realmObject = CustomRealmQuerys.copiarPrimeiroByColunaValor(EnderecoEntrega.class, "uniqueId", uniqueId);
    return (realmObject != null) ? (EnderecoEntrega) realmObject : null;
  }

  /**
   * The begin/end group keeps the OR inside the text match, so a record must belong to the client,
   * be active, and contain filtro (case-insensitive) in descricao, rua or referencia. findAllAsync
   * runs the query in the background, so the results are empty until they finish loading.
   */
  public static RealmResults<EnderecoEntrega> listarAtivosDoIdClienteComFiltro(Realm realm, String uniqueIdCliente, String filtro) {
    return realm.where(EnderecoEntrega.class).equalTo("uniqueIdCliente", uniqueIdCliente)
            .equalTo("ativo", true)
            .beginGroup()
            .contains("descricao", filtro, Case.INSENSITIVE)
            .or()
            .contains("rua", filtro, Case.INSENSITIVE)
            .or()
            .contains("referencia", filtro, Case.INSENSITIVE)
            .endGroup()
            .findAllAsync();
  }

  public static RealmResults<EnderecoEntrega> listarAtivosDoCliente(Realm realm, String uniqueIdCliente) {
    return realm.where(EnderecoEntrega.class).equalTo("uniqueIdCliente", uniqueIdCliente).equalTo("ativo", true).findAll();
  }

  /**
   * try-with-resources closes the Realm on return, so copyFromRealm is needed to hand back
   * detached objects that stay readable after the close. Blank types are excluded, including the
   * literal texts "NULL" and "null", and the rest come out sorted by tipoEndereco.
   */
  public static List<EnderecoEntrega> listarTiposEndereco() {
    try (Realm realm = RealmUtils.getRealm()) {
      return realm.copyFromRealm(realm.where(EnderecoEntrega.class)
              .isNotNull("tipoEndereco")
              .notEqualTo("tipoEndereco", "")
              .notEqualTo("tipoEndereco", "NULL")
              .notEqualTo("tipoEndereco", "null")
              .sort("tipoEndereco")
              .findAll());
    }
  }

  /**
   * Builds picker entries: the "select an option" prompt comes first, then each distinct type in
   * sorted order. The contains check removes repeats; for example, types Casa, Casa, Loja give
   * [prompt, Casa, Loja].
   */
  public static List<String> listaTipoEnderecos() {
    List<String> listEdereco = new ArrayList<>();
    listEdereco.clear();
    listEdereco.add(MyApplication.getContext().getString(R.string.selecione_uma_opcao));
    List<EnderecoEntrega> listaEnderecoEntrega = listarTiposEndereco();
    for (EnderecoEntrega enderecoEntrega : listaEnderecoEntrega) {
      if (!listEdereco.contains(enderecoEntrega.getTipoEndereco())) {
        listEdereco.add(enderecoEntrega.getTipoEndereco());
      }
    }
    return listEdereco;
  }

  /**
   * org.json drops a key whose value is put as null, so null fields are left out of the object.
   * ativo is sent as the text "1" or "0", and codCidade appears only when the city resolves.
   */
  public JSONObject getJson() throws Exception {
    JSONObject json = new JSONObject();
    json.put("uniqueId", getUniqueId());
    json.put("uniqueIdCliente", getUniqueIdCliente());
    json.put("descricao", getDescricao());
    json.put("rua", getRua());
    json.put("numero", getNumero());
    json.put("bairro", getBairro());
    json.put("contato1", getContato1());
    json.put("contato2", getContato2());
    json.put("telefone1", getTelefone1());
    json.put("telefone2", getTelefone2());
    json.put("tipoEndereco", getTipoEndereco());
    json.put("cep", getCep());
    json.put("referencia", getReferencia());
    json.put("latitude", getLatitude());
    json.put("longitude", getLongitude());
    json.put("ativo", isAtivoInt().toString());
    json.put("cpfCnpj", getCpfCnpj());

    Cidade cidade = getCidade();
    if (cidade != null) {
      json.put("codCidade",cidade.getCodigo());
    }
    return json;
  }

  /**
   * Starts from the default POST parameters and adds the same fields as getJson. Here, though, a
   * null field still becomes a pair with a null value instead of being omitted. codCidade is added
   * only when the city resolves.
   */
  public List<NameValuePair> obterParametrosExportacao(){
    List<NameValuePair> params = Util.getDefaultPostParameters();

    params.add(new BasicNameValuePair("uniqueId", getUniqueId()));
    params.add(new BasicNameValuePair("uniqueIdCliente", getUniqueIdCliente()));
    params.add(new BasicNameValuePair("descricao", getDescricao()));
    params.add(new BasicNameValuePair("rua", getRua()));
    params.add(new BasicNameValuePair("numero", getNumero()));
    params.add(new BasicNameValuePair("bairro", getBairro()));
    Cidade cidade = getCidade();
    if (cidade != null) {
      params.add(new BasicNameValuePair("codCidade", cidade.getCodigo()));
    }
    params.add(new BasicNameValuePair("contato1", getContato1()));
    params.add(new BasicNameValuePair("contato2", getContato2()));
    params.add(new BasicNameValuePair("telefone1", getTelefone1()));
    params.add(new BasicNameValuePair("telefone2", getTelefone2()));
    params.add(new BasicNameValuePair("tipoEndereco", getTipoEndereco()));
    params.add(new BasicNameValuePair("cep", getCep()));
    params.add(new BasicNameValuePair("referencia", getReferencia()));
    params.add(new BasicNameValuePair("latitude", getLatitude()));
    params.add(new BasicNameValuePair("longitude", getLongitude()));
    params.add(new BasicNameValuePair("ativo", isAtivoInt().toString()));
    params.add(new BasicNameValuePair("cpfCnpj", getCpfCnpj()));

    return params;
  }
}
