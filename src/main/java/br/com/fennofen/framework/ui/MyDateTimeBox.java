/*
 * Date-and-time field that, on click, opens one reused AlertDialog holding a date picker and a
 * 24-hour time picker from the my_date_time_picker layout. initialize inflates that view and
 * creates the dialog once. Each click calls abrirDateTimePicker, which loads the pickers, rewires
 * the set and cancel buttons and shows the dialog. Confirming combines both pickers into a Date,
 * which setData stores and shows via Data.DateTimeToStr.
 */
package br.com.fennofen.framework.ui;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import br.com.fennofen.framework.R;
import br.com.fennofen.framework.base.MetodosBaseActivity;
import br.com.fennofen.framework.util.Data;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.regex.Pattern;

public class MyDateTimeBox extends MyEditText {
	private Date data;
	private Context contexto;
	private AlertDialog alertDialog;
	private View dialogView;

	public MyDateTimeBox(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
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

	@SuppressWarnings("deprecation")
	private void abrirDateTimePicker(Date conteudo) {
		DatePicker datePicker = (DatePicker) dialogView.findViewById(R.id.date_picker);
		TimePicker timePicker = (TimePicker) dialogView.findViewById(R.id.time_picker);
		timePicker.setIs24HourView(true);

		// The click handler always passes a non-null Date, so the else branch runs only for a null
		// argument.
		if (conteudo != null) {
			// The formatted date is split on "/" and read as day, month and year. Parts d, m and y
			// lead to updateDate(y, m - 1, d) because DatePicker months are zero-based, so month 3
			// becomes index 2.
			String[] dataAtual = Data.DateToStr(conteudo).split(Pattern.quote("/"));
			
			datePicker.updateDate(Integer.parseInt(dataAtual[2]), Integer.parseInt(dataAtual[1]) - 1, Integer.parseInt(dataAtual[0]));
			timePicker.setCurrentHour(conteudo.getHours());
			timePicker.setCurrentMinute(conteudo.getMinutes());
		} else {
			Date inicio = Data.Agora();
			String[] dataAtual = Data.DateToStr(inicio).split(Pattern.quote("/"));
			
			datePicker.updateDate(Integer.parseInt(dataAtual[2]), Integer.parseInt(dataAtual[1]) - 1, Integer.parseInt(dataAtual[0]));
			timePicker.setCurrentHour(inicio.getHours());
			timePicker.setCurrentMinute(inicio.getMinutes());
		}
	
		// setOnClickListener replaces the previous listener, so reopening the dialog does not
		// stack handlers.
		dialogView.findViewById(R.id.date_time_set).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				DatePicker datePicker = (DatePicker) dialogView.findViewById(R.id.date_picker);
				TimePicker timePicker = (TimePicker) dialogView.findViewById(R.id.time_picker);

				@SuppressWarnings("deprecation")
				Calendar calendar = new GregorianCalendar(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(), timePicker.getCurrentHour(), timePicker.getCurrentMinute());
				data = calendar.getTime();
				setData(data);

				alertDialog.dismiss();
			}
		});
		dialogView.findViewById(R.id.date_time_cancel).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				alertDialog.dismiss();
			}
		});

		alertDialog.setView(dialogView);
		alertDialog.show();
	}

	@Override
	public boolean isEmpty() {
		return (this.getText().toString().trim().equals(""));
	}

	private void initialize() {
		// The view and the dialog are created once per field and reused by every click; setView in
		// abrirDateTimePicker attaches the same view each time.
		dialogView = View.inflate(contexto, R.layout.my_date_time_picker, null);
		alertDialog = new AlertDialog.Builder(contexto).create();

		setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				try {
					Calendar c = Calendar.getInstance();

					// Without a stored date, the Calendar keeps the current moment.
					if (data != null) {
						c.setTime(data);
					}

					abrirDateTimePicker(c.getTime());

				} catch (Exception e) {
					MetodosBaseActivity.ExibeExceptionAlert(contexto, e);
				}
			}
		});
	}

	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			Calendar c = Calendar.getInstance();
			c.set(year, monthOfYear, dayOfMonth);
			setData(c.getTime());
		}
	};

	public Date getData() {
		return data;
	}

	public void setData(Date data) {
		this.data = data;
		setText(Data.DateTimeToStr(data));
	}
}
