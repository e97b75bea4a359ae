/*
 * Reads the running app's version code, version name and package name from its own PackageInfo,
 * plus the path of a private app directory. Each getter replaces a failed package lookup with a
 * fixed fallback.
 */
package br.com.fennofen.framework.util;

import android.content.pm.PackageInfo;

import br.com.fennofen.framework.base.MyBaseApplication;

import java.io.File;

public class InfoApp {

    public static int getVersionCode() {
        int codigo = 0;
        try {
            PackageInfo packageInfo = MyBaseApplication.getContext().getPackageManager().getPackageInfo(MyBaseApplication.getContext().getPackageName(), 0);
            // Stays 0 when the lookup throws, so 0 signals failure.
            codigo = packageInfo.versionCode;
        } catch (Exception ignored) {
        }
        return codigo;
    }

    public static String getVersionName(){
        try {
            PackageInfo packageInfo = MyBaseApplication.getContext().getPackageManager().getPackageInfo(MyBaseApplication.getContext().getPackageName(), 0);
            return packageInfo.versionName;
        } catch (Exception ignored) {
        }
        // Fixed fallback, used only when the package lookup throws.
        return "0.9";
    }

    public static String getPackageName(){
        try {
            PackageInfo packageInfo = MyBaseApplication.getContext().getPackageManager().getPackageInfo(MyBaseApplication.getContext().getPackageName(), 0);
            return packageInfo.packageName;
        } catch (Exception ignored) {
        }
        // Returned only when the lookup throws.
        return null;
    }

    public static String getPastaInterna(){
        // getDir creates the directory if it is missing; mode 0 is MODE_PRIVATE.
        File directory =  MyBaseApplication.getContext().getDir("", 0);
        return directory.getAbsolutePath();
    }

}
