package app.confirm;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import app.annotation.list.AnnotationItemAction;
import app.util.ResponseUtils;

import com.norrenex.app.model.annotation.AnnotationListItemBean;
import com.norrenex.app.ui.annotation.first.Annotation1stListFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * A confirm dialog's positive action: it closes the dialog, then runs the confirmed work off the
 * main thread. Kind 14 deletes one annotation group of the highlights list (AnnotationItemAction's
 * request kind, 4).
 */
public final class DialogConfirmAction implements Function1 {
    public final Fragment host;
    public final int kind;
    public final Object target;

    public DialogConfirmAction(Fragment host, int kind, Object target) {
        this.host = host;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        DialogInterface dialog = (DialogInterface) obj;
        Intrinsics.checkNotNullParameter(dialog, "it");
        dialog.dismiss();
        ResponseUtils.runInBackground(new AnnotationItemAction((Annotation1stListFragment) this.host, (AnnotationListItemBean) this.target, 4));
        return Unit.INSTANCE;
    }
}
