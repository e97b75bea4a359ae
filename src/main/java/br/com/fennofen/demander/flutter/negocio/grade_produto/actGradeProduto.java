/*
 * Hosts the Flutter grid screen. It reads the product and the entry-screen type from the intent
 * extras and wires a GradeProdutoController to this activity's Flutter engine, which then drives
 * the screen through the channel.
 */
package br.com.fennofen.demander.flutter.negocio.grade_produto;

import android.os.Bundle;

import br.com.fennofen.demander.aplicacao.base.MetodosBaseActivity;
import br.com.fennofen.demander.dominio.sqlite.model.Produto;

import io.flutter.embedding.android.FlutterActivity;

public class actGradeProduto extends FlutterActivity {

    private GradeProdutoController gradeProdutoController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            Produto produto = (Produto) getIntent().getSerializableExtra("produto");
            GradeProdutoController.TipoTelaEntrada tipoTelaEmissao = (GradeProdutoController.TipoTelaEntrada) getIntent().getSerializableExtra("tipoTelaEmissao");
            gradeProdutoController = new GradeProdutoController()
                    .setActivityReference(this)
                    .setProduto(produto)
                    .setTipoTelaEntrada(tipoTelaEmissao)
                    .setFlutterEngine(getFlutterEngine());

            gradeProdutoController.inicializarController();
        }
        catch (Exception e)
        {
            // A failure while reading the extras or starting the controller is shown as an alert,
            // and the activity stays open.
            MetodosBaseActivity.ExibeExceptionAlert(this, e);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
