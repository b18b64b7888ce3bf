/*
 * Handles the result of a skill request for the skills dialog, and only while the fragment is
 * added. Kind 0 follows a delete: a result with a value marks the skills as edited, posts
 * "reader_ai_skill_changed" to the parent fragment manager and shows a toast. In both outcomes,
 * kind 0 then fetches the entries again. Other kinds follow an order send: they clear
 * skillsChanged, then either resend after a later drag or fetch again on failure.
 */
package app.reader;

import android.os.Bundle;

import app.callbacks2.SwitchTask;
import app.ui.ToastUtils;
import app.util.ResponseResult;
import app.util.ResponseUtils;
import com.norrenex.app.R;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SkillUpdateAction implements Function0 {
    /**
     * 0 handles the delete result. Any other value handles the order-send result.
     */
    public final int kind;
    public final AiSkillsDialogFragment fragment;
    /**
     * Passed to consumeResultInFragment. A non-null return takes the success branch.
     */
    public final ResponseResult item;

    public SkillUpdateAction(AiSkillsDialogFragment fragment, ResponseResult item, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.item = item;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // A detached fragment skips everything, including the new fetch.
                if (this.fragment.isAdded()) {
                    if (ResponseUtils.consumeResultInFragment(this.item, this.fragment) != null) {
                        this.fragment.skillEditFlag = true;
                        this.fragment.skillEditDone = true;
                        this.fragment.getParentFragmentManager().setFragmentResult("reader_ai_skill_changed", Bundle.EMPTY);
                        ToastUtils.showErrorToast(R.string.delete_success);
                        ResponseUtils.runInBackground(new ReaderInitAction(this.fragment, 2));
                    } else {
                        // A result without a value still triggers a new fetch of the entries.
                        ResponseUtils.runInBackground(new ReaderInitAction(this.fragment, 2));
                    }
                }
                return Unit.INSTANCE;
            default:
                if (this.fragment.isAdded()) {
                    // Cleared first, on both outcomes, so a later drop in
                    // SkillDragCallback.clearView is no longer held back.
                    this.fragment.skillsChanged = false;
                    if (ResponseUtils.consumeResultInFragment(this.item, this.fragment) != null) {
                        this.fragment.skillEditFlag = true;
                        this.fragment.skillEditDone = true;
                        this.fragment.getParentFragmentManager().setFragmentResult("reader_ai_skill_changed", Bundle.EMPTY);
                        // A drop made while this order was in flight is sent now.
                        if (this.fragment.skillsLoaded) {
                            this.fragment.skillsLoaded = false;
                            ArrayList<String> ids = new ArrayList<>();
                            for (Object entry : ((SkillListAdapter) this.fragment.skillAdapter.getValue()).items) {
                                ids.add(((AiSkillEntry) entry).skillId);
                            }
                            this.fragment.skillsChanged = true;
                            ResponseUtils.runInBackground(new SwitchTask(this.fragment, 3, ids));
                        }
                    } else {
                        // On failure the entries are fetched again instead of resending the order,
                        // and skillsLoaded is left as it is.
                        ResponseUtils.runInBackground(new ReaderInitAction(this.fragment, 2));
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
