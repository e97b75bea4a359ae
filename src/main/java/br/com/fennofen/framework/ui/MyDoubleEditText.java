/*
 * Numeric text field that sets a number-with-decimal input type in every constructor. Otherwise it
 * keeps MyEditText's reading and formatting behaviour, and each override just delegates to it.
 */
package br.com.fennofen.framework.ui;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.util.AttributeSet;

public class  MyDoubleEditText extends MyEditText {
	
	 public MyDoubleEditText(Context context, AttributeSet attrs,int defStyle) {
	        super(context, attrs,defStyle);
	        initialize();
	    }
	 
	    public MyDoubleEditText(Context context, AttributeSet attrs) {
	        super(context, attrs);
	        initialize();
	    }
	 
	    public MyDoubleEditText(Context context) {
	        super(context);
	        initialize();
	    }
	    
	    private void initialize(){
	    	// TYPE_NUMBER_FLAG_DECIMAL only works combined with TYPE_CLASS_NUMBER, so both are
	    	// ORed to allow digits plus a decimal point.
	    	setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
	    }

		@Override
		public boolean isEmpty() {
			return (this.getText().toString().trim().equals(""));
		}

		@Override public Editable getText() {
			return super.getText();
		}
		
		@Override public double getValue() {
			return super.getValue();
		}

		@Override
		public Double getValueAsDouble() {
			return super.getValueAsDouble();
		}

		@Override
		public int getValueAsInt() {
			return super.getValueAsInt();
		}
}
