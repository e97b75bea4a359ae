/*
 * Turns the inherited edit text into a time field whose text is always written from a stored Date.
 * A click or gaining focus opens a 24-hour TimePickerDialog, starting at the stored time or else
 * the current time. The chosen hour and minute come back through mDateSetListener into
 * setData(Date), which stores the Date and rewrites the text. A time can also be set from an
 * "HH:mm" string.
 */
package br.com.fennofen.framework.ui;

import android.app.TimePickerDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TimePicker;

import br.com.fennofen.framework.base.MetodosBaseActivity;
import br.com.fennofen.framework.exceptions.ETryedExceptionSemSentry;
import br.com.fennofen.framework.util.Data;

import java.util.Calendar;
import java.util.Date;

@SuppressWarnings("all")
public class MyTimeBox extends MyEditText {
    private Context contexto;
    /**
     * Null until a time is picked or set, so the picker then opens at the current time.
     */
    private Date data;

    public MyTimeBox(Context contexto, AttributeSet attrs, int defStyle) {
        super(contexto, attrs, defStyle);
        this.contexto = contexto;
        initialize();
    }

    public MyTimeBox(Context contexto, AttributeSet attrs) {
        super(contexto, attrs);
        this.contexto = contexto;
        initialize();
    }

    @Override
    public boolean isEmpty() {
        // Goes by the shown text, so a field holding midnight, "00:00", also counts as empty.
        return getText().toString().equals("00:00");
    }

    public MyTimeBox(Context contexto) {
        super(contexto);
        this.contexto = contexto;
        initialize();
    }

    /**
     * Runs after the field initializers, so both listeners already exist when they are registered
     * here.
     */
    private void initialize() {
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Calendar c = Calendar.getInstance();
                    if (data != null) {
                        c.setTime(data);
                    }//fim se

                    // The final true makes the dialog use a 24-hour view.
                    TimePickerDialog dlg = new TimePickerDialog(contexto, mDateSetListener, c.get(Calendar.HOUR_OF_DAY),
                            c.get(Calendar.MINUTE), true);
                    dlg.show();
                } catch (Exception err){
                    MetodosBaseActivity.ExibeExceptionAlert(contexto, err);
                }
            }
        });

        setOnFocusChangeListener(this.focusChangeCalculoFormula);
    }

    public void abrirCalendario() {
        try {
            Calendar c = Calendar.getInstance();
            if (data != null) {
                c.setTime(data);
            }//fim se

            TimePickerDialog dlg = new TimePickerDialog(contexto, mDateSetListener, c.get(Calendar.HOUR_OF_DAY),
                    c.get(Calendar.MINUTE), true);
            dlg.show();
        } catch (Exception err){
            MetodosBaseActivity.ExibeExceptionAlert(contexto, err);
        }
    }

    private TimePickerDialog.OnTimeSetListener mDateSetListener = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            Calendar c = Calendar.getInstance();
            // Only hour and minute come from the picker; year, month and day are fixed
            // placeholders, and seconds keep the current clock's value.
            c.set(0, 0, 0, hourOfDay, minute);
            setData(c.getTime());
        }
    };

    // Abre o seletor de hora quando o campo recebe foco
    private View.OnFocusChangeListener focusChangeCalculoFormula = new View.OnFocusChangeListener() {
        public void onFocusChange(View v, boolean hasFocus) {
            if (!hasFocus)
                return;
            abrirCalendario();
        }
    };

    public Date getData() {
        return this.data;
    }

    public void setData(Date data) {
        this.data = data;
        setText(Data.TimeToStr(this.data));
    }

    public void setHora(String h) throws Exception {
        setData(h);
    }

    public String getHora() {
        return Data.TimeToStr(this.data);
    }

    /**
     * Needs exactly five characters, with the hour at indexes 0-1 and the minute at 3-4; the
     * separator is not checked. For example, "09:30" gives hour 9 and minute 30 on today's date.
     * Non-digits make parseInt throw NumberFormatException.
     */
    public void setData(String h) throws Exception {
        if (h == null || h.length() != 5)
            throw new ETryedExceptionSemSentry("A hora informada é inválida");

        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(h.substring(0, 2)));
        c.set(Calendar.MINUTE, Integer.parseInt(h.substring(3, 5)));
        this.data = c.getTime();
        setText(Data.TimeToStr(this.data));
    }
}
