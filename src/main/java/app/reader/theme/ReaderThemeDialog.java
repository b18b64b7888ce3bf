/*
 * A bottom-sheet dialog that shows the reader themes in a horizontal list and checks the one saved
 * in the reader style for the current day or night mode. It then scrolls to that theme and
 * registers itself as FontManager.selectionListener. Its FontCallback methods log the event and
 * post a task to the main looper rather than touching views on the calling thread. dismiss undoes
 * the registration only if it still points here, and drops every pending post. The checked and
 * showedAnimation flags it writes live on the shared ThemeCatalog beans.
 */
package app.reader.theme;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home.cardselect.ActionClickHandler;

import app.binding.DialogThemeBinding;

import app.callbacks.TaskRunner;

import kotlin.collections.CollectionsKt;

import androidx.recyclerview.widget.LinearSmoothScroller;
import com.norrenex.app.home.view.reader.ReaderStyle;
import com.norrenex.app.model.font_config.NlFont;
import com.norrenex.app.utils.ext.ContextExtKt;


import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.cover.FontCallback;

import app.font.FontManager;

import kotlin.jvm.functions.Function1;



import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;


import app.reader.ReaderStyleStore;

import app.ui.util.UiHelpers;

import app.network.MathUtils;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;

public final class ReaderThemeDialog extends BottomSheetDialog implements FontCallback {
    /**
     * Inflated on the first getBinding call, which is the setContentView call in onCreate, so the
     * layout inflater is not used in the constructor.
     */
    public final Lazy binding;
    /**
     * Bound to the main looper, so every font callback's work runs on the UI thread; dismiss
     * clears its queue.
     */
    public final Handler mainHandler;
    /**
     * A new list, but it holds the same ThemeItemBean objects as ThemeCatalog.themes, so flags set
     * here change those shared instances too.
     */
    public final ArrayList themeItems;
    public Function1 onSelect;

    public ReaderThemeDialog(Context context, String id) {
        super(context, 2132017513);
        Intrinsics.checkNotNullParameter(id, "id");
        this.binding = LazyKt.lazy(() -> DialogThemeBinding.inflate(getLayoutInflater()));
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.themeItems = new ArrayList(ThemeCatalog.themes);
    }

    @Override
    public final void onFontStart(NlFont nlFont) {
        Intrinsics.checkNotNullParameter(nlFont, "bean");
        // A font start only schedules a TaskRunner of kind 19 on the main looper.
        TaskRunner taskRunner = new TaskRunner(19, this);
        this.mainHandler.post(taskRunner);
    }

    @Override
    public final void onFontProgress(int i, NlFont nlFont) {
        Intrinsics.checkNotNullParameter(nlFont, "font");
        Log.i("ReaderThemeDialog", "onDownloading: " + i + ", " + nlFont.getId());
        // Progress, success and failure each post a DownloadResultTask built in a different way:
        // marker 1, marker 0, or the two-argument constructor.
        DownloadResultTask downloadTask = new DownloadResultTask(nlFont, this, 1);
        this.mainHandler.post(downloadTask);
    }

    @Override
    public final void onFontError(Exception exc, NlFont nlFont) {
        Intrinsics.checkNotNullParameter(nlFont, "font");
        Log.i("ReaderThemeDialog", "onDownloadFailed: " + exc.getMessage() + ", " + nlFont.getId());
        DownloadResultTask downloadTask = new DownloadResultTask(this, nlFont);
        this.mainHandler.post(downloadTask);
    }

    @Override
    public final void onFontSuccess(NlFont nlFont) {
        Intrinsics.checkNotNullParameter(nlFont, "font");
        Log.i("ReaderThemeDialog", "onDownloadSuccess: " + nlFont.getId());
        DownloadResultTask downloadTask = new DownloadResultTask(nlFont, this, 0);
        this.mainHandler.post(downloadTask);
    }

    @Override
    public final void dismiss() {
        super.dismiss();
        // Clears the listener only if it is still this dialog, so a dialog that registered later
        // keeps its registration.
        if (Intrinsics.areEqual(FontManager.selectionListener, this)) {
            FontManager.selectionListener = null;
        }
        // A null token removes every pending callback and message, so no queued font task runs
        // against the dismissed dialog.
        this.mainHandler.removeCallbacksAndMessages(null);
    }

