/*
 * onCreate reads the two extras, attaches the pad to the frame and wires three buttons. The pad
 * builds one Path from touch events and marks itself non-empty on the first touch. Limpar resets
 * both, and Salvar checks the mark, renders the pad into a bitmap and compresses it to the file.
 * Cancelar finishes without setting a result.
 */
package br.com.fennofen.framework.activities;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import br.com.fennofen.framework.R;
import br.com.fennofen.framework.ui.Messages;

import java.io.FileOutputStream;

/**
 * Signature capture: the user draws with a finger on a white pad; Salvar writes the drawing as a
 * JPEG to the "path_ass" extra and returns RESULT_OK. With "MODO_MENOR" the pad keeps the 350x100
 * proportion of the signature printed on receipts.
 */
public class ActAssinatura extends Activity {
    /**
     * At a width of 700 px this caps the pad's height at 200 px.
     */
    private static final float PROPORCAO_MODO_MENOR = 100f / 350f;

    private PainelAssinatura painel;
    private String caminhoArquivo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_assinatura);

        caminhoArquivo = getIntent().getStringExtra("path_ass");
        boolean modoMenor = getIntent().getBooleanExtra("MODO_MENOR", false);

        // A proportion of 0 turns the height limit off.
        painel = new PainelAssinatura(this, modoMenor ? PROPORCAO_MODO_MENOR : 0f);
        ((FrameLayout) findViewById(R.id.flAreaAssinatura)).addView(painel,
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));

        findViewById(R.id.btnLimparAssinatura).setOnClickListener(v -> painel.limpar());
        findViewById(R.id.btnCancelarAssinatura).setOnClickListener(v -> finish());
        findViewById(R.id.btnSalvarAssinatura).setOnClickListener(v -> salvar());
    }

    private void salvar() {
        // An empty pad writes no file and keeps the activity open.
        if (painel.isVazio()) {
            Messages.ExibeToast(this, getString(R.string.assinatura_vazia));
            return;
        }
        // Try-with-resources closes the stream even when compress throws. Any failure, including a
        // missing path extra, shows an alert and leaves the activity open so the user can retry.
        try (FileOutputStream fos = new FileOutputStream(caminhoArquivo)) {
            painel.obterImagem().compress(Bitmap.CompressFormat.JPEG, 90, fos);
            setResult(RESULT_OK);
            finish();
        } catch (Exception e) {
            Messages.ExibeExceptionAlert(this, e);
        }
    }

    /**
     * The drawing area: black strokes on white. proporcao (height/width) above 0 limits its height.
     */
    private static class PainelAssinatura extends View {
        private final Path traco = new Path();
        private final Paint tinta = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float proporcao;
        /**
         * true until the first ACTION_DOWN, and true again after limpar.
         */
        private boolean vazio = true;

        PainelAssinatura(Context context, float proporcao) {
            super(context);
            this.proporcao = proporcao;
            setBackgroundColor(Color.WHITE);
            tinta.setColor(Color.BLACK);
            tinta.setStyle(Paint.Style.STROKE);
            tinta.setStrokeJoin(Paint.Join.ROUND);
            tinta.setStrokeCap(Paint.Cap.ROUND);
            // 4 dp converted to pixels for the current screen density.
            tinta.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // min keeps the pad inside the height it was given: a width of 1050 asks for 300, but
            // a parent offering 250 gets 250.
            if (proporcao > 0)
                setMeasuredDimension(getMeasuredWidth(), Math.min(getMeasuredHeight(), (int) (getMeasuredWidth() * proporcao)));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            canvas.drawPath(traco, tinta);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // moveTo starts a new subpath, so separate strokes are not joined by a line.
                    traco.moveTo(event.getX(), event.getY());
                    // A tap alone leaves a dot.
                    traco.lineTo(event.getX() + 0.1f, event.getY());
                    vazio = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Points the system batched between events are added too, so fast strokes keep
                    // their shape.
                    for (int i = 0; i < event.getHistorySize(); i++)
                        traco.lineTo(event.getHistoricalX(i), event.getHistoricalY(i));
                    traco.lineTo(event.getX(), event.getY());
                    break;
                // Other actions, such as ACTION_UP, leave the path unchanged. They still return
                // true so the view keeps receiving the gesture.
                default:
                    return true;
            }
            invalidate();
            return true;
        }

        void limpar() {
            traco.reset();
            vazio = true;
            invalidate();
        }

        boolean isVazio() {
            return vazio;
        }

        Bitmap obterImagem() {
            // Bitmap.createBitmap rejects a zero size, so at least 1x1 is used. draw paints the
            // white background too, so the JPEG, which has no alpha, comes out white behind the
            // strokes.
            Bitmap imagem = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
            draw(new Canvas(imagem));
            return imagem;
        }
    }
}
