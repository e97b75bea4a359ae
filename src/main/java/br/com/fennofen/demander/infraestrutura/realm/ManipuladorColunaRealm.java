package br.com.fennofen.demander.infraestrutura.realm;

import br.com.fennofen.demander.infraestrutura.util.TipoDeDados;
import br.com.fennofen.framework.util.Data;

import io.realm.DynamicRealmObject;

import java.util.Date;

/**
 * Writes one text value from the web service into one column of a DynamicRealmObject, converted to
 * the column's Realm type.
 */
public class ManipuladorColunaRealm {

    private DynamicRealmObject dynamicRealmObject;
    private String nomeDaColuna;
    private String nomeChavePrimaria;
    private String conteudoDaColuna;
    private Class<?> tipoDeDadosWs;
    private Class<?> tipoDeDadosRealm;

    public DynamicRealmObject getDynamicRealmObject() {
        return dynamicRealmObject;
    }

    public ManipuladorColunaRealm comDynamicRealmObject(DynamicRealmObject dynamicRealmObject) {
        this.dynamicRealmObject = dynamicRealmObject;

        return this;
    }

    public String getNomeDaColuna() {
        return nomeDaColuna;
    }

    public ManipuladorColunaRealm comNomeDaColuna(String nomeDaColuna) {
        this.nomeDaColuna = nomeDaColuna;

        return this;
    }

    public ManipuladorColunaRealm comNomeChavePrimaria(String nomeChavePrimaria) {
        this.nomeChavePrimaria = nomeChavePrimaria;

        return this;
    }

    public String getConteudoDaColuna() {
        return conteudoDaColuna;
    }

    public ManipuladorColunaRealm comConteudoDaColuna(String conteudoDaColuna) {
        this.conteudoDaColuna = conteudoDaColuna;

        return this;
    }

    public Class<?> getTipoDeDadosWs() {
        return tipoDeDadosWs;
    }

    public ManipuladorColunaRealm comTipoDeDadosWs(Class<?> tipoDeDadosWs) {
        this.tipoDeDadosWs = tipoDeDadosWs;

        return this;
    }

    //Verifica e converte o conteúdo para o tipo da coluna no Realm.
    public void preencherColuna() {
        //Se este campo for a chave primária do Realm...
        if (nomeDaColuna.equals(nomeChavePrimaria)) {
            // Realm does not allow changing the primary key of an existing object.
            return;//Não modifica este campo.
        }

        //Recupera o tipo da coluna do Realm.
        tipoDeDadosRealm = TipoDeDados.getClassePorTipoDados(dynamicRealmObject.getFieldType(nomeDaColuna).name());

        //Se não possuir nenhum conteúdo...
        if (conteudoDaColuna == null) {
            // Null content clears the column for any type.
            dynamicRealmObject.setNull(nomeDaColuna);
            return;
        }

        //Se o conteúdo for vazio e o tipo da coluna não for do tipo String...
        if (conteudoDaColuna.isEmpty() && tipoDeDadosRealm != String.class) {
            // An empty string is kept as "" for String columns but becomes null for every other
            // type.
            dynamicRealmObject.setNull(nomeDaColuna);//Registra como nulo no campo.
            return;
        }

        //Se o Realm estiver esperando receber uma String...
        if (tipoDeDadosRealm == String.class) {
            dynamicRealmObject.setString(nomeDaColuna, conteudoDaColuna);

        } else if (tipoDeDadosRealm == Integer.class) {//Se o Realm estiver esperando receber um Inteiro...
            // A parse failure, such as "12,5" here or in the Double branch, throws
            // NumberFormatException to the caller.
            dynamicRealmObject.setInt(nomeDaColuna, Integer.parseInt(conteudoDaColuna));

        } else if (tipoDeDadosRealm == boolean.class) {//Se o Realm estiver esperando receber um Booleano...
            // Any text not in the accepted list, such as "0" or "nao", gives false.
            boolean result = obterBooleanDeString(conteudoDaColuna);

            dynamicRealmObject.setBoolean(nomeDaColuna, result);

        } else if (tipoDeDadosRealm == Date.class) {//Se o Realm estiver esperando receber um Date...
            dynamicRealmObject.setDate(nomeDaColuna, Data.obterDataParaRealm(conteudoDaColuna));

        } else if (tipoDeDadosRealm == Double.class) {//Se o Realm estiver esperando receber um Double...
            dynamicRealmObject.setDouble(nomeDaColuna, Double.parseDouble(conteudoDaColuna));
        }
    }

    //Considera verdadeiro "1", "true", "verdadeiro", "sim", "s" e "y", sem diferenciar maiúsculas.
    public boolean obterBooleanDeString(String conteudoDaColuna) {
        // The text is trimmed and lowercased first, so " Sim " counts as true.
        String conteudoNormalizado = conteudoDaColuna.trim().toLowerCase();

        if (conteudoNormalizado.equals("1"))
            return true;

        if (conteudoNormalizado.equals("true"))
            return true;

        if (conteudoNormalizado.equals("verdadeiro"))
            return true;

        if (conteudoNormalizado.equals("sim"))
            return true;

        if (conteudoNormalizado.equals("s"))
            return true;

        return conteudoNormalizado.equals("y");
    }

}
