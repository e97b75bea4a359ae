/*
 * Lays out an electronic invoice (NF-e) held as JSON for narrow receipt printers, in two styles:
 * the DPP350 methods return text marked with {reset} and {br} tags, and the A7 methods return
 * lists of lines built for 47 or 48 columns. Callers set the Bluetooth device with comDevice and
 * the invoice JSON with comJson. They then call obterListaImpressaoA7 to get the lines, or
 * imprimirA7 to print. Both read nfeProc.NFe.infNFe (ide, emit, dest, total.ICMSTot, det, infAdic)
 * and feed those sections through the section builders in a fixed order. imprimirA7 also owns the
 * printer connection, opening it at the start and closing it in a finally block.
 */
package br.com.fennofen.demander.negocio.impressao.impressao_antiga.notafiscal;

import android.bluetooth.BluetoothDevice;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MyApplication;
import br.com.fennofen.demander.infraestrutura.util.Impressao;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.framework.exceptions.ETryedException;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;
import br.com.fennofen.framework.util.Data;
import br.com.fennofen.framework.util.Formatacao;
import br.com.fennofen.framework.util.StringUtils;
import br.com.fennofen.impressao.leopard.NfePrinterA7;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds the printer and the invoice JSON between calls. comDevice and comJson return this, so both
 * can be chained before imprimirA7, which reads both fields.
 */
public class NotaFiscalA7 {


    /**
     * Result of the last connect attempt in imprimirA7; only that method writes or reads it.
     */
    private boolean connected = false;
    /**
     * Created anew on each imprimirA7 call and set back to null in its finally block, so it refers
     * to a printer only while a print is running.
     */
    public NfePrinterA7 nfePrinter;
    /**
     * Needed by imprimirA7, whose connect call uses the device name. If it is unset, that call
     * fails before the try block, so the cleanup in finally does not run.
     */
    private BluetoothDevice device;
    /**
     * Must hold an nfeProc object before obterListaImpressaoA7 or imprimirA7 runs; both
     * dereference it without a null check.
     */
    private JSONObject jsonDoXmlNota; // Xml da nota em JSONObject

    /**
     * Shared layout helper for the instance methods; the two tax-table builders create their own
     * Impressao instead of using this one.
     */
    private Impressao ImpressaoUtil = new Impressao();


    public NotaFiscalA7() {

    }

    public NotaFiscalA7 comDevice(BluetoothDevice device){
        this.device = device;
        return this;
    }

    public NotaFiscalA7 comJson(JSONObject jsonDoXmlNota){
        this.jsonDoXmlNota = jsonDoXmlNota;
        return this;
    }

    /**
     * Header as tagged text: each line opens with {reset} and closes with {br}. It is filled with
     * the number (nNF) and series from the ide object, and getString throws if either key is
     * missing.
     */
    public StringBuffer cabecalhoUmNotaFiscalDPP350(JSONObject iteJSON) throws Exception {

        StringBuffer buffer = new StringBuffer();

        // The first caption ends in a colon but gets no value; only the second and third lines
        // carry data.
        buffer.append(String.format("{reset}  %s: {br}", RString.obter(R.string.danfe_simplificado_1_saida)))
                .append(String.format("{reset}  %s: %s{br}", RString.obter(R.string.documento_axuiliar_nfe), iteJSON.getString("nNF")))
                .append(String.format("{reset}  %s: %s{br}", RString.obterSemAcentos(R.string.nota_fiscal_eletronica_serie), iteJSON.getString("serie")));

        return buffer;
    }

    /**
     * A7 form of the same header: three lines requested at width 48 through criaLinhaNaImpressao,
     * with nNF and serie as the right-hand values. The result is a StringBuilder whose text
     * obterListaImpressaoA7 and imprimirA7 pass through replaceSpecial before use.
     */
    public StringBuilder cabecalhoUmNotaFiscalA7(JSONObject iteJSON) throws Exception {

        StringBuilder buffer = new StringBuilder();

        buffer.append(ImpressaoUtil.criaLinhaNaImpressao(String.format("  %s    ", RString.obter(R.string.danfe_simplificado_1_saida)), "", 48))
                .append(ImpressaoUtil.criaLinhaNaImpressao(String.format("  %s  :", RString.obter(R.string.documento_axuiliar_nfe)), iteJSON.getString("nNF"), 48))
                .append(ImpressaoUtil.criaLinhaNaImpressao(String.format("  %s: ", RString.obterSemAcentos(R.string.nota_fiscal_eletronica_serie)), iteJSON.getString("serie"), 48));

        return buffer;
    }

    /**
     * Rule line followed by the access-key caption in upper case, both in tagged form.
     */
    public StringBuffer cabecalhoDoisNotaFiscalDPP350(JSONObject iteJSON) throws Exception {

        StringBuffer buffer = new StringBuffer();

        buffer.append("{reset}_______________________________________________{br}")
                .append(String.format("{reset} %s {br}", RString.obterToUpper(R.string.chave_acesso)));

        return buffer;
    }

    /**
     * Returns the bare chNFe value with no tags, so the caller decides how to print it.
     */
    public StringBuffer keyBarCodeDPP350(JSONObject iteJSON) throws Exception {

        StringBuffer buffer = new StringBuffer();
        buffer.append(iteJSON.getString("chNFe"));

        return buffer;
    }


