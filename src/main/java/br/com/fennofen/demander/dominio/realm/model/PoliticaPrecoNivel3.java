/*
 * Stores a Realm record with a minimum, a maximum, a default value and an ordering sequence,
 * linked to a parent through codNivel2, and builds it from a delimited import record.
 * criarByTokenizer fills a new instance with a uid from Util.gerarUId. colunaDeleteUpdate and
 * valorDeleteUpdate report the imported id as the key for delete and update. obterByCodNivel2
 * lists the records of one parent ordered by sequencia, and obterValorDefaultValido derives a
 * usable default from the three numbers. obterPoliticaNivel1 fetches a PoliticaPrecoNivel1 by its
 * code.
 */
package br.com.fennofen.demander.dominio.realm.model;

import br.com.fennofen.demander.infraestrutura.realm.iImportacaoRealm;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.infraestrutura.util.extensoes.MStringTokenizer;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.Sort;
import io.realm.annotations.PrimaryKey;

import java.util.List;
import java.util.StringTokenizer;

public class PoliticaPrecoNivel3 extends RealmObject implements iImportacaoRealm<PoliticaPrecoNivel3> {

    @PrimaryKey
    private String uid; //PK
    private Integer idPoliticaPrecoNivel3;
    private String codigo;
    private String codNivel2;
    private String descricao;
    private Double minimo;
    private Double maximo;
    private Double valorDefault;
    private Integer sequencia;

    public PoliticaPrecoNivel3() {
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public Integer getIdPoliticaPrecoNivel3() {
        return idPoliticaPrecoNivel3;
    }

    public void setIdPoliticaPrecoNivel3(Integer idPoliticaPrecoNivel3) {
        this.idPoliticaPrecoNivel3 = idPoliticaPrecoNivel3;
    }

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public String getCodNivel2() {
        return codNivel2;
    }

    public void setCodNivel2(String codNivel2) {
        this.codNivel2 = codNivel2;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public Double getMinimo() {
        return minimo;
    }

    public void setMinimo(Double minimo) {
        this.minimo = minimo;
    }

    public Double getMaximo() {
        return maximo;
    }

    public void setMaximo(Double maximo) {
        this.maximo = maximo;
    }

    public Double getValorDefault() {
        return valorDefault;
    }

    public void setValorDefault(Double valorDefault) {
        this.valorDefault = valorDefault;
    }

    public Integer getSequencia() {
        return sequencia;
    }

    public void setSequencia(Integer sequencia) {
        this.sequencia = sequencia;
    }

    /**
     * Returns the default when it lies within [minimo, maximo]; otherwise it compares magnitudes.
     * With minimo 5 and maximo 10, a default of 7 gives 7, 3 gives 5 and 12 gives 10. An
     * out-of-range default whose magnitude falls between |minimo| and |maximo| reaches the last
     * branch and is returned unchanged. Unboxing a null default or minimo throws
     * NullPointerException, and a null maximo throws once a comparison reaches it.
     */
    public double obterValorDefaultValido() {
        if ((getValorDefault() >= getMinimo()) && (getValorDefault() <= getMaximo()))
            return getValorDefault();
        else if (Math.abs(getValorDefault()) < Math.abs(getMinimo()))
            return getMinimo();
        else if (Math.abs(getValorDefault()) > Math.abs(getMaximo()))
            return getMaximo();
        else
            return getValorDefault();
    }

    /**
     * Uses none of this instance's fields. Among PoliticaPrecoNivel1 rows whose codigo equals
     * codNivel1 it returns the one with the lowest sequencia, or null from findFirst when none
     * match.
     */
    public PoliticaPrecoNivel1 obterPoliticaNivel1(Realm realm, String codNivel1) {
        return realm.where(PoliticaPrecoNivel1.class)
                .equalTo("codigo", codNivel1)
                .sort("sequencia", Sort.ASCENDING)
                .findFirst();
    }

    /**
     * No match gives empty results, not null. The results belong to the Realm passed in, so they
     * can be read only while that Realm stays open.
     */
    public static List<PoliticaPrecoNivel3> obterByCodNivel2(Realm realm, String codNivel2) {
        return realm.where(PoliticaPrecoNivel3.class)
                .equalTo("codNivel2", codNivel2)
                .sort("sequencia", Sort.ASCENDING)
                .findAll();
    }

    @Override
    public PoliticaPrecoNivel3 criarByTokenizer(StringTokenizer tokenizer) {
        // The id is read before the object exists, and the remaining reads follow the record
        // layout, which puts maximo before minimo.
        int id = MStringTokenizer.converterParaInt(tokenizer);

        PoliticaPrecoNivel3 politicaPrecoNivel3 = new PoliticaPrecoNivel3();
        politicaPrecoNivel3.setUid(Util.gerarUId());
        politicaPrecoNivel3.setIdPoliticaPrecoNivel3(id);
        // One position between the id and codigo is not stored; without this call codigo and every
        // later field would shift by one.
        MStringTokenizer.pular(tokenizer);
        politicaPrecoNivel3.setCodigo(MStringTokenizer.converterParaString(tokenizer));
        politicaPrecoNivel3.setCodNivel2(MStringTokenizer.converterParaString(tokenizer));
        politicaPrecoNivel3.setDescricao(MStringTokenizer.converterParaString(tokenizer));
        politicaPrecoNivel3.setMaximo(MStringTokenizer.converterParaDouble(tokenizer));
        politicaPrecoNivel3.setMinimo(MStringTokenizer.converterParaDouble(tokenizer));
        politicaPrecoNivel3.setValorDefault(MStringTokenizer.converterParaDouble(tokenizer));
        politicaPrecoNivel3.setSequencia(MStringTokenizer.converterParaInt(tokenizer));
        return politicaPrecoNivel3;
    }

    @Override
    public String colunaDeleteUpdate() {
        return "idPoliticaPrecoNivel3";
    }

    @Override
    public String valorDeleteUpdate(PoliticaPrecoNivel3 politicaPreco) {
        return String.valueOf(politicaPreco.getIdPoliticaPrecoNivel3());
    }
}
