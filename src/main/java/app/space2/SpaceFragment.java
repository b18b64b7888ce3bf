/*
 * Shows one space: its title, cover and header images and footer, with a toolbar and a scroll
 * container handed to the base fragment. When the fragment is recreated, onCreate reads the
 * SpaceVO and SpaceInfoVO fields back from the scope registry. onSaveInstanceState passes them to
 * saveState. onViewCreated fills the views, then either starts a background task with the info on
 * first creation or rebuilds the tag area's child containers from the saved ID-to-tag map.
 */
package app.space2;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;

import androidx.core.graphics.Insets;
import androidx.fragment.app.FragmentContainerView;

import app.annotation.list.ClickActionHandler;
import app.annotation.list.ListUtils;
import app.binding.ActionBarBinding;
import app.binding.CardItemBinding;
import app.binding.FragmentSpaceBinding;
import app.binding.MultiPanelCardBinding;
import app.callbacks.AppUtils;
import app.callbacks.DimenUtils;
import app.image.ImageLoader;
import app.integration2.ActionDispatcher;
import app.nav.BaseBindingFragment;
import app.ui.util.UiHelpers;
import app.util.ResponseUtils;
import app.widget.WidgetActionTask;

import com.norrenex.app.ScopeRegistry;
import com.norrenex.app.model.space.SpaceInfoVO;
import com.norrenex.app.model.space.SpaceVO;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.view.WindowInsetsCompat;

public final class SpaceFragment extends BaseBindingFragment {
    /**
     * Source of all displayed text and images; while it is null, nothing is populated and no
     * containers are rebuilt.
     */
    public SpaceVO space;
    /**
     * Handed to the background task on first creation, and saved and restored alongside space.
     */
    public SpaceInfoVO spaceInfo;

    public SpaceFragment() {
        super(SpaceBindingFactory.INSTANCE);
    }

    @Override
    public final MultiPanelCardBinding getLayoutBottomSelectionBarBinding() {
        return null;
    }

    @Override
    public final CardItemBinding getLayoutStateBinding() {
        return null;
    }

    @Override
    public final ActionBarBinding getLayoutToolbarBinding() {
        // checkNotNullExpressionValue throws if the binding holds no toolbar.
        ActionBarBinding actionBarBinding = ((FragmentSpaceBinding) getB()).toolbar;
        Intrinsics.checkNotNullExpressionValue(actionBarBinding, "layoutToolbar");
        return actionBarBinding;
    }

    @Override
    public final View getScrollableView() {
        // The same scroll view gets the fragment as its scroll listener in onViewCreated.
        ScrollView scrollView = ((FragmentSpaceBinding) getB()).scrollView;
        Intrinsics.checkNotNullExpressionValue(scrollView, "svContainer");
        return scrollView;
    }

