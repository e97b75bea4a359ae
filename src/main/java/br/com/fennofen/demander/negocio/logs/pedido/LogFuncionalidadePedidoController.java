/*
 * Builds one JSON log for the order feature in a static object shared by every caller, then stores
 * it under a key and resets it. Callers add or replace top-level or nested tags, then call
 * salvarFuncPedido to persist the serialized JSON as a LogFuncionalidade under Pedido, readable
 * later by feature and key.
 */
package br.com.fennofen.demander.negocio.logs.pedido;

import br.com.fennofen.demander.dominio.realm.model.LogFuncionalidade;
import br.com.fennofen.demander.infraestrutura.MyException;

import java.util.Calendar;

import org.json.JSONObject;

public class LogFuncionalidadePedidoController {

    public final static String funcPedido = "Pedido";
    public final static String tagItemPedidoGrade = "itemPedidoGrade";
    public final static String tagCodItemPedido = "codItemPedido";
    public final static String tagSalvarGradeSimples = "salvarGrade";
    public final static String tagIdTributacao = "IdTributacao";
    public final static String tagMargemContribuicao = "margem_contribuicao";
    /**
     * Collects tags between limpar calls; since it is static, tags from separate callers land in
     * the same object.
     */
    public static JSONObject jsonObject = new JSONObject();


    public static void limpar() {
        jsonObject = null;
        jsonObject = new JSONObject();
    }

    /**
     * Example: codItem 15 yields codItemPedido_15, one key per order item.
     */
    public static String montarTagItemPedido(String codItem) {
        return LogFuncionalidadePedidoController.tagCodItemPedido + "_" + codItem;
    }

    public static String obterLog() {
        return jsonObject.toString();
    }

    public static void adicionarOuSubstituirTag(String childJsonKey, Object value) {
        try {
            if (jsonObject.has(childJsonKey)) {
                jsonObject.remove(childJsonKey);
            }
            jsonObject.put(childJsonKey, value);
        } catch (Exception e) {
            MyException.capturarException(e);
        }
    }

    public static void adicionarOuSubstituirTag(String parentJsonKey, String jsonKey, Object value) {
        try {
            // If the parent key holds something other than a JSON object, getJSONObject throws,
            // the error is captured, and the log stays unchanged.
            if (jsonObject.has(parentJsonKey)) {
                JSONObject jsonObjectTmp = jsonObject.getJSONObject(parentJsonKey);
                if (jsonObjectTmp.has(jsonKey)) {
                    jsonObjectTmp.remove(jsonKey);
                }

                jsonObjectTmp.put(jsonKey, value);
                jsonObject.remove(parentJsonKey);
                jsonObject.put(parentJsonKey, jsonObjectTmp);
            } else {
                // First child under this parent creates the nested object, e.g. parent
                // itemPedidoGrade holding key codItemPedido_15.
                JSONObject newJsonObject = new JSONObject();
                newJsonObject.put(jsonKey, value);
                jsonObject.put(parentJsonKey, newJsonObject);
            }
        } catch (Exception e) {
            MyException.capturarException(e);
        }
    }

    public static void salvarFuncPedido(String chave) {
        // The log is emptied only after salvar returns; if salvar throws, the collected tags are
        // kept.
        LogFuncionalidade.salvar(funcPedido, chave, "Log", obterLog());
        limpar();
    }

    public static String obterLogSalvo(String funcionalidade, String chave) {
        try {
            LogFuncionalidade logFuncionalidade = LogFuncionalidade.obter(funcionalidade, chave);
            // An empty string comes back both when no record matches and when the lookup throws,
            // so callers cannot tell these apart.
            return logFuncionalidade == null ? "" : logFuncionalidade.getValor();
        } catch (Exception e) {
            MyException.capturarException(e);
        }
        return "";
    }

    public static void apagarRegistrosAntigos() {
        try {
            Calendar cal = Calendar.getInstance();
            // The cutoff handed to removerAtigos is exactly thirty days before the current time.
            cal.add(Calendar.DAY_OF_MONTH, -30);
            LogFuncionalidade.removerAtigos(cal.getTime());
        } catch (Exception ex) {
            MyException.capturarException(ex);
        }
    }
}
