/*
 * Realm entity for a freight-range detail row: a unit value for one freight range and product
 * group, plus an active flag. Rows are built by criarByTokenizer, which reads one tokenized import
 * record in a fixed field order. colunaDeleteUpdate and valorDeleteUpdate give the import its
 * match key, idFaixaFreteDetalhamento, as a column name and a text value. obter reads back the
 * first active row for a range and group, returned as a copy detached from Realm.
 */
package br.com.fennofen.demander.dominio.realm.model;

import br.com.fennofen.demander.infraestrutura.realm.RealmUtils;
import br.com.fennofen.demander.infraestrutura.realm.iImportacaoRealm;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.infraestrutura.util.extensoes.MStringTokenizer;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.StringTokenizer;

public class FaixaFreteDetalhamento extends RealmObject implements iImportacaoRealm<FaixaFreteDetalhamento> {

    /**
     * Primary key comes from Util.gerarUId() at import time, not from the record; the business id
     * below is a separate field.
     */
    @PrimaryKey
    private String uid;

    private int idFaixaFreteDetalhamento;
    private String codigo;
    private String codFaixaFrete;
    private String codGrupoProduto;
    private double valorUnitario;
    private String campoMultiplicador;
    private boolean ativo;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getIdFaixaFreteDetalhamento() {
        return idFaixaFreteDetalhamento;
    }

    public void setIdFaixaFreteDetalhamento(int idFaixaFreteDetalhamento) {
        this.idFaixaFreteDetalhamento = idFaixaFreteDetalhamento;
    }

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public String getCodFaixaFrete() {
        return codFaixaFrete;
    }

    public void setCodFaixaFrete(String codFaixaFrete) {
        this.codFaixaFrete = codFaixaFrete;
    }

    public String getCodGrupoProduto() {
        return codGrupoProduto;
    }

    public void setCodGrupoProduto(String codGrupoProduto) {
        this.codGrupoProduto = codGrupoProduto;
    }

    public double getValorUnitario() {
        return valorUnitario;
    }

    public void setValorUnitario(double valorUnitario) {
        this.valorUnitario = valorUnitario;
    }

    public String getCampoMultiplicador() {
        return campoMultiplicador;
    }

    public void setCampoMultiplicador(String campoMultiplicador) {
        this.campoMultiplicador = campoMultiplicador;
    }

    public boolean isAtivo() {
        return ativo;
    }

    public void setAtivo(boolean ativo) {
        this.ativo = ativo;
    }

    /**
     * Returns the name of the business id field. It pairs with valorDeleteUpdate, which gives that
     * same field's value as text, so an id of 42 yields "42".
     */
    @Override
    public String colunaDeleteUpdate() {
        return "idFaixaFreteDetalhamento";
    }
    @Override
    public String valorDeleteUpdate(FaixaFreteDetalhamento objeto) {
        return String.valueOf(objeto.getIdFaixaFreteDetalhamento());
    }
    @Override
    public FaixaFreteDetalhamento criarByTokenizer(StringTokenizer t) {
        FaixaFreteDetalhamento faixaFreteDetalhamento = new FaixaFreteDetalhamento();
        faixaFreteDetalhamento.setUid(Util.gerarUId());
        faixaFreteDetalhamento.setIdFaixaFreteDetalhamento(MStringTokenizer.converterParaInt(t));
        faixaFreteDetalhamento.setCodigo(MStringTokenizer.converterParaString(t));
        faixaFreteDetalhamento.setCodFaixaFrete(MStringTokenizer.converterParaString(t));
        faixaFreteDetalhamento.setCodGrupoProduto(MStringTokenizer.converterParaString(t));
        faixaFreteDetalhamento.setValorUnitario(MStringTokenizer.converterParaDouble(t));
        faixaFreteDetalhamento.setCampoMultiplicador(MStringTokenizer.converterParaString(t));
        faixaFreteDetalhamento.setAtivo(MStringTokenizer.converterParaBoolean(t));
        return faixaFreteDetalhamento;
    }

    /**
     * Matches both codes exactly and requires ativo to be true, so inactive rows are never
     * returned. If several active rows match, only the first one found is returned.
     */
    public static FaixaFreteDetalhamento obter(String codFaixaFrete, String codGrupoProduto) {
        try (Realm realm = RealmUtils.getRealm()) {
            FaixaFreteDetalhamento faixaFreteDetalhamento = realm.where(FaixaFreteDetalhamento.class)
                    .equalTo("codFaixaFrete", codFaixaFrete)
                    .equalTo("codGrupoProduto", codGrupoProduto)
                    .equalTo("ativo", true).findFirst();
            // When there is no active match, the result is null, so callers must check for null
            // before using it.
            if (faixaFreteDetalhamento == null)
                return null;
            // The Realm closes at the end of the try block, and managed objects cannot be used
            // after close, so a detached copy is returned instead.
            return realm.copyFromRealm(faixaFreteDetalhamento);
        }
    }


}
