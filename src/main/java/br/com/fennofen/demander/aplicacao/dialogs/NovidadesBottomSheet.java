/*
 * Shows a one-time "what's new" bottom sheet built through chained setters followed by executar.
 * The sheet is skipped once its boolean preference is true, and only the "don't show again" button
 * sets it. Every setter should run before executar, because the layout must contain the title,
 * description, gif and button ids that it looks up.
 */
package br.com.fennofen.demander.aplicacao.dialogs;

import android.app.Activity;
import android.widget.TextView;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.infraestrutura.util.Preferences;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.framework.ui.MyButton;
import br.com.fennofen.framework.util.ViewUtils;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import pl.droidsonroids.gif.GifImageView;

public class NovidadesBottomSheet {
    private Activity activity;
    /**
     * Boolean flag that marks this notice as dismissed for good; it also decides whether executar
     * shows anything.
     */
    private Preferences.Config preference;
    private int resLayout;
    private String titulo;
    private String breveDescricao;
    private int resGif;

    public NovidadesBottomSheet setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public NovidadesBottomSheet setPreference(Preferences.Config preference) {
        this.preference = preference;
        return this;
    }

    public NovidadesBottomSheet setTitulo(String titulo) {
        this.titulo = titulo;
        return this;
    }

    public NovidadesBottomSheet setBreveDescricao(String breveDescricao) {
        this.breveDescricao = breveDescricao;
        return this;
    }

    public NovidadesBottomSheet setResLayout(int res) {
        this.resLayout = res;
        return this;
    }

    public NovidadesBottomSheet setResGif(int res) {
        this.resGif = res;
        return this;
    }

    public void executar() {
        // The flag defaults to false, so the sheet keeps appearing until the user presses the
        // dismiss-forever button. Closing it any other way saves nothing.
        if (Preferences.getPreferenceAsBoolean(preference, false)) return;

        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        dialog.setContentView(resLayout);

        double percentualAltura = 0.8;
        // On a 2000 px tall device the sheet first opens at 1600 px and can be dragged up to the
        // full 2000.
        int height = (int) (Util.obterAlturaDevice(activity) * percentualAltura);
        // The false argument applies the peek height without animation.
        dialog.getBehavior().setPeekHeight(height, false);
        dialog.getBehavior().setMaxHeight((int) Util.obterAlturaDevice(activity));

        ViewUtils.preencherTextView((TextView) dialog.findViewById(R.id.tvTitulo), titulo);
        ViewUtils.preencherTextView((TextView) dialog.findViewById(R.id.tvBreveDescricao), breveDescricao);
        GifImageView imageView = dialog.findViewById(R.id.gimGif);
        imageView.setImageResource(resGif);
        MyButton btnNaoExibirMais = dialog.findViewById(R.id.btnNaoExibirMais);
        btnNaoExibirMais.setOnClickListener(v -> {
            // Saving before dismissal means the next executar returns at the first check.
            Preferences.SavePreference(preference, true);
            dialog.dismiss();
        });

        dialog.show();
    }
}
