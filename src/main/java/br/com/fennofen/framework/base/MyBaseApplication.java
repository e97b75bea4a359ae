/*
 * Application subclass that keeps the application context, an optional exception handler and a
 * last-exception slot in static fields, and can wipe the app's data folder. context is set only in
 * onCreate, so getContext returns null before the application is created. tratarException forwards
 * to the registered IManipuladorDeException and swallows anything it throws, so reporting never
 * fails the caller.
 */
package br.com.fennofen.framework.base;

import android.app.Application;
import android.content.Context;

import java.io.File;
import java.io.IOException;

public class MyBaseApplication extends Application{
	private static Exception lastException;
	private static IManipuladorDeException manipuladorException;
	private static Context context;

	public static Context getContext() {
		return context;
	}

	public static Exception getLastException() {
		return lastException;
	}
	public static void setLastException(Exception lastException) {
		MyBaseApplication.lastException = lastException;
	}

	public static void setManipuladorDeException(IManipuladorDeException manipuladorException) {
		MyBaseApplication.manipuladorException = manipuladorException;
	}

	public static void tratarException(Exception e){
		try {
			// With no handler registered, the exception is simply dropped.
			if(manipuladorException != null){
				manipuladorException.onException(e);
			}
		}
		catch (Exception ex){
		}
	}

	@Override
	public void onCreate() {
		super.onCreate();
		MyBaseApplication.context = getApplicationContext();
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
	}
	/**
	 * Limpa os dados da aplicação
	 */
	public void LimparDadosDaAplicacao() throws IOException {
		// Obtem o diretório local
		File cache = getCacheDir();
		// The parent of the cache folder is the app's data folder; every entry in it except "lib"
		// is deleted.
		File appDir = new File(cache.getParent());
		if (appDir.exists()) {
			// Lista do sub diretórios
			String[] children = appDir.list();
			// Pega todos sub-diretórios e exclui
			for (String s : children) {
				if (!s.equals("lib")) {
					deleteDir(new File(appDir, s));
				}
			}
		}
	}

	public static boolean deleteDir(File dir) {
		if (dir != null && dir.isDirectory()) {
			String[] children = dir.list();
			// Depth-first: the first child that fails to delete makes this return false at once,
			// and the remaining children are left in place.
			for (int i = 0; i < children.length; i++) {
				boolean success = deleteDir(new File(dir, children[i]));
				if (!success) {
					return false;
				}
			}
		}
		// Plain files, and directories already emptied above, are removed here.
		return dir.delete();
	}
}
