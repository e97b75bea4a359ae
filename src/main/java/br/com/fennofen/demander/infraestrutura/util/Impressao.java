/*
 * Lays out fixed-width text for printing and reads field values from org.json objects. Padding and
 * chunking are built on criaLinhaNaImpressao, which pads with spaces up to a total width. The JSON
 * helpers return an empty string, or null for objects, when the json, the key or the property is
 * absent. lerArquivo reads an XML file into one string and converts it to a JSONObject.
 */
package br.com.fennofen.demander.infraestrutura.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.XML;

public class Impressao {

    /**
     * Splits a line into pieces of exactly cont characters, padding the last one with spaces. A
     * cont of zero throws ArithmeticException on the modulo.
     */
    public String[] quebraLinhaEmPosicaoString(String linha, int cont, boolean insereBrancos){

        // With insereBrancos, a line whose length is not a multiple of cont first gets 33 extra
        // spaces.
        if(linha.length() % cont != 0) {
            if(insereBrancos)
                linha += "                                 ";
        }
        // Appends cont - length % cont spaces, from 1 to cont. "abcdefg" with cont 5 becomes 10
        // chars, giving "abcde" and "fg   ". A length that is already a multiple still gets a full
        // chunk of spaces, so the array ends with one blank piece.
        linha += criaLinhaNaImpressao("", "", (cont) - linha.length() % cont);
        int pos=0;
        // The length is now a multiple of cont, so the division is exact.
        String[] vetorLinhas = new String[(int) Math.floor(linha.length() / cont)];
        while(pos < vetorLinhas.length){
            vetorLinhas[pos++] = linha.substring(0, cont);
            linha = linha.substring(cont);
        }
        return vetorLinhas;
    }	
	
	
    public String criaLinhaNaImpressao(String texto, int tamanhoTotal) {
        String str = "";
        return criaLinhaNaImpressao(texto, str,  " ", tamanhoTotal);
    }

    public String criaLinhaNaImpressao(String texto, String str, int tamanhoTotal) {
        return criaLinhaNaImpressao(texto, str,  " ", tamanhoTotal);
    }

    /**
     * Adds spaces to str until texto + str + espaco reaches tamanhoTotal, then appends str and
     * espaco. "Total" with total 10 gets four spaces plus espaco, giving 10 chars. Text already at
     * or over the total gets no padding, but espaco is still appended.
     */
    public String criaLinhaNaImpressao(String texto, String str, String espaco, int tamanhoTotal) {
        int tamanhoAtual = texto.length()+ str.length();
        int cont = 0;
        while((tamanhoAtual + cont + espaco.length()) < tamanhoTotal){
            str += " ";
            cont++;
        }

        texto += str + espaco;
        return texto;
    }

    /**
     * Null becomes "". A longer line keeps its first tamanho chars, and a shorter one is returned
     * unchanged.
     */
    public String TruncaLinha(String linha, int tamanho){

        if (linha == null){
            linha = "";
        }else if (linha.length() >= tamanho){
            if(tamanho < linha.length()){
                linha = linha.substring(0, tamanho);
            }else{
                // Reached only when the length equals tamanho, so this substring returns the whole
                // line.
                linha = linha.substring(linha.length()- tamanho, linha.length());
            }
        }

        return linha;
    }

    /**
     * Gives "" for a null json or property or a missing key; otherwise it gives the value
     * truncated by TruncaLinha.
     */
    public String ValidaETruncaLinha(JSONObject json, String propriedade, int tamanho) throws Exception {

        String linha = "";
        if (json != null && propriedade != null){
            if (json.has(propriedade)) {
                linha = json.getString(propriedade);
                linha = TruncaLinha(linha, tamanho);
            }
        }
        return linha;
    }

    public String ValidaETruncaLinha(JSONObject json, String propriedade, int inicio, int tamanho) throws Exception {

        String linha = "";
        if (json != null && propriedade != null){
            if (json.has(propriedade)) {
                linha = json.getString(propriedade);
                // tamanho is an end index, not a length; a value shorter than it is cut at its
                // end, and inicio past tamanho throws.
                linha = linha.substring(Math.min(inicio, linha.length()), Math.min(tamanho, linha.length()));
            }
        }
        return linha;
    }

    public String validaLinha(JSONObject json, String propriedade) throws Exception {

        String linha = "";
        if (json != null && propriedade != null){
            if (json.has(propriedade)) {
                linha = json.getString(propriedade);
            }
        }

        return linha;
    }

    /**
     * Gives null, not an empty object, when the key or json is absent; callers must check before
     * use.
     */
    public JSONObject validaLinhaJson(JSONObject json, String propriedade) throws Exception {

        JSONObject objeto=null;
        if (json != null && propriedade != null){
            if (json.has(propriedade)) {
                objeto = json.getJSONObject(propriedade);
            }
        }
        return objeto;
    }

    public JSONObject lerArquivo(String arquivoComCaminhoCompleto) throws IOException, JSONException{
        File arquivoParaLer = new File(arquivoComCaminhoCompleto);
        return lerArquivo(arquivoParaLer);
    }

    public JSONObject lerArquivo(File arquivoParaLer) throws IOException, JSONException{
        //ler arquivo xml como texto.
        FileReader arquivo = new FileReader(arquivoParaLer);
        BufferedReader lerArquivo = new BufferedReader(arquivo);
        StringBuilder conteudoXml = new StringBuilder();
        String linha = "";

        // readLine strips line breaks, so lines are concatenated with no separator between them.
        while ((linha = lerArquivo.readLine()) != null){
            conteudoXml.append(linha);
        }
        // Closing the FileReader and then the BufferedReader both release the same file handle.
        arquivo.close();
        lerArquivo.close();
        //caso nao tenha conteudo no arquivo, retorna null para evitar erro ao criar XML.
        if(conteudoXml.length() == 0)
            return null;

        //converter para JSON
        return XML.toJSONObject(conteudoXml.toString());
    }

}
