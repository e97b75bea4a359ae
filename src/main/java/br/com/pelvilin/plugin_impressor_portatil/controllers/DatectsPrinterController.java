/*
 * Connects to a Bluetooth printer over an RFCOMM socket, stacks one or more image files vertically
 * into a single pixel buffer, and prints it as a dithered one-bit raster sent in 24-row bands.
 * inicializarBT opens the socket and wraps its streams in a ProtocolAdapter and a Printer. The
 * print methods then write raw bytes to the adapter's raw output stream, and desconectar tears
 * everything down. imprimirImagens and tentarConectarNaImpressora connect at the start and
 * disconnect in finally, so the connection they open does not outlive the call. Raster output,
 * feeds and resets synchronize on this instance so their byte sequences are not interleaved.
 */
package br.com.pelvilin.plugin_impressor_portatil.controllers;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import br.com.pelvilin.plugin_impressor_portatil.utils.BitmapUtils;

import com.datecs.api.printer.Printer;
import com.datecs.api.printer.ProtocolAdapter;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class DatectsPrinterController {
    /**
     * mBtSocket, mProtocolAdapter and mPrinter are set by inicializarBT and cleared by
     * desconectar; the adapter is closed there but its reference is kept.
     */
    private BluetoothSocket mBtSocket;
    private ProtocolAdapter mProtocolAdapter;

    private Printer mPrinter;

    /**
     * Null when the device has no Bluetooth adapter, which obterListaImpressoras checks before
     * use.
     */
    public BluetoothAdapter btAdapter;


    public DatectsPrinterController() {
        this.btAdapter = BluetoothAdapter.getDefaultAdapter();
    }

    /**
     * Tries the socket from the service record UUID first; on IOException it closes the half-made
     * socket and retries through the createRfcommSocket method on channel 1, found by reflection.
     * Any failure, including one in the fallback, is rethrown as a plain Exception whose message
     * adds a Portuguese prefix to the cause's message.
     */
    public void inicializarBT(String macAddress) throws Exception {
        try {
            UUID uuid = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
            BluetoothDevice printerDevice = this.btAdapter.getRemoteDevice(macAddress);

            mBtSocket = null;
            try {
                mBtSocket = printerDevice.createRfcommSocketToServiceRecord(uuid);
                mBtSocket.connect();
            } catch (IOException logOrIgnore) {
                if (mBtSocket != null) {
                    try {
                        mBtSocket.close();
                    } catch (IOException ignored) {
                        // Do nothing
                    }
                }
                // if createRfcomSocketToServieRecord fails we try another way
                try
                {
                    java.lang.reflect.Method method = printerDevice.getClass().getMethod("createRfcommSocket", new Class[] {int.class});
                    mBtSocket = (BluetoothSocket) method.invoke(printerDevice, Integer.valueOf(1));
                    mBtSocket.connect();
                }catch (Exception ex){
                    throw ex;
                }
            }

            InputStream is = mBtSocket.getInputStream();
            OutputStream os = mBtSocket.getOutputStream();

            mProtocolAdapter = new ProtocolAdapter(is, os);

            // With the protocol enabled the Printer talks over channel 1 of the adapter, otherwise
            // over the raw streams. Raster data in imprimirIntArray always goes to the raw output
            // stream, and mPrinter is used there only to beep.
            if (mProtocolAdapter.isProtocolEnabled()) {
                ProtocolAdapter.Channel channel = mProtocolAdapter
                        .getChannel(1);
                mPrinter = new Printer(channel.getInputStream(),
                        channel.getOutputStream());
            } else {
                mPrinter = new Printer(mProtocolAdapter.getRawInputStream(),
                        mProtocolAdapter.getRawOutputStream());
            }

        } catch (Exception ex) {
            throw new Exception("Erro ao inicializar a conexão Bluetooth. " + ex.getMessage());
        }
    }

    /**
     * True only between a successful inicializarBT and desconectar, and only while the socket
     * still reports connected.
     */
    public boolean isConectado() {
        return this.mPrinter != null && this.mBtSocket != null && this.mBtSocket.isConnected();
    }

    /**
     * Can be called when nothing is open: a null socket makes close throw NullPointerException,
     * which the catch swallows.
     */
    public void desconectar() {
        try {
            if (mProtocolAdapter != null) {
                mProtocolAdapter.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        mPrinter = null;

        try {
            mBtSocket.close();
        } catch (Exception e) {
            // Do nothing
        }

        mBtSocket = null;
    }

    /**
     * Lists only bonded devices, each as a map with the keys address, name and type; no paired
     * devices gives an empty list.
     */
    public List<Map<String, Object>> obterListaImpressoras() throws Exception {
        if (this.btAdapter == null) throw new Exception("Bluetooth adapter não foi inicializado ou não existe.");

        List<Map<String, Object>> result = new ArrayList<>();

        for (BluetoothDevice bDevice : this.btAdapter.getBondedDevices()) {
            Map<String, Object> currentResult = new HashMap<>();
            currentResult.put("address", bDevice.getAddress());
            currentResult.put("name", bDevice.getName());
            currentResult.put("type", bDevice.getType());
            result.add(currentResult);
        }

        return result;
    }

    /**
     * Connection test: it connects, reads isConectado and always disconnects, and any exception
     * yields false instead of propagating.
     */
    public boolean tentarConectarNaImpressora(String printerAddress) {
        boolean connectedSuccessfully = false;
        try {
            this.inicializarBT(printerAddress);
            connectedSuccessfully = this.isConectado();
        } catch (Exception e) {
            // do nothing.
        } finally {
            this.desconectar();
        }

        return connectedSuccessfully;
    }

    /**
     * Decodes each existing file, appends its pixels row by row to one list and sums the heights,
     * so the images print as one tall image. Missing files are skipped, but a file that exists and
     * does not decode aborts the whole print. imageWidth is overwritten by each image, so the
     * whole buffer is read with the width of the last one decoded.
     */
    public void imprimirImagens(String impressoraSelecionada, String[] filesPaths, int intervaloEntreLinhas) throws Exception {
        try {
            this.inicializarBT(impressoraSelecionada);

            List<Integer> imagemConcatenada = new ArrayList<>();
            List<AlturaPausa> pausaParaConcatenar = new ArrayList<>();
            int imageWidth = 0;
            int imageHeight = 0;

            for(String imgPath : filesPaths) {
                try {
                  // Verifica se o nome do arquivo possui um formato contendo o valor de pausa em segundos de acordo.
                  String[] splitted = imgPath.split("_PAUSA_");
                  // A pause is read only when _PAUSA_ appears at least twice with text after the
                  // second: "/sd/a_PAUSA_5_PAUSA_.png" splits into three parts and gives 5. It is
                  // keyed to imageHeight before this image is added, which is the row where the
                  // image starts. A non-numeric value is only logged, and the image still prints.
                  if (splitted.length > 2) {
                      int pausaNoArquivo = Integer.parseInt(splitted[1]);
                      pausaParaConcatenar.add(new AlturaPausa(imageHeight, pausaNoArquivo));
                      System.out.println("Tempo de espera no arquivo: " + imgPath + ": " + pausaNoArquivo + " na altura: " + imageHeight);
                  }
                } catch (Exception ex) {
                  System.out.println("Erro no Tempo de espera no arquivo: " + imgPath + ": " + " na altura: " + imageHeight +" erro: " + ex.getMessage());
                }

                File imgFile = new File(imgPath);
                if(imgFile.exists()){
                    Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                    if (myBitmap == null) {
                        throw new IllegalArgumentException("Unable to decode image for printing: " + imgPath);
                    }

                    imageWidth = myBitmap.getWidth();
                    int currentImageHeight = myBitmap.getHeight();
                    imageHeight += currentImageHeight;

                    int[] currentImageIntArray = BitmapUtils.getIntArray(myBitmap, imageWidth, currentImageHeight);

                    for(int imgIntElement : currentImageIntArray) {
                      imagemConcatenada.add(imgIntElement);
                    }
                }
            }

            // Unboxes the list into the int[] that imprimirIntArray then changes in place.
            int[] imageIntArray = new int[imagemConcatenada.size()];
            for (int i = 0; i < imagemConcatenada.size(); i++) {
              imageIntArray[i] = imagemConcatenada.get(i);
            }

              this.imprimirLinhasVazias(20);
              this.imprimirIntArray(imageIntArray, imageWidth, imageHeight, intervaloEntreLinhas, pausaParaConcatenar);
              this.imprimirLinhasVazias(20);
        } finally {
            this.desconectar();
        }

    }

    /**
     * Grays and dithers the pixels, then packs rows into a column-major buffer with 3 bytes per x
     * covering 24 rows. Bytes 6 and 7 carry the width low byte then high byte, so a width of 600
     * gives 88 and 2. The buffer is sent each time a 24-row band is complete and once more after
     * the last row. It returns right after the first feed and wait when width or height is below
     * 1.
     */
    private void imprimirIntArray(int[] pixels, int width, int height, int intervaloEntreLinhas, List<AlturaPausa> pausaParaConcatenar) throws Exception {
      this.imprimirLinhasVazias(10);
      this.experar(intervaloEntreLinhas);

        if (width < 1 || height < 1) {
            return;
        }

        convertARGBToGrayscale(pixels, width, height);
        ditherImageByFloydSteinberg(pixels, width, height);

        int offset = 0;
        int n24 = 24;
        int size = width * 3;

        // 8 header bytes, width*3 data bytes and one trailing newline.
        byte[] command = new byte[9 + size];

        try {
            synchronized (this) {
                command[0] = 0x1B;
                command[1] = 0x33;
                command[2] = 0x18;

                // Only the first 3 bytes go out here; the same array is then refilled with the
                // band header.
                mProtocolAdapter.getRawOutputStream().write(command, offset, 3);

                mProtocolAdapter.getRawOutputStream().flush();

                this.experar(20);

                command[0] = 0x1B;
                command[1] = 0x61;
                command[2] = 0x01;

                command[3] = 0x1B;
                command[4] = 0x2A;
                command[5] = 0x21;
                command[6] = (byte) (width % 256);
                command[7] = (byte) (width / 256);

                command[8 + size] = '\n';

                int indiceInclusao = 0;

                for (int line = 0; line < height; line++) {
                    // A pause fires when the loop reaches the first row of an image that carried
                    // one: beep, then sleep pausa*1000 ms.
                    for (AlturaPausa altPausa:pausaParaConcatenar) {
                       if(altPausa.altura == line) {
                         System.out.println("Vai aguardar " + (altPausa.pausa * 1000 ) +" segundos");
                         mPrinter.beep();
                         this.experar(altPausa.pausa * 1000);
                       }
                    }

                    // each 24-dot band is sent before starting the next one
                    if (line > 0 && line % n24 == 0) {

                        // Rows 0 to 23 go out when line reaches 24, and so on; only the data bytes
                        // are cleared after that, so the header and newline stay in place for the
                        // next band.
                        imprimir(command);

                        for (int k = 0; k < size; k++) {
                            command[8 + k] = 0x0;
                        }
                    }

                    for (int x = 0; x < width; x++) {
                        if (pixels[indiceInclusao++] < 128) {
                            // A dark pixel sets one bit: byte (line%24)/8 of column x and bit 7 -
                            // line%8, so the top row sits in the high bit. For x=2 and line=10
                            // that is byte 8+6+1=15, bit 5. Pixels are read row-major through
                            // indiceInclusao.
                            int offsetBytes = 8 + x * 3 + (line % n24) / 8;
                            int offsetBits = 7 - line % 8;

                            command[offsetBytes] |= (byte) (1 << offsetBits);
                        }
                    }

                    // Sleeps after every row, so the total time grows with height times the
                    // interval.
                    this.experar(intervaloEntreLinhas);
                }

                this.experar(intervaloEntreLinhas);
                // Sends the last, possibly partial band; its unused rows are still zero and print
                // blank.
                imprimir(command);
                this.experar(20);
                imprimirLinhasVazias(10);
                this.experar(20);
            }

        } catch (IOException e) {
            throw e;
        }
    }

    /**
     * Sleeps the given milliseconds; an interrupt becomes an unchecked RuntimeException, which
     * ends the print.
     */
    private void experar(int intervaloEntreLinhas) {
      try {
        Thread.sleep(intervaloEntreLinhas);
      } catch (InterruptedException e) {
        throw new RuntimeException(e);
      }
    }

    /**
     * Each write is flushed at once, so the command leaves before any sleep that follows.
     */
    private void imprimir(byte[] command) throws IOException {
        mProtocolAdapter.getRawOutputStream().write(command);
        mProtocolAdapter.getRawOutputStream().flush();
    }

    /**
     * The feed amount is sent as a single byte, hence the 0..255 range; a reset is sent before
     * each feed.
     */
    public void imprimirLinhasVazias(int lines) throws IOException {
        if (lines < 0 || lines > 255) {
            throw new IllegalArgumentException("The lines is out of range");
        }

        byte[] cmd = new byte[]{0x1b, 0x4a, (byte) lines};

        synchronized (this) {
            reset();
            imprimir(cmd);
        }
    }

    /**
     * Sends a fixed command sequence; imprimirLinhasVazias runs it before every feed.
     */
    public void reset() throws IOException {
        byte[] cmd = new byte[]{0x1b, 0x40, 0x1B, 0x32, 0x1B, 0x49, 0x00,
                0x1B, 0x21, 0x00, 0x1D, 0x4c, 0x00, 0x00};

        synchronized (this) {
            imprimir(cmd);
        }
    }



    /**
     * Replaces each ARGB pixel in place with a 0..255 gray using the weights 19, 38 and 7, which
     * sum to 64, so >>6 divides by 64. White gives 255, and pure red gives 4845>>6 = 75; alpha is
     * ignored.
     */
    private static void convertARGBToGrayscale(int[] pixels, int width, int height) {
        int pixelsSize = width * height;

        for (int i = 0; i < pixelsSize; i++) {
            int color = pixels[i];

            int R = (color >> 16) & 0xff;
            int G = (color >> 8) & 0xff;
            int B = color & 0xff;

            pixels[i] = (R * 19 + 38 * G + B * 7) >> 6 & 0xff;
        }
    }

    /**
     * Error diffusion in place: each pixel becomes 0 or 255, and its error goes 7/16 to the right
     * and 3/16, 5/16 and 1/16 to the lower-left, lower and lower-right pixels. A gray of 200
     * becomes 255 with error -55, so the right neighbour gets -55*7/16 = -24 by integer division.
     * Neighbours past the edges are skipped.
     */
    private static void ditherImageByFloydSteinberg(
            int[] pixels, int width, int height) {
        int index = 0;

        byte right = 7;

        byte downLeft = 3;
        byte downCenter = 5;
        byte downRight = 1;

        byte divide = 16;

        byte[] downRow = new byte[]{downLeft,
                downCenter,
                downRight};

        int lastX = width - 1;
        int lastY = height - 1;

        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++, index++) {
                int old_pixel = pixels[index];
                int new_pixel;

                if (old_pixel < 128) {
                    new_pixel = 0;
                } else {
                    new_pixel = 255;
                    old_pixel -= 255;
                }

                pixels[index] = new_pixel;

                int quant_error;

                if (x != lastX) {
                    quant_error = old_pixel * right / divide;

                    pixels[index + 1] = correctPixel(pixels[index + 1], quant_error);
                }

                if (y != lastY) {
                    // Starts at the pixel below and to the left; the loop then steps across the
                    // three lower neighbours.
                    int index_down = index + width - 1;

                    for (int i = 0; i < downRow.length; i++, index_down++) {

                        if (x + i - 1 < 0 || x + i - 1 > lastX) {
                            continue;
                        }

                        quant_error = old_pixel * downRow[i] / divide;

                        pixels[index_down] = correctPixel(pixels[index_down], quant_error);
                    }
                }
            }
        }
    }
    /**
     * Clamps to 0..255 so spread error cannot push a pixel out of gray range.
     */
    private static int correctPixel(int pixel, int quant_error) {
        int corrected = pixel + quant_error;

        if (corrected < 0) {
            corrected = 0;
        } else if (corrected > 255) {
            corrected = 255;
        }

        return corrected;
    }

    /**
     * altura is the first row, in the concatenated image, of an image whose file name carried a
     * pause; pausa is that pause, multiplied by 1000 and used as milliseconds.
     */
    class AlturaPausa {
        public AlturaPausa(int altura, int pausa) {
            this.altura = altura;
            this.pausa = pausa;
        }

      private int altura;
      private int pausa;
    }

}
