/*
 * Keeps in Realm which products each order type (idConfigTipoPedido) allows, filled one row per
 * import line through criarByTokenizer. listarCodProdutosUsaveisPorTipoPedido reads the active
 * codes of one type. montarFiltroSqlComCodProdutosPorTipoPedido builds on that list to make a SQL
 * list. Getters and setters pass through the realmGet$/realmSet$ methods, so the same code serves
 * managed and unmanaged objects.
 */
package br.com.fennofen.demander.dominio.realm.model;

import br.com.fennofen.demander.infraestrutura.realm.RealmUtils;
import br.com.fennofen.demander.infraestrutura.realm.iImportacaoRealm;
import br.com.fennofen.demander.infraestrutura.util.ListUtils;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.infraestrutura.util.extensoes.MStringTokenizer;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.br_com_fennofen_demander_dominio_realm_model_ProdutoTipoPedidoRealmProxyInterface;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * A product that may be used with an order type. An order type with no active row accepts every
 * product. uid is generated on every import, so rows are matched on idProdutoTipoPedido.
 */
public class ProdutoTipoPedido extends RealmObject implements iImportacaoRealm<ProdutoTipoPedido>, br_com_fennofen_demander_dominio_realm_model_ProdutoTipoPedidoRealmProxyInterface {

    @PrimaryKey
    private String uid;
    /**
     * Key from the import line, used by colunaDeleteUpdate and valorDeleteUpdate to find an
     * existing row.
     */
    private Integer idProdutoTipoPedido;
    private String codProduto;
    /**
     * A primitive int and boolean, unlike the Integer key, so these are never null. A fresh
     * unmanaged instance starts at 0 and false.
     */
    private int idConfigTipoPedido;
    private boolean ativo;

    public String getUid() {
        return realmGet$uid();
    }

    public void setUid(String uid) {
        realmSet$uid(uid);
    }

    public Integer getIdProdutoTipoPedido() {
        return realmGet$idProdutoTipoPedido();
    }

    public void setIdProdutoTipoPedido(Integer idProdutoTipoPedido) {
        realmSet$idProdutoTipoPedido(idProdutoTipoPedido);
    }

    public String getCodProduto() {
        return realmGet$codProduto();
    }

    public void setCodProduto(String codProduto) {
        realmSet$codProduto(codProduto);
    }

    public int getIdConfigTipoPedido() {
        return realmGet$idConfigTipoPedido();
    }

    public void setIdConfigTipoPedido(int idConfigTipoPedido) {
        realmSet$idConfigTipoPedido(idConfigTipoPedido);
    }

    public boolean isAtivo() {
        return realmGet$ativo();
    }

    public void setAtivo(boolean ativo) {
        realmSet$ativo(ativo);
    }

    //region FUNÇÕES

    /**
     * Codes of the active products of the order type; empty when the type has none.
     */
    public static List<String> listarCodProdutosUsaveisPorTipoPedido(int tipoPedido) {
        // The Realm is closed on return, so only code strings, read inside the loop, are handed
        // back and never managed objects.
        try (Realm realm = RealmUtils.getRealm()) {
            List<String> codProdutos = new ArrayList<>();
            // Rows with ativo false count as absent: a type whose rows are all inactive gives the
            // same empty list as a type with no rows.
            for (ProdutoTipoPedido registro : realm.where(ProdutoTipoPedido.class)
                    .equalTo("idConfigTipoPedido", tipoPedido)
                    .equalTo("ativo", true)
                    .findAll()) {
                // Result order is kept and duplicates are not removed, so a product listed twice
                // for the type appears twice.
                codProdutos.add(registro.getCodProduto());
            }
            return codProdutos;
        }
    }

    /**
     * The same codes as a SQL list ('1','2') for an IN clause; empty when the type has none.
     */
    public static String montarFiltroSqlComCodProdutosPorTipoPedido(int tipoPedido) {
        List<String> codProdutos = listarCodProdutosUsaveisPorTipoPedido(tipoPedido);
        // Opens and closes a Realm through the list method. An empty list gives "" without calling
        // ListUtils, so a caller can test for "" and leave the IN clause out.
        return codProdutos.isEmpty() ? "" : ListUtils.converterListStringParaStringSql(codProdutos);
    }

    //endregion

    //region INTERFACE IMPORTACAO REALM

    @Override
    public ProdutoTipoPedido criarByTokenizer(StringTokenizer it) {
        // Tokens: id, product code, order type, ativo.
        ProdutoTipoPedido model = new ProdutoTipoPedido();
        // Each import makes a new uid, so the same line imported twice gets a new primary key.
        // Matching relies on idProdutoTipoPedido instead.
        model.setUid(Util.gerarUId());
        // Each converter consumes one token, so these four calls must keep the line's column
        // order.
        model.setIdProdutoTipoPedido(MStringTokenizer.converterParaInt(it));
        model.setCodProduto(MStringTokenizer.converterParaString(it));
        model.setIdConfigTipoPedido(MStringTokenizer.converterParaInt(it));
        model.setAtivo(MStringTokenizer.converterParaBoolean(it));
        return model;
    }

    @Override
    public String colunaDeleteUpdate() {
        // Must name the field whose value valorDeleteUpdate returns.
        return "idProdutoTipoPedido";
    }

    @Override
    public String valorDeleteUpdate(ProdutoTipoPedido model) {
        // A null key goes to String.valueOf(Object) and becomes the text "null".
        return String.valueOf(model.getIdProdutoTipoPedido());
    }

    //endregion

    @Override
    public Integer realmGet$idProdutoTipoPedido() {
        return idProdutoTipoPedido;
    }

    @Override
    public String realmGet$uid() {
        return uid;
    }

    @Override
    public String realmGet$codProduto() {
        return codProduto;
    }

    @Override
    public int realmGet$idConfigTipoPedido() {
        return idConfigTipoPedido;
    }

    @Override
    public boolean realmGet$ativo() {
        return ativo;
    }

    @Override
    public void realmSet$idProdutoTipoPedido(Integer value) {
        this.idProdutoTipoPedido = value;
    }

    @Override
    public void realmSet$uid(String value) {
        this.uid = value;
    }

    @Override
    public void realmSet$codProduto(String value) {
        this.codProduto = value;
    }

    @Override
    public void realmSet$idConfigTipoPedido(int value) {
        this.idConfigTipoPedido = value;
    }

    @Override
    public void realmSet$ativo(boolean value) {
        this.ativo = value;
    }
}
