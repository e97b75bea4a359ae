package br.com.fennofen.demander.infraestrutura.printer_datecs.utilidades;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns text, images and barcodes into the DPP-350's ESC/POS commands on the stream it is given.
 * Commands are gathered until flush sends them.
 */
public class Printer {

    private static final String TAG = "PrinterDPP350";
    /** The printer's own code page, used when the caller names no charset. */
    private static final String CHARSET_PADRAO = "IBM437";
    /** Barcode types as the callers pass them (ESC/POS GS k numbering, 75 for CODE128). */
    private static final int BARCODE_ITF = 70;
    private static final int BARCODE_CODE128 = 75;

    private static boolean debug;

    private final OutputStream outputStream;
    private final ByteArrayOutputStream buffer = new ByteArrayOutputStream();

    public Printer(InputStream inputStream, OutputStream outputStream) {
        this.outputStream = outputStream;
    }

    /** Logs each block of bytes sent, for every Printer. */
    public static void setDebug(boolean ativo) {
        debug = ativo;
    }

    private void comando(int... bytes) {
        for (int b : bytes) {
            buffer.write(b);
        }
    }

    public void reset() {
        comando(0x1B, 0x40);
    }

    public void printTaggedText(String texto) throws IOException {
        printTaggedText(texto, CHARSET_PADRAO);
    }

    /**
     * Tags: {reset} plain left-aligned text, {br} new line, {u} underline, {center} and {right}
     * alignment. Anything else is printed as written.
     */
    public void printTaggedText(String texto, String charset) throws IOException {
        int i = 0;
        while (i < texto.length()) {
            int fim = texto.charAt(i) == '{' ? texto.indexOf('}', i) : -1;
            String tag = fim > 0 ? texto.substring(i + 1, fim) : null;
            if ("reset".equals(tag)) {
                comando(0x1B, 0x21, 0x00, 0x1B, 0x2D, 0x00, 0x1B, 0x61, 0x00);
            } else if ("br".equals(tag)) {
                comando(0x0A);
            } else if ("u".equals(tag)) {
                comando(0x1B, 0x2D, 0x01);
            } else if ("center".equals(tag)) {
                comando(0x1B, 0x61, 0x01);
            } else if ("right".equals(tag)) {
                comando(0x1B, 0x61, 0x02);
            } else {
                int proximo = texto.indexOf('{', i + 1);
                String trecho = texto.substring(i, proximo < 0 ? texto.length() : proximo);
                buffer.write(trecho.getBytes(charset));
                i += trecho.length();
                continue;
            }
            i = fim + 1;
        }
    }

    /** Feeds the paper by the given number of dots (at most 255 a command). */
    public void feedPaper(int pontos) {
        while (pontos > 0) {
            int passo = Math.min(pontos, 255);
            comando(0x1B, 0x4A, passo);
            pontos -= passo;
        }
    }

    /**
     * Prints ARGB pixels as a raster image; align 0 left, 1 centre, 2 right. With dither the grey
     * levels are spread (Floyd-Steinberg), else each pixel is cut at mid grey.
     */
    public void printImage(int[] argb, int largura, int altura, int alinhamento, boolean dither) {
        int[] cinza = new int[largura * altura];
        for (int p = 0; p < cinza.length; p++) {
            int cor = argb[p];
            int alfa = (cor >>> 24) & 0xFF;
            int valor = (((cor >> 16) & 0xFF) * 299 + ((cor >> 8) & 0xFF) * 587 + (cor & 0xFF) * 114) / 1000;
            cinza[p] = 255 - (255 - valor) * alfa / 255;
        }
        int bytesLinha = (largura + 7) / 8;
        byte[] dados = new byte[bytesLinha * altura];
        for (int y = 0; y < altura; y++) {
            for (int x = 0; x < largura; x++) {
                int p = y * largura + x;
                int novo = cinza[p] < 128 ? 0 : 255;
                if (novo == 0) {
                    dados[y * bytesLinha + x / 8] |= (byte) (0x80 >> (x % 8));
                }
                if (dither) {
                    int erro = cinza[p] - novo;
                    if (x + 1 < largura) cinza[p + 1] += erro * 7 / 16;
                    if (y + 1 < altura) {
                        if (x > 0) cinza[p + largura - 1] += erro * 3 / 16;
                        cinza[p + largura] += erro * 5 / 16;
                        if (x + 1 < largura) cinza[p + largura + 1] += erro / 16;
                    }
                }
            }
        }
        comando(0x1B, 0x61, alinhamento);
        comando(0x1D, 0x76, 0x30, 0x00, bytesLinha & 0xFF, bytesLinha >> 8, altura & 0xFF, altura >> 8);
        buffer.write(dados, 0, dados.length);
        comando(0x1B, 0x61, 0x00);
    }

