package br.com.fennofen.demander.infraestrutura.maps;

import com.google.maps.android.PolyUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

import br.com.fennofen.framework.conexao.MyHttpClient;

/**
 * Reads a Google Directions reply (JSON) from the given URL and builds the Route of its first
 * route: the polylines of every step of every leg, decoded in order. A reply without routes
 * (ZERO_RESULTS) gives a Route with no points; a refused request or a failed download throws, so
 * the map screens show the error.
 */
public class GoogleParser implements Parser
{
    private final String feedUrl;

    public GoogleParser(String feedUrl) { this.feedUrl = feedUrl; }

    @Override
    public Route parse()
    {
        try {
            JSONObject json = new JSONObject(lerConteudo());
            String status = json.optString("status", "OK");
            if (!status.equals("OK") && !status.equals("ZERO_RESULTS"))
                throw new IllegalStateException(status + " " + json.optString("error_message", ""));

            Route route = new Route();
            JSONArray routes = json.optJSONArray("routes");
            if (routes == null || routes.length() == 0)
                return route;

            JSONArray legs = routes.getJSONObject(0).getJSONArray("legs");
            for (int l = 0; l < legs.length(); l++) {
                JSONArray steps = legs.getJSONObject(l).getJSONArray("steps");
                for (int s = 0; s < steps.length(); s++) {
                    String pontos = steps.getJSONObject(s).getJSONObject("polyline").getString("points");
                    route.addPoints(PolyUtil.decode(pontos));
                }
            }
            return route;
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    private String lerConteudo() throws Exception
    {
        // Through MyHttpClient, so the app's server setting applies to this request too.
        try (InputStream in = new MyHttpClient().getUrlConnection(new URL(feedUrl), null).getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int lidos;
            while ((lidos = in.read(buffer)) != -1)
                out.write(buffer, 0, lidos);
            return out.toString("UTF-8");
        }
    }
}
