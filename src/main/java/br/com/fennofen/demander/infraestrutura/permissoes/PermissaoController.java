/*
 * Asks for runtime permissions through custom dialogs, with results going to the hosting
 * activity's onRequestPermissionsResult under a caller-chosen request code. One entry point
 * gathers the phone-state and location Permissao objects not yet granted. The other takes a single
 * Permissao. Both feed exibirDialogPermissoes, a paged dialog that shows one permission per click
 * of its button and then requests all names at once. If a single permission has nothing to
 * request, the settings dialog is used instead. Whenever no dialog is shown, the optional Runnable
 * runs.
 */
package br.com.fennofen.demander.infraestrutura.permissoes;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;

import java.util.ArrayList;
import java.util.List;

public class PermissaoController {

    /**
     * Request codes handed to Activity.requestPermissions; the activity's result callback receives
     * the same value.
     */
    public static final int REQUEST_PHONE_STATE = 8555;
    public static final int REQUEST_ACCESS_LOCATION_CHECKIN = 8556;
    public static final int REQUEST_ACCESS_LOCATION_ROTA = 8557;
    public static final int REQUEST_ACCESS_LOCATION_PLACE_PICKER = 8558;
    public static final int REQUEST_ACCESS_CAMERA = 8558;
    public static final int REQUEST_ACCESS_BLUETOOTH = 8559;
    public static final int REQUEST_WRITE_EXTERNAL_STORAGE = 8559;
    public static final int REQUEST_ACCESS_LOCATION_CAPTURA_POSICAO_CLIENTE = 8560;
    public static final int REQUEST_ACCESS_LOCATION_IMPRRESSAO_PORTATIL = 8561;

    private Dialog myDialog;
    /**
     * Index of the next page to show. It starts at 1 because page 0 is filled in when the dialog
     * is built, and it persists across clicks through the lambda in exibirDialogPermissoes.
     */
    private int countPermissao = 1;
    private Runnable executarSeNaoPrecisarPermissao;

    public PermissaoController setExecutarSeNaoPrecisarPermissao(Runnable executarSeNaoPrecisarPermissao) {
        this.executarSeNaoPrecisarPermissao = executarSeNaoPrecisarPermissao;
        return this;
    }

    public void exibirDialogSolicitarTodasPermissoesNaoAceitas(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            executarRunnableSeExistir();
            return;
        }

        // The fixed set this method checks. Only entries whose isPermissaoAceita is false are
        // kept.
        List<Permissao> permissoesTotais = new ArrayList<>();
        permissoesTotais.add(Permissao.READ_PHONE_STATE());
        permissoesTotais.add(Permissao.ACCESS_LOCATION());

