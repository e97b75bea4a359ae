/*
 * Date field that opens a DatePickerDialog when clicked, starting at the stored date or today. The
 * picked date is written back through setData, which keeps the Date and shows it as text formatted
 * by Data.DateToStr.
 */
package br.com.fennofen.framework.ui;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.DatePicker;

import br.com.fennofen.framework.base.MetodosBaseActivity;
import br.com.fennofen.framework.util.Data;

import java.util.Calendar;
import java.util.Date;

public class MyDateBox extends MyEditText {
	private Date data;
	private Context contexto;

	public MyDateBox(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		contexto = context;
		initialize();
	}

	public MyDateBox(Context context, AttributeSet attrs) {
		super(context, attrs);
		contexto = context;
		initialize();
	}

	public MyDateBox(Context context) {
		super(context);
		contexto = context;
		initialize();
	}

	@Override
	public boolean isEmpty() {
		return (this.getText().toString().trim().equals(""));
	}

	private void initialize() {
		setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				try {
					// Calendar.getInstance starts at the current moment, so without a stored date
					// the picker opens on today.
					Calendar c = Calendar.getInstance();

					if (data != null) {
						c.setTime(data);
					}

					DatePickerDialog dp = new DatePickerDialog(contexto, mDateSetListener, c.get(Calendar.YEAR), c
							.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
					dp = new DatePickerDialog(contexto, 5, mDateSetListener, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c
							.get(Calendar.DAY_OF_MONTH));
					dp.show();

				} catch (Exception e) {
					// Any failure while building or showing the dialog is reported in an alert
					// instead of propagating out of the click.
					MetodosBaseActivity.ExibeExceptionAlert(contexto, e);
				}
			}
		});
	}

	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			// Only year, month and day are set, so the stored Date keeps the hour, minute and
			// second of the moment the date was picked. monthOfYear is zero-based, which matches
			// Calendar.set.
			Calendar c = Calendar.getInstance();
			c.set(year, monthOfYear, dayOfMonth);
			setData(c.getTime());
		}
	};

	@Override
	public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
		return super.requestFocus(direction, previouslyFocusedRect);
	}

	public Date getData() {
		return data;
	}

	public void setData(Date data) {
		this.data = data;
		setText(Data.DateToStr(data));
	}
}
