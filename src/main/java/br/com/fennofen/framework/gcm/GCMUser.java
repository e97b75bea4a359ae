/*
 * Holds one device registration as four strings, each read and written through its own getter and
 * setter. Nothing is checked or defaulted, so a field stays null until its setter is called.
 */
package br.com.fennofen.framework.gcm;

/**
 * The device registration GCMUtils sends to and reads from the web service.
 */
public class GCMUser {
	private String gcm_id;
	private String descricao;
	private String imei;
	private String login;

	public String getGcm_id() {
		return gcm_id;
	}

	public void setGcm_id(String gcm_id) {
		this.gcm_id = gcm_id;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getImei() {
		return imei;
	}

	public void setImei(String imei) {
		this.imei = imei;
	}

	public String getLogin() {
		return login;
	}

	public void setLogin(String login) {
		this.login = login;
	}
}
