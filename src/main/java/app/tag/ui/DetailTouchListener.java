package app.tag.ui;

import android.view.MotionEvent;
import android.view.View;

import w4.t_2;

public final class DetailTouchListener implements View.OnTouchListener {
 // 0 only reads the touch position; any other value starts a drag of the holder
 public final   int mode ;
public final  TagViewHolder holder;


    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {

     // Returning false leaves the event unconsumed for other handlers. The drag branch consumes it
     // even when dragHelper is null.
     switch (     mode  ) {
         case     0   :
             float  x  =      motionEvent.getX()     ;  a0.e_2.N( x );
             float   y =  motionEvent.getY()   ;         a0.e_2.N(y  );
          return  false     ;
         default     :
             t_2 dragHelper = this.holder.dragHelper;
             if (dragHelper != null) {
                 dragHelper.t( this.holder);
             }
             return    true    ;
     }
 }



    public DetailTouchListener( TagViewHolder holder, final int mode ) {
        this.mode = mode;
    this.holder = holder;
    }
}
