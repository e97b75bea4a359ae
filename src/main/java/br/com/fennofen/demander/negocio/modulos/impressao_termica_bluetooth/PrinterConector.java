/*
 * Opens a Bluetooth serial (SPP) connection to a printer at a given address and wraps its streams
 * in a Printer. The Printer either talks through a ProtocolAdapter channel or goes straight over
 * the raw streams, depending on what the adapter detects. Callers set the address, activity and
 * handler, call conectar, then imprimirTexto, and finally fecharConexoesAtivas, which releases the
 * printer, the adapter and the socket. The status listener reads activity and handler only when an
 * event arrives, so both must be set before printing starts.
 */
package br.com.fennofen.demander.negocio.modulos.impressao_termica_bluetooth;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Handler;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.infraestrutura.MyException;
import br.com.fennofen.demander.infraestrutura.printer_datecs.utilidades.Printer;
import br.com.fennofen.demander.infraestrutura.printer_datecs.utilidades.ProtocolAdapter;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;
import br.com.fennofen.framework.mensagem.Mensagem;
import br.com.fennofen.framework.util.StringUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

public class PrinterConector {

    /**
     * Assigned only by a successful conectar; imprimirTexto needs it to be set.
     */
    public Printer mPrinter;

    /**
     * Evaluated when the object is built; on a device without Bluetooth, getDefaultAdapter returns
     * null and conectar then fails inside its try block.
     */
    private final BluetoothAdapter btAdapter = BluetoothAdapter.getDefaultAdapter();
    /**
     * Holds the socket only after connect succeeded; closeBluetoothConnection clears it.
     */
    private BluetoothSocket mBtSocket;

    private String endereco;
    private Handler handler;
    private Activity activity;

    private ProtocolAdapter mProtocolAdapter;

    public PrinterConector setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public PrinterConector setHandler(Handler handler) {
        this.handler = handler;
        return this;
    }

    public PrinterConector setEndereco(String endereco) {
        this.endereco = endereco;
        return this;
    }

    /**
     * Blocks until the socket connects or fails. Any failure (bad address, refused connection,
     * stream errors during initialization) closes the partly opened socket and is rethrown as a
     * plain Exception.
     */
    public PrinterConector conectar() throws Exception {
        BluetoothSocket sock = null;
        try {
            // Iniciar a conexão Bluetooth (perfil serial SPP), cria o socket e aguarda a conectividade.
            UUID vUuid = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
            // getRemoteDevice rejects a malformed address with IllegalArgumentException, which the
            // catch below converts like any other failure.
            BluetoothDevice btDev = btAdapter.getRemoteDevice(endereco);
            sock = btDev.createRfcommSocketToServiceRecord(vUuid);
            sock.connect();
            mBtSocket = sock;

            // Cria o inicializador da impressora e define o mPrinter.
            inicializarPrinter(mBtSocket.getInputStream(), mBtSocket.getOutputStream());
        } catch (Exception e) {
            String msg = RString.obter(R.string.falha_imprimir) + " " + RString.obter(R.string.entre_contato_suporte);
            // The message reads "<falha_imprimir> <entre_contato_suporte>", then a newline, then
            // the original exception's toString.
            msg = String.format("%s\n%s", msg, e.toString());

            if (sock != null) {
                try {
                    sock.close();
                } catch (Exception e2) {
                    MyException.capturarException(e2);
                }
            }

            throw new Exception(msg);
        }
        return this;
    }

    /**
     * Each call resets the printer's formatting first, sends the text as tagged text after
     * replacing special characters, and feeds 50 units of paper. flush pushes the buffered bytes
     * out to the printer.
     */
    public void imprimirTexto(StringBuffer pTexto) throws Exception {
        mPrinter.reset();
        mPrinter.printTaggedText(StringUtils.replaceSpecial(pTexto.toString(), null, null));
        mPrinter.feedPaper(50);
        mPrinter.flush();
    }

    /**
     * The printer and the adapter are closed before the socket whose streams they wrap.
     */
    public synchronized void fecharConexoesAtivas() {
        closePrinterConnection();
        closeBluetoothConnection();
    }

    /**
     * If the adapter reports the protocol as enabled, the Printer uses channel 1 and status events
     * are delivered. Otherwise the Printer gets the raw streams and no status callbacks are
     * registered.
     */
    private void inicializarPrinter(InputStream btInputStream, OutputStream btOutputStream) throws IOException {
        Printer.setDebug(true);

        // Define o adaptador do protocolo, caso aplicável, com base na conexão estabelecida.
        mProtocolAdapter = new ProtocolAdapter(btInputStream, btOutputStream);
        if (mProtocolAdapter.isProtocolEnabled()) {
            mProtocolAdapter.setPrinterListener(new ProtocolAdapter.PrinterListener() {
                @Override
                public void onThermalHeadStateChanged(boolean overheated) {
                    // Each callback reacts only when the condition becomes true; the event that
                    // clears it is ignored.
                    if (overheated) {
                        ETryedExceptionSemSentry e = new ETryedExceptionSemSentry(RString.obter(R.string.impressora_muito_quente));
                        Mensagem.exibirRunableException(activity, e, handler);
                    }
                }

                @Override
                public void onPaperStateChanged(boolean paperOut) {
                    if (paperOut) {
                        ETryedExceptionSemSentry e = new ETryedExceptionSemSentry(RString.obter(R.string.impressora_sem_papel));
                        Mensagem.exibirRunableException(activity, e, handler);
                    }
                }

                @Override
                public void onBatteryStateChanged(boolean lowBattery) {
                    if (lowBattery) {
                        ETryedExceptionSemSentry e = new ETryedExceptionSemSentry(RString.obter(R.string.impressora_pouca_bateria));
                        Mensagem.exibirRunableException(activity, e, handler);
                    }
                }
            });
            ProtocolAdapter.Channel raw = mProtocolAdapter.getChannel(1);
            mPrinter = new Printer(raw.getInputStream(), raw.getOutputStream());
        } else {
            mPrinter = new Printer(mProtocolAdapter.getRawInputStream(), mProtocolAdapter.getRawOutputStream());
        }
    }

    /**
     * Errors are captured rather than rethrown, so fecharConexoesAtivas still goes on to close the
     * socket.
     */
    private synchronized void closePrinterConnection() {
        try {
            if (mPrinter != null) {
                mPrinter.close();
            }
            if (mProtocolAdapter != null) {
                mProtocolAdapter.close();
            }
        } catch (Exception e) {
            MyException.capturarException(e);
        }
    }

    private synchronized void closeBluetoothConnection() {
        try {
            BluetoothSocket sock = mBtSocket;
            // The field is cleared before closing, so a second call finds null and does nothing.
            mBtSocket = null;

            if (sock != null) {
                sock.close();
            }
        } catch (Exception e) {
            MyException.capturarException(e);
        }
    }
}
