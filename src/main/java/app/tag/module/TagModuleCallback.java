/*
 * Implements a Function1 callback for a TagModuleFragment whose kind, fixed at construction,
 * selects what invoke does. Kinds 0 to 2 handle view clicks: kind 0 opens a TagNameDialog that
 * reports back through a new callback of kind 4, and kinds 1 and 2 open the tag list screen. Kind
 * 3 consumes a tag list response and either rebuilds the fragment's tag chips or shows its empty
 * card. Any other kind treats the argument as a tag name and starts a background task with it.
 */
package app.tag.module;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.tag.ui.TagListFragment;

import com.google.android.material.card.MaterialCardView;
import com.norrenex.app.HomeActivity;
import com.norrenex.app.HomeHelper;
import com.norrenex.app.home.view.FlowLayout;
import com.norrenex.app.model.tag.CardTagVOV2;
import com.norrenex.app.ui.container.module.tag.TagModuleFragment;
import com.norrenex.app.utils.ext.ContextExtKt;

import app.binding.FlowLayoutBinding;
import app.binding.RecyclerRefreshBinding;
import app.callbacks.DimenUtils;
import app.notetag.TagNameDialog;
import app.reader.ActionClickListener;
import ui.binding.ImageViewBinding;
import app.util.ResponseResult;
import app.util.ResponseUtils;
import app.widget.WidgetActionTask;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Iterator;

public final class TagModuleCallback implements Function1 {
    /**
     * Selects the branch taken in invoke; each branch casts the argument to a different type, so
     * the kind must match the caller that supplies it.
     */
    public final int kind;
    public final TagModuleFragment fragment;

    public TagModuleCallback(TagModuleFragment tagModuleFragment, int kind) {
        super();
        this.kind = kind;
        this.fragment = tagModuleFragment;
    }

