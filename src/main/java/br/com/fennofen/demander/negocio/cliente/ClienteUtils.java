package br.com.fennofen.demander.negocio.cliente;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.activities.actClienteCad;
import br.com.fennofen.demander.aplicacao.adapter.ActivityUtils;
import br.com.fennofen.demander.aplicacao.base.MetodosBaseActivity;
import br.com.fennofen.demander.aplicacao.base.MyActivity;
import br.com.fennofen.demander.dominio.sqlite.DAO.ClienteFennofenDAO;
import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.dominio.sqlite.model.ClienteFennofen;
import br.com.fennofen.demander.dominio.sqlite.model.Vendedor;
import br.com.fennofen.demander.infraestrutura.util.Mensagem;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.atualizacao_cadastral.uc.UcObterConfigAtualizacaoCadastralValida;
import br.com.fennofen.demander.negocio.atualizacao_cadastral.uc.UcPrecisaExibirMsgPreAtualizacaoCadastral;
import br.com.fennofen.framework.ui.Messages;

import java.util.HashMap;

public class ClienteUtils {

    /**
     * Opens the screen for a new client only when four checks pass in order: the ClienteFennofen
     * record exists, a seller is selected, that seller is not the all-sellers choice, and both
     * records allow client registration; the first failing check shows its toast and stops.
     */
    public void abrirNovoCadastro(final Activity activityAcionadora, int requestCode, HashMap<String, Object> parametros) {

        ClienteFennofen clienteFennofen = ClienteFennofenDAO.getInstance().
                getClienteFennofen();

        if (clienteFennofen == null) {
            Mensagem.exibeToastShort(activityAcionadora, activityAcionadora.getString(R.string.e_necessario_sincronizar));
            return;
        }

        Vendedor vendedor = Util.getVendedorSelecionado();


        if (vendedor == null) {
            Mensagem.exibeToastShort(activityAcionadora, activityAcionadora.getString(R.string.e_necessario_sincronizar));
            return;
        } else {
            // The all-sellers selection is a Vendedor whose email equals the
            // vendedor_selecionado_todos resource text, and a single seller is required before
            // registering.
            if (vendedor.getEmail().equals(activityAcionadora.getString(R.string.vendedor_selecionado_todos))) {
                Mensagem.exibeToastShort(activityAcionadora, activityAcionadora.getString(R.string.e_necessario_selecionar_um_vendedor));
                return;
            }
        }

        // Both flags must be true; if either the ClienteFennofen record or the seller forbids
        // registration, the screen is not opened.
        if (clienteFennofen.getPermiteCadastroCliente() && vendedor.getPermiteCadastroCliente()) {
            new ActivityUtils().startActivityForResult(actClienteCad.class, activityAcionadora, requestCode, parametros);
        } else {
            Mensagem.exibeToastShort(activityAcionadora, activityAcionadora.getString(R.string.suas_configuracoes_nao_permitem_o_cadastro_de_clientes));
        }
    }

