/*
 * Runs one scroll or chip-animation step on a FollowUpFragment, chosen by kind, as a Runnable
 * posted to the fragment's views. Kind 0 animates the chip group in and then chains to kind 5 or
 * kind 6 by posting again on the scroll view, so the scroll runs after the current step. Kinds 1,
 * 5 and 6 perform the same full scroll, kind 2 resets the chip scale, kind 3 resets the input
 * scroll, and every kind from 7 up calls scrollToBottom.
 */
package app.reader;

import android.view.View;
import android.view.animation.DecelerateInterpolator;

import app.binding.FollowUpBinding;
import kotlin.jvm.internal.Intrinsics;

public final class EditorScrollTask implements Runnable {
    public final int kind;

    /**
     * All kinds act on this fragment and re-read its binding field at each use instead of caching
     * it.
     */
    public final FollowUpFragment editor;

    public EditorScrollTask(FollowUpFragment fragment, int kind) {
        this.kind = kind;
        this.editor = fragment;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                FollowUpFragment fragment = this.editor;
                // Skips all work when the fragment is detached or has no view, since the binding
                // is read right after; kinds 2 and 3 guard the same way.
                if (fragment.isAdded() && fragment.getView() != null) {
                    FollowUpBinding binding = (FollowUpBinding) fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    int width = binding.chipGroup.getWidth();
                    // A width of 0 or less means the chip group has no measured size yet. In that
                    // case the animation is skipped: the task updates the input mode and only
                    // scrolls, through kind 5.
                    if (width <= 0) {
                        fragment.updateInputMode();
                        FollowUpBinding binding1 = (FollowUpBinding) fragment.binding;
                        Intrinsics.checkNotNull(binding1);
                        binding1.scrollView.post(new EditorScrollTask(fragment, 5));
                    } else {
                        FollowUpBinding binding1 = (FollowUpBinding) fragment.binding;
                        Intrinsics.checkNotNull(binding1);
                        // With the pivot at the right edge and vertical middle, the horizontal
                        // scale grows out from the right. For example, width 300 and height 40
                        // give a pivot of (300, 20), and scaleX then animates from 0 to 1 over 220
                        // ms with a decelerating curve.
                        binding1.chipGroup.setPivotX(width);
                        FollowUpBinding binding2 = (FollowUpBinding) fragment.binding;
                        Intrinsics.checkNotNull(binding2);
                        View chipGroup = binding2.chipGroup;
                        FollowUpBinding binding3 = (FollowUpBinding) fragment.binding;
                        Intrinsics.checkNotNull(binding3);
                        chipGroup.setPivotY(binding3.chipGroup.getHeight() / 2.0F);
                        FollowUpBinding binding4 = (FollowUpBinding) fragment.binding;
                        Intrinsics.checkNotNull(binding4);
                        binding4.chipGroup.setScaleX(0.0F);
                        FollowUpBinding binding5 = (FollowUpBinding) fragment.binding;
                        Intrinsics.checkNotNull(binding5);
                        binding5.chipGroup.animate().scaleX(1.0F).setDuration(220L)
                                .setInterpolator(new DecelerateInterpolator()).start();
                        FollowUpBinding binding6 = (FollowUpBinding) fragment.binding;
                        Intrinsics.checkNotNull(binding6);
                        binding6.scrollView.post(new EditorScrollTask(fragment, 6));
                    }
                }
                return;
            }
            case 1: {
                FollowUpBinding binding = (FollowUpBinding) this.editor.binding;
                //noinspection DataFlowIssue
                binding.scrollView.fullScroll(17);
                return;
            }
            case 2: {
                FollowUpFragment fragment1 = this.editor;
                if (fragment1.isAdded() && fragment1.getView() != null) {
                    FollowUpBinding binding = (FollowUpBinding) fragment1.binding;
                    //noinspection DataFlowIssue
                    binding.chipGroup.setScaleX(1.0F);
                    fragment1.updateInputMode();
                }
                return;
            }
            case 3: {
                FollowUpFragment fragment2 = this.editor;
                if (fragment2.isAdded() && fragment2.getView() != null) {
                    // Resets inputScroll to its top-left corner only while the suggestion panel's
                    // visibility equals 0, the View.VISIBLE value.
                    FollowUpBinding binding = (FollowUpBinding) fragment2.binding;
                    //noinspection DataFlowIssue
                    if (binding.suggestionPanel.getVisibility() == 0) {
                        FollowUpBinding binding3 = (FollowUpBinding) fragment2.binding;
                        //noinspection DataFlowIssue
                        binding3.inputScroll.scrollTo(0, 0);
                    }
                }
                return;
            }
            case 4:
                this.editor.updateScrollHint();
                return;
            // Kinds 1, 5 and 6 perform the same fullScroll(17) on scrollView. Kind 0 posts 5 from
            // its unmeasured branch and 6 after starting the animation.
            case 5: {
                FollowUpBinding binding4 = (FollowUpBinding) this.editor.binding;
                //noinspection DataFlowIssue
                binding4.scrollView.fullScroll(17);
                return;
            }
            case 6: {
                FollowUpBinding binding5 = (FollowUpBinding) this.editor.binding;
                //noinspection DataFlowIssue
                binding5.scrollView.fullScroll(17);
                return;
            }
            // Every kind from 7 up, including values outside the listed cases, scrolls to the
            // bottom.
            case 7:
                this.editor.scrollToBottom();
                return;
            case 8:
                this.editor.scrollToBottom();
                return;
            case 9:
                this.editor.scrollToBottom();
                return;
            default:
                this.editor.scrollToBottom();
                return;
        }
    }
}
