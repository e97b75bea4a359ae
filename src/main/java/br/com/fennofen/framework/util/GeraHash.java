/*
 * Computes hex-encoded message digests of text. gerarHash runs a named MessageDigest over the
 * string's default-charset bytes, and stringHexa turns each digest byte into two lowercase hex
 * digits for the public methods to return.
 */
package br.com.fennofen.framework.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class GeraHash {

    private static String stringHexa(byte[] bytes) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            // Keeps only the high nibble, shifted back into place, so a zero value marks a byte
            // below 0x10 whose hex would otherwise be a single digit; e.g. 0x0a gives "a", padded
            // here to "0a".
            int parteAlta = ((bytes[i] >> 4) & 0xf) << 4;
            int parteBaixa = bytes[i] & 0xf;
            if (parteAlta == 0) s.append('0');
            s.append(Integer.toHexString(parteAlta | parteBaixa));
        }
        return s.toString();
    }

    private static byte[] gerarHash(String source, String type) {
        MessageDigest messageDigest = null;
        try {
            messageDigest = MessageDigest.getInstance(type);
            messageDigest.update(source.getBytes());
            return messageDigest.digest();
        } catch (NoSuchAlgorithmException ignored) {
        }
        // Reached only when the platform lacks the requested algorithm.
        return null;
    }

    /**
     * Chains three digests, each fed the earlier hex output plus the text: MD5 of texto, then
     * SHA-1 of md5Hex+texto, then SHA-256 of sha1Hex+md5Hex+texto, which yields 64 hex characters.
     */
    public static String gerarSuperHash(String texto) {
        String md5 = GeraHash.stringHexa(GeraHash.gerarHash(texto, "MD5"));
        String sha1 = GeraHash.stringHexa(GeraHash.gerarHash(md5 + texto, "SHA-1"));
        return GeraHash.stringHexa(GeraHash.gerarHash(sha1 + md5 + texto, "SHA-256"));
    }

    public static String gerarHashMD5(String texto) {
        byte[] byteData = gerarHash(texto, "MD5");
        return stringHexa(byteData);
    }

    public static String gerarHashSHA1(String texto) {
        byte[] byteData = gerarHash(texto, "SHA-1");
        return stringHexa(byteData);
    }
}
