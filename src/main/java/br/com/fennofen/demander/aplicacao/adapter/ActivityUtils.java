/*
 * Launches other activities for a result from a given Activity. The instance method copies a map
 * of loosely typed parameters into Intent extras, choosing the putExtra overload from each value's
 * runtime type, then starts the given class with the caller's request code. The static helper
 * opens the product grade screen with the product and an entry type stored as Serializable extras
 * under fixed keys, using the grade screen's own request code.
 */
package br.com.fennofen.demander.aplicacao.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import br.com.fennofen.demander.dominio.sqlite.model.Produto;
import br.com.fennofen.demander.flutter.negocio.grade_produto.GradeProdutoController;
import br.com.fennofen.demander.flutter.negocio.grade_produto.actGradeProduto;
import br.com.fennofen.demander.infraestrutura.util.RequestCode;

import java.util.HashMap;
import java.util.Map;

public class ActivityUtils {

    public static final int REQUEST_SINCRONIZACAO = 11000;


    public void startActivityForResult(Class classe, Activity activity, int REQUEST_CODE, HashMap<String, Object> parametros) {
        Intent intent = new Intent(activity, classe);

        // A null map throws NullPointerException here, while an empty map starts the activity with
        // no extras.
        for (Map.Entry<String, Object> entry : parametros.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();

            // Values of any other type, such as Double, null or a String array, match no branch
            // and are skipped, so the receiver finds no extra for that key. Each cast unboxes, so
            // Integer 5 is stored as int 5 and must be read with getIntExtra.
            if (value instanceof Integer) {
                intent.putExtra(key, (int) value);
            } else if (value instanceof Boolean) {
                intent.putExtra(key, (boolean) value);
            } else if (value instanceof String) {
                intent.putExtra(key, (String) value);
            } else if (value instanceof Byte) {
                intent.putExtra(key, (byte) value);
            } else if (value instanceof Float) {
                intent.putExtra(key, (float) value);
            } else if (value instanceof Long) {
                intent.putExtra(key, (long) value);
            } else if (value instanceof int[]) {
                intent.putExtra(key, (int[]) value);
            } else if (value instanceof Short) {
                intent.putExtra(key, (short) value);
            } else if (value instanceof Bundle) {
                intent.putExtra(key, (Bundle) value);
            }
        }

        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    public static void abrirTelaGradeProdutoFlutter(Activity activity, Produto produto, GradeProdutoController.TipoTelaEntrada tipoTelaEmissaoGradeProduto) {
        Intent intent = new Intent(activity, actGradeProduto.class);
        Bundle parametros = new Bundle();
        // The receiving screen must read these exact keys, "produto" and "tipoTelaEmissao".
        parametros.putSerializable("produto", produto);
        parametros.putSerializable("tipoTelaEmissao", tipoTelaEmissaoGradeProduto);
        intent.putExtras(parametros);
        activity.startActivityForResult(intent, RequestCode.ACT_GRADE_PRODUTO_FLUTTER);
    }
}