    /**
     * Operation nature (natOp) framed by rule lines above and below.
     */
    public StringBuffer natOpDPP350(JSONObject ideJSON) throws Exception {

        StringBuffer buffer = new StringBuffer();

        buffer.append("{reset}_______________________________________________{br}")
                .append(String.format("{reset} %s: %s{br}", RString.obter(R.string.nat_op), ideJSON.getString("natOp")))
                .append("{reset}_______________________________________________{br}");

        return buffer;
    }


    /**
     * Emitter block in tagged text. The xNome, CNPJ and address keys are read with getString and
     * throw if absent. The phone goes through validaLinha, and IE falls back to an empty string
     * when the emitter lacks it.
     */
    public StringBuffer emitenteDPP350(JSONObject empresa, JSONObject enderEmitEmitente) throws Exception {

        // This line is cut to its first 48 characters further down: a 60-character value keeps
        // characters 0 to 47, and a 30-character value is kept whole.
        String bairroAndCidaCodUf = enderEmitEmitente.getString("xBairro") + " - " + enderEmitEmitente.getString("xMun") + " - " + enderEmitEmitente.getString("UF");

        StringBuffer buffer = new StringBuffer();
        buffer.append("{reset}_______________________________________________{br}")
                .append(String.format("{reset} %s: {br}", RString.obterToUpper(R.string.emitente)))
                .append("{reset} " + empresa.getString("xNome") + "{br}")
                .append("{reset} " + enderEmitEmitente.getString("xLgr"))
                .append("{reset} " + enderEmitEmitente.getString("nro") + "{br}")
                .append("{reset} " + bairroAndCidaCodUf.substring(0, bairroAndCidaCodUf.length() < 48 ? bairroAndCidaCodUf.length() : 48) + "{br}")
                .append(String.format("{reset} %s: %s", RString.obter(R.string.Cep), enderEmitEmitente.getString("CEP")))
                .append(String.format("{reset} %s: %s{br}", RString.obter(R.string.Fone), ImpressaoUtil.validaLinha(enderEmitEmitente, "fone")))
                .append(String.format("{reset} %s: %s{br}", RString.obter(R.string.Cnpj), Util.obterMascaraCpfCnpj(empresa.getString("CNPJ"))))
                .append(String.format("{reset} %s: %s{br}", RString.obter(R.string.Ie), empresa.has("IE") ? empresa.getString("IE") : ""))
                .append("{reset}_______________________________________________{br}");

        return buffer;
    }

    /**
     * Two-column recipient block. Each left cell is requested at width 33 and is followed by a
     * cell opened with "|". The right cells carry the emission date, exit date and exit time with
     * their captions. The emission date parses dhEmi whole, while the exit date is printed only
     * when dhSaiEnt exists.
     */
    public StringBuffer destinatarioDPP350(JSONObject infNfeJson) throws Exception {

        StringBuffer buffer = new StringBuffer();

        JSONObject destJSON = infNfeJson.getJSONObject("dest");
        JSONObject ideJSON = infNfeJson.getJSONObject("ide");
        JSONObject enderDestJSON = destJSON.getJSONObject("enderDest");

        // Address pieces go through validaLinha rather than getString, so the recipient address
        // keys are read through the helper instead of being required directly.
        String enderEmi = ImpressaoUtil.validaLinha(enderDestJSON, "xLgr") + ", " + ImpressaoUtil.validaLinha(enderDestJSON, "nro");
        String endMunUfCep = ImpressaoUtil.validaLinha(enderDestJSON, "xMun") + " - " + ImpressaoUtil.validaLinha(enderDestJSON, "xBairro") + " - " + ImpressaoUtil.validaLinha(enderDestJSON, "UF");
        // A missing phone prints the literal SEM FONE.
        String cepFone = "CEP " + ImpressaoUtil.validaLinha(enderDestJSON, "CEP") + "TEL " + (enderDestJSON.has("fone") ? enderDestJSON.getString("fone") : "SEM FONE");
        // CNPJ is used when present and CPF otherwise, so one of the two must exist or getString
        // throws.
        String cnpjCpf = "CNPJ/CPF " + Util.obterMascaraCpfCnpj((destJSON.has("CNPJ") ? destJSON.getString("CNPJ") : destJSON.getString("CPF")));

        buffer.append("{reset}_______________________________________________{br}")
                .append("{reset} " + ImpressaoUtil.criaLinhaNaImpressao("DESTINATARIO: ", "", 33))
                .append("{reset}|  EMISSAO  {br}")
                .append("{reset} " + ImpressaoUtil.ValidaETruncaLinha(destJSON, "xNome", 33))
                .append("{reset}|" + Data.FormatDate("dd/MM/yyyy", Data.StrSqlLiteToDate(ideJSON.getString("dhEmi"))) + "{br}")
                .append("{reset} " + ImpressaoUtil.TruncaLinha(enderEmi, 33))
                .append("{reset}|  SAIDA   {br}")
                .append("{reset} " + ImpressaoUtil.criaLinhaNaImpressao(endMunUfCep, "", 33))
                .append("{reset}|" + (ideJSON.has("dhSaiEnt") ? Data.FormatDate("dd/MM/yyyy", Data.StrSqlLiteToDate(ideJSON.getString("dhSaiEnt").substring(0, 10))) : "") + "{br}")
                .append("{reset} " + ImpressaoUtil.criaLinhaNaImpressao(cepFone, "", 33))
                .append("|HORA SAIDA {br}")
                .append("{reset} " + ImpressaoUtil.criaLinhaNaImpressao(cnpjCpf, "", 33))
                .append("{reset}|" + ImpressaoUtil.ValidaETruncaLinha(ideJSON, "dhSaiEnt", 11, 19) + "{br}")
                .append("{reset} " + (ImpressaoUtil.criaLinhaNaImpressao("IE " + (destJSON.has("IE") ? destJSON.getString("IE") : ""), "", 33) + "|"))
                .append("{reset}{br}")
                .append("{reset}_______________________________________________{br}");

        return buffer;
    }

