/*
 * Shows, hides and fills views, and validates required form fields. The display helpers return
 * quietly on a null view, but the validators dereference the field they receive. Every validator
 * failure goes through setaFocusExibeErro, which may switch a TabHost tab, focuses the field and
 * throws. Because of that throw, a sequence of validator calls stops at the first field that
 * fails.
 */
package br.com.fennofen.framework.util;

import android.view.View;
import android.widget.Button;
import android.widget.TabHost;
import android.widget.TextView;

import br.com.fennofen.framework.exceptions.ERequiredException;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;
import br.com.fennofen.framework.ui.MyButton;
import br.com.fennofen.framework.ui.MyDateBox;
import br.com.fennofen.framework.ui.MyEditText;
import br.com.fennofen.framework.ui.MySpinner;

public class ViewUtils {

    /**
     * Emptiness follows Util.isEmpty, so null, whitespace and the text "null" all hide the view.
     * The prefix is therefore never shown on its own.
     */
    public static void preencherTextView(TextView textView, String prefixo, String texto) {

        if (textView == null) return;

        if (!Util.isEmpty(texto)) {
            textView.setText(prefixo + texto);
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * With the flag false only the text changes and visibility is left untouched. Empty text then
     * keeps whatever text the view already showed.
     */
    public static void preencherTextView(TextView textView, String prefixo,
                                         String texto, boolean isPreencherVisibilidadeSeVazio) {

        if (textView == null) return;

        if (!Util.isEmpty(texto)) {
            textView.setText(prefixo + texto);
            if (isPreencherVisibilidadeSeVazio) {
                textView.setVisibility(View.VISIBLE);
            }
        } else {
            if (isPreencherVisibilidadeSeVazio) {
                textView.setVisibility(View.GONE);
            }
        }
    }

    public static void preencherTextView(TextView textView, String texto) {
        preencherTextView(textView, "", texto);
    }

    public static void preencherTextView(TextView textView, String texto,
                                         boolean isPreencherVisibilidadeSeVazio) {
        preencherTextView(textView, "", texto, isPreencherVisibilidadeSeVazio);
    }

    /**
     * The cast throws ClassCastException when idTextView is not a TextView. A missing id yields
     * null, which the TextView overload ignores.
     */
    public static void preencherTextView(View v, int idTextView, String prefixo, String texto) {
        if (v == null) return;
        preencherTextView((TextView) v.findViewById(idTextView), prefixo, texto);
    }

    public static void preencherTextView(View v, int idTextView, String texto) {
        preencherTextView(v, idTextView, "", texto);
    }

    public static void ocultarView(View v, int idView) {
        if (v == null) return;
        ocultarView(v.findViewById(idView));
    }

    public static void ocultarView(View v) {
        if (v == null) return;
        v.setVisibility(View.GONE);
    }

    /**
     * INVISIBLE keeps the view's layout space, unlike GONE in ocultarView.
     */
    public static void naoExibirView(View v) {
        if (v == null) return;
        v.setVisibility(View.INVISIBLE);
    }

    public static void exibirView(View v, int idView) {
        if (v == null) return;
        exibirView(v.findViewById(idView));
    }

    public static void exibirView(View v, int idView, boolean exibirView) {
        if (v == null) return;
        if (exibirView) {
            exibirView(v.findViewById(idView));
        } else {
            ocultarView(v.findViewById(idView));
        }
    }

    public static void exibirView(View v) {
        if (v == null) return;
        v.setVisibility(View.VISIBLE);
    }

    public static void validarPreenchimentoCampo(MyEditText et,String mensagem) throws ERequiredException {
        validarPreenchimentoCampo(et, null, 0, mensagem);
    }

    /**
     * A field fails only when it is both required and empty. With th null, the tab argument is
     * ignored.
     */
    public static void validarPreenchimentoCampo(MyEditText et,TabHost th,int tab ,String mensagem) throws ERequiredException {
        if(et.isRequired()){
            if(et.isEmpty()){
                ViewUtils.setaFocusExibeErro(et, th, tab, mensagem);
            }
        }
    }

    /**
     * MyDateBox is checked first with its own required and empty test. Any View that is neither
     * MyDateBox nor MyEditText never fails.
     */
    public static void validarPreenchimentoCampo(View et,TabHost th,int tab ,String mensagem) throws ERequiredException {
        if (et instanceof MyDateBox){
            MyDateBox myDateBox = (MyDateBox) et;
            if (myDateBox.isRequired()){
                if(myDateBox.isEmpty()){
                    ViewUtils.setaFocusExibeErro(et, th, tab, mensagem);
                }
            }
        }else if (et instanceof MyEditText){
            validarPreenchimentoCampo((MyEditText)et, th, tab, mensagem);
        }

    }

    public static void validarPreenchimentoBotao(MyButton mb,String mensagem) throws ERequiredException {
        validarPreenchimentoBotao(mb, null, 0, mensagem);
    }

    /**
     * Blank or whitespace-only button text counts as empty, and only required buttons fail.
     */
    public static void validarPreenchimentoBotao(MyButton mb,TabHost th,int tab,String mensagem) throws ERequiredException {
        if(mb.getText().toString().trim().equals("") && mb.isRequired()) {
            ViewUtils.setaFocusExibeErro(mb, th, tab, mensagem);
        }
    }

    public static void validarPreenchimentoSpinner(MySpinner spinner,String mensagem) throws ERequiredException {
        validarPreenchimentoSpinner(spinner, null, 0, mensagem);
    }

    public static void validarPreenchimentoSpinner(MySpinner spinner,TabHost th,int tab ,String mensagem) throws ERequiredException {
        if(spinner.isEmpty() && spinner.isRequired()){
            ViewUtils.setaFocusExibeErro(spinner, th, tab, mensagem);
        }
    }

    /**
     * This method always throws. The tab is switched before requestFocus so the focused field sits
     * on the visible tab.
     */
    public static void setaFocusExibeErro(View campo,TabHost th,int tab,String mensagem) throws ERequiredException {
        if(th!=null) {
            trocaAba(th, tab);
        }
        campo.requestFocus();
        throw new ERequiredException(mensagem);
    }

    public static void trocaAba(TabHost tabHost, int tab) {
        tabHost.setCurrentTab(tab);
    }

    /**
     * Returns "" instead of null for a missing button or missing text, so callers can compare the
     * result directly.
     */
    public static String obterTextoDoBotao(Button button) {
        if (button == null) return "";
        if (button.getText() == null) return "";
        return button.getText().toString();
    }

    /**
     * A required button counts as filled when its tag is set, whatever its text says. Failure here
     * throws ETryedExceptionSemSentry and never switches tabs.
     */
    public static void validarPreenchimentoBottonByTag(MyButton mb,String mensagem) throws Exception {
        if(!mb.isRequired()){
            return;
        }

        if(mb.getTag()==null){
            mb.requestFocus();
            throw new ETryedExceptionSemSentry(mensagem);
        }

    }

}