        List<Permissao> permissoesNaoAceitas = new ArrayList<>();
        for (Permissao permissao : permissoesTotais) {
            if (permissao.isPermissaoAceita()) {
                continue;
            }
            permissoesNaoAceitas.add(permissao);
        }
        // An empty list (both granted) makes exibirDialogPermissoes run the Runnable instead of
        // showing anything.
        exibirDialogPermissoes(activity, permissoesNaoAceitas, false, REQUEST_PHONE_STATE);
    }

    public void exibirDialogSolicitarPermissao(Activity activity, Permissao permissao, boolean exibirBotaoSair, int codePermissao) {

        // Below API 23, or when the permission is already granted, the Runnable runs without a
        // dialog.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !permissao.isPermissaoAceita()) {

            List<Permissao> permissoes = new ArrayList<>();
            permissoes.add(permissao);

            int count = 0;
            // A null list leaves count at 0, which sends the flow to the settings dialog.
            if (permissao.getListaDescricaoPermissoes() != null) {
                for (String permission : permissao.getListaDescricaoPermissoes()) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                        count++;
                        continue;
                    }
                    count++;
                }
            }

            if (count > 0) {
                exibirDialogPermissoes(activity, permissoes, exibirBotaoSair, codePermissao);
            } else {
                exibirDialogConfiguracoesDoDispositivo(activity, permissoes);
            }

        } else {
            executarRunnableSeExistir();
        }
    }

    /**
     * With an empty list or below API 23 this runs the Runnable instead of building a dialog.
     */
    private void exibirDialogPermissoes(Activity activity, List<Permissao> permissoes, boolean exibirBotaoSair, int codePermissao) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !permissoes.isEmpty()) {
            myDialog = new Dialog(activity);
            myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            View viewDialog = LayoutInflater.from(activity).inflate(R.layout.my_dialog_requisitar_permissao, null);
            myDialog.setContentView(viewDialog);
            myDialog.setCancelable(false);

            TextView tvDescricaoPermissao = myDialog.findViewById(R.id.tvDescricaoPermissao);
            TextView tvProximo = myDialog.findViewById(R.id.tvProximo);
            TextView tvSairDoApp = myDialog.findViewById(R.id.tvSairDoApp);
            ImageView ivImagemPermissao = myDialog.findViewById(R.id.ivImagePermissao);

            Permissao p = permissoes.get(0);
            tvDescricaoPermissao.setText(p.getDescricao());
            ivImagemPermissao.setImageResource(p.getResIdImagem());
            Util.InflarCabecalhoSemInfoVendedor(activity, viewDialog, p.getTitulo());

            // The first page reads "next" only when more pages follow; a single permission goes
            // straight to "request".
            if (permissoes.size() > 1) {
                tvProximo.setText(RString.obter(R.string.proximo));
            } else {
                tvProximo.setText(RString.obter(R.string.solicitar));
            }

            if (exibirBotaoSair) {
                tvSairDoApp.setVisibility(View.VISIBLE);
                // System.exit(0) ends the whole process, not just the dialog.
                tvSairDoApp.setOnClickListener(v -> System.exit(0));
            }

            // Example with two permissions: countPermissao is 1, so the first click shows page 1,
            // sets the label to "request" (1 == 2-1) and moves to 2. The second click sees 2 >= 2
            // and sends the request. With one permission, the first click requests at once.
            tvProximo.setOnClickListener(v -> {

                if (countPermissao >= permissoes.size()) {
                    myDialog.dismiss();

                    // Sized by Permissao count. When the gathered names outnumber it, List.toArray
                    // returns a new, larger array, so no name is lost.
                    String[] strings = new String[permissoes.size()];
                    List<String> permissoesToRequest = new ArrayList<>();
                    for (Permissao permissao : permissoes) {
                        // Each Permissao can contribute both its single name and its list of
                        // names, and all of them go into one request.
                        if (Util.isNotEmpty(permissao.getDescricaoPermissao())) {
                            permissoesToRequest.add(permissao.getDescricaoPermissao());
                        }
                        if (permissao.getListaDescricaoPermissoes() != null && !permissao.getListaDescricaoPermissoes().isEmpty()) {
                            permissoesToRequest.addAll(permissao.getListaDescricaoPermissoes());
                        }
                    }
                    activity.requestPermissions(permissoesToRequest.toArray(strings), codePermissao);
                    return;
                }

                // Sets the label for the page about to be shown: "next" if pages remain after it,
                // "request" if it is the last.
                if (countPermissao < permissoes.size() - 1) {
                    tvProximo.setText(RString.obter(R.string.proximo));
                } else if (countPermissao == permissoes.size() - 1) {
                    tvProximo.setText(RString.obter(R.string.solicitar));
                }

                Permissao proxPermissao = permissoes.get(countPermissao);
                tvDescricaoPermissao.setText(proxPermissao.getDescricao());
                ivImagemPermissao.setImageResource(proxPermissao.getResIdImagem());
                Util.InflarCabecalhoSemInfoVendedor(activity, viewDialog, proxPermissao.getTitulo());
                tvProximo.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.dialog_permissoes));
                tvDescricaoPermissao.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.dialog_permissoes));
                ivImagemPermissao.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.dialog_permissoes));
                countPermissao++;
            });

            myDialog.show();
            myDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        } else {
            executarRunnableSeExistir();
        }
    }

    /**
     * Uses the same layout as the request dialog, but its main button opens this app's settings
     * and the second button cancels.
     */
    private void exibirDialogConfiguracoesDoDispositivo(Activity activity, List<Permissao> permissoes) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !permissoes.isEmpty()) {
            myDialog = new Dialog(activity);
            myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            View viewDialog = LayoutInflater.from(activity).inflate(R.layout.my_dialog_requisitar_permissao, null);
            myDialog.setContentView(viewDialog);
            myDialog.setCancelable(false);

            TextView tvDescricaoPermissao = myDialog.findViewById(R.id.tvDescricaoPermissao);
            TextView tvProximo = myDialog.findViewById(R.id.tvProximo);
            TextView tvSairDoApp = myDialog.findViewById(R.id.tvSairDoApp);
            ImageView ivImagemPermissao = myDialog.findViewById(R.id.ivImagePermissao);

            Permissao p = permissoes.get(0);
            // The Permissao description is followed by a fixed instruction to enable the
            // permission in the device settings.
            tvDescricaoPermissao.setText(String.format("%s\n\nAbra as configurações do dispositivo e habilite-a.", p.getDescricao()));
            ivImagemPermissao.setImageResource(p.getResIdImagem());
            Util.InflarCabecalhoSemInfoVendedor(activity, viewDialog, p.getTitulo());
            tvProximo.setText(RString.obter(R.string.abrir_configuracoes));

            tvProximo.setOnClickListener(v -> {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                intent.setData(uri);
                // Started with startActivity, so returning from settings sends no result back to
                // this class.
                activity.startActivity(intent);
                myDialog.dismiss();
            });

            tvSairDoApp.setText("Cancelar");
            tvSairDoApp.setVisibility(View.VISIBLE);
            // Cancel only closes the dialog; the Runnable is not run.
            tvSairDoApp.setOnClickListener(v -> myDialog.dismiss());

            myDialog.show();
            myDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        } else {
            executarRunnableSeExistir();
        }
    }

    /**
     * Does nothing when no Runnable was set.
     */
    private void executarRunnableSeExistir() {
        if (executarSeNaoPrecisarPermissao != null) {
            executarSeNaoPrecisarPermissao.run();
        }
    }
}
