/*
 * Carries the content of an alert: a title, a message, labels for a positive and a negative
 * button, and an action for the negative button. Every setter returns this so a message can be
 * built in one chained expression, and unset fields stay null. Only the negative button carries a
 * Runnable.
 */
package br.com.fennofen.demander.dominio.sqlite.model;

public class MensagemAlerta {
	private String titulo;
	private String mensagem;
	private String positiveButtonTexto;
	private String negativeButtonTexto;
	/**
	 * Stored as given and handed back by getNegativeButtonOnClick; this class never runs it.
	 */
	private Runnable negativeButtonOnClick;

	public MensagemAlerta ComTitulo(String titulo) {
		this.titulo = titulo;
		return this;
	}

	public MensagemAlerta ComMensagem(String mensagem) {
		this.mensagem = mensagem;
		return this;
	}

	public MensagemAlerta setPositiveButtonTexto(String positiveButtonTexto) {
		this.positiveButtonTexto = positiveButtonTexto;

		return this;
	}

	public String getTitulo() {
		return titulo;
	}

	public String getMensagem() {
		return mensagem;
	}

	public String getPositiveButtonTexto() {
		return positiveButtonTexto;
	}

	public MensagemAlerta setNegativeButtonTexto(String negativeButtonTexto) {
		this.negativeButtonTexto = negativeButtonTexto;

		return this;
	}

	public MensagemAlerta setNegativeButtonOnClick(Runnable negativeButtonOnClick) {
		this.negativeButtonOnClick = negativeButtonOnClick;

		return this;
	}

	public String getNegativeButtonTexto() {
		return negativeButtonTexto;
	}

	public Runnable getNegativeButtonOnClick() {
		return negativeButtonOnClick;
	}
}
