/*
 * Backs the screen that lists the receipts of one financial title. inicializar opens a Realm,
 * loads the title whose id comes in the idRetaguarda intent extra and fills the title header
 * views. It must run after setActivity and before any other method, because realm,
 * tituloFinanceiro and the received-total views are assigned there. The remaining methods serve
 * the list: opening the form for a new or existing receipt, deleting after confirmation, printing
 * or previewing a receipt, querying the title's receipts and showing the total received.
 */
package br.com.fennofen.demander.negocio.modulos.modulo_registro_cobranca;

import static br.com.fennofen.demander.aplicacao.base.MetodosBaseActivity.ExibeExceptionAlert;
import static br.com.fennofen.demander.infraestrutura.util.Formatacao.formatarMoedaByCasasDecimaisDaEmpresa;
import static br.com.fennofen.framework.util.ViewUtils.exibirView;
import static br.com.fennofen.framework.util.ViewUtils.ocultarView;
import static br.com.fennofen.framework.util.ViewUtils.preencherTextView;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.Gravity;
import android.widget.TextView;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.activities.actRecebimentoFinanceiroCad;
import br.com.fennofen.demander.dominio.realm.model.RecebimentoFinanceiro;
import br.com.fennofen.demander.dominio.realm.model.TituloFinanceiro;
import br.com.fennofen.demander.dominio.sqlite.model.Cliente;
import br.com.fennofen.demander.infraestrutura.realm.CustomRealmQuerys;
import br.com.fennofen.demander.infraestrutura.realm.RealmUtils;
import br.com.fennofen.demander.infraestrutura.util.MyToast;
import br.com.fennofen.demander.infraestrutura.util.RString;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.impressao.modulo_impressao_portatil.ImpressaoPortatilController;
import br.com.fennofen.demander.negocio.impressao.modulo_impressao_portatil.base.TipoImpressaoPortatil;
import br.com.fennofen.framework.util.Data;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;

public class RecebimentoFinanceiroListagemController {

    private Activity activity;
    public TituloFinanceiro tituloFinanceiro;
    public Realm realm;

    /**
     * Request codes handed to startActivityForResult; the new and edit forms are started with 10
     * and 11.
     */
    public final int NOVO_REG_COBRANCA = 10;
    public final int EDITAR_REG_COBRANCA = 11;
    public final int EXCLUIR_REG_COBRANCA = 12;
    public final int IMPRIMIR_RECIBO = 13;
    public final int VISUALIZAR_RECIBO = 14;

    /**
     * Looked up in mapearCamposLinearTituloFinanceiro and kept for exibirTotalRecebido, so they
     * stay null until inicializar has run.
     */
    TextView tvDescValorRecebido;
    TextView tvValorRecebido;

    public RecebimentoFinanceiroListagemController setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public RecebimentoFinanceiroListagemController inicializar() throws Exception {
        this.inicializarAttr();
        this.mapearCamposLinearTituloFinanceiro();

        return this;
    }

    private void inicializarAttr() throws Exception {
        this.realm = RealmUtils.getRealm();

        // A missing extra gives 0, which is looked up like any other id. If no title matches, the
        // exception below stops initialization.
        int idRetaguarda = activity.getIntent().getIntExtra("idRetaguarda", 0);
        RealmObject settingFromCR = CustomRealmQuerys.obterPrimeiroByColunaValor(this.realm, TituloFinanceiro.class, "id", idRetaguarda);
        if (settingFromCR == null)
            throw new Exception("O Título Financeiro não foi encontrado ou está nulo.");

        // copyFromRealm returns a detached copy, so the title can be read freely but changes made
        // to it are not saved.
        this.tituloFinanceiro = (TituloFinanceiro) this.realm.copyFromRealm(settingFromCR);
    }

    public void abrirTelaNovoRegistroCobranca() {
        Intent it = new Intent(activity, actRecebimentoFinanceiroCad.class);
        // The form gets the same title id this screen was opened with, while editing sends only
        // the receipt uid.
        it.putExtra("idRetaguarda", activity.getIntent().getIntExtra("idRetaguarda", 0));
        activity.startActivityForResult(it, NOVO_REG_COBRANCA);
    }

    public void editarRegistroCobranca(final RecebimentoFinanceiro registroSelecionado) {
        Intent it = new Intent(activity, actRecebimentoFinanceiroCad.class);
        it.putExtra("uid", registroSelecionado.getUid());
        activity.startActivityForResult(it, EDITAR_REG_COBRANCA);
    }

    public void excluirRegistroCobranca(final RecebimentoFinanceiro registroSelecionado) throws Exception {
        // Runs before the dialog is built, so if it throws, the exception reaches the caller and
        // no confirmation is shown.
        registroSelecionado.validarPermissaoParaEditar();

        AlertDialog.Builder alert = new AlertDialog.Builder(activity);
        alert.setTitle(R.string.Excluir_registro);
        alert.setMessage(RString.obter(R.string.DesejaExcluirRegistro));

        alert.setPositiveButton(R.string.Sim, (dialog, whichButton) -> {
            try {
                // deleteFromRealm needs the receipt to be a managed object of this controller's
                // realm and runs inside its transaction. A failure shows an alert instead of the
                // toast.
                realm.executeTransaction(r -> registroSelecionado.deleteFromRealm());
                MyToast.rapidoComFundoPreto(RString.obter(R.string.registro_cobranca_excluido_sucesso), Gravity.BOTTOM);
            } catch (Exception ex) {
                ExibeExceptionAlert(activity, ex);
            }
        });
        // A null listener just dismisses the dialog and leaves the receipt in place.
        alert.setNegativeButton(R.string.Nao, null);
        alert.show();


    }

