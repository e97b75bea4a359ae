/*
 * Holds a configuration key together with the string used as its default value. Both fields can be
 * changed through setters, and nothing here checks them for null or empty values.
 */
package br.com.fennofen.demander.infraestrutura.util;

public class ConfigChaveValorDefault {

    private String chave;
    private String valorDefault;

    public ConfigChaveValorDefault(
            String chave,
            String valorDefault
    ) {
        this.chave = chave;
        this.valorDefault = valorDefault;
    }

    public String getChave() {
        return chave;
    }

    public void setChave(String chave) {
        this.chave = chave;
    }

    public String getValorDefault() {
        return valorDefault;
    }

    public void setValorDefault(String valorDefault) {
        this.valorDefault = valorDefault;
    }
}
