/*
 * Realm model for level-1 price policies loaded by a token-based import through iImportacaoRealm.
 * criarByTokenizer turns one tokenized record into an unmanaged instance, reading the fields in a
 * fixed order. colunaDeleteUpdate and valorDeleteUpdate name the field and value that identify a
 * policy across imports, since uid is regenerated for each parsed row.
 * obterListaComDataVigenteEnquadrada returns the policies in force today, ordered by ranking and
 * then sequencia, optionally for a single aplicacao.
 */
package br.com.fennofen.demander.dominio.realm.model;

import br.com.fennofen.demander.infraestrutura.realm.iImportacaoRealm;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.infraestrutura.util.extensoes.MStringTokenizer;
import br.com.fennofen.demander.negocio.politicas_desconto_acrescimo.enums.PoliticaAplicacao;
import br.com.fennofen.framework.util.Data;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.Sort;
import io.realm.annotations.PrimaryKey;

import java.util.Date;
import java.util.List;
import java.util.StringTokenizer;

public class PoliticaPrecoNivel1 extends RealmObject implements iImportacaoRealm<PoliticaPrecoNivel1> {

    @PrimaryKey private String  uid;
    private Integer     idPoliticaPrecoNivel1;
    private String      codigo;
    private Integer     ranking;
    private Integer     sequencia;
    private String      descricao;
    private String      tipo1;
    private String      tipo2;
    private String      tipo3;
    private String      tipo4;
    private String      tipo5;
    private String      tipo6;
    private Date dataInicioVigencia;
    private Date dataFimVigencia;
    /**
     * Holds the integer form of a PoliticaAplicacao, compared against politicaAplicacao.toInt()
     * when filtering.
     */
    private Integer     aplicacao;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public Integer getIdPoliticaPrecoNivel1() {
        return idPoliticaPrecoNivel1;
    }

    public void setIdPoliticaPrecoNivel1(Integer idPoliticaPrecoNivel1) {
        this.idPoliticaPrecoNivel1 = idPoliticaPrecoNivel1;
    }

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public Integer getRanking() {
        return ranking;
    }

    public void setRanking(Integer ranking) {
        this.ranking = ranking;
    }

    public Integer getSequencia() {
        return sequencia;
    }