    /**
     * Five label rows, each followed by a value row. Each label row puts the divider "|" as the
     * 24th character. Each left value gets "|" appended and is requested at width 24, so the
     * dividers line up. The right value is requested at width 20.
     */
    public StringBuffer calculoImpostosDPP350(JSONObject totalJSON) throws Exception {

        Impressao impostoImpressao = new Impressao();

        return new StringBuffer()
                .append("{reset}CALCULO DO IMPOSTO{br}")
                .append("{reset}-----------------------------------------------{br}")
                .append("{reset}Base de calculo ICMS   | Valor ICMS{br}")
                .append("{reset}" + impostoImpressao.criaLinhaNaImpressao("", "", impostoImpressao.validaLinha(totalJSON, "vBC") + "|", 24) + impostoImpressao.criaLinhaNaImpressao("", "", impostoImpressao.validaLinha(totalJSON, "vICMS"), 20) + "{br}")
                .append("{reset}-----------------------------------------------{br}")
                .append("{reset}Base calculo ST        | Valor ST{br}")
                .append("{reset}" + impostoImpressao.criaLinhaNaImpressao("", "", impostoImpressao.validaLinha(totalJSON, "vBCST") + "|", 24) + impostoImpressao.criaLinhaNaImpressao("", "", impostoImpressao.validaLinha(totalJSON, "vST"), 20) + "{br}")
                .append("{reset}-----------------------------------------------{br}")
                .append("{reset}Valor desconto         | Valor IPI {br}")
                .append("{reset}" + impostoImpressao.criaLinhaNaImpressao("", "", impostoImpressao.validaLinha(totalJSON, "vDesc") + "|", 24) + impostoImpressao.criaLinhaNaImpressao("", "", impostoImpressao.validaLinha(totalJSON, "vIPI"), 20) + "{br}")
                .append("{reset}-----------------------------------------------{br}")
                .append("{reset}Outras desp. acessorias| Total aprox. tributos{br}")
                .append("{reset}" + impostoImpressao.criaLinhaNaImpressao("", "", impostoImpressao.validaLinha(totalJSON, "vOutro") + "|", 24) + impostoImpressao.criaLinhaNaImpressao("", "", impostoImpressao.validaLinha(totalJSON, "vTotTrib"), 20) + "{br}")
                .append("{reset}-----------------------------------------------{br}")
                .append("{reset}Valor frete            | Total dos produtos {br}")
                .append("{reset}" + impostoImpressao.criaLinhaNaImpressao("", "", impostoImpressao.validaLinha(totalJSON, "vFrete") + "|", 24) + impostoImpressao.criaLinhaNaImpressao("", "", impostoImpressao.validaLinha(totalJSON, "vProd"), 20) + "{br}")
                .append("{reset}-----------------------------------------------");
    }

    /**
     * Same table as calculoImpostosDPP350 but as untagged lines, with labels requested at width
     * 47. imprimirA7 sends it with ImprimirLista, and obterListaImpressaoA7 appends it to its
     * list.
     */
    public List<String> calculoImpostosA7(JSONObject totalJSON) throws Exception {

        Impressao impostoImpressao = new Impressao();

        List<String> listaLinhas = new ArrayList<>();

        listaLinhas.add(impostoImpressao.criaLinhaNaImpressao("CALCULO DO IMPOSTO", "", 47));
        listaLinhas.add("-----------------------------------------------");
        listaLinhas.add(impostoImpressao.criaLinhaNaImpressao("Base de calculo ICMS   | Valor ICMS","",47));
        // Value row: for example, vBC becomes the left cell with its "|" and vICMS the right cell,
        // concatenated into one entry.
        listaLinhas.add(impostoImpressao.criaLinhaNaImpressao("", "", impostoImpressao.validaLinha(totalJSON, "vBC") + "|", 24) + impostoImpressao.criaLinhaNaImpressao("", "", impostoImpressao.validaLinha(totalJSON, "vICMS"), 20));
        listaLinhas.add("-----------------------------------------------");
        listaLinhas.add(impostoImpressao.criaLinhaNaImpressao("Base calculo ST        | Valor ST", "", 47));
        listaLinhas.add(impostoImpressao.criaLinhaNaImpressao("", "", impostoImpressao.validaLinha(totalJSON, "vBCST") + "|", 24) + impostoImpressao.criaLinhaNaImpressao("", "", impostoImpressao.validaLinha(totalJSON, "vST"), 20));
        listaLinhas.add("-----------------------------------------------");
        listaLinhas.add(impostoImpressao.criaLinhaNaImpressao("Valor desconto         | Valor IPI ","",47));
        listaLinhas.add(impostoImpressao.criaLinhaNaImpressao("", "", impostoImpressao.validaLinha(totalJSON, "vDesc") + "|", 24) + impostoImpressao.criaLinhaNaImpressao("", "", impostoImpressao.validaLinha(totalJSON, "vIPI"), 20));
        listaLinhas.add("-----------------------------------------------");
        listaLinhas.add(impostoImpressao.criaLinhaNaImpressao("Outras desp. acessorias| Total aprox. tributos","",47));
        listaLinhas.add(impostoImpressao.criaLinhaNaImpressao("", "", impostoImpressao.validaLinha(totalJSON, "vOutro") + "|", 24) + impostoImpressao.criaLinhaNaImpressao("", "", impostoImpressao.validaLinha(totalJSON, "vTotTrib"), 20));
        listaLinhas.add("-----------------------------------------------");
        listaLinhas.add(impostoImpressao.criaLinhaNaImpressao("Valor frete            | Total dos produtos ","",47));
        listaLinhas.add(impostoImpressao.criaLinhaNaImpressao("", "", impostoImpressao.validaLinha(totalJSON, "vFrete") + "|", 24) + impostoImpressao.criaLinhaNaImpressao("", "", impostoImpressao.validaLinha(totalJSON, "vProd"), 20));
        listaLinhas.add("-----------------------------------------------");

        return listaLinhas;
    }

