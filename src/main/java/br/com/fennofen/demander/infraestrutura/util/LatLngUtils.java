package br.com.fennofen.demander.infraestrutura.util;

public class LatLngUtils {
    /**
     * Haversine with R in kilometres, scaled to metres; one degree of latitude is about 111,195 m.
     */
    public static double distanciaEntrePontosEmMetros(double lat1, double lng1, double lat2, double lng2) {
        final int R = 6371; // Radius of the earth

        double latDistance = Math.toRadians(lat2 - lat1);
        double lonDistance = Math.toRadians(lng2 - lng1);
        double a = Math.sin(latDistance / 2) * Math.sin(latDistance / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(lonDistance / 2) * Math.sin(lonDistance / 2);
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        double distance = R * c * 1000; // convert to meters

        return distance;
    }
}