    public void setSequencia(Integer sequencia) {
        this.sequencia = sequencia;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getTipo1() {
        return tipo1;
    }

    public void setTipo1(String tipo1) {
        this.tipo1 = tipo1;
    }

    public String getTipo2() {
        return tipo2;
    }

    public void setTipo2(String tipo2) {
        this.tipo2 = tipo2;
    }

    public String getTipo3() {
        return tipo3;
    }

    public void setTipo3(String tipo3) {
        this.tipo3 = tipo3;
    }

    public String getTipo4() {
        return tipo4;
    }

    public void setTipo4(String tipo4) {
        this.tipo4 = tipo4;
    }

    public String getTipo5() {
        return tipo5;
    }

    public void setTipo5(String tipo5) {
        this.tipo5 = tipo5;
    }

    public String getTipo6() {
        return tipo6;
    }

    public void setTipo6(String tipo6) {
        this.tipo6 = tipo6;
    }

    public Date getDataInicioVigencia() {
        return dataInicioVigencia;
    }

    public void setDataInicioVigencia(Date dataInicioVigencia) {
        this.dataInicioVigencia = dataInicioVigencia;
    }

    public Date getDataFimVigencia() {
        return dataFimVigencia;
    }

    public void setDataFimVigencia(Date dataFimVigencia) {
        this.dataFimVigencia = dataFimVigencia;
    }

    public Integer getAplicacao() {
        return aplicacao;
    }

    public void setAplicacao(Integer aplicacao) {
        this.aplicacao = aplicacao;
    }

    /**
     * Both date bounds are inclusive. A policy with dataInicioVigencia = today and dataFimVigencia
     * = today is returned, while one ending yesterday or starting tomorrow is not.
     */
    public static List<PoliticaPrecoNivel1> obterListaComDataVigenteEnquadrada(Realm realm, PoliticaAplicacao politicaAplicacao){
        RealmQuery<PoliticaPrecoNivel1> realmQuery = realm.where(PoliticaPrecoNivel1.class)
                .beginGroup()
                    .lessThanOrEqualTo("dataInicioVigencia", Data.Hoje())
                    .and()
                    .greaterThanOrEqualTo("dataFimVigencia", Data.Hoje())
                .endGroup();

        realmQuery.sort("ranking", Sort.ASCENDING, "sequencia", Sort.ASCENDING);

        // A null politicaAplicacao skips this filter, so policies for every aplicacao value are
        // returned.
        if(politicaAplicacao != null)
            realmQuery.equalTo("aplicacao", politicaAplicacao.toInt());

        return realmQuery.findAll();
    }

    /**
     * Each MStringTokenizer call consumes the next token, so the setter order here is the record's
     * column order. That order is: id, an ignored column, codigo, ranking, sequencia, descricao,
     * start date, end date, tipo1 to tipo6, aplicacao. Reordering or removing a call shifts every
     * later field.
     */
    @Override
    public PoliticaPrecoNivel1 criarByTokenizer(StringTokenizer stringTokenizer) {
        // The id is read first, before the object exists, because it is the first token of the
        // record.
        int idPoliticaPrecoNivel1               = MStringTokenizer.converterParaInt(stringTokenizer);

        // The instance is unmanaged, created with new rather than by Realm, so it is not stored
        // until the caller copies it into a Realm.
        PoliticaPrecoNivel1 politicaPrecoNivel1         = new PoliticaPrecoNivel1();

        // A fresh uid is generated for every parsed record, so uid does not stay the same between
        // imports; idPoliticaPrecoNivel1 is the stable identifier.
        politicaPrecoNivel1.setUid(Util.gerarUId());
        politicaPrecoNivel1.setIdPoliticaPrecoNivel1(idPoliticaPrecoNivel1);
        // Consumes the second token without storing it, keeping codigo aligned with the third
        // token.
        MStringTokenizer.pular(stringTokenizer);
        politicaPrecoNivel1.setCodigo(MStringTokenizer.converterParaString(stringTokenizer));
        politicaPrecoNivel1.setRanking(MStringTokenizer.converterParaInt(stringTokenizer));
        politicaPrecoNivel1.setSequencia(MStringTokenizer.converterParaInt(stringTokenizer));
        politicaPrecoNivel1.setDescricao(MStringTokenizer.converterParaString(stringTokenizer));
        politicaPrecoNivel1.setDataInicioVigencia(MStringTokenizer.converterParaData(stringTokenizer));
        politicaPrecoNivel1.setDataFimVigencia(MStringTokenizer.converterParaData(stringTokenizer));
        politicaPrecoNivel1.setTipo1(MStringTokenizer.converterParaString(stringTokenizer));
        politicaPrecoNivel1.setTipo2(MStringTokenizer.converterParaString(stringTokenizer));
        politicaPrecoNivel1.setTipo3(MStringTokenizer.converterParaString(stringTokenizer));
        politicaPrecoNivel1.setTipo4(MStringTokenizer.converterParaString(stringTokenizer));
        politicaPrecoNivel1.setTipo5(MStringTokenizer.converterParaString(stringTokenizer));
        politicaPrecoNivel1.setTipo6(MStringTokenizer.converterParaString(stringTokenizer));
        politicaPrecoNivel1.setAplicacao(MStringTokenizer.converterParaInt(stringTokenizer));

        return politicaPrecoNivel1;
    }

    /**
     * The returned text must match the field name exactly, because it names the column the import
     * matches on. Renaming idPoliticaPrecoNivel1 without changing this string breaks that
     * matching.
     */
    @Override
    public String colunaDeleteUpdate() {
        return "idPoliticaPrecoNivel1";
    }

    /**
     * Pairs with colunaDeleteUpdate: it gives this object's value for that column as text, for
     * example 42 becomes "42". String.valueOf turns a null id into the text "null".
     */
    @Override
    public String valorDeleteUpdate(PoliticaPrecoNivel1 politicaPrecoNivel1) {
        return String.valueOf(politicaPrecoNivel1.getIdPoliticaPrecoNivel1());
    }
}
