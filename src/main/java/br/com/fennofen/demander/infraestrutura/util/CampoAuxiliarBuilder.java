/*
 * Turns a list of CamposAuxiliares into input views and appends them, in list order, to a
 * LinearLayout. A caller constructs it with a Context and a Handler, then sets the fields, layout,
 * record code, edit flag and the activity-result and permission callbacks through chained setters,
 * and finally calls obterLayoutComCampos. montarCamposNoLayout walks the list and inserts a grey
 * bold header label whenever the group description changes. It asks
 * obterComponenteConformeCampoAdicional to pick a view factory by the field's type string. The
 * factories read the builder's fields when they run, so every setter must be called before
 * obterLayoutComCampos.
 */
package br.com.fennofen.demander.infraestrutura.util;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResult;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.aplicacao.adapter.MyRequestPermissionResult;
import br.com.fennofen.demander.aplicacao.adapter.MyStartActivityResult;
import br.com.fennofen.demander.dominio.realm.model.CamposAuxiliares;
import br.com.fennofen.demander.negocio.ui.campos_auxiliares.CampoAdicAssinatura;
import br.com.fennofen.demander.negocio.ui.campos_auxiliares.CampoAdicCheckBox;
import br.com.fennofen.demander.negocio.ui.campos_auxiliares.CampoAdicCidade;
import br.com.fennofen.demander.negocio.ui.campos_auxiliares.CampoAdicCliente;
import br.com.fennofen.demander.negocio.ui.campos_auxiliares.CampoAdicCombobox;
import br.com.fennofen.demander.negocio.ui.campos_auxiliares.CampoAdicDate;
import br.com.fennofen.demander.negocio.ui.campos_auxiliares.CampoAdicDateTime;
import br.com.fennofen.demander.negocio.ui.campos_auxiliares.CampoAdicEditText;
import br.com.fennofen.demander.negocio.ui.campos_auxiliares.CampoAdicFoto;
import br.com.fennofen.demander.negocio.ui.campos_auxiliares.CampoAdicLabel;
import br.com.fennofen.demander.negocio.ui.campos_auxiliares.CampoAdicLinkPDF;
import br.com.fennofen.demander.negocio.ui.campos_auxiliares.CampoAdicTime;

import java.util.List;

public class CampoAuxiliarBuilder {

    /**
     * Type strings are matched exactly, case included, by the switch in
     * obterComponenteConformeCampoAdicional. The pairs date_time/datetime,
     * combobox_pipe/comboboxpipe and assinatura_menor/assinaturamenor each map to the same view,
     * and any other string falls back to a text field.
     */
    public static final String TIPO_TEXTO = "texto";
    public static final String TIPO_INTEIRO = "inteiro";
    public static final String TIPO_DECIMAL = "decimal";
    public static final String TIPO_DATE_TIME = "date_time";
    public static final String TIPO_DATETIME = "datetime";
    public static final String TIPO_TIME = "time";
    public static final String TIPO_DATE = "date";
    public static final String TIPO_LABEL = "label";
    public static final String TIPO_LOGICO = "logico";
    public static final String TIPO_CLIENTE = "cliente";
    public static final String TIPO_CIDADE = "cidade";
    public static final String TIPO_COMBOBOX = "combobox";
    public static final String TIPO_COMBOBOX_PIPE = "combobox_pipe";
    public static final String TIPO_COMBOBOXPIPE = "comboboxpipe";
    public static final String TIPO_FOTO = "foto";
    public static final String TIPO_ASSINATURA = "assinatura";
    public static final String TIPO_ASSINATURA_MENOR = "assinatura_menor";
    public static final String TIPO_ASSINATURAMENOR = "assinaturamenor";
    public static final String TIPO_LINK_PDF_PEDIDO = "linkPdfPedido";

    private Context context;
    /**
     * Used only by photo fields, which receive it through comHandler.
     */
    private Handler handler;
    private LinearLayout linearLayout;
    private List<CamposAuxiliares> camposAuxiliares;
    /**
     * Defaults to true, so fields are editable unless comPodeEditar(false) runs before the layout
     * is built.
     */
    private boolean podeEditar = true;
    /**
     * Appended as a suffix to the component names of photo, signature, combobox, client and city
     * fields. When it was never set, the suffix reads _null.
     */
    private String codRegistro;
    /**
     * Forwarded only to photo fields, which receive whatever value is set at build time, null
     * included.
     */
    private MyStartActivityResult<Intent, ActivityResult> myStartActivityResult;
    private MyRequestPermissionResult<String, Boolean> myRequestPermissionResult;

