package br.com.fennofen.demander.infraestrutura.maps;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * A path to draw on the map, as the ordered points of its polyline.
 */
public class Route
{
    private final List<LatLng> points = new ArrayList<LatLng>();

    public void addPoints(List<LatLng> pontos) { points.addAll(pontos); }

    public List<LatLng> getPoints() { return points; }
}