    /**
     * Unlike abrirNovoCadastro, this path has no all-sellers check and no permission flags;
     * cliente is used only to decide whether a pre-update message must be shown first.
     */
    public void abrirCadastroEdicao(final Activity activityAcionadora, Cliente cliente, int requestCode, HashMap<String, Object> parametros) {

        ClienteFennofen clienteFennofen = ClienteFennofenDAO.getInstance().getClienteFennofen();

        if (clienteFennofen == null) {
            Mensagem.exibeToastShort(activityAcionadora, activityAcionadora.getString(R.string.e_necessario_sincronizar));
            return;
        }
        Vendedor vendedor = Util.getVendedorSelecionado();

        if (vendedor == null) {
            Mensagem.exibeToastShort(activityAcionadora, activityAcionadora.getString(R.string.e_necessario_sincronizar));
            return;
        }

        UcPrecisaExibirMsgPreAtualizacaoCadastral ucPrecisaExibirMsgPreAtualizacaoCadastral = new UcPrecisaExibirMsgPreAtualizacaoCadastral();
        boolean precisaExibirMsgPreAtualizacaoCadastral = ucPrecisaExibirMsgPreAtualizacaoCadastral.setCliente(cliente).executar();

        if (precisaExibirMsgPreAtualizacaoCadastral) {
            UcObterConfigAtualizacaoCadastralValida ucObterConfigAtualizacaoCadastralValida = new UcObterConfigAtualizacaoCadastralValida();

            // When the message is needed, the screen is started from the alert's click listener
            // rather than right away, so it opens only after the user clicks; the message text
            // comes from the configuration returned by UcObterConfigAtualizacaoCadastralValida.
            MetodosBaseActivity.ExibeMensagemAlertComClique(activityAcionadora, "Atualização cadastral", ucObterConfigAtualizacaoCadastralValida.executar().obterMensagemPreCompleta(), (dialog, which) -> {
                new ActivityUtils().startActivityForResult(actClienteCad.class, activityAcionadora, requestCode, parametros);
            });

        } else {
            new ActivityUtils().startActivityForResult(actClienteCad.class, activityAcionadora, requestCode, parametros);
        }
    }


    /**
     * A null cliente throws inside the try, so it ends in the same exception alert as any other
     * failure while building the dialog.
     */
    public void IniciaNavegacao(final Context context, final Cliente cliente, final boolean SairDoAplicativo) {

        try {
            if (cliente == null) {
                throw new Exception(context.getString(R.string.Cliente_nao_foi_encontrado));
            }

            MyActivity.ExibeDialogDoisBotoes(context, context.getString(R.string.Navegar_para_endereco), context.getString(R.string.Qual_programa_voce_deseja_utilizar),
                    context.getString(R.string.Google_maps),
                    context.getString(R.string.Waze),
                    (dialog, which) -> {
                        // The outer try only covers building the dialog; this handler runs later,
                        // when a button is clicked, so it needs its own catch to turn map failures
                        // into an alert.
                        try {
                            cliente.ExibirClienteMapa(context, cliente,
                                    SairDoAplicativo);
                        } catch (Exception exp) {
                            Messages.ExibeExceptionAlert(context, exp);
                        }
                    },
                    (dialog, which) -> IniciarNavegacaoComWaze(context, cliente, SairDoAplicativo));

        } catch (Exception exp) {
            Messages.ExibeExceptionAlert(context, exp);
        }
    }

    public void IniciarNavegacaoComWaze(Context context, Cliente cliente, boolean SairDoAplicativo) {
        try {

            String modoPrograma;

            if (SairDoAplicativo) {
                modoPrograma = "yes";
            } else {
                modoPrograma = "no";
            }

            String cliente_endereco_coordenadas = cliente.getLatitude();
            String cliente_longitude_coordenadas = cliente.getLongitude();

            String wazeIntent;

            if (Util.isEmpty(cliente_endereco_coordenadas.trim()) || Util.isEmpty(cliente_longitude_coordenadas.trim())) {

                String enderecoNaoCodificado = cliente.getEnderecoCompletoComCidade();

                // The address is percent-encoded. For example, "Rua A 10" becomes "Rua%20A%2010".
                enderecoNaoCodificado = Uri.encode(enderecoNaoCodificado);

                wazeIntent = "waze://?q=" + enderecoNaoCodificado + "&navigate=" + modoPrograma;
            } else {
                wazeIntent = "waze://?ll=" + cliente_endereco_coordenadas + "," + cliente_longitude_coordenadas + "&navigate=" + modoPrograma;
            }

            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(wazeIntent)));

        } catch (ActivityNotFoundException ex) {
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.waze")));
            } catch (ActivityNotFoundException exMarket) {
                Messages.ExibeExceptionAlert(context, exMarket);
            }
        }
    }

}
