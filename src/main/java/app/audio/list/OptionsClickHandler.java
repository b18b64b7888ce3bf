/*
 * Turns a view click on the audio list screen into an action on the owning AudioListFragment, with
 * kind choosing the action so one class can back several buttons. Most kinds forward straight to a
 * fragment method. Kind 1 builds a sort sheet whose view binder is an OptionsSheetAction and whose
 * two rows carry SortAction callbacks, and all of them share the same fragment and its options
 * object. invoke always returns Unit, as Kotlin's Function1 contract expects for a callback with
 * no result.
 */
package app.audio.list;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.norrenex.app.HomeActivity;
import com.norrenex.app.HomeHelper;
import com.norrenex.app.model.list_option.AudioListOptions;
import com.norrenex.app.model.list_option.sort.ListOptionItemBean;
import com.norrenex.app.model.list_option.sort.Sort;
import com.norrenex.app.model.list_option.sort.SortBy;

import app.dialog.DialogConfig;
import app.dialog.DialogBuilder;
import app.search.SearchFragment;
import app.listoption.LazyFactory;
import app.util.ResponseUtils;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class OptionsClickHandler implements Function1 {

    /**
     * Which click this handles: 0 search, 1 sort options dialog, 2 finish,
     * 3 tag, 4 move, 5 archive, other kinds delete.
     */
    public final int kind;
    /**
     * The handler reads this fragment's options, resources and fragment manager when the click
     * happens, not when the handler is constructed.
     */
    public final AudioListFragment owner;

    public OptionsClickHandler(AudioListFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object arg) {
        Unit unit = Unit.INSTANCE;
        AudioListFragment fragment = owner;
        // The cast runs before the switch, so every kind needs a View argument, and each case then
        // rejects null under the parameter name "it".
        View view = (View) arg;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "it");
                Context context = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                boolean isPaste = HomeActivity.pasteLinkPending;
                HomeHelper.showFragment(new SearchFragment(), true);
                break;
            case 1:
                Intrinsics.checkNotNullParameter(view, "it");
                // A new dialog is built on every click, so the sheet shows options as they stand
                // at the moment of the tap.
                DialogConfig dialogConfig = new DialogConfig(5, false);
                OptionsSheetAction binder = new OptionsSheetAction(fragment, 0);
                dialogConfig.layoutId = 2131558609;
                // The kind-0 OptionsSheetAction binds the sheet view and hands it the current
                // compact-mode flag along with a toggle callback.
                dialogConfig.viewBinder = binder;
                DialogBuilder builder = dialogConfig.createBuilder();
                SortBy sortBy = SortBy.CreateTime;
                AudioListOptions audioListOptions = fragment.options;
                // options stays uninitialised until the fragment assigns it, and reading it
                // earlier throws UninitializedPropertyAccessException, so this sheet must not open
                // before then; each of the four reads below repeats the check.
                if (audioListOptions == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("options");
                    throw null;
                }
                Sort sort = audioListOptions.getSort();
                AudioListOptions audioListOptions2 = fragment.options;
                if (audioListOptions2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("options");
                    throw null;
                }
                SortBy sortBy2 = audioListOptions2.getSortBy();
                Resources resources = fragment.getResources();
                Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
                // Each row comes from LazyFactory.buildSortOption, given the row's own SortBy
                // together with the current Sort and SortBy. Tapping this row runs SortAction kind
                // 0, which calls updateSortBy with CreateTime.
                ListOptionItemBean listOptionItemBean = LazyFactory.buildSortOption(sortBy, sort, sortBy2, resources);
                DialogBuilder.addOption(builder, listOptionItemBean.getIconId(), listOptionItemBean.getTitle(), listOptionItemBean.getDesc(), new SortAction(fragment, 0));
                SortBy sortBy3 = SortBy.EditTime;
                AudioListOptions audioListOptions3 = fragment.options;
                if (audioListOptions3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("options");
                    throw null;
                }
                Sort sort2 = audioListOptions3.getSort();
                AudioListOptions audioListOptions4 = fragment.options;
                if (audioListOptions4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("options");
                    throw null;
                }
                SortBy sortBy4 = audioListOptions4.getSortBy();
                Resources resources2 = fragment.getResources();
                Intrinsics.checkNotNullExpressionValue(resources2, "getResources(...)");
                ListOptionItemBean listOptionItemBean2 = LazyFactory.buildSortOption(sortBy3, sort2, sortBy4, resources2);
                // Works like the first row but for EditTime, and is wired to SortAction kind 1.
                DialogBuilder.addOption(builder, listOptionItemBean2.getIconId(), listOptionItemBean2.getTitle(), listOptionItemBean2.getDesc(), new SortAction(fragment, 1));
                builder.build();
                dialogConfig.show(fragment.getParentFragmentManager());
                break;
            case 2:
                Intrinsics.checkNotNullParameter(view, "it");
                ResponseUtils.finishOrExit(fragment);
                break;
            case 3:
                Intrinsics.checkNotNullParameter(view, "it");
                // Kinds 3 to 5 and the default each call a fragment method that takes no
                // arguments. Any kind outside 0 to 5, negative values included, reaches
                // onDeleteMultipleContentClick.
                fragment.onAddTag2MultipleContentClick();
                break;
            case 4:
                Intrinsics.checkNotNullParameter(view, "it");
                fragment.onMoveMultipleContentToCollectionClick();
                break;
            case 5:
                Intrinsics.checkNotNullParameter(view, "it");
                fragment.onArchiveMultipleContentClick();
                break;
            default:
                Intrinsics.checkNotNullParameter(view, "it");
                fragment.onDeleteMultipleContentClick();
        }
        return unit;
    }
}
