/*
 * Prints a list of text lines through the inherited mobileprint connection. Lines are wrapped to
 * the configured width and grouped into chunks of at most 100 lines, and each signature line gets
 * a chunk of its own. Each chunk is packed into a fixed-slot byte buffer and sent after a pause. A
 * logo image can be printed before the text, and a signature image can replace the signature line.
 * Set the width, and the order if a signature is wanted, before calling imprimirLista, because
 * both are read without checks.
 */
package br.com.fennofen.demander.negocio.impressao.impressao_antiga;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.demander.infraestrutura.MyException;
import br.com.fennofen.demander.infraestrutura.util.DirectoryUtils;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;
import br.com.fennofen.demander.negocio.impressao.impressao_antiga.utils.AquisicaoFotoAsinaturaMenorDoPedido;
import br.com.fennofen.demander.negocio.impressao.impressao_antiga.utils.ImpressaoBitmapUtils;
import br.com.fennofen.framework.util.StringUtils;
import br.com.fennofen.impressao.leopard.Printer;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class ImpressaoLivreA8 extends Printer {

	/**
	 * Filled length of the last buffer built, in bytes. ConverterListaParaArrayByte writes it and
	 * the send right after reads it.
	 */
	private int arrayLineSize;
	/**
	 * Characters per line; each line plus its CR LF pair must fit in one buffer slot.
	 */
	private Integer qtdeCaracteresLinha;
	private List<String> dadosParaImpressao;
	private Pedido pedido;
	
	public ImpressaoLivreA8 setQuantidadeDeCaracteresPorLinha(Integer qtdeCaracteresLinha) {
		this.qtdeCaracteresLinha = qtdeCaracteresLinha;
		return this;
	}

	public ImpressaoLivreA8 setPedido(Pedido pedido) {
		this.pedido = pedido;
		return this;
	}
	
	public void imprimirLista(List<String> dadosParaImpressao) {
		this.dadosParaImpressao = dadosParaImpressao;
		this.imprimirLogoEmpresaSeConfigurado();
		List<String> auxLista = this.obterListaParaImpressao();
		List<List<String>> listaDeListaParaImpressao = new ArrayList<>();
		List<String> listaAux = new ArrayList<>();
		for (String linha: auxLista) {
			// The signature line closes the current chunk and stands alone, so the text before it
			// is sent before the signature image is printed during that chunk's conversion.
			if (linha.contains("Ass........")) {
				listaDeListaParaImpressao.add(listaAux);
				listaAux = new ArrayList<>();
				List<String> itemAssinatura = new ArrayList<>();
				itemAssinatura.add(linha);
				listaDeListaParaImpressao.add(itemAssinatura);
				continue;
			}
			listaAux.add(linha);
			// With 250 wrapped lines this gives chunks of 100, 100 and 50.
			if (listaAux.size() >= 100) {
				listaDeListaParaImpressao.add(listaAux);
				listaAux = new ArrayList<>();
			}
		}
		// listaAux is reset whenever it reaches 100, so this always adds, even an empty chunk (for
		// example with exactly 100 lines), which sends only the header bytes.
		if (listaAux.size() < 100)
			listaDeListaParaImpressao.add(listaAux);
		for (List<String> linhas: listaDeListaParaImpressao) {
			byte[] preview = ConverterListaParaArrayByte(linhas);
			try {
				// The 4-second pause also happens before the first chunk; an interruption is
				// logged and sending goes on.
				Thread.sleep(4 * 1000);
			} catch (final InterruptedException e) {
				MyException.capturarException(e);
			}
			mobileprint.SendBuffer(preview, arrayLineSize);
			mobileprint.FeedLines(1);
		}
		try {
			// Two blank lines of the configured width are sent as trailing padding; the substring
			// throws if the width exceeds the literal's length.
			String auxlinha = "                                                ";
			auxlinha = auxlinha.substring(0, this.qtdeCaracteresLinha);
			mobileprint.SendString(auxlinha);
			auxlinha = "                                                ";
			auxlinha = auxlinha.substring(0, this.qtdeCaracteresLinha);
			mobileprint.SendString(auxlinha);
		} catch (final UnsupportedEncodingException e) {
			MyException.capturarException(e);
			return;
		}
		mobileprint.FeedLines(1);
	}
	
	private byte[] ConverterListaParaArrayByte(List<String> linhaImprimir) {
		// Seven fixed header bytes come first, so slot n starts at 7 + 49n; a chunk of 100 lines
		// uses 4907 of the 10000 bytes.
		final byte[] preview = new byte[10000];
		preview[0] = 13;
		preview[1] = 10;
		preview[2] = 27;
		preview[3] = 51;
		preview[4] = 6;
		preview[5] = 13;
		preview[6] = 10;

		arrayLineSize = 7;
		for (String linha: linhaImprimir) {
			linha = StringUtils.replaceSpecial(linha, null, null);
			// If the signature image prints, the text line is dropped; otherwise the signature
			// text is printed as is.
			if ((linha.contains("Ass.........")) && 
				(this.imprimirAssinaturaDoClienteSeConfigurado())) {
				continue;
			}
			int cont = 0;
			int c = arrayLineSize;
			// Pads the line with spaces to exactly the width and maps '|' to byte -77; other chars
			// keep their low 8 bits. With width 32 the first line fills bytes 7 to 38, CR LF go to
			// 39 and 40, and bytes 41 to 55 stay zero but are still sent.
			while (c < (arrayLineSize + qtdeCaracteresLinha)) {
				if (cont < linha.length()) {
					if (linha.charAt(cont) == '|') {
						preview[c] = -77;
					}
					else {
						preview[c] = (byte) linha.charAt(cont);
					}
					cont++;
				}
				else {
					preview[c] = 32;
				}
				c++;
			}
			preview[arrayLineSize + qtdeCaracteresLinha] = 13;
			preview[arrayLineSize + qtdeCaracteresLinha + 1] = 10;
			// Each line occupies a fixed slot of 49 bytes in the buffer
			arrayLineSize = arrayLineSize + 49;
		}
		return preview;
	}

	/**
	 * Runs before any text is sent, so the logo heads the printout.
	 */
	private void imprimirLogoEmpresaSeConfigurado() {
		Boolean imprimirLogoEmpresa = ConfiguracoesAdicionais.isAtivadoImprimirLogotipoNoPedido();
		if (!imprimirLogoEmpresa) {
			return;
		}
		this.imprimirFoto(DirectoryUtils.getArquivoLogoTelaInicial());
	}
	
	/**
	 * Returns true only when the setting is on, an order is set, the signature file exists and the
	 * image prints. Callers skip the text line only in that case.
	 */
	private boolean imprimirAssinaturaDoClienteSeConfigurado() {
		Boolean imprimirAssinaturaCliente = ConfiguracoesAdicionais.isAtivadoImprimirAssinaturaNoPedido();
		if (!imprimirAssinaturaCliente) {
			return false;
		}
		if (this.pedido == null) {
			return false;
		}
		File fotoAssinatura = new AquisicaoFotoAsinaturaMenorDoPedido()
				.setPedido(this.pedido)
				.executar();
		if (fotoAssinatura == null || !fotoAssinatura.exists()) {
			return false;
		}
		try {
			Thread.sleep(this.timerParaEsperarImpressaoDosItens());
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		return this.imprimirFoto(fotoAssinatura);
	}

	/**
	 * 7 items give 7/3 = 2, below 3, so 3000 ms; 12 items give 4, so 3000 + 4000 = 7000 ms.
	 */
	private int timerParaEsperarImpressaoDosItens() {
		int qtdeItens = this.pedido.getItensPedido().size();
		int timer = (qtdeItens / 3);
		if (timer < 3) {
			return 3000;
		}
		return 3000 + (timer * 1000);
	}
	
	/**
	 * Used for both the logo and the signature. The bitmap is sent in pieces, 5 ms apart, with two
	 * fed lines before and after. Any exception yields false.
	 */
	private boolean imprimirFoto(File fotoAssinatura) {
		try {
			Bitmap bmp = BitmapFactory.decodeFile(fotoAssinatura.getAbsolutePath());
			List<byte[]> lista = ImpressaoBitmapUtils.getBytes(null, bmp);
			mobileprint.FeedLines(2);
			for (byte[] item : lista) {
				int comprimentoImpressao = item.length;
				mobileprint.SendBuffer(item, comprimentoImpressao);
				try {
					Thread.sleep(5);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			mobileprint.FeedLines(2);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Cuts each input line into pieces of the configured width, so width 32 turns 70 chars into
	 * 32, 32 and 6; empty input lines produce nothing.
	 */
	public List<String> obterListaParaImpressao() {
		List<String> novaLista = new ArrayList<>();
		for (String linha: this.dadosParaImpressao) {
			while (linha.length() > 0) {
				int tamanho = linha.length();
				if (tamanho > this.qtdeCaracteresLinha) {
					tamanho = this.qtdeCaracteresLinha;
				}
				novaLista.add(linha.substring(0, tamanho));
				linha = linha.substring(tamanho);
			}
		}
		return novaLista;
	}
}
