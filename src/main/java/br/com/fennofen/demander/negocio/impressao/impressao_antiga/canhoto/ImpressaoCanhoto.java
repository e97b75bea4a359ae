/*
 * Builds the signed receipt stub (canhoto) for an NF-e from its JSON, which must contain ide,
 * emit, total.ICMSTot and dest. An optional order supplies the payment description and client
 * code, and optional boleto JSON adds due-date lines. getCanhotoDPP350 renders the stub as
 * brace-tagged markup, while getCanhotoA7 renders it as plain 47-character lines.
 * imprimirCanhotoA7 sends the A7 lines through the shared static printer and then releases it.
 * comPedido and comJsonBoleto are expected before rendering, since both renderings read that
 * state.
 */
package br.com.fennofen.demander.negocio.impressao.impressao_antiga.canhoto;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.demander.infraestrutura.util.Impressao;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.negocio.impressao.impressao_antiga.ImpressaoLivreA8;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;
import br.com.fennofen.framework.util.Formatacao;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ImpressaoCanhoto {

    private static Impressao ImpressaoUtil = new Impressao();

    private Pedido pedido;
    /**
     * Defaults to empty, so without a client the signature line reads " - " followed by the
     * recipient name.
     */
    private String codCliente = "";
    private String formaPagamento;
    private JSONObject jsonBoleto;

    /**
     * Shared by all instances; nulled after every imprimirCanhotoA7 call.
     */
    public static ImpressaoLivreA8 receiptprinter;

    /**
     * Any failure, such as no order set or an order with no payment form, leaves an empty
     * description rather than stopping the stub.
     */
    private void obterFormaPagamento() {
        try {
            formaPagamento = pedido.getFormaPagamento().getDescricao();
        } catch (Exception e) {
            formaPagamento = "";
        }
    }

    /**
     * Creates the printer if needed, connects, prints the A7 lines at width 47, then always tears
     * the connection down. Every failure reaches the caller rewrapped under the client-copy error
     * message.
     */
    public void imprimirCanhotoA7(JSONObject pCanhoto) throws Exception {

        try {

            if (receiptprinter == null) {
                receiptprinter = new ImpressaoLivreA8();
            }

            if (!receiptprinter.connect(true)) {

                throw new ETryedExceptionSemSentry(RString.obter(R.string.falha_conectar_impressora));
            }

            // The stub is built only after a successful connection, so a JSON error here still
            // passes through the finally cleanup.
            receiptprinter.setQuantidadeDeCaracteresPorLinha(47)
                    .imprimirLista(getCanhotoA7(pCanhoto));


        } catch (Exception e) {

            throw new ETryedExceptionSemSentry(String.format("%s\n%s",
                    RString.obter(R.string.erro_ao_tentar_imprimir_a_via_do_cliente_), e.getMessage()));

        }

        finally {

            // Waits three seconds on success or failure, then resets, closes and disconnects the
            // printer and clears the field so the next call starts fresh.
            Thread.sleep(3000);

            receiptprinter.getMobilePrinter().Reset();
            receiptprinter.getMobilePrinter().CloseConnect();

            if (receiptprinter != null){
                receiptprinter.disconnect();
                receiptprinter = null;
            }

        }
    }

    /**
     * Missing ide, emit, total, ICMSTot or dest throws JSONException before anything is appended.
     */
    public StringBuffer getCanhotoDPP350(JSONObject pCanhoto) throws Exception {

        JSONObject jsonIdentificacao;
        JSONObject jsonEmitente;
        JSONObject jsonTotais;
        JSONObject jsonDestinatario;

        jsonIdentificacao = pCanhoto.getJSONObject("ide");

        jsonEmitente = pCanhoto.getJSONObject("emit");

        jsonTotais = pCanhoto.getJSONObject("total");
        // The invoice totals are nested one level deeper, under total.ICMSTot.
        jsonTotais = jsonTotais.getJSONObject("ICMSTot");

        jsonDestinatario = pCanhoto.getJSONObject("dest");

        // Re-read on every render, so an order set after construction is picked up.
        obterFormaPagamento();

        StringBuffer buffer = new StringBuffer();

        buffer.append("{reset}_______________________________________________{br}");

        buffer.append(String.format("{reset}%s :" + jsonIdentificacao.getString("nNF")
                        + "{right} %s: " + jsonIdentificacao.getString("serie") + "{br}",
                RString.obter(R.string.nfe),
                RString.obterSemAcentos(R.string.serie)));

        buffer.append(String.format("{reset}%s: {br}",
                RString.obter(R.string.recebemos_da)));

        buffer.append("{reset}" + jsonEmitente.getString("xNome") + "{br}");

        // Only this rendering passes vNF through FormatDouble2Casas; the A7 version prints the raw
        // string.
        String NF = Formatacao.FormatDouble2Casas(jsonTotais.getString("vNF"));

        buffer.append(String.format("{reset}%s " + NF + "{br}",
                RString.obter(R.string.produtos_eou_servicos_constantes_nfe_indicada_ao_lado_valor_rs)));

        buffer.append(String.format("{reset}%s: %s{br}",
                RString.obter(R.string.forma_pagto), formaPagamento));


        // The {br} suffix is attached after the value inside each line, so every due-date entry
        // ends its own printed line.
        for (String str : obterLinhasVencimentoDoBoleto("{reset}", "{br}")) {
            buffer.append(str);
        }

        buffer.append("{reset}_______________________________________________{br}");

        buffer.append(String.format("{reset}{right}%s{br}",
                RString.obterToUpper(R.string.identificacao_assinatura)));

        buffer.append("{reset}{br}");

        // Small boxes on the left for the receipt date and a blank line on the right for the
        // signature.
        buffer.append("{reset} ___|___|___ {reset}{right} ________________________{br}");

        buffer.append("{reset}{right}" + codCliente + " - " + jsonDestinatario.getString("xNome") + "{br}");
        buffer.append("{reset}_______________________________________________{br}");

        return buffer;

    }

    public List<String> getCanhotoA7(JSONObject pCanhoto) throws Exception {

        JSONObject jsonIdentificacao;
        JSONObject jsonEmitente;
        JSONObject jsonTotais;
        JSONObject jsonDestinatario;

        jsonIdentificacao = pCanhoto.getJSONObject("ide");

        jsonEmitente = pCanhoto.getJSONObject("emit");

        jsonTotais = pCanhoto.getJSONObject("total");
        jsonTotais = jsonTotais.getJSONObject("ICMSTot");

        jsonDestinatario = pCanhoto.getJSONObject("dest");

        obterFormaPagamento();

        List<String> lista = new ArrayList<>();

        lista.add("_______________________________________________");

        // Fixed "NF-e :" and "Serie: " labels split into a 24-wide left part and a 20-wide right
        // part.
        lista.add(ImpressaoUtil.criaLinhaNaImpressao("NF-e :", jsonIdentificacao.getString("nNF"), "", 24) +
                ImpressaoUtil.criaLinhaNaImpressao("Serie: ", jsonIdentificacao.getString("serie"), 20));

        lista.add(String.format("%s:",
                RString.obter(R.string.recebemos_da)));

        lista.add(jsonEmitente.getString("xNome"));

        lista.add(RString.obterToUpper(R.string.produtos_eou_servicos_constantes_nfe_indicada_ao_lado_valor_rs) + " " + jsonTotais.getString("vNF"));

        lista.add(String.format("%s: %s",
                RString.obter(R.string.forma_pagto), formaPagamento));

        // Empty prefix and suffix, because plain list lines need no markup.
        lista.addAll(obterLinhasVencimentoDoBoleto("",""));

        lista.add("_______________________________________________");

        lista.add(ImpressaoUtil.criaLinhaNaImpressao("", "",
                RString.obterToUpper(R.string.identificacao_assinatura), 47));

        // A line of four spaces rather than an empty string, giving the printer a non-blank row to
        // advance.
        lista.add("    ");

        lista.add(ImpressaoUtil.criaLinhaNaImpressao(" ___|___|___", "",
                "________________________", 47));

        lista.add("    ");

        // Right-aligns the client line by asking for a filler of 47 minus the text length, floored
        // at zero. With code "123" and name "ANA", the text "123 - ANA" has 9 characters, so a
        // filler of width 38 is requested. Text longer than 47 gets no filler and runs past the
        // line width.
        lista.add(ImpressaoUtil.criaLinhaNaImpressao("", "",
                Math.max(0, 47 - (codCliente + " - " + jsonDestinatario.getString("xNome")).length())) + codCliente + " - " + jsonDestinatario.getString("xNome"));

        lista.add("_______________________________________________");

        // Three blank full-width lines after the closing rule.
        for (int i = 0; i < 3; i++) {

            lista.add(ImpressaoUtil.criaLinhaNaImpressao("", "",
                    47));
        }

        return lista;

    }

    /**
     * pPedido must be non-null. The client code changes only when the order has a client;
     * otherwise the previous value stays.
     */
    public ImpressaoCanhoto comPedido(Pedido pPedido) {

        this.pedido = pPedido;

        if (pPedido.getCliente() != null) {
            this.codCliente = this.pedido.getCliente().getCodigo();
        }

        return this;
    }

    public ImpressaoCanhoto comJsonBoleto(JSONObject pJsonBoleto) {

        this.jsonBoleto = pJsonBoleto;

        return this;
    }

    /**
     * Returns one line per boleto, or an empty list when no boleto JSON is set, it has no keys, or
     * "boleto" is neither an array nor an object. A non-empty object without a "boleto" key throws
     * JSONException. Each line joins the prefix and the due-date label with the date, then the
     * value label, doc_valor and the suffix, for example prefix + label + " 10/01 " + value label
     * + ": 50,00" + suffix.
     */
    public List<String> obterLinhasVencimentoDoBoleto(String pPrefixoValor, String pSufixoValor) throws Exception {

        List<String> linhasVencimento = new ArrayList<>();

        if (this.jsonBoleto == null) {
            return linhasVencimento;
        }

        if (this.jsonBoleto.length() < 1) {
            return linhasVencimento;
        }

        // "boleto" may come as a single object or as an array of objects
        if (this.jsonBoleto.get("boleto").getClass().equals(JSONArray.class)) {

            // Each array element must be an object with vencimento and doc_valor keys, or the loop
            // throws partway through.
            int tamanho = this.jsonBoleto.getJSONArray("boleto").length();

            for (int i = 0; i < tamanho; i++) {

                JSONObject objetoBoleto = this.jsonBoleto.getJSONArray("boleto").getJSONObject(i);

                linhasVencimento.add(String.format("%s %s",
                        String.format("%s %s", pPrefixoValor + RString.obter(R.string.vencimento),
                                objetoBoleto.getString("vencimento")),
                        String.format("%s: %s", RString.obter(R.string.Valor),
                                objetoBoleto.getString("doc_valor") + pSufixoValor)));
            }


        } else if (this.jsonBoleto.get("boleto").getClass().equals(JSONObject.class)) {
            // A single object yields exactly one line, built the same way as each array element.
            JSONObject objetoBoleto = this.jsonBoleto.getJSONObject("boleto");

            linhasVencimento.add(String.format("%s %s",
                    String.format("%s %s", pPrefixoValor + RString.obter(R.string.vencimento),
                            objetoBoleto.getString("vencimento")),
                    String.format("%s: %s", RString.obter(R.string.Valor),
                            objetoBoleto.getString("doc_valor") +  pSufixoValor)));

        }

        return linhasVencimento;

    }
}
