/*
 * Two-argument callback for the archive options sheet. Variant 0 receives the sheet's header view
 * and the sheet, then passes the current compact-mode flag to ThemeColors.bindSheetSelection along
 * with a variant-1 instance of this class. Any other variant receives the new flag and the sheet,
 * vibrates, stores the flag, refreshes the adapter items and dismisses the sheet. Both paths
 * return Unit.
 */
package archive;

import android.content.Context;
import android.view.View;

import com.norrenex.app.model.list_option.BaseListOptions;
import com.norrenex.app.ui.archive.ArchiveListFragment;
import com.norrenex.app.utils.ext.ContextExtKt;

import app.binding.PageBinding;

import app.home.image.ThemeColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * variant 0：绑定紧凑模式开关视图；其他：切换紧凑模式并刷新列表。
 */
public final class OptionsSheetCallback implements Function2 {
    public final int variant;
    public final ArchiveListFragment fragment;

    public OptionsSheetCallback(ArchiveListFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (variant) {
            case 0: {
                View view = (View) first;
                BottomSheetDialogFragment sheet = (BottomSheetDialogFragment) second;
                Intrinsics.checkNotNullParameter(view, "it");
                Intrinsics.checkNotNullParameter(sheet, "sheet");
                ArchiveListFragment archiveListFragment = this.fragment;
                BaseListOptions baseListOptions = archiveListFragment.options;
                if (baseListOptions == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("options");
                    throw null;
                }
                // A new instance is made on each call with the same fragment, so the selection
                // callback acts on the fragment that built the sheet.
                ThemeColors.bindSheetSelection(view, sheet, baseListOptions.isCompactMode(), new OptionsSheetCallback(archiveListFragment, 1));
                break;
            }
            default: {
                // The first argument must be a Boolean here; a null or a value of another type
                // throws on the cast or the unboxing.
                boolean booleanValue = ((Boolean) first).booleanValue();
                BottomSheetDialogFragment sheet = (BottomSheetDialogFragment) second;
                Intrinsics.checkNotNullParameter(sheet, "sheet");
                ArchiveListFragment archiveListFragment = this.fragment;
                // The context comes from the root of the fragment's binding; the cast requires
                // getB to return a PageBinding.
                Context context = ((PageBinding) archiveListFragment.getB()).root.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                ContextExtKt.vibrate(context, 50L);
                BaseListOptions baseListOptions = archiveListFragment.options;
                if (baseListOptions == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("options");
                    throw null;
                }
                baseListOptions.setCompactMode(booleanValue);
                // refreshItems runs after setCompactMode, so the adapter reloads its items with
                // the stored mode. dismiss runs last, after the change is applied.
                archiveListFragment.getAdapter().refreshItems();
                sheet.dismiss();
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
