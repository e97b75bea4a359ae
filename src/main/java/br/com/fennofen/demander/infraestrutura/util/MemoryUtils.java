/*
 * Reports free and total bytes of the device's data partition and of external storage through
 * StatFs, and turns byte counts into MB, GB or a short text label. The external-storage readers
 * call externalMemoryAvailable first and throw when storage is not mounted, so callers must catch
 * that or check first.
 */
package br.com.fennofen.demander.infraestrutura.util;

import android.os.Environment;
import android.os.StatFs;

import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;

import java.io.File;

public class MemoryUtils {

    /**
     * Used as a threshold of 1024 units in converterBytesToMB, applied to bytes and then again to
     * kilobytes.
     */
    private static final long SIZE_OF_1MB = 1024;

    public static boolean externalMemoryAvailable() {
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }

    public static long getAvailableInternalMemorySize() {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSizeLong();
        long availableBlocks = stat.getAvailableBlocksLong();
        // Block count times block size gives bytes. Both are long, so volumes above 2^31 bytes do
        // not overflow the way int math would.
        return availableBlocks * blockSize;
    }

    public static long getTotalInternalMemorySize() {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSizeLong();
        long totalBlocks = stat.getBlockCountLong();
        return totalBlocks * blockSize;
    }

    public static long getAvailableExternalMemorySize() throws Exception {
        if (externalMemoryAvailable()) {
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSizeLong();
            long availableBlocks = stat.getAvailableBlocksLong();
            return availableBlocks * blockSize;
        } else {
            // Reached for any state other than mounted, including read-only, so no size is
            // returned then.
            throw new ETryedExceptionSemSentry("");
        }
    }

    public static long getTotalExternalMemorySize() throws Exception {
        if (externalMemoryAvailable()) {
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSizeLong();
            long totalBlocks = stat.getBlockCountLong();
            return totalBlocks * blockSize;
        } else {
            throw new ETryedExceptionSemSentry("");
        }
    }

    /**
     * Divides by 1024 twice with integer truncation and returns 0 for anything under 1024 KB. For
     * example, 5,242,880 bytes gives 5120 KB and then 5, while 500,000 bytes gives 488 KB and so
     * 0.
     */
    public static long converterBytesToMB(long bytes){
       if(bytes >= SIZE_OF_1MB){
           long KB = bytes / 1024;
           if(KB >= SIZE_OF_1MB){
               return KB / 1024;
           }
       }
       return 0;
    }

    public static long converterMBToGB(long MB){
        return MB / 1024;
    }


    /**
     * Scales to KB and then MB by truncating division and stops there. For example, 5,000,000,000
     * bytes becomes 4882812 KB, then 4768, printed as 4,768MB. Values under 1024 get no suffix.
     */
    public static String formatarTamanhoToString(long size) {
        String suffix = null;

        if (size >= 1024) {
            suffix = "KB";
            size /= 1024;
            if (size >= 1024) {
                suffix = "MB";
                size /= 1024;
            }
        }

        StringBuilder resultBuffer = new StringBuilder(Long.toString(size));

        // thousands separators every three digits from the right
        int commaOffset = resultBuffer.length() - 3;
        // The first comma goes length minus 3 from the left. For "1023" that is offset 1, giving
        // "1,023".
        while (commaOffset > 0) {
            resultBuffer.insert(commaOffset, ',');
            commaOffset -= 3;
        }

        if (suffix != null) resultBuffer.append(suffix);
        return resultBuffer.toString();
    }
}
