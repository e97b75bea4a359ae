/*
 * Shows a permission prompt dialog for one Permissao and, once the permission is granted or cannot
 * be asked for, runs a stored Runnable. Callers chain the setters and then call executar(). On API
 * 23+ without the permission, it shows either a request dialog or a dialog that opens this app's
 * system settings; otherwise it runs the Runnable at once. A request made through the injected
 * launcher comes back to a callback here. A request made through a parent actPedidoCad or
 * actClienteCad goes to that parent with code 1231 instead. The build helpers share myDialog, so
 * construirDialog must run before the others.
 */
package br.com.fennofen.demander.infraestrutura.permissoes;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.core.app.ActivityCompat;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.activities.actClienteCad;
import br.com.fennofen.demander.aplicacao.activities.actPedidoCad;
import br.com.fennofen.demander.aplicacao.adapter.MyRequestPermissionResult;
import br.com.fennofen.demander.aplicacao.adapter.MyStartActivityResult;
import br.com.fennofen.demander.infraestrutura.util.MyToast;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;

public class PermissaoActivityResultAPIController {

    private Activity activity;
    private Permissao permissao;
    /**
     * Rebuilt on every construirDialog call; the message, button and show helpers all read this
     * instance.
     */
    private Dialog myDialog;
    /**
     * Takes a single permission name and calls back with whether it was granted.
     */
    private MyRequestPermissionResult<String, Boolean> myRequestPermissionResult;
    /**
     * Launched with the app-settings intent; no result callback is passed to it in this class.
     */
    private MyStartActivityResult<Intent, ActivityResult> myStartActivityResult;
    /**
     * Run when no dialog is needed (pre-API-23 or already granted), or after the launcher reports
     * a grant.
     */
    private Runnable executarSePermissaoAceita;

    public PermissaoActivityResultAPIController setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public PermissaoActivityResultAPIController setPermissao(Permissao permissao) {
        this.permissao = permissao;
        return this;
    }

    public PermissaoActivityResultAPIController setRequestPermissionResult(MyRequestPermissionResult<String, Boolean> myRequestPermissionResult) {
        this.myRequestPermissionResult = myRequestPermissionResult;
        return this;
    }

    public PermissaoActivityResultAPIController setMyStartActivityResult(MyStartActivityResult<Intent, ActivityResult> myStartActivityResult) {
        this.myStartActivityResult = myStartActivityResult;
        return this;
    }

    /**
     * The setter name differs from the field, but both store the same Runnable.
     */
    public PermissaoActivityResultAPIController setExecutarSeNaoPrecisaPermissao(Runnable executarSePermissaoAceita) {
        this.executarSePermissaoAceita = executarSePermissaoAceita;
        return this;
    }

