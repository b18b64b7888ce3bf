/*
 * Tests whether a ListTagVO has the same id as the target tag, for use as a removeIf condition
 * through TagPredicate. Every kind branch runs the same comparison, so kind only mirrors the
 * number the caller also passes to TagPredicate.
 */
package app.tag.ui;

import com.norrenex.app.model.tag.ListTagVO;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TagIdMatcher implements Function1 {
    public final ListTagVO target;
    public final int kind;

    public TagIdMatcher(ListTagVO listTagVO, int kind) {
        this.kind = kind;
        this.target = listTagVO;
    }

    public final Boolean invoke(ListTagVO listTagVO) {
        switch (this.kind) {
            case 1:
                Intrinsics.checkNotNullParameter(listTagVO, "it");
                // areEqual tolerates null ids, so an element and a target that both lack an id are
                // treated as a match and would be removed.
                return Boolean.valueOf(Intrinsics.areEqual(listTagVO.getId(), this.target.getId()));
            case 2:
                Intrinsics.checkNotNullParameter(listTagVO, "it");
                return Boolean.valueOf(Intrinsics.areEqual(listTagVO.getId(), this.target.getId()));
            case 3:
                Intrinsics.checkNotNullParameter(listTagVO, "it");
                return Boolean.valueOf(Intrinsics.areEqual(listTagVO.getId(), this.target.getId()));
            case 4:
                Intrinsics.checkNotNullParameter(listTagVO, "it");
                return Boolean.valueOf(Intrinsics.areEqual(listTagVO.getId(), this.target.getId()));
            case 5:
                Intrinsics.checkNotNullParameter(listTagVO, "it");
                return Boolean.valueOf(Intrinsics.areEqual(listTagVO.getId(), this.target.getId()));
            default:
                Intrinsics.checkNotNullParameter(listTagVO, "it");
                return Boolean.valueOf(Intrinsics.areEqual(listTagVO.getId(), this.target.getId()));
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // Entry point used through Function1. An argument that is not a ListTagVO fails the cast,
        // and a null one fails checkNotNullParameter.
        return invoke((ListTagVO) obj);
    }
}
