/*
 * Carries the login, password, imei, endpoint and last-sync date for a synchronization request,
 * and adds them, together with app version data and any extra map entries, to a list of form
 * parameters. Constructors that take a date or a map delegate to a shorter one and only add that
 * field, and any value not passed stays null.
 */
package br.com.fennofen.framework.sinc;

import br.com.fennofen.framework.util.Data;
import br.com.fennofen.framework.util.InfoApp;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class SincAtributes {

	private String login;
	private String pass;
	private String imei;
	private String url;
	private Date dtUltimaSinc;
	private Map<String, String> mapParams;

	public SincAtributes(String login, String pass, String url) {
		super();
		this.login = login;
		this.pass = pass;
		this.url = url;
	}

	public SincAtributes(String login, String pass, String url, Date dtUltimaSinc){
		this(login, pass, url);
		this.dtUltimaSinc = dtUltimaSinc;
	}

	/**
	 * Sets the fields directly instead of delegating, and is the only way to set imei through a
	 * constructor; the three-argument form leaves imei null.
	 */
	public SincAtributes(String login, String pass, String imei, String url) {
		super();
		this.login = login;
		this.pass = pass;
		this.imei = imei;
		this.url = url;
	}

	public SincAtributes(String login, String pass, String imei, String url, Date dtUltimaSinc) {
		this(login, pass, imei, url);
		this.dtUltimaSinc = dtUltimaSinc;
	}

	public SincAtributes(String login, String pass, String imei, String url, Date dtUltimaSinc, Map<String, String> mapParams) {
		this(login, pass, imei, url, dtUltimaSinc);
		this.mapParams = mapParams;
	}

	/**
	 * Appends six fixed pairs in this order: Login, Pass, Imei, VersionCode, VersionName and
	 * DataUltimaSincAndroid, then one pair for each map key. The caller's list is changed in
	 * place, and null fields are passed into the pairs unchanged. A null dtUltimaSinc also goes to
	 * Data.DateTimeToSqlLite as is.
	 */
	public void adicionarParametrosDefault(List<NameValuePair> cParams){
		cParams.add(new BasicNameValuePair("Login", getLogin()));
		cParams.add(new BasicNameValuePair("Pass", getPass()));
		cParams.add(new BasicNameValuePair("Imei", getImei()));
		cParams.add(new BasicNameValuePair("VersionCode", String.valueOf(InfoApp.getVersionCode())));
		cParams.add(new BasicNameValuePair("VersionName", InfoApp.getVersionName()));
		cParams.add(new BasicNameValuePair("DataUltimaSincAndroid", Data.DateTimeToSqlLite(dtUltimaSinc)));

		// Extra pairs follow the map's own iteration order. A key equal to a default name adds a
		// second pair instead of replacing the first, so "Login" in the map yields two Login
		// entries.
		if (mapParams != null) {
			Set<String> set = mapParams.keySet();
			for (String key : set) {
				cParams.add(new BasicNameValuePair(key, mapParams.get(key)));
			}
		}
	}
	public String getLogin() {
		return login;
	}
	public void setLogin(String login) {
		this.login = login;
	}
	public String getPass() {
		return pass;
	}
	public void setPass(String pass) {
		this.pass = pass;
	}
	public String getImei() {
		return imei;
	}
	public void setImei(String imei) {
		this.imei = imei;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public Date getDtUltimaSinc() {
		return dtUltimaSinc;
	}
	public void setDtUltimaSinc(Date dtUltimaSinc) {
		this.dtUltimaSinc = dtUltimaSinc;
	}

	public Map<String, String> getMapParams() {
		return mapParams;
	}

	public void setMapParams(Map<String, String> mapParams) {
		this.mapParams = mapParams;
	}
}
