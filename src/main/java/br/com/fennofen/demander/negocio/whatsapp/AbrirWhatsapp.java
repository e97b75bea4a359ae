/*
 * Opens a WhatsApp chat with one phone number, in the regular app or the Business app depending on
 * which is installed. After the chained setters, executar picks the package, asking through a
 * dialog when both apps exist, and abrirWhastapp starts a view intent for a send link carrying the
 * normalized number and a greeting with the logged-in seller's name; every failure ends as a
 * toast.
 */
package br.com.fennofen.demander.negocio.whatsapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.infraestrutura.util.MyToast;
import br.com.fennofen.demander.infraestrutura.util.Util;

import java.net.URLEncoder;

public class AbrirWhatsapp {
    private Activity activity;
    private String telefone;

    public AbrirWhatsapp setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public AbrirWhatsapp setTelefone(String telefone) {
        this.telefone = telefone;
        return this;
    }

    /**
     * With neither app installed only a toast is shown and no intent is started.
     */
    public void executar() {
        boolean temWhatsappInstalado = Util.temWhatsappInstalado(activity);
        boolean temWhatsappBusinessInstalado = Util.temWhatsappBusinessInstalado(activity);
        if (temWhatsappInstalado && temWhatsappBusinessInstalado) {
            escolherEmQualWhatsappEnviar();
        } else if (temWhatsappInstalado) {
            abrirWhastapp("com.whatsapp");
        } else if (temWhatsappBusinessInstalado) {
            abrirWhastapp("com.whatsapp.w4b");
        } else {
            MyToast.longoComFundoPreto(activity.getString(R.string.para_poder_enviar_mensagens_voce_precisa_ter_o_whatsapp_instalado), Gravity.BOTTOM);
        }
    }

    private void escolherEmQualWhatsappEnviar() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.em_qual_aplicativo_deseja_enviar_a_mensagem);
        // Index 0 is Business and index 1 the regular app; the listener below maps which to
        // packages by these same positions, so the two must change together.
        builder.setItems(new CharSequence[]{
                        String.format(activity.getString(R.string.abrir_no), activity.getString(R.string.whatsapp_busines)),
                        String.format(activity.getString(R.string.abrir_no), activity.getString(R.string.whatsapp))},
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) abrirWhastapp("com.whatsapp.w4b");
                        else if (which == 1) abrirWhastapp("com.whatsapp");
                    }
                }
        );
        // With a null listener the back button just closes the dialog and opens nothing.
        builder.setNegativeButton(br.com.fennofen.framework.R.string.voltar, null);
        builder.show();
    }

    private void abrirWhastapp(String pacote) {
        try {
            String textoMensagem = "Olá, sou " + Util.getVendedorLogado().getNome();
            // The greeting is URL-encoded so spaces and accented letters survive in the query
            // string; setPackage below restricts the intent to the chosen app.
            String url = "https://api.whatsapp.com/send?phone=" + ajustarNumeroTelefone(telefone) + "&text=" + URLEncoder.encode(textoMensagem, "UTF-8");
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setPackage(pacote);
            i.setData(Uri.parse(url));
            activity.startActivity(i);
        } catch (ActivityNotFoundException e) {
            if (pacote.equals("com.whatsapp.w4b")) {
                MyToast.longoComFundoPreto(String.format(activity.getString(R.string.o_app_nao_esta_instalado_no_dispositivo), activity.getString(R.string.whatsapp_busines)), Gravity.BOTTOM);
            } else {
                MyToast.longoComFundoPreto(String.format(activity.getString(R.string.o_app_nao_esta_instalado_no_dispositivo), activity.getString(R.string.whatsapp)), Gravity.BOTTOM);
            }
        } catch (Exception e) {
            MyToast.longoComFundoPreto(activity.getString(R.string.whatsapp_nao_encontrado) + e.getMessage(), Gravity.BOTTOM);
        }
    }

    String ajustarNumeroTelefone(String telefone) {
        // Keeps only digits, drops one leading zero and prefixes 55: "(012) 3456-7890" gives
        // "01234567890", then "1234567890", then "551234567890".
        String t = telefone.replaceAll("[^0-9]*", "");
        return String.format("%s%s", "55", ( t.startsWith("0") ? t.substring(1) : t ));
    }
}
