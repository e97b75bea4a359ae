/*
 * Stores and reads settings in one private SharedPreferences file named by NAME, keeping every
 * value as a string. Ints are saved as decimal text and booleans as "true" or "false", and the
 * typed getters parse them back.
 */
package br.com.fennofen.framework.util;

import android.content.Context;
import android.content.SharedPreferences;

import br.com.fennofen.framework.base.MyBaseApplication;

public class Preferences {

	private final static String NAME = "preferences";

	public static String getPreference(String key){
		return getPreference(key.toString(), "");
	}

	public static String getPreference(String key, String defaultValue) {
		SharedPreferences sharedPref = MyBaseApplication.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
		return sharedPref.getString(key, defaultValue);
	}
	
	public static void SavePreference(String key, String value){
		SharedPreferences sharedPref = MyBaseApplication.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPref.edit();
	    editor.putString(key, value);
	    // commit writes synchronously; its boolean result is ignored here.
	    editor.commit();
	}
	
	public static int getPreferenceAsInt(String key){
		String aux = getPreference( key, "-1");
		// A missing key yields the "-1" default and so returns -1. A stored non-numeric string
		// makes parseInt throw NumberFormatException.
		return Integer.parseInt(aux);
	}

	public static int getPreferenceAsInt(String key, int defaultValue){
		int preferenceAsInt = getPreferenceAsInt(key);
		// -1 serves as the absence marker, so a stored -1 also comes back as defaultValue.
		if(preferenceAsInt == -1){
			return defaultValue;
		}
		return preferenceAsInt;
	}

	public static void SavePreference(String key, int value){
		SavePreference(key, value + "");
	}

	public static boolean getPreferenceAsBoolean(String key) {
		String aux = getPreference( key, "false");
		// Only the exact text "true" gives true; "TRUE" or any other value gives false.
		return aux.equals("true");
	}

	public static boolean getPreferenceAsBoolean(String key, Boolean defaultValue) {
		String aux = getPreference( key, defaultValue.toString());
		return aux.equals("true");
	}

	public static void SavePreference(String key, boolean value){
		SavePreference(key, value ? "true" : "false");
	}

}
