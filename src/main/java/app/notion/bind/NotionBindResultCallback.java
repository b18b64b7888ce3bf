/*
 * Applies the boolean result of a Notion integration request to the dialog, as a zero-argument
 * function built by `NotionStatusCheck`. Kind 0 follows `initNotionIntegration`; any other kind
 * follows `deleteNotionIntegration`.
 */
package app.notion.bind;

import app.ui.ToastUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NotionBindResultCallback implements Function0 {
    public final int kind;
    public final NotionBindDialogFragment fragment;
    public final boolean result;

    public NotionBindResultCallback(boolean z, NotionBindDialogFragment notionBindDialogFragment, int i) {
        this.kind = i;
        this.result = z;
        this.fragment = notionBindDialogFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        boolean z = this.result;
        NotionBindDialogFragment notionBindDialogFragment = this.fragment;
        switch (i) {
            case 0:
                // On the bind path both outcomes give feedback: `toast` on true, `info` on false.
                // `onBound` and `updateBoundState` then run either way.
                if (z) {
                    ToastUtils.toast(2131951695);
                } else {
                    ToastUtils.info(2131951696, -1);
                }
                Function1 oneArgFunction = notionBindDialogFragment.onBound;
                if (oneArgFunction != null) {
                    oneArgFunction.invoke("NOTION");
                }
                notionBindDialogFragment.updateBoundState();
                break;
            default:
                // On the unbind path a false result changes nothing. True shows a fixed message,
                // notifies `onUnbound`, then closes the dialog.
                if (z) {
                    ToastUtils.toastMessage("\u5df2\u89e3\u7ed1");
                    Function1 oneArgFunction2 = notionBindDialogFragment.onUnbound;
                    if (oneArgFunction2 != null) {
                        oneArgFunction2.invoke("NOTION");
                    }
                    notionBindDialogFragment.dismissFragment();
                }
                break;
        }
        return unit;
    }
}
