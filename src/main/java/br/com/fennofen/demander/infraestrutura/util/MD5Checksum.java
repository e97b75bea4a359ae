/*
 * Computes the MD5 digest of a file and formats it as lowercase hex. createChecksum streams the
 * file in 1024-byte blocks into MessageDigest. getMD5Checksum turns any failure into the text
 * "ERROR".
 */
package br.com.fennofen.demander.infraestrutura.util;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

public class MD5Checksum {
    public static byte[] createChecksum(String filename) throws Exception {
        try (InputStream fis = new FileInputStream(filename)) {
        byte[] buffer = new byte[1024];
        MessageDigest complete = MessageDigest.getInstance("MD5");
        int numRead;

        do {
            // read returns -1 at the end; a 0 read adds nothing and the loop goes on.
            numRead = fis.read(buffer);
            if (numRead > 0) {
                complete.update(buffer, 0, numRead);
            }
        } while (numRead != -1);

        return complete.digest();
        }
    }

    // Converte o MD5 do arquivo em uma string hexadecimal
    public static String getMD5Checksum(String arquivo){
        try {
            byte[] b = createChecksum(arquivo);
            String result = "";

            for (int i=0; i < b.length; i++) {
                // Adding 0x100 forces three hex digits, and substring(1) drops the leading 1. Byte
                // 0x0a gives "10a", which becomes "0a", so each byte gives exactly two digits.
                result +=
                        Integer.toString( ( b[i] & 0xff ) + 0x100, 16).substring( 1 );
            }
            return result;
        } catch (Exception e) {
            // Can't match a real result, which is always 32 hex characters.
            return "ERROR";
        }


    }
}
