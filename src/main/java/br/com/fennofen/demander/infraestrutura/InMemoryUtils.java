/*
 * Reads JSON fixtures from the app's "in_memory" assets folder and parses them into a JSONObject
 * or JSONArray. It also provides a helper that reads a JSON attribute as a boolean.
 */
package br.com.fennofen.demander.infraestrutura;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONArray;
import org.json.JSONObject;

public class InMemoryUtils {

    public static JSONObject obterAssetsJsonObject(Context context, String nomeRecurso) throws Exception {
        String retorno = obterAssetsString(context, nomeRecurso);

        return new JSONObject(retorno);
    }

    public static JSONArray obterAssetsJsonArray(Context context, String nomeRecurso) throws Exception {
        String retorno = obterAssetsString(context, nomeRecurso);

        return new JSONArray(retorno);
    }

    private static String obterAssetsString(Context context, String nomeRecurso) throws IOException {
        // For example, the resource name "clientes" opens in_memory/clientes.json. If the asset is
        // missing, the open call throws an IOException.
        InputStream is = context.getAssets().open("in_memory/" + nomeRecurso + ".json");
        InputStreamReader isr = new InputStreamReader(is);
        BufferedReader bufr = new BufferedReader(isr);
        String linha;
        String json = "";
        try {
            while ((linha = bufr.readLine()) != null) {
                // Lines are concatenated without separators, so the file's line breaks are dropped
                // before parsing.
                json += linha;
            }
        } finally {
            // Closing the BufferedReader also closes the wrapped reader and the asset stream.
            bufr.close();
        }

        return json;
    }

    /**
     * Integer 1 gives true and any other integer gives false. A Boolean is returned as is, and any
     * other type, such as the string "true", gives false. A missing attribute throws, and the full
     * JSON is included in the message.
     */
    public static boolean jsonValueToBoolean(JSONObject jsonObject, String nomeAtributo) throws Exception {
        if (!jsonObject.has(nomeAtributo)) {
            throw new Exception("O json não contém o atributo " + nomeAtributo + ". JSON: " + jsonObject.toString());
        }
        Object value = jsonObject.get(nomeAtributo);
        if (value instanceof Integer) {
            return value.equals(1);
        }
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        return false;
    }
}
