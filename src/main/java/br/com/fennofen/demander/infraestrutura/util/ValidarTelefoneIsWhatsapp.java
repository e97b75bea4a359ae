/*
 * Accepts a phone when, after removing non-digits and one leading zero, at least ten digits
 * remain: "(011) 9876-5432" becomes "1198765432", ten digits, true.
 */
package br.com.fennofen.demander.infraestrutura.util;

public class ValidarTelefoneIsWhatsapp
{
    public static boolean executar(String telefone)
    {
        String somenteNumero = telefone.replaceAll("[^0-9]*", "");

        if (somenteNumero.startsWith("0"))
        {
            somenteNumero = somenteNumero.substring(1);
        }

        if (somenteNumero.length() >= 10)
        {
            return true;
        }

        return false;
    }
}