    public void executar() {

        // Below API 23 permissions are granted at install time, so there is nothing to ask and the
        // Runnable runs directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !permissao.isPermissaoAceita()) {
            // Counts the permissions that can be requested: those denied once (rationale shown) and
            // those with no rationale, which are either not yet asked or permanently denied; the
            // latter is detected when the request returns. If the list is empty, count stays 0 and
            // the user is sent to the app settings instead of being asked again.
            int count = 0;
            for (String permissao : permissao.getListaDescricaoPermissoes()) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permissao)) {
                    count++;
                    continue;
                }
                count++;
            }
            if (count > 0) {
                exibirDialogPermissao();
            } else {
                exibirDialogConfiguracoesDoDispositivo();
            }

        } else {
            executarRunnableSeExistir();
        }
    }

    private void exibirDialogPermissao() {

        // executar only calls this on API 23+, so the else branch mirrors its fallback for other
        // callers.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            construirDialog();
            construirMensagemPermissao();
            construirBotaoSolicitarPermissao();
            exibirDialog();

        } else {
            executarRunnableSeExistir();
        }
    }

    private void exibirDialogConfiguracoesDoDispositivo() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            construirDialog();
            construirMensagemPermissaoComAbrirConfigs();
            contruirBotaoAbrirConfiguracoes();
            construirBotaoCancelar();
            exibirDialog();

        } else {
            executarRunnableSeExistir();
        }
    }

    private void executarRunnableSeExistir() {
        if (executarSePermissaoAceita != null) {
            executarSePermissaoAceita.run();
        }
    }

    /**
     * The layout is inflated before the Dialog is created, and findViewById can only find the
     * image view once setContentView has run.
     */
    private void construirDialog() {
        View viewDialog = LayoutInflater.from(activity).inflate(R.layout.my_dialog_requisitar_permissao, null);
        myDialog = new Dialog(activity);
        myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        myDialog.setContentView(viewDialog);
        // With cancel disabled, back or an outside tap cannot close it, so the user must choose
        // one of the buttons.
        myDialog.setCancelable(false);

        Util.InflarCabecalhoSemInfoVendedor(activity, viewDialog, permissao.getTitulo());

        ImageView ivImagemPermissao = myDialog.findViewById(R.id.ivImagePermissao);
        ivImagemPermissao.setImageResource(permissao.getResIdImagem());
    }

    private void construirMensagemPermissao() {
        TextView tvDescricaoPermissao = myDialog.findViewById(R.id.tvDescricaoPermissao);
        tvDescricaoPermissao.setText(permissao.getDescricao());
    }

    private void construirMensagemPermissaoComAbrirConfigs() {
        TextView tvDescricaoPermissao = myDialog.findViewById(R.id.tvDescricaoPermissao);
        String msg = RString.obter(R.string.habilitar_permissao_abrir_config_dispositivo);
        tvDescricaoPermissao.setText(String.format(msg, permissao.getTitulo()));
    }

    private void construirBotaoSolicitarPermissao() {
        TextView tvProximo = myDialog.findViewById(R.id.tvProximo);
        tvProximo.setText(RString.obter(R.string.solicitar));
        tvProximo.setOnClickListener(v -> {
            // Dismissed first so the system permission prompt is not stacked over this dialog.
            myDialog.dismiss();

            // Inside these parent activities the request goes through the parent with every listed
            // permission, so the result reaches the parent's onRequestPermissionsResult and this
            // class never runs the Runnable on that path.
            if (activity.getParent() != null &&
                    (activity.getParent() instanceof actPedidoCad || activity.getParent() instanceof actClienteCad)) {

                int tamanho = permissao.getListaDescricaoPermissoes().size();
                String[] permissoes = permissao.getListaDescricaoPermissoes().toArray(new String[tamanho]);
                activity.getParent().requestPermissions(permissoes, 1231);

            } else {
                // Only the first name in the list is requested here. On denial, a false rationale
                // means further prompts are blocked, so the settings dialog is offered. A true
                // rationale only shows a toast.
                myRequestPermissionResult.launch(permissao.getListaDescricaoPermissoes().get(0), concedida -> {
                    if (concedida) {
                        executarSePermissaoAceita.run();
                    } else if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permissao.getListaDescricaoPermissoes().get(0))) {
                        exibirDialogConfiguracoesDoDispositivo();
                    } else {
                        MyToast.longoComFundoPreto(RString.obter(R.string.permissao_nao_aceita), Gravity.BOTTOM);
                    }
                });
            }
        });
    }

    /**
     * Builds an intent for this app's details screen, identified by a "package" Uri holding the
     * app's package name.
     */
    private void contruirBotaoAbrirConfiguracoes() {
        TextView tvProximo = myDialog.findViewById(R.id.tvProximo);
        tvProximo.setText(RString.obter(R.string.abrir_configuracoes));
        tvProximo.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
            intent.setData(uri);
            // The launch happens before dismiss; the dialog is closed either way.
            myStartActivityResult.launch(intent);
            myDialog.dismiss();
        });
    }

    /**
     * Only the settings dialog shows this button. It closes the dialog and never runs the
     * Runnable.
     */
    private void construirBotaoCancelar() {
        TextView tvCancelar = myDialog.findViewById(R.id.tvSairDoApp);
        tvCancelar.setVisibility(View.VISIBLE);
        tvCancelar.setText(RString.obter(br.com.fennofen.framework.R.string.cancelar));
        tvCancelar.setOnClickListener(v -> myDialog.dismiss());
    }

    private void exibirDialog() {
        myDialog.show();
        // getWindow is read after show so the soft-input mode applies to the live window.
        myDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }
}
