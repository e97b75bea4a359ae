/*
 * ItemTouchHelper callback for a RecyclerView of pricing-policy scenarios. It allows a left swipe
 * only on rows whose policy status is typed. While a row slides, it paints a white strip with a
 * delete icon in the area the row uncovers. The list is indexed by the row's child position to
 * pick swipe flags, so it must keep the same order as the adapter's rows. Subclasses supply
 * onSwiped, which this abstract class leaves unimplemented.
 */
package br.com.fennofen.demander.negocio.politicas_desconto_acrescimo.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import br.com.fennofen.demander.R;
import br.com.fennofen.demander.negocio.politicas_desconto_acrescimo.controller.CenarioPoliticaDePreco;

import java.util.List;

public abstract class SwipeToDeleteDescAcresCallback extends ItemTouchHelper.Callback {
    Context mContext;
    private final ColorDrawable mBackground;
    private final Paint mClearPaint;
    private final Drawable deleteDrawable;
    private final int intrinsicWidth;
    private final int intrinsicHeight;
    private final int backgroundColor;
    /**
     * Kept by reference, not copied, so changes the caller makes to the list are seen on the next
     * flag lookup.
     */
    private final List<CenarioPoliticaDePreco> lista;

    SwipeToDeleteDescAcresCallback(Context context, List<CenarioPoliticaDePreco> lista){
        mContext = context;
        this.lista = lista;
        mBackground = new ColorDrawable();
        backgroundColor = Color.WHITE;
        mClearPaint = new Paint();
        mClearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // The icon's intrinsic size is cached once here for the layout math in onChildDraw.
        deleteDrawable = AppCompatResources.getDrawable(mContext, R.drawable.deletar);
        intrinsicWidth = deleteDrawable.getIntrinsicWidth();
        intrinsicHeight = deleteDrawable.getIntrinsicHeight();
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Drag-to-reorder is disabled, so no move is ever accepted.
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        try{
            // SOMENTE POLITICAS DIGITADAS PODEM SER REMOVIDAS ARRASTANDO PARA A ESQUERDA
            int posicao = recyclerView.getChildPosition(viewHolder.itemView);
            if(lista.get(posicao).getStatusPoliticaDePreco().isStatusDigitado()){
                // Gives no drag direction (first argument 0) and only a leftward swipe.
                return makeMovementFlags(0, ItemTouchHelper.LEFT);
            }
        } catch (Exception ignored){}
        return 0;
    }


    @Override
    public void onChildDraw(
            Canvas canvas,
            RecyclerView recyclerView,
            RecyclerView.ViewHolder viewHolder,
            float dX,
            float dY,
            int actionState,
            boolean isCurrentlyActive)
    {
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        View itemView = viewHolder.itemView;
        int itemHeight = itemView.getHeight();
        // A zero offset with no active touch means the swipe was cancelled and the row is back in
        // place.
        boolean isCancelled = dX == 0 && !isCurrentlyActive;

        if (isCancelled) {
            // Erases, with the CLEAR transfer mode, the strip from right+dX to the row's right
            // edge, removing leftover background and icon pixels.
            clearCanvas(canvas,
                    itemView.getRight() + dX,
                    itemView.getTop() * 1f,
                    itemView.getRight() * 1f,
                    itemView.getBottom() * 1f);
            super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            return;
        }

        mBackground.setColor(backgroundColor);
        // dX is negative for a left swipe, so the background spans the vacated area, for example
        // right 1080 and dX -300 gives 780 to 1080.
        mBackground.setBounds(itemView.getRight() + (int) dX, itemView.getTop(), itemView.getRight(), itemView.getBottom());
        mBackground.draw(canvas);

        // The icon sits one third of the spare height below the top, with the same margin from the
        // right edge. For example, height 150 and icon 48 give spare 102 and margin 34. The icon
        // then spans top+34 to top+82, and right-82 to right-34.
        int deleteIconTop = itemView.getTop() + (itemHeight - intrinsicHeight) / 3;
        int deleteIconMargin = (itemHeight - intrinsicHeight) / 3;
        int deleteIconLeft = itemView.getRight() - deleteIconMargin - intrinsicWidth;
        int deleteIconRight = itemView.getRight() - deleteIconMargin;
        int deleteIconBottom = deleteIconTop + intrinsicHeight;

        deleteDrawable.setBounds(deleteIconLeft, deleteIconTop, deleteIconRight, deleteIconBottom);
        deleteDrawable.draw(canvas);

        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    private void clearCanvas(Canvas c, Float left, Float top, Float right, Float bottom) {
        c.drawRect(left, top, right, bottom, mClearPaint);
    }

    @Override
    public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
        // The row must travel past 70% of its width before the swipe counts. Releasing it earlier
        // returns the row to place.
        return 0.7f;
    }

}
