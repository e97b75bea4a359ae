/*
 * Wraps one private SharedPreferences file, named by nomeConfiguracao, for subclasses. Every value
 * is stored as a string, and ints and booleans are converted to and from text, so the typed
 * getters depend on the exact text written by the matching SavePreference.
 */
package br.com.fennofen.framework.configuracao;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class Configuracao {

    private Context context;
    protected String nomeConfiguracao;

    public Configuracao(String nomeConfiguracao, Context context){
        this.nomeConfiguracao = nomeConfiguracao;
        this.context = context;
    }

    /**
     * An absent key returns "".
     */
    public String getPreference(String preferenceName){
        return getPreference(preferenceName.toString(), "");
    }

    public String getPreference(String preferenceName, String defaultPrefenrence){
        SharedPreferences sh = context.getSharedPreferences(nomeConfiguracao , Context.MODE_PRIVATE);
        return sh.getString(preferenceName, defaultPrefenrence);
    }

    /**
     * commit writes synchronously, so the value is on disk when this returns.
     */
    public void SavePreference(String key, String value){
        SharedPreferences shareP = context.getSharedPreferences(nomeConfiguracao, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = shareP.edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * An absent key gives -1 through the default "-1"; stored text that is not a number makes
     * parseInt throw NumberFormatException.
     */
    public int getPreferenceAsInt(String preferenceName){
        return Integer.parseInt(getPreference(preferenceName, "-1"));
    }

    /**
     * -1 stands for "absent", so a stored -1 also yields the default; for example, a saved -1 read
     * with default 5 returns 5.
     */
    public int getPreferenceAsInt(String preferenceName, int defaultPrefenrence){
        int prefenrece = getPreferenceAsInt(preferenceName);
        return prefenrece == -1 ? defaultPrefenrence : prefenrece;
    }

    public void SavePreference(String key, int value){
        SavePreference(key, value + "");
    }

    /**
     * Only the exact text "true" counts as true; any other stored value reads as false.
     */
    public boolean getPreferenceAsBoolean(String preferenceName){
        return getPreference(preferenceName, "false").equals("true");
    }

    public boolean getPreferenceAsBoolean(String preferenceName, Boolean defaultPrefenrence){
        return getPreference(preferenceName, defaultPrefenrence.toString()).equals("true");
    }

    public void SavePreference(String key, boolean value){
        SavePreference(key, value ? "true" : "false");
    }

    /**
     * Removes every key in this named file only; other preference files are left as they are.
     */
    public void limparConfiguracao(){
        SharedPreferences shareP = context.getSharedPreferences(nomeConfiguracao, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = shareP.edit();
        editor.clear();
        editor.commit();
    }
}
