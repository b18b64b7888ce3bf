/*
 * A Runnable posted to reader views or the fragment's main handler, carrying out one UI action on
 * the reader fragment chosen by an action code. The actions scroll the AI answer to the bottom,
 * pop the new-theme tip in and later out, push reader settings, size the AI answer area, hide the
 * skill bar or QA card and reset their animation state, force the split ratio, and update the
 * keyboard inset. Case 2 records the tip as shown and posts case 7 on the main handler five
 * seconds later, which chains the pop-in to the pop-out. NoteLoadTask posts case 0 after each
 * rendered answer update.
 */
package reader;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;

import com.norrenex.app.utils.ext.ContextExtKt;

import app.binding.NoteDetailBinding;
import app.home.image.PrefsName;
import app.note.split.SplitPanelController;
import app.note.split.SplitPosition;

public final class ReaderViewRunnable implements Runnable {
    /**
     * Cases 0 to 9 are handled explicitly, and any other value runs the default branch that hides
     * the QA card.
     */
    public final int action;
    public final ReaderFragment fragment;

    public ReaderViewRunnable(ReaderFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        int action = this.action;
        ReaderFragment fragment = this.fragment;
        switch (action) {
            // fullScroll(130) scrolls to the bottom, since 130 is View.FOCUS_DOWN, so the newest
            // streamed answer text stays in view. Case 1 does the same.
            case 0: {
                androidx.viewbinding.ViewBinding binding = fragment.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                ((NoteDetailBinding) binding).aiAnswerScroll.fullScroll(130);
                return;
            }
            case 1: {
                androidx.viewbinding.ViewBinding binding = fragment.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                ((NoteDetailBinding) binding).aiAnswerScroll.fullScroll(130);
                return;
            }
            // Pop-in of the new-theme tip. The pivot is set to (115dp, 56dp) inside the tip so it
            // grows from that point. Scale is zeroed before the tip becomes visible so it never
            // shows at full size first.
            case 2: {
                androidx.viewbinding.ViewBinding binding = fragment.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                ((NoteDetailBinding) binding).newThemeTip.setPivotX((float) ContextExtKt.dpToPx(115));
                androidx.viewbinding.ViewBinding binding2 = fragment.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding2);
                ((NoteDetailBinding) binding2).newThemeTip.setPivotY((float) ContextExtKt.dpToPx(56));
                androidx.viewbinding.ViewBinding binding3 = fragment.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding3);
                ((NoteDetailBinding) binding3).newThemeTip.setScaleX(0.0f);
                androidx.viewbinding.ViewBinding binding4 = fragment.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding4);
                ((NoteDetailBinding) binding4).newThemeTip.setScaleY(0.0f);
                androidx.viewbinding.ViewBinding binding5 = fragment.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding5);
                ((NoteDetailBinding) binding5).newThemeTip.setVisibility(View.VISIBLE);
                androidx.viewbinding.ViewBinding binding6 = fragment.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding6);
                View constraintLayout = ((NoteDetailBinding) binding6).newThemeTip;
                // Keyframes 0 → 1.1 → 1 overshoot slightly before settling. Both axes run 500 ms
                // together in one AnimatorSet so the tip scales uniformly.
                float[] values = { 0.0f, 1.1f, 1.0f };
                ObjectAnimator ofFloat = ObjectAnimator.ofFloat(constraintLayout, "scaleX", values);
                androidx.viewbinding.ViewBinding binding7 = fragment.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding7);
                View constraintLayout2 = ((NoteDetailBinding) binding7).newThemeTip;
                float[] values2 = { 0.0f, 1.1f, 1.0f };
                ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(constraintLayout2, "scaleY", values2);
                ofFloat.setDuration(500L);
                ofFloat2.setDuration(500L);
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(new Animator[]{ofFloat, ofFloat2});
                animatorSet.start();
                // Stores reader_new_theme_showed = true in the "nl_sp" preferences. apply() writes
                // in the background and does not block the UI thread.
                String filename = "nl_sp";
                PrefsName prefsName = new PrefsName(filename, 0);
                ((SharedPreferences) kotlin.LazyKt.lazy(prefsName).getValue()).edit().putBoolean("reader_new_theme_showed", true).apply();
                // Posts case 7, which shrinks the tip away, 5000 ms after the pop-in starts.
                fragment.mainHandler.postDelayed(new ReaderViewRunnable(fragment, 7), 5000L);
                return;
            }
            case 3: {
                // Pushes four reader settings in a fixed order: translation-only mode, first-line
                // indent, volume-key paging, then selection mode.
                fragment.sendOnlyShowTranslation();
                fragment.sendFirstLineIndent();
                fragment.sendVolumeKeyFlip();
                fragment.sendSelectionMode();
                return;
            }
            case 4: {
                // Sizes the answer scroll view only while the card shows an answer. A collapsed or
                // loading card keeps its current height.
                if (fragment.isAdded() && fragment.aiCardState == AiCardState.ANSWERED) {
                    // Calculate available space and adjust card height
                    int extrasHeight = 0;
                    androidx.viewbinding.ViewBinding binding = fragment.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                    int contentPadding = ((NoteDetailBinding) binding).clAiQaCard.getPaddingTop();
                    androidx.viewbinding.ViewBinding binding2 = fragment.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(binding2);
                    int padding = contentPadding + ((NoteDetailBinding) binding2).clAiQaCard.getPaddingBottom();

                    // Add margin spacing to descriptions + answer
                    androidx.viewbinding.ViewBinding binding3 = fragment.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(binding3);
                    ViewGroup.LayoutParams layoutParams3 = ((NoteDetailBinding) binding3).aiQaHeader.getLayoutParams();
                    ViewGroup.MarginLayoutParams marginParams3;
                    if (layoutParams3 instanceof ViewGroup.MarginLayoutParams) {
                        marginParams3 = (ViewGroup.MarginLayoutParams) layoutParams3;
                    } else {
                        marginParams3 = null;
                    }
                    // Layout params without margins add 0 rather than failing.
                    padding += marginParams3 != null ? marginParams3.topMargin : 0;

                    androidx.viewbinding.ViewBinding binding4 = fragment.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(binding4);
                    ViewGroup.LayoutParams layoutParams5 = ((NoteDetailBinding) binding4).aiAnswerScroll.getLayoutParams();
                    ViewGroup.MarginLayoutParams marginParams5;
                    if (layoutParams5 instanceof ViewGroup.MarginLayoutParams) {
                        marginParams5 = (ViewGroup.MarginLayoutParams) layoutParams5;
                    } else {
                        marginParams5 = null;
                    }
                    padding += marginParams5 != null ? marginParams5.topMargin : 0;

                    // Calculate descriptions height
                    androidx.viewbinding.ViewBinding binding5 = fragment.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(binding5);
                    // A description already laid out reports its real height. Otherwise it is
                    // measured at the content width, exact width and unspecified height, and it
                    // adds 0 if that width is not yet known.
                    if (((NoteDetailBinding) binding5).aiQaDescription.getHeight() > 0) {
                        androidx.viewbinding.ViewBinding bindingHeight = fragment.binding;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(bindingHeight);
                        extrasHeight = ((NoteDetailBinding) bindingHeight).aiQaDescription.getHeight();
                    } else {
                        int contentWidth = fragment.getContentWidth();
                        if (contentWidth > 0) {
                            androidx.viewbinding.ViewBinding binding6 = fragment.binding;
                            kotlin.jvm.internal.Intrinsics.checkNotNull(binding6);
                            View textView = ((NoteDetailBinding) binding6).aiQaDescription;
                            if (contentWidth > 0) {
                                int widthSpec = View.MeasureSpec.makeMeasureSpec(contentWidth, 1073741824);
                                int heightSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
                                textView.measure(widthSpec, heightSpec);
                                extrasHeight = textView.getMeasuredHeight();
                            }
                        }
                    }
                    extrasHeight += padding;

                    // Calculate min and max heights
                    int minHeight = fragment.dpToPx(170.0f) - extrasHeight;
                    int minClamp = fragment.dpToPx(72.0f);
                    if (minClamp > minHeight) {
                        minHeight = minClamp;
                    }

                    // The card budget is 70% of the screen height, clamped to the range 320dp to
                    // 460dp.
                    int maxHeight = fragment.getResources().getDisplayMetrics().heightPixels;
                    float screenRatio = maxHeight * 0.7f;
                    int maxEdge = fragment.dpToPx(320.0f);
                    int minScreenHeight = fragment.dpToPx(460.0f);
                    if (screenRatio < maxEdge) {
                        screenRatio = maxEdge;
                    }
                    if (screenRatio > minScreenHeight) {
                        screenRatio = minScreenHeight;
                    }

                    // The answer ceiling is whatever the budget leaves after extras, capped at
                    // 260dp and never below the floor. Example at 2 px per dp with padding 48 and
                    // description 60: extras 108, floor max(340−108, 144) = 232, screen 1600 →
                    // 1120, clamped to 920, space 812, ceiling min(812, 520) = 520.
                    int availableSpace = (int)screenRatio - extrasHeight;
                    int maxConstraint = fragment.dpToPx(260.0f);
                    int finalMaxHeight = availableSpace > maxConstraint ? maxConstraint : availableSpace;
                    if (finalMaxHeight < minHeight) {
                        finalMaxHeight = minHeight;
                    }

                    // Measure answer text
                    int answerWidth = fragment.getContentWidth();
                    int measuredAnswerHeight = 0;
                    // The answer text is measured the same way as the description. A width of 0
                    // leaves it at 0, which the floor then lifts.
                    if (answerWidth > 0) {
                        androidx.viewbinding.ViewBinding binding7 = fragment.binding;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(binding7);
                        View textView2 = ((NoteDetailBinding) binding7).aiAnswerContent;
                        if (answerWidth > 0) {
                            int widthSpec2 = View.MeasureSpec.makeMeasureSpec(answerWidth, 1073741824);
                            int heightSpec2 = View.MeasureSpec.makeMeasureSpec(0, 0);
                            textView2.measure(widthSpec2, heightSpec2);
                            measuredAnswerHeight = textView2.getMeasuredHeight();
                        }
                    }

                    if (measuredAnswerHeight < minHeight) {
                        measuredAnswerHeight = minHeight;
                    }
                    
                    // The measured answer is clamped between floor and ceiling. Continuing the
                    // example, 300 px stays 300, 1000 px becomes 520, and 100 px becomes 232.
                    int finalCardHeight = measuredAnswerHeight > finalMaxHeight ? finalMaxHeight : measuredAnswerHeight;
                    
                    // Apply height to card
                    androidx.viewbinding.ViewBinding binding8 = fragment.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(binding8);
                    View cardView = ((NoteDetailBinding) binding8).aiAnswerScroll;
                    androidx.viewbinding.ViewBinding binding9 = fragment.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(binding9);
                    ViewGroup.LayoutParams cardLayoutParams = ((NoteDetailBinding) binding9).aiAnswerScroll.getLayoutParams();
                    // Only the scroll view's height changes, so longer answers scroll inside it.
                    // Re-setting the layout params makes the new height take effect.
                    cardLayoutParams.height = finalCardHeight;
                    cardView.setLayoutParams(cardLayoutParams);
                }
                return;
            }
            case 5: {
                // Hides the skill bar and restores alpha 1 and translation 0, so the next show
                // starts from the view's default state.
                if (!fragment.isAdded()) {
                    return;
                }
                androidx.viewbinding.ViewBinding binding = fragment.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                View skillBar = ((NoteDetailBinding) binding).llAiSkillBar;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(skillBar, "llAiSkillBar");
                skillBar.setVisibility(View.GONE);
                androidx.viewbinding.ViewBinding binding10 = fragment.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding10);
                ((NoteDetailBinding) binding10).llAiSkillBar.setAlpha(1.0f);
                androidx.viewbinding.ViewBinding binding11 = fragment.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding11);
                ((NoteDetailBinding) binding11).llAiSkillBar.setTranslationY(0.0f);
                return;
            }
            case 6: {
                // Skips when the fragment is detached or its view is gone, because the binding
                // would not be usable.
                if (!fragment.isAdded() || fragment.getView() == null) {
                    return;
                }
                // The split ratio is forced to 1.0 only when embedded in the reader with a
                // controller in the TOP_ONLY state. Otherwise nothing changes.
                if (fragment.embeddedInReader) {
                    SplitPanelController controller = fragment.splitController;
                    if (controller != null && controller.panelState == SplitPosition.TOP_ONLY) {
                        androidx.viewbinding.ViewBinding binding = fragment.binding;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                        ((NoteDetailBinding) binding).splitLayout.setSplitRatio(1.0f);
                    }
                }
                return;
            }
            // Pop-out of the new-theme tip. It uses the same pivot, starts from full scale and
            // visible, then scales both axes from 1 to 0 over 500 ms.
            case 7: {
                androidx.viewbinding.ViewBinding binding = fragment.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                ((NoteDetailBinding) binding).newThemeTip.setPivotX((float) ContextExtKt.dpToPx(115));
                androidx.viewbinding.ViewBinding binding2 = fragment.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding2);
                ((NoteDetailBinding) binding2).newThemeTip.setPivotY((float) ContextExtKt.dpToPx(56));
                androidx.viewbinding.ViewBinding binding3 = fragment.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding3);
                ((NoteDetailBinding) binding3).newThemeTip.setScaleX(1.0f);
                androidx.viewbinding.ViewBinding binding4 = fragment.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding4);
                ((NoteDetailBinding) binding4).newThemeTip.setScaleY(1.0f);
                androidx.viewbinding.ViewBinding binding5 = fragment.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding5);
                ((NoteDetailBinding) binding5).newThemeTip.setVisibility(View.VISIBLE);
                androidx.viewbinding.ViewBinding binding6 = fragment.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding6);
                View constraintLayout = ((NoteDetailBinding) binding6).newThemeTip;
                float[] values = { 1.0f, 0.0f };
                ObjectAnimator ofFloat = ObjectAnimator.ofFloat(constraintLayout, "scaleX", values);
                androidx.viewbinding.ViewBinding binding7 = fragment.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding7);
                View constraintLayout2 = ((NoteDetailBinding) binding7).newThemeTip;
                float[] values2 = { 1.0f, 0.0f };
                ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(constraintLayout2, "scaleY", values2);
                ofFloat.setDuration(500L);
                ofFloat2.setDuration(500L);
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(new Animator[]{ofFloat, ofFloat2});
                animatorSet.start();
                return;
            }
            // Cases 8 and 9 both recompute the keyboard inset.
            case 8: {
                fragment.updateKeyboardInset();
                return;
            }
            case 9: {
                fragment.updateKeyboardInset();
                return;
            }
            default: {
                // Hides the QA card, resets its alpha and translation to defaults, then refreshes
                // the AI panel so it matches the hidden card.
                if (!fragment.isAdded()) {
                    return;
                }
                androidx.viewbinding.ViewBinding binding = fragment.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                View qaCard = ((NoteDetailBinding) binding).clAiQaCard;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(qaCard, "clAiQaCard");
                qaCard.setVisibility(View.GONE);
                androidx.viewbinding.ViewBinding binding12 = fragment.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding12);
                ((NoteDetailBinding) binding12).clAiQaCard.setAlpha(1.0f);
                androidx.viewbinding.ViewBinding binding13 = fragment.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding13);
                ((NoteDetailBinding) binding13).clAiQaCard.setTranslationY(0.0f);
                fragment.refreshAiPanel();
                return;
            }
        }
    }
}
