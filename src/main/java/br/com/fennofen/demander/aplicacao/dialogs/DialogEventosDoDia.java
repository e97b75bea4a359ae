/*
 * Shows a non-cancelable dialog with today's active events for the logged-in seller. By default it
 * shows at most once per day and not at all when the events button is configured hidden;
 * abrirSemValidarRegras skips both checks. Callers chain setActivity, and optionally
 * abrirSemValidarRegras, before executar, which needs the activity to build the dialog.
 */
package br.com.fennofen.demander.aplicacao.dialogs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.adapter.TimelineAdapter;
import br.com.fennofen.demander.dominio.realm.model.Evento;
import br.com.fennofen.demander.infraestrutura.util.Preferences;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;
import br.com.fennofen.framework.ui.MyButton;
import br.com.fennofen.framework.util.Data;
import br.com.fennofen.framework.util.ViewUtils;

import java.util.List;

public class DialogEventosDoDia {
    private Activity activity;
    /**
     * True unless abrirSemValidarRegras was called, meaning the hidden-button and once-per-day
     * checks apply.
     */
    private boolean precisaValidarRegras = true;

    public DialogEventosDoDia setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public DialogEventosDoDia abrirSemValidarRegras() {
        this.precisaValidarRegras = false;
        return this;
    }

    public void executar() {
        if (precisaValidarRegras) {
            if (ConfiguracoesAdicionais.isOcultarBotaoEventos()) return;
            // The "0000-00-00" default never equals a real date, so the first run on a device
            // proceeds.
            String dataHoje = Data.FormatDate("yyyy-MM-dd", Data.Hoje());
            if (Preferences.getPreference(Preferences.Config.dataUltimaVerificacaoDialogEventos, "0000-00-00").equals(dataHoje))
                return;
            // The date is saved before events are loaded, so a day with no events still counts as
            // checked.
            Preferences.SavePreference(Preferences.Config.dataUltimaVerificacaoDialogEventos, dataHoje);
        }
        List<Evento> list = Evento.listarAtivosDeHojeDoVendedorLogado();
        // No dialog is built when there is nothing to show.
        if (list.isEmpty()) return;

        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        @SuppressLint("InflateParams")
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_eventos_do_dia, null);
        dialog.setContentView(view);
        // Non-cancelable, so only the close button or the adapter callback can dismiss it.
        dialog.setCancelable(false);

        TextView tvTotalRegistros = dialog.findViewById(R.id.tvTotalRegistros);
        ListView listaEventos = dialog.findViewById(R.id.listaEventos);
        MyButton btnNovo = dialog.findViewById(R.id.btnNovo);
        // The shared list header buttons for new items and the context menu are not used in this
        // dialog.
        btnNovo.setVisibility(View.GONE);
        MyButton btnMenuContexto = dialog.findViewById(R.id.btnMenuContexto);
        btnMenuContexto.setVisibility(View.GONE);
        MyButton btnFechar = dialog.findViewById(R.id.btnFechar);
        btnFechar.setImageLeft(R.drawable.fechar);
        btnFechar.setOnClickListener(v -> dialog.dismiss());

        Util.InflarCabecalhoSemInfoVendedor(activity, view, "Eventos do dia");

        // The adapter receives the dismiss action, so it can close the dialog itself.
        TimelineAdapter adapter = new TimelineAdapter(activity, list, dialog::dismiss);
        listaEventos.setAdapter(adapter);
        ViewUtils.preencherTextView(tvTotalRegistros, String.format("Total de registros: %d", list.size()));

        dialog.show();
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }
}
