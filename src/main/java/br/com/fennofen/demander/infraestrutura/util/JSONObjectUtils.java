/*
 * Sorts the objects of a JSON array text in descending order by one field, with a second field as
 * the tie-breaker, and returns them as a new JSONArray. Both fields are compared as strings, not
 * numbers.
 */
package br.com.fennofen.demander.infraestrutura.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONObjectUtils {

    //Ordena o JSONArray
    //a descrição só é usada como desempate quando os campos comparados são iguais
    public static JSONArray ordenarJSONArray(String JSONArrayString, String campoParaOrdenar, String nomeDaDescricao) throws Exception {

        // Parsing throws JSONException on text that is not a JSON array, or when an element is not
        // an object at getJSONObject.
        JSONArray jsonArray = new JSONArray(JSONArrayString);


        JSONArray sortedJsonArray = new JSONArray();

        List<JSONObject> jsonValues = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            jsonValues.add(jsonArray.getJSONObject(i));
        }
//faz com o maior valor venha primeiro na lista
        Collections.sort( jsonValues, (a, b) -> {
            // Defaults stay "" for whatever fields the try block fails to read.
            String valA = "";
            String valB = "";
            String descricaoA = "";
            String descricaoB = "";

            // A missing key makes get throw, so every read after it keeps "" and that object sorts
            // as if the field were empty; JSONObject.NULL becomes "null".
            try {
                valA = String.valueOf(a.get(campoParaOrdenar));
                valB = String.valueOf(b.get(campoParaOrdenar));

                descricaoA = String.valueOf(a.get(nomeDaDescricao));
                descricaoB = String.valueOf(b.get(nomeDaDescricao));
            }
            catch (JSONException ignore) {
            }

            // Arguments are swapped to get descending order. Being string order, "9" comes before
            // "10", and "" comes last.
            int comparacao = valB.compareTo(valA);
            if(comparacao != 0){
                return comparacao;
            } else {
                // Ties on the sort field are also ordered descending, by description.
                return descricaoB.compareTo(descricaoA);
            }
        });

        for (int i = 0; i < jsonArray.length(); i++) {
            sortedJsonArray.put(jsonValues.get(i));
        }

        return sortedJsonArray;
    }

}
