/*
 * Shows a checkbox that records whether the PDF of the order being edited was opened, and gives it
 * to the form through ICampoAuxiliar as the text "1" or "0". A click first checks the current
 * PedidoEmEdicao order, then builds a GeracaoPdfPedidoTask. That task's callback sets jaAbriuPDF
 * and checks the box, and any failure is shown as an alert. The click listener resets the box to
 * jaAbriuPDF, so the user cannot tick it directly; definirValor and setChecked change only the
 * box, never that flag.
 */
package br.com.fennofen.demander.negocio.ui.campos_auxiliares;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.base.MetodosBaseActivity;
import br.com.fennofen.demander.aplicacao.tasks.GeracaoPdfPedidoTask;
import br.com.fennofen.demander.negocio.pedido.PedidoEmEdicao;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;
import br.com.fennofen.framework.ui.MyCheckBox;

public class CampoAdicLinkPDF extends RelativeLayout implements ICampoAuxiliar {

    public interface IOnClick { void onSucesso(); void onErro(String mensagem); }

    private String nomeComponente;
    private MyCheckBox myCheckBox;
    /**
     * Set only by the task's success callback. Every click restores the box to this value, so a
     * box checked through definirValor("1") is cleared by the next click until that callback runs.
     */
    private boolean jaAbriuPDF = false;

    // this is the constructors of the class
    // they are necessary for the xml
    public CampoAdicLinkPDF(Context context) {
        super(context);
        initializeViews(context);
    }

    public CampoAdicLinkPDF(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeViews(context);
    }

    public CampoAdicLinkPDF(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeViews(context);
    }

    // initialize and assign the visual elements
    private void initializeViews(Context context)
    {
        // read the layout file
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.campo_adic_checkbox, this);

        myCheckBox = (MyCheckBox) findViewById(R.id.myCheckBox);
        // Starts disabled, so the click listener below cannot fire until setEnabled(true) is
        // called on this view.
        myCheckBox.setEnabled(false);

        // captura o evento de click no checkbox e abre o PDF do Pedido no SmartPhone
        myCheckBox.setOnClickListener((view) -> {
            try {
                // A CheckBox toggles itself before its click listener runs, and resetting it here
                // ties the mark to jaAbriuPDF rather than to the tap.
                myCheckBox.setChecked(jaAbriuPDF); //<< desmarca o checkbox novamente

                // Both checks throw before the task is built, so an order with no client or with
                // no items gets an alert from the catch block.
                if (PedidoEmEdicao.getInstance().getPedidoOriginal().getCliente() == null)
                    throw new ETryedExceptionSemSentry("É ncessário selecionar um Cliente para prosseguir.");

                if (PedidoEmEdicao.getInstance().getItensDoPedido().isEmpty())
                    throw new ETryedExceptionSemSentry("É ncessário adicionar itens ao Pedido para prosseguir.");

                GeracaoPdfPedidoTask task = new GeracaoPdfPedidoTask(
                        context,
                        PedidoEmEdicao.getInstance().getPedidoOriginal(),
                        GeracaoPdfPedidoTask.TipoSaida.AbrirArquivo,
                        false,
                        () -> {
                            jaAbriuPDF = true;
                            myCheckBox.setChecked( true );
                        },
                        false);
            } catch (Exception ex) {
                // Any exception, whether from the checks above or from building the task, is shown
                // to the user and the box is reset again.
                MetodosBaseActivity.ExibeExceptionAlert(context, ex);
                myCheckBox.setChecked(jaAbriuPDF); //<< desmarca o checkbox novamente
            }
        });

    }


    public String getNomeComponente() { return nomeComponente; }
    public void setNomeComponente(String nomeComponente) { this.nomeComponente = nomeComponente; }

    /////////////////////////////////////
    /////////////// MEDOTOS QUE IMPLEMENTA A INTERFACE
    @Override
    public String obterNomeComponente() { return nomeComponente; }
    @Override
    public void definirValor(String valor) {
        // Null leaves the current state untouched, and a duplicated order always forces the box
        // off whatever valor holds.
        if (valor == null)
            return;

        if (PedidoEmEdicao.getInstance().getPedidoDuplicado() != null){
            myCheckBox.setChecked(false); //<< ao duplicar o pedido, o checkbox = false
            return;
        }

        // Values are compared after trimming, so " 1 " checks the box and "false" clears it; any
        // other text, such as "yes", leaves it unchanged.
        if (valor.trim().equals("1")) myCheckBox.setChecked(true);
        if (valor.trim().equals("true")) myCheckBox.setChecked(true);
        if (valor.trim().equals("0")) myCheckBox.setChecked(false);
        if (valor.trim().equals("false")) myCheckBox.setChecked(false);
    }
    @Override
    public String obterValorDoCampo() {
        // The result is only ever "1" or "0", both accepted by definirValor, so a stored value
        // round-trips.
        if (myCheckBox.isChecked())
            return "1";
        else
            return "0";
    }

    public void setText(String text) {
        myCheckBox.setText(text);
        myCheckBox.setHint(text);
    }

    public void setChecked(boolean valor){
        myCheckBox.setChecked(valor);
    }
    public boolean isChecked(){
        return myCheckBox.isChecked();
    }

    @Override
    public void setEnabled(boolean enabled){
        // The inner checkbox carries the click listener, so it is switched along with the
        // container.
        this.myCheckBox.setEnabled(enabled);
        super.setEnabled(enabled);
    }

}
