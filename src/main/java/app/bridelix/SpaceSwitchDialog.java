/*
 * A bottom sheet that lists spaces for switching and reordering, and shows them as a row of navbar
 * tabs. The caller fills spaceInfos, selectedSpaceId and quickSwitchMode before showing it.
 * onViewCreated then wires the list adapter, the ItemTouchHelper and three NavbarAction callbacks,
 * and refreshTabs rebuilds the tab strip from spaceInfos. Across recreation only scopeKey goes
 * into the Bundle: onSaveInstanceState registers the fields in ScopeRegistry under that key,
 * onCreate reads them back, and onDestroy clears them once the sheet is really removed. When the
 * view is destroyed outside quick switch mode, the list and selection are posted on EventBus as
 * NewSpaceInfos.
 */
package app.bridelix;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.annotation.list.ClickActionHandler;
import app.callbacks.DimenUtils;
import app.callbacks2.SubSourceAdapter;
import androidx.recyclerview.widget.ItemTouchHelper;
import org.greenrobot.eventbus.EventBus;
import app.home.image.NewSpaceInfos;
import app.nav.IUIContainer;
import app.network.MathUtils;
import app.ui.util.UiHelpers;
import app.util.ResponseUtils;
import app.widget.WidgetActionTask;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.GsonBuilder;
import com.norrenex.app.HomeActivity;
import com.norrenex.app.ScopeRegistry;
import com.norrenex.app.SpaceCoverLoader;
import com.norrenex.app.base.ui.navigation.TabInfo;
import com.norrenex.app.base.ui.navigation.TabType;
import com.norrenex.app.model.space.SpaceInfoVO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

import ui.binding.ImageViewBinding;

public final class SpaceSwitchDialog extends BottomSheetDialogFragment implements IUIContainer {
    /**
     * Set in onCreateView and nulled in onDestroyView. root is the navbar FrameLayout, second is
     * the LinearLayout tab strip and third is the RecyclerView list, and every use checks that it
     * is non-null first.
     */
    public ImageViewBinding binding;
    public final int themeRes;
    /**
     * When true, the adapter gets no touch helper and no selected id, and nothing is posted when
     * the view is destroyed.
     */
    public boolean quickSwitchMode;
    /**
     * The same list instance is given to the drag callback and the adapter, and it is posted as is
     * in onDestroyView.
     */
    public ArrayList spaceInfos;
    public String selectedSpaceId;
    /**
     * Tab models rebuilt by each refreshTabs call.
     */
    public final ArrayList tabs;
    /**
     * Key prefix for this instance's entries in ScopeRegistry; it is assigned in onCreate.
     */
    public String scopeKey;

    public SpaceSwitchDialog() {
        this.themeRes = 2132017987;
        this.tabs = new ArrayList(10);
        GsonBuilder builder = new GsonBuilder();
        builder.setPrettyPrinting();
        builder.excludeFieldsWithoutExposeAnnotation();
        builder.create();
    }

    /**
     * Throws if read before onCreate has assigned the key.
     */
    public final String getScopeKey() {
        String string2 = this.scopeKey;
        if (string2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("scopeKey");
            throw null;
        }
        return string2;
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = super.onCreateDialog(bundle);
        Window window = dialog.getWindow();
        if (window != null) {
            // The bars are made transparent and the navigation bar's contrast enforcement is
            // turned off; onViewCreated repeats this on the dialog's window.
            window.setNavigationBarContrastEnforced(false);
            window.setNavigationBarColor(0);
            window.setStatusBarColor(0);
        }
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
        // Skipping the collapsed state and starting in state 3, which is STATE_EXPANDED, makes the
        // sheet open fully and close without stopping half way.
        bottomSheetDialog.getBehavior().setSkipCollapsed(true);
        bottomSheetDialog.getBehavior().setState(3);
        return dialog;
    }

