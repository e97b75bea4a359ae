/*
 * Keeps the last login, last password, remember-password flag and master flag in the preference
 * file "UsuarioLogado", using the enum constant names as keys.
 */
package br.com.fennofen.framework.configuracao;

import android.content.Context;

public class UsuarioLogado extends Configuracao {

    /**
     * Passed to the base constructor as the file name; this static field shadows the base's
     * protected field of the same name.
     */
    private static final String nomeConfiguracao = "UsuarioLogado";

    public UsuarioLogado(Context context){
        super(nomeConfiguracao, context);
    }

    /**
     * The constant names are the stored keys, so renaming a constant leaves values saved under the
     * old name unread.
     */
    protected enum Configuracoes{
        LEMBRAR_SENHA, ULTIMO_LOGIN, ULTIMA_SENHA, IS_MESTRE;
    }

    /*
    * SETs
    * */

    public void setUltimoLogin(String ultimoLogin){
        SavePreference(Configuracoes.ULTIMO_LOGIN.toString(), ultimoLogin);
    }

    public void setLembrarSenha(boolean lembrarSenha){
        SavePreference(Configuracoes.LEMBRAR_SENHA.toString(), lembrarSenha);
    }

    public void setUltimaSenha(String ultimaSenha){
        SavePreference(Configuracoes.ULTIMA_SENHA.toString(), ultimaSenha);
    }

    public void setIsMestre(boolean isMestre){
        SavePreference(Configuracoes.IS_MESTRE.toString(), isMestre);
    }

    /*
    * GETs
    * */

    public String getUltimoLogin(){
        // Absent values read as "" for strings and false for flags.
        return getPreference(Configuracoes.ULTIMO_LOGIN.toString(), "");
    }

    public String getUltimaSenha(){
        return getPreference(Configuracoes.ULTIMA_SENHA.toString(), "");
    }

    public boolean isLembrarSenha(){
        return getPreferenceAsBoolean(Configuracoes.LEMBRAR_SENHA.toString(), false);
    }

    public boolean isMestre(){
        return getPreferenceAsBoolean(Configuracoes.IS_MESTRE.toString(), false);
    }

}
