/*
 * Lets the user message a contact on WhatsApp when the contact has up to two phone numbers.
 * executar checks each number with ValidarTelefoneIsWhatsapp; when both pass it asks through a
 * dialog which one to use, when one passes it uses that one, and the chosen number goes to
 * AbrirWhatsapp, which picks the app and opens the chat. When neither passes nothing happens and
 * no message is shown.
 */
package br.com.fennofen.demander.negocio.whatsapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.infraestrutura.util.ValidarTelefoneIsWhatsapp;

public class EnviarMensagemWhatsapp {
    private Activity activity;
    /**
     * Defaults to empty so an unset number reaches the validator as an empty string, not null.
     */
    private String telefone1 = "";
    private String telefone2 = "";

    public EnviarMensagemWhatsapp setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public EnviarMensagemWhatsapp setTelefone1(String telefone1) {
        this.telefone1 = telefone1;
        return this;
    }

    public EnviarMensagemWhatsapp setTelefone2(String telefone2) {
        this.telefone2 = telefone2;
        return this;
    }

    public void executar() {
        final boolean temWhatsappNoTelefone1 = ValidarTelefoneIsWhatsapp.executar(telefone1);
        final boolean temWhatsappNoTelefone2 = ValidarTelefoneIsWhatsapp.executar(telefone2);

        if (temWhatsappNoTelefone1 && temWhatsappNoTelefone2) {
            escolherEmQualNumeroEnviarMensagem();
        } else if (temWhatsappNoTelefone1) {
            enviarMensagem(telefone1);
        } else if (temWhatsappNoTelefone2) {
            enviarMensagem(telefone2);
        }
    }

    private void escolherEmQualNumeroEnviarMensagem() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.para_qual_numero_deseja_enviar_a_mensagem);
        // Item order must match the listener: index 0 sends to telefone1 and index 1 to telefone2.
        builder.setItems(new CharSequence[]{String.format("Telefone 1: %s", telefone1), String.format("Telefone 2: %s", telefone2)}, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            enviarMensagem(telefone1);
                        } else if (which == 1) {
                            enviarMensagem(telefone2);
                        }
                    }
                }
        );
        builder.setNegativeButton(br.com.fennofen.framework.R.string.voltar, null);
        builder.show();
    }

    /**
     * The parameter receives whichever number was chosen, first or second.
     */
    private void enviarMensagem(String telefone1) {
        new AbrirWhatsapp()
                .setActivity(activity)
                .setTelefone(telefone1)
                .executar();
    }
}
