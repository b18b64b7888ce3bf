package listeners;

import android.view.View;

import app.task.CardScreen;
import app.ui.core.BottomViewHolder;
import app.ui.weeklycuration.ActionDispatcher;
import app.util.ResponseUtils;

import kotlin.jvm.functions.Function1;

/**
 * Click listeners chosen by kind. Kind 5 is a list's bottom row: a tap on its retry text hands the
 * view to the row's listener. Kind 7 is the redeem card's action button: it sends the typed code
 * in the background (ActionDispatcher kind 5).
 */
public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 5: {
                Function1 listener = ((BottomViewHolder) this.target).listener;
                if (listener != null) {
                    listener.invoke(view);
                }
                return;
            }
            case 7:
                ResponseUtils.runInBackground(new ActionDispatcher(5, (CardScreen) this.target));
                return;
            default:
                return;
        }
    }
}