    /**
     * Builds the product section. det arrives either as one JSONObject or as a JSONArray. Because
     * the class test uses equals, only an exact JSONObject takes the first branch, and anything
     * else is cast to JSONArray. Each item becomes a six-string row: description, quantity, unit,
     * unit value, item total and infAdProd. The three numbers go through FormatDouble2Casas.
     */
    public List<String> calculoProdutoA7(JSONObject totalJSON, Object detObject) throws Exception {

        String[][] produtoMatriz;

        if (detObject.getClass().equals(JSONObject.class)) {
            JSONObject detJSONObject = (JSONObject) detObject;
            // A single object gives a matrix of exactly one row, so the printing loop below
            // handles both shapes alike.
            produtoMatriz = new String[1][6];
            produtoMatriz[0][0] = detJSONObject.getJSONObject("prod").getString("xProd");
            produtoMatriz[0][1] = Formatacao.FormatDouble2Casas(detJSONObject.getJSONObject("prod").getString("qCom"));
            produtoMatriz[0][2] = detJSONObject.getJSONObject("prod").getString("uCom");
            produtoMatriz[0][3] = Formatacao.FormatDouble2Casas(detJSONObject.getJSONObject("prod").getString("vUnTrib"));
            produtoMatriz[0][4] = Formatacao.FormatDouble2Casas(detJSONObject.getJSONObject("prod").getString("vProd"));
            // infAdProd is optional: getString throws when it is absent, and the catch stores an
            // empty string so the row still prints.
            try {
                produtoMatriz[0][5] = detJSONObject.getString("infAdProd");
            } catch (Exception e) {
                produtoMatriz[0][5] = "";
            }
        } else {
            JSONArray detJSONArray = (JSONArray) detObject;
            // An empty array gives zero rows, leaving only the headings and the total line.
            produtoMatriz = new String[detJSONArray.length()][6];
            for (int i = 0; i < detJSONArray.length(); i++) {
                produtoMatriz[i][0] = detJSONArray.getJSONObject(i).getJSONObject("prod").getString("xProd");
                produtoMatriz[i][1] = Formatacao.FormatDouble2Casas(detJSONArray.getJSONObject(i).getJSONObject("prod").getString("qCom"));
                produtoMatriz[i][2] = detJSONArray.getJSONObject(i).getJSONObject("prod").getString("uCom");
                produtoMatriz[i][3] = Formatacao.FormatDouble2Casas(detJSONArray.getJSONObject(i).getJSONObject("prod").getString("vUnTrib"));
                produtoMatriz[i][4] = Formatacao.FormatDouble2Casas(detJSONArray.getJSONObject(i).getJSONObject("prod").getString("vProd"));
                try {
                    produtoMatriz[i][5] = detJSONArray.getJSONObject(i).getString("infAdProd");
                } catch (Exception e) {
                    produtoMatriz[i][5] = "";
                }
            }
        }

        List<String> listaLinhas = new ArrayList<>();

        // Headings are fixed strings lined up with the widths used for the value cells below.
        listaLinhas.add(
                "Descricao do Produto                           ");
        listaLinhas.add(
                "  Quantidade Unidade     R$ Unidade     R$ Total");
        listaLinhas.add(
                "-----------------------------------------------");

        String[] qntDescricao;
        for (int i = 0; i < produtoMatriz.length; i++) {
            // Descriptions are wrapped at 47 columns, and every resulting piece becomes its own
            // list entry.
            qntDescricao = ImpressaoUtil.quebraLinhaEmPosicaoString(produtoMatriz[i][0], 47, false);
            for (int y = 0; y < qntDescricao.length; y++) {
                listaLinhas.add(qntDescricao[y]);
            }

            // Each numeric cell asks the helper for a filler width of the column size minus the
            // value length. A 5-character quantity gets a filler width of 6, then the value and a
            // space. The unit value uses 13 and the total uses 11, each followed by "R$" and the
            // number.
            String qntLinha = ImpressaoUtil.criaLinhaNaImpressao("", "", (11 - produtoMatriz[i][1].length())) + produtoMatriz[i][1] + " ";
            // The unit is passed as the label with width 7, so it sits on the left of its cell.
            String unidade = ImpressaoUtil.criaLinhaNaImpressao(produtoMatriz[i][2], "", 7);
            String valorUnitario = ImpressaoUtil.criaLinhaNaImpressao("", "", (13 - produtoMatriz[i][3].length())) + "R$" + produtoMatriz[i][3];
            String valorTotal = ImpressaoUtil.criaLinhaNaImpressao("", "", (11 - produtoMatriz[i][4].length())) + "R$" + produtoMatriz[i][4];

            listaLinhas.add(qntLinha + unidade + valorUnitario + valorTotal);

            // infAdProd text is wrapped the same way beneath the value line, and a rule then
            // closes the item.
            qntDescricao = ImpressaoUtil.quebraLinhaEmPosicaoString(produtoMatriz[i][5], 47, false);
            for (int y = 0; y < qntDescricao.length; y++) {
                listaLinhas.add(qntDescricao[y]);
            }
            listaLinhas.add("-----------------------------------------------");
        }

        // The grand total comes from vNF, not from summing the items.
        String valor = ("R$" + Formatacao.FormatDouble2Casas(totalJSON.getString("vNF")));

        // Sized to 47: for an 8-character value, "Total: " is requested at width 39.
        listaLinhas.add((ImpressaoUtil.criaLinhaNaImpressao("Total: ", "", 47 - valor.length()) + valor));

        return listaLinhas;
    }

