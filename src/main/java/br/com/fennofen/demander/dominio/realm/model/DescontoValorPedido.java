/*
 * Stores discount tiers, each keyed by the order value at which it starts, and works out the
 * allowed discount for an order total. obterPercentualDeDescontoMaximo picks the active tier with
 * the highest starting value below the total. getPercentualMaximoComToleranciaEAcordoComercial
 * adds the current client's commercial agreement and a configured tolerance to that tier. Records
 * are built from import tokens by criarByTokenizer and matched for delete or update by
 * idDescontoValorPedido. excluirRegistrosSemId removes rows without a valid id, and a preference
 * flag stops it from running again once it has finished.
 */
package br.com.fennofen.demander.dominio.realm.model;

import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.infraestrutura.realm.CustomRealmQuerys;
import br.com.fennofen.demander.infraestrutura.realm.RealmUtils;
import br.com.fennofen.demander.infraestrutura.realm.iImportacaoRealm;
import br.com.fennofen.demander.infraestrutura.util.Preferences;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.infraestrutura.util.extensoes.MStringTokenizer;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.annotations.PrimaryKey;
import io.realm.br_com_fennofen_demander_dominio_realm_model_DescontoValorPedidoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.StringTokenizer;

public class DescontoValorPedido extends RealmObject  implements iImportacaoRealm<DescontoValorPedido>, br_com_fennofen_demander_dominio_realm_model_DescontoValorPedidoRealmProxyInterface {

    /**
     * Generated anew for each record in criarByTokenizer, so it differs between imports of the
     * same tier; idDescontoValorPedido is the value used to match records.
     */
    @PrimaryKey
    private String uid;
    protected Integer codigo;
    protected Double percDescontoPermitito;
    protected Double valorInicialPedido;
    /**
     * Queries in this class treat only the value 1 as active.
     */
    protected Integer ativo;
    protected Integer idDescontoValorPedido;

    public DescontoValorPedido() {
        // Instances created by Realm as proxies need their object context injected; plain
        // instances built with new skip this and stay unmanaged.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public Integer getIdDescontoValorPedido() {
        return realmGet$idDescontoValorPedido();
    }

    public void setIdDescontoValorPedido(final Integer idDescontoValorPedido) {
        realmSet$idDescontoValorPedido(idDescontoValorPedido);
    }

    public String getUid() {
        return realmGet$uid();
    }

    public void setUid(String uid) {
        realmSet$uid(uid);
    }

    public Integer getCodigo() {
        return realmGet$codigo();
    }

    public void setCodigo(Integer codigo) {
        realmSet$codigo(codigo);
    }

    public Double getValorInicialPedido() {
        return realmGet$valorInicialPedido();
    }

    public void setValorInicialPedido(Double valorInicialPedido) {
        realmSet$valorInicialPedido(valorInicialPedido);
    }

    public Double getPercDescontoPermitito() {
        return realmGet$percDescontoPermitito();
    }

    public void setPercDescontoPermitito(Double percDescontoPermitito) {
        realmSet$percDescontoPermitito(percDescontoPermitito);
    }

    public Integer getAtivo() {
        return realmGet$ativo();
    }

    public void setAtivo(Integer ativo) {
        realmSet$ativo(ativo);
    }

    /**
     * Delegates a check for rows whose ativo column equals 1.
     */
    public static Boolean existeRegistroNaTabela()
    {
        return CustomRealmQuerys.temRegistroByColunaValor(DescontoValorPedido.class, "ativo", 1);
    }

    /***
     *
     * @return percentual de desconto máximo que poderá ser dado para o cliente
     ***/
    public static double obterPercentualDeDescontoMaximo(final Double valorPedido)
    {
        try (Realm realm = RealmUtils.getRealm())
        {
            // The comparison is strict. With tiers starting at 100 (5%) and 500 (10%), a total of
            // 500 matches only the 100 tier and gives 5, while 600 gives 10. Sorting descending
            // makes first() the highest qualifying tier.
            final RealmResults<DescontoValorPedido> listaDeDescontoValor = realm.where(DescontoValorPedido.class)
                    .equalTo("ativo", 1)
                    .lessThan("valorInicialPedido", valorPedido)
                    .sort("valorInicialPedido", Sort.DESCENDING)
                    .findAll();
            // With no tier below the total, including an empty table, there is no discount. The
            // percentage is read here, before the try block closes the Realm the results are bound
            // to.
            if (listaDeDescontoValor.isEmpty())
                return 0;
            else
                return listaDeDescontoValor.first().getPercDescontoPermitito();
        }
    }

