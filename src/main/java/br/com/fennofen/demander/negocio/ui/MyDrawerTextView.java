/*
 * TextView that carries an optional ordem value. Only the two-argument constructor or setOrdem
 * sets it; otherwise it stays null. It changes nothing about how the text is drawn or behaves.
 */
package br.com.fennofen.demander.negocio.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class MyDrawerTextView extends TextView {

    private Integer ordem = null;

    public MyDrawerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyDrawerTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MyDrawerTextView(Context ctx, Integer ordem) {
        super(ctx);
        this.ordem = ordem;
    }

    public Integer getOrdem() {
        return ordem;
    }

    public void setOrdem(Integer ordem) {
        this.ordem = ordem;
    }
}
