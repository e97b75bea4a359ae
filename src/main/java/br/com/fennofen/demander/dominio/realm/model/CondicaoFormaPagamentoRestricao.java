/*
 * Stores Realm rows that pair a payment condition code with a payment form code, plus an active
 * flag. Rows arrive through criarByTokenizer and are matched on import by
 * idCondicaoFormaPagamentoRestricao. The static queries look up the allowed form codes for a
 * condition, or the allowed condition codes for a form. existeRegistroNaTabela checks whether any
 * active pairing exists, and every lookup counts only rows whose ativo is true.
 */
package br.com.fennofen.demander.dominio.realm.model;

import br.com.fennofen.demander.infraestrutura.realm.CustomRealmQuerys;
import br.com.fennofen.demander.infraestrutura.realm.RealmUtils;
import br.com.fennofen.demander.infraestrutura.realm.iImportacaoRealm;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.infraestrutura.util.extensoes.MStringTokenizer;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class CondicaoFormaPagamentoRestricao extends RealmObject implements iImportacaoRealm<CondicaoFormaPagamentoRestricao> {

    @PrimaryKey
    private String uid;
    private int idCondicaoFormaPagamentoRestricao;
    private String codCondicaoPagamento;
    private String codFormaPagamento;
    /**
     * A boxed Boolean, so it can be null; the equalTo("ativo", true) queries skip both null and
     * false rows.
     */
    private Boolean ativo;


    public CondicaoFormaPagamentoRestricao() {
    }


    //Getters e Setters
    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getIdCondicaoFormaPagamentoRestricao() {
        return idCondicaoFormaPagamentoRestricao;
    }

    public void setIdCondicaoFormaPagamentoRestricao(int idCondicaoFormaPagamentoRestricao) {
        this.idCondicaoFormaPagamentoRestricao = idCondicaoFormaPagamentoRestricao;
    }

    public String getCodCondicaoPagamento() {
        return codCondicaoPagamento;
    }

    public void setCodCondicaoPagamento(String codCondicaoPagamento) {
        this.codCondicaoPagamento = codCondicaoPagamento;
    }

    public String getCodFormaPagamento() {
        return codFormaPagamento;
    }

    public void setCodFormaPagamento(String codFormaPagamento) {
        this.codFormaPagamento = codFormaPagamento;
    }

    public Boolean getAtivo() {
        return ativo;
    }

    public void setAtivo(Boolean ativo) {
        this.ativo = ativo;
    }


    // ==================================================
    //    Métodos de Lógica
    // ==================================================
    public static boolean existeRegistroNaTabela() {
        // Only an active row counts, so a table holding only inactive rows gives false.
        return CustomRealmQuerys.copiarPrimeiroByColunaValor(CondicaoFormaPagamentoRestricao.class, "ativo", true) != null;
    }

    //    Método utilizado para obter List de Strings dos CodFormaPagamento liberados para determinado Cod Cond Pagamento
    public static List<String> obterCodFormasLiberadasByCondicaoPagamento(String codCondPag) {
        // The Realm opened here is closed when the method returns. The list holds plain strings
        // copied out before that, so it stays usable afterwards. An unknown code gives an empty
        // list, and repeated pairs give repeated entries.
        try (Realm realm = RealmUtils.getRealm()) {
            List<CondicaoFormaPagamentoRestricao> reg = realm.where(CondicaoFormaPagamentoRestricao.class)
                    .equalTo("codCondicaoPagamento", codCondPag)
                    .equalTo("ativo", true).findAll();
            List<String> lstFormas = new ArrayList<>();
            for (CondicaoFormaPagamentoRestricao cfpr : reg) {
                lstFormas.add(cfpr.getCodFormaPagamento());
            }
            return lstFormas;
        }

    }

    //    Método utilizado para obter List de Strings dos CodCondicaoPagamento liberados para determinado Cod Forma Pagamento
    public static List<String> obterCodCondPagLiberadasByFormaPagamento(String codFormaPag) {
        // The mirror of the previous lookup: it filters by form code and collects condition codes.
        // It has the same Realm lifetime, empty-result and duplicate behaviour.
        try (Realm realm = RealmUtils.getRealm()) {
            List<CondicaoFormaPagamentoRestricao> reg = realm.where(CondicaoFormaPagamentoRestricao.class)
                    .equalTo("codFormaPagamento", codFormaPag)
                    .equalTo("ativo", true).findAll();
            List<String> lstCondPag = new ArrayList<>();
            for (CondicaoFormaPagamentoRestricao cfpr : reg) {
                lstCondPag.add(cfpr.getCodCondicaoPagamento());
            }
            return lstCondPag;
        }

    }


    @Override
    public String colunaDeleteUpdate() {
        return "idCondicaoFormaPagamentoRestricao";
    }

    /**
     * Reads the tokens in the order id, condition code, form code, active flag. Each import builds
     * a new unmanaged object with a fresh uid, and matching relies on the id.
     */
    @Override
    public CondicaoFormaPagamentoRestricao criarByTokenizer(StringTokenizer stringTk) {

        int idCondicaoFormaPagamentoRestricao = MStringTokenizer.converterParaInt(stringTk);
        CondicaoFormaPagamentoRestricao CondicaoFormaPagamentoRestricao = new CondicaoFormaPagamentoRestricao();
        CondicaoFormaPagamentoRestricao.setUid(Util.gerarUId());
        CondicaoFormaPagamentoRestricao.setIdCondicaoFormaPagamentoRestricao(idCondicaoFormaPagamentoRestricao);
        CondicaoFormaPagamentoRestricao.setCodCondicaoPagamento(MStringTokenizer.converterParaString(stringTk));
        CondicaoFormaPagamentoRestricao.setCodFormaPagamento(MStringTokenizer.converterParaString(stringTk));
        CondicaoFormaPagamentoRestricao.setAtivo(MStringTokenizer.converterParaBoolean(stringTk));
        return CondicaoFormaPagamentoRestricao;
    }

    /**
     * Gives the id as text to pair with the column named in colunaDeleteUpdate.
     */
    @Override
    public String valorDeleteUpdate(CondicaoFormaPagamentoRestricao objeto) {
        return String.valueOf(objeto.getIdCondicaoFormaPagamentoRestricao());
    }
}
