/*
 * Button that shows a form field's requirement state and offers a few image helpers.
 * setObrigatoriedade maps one of four requirement constants to the visibility, enabled and
 * focusable state of the button and its label, and marks required buttons with an asterisk through
 * setRequired. setRequired and the setImage methods each replace all four compound drawables, so
 * whichever runs last decides the image the button shows. getValueAsInt reads the button's text as
 * a number.
 */
package br.com.fennofen.framework.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import br.com.fennofen.framework.R;

public class MyButton extends Button {
    /**
     * Same values as View.VISIBLE and View.GONE, passed straight to setVisibility.
     */
    public static final int VISIBLE = 0;
	private static final int GONE = 8;

	public MyButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
 
    public MyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
 
    public MyButton(Context context) {
        super(context);
    }
    
    public boolean isRequired() {
		return this.required;
	}  
    
    /**
     * labelComponente is dereferenced in every case except NAO_EDITAVEL, so it may be null only
     * for that value. tipoObrigatoriedade starts at 0, so the first call never takes the re-enable
     * branch.
     */
    public void setObrigatoriedade(int tipoObrigatoriedade, TextView labelComponente) {   	
    	// Leaving NAO_EDITAVEL enables the button again; any other change keeps the enabled state
    	// the screen gave it.
    	if (this.tipoObrigatoriedade == NAO_EDITAVEL && tipoObrigatoriedade != NAO_EDITAVEL) {
    		this.setEnabled(true);
    		this.setFocusable(true);
    	}
    	this.tipoObrigatoriedade = tipoObrigatoriedade;

    	switch (tipoObrigatoriedade) {
		case OBRIGATORIO:
			this.setVisibility(VISIBLE);
			this.setRequired(true);
			labelComponente.setVisibility(View.VISIBLE);
            break;
            
		case NAO_OBRIGATORIO:
			labelComponente.setVisibility(View.VISIBLE);
			this.setVisibility(VISIBLE);
			this.setRequired(false);
            break;
            
		case NAO_UTILIZADO:			
			this.setVisibility(GONE);
			this.setRequired(false);
			this.setFocusable(false);
			labelComponente.setVisibility(View.GONE);
            break;
            
		case NAO_EDITAVEL:
			this.setVisibility(VISIBLE);
			this.setEnabled(false);
			this.setFocusable(false);
            break;

		// Any other value, 0 included, is treated like NAO_OBRIGATORIO.
		default:
			this.setVisibility(VISIBLE);
            this.setRequired(false);
			labelComponente.setVisibility(View.VISIBLE);
			break;
		}
	}
    
	public String getName() {
		// getResourceEntryName throws Resources.NotFoundException when the button has no id, for
		// example one built in code without setId.
		return getResources().getResourceEntryName(this.getId());
	}
	
    public boolean isEmpty() {
    	// Text made only of spaces counts as empty.
    	return (this.getText().toString().trim().equals(""));
    }
    
    public void setRequired(boolean isRequired) {
    	this.required = isRequired;
    	// The asterisk is drawn at a fixed 40 by 20 pixel size on the right. Clearing required
    	// removes every compound drawable, including an image set through setImageLeft and the
    	// other setImage methods.
    	Drawable imgAsteriscoDireita = getContext().getResources().getDrawable(R.drawable.lupa_asterisco);
    	imgAsteriscoDireita.setBounds(0, 0, 40, 20);
    	
    	if (isRequired) {
	        this.setCompoundDrawables(null, null, imgAsteriscoDireita, null);
    	} else {
	        this.setCompoundDrawables(null, null, null, null);
    	}
    }
    
    public static final int OBRIGATORIO = 1;
    public static final int NAO_OBRIGATORIO = 2;
    public static final int NAO_UTILIZADO = 3;
    public static final int NAO_EDITAVEL = 4;
    private boolean required;
    private int tipoObrigatoriedade;

    /**
     * Método especial que retorna zero caso o campo esteja vazio. Aconselhado para itens numéricos como QTDE, VLR, CODs que iniciam com zero.
     */
    public int getValueAsInt() {
		// Non-numeric text makes Integer.parseInt throw NumberFormatException.
		if (this.getText().toString().trim().equals("")) {
			return 0;
		} else {
			// Parses the trimmed text, so surrounding spaces are ignored.
			return Integer.parseInt(this.getText().toString().trim());
		}
	}
    
	public int getTipoObrigatoriedade() {
		return tipoObrigatoriedade;
	}
    
    /**
     * Posiciona uma imagem no botão, ajustada ao tamanho da fonte.
     */	
    public void setImageLeft(int idImagem) {
    	this.setCompoundDrawables(addImagemAutoAjustavel(idImagem), null, null, null);
    }
    
    public void setImageTop(int idImagem) {
    	this.setCompoundDrawables(null, addImagemAutoAjustavel(idImagem), null, null);
    }
    
    public void setImageRight(int idImagem) {
    	this.setCompoundDrawables(null, null, addImagemAutoAjustavel(idImagem), null);
    }
    
    public void setImageBottom(int idImagem) {
    	this.setCompoundDrawables(null, null, null, addImagemAutoAjustavel(idImagem));
    }
    
    public void setImageCenter(int idImagem) {
    	this.setCompoundDrawables(null, null, null, addImagemAutoAjustavel(idImagem));
    }
    
    private Drawable addImagemAutoAjustavel (int idImagem) {
    	// The icon is square, and its side is the bottom padding plus the text size in pixels; for
    	// example, 10 px of padding and 32 px text give a 42 by 42 image.
    	Drawable imagem = getResources().getDrawable(idImagem);

        //Calcula o tamanho necessário para a imagem ficar do tamanho da fonte
        int tamanhoIcone = getPaddingBottom() + (int)getTextSize();
        imagem.setBounds(0, 0, tamanhoIcone, tamanhoIcone);
        
        return imagem;
    }
}