    /**
     * Tagged-text version of the product table for 48 columns. It keeps five fields per item,
     * without infAdProd, and uses a quantity width of 12 instead of 11.
     */
    public StringBuffer calculoProdutoDPP350(JSONObject totalJSON, Object detObject) throws Exception {

        String[][] produtoMatriz;

        if (detObject.getClass().equals(JSONObject.class)) {
            JSONObject detJSONObject = (JSONObject) detObject;
            produtoMatriz = new String[1][5];
            produtoMatriz[0][0] = detJSONObject.getJSONObject("prod").getString("xProd");
            produtoMatriz[0][1] = Formatacao.FormatDouble2Casas(detJSONObject.getJSONObject("prod").getString("qCom"));
            produtoMatriz[0][2] = detJSONObject.getJSONObject("prod").getString("uCom");
            produtoMatriz[0][3] = Formatacao.FormatDouble2Casas(detJSONObject.getJSONObject("prod").getString("vUnTrib"));
            produtoMatriz[0][4] = Formatacao.FormatDouble2Casas(detJSONObject.getJSONObject("prod").getString("vProd"));

        } else {
            JSONArray detJSONArray = (JSONArray) detObject;
            produtoMatriz = new String[detJSONArray.length()][5];
            for (int i = 0; i < detJSONArray.length(); i++) {
                produtoMatriz[i][0] = detJSONArray.getJSONObject(i).getJSONObject("prod").getString("xProd");
                produtoMatriz[i][1] = Formatacao.FormatDouble2Casas(detJSONArray.getJSONObject(i).getJSONObject("prod").getString("qCom"));
                produtoMatriz[i][2] = detJSONArray.getJSONObject(i).getJSONObject("prod").getString("uCom");
                produtoMatriz[i][3] = Formatacao.FormatDouble2Casas(detJSONArray.getJSONObject(i).getJSONObject("prod").getString("vUnTrib"));
                produtoMatriz[i][4] = Formatacao.FormatDouble2Casas(detJSONArray.getJSONObject(i).getJSONObject("prod").getString("vProd"));
            }
        }

        StringBuffer buffer = new StringBuffer();

        buffer.append("{reset}Descricao do Produto                            {br}")
                .append("{reset}   Quantidade Unidade     R$ Unidade     R$ Total{br}")
                .append("{reset}------------------------------------------------{br}");

        String[] qntDescricao;
        for (int i = 0; i < produtoMatriz.length; i++) {
            qntDescricao = ImpressaoUtil.quebraLinhaEmPosicaoString(produtoMatriz[i][0], 48, false);
            for (int y = 0; y < qntDescricao.length; y++) {
                buffer.append(qntDescricao[y]);
            }

            String qntLinha = ImpressaoUtil.criaLinhaNaImpressao("", "", (12 - produtoMatriz[i][1].length())) + produtoMatriz[i][1] + " ";
            String unidade = ImpressaoUtil.criaLinhaNaImpressao(produtoMatriz[i][2], "", 7);
            String valorUnitario = ImpressaoUtil.criaLinhaNaImpressao("", "", (13 - produtoMatriz[i][3].length())) + "R$" + produtoMatriz[i][3];
            String valorTotal = ImpressaoUtil.criaLinhaNaImpressao("", "", (11 - produtoMatriz[i][4].length())) + "R$" + produtoMatriz[i][4];

            buffer.append("{reset}" + qntLinha + unidade + valorUnitario + valorTotal + "{br}");
            buffer.append("{reset}------------------------------------------------{br}");
        }

        String valor = ("R$" + Formatacao.FormatDouble2Casas(totalJSON.getString("vNF")));
        // Total line sized to 48: an 8-character value gives "Total: " a width of 40.
        buffer.append("{reset}" + ImpressaoUtil.criaLinhaNaImpressao("Total: ", "", 48 - valor.length()) + valor + "{br}");

        return buffer;
    }

    /**
     * Observation block for the A7: a caption, infCpl when present, and then six more lines
     * requested from empty inputs at width 47. The six lines are added in every case.
     */
    public List<String> observacaoesA7(JSONObject infAdic) throws Exception {

        List<String> listaLinhas = new ArrayList<>();

        listaLinhas.add(ImpressaoUtil.criaLinhaNaImpressao("Observacao", "", 47));

        // infAdic may be null or lack infCpl; then no observation line is added.
        if (infAdic != null && infAdic.has("infCpl")) {
            listaLinhas.add(ImpressaoUtil.criaLinhaNaImpressao(infAdic.getString("infCpl"), "", 47));
        }

        for (int i = 0; i < 6; i++) {
            listaLinhas.add(ImpressaoUtil.criaLinhaNaImpressao("", "", 47));
        }

        return listaLinhas;
    }

