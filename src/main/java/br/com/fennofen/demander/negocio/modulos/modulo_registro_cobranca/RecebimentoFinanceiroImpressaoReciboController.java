/*
 * Prints a receipt's text lines on a thermal Bluetooth printer through ImpressaoListaDeDadosTask,
 * or shows them in a preview instead when somenteVisualizacao was called. The task pulls the lines
 * for a 32- or 47-column printer from seletorListaImpressao, reports through sucessoOuErro and
 * shows the status texts built by monterMensagensImpressao. setActivity and
 * setRecebimentoFinanceiro must be called before executar, since both paths read those two fields.
 */
package br.com.fennofen.demander.negocio.modulos.modulo_registro_cobranca;

import static br.com.fennofen.demander.aplicacao.base.MetodosBaseActivity.ExibeExceptionAlert;
import static br.com.fennofen.demander.aplicacao.base.MetodosBaseActivity.ExibeMensagemAlert;

import android.app.Activity;
import android.os.Handler;

import br.com.fennofen.demander.dominio.realm.model.RecebimentoFinanceiro;
import br.com.fennofen.demander.infraestrutura.interfaces.ISeletorListaImpressao;
import br.com.fennofen.demander.infraestrutura.interfaces.ISucessoOuErro;
import br.com.fennofen.demander.negocio.modulos.impressao_termica_bluetooth.FluxoMensagensImpressao;
import br.com.fennofen.demander.negocio.modulos.impressao_termica_bluetooth.ImpressaoListaDeDadosTask;

import java.util.List;

public class RecebimentoFinanceiroImpressaoReciboController {

    /**
     * Starts false and can only be switched on, by somenteVisualizacao(); executar uses it to
     * choose between the preview and real printing.
     */
    private boolean somenteVisualizacao = false;
    private Activity activity;
    private RecebimentoFinanceiro recebimentoFinanceiro;

    public RecebimentoFinanceiroImpressaoReciboController setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public RecebimentoFinanceiroImpressaoReciboController setRecebimentoFinanceiro(RecebimentoFinanceiro recebimentoFinanceiro) {
        this.recebimentoFinanceiro = recebimentoFinanceiro;
        return this;
    }

    public RecebimentoFinanceiroImpressaoReciboController somenteVisualizacao() {
        this.somenteVisualizacao = true;
        return this;
    }

    public void executar() throws Exception {
        if (somenteVisualizacao) {
            new RecebimentoFinanceiroPreviewImpressaoReciboController()
                    .setActivity(activity)
                    .setRegistroCobranca(recebimentoFinanceiro)
                    .executar();
        } else {
            // new Handler() binds to the calling thread's Looper, so executar has to run on a
            // thread that has one, such as the UI thread.
            new ImpressaoListaDeDadosTask()
                    .setContextWeakReference(activity)
                    .setActivity(activity)
                    .setHandler(new Handler())
                    .setSeletorListaImpressao(seletorListaImpressao)
                    .setSucessoOuErro(sucessoOuErro)
                    .setFluxoMensagensImpressao(monterMensagensImpressao())
                    .execute();
        }
    }

    /**
     * The callbacks read recebimentoFinanceiro when the task calls them, not when this field is
     * initialized (when it is still null), so the receipt set before executar is the one printed.
     */
    private final ISeletorListaImpressao seletorListaImpressao = new ISeletorListaImpressao() {
        @Override
        public List<String> montarListaPara32Caracteres() throws Exception {
            return recebimentoFinanceiro.montarListaImpressaoRecibo(32);
        }

        @Override
        public List<String> montarListaPara47Caracteres() throws Exception {
            return recebimentoFinanceiro.montarListaImpressaoRecibo(47);
        }
    };

    private final ISucessoOuErro sucessoOuErro = new ISucessoOuErro() {
        @Override
        public void sucesso(String mensagemConclusao) {
            // The receipt is marked as printed only after a successful print; on error it is left
            // unchanged and only the exception is shown.
            RecebimentoFinanceiro.atualizarAttrReciboImpresso(recebimentoFinanceiro);
            ExibeMensagemAlert(activity, mensagemConclusao);
        }

        @Override
        public void erro(Exception ex) {
            ExibeExceptionAlert(activity, ex);
        }
    };

    /**
     * Builds the texts the print task shows at each stage: the start, the printer connection, the
     * printing itself and the success or error conclusion.
     */
    private FluxoMensagensImpressao monterMensagensImpressao(){
        FluxoMensagensImpressao mensagensImpressao = new FluxoMensagensImpressao();
        mensagensImpressao.setTituloGeral("Impressão do Recibo");
        mensagensImpressao.setTextoConclusaoErro("Erro ao imprimir Recibo");
        mensagensImpressao.setTextoConclusaoSucesso("Impressão do recibo concluída com sucesso!");
        mensagensImpressao.setTextoInicial("Inicializando impressão do Recibo..");
        mensagensImpressao.setTextoConexaoImpressora("Conectando na impressora..");
        mensagensImpressao.setTextoImpressaoEmAndamento("Imprimindo Recibo..");
        return mensagensImpressao;
    }

}
