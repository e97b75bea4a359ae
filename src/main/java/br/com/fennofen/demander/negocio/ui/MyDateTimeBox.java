/*
 * Edit text that opens a date-and-time picker dialog when tapped and keeps the chosen moment in
 * data. initialize inflates my_date_time_picker once and creates a single AlertDialog that every
 * tap reuses. Each opening fills the pickers from data, or from the current time if data is unset.
 * The set button builds a GregorianCalendar from both pickers, stores it through setData, which
 * also writes the formatted text, and dismisses the dialog.
 */
package br.com.fennofen.demander.negocio.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import br.com.fennofen.demander.R;
import br.com.fennofen.framework.base.MetodosBaseActivity;
import br.com.fennofen.framework.ui.MyEditText;
import br.com.fennofen.framework.util.Data;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.regex.Pattern;

public class MyDateTimeBox extends MyEditText {

    private Context contexto;
    private View dialogView;
    private AlertDialog alertDialog;
    private Date data;

    public MyDateTimeBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        contexto = context;
        initialize();
    }

    public MyDateTimeBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        contexto = context;
        initialize();
    }

    public MyDateTimeBox(Context context) {
        super(context);
        contexto = context;
        initialize();
    }

    /**
     * Reads the date by splitting the Data.DateToStr text on "/", taking index 0 as day, 1 as
     * month and 2 as year. The month is reduced by one because DatePicker months are zero-based,
     * so a month field of 3 becomes 2.
     */
    private void abrirDateTimePicker(Date atual) {
        DatePicker datePicker = dialogView.findViewById(R.id.date_picker);
        TimePicker timePicker = dialogView.findViewById(R.id.time_picker);
        timePicker.setIs24HourView(true);

        if (atual != null) {
            String [] dtvetor = Data.DateToStr(atual).split(Pattern.quote("/"));
            datePicker.updateDate(Integer.parseInt(dtvetor[2]), Integer.parseInt(dtvetor[1]) - 1, Integer.parseInt(dtvetor[0]));
            timePicker.setCurrentHour(atual.getHours());
            timePicker.setCurrentMinute(atual.getMinutes());
        } else {
            // With no date given, Data.Agora supplies the starting date and time.
            Date now = Data.Agora();
            String [] dtvetor = Data.DateToStr(now).split(Pattern.quote("/"));
            datePicker.updateDate(Integer.parseInt(dtvetor[2]), Integer.parseInt(dtvetor[1]) - 1, Integer.parseInt(dtvetor[0]));
            timePicker.setCurrentHour(now.getHours());
            timePicker.setCurrentMinute(now.getMinutes());
        }

        // The listener is replaced on every opening. It reads the pickers at click time, so it
        // sees what the user actually chose.
        dialogView.findViewById(R.id.date_time_set).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                DatePicker datePicker = dialogView.findViewById(R.id.date_picker);
                TimePicker timePicker = dialogView.findViewById(R.id.time_picker);

                // This GregorianCalendar constructor sets seconds and milliseconds to zero, so the
                // stored Date has minute precision.
                Calendar calendar = new GregorianCalendar(
                        datePicker.getYear(),
                        datePicker.getMonth(),
                        datePicker.getDayOfMonth(),
                        timePicker.getCurrentHour(),
                        timePicker.getCurrentMinute()
                );

                data = calendar.getTime();
                setData(data);
                alertDialog.dismiss();
            }
        });

        // The same dialogView and dialog are reused across openings, so picker state carries over
        // until it is refilled above.
        alertDialog.setView(dialogView);
        alertDialog.show();
    }

    @Override
    public boolean isEmpty(){
        // Emptiness is judged by the text, not by data; text made only of whitespace counts as
        // empty.
        return getText().toString().trim().isEmpty();
    }

    private void initialize() {
        dialogView = View.inflate(contexto, R.layout.my_date_time_picker, null);
        alertDialog =new AlertDialog.Builder(contexto).create();
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Calendar.getInstance yields the current time, which data replaces when set,
                    // so abrirDateTimePicker always receives a non-null date.
                    Calendar calendar = Calendar.getInstance();
                    if (data != null) {
                        calendar.setTime(data);
                    }
                    abrirDateTimePicker(calendar.getTime());
                } catch (Exception e) {
                    MetodosBaseActivity.ExibeExceptionAlert(contexto, e);
                }
            }
        });
    }

    public Date getData() { return this.data; }
    public void setData(Date data) { this.data = data; setText(Data.DateTimeToStr(data)); }
}