    public StringBuffer observacaoesDPP350(JSONObject infAdic) throws Exception {

        StringBuffer buffer = new StringBuffer();

        buffer.append("{br}Observacao{br}");

        // infAdic may be null or lack infCpl.
        if (infAdic != null && infAdic.has("infCpl")) {
            buffer.append(infAdic.getString("infCpl") + "{br}");
        }

        return buffer;
    }

    /**
     * Produces as plain strings the same content imprimirA7 prints, in the same order: header,
     * emitter, recipient, taxes, products and observations. Each later section is introduced by a
     * caption between blank lines. It needs comJson to have been called, and it throws on any
     * missing mandatory key. The access key and bar code are not part of the list.
     */
    public List<String> obterListaImpressaoA7() throws Exception {

        // infNFe is the root for every section read below.
        JSONObject nfeJSONObject = jsonDoXmlNota.getJSONObject("nfeProc").getJSONObject("NFe").getJSONObject("infNFe");
        // Exige a chave de acesso no protocolo, embora ela não seja impressa aqui
        jsonDoXmlNota.getJSONObject("nfeProc").getJSONObject("protNFe").getJSONObject("infProt").getString("chNFe");
        final JSONObject ideJSON = nfeJSONObject.getJSONObject("ide");
        final JSONObject destJSON = nfeJSONObject.getJSONObject("dest");
        final JSONObject empresaNfidJson = nfeJSONObject.getJSONObject("emit");
        // infAdic is fetched through validaLinhaJson and handed to observacaoesA7, which checks it
        // for null.
        final JSONObject infAdic = ImpressaoUtil.validaLinhaJson(nfeJSONObject, "infAdic");

        List<String> listaLinhas = new ArrayList<>();

        // The header passes through replaceSpecial with both extra arguments null and is stored as
        // a single list entry.
        listaLinhas.add(StringUtils.replaceSpecial(cabecalhoUmNotaFiscalA7(ideJSON).toString(), null, null));

        final JSONObject enderEmitJSONEmitente = empresaNfidJson.getJSONObject("enderEmit");

        listaLinhas.add("");
        listaLinhas.add("Dados do emitente");
        listaLinhas.add("");
        // Emitter lines follow the same order as the array sent to templateEmitter in imprimirA7;
        // change both together.
        listaLinhas.add(empresaNfidJson.getString("xNome"));
        listaLinhas.add(enderEmitJSONEmitente.getString("xLgr") + " N " + enderEmitJSONEmitente.getString("nro"));
        listaLinhas.add(enderEmitJSONEmitente.getString("xBairro") + " - " + enderEmitJSONEmitente.getString("xMun") + " - " + enderEmitJSONEmitente.getString("UF"));
        listaLinhas.add(enderEmitJSONEmitente.getString("CEP"));
        // The phone is truncated to 33, the same width imprimirA7 uses for it.
        listaLinhas.add(ImpressaoUtil.ValidaETruncaLinha(enderEmitJSONEmitente, "fone", 33));
        listaLinhas.add(Util.obterMascaraCpfCnpj(empresaNfidJson.getString("CNPJ")));
        // IE is read with getString here, so an emitter without IE aborts the listing, unlike
        // emitenteDPP350.
        listaLinhas.add(empresaNfidJson.getString("IE"));
        listaLinhas.add("");
        listaLinhas.add("Dados do destinatario");
        listaLinhas.add("");

        final JSONObject enderDestJSON = destJSON.getJSONObject("enderDest");

        // Street, number, town, neighbourhood and state are each cut to 30. The joined strings are
        // cut to 30 again when added.
        String enderEmi = ImpressaoUtil.ValidaETruncaLinha(enderDestJSON, "xLgr", 30) + ", " + ImpressaoUtil.ValidaETruncaLinha(enderDestJSON, "nro", 30);
        String endMunUfCep = ImpressaoUtil.ValidaETruncaLinha(enderDestJSON, "xMun", 30) + " - " + ImpressaoUtil.ValidaETruncaLinha(enderDestJSON, "xBairro", 30) + " - " + ImpressaoUtil.ValidaETruncaLinha(enderDestJSON, "UF", 30);

        // Recipient values follow the order of the templateReceiver array in imprimirA7.
        listaLinhas.add(ImpressaoUtil.ValidaETruncaLinha(destJSON, "xNome", 30));
        listaLinhas.add(Data.FormatDate("dd/MM/yyyy", Data.StrSqlLiteToDate(ideJSON.getString("dhEmi"))));
        listaLinhas.add(ImpressaoUtil.TruncaLinha(enderEmi, 30));
        listaLinhas.add(ImpressaoUtil.TruncaLinha(endMunUfCep, 30));
        // dhSaiEnt is cut to its first ten characters before parsing, so anything after the tenth
        // character is ignored. substring throws if the value is shorter than ten.
        listaLinhas.add(ideJSON.has("dhSaiEnt") ? Data.FormatDate("dd/MM/yyyy", Data.StrSqlLiteToDate(ideJSON.getString("dhSaiEnt").substring(0, 10))) : "");
        listaLinhas.add(ImpressaoUtil.ValidaETruncaLinha(enderDestJSON, "CEP", 30));
        listaLinhas.add(enderDestJSON.has("fone") ? enderDestJSON.getString("fone") : "SEM FONE");
        listaLinhas.add((destJSON.has("CNPJ") ? ImpressaoUtil.ValidaETruncaLinha(destJSON, "CNPJ", 30) : ImpressaoUtil.ValidaETruncaLinha(destJSON, "CPF", 30)));
        // The entry that goes under the exit-time caption comes from dhSaiEnt with the extra
        // arguments 11 and 19.
        listaLinhas.add(ImpressaoUtil.ValidaETruncaLinha(ideJSON, "dhSaiEnt", 11, 19));
        listaLinhas.add(ImpressaoUtil.ValidaETruncaLinha(destJSON, "IE", 30));

        // Tax totals are read from total.ICMSTot and shared by the tax table and the product
        // total.
        final JSONObject totalJSON = nfeJSONObject.getJSONObject("total").getJSONObject("ICMSTot");

        listaLinhas.add("");
        listaLinhas.add("Calculo Impostos");
        listaLinhas.add("");

        listaLinhas.addAll(calculoImpostosA7(totalJSON));

        listaLinhas.add("");
        listaLinhas.add("Calculo Produto");
        listaLinhas.add("");

        // det is passed as is; calculoProdutoA7 decides between the single-object and array
        // shapes.
        listaLinhas.addAll(calculoProdutoA7(totalJSON, nfeJSONObject.get("det")));

        listaLinhas.add("");
        listaLinhas.add("Observacoes");
        listaLinhas.add("");

        listaLinhas.addAll(observacaoesA7(infAdic));


        // The final entry is two line breaks after replaceSpecial.
        listaLinhas.add(StringUtils.replaceSpecial("\n\n", null, null));

        return listaLinhas;
    }


