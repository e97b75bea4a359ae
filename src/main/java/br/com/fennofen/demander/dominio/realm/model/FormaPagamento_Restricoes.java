/*
 * Realm entity linking an order type (codTipoPedido) to a payment-method code; each row marks that
 * payment method as restricted for that order type. Import builds each row from a tokenized record
 * and matches existing rows by idFormaPagamento_Restricao. The static methods fetch all rows for
 * one order type and reduce them to their payment codes.
 */
package br.com.fennofen.demander.dominio.realm.model;

import br.com.fennofen.demander.infraestrutura.realm.CustomRealmQuerys;
import br.com.fennofen.demander.infraestrutura.realm.iImportacaoRealm;
import br.com.fennofen.demander.infraestrutura.util.ListUtils;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.infraestrutura.util.extensoes.MStringTokenizer;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.List;
import java.util.StringTokenizer;

public class FormaPagamento_Restricoes extends RealmObject implements iImportacaoRealm<FormaPagamento_Restricoes> {
    @PrimaryKey
    private String uid;

    private int idFormaPagamento_Restricao;
    private int codTipoPedido;
    private String codFormaPagamento;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getIdFormaPagamento_Restricao() {
        return idFormaPagamento_Restricao;
    }

    /**
     * Every setter except setUid returns this, so calls can be chained.
     */
    public FormaPagamento_Restricoes setIdFormaPagamento_Restricao(int idFormaPagamento_Restricao) {
        this.idFormaPagamento_Restricao = idFormaPagamento_Restricao;
        return this;
    }

    public int getCodTipoPedido() {
        return codTipoPedido;
    }

    public FormaPagamento_Restricoes setCodTipoPedido(int codTipoPedido) {
        this.codTipoPedido = codTipoPedido;
        return this;
    }

    public String getCodFormaPagamento() {
        return codFormaPagamento;
    }

    public FormaPagamento_Restricoes setCodFormaPagamento(String codFormaPagamento) {
        this.codFormaPagamento = codFormaPagamento;
        return this;
    }

    /**
     * Queries by the literal column name "codTipoPedido". Realm filters by field name, so renaming
     * the field means changing this string as well.
     */
    public static List<FormaPagamento_Restricoes> obterTodosByTipoPedido(int codTipoPedido) {
        return CustomRealmQuerys.copiarTodosByColunaValor(
                FormaPagamento_Restricoes.class,
                "codTipoPedido",
                codTipoPedido
        );
    }

    /**
     * Works in two steps: it fetches every restriction row for the order type, then hands that
     * list to ListUtils.obterListaCodigosFormaPagRestritas to get the payment codes.
     */
    public static List<String> listarCodigosFormaPagRestritos(int codTipoPedido) {
        List<FormaPagamento_Restricoes> restricoes = obterTodosByTipoPedido(codTipoPedido);
        return ListUtils.obterListaCodigosFormaPagRestritas(restricoes);
    }

    @Override
    public String colunaDeleteUpdate() {
        return "idFormaPagamento_Restricao";
    }

    @Override
    public String valorDeleteUpdate(FormaPagamento_Restricoes objeto) {
        return String.valueOf(objeto.getIdFormaPagamento_Restricao());
    }

    @Override
    public FormaPagamento_Restricoes criarByTokenizer(StringTokenizer t) {
        FormaPagamento_Restricoes formaPagamento_restricoes = new FormaPagamento_Restricoes();
        formaPagamento_restricoes.setUid(Util.gerarUId());
        formaPagamento_restricoes.setIdFormaPagamento_Restricao(MStringTokenizer.converterParaInt(t));
        formaPagamento_restricoes.setCodTipoPedido(MStringTokenizer.converterParaInt(t));
        formaPagamento_restricoes.setCodFormaPagamento(MStringTokenizer.converterParaString(t));
        return formaPagamento_restricoes;
    }
}
