/*
 * Opens the financial-titles listing screen. The caller configures it through chained setters and
 * then calls executar. Depending on a flag in ConfiguracoesAdicionais, either the Flutter-backed
 * activity or actTituloFinanceiroPes is launched. The optional client and the two boolean flags
 * travel as intent extras, and requestCode decides whether a result is expected.
 */
package br.com.fennofen.demander.negocio.titulos;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import br.com.fennofen.demander.aplicacao.activities.actTituloFinanceiroPes;
import br.com.fennofen.demander.aplicacao.base.MetodosBaseActivity;
import br.com.fennofen.demander.aplicacao.base.MyApplication;
import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.flutter.negocio.app_demander.actAppDemanderListagemTitulos;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;

public class UcAbrirListagemTitulos {
    private Activity activity;
    private Cliente cliente;
    /**
     * Both flags can only be switched on; nothing on the same instance turns them back off.
     */
    private boolean bloquearBotaoCLiente = false;
    private boolean iniciadoPelaMain = false;
    /**
     * The default 0 means the screen is started without expecting a result.
     */
    private int requestCode;

    public UcAbrirListagemTitulos setActivity(Activity activity){
        this.activity = activity;
        return this;
    }

    public UcAbrirListagemTitulos setCliente(Cliente cliente){
        this.cliente = cliente;
        return this;
    }

    public UcAbrirListagemTitulos setBloquearBotaoCLiente(){
        this.bloquearBotaoCLiente = true;
        return this;
    }

    public UcAbrirListagemTitulos setIniciadoPelaMain() {
        this.iniciadoPelaMain = true;
        return this;
    }

    public UcAbrirListagemTitulos setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public void executar() {
        // Without an activity, an alert is shown through the application context and nothing is
        // started.
        if(activity == null) {
            MetodosBaseActivity.ExibeExceptionAlert(MyApplication.getContext(), new ETryedExceptionSemSentry("Necessário passar o parâmetro activity"));
            return;
        }

        Intent intencao = obterIntentEmissaoPedido();

        // The bundle is attached even when empty; the client travels as a Serializable under
        // "objCliente".
        Bundle params = new Bundle();
        if (cliente != null) {
            params.putSerializable("objCliente", cliente);
        }
        intencao.putExtras(params);
        if(bloquearBotaoCLiente) {
            intencao.putExtra("bloqueiaBotaoCliente", true);
        }
        if (iniciadoPelaMain) {
            intencao.putExtra("INICIADO_PELO_MAIN", true);
        }


        // Any non-zero code goes through startActivityForResult, so the result comes back to the
        // calling activity with that code.
        if (requestCode == 0) {
            activity.startActivity(intencao);
        } else {
            activity.startActivityForResult(intencao, requestCode);
        }
    }

    /**
     * Reads the flag on every call, so a setting change takes effect the next time executar runs.
     */
    private Intent obterIntentEmissaoPedido() {
        if (ConfiguracoesAdicionais.getInstance().habilitarFlutterNativoAndroidListagemTitulos()) {
            return new Intent(activity, actAppDemanderListagemTitulos.class);
        } else {
            return new Intent(activity, actTituloFinanceiroPes.class);
        }
    }
}