    // Spaces up to the tab limit get their own tab; the rest are grouped under a MORE tab
    public final void refreshTabs() {
        // While spaceInfos is null nothing happens, and tabs is not even cleared.
        ArrayList arrayList = this.spaceInfos;
        if (arrayList != null) {
            ArrayList tabs = this.tabs;
            tabs.clear();
            Iterator iterator = arrayList.iterator();
            // bl stays true only if no space reached the maxTabs index. A MORE tab with no list is
            // then still appended, so the strip always ends in a MORE tab.
            boolean bl = true;
            int index = 0;
            while (iterator.hasNext()) {
                int next = index + 1;
                SpaceInfoVO spaceInfoVO = (SpaceInfoVO) iterator.next();
                HomeActivity homeActivity = HomeActivity.instance;
                Intrinsics.checkNotNull(homeActivity);
                // Example with maxTabs 3 and five spaces: indexes 0 to 2 each add their own tab,
                // index 3 adds one MORE tab holding spaces 3 and 4, and index 4 is past the limit
                // and adds nothing. With three spaces no index reaches 3, so the MORE tab added
                // after the loop carries null. HomeActivity.instance must be set here.
                if (index == homeActivity.maxTabs) {
                    ArrayList rest = new ArrayList(arrayList.subList(index, arrayList.size()));
                    tabs.add(new TabInfo(TabType.MORE, null, rest));
                    bl = false;
                } else {
                    HomeActivity homeActivity2 = HomeActivity.instance;
                    Intrinsics.checkNotNull(homeActivity2);
                    if (index <= homeActivity2.maxTabs) {
                        tabs.add(spaceInfoVO.toTabInfo());
                    }
                }
                index = next;
            }
            if (bl) {
                tabs.add(new TabInfo(TabType.MORE, null, null));
            }
            // The strip is emptied before views are added, so calling refreshTabs again replaces
            // the tab views rather than duplicating them.
            ImageViewBinding imageViewBinding = this.binding;
            Intrinsics.checkNotNull(imageViewBinding);
            ((LinearLayout) imageViewBinding.second).removeAllViews();
            // Each tab view gets width 0, weight 1 and a height of 42 dp, so the tabs share the
            // strip width equally, and the created view is stored back on its TabInfo.
            for (Object object : tabs) {
                TabInfo tabInfo = (TabInfo) object;
                if (tabInfo.getTabType().isReadingOrThinking()) {
                    ImageView imageView = new ImageView(this.requireContext());
                    imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    imageView.setBackgroundResource(2131231586);
                    SpaceInfoVO spaceInfo = tabInfo.getSpaceInfo();
                    // Reading and thinking tabs need a space info for their icon; the check throws
                    // if it is missing.
                    Intrinsics.checkNotNull(spaceInfo);
                    imageView.setImageResource(spaceInfo.getIconId());
                    ImageViewBinding tabBinding = this.binding;
                    Intrinsics.checkNotNull(tabBinding);
                    ((LinearLayout) tabBinding.second).addView(imageView, new LinearLayout.LayoutParams(0, DimenUtils.roundToInt(this.getDp(42)), 1.0f));
                    tabInfo.setTabView(imageView);
                }
                if (tabInfo.getTabType() == TabType.SPACE) {
                    View tabView = this.getLayoutInflater().inflate(2131558647, null);
                    ImageView icon = (ImageView) tabView.findViewById(2131362421);
                    // SPACE tabs inflate their own layout and load the cover into its icon view
                    // through SpaceCoverLoader.
                    ResponseUtils.runIfAttached(this, new SpaceCoverLoader(icon, tabInfo, 1));
                    ImageViewBinding tabBinding = this.binding;
                    Intrinsics.checkNotNull(tabBinding);
                    ((LinearLayout) tabBinding.second).addView(tabView, new LinearLayout.LayoutParams(0, DimenUtils.roundToInt(this.getDp(42)), 1.0f));
                    tabInfo.setTabView(tabView);
                }
                if (tabInfo.getTabType() == TabType.MORE) {
                    View tabView = this.getLayoutInflater().inflate(2131558648, null);
                    // The MORE tab's inflated view is filled by a WidgetActionTask holding the tab
                    // info.
                    ResponseUtils.runIfAttached(this, new WidgetActionTask(tabView, 22, tabInfo));
                    ImageViewBinding tabBinding = this.binding;
                    Intrinsics.checkNotNull(tabBinding);
                    ((LinearLayout) tabBinding.second).addView(tabView, new LinearLayout.LayoutParams(0, DimenUtils.roundToInt(this.getDp(42)), 1.0f));
                    Intrinsics.checkNotNull(tabView);
                    tabInfo.setTabView(tabView);
                }
            }
        }
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        Intrinsics.checkNotNullParameter(view, "v");
        // Insets pass through unchanged.
        return windowInsetsCompat;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // setStyle runs here, before the dialog is created, so themeRes applies to it.
        this.setStyle(STYLE_NORMAL, this.themeRes);
        String string2;
        // A recreated instance reuses the key from its saved Bundle, so it finds the entries
        // stored under that key; otherwise the key comes from ScopeRegistry.describeInstance.
        if (bundle == null || (string2 = bundle.getString("memory_scope")) == null) {
            string2 = ScopeRegistry.describeInstance(this);
        }
        this.scopeKey = string2;
        // On first creation, the fields set by the caller are kept as they are.
        if (bundle == null) {
            return;
        }
        // Entries are read under scopeKey, a colon and the field name, matching saveState. Absent
        // entries leave selectedSpaceId and spaceInfos null and quickSwitchMode false.
        String key = this.getScopeKey().concat(":selectedSpaceId");
        LinkedHashMap store = ScopeRegistry.store;
        Object selected = store.get(key);
        Boolean bl2 = null;
        this.selectedSpaceId = selected == null ? null : (String) selected;
        Object infos = store.get(this.getScopeKey().concat(":spaceInfos"));
        this.spaceInfos = infos == null ? null : (ArrayList) infos;
        Object quickSwitch = store.get(this.getScopeKey().concat(":quickSwitchMode"));
        if (quickSwitch != null) {
            bl2 = (Boolean) quickSwitch;
        }
        this.quickSwitchMode = bl2 != null ? bl2.booleanValue() : false;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The layout is inflated with no parent. The six required children are checked in order,
        // with id tracking the one being looked up so the exception names whichever is missing.
        // Two ImageViews and a TextView are only checked for presence.
        View view = layoutInflater.inflate(2131558582, null, false);
        int id = 2131362428;
        if ((ImageView) UiHelpers.findChildViewById(view, 2131362428) != null) {
            id = 2131362474;
            if ((ImageView) UiHelpers.findChildViewById(view, 2131362474) != null) {
                id = 2131362639;
                FrameLayout frameLayout = (FrameLayout) UiHelpers.findChildViewById(view, 2131362639);
                if (frameLayout != null) {
                    id = 2131362656;
                    LinearLayout linearLayout = (LinearLayout) UiHelpers.findChildViewById(view, 2131362656);
                    if (linearLayout != null) {
                        id = 2131362872;
                        RecyclerView recyclerView = (RecyclerView) UiHelpers.findChildViewById(view, 2131362872);
                        if (recyclerView != null) {
                            id = 2131363238;
                            if ((TextView) UiHelpers.findChildViewById(view, 2131363238) != null) {
                                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view;
                                this.binding = new ImageViewBinding(coordinatorLayout, frameLayout, linearLayout, recyclerView);
                                Intrinsics.checkNotNullExpressionValue(coordinatorLayout, "getRoot(...)");
                                return coordinatorLayout;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Scope entries are cleared only when the fragment is being removed or its activity is
        // finishing. On other destroys, such as recreation, they stay for the new instance to read
        // in onCreate.
        if (!this.isRemoving()) {
            Activity activity = this.getActivity();
            if (activity == null || !activity.isFinishing()) {
                return;
            }
        }
        DimenUtils.log(this, "真的删除了 " + this.getScopeKey());
        ScopeRegistry.clearScope(this.getScopeKey());
    }

    @Override
    public void onDestroyView() {
        // The list and selection are posted before the view is torn down, and only outside quick
        // switch mode with both values non-null.
        if (!this.quickSwitchMode) {
            ArrayList arrayList = this.spaceInfos;
            if (arrayList != null) {
                String string2 = this.selectedSpaceId;
                if (string2 != null) {
                    EventBus.getDefault().post(new NewSpaceInfos(arrayList, string2));
                }
            }
        }
        super.onDestroyView();
        // After this, NavbarAction modes 0 and 1 fail their non-null binding checks.
        this.binding = null;
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "outState");
        // Only the scope key goes into the Bundle; the field values go to ScopeRegistry, and a
        // null value is not registered.
        bundle.putString("memory_scope", this.getScopeKey());
        super.onSaveInstanceState(bundle);
        this.saveState("selectedSpaceId", this.selectedSpaceId);
        this.saveState("spaceInfos", this.spaceInfos);
        this.saveState("quickSwitchMode", this.quickSwitchMode);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        Dialog dialog = this.getDialog();
        Intrinsics.checkNotNull(dialog);
        Window window = dialog.getWindow();
        Intrinsics.checkNotNull(window);
        window.setNavigationBarContrastEnforced(false);
        window.setNavigationBarColor(0);
        window.setStatusBarColor(0);
        ArrayList arrayList = this.spaceInfos;
        // The caller sets spaceInfos before showing the sheet. A sheet restored in a new process
        // finds nothing stored under its key, so it closes.
        if (arrayList == null) {
            this.dismissAllowingStateLoss();
            return;
        }
        // The callback receives actions that show the navbar, hide it and rebuild the tabs, in
        // that order.
        NavbarAction showNavbar = new NavbarAction(this, 0);
        NavbarAction hideNavbar = new NavbarAction(this, 1);
        NavbarAction reloadTabs = new NavbarAction(this, 2);
        SpaceDragCallback callback = new SpaceDragCallback(arrayList, showNavbar, hideNavbar, reloadTabs);
        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        // Reordering by drag is only available outside quick switch mode
        if (!this.quickSwitchMode) {
            ImageViewBinding dragBinding = this.binding;
            Intrinsics.checkNotNull(dragBinding);
            touchHelper.attachToRecyclerView((RecyclerView) dragBinding.third);
        }
        ImageViewBinding imageViewBinding = this.binding;
        Intrinsics.checkNotNull(imageViewBinding);
        RecyclerView recyclerView = (RecyclerView) imageViewBinding.third;
        ArrayList items = this.spaceInfos;
        Intrinsics.checkNotNull(items);
        boolean quickSwitch = this.quickSwitchMode;
        String string2 = null;
        // In quick switch mode the adapter gets no touch helper and a null selected id. Otherwise
        // a missing selectedSpaceId becomes an empty string, and a blank id never counts as
        // selected in SpaceItemHolder.bind.
        if (quickSwitch) {
            touchHelper = null;
        }
        if (!quickSwitch) {
            string2 = this.selectedSpaceId;
            if (string2 == null) {
                string2 = "";
            }
        }
        ClickActionHandler clickActionHandler = new ClickActionHandler(29, this);
        recyclerView.setAdapter(new SubSourceAdapter(items, touchHelper, string2, clickActionHandler));
        ImageViewBinding listBinding = this.binding;
        Intrinsics.checkNotNull(listBinding);
        UiHelpers.setupList((RecyclerView) listBinding.third);
        // The tabs are built right away, but the navbar starts INVISIBLE and keeps its space until
        // a NavbarAction shows it.
        this.refreshTabs();
        ImageViewBinding navBinding = this.binding;
        Intrinsics.checkNotNull(navBinding);
        ((FrameLayout) navBinding.root).setVisibility(View.INVISIBLE);
        WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, view);
        Resources resources = this.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
        // Outside night mode the bars use the light appearance, which gives dark icons on the
        // transparent bars.
        boolean bl = !MathUtils.isNightMode(resources);
        controller.setAppearanceLightStatusBars(bl);
        controller.setAppearanceLightNavigationBars(bl);
    }

    /**
     * Stores object in ScopeRegistry under scopeKey, a colon and the given name, for example
     * scopeKey followed by :quickSwitchMode; null objects are skipped.
     */
    public final void saveState(String string2, Object object) {
        if (object == null) {
            return;
        }
        ScopeRegistry.register(this.getScopeKey() + ":" + string2, object);
    }
}