    public void imprimirRegistroCobranca(RecebimentoFinanceiro registroCobranca) throws Exception {
        // Image-based portable printing gets the managed receipt, while the text receipt path gets
        // a detached copy made by copyFromRealm.
        if (Util.getVendedorLogado().isTipoImpressaoPortatilPorImagem())
            new ImpressaoPortatilController()
                    .setActivity(activity)
                    .setRecebimentoFinanceiro(registroCobranca)
                    .setTipoImpressaoPortatil(TipoImpressaoPortatil.RECIBO_COBRANCA)
                    .executar();
        else
            new RecebimentoFinanceiroImpressaoReciboController()
                    .setActivity(activity)
                    .setRecebimentoFinanceiro(realm.copyFromRealm(registroCobranca))
                    .executar();
    }

    public void visualizarImpressaoRegistroCobranca(RecebimentoFinanceiro registroCobranca) throws Exception {
        // The preview receives the receipt as given, without copying it.
        new RecebimentoFinanceiroImpressaoReciboController()
                .setActivity(activity)
                .setRecebimentoFinanceiro(registroCobranca)
                .somenteVisualizacao()
                .executar();
    }

    public RealmResults<RecebimentoFinanceiro> obterRegistrosCobranca() throws Exception {
        // The results belong to this.realm, so they are valid only while that Realm stays open.
        return RecebimentoFinanceiro.listarPorTituloFinanceiro(this.realm, this.tituloFinanceiro);
    }

    /**
     * Mapeia os campos do linear do título financeiro da tela e os preenche com os dados do título.
     */
    private void mapearCamposLinearTituloFinanceiro() {
        TextView tvCodigoRazao = activity.findViewById(R.id.tvCodigoRazao);
        TextView tvNomeFantasia = activity.findViewById(R.id.tvNomeFantasia);
        TextView tvDescCodTitulo = activity.findViewById(R.id.tvDescCodTitulo);
        TextView tvDescTipoTitulo = activity.findViewById(R.id.tvDescTipoTitulo);
        TextView tvNumeroDocumento = activity.findViewById(R.id.tvNumeroDocumento);
        TextView tvDescDataTitulo = activity.findViewById(R.id.tvDescDataTitulo);
        TextView tvDescValor = activity.findViewById(R.id.tvDescValor);
        TextView tvDescDataVencimento = activity.findViewById(R.id.tvDescDataVencimento);
        TextView tvValorMulta = activity.findViewById(R.id.tvValorMulta);
        TextView tvValorTotal = activity.findViewById(R.id.tvValorTotal);
        TextView tvDescValorTotal = activity.findViewById(R.id.tvDescValorTotal);
        TextView tvDescValorMulta = activity.findViewById(R.id.tvDescValorMulta);
        this.tvDescValorRecebido = activity.findViewById(R.id.tvDescValorRecebido);
        this.tvValorRecebido = activity.findViewById(R.id.tvValorRecebido);

        // Without a linked client, the CPF/CNPJ stored on the title fills the code field and the
        // trade name is hidden. With a client, the trade name is hidden only when it equals the
        // company name.
        Cliente cliente = tituloFinanceiro.getCliente();
        if (cliente != null) {
            preencherTextView(tvCodigoRazao, cliente.getCodigoERazaoSocial());
            if (cliente.IsNomeFantasiaIgualRazaoSocial())
                ocultarView(tvNomeFantasia);
            else
                preencherTextView(tvNomeFantasia, cliente.getNomeFantasia());
        } else {
            preencherTextView(tvCodigoRazao, tituloFinanceiro.getCpfCnpjCliente());
            ocultarView(tvNomeFantasia);
        }

        preencherTextView(tvDescCodTitulo, tituloFinanceiro.getCodTitulo());
        preencherTextView(tvDescTipoTitulo, tituloFinanceiro.getTipoTitulo());
        preencherTextView(tvNumeroDocumento, tituloFinanceiro.getNumeroDocumento());
        preencherTextView(tvDescValor, formatarMoedaByCasasDecimaisDaEmpresa(tituloFinanceiro.getValor()));
        preencherTextView(tvDescDataTitulo, Data.DateToStr(tituloFinanceiro.getDataTitulo()));
        preencherTextView(tvDescDataVencimento, Data.DateToStr(tituloFinanceiro.getDataVencimento()));

        // A fine and interest above zero shows both amounts and the total: for example, valor
        // 100.00 with 5.00 of fine gives 105.00. At zero or less, all four views are hidden.
        if (tituloFinanceiro.getValorMultaJuros() > 0) {
            preencherTextView(tvValorMulta, formatarMoedaByCasasDecimaisDaEmpresa(tituloFinanceiro.getValorMultaJuros()));
            preencherTextView(tvValorTotal, formatarMoedaByCasasDecimaisDaEmpresa(tituloFinanceiro.getValorMultaJuros() + tituloFinanceiro.getValor()));
            exibirView(tvDescValorTotal);
            exibirView(tvDescValorMulta);
        } else {
            ocultarView(tvValorMulta);
            ocultarView(tvValorTotal);
            ocultarView(tvDescValorTotal);
            ocultarView(tvDescValorMulta);
        }
    }

    public void exibirTotalRecebido(double valorRecebido) {
        // A zero or negative total returns early and leaves the received-total views as the layout
        // had them.
        if (valorRecebido <= 0) return;

        exibirView(tvDescValorRecebido);
        preencherTextView(tvValorRecebido, formatarMoedaByCasasDecimaisDaEmpresa(valorRecebido));
    }


}
