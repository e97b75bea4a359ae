/*
 * Prints a simplified DANFE (a printed summary of an electronic invoice) on a Bluetooth printer
 * through NfePrinterA7, from the invoice JSON found under nfeProc. The caller sets the device with
 * comDevice and then calls imprimeirNfe. That method connects and reads the fields, then sends
 * blocks to the printer in a fixed order: header, access key and barcode, nature of operation,
 * emitter, receiver, tax totals, products, grand total, notes and trailing blank lines. Whether it
 * succeeds or fails, the finally block resets, closes and disconnects the printer.
 */
package br.com.fennofen.demander.negocio.impressao.impressao_antiga.notafiscal;

import android.bluetooth.BluetoothDevice;

import br.com.fennofen.demander.R;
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
 * Holds one printer session per imprimeirNfe call; the instance stores the target device between
 * comDevice and printing.
 */
public class NotaFiscal {

    /**
     * Created anew on each print call and set to null in finally, so it refers to a live printer
     * only while a print is running.
     */
    public NfePrinterA7 nfeprinter;
    private BluetoothDevice device;
    private boolean connected = false;
    /**
     * Shared formatting helper for padding, truncating, wrapping and reading optional JSON fields;
     * the tax and notes blocks use a second Impressao instance created inside the method.
     */
    private Impressao ImpressaoUtil = new Impressao();

    /**
     * Fluent setter; must run before imprimeirNfe, which reads device.getName() to connect.
     */
    public NotaFiscal comDevice(BluetoothDevice device) {
        this.device = device;
        return this;
    }

