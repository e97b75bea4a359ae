/*
 * Stores configurable extra fields in Realm and answers lookups for a given classe value. Every
 * query keeps only rows with ativo true and matches classe exactly. The list queries sort by
 * ordemAgrupador and then ordem, and they copy their results out of Realm before the Realm is
 * closed by try-with-resources, so callers get detached objects. listarByClasseAndCodTipoEvento
 * builds on listarPorNomeClasse and filters in memory by event type. Imported rows are created by
 * criarByTokenizer and matched on idCamposAuxiliares through colunaDeleteUpdate and
 * valorDeleteUpdate.
 */
package br.com.fennofen.demander.dominio.realm.model;

import br.com.fennofen.demander.infraestrutura.realm.RealmUtils;
import br.com.fennofen.demander.infraestrutura.realm.iImportacaoRealm;
import br.com.fennofen.demander.infraestrutura.util.ListUtils;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.infraestrutura.util.extensoes.MStringTokenizer;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.Sort;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class CamposAuxiliares extends RealmObject implements iImportacaoRealm<CamposAuxiliares>
{
    @PrimaryKey
    private String uid;
    private Integer idCamposAuxiliares;
    private String nomeCampoAuxiliar;
    private String descricaoCampoAuxiliar;
    /**
     * Every lookup below filters on this value with an exact match.
     */
    private String classe;
    private Integer ordemAgrupador;
    private Integer ordem;
    private boolean obrigatorio;
    /**
     * Checked against fixed literals in the photo and signature queries; Realm's equalTo is
     * case-sensitive by default, so the value must match the spelling exactly.
     */
    private String tipo;
    private String auxiliar;
    private boolean mostrarNaListagem;
    private String nomeAba;
    private boolean ativo;
    private String descricaoAgrupador;
    /**
     * Holds event-type codes, parsed by ListUtils.converterStringEmLista in
     * listarByClasseAndCodTipoEvento; a null or empty value leaves the field out of every
     * event-type result.
     */
    private String tiposEvento;

    public String getTiposEvento()
    {
        return tiposEvento;
    }

    public void setTiposEvento(String tiposEvento)
    {
        this.tiposEvento = tiposEvento;
    }

    public String getUid()
    {
        return uid;
    }

    public void setUid(String uid)
    {
        this.uid = uid;
    }
    public Integer getIdCamposAuxiliares() {
        return idCamposAuxiliares;
    }

    public void setIdCamposAuxiliares(Integer idCamposAuxiliares) {
        this.idCamposAuxiliares = idCamposAuxiliares;
    }

    public String getNomeCampoAuxiliar() {
        return nomeCampoAuxiliar;
    }

    public void setNomeCampoAuxiliar(String nomeCampoAuxiliar) {
        this.nomeCampoAuxiliar = nomeCampoAuxiliar;
    }

    public String getDescricaoCampoAuxiliar() {
        return descricaoCampoAuxiliar;
    }

    public void setDescricaoCampoAuxiliar(String descricaoCampoAuxiliar) {
        this.descricaoCampoAuxiliar = descricaoCampoAuxiliar;
    }

    public String getClasse() {
        return classe;
    }

    public void setClasse(String classe) {
        this.classe = classe;
    }

    public Integer getOrdemAgrupador() {
        return ordemAgrupador;
    }

    public void setOrdemAgrupador(Integer ordemAgrupador) {
        this.ordemAgrupador = ordemAgrupador;
    }

    public Integer getOrdem() {
        return ordem;
    }

    public void setOrdem(Integer ordem) {
        this.ordem = ordem;
    }

    public boolean isObrigatorio() {
        return obrigatorio;
    }

    public void setObrigatorio(boolean obrigatorio) {
        this.obrigatorio = obrigatorio;
    }

     public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public String getAuxiliar() {
        return auxiliar;
    }

    public void setAuxiliar(String auxiliar) {
        this.auxiliar = auxiliar;
    }

    public boolean isAtivo()
    {
        return ativo;
    }

    public void setAtivo(boolean ativo)
    {
        this.ativo = ativo;
    }

    public String getDescricaoAgrupador()
    {
        return descricaoAgrupador;
    }

    public void setDescricaoAgrupador(String descricaoAgrupador)
    {
        this.descricaoAgrupador = descricaoAgrupador;
    }

     //
     //   CLASS METHODS
     //
     public static List<CamposAuxiliares> listarPorNomeClasse(String classe)
     {
         try(Realm realm = RealmUtils.getRealm())
         {
             // findAll returns empty results rather than null, so a classe with no active fields
             // yields an empty list.
             return realm.copyFromRealm(realm.where(CamposAuxiliares.class)
                                         .equalTo("classe", classe)
                                         .equalTo("ativo", true)
                                         .sort("ordemAgrupador", Sort.ASCENDING,
                                               "ordem", Sort.ASCENDING)
                                         .findAll());
         }
     }

     public static List<CamposAuxiliares> listarByClasseAndCodTipoEvento(String classe, String codTipoEvento)
     {
         // The loop below keeps the order from listarPorNomeClasse, so the result stays sorted by
         // ordemAgrupador and then ordem.
         var campos = listarPorNomeClasse(classe);

         if(campos.isEmpty()) return new ArrayList<>();

         var camposDoTipo = new ArrayList<CamposAuxiliares>();

         for(var c : campos)
         {
             var tipos = c.getTiposEvento();

             // Fields with no event types are skipped rather than treated as applying to every
             // event type.
             if(Util.isEmpty(tipos)) continue;

             var listaTipos = ListUtils.converterStringEmLista(tipos);

             // Membership is tested with contains, so codTipoEvento must equal one parsed entry
             // exactly; a partial match does not count.
             if(listaTipos.contains(codTipoEvento))
                 camposDoTipo.add(c);
         }

         return camposDoTipo;
     }

     public static List<CamposAuxiliares> listarCampoFotoPorNomeClass(String classe)
     {
         try(Realm realm=RealmUtils.getRealm()) {

             // The group accepts four tipo literals, including both spellings of the smaller
             // signature, so a field stored with either spelling is returned.
             return realm.copyFromRealm(realm.where(CamposAuxiliares.class)
                          .equalTo("classe", classe)
                          .equalTo("ativo", true)
                          .beginGroup()
                                .equalTo("tipo", "foto")
                                .or()
                                .equalTo("tipo", "assinatura")
                                .or()
                                .equalTo("tipo", "assinatura_menor")
                                .or()
                                .equalTo("tipo", "assinaturamenor")
                          .endGroup()
                          .sort("ordemAgrupador", Sort.ASCENDING,
                                "ordem", Sort.ASCENDING)
                          .findAll());
           }
     }

     /**
      * Retorna null se não encontrar campo de assinatura menor
      */
     public static CamposAuxiliares listarCampoFotoAssinaturaMenor(String classe)
     {
         try(Realm realm=RealmUtils.getRealm()) {

             // Only the two smaller-signature spellings are accepted. With no sort, the query
             // alone does not decide which field is returned when several match.
             CamposAuxiliares campo = realm.where(CamposAuxiliares.class)
                     .equalTo("classe", classe)
                     .equalTo("ativo", true)
                     .beginGroup()
                         .equalTo("tipo", "assinatura_menor")
                         .or()
                         .equalTo("tipo", "assinaturamenor")
                     .endGroup()
                     .findFirst();

             if(campo == null) return null;

             // The copy is needed because the managed object becomes unusable once the Realm
             // closes at the end of this block.
             return realm.copyFromRealm(campo);
         }
     }

     public static boolean temCamposAdicionaisPraClasse(String classe)
     {
         try(Realm realm=RealmUtils.getRealm()) {

             var campos=realm.where(CamposAuxiliares.class)
                            .equalTo("classe", classe)
                            .equalTo("ativo", true)
                            .findAll();

             // isEmpty is evaluated while the Realm is still open, so no copy is needed for a
             // plain existence check.
             return ! campos.isEmpty();
         }
     }

     /**
      * True when the class has at least one active field marked obrigatorio.
      */
     public static boolean temCamposAdicionaisObrigatorios(String classe)
     {
         try(Realm realm=RealmUtils.getRealm()) {

             var campos=realm.where(CamposAuxiliares.class)
                             .equalTo("classe", classe)
                             .equalTo("ativo", true)
                             .equalTo("obrigatorio", true)
                             .findAll();

             // Adds obrigatorio to the same filter as temCamposAdicionaisPraClasse; a class whose
             // active fields are all optional returns false here even though that method returns
             // true.
             return ! campos.isEmpty();
         }
     }

     @Override
     public String colunaDeleteUpdate()
     {
         return "idCamposAuxiliares";
     }

     @Override
     public String valorDeleteUpdate(CamposAuxiliares o)
     {
         // A null idCamposAuxiliares becomes the text "null" through String.valueOf.
         return String.valueOf(o.getIdCamposAuxiliares());
     }

     @Override
     public CamposAuxiliares criarByTokenizer(StringTokenizer objBean)
     {
         // Reads twelve tokens in a fixed order that differs from the field declarations: tipo
         // comes before ordem, and ordemAgrupador comes after auxiliar. Any change to the token
         // layout must be matched here call by call. mostrarNaListagem and nomeAba are not read
         // and keep their defaults, false and null.
         var nova = new CamposAuxiliares();

         // A new uid is generated on each call, so re-importing the same row produces a different
         // primary key; identity across imports rests on idCamposAuxiliares.
         nova.setUid(Util.gerarUId());
         nova.setIdCamposAuxiliares(MStringTokenizer.converterParaInt(objBean));
         nova.setNomeCampoAuxiliar(MStringTokenizer.converterParaString(objBean));
         nova.setDescricaoCampoAuxiliar(MStringTokenizer.converterParaString(objBean));
         nova.setClasse(MStringTokenizer.converterParaString(objBean));
         nova.setTipo(MStringTokenizer.converterParaString(objBean));
         nova.setOrdem(MStringTokenizer.converterParaInt(objBean));
         nova.setAuxiliar(MStringTokenizer.converterParaString(objBean));
         nova.setOrdemAgrupador(MStringTokenizer.converterParaInt(objBean));
         nova.setDescricaoAgrupador(MStringTokenizer.converterParaString(objBean));
         nova.setObrigatorio(MStringTokenizer.converterParaBoolean(objBean));
         nova.setAtivo(MStringTokenizer.converterParaBoolean(objBean));
         nova.setTiposEvento(MStringTokenizer.converterParaString(objBean));

         return nova;
     }

}
