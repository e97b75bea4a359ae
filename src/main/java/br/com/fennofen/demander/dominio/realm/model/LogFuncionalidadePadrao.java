/*
 * Stores functional event logs in Realm and reads them back for export. salvar opens its own Realm
 * and writes one record inside a transaction. It fills in a generated uid, the current time, and a
 * success flag derived from the error text. listarParaExportacao instead works on a Realm the
 * caller supplies. It returns records, optionally limited to some type ids, oldest first.
 */
package br.com.fennofen.demander.dominio.realm.model;

import br.com.fennofen.demander.infraestrutura.realm.RealmUtils;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.framework.util.Data;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.Sort;
import io.realm.annotations.PrimaryKey;

import java.util.Date;
import java.util.List;

public class LogFuncionalidadePadrao extends RealmObject {

	@PrimaryKey private String uid;
	private Integer idTipoLogFuncionalidade;
    private String descricao1;
    private String descricao2;
    private String descricao3;
    private Date dataInsercao;
    private String erro;
    private Boolean sucesso;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public Integer getIdTipoLogFuncionalidade() {
        return idTipoLogFuncionalidade;
    }

    public void setIdTipoLogFuncionalidade(Integer idTipoLogFuncionalidade) {
        this.idTipoLogFuncionalidade = idTipoLogFuncionalidade;
    }

    public String getDescricao1() {
        return descricao1;
    }

    public void setDescricao1(String descricao1) {
        this.descricao1 = descricao1;
    }

    public String getDescricao2() {
        return descricao2;
    }

    public void setDescricao2(String descricao2) {
        this.descricao2 = descricao2;
    }

    public String getDescricao3() {
        return descricao3;
    }

    public void setDescricao3(String descricao3) {
        this.descricao3 = descricao3;
    }

    public Date getDataInsercao() {
        return dataInsercao;
    }

    public void setDataInsercao(Date dataInsercao) {
        this.dataInsercao = dataInsercao;
    }

    public String getErro() {
        return erro;
    }

    public void setErro(String erro) {
        this.erro = erro;
    }

    public Boolean getSucesso() {
        return sucesso;
    }

    public void setSucesso(Boolean sucesso) {
        this.sucesso = sucesso;
    }

    /**
     * Each call gets its own Realm from RealmUtils and closes it in finally, even when the
     * transaction throws. executeTransaction commits the write when execute returns normally and
     * cancels it on an exception.
     */
    public static void salvar(final int idTipoLogFuncionalidade,
							  final String descricao1,
							  final String descricao2,
							  final String descricao3,
							  final String erro){
		final Realm realm = RealmUtils.getRealm();
		try {
			realm.executeTransaction(new Realm.Transaction() {
				@Override
				public void execute(Realm transacaoRealm) {
					// The primary key is given to createObject instead of set afterwards, because
					// Realm needs a primary key value when the managed object is created.
					LogFuncionalidadePadrao log = transacaoRealm.createObject(LogFuncionalidadePadrao.class, Util.gerarUId());
					log.setIdTipoLogFuncionalidade(idTipoLogFuncionalidade);
					log.setDescricao1(descricao1);
					log.setDescricao2(descricao2);
					log.setDescricao3(descricao3);
					log.setErro(erro);
					// Success is not passed in: it is true exactly when Util.isEmpty reports erro
					// as empty, so any error text marks the entry as failed.
					log.setSucesso(Util.isEmpty(erro));
					log.setDataInsercao(Data.Agora());
				}
			});
		} finally {
			realm.close();
		}
	}

	/**
	 * The result belongs to the caller's Realm, so that Realm must stay open while the list is
	 * read; this method never closes it.
	 */
	public static List<LogFuncionalidadePadrao> listarParaExportacao(final Realm realm, final Integer[] idsTipoLogFuncionalidade){

		RealmQuery<LogFuncionalidadePadrao> realmQuery = realm.where(LogFuncionalidadePadrao.class);

		// An empty array adds no filter and returns every log type, while a null array throws
		// NullPointerException on length.
		if(idsTipoLogFuncionalidade.length > 0)
			realmQuery.in("idTipoLogFuncionalidade", idsTipoLogFuncionalidade);

		// Ascending insertion time puts the oldest entry first, so an export lists events in the
		// order they were recorded.
		realmQuery.sort("dataInsercao", Sort.ASCENDING);

		return realmQuery.findAll();
	}

}
