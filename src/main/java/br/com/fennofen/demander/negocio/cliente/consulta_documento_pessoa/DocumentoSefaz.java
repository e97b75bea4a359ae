/*
 * Holds the company data of a CNPJ lookup reply, filled by mapearByJSON and then read through
 * getters. The text, date, city and active fields can each be null, so a value the reply left out
 * is told apart from one it sent. tentarNovamente is a plain boolean that defaults to false.
 */
package br.com.fennofen.demander.negocio.cliente.consulta_documento_pessoa;

import br.com.fennofen.framework.util.Data;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The company data of a CNPJ lookup ("pessoaJuridica" of the reply). A key the reply leaves out,
 * or sends as null, stays null here, and actClienteCad then keeps what the field already holds.
 */
public class DocumentoSefaz {
    private String razaoSocial;
    private String nomeFantasia;
    private String logradouro;
    private String numero;
    private String complemento;
    private String bairro;
    private String cep;
    private String email;
    private Date dataNascimento;
    private String telefone;
    private String ie;
    private String ieErro;
    /**
     * Boxed so that null can mean the reply gave no city.
     */
    private Integer codCidade;
    private Boolean ativo;
    private List<String> codClienteTributario;
    private boolean tentarNovamente;

    /**
     * Dates come as yyyy-MM-dd, optionally followed by HH:mm:ss; codClienteTributario is an array
     * of codes.
     */
    public DocumentoSefaz mapearByJSON(JSONObject json) throws Exception {
        // Each of these fields is reassigned on every call, so a reused instance gets null
        // wherever the new reply leaves a key out.
        razaoSocial = texto(json, "razaoSocial");
        nomeFantasia = texto(json, "nomeFantasia");
        logradouro = texto(json, "logradouro");
        numero = texto(json, "numero");
        complemento = texto(json, "complemento");
        bairro = texto(json, "bairro");
        cep = texto(json, "cep");
        email = texto(json, "email");
        dataNascimento = Data.obterDataParaRealm(texto(json, "dataNascimento"));
        telefone = texto(json, "telefone");
        ie = texto(json, "ie");
        ieErro = texto(json, "ieErro");
        // isNull is true both for a missing key and for JSON null, so getInt runs only when a
        // value is present.
        codCidade = json.isNull("codCidade") ? null : json.getInt("codCidade");
        ativo = json.isNull("ativo") ? null : json.getBoolean("ativo");
        // A missing value gives false here instead of an exception.
        tentarNovamente = json.optBoolean("tentarNovamente", false);

        // The list is assigned only inside this branch: an absent key leaves it as it was, null on
        // a new instance, and an empty array gives an empty list.
        if (!json.isNull("codClienteTributario")) {
            JSONArray codigos = json.getJSONArray("codClienteTributario");
            codClienteTributario = new ArrayList<>();
            for (int i = 0; i < codigos.length(); i++)
                codClienteTributario.add(codigos.getString(i));
        }
        // Returns itself, so creating and mapping can be chained in one expression.
        return this;
    }

    private static String texto(JSONObject json, String chave) throws Exception {
        // All text fields share this rule: a missing key or JSON null gives null, not an empty
        // string.
        return json.isNull(chave) ? null : json.getString(chave);
    }

    public String getRazaoSocial() {
        return razaoSocial;
    }

    public String getNomeFantasia() {
        return nomeFantasia;
    }

    public String getLogradouro() {
        return logradouro;
    }

    public String getNumero() {
        return numero;
    }

    public String getComplemento() {
        return complemento;
    }

    public String getBairro() {
        return bairro;
    }

    public String getCep() {
        return cep;
    }

    public String getEmail() {
        return email;
    }

    public Date getDataNascimento() {
        return dataNascimento;
    }

    public String getTelefone() {
        return telefone;
    }

    public String getIe() {
        return ie;
    }

    public String getIeErro() {
        return ieErro;
    }

    public Integer getCodCidade() {
        return codCidade;
    }

    /**
     * Three possible values: true, false, or null when the reply left the status out.
     */
    public Boolean isAtivo() {
        return ativo;
    }

    public List<String> getCodClienteTributario() {
        // Returns the list object held by this instance.
        return codClienteTributario;
    }

    public boolean getTentarNovamente() {
        return tentarNovamente;
    }
}
