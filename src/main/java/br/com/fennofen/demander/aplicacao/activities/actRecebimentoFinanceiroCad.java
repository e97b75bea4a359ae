/*
 * Form for registering a financial receipt: the activity only sets the layout and header and
 * forwards its work to RecebimentoFinanceiroCadController, which it builds with itself as
 * activity, screen and click listener. Save and payment-method clicks, plus the payment-method
 * picker's result, go to the controller, and the controller's realm is closed when the activity is
 * destroyed.
 */
package br.com.fennofen.demander.aplicacao.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MyActivityV4;
import br.com.fennofen.demander.aplicacao.views.MyCampoMoeda;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.modulos.modulo_registro_cobranca.RecebimentoFinanceiroCadController;
import br.com.fennofen.framework.ui.MyButton;
import br.com.fennofen.framework.ui.MyDateBox;
import br.com.fennofen.framework.ui.MyEditText;
import br.com.fennofen.demander.infraestrutura.util.RequestCode;

public class actRecebimentoFinanceiroCad extends MyActivityV4 implements View.OnClickListener {

    public MyDateBox edtDataEmissao;
    public LinearLayout llOutrasCobrancasRegistradas, linearOutrasCobrancas, linearTotalOutrasCobrancas;
    public MyCampoMoeda edtValorPago, edtValorPendente;
    public TextView tvValorTotalPago, tvValorTotalPendente;
    public MyButton btnCodFormaPagamento, btnDescFormaPagamento;
    public MyEditText edtObservacao;
    public MyButton btnSalvar, btnCancelar;

    private RecebimentoFinanceiroCadController controller;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.act_registro_cobranca_cad);

            // The layout must be set first, because MapearCampos inflates the header into it.
            MapearCampos();

            controller = new RecebimentoFinanceiroCadController()
                    .setActivity(this)
                    .setTela(this)
                    .setClickListener(this)
                    .inicializar();

            // Keeps the soft keyboard hidden when the form opens.
            this.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        } catch (Exception ex) {
            ExibeExceptionAlert(ex);
        }
    }

    @Override
    protected void MapearCampos() {
        super.MapearCampos();
        Util.InflarCabecalho(this, getTituloTela());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK result for ACT_FORMA_PAGAMENTO_PES reaches the controller, while
        // super.onActivityResult runs for every result.
        if(resultCode == Activity.RESULT_OK){
            if(requestCode == RequestCode.ACT_FORMA_PAGAMENTO_PES){
                try {
                    controller.onActivityResultFormaPagamento(data);
                } catch (Exception e) {
                    ExibeExceptionAlert(e);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected String getTituloTela() {
        return "Cadastro de Recebimento";
    }

    /**
     * Left empty, so nothing on this form is refreshed after a sync.
     */
    @Override
    protected void AtualizarTelaAposSincronizacao() {

    }

    @Override
    public void onClick(View v) {
        try {
            if(v.getId() == R.id.btnSalvar){
                controller.salvar();
            }else if(v.getId() == R.id.btnDescFormaPagamento){
                controller.onClickFormaPagamento();
            } else if(v.getId() == R.id.btnCancelar){
                finish();
            }
        } catch (Exception ex) {
            ExibeExceptionAlert(ex);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // controller stays null if onCreate failed before building it, so both checks are needed
        // before closing the realm.
        if(controller != null && controller.realm != null)
            controller.realm.close();
    }
}
