/*
 * Scales the text size and the fixed heights of the widgets inside a view tree by one factor.
 * aplicarEscalonamento walks the children of a ViewGroup and picks a branch by each child's exact
 * runtime class. It hands each matched child to an aplicarFonte overload and, for most branches,
 * to aplicarHeight. A ViewGroup that matches no branch is walked recursively. Each aplicarFonte
 * overload reads the current pixel text size, passes it through Util.convertPixelsToDp, multiplies
 * by the factor and sets the result in dp units.
 */
package br.com.fennofen.demander.negocio.configuracao_tela;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import br.com.fennofen.demander.aplicacao.views.MyDoubleEditText;
import br.com.fennofen.demander.infraestrutura.util.Util;
import br.com.fennofen.demander.negocio.ui.MyDateTimeBox;
import br.com.fennofen.framework.ui.MyButton;
import br.com.fennofen.framework.ui.MyDateBox;
import br.com.fennofen.framework.ui.MyEditText;

public class EscalonamentoDeView
{
    public static void aplicarEscalonamento(ViewGroup vg, double escalonamento)
    {
        // Only direct children are visited here. Deeper levels are reached only through the
        // ViewGroup branch, so a child whose exact class matches an earlier branch is never
        // descended into.
        for (int i=0; i < vg.getChildCount(); i++)
        {
            // An exception from one child is printed and the loop moves on, so one failing widget
            // does not stop the remaining ones from being scaled.
            try
            {
                View v = vg.getChildAt(i);
                if(v == null)
                    continue;

                // getClass().equals matches the exact class only. A subclass of a listed widget
                // falls through to later branches, and one that is not a ViewGroup is left
                // unchanged.
                if(v.getClass().equals(Spinner.class))
                {
                    // The spinner's displayed item can be absent or not a TextView. Only a
                    // TextView item gets its font scaled, but the spinner's height is scaled
                    // either way.
                    if (((Spinner) v).getSelectedView() != null &&
                            ((Spinner) v).getSelectedView() instanceof TextView)
                    {
                        aplicarFonte((TextView) ((Spinner) v).getSelectedView(), escalonamento);
                    }
                    aplicarHeight(v, escalonamento);

                }else if(v.getClass().equals(MyDateTimeBox.class))
                {
                    aplicarFonte((MyDateTimeBox ) v, escalonamento);
                    aplicarHeight(v, escalonamento);

                }else if(v.getClass().equals(MyDateBox.class))
                {
                    aplicarFonte((MyDateBox) v, escalonamento);
                    aplicarHeight(v, escalonamento);

                }else if(v.getClass().equals(MyDoubleEditText.class))
                {
                    aplicarFonte((MyDoubleEditText ) v, escalonamento);
                    aplicarHeight(v, escalonamento);

                }else if(v.getClass().equals(MyEditText.class))
                {
                    aplicarFonte((MyEditText ) v, escalonamento);
                    aplicarHeight(v, escalonamento);

                }else if(v.getClass().equals(EditText.class))
                {
                    aplicarFonte((EditText ) v, escalonamento);
                    aplicarHeight(v, escalonamento);

                }else if(v.getClass().equals(MyButton.class))
                {
                    aplicarFonte((MyButton) v, escalonamento);
                    aplicarHeight(v, escalonamento);

                }else if(v.getClass().equals(CheckBox.class))
                {
                    aplicarFonte((CheckBox) v, escalonamento);
                    aplicarHeight(v, escalonamento);

                }else if(v.getClass().equals(TextView.class))
                {
                    // A plain TextView keeps its height; only its font is scaled.
                    aplicarFonte((TextView) v, escalonamento);

                }else if(v instanceof ViewGroup)
                {
                    // The same factor is passed down, so nested containers are scaled once and not
                    // compounded.
                    aplicarEscalonamento((ViewGroup) v, escalonamento);
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    private static void aplicarHeight(View view, double escalonamento)
    {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Only a positive pixel height is scaled. MATCH_PARENT (-1) and WRAP_CONTENT (-2) are
        // negative and stay as they are. The cast truncates: 50 px at 1.15 gives 57.49…, which
        // becomes 57.
        if (params.height > 0)
            params.height = (int) (params.height * escalonamento);
        // Setting the params back makes the view lay out again with the changed height.
        view.setLayoutParams(params);
    }

    public static void aplicarFonte(TextView v, double escalonamento)
    {
        v.setTextSize(TypedValue.COMPLEX_UNIT_DIP, obterNovoTextSize(escalonamento, v.getTextSize()));
    }

    /**
     * The font is first set from the given ts at factor 1, so the scaling starts from ts rather
     * than from the widget's current size. The resulting pixel size is then read back and scaled
     * by escalonamento.
     */
    public static void aplicarFonte(TextView v, float ts, double escalonamento)
    {
        v.setTextSize(TypedValue.COMPLEX_UNIT_DIP, obterNovoTextSize(1, ts));
        v.setTextSize(TypedValue.COMPLEX_UNIT_DIP, obterNovoTextSize(escalonamento, v.getTextSize()));
    }


    /**
     * These overloads have the same body as the TextView one. Java chooses among them at compile
     * time from the argument's declared type.
     */
    public static void aplicarFonte(Button b, double escalonamento)
    {
        b.setTextSize(TypedValue.COMPLEX_UNIT_DIP, obterNovoTextSize(escalonamento, b.getTextSize()));
    }

    public static void aplicarFonte(EditText e, double escalonamento)
    {
        e.setTextSize(TypedValue.COMPLEX_UNIT_DIP, obterNovoTextSize(escalonamento, e.getTextSize()));
    }

    public static void aplicarFonte(MyDoubleEditText e, double escalonamento)
    {
        e.setTextSize(TypedValue.COMPLEX_UNIT_DIP, obterNovoTextSize(escalonamento, e.getTextSize()));
    }


    public static void aplicarFonte(MyEditText e, double escalonamento)
    {
        e.setTextSize(TypedValue.COMPLEX_UNIT_DIP, obterNovoTextSize(escalonamento, e.getTextSize()));
    }


    /**
     * Callers pass getTextSize, which is in pixels, and set the result with COMPLEX_UNIT_DIP. The
     * factor is applied after Util.convertPixelsToDp, so a factor of 1.2 makes the result 20%
     * larger than the converted size.
     */
    private static float obterNovoTextSize(double escalonamento, float ts)
    {
        return (float) (Util.convertPixelsToDp(ts) * escalonamento);
    }
}
