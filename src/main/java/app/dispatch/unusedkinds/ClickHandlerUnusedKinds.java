// The kinds of app.dispatch.ClickHandler that nothing in the project creates and whose classes the tree does not hold or
// keeps closed, kept apart as they stood: a numbered key listing (kind 0, items.IndexedItem, which the tree does not hold),
// a tag row's click (kind 10: TagViewHolder keeps its click action private and wires the click itself), the QR screen's
// close button (kind 24: QrActivity wires its own close action) and an over-scroll indicator (kind 28,
// overscroll.OverScrollFragment, which the tree does not hold: the module screens move their indicators through their own
// kinds). The class in ClickHandler.java keeps the kinds that the screens create; this class stays out of the build.
package app.dispatch.unusedkinds;

import android.view.View;

import app.binding.OverScrollRecyclerBinding;
import app.tag.ui.TagViewHolder;
import com.norrenex.app.ui.integration.obsidian.QrActivity;
import items.IndexedItem;
import overscroll.OverScrollFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

public final class ClickHandlerUnusedKinds implements Function1 {
    public final int kind;
    public final Object target;

    public ClickHandlerUnusedKinds(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                Ref.IntRef intRef = (Ref.IntRef) obj2;
                IndexedItem indexedItem = (IndexedItem) obj;
                // Post-increment on the shared counter. Keys "a" then "b" give "0:a" and then
                // "1:b". Numbering carries on across calls for as long as the same IntRef is
                // reused.
                int i2 = intRef.element;
                intRef.element = i2 + 1;
                return i2 + ":" + indexedItem.key;
            case 10:
                ((Function1) ((TagViewHolder) obj2).onClickListener).invoke(((TagViewHolder) obj2).getBean());
                return unit;
            case 24:
                return QrActivity.onCloseClick((QrActivity) obj2, (View) obj);
            case 28:
                ((OverScrollRecyclerBinding) ((OverScrollFragment) obj2).getBinding()).indicatorView.setProgress(((Number) obj).floatValue());
                return unit;
            default:
                return unit;
        }
    }
}
