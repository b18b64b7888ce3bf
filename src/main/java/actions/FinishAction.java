package actions;

import com.norrenex.app.ui.share.ShareActivity;

/**
 * The end action of a closing animation, by kind: 16 finishes ShareActivity once its content has
 * faded out.
 */
public final class FinishAction implements Runnable {
    public final int kind;
    public final Object target;

    public FinishAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 16:
                ShareActivity.finishDirectly((ShareActivity) target);
                break;
            default:
                throw new IllegalArgumentException("unknown finish kind " + kind);
        }
    }
}
