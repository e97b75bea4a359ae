/*
 * Shows a modal, untitled help dialog that lists the support entries. setActivity must be called
 * first, because executar builds the dialog, inflater and adapter from that activity. The entry
 * list is rebuilt on each call, so it reflects the configuration at that moment.
 */
package br.com.fennofen.demander.negocio.apoio_suporte;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.framework.ui.MyButton;

import java.util.List;

public class DialogInformacoesApoio {

    private Activity activity;

    /**
     * Returns this so the call can be chained into executar.
     */
    public DialogInformacoesApoio setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public void executar() {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_informacoes_apoio, null);
        dialog.setContentView(view);
        // Back key and outside touches do nothing, so the close button wired below is the only way
        // out.
        dialog.setCancelable(false);

        ListView listaInformacoes = dialog.findViewById(R.id.listaInformacoesApoio);
        MyButton btnNovo = dialog.findViewById(R.id.btnNovo);
        // This layout's header buttons don't apply to a read-only list, so they are hidden rather
        // than wired.
        btnNovo.setVisibility(View.GONE);
        MyButton btnMenuContexto = dialog.findViewById(R.id.btnMenuContexto);
        btnMenuContexto.setVisibility(View.GONE);

        MyButton btnFechar = dialog.findViewById(R.id.btnFechar);
        btnFechar.setImageLeft(R.drawable.fechar);
        btnFechar.setOnClickListener(v -> dialog.dismiss());

        Util.InflarCabecalhoSemInfoVendedor(activity, view, RString.obter(R.string.ajuda));
        List<InformacaoApoio> lista = new ConstrucaoListaInformacoesApoio().executar();
        listaInformacoes.setAdapter(new ApoioAdapter(activity, lista));

        dialog.show();
        // Set after show so the keyboard stays hidden while the dialog is open.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }
}