    /**
     * Envia os comandos para imprimir a nota fiscal
     */
    public void imprimirA7() throws Exception {

        // Connects by the device's name. This runs outside the try, so a failure here escapes
        // without being wrapped into ETryedException.
        nfePrinter = new NfePrinterA7();
        connected = nfePrinter.connect(device.getName(), true);

        try {
            // A failed connection throws here. The outer catch then turns it into an
            // ETryedException whose message embeds this one, and the finally block still resets
            // and closes the printer.
            if (!connected) {
                String erro = MyApplication.getContext().getString(R.string.nao_foi_possivel_realizar_a_conexao_com_a_impressora);
                throw new ETryedExceptionSemSentry(erro);
            }

            JSONObject nfeJSONObject = jsonDoXmlNota.getJSONObject("nfeProc").getJSONObject("NFe").getJSONObject("infNFe");
            // Unlike obterListaImpressaoA7, this method uses the access key from protNFe: it feeds
            // genAccessKey and the bar code below.
            final String chNfidJson = jsonDoXmlNota.getJSONObject("nfeProc").getJSONObject("protNFe").getJSONObject("infProt").getString("chNFe");
            final JSONObject ideJSON = nfeJSONObject.getJSONObject("ide");
            final JSONObject destJSON = nfeJSONObject.getJSONObject("dest");
            final JSONObject empresaNfidJson = nfeJSONObject.getJSONObject("emit");
            final JSONObject infAdic = ImpressaoUtil.validaLinhaJson(nfeJSONObject, "infAdic");

            // An encoding failure while sending the header becomes a header-specific message,
            // which the outer catch then wraps again.
            try {
                nfePrinter.getMobilePrinter().SendString(StringUtils.replaceSpecial(cabecalhoUmNotaFiscalA7(ideJSON).toString(), null, null));
            } catch (UnsupportedEncodingException e) {
                String erro = MyApplication.getContext().getString(R.string.a_impressao_do_cabecalho_falhou);
                throw new ETryedExceptionSemSentry(erro);
            }

            // The key text is sent first and the Code 128 bar code of the same key follows.
            nfePrinter.genAccessKey(chNfidJson);

            nfePrinter.genBarCode128HorNRI6(chNfidJson);
            // Two-second pause after the bar code, the longest wait between blocks; the later
            // blocks wait 400 ms.
            Thread.sleep(2000L);

            nfePrinter.getMobilePrinter().Reset();

            // natOp is wrapped at 33 columns, and the resulting pieces are handed over as the
            // field values of the natOp template.
            nfePrinter.genAllByFields(nfePrinter.templateNatOp1,
                    nfePrinter.tagsNatOp1,
                    ImpressaoUtil.quebraLinhaEmPosicaoString(ideJSON.getString("natOp"), 33, true));


            final JSONObject enderEmitJSONEmitente = empresaNfidJson.getJSONObject("enderEmit");


            Thread.sleep(400L);
            // Emitter values are positional and follow the same order as the emitter lines in
            // obterListaImpressaoA7.
            nfePrinter.genAllByFields(nfePrinter.templateEmitter,
                    nfePrinter.tagsEmitter,
                            new String[]{
                                    empresaNfidJson.getString("xNome"),
                                    enderEmitJSONEmitente.getString("xLgr")+ " N " + enderEmitJSONEmitente.getString("nro"),
                                    enderEmitJSONEmitente.getString("xBairro") + " - " + enderEmitJSONEmitente.getString("xMun") + " - " + enderEmitJSONEmitente.getString("UF"),
                                    enderEmitJSONEmitente.getString("CEP"),
                                    ImpressaoUtil.ValidaETruncaLinha(enderEmitJSONEmitente, "fone",33),
                                    Util.obterMascaraCpfCnpj(empresaNfidJson.getString("CNPJ")),
                                    empresaNfidJson.getString("IE")});


            final JSONObject enderDestJSON = destJSON.getJSONObject("enderDest");
            String enderEmi = ImpressaoUtil.ValidaETruncaLinha(enderDestJSON, "xLgr", 30) + ", " + ImpressaoUtil.ValidaETruncaLinha(enderDestJSON, "nro", 30);
            String endMunUfCep = ImpressaoUtil.ValidaETruncaLinha(enderDestJSON, "xMun", 30) + " - " + ImpressaoUtil.ValidaETruncaLinha(enderDestJSON, "xBairro", 30) + " - " + ImpressaoUtil.ValidaETruncaLinha(enderDestJSON, "UF", 30);

            Thread.sleep(400L);
            // Ten recipient values in the order used by obterListaImpressaoA7. The trailing
            // numeric arguments and sizeslastitem go to genAllByFields unchanged.
            nfePrinter.genAllByFields(nfePrinter.templateReceiver,
                    nfePrinter.tagsReceiver,
                    new String[]{
                            ImpressaoUtil.ValidaETruncaLinha(destJSON, "xNome", 30),
                            Data.FormatDate("dd/MM/yyyy", Data.StrSqlLiteToDate(ideJSON.getString("dhEmi"))),
                            ImpressaoUtil.TruncaLinha(enderEmi, 30),
                            ImpressaoUtil.TruncaLinha(endMunUfCep, 30),
                            ideJSON.has("dhSaiEnt") ? Data.FormatDate("dd/MM/yyyy", Data.StrSqlLiteToDate(ideJSON.getString("dhSaiEnt").substring(0, 10))) : "",
                            ImpressaoUtil.ValidaETruncaLinha(enderDestJSON, "CEP", 30),
                            enderDestJSON.has("fone") ? enderDestJSON.getString("fone") : "SEM FONE",
                            (destJSON.has("CNPJ") ? ImpressaoUtil.ValidaETruncaLinha(destJSON, "CNPJ", 30) : ImpressaoUtil.ValidaETruncaLinha(destJSON, "CPF", 30)),
                            ImpressaoUtil.ValidaETruncaLinha(ideJSON, "dhSaiEnt", 11, 19),
                            ImpressaoUtil.ValidaETruncaLinha(destJSON, "IE", 30)},1,nfePrinter.sizeslastitem,1);

            nfePrinter.getMobilePrinter().SendString(" ");

            final JSONObject totalJSON = nfeJSONObject.getJSONObject("total").getJSONObject("ICMSTot");

            Thread.sleep(400L);
            // The tax table is built by the same method the plain listing uses and is sent as a
            // list.
            nfePrinter.ImprimirLista(calculoImpostosA7(totalJSON));


            // Product lines are built in full before printing, so their count decides how they are
            // sent.
            List<String> listaProduto = calculoProdutoA7(totalJSON, nfeJSONObject.get("det"));

            // More than 100 lines go out in parts of at most 100, with four-second waits. 100 or
            // fewer lines go out in one call.
            if(listaProduto.size() > 100){
                imprimirListaComMaisDeCemLinhas(listaProduto);
            }else{
                nfePrinter.ImprimirLista(listaProduto);
            }

            Thread.sleep(400L);
            nfePrinter.ImprimirLista(observacaoesA7(infAdic));
            Thread.sleep(400L);
            nfePrinter.getMobilePrinter().Reset();


            try {
                // Two single-space sends close the output after the reset.
                nfePrinter.getMobilePrinter().SendString(" ");
                nfePrinter.getMobilePrinter().SendString(" ");

            } catch (UnsupportedEncodingException e) {
                String erro = MyApplication.getContext().getString(R.string.a_impressao_do_codigo_de_barras_falhou);
                throw new ETryedExceptionSemSentry(erro);
            }

        } catch (Exception e) {
            // Every exception from the try, including the connection and encoding messages above,
            // ends up as an ETryedException with the original's toString in the formatted message.
            String erro = String.format(MyApplication.getContext().getString(R.string.erro_ao_tentar_imprimir_nfe_x), e.toString());
            throw new ETryedException(erro);
        } finally {
            // Cleanup waits four seconds, resets and closes the mobile printer, then disconnects
            // and clears nfePrinter, so a later call starts with a new instance.
            Thread.sleep(4000);
            nfePrinter.getMobilePrinter().Reset();
            nfePrinter.getMobilePrinter().CloseConnect();

            if (nfePrinter != null) {
                nfePrinter.disconnect();
                nfePrinter = null;
            }
        }
    }

