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
        url = new URL(resolverUrl(url.toString()));
        if (url.toString().contains("https:")) {
            return (HttpsURLConnection) url.openConnection();
        }
        return url.openConnection();
    }

    /**
     * With the system property app.servidor set (e.g. http://127.0.0.1:8089), its scheme, host and
     * port replace those the call site wrote, keeping path and query. Unset, the URL is returned as
     * written.
     */
    public static String resolverUrl(String url) {
        String servidor = System.getProperty("app.servidor");
        int inicioHost = url == null ? -1 : url.indexOf("://");
        if (servidor == null || servidor.isEmpty() || inicioHost < 0)
            return url;
        int inicioCaminho = url.indexOf('/', inicioHost + 3);
        return servidor.replaceAll("/+$", "") + (inicioCaminho < 0 ? "/" : url.substring(inicioCaminho));
    }

}
