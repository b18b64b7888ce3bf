/*
 * Builds a developer screen: inflateBinding inflates a layout and resolves each required child by
 * id into a DevBinding, failing with the first missing view's resource name, and initViews then
 * attaches throttled click listeners to its buttons and fills in their labels. initViews asks the
 * activity to finish when dev mode is off. The background color, foreground resource and cache
 * prefix all come from one HomeTabBgType and are exposed through the overridden getters.
 * updateLabels reads the current environment flag and the LoadingConfig timings, and like the
 * other binding readers it needs binding to already hold a DevBinding.
 */
package com.norrenex.app.ui.dev;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.base.AppContext;
import app.base.WindowBackgroundActivity;

import binding.DevBinding;

import com.norrenex.app.model.common.HomeTabBgType;

import app.taldenex.DevClickListener;
import app.taldenex.DevMenuAction;

import app.ui.util.UiHelpers;

import loading.LoadingConfig;

import app.ui.misc.CallbackAdapter;

import java.util.WeakHashMap;

import androidx.core.view.ViewCompat;

import app.callbacks.AppUtils;

public final class DevActivity extends WindowBackgroundActivity {

    public static final int DEFAULT_INDEX;

    /**
     * One fixed background type feeds getBackgroundColorId, getCachePrefix and getBackgroundResId,
     * so changing it changes all three together.
     */
    public final HomeTabBgType tabBgType = HomeTabBgType.THINKING;

    static {
        DEFAULT_INDEX = 0;
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater) {
        // Inflated with no parent, so nothing is attached here; the returned root must be a
        // ConstraintLayout because it is cast to one when the binding is built.
        View view = inflater.inflate(2131558434, null, false);
        // Tracks the id of the view being looked up, for the error message below
        int missingId = 2131361950;
        // Each lookup sits inside the previous one's success branch, so the first null ends the
        // chain with missingId still naming that view; for example, if the third button is absent,
        // missingId keeps the value assigned just before its lookup and the error reports that
        // view.
        Button button = (Button) UiHelpers.findChildViewById(view, 2131361950);
        if (button != null) {
            missingId = 2131361951;
            Button button1 = (Button) UiHelpers.findChildViewById(view, 2131361951);
            if (button1 != null) {
                missingId = 2131361952;
                Button button2 = (Button) UiHelpers.findChildViewById(view, 2131361952);
                if (button2 != null) {
                    missingId = 2131361954;
                    Button button3 = (Button) UiHelpers.findChildViewById(view, 2131361954);
                    if (button3 != null) {
                        missingId = 2131361955;
                        Button button4 = (Button) UiHelpers.findChildViewById(view, 2131361955);
                        if (button4 != null) {
                            missingId = 2131361956;
                            Button button5 = (Button) UiHelpers.findChildViewById(view, 2131361956);
                            if (button5 != null) {
                                missingId = 2131361960;
                                Button button6 = (Button) UiHelpers.findChildViewById(view, 2131361960);
                                if (button6 != null) {
                                    missingId = 2131362054;
                                    ConstraintLayout layout = (ConstraintLayout) UiHelpers.findChildViewById(view, 2131362054);
                                    if (layout != null) {
                                        missingId = 2131362435;
                                        ImageView imageView = (ImageView) UiHelpers.findChildViewById(view, 2131362435);
                                        if (imageView != null) {
                                            missingId = 2131362527;
                                            // This image view, like the text view checked further
                                            // down, must exist for the binding to be built, but it
                                            // is not passed into DevBinding.
                                            if ((ImageView) UiHelpers.findChildViewById(view, 2131362527) != null) {
                                                missingId = 2131362975;
                                                ScrollView scrollView = (ScrollView) UiHelpers.findChildViewById(view, 2131362975);
                                                if (scrollView != null) {
                                                    missingId = 2131363238;
                                                    if ((TextView) UiHelpers.findChildViewById(view, 2131363238) != null) {
                                                        return new DevBinding((ConstraintLayout) view, button, button1,
                                                                button2, button3, button4, button5, button6, layout,
                                                                imageView, scrollView);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the tracked id into a
        // readable name for the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViews() {
        // finish() does not return from this method, so the setup below runs whether or not dev
        // mode is on.
        if (!AppContext.isDevMode()) {
            finish();
        }
        setUpWindow();
        ScrollView scrollView = ((DevBinding) binding).scrollView;
        CallbackAdapter insetsListener = new CallbackAdapter(8, this);
        ViewCompat.setOnApplyWindowInsetsListener(scrollView, insetsListener);
        // Each listener gets a distinct integer: 0 to 2 for DevClickListener and 0 to 4 for
        // DevMenuAction. Two of the DevMenuAction instances are built without a reference to this
        // activity.
        UiHelpers.setThrottledClickListener(((DevBinding) binding).btnSwitchEnv, new DevClickListener(this, 0));
        UiHelpers.setThrottledClickListener(((DevBinding) binding).btnSwitchCache, new DevMenuAction(0));
        UiHelpers.setThrottledClickListener(((DevBinding) binding).btnShowLog, new DevMenuAction(this, 1));
        UiHelpers.setThrottledClickListener(((DevBinding) binding).btnHideLog, new DevMenuAction(this, 2));
        UiHelpers.setThrottledClickListener(((DevBinding) binding).btnOption, new DevMenuAction(this, 3));
        UiHelpers.setThrottledClickListener(((DevBinding) binding).btnExit, new DevMenuAction(4));
        UiHelpers.setThrottledClickListener(((DevBinding) binding).btnLoadingMinShow, new DevClickListener(this, 1));
        UiHelpers.setThrottledClickListener(((DevBinding) binding).btnLoadingDelay, new DevClickListener(this, 2));
        // The labels show the values read at this moment and change only when updateLabels runs
        // again.
        updateLabels();
    }

    @Override
    public final int getBackgroundColorId() {
        return tabBgType.getBgColorId();
    }

    /**
     * Combines the background type's prefix with "dev", so this screen keeps the tab type's prefix
     * and adds its own suffix.
     */
    @Override
    public final String getCachePrefix() {
        return AppUtils.concatStrings(tabBgType.getPrefix(), "dev");
    }

    /**
     * Casts binding to DevBinding, so it depends on inflateBinding's result already being stored
     * in binding.
     */
    @Override
    public final View getBackgroundView() {
        ConstraintLayout root = ((DevBinding) binding).root;
        return root;
    }

    /**
     * Comes from the same tabBgType as the color above, so the two resources stay paired.
     */
    @Override
    public final int getBackgroundResId() {
        return tabBgType.getFgId();
    }

    /**
     * Rebuilds three button labels from current state: the environment flag picks one of two fixed
     * strings, and the LoadingConfig minimum-show and delay values are inserted before an MS
     * suffix.
     */
    public final void updateLabels() {
        ((DevBinding) binding).btnSwitchCache
                .setText("\u5207\u6362\u73af\u5883\uff1a\u5f53\u524d\uff08"
                + (AppContext.isProductEnv() ? "\u6b63\u5f0f" : "\u6d4b\u8bd5") + "\uff09");
        ((DevBinding) binding).btnLoadingMinShow.setText("Loading\u6700\u77ed\u5c55\u793a" + LoadingConfig.minShowMs + "MS");
        ((DevBinding) binding).btnLoadingDelay.setText("Loading\u5ef6\u8fdf" + LoadingConfig.delayMs + "MS");
    }
}
