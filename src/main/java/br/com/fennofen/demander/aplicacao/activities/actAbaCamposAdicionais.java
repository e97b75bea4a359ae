/*
 * Builds a tab of auxiliary fields for an order or client record, then fills them from the
 * record's saved JSON. onCreate shows a blocking progress dialog and, after a short background
 * pause, runs the build on the UI thread: map views and load field definitions, read the saved
 * JSON, record key and edit permission, build the views, hand the layout to the static
 * manipulator, then fill values. The static flag and manipulator are shared with the static
 * validation and JSON-export methods, and validation throws until the load has finished. A PDF
 * link field is shown or hidden from the current order's state on load and on every resume.
 */
package br.com.fennofen.demander.aplicacao.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MyActivityV4;
import br.com.fennofen.demander.dominio.realm.model.CamposAuxiliares;
import br.com.fennofen.demander.infraestrutura.util.CampoAuxiliarBuilder;
import br.com.fennofen.demander.infraestrutura.util.ManipuladorCamposAdicionais;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;
import br.com.fennofen.demander.negocio.ui.campos_auxiliares.CampoAdicLinkPDF;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;

import java.util.List;

public class actAbaCamposAdicionais extends MyActivityV4 implements View.OnClickListener
{
    /**
     * Intent extra key whose value picks the record type; it is compared against the ACT_
     * constants below.
     */
    public static final String CLASSE_DA_TELA_A_UTILIZAR = "classeCamposAuxiliares";
    public static final String ACT_PROSPECTO = "actProspecto";
    /**
     * Static, so it is shared by every instance and read by validarCamposObrigatorios; onCreate
     * resets it and the load step sets it true whether the build succeeds or fails.
     */
    public static boolean JA_CARREGOU_TELA = false;
    public static final String ACT_CLIENTE = "actCliente";
    public static final String ACT_EVENTO = "actEvento";
    public static final String ACT_PEDIDO = "actPedido";
    /**
     * One static instance shared by all instances of this screen; it receives the built layout
     * during load and later serves validation and JSON export.
     */
    public static ManipuladorCamposAdicionais manipuladorCamposAdicionais = new ManipuladorCamposAdicionais();
    private LinearLayout fundoAbaItensAdicionais;
    private List<CamposAuxiliares> camposAuxiliares;
    private CampoAuxiliarBuilder campoAuxiliarBuilder;
    private Handler handler = new Handler();
    private String jsonDosCampos;
    private String codRegistro;
    /**
     * Stays true unless the order being edited is locked; passed to the builder so it knows
     * whether fields may be edited.
     */
    private boolean podeEditar = true;
    private String classe;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aba_itens_adicionais);
        inflarCabecalho();

        //Zerar p primeiro entrar validar campos obrigatórios corretamente!
        JA_CARREGOU_TELA = false;

        try {
            // The runnable is run by the task's onPostExecute on the UI thread, so all views are
            // built there; an error inside it is shown and still marks the tab as loaded, so
            // validation no longer fails with the not-loaded message.
            new CarregarAbaTask(actAbaCamposAdicionais.this, new Runnable() {
                @Override
                public void run() {

                    try {
                        // Order matters: MapearCampos finds the container, reads the class extra
                        // and loads the field definitions, all of which preencherJsonDosCampos and
                        // criarCampos need.
                        MapearCampos();
                        preencherJsonDosCampos();
                        criarCampos();
                        // The manipulator must hold the built layout before preencherCampos fills
                        // it or validation and export read it.
                        manipuladorCamposAdicionais.comLinearLayout(fundoAbaItensAdicionais);
                        // A record with no saved JSON skips filling, so its fields keep their
                        // defaults.
                        if (!Util.isEmpty(jsonDosCampos)) {
                            preencherCampos();
                        }

                        exibirLinkPDFSnapon();

                        JA_CARREGOU_TELA = true;
                    } catch (Exception e) {
                        JA_CARREGOU_TELA = true;
                        ExibirRunableException(e);
                    }


                }
            }).execute();
        } catch (Exception e) {
            JA_CARREGOU_TELA = true;
            ExibirRunableException(e);
        }


    }

    private void preencherClasse() {
        classe = getIntent().getStringExtra(CLASSE_DA_TELA_A_UTILIZAR);
    }

    /**
     * Sets jsonDosCampos, codRegistro and podeEditar for the record type; with no class extra, or
     * a type with no case such as ACT_EVENTO, they stay null, null and true.
     */
    private void preencherJsonDosCampos() {
        if (Util.isEmpty(classe))
            return;

        switch (classe) {
            case ACT_PEDIDO:
                if (PedidoEmEdicao.getInstance().getPedidoOriginal() != null)
                    jsonDosCampos = PedidoEmEdicao.getInstance().getPedidoOriginal().getJsonCamposAuxiliares();
                if (PedidoEmEdicao.getInstance().getNumPedido() != null)
                    codRegistro = classe + PedidoEmEdicao.getInstance().getNumPedido();
                podeEditar = !PedidoEmEdicao.getInstance().isEdicaoBloqueada();
                break;
            case ACT_CLIENTE:
            case ACT_PROSPECTO:
                if (actClienteCad.clienteEdicao != null)
                    jsonDosCampos = actClienteCad.clienteEdicao.getJsonCamposAuxiliares();
                // The key is only built when a client id already exists, and it comes from
                // obterOuGerarUniqueIdCliente.
                if (actClienteCad.UNIQUE_ID_CLIENTE != null)
                    codRegistro = classe + actClienteCad.obterOuGerarUniqueIdCliente();
                podeEditar = true;
                break;

        }
    }

    /**
     * Loads the field definitions registered for the current class name, so classe must be set
     * first; MapearCampos calls preencherClasse right before this.
     */
    private void buscarCamposAuxiliares() {
        camposAuxiliares = CamposAuxiliares.listarPorNomeClasse(classe);
    }

    /**
     * Builds the field views into the container and replaces fundoAbaItensAdicionais with the
     * builder's result; a failure is shown, not rethrown, so the load runnable carries on.
     */
    private void criarCampos() {
        try {
            campoAuxiliarBuilder = new CampoAuxiliarBuilder(this, handler);
            campoAuxiliarBuilder.setMyStartActivityResult(myStartActivityResult);
            campoAuxiliarBuilder.setMyRequestPermissionResult(myRequestPermissionResult);
            fundoAbaItensAdicionais = campoAuxiliarBuilder

                    .comCampoAuxiliar(camposAuxiliares)
                    .comLinearLayout(fundoAbaItensAdicionais)
                    .comCodRegistro(codRegistro)
                    .comPodeEditar(podeEditar)
                    .obterLayoutComCampos();
        } catch (Exception e) {
            ExibirRunableException(e);
        }

    }


    @Override
    protected String getTituloTela() {
        return getString(R.string.resumo);
    }

    @Override
    protected void MapearCampos() {
        super.MapearCampos();
        fundoAbaItensAdicionais = findViewById(R.id.fundoAbaItensAdicionais);
        preencherClasse();
        buscarCamposAuxiliares();
    }


    /**
     * Shows a non-cancelable progress dialog, pauses about 200 ms off the UI thread, then on the
     * UI thread runs the given runnable and dismisses the dialog.
     */
    private class CarregarAbaTask extends AsyncTask<String, String, String> {

        private ProgressDialog progressDialog;
        private Runnable runnable;

        public CarregarAbaTask(Context context, Runnable runnable) {
            this.progressDialog = new ProgressDialog(context);
            this.progressDialog.setMessage(getString(R.string.montando_campos_auxiliares));
            this.progressDialog.setIndeterminate(true);
            this.progressDialog.setCancelable(false);
            this.runnable = runnable;

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            this.progressDialog.show();
        }

        @Override
        protected String doInBackground(String... ws) {
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {

            }

            return null;
        }

        @Override
        protected void onPostExecute(String resultado) {
            super.onPostExecute(resultado);

            // The dialog is dismissed only after run returns, so it stays up for the whole field
            // build.
            if (runnable != null)
                runnable.run();

            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();
        }

    }


    @Override
    protected void AtualizarTelaAposSincronizacao() {
    }


    @Override
    public void onClick(View v) { // Faça o que você precisa quando é clicado.
        try {
            switch (v.getId()) {
            }
        } catch (Exception e) {
            ExibeExceptionAlert(e);
        }
    }

    /**
     * Needs the manipulator to hold the layout already; the filled layout it returns replaces the
     * container reference.
     */
    private void preencherCampos() throws Exception {
        fundoAbaItensAdicionais = manipuladorCamposAdicionais.comJsonDosCampos(jsonDosCampos).preencherCamposDoLayout();
    }

    /**
     * Throws a user-facing error until the load runnable has ended, then delegates the
     * required-field check to the shared manipulator.
     */
    public static void validarCamposObrigatorios(Context context) throws Exception {

        if(!JA_CARREGOU_TELA){
            throw new ETryedExceptionSemSentry(context.getString(R.string.existem_campos_obrigatorios_nao_prenchidos_campos_adicionais));
        }

        manipuladorCamposAdicionais.validarCamposObrigatorios();
    }

    public static String obterJsonDosCampos() throws Exception {
        return manipuladorCamposAdicionais.obterJsonDeCampos();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Re-evaluated on each resume so the link follows the current order; before the load has
        // mapped the container it is null and nothing is changed.
        exibirLinkPDFSnapon();

    }


    /**
     * Shows the PDF link field only for client codes 2824 and 5000, and only when the current
     * order has a payment condition, at least one item, a nonzero average payment term and an item
     * whose product campoLivre3 equals "1". For example, items with campoLivre3 "0" and "1" and a
     * term of 30 make it visible; a term of 0 keeps it hidden.
     */
    private void exibirLinkPDFSnapon() {

        if (!Util.getClienteFennofen().getCodigo().equals("2824") && !Util.getClienteFennofen().getCodigo().equals("5000")) {
            return;
        }


        CampoAdicLinkPDF campoAdicLinkPDF = null;

        if (fundoAbaItensAdicionais != null) {
            // If more than one link field is present, the last one found is the one used.
            for (int i = 0; i < fundoAbaItensAdicionais.getChildCount(); i++) {
                if (fundoAbaItensAdicionais.getChildAt(i) instanceof CampoAdicLinkPDF) {
                    campoAdicLinkPDF = (CampoAdicLinkPDF) fundoAbaItensAdicionais.getChildAt(i);
                }
            }

        }

        if (campoAdicLinkPDF == null)
            return;

        // Hidden first, so every early return below leaves it hidden.
        campoAdicLinkPDF.setVisibility(View.GONE);

        if (PedidoEmEdicao.getInstance().getCondicaoPagamento() == null)
            return;

        if (PedidoEmEdicao.getInstance().getItensDoPedido().isEmpty())
            return;


        if (Util.isEmptyOrZero(PedidoEmEdicao.getInstance().getCondicaoPagamento().getPrazoMedioPagamento())) {
            return;
        }

        if (PedidoEmEdicao.getInstance().getItensDoPedido().stream().noneMatch(itemPedido -> itemPedido.getProduto().getCampoLivre3().equals("1"))) {
            return;
        }


        campoAdicLinkPDF.setVisibility(View.VISIBLE);


    }

    /**
     * Back always goes through the order screen's close handling, whatever record type this tab
     * shows.
     */
    @Override
    public void onBackPressed() {
        actPedidoCad.onFecharTelaPedido(this);
    }
}