    /**
     * align 0 left, 1 centre, 2 right; small selects the small font for the readable text; scale
     * is the bar width; hri 0 none, 1 above, 2 below, 3 both; height in dots.
     */
    public void setBarcode(int alinhamento, boolean pequeno, int escala, int hri, int altura) {
        comando(0x1B, 0x61, alinhamento);
        comando(0x1D, 0x66, pequeno ? 1 : 0);
        comando(0x1D, 0x77, escala);
        comando(0x1D, 0x48, hri);
        comando(0x1D, 0x68, altura);
    }

    /** Types: 70 interleaved 2 of 5 (ITF), 75 CODE128; others as the printer numbers them. */
    public void printBarcode(int tipo, String dados) throws IOException {
        byte[] conteudo;
        int tipoImpressora = tipo;
        if (tipo == BARCODE_CODE128) {
            tipoImpressora = 73;
            conteudo = codigo128(dados);
        } else {
            if (tipo == BARCODE_ITF && dados.length() % 2 != 0) {
                dados = "0" + dados;
            }
            conteudo = dados.getBytes(CHARSET_PADRAO);
        }
        comando(0x1D, 0x6B, tipoImpressora, conteudo.length);
        buffer.write(conteudo);
        comando(0x1B, 0x61, 0x00);
    }

    /** CODE128 data: set C (digit pairs) when all digits and even, else set B. */
    private byte[] codigo128(String dados) throws IOException {
        ByteArrayOutputStream saida = new ByteArrayOutputStream();
        if (dados.matches("(\\d\\d)+")) {
            saida.write('{');
            saida.write('C');
            for (int i = 0; i < dados.length(); i += 2) {
                saida.write(Integer.parseInt(dados.substring(i, i + 2)));
            }
        } else {
            saida.write('{');
            saida.write('B');
            saida.write(dados.getBytes(CHARSET_PADRAO));
        }
        return saida.toByteArray();
    }

    public void selectPageMode() {
        comando(0x1B, 0x4C);
    }

    /** Page area in dots; direction 0 to 3 as ESC T (0 left to right). */
    public void setPageRegion(int x, int y, int largura, int altura, int direcao) {
        comando(0x1B, 0x57, x & 0xFF, x >> 8, y & 0xFF, y >> 8, largura & 0xFF, largura >> 8, altura & 0xFF, altura >> 8);
        comando(0x1B, 0x54, direcao);
    }

    public void printPage() {
        comando(0x1B, 0x0C);
    }

    public void selectStandardMode() {
        comando(0x1B, 0x53);
    }

    /** Sends the gathered commands to the printer. */
    public synchronized void flush() throws IOException {
        byte[] dados = buffer.toByteArray();
        buffer.reset();
        if (debug) {
            Log.d(TAG, "Enviando " + dados.length + " bytes");
        }
        outputStream.write(dados);
        outputStream.flush();
    }

    /** Sends what is pending; the streams belong to the connection and stay open. */
    public void close() {
        try {
            if (buffer.size() > 0) {
                flush();
            }
        } catch (IOException e) {
            Log.w(TAG, "Falha ao enviar os dados pendentes", e);
        }
    }
}