    /**
     * Splits the product lines into consecutive lists of 100 and prints them in order, waiting
     * four seconds before each. 250 lines give parts of 100, 100 and 50, with twelve seconds of
     * waiting in all.
     */
    private void imprimirListaComMaisDeCemLinhas(List<String> listaProduto) throws Exception {

        List<List<String>> listaPartes = new ArrayList<>();

        List<String> partialList = new ArrayList<String>();
        final int PARTIAL_LIST_MAX = 100; // Tamanho máximo de cada lista parcial

        for (String element : listaProduto)
        {
            // Adiciona o elemento na lista parcial
            partialList.add(element);

            // Se chegou no tamanho máximo, adiciona a lista parcial
            // na lista total e cria uma nova lista parcial
            if (partialList.size() >= PARTIAL_LIST_MAX)
            {
                listaPartes.add(partialList);
                partialList = new ArrayList<String>();
            }
        }

        // Verifica se existe uma lista parcial que não atingiu o tamanho máximo
        if (partialList.size() < PARTIAL_LIST_MAX)
        {
            listaPartes.add(partialList);
        }

        for (List<String> lista : listaPartes){
            // The wait comes before every part, the first included.
            Thread.sleep(4000L);
            nfePrinter.ImprimirLista(lista);
        }
    }

}
