package br.com.fennofen.demander.aplicacao.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import br.com.fennofen.demander.R;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

/**
 * Info-window adapter that shows a marker's title and snippet inside the default map frame.
 */
public class MapPopupAdapter implements GoogleMap.InfoWindowAdapter {
    LayoutInflater inflater = null;
    TextView tvMarkerTitle;
    TextView tvMarkerInfoSnippet;
    View popUp;

	/** Construtor da classe */
	public MapPopupAdapter(LayoutInflater inflater) {
		this.inflater = inflater;
	}

	/**
	 * Constrói o conteúdo do popUp do Marker
	 */
	@Override
	public View getInfoContents(Marker marker) {

		// Chama o método que monta os componentes
		MapearCampos();

		// A null title or snippet leaves that TextView empty.
		tvMarkerTitle.setText(marker.getTitle());
        tvMarkerInfoSnippet.setText(marker.getSnippet());

		return popUp;
	}

	/**
	 * Retorna null para que a moldura padrão seja usada com o conteúdo de getInfoContents
	 */
	@Override
	public View getInfoWindow(Marker marker) {
		return null;
	}

	/**
	 * Inflates a new popup each time it is called, so each marker gets its own view and not one
	 * carried over from an earlier marker.
	 */
	public void MapearCampos() {
		popUp 			     = inflater.inflate(R.layout.googlemaps_marker, null);
        tvMarkerTitle 		 = (TextView) popUp.findViewById(R.id.tvMarkerTitle);
        tvMarkerInfoSnippet = (TextView) popUp.findViewById(R.id.tvMarkerInfoSnippet);
	}

}
