/*
 * Static location helpers. They ask the user to turn on location through a non-cancelable dialog
 * whose OK button opens the system location settings, and they check whether a named provider is
 * enabled. iniciarCapturaGPS chains these checks and only builds a CapturarPosicaoGeograficaTask
 * when a GPS-equipped device has GPS on.
 */
package br.com.fennofen.framework.gps;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;

import br.com.fennofen.framework.util.InfoAparelho;
import br.com.fennofen.framework.util.Util;

public class GpsUtils {

    public static void solicitarAtivacaoDoGPS(final Activity activity) {
        solicitarAtivacaoDoLocationProvider(activity, LocationManager.GPS_PROVIDER);
    }

    /**
     * quandoCancelarClick runs only if the dialog is cancelled.
     */
    public static void solicitarAtivacaoDoGPS(final Activity activity, Runnable quandoCancelarClick) {
        solicitarAtivacaoDoLocationProvider(activity, LocationManager.GPS_PROVIDER, quandoCancelarClick);
    }

    public static void solicitarAtivacaoDoLocationProvider(final Activity activity, String locationProvider) {
        solicitarAtivacaoDoLocationProvider(activity, locationProvider, null);
    }

    public static void solicitarAtivacaoDoGPSERedesMoveis(final Activity activity, Runnable quandoCancelarClick) {
        solicitarAtivacaoDoLocationProvider(activity, null, quandoCancelarClick);
    }

    /**
     * The dialog has only an OK button, which opens the settings screen. onCancelarClick is run,
     * after dismissing, only through the cancel listener. Because setCancelable(false) blocks
     * back-press and outside-touch cancelling, the dialog is cancelled only through its own cancel
     * call.
     */
    public static void solicitarAtivacaoDoLocationProvider(final Activity activity, String locationProvider, final Runnable onCancelarClick) {
        DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                exibirTelaConfiguracaoGPS(activity);
            }
        };

        DialogInterface.OnCancelListener onCancel = new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface paramDialogInterface) {
                paramDialogInterface.dismiss();
                if (onCancelarClick != null) onCancelarClick.run();
            }
        };

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
        alertDialog.setTitle("Sua localização está desativada");
        alertDialog.setMessage("Para continuar ative sua localização.");
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton("OK", positiveListener);
        alertDialog.setOnCancelListener(onCancel);
        alertDialog.create();
        // Showing a dialog on a finishing Activity fails because its window is going away, so the
        // prompt is skipped silently in that case.
        if (!activity.isFinishing()) alertDialog.show();
    }

    public static void exibirTelaConfiguracaoGPS(Activity activity) {
        // The settings screen returns to the Activity's onActivityResult with INTENT_ATIVAR_GPS as
        // the request code. The caller has to check the provider again there.
        Intent i = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        activity.startActivityForResult(i, CapturarPosicaoGeograficaTask.INTENT_ATIVAR_GPS);
    }

    /**
     * Inicia a thread de localização. Se não houver GPS, devolve null; se o GPS
     * não estiver ativado, o método solicitará ao usuário sua ativação.
     *
     * @param activity Activity que chamou o método.
     * @return A thread de localização.
     */
    public static CapturarPosicaoGeograficaTask iniciarCapturaGPS(Activity activity) {
        if (!InfoAparelho.hasGPS(activity))
            return null;

        // A null result here also means a prompt is now showing, so the caller should retry after
        // the user returns from settings.
        if (!isGPSAtivo(activity)) {
            solicitarAtivacaoDoGPS(activity);
            return null;
        }

        return new CapturarPosicaoGeograficaTask(activity);
    }

    public static boolean isGPSAtivo(Context context) {
        return isProviderLocationAtivo(context, LocationManager.GPS_PROVIDER);
    }

    public static boolean isRedesMoveisAtivo(Context context) {
        return isProviderLocationAtivo(context, LocationManager.NETWORK_PROVIDER);
    }

    /**
     * Returns false, without querying the provider, when its name is empty or the location service
     * is not available.
     */
    public static boolean isProviderLocationAtivo(Context context, String locationProvider) {
        if (Util.isEmpty(locationProvider)) return false;
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) return false;
        return lm.isProviderEnabled(locationProvider);
    }
}
