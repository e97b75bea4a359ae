/*
 * A Button that fills an equal share of a horizontal LinearLayout (width 0, weight 1, full
 * height). It shows bold text at the btnMainText size and uses the supplied context as its click
 * listener. It can show left and right icons, each scaled into a square matching the text size.
 * identificador is an optional string tag set through the fluent comIdentificador.
 */
package br.com.fennofen.demander.negocio.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import br.com.fennofen.demander.R;

public class MainButton extends Button {
    private String identificador;

    public MainButton(Context context){
        super(context);
    }
    public MainButton(Context context, int id, int imagemDireita, int text){
        super(context);
        setParams(context, id, imagemDireita, null, text);
    }

    /**
     * setParams first puts the R.string.metas text, which the given text then overwrites, so that
     * resource must exist.
     */
    public MainButton(Context context, int id, int imagemDireita, String text){
        super(context);
        setParams(context, id, imagemDireita, null, R.string.metas);
        setText(text);
    }

    /**
     * Either icon may be null to leave that side empty.
     */
    public MainButton(Context context, int id, Integer imagemDireita, Integer imagemEsquerda, String text){
        super(context);
        setParams(context, id, imagemDireita, imagemEsquerda, R.string.metas);
        setText(text);
    }

    private void setParams(Context context, int id, Integer imagemDireita, Integer imagemEsquerda, int text){
        LinearLayout.LayoutParams per = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        per.weight = 1;

        setId(id);
        setText(getResources().getString(text));
        // The context must implement View.OnClickListener, otherwise this cast throws
        // ClassCastException.
        setOnClickListener((View.OnClickListener) context);
        // getDimension already returns pixels, so the size is applied as COMPLEX_UNIT_PX to avoid
        // scaling it a second time.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.btnMainText));
        setTypeface(null, Typeface.BOLD);
        // Must follow setTextSize, since the icon size is computed from getTextSize.
        setImageRightLeft(imagemDireita, imagemEsquerda);
        setLayoutParams(per);
    }

    private void setImageRightLeft(Integer right, Integer left) {
        Drawable imagemRight;
        Drawable imagemLeft;

        imagemRight = addImagemAutoAjustavel(right);

        imagemLeft = addImagemAutoAjustavel(left);

        // setCompoundDrawables draws with the bounds set in addImagemAutoAjustavel, not the
        // drawable's intrinsic size.
        setCompoundDrawables(imagemLeft, null, imagemRight, null);
    }

    private Drawable addImagemAutoAjustavel(Integer right) {
        Drawable imagemRight;
        if (right == null) {
            return null;
        }
        imagemRight = getResources().getDrawable(right);

        if (imagemRight == null) {
            return null;
        }

        // The square side is the text size in pixels plus the bottom padding. For example, 40 px
        // text and 10 px padding give 50x50.
        Integer size = (int) getTextSize() + getPaddingBottom();
        imagemRight.setBounds(0, 0, size, size);
        return imagemRight;
    }

    public String getIdentificador() {
        return identificador;
    }

    public MainButton comIdentificador(String identificador) {
        this.identificador = identificador;
        return this;
    }
}
