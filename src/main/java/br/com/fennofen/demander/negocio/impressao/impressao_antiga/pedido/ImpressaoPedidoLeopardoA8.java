/*
 * Sends prepared order lines, an optional logo and an optional signature image to a printer over
 * an `OutputStream`. After `setPedido`, `setOutputStream` and `setListaParaImpressao`, `imprimir`
 * returns silently if the stream or the list is null. Otherwise it prints the logo when that
 * setting is on, then writes each line left-aligned with a line feed. A line holding the signature
 * marker is replaced by the signature image when one is configured and loads. Images are limited
 * to 400 pixels per side, and the calls pause after each write.
 */
package br.com.fennofen.demander.negocio.impressao.impressao_antiga.pedido;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import br.com.fennofen.demander.dominio.sqlite.model.Pedido;
import br.com.fennofen.demander.infraestrutura.util.DirectoryUtils;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;
import br.com.fennofen.demander.negocio.impressao.impressao_antiga.utils.AquisicaoFotoAsinaturaMenorDoPedido;
import br.com.fennofen.demander.negocio.impressao.impressao_antiga.utils.ImpressaoBitmapUtils;
import br.com.fennofen.demander.negocio.impressao.impressao_antiga.utils.PrinterCommands;
import br.com.fennofen.demander.negocio.impressao.impressao_antiga.utils.Utils;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;

import java.io.File;
import java.io.OutputStream;
import java.util.List;

public class ImpressaoPedidoLeopardoA8 {

    private List<String> listaParaImpressao;
    private Pedido pedido;
    private OutputStream outputStream;

    public ImpressaoPedidoLeopardoA8 setPedido(Pedido pedido) {
        this.pedido = pedido;
        return this;
    }

    public ImpressaoPedidoLeopardoA8 setOutputStream(OutputStream outputStream) {
        this.outputStream = outputStream;
        return this;
    }

    public ImpressaoPedidoLeopardoA8 setListaParaImpressao(List<String> listaParaImpressao) {
        this.listaParaImpressao = listaParaImpressao;
        return this;
    }

    public void imprimir() throws Exception {
        try {
            if (outputStream == null) {
                return;
            }
            if (listaParaImpressao == null) {
                return;
            }
            imprimrirLogoTipoSeConfigurado();
            imprimirListaComAssinaturaSeConfigurado();
        } catch (Exception e) {
            // Any failure, including the `RuntimeException` thrown by text writes, is rethrown as
            // `ETryedExceptionSemSentry` with only the message.
            throw new ETryedExceptionSemSentry(e.getMessage());
        }
    }

    private void imprimrirLogoTipoSeConfigurado() throws Exception {
        if (!ConfiguracoesAdicionais.isAtivadoImprimirLogotipoNoPedido()) {
            return;
        }
        // A logo file that cannot be decoded gives null, and the logo is skipped without error.
        Bitmap bitmap = BitmapFactory.decodeFile(DirectoryUtils.getArquivoLogoTelaInicial().getAbsolutePath());
        if (bitmap == null) {
            return;
        }
        // The width is checked first, then the height of the result. An 800x200 image is scaled on
        // X with 400, and the height check applies only if the result is still above 400.
        if (bitmap.getWidth() > 400) {
            bitmap = ImpressaoBitmapUtils.getProportionalBitmap(bitmap, 400, "X");
        }
        if (bitmap.getHeight() > 400) {
            bitmap = ImpressaoBitmapUtils.getProportionalBitmap(bitmap, 400, "Y");
        }
        imprimirBitmap(bitmap);
    }

    private void imprimirListaComAssinaturaSeConfigurado() {
        for (String linha : listaParaImpressao) {
            // Matches the "Ass" rule made by `ConstrucaoListaDadosImpressaoPedido` at widths of at
            // least 12 characters. If the signature can't be printed, the dotted line is printed
            // as text instead.
            if (linha.contains("Ass.........")) {
                if (imprimirAssinaturaSeConfigurado()) {
                    continue;
                }
            }
            printText(linha);
        }
    }

    private boolean imprimirAssinaturaSeConfigurado() {
        if (!ConfiguracoesAdicionais.isAtivadoImprimirAssinaturaNoPedido()) {
            return false;
        }
        // Each step that fails (setting off, no file, bad decode) returns false, so the caller
        // falls back to the text line.
        File arquivoAssinatura = new AquisicaoFotoAsinaturaMenorDoPedido().setPedido(pedido).executar();
        if (arquivoAssinatura == null || !arquivoAssinatura.exists()) {
            return false;
        }
        if (!arquivoAssinatura.exists()) {
            return false;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(arquivoAssinatura.getAbsolutePath());
        if (bitmap == null) {
            return false;
        }
        if (bitmap.getWidth() > 400) {
            bitmap = ImpressaoBitmapUtils.getProportionalBitmap(bitmap, 400, "X");
        }
        if (bitmap.getHeight() > 400) {
            bitmap = ImpressaoBitmapUtils.getProportionalBitmap(bitmap, 400, "Y");
        }
        imprimirBitmap(bitmap);
        return true;
    }

    private void imprimirBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            try {
                // Write errors here are only logged, so a failed image does not stop the rest of
                // the order.
                byte[] imagemIsString = Utils.decodeBitmap(bitmap);
                outputStream.write(PrinterCommands.ESC_ALIGN_CENTER);
                printText(imagemIsString);
                // Waits 2000 ms after each image.
                Thread.sleep(2000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void printNewLine() {
        try {
            outputStream.write(PrinterCommands.FEED_LINE);
            Thread.sleep(100);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private void printText(String conteudo) {
        try {
            // Each line is left-aligned and encoded with the platform default charset. It costs at
            // least 200 ms of sleep: 100 after the text and 100 after the feed.
            outputStream.write(PrinterCommands.ESC_ALIGN_LEFT);
            outputStream.write(conteudo.getBytes());
            Thread.sleep(100);
            printNewLine();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private void printText(byte[] imagemIsString) {
        try {
            // Unlike the String version, this version logs errors and swallows them, so image data
            // failures never propagate.
            outputStream.write(imagemIsString);
            Thread.sleep(100);
            printNewLine();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
