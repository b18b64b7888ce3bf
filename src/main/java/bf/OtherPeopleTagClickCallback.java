package bf;

import android.view.View;

import com.norrenex.app.ui.tag.content.OtherPeopleTagContentListFragment;

import app.util.ResponseUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * The one-argument callbacks of another person's tag list: kind 0 is the toolbar's back button,
 * kind 1 sets the unread filter from the header.
 */
public final class OtherPeopleTagClickCallback implements Function1 {
    public final OtherPeopleTagContentListFragment fragment;
    public final int kind;

    public OtherPeopleTagClickCallback(OtherPeopleTagContentListFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        if (kind == 0) {
            Intrinsics.checkNotNullParameter((View) arg, "it");
            ResponseUtils.finishOrExit(fragment);
        } else {
            fragment.options.setFilterUnread((Boolean) arg);
        }
        return Unit.INSTANCE;
    }
}
