package br.com.fennofen.framework.conexao;

import android.content.Context;

import java.net.URL;
import java.net.URLConnection;

import javax.net.ssl.HttpsURLConnection;

import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.DefaultHttpClient;

public class MyHttpClient {

    public HttpClient getHttpClient(Context context) {
        return new DefaultHttpClient();
    }

    public URLConnection getUrlConnection(URL url, Context context) throws Exception{
        if (url.toString().contains("https:")) {
            return (HttpsURLConnection) url.openConnection();
        }
        return url.openConnection();
    }

}