    public final DialogThemeBinding getBinding() {
        return (DialogThemeBinding) this.binding.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // The scroll target, left at 0 when no theme is checked.
        int i = 0;
        super.onCreate(bundle);
        setContentView(getBinding().root);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window != null ? window.getAttributes() : null;
        if (layoutParams != null) {
            // -1 is MATCH_PARENT, so the sheet spans the full window width.
            layoutParams.width = -1;
        }
        Window window2 = getWindow();
        if (window2 != null) {
            window2.setAttributes(layoutParams);
        }
        Window window3 = getWindow();
        // Throws if the dialog has no window, because the insets controller below needs one.
        Intrinsics.checkNotNull(window3);
        ConstraintLayout constraintLayout = getBinding().root;
        WindowInsetsControllerCompat windowInsetsController = new WindowInsetsControllerCompat(window3, constraintLayout);
        // Light appearance requests dark status and navigation bar icons.
        windowInsetsController.setAppearanceLightStatusBars(true);
        windowInsetsController.setAppearanceLightNavigationBars(true);
        // Bottom padding tracks the keyboard, and the insets are passed on unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(getBinding().root, (v, insets) -> {
            v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), insets.getInsets(androidx.core.view.WindowInsetsCompat.Type.ime()).bottom);
            return insets;
        });
        UiHelpers.setThrottledClickListener(getBinding().container, new StyleSelectCallback(this, 0));
        RecyclerView recyclerView = getBinding().recyclerView;
        // Orientation 0 is horizontal, and the list is not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 0, false));
        ReaderStyleStore readerStyleStore = ReaderStyleStore.instance;
        Resources resources = getBinding().root.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
        // Loads the style saved for night mode or day mode, as the resources report it; the result
        // may be null.
        ReaderStyle styleLoad = ReaderStyleStore.loadStyle(MathUtils.isNightMode(resources));
        ArrayList arrayList = this.themeItems;
        int size = arrayList.size();
        int i3 = 0;
        int i4 = 0;
        // Check the theme stored in the style; with no stored theme the first one is checked.
        while (i4 < size) {
            Object next = arrayList.get(i4);
            i4++;
            int i5 = i3 + 1;
            if (i3 < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            ThemeItemBean item = (ThemeItemBean) next;
            String theme = styleLoad != null ? styleLoad.getTheme() : null;
            boolean checked;
            if ((theme != null && theme.length() != 0) || i3 != 0) {
                String currentTheme;
                if (styleLoad == null || (currentTheme = styleLoad.getTheme()) == null) {
                    currentTheme = "";
                }
                checked = currentTheme.equals(((Pair) ThemeCatalog.themeNames.get(i3)).getSecond());
            } else {
                checked = true;
            }
            item.checked = checked;
            // Reset each time the dialog is built, so the list starts with the animation not yet
            // shown.
            item.showedAnimation = false;
            i3 = i5;
        }
        MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(arrayList);
        // The click handler gets both the adapter and the shared list, so it can change checked
        // flags and refresh the rows.
        multiTypeAdapter.onItemClick = new ActionClickHandler(this, multiTypeAdapter, arrayList, 4);
        ArrayList arrayList2 = this.themeItems;
        int size2 = arrayList2.size();
        int i5 = 0;
        // Linear search for the first checked item; it yields -1 when none is checked.
        while (true) {
            if (i5 >= size2) {
                i5 = -1;
                break;
            } else if (((ThemeItemBean) arrayList2.get(i5)).checked) {
                break;
            } else {
                i5++;
            }
        }
        if (i5 >= 0) {
            i = i5;
        }
        RecyclerView recyclerView2 = getBinding().recyclerView;
        if (i != -1) {
            RecyclerView.LayoutManager layoutManager = recyclerView2.getLayoutManager();
            Context context = recyclerView2.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            RecyclerView.SmoothScroller itemScroller = new LinearSmoothScroller(context);
            itemScroller.setTargetPosition(i);
            if (layoutManager != null) {
                layoutManager.startSmoothScroll(itemScroller);
            }
        }
        getBinding().recyclerView.setAdapter(multiTypeAdapter);
        RecyclerView recyclerView3 = getBinding().recyclerView;
        // Converts 16 dp to pixels for the gap between theme cards.
        recyclerView3.addItemDecoration(new SpacingItemDecoration((int) ContextExtKt.dpToPx(16)));
        // Registered last, after the list is ready; dismiss removes it again.
        FontManager.selectionListener = this;
    }
}
