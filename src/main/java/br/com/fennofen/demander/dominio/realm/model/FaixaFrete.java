/*
 * Stores a freight range (code, description, active flag) as a Realm record filled from one
 * tokenized import line. Each import gets a newly generated local uid as its primary key, while
 * delete and update during import match on the server id kept in idFaixaFrete.
 */
package br.com.fennofen.demander.dominio.realm.model;

import br.com.fennofen.demander.infraestrutura.realm.iImportacaoRealm;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.infraestrutura.util.extensoes.MStringTokenizer;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.StringTokenizer;

public class FaixaFrete extends RealmObject implements iImportacaoRealm<FaixaFrete> {
  @PrimaryKey
  private String uid;
  private int idFaixaFrete;
  private String codigo;
  private String descricao;
  private boolean ativo;

  public FaixaFrete() {
  }

  public String getUid() {
    return uid;
  }

  public void setUid(String uid) {
    this.uid = uid;
  }

  public int getIdFaixaFrete() {
    return idFaixaFrete;
  }

  public void setIdFaixaFrete(int idFaixaFrete) {
    this.idFaixaFrete = idFaixaFrete;
  }

  public String getCodigo() {
    return codigo;
  }

  public void setCodigo(String codigo) {
    this.codigo = codigo;
  }

  public String getDescricao() {
    return descricao;
  }

  public void setDescricao(String descricao) {
    this.descricao = descricao;
  }

  public boolean isAtivo() {
    return ativo;
  }

  public void setAtivo(boolean ativo) {
    this.ativo = ativo;
  }

  /**
   * Expects the tokens in the order id, codigo, descricao, ativo. The first token becomes
   * idFaixaFrete, and the Realm key uid is generated locally.
   */
  @Override public FaixaFrete criarByTokenizer(StringTokenizer st) {
    int uidServer = MStringTokenizer.converterParaInt(st);

    FaixaFrete faixaFrete = new FaixaFrete();
    faixaFrete.setUid(Util.gerarUId());
    faixaFrete.setIdFaixaFrete(uidServer);
    faixaFrete.setCodigo(MStringTokenizer.converterParaString(st));//codigo
    faixaFrete.setDescricao(MStringTokenizer.converterParaString(st));//descricao
    faixaFrete.setAtivo(MStringTokenizer.converterParaBoolean(st));//ativo
    return faixaFrete;
  }

  /**
   * Imported rows are matched by the server id, and valorDeleteUpdate returns it as text, for
   * example 7 becomes "7".
   */
  @Override public String colunaDeleteUpdate() {
    return "idFaixaFrete";
  }

  @Override public String valorDeleteUpdate(FaixaFrete faixaFrete) {
    return String.valueOf(faixaFrete.getIdFaixaFrete());
  }
}
