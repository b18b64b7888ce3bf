/*
 * Handles the one-argument callbacks of the container detail screen, where actionId picks both the
 * action and the type of the argument: a Boolean unread flag, a dialog to confirm, a clicked view,
 * or a list of chosen tags. Its largest branch lays out the options bottom sheet. The sheet's rows
 * are ListActionCallback instances, and its compact-mode switch is bound by SheetActionCallback,
 * so the three classes form one menu: this class builds it, ListActionCallback runs the chosen row
 * and SheetActionCallback handles the switch. Every branch that reads fragment.options needs it
 * already set, and the sheet is built only outside select mode.
 */
package app.container.detail;

import android.content.DialogInterface;
import android.view.View;

import app.listoption.LazyFactory;
import app.dialog.DialogBuilder;
import app.dialog.DialogConfig;
import app.util.ResponseUtils;

import com.norrenex.app.model.container.detail.ContainerDetailVO;
import com.norrenex.app.model.list_option.BaseListOptions;
import com.norrenex.app.model.list_option.sort.ListOptionItemBean;
import com.norrenex.app.model.list_option.sort.Sort;
import com.norrenex.app.model.list_option.sort.SortBy;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// Handles the container detail screen's one-argument callbacks, selected by actionId.
public final class MenuActionCallback implements Function1 {
    /**
     * Chooses the branch; ids 4 to 7 and any unlisted id expect a View and hand a bulk or exit
     * action to the fragment.
     */
    public final int actionId;
    public final ContainerDetailFragment fragment;

