/*
 * A caller fills the public fields before showing the sheet: sections, an optional contentResId
 * with itemBinder, themeResId and dismissCallback. onCreate applies the theme, and onCreateDialog
 * opens the sheet fully expanded with transparent system bars. onCreateView binds the root and
 * container, then populateSections adds the optional custom content followed by one card per
 * section and one row per item. Enabled rows get a TagClickHandler built from the item, its row
 * binding and this sheet. onDestroyView fires dismissCallback and drops the binding, so binding is
 * non-null only between those two calls.
 */
package app.ui.sheetmenu;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.card.MaterialCardView;
import com.norrenex.app.utils.ext.ContextExtKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.ui.util.UiHelpers;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.text.StringsKt;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.binding.EmptyStateBinding;


import app.network.MathUtils;

import ui.binding.CardTextBinding;

import app.notetag.TagClickHandler;


/* Bottom sheet dialog that renders menu sections and handles item clicks. */
public final class SheetMenuDialogFragment extends BottomSheetDialogFragment {
    /**
     * Invoked on every onDestroyView, before the binding is cleared.
     */
    public Function0 dismissCallback;
    /**
     * first is the root CoordinatorLayout and second is the LinearLayout that receives all
     * content. populateSections needs it non-null.
     */
    public CardTextBinding binding;
    /**
     * Read in onCreate, so any change must be made before the fragment is created.
     */
    public int themeResId = 2132017987;
    public ArrayList sections = new ArrayList();
    /**
     * 0 means no custom content; any other value is inflated above the sections.
     */
    public int contentResId;
    /**
     * Used only when contentResId is non-zero, and receives the inflated result together with this
     * fragment.
     */
    public Function2 itemBinder;

