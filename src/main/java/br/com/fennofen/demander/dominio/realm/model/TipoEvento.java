/*
 * Stores event types as Realm records and resolves them mostly through codTipoOperacaoEvento,
 * which links an event type to an operation code. Lookups come in pairs: one form takes no Realm
 * and the other queries the Realm it is given, and both return the codigo of the first matching
 * row or an empty string. listarAtivos copies matching active rows out of a Realm it opens and
 * closes itself. criarByTokenizer builds rows from tokenized lines, and idTipoEvento is the column
 * and value named for matching stored rows.
 */
package br.com.fennofen.demander.dominio.realm.model;

import br.com.fennofen.demander.infraestrutura.realm.CustomRealmQuerys;
import br.com.fennofen.demander.infraestrutura.realm.RealmUtils;
import br.com.fennofen.demander.infraestrutura.realm.iImportacaoRealm;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.infraestrutura.util.extensoes.MStringTokenizer;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.List;
import java.util.StringTokenizer;

public class TipoEvento extends RealmObject implements iImportacaoRealm<TipoEvento> {

    @PrimaryKey
    private String uid;

    private Integer idTipoEvento;
    private String codigo;
    private String descricao;
    private Boolean ativo;
    private String icone;
    /**
     * Operation code searched by the lookups below, which take the first row whose value equals
     * the argument.
     */
    private String codTipoOperacaoEvento;

    public TipoEvento(){
    }

    public String getCodTipoOperacaoEvento() {
        return codTipoOperacaoEvento;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setCodTipoOperacaoEvento(String codTipoOperacaoEvento) {
        this.codTipoOperacaoEvento = codTipoOperacaoEvento;
    }

    public Integer getIdTipoEvento() {
        return idTipoEvento;
    }

    public void setIdTipoEvento(Integer idTipoEvento) {
        this.idTipoEvento = idTipoEvento;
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
        this.descricao =descricao;
    }

    public Boolean isAtivo() {
        return ativo;
    }

    public void setAtivo(Boolean ativo) {
        this.ativo = ativo;
    }

    public String getIcone() {
        return icone;
    }

    public void setIcone(String icone) {
        this.icone = icone;
    }

    public String getCodigoAndDescricao(){
        return getCodigo()+ " - "+ getDescricao();
    }

    public static String getCodTipoEventoComCodTipoOperacaoEvento(String tipoOperacaoEvento){
        // Returns "" rather than null when no row matches, so callers can compare or display the
        // result without a null check; a found row with a null codigo still yields null.
        TipoEvento tipoEvento = (TipoEvento) CustomRealmQuerys.copiarPrimeiroByColunaValor(TipoEvento.class, "codTipoOperacaoEvento", tipoOperacaoEvento);
        if (tipoEvento != null) {
            return tipoEvento.getCodigo();
        }
        return "";
    }

    public static String obterCodTipoEventoComCodTipoOperacaoEvento(Realm realm, String tipoOperacaoEvento){
        TipoEvento tipoEvento = CustomRealmQuerys.obterPrimeiroByColunaValor(realm, TipoEvento.class, "codTipoOperacaoEvento", tipoOperacaoEvento);
        if (tipoEvento != null) {
            return tipoEvento.getCodigo();
        }
        return "";
    }

    /**
     * True only when no row has this operation code.
     */
    public static boolean seNaoexistirTipoEventoComTipoOperacaoEvento(String tipoOperacaoEvento) {
        TipoEvento tipoEvento = (TipoEvento) CustomRealmQuerys.copiarPrimeiroByColunaValor(TipoEvento.class, "codTipoOperacaoEvento", tipoOperacaoEvento);
        return tipoEvento == null;
    }

    public static List<TipoEvento> listarAtivos(String tipoEvento) {
        try(Realm realm = RealmUtils.getRealm()) {
            // copyFromRealm detaches the rows, so the returned list stays usable after the try
            // block closes the Realm. Rows must be active and contain the text in codigo or
            // descricao, in any letter case.
            return realm.copyFromRealm(
                realm
                    .where(TipoEvento.class)
                    .equalTo("ativo", true)
                    .beginGroup()
                    .contains("codigo", tipoEvento, Case.INSENSITIVE)
                    .or()
                    .contains("descricao", tipoEvento, Case.INSENSITIVE)
                    .endGroup()
                    .findAll()
            );
        }
    }

    public static String obterCodTipoEventoLiberaCheckin(Realm realm){
        String codTipoEventoLiberaCheckin = obterCodTipoEventoComCodTipoOperacaoEvento(realm, "50"); //50 = LIBERA CHECKIN
        // Asks for the event type linked to the fixed operation code "50"; any value that
        // Util.isEmpty counts as empty is returned as "".
        return Util.isEmpty(codTipoEventoLiberaCheckin) ? "" : codTipoEventoLiberaCheckin;
    }

    @Override
    public TipoEvento criarByTokenizer(StringTokenizer strToken) {
        // The line holds seven tokens in order: id, one ignored field, codigo, descricao, ativo,
        // icone and codTipoOperacaoEvento; dropping the pular call would shift every later field
        // by one.
        int id = MStringTokenizer.converterParaInt(strToken);
        TipoEvento tipoEvento = new TipoEvento();
        tipoEvento.setUid(Util.gerarUId());
        tipoEvento.setIdTipoEvento(id);
        MStringTokenizer.pular(strToken);//campo não utilizado
        tipoEvento.setCodigo(MStringTokenizer.converterParaString(strToken));
        tipoEvento.setDescricao(MStringTokenizer.converterParaString(strToken));
        tipoEvento.setAtivo(MStringTokenizer.converterParaBoolean(strToken));
        tipoEvento.setIcone(MStringTokenizer.converterParaString(strToken));
        tipoEvento.setCodTipoOperacaoEvento(MStringTokenizer.converterParaString(strToken));
        return tipoEvento;
    }

    @Override
    public String colunaDeleteUpdate() {
        return "idTipoEvento";
    }

    @Override
    public String valorDeleteUpdate(TipoEvento tipoEvento) {
        return String.valueOf(tipoEvento.getIdTipoEvento());
    }
}
