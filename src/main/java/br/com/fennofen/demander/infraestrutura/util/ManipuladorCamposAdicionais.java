/*
 * Moves additional-field values between a JSON string and the child views of one LinearLayout.
 * Both are set through the fluent com methods before use. Each child that is an ICampoAuxiliar is
 * keyed by the part of its component name before the first underscore. preencherCamposDoLayout
 * writes the JSON values into matching children, validarCamposObrigatorios checks visible required
 * fields, and obterJsonDeCampos reads the children back into JSON.
 */
package br.com.fennofen.demander.infraestrutura.util;

import android.view.View;
import android.widget.LinearLayout;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.negocio.ui.campos_auxiliares.CampoAdicLabel;
import br.com.fennofen.demander.negocio.ui.campos_auxiliares.ICampoAuxiliar;
import br.com.fennofen.framework.interfaces.ICampoValidavel;

import java.util.regex.Pattern;

import org.json.JSONObject;

public class ManipuladorCamposAdicionais {

    private LinearLayout linearLayout = null;
    private String jsonDosCampos = "";

    public ManipuladorCamposAdicionais comLinearLayout(LinearLayout llCamposAdicionais) {
        this.linearLayout = llCamposAdicionais;
        return this;
    }

    public ManipuladorCamposAdicionais comJsonDosCampos(String jsonCamposAdicionais) {
        this.jsonDosCampos = jsonCamposAdicionais;
        return this;
    }

    /**
     * A null or empty JSON string gives null, which makes preencherCamposDoLayout leave the layout
     * as it is.
     */
    private JSONObject obterJsonObjectDaStringJson() throws Exception {
        JSONObject jsonObject = null;

        if (!Util.isEmpty(jsonDosCampos))
            jsonObject = new JSONObject(jsonDosCampos);

        return jsonObject;
    }

    public LinearLayout preencherCamposDoLayout() throws Exception {
        JSONObject jsonCamposObject = obterJsonObjectDaStringJson();

        if (jsonCamposObject != null && this.linearLayout != null) {
            for (int i = 0; i < this.linearLayout.getChildCount(); i++) {
                // Labels marked as groupers hold no value and are skipped.
                if (this.linearLayout.getChildAt(i) instanceof CampoAdicLabel && ((CampoAdicLabel) this.linearLayout.getChildAt(i)).isAgrupador()) {
                    continue;
                }

                if (this.linearLayout.getChildAt(i) instanceof ICampoAuxiliar) {
                    String idCampoJson = ((ICampoAuxiliar) this.linearLayout.getChildAt(i)).obterNomeComponente();
                    // The key is the name up to the first underscore: "cor_1" and "cor_2" both
                    // read "cor".
                    String[] separatedIdCamposJson = idCampoJson.split(Pattern.quote("_"));
                    if (jsonCamposObject.has(separatedIdCamposJson[0])) {
                        ((ICampoAuxiliar) this.linearLayout.getChildAt(i)).definirValor(jsonCamposObject.getString(separatedIdCamposJson[0]));
                    }
                }
            }
        }

        return this.linearLayout;
    }

    /**
     * Walks the children in layout order and stops at the first visible field that is required and
     * empty.
     */
    public void validarCamposObrigatorios() throws Exception {
        for(int i = 0; i < this.linearLayout.getChildCount(); i++) {
            if(this.linearLayout != null){
                if (this.linearLayout.getChildAt(i) instanceof ICampoValidavel) {
                    ICampoValidavel validador = (ICampoValidavel) this.linearLayout.getChildAt(i);

                    if (this.linearLayout.getChildAt(i).getVisibility() == View.VISIBLE) {
                        if (validador.isCampoObrigatorioNaoPreenchido()) {
                            // Reports through RStringException.lancarETryedExceptionSemSentry,
                            // with the nao_preenchido message and that field's label.
                            RStringException.lancarETryedExceptionSemSentry(R.string.nao_preenchido, validador.getTextLabel());
                        }
                    }
                }
            }
        }
    }

    public String obterJsonDeCampos() throws Exception {
        JSONObject jsonCampos = new JSONObject();
        for (int i = 0; i < this.linearLayout.getChildCount(); i++) {
            if(this.linearLayout != null){
                if (this.linearLayout.getChildAt(i) instanceof ICampoAuxiliar) {
                    ICampoAuxiliar campoAuxiliar = (ICampoAuxiliar) this.linearLayout.getChildAt(i);
                    String nomeCampo = campoAuxiliar.obterNomeComponente();
                    // Children sharing a prefix write the same key, so the last one in layout
                    // order wins.
                    jsonCampos.put(nomeCampo.split(Pattern.quote("_"))[0], campoAuxiliar.obterValorDoCampo());
                }
            }

        }
        return jsonCampos.toString();
    }
}
