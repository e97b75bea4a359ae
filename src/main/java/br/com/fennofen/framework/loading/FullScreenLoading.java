/*
 * Shows and hides a single overlay view taken from the activity's layout; the count passed to
 * ocultar is ignored.
 */
package br.com.fennofen.framework.loading;

import android.app.Activity;
import android.view.View;

import br.com.fennofen.framework.R;

public class FullScreenLoading extends CustomLoading {

	protected View progressOverlay;

	public FullScreenLoading(Activity activity){
		super(activity);
		// The overlay is looked up only once, so the activity's content view must already be set;
		// if it is not, this field is null and exibir fails.
		progressOverlay = activity.findViewById(R.id.progress_overlay);
	}

	@Override
	public void exibir() {
		progressOverlay.setVisibility(View.VISIBLE);
	}
	@Override
	public void ocultar(long quantidade) {
		progressOverlay.setVisibility(View.GONE);
	}

}
