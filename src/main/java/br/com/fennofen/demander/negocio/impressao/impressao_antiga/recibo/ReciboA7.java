/*
 * Builds a delivery receipt from an invoice JSON and its order, both set through chained setters
 * before use. The JSON has the shape Recibo reaches under nfeProc.NFe.infNFe, so ide, dest, emit
 * and det are read directly. reciboDPP350 returns the receipt as a StringBuffer with inline tokens
 * such as {reset}, {br} and {center}, built with private helpers for the address and items.
 * imprimirRecibo instead builds plain text lines and prints them on an ImpressaoLivreA8
 * connection. The two paths repeat the same reading rules without sharing code, so a layout change
 * must be made in both.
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

public class ReciboA7 {
   /**
    * Shared by all instances: set when imprimirRecibo starts and set to null in its finally block.
    */
   public static ImpressaoLivreA8 impressaoLivreA8;
   /**
    * Static text helper that wraps product names and pads item lines in both receipt paths.
    */
   private static Impressao ImpressaoUtil = new Impressao();

   /**
    * The invoice object whose top-level keys every read below starts from.
    */
   private JSONObject jsonNota;

   private Pedido pedido;

   public ReciboA7 comPedido(Pedido pedido) {
      this.pedido = pedido;
      return this;
   }

   public ReciboA7 comJsonNota(JSONObject jsonNota){
      this.jsonNota = jsonNota;
      return this;
   }

   /**
    * Does not check pedido or jsonNota, so either one left unset throws NullPointerException, and
    * missing JSON keys throw JSONException. Each printed line is framed by {reset} and {br}.
    */
   public StringBuffer reciboDPP350() throws Exception {
      JSONObject enderecoDestinatario = jsonNota.getJSONObject("dest")
            .getJSONObject("enderDest");

      Object item = jsonNota.get("det");

      StringBuffer recibo = new StringBuffer();
      recibo.append(String.format("{reset}%s: %s{br}",RString.obter(R.string.protocolo) ,jsonNota.getJSONObject("ide").getString("nNF")));
      recibo.append(String.format("{reset}%s: %s{br}",RString.obter(R.string.fornecedora) ,jsonNota.getJSONObject("emit").getString("xNome")));
      recibo.append(String.format("{reset}%s: %s{br}", RString.obter(R.string.Cnpj) ,Util.obterMascaraCpfCnpj(jsonNota.getJSONObject("emit").getString("CNPJ"))));
      // A line of spaces between tokens serves as the blank separator between the issuer and
      // customer blocks.
      recibo.append("{reset}                                                                       {br}");
      recibo.append(String.format("{reset}%s: %s{br}", RString.obter(R.string.Cliente) ,jsonNota.getJSONObject("dest").getString("xNome")));
      recibo.append(String.format("{reset}%s: %s{br}", RString.obter(R.string.cpf_cnpj),Util.obterMascaraCpfCnpj(cpfOuCnpj())));

      // The address is appended only when this check accepts nro as an integer; enderecoDaNota
      // then decides whether the number itself is shown.
      if (Util.VerificaSeStrigEInteriro(enderecoDestinatario.getString("nro"))) {
         recibo.append("{reset}" + enderecoDaNota(enderecoDestinatario) + "{br}");
      }

      recibo.append("{reset}" + "{br}");
      recibo.append(produtosParaImpressao(item));

      recibo.append("{reset}" + "{br}");
      // Uses the accent-free form of the label, as the address label does, unlike the other labels
      // here.
      recibo.append("{reset}" + RString.obterSemAcentos(R.string.CondicaoPagamento)
            + ": " + pedido.getCondicaoPagamento().getDescricao() + "{br}");

      if (jsonNota.getJSONObject("ide").has("dhEmi")) {
         String data = Data.FormatDate("dd/MM/yyyy",
               Data.StrSqlLiteToDate(jsonNota.getJSONObject("ide").getString("dhEmi")));

         // Characters 11 to 18 of dhEmi are the time for a value shaped yyyy-MM-ddTHH:mm:ss...;
         // shorter text throws StringIndexOutOfBoundsException.
         String hora = jsonNota.getJSONObject("ide").getString("dhEmi").substring(11, 19);

         recibo.append(String.format("{reset}%s: %s{br}", RString.obter(R.string.Data), data));
         recibo.append(String.format("{reset}%s: %s{br}",RString.obter(R.string.hora), hora));
      } else if (jsonNota.getJSONObject("ide").has("dEmi")) {
         String data = Data.FormatDate("dd/MM/yyyy",
               Data.StrSqlLiteToDate(jsonNota.getJSONObject("ide").getString("dEmi")));

         recibo.append(String.format("{reset}%s: %s{br}", RString.obter(R.string.Data), data));
      }
      recibo.append("{reset}{br}")
            .append(String.format("{reset}{center}%s{br}", RString.obter(R.string.nome_assinatura_responsavel)))
            .append("{reset}{br}").append("{reset}{br}").append("{reset}{br}");
      // Returns the buffer without printing it; sending it to a device is left to the caller.
      return recibo;
   }

   /**
    * Writes the column header, then one block per item with a dashed separator after each. The
    * product name is wrapped at 34 characters and the quantity follows the first piece.
    * criaLinhaNaImpressao gets 47 minus the quantity length, e.g. 41 for "3.0000", so name plus
    * quantity span 47 columns when the helper pads to that width.
    */
   private StringBuffer produtosParaImpressao(Object item) throws Exception {
      StringBuffer buffer = new StringBuffer();
      buffer.append(String.format("{reset}%s                              %s{br}",
            RString.obter(R.string.Produto2), RString.obter(R.string.Quantidade)));
      buffer.append("{reset}-----------------------------------------------{br}");

      // A single JSONObject becomes a one-item array, so the loop below covers both invoice
      // shapes.
      JSONArray arrDet = converteSeNecessarioParaJsonArray(item);
      // Reached only when det is neither exactly a JSONArray nor exactly a JSONObject.
      if (arrDet == null)
         throw new ETryedExceptionSemSentry(RString.obter(R.string.itens_nao_encontrados));

      for (int j = 0; j < arrDet.length(); j++) {
         String[] vetorDeLinhas = ImpressaoUtil.quebraLinhaEmPosicaoString(arrDet.getJSONObject(j)
               .getJSONObject("prod").getString("xProd"), 34, false);
         if (vetorDeLinhas.length > 1) {
            for (int i = 0; i < vetorDeLinhas.length; i++) {
               if (i == 0) {
                  String quantidade = arrDet.getJSONObject(j).getJSONObject("prod").getString("qCom");
                  buffer.append("{reset}" + ImpressaoUtil.criaLinhaNaImpressao(vetorDeLinhas[i], "",
                        47 - quantidade.length()) + quantidade + "{br}");
               } else {
                  buffer.append("{reset}" + vetorDeLinhas[i] + "{br}");
               }
            }
            buffer.append("{reset}-----------------------------------------------{br}");
         } else {
            String quantidade = arrDet.getJSONObject(j).getJSONObject("prod").getString("qCom");
            buffer.append("{reset}" + ImpressaoUtil.criaLinhaNaImpressao(vetorDeLinhas[0], "",
                  47 - quantidade.length()) + quantidade + "{br}");
            buffer.append("{reset}-----------------------------------------------{br}");
         }
      }
      return buffer;
   }

   /**
    * Compares exact classes, so a subclass of either type returns null. det is not null here
    * because the org.json get call throws when the key is missing.
    */
   private JSONArray converteSeNecessarioParaJsonArray(Object det) {
      if (det.getClass().equals(JSONArray.class)) {
         return (JSONArray) det;
      }
      if (det.getClass().equals(JSONObject.class)) {
         return new JSONArray().put(det);
      }
      return null;
   }

   /**
    * CNPJ wins whenever the key exists; otherwise CPF is required, and getString throws if it is
    * absent too.
    */
   private String cpfOuCnpj() throws Exception {
      if (jsonNota.getJSONObject("dest").has("CNPJ"))
         return jsonNota.getJSONObject("dest").getString("CNPJ");

      return jsonNota.getJSONObject("dest").getString("CPF");
   }

   /**
    * Expects nro to be an integer string, as checked by the caller; parseInt throws otherwise. A
    * number above zero is included, e.g. "<xLgr>, 45, <xMun> - <xBairro> - <UF>", while zero drops
    * it: "<xLgr>, <xMun> - <xBairro> - <UF>".
    */
   private String enderecoDaNota(JSONObject enderecoDestinatario) throws Exception {
      String enderecoDaNota = String.format("%s: ",RString.obterSemAcentos(R.string.Endereco));
      if (Integer.parseInt(enderecoDestinatario.getString("nro")) > 0) {
         enderecoDaNota += enderecoDestinatario.getString("xLgr") + ", "
               + enderecoDestinatario.getString("nro") + ", " + enderecoDestinatario.getString("xMun")
               + " - " + enderecoDestinatario.getString("xBairro")
               + " - " + enderecoDestinatario.getString("UF");
      } else {
         enderecoDaNota += enderecoDestinatario.getString("xLgr")
               + ", " + enderecoDestinatario.getString("xMun")
               + " - " + enderecoDestinatario.getString("xBairro")
               + " - " + enderecoDestinatario.getString("UF");
      }
      return enderecoDaNota;
   }

   /**
    * Fails fast before touching the printer when the order or the note is missing. These checks
    * throw outside the try, so their own messages reach the caller and no cleanup runs.
    */
   public void imprimirRecibo() throws Exception {

      if (pedido == null)
         throw new ETryedExceptionSemSentry("Pedido veio em branco");

      if (jsonNota == null)
         throw new ETryedExceptionSemSentry("Não consigo executar o Recibo pois não veio nota");

      impressaoLivreA8 = new ImpressaoLivreA8();
      try {
         // A failed connection throws here, but the catch below replaces it with the generic
         // receipt-failure message.
         boolean statusConexaoImpressora = impressaoLivreA8.connect(true);
         if (!statusConexaoImpressora) {
            throw new ETryedExceptionSemSentry(RString.obter(R.string.falha_conectar_impressora));
         }

         JSONObject ide = jsonNota.getJSONObject("ide");
         JSONObject dest = jsonNota.getJSONObject("dest");
         JSONObject emit = jsonNota.getJSONObject("emit");
         JSONObject enderDest = dest.getJSONObject("enderDest");

         // det may be one JSONObject or a JSONArray; the items section branches on its exact
         // class.
         Object det = jsonNota.get("det");

         List<String> linhas = new ArrayList<>();
         linhas.add("Protocolo: " + ide.getString("nNF"));

         linhas.add("Fornecedora: " + emit.getString("xNome"));
         linhas.add("CNPJ: " + Util.obterMascaraCpfCnpj(emit.getString("CNPJ")));

         linhas.add(" ");
         linhas.add("Cliente: " + dest.getString("xNome"));
         linhas.add("CNPJ/CPF: " + Util.obterMascaraCpfCnpj(dest.has("CNPJ") ? dest.getString("CNPJ") : dest.getString("CPF")));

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

         // Same layout as produtosParaImpressao but without tokens: the name wraps at 34, the
         // quantity follows the first piece at width 47 minus its length, and a dashed line closes
         // each item. A det of any other type fails the JSONArray cast below.
         if (det.getClass().equals(JSONObject.class)) {
            JSONObject item = ((JSONObject) det);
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

         // A null payment condition throws here and ends as the generic failure.
         linhas.add(String.format("%s: %s", RString.obter(R.string.condicao_pagamento),
               pedido.getCondicaoPagamento().getDescricao()));

         if (ide.has("dhEmi")) {
            String formatCabecalho = "%s: %s";
            String dhEmi = String.format(formatCabecalho, RString.obter(R.string.Data),
                  Data.FormatDate("dd/MM/yyyy", Data.StrSqlLiteToDate(ide.getString("dhEmi"))));
            String hora = String.format(formatCabecalho, RString.obter(R.string.hora),
                  ide.getString("dhEmi").substring(11, 19));
            linhas.add(dhEmi);
            linhas.add(hora);
         } else if (ide.has("dEmi")) {
            linhas.add(String.format("%s: %s", RString.obter(R.string.Data),
                  Data.FormatDate("dd/MM/yyyy", Data.StrSqlLiteToDate(ide.getString("dEmi")))));
         }
         linhas.add(" ");
         linhas.add(RString.obter(R.string.nome_assinatura_responsavel));
         linhas.add(" ");
         linhas.add(" ");
         linhas.add(" ");

         impressaoLivreA8.imprimirLista(linhas);

      } catch (Exception e) {
         // The cause is dropped, so callers only see the resource message.
         throw new ETryedExceptionSemSentry(RString.obter(R.string.falha_imprimir_recibo));
      } finally {
         // Runs after success or failure of the print. It waits two seconds on the calling thread,
         // then resets, closes and disconnects the printer, leaving the static field null.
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
