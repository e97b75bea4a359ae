/*
 * Drives the picture through a single Matrix. ajustarNaTela resets it to fit-centre whenever the
 * drawable or the view size changes. The scale detector scales it around the pinch focus, and
 * one-finger moves translate it. After each pinch or drag, aplicarMatriz clamps the image's
 * on-screen bounds. zoom is the scale relative to the fitted state, and the pinch limits are based
 * on it.
 */
package br.com.fennofen.framework.ui;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * ImageView for viewing a photo: the image starts fitted and centred; two fingers zoom it
 * (1x to 4x) and one finger drags it while zoomed.
 */
public class TouchImageView extends ImageView {
    private static final float ZOOM_MAXIMO = 4f;

    private final Matrix matriz = new Matrix();
    private float zoom = 1f;
    private float ultimoX, ultimoY;
    private final ScaleGestureDetector detectorDeZoom;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setImageMatrix only takes effect with the MATRIX scale type.
        setScaleType(ScaleType.MATRIX);
        detectorDeZoom = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps each step so the total zoom stays between 1 and 4: at zoom 3 a factor of
                // 2 is cut to 4/3, and at zoom 1.2 a factor of 0.5 is raised to 1/1.2.
                float fator = Math.max(1f / zoom, Math.min(detector.getScaleFactor(), ZOOM_MAXIMO / zoom));
                zoom *= fator;
                matriz.postScale(fator, fator, detector.getFocusX(), detector.getFocusY());
                aplicarMatriz();
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        ajustarNaTela();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        ajustarNaTela();
    }

    /**
     * Fits the whole image in the view, centred, and resets the zoom.
     */
    private void ajustarNaTela() {
        Drawable d = getDrawable();
        // Waits until the view has a size and the drawable a real intrinsic size; onSizeChanged
        // calls it again once the size is known.
        if (d == null || getWidth() == 0 || getHeight() == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0)
            return;
        matriz.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        zoom = 1f;
        setImageMatrix(matriz);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees each event first, so isInProgress below reflects the current pinch.
        detectorDeZoom.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                ultimoX = event.getX();
                ultimoY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // The image moves only during a one-finger drag, but the last position is updated
                // on every move so the next drag does not jump.
                if (!detectorDeZoom.isInProgress() && event.getPointerCount() == 1) {
                    matriz.postTranslate(event.getX() - ultimoX, event.getY() - ultimoY);
                    aplicarMatriz();
                }
                ultimoX = event.getX();
                ultimoY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger left on screen continues the drag from where it is.
                int restante = event.getActionIndex() == 0 ? 1 : 0;
                // If pointer 0 is lifting, the finger that stays is index 1; otherwise index 0
                // stays.
                ultimoX = event.getX(restante);
                ultimoY = event.getY(restante);
                break;
        }
        return true;
    }

    /**
     * Keeps the image from leaving the view: a side smaller than the view stays centred, a larger
     * one keeps its edges outside the view's.
     */
    private void aplicarMatriz() {
        Drawable d = getDrawable();
        if (d != null) {
            RectF r = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            matriz.mapRect(r);
            matriz.postTranslate(correcao(r.left, r.right, getWidth()), correcao(r.top, r.bottom, getHeight()));
        }
        setImageMatrix(matriz);
    }

    private static float correcao(float inicio, float fim, int tamanhoView) {
        // Example with a view 100 wide: an image spanning 10 to 70 gets (100-60)/2-10 = 10, so it
        // is centred at 20 to 80. An image spanning 20 to 220 gets -20, so its left edge sits at
        // 0. An image spanning -150 to 50 gets 50, so its right edge sits at 100.
        if (fim - inicio <= tamanhoView) return (tamanhoView - (fim - inicio)) / 2f - inicio;
        if (inicio > 0) return -inicio;
        if (fim < tamanhoView) return tamanhoView - fim;
        return 0;
    }
}
