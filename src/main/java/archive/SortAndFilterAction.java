/*
 * No-argument action whose variant picks what runs when a sort item, a filter item or a
 * filter-header callback fires. Variants 0 to 3 call toggleSort with a fixed SortBy, and variant 4
 * flips the unread filter and reloads. Variants 5 and 6 open a card-type picker or a tag picker
 * with follow-up callbacks. Variant 7 returns the unread flag, variant 8 builds a
 * FilterHeaderItem, and any other value calls fetchFirstPageData. Variants 7 and 8 return data;
 * all the others return Unit.
 */
package archive;

import androidx.fragment.app.FragmentManager;

import com.norrenex.app.model.list_option.BaseListOptions;
import com.norrenex.app.model.list_option.CardType;
import com.norrenex.app.model.list_option.sort.SortBy;
import com.norrenex.app.model.tag.CardTagVOV2;
import com.norrenex.app.ui.archive.ArchiveListFragment;
import com.norrenex.app.ui.common.content.FilterHeaderItem;

import app.home.cardselect.CardTypeSelectFragment;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.notetag.TagMode;
import app.notetag.TagPickerLauncher;

/**
 * 排序与筛选菜单项的动作，由 variant 选择具体操作。
 */
public final class SortAndFilterAction implements Function0 {
    /**
     * MenuAction's sheet creates values 0 to 6. Variant 8 here creates 7, and variant 5 here
     * creates 9 as the card-type picker's callback.
     */
    public final int variant;
    public final ArchiveListFragment fragment;

    public SortAndFilterAction(ArchiveListFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                // Variants 0 to 3 follow the same order as the sort items in MenuAction's sheet.
                this.fragment.toggleSort(SortBy.Title);
                return Unit.INSTANCE;
            case 1:
                this.fragment.toggleSort(SortBy.CreateTime);
                return Unit.INSTANCE;
            case 2:
                this.fragment.toggleSort(SortBy.ArchiveTime);
                return Unit.INSTANCE;
            case 3:
                this.fragment.toggleSort(SortBy.Progress);
                return Unit.INSTANCE;
            case 4: {
                BaseListOptions baseListOptions = this.fragment.options;
                if (baseListOptions == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("options");
                    throw null;
                }
                // The flag is read and negated in one step, so false becomes true and true becomes
                // false. The reload then runs with the new value.
                baseListOptions.setFilterUnread(!baseListOptions.getFilterUnread());
                this.fragment.fetchFirstPageData();
                return Unit.INSTANCE;
            }
            case 5: {
                BaseListOptions baseListOptions = this.fragment.options;
                if (baseListOptions == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("options");
                    throw null;
                }
                // The picker gets the current card types and a variant-9 callback, and is shown on
                // the parent fragment manager with an empty tag.
                ArrayList<CardType> itemTypes = baseListOptions.getCardTypes();
                SortAndFilterAction callback = new SortAndFilterAction(this.fragment, 9);
                new CardTypeSelectFragment(itemTypes, callback).show(this.fragment.getParentFragmentManager(), "");
                return Unit.INSTANCE;
            }
            case 6: {
                FragmentManager childFragmentManager = this.fragment.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
                BaseListOptions baseListOptions = this.fragment.options;
                if (baseListOptions == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("options");
                    throw null;
                }
                ArrayList<CardTagVOV2> filterTags = baseListOptions.getFilterTags();
                TagMode mode = TagMode.Add;
                // The tag picker is shown on the child fragment manager with the current filter
                // tags. Its result goes to MenuAction variant 1, which replaces the filter tags
                // and reloads.
                TagPickerLauncher.show(childFragmentManager, null, filterTags, false, new MenuAction(this.fragment, 1), 10);
                return Unit.INSTANCE;
            }
            case 7: {
                BaseListOptions baseListOptions = this.fragment.options;
                if (baseListOptions == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("options");
                    throw null;
                }
                // Returns the flag boxed as a Boolean, for the filter header built in variant 8.
                return Boolean.valueOf(baseListOptions.getFilterUnread());
            }
            case 8: {
                BaseListOptions tagOptions = this.fragment.options;
                if (tagOptions == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("options");
                    throw null;
                }
                ArrayList<CardTagVOV2> filterTags = tagOptions.getFilterTags();
                BaseListOptions typeOptions = this.fragment.options;
                if (typeOptions == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("options");
                    throw null;
                }
                ArrayList<CardType> filterCardTypes = typeOptions.getCardTypes();
                // Each call creates a new FilterHeaderItem from the current tags and card types.
                // It also gets two callbacks: variant 7 reads the unread flag and MenuAction
                // variant 0 sets it.
                return new FilterHeaderItem(filterTags, filterCardTypes, new SortAndFilterAction(this.fragment, 7), new MenuAction(this.fragment, 0));
            }
            case 9:
                // Variant 9 and the default branch behave the same way; both only call
                // fetchFirstPageData.
                this.fragment.fetchFirstPageData();
                return Unit.INSTANCE;
            default:
                this.fragment.fetchFirstPageData();
                return Unit.INSTANCE;
        }
    }
}
