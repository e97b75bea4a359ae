/*
 * Decides, before an order is issued, whether the client has overdue financial titles and, if so,
 * shows a blocking dialog built from title and collection totals. executar skips clients with
 * nothing overdue or whose open balance is covered by registered payments. It then reads the
 * client's permission to order while in default, which both picks the buttons and chooses the
 * closing sentence that obterMensagem adds. The caller's continue and exit Runnables run only from
 * dialog buttons, so when executar returns early neither is called.
 */
package br.com.fennofen.demander.negocio.pedido.validacao;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.dominio.realm.model.RecebimentoFinanceiro;
import br.com.fennofen.demander.dominio.realm.model.TituloFinanceiro;
import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.negocio.configuracao.ConfiguracoesAdicionais;
import br.com.fennofen.demander.negocio.titulos.UcAbrirListagemTitulos;
import br.com.fennofen.framework.util.Formatacao;
import br.com.fennofen.demander.infraestrutura.util.RequestCode;

public class ValidacaoEmissaoPedidoClienteComPendencias {

    /**
     * Used as the dialog context and for string lookups. It must be set before executar whenever
     * the client has overdue titles, since the dialog is built from it.
     */
    private Activity activity;
    private Cliente cliente;
    /**
     * Both callbacks are optional. The listeners check them for null and read these fields at
     * click time, so a setter called after the dialog is shown still takes effect.
     */
    private Runnable executarAoProsseguir;
    private Runnable executarAoSair;
    /**
     * Holds the client's permission to order while in default, shared between the button choice in
     * executar and the closing sentence in obterMensagem.
     */
    private boolean podeEmitirInadimplente;

    ////////////////////////////////////////////////////////////////////////////////////////////////

    public ValidacaoEmissaoPedidoClienteComPendencias setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public ValidacaoEmissaoPedidoClienteComPendencias setCliente(Cliente cliente) {
        this.cliente = cliente;
        return this;
    }

    public ValidacaoEmissaoPedidoClienteComPendencias setExecutarAoProsseguir(Runnable executar) {
        this.executarAoProsseguir = executar;
        return this;
    }

    public ValidacaoEmissaoPedidoClienteComPendencias setExecutarAoSair(Runnable executar) {
        this.executarAoSair = executar;
        return this;
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////

    public void executar() {
        // No client, or no overdue title, means no dialog and no callback.
        if (this.cliente == null) {
            return;
        }

        if (!new TituloFinanceiro().clienteTemTituloVencido(this.cliente)) {
            return;
        }

        // TITULOS INADIMPLENTES ESTÃO OCULTOS DEVIDO AO PAGAMENTO EFETUADO POSTERIORMENTE
        if (ConfiguracoesAdicionais.getInstance().isHabilitadoModuloRegistroCobranca()) {
            // With the collection module on, payments already registered can cover the open
            // titles. For example, open 800.00 and paid 800.00 gives 800 <= 800, so the check
            // passes silently, while paid 750.00 still shows the dialog.
            double valorPago = RecebimentoFinanceiro.obterValorPagoNosTitulosEmAbertoDoCliente(this.cliente);
            double valorAberto = TituloFinanceiro.obterValorDosTitulosEmAbertoDoCliente(this.cliente);

            if (valorAberto <= valorPago) {
                return;
            }
        }

        // Set here because obterMensagem, called a few lines below, reads it.
        this.podeEmitirInadimplente = cliente.podeEmitirPedidoQuandoInadimplente();

        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        builder.setTitle(R.string.atencao);
        builder.setMessage(obterMensagem());

        // Clients allowed to order get Sim to continue and Não to exit. Others get only Sair,
        // which also runs the exit callback.
        if (this.podeEmitirInadimplente) {
            builder.setPositiveButton(R.string.Sim, criarOnClickListenerSim());
            builder.setNeutralButton(R.string.Nao, criarOnClickListenerNao());
        } else {
            builder.setNeutralButton(R.string.sair, criarOnClickListenerNao());
        }

        // The view-titles button appears in both cases. It opens the title listing with the client
        // button locked and runs neither callback.
        builder.setNegativeButton(this.activity.getString(R.string.visualizar_titulos), criarOnClickListenerVisualizarTitulos());
        // Not cancelable, so back or a tap outside cannot dismiss the dialog without pressing one
        // of its buttons.
        builder.setCancelable(false);
        builder.show();
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////

    private String obterMensagem() {
        // Each figure comes from its own TituloFinanceiro query, and the amounts are formatted as
        // currency before going into the string resources.
        String valorVencidosFormatado = Formatacao.FormatarMoeda(new TituloFinanceiro().ObterValorTitulosVencidos(this.cliente));
        String valorAvencerFormatado = Formatacao.FormatarMoeda(new TituloFinanceiro().ObterValorTitulosAVencer(this.cliente));
        String mensagem = this.activity.getString(R.string.este_cliente_possui_titulos_aberto) + "\n";

        int qtdeVencidos = new TituloFinanceiro().ObterQtdeTitulosVencidos(this.cliente);
        int qtdeAVencer = new TituloFinanceiro().ObterQtdeTitulosAVencer(this.cliente);

        // A line is added only for a non-zero count, so a client with 2 overdue and 0 upcoming
        // titles gets only the overdue line.
        if (qtdeVencidos > 0) {
            mensagem += String.format(this.activity.getString(R.string.total_de_registros_vencidos_x_somando_x), qtdeVencidos, valorVencidosFormatado);
        }

        if (qtdeAVencer > 0) {
            mensagem += ("\n" + String.format(this.activity.getString(R.string.total_de_registros_para_vencer_x_somando_x), qtdeAVencer, valorAvencerFormatado));
        }

        if (ConfiguracoesAdicionais.getInstance().isHabilitadoModuloRegistroCobranca()) {
            double valorPago = RecebimentoFinanceiro.obterValorPagoNosTitulosEmAbertoDoCliente(this.cliente);
            int qtdeCobranca = RecebimentoFinanceiro.obterQtdeRegistrosRecebimentoNosTitulosEmAbertoDoCliente(this.cliente);

            // Collection totals are appended only when at least one receipt record exists against
            // the open titles.
            if (qtdeCobranca > 0) {
                mensagem += ("\n" + String.format(RString.obter(R.string.total_registros_cobranca_somando)
                        , qtdeCobranca
                        , Formatacao.FormatarMoeda(valorPago)));
            }
        }

        // The closing question or refusal matches the buttons that executar chose from the same
        // flag.
        return this.podeEmitirInadimplente
                ? mensagem + "\n\n" + this.activity.getString(R.string.deseja_continuar_emissao_pedido)
                : mensagem + "\n\n" + this.activity.getString(R.string.nao_possivel_emitir_pedido_cliente_inadimplente);
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////

    private DialogInterface.OnClickListener criarOnClickListenerSim() {
        return (dialog, which) -> {
            if (this.executarAoProsseguir != null) {
                this.executarAoProsseguir.run();
            }
        };
    }

    private DialogInterface.OnClickListener criarOnClickListenerNao() {
        return (dialog, which) -> {
            if (this.executarAoSair != null) {
                this.executarAoSair.run();
            }
        };
    }

    private DialogInterface.OnClickListener criarOnClickListenerVisualizarTitulos() {
        return (dialog, which) -> new UcAbrirListagemTitulos()
                .setActivity(this.activity)
                .setCliente(this.cliente)
                .setBloquearBotaoCLiente()
                .setRequestCode(RequestCode.ACT_TITULO_FINANCEIRO_INADIMPLENTE)
                .executar();
    }

}
