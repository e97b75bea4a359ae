/*
 * Builds a JSON object listing the fields whose values differ between two objects, using
 * reflection. For each field declared in objAtual's class and not named in colunasNaoUsadas, it
 * reads the field of the same name in objNovo. Any differing pair is stored as {"atual","novo"}
 * under the field name. Null and empty string count as equal, and Date values are converted with
 * Data.DateTimeToSqlLite before comparing. objNovo's class must declare every field that is not
 * excluded, or getDeclaredField throws NoSuchFieldException.
 */
package br.com.fennofen.demander.negocio.global;

import br.com.fennofen.framework.util.Data;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class UcObtemJsonSoComAlteracoes {
    private Object objAtual, objNovo;
    private List<String> colunasNaoUsadas;

    public UcObtemJsonSoComAlteracoes setObjAtual(Object objAtual) {
        this.objAtual = objAtual;
        return this;
    }

    public UcObtemJsonSoComAlteracoes setObjNovo(Object objNovo) {
        this.objNovo = objNovo;
        return this;
    }

    public UcObtemJsonSoComAlteracoes setColunasNaoUsadas(List<String> colunasNaoUsadas) {
        this.colunasNaoUsadas = colunasNaoUsadas;
        return this;
    }

    public JSONObject executar() throws Exception {
        JSONObject json = new JSONObject();

        // getDeclaredFields covers private and static fields of the runtime class, but not
        // inherited ones.
        for (Field fieldAtual : objAtual.getClass().getDeclaredFields()) {

            String nomeField = fieldAtual.getName();

            if (colunasNaoUsadas != null && colunasNaoUsadas.contains(nomeField))
                continue;

            Field fieldNovo = objNovo.getClass().getDeclaredField(nomeField);

            // Needed so private fields can be read through get.
            fieldAtual.setAccessible(true);
            fieldNovo.setAccessible( true);

            Object valorAtual = fieldAtual.get(objAtual);
            Object valorNovo  = fieldNovo.get( objNovo );

            // Skips pairs that are both null, or where one side is "" and the other is null; ""
            // against "x" is still recorded.
            if ((valorAtual == null && valorNovo == null) ||
                    valorAtual != null && valorAtual.equals("") && valorNovo == null ||
                    valorNovo  != null && valorNovo .equals("") && valorAtual == null) continue;

            // Both values are formatted by fieldNovo's type, so a Date pair is compared as
            // converted values.
            valorAtual = formatarValorSePrecisar(fieldNovo, valorAtual);
            valorNovo  = formatarValorSePrecisar(fieldNovo, valorNovo );

            JSONObject jsonAlteracao;

            // Renamed only in the output key, after the field has already been read and compared.
            if (nomeField.equals("codCondPagamento")) {
                nomeField = "codCondicaoPagamento";
            }

            if (valorNovo == null) {
                jsonAlteracao = new JSONObject();
                jsonAlteracao.put("atual", valorAtual);
                // Uses the string "null" because JSONObject.put with a null value removes the key
                // instead of storing it.
                jsonAlteracao.put("novo", "null");

                json.put(nomeField, jsonAlteracao);
            } else if (valorAtual == null) {
                jsonAlteracao = new JSONObject();
                jsonAlteracao.put("atual", "null");
                jsonAlteracao.put("novo", valorNovo);

                json.put(nomeField, jsonAlteracao);
            } else if (!valorAtual.equals(valorNovo)) {
                jsonAlteracao = new JSONObject();
                jsonAlteracao.put("atual", valorAtual);
                jsonAlteracao.put("novo", valorNovo);

                json.put(nomeField, jsonAlteracao);
            }
        }

        return json;
    }

    /**
     * Values that are not Dates are returned unchanged. If the Date conversion throws, the
     * exception is swallowed and the raw value is returned.
     */
    private Object formatarValorSePrecisar(Field field, Object valor) {
        try {
            if (field.getType().equals(Date.class))
                return Data.DateTimeToSqlLite((Date)valor);
        } catch (Exception e) {}

        return valor;
    }
}
