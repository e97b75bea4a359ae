package br.com.fennofen.impressao.leopard;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;

/**
 * The link to a connected Leopardo printer: text, raw buffers and ESC/POS commands go straight to
 * the Bluetooth socket's output stream. Before a connection, and after CloseConnect, there is
 * nothing to send to and nothing is sent.
 */
public class MobilePrinter {

    /** The printer's code page (PC850): '|' is sent as its box line 0xB3, accents as Latin-1. */
    static final String CHARSET = "IBM850";

    private OutputStream saida;

    void conectar(OutputStream saida) {
        this.saida = saida;
    }

    boolean isConectada() {
        return saida != null;
    }

    /** Writes the bytes; a failed write stops the print with an UncheckedIOException. */
    synchronized void enviar(byte... dados) {
        enviar(dados, dados.length);
    }

    private synchronized void enviar(byte[] dados, int tamanho) {
        if (saida == null) {
            return;
        }
        try {
            saida.write(dados, 0, tamanho);
            saida.flush();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Prints the text as one line. */
    public void SendString(String texto) throws UnsupportedEncodingException {
        enviar((texto + "\n").getBytes(CHARSET));
    }

    /** Sends the first tamanho bytes of the buffer as they are. */
    public void SendBuffer(byte[] buffer, int tamanho) {
        enviar(buffer, tamanho);
    }

    public void FeedLines(int linhas) {
        enviar((byte) 0x1B, (byte) 0x64, (byte) linhas);
    }

    /** Back to the printer's initial settings. A lost connection is left to CloseConnect. */
    public synchronized void Reset() {
        try {
            enviar((byte) 0x1B, (byte) 0x40);
        } catch (UncheckedIOException e) {
            // Nothing more can reach the printer; CloseConnect releases the stream.
        }
    }

    /** Sends what is pending and releases the stream; nothing is sent afterwards. */
    public synchronized void CloseConnect() {
        if (saida == null) {
            return;
        }
        try {
            saida.flush();
            saida.close();
        } catch (IOException e) {
            // The connection is already gone.
        }
        saida = null;
    }
}