    public static double getPercentualMaximoComToleranciaEAcordoComercial(final Double valorPedido)
    {
        // Reads the client from the order being edited. With tier 5, agreement 2 and tolerance 1
        // the result is 8; with no client only the tier and tolerance are summed, giving 6.
        final Cliente cliente = PedidoEmEdicao.getInstance().getCliente();
        if (cliente != null)
            return obterPercentualDeDescontoMaximo(valorPedido) + cliente.getPercAcordoComercial() + ConfiguracoesAdicionais.getInstance().obterPercToleranciaMaximoDeDescontoDoCliente();
        else
            return obterPercentualDeDescontoMaximo(valorPedido) + ConfiguracoesAdicionais.getInstance().obterPercToleranciaMaximoDeDescontoDoCliente();
    }

    public static void excluirRegistrosSemId()
    {
        // Skipped once the flag is set, so the cleanup runs only until it completes once.
        if (!Preferences.getPreferenceAsBoolean(Preferences.Config.jaExcluiuDescontoValorPedidoSemId, false)) {
            try (Realm realm = RealmUtils.getRealm()) {
                // All deletions happen in one transaction, so either every qualifying row is
                // removed or none is.
                realm.executeTransaction(transacao -> {
                    RealmResults<DescontoValorPedido> registros = transacao.where(DescontoValorPedido.class)
                            .findAll();

                    // Returning here still lets the flag be saved below, so an empty table counts
                    // as done.
                    if (registros.isEmpty())
                        return;

                    for (DescontoValorPedido descontoValorPedido : registros) {
                        // Removes rows with a null id and also rows with id 0 or negative.
                        if (descontoValorPedido.getIdDescontoValorPedido() == null || descontoValorPedido.getIdDescontoValorPedido() <= 0)
                            descontoValorPedido.deleteFromRealm();
                    }
                });
            }
            // Reached only after the transaction and Realm close without an exception; a failure
            // leaves the flag false, so the cleanup runs again on the next call.
            Preferences.SavePreference(Preferences.Config.jaExcluiuDescontoValorPedidoSemId, true);
        }
    }

    @Override
    public DescontoValorPedido criarByTokenizer(StringTokenizer st) {
        // Tokens are consumed in a fixed order: id, codigo, valorInicialPedido,
        // percDescontoPermitito, ativo. The import line must use the same layout.
        Integer idDescontoValorPedido = MStringTokenizer.converterParaInt(st);
        DescontoValorPedido descontoValorPedido = new DescontoValorPedido();
        descontoValorPedido.setUid(Util.gerarUId());
        descontoValorPedido.setIdDescontoValorPedido(idDescontoValorPedido);
        descontoValorPedido.setCodigo(MStringTokenizer.converterParaInt(st));
        descontoValorPedido.setValorInicialPedido(MStringTokenizer.converterParaDouble(st));
        descontoValorPedido.setPercDescontoPermitito(MStringTokenizer.converterParaDouble(st));
        descontoValorPedido.setAtivo(MStringTokenizer.converterParaInt(st));
        return descontoValorPedido;
    }

    @Override
    public String colunaDeleteUpdate() {
        // Together with valorDeleteUpdate, gives the column and value that identify an imported
        // record, because uid changes on every import; a null id becomes the string "null".
        return "idDescontoValorPedido";
    }

    @Override
    public String valorDeleteUpdate(DescontoValorPedido object) {
        return String.valueOf(object.getIdDescontoValorPedido());
    }


    //region REALM PROXY

    @Override
    public Integer realmGet$ativo() {
        // Each realmGet$/realmSet$ method in this region reads or writes its field directly, and
        // the public getters and setters route through them.
        return ativo;
    }

    @Override
    public Integer realmGet$codigo() {
        return codigo;
    }

    @Override
    public Integer realmGet$idDescontoValorPedido() {
        return idDescontoValorPedido;
    }

    @Override
    public Double realmGet$percDescontoPermitito() {
        return percDescontoPermitito;
    }

    @Override
    public String realmGet$uid() {
        return uid;
    }

    @Override
    public Double realmGet$valorInicialPedido() {
        return valorInicialPedido;
    }

    @Override
    public void realmSet$ativo(Integer ativo) {
        this.ativo = ativo;
    }

    @Override
    public void realmSet$codigo(Integer codigo) {
        this.codigo = codigo;
    }

    @Override
    public void realmSet$idDescontoValorPedido(Integer idDescontoValorPedido) {
        this.idDescontoValorPedido = idDescontoValorPedido;
    }

    @Override
    public void realmSet$percDescontoPermitito(Double percDescontoPermitito) {
        this.percDescontoPermitito = percDescontoPermitito;
    }

    @Override
    public void realmSet$uid(String uid) {
        this.uid = uid;
    }

    @Override
    public void realmSet$valorInicialPedido(Double valorInicialPedido) {
        this.valorInicialPedido = valorInicialPedido;
    }

    //endregion
}
