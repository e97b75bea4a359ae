/*
 * Starts an external barcode scanner through the supplied launcher and writes the scanned text
 * into the given EditText. When the scan intent cannot be launched, it shows a toast and opens the
 * store page for the scanner package. If that store screen returns RESULT_OK, the scanner is tried
 * again. Call setActivityLauncher and setEditText before executar.
 */
package br.com.fennofen.demander.negocio.produto;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.widget.EditText;

import androidx.activity.result.ActivityResult;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.adapter.MyStartActivityResult;
import br.com.fennofen.demander.aplicacao.base.MyApplication;
import br.com.fennofen.demander.infraestrutura.MySentry;
import br.com.fennofen.demander.infraestrutura.util.MyToast;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.framework.base.MetodosBaseActivity;
import br.com.fennofen.framework.util.Util;

public class LeitorCodigoBarrasProduto {
    private EditText editText;
    private MyStartActivityResult<Intent, ActivityResult> activityLauncher;


    public LeitorCodigoBarrasProduto setActivityLauncher(MyStartActivityResult<Intent, ActivityResult> activityLauncher) {
        this.activityLauncher = activityLauncher;
        return this;
    }

    public LeitorCodigoBarrasProduto setEditText(EditText editText) {
        this.editText = editText;
        return this;
    }

    /**
     * ActivityNotFoundException is caught before the generic Exception, so a missing scanner leads
     * to the store rather than to an error alert.
     */
    public void executar() {
        try {
            abrirLeitorCodigoBarras();
        }
        catch (ActivityNotFoundException e) {
            try {
                MyToast.longoComFundoPreto(RString.obter(R.string.instale_barcode_scaner), Gravity.BOTTOM);
                abrirLojaInstalarLeitorCodigoBarras();
            }
            catch (Exception e1) {
                // If the store cannot be opened either, only a toast is shown.
                MyToast.longoComFundoPreto("Não foi possível abrir a Play Store.", Gravity.BOTTOM);
            }
        }
        catch (Exception e) {
            // Any other failure is shown in an alert built with the application context.
            MetodosBaseActivity.ExibeExceptionAlert(MyApplication.getContext(), e);
        }
    }

    private void abrirLeitorCodigoBarras() {
        Intent intent = new Intent("com.google.zxing.client.android.SCAN");
        // setPackage restricts the intent to that single package, so no other scanner app can
        // answer it.
        intent.setPackage("com.google.zxing.client.android");
        intent.putExtra("SCAN_MODE", "BAR_CODE_MODE");

        // Cancelled or failed scans are ignored; only RESULT_OK reaches onLerCodigoBarras.
        activityLauncher.launch(intent, result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                onLerCodigoBarras(result.getData());
            }
        });
    }

    private void abrirLojaInstalarLeitorCodigoBarras() {
        Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.zxing.client.android"));

        // RESULT_OK from the store screen retries the scanner through the same launcher; any other
        // result ends the flow.
        activityLauncher.launch(marketIntent, result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                abrirLeitorCodigoBarras();
            }
        });
    }

    private void onLerCodigoBarras(Intent intent) {
        try {
            // An empty or missing result leaves the field untouched. Errors, such as null result
            // data, go to MySentry rather than to the user.
            String lastScanResult = intent.getStringExtra("SCAN_RESULT");

            if (Util.isNotEmpty(lastScanResult)) {
                editText.setText(lastScanResult);
            }

        } catch (Exception ex) {
            MySentry.captureException(ex);
        }
    }


}