    /**
     * Any exception raised inside the try, including the connection and header failures thrown
     * there, is rethrown as ETryedException with the original toString() in the message. The
     * connect call comes before the try, so its failures escape unwrapped.
     */
    public void imprimeirNfe(JSONObject NfeObject) throws Exception {
        nfeprinter = new NfePrinterA7();
        // Connects by the device's name rather than its address; the result decides whether
        // printing goes on at all.
        connected = nfeprinter.connect(device.getName(), false);
        String key;

        try {

            if (!connected) {

                throw new ETryedExceptionSemSentry(RString.obter(Integer.valueOf(R.string.falha_conectar_impressora)));
            }

            // infNFe holds the invoice body, while the access key comes from the authorization
            // protocol (protNFe/infProt); missing nodes make getJSONObject throw.
            final JSONObject infNFe = NfeObject.getJSONObject("nfeProc").getJSONObject("NFe").getJSONObject("infNFe");
            key = NfeObject.getJSONObject("nfeProc").getJSONObject("protNFe").getJSONObject("infProt").getString("chNFe");


            //NFe
            JSONObject ide = infNFe.getJSONObject("ide");
            JSONObject dest = infNFe.getJSONObject("dest");
            JSONObject emit = infNFe.getJSONObject("emit");
            // infAdic is optional, so it is read through validaLinhaJson and null-checked before
            // the notes block uses it.
            JSONObject infAdic = ImpressaoUtil.validaLinhaJson(infNFe, "infAdic");

            // det is a single object when the invoice has one item and an array otherwise, so its
            // runtime class picks the branch below.
            Object det = infNFe.get("det");

            String[][] itens;
            // Both branches fill the same five columns: 0 description, 1 quantity, 2 unit, 3 unit
            // price and 4 line total, with the numeric ones formatted to two decimals.
            if (det.getClass().equals(JSONObject.class)) {
                JSONObject itemUnico = (JSONObject) det;
                itens = new String[1][5];
                itens[0][0] = itemUnico.getJSONObject("prod").getString("xProd");
                itens[0][1] = Formatacao.FormatDouble2Casas(itemUnico.getJSONObject("prod").getString("qCom"));
                itens[0][2] = itemUnico.getJSONObject("prod").getString("uCom");
                itens[0][3] = Formatacao.FormatDouble2Casas(itemUnico.getJSONObject("prod").getString("vUnTrib"));
                itens[0][4] = Formatacao.FormatDouble2Casas(itemUnico.getJSONObject("prod").getString("vProd"));


            } else {
                JSONArray detArray = (JSONArray) det;
                itens = new String[detArray.length()][5];

                for (int i = 0; i < detArray.length(); i++) {
                    itens[i][0] = detArray.getJSONObject(i).getJSONObject("prod").getString("xProd");
                    itens[i][1] = Formatacao.FormatDouble2Casas(detArray.getJSONObject(i).getJSONObject("prod").getString("qCom"));
                    itens[i][2] = detArray.getJSONObject(i).getJSONObject("prod").getString("uCom");
                    itens[i][3] = Formatacao.FormatDouble2Casas(detArray.getJSONObject(i).getJSONObject("prod").getString("vUnTrib"));
                    itens[i][4] = Formatacao.FormatDouble2Casas(detArray.getJSONObject(i).getJSONObject("prod").getString("vProd"));
                }
            }


            StringBuilder cabecalho = new StringBuilder();
            // Header rows are built at width 48, the same width the product rows use; the
            // right-hand values are the invoice number and series.
            cabecalho.append(ImpressaoUtil.criaLinhaNaImpressao("  Danfe Simplificado        1-Saida    ", "", 48))
                    .append(ImpressaoUtil.criaLinhaNaImpressao("  Documento Auxiliar da     NFe  :", ide.getString("nNF"), 48))
                    .append(ImpressaoUtil.criaLinhaNaImpressao("  Nota Fiscal Eletronica    Serie: ", ide.getString("serie"), 48))
                    .append(ImpressaoUtil.criaLinhaNaImpressao("", "", 48));

            try {

                // replaceSpecial runs before every text SendString, so the printer gets the text
                // without special characters; an encoding failure here becomes the header-failure
                // message.
                nfeprinter.getMobilePrinter().SendString(StringUtils.replaceSpecial(cabecalho.toString(), null, null));
            } catch (UnsupportedEncodingException e) {
                throw new ETryedExceptionSemSentry(RString.obter(Integer.valueOf(R.string.falha_imprimir_cabecalho)));
            }

            // The key is printed twice, first as text and then as a Code 128 barcode; Reset
            // follows so the later template blocks start from default printer settings.
            nfeprinter.genAccessKey(key);

            nfeprinter.genBarCode128HorNRI6(key);

            nfeprinter.getMobilePrinter().Reset();


            // The nature of operation is wrapped at 33 columns, so a long value fills several
            // template lines.
            nfeprinter.genAllByFields(nfeprinter.templateNatOp1,
                    nfeprinter.tagsNatOp1,
                    ImpressaoUtil.quebraLinhaEmPosicaoString(ide.getString("natOp"), 33, true));

            //Emit
            String[] emitLinhas = new String[7];
            JSONObject enderEmit = emit.getJSONObject("enderEmit");

            // The seven entries must follow the slot order of templateEmitter and tagsEmitter:
            // name, street and number, district-city-state, postal code, phone, masked CNPJ and
            // state registration.
            emitLinhas[0] = emit.getString("xNome");
            emitLinhas[1] = enderEmit.getString("xLgr") + " N " + enderEmit.getString("nro");
            emitLinhas[2] = enderEmit.getString("xBairro") + " - " + enderEmit.getString("xMun") + " - " + enderEmit.getString("UF");
            emitLinhas[3] = enderEmit.getString("CEP");
            emitLinhas[4] = ImpressaoUtil.ValidaETruncaLinha(enderEmit,"fone", 33);
            emitLinhas[5] = Util.obterMascaraCpfCnpj(emit.getString("CNPJ"));
            emitLinhas[6] = emit.getString("IE");
            nfeprinter.genAllByFields(nfeprinter.templateEmitter, nfeprinter.tagsEmitter, emitLinhas);

            //Receiver
            JSONObject enderDest =  dest.getJSONObject("enderDest");
            // Street and number are each cut to 30 characters and then joined; the joined text is
            // cut to 30 again when it is placed in the array below.
            String issueraddr = ImpressaoUtil.ValidaETruncaLinha(enderDest,"xLgr",30) + ", " + ImpressaoUtil.ValidaETruncaLinha(enderDest,"nro", 30);
            String cepcitybc =ImpressaoUtil.ValidaETruncaLinha(enderDest,"xMun", 30) + " - " + ImpressaoUtil.ValidaETruncaLinha(enderDest,"xBairro",30) + " - " + ImpressaoUtil.ValidaETruncaLinha(enderDest,"UF", 30);


            // Receiver values go in the template's tag order. The exit date keeps only the first
            // 10 characters of dhSaiEnt before parsing, and it becomes empty when the field is
            // absent. The phone falls back to "SEM FONE", and CPF is used when there is no CNPJ.
            nfeprinter.genAllByFields(nfeprinter.templateReceiver, nfeprinter.tagsReceiver,
                    new String[]{
                            ImpressaoUtil.ValidaETruncaLinha(dest,"xNome", 30),
                            Data.FormatDate("dd/MM/yyyy", Data.StrSqlLiteToDate(ide.getString("dhEmi"))),
                            ImpressaoUtil.TruncaLinha(issueraddr, 30),
                            ImpressaoUtil.TruncaLinha(cepcitybc, 30),
                            ide.has("dhSaiEnt") ? Data.FormatDate("dd/MM/yyyy", Data.StrSqlLiteToDate(ide.getString("dhSaiEnt").substring(0, 10))) : "",
                            ImpressaoUtil.ValidaETruncaLinha(enderDest,"CEP", 30),
                            enderDest.has("fone") ?  enderDest.getString("fone") : "SEM FONE",
                            dest.has("CNPJ") ? ImpressaoUtil.ValidaETruncaLinha(dest,"CNPJ", 30) : ImpressaoUtil.ValidaETruncaLinha(dest,"CPF",30),
                            ImpressaoUtil.ValidaETruncaLinha(ide, "dhSaiEnt", 11, 19),
                            ImpressaoUtil.ValidaETruncaLinha(dest,"IE", 30),
                    }, 1, nfeprinter.sizeslastitem, 1);

            //Itens
            final List<String> itensSourceArray = new ArrayList<String>();
            // Product lines are only collected here; they are sent after the tax block, so on
            // paper the taxes come before the items.
            itensSourceArray.add("Descricao do Produto                            ");
            itensSourceArray.add("   Quantidade Unidade     R$ Unidade     R$ Total");
            itensSourceArray.add("------------------------------------------------");

            for (int i = 0; i < itens.length; i++) {
                // Each description is wrapped at the full 48 columns, and every piece becomes its
                // own line above the number row.
                final String[] linhasProd = ImpressaoUtil.quebraLinhaEmPosicaoString(itens[i][0], 48, false); //Descricao Produto

                for (int j = 0; j < linhasProd.length; j++) {
                    itensSourceArray.add(linhasProd[j]);
                }
                // The four fields take 12+1, 7, 13+2 and 11+2 characters, which adds to 48. For
                // example, a quantity of "10,00" (5 characters) gets a width-7 pad, then the value
                // and a space.
                String qm = ImpressaoUtil.criaLinhaNaImpressao("", "", 12 - itens[i][1].length()) + itens[i][1] + " ";
                String qd = ImpressaoUtil.criaLinhaNaImpressao(itens[i][2], "", 7);
                String vu = ImpressaoUtil.criaLinhaNaImpressao("", "", 13 - itens[i][3].length()) + "R$" + itens[i][3];
                String vt = ImpressaoUtil.criaLinhaNaImpressao("", "", 11 - itens[i][4].length()) + "R$" + itens[i][4];
                itensSourceArray.add(qm + qd + vu + vt);
                itensSourceArray.add("------------------------------------------------");
            }
            nfeprinter.getMobilePrinter().SendString(" ");

            //Icms
            JSONObject icmsTot = infNFe.getJSONObject("total").getJSONObject("ICMSTot");

            Impressao impressao = new Impressao();
            List<String> ICMSimpostosList = new ArrayList<String>();
            // The tax block is 47 columns wide; each value row splits into a 24-wide left cell
            // ending in "|" and a 20-wide right cell, matching the label row above it.
            ICMSimpostosList.add(impressao.criaLinhaNaImpressao("CALCULO DO IMPOSTO", "", 47));
            ICMSimpostosList.add("-----------------------------------------------");
            ICMSimpostosList.add(impressao.criaLinhaNaImpressao("Base de calculo ICMS   | Valor ICMS", "", 47));
            // validaLinha reads each total from ICMSTot, so a missing field does not throw the way
            // getString would.
            ICMSimpostosList.add(impressao.criaLinhaNaImpressao("", "", impressao.validaLinha(icmsTot, "vBC") + "|", 24)
                    + impressao.criaLinhaNaImpressao("", "", impressao.validaLinha(icmsTot, "vICMS"), 20));

            ICMSimpostosList.add("-----------------------------------------------");
            ICMSimpostosList.add(impressao.criaLinhaNaImpressao("Base calculo ST        | Valor ST", "", 47));
            ICMSimpostosList.add(impressao.criaLinhaNaImpressao("", "", impressao.validaLinha(icmsTot, "vBCST") + "|", 24)
                    + impressao.criaLinhaNaImpressao("", "", impressao.validaLinha(icmsTot, "vST"), 20));

            ICMSimpostosList.add("-----------------------------------------------");
            ICMSimpostosList.add(impressao.criaLinhaNaImpressao("Valor desconto         | Valor IPI ", "", 47));
            ICMSimpostosList.add(impressao.criaLinhaNaImpressao("",  "",impressao.validaLinha(icmsTot, "vDesc") + "|",  24)
                    + impressao.criaLinhaNaImpressao(  "",  "", impressao.validaLinha(icmsTot, "vIPI"), 20));

            ICMSimpostosList.add("-----------------------------------------------");
            ICMSimpostosList.add(impressao.criaLinhaNaImpressao("Outras desp. acessorias| Total aprox. tributos", "", 47));
            ICMSimpostosList.add(impressao.criaLinhaNaImpressao("", "", impressao.validaLinha(icmsTot, "vOutro") + "|", 24)
                    + impressao.criaLinhaNaImpressao("", "", impressao.validaLinha(icmsTot, "vTotTrib"), 20));

            ICMSimpostosList.add("-----------------------------------------------");
            ICMSimpostosList.add(impressao.criaLinhaNaImpressao("Valor frete            | Total dos produtos ", "", 47));
            ICMSimpostosList.add(impressao.criaLinhaNaImpressao("", "", impressao.validaLinha(icmsTot, "vFrete") + "|", 24)
                    + impressao.criaLinhaNaImpressao("", "", impressao.validaLinha(icmsTot, "vProd"), 20));

            ICMSimpostosList.add("-----------------------------------------------");
            ICMSimpostosList.add(" ");

            //Impostos
            nfeprinter.ImprimirLista(ICMSimpostosList);

            //Produtos
            for (int i = 0; i < itensSourceArray.size(); i++) {
                nfeprinter.getMobilePrinter().SendString(StringUtils.replaceSpecial(itensSourceArray.get(i), null, null));
            }

            //mTotalString
            String Ctmp = "R$" + Formatacao.FormatDouble2Casas(icmsTot.getString("vNF"));
            final String mTotalString = StringUtils.replaceSpecial(impressao.criaLinhaNaImpressao("Total: ", "", 48 - Ctmp.length()) + Ctmp, null, null);

            nfeprinter.getMobilePrinter().SendString(mTotalString);

            //Obs..
            List<String> Observacao = new ArrayList<String>();
            Observacao.add(impressao.criaLinhaNaImpressao(" ", "", 47));
            Observacao.add(impressao.criaLinhaNaImpressao("Observacao", "", 47));
            // Complementary information is printed only when infAdic exists and has infCpl;
            // otherwise only the blank line and the heading are printed.
            if (infAdic != null && infAdic.has("infCpl")) {
                Observacao.add(impressao.criaLinhaNaImpressao(infAdic.getString("infCpl"), "", 47));
            }

            nfeprinter.ImprimirLista(Observacao);

            nfeprinter.getMobilePrinter().Reset();

            final StringBuilder finais = new StringBuilder();
            finais.append("\n\n\n\n\n"); //Nao deleta. utilizando pra separar notas

            try {
                nfeprinter.getMobilePrinter().SendString(StringUtils.replaceSpecial(finais.toString(), null, null));
            } catch (UnsupportedEncodingException e) {
                // A failure while sending the trailing blank lines reuses the barcode-failure
                // message.
                throw new ETryedExceptionSemSentry(RString.obter(Integer.valueOf(R.string.a_impressao_do_codigo_de_barras_falhou)));
            }

        } catch (Exception e) {
            throw new ETryedException(RString.obter(Integer.valueOf(R.string.erro_ao_tentar_imprimir_nfe_x), e.toString()));
        }
        finally {
            // The 4-second pause runs before the reset and close calls, holding the connection
            // open after the last block is sent, on success and on error alike.
            Thread.sleep(4000);
            nfeprinter.getMobilePrinter().Reset();
            nfeprinter.getMobilePrinter().CloseConnect();

            // Disconnects and clears the field, so the next call starts with a new printer
            // instance.
            if (nfeprinter != null) {
                nfeprinter.disconnect();
                nfeprinter = null;
            }
        }
    }
}
