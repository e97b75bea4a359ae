/*
 * Builds the JSON payload handed to the portable printing screen. Callers set the print data,
 * image name, print type, allowed sizes and direct-print flag through the chained setters, then
 * call executar once. executar first replaces slashes in the image name and then puts four
 * sections into one object: the caller's data, the printer list, the allowed print sizes, and a
 * block of additional settings. The additional block reads the app version, company name, copy
 * counts and wait time at build time. The image name must be set before executar, because a null
 * name makes the slash replacement throw a NullPointerException.
 */
package br.com.fennofen.demander.negocio.impressao.modulo_impressao_portatil.base;

import br.com.fennofen.demander.dominio.realm.model.ImpressoraPortatil;
import br.com.fennofen.demander.infraestrutura.util.DirectoryUtils;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;

import java.io.File;

import org.json.JSONObject;

public class ConstrucaoJsonImpressao {

    private String descricaoImagemImpressao;
    private JSONObject jsonDados;
    private double[] tamanhosPermitidos;
    /**
     * Defaults to false, so callers that never call setImprimirDireto send false.
     */
    private boolean imprimirDireto = false;
    private String tipoImpressao;

    public ConstrucaoJsonImpressao setJsonDados(JSONObject jsonDados) {
        this.jsonDados = jsonDados;
        return this;
    }

    public ConstrucaoJsonImpressao setDescricaoImagemImpressao(String descricaoImagemImpressao) {
        this.descricaoImagemImpressao = descricaoImagemImpressao;
        return this;
    }

    public ConstrucaoJsonImpressao setTipoImpressao(String tipoImpressao) {
        this.tipoImpressao = tipoImpressao;
        return this;
    }

    public ConstrucaoJsonImpressao setTamanhosPermitidos(double[] tamanhosPermitidos) {
        this.tamanhosPermitidos = tamanhosPermitidos;
        return this;
    }

    public ConstrucaoJsonImpressao setImprimirDireto(boolean imprimirDireto) {
        this.imprimirDireto = imprimirDireto;
        return this;
    }

    public JSONObject executar() throws Exception {

        // Must run before construirJSONObjectDadosAdicionais, which reads the cleaned name into
        // "nome_arquivo".
        prepararNomeDaImagem();

        JSONObject jsonFinal = new JSONObject();

        // With org.json, putting a null value removes the key, so a missing jsonDados leaves
        // "json_dados" out instead of writing null.
        jsonFinal.put("json_dados", jsonDados);
        jsonFinal.put("json_impressoras", ImpressoraPortatil.obterJSONArrayImpressoras());
        jsonFinal.put("json_tamanhos_impressao_permitido", ImpressoraPortatil.obterJSONArrayTamanhosPermitidos(tamanhosPermitidos));
        jsonFinal.put("json_dados_adicionais", construirJSONObjectDadosAdicionais());

        return jsonFinal;
    }

    /**
     * Each copy count and the wait between boleto prints is read from ConfiguracoesAdicionais each
     * time this runs, so the payload reflects the settings at the moment of printing.
     */
    private JSONObject construirJSONObjectDadosAdicionais() throws Exception {

        JSONObject json = new JSONObject();

        json.put("tipo_impressao", tipoImpressao);
        json.put("versao_demander", Util.getVersionName());
        json.put("site_demander", "www.aplicativo.example");
        json.put("nome_arquivo", descricaoImagemImpressao);
        json.put("path_logotipo_empresa", construirJSONObjectLogotipo());
        json.put("imprimir_direto", imprimirDireto);
        json.put("nome_empresa", Util.getClienteFennofen().getNomeFantasia());
        json.put("num_vias_boleto", ConfiguracoesAdicionais.getInstance().obterNumViasImpressaoBoleto());
        json.put("num_vias_nfe", ConfiguracoesAdicionais.getInstance().obterNumViasImpressaoNFe());
        json.put("num_vias_doc_auxiliar", ConfiguracoesAdicionais.getInstance().obterNumViasImpressaoDocAuxiliar());
        json.put("tempoDeEsperaEntreImpressaoBoletos", ConfiguracoesAdicionais.getInstance().obterTempoDeEsperaEntreImpressaoBoletos());

        return json;
    }

    private void prepararNomeDaImagem() {
        // The pattern "/" has no special regex meaning, so every slash becomes an underscore, e.g.
        // "NFE-10-5-12/3" becomes "NFE-10-5-12_3".
        descricaoImagemImpressao =  descricaoImagemImpressao.replaceAll("/", "_");
    }

    /**
     * Returns an empty string, never null, so "path_logotipo_empresa" is always present. It holds
     * a real path only when logo printing is enabled and the logo file exists.
     */
    private String construirJSONObjectLogotipo() {

        if (!ConfiguracoesAdicionais.isAtivadoImprimirLogotipoNoPedido())
            return "";

        File arquivoLogoTelaInicial = DirectoryUtils.getArquivoLogoTelaInicial();

        if (arquivoLogoTelaInicial.exists())
            return arquivoLogoTelaInicial.getAbsolutePath();

        return "";
    }
}
