/*
 * Function0 bodies for the skills dialog, chosen by kind. Kind 0 builds the drag helper around
 * SkillDragCallback, kind 1 builds the list adapter, and any other kind fetches skill entries
 * again. Kind 1 reads the fragment's itemTouchHelper value, so that helper must be available
 * before the adapter is built.
 */
package app.reader;

import app.callbacks2.SwitchTask;
import app.dispatch.ClickHandler;
import app.util.ResponseUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.recyclerview.widget.ItemTouchHelper;

import java.util.ArrayList;

public final class ReaderInitAction implements Function0 {
    public final int kind;
    public final AiSkillsDialogFragment fragment;

    public ReaderInitAction(AiSkillsDialogFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new ItemTouchHelper(new SkillDragCallback(this.fragment));
            case 1:
                return new SkillListAdapter(new ArrayList(), (ItemTouchHelper) this.fragment.itemTouchHelper.getValue(), new ClickHandler(3, this.fragment));
            default:
                AiSkillsDialogFragment aiSkillsDialogFragment = this.fragment;
                // Fetches entries for the current initialScope and passes them to SwitchTask kind
                // 1, which runs through ResponseUtils.runIfAttached.
                ResponseUtils.runIfAttached(aiSkillsDialogFragment, new SwitchTask(aiSkillsDialogFragment, 1, aiSkillsDialogFragment.lifecycleHelper.fetchSkillEntries(aiSkillsDialogFragment.initialScope, false)));
                return Unit.INSTANCE;
        }
    }
}