    @Override
    public final Object invoke(Object arg) {
        FlowLayoutBinding flowLayoutBinding;
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        TagModuleFragment tagModuleFragment = this.fragment;
        switch (i) {
            case 0: {
                Intrinsics.checkNotNullParameter((View)arg, "it");
                (new TagNameDialog("", new TagModuleCallback(tagModuleFragment, 4))).show(tagModuleFragment.getChildFragmentManager(), "");
                return unit;
            }
            case 1: {
                Intrinsics.checkNotNullParameter((View)arg, "it");
                // Navigation is skipped when the fragment is detached and has no context.
                if (tagModuleFragment.getContext() != null) {
                    boolean v = HomeActivity.defaultValue;
                    HomeHelper.showFragment(new TagListFragment(), false);
                }
                return unit;
            }
            case 2: {
                Intrinsics.checkNotNullParameter((View)arg, "it");
                if (tagModuleFragment.getContext() != null) {
                    boolean v1 = HomeActivity.defaultValue;
                    HomeHelper.showFragment(new TagListFragment(), false);
                }
                return unit;
            }
            case 3: {
                ResponseResult result = (ResponseResult)arg;
                Intrinsics.checkNotNull(result);
                Activity activity0 = tagModuleFragment.getActivity();
                // consumeResult turns the response into the tag list; a null or empty list takes
                // the else branch, which hides the chips and shows the empty card.
                ArrayList arr = (ArrayList)ResponseUtils.consumeResult(result, activity0);
                if (arr != null && !arr.isEmpty()) {
                    // The list is stored on the fragment before the views are rebuilt, and the
                    // loop below reads it from there.
                    tagModuleFragment.tagList = arr;
                    FlowLayoutBinding flowLayoutBinding2 = tagModuleFragment.viewBinding;
                    // Every viewBinding access is null-checked, so this callback must only run
                    // while the fragment's view binding exists; otherwise it throws
                    // NullPointerException.
                    Intrinsics.checkNotNull(flowLayoutBinding2);
                    ((FlowLayout)flowLayoutBinding2.frameView).setVisibility(View.VISIBLE);
                    FlowLayoutBinding flowLayoutBinding3 = tagModuleFragment.viewBinding;
                    Intrinsics.checkNotNull(flowLayoutBinding3);
                    ((MaterialCardView)((RecyclerRefreshBinding)flowLayoutBinding3.secondState).rootView).setVisibility(View.GONE);
                    Activity activity1 = tagModuleFragment.getActivity();
                    // Without an activity, only the visibility changes happen, and any chips the
                    // flow layout already holds are left in place.
                    if(activity1 != null) {
                        FlowLayoutBinding flowLayoutBinding4 = tagModuleFragment.viewBinding;
                        Intrinsics.checkNotNull(flowLayoutBinding4);
                        ((FlowLayout)flowLayoutBinding4.frameView).removeAllViews();
                        if(tagModuleFragment.tagList.size() == 0) {
                            FlowLayoutBinding flowLayoutBinding5 = tagModuleFragment.viewBinding;
                            Intrinsics.checkNotNull(flowLayoutBinding5);
                            ((FlowLayout)flowLayoutBinding5.frameView).setVisibility(View.GONE);
                        }
                        else {
                            FlowLayoutBinding flowLayoutBinding6 = tagModuleFragment.viewBinding;
                            Intrinsics.checkNotNull(flowLayoutBinding6);
                            ((FlowLayout)flowLayoutBinding6.frameView).setVisibility(View.VISIBLE);
                            FlowLayoutBinding flowLayoutBinding7 = tagModuleFragment.viewBinding;
                            Intrinsics.checkNotNull(flowLayoutBinding7);
                            ((FlowLayout)flowLayoutBinding7.frameView).setMaxLines(3);
                            Iterator iterator = tagModuleFragment.tagList.iterator();

                            Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");
                            while(iterator.hasNext()) {
                                Object object = iterator.next();
                                Intrinsics.checkNotNullExpressionValue(object, "next(...)");
                                CardTagVOV2 cardTagVOV2 = (CardTagVOV2)object;
                                // Each tag gets its own inflated chip, whose text is the tag name
                                // and whose click listener carries that tag object.
                                ImageViewBinding viewBinding = ImageViewBinding.inflate(activity1.getLayoutInflater());
                                ((TextView)viewBinding.third).setText(cardTagVOV2.getName());
                                ((LinearLayout)viewBinding.first).setOnClickListener(new ActionClickListener(activity1, 4, cardTagVOV2));
                                FlowLayoutBinding flowLayoutBinding8 = tagModuleFragment.viewBinding;
                                Intrinsics.checkNotNull(flowLayoutBinding8);
                                // Each chip wraps its content in width (-2 is WRAP_CONTENT) and is
                                // 40 dp tall, converted to pixels and rounded. Right and bottom
                                // margins of 8 dp space the chips within and between rows.
                                ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(-2, DimenUtils.roundToInt(ContextExtKt.dpToPx(activity1, 40)));
                                params.rightMargin = DimenUtils.roundToInt(ContextExtKt.dpToPx(activity1, 8));
                                params.bottomMargin = DimenUtils.roundToInt(ContextExtKt.dpToPx(activity1, 8));
                                ((FlowLayout)flowLayoutBinding8.frameView).addView((MaterialCardView)viewBinding.root, params);
                            }
                        }
                    }
                }
                else {
                    FlowLayoutBinding flowLayoutBinding9 = tagModuleFragment.viewBinding;
                    Intrinsics.checkNotNull(flowLayoutBinding9);
                    ((FlowLayout)flowLayoutBinding9.frameView).setVisibility(View.GONE);
                    flowLayoutBinding = tagModuleFragment.viewBinding;
                    Intrinsics.checkNotNull(flowLayoutBinding);
                    ((MaterialCardView)((RecyclerRefreshBinding)flowLayoutBinding.secondState).rootView).setVisibility(View.VISIBLE);
                }
                return unit;
            }
            default: {
                String sig = (String)arg;
                Intrinsics.checkNotNullParameter(sig, "tagName");
                // Reached with kind 4 from the dialog that case 0 opens. The entered name is
                // wrapped in a WidgetActionTask of kind 5 and handed to
                // ResponseUtils.runInBackground.
                ResponseUtils.runInBackground(new WidgetActionTask(sig, 5, tagModuleFragment));
                return unit;
            }
        }
    }
}