    public MenuActionCallback(ContainerDetailFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    /**
     * Casts p to the type its branch expects, so callers must pass a Boolean for 0, a
     * DialogInterface for 1, a List for 3 and a View for 2, 4 and above; a wrong type throws
     * ClassCastException and a null Boolean fails on unboxing.
     */
    @Override
    public Object invoke(Object p) {
        switch (actionId) {
            case 0: {
                boolean filterUnread = (Boolean) p;
                BaseListOptions options = fragment.options;
                if (options == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("options");
                    return null;
                }
                // Stores the flag only; unlike the sheet's toggle rows, nothing here reloads the
                // list.
                options.setFilterUnread(filterUnread);
                break;
            }
            case 1: {
                DialogInterface dialog = (DialogInterface) p;
                Intrinsics.checkNotNullParameter(dialog, "it");
                // Dismisses first, then starts ContainerDetailAction 6 in the background only when
                // detail data is loaded; with none loaded the confirmation simply closes.
                dialog.dismiss();
                ContainerDetailVO detail = fragment.detailVO;
                if (detail != null)
                    ResponseUtils.runInBackground(new ContainerDetailAction(fragment, detail, 6));
                break;
            }
            case 2: {
                Intrinsics.checkNotNullParameter((View) p, "it");
                // In select mode the click does nothing, so the sheet never opens over an active
                // selection.
                if (!fragment.isSelectMode()) {
                    if (!fragment.isMyContentList()) {
                        // This layout has three sort rows (no create time), the unread and type
                        // filters, and no tag filter or container section; the other branch adds
                        // all three.
                        DialogConfig config = new DialogConfig(5, false);
                        config.layoutRes = 2131558609;
                        // onBind receives the sheet's view and the sheet itself;
                        // SheetActionCallback 1 binds the compact-mode switch to the current
                        // options.
                        config.onBind = new SheetActionCallback(fragment, 1);
                        // Rows added through builder form the sort section, which endSection
                        // closes before the filter section opens.
                        DialogBuilder builder = config.newSection();
                        SortBy titleKey = SortBy.Title;
                        BaseListOptions options = fragment.options;
                        if (options == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("options");
                            return null;
                        }

                        Sort sort = options.getSort();
                        BaseListOptions options2 = fragment.options;
                        if (options2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("options");
                            return null;
                        }

                        // buildSortItem gets the row's key together with the current sort and sort
                        // key, so each row is built against the sort state at the moment of the
                        // click; icon, title and description all come from the returned bean.
                        ListOptionItemBean titleItem = LazyFactory.buildSortItem(titleKey, sort, options2.getSortBy(), fragment.getResources());
                        // Rows in this branch call ListActionCallback 16, 17 and 18; the other
                        // branch uses 5 to 8 for its keys.
                        DialogBuilder.addItem(builder, titleItem.getIconId(), titleItem.getTitle(), titleItem.getDesc(), new ListActionCallback(fragment, 16));

                        SortBy updateKey = SortBy.UpdateTime;
                        BaseListOptions options3 = fragment.options;
                        if (options3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("options");
                            return null;
                        }

                        Sort sort2 = options3.getSort();
                        BaseListOptions options4 = fragment.options;
                        if (options4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("options");
                            return null;
                        }

                        ListOptionItemBean updateItem = LazyFactory.buildSortItem(updateKey, sort2, options4.getSortBy(), fragment.getResources());
                        DialogBuilder.addItem(builder, updateItem.getIconId(), updateItem.getTitle(), updateItem.getDesc(), new ListActionCallback(fragment, 17));

                        SortBy progressKey = SortBy.Progress;
                        BaseListOptions options5 = fragment.options;
                        if (options5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("options");
                            return null;
                        }

                        Sort sort3 = options5.getSort();
                        BaseListOptions options6 = fragment.options;
                        if (options6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("options");
                            return null;
                        }

                        ListOptionItemBean progressItem = LazyFactory.buildSortItem(progressKey, sort3, options6.getSortBy(), fragment.getResources());
                        DialogBuilder.addItem(builder, progressItem.getIconId(), progressItem.getTitle(), progressItem.getDesc(), new ListActionCallback(fragment, 18));
                        builder.endSection();

                        DialogBuilder filterBuilder = config.newSection();
                        BaseListOptions options7 = fragment.options;
                        if (options7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("options");
                            return null;
                        }

                        boolean isUnread = options7.getFilterUnread();
                        Intrinsics.checkNotNullExpressionValue(fragment.getResources(), "getResources(...)");
                        // The icon is picked from two drawables by the current flag, so the row
                        // reflects the state at the time the sheet is built; the label is a fixed
                        // literal, not a string resource.
                        ListOptionItemBean unreadItem = new ListOptionItemBean("只看未读", "", isUnread ? 2131231600 : 2131231599);
                        DialogBuilder.addItem(filterBuilder, unreadItem.getIconId(), unreadItem.getTitle(), unreadItem.getDesc(), new ListActionCallback(fragment, 19));

                        BaseListOptions options8 = fragment.options;
                        if (options8 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("options");
                            return null;
                        }

                        // The description shows the current type filter as text from
                        // filterTypeNamesToString.
                        DialogBuilder.addItem(filterBuilder, 2131231082, "筛选类型", options8.filterTypeNamesToString(), new ListActionCallback(fragment, 20));
                        filterBuilder.endSection();
                        // The fragment adds its own items after the built sections, then the sheet
                        // is shown on the parent fragment manager.
                        fragment.addBottomMenuItems(config);
                        config.show(fragment.getParentFragmentManager());
                    } else {
                        DialogConfig config = new DialogConfig(5, false);
                        config.layoutRes = 2131558609;
                        config.onBind = new SheetActionCallback(fragment, 0);
                        DialogBuilder builder = config.newSection();
                        SortBy titleKey = SortBy.Title;
                        BaseListOptions options = fragment.options;
                        if (options == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("options");
                            return null;
                        }

                        Sort sort = options.getSort();
                        BaseListOptions options2 = fragment.options;
                        if (options2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("options");
                            return null;
                        }

                        ListOptionItemBean titleItem = LazyFactory.buildSortItem(titleKey, sort, options2.getSortBy(), fragment.getResources());
                        DialogBuilder.addItem(builder, titleItem.getIconId(), titleItem.getTitle(), titleItem.getDesc(), new ListActionCallback(fragment, 5));

                        SortBy createKey = SortBy.CreateTime;
                        BaseListOptions options3 = fragment.options;
                        if (options3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("options");
                            return null;
                        }

                        Sort sort2 = options3.getSort();
                        BaseListOptions options4 = fragment.options;
                        if (options4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("options");
                            return null;
                        }

                        ListOptionItemBean createItem = LazyFactory.buildSortItem(createKey, sort2, options4.getSortBy(), fragment.getResources());
                        DialogBuilder.addItem(builder, createItem.getIconId(), createItem.getTitle(), createItem.getDesc(), new ListActionCallback(fragment, 6));

                        SortBy updateKey = SortBy.UpdateTime;
                        BaseListOptions options5 = fragment.options;
                        if (options5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("options");
                            return null;
                        }

                        Sort sort3 = options5.getSort();
                        BaseListOptions options6 = fragment.options;
                        if (options6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("options");
                            return null;
                        }

                        ListOptionItemBean updateItem = LazyFactory.buildSortItem(updateKey, sort3, options6.getSortBy(), fragment.getResources());
                        DialogBuilder.addItem(builder, updateItem.getIconId(), updateItem.getTitle(), updateItem.getDesc(), new ListActionCallback(fragment, 7));

                        SortBy progressKey = SortBy.Progress;
                        BaseListOptions options7 = fragment.options;
                        if (options7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("options");
                            return null;
                        }

                        Sort sort4 = options7.getSort();
                        BaseListOptions options8 = fragment.options;
                        if (options8 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("options");
                            return null;
                        }

                        ListOptionItemBean progressItem = LazyFactory.buildSortItem(progressKey, sort4, options8.getSortBy(), fragment.getResources());
                        DialogBuilder.addItem(builder, progressItem.getIconId(), progressItem.getTitle(), progressItem.getDesc(), new ListActionCallback(fragment, 8));
                        builder.endSection();

                        DialogBuilder filterBuilder = config.newSection();
                        BaseListOptions options9 = fragment.options;
                        if (options9 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("options");
                            return null;
                        }

                        boolean isUnread = options9.getFilterUnread();
                        Intrinsics.checkNotNullExpressionValue(fragment.getResources(), "getResources(...)");
                        ListOptionItemBean unreadItem = new ListOptionItemBean("只看未读", "", isUnread ? 2131231600 : 2131231599);
                        // Row id 9 flips the unread flag and reloads the first page.
                        DialogBuilder.addItem(filterBuilder, unreadItem.getIconId(), unreadItem.getTitle(), unreadItem.getDesc(), new ListActionCallback(fragment, 9));

                        BaseListOptions options10 = fragment.options;
                        if (options10 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("options");
                            return null;
                        }

                        DialogBuilder.addItem(filterBuilder, 2131231082, "筛选类型", options10.filterTypeNamesToString(), new ListActionCallback(fragment, 10));

                        BaseListOptions options11 = fragment.options;
                        if (options11 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("options");
                            return null;
                        }

                        // Only this branch has the tag filter row; its description lists the
                        // current filter tags.
                        DialogBuilder.addItem(filterBuilder, 2131231082, "筛选标签", options11.filterTagNamesToString(), new ListActionCallback(fragment, 11));
                        filterBuilder.endSection();

                        // Third section, for the container itself: edit (12), a row shown only for
                        // level-1 containers (13), select mode (3) and the destructive row (4),
                        // which asks for confirmation before acting.
                        DialogBuilder moreBuilder = config.newSection();
                        DialogBuilder.addResItem(moreBuilder, 2131231047, 2131952230, false, new ListActionCallback(fragment, 12), 12);
                        ContainerDetailVO detail = fragment.detailVO;
                        // With detailVO null the level check is skipped and the row is left out.
                        if (detail != null && detail.getLevel() == 1)
                            DialogBuilder.addResItem(moreBuilder, 2131231035, 2131951662, false, new ListActionCallback(fragment, 13), 12);
                        DialogBuilder.addResItem(moreBuilder, 2131231309, 2131952308, false, new ListActionCallback(fragment, 3), 12);
                        DialogBuilder.addDestructiveItem(moreBuilder, 2131231046, 2131951778, new ListActionCallback(fragment, 4), 12);
                        moreBuilder.endSection();

                        fragment.addBottomMenuItems(config);
                        config.show(fragment.getParentFragmentManager());
                    }
                }
                break;
            }
            case 3: {
                List tags = (List) p;
                Intrinsics.checkNotNullParameter(tags, "it");
                BaseListOptions options = fragment.options;
                if (options == null)
                    Intrinsics.throwUninitializedPropertyAccessException("options");
                else {
                    // Clearing before addAll replaces the filter instead of appending to it, so
                    // picking the same tags again leaves no duplicates; the reload then applies
                    // the new set.
                    options.getFilterTags().clear();
                    BaseListOptions options2 = fragment.options;
                    if (options2 == null)
                        Intrinsics.throwUninitializedPropertyAccessException("options");
                    else
                        options2.getFilterTags().addAll(tags);

                    fragment.fetchFirstPageData();
                }
                break;
            }
            // Ids 4 to 7 and the default are view clicks; each checks the view for null, then
            // hands the work to the fragment.
            case 4:
                Intrinsics.checkNotNullParameter((View) p, "it");
                ResponseUtils.finishOrExit(fragment);
                break;
            case 5:
                Intrinsics.checkNotNullParameter((View) p, "it");
                fragment.onAddTag2MultipleContentClick();
                break;
            case 6:
                Intrinsics.checkNotNullParameter((View) p, "it");
                fragment.onMoveMultipleContentToCollectionClick();
                break;
            case 7:
                Intrinsics.checkNotNullParameter((View) p, "it");
                fragment.onArchiveMultipleContentClick();
                break;
            // Any id not matched above lands here and deletes the selected content, so a new id
            // needs its own case before default.
            default:
                Intrinsics.checkNotNullParameter((View) p, "it");
                fragment.onDeleteMultipleContentClick();
                break;
        }
        // Every branch that runs to the end returns Unit, because the result carries no data.
        return Unit.INSTANCE;
    }
}
