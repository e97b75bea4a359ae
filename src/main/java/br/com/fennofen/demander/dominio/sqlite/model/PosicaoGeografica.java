package br.com.fennofen.demander.dominio.sqlite.model;

import java.io.Serializable;

/**
 * A GPS fix as the screens keep it: coordinates as text, the provider and the accuracy in meters.
 * Not a table; Serializable so it survives in the saved instance state of the order screen.
 */
public class PosicaoGeografica implements Serializable {
	private static final long serialVersionUID = 1L;
	private String latitude;
	private String longitude;
	private String provider;
	private double precisaoGPS;

	public String getLatitude() {
		return latitude;
	}
	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}
	public String getLongitude() {
		return longitude;
	}
	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}
	public String getProvider() {
		return provider;
	}
	public void setProvider(String provider) {
		this.provider = provider;
	}
	public double getPrecisaoGPS() {
		return precisaoGPS;
	}
	public void setPrecisaoGPS(double precisaoGPS) {
		this.precisaoGPS = precisaoGPS;
	}
}