    @Override // app.bottomsheet.BottomSheet
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (window != null) {
            // Colour 0 is fully transparent, so the sheet's content shows behind both system bars.
            window.setNavigationBarContrastEnforced(false);
            window.setNavigationBarColor(0);
            window.setStatusBarColor(0);
        }
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
        // 3 is BottomSheetBehavior.STATE_EXPANDED. Skipping the collapsed state makes a downward
        // drag hide the sheet instead of stopping at peek height.
        bottomSheetDialog.getBehavior().setSkipCollapsed(true);
        bottomSheetDialog.getBehavior().setState(3);
        return dialog;
    }

    @Override // app.bottomsheet.BottomSheet
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, this.themeResId);
        // A restored instance is dismissed at once; its sections, binder and callbacks are kept
        // only in fields.
        if (savedInstanceState != null) {
            super.dismiss();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        android.view.View inflatedView = inflater.inflate(2131558579, (ViewGroup) null, false);
        // Tracks which lookup is running, so the exception below names the view that was absent.
        int missingId = 2131362474;
        android.view.View headerView = UiHelpers.findViewByIdRecursive(inflatedView, 2131362474);
        if (headerView != null) {
            missingId = 2131362631;
            LinearLayout itemsContainer = (LinearLayout) UiHelpers.findViewByIdRecursive(inflatedView, 2131362631);
            if (itemsContainer != null) {
                this.binding = new CardTextBinding((CoordinatorLayout) inflatedView, itemsContainer, 1);
                // The restored case still returns a root view while the dismissal completes, but
                // it adds no menu content.
                if (savedInstanceState != null) {
                    super.dismiss();
                    CardTextBinding cardTextBinding = this.binding;
                    Intrinsics.checkNotNull(cardTextBinding);
                    CoordinatorLayout rootView = (CoordinatorLayout) cardTextBinding.first;
                    Intrinsics.checkNotNullExpressionValue(rootView, "getRoot(...)");
                    return rootView;
                }
                populateSections(inflater);
                CardTextBinding cardTextBinding2 = this.binding;
                Intrinsics.checkNotNull(cardTextBinding2);
                CoordinatorLayout rootView2 = (CoordinatorLayout) cardTextBinding2.first;
                Intrinsics.checkNotNullExpressionValue(rootView2, "getRoot(...)");
                return rootView2;
            }
        }
        String prefix = "Missing required view with ID: ";
        String name = inflatedView.getResources().getResourceName(missingId);
        throw new NullPointerException(prefix.concat(name));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        // The callback runs before the binding is nulled, including on the restored-and-dismissed
        // path.
        Function0 callback = this.dismissCallback;
        if (callback != null) {
            callback.invoke();
        }
        super.onDestroyView();
        this.binding = null;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(android.view.View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        Dialog dialog = getDialog();
        Intrinsics.checkNotNull(dialog);
        Window window = dialog.getWindow();
        Intrinsics.checkNotNull(window);
        // The controller matches the API level: 35 and up, 30 to 34, or lower.
        WindowInsetsControllerCompat insetsController = WindowCompat.getInsetsController(window, view);

        window.setNavigationBarContrastEnforced(false);
        window.setNavigationBarColor(0);
        window.setStatusBarColor(0);

        Resources resources = getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
        // Dark bar icons in day mode and light ones in night mode, to match the transparent bars
        // set above.
        boolean lightBars = !MathUtils.isNightMode(resources);
        insetsController.setAppearanceLightStatusBars(lightBars);
        insetsController.setAppearanceLightNavigationBars(lightBars);
    }

    /**
     * Rebuilds the container's content from scratch, so repeated calls do not duplicate rows. The
     * binding must already exist.
     */
    public final void populateSections(LayoutInflater inflater) {
        CardTextBinding cardTextBinding = this.binding;
        Intrinsics.checkNotNull(cardTextBinding);
        LinearLayout container = (LinearLayout) cardTextBinding.second;
        container.removeAllViews();
        if (this.contentResId != 0) {
            CardTextBinding cardTextBinding2 = this.binding;
            Intrinsics.checkNotNull(cardTextBinding2);
            int layoutResId = this.contentResId;
            LinearLayout linearLayout = (LinearLayout) cardTextBinding2.second;
            // With attachToRoot true, inflate returns the container itself. The binder therefore
            // receives the container holding the new content, not the content's own root view.
            android.view.View contentView = inflater.inflate(layoutResId, (ViewGroup) linearLayout, true);
            Function2 binder = this.itemBinder;
            if (binder != null) {
                Intrinsics.checkNotNull(contentView);
                binder.invoke(contentView, this);
            }
        }
        Iterator sectionIterator = this.sections.iterator();
        while (sectionIterator.hasNext()) {
            MenuSection section = (MenuSection) sectionIterator.next();
            CardTextBinding cardTextBinding3 = this.binding;
            Intrinsics.checkNotNull(cardTextBinding3);
            LinearLayout container2 = (LinearLayout) cardTextBinding3.second;
            // The parent is passed only for layout params; the card is attached by the next line,
            // after the custom content and after any earlier sections.
            android.view.View sectionView = inflater.inflate(2131558644, (ViewGroup) container2, false);
            container2.addView(sectionView);
            LinearLayout itemsGroup = (LinearLayout) UiHelpers.findViewByIdRecursive(sectionView, 2131362630);
            if (itemsGroup == null) {
                String resourceName = sectionView.getResources().getResourceName(2131362630);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            // The section layout's root must be a MaterialCardView, or this cast throws
            // ClassCastException.
            MaterialCardView sectionCard = (MaterialCardView) sectionView;
            Iterator iterator = section.items.iterator();
            while (iterator.hasNext()) {
                MenuItem2 item = (MenuItem2) iterator.next();
                android.view.View itemView = inflater.inflate(2131558645, (ViewGroup) itemsGroup, false);
                itemsGroup.addView(itemView);
                // Same missing-view reporting as in onCreateView: the id advances after each
                // successful lookup.
                int missingId = 2131362477;
                ImageView iconView = (ImageView) UiHelpers.findViewByIdRecursive(itemView, 2131362477);
                if (iconView != null) {
                    missingId = 2131363096;
                    TextView descriptionView = (TextView) UiHelpers.findViewByIdRecursive(itemView, 2131363096);
                    if (descriptionView != null) {
                        missingId = 2131363238;
                        TextView titleView = (TextView) UiHelpers.findViewByIdRecursive(itemView, 2131363238);
                        if (titleView != null) {
                            final ConstraintLayout constraintLayout = (ConstraintLayout) itemView;
                            final EmptyStateBinding emptyStateBinding = new EmptyStateBinding(constraintLayout, iconView, descriptionView, titleView);
                            // A positive titleResId takes priority over the title string.
                            if (item.titleResId > 0) {
                                titleView.setText(item.titleResId);
                            } else {
                                titleView.setText(item.title);
                            }
                            // An iconResId of 0 clears the image. Otherwise a tint of -1, which
                            // both MenuItem2 constructors set, clears any tint.
                            if (item.iconResId != 0) {
                                iconView.setImageResource(item.iconResId);
                                if (item.iconTintColor != -1) {
                                    iconView.setImageTintList(ColorStateList.valueOf(item.iconTintColor));
                                } else {
                                    iconView.setImageTintList(null);
                                }
                            } else {
                                iconView.setImageDrawable(null);
                            }
                            // The highlight colour overrides the icon tint set above and also
                            // recolours the title.
                            if (item.highlighted) {
                                int highlight = constraintLayout.getResources().getColor(2131099801, null);
                                titleView.setTextColor(highlight);
                                iconView.setImageTintList(ColorStateList.valueOf(highlight));
                            }
                            // A non-empty but blank description keeps the view visible with empty
                            // text: "  " shows an empty line, while "" hides the view.
                            descriptionView.setVisibility(item.description.length() > 0 ? View.VISIBLE : View.GONE);
                            if (item.description.length() > 0) {
                                if (!StringsKt.isBlank(item.description)) {
                                    descriptionView.setText(item.description);
                                } else {
                                    descriptionView.setText("");
                                }
                            }
                            // Disabled rows are dimmed to half opacity and get no click listener.
                            // Each row is freshly inflated, so no earlier listener remains.
                            if (!item.enabled) {
                                constraintLayout.setAlpha(0.5f);
                            } else {
                                constraintLayout.setAlpha(1.0f);
                                constraintLayout.setOnClickListener(new TagClickHandler(item, emptyStateBinding, this, 2));
                            }
                            // Skips the throw below, which is reached only when a lookup returned
                            // null.
                            continue;
                        }
                    }
                }
                String resourceName2 = itemView.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
            }
        }
    }

    /**
     * Runs the item's action first, then calls vibrate with 50, then dismisses if dismissOnClick
     * is set. The action therefore runs while the sheet is still showing, and the dismissal later
     * leads to dismissCallback through onDestroyView.
     */
    public static void handleItemClick(MenuItem2 item, EmptyStateBinding binding, SheetMenuDialogFragment sheet) {
        Function0 action = item.action;
        if (action != null) {
            action.invoke();
        }
        Context context = binding.rootLayout.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        ContextExtKt.vibrate(context, 50L);
        if (item.dismissOnClick) {
            sheet.dismiss();
        }
    }
}
