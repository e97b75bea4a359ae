/*
 * Records a view's on-screen position and height once, at construction, together with an image
 * resource id and a placement, as a serializable snapshot for placing a help image. A view that
 * has not been laid out yet gives a height of 0.
 */
package br.com.fennofen.framework.base;

import android.view.View;

import java.io.Serializable;

public class ImagemAjuda implements Serializable {
	private static final long serialVersionUID = 1L;

	public enum PosicaoX{
		Acima,
		Abaixo
	}

	private int x;
	private int y;
	private int altura;
	private int inResidImagem;
	private PosicaoX posicaoX;

	public ImagemAjuda(View view, int inResidImagem, PosicaoX posicao){
		this.inResidImagem = inResidImagem;
		this.altura = view.getHeight();
		this.posicaoX = posicao;

		// getLocationOnScreen fills index 0 with x and index 1 with y.
		int[] location = new int[2];
		view.getLocationOnScreen(location);
		this.x = location[0];
		this.y = location[1];
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getAltura() {
		return altura;
	}

	public int getInResidImagem() {
		return inResidImagem;
	}

	public PosicaoX getPosicaoX() {
		return posicaoX;
	}
}
