/*
 * Stores one NPS survey record in Realm and offers static queries that pick a survey to show and
 * one to export. Records enter through criarByTokenizer, which fills a fresh object from a token
 * stream; the import side then uses colunaDeleteUpdate and valorDeleteUpdate to match existing
 * rows by id. obterAvaliacao returns a detached copy of the first unanswered survey that has been
 * shown fewer than 10 times and belongs to local id ID_LOCAL_AVALIACAO_ANDROID.
 * obterAvaliacaoParaExportacao returns a live object tied to the caller's Realm.
 */
package br.com.fennofen.demander.dominio.realm.model;

import br.com.fennofen.demander.infraestrutura.realm.RealmUtils;
import br.com.fennofen.demander.infraestrutura.realm.iImportacaoRealm;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.infraestrutura.util.extensoes.MStringTokenizer;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.util.Date;
import java.util.StringTokenizer;

public class AvaliacaoNPS extends RealmObject implements iImportacaoRealm<AvaliacaoNPS>
{
    @Ignore
    public static int ID_LOCAL_AVALIACAO_ANDROID = 2;
    @PrimaryKey
    private String uid;
    private Date dataUltimaExibicao;
    private Integer id;
    private String email;
    /**
     * obterAvaliacao only selects records where this is below 10, so reaching 10 stops a survey
     * from being offered.
     */
    private Integer qtdeExibicoes;
    /**
     * A null value or 0 counts as not yet answered in obterAvaliacao; any other value takes the
     * record out of that query.
     */
    private Integer notaNPS;
    private String comentarioNPS;
    private Integer idStatusAvaliacaoNPS;

    public String getUid()
    {
        return uid;
    }
    public void setUid(String uid)
    {
        this.uid = uid;
    }

    public Date getDataUltimaExibicao()
    {
        return dataUltimaExibicao;
    }
    public void setDataUltimaExibicao(Date dataUltimaExibicao)
    {
        this.dataUltimaExibicao = dataUltimaExibicao;
    }

    public Integer getId()
    {
        return id;
    }
    public void setId(Integer id)
    {
        this.id = id;
    }

    public String getEmail()
    {
        return email;
    }
    public void setEmail(String email)
    {
        this.email = email;
    }

    public Integer getNotaNPS()
    {
        return notaNPS;
    }
    public void setNotaNPS(Integer notaNPS)
    {
        this.notaNPS = notaNPS;
    }

    public Integer getQtdeExibicoes()
    {
        return qtdeExibicoes;
    }
    public void setQtdeExibicoes(Integer qtdeExibicoes)
    {
        this.qtdeExibicoes = qtdeExibicoes;
    }

    public String getComentarioNPS()
    {
        return comentarioNPS;
    }
    public void setComentarioNPS(String comentarioNPS)
    {
        this.comentarioNPS = comentarioNPS;
    }

    public Integer getIdStatusAvaliacaoNPS()
    {
        return idStatusAvaliacaoNPS;
    }

    public void setIdStatusAvaliacaoNPS(Integer idStatusAvaliacaoNPS)
    {
        this.idStatusAvaliacaoNPS = idStatusAvaliacaoNPS;
    }

    private Integer idLocalAvaliacaoNPS;

    public Integer getIdLocalAvaliacaoNPS()
    {
        return idLocalAvaliacaoNPS;
    }

    public void setIdLocalAvaliacaoNPS(Integer idLocalAvaliacaoNPS)
    {
        this.idLocalAvaliacaoNPS = idLocalAvaliacaoNPS;
    }

    /**
     * Flag read by obterAvaliacaoParaExportacao. criarByTokenizer never sets it, so imported
     * records start as false.
     */
    private boolean precisaExportar;

    public boolean getPrecisaExportar()
    {
        return precisaExportar;
    }
    public void setPrecisaExportar(boolean precisaExportar)
    {
        this.precisaExportar = precisaExportar;
    }

    //
    //   CLASS METHODS
    //
    public static AvaliacaoNPS obterAvaliacao()
    {
        // The Realm closes when this block ends, so any object handed back must first be copied
        // out of it.
        try(Realm realm = RealmUtils.getRealm())
        {
            AvaliacaoNPS avaliacao = realm.where(AvaliacaoNPS.class)
                                                    .beginGroup()
                                                    .isNull("notaNPS")
                                                    .or()
                                                    .equalTo("notaNPS", 0)
                                                    .endGroup()
                                                    .lessThan("qtdeExibicoes", 10)
                                                    .equalTo("idLocalAvaliacaoNPS", ID_LOCAL_AVALIACAO_ANDROID)
                                                    .findFirst();
            if(avaliacao == null) return null;

            // copyFromRealm returns an unmanaged copy that stays readable after the Realm closes;
            // changes to it are not saved unless it is written back.
            return realm.copyFromRealm(avaliacao);
        }
    }

    public static AvaliacaoNPS obterAvaliacaoParaExportacao(Realm realm)
    {
        // Returns a managed object, or null when none is flagged, that is valid only while the
        // caller's Realm stays open. findFirst applies no sort, so the query alone does not decide
        // which flagged record comes back when several exist.
        return realm.where(AvaliacaoNPS.class)
                    .equalTo("precisaExportar", true)
                    .findFirst();
    }

    @Override
    public String colunaDeleteUpdate()
    {
        return "id";
    }

    @Override
    public String valorDeleteUpdate(AvaliacaoNPS o)
    {
        // String.valueOf on a null Integer gives the text "null", so a record without id yields
        // that string as its match value.
        return String.valueOf(o.getId());
    }

    @Override
    public AvaliacaoNPS criarByTokenizer(StringTokenizer objBean)
    {
        // Reads seven tokens in a fixed order: id, email, status, display count, score, comment,
        // local id. Reordering these calls would shift every later value into the wrong field.
        // dataUltimaExibicao and precisaExportar are not read and keep their defaults, null and
        // false.
        var nova = new AvaliacaoNPS();

        nova.setUid(Util.gerarUId());
        nova.setId(MStringTokenizer.converterParaInt(objBean));
        nova.setEmail(MStringTokenizer.converterParaString(objBean));
        nova.setIdStatusAvaliacaoNPS(MStringTokenizer.converterParaInt(objBean));
        nova.setQtdeExibicoes(MStringTokenizer.converterParaInt(objBean));
        nova.setNotaNPS(MStringTokenizer.converterParaInt(objBean));
        nova.setComentarioNPS(MStringTokenizer.converterParaString(objBean));
        nova.setIdLocalAvaliacaoNPS(MStringTokenizer.converterParaInt(objBean));

        return nova;
    }

}
