package br.com.fennofen.demander.infraestrutura.util.extensoes;

import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.framework.util.Data;

import java.util.Date;

import org.json.JSONObject;

/**
 * Lenient readers for JSONObject fields. Each method catches every exception, including a null
 * json, and returns a per-type default instead of throwing.
 */
public class MJSONUtils {

    /**
     * Retorna um campo do Json como String. Caso o JSON não contenha o campo passado como parâmetro, será retornado
     * uma string vazia ("").
     *
     * @param json  Json object.
     * @param campo Nome do campo a ser recuperado.
     * @return Valor do campo.
     * @throws Exception
     */
    public static String asString(JSONObject json, String campo) throws Exception {
        try {
            if (json.has(campo)) {
                String valor = json.getString(campo);

                // An empty value and the literal text "null" in any case both give the default.
                if (Util.isEmpty(valor))
                    return "";

                else if (valor.equalsIgnoreCase("null"))
                    return "";

                return json.getString(campo);
            }
        } catch (Exception e) {
        }
        // A missing field, a null json or any read error ends here with an empty string.
        return "";
    }

    /**
     * Retorna um campo do Json como Integer. Caso o JSON não contenha o campo passado como parâmetro, será retornado
     * um null.
     *
     * @param json  Json object.
     * @param campo Nome do campo a ser recuperado.
     * @return Valor do campo.
     * @throws Exception
     */
    public static Integer asInteger(JSONObject json, String campo) throws Exception {
        try {
            if (json.has(campo)) {
                String valor = json.getString(campo);

                if (Util.isEmpty(valor))
                    return null;

                else if (valor.equalsIgnoreCase("null"))
                    return null;

                // Text that is not an int or is out of int range throws inside the try and gives
                // null, so "12.5" gives null.
                return Integer.parseInt(valor);
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Retorna um campo do Json como int. Caso o JSON não contenha o campo passado como parâmetro, será retornado
     * 0 (Zero).
     *
     * @param json  Json object.
     * @param campo Nome do campo a ser recuperado.
     * @return Valor do campo.
     * @throws Exception
     */
    public static int asInt(JSONObject json, String campo) throws Exception {
        try {
            if (json.has(campo)) {
                String valor = json.getString(campo);

                if (Util.isEmpty(valor))
                    return 0;

                else if (valor.equalsIgnoreCase("null"))
                    return 0;

                // Missing, empty, "null" and unparseable values all return 0, so a stored 0 cannot
                // be told apart from them.
                return Integer.parseInt(valor);
            }
        } catch (Exception e) {
        }
        return 0;
    }

    /**
     * Retorna um campo do Json como Double. Caso o JSON não contenha o campo passado como parâmetro, será retornado
     * 0 (Zero).
     *
     * @param json  Json object.
     * @param campo Nome do campo a ser recuperado.
     * @return Valor do campo.
     * @throws Exception
     */
    public static Double asDouble(JSONObject json, String campo) throws Exception {
        try {
            if (json.has(campo)) {
                String valor = json.getString(campo);

                if (Util.isEmpty(valor))
                    return 0d;

                else if (valor.equalsIgnoreCase("null"))
                    return 0d;

                // Unparseable text falls to the catch and gives 0: "1,5" gives 0, while "1.5"
                // gives 1.5.
                return Double.parseDouble(valor);
            }
        } catch (Exception e) {
        }
        return 0d;
    }

    /**
     * Retorna um campo do Json como Boolean. Caso o JSON não contenha o campo passado como parâmetro, será retornado
     * false.
     *
     * @param json  Json object.
     * @param campo Nome do campo a ser recuperado.
     * @return Valor do campo.
     * @throws Exception
     */
    public static Boolean asBoolean(JSONObject json, String campo) throws Exception {
        try {
            if (json.has(campo)) {
                String valor = json.getString(campo).toString();

                // Only "sim", "1", "true" or "verdadeiro" in any case give true. Everything else,
                // including "0", empty text and a missing field, gives false.
                if (valor.equalsIgnoreCase("null"))
                    return false;
                else if (valor.equalsIgnoreCase("sim"))
                    return true;
                else if (valor.equalsIgnoreCase("1"))
                    return true;
                else if (valor.equalsIgnoreCase("true"))
                    return true;
                else if (valor.equalsIgnoreCase("verdadeiro"))
                    return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Retorna um campo do Json como Date. Caso o JSON não contenha o campo passado como parâmetro, será retornado
     * null.
     *
     * @param json  Json object.
     * @param campo Nome do campo a ser recuperado.
     * @return Valor do campo.
     * @throws Exception
     */
    public static Date asDate(JSONObject json, String campo) throws Exception {
        try {
            if (json.has(campo)) {
                String valor = json.getString(campo);

                if (Util.isEmpty(valor))
                    return null;

                else if (valor.equalsIgnoreCase("null"))
                    return null;

                // Any exception thrown by Data.StrSqlLiteToDate is caught, and the method returns
                // null.
                return Data.StrSqlLiteToDate(valor);
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Same rules as asDate, but parses with Data.StrSqlLiteToDateTime.
     */
    public static Date asDateTime(JSONObject json, String campo) throws Exception {
        try {
            if (json.has(campo)) {
                String valor = json.getString(campo);

                if (Util.isEmpty(valor))
                    return null;

                else if (valor.equalsIgnoreCase("null"))
                    return null;

                return Data.StrSqlLiteToDateTime(valor);
            }
        } catch (Exception e) {
        }
        return null;
    }
}
