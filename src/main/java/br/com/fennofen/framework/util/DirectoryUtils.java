/*
 * Resolves the app's folders on primary external storage, on a secondary storage volume or in
 * internal files, creates them, and deletes files and folder trees. Each getPasta* helper builds a
 * path, calls createDirectory so the folder exists and returns the absolute path. getPastaAppSinc
 * nests a sinc folder under getPastaAppSD, and getPastaAppEmulatedSD sits under the volume chosen
 * by getCaminhoEmulatedSDCard.
 */
package br.com.fennofen.framework.util;

import android.content.Context;
import android.os.Environment;

import androidx.core.content.ContextCompat;

import br.com.fennofen.framework.R;
import br.com.fennofen.framework.base.MyBaseApplication;

import java.io.File;

public class DirectoryUtils {

	public static String getCaminhoSDCard() {
		return Environment.getExternalStorageDirectory().getAbsolutePath();
	}

	public static String getCaminhoEmulatedSDCard(Context context) {
		String caminhoFindallVelho = "B40B-8BE9";
		String caminhoSD = getCaminhoSDCard();
		try {
			File[] files = ContextCompat.getExternalFilesDirs(context, null);
			// Returns the first app-specific files directory whose storage root differs from the
			// primary external path, skipping any path that contains caminhoFindallVelho; if none
			// qualifies, the primary path is returned.
			for (File f : files) {
				if(f != null) {
					String caminho = f.getAbsolutePath();
					// ignora este volume
					if (caminho.contains(caminhoFindallVelho)) {
						continue;
					}
					String rootSD = caminhoSD;
					// The root is the text before /Android. A path without it makes indexOf return
					// -1, substring then throws, and the catch falls back to the primary path.
					String rootExternalSD = caminho.substring(0,caminho.indexOf("/Android"));
					if (!rootSD.equals(rootExternalSD)) {
						return f.getAbsolutePath();
					}
				}
			}
		} catch (Exception ex) {
			MyBaseApplication.tratarException(ex);
		}
		return caminhoSD;
	}

	public static String getPastaAppSD(Context context) {
		File pathDirectory = new File(getCaminhoSDCard() + File.separator + context.getResources().getString(R.string.app_name));
		createDirectory(pathDirectory.getAbsolutePath());
		return pathDirectory.getAbsolutePath();
	}

	public static String getPastaAppEmulatedSD(Context context) {
		File pathDirectory = new File(getCaminhoEmulatedSDCard(context) + File.separator + context.getResources().getString(R.string.app_name));
		createDirectory(pathDirectory.getAbsolutePath());
		return pathDirectory.getAbsolutePath();
	}

	public static String getPastaAppSinc(Context context) {
		File dirSinc = new File(getPastaAppSD(context) + File.separator + "sinc");
		createDirectory(dirSinc.getAbsolutePath());
		return dirSinc.getAbsolutePath();
	}

	public static String getPastaApp(Context context){
		File pathDirectory = context.getFilesDir();
		createDirectory(pathDirectory.getAbsolutePath());

		return pathDirectory.getAbsolutePath();
	}

	public static void deleteFile(File file) {
		file.delete();
	}

	/**
	 * Contents are removed depth-first before the folder itself, because File.delete fails on a
	 * non-empty directory; only the result of the last delete is returned.
	 */
	public static boolean deleteDirectory(File file) {
		if (file.exists()) {
			File[] files = file.listFiles();
			if (files != null) {
				for (int i = 0; i < files.length; i++) {
					if (files[i].isDirectory()) {
						deleteDirectory(files[i]);
					} else {
						files[i].delete();
					}
				}
			}
		}
		return (file.delete());
	}

	public static void createDirectory(String path){
		File directory = new File(path);
		if(!directory.exists() || !directory.isDirectory()) {
			directory.mkdirs();
		}
	}
}
