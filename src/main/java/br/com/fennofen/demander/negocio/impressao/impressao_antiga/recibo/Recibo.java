/*
 * Prints a delivery receipt on an ImpressaoLivreA8 printer from an invoice JSON and its order.
 * imprimirRecibo opens the connection, reads nfeProc.NFe.infNFe and builds plain text lines:
 * issuer, customer, optional address, one block per item, payment condition, issue date and
 * signature space. It sends them in one imprimirLista call. The printer object lives in a static
 * field shared by every Recibo and is cleared after each run, and any failure surfaces as one
 * ETryedExceptionSemSentry carrying a generic receipt message.
 */
package br.com.fennofen.demander.negocio.impressao.impressao_antiga.recibo;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.demander.infraestrutura.util.Impressao;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.impressao.impressao_antiga.ImpressaoLivreA8;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;
import br.com.fennofen.framework.util.Data;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Recibo {
   /**
    * Set at the start of imprimirRecibo and set back to null in its finally block, so it is null
    * between calls.
    */
   public static ImpressaoLivreA8 impressaoLivreA8;
   private static Impressao ImpressaoUtil = new Impressao();

   public void imprimirRecibo(Pedido pedido, JSONObject notafiscal) throws Exception {

      impressaoLivreA8 = new ImpressaoLivreA8();
      try {
         boolean statusConexaoImpressora = impressaoLivreA8.connect(true);
         // This exception is also caught below, so the caller sees the receipt-failure message,
         // not the connection one.
         if (!statusConexaoImpressora) {
            throw new ETryedExceptionSemSentry(RString.obter(R.string.falha_conectar_impressora));
         }

         JSONObject infNFe = notafiscal.getJSONObject("nfeProc")
               .getJSONObject("NFe")
               .getJSONObject("infNFe");

         JSONObject ide = infNFe.getJSONObject("ide");
         JSONObject dest = infNFe.getJSONObject("dest");
         JSONObject emit = infNFe.getJSONObject("emit");
         JSONObject enderDest = dest.getJSONObject("enderDest");

         // det may be a single JSONObject or a JSONArray; the items section below branches on its
         // exact class.
         Object det = infNFe.get("det");

         List<String> linhas = new ArrayList<>();
         linhas.add("Protocolo: " + ide.getString("nNF"));

         linhas.add("Fornecedora: " + emit.getString("xNome"));
         linhas.add("CNPJ: " + Util.obterMascaraCpfCnpj(emit.getString("CNPJ")));

         linhas.add(" ");
         linhas.add("Cliente: " + dest.getString("xNome"));
         linhas.add("CNPJ/CPF: " + Util.obterMascaraCpfCnpj(dest.has("CNPJ") ? dest.getString("CNPJ") : dest.getString("CPF")));

         // The address line is printed only when this check accepts nro as an integer; otherwise
         // no address appears. A number above zero is printed, while zero gives "Endereco: <xLgr>,
         // <xMun> - <xBairro> - <UF>" with no number.
         if (Util.VerificaSeStrigEInteriro(enderDest.getString("nro"))) {

            if (Integer.parseInt(enderDest.getString("nro")) > 0) {
               linhas.add("Endereco: " + enderDest.getString("xLgr") + ", "
                     + enderDest.getString("nro") + ", " + enderDest.getString("xMun")
                     + " - " + enderDest.getString("xBairro")
                     + " - " + enderDest.getString("UF"));
            } else {
               linhas.add("Endereco: " + enderDest.getString("xLgr")
                     + ", " + enderDest.getString("xMun")
                     + " - " + enderDest.getString("xBairro")
                     + " - " + enderDest.getString("UF"));
            }

         }
         linhas.add(" ");
         linhas.add("Produto                              Quantidade");
         linhas.add("-----------------------------------------------");

         if (det.getClass().equals(JSONObject.class)) {
            JSONObject item = ((JSONObject) det);
            // Wraps the product name at 34 characters. The first piece carries the quantity:
            // criaLinhaNaImpressao gets 47 minus the quantity length, e.g. 40 for "10.0000", so
            // name plus quantity span 47 columns when the helper pads to that width. Later pieces
            // print alone.
            String[] vetorDeLinhas = ImpressaoUtil.quebraLinhaEmPosicaoString(item.getJSONObject("prod")
                  .getString("xProd"), 34, false);

            if (vetorDeLinhas.length > 1) {
               for (int i = 0; i < vetorDeLinhas.length; i++) {
                  if (i == 0) {
                     String quantidade = item.getJSONObject("prod").getString("qCom");
                     linhas.add(ImpressaoUtil.criaLinhaNaImpressao(vetorDeLinhas[i], "",
                           47 - quantidade.length()) + quantidade);
                  } else {
                     linhas.add(vetorDeLinhas[i]);
                  }
               }
               linhas.add("-----------------------------------------------");
            } else {
               String quantidade = item.getJSONObject("prod").getString("qCom");
               linhas.add(ImpressaoUtil.criaLinhaNaImpressao(vetorDeLinhas[0], "",
                     47 - quantidade.length()) + quantidade);
               linhas.add("-----------------------------------------------");
            }

         } else {
            // Any det that is not exactly a JSONObject is cast to JSONArray here; another type
            // throws ClassCastException, which ends as the receipt failure.
            JSONArray arrDet = ((JSONArray) det);
            for (int j = 0; j < arrDet.length(); j++) {
               String[] vetorDeLinhas = ImpressaoUtil.quebraLinhaEmPosicaoString(arrDet.getJSONObject(j)
                     .getJSONObject("prod").getString("xProd"), 34, false);

               if (vetorDeLinhas.length > 1) {
                  for (int i = 0; i < vetorDeLinhas.length; i++) {
                     if (i == 0) {
                        String quantidade = arrDet.getJSONObject(j).getJSONObject("prod").getString("qCom");
                        linhas.add(ImpressaoUtil.criaLinhaNaImpressao(vetorDeLinhas[i], "",
                              47 - quantidade.length()) + quantidade);
                     } else {
                        linhas.add(vetorDeLinhas[i]);
                     }
                  }
                  linhas.add("-----------------------------------------------");
               } else {
                  String quantidade = arrDet.getJSONObject(j).getJSONObject("prod").getString("qCom");
                  linhas.add(ImpressaoUtil.criaLinhaNaImpressao(vetorDeLinhas[0], "",
                        47 - quantidade.length()) + quantidade);
                  linhas.add("-----------------------------------------------");
               }
            }
         }
         linhas.add(" ");

         // A null order or payment condition throws here and ends as the generic failure.
         linhas.add("Condicao de Pagamento: " + pedido.getCondicaoPagamento().getDescricao());

         if (ide.has("dhEmi")) {
            linhas.add("Data: " + Data.FormatDate("dd/MM/yyyy",
                  Data.StrSqlLiteToDate(ide.getString("dhEmi"))));
            // Characters 11 to 18 of dhEmi are taken as the time, which fits a value shaped
            // yyyy-MM-ddTHH:mm:ss...; a shorter string throws.
            linhas.add("Hora: " + ide.getString("dhEmi").substring(11, 19));
         } else if (ide.has("dEmi")) {
            linhas.add("Data: " + Data.FormatDate("dd/MM/yyyy", Data.StrSqlLiteToDate(ide.getString("dEmi"))));
         }
         linhas.add(" ");
         linhas.add("Nome e Assinatura do Responsavel");
         linhas.add(" ");
         linhas.add(" ");
         linhas.add(" ");

         impressaoLivreA8.imprimirLista(linhas);

      } catch (Exception e) {
         // The original exception is not attached, so only the resource message reaches the
         // caller.
         throw new ETryedExceptionSemSentry(RString.obter(R.string.falha_imprimir_recibo));
      } finally {
         // Runs on both success and failure. It waits two seconds on the calling thread, then
         // resets, closes and disconnects the printer and clears the static field.
         Thread.sleep(2000);
         impressaoLivreA8.getMobilePrinter().Reset();
         impressaoLivreA8.getMobilePrinter().CloseConnect();
         if (impressaoLivreA8 != null) {
            impressaoLivreA8.disconnect();
            impressaoLivreA8 = null;
         }
      }
   }
}
