/*
 * Long-click handler that consumes every long press by returning true and does nothing else.
 */
package app.reader;

import android.view.View;

public final class ConsumeLongClickListener implements View.OnLongClickListener {
    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        return true;
    }
}
