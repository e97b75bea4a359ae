/*
 * Copies an app database file, located by name through Context.getDatabasePath, to a given file or
 * to <name>.sqlite at the root of external storage.
 */
package br.com.fennofen.framework.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ExportarSqlite {

	public static void Exportar(String nomeBase, File arquivo, Context context) throws IOException {
		ExportarBase(nomeBase, arquivo, context);
	}

	public static void Exportar(String nomeBase, String nomeArquivo, Context context) throws IOException {
		File arquivo = new File(Environment.getExternalStorageDirectory() + "/" + nomeArquivo + ".sqlite");
		ExportarBase(nomeBase, arquivo, context);
	}

	/**
	 * Streams the file in 1024-byte blocks; the nested finally blocks close the output before the
	 * input, and any IOException goes to the caller.
	 */
	private static void ExportarBase(String nomeBase, File arquivo, Context context) throws IOException {
		File dbFile = context.getDatabasePath(nomeBase);
		FileInputStream fis = new FileInputStream(dbFile);
		try {
			OutputStream os = new FileOutputStream(arquivo);
			try {
				byte[] buffer = new byte[1024];
				int len;
				while((len = fis.read(buffer)) > 0) {
					os.write(buffer, 0, len);
				}
				os.flush();
			} finally {
				os.close();
			}
		} finally {
			fis.close();
		}
	}
}
