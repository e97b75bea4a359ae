/*
 * Helpers for per-record JPEG paths named <cadi_id>.jpeg inside a given folder, zip extraction,
 * reading a file's last line or whole text, appending timestamped lines or stack traces to
 * <name>.log at the external storage root, and recursive copy or move. Each method opens and
 * closes its own streams, and nothing is kept between calls.
 */
package br.com.fennofen.framework.util;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class FileUtils {

	/**
	 * foto is the folder, not the image: it is created if missing, and an empty file is created at
	 * the photo path when nothing exists there.
	 */
	public static File criarArquivoCampoAdicionalFoto(String cadi_id, File foto) throws IOException {
		String nomeArquivoOUT = foto.getAbsolutePath() + "/" + cadi_id + ".jpeg";
		String pasta = foto.getAbsolutePath();

		File dir = new File(pasta);
		File nomeArquivo = new File(nomeArquivoOUT);

		if (!dir.exists()) {
			dir.mkdirs();
		}
		if (nomeArquivo.exists()) {
			if (!nomeArquivo.isFile()) {
				nomeArquivo.createNewFile();
			}
		} else {
			nomeArquivo.createNewFile();
		}

		return nomeArquivo;
	}

	public static boolean arquivoCampoAdicionalFotoExiste(String cadi_id, File foto){
		String nomeArquivoOUT = foto.getAbsolutePath() + "/" + cadi_id + ".jpeg";
		File arquivo = new File(nomeArquivoOUT);
		return arquivo.exists();
	}

	/**
	 * Only builds the File for the photo path; whether it exists is not checked.
	 */
	public static File fileArquivoCampoAdicionalFotoExiste(String cadi_id, File foto){
		String nomeArquivoOUT = foto.getAbsolutePath() + "/" + cadi_id + ".jpeg";
		return new File(nomeArquivoOUT);
	}

	public static void descompactarArquivoZip(File zipFile, String caminho) throws IOException {
		int BUFFER = 1024;
		byte[] buffer = new byte[BUFFER];

		ZipInputStream zis = new ZipInputStream(new FileInputStream(zipFile));
		ZipEntry zipEntry;
		try {

		// The canonical destination with a trailing separator is the prefix every entry must keep;
		// the separator stops a sibling folder such as dest2 from matching dest.
		String pastaBase = new File(caminho + File.separator).getCanonicalPath();
		if (!pastaBase.endsWith(File.separator)) {
			pastaBase = pastaBase + File.separator;
		}

		while ((zipEntry = zis.getNextEntry()) != null) {
			String fileName = zipEntry.getName();

			File myDir = new File(caminho + File.separator + fileName);
			// An entry whose resolved path leaves the destination, e.g. one named ../x, stops the
			// extraction with IOException, and files already written stay on disk.
			if (!myDir.getCanonicalPath().startsWith(pastaBase)) {
				zis.close();
				throw new IOException("Entrada do arquivo zip fora da pasta de destino: " + fileName);
			}
			if (zipEntry.isDirectory()) {
				myDir.mkdirs();
				continue;
			}
			File parent = new File(myDir.getParent());
			parent.mkdirs();
			FileOutputStream fos = new FileOutputStream(myDir);
			try {
				int count;
				while ((count = zis.read(buffer)) > 0) {
					fos.write(buffer, 0, count);
				}
			} finally {
				fos.close();
			}
		}
		zis.closeEntry();
		} finally {
			zis.close();
		}
	}

	public static String lerUltimaLinha(File arquivo) throws Exception{
		RandomAccessFile fileHandler = null;
		try {
			fileHandler = new RandomAccessFile( arquivo, "r" );
			// Index of the last byte; for an empty file it is -1, the loop never runs, and an
			// empty string is returned.
			long fileLength = fileHandler.length() - 1;
			ByteArrayOutputStream sb = new ByteArrayOutputStream();

			// lê de trás para frente, ignorando a quebra de linha final
			for(long filePointer = fileLength; filePointer != -1; filePointer--){
				fileHandler.seek( filePointer );
				int readByte = fileHandler.readByte();

				// A \n as the very last byte, and a \r just before it, count as the final line
				// break and are skipped; any other line break ends the scan, e.g. ab\ncd\r\n
				// collects d and c, then stops.
				if( readByte == 0xA ) {
					if (filePointer == fileLength) {
						continue;
					} else {
						break;
					}
				} else if( readByte == 0xD ) {
					if (filePointer == fileLength - 1) {
						continue;
					} else {
						break;
					}
				}

				sb.write( readByte );
			}

			// Bytes were collected end-first, so they are reversed in place before decoding with
			// the default charset, turning d,c into cd.
			byte[] bytes = sb.toByteArray();
			for (int i = 0, j = bytes.length - 1; i < j; i++, j--) {
				byte tmp = bytes[i];
				bytes[i] = bytes[j];
				bytes[j] = tmp;
			}
			return new String(bytes);
		}
		finally {
			if(fileHandler !=null )
				try {
					fileHandler.close();
				} catch (IOException e) {
				}
		}
	}

	public static void escreverArquivoLog(String erro, String nomeArquivo) {
		PrintWriter writer = null;
		File file;
		try {
			String caminho = DirectoryUtils.getCaminhoSDCard();
			file = new File(caminho + "/" + nomeArquivo + ".log");
			// FileWriter opens in append mode; an IOException while opening is swallowed and
			// nothing is written.
			writer = new PrintWriter(new BufferedWriter(new FileWriter(file, true)));
			Date data = new Date();
			SimpleDateFormat fmt = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss.SSS");
			String dataAtual = fmt.format(data);
			writer.println(dataAtual + ": " + erro);
		} catch (IOException e) {
		} finally {
			if (writer != null) {
				writer.close();
			}
		}
	}

	public static void escreverArquivoLog(Throwable e, String nomeArquivo) {
		PrintWriter writer = null;
		File file;
		try {
			String caminho = DirectoryUtils.getCaminhoSDCard();
			file = new File(caminho + "/" + nomeArquivo + ".log");
			writer = new PrintWriter(new BufferedWriter(new FileWriter(file, true)));
			e.printStackTrace(writer);
		} catch (IOException x) {
		} finally {
			if (writer != null) {
				writer.close();
			}
		}
	}

	public static void copyFolder(File origem, File destino) throws IOException {
		// Each destination folder is made with mkdir, which creates only one level, so destino's
		// parent must already exist; plain files go through copyFile, which overwrites.
		if (origem.isDirectory()) {
			if (!destino.exists()) {
				destino.mkdir();
			}

			String files[] = origem.list();

			for (String file : files) {
				File srcFile = new File(origem, file);
				File destFile = new File(destino, file);
				copyFolder(srcFile, destFile);
			}
		} else {
			copyFile(origem, destino);
		}
	}

	public static void copyFile(File origem, File destino) throws IOException {
		InputStream in = new FileInputStream(origem);
		try {
			OutputStream out = new FileOutputStream(destino);
			try {
				byte[] buffer = new byte[1024];

				int length;
				while ((length = in.read(buffer)) > 0) {
					out.write(buffer, 0, length);
				}
			} finally {
				out.close();
			}
		} finally {
			in.close();
		}
	}

	public static void moveFile(File origem, File destino) throws Exception {
		copyFile(origem, destino);
		// The source is deleted only after copyFile returns, so a failed copy leaves it in place.
		origem.delete();
	}

	public static String obterTextoDoArquivo(File file) throws Exception {
		StringBuilder text = new StringBuilder();
		FileInputStream fin = new FileInputStream(file);
		try {
			BufferedReader br = new BufferedReader(new InputStreamReader(fin));
			String line;
			// readLine strips \n or \r\n and a \n is added after every line, so endings come back
			// as \n, with a trailing one unless the file is empty.
			while ((line = br.readLine()) != null) {
				text.append(line);
				text.append('\n');
			}
			br.close();
		}
		finally {
			fin.close();
		}
		return text.toString();
	}
}