    /**
     * Only the context and handler are required up front; everything else comes from the chained
     * setters.
     */
    public CampoAuxiliarBuilder(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    public CampoAuxiliarBuilder comCampoAuxiliar(List<CamposAuxiliares> camposAuxiliares) {
        this.camposAuxiliares = camposAuxiliares;
        return this;
    }

    public CampoAuxiliarBuilder comLinearLayout(LinearLayout linearLayout) {
        this.linearLayout = linearLayout;
        return this;
    }

    public CampoAuxiliarBuilder comCodRegistro(String codRegistro) {
        this.codRegistro = codRegistro;
        return this;
    }

    public CampoAuxiliarBuilder comPodeEditar(boolean podeEditar) {
        this.podeEditar = podeEditar;
        return this;
    }

    public CampoAuxiliarBuilder setMyStartActivityResult(MyStartActivityResult<Intent, ActivityResult> myStartActivityResult) {
        this.myStartActivityResult = myStartActivityResult;
        return this;
    }

    public CampoAuxiliarBuilder setMyRequestPermissionResult(MyRequestPermissionResult<String, Boolean> myRequestPermissionResult) {
        this.myRequestPermissionResult = myRequestPermissionResult;
        return this;
    }

    /**
     * Plain text input, also used as the fallback for unknown types. Required fields call
     * setRequired but get no asterisk in the label.
     */
    public View campoTexto(CamposAuxiliares campo) {
        CampoAdicEditText campoAdicEditText = new CampoAdicEditText(context);
        campoAdicEditText.setTextLabel(campo.getDescricaoCampoAuxiliar());
        campoAdicEditText.setNomeComponente(campo.getNomeCampoAuxiliar());
        campoAdicEditText.setEnabled(podeEditar);
        if (campo.isObrigatorio())
            campoAdicEditText.setRequired();
        return campoAdicEditText;
    }

    /**
     * With isAgrupador the label's text is replaced by the group description and it is styled as a
     * header. Without it, the label shows the field description like any other field.
     */
    public View campoLabel(CamposAuxiliares campo, boolean isAgrupador) {
        CampoAdicLabel label = new CampoAdicLabel(context);
        label.setTextLabel(campo.getDescricaoCampoAuxiliar());
        label.setNomeComponente(campo.getNomeCampoAuxiliar());
        label.setEnabled(podeEditar);
        if (isAgrupador) {
            label.setBackgroundColor(context.getResources().getColor(R.color.grey));
            label.definirNegrito();
            label.centralizarTexto();
            label.setTextLabel(campo.getDescricaoAgrupador());
            label.comAgrupador();
        }
        return label;
    }

    /**
     * The date, time and date-time factories share one pattern: label, plain component name,
     * editable flag, and setRequired when the field is mandatory.
     */
    public View campoDate(CamposAuxiliares campo) {
        CampoAdicDate campoAdicDate = new CampoAdicDate(context);
        campoAdicDate.setTextLabel(campo.getDescricaoCampoAuxiliar());
        campoAdicDate.setNomeComponente(campo.getNomeCampoAuxiliar());
        campoAdicDate.setEnabled(podeEditar);
        if (campo.isObrigatorio())
            campoAdicDate.setRequired();
        return campoAdicDate;
    }

    public View campoTime(CamposAuxiliares campo) {
        CampoAdicTime campoAdicTime = new CampoAdicTime(context);
        campoAdicTime.setTextLabel(campo.getDescricaoCampoAuxiliar());
        campoAdicTime.setNomeComponente(campo.getNomeCampoAuxiliar());
        campoAdicTime.setEnabled(podeEditar);
        if (campo.isObrigatorio())
            campoAdicTime.setRequired();
        return campoAdicTime;
    }

    public View campoDateTime(CamposAuxiliares campo) {
        CampoAdicDateTime campoAdicDateTime = new CampoAdicDateTime(context);
        campoAdicDateTime.setTextLabel(campo.getDescricaoCampoAuxiliar());
        campoAdicDateTime.setNomeComponente(campo.getNomeCampoAuxiliar());
        campoAdicDateTime.setEnabled(podeEditar);
        if (campo.isObrigatorio())
            campoAdicDateTime.setRequired();
        return campoAdicDateTime;
    }

    public View campoInteiro(CamposAuxiliares campo) {
        CampoAdicEditText campoAdicEditText = new CampoAdicEditText(context);
        campoAdicEditText.setTextLabel(campo.getDescricaoCampoAuxiliar());
        campoAdicEditText.setNomeComponente(campo.getNomeCampoAuxiliar());
        // Same as campoTexto, except that somenteNumeros restricts the input.
        campoAdicEditText.somenteNumeros();
        campoAdicEditText.setEnabled(podeEditar);
        if (campo.isObrigatorio())
            campoAdicEditText.setRequired();
        return campoAdicEditText;
    }

    public View campoDecimal(CamposAuxiliares campo) {
        CampoAdicEditText campoAdicEditText = new CampoAdicEditText(context);
        campoAdicEditText.setTextLabel(campo.getDescricaoCampoAuxiliar());
        campoAdicEditText.setNomeComponente(campo.getNomeCampoAuxiliar());
        // tipoDecimal switches the same EditText view to decimal input.
        campoAdicEditText.tipoDecimal();
        campoAdicEditText.setEnabled(podeEditar);
        if (campo.isObrigatorio())
            campoAdicEditText.setRequired();
        return campoAdicEditText;
    }

    /**
     * Checkboxes start unchecked and ignore isObrigatorio, so this builder never marks them
     * required.
     */
    public View campoLogico(CamposAuxiliares campo) {
        CampoAdicCheckBox campoAdicCheckBox = new CampoAdicCheckBox(context);
        campoAdicCheckBox.setText(campo.getDescricaoCampoAuxiliar());
        campoAdicCheckBox.setNomeComponente(campo.getNomeCampoAuxiliar());
        campoAdicCheckBox.setChecked(false);
        campoAdicCheckBox.setEnabled(podeEditar);
        return campoAdicCheckBox;
    }

    /**
     * Built like campoLogico: unchecked, with no required marking and a plain component name.
     */
    public View campoLinkPdfPedido(CamposAuxiliares campo) {
        CampoAdicLinkPDF campoAdicLinkPDF = new CampoAdicLinkPDF(context);
        campoAdicLinkPDF.setText(campo.getDescricaoCampoAuxiliar());
        campoAdicLinkPDF.setNomeComponente(campo.getNomeCampoAuxiliar());
        campoAdicLinkPDF.setChecked(false);
        campoAdicLinkPDF.setEnabled(podeEditar);
        return campoAdicLinkPDF;
    }

    public View campoFoto(CamposAuxiliares campo) {
        CampoAdicFoto cifCampoAdicFoto = new CampoAdicFoto(context);
        cifCampoAdicFoto.setMyStartActivityResult(myStartActivityResult);
        cifCampoAdicFoto.setMyRequestPermissionResult(myRequestPermissionResult);
        cifCampoAdicFoto.setTextLabel(campo.getDescricaoCampoAuxiliar());
        // A field named foto with codRegistro 42 gets the component name foto_42.
        cifCampoAdicFoto.setNomeComponente(campo.getNomeCampoAuxiliar() + "_" + codRegistro);
        cifCampoAdicFoto.setPodeEditar(podeEditar);
        if (campo.isObrigatorio()) {
            cifCampoAdicFoto.setRequired();
            // Required photos get a trailing asterisk in addition to setRequired, which the text,
            // date and time fields do not add.
            cifCampoAdicFoto.setTextLabel(campo.getDescricaoCampoAuxiliar() + " *");
        }
        cifCampoAdicFoto.comHandler(handler);
        return cifCampoAdicFoto;
    }

    public View campoAssinatura(CamposAuxiliares campo, boolean isMenor) {
        CampoAdicAssinatura campoAdicAssinatura = new CampoAdicAssinatura(context);
        campoAdicAssinatura.setTextLabel(campo.getDescricaoCampoAuxiliar());
        if (campo.isObrigatorio())
            campoAdicAssinatura.setText(campoAdicAssinatura.getText());
        campoAdicAssinatura.setNomeComponente(campo.getNomeCampoAuxiliar() + "_" + codRegistro);
        campoAdicAssinatura.setPodeEditar(podeEditar);
        // isMenor is true for the assinatura_menor types and false for plain assinatura.
        campoAdicAssinatura.comModoMenor(isMenor);
        if (campo.isObrigatorio()) {
            campoAdicAssinatura.setRequired();
            campoAdicAssinatura.setTextLabel(campo.getDescricaoCampoAuxiliar() + " *");
        }
        return campoAdicAssinatura;
    }

    public View campoCombobox(CamposAuxiliares campo, boolean isCampoPipe) {
        CampoAdicCombobox campoAdicCombobox = new CampoAdicCombobox(context);
        campoAdicCombobox.setTextLabel(campo.getDescricaoCampoAuxiliar());
        campoAdicCombobox.setNomeComponente(campo.getNomeCampoAuxiliar() + "_" + codRegistro);
        // The data source and pipe mode are set before preencherDadosCombobox fills the options,
        // and the enabled state is applied only after filling.
        campoAdicCombobox.definirAuxiliarDeDados(campo.getAuxiliar());
        if (campo.isObrigatorio()) {
            campoAdicCombobox.setRequired();
            campoAdicCombobox.setTextLabel(campo.getDescricaoCampoAuxiliar() + " *");
        }
        campoAdicCombobox.setAuxiliarComPipes(isCampoPipe);
        campoAdicCombobox.preencherDadosCombobox();
        campoAdicCombobox.setEnabled(podeEditar);
        return campoAdicCombobox;
    }

    public View campoCliente(CamposAuxiliares campo) {
        CampoAdicCliente campoAdicCliente = new CampoAdicCliente(context);
        campoAdicCliente.setTextLabel(campo.getDescricaoCampoAuxiliar());
        campoAdicCliente.setNomeComponente(campo.getNomeCampoAuxiliar() + "_" + codRegistro);
        // Client and city fields are marked required without the asterisk used by photo, signature
        // and combobox fields.
        if (campo.isObrigatorio())
            campoAdicCliente.setRequired();
        campoAdicCliente.setEnabled(podeEditar);
        return campoAdicCliente;
    }

    public View campoCidade(CamposAuxiliares campo) {
        CampoAdicCidade campoAdicCidade = new CampoAdicCidade(context);
        campoAdicCidade.setTextLabel(campo.getDescricaoCampoAuxiliar());
        campoAdicCidade.setNomeComponente(campo.getNomeCampoAuxiliar() + "_" + codRegistro);
        if (campo.isObrigatorio())
            campoAdicCidade.setRequired();
        campoAdicCidade.setEnabled(podeEditar);
        return campoAdicCidade;
    }

    private View obterComponenteConformeCampoAdicional(CamposAuxiliares ca) {
        // Switching on a null type throws NullPointerException. The per-field catch in
        // montarCamposNoLayout logs it, and that field is skipped.
        switch (ca.getTipo()) {
            case TIPO_DECIMAL:
                return campoDecimal(ca);
            case TIPO_INTEIRO:
                return campoInteiro(ca);
            case TIPO_DATE_TIME:
            case TIPO_DATETIME:
                return campoDateTime(ca);
            case TIPO_TIME:
                return campoTime(ca);
            case TIPO_LABEL:
                return campoLabel(ca, false);
            case TIPO_DATE:
                return campoDate(ca);
            case TIPO_LOGICO:
                return campoLogico(ca);
            case TIPO_FOTO:
                return campoFoto(ca);
            case TIPO_ASSINATURA:
                return campoAssinatura(ca, false);
            case TIPO_ASSINATURA_MENOR:
            case TIPO_ASSINATURAMENOR:
                return campoAssinatura(ca, true);
            case TIPO_COMBOBOX_PIPE:
            case TIPO_COMBOBOXPIPE:
                return campoCombobox(ca, true);
            case TIPO_COMBOBOX:
                return campoCombobox(ca, false);
            case TIPO_CLIENTE:
                return campoCliente(ca);
            case TIPO_CIDADE:
                return campoCidade(ca);
            case TIPO_LINK_PDF_PEDIDO:
                return campoLinkPdfPedido(ca);
            default:
                return campoTexto(ca);
        }
    }

    /**
     * A group header is added whenever a field's non-null group description differs from the previous one.
     * Fields of the same group must be adjacent to share a single header.
     */
    private void montarCamposNoLayout() {
        try {
            // Starts empty, so a first field whose group description is an empty string gets no
            // header. TextUtils.equals treats two nulls as equal.
            String agrupador = "";
            for (CamposAuxiliares campo : camposAuxiliares) {
                try {
                    String descricaoAgrupador = campo.getDescricaoAgrupador();
                    // Example: groups A, A, null, A produce header A and two fields, then the
                    // ungrouped field with no header, then a second header A, because the null in
                    // between reset agrupador.
                    if (!TextUtils.equals(agrupador, descricaoAgrupador)) {
                        agrupador = descricaoAgrupador;
                        // The header is added before the field's own view, so if building that
                        // view throws, the header stays in the layout without it.
                        if (descricaoAgrupador != null)
                            linearLayout.addView(campoLabel(campo, true));
                    }
                    linearLayout.addView(obterComponenteConformeCampoAdicional(campo));
                } catch (Exception ex) {
                    // The failure is logged with the field's name and the loop continues with the
                    // next field.
                    Log.e("CampoAuxiliarBuilder", "Falha ao montar campo " + campo.getNomeCampoAuxiliar(), ex);
                }
            }
        } catch (Exception ex) {
            // Catches failures outside a single field, such as a null list; the layout keeps
            // whatever was already added.
            Log.e("CampoAuxiliarBuilder", "Falha ao montar campos", ex);
        }
    }


    /**
     * Each call builds and appends the whole list again, so calling it twice on the same layout
     * duplicates the fields.
     */
    public LinearLayout obterLayoutComCampos() {
        montarCamposNoLayout();
        return linearLayout;
    }
}
