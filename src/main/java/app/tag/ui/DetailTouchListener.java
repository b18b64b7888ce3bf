/*
 * Touch listener for a TagViewHolder that, depending on mode, either lets the event pass on or
 * hands the holder to its ItemTouchHelper so the row can be dragged.
 */
package app.tag.ui;

import kotlin.math.MathKt;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;

public final class DetailTouchListener implements View.OnTouchListener {
 // 0 only reads the touch position; any other value starts a drag of the holder
 public final   int mode ;
public final  TagViewHolder holder;


    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {

     switch (     mode  ) {
         case     0   :
             float  x  =      motionEvent.getX()     ;  MathKt.roundToInt( x );
             float   y =  motionEvent.getY()   ;         MathKt.roundToInt(y  );
          // Returning false leaves the event to the view's other handlers.
          return  false     ;
         default     :
             ItemTouchHelper dragHelper = this.holder.dragHelper;
             // With no helper set, the event is still consumed, so the touch has no effect.
             if (dragHelper != null) {
                 dragHelper.startDrag( this.holder);
             }
             return    true    ;
     }
 }



    public DetailTouchListener( TagViewHolder holder, final int mode ) {
        this.mode = mode;
    this.holder = holder;
    }
}