    /**
     * Copies space into the views. While space is null it returns at once, so calling it before
     * data is set leaves the views unchanged.
     */
    public final void populateViews() {
        SpaceVO spaceVO = this.space;
        if (spaceVO == null) {
            return;
        }
        ((FragmentSpaceBinding) getB()).titleText.setText(spaceVO.getTitle());

        ImageLoader.load(((FragmentSpaceBinding) getB()).coverImage, spaceVO.getCoverImg(), 4);
        ((FragmentSpaceBinding) getB()).cardView.setAlpha(1.0F);

        ImageLoader.load(((FragmentSpaceBinding) getB()).headerImage, spaceVO.getHeaderImg(), 4);
        // Each call sets the header alpha explicitly: a quarter of full opacity in night mode,
        // full opacity otherwise.
        if (isNightMode()) {
            ((FragmentSpaceBinding) getB()).headerImage.setAlpha(0.25F);
        } else {
            ((FragmentSpaceBinding) getB()).headerImage.setAlpha(1.0F);
        }

        ((FragmentSpaceBinding) getB()).footerText.setText(spaceVO.getFooter());
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        Intrinsics.checkNotNullParameter(view, "view");

        // Mask 7 selects the status, navigation and caption bars.
        Insets systemInsets = windowInsetsCompat.getInsets(7);
        Intrinsics.checkNotNullExpressionValue(systemInsets, "getInsets(...)");

        View contentLayout = ((FragmentSpaceBinding) getB()).contentLayout;

        // Top padding is the value converted from getDp(64) plus the top bar inset, and bottom
        // padding is the getDp(100) value plus the bottom inset. For example, if the 64 offset
        // comes to 168px and the status bar is 63px, the content starts 231px down.
        int padding = DimenUtils.dpToPx(getDp(64)) + systemInsets.top;
        contentLayout.setPadding(0,padding, 0,
                systemInsets.bottom + DimenUtils.dpToPx(getDp(100)));

        // The base class still receives the insets after the padding is set, and they are returned
        // unconsumed.
        super.onApplyWindowInsets(view, windowInsetsCompat);
        return windowInsetsCompat;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Fields are restored only on recreation; on first creation they keep whatever was
        // assigned before onCreate.
        if (!isFirstTimeCreate(bundle)) {
            LinkedHashMap scopes = ScopeRegistry.scopes;
            // The keys are the scope key followed by ":data" and ":info", matching the names
            // passed to saveState below. A missing entry leaves the field null.
            String dataKey = AppUtils.concatStrings(getScopeKey(), ":data");
            LinkedHashMap scopes2 = ScopeRegistry.scopes;
            Object obj = scopes2.get(dataKey);
            this.space = (SpaceVO) obj;
            obj = ListUtils.getFromMap(getScopeKey(), ":info", scopes2);
            this.spaceInfo = (SpaceInfoVO) obj;
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "outState");
        super.onSaveInstanceState(bundle);
        // Each value is saved only when non-null, so a null field leaves no entry and reads back
        // as null.
        SpaceInfoVO SpaceInfoVO = this.spaceInfo;
        if (SpaceInfoVO != null) {
            Intrinsics.checkNotNull(SpaceInfoVO);
            saveState("info", SpaceInfoVO);
        }
        
        SpaceVO SpaceVO = this.space;
        if (SpaceVO != null) {
            Intrinsics.checkNotNull(SpaceVO);
            saveState("data", SpaceVO);
        }

        // Capacity 3 is only the initial size; the map grows with the number of tag children.
        // Insertion order keeps the children's order, and two children with the same ID would
        // leave only the later tag.
        Map linkedHashMap = new LinkedHashMap(3);
        int children = ((FragmentSpaceBinding) getB()).tagContainer.getChildCount();

        for (int i = 0; i < children; i++) {
            View childAt = ((FragmentSpaceBinding) getB()).tagContainer.getChildAt(i);
            linkedHashMap.put(childAt.getId(), childAt.getTag());
        }

        // The map is saved even when empty, in which case recreation rebuilds no containers.
        saveState("ids", linkedHashMap);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");

        ((FragmentSpaceBinding) getB()).scrollView.setOnScrollChangeListener(this);

        ActionBarBinding binding = ((FragmentSpaceBinding) getB()).toolbar;
        // The third and fourth toolbar icons get their images and throttled click handlers, and
        // the first icon is hidden.
        binding.iconThird.setImageResource(2131231242);
        binding.iconFourth.setImageResource(2131231240);

        UiHelpers.setThrottledClickListener(binding.iconFourth, new ClickActionHandler(26, this));
        UiHelpers.setThrottledClickListener(binding.iconThird, new ActionDispatcher(29));

        binding.iconFirst.setVisibility(View.GONE);

        // Views are filled before the branch, for both first creation and recreation.
        this.populateViews();


         // On first creation the background task runs only when spaceInfo is set; if it is null,
         // nothing further happens.
         if (this.isFirstTimeCreate(bundle)) {
            SpaceInfoVO SpaceInfoVO = this.spaceInfo;
            if (SpaceInfoVO != null) {
                ResponseUtils.runInBackground(new WidgetActionTask(this, 21, SpaceInfoVO));
                return;
            }
        } else {
            // Recreate the child containers saved in onSaveInstanceState.
            if (this.space != null) {

                // Rebuilding needs space to be set; without it, no containers are created even if
                // IDs were saved.
                LinkedHashMap scopes = ScopeRegistry.scopes;

                String idsKey = AppUtils.concatStrings(this.getScopeKey(), ":ids");
                Object structMap = ScopeRegistry.scopes.get(idsKey);

                LinkedHashMap structuralTagIdMap;
                if (structMap == null) structuralTagIdMap = null;
                else structuralTagIdMap = (LinkedHashMap) structMap;

                // A missing ":ids" entry is replaced by an empty map, so the loop simply does not
                // run.
                Set<Map.Entry> tagIdEntries = (structuralTagIdMap == null ? new LinkedHashMap() : structuralTagIdMap)
                                    .entrySet();

                Iterator tagIdIter = tagIdEntries.iterator();

                while (tagIdIter.hasNext()) {
                    Map.Entry entry = (Map.Entry) tagIdIter.next();
                    Context ctx = this.requireContext();
                    Intrinsics.checkNotNullExpressionValue(ctx, "requireContext(...)");

                    // Containers are appended in the saved order, with width -1 (MATCH_PARENT) and
                    // height -2 (WRAP_CONTENT).
                    FragmentContainerView container = new FragmentContainerView(ctx);

                    // The saved keys are boxed numbers, so they are read back through
                    // Number.intValue.
                    container.setId(((Number) entry.getKey()).intValue());
                    container.setTag(entry.getValue());
                    ((FragmentSpaceBinding) this.getB()).tagContainer.addView((View) container, -1, -2);
                }


            }
        }
    }

    /** Whether the app shows its dark theme now. */
    private boolean isNightMode() {
        return app.network.MathUtils.isNightMode(getResources());
    }
}
