/*
 * Static helpers that pull code strings out of domain lists, build quoted value lists for SQL
 * text, and split comma, semicolon or custom-separated strings into arrays and lists. Empty input
 * gives a single space for SQL text and an empty array or list for splitting. Single quotes inside
 * string values are doubled before quoting.
 */
package br.com.fennofen.demander.infraestrutura.util;

import br.com.fennofen.demander.dominio.realm.model.FormaPagamento_Restricoes;
import br.com.fennofen.demander.dominio.sqlite.model.CondicaoPagamento_Restricoes;
import br.com.fennofen.demander.dominio.sqlite.model.GrupoProduto;
import br.com.fennofen.demander.dominio.sqlite.model.Produto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public class ListUtils {


    /**
     * A null element makes getCodigo throw NullPointerException.
     */
    public static List<String> obterListaCodGruposProduto(List<GrupoProduto> gruposProduto) {
        List<String> listaCodGrupos = new ArrayList<>();
        for (GrupoProduto grupoProduto: gruposProduto) {
            listaCodGrupos.add(grupoProduto.getCodigo());
        }
        return listaCodGrupos;
    }

    /**
     * Codes "A" and "B" become "'A','B'".
     */
    public static String obterListaCodGruposProdutoParaSql(List<GrupoProduto> listaGrupoProduto) {
        List<String> listaCodGruposSelecionados = obterListaCodGruposProduto(listaGrupoProduto);

        return converterListStringParaStringSql(listaCodGruposSelecionados);
    }

    public static List<String> obterListaCodProdutos(List<Produto> listaProduto) {
        List<String> listaCodProdutos = new ArrayList<>();
        for (Produto produto : listaProduto) {
            listaCodProdutos.add(produto.getCodigo());
        }

        return listaCodProdutos;
    }

    public static List<String> obterListaCodigosCondPag(List<CondicaoPagamento_Restricoes> condPagRestricoesList) {
        List<String> retorno = new ArrayList<>();
        for (CondicaoPagamento_Restricoes cp : condPagRestricoesList) {
            retorno.add(cp.getCodCondicaoPagamento());
        }
        return retorno;
    }

    public static List<String> obterListaCodigosFormaPagRestritas(List<FormaPagamento_Restricoes> formaPagamentoRestricoesList) {
        List<String> retorno = new ArrayList<>();
        for (FormaPagamento_Restricoes fp : formaPagamentoRestricoesList) {
            retorno.add(fp.getCodFormaPagamento());
        }
        return retorno;
    }

    /**
     * Null and empty both give a zero-length array.
     */
    public static String[] converterListStringToArray(List<String> list) {
        if (list != null && !list.isEmpty()) {
            String[] stringArray = new String[list.size()];
            return list.toArray(stringArray);
        } else {
            return new String[0];
        }
    }

    public static String converterListStringParaStringSql(List<String> lista) {
        // A single space, not "", so the caller gets a non-empty string back. A null list throws
        // NullPointerException.
        if(lista.isEmpty()) return " ";

        return lista.stream()
                .map(ListUtils::escaparAspasSql)
                .collect(Collectors.joining("','","'","'"));
    }

    private static String escaparAspasSql(String valor) {
        return valor == null ? null : valor.replace("'", "''");
    }

    /**
     * [1,2] builds " '1' , '2' ," and then cuts at the last comma. With the extra space, the
     * result is " '1' , '2'  ". Integers are quoted like strings.
     */
    public static String converterListIntegerParaStringSql(List<Integer> listaDTO) {
        if(listaDTO.isEmpty()) return " ";

        String resultado = "";

        for (Integer dto: listaDTO) {
            resultado += String.format(" '%s' ,", dto);
        }

        int posicaoVirgula = resultado.lastIndexOf(",");

        resultado = resultado.substring(0, posicaoVirgula);

        resultado += " ";
        return resultado;
    }

    public static String[] converterEmArray(String csv, String separator) {
        String[] csvStringArray = new String[0];
        if (br.com.fennofen.framework.util.Util.isEmpty(csv)) return csvStringArray;

        if (br.com.fennofen.framework.util.Util.isEmpty(separator)) return csvStringArray;

        // split treats the separator as a regex, so "." or "|" must be escaped, and trailing empty
        // pieces are dropped.
        return csv.split(separator);
    }

    public static String[] converterEmArray(String csv) {
        String[] csvStringArray = new String[0];
        if (br.com.fennofen.framework.util.Util.isEmpty(csv)) return csvStringArray;

        // Semicolons are turned into commas, so "a;b,c" gives three items. No trimming is done, so
        // spaces stay in the items.
        return csv.replaceAll(";", ",").split(",");
    }

    public static Integer[] converterEmIntArray(String csv) {
        if (br.com.fennofen.framework.util.Util.isEmpty(csv)) return new Integer[0];

        String[] csvStringArray = csv.replaceAll(";", ",").split(",");

        Integer[] csvIntArray = new Integer[csvStringArray.length];

        for (int i = 0; i < csvStringArray.length; i++) {
            // "1;2,3" gives [1,2,3]. A space or an empty piece, as in "1, 2" or "1,,2", throws
            // NumberFormatException.
            csvIntArray[i] = Integer.parseInt(csvStringArray[i]);
        }

        return csvIntArray;
    }

    public static List<String> converterStringEmLista(String csv, String separator) {
        // The result is wrapped in a new ArrayList because Arrays.asList is fixed-size; callers
        // can add to or remove from it.
        return new ArrayList<>(Arrays.asList(converterEmArray(csv, separator)));
    }

    public static List<String> converterStringEmLista(String csv) {
        return new ArrayList<>(Arrays.asList(converterEmArray(csv)));
    }

    /**
     * Same layout as converterListIntegerParaStringSql, with quotes doubled: ["O'B"] gives "
     * 'O''B'  ".
     */
    public static String listaStringEmStringSql(List<String> listaDTO) {
        if (listaDTO.isEmpty()) return " ";

        String resultado = "";
        for (String dto: listaDTO) {
            resultado += String.format(" '%s' ,", escaparAspasSql(dto));
        }

        int posicaoVirgula = resultado.lastIndexOf(",");

        resultado = resultado.substring(0, posicaoVirgula);

        resultado += " ";
        return resultado;
    }

    public static String listaIntEmStringSql(List<Integer> listaDTO) {
        if (listaDTO.isEmpty()) return " ";

        String resultado = "";
        for (Integer dto: listaDTO) {
            resultado += String.format(" '%s' ,", dto);
        }

        int posicaoVirgula = resultado.lastIndexOf(",");

        resultado = resultado.substring(0, posicaoVirgula);

        resultado += " ";
        return resultado;
    }
}
