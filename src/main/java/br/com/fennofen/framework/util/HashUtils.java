/*
 * Produces lowercase hex SHA-256 digests, either of a file's contents streamed in 1 KB chunks or
 * of a string's default-charset bytes. Both methods turn any exception into a null result.
 */
package br.com.fennofen.framework.util;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;

public class HashUtils {

    public static String hashFileSHA256(File archive) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            FileInputStream fis = new FileInputStream(archive);
            int n = 0;
            byte[] buffer = new byte[1024];
            // Loops until read returns -1 at end of stream. Only the n bytes actually read go to
            // the digest, because a short final read leaves stale bytes in the rest of the buffer.
            while (n != -1) {
                n = fis.read(buffer);
                if (n != -1) {
                    md.update(buffer, 0, n);
                }
            }
            byte[] fileBytes = md.digest();
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < fileBytes.length; i++) {
                // Adding 0x100 forces three hex digits and substring(1) drops the leading 1; e.g.
                // 0x0a gives 266, then "10a", then "0a".
                hexString.append(Integer.toString((fileBytes[i] & 0xff) + 0x100, 16).substring(1));
            }
            fis.close();
            return hexString.toString();
        } catch (Exception e) {
            return null;
        }
    }

    public static String hashTextSHA256(String password) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            md.update(password.getBytes());

            byte byteData[] = md.digest();

            //convert the byte to hex format
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < byteData.length; i++) {
                String hex = Integer.toHexString(0xff & byteData[i]);
                // Pads single-digit values so that each byte always takes two characters.
                if (hex.length() == 1) sb.append('0');
                sb.append(hex);
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }

}
