package app.timeline2;

import java.util.AbstractCollection;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * The collapse button of a timeline tree, as a function reference on its TimelineFragment: p0 is
 * the tree's root id, p1 true to collapse the tree (its child rows are hidden) and false to show
 * them again. A root id that is not collapsible is ignored; otherwise the rows are rebuilt and the
 * list is redrawn.
 */
public final class EmptyTransitionCallback extends FunctionReferenceImpl implements Function2 {

    public EmptyTransitionCallback(int arity, Object receiver, Class owner, String name, String signature, int flags, int extra) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        String rootId = (String) p0;
        boolean collapse = (Boolean) p1;
        Intrinsics.checkNotNullParameter(rootId, "p0");
        TimelineFragment fragment = (TimelineFragment) this.receiver;
        if (fragment.collapsibleIds.contains(rootId)) {
            AbstractCollection collapsedIds = fragment.collapsedIds;
            if (collapse) {
                collapsedIds.add(rootId);
            } else {
                collapsedIds.remove(rootId);
            }
            fragment.rebuildRows();
            fragment.adapter.notifyDataSetChanged();
        }
        return Unit.INSTANCE;
    }
}
