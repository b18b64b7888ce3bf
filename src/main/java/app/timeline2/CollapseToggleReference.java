/*
 * Bound callback that opens or shuts one thread of the fragment. Given a root id and whether to
 * expand, it updates the fragment's collection of expanded roots and redraws the list.
 */
package app.timeline2;

import java.util.AbstractCollection;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * 折叠/展开切换的函数引用，接收者为 TimelineFragment。
 * 只处理可折叠的 rootId，处理后刷新列表。
 */
public final class CollapseToggleReference extends FunctionReferenceImpl implements Function2 {
    @Override
    public final Object invoke(Object p0, Object p1) {
        String rootId = (String) p0;
        boolean shouldExpand = (Boolean) p1;
        Intrinsics.checkNotNullParameter(rootId, "p0");
        TimelineFragment fragment = (TimelineFragment) this.receiver;
        AbstractCollection expandedRootIds = fragment.expandedRootIds;
        // Root ids outside collapsibleRootIds are ignored, so neither a rebuild nor a notification
        // happens for them.
        if (fragment.collapsibleRootIds.contains(rootId)) {
            if (shouldExpand) {
                expandedRootIds.add(rootId);
            } else {
                expandedRootIds.remove(rootId);
            }
            // The visible items are rebuilt before listeners are notified, so those listeners see
            // the new list.
            fragment.rebuildVisibleItems();
            fragment.dataNotifier.notifyChanged();
        }
        return Unit.INSTANCE;
    }

    public CollapseToggleReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int extra) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
