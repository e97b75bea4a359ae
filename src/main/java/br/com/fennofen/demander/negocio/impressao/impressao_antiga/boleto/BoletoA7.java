/*
 * Turns a boleto described by a JSONObject into either a tagged text buffer (boletoDPP350) or a
 * direct Bluetooth print job (imprimirBoleto). Both paths copy the same JSON keys into a
 * BoletoUtils with the same setter sequence. Both resolve the bank name from the first three
 * characters of banco_dv through bancoPorCodigo, and both split the instructions with
 * quebraLinhaBarraN. comJsonBoleto must be called before either output method, and comDevice
 * before imprimirBoleto, which opens, uses and closes its own printer connection on each call. The
 * boletoToPrint field is overwritten on every build, so it holds only the last boleto prepared.
 */
package br.com.fennofen.demander.negocio.impressao.impressao_antiga.boleto;

import android.bluetooth.BluetoothDevice;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.infraestrutura.util.Impressao;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;
import br.com.fennofen.impressao.leopard.BoletoPrinter;
import br.com.fennofen.impressao.leopard.BoletoUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class BoletoA7 {


	/**
	 * Source data for both outputs; every getString on it throws JSONException when a key is
	 * absent, so all keys read below must be present.
	 */
	private JSONObject boletoImprimir;
	/**
	 * Created lazily in imprimirBoleto and set back to null in its finally block, so each print
	 * call works with a new instance.
	 */
	private BoletoPrinter boletoprinter;
	private BluetoothDevice device;
	/**
	 * Written by both preencherBoletoComInformacoesJson and imprimirBoleto; it keeps whichever
	 * boleto was built last.
	 */
	private BoletoUtils boletoToPrint;


	public BoletoA7 comJsonBoleto(JSONObject boleto) {

		this.boletoImprimir = boleto;
		return this;
	}

	public BoletoA7 comDevice(BluetoothDevice device) {

		this.device = device;
		return this;
	}

	/**
	 * Several fields (uso do banco, CIP, CEP, cidade, UF) are fixed to a single space instead of
	 * being read from JSON. The instructions are split into lines of at most 82 characters, with
	 * at least 7 entries. banco_dv must have at least three characters, or substring throws.
	 */
	private BoletoUtils preencherBoletoComInformacoesJson() throws Exception {

		boletoToPrint = new BoletoUtils();

		boletoToPrint.setLinhaDigitavel(boletoImprimir.getString("cod_boleto"));
		boletoToPrint.setNumeroCodBarras(boletoImprimir.getString("codigo_barras"));
		// Name and payment location come from the same three-digit lookup, so an unknown code
		// leaves both empty.
		boletoToPrint.setNomeBanco(bancoPorCodigo(boletoImprimir.getString("banco_dv").substring(0, 3)));
		boletoToPrint.setCodBanco(boletoImprimir.getString("banco_dv"));
		boletoToPrint.setLocalPagamento(bancoPorCodigo(boletoImprimir.getString("banco_dv").substring(0, 3)));
		boletoToPrint.setLocalOpcionalPagamento(boletoImprimir.getString("local_pagador"));
		boletoToPrint.setVencimento(boletoImprimir.getString("vencimento"));
		boletoToPrint.setCedente(boletoImprimir.getString("cedente_nome"));
		boletoToPrint.setAgenciaCodigoCedente(boletoImprimir.getString("codigo_agencia"));
		boletoToPrint.setDatadocumento(boletoImprimir.getString("doc_data"));
		boletoToPrint.setNumeroDocumento(boletoImprimir.getString("doc_numero"));
		boletoToPrint.setEspecieDoc(boletoImprimir.getString("doc_especie"));
		boletoToPrint.setAceite(boletoImprimir.getString("aceite"));
		boletoToPrint.setDataProcessameto(boletoImprimir.getString("proc_data"));
		boletoToPrint.setNossoNumero(boletoImprimir.getString("nosso_numero"));
		boletoToPrint.setUsoDoBanco(" ");
		boletoToPrint.setCip(" ");
		boletoToPrint.setCarteira(boletoImprimir.getString("carteira"));
		boletoToPrint.setEspecieMoeda(boletoImprimir.getString("especie"));
		boletoToPrint.setQuantidade(boletoImprimir.getString("quantidade"));
		boletoToPrint.setValor(boletoImprimir.getString("valor"));
		boletoToPrint.setValorDocumento(boletoImprimir.getString("doc_valor"));
		String[] instrucoes = this.quebraLinhaBarraN(boletoImprimir.getString("instrucoes"), 82, 7);
		boletoToPrint.setInstrucoesCedente(instrucoes);
		boletoToPrint.setDesconto(boletoImprimir.getString("desconto_destacado"));
		boletoToPrint.setDeducoes(boletoImprimir.getString("outras_deducoes"));
		boletoToPrint.setMulta(boletoImprimir.getString("mora_multa"));
		boletoToPrint.setAcrescimos(boletoImprimir.getString("outros_acrescimos"));
		boletoToPrint.setValorCobrado(boletoImprimir.getString("valor_cobrado"));
		boletoToPrint.setSacadoNome(boletoImprimir.getString("pagador_nome"));
		boletoToPrint.setSacadoEndereco(boletoImprimir.getString("pagador_endereco"));
		boletoToPrint.setSacadoCep(" ");
		boletoToPrint.setSacadoCidade(" ");
		boletoToPrint.setSacadoUF(" ");
		boletoToPrint.setSacadoCnpj(boletoImprimir.getString("pagador_cnpjcpf"));

		return boletoToPrint;

	}

	/**
	 * Builds the whole boleto as one buffer of fixed labels and field values laid out through
	 * Impressao.criaLinhaNaImpressao, with {reset}, {u} and {br} tags embedded for whatever
	 * consumes the text. Any JSON read failure propagates unchanged.
	 */
	public StringBuffer boletoDPP350() throws Exception {

		BoletoUtils boleto = preencherBoletoComInformacoesJson();

		StringBuffer boletoFormatado = new StringBuffer();

		Impressao linha = new Impressao();

		// Length of the payer address line before truncation. Because CEP, cidade and UF are each
		// one space here, tam exceeds 128 only when the address is longer than 125 characters, so
		// the cut below never exceeds the address length.
		int tam = (boleto.getSacadoCep().length() + boleto.getSacadoEndereco().length() + boleto.getSacadoCidade().length() + boleto.getSacadoUF().length());
		String sacadoLinha = "";
		// Example: a 130-character address gives tam 133, so 5 characters are cut, leaving 125
		// plus three single spaces, 128 in total.
		if (tam > 128) {
			// Trunca o endereco para que a linha do sacado caiba em 128 caracteres
			sacadoLinha = (boleto.getSacadoCep() + boleto.getSacadoEndereco().substring(0, boleto.getSacadoEndereco().length() - (tam - 128)) + boleto.getSacadoCidade() + boleto.getSacadoUF());
		} else {
			sacadoLinha = (boleto.getSacadoCep() + boleto.getSacadoEndereco() + boleto.getSacadoCidade() + boleto.getSacadoUF());
		}

		boletoFormatado.append("{reset}{u}" + linha.criaLinhaNaImpressao(boleto.getNomeBanco(), 21) + "|" + linha.criaLinhaNaImpressao(boleto.getCodBanco(), 13) + "|" + linha.criaLinhaNaImpressao(boleto.getLinhaDigitavel(), 93) + "{br}");

		boletoFormatado.append("{reset}{u}Local Pagto " + linha.criaLinhaNaImpressao(boleto.getLocalPagamento(), 15) + " " + linha.criaLinhaNaImpressao(boleto.getLocalOpcionalPagamento(), 58) + "|Vencimento " + linha.criaLinhaNaImpressao("", "", boleto.getVencimento(), 31) + "{br}");

		boletoFormatado.append("{reset}{u}Cedente " + linha.criaLinhaNaImpressao(boleto.getCedente(), 78) + "|Ag/Cod cedente " + linha.criaLinhaNaImpressao("", "", boleto.getAgenciaCodigoCedente(), 27) + "{br}");

		boletoFormatado.append("{reset}Data do Documento  | N  do Documento | Especie Doc.| Aceite  | Data do Processamento  {u}|Cart./Nosso Numero " + linha.criaLinhaNaImpressao("", "", boleto.getNossoNumero(), 23) + "{br}");

		boletoFormatado.append("{reset}{u}" + linha.criaLinhaNaImpressao("", "", boleto.getDatadocumento(), 19) + "|" + linha.criaLinhaNaImpressao("", "", boleto.getNumeroDocumento(), 17) + "|" + linha.criaLinhaNaImpressao("  ", boleto.getEspecieDoc(), 13) + "|" + linha.criaLinhaNaImpressao("", boleto.getAceite(), 9) + "|" + linha.criaLinhaNaImpressao("", "", boleto.getDataProcessameto(), 24) + "|1(=) Valor do Documento " + linha.criaLinhaNaImpressao("", "", boleto.getValorDocumento(), 18) + "{br}");

		boletoFormatado.append("{reset}Uso do Banco  | Cip | Carteira     | Especie Moeda | Quantidade  |  Valor             {u}|2(-) Desc./Abatimento " + linha.criaLinhaNaImpressao("", "", boleto.getDesconto(), 20) + "{br}");

		boletoFormatado.append("{reset}{u}" + linha.criaLinhaNaImpressao(boleto.getUsoDoBanco(), 14) + "|" + linha.criaLinhaNaImpressao(boleto.getCip(), 5) + "|" + linha.criaLinhaNaImpressao("", boleto.getCarteira(), 14) + "|" + linha.criaLinhaNaImpressao("  ", boleto.getEspecieMoeda(), 15) + "|" + linha.criaLinhaNaImpressao("", "", boleto.getQuantidade(), 13) + "|" + linha.criaLinhaNaImpressao("", "", boleto.getValor(), 20) + "|3(-) Outras Deducoes " + linha.criaLinhaNaImpressao("", "", boleto.getDeducoes(), 21) + "{br}");

		// Only the first three instruction lines are printed; quebraLinhaBarraN pads its result to
		// at least 7 entries, so indexes 0 to 2 always exist.
		boletoFormatado.append("{reset}" + linha.criaLinhaNaImpressao(boleto.getInstrucoesCedente()[0], 85) + " {u}|4(+) Mora/Multa " + linha.criaLinhaNaImpressao("", "", boleto.getMulta(), 26) + "{br}");

		boletoFormatado.append("{reset}" + linha.criaLinhaNaImpressao(boleto.getInstrucoesCedente()[1], 85) + " {u}|5(+) Outros Acrescimos " + linha.criaLinhaNaImpressao("", "", boleto.getAcrescimos(), 19) + "{br}");

		boletoFormatado.append("{reset}" + linha.criaLinhaNaImpressao(boleto.getInstrucoesCedente()[2], 85) + " {u}|6(=) Valor Cobrado " + linha.criaLinhaNaImpressao("", "", boleto.getValorCobrado(), 23) + "{br}");

		boletoFormatado.append("{reset} Sacado " + linha.criaLinhaNaImpressao(boleto.getSacadoNome(), 100) + " " + linha.criaLinhaNaImpressao("", "", boleto.getSacadoCnpj(), 19) + " {br}");

		boletoFormatado.append("{reset}{u} " + linha.criaLinhaNaImpressao(sacadoLinha, 129) + "{br}");

		return boletoFormatado;
	}

	/**
	 * Prints on the Bluetooth device given to comDevice, using the JSON given to comJsonBoleto.
	 */
	public void imprimirBoleto() throws Exception {

		try {

			if (boletoImprimir == null) {
				throw new ETryedExceptionSemSentry(RString.obter(R.string.boleto_nao_informado));
			}

			if (boletoprinter == null) {
				boletoprinter = new BoletoPrinter();
			}

			// The connection is made by the device's name; a failed connect aborts before any
			// boleto data is sent.
			if (!boletoprinter.connect(device.getName(), true)) {
				throw new ETryedExceptionSemSentry("N?o foi poss?vel realizar a conex?o  com a impressora!");

			}

			List<String> texto = new ArrayList<String>();
			// An empty text list is sent right after connecting, before the boleto data is built.
			boletoprinter.printListText(texto);

			// Repeats the mapping of preencherBoletoComInformacoesJson field for field; a change
			// to the JSON keys or fixed values has to be made in both places to keep the text and
			// direct print outputs the same.
			boletoToPrint = new BoletoUtils();

			boletoToPrint.setLinhaDigitavel(boletoImprimir.getString("cod_boleto"));
			boletoToPrint.setNumeroCodBarras(boletoImprimir.getString("codigo_barras"));
			boletoToPrint.setNomeBanco(bancoPorCodigo(boletoImprimir.getString("banco_dv").substring(0, 3)));
			boletoToPrint.setCodBanco(boletoImprimir.getString("banco_dv"));
			boletoToPrint.setLocalPagamento(bancoPorCodigo(boletoImprimir.getString("banco_dv").substring(0, 3)));
			boletoToPrint.setLocalOpcionalPagamento(boletoImprimir.getString("local_pagador"));
			boletoToPrint.setVencimento(boletoImprimir.getString("vencimento"));
			boletoToPrint.setCedente(boletoImprimir.getString("cedente_nome"));
			boletoToPrint.setAgenciaCodigoCedente(boletoImprimir.getString("codigo_agencia"));
			boletoToPrint.setDatadocumento(boletoImprimir.getString("doc_data"));
			boletoToPrint.setNumeroDocumento(boletoImprimir.getString("doc_numero"));
			boletoToPrint.setEspecieDoc(boletoImprimir.getString("doc_especie"));
			boletoToPrint.setAceite(boletoImprimir.getString("aceite"));
			boletoToPrint.setDataProcessameto(boletoImprimir.getString("proc_data"));
			boletoToPrint.setNossoNumero(boletoImprimir.getString("nosso_numero"));
			boletoToPrint.setUsoDoBanco(" ");
			boletoToPrint.setCip(" ");
			boletoToPrint.setCarteira(boletoImprimir.getString("carteira"));
			boletoToPrint.setEspecieMoeda(boletoImprimir.getString("especie"));
			boletoToPrint.setQuantidade(boletoImprimir.getString("quantidade"));
			boletoToPrint.setValor(boletoImprimir.getString("valor"));
			boletoToPrint.setValorDocumento(boletoImprimir.getString("doc_valor"));
			String[] instrucoes = this.quebraLinhaBarraN(boletoImprimir.getString("instrucoes"), 82, 7);
			boletoToPrint.setInstrucoesCedente(instrucoes);
			boletoToPrint.setDesconto(boletoImprimir.getString("desconto_destacado"));
			boletoToPrint.setDeducoes(boletoImprimir.getString("outras_deducoes"));
			boletoToPrint.setMulta(boletoImprimir.getString("mora_multa"));
			boletoToPrint.setAcrescimos(boletoImprimir.getString("outros_acrescimos"));
			boletoToPrint.setValorCobrado(boletoImprimir.getString("valor_cobrado"));
			boletoToPrint.setSacadoNome(boletoImprimir.getString("pagador_nome"));
			boletoToPrint.setSacadoEndereco(boletoImprimir.getString("pagador_endereco"));
			boletoToPrint.setSacadoCep(" ");
			boletoToPrint.setSacadoCidade(" ");
			boletoToPrint.setSacadoUF(" ");
			boletoToPrint.setSacadoCnpj(boletoImprimir.getString("pagador_cnpjcpf"));

			// The printer is reset immediately before the boleto is sent.
			boletoprinter.getMobilePrinter().Reset();
			boletoprinter.printBoleto(boletoToPrint);

		} catch (Exception e) {
			// Every failure, including the missing-boleto and connection errors thrown above, is
			// replaced by this one generic message, so the specific cause does not reach the
			// caller.
			throw new ETryedExceptionSemSentry("Erro ao tentar executar Boleto ");
		} finally {

			// Runs after success and failure alike and blocks the calling thread for 4.5 seconds.
			// After that wait, six blank lines are fed and the printer is reset and its connection
			// closed.
			Thread.sleep(4500);
			if (boletoprinter != null) {
				boletoprinter.printStringLine("");
				boletoprinter.printStringLine("");
				boletoprinter.printStringLine("");
				boletoprinter.printStringLine("");
				boletoprinter.printStringLine("");
				boletoprinter.printStringLine("");

				boletoprinter.getMobilePrinter().Reset();
				boletoprinter.getMobilePrinter().CloseConnect();
			}

			// Desconectar impressora
			if (boletoprinter != null) {
				// Clearing the field makes the next imprimirBoleto call create a new
				// BoletoPrinter.
				boletoprinter.disconnect();
				boletoprinter = null;
			}
		}
	}

	/**
	 * Maps a three-digit bank code to a fixed display name, with some names shared by several
	 * codes. Matching uses exact equals, so any unlisted code, padded or wrong-length string
	 * yields an empty string.
	 */
	private String bancoPorCodigo(String codBanco) {
		if (codBanco.equals("001"))
			return "BANCO DO BRASIL S.A";
		else if (codBanco.equals("748"))
			return "SICREDI S.A";
		else if (codBanco.equals("041"))
			return "BANRISUL S.A";
		else if (codBanco.equals("104"))
			return "CAIXA S.A";
		else if (codBanco.equals("237") || codBanco.equals("036"))
			return "BRADESCO S.A";
		else if (codBanco.equals("399"))
			return "HSBC S.A";
		else if (codBanco.equals("479") || codBanco.equals("184") || codBanco.equals("341") || codBanco.equals("652"))
			return "ITAU S.A";
		else if (codBanco.equals("033"))
			return "SANTANDER BBI";
		else if (codBanco.equals("655"))
			return "VOTORANTIM";
		else if (codBanco.equals("745"))
			return "CITIBANK";
		else
			return "";
	}
	
	/**
	 * Splits text at newlines, cuts each piece into chunks of at most qtdCaractere characters,
	 * then pads with empty strings up to qtdLinhaMinimo entries; the result may be longer than the
	 * minimum. Example with 82 and 7: one 200-character line gives chunks of 82, 82 and 36, then
	 * four empty strings, 7 entries in all. Null text throws.
	 */
	public String[] quebraLinhaBarraN(String texto, int qtdCaractere, int qtdLinhaMinimo) {
		List<String> ret = new ArrayList<String>();
		// String.split drops trailing empty strings, so trailing newlines add no lines, while
		// blank lines in the middle stay as empty entries.
		String tmp[] = texto.split("\n");
		for(int i = 0; i < tmp.length; i++){
			while(tmp[i].length() > qtdCaractere){
				ret.add(tmp[i].substring(0, qtdCaractere));
				// The piece is shortened in place until its remainder fits, and that remainder is
				// added after the loop; a 164-character piece gives two 82-character entries.
				tmp[i] = tmp[i].substring(qtdCaractere);
			}
			ret.add(tmp[i]);
		}
		while(ret.size() < qtdLinhaMinimo){
			ret.add("");
		}

		return ret.toArray(new String[ret.size()]);

	}

}
