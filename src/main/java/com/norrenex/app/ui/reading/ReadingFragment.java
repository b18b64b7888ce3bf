/*
 * Shows the reading tab: a grid of shortcut tiles and a list of reading items, both drawn from the
 * ReadTabData snapshot kept in tabData. The snapshot outlives recreation by being saved through
 * saveState and read back from ScopeRegistry.states on restore, and onViewCreated redraws from it
 * only in that case. Grid tiles take their icon and link from ReadingEntryBean by matching display
 * names, with a favorites fallback. Each redraw ends by handing the snapshot's daily record to
 * ViewModelHolder.liveData. Every view lookup casts the base binding to ListOptionsBinding, so the
 * layout passed to the constructor must produce that binding.
 */
package com.norrenex.app.ui.reading;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;

import app.binding.ActionBarBinding;
import app.binding.CardItemBinding;
import app.binding.ListOptionsBinding;
import app.binding.MultiPanelCardBinding;
import app.callbacks.AppUtils;
import app.callbacks.DimenUtils;
import kotlin.collections.CollectionsKt;
import app.coroutine.AudioInfoAction;
import app.dailyrecord.ViewModelHolder;
import app.image.ImageLoader;
import app.integration2.ActionDispatcher;
import app.nav.BaseBindingFragment;
import app.reader.ClickActionHandler;
import app.readingui.ReadingLayouts;
import app.readingui.RefreshTask;
import kotlin.text.StringsKt;
import app.ui.util.UiHelpers;
import app.util.ResponseUtils;

import com.google.android.material.card.MaterialCardView;
import com.norrenex.app.R;
import com.norrenex.app.ScopeRegistry;
import com.norrenex.app.home.data.BrowseItemVO;
import com.norrenex.app.home.data.ReadTabData;
import com.norrenex.app.home.data.TopEntryItemBean;
import com.norrenex.app.ui.container.module.daily_record.DailyRecordV2VO;
import com.norrenex.app.ui.park.ReadProgressView;
import com.norrenex.app.utils.NlEvents;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reading tab. Each refreshContent call rebuilds the top-entry grid and the right-panel list from
 * tabData. onResume, HomeReloadEvent and a qualifying NavPop all start a RefreshTask.
 */
public final class ReadingFragment extends BaseBindingFragment {
    /**
     * Passes the layout to the base class; the ListOptionsBinding casts in every method below
     * depend on this layout.
     */
    public ReadingFragment() {
        super(ReadingLayouts.READING_FRAGMENT);
    }

    /**
     * Last tab data shown or restored. While it is null, refreshContent and onSaveInstanceState
     * return without doing anything.
     */
    public ReadTabData tabData;

    @Override
    public final View getScrollableView() {
        return ((ListOptionsBinding) this.getB()).scrollView;
    }

    @Override
    public final ActionBarBinding getLayoutToolbarBinding() {
        ActionBarBinding actionBarBinding = ((ListOptionsBinding) this.getB()).toolbarBinding;
        return actionBarBinding;
    }


    @Override
    public final boolean getUseEventBus() {
        return true;
    }


    /**
     * This screen has no bottom selection bar and no state layout, so both getters return null.
     */
    @Override
    public final MultiPanelCardBinding getLayoutBottomSelectionBarBinding() {
        return null;
    }

    @Override
    public final CardItemBinding getLayoutStateBinding() {
        return null;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onApplyWindowInsets(view, windowInsets);
        // Only the top and bottom values of these insets are used, and only to pad the left panel.
        Insets insets = windowInsets.getInsets(7);
        Intrinsics.checkNotNullExpressionValue(insets, "getInsets(...)");
        View leftPanel = ((ListOptionsBinding) this.getB()).leftPanel;
        int i = insets.top;
        // Top padding is the top inset plus 64 dp rounded to whole pixels; for example, if
        // getDp(64) gives 128.0 and insets.top is 24, the padding is 152.
        int i1 = DimenUtils.roundToInt(this.getDp(64)) + i;
        int i2 = insets.bottom;
        // Bottom padding works the same way with 100 dp: with getDp(100) at 200.0 and a 48 bottom
        // inset, the padding is 248.
        int i3 = DimenUtils.roundToInt(this.getDp(100)) + i2;
        leftPanel.setPadding(0, i1, 0, i3);
        // The insets are returned as received, so they are not consumed here.
        return windowInsets;

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a restore reads back the tab data, keyed by the scope key joined with ":data". When
        // no entry exists, tabData stays null and nothing is drawn until new data arrives.
        if (this.isRestore(savedInstanceState)) {
            Object saved = ScopeRegistry.states.get(AppUtils.concatStrings(this.getScopeKey(), ":data"));
            this.tabData = saved == null ? null : (ReadTabData) saved;
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        ((ListOptionsBinding) this.getB()).scrollView.setOnScrollChangeListener(this);

        ((TextView) ((ListOptionsBinding) this.getB()).headerBinding.third).setText(R.string.reading);
        ((ImageView) ((ListOptionsBinding) this.getB()).headerBinding.second).setVisibility(View.GONE);
        ((ImageView) ((ListOptionsBinding) this.getB()).headerBinding.first).setImageResource(R.drawable.ic_read_dark);

        // The toolbar shows search in the third slot and settings in the fourth, and hides the
        // first slot.
        ActionBarBinding b = ((ListOptionsBinding) this.getB()).toolbarBinding;
        b.iconThird.setImageResource(R.drawable.ic_search);
        b.iconFourth.setImageResource(R.drawable.ic_settings);
        // Both toolbar clicks go through setThrottledClickListener rather than a plain listener.
        UiHelpers.setThrottledClickListener(b.iconFourth, new app.annotation.list.ClickActionHandler(14, this));
        UiHelpers.setThrottledClickListener(b.iconThird, new ActionDispatcher(18));
        b.iconFirst.setVisibility(View.GONE);

        // On a fresh start nothing is drawn here. Only a restore redraws at once from the
        // recovered tabData.
        if (this.isRestore(savedInstanceState)) {
            this.refreshContent();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        // Nothing is saved while tabData is null, so a later restore finds no entry and starts
        // with an empty tab.
        ReadTabData readTabData = this.tabData;
        if (readTabData == null) {
            return;
        }
        this.saveState("data", readTabData);

    }


    /**
     * Rebuilds both panels in place. Grid children and right-panel rows are removed before adding,
     * so repeated calls replace the views instead of stacking duplicates. It touches views, so it
     * has to run on the main thread. It throws NullPointerException when an inflated item layout
     * lacks a required child view.
     */
    public final void refreshContent() {
        ReadTabData readTabData = this.tabData;
        if (readTabData == null) {
            return;
        }
        List topEntry = readTabData.getTopEntry();

        // Entry names from the data are compared with these string resources, so the matches
        // depend on the texts the resources resolve to.
        String fav = this.getString(R.string.favorites);
        Intrinsics.checkNotNullExpressionValue(fav, "getString(...)");
        String recommendEntry = this.getString(R.string.recommend);
        Intrinsics.checkNotNullExpressionValue(recommendEntry, "getString(...)");


        GridLayout gridLayout = ((ListOptionsBinding) this.getB()).gridLayout;

        gridLayout.removeAllViews();

        Iterator topEntryIterator = topEntry.iterator();

        while (topEntryIterator.hasNext()) {
            TopEntryItemBean item = (TopEntryItemBean) topEntryIterator.next();
            // the recommended entry is not shown in the grid
            if (Intrinsics.areEqual(item.getName(), recommendEntry)) {
                continue;
            }

            // find the known entry with the same display name
            Iterable entries = ReadingEntryBean.getEntries();
            Iterator entryIterator = entries.iterator();
            ReadingEntryBean entry = null;
            while (entryIterator.hasNext()) {
                ReadingEntryBean it = (ReadingEntryBean) entryIterator.next();
                if (Intrinsics.areEqual(it.getDisplayName(), item.getName())) {
                    entry = it;
                    break;
                }
            }

            // A matched constant supplies both the icon and the link. An unmatched item named like
            // the favorites string gets ic_favorite and the wastepaperBasket link. Any other
            // unmatched name is skipped and never appears in the grid.
            int icon;
            if (entry != null) {
                icon = entry.getIconId();
            } else if (Intrinsics.areEqual(item.getName(), fav)) {
                icon = R.drawable.ic_favorite;
            } else {
                continue;
            }
            String scheme;
            if (entry != null) {
                scheme = entry.getScheme();
            } else if (Intrinsics.areEqual(item.getName(), fav)) {
                scheme = "nl://read/wastepaperBasket";
            } else {
                continue;
            }

            LayoutInflater from = this.getLayoutInflater();

            // Inflated without attaching, so the tile is added to the grid only after all its
            // children are found; a failed lookup throws before adding it.
            View inflated = from.inflate(R.layout.item_home_0, (ViewGroup) gridLayout, false);

            GridLayout.LayoutParams p = new GridLayout.LayoutParams();
            // Width 0 with a column weight of 1 makes the tiles share each row's width equally.
            // Height -2 is ViewGroup.LayoutParams.WRAP_CONTENT.
            p.width = 0;
            p.height = -2;

            p.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f);

            // A 6 dp margin, rounded to pixels, goes on all four sides of each tile.
            int dp = DimenUtils.roundToInt(this.getDp(6));
            p.setMargins(dp, dp, dp, dp);
            inflated.setLayoutParams(p);

            // bind the item views; the first missing one is reported
            int missingId = 2131362008;
            // missingId is set to the id before each lookup. When a lookup returns null, the id
            // left in missingId is the one named in the exception.
            ConstraintLayout clContent = (ConstraintLayout) UiHelpers.findChildViewById(inflated, 2131362008);
            if (clContent != null) {
                missingId = 2131362477;
                ImageView mivIcon = (ImageView) UiHelpers.findChildViewById(inflated, 2131362477);
                if (mivIcon != null) {
                    missingId = 2131363260;
                    TextView tvCount = (TextView) UiHelpers.findChildViewById(inflated, 2131363260);
                    if (tvCount != null) {
                        missingId = 2131363238;
                        TextView tvTitle = (TextView) UiHelpers.findChildViewById(inflated, 2131363238);
                        if (tvTitle != null) {
                            MaterialCardView cardRoot = (MaterialCardView) inflated;
                            tvTitle.setText(item.getName());
                            tvCount.setText(item.getCount());
                            mivIcon.setImageResource(icon);
                            // Taps go to the inner content layout, not the card root, and carry
                            // the link chosen above.
                            UiHelpers.setThrottledClickListener(clContent, new AudioInfoAction(scheme, 2));
                            gridLayout.addView(inflated);
                            // Skips the throw below; that throw is reached only when a lookup
                            // returned null.
                            continue;
                        }
                    }
                }
            }
            String resourceName = inflated.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        ArrayList read = readTabData.getRead();
        ConstraintLayout root;
        ((ListOptionsBinding) this.getB()).rightPanel.removeAllViews();
        // A null or empty list hides the card and the header instead of leaving an empty panel.
        if (read != null && !read.isEmpty()) {
            ((ListOptionsBinding) this.getBinding()).cardView.setVisibility(View.VISIBLE);
            ((LinearLayout) ((ListOptionsBinding) this.getBinding()).headerBinding.root).setVisibility(View.VISIBLE);
            Iterator readIterator = read.iterator();
            Intrinsics.checkNotNullExpressionValue(readIterator, "iterator(...)");
            while (readIterator.hasNext()) {
                Object next = readIterator.next();
                Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                BrowseItemVO item = (BrowseItemVO) next;
                LayoutInflater from = this.getLayoutInflater();
                ViewGroup inflated1 = ((ListOptionsBinding) this.getBinding()).rightPanel;
                // Unlike the grid tiles, each row is attached before it is bound, so a missing
                // child view throws after the row is already in rightPanel.
                View iv = from.inflate(R.layout.item_reading, inflated1, false);
                inflated1.addView(iv);
                root = (ConstraintLayout) iv;

                // bind the item views; the first missing one is reported
                int missingId = 2131362108;
                CardView cvCover = (CardView) UiHelpers.findChildViewById(iv, 2131362108);
                if (cvCover != null) {
                    missingId = 2131362456;
                    ImageView mivCover = (ImageView) UiHelpers.findChildViewById(iv, 2131362456);
                    if (mivCover != null) {
                        missingId = 2131362871;
                        ReadProgressView pbProgress = (ReadProgressView) UiHelpers.findChildViewById(iv, 2131362871);
                        if (pbProgress != null) {
                            missingId = 2131363175;
                            TextView tvSummaryProgress = (TextView) UiHelpers.findChildViewById(iv, 2131363175);
                            if (tvSummaryProgress != null) {
                                missingId = 2131363219;
                                TextView tvSummary = (TextView) UiHelpers.findChildViewById(iv, 2131363219);
                                if (tvSummary != null) {
                                    missingId = 2131363238;
                                    TextView tvTitle = (TextView) UiHelpers.findChildViewById(iv, 2131363238);
                                    if (tvTitle != null) {
                                        String coverImg = item.getCoverImg();
                                        // A null or blank cover URL hides the cover card; any
                                        // other value shows the card and loads the image into it.
                                        if (coverImg != null && !StringsKt.isBlank(coverImg)) {
                                            cvCover.setVisibility(View.VISIBLE);
                                            ImageLoader.load(mivCover, item.getCoverImg(), 6);
                                        } else {
                                            cvCover.setVisibility(View.GONE);
                                        }
                                        tvSummary.setText(item.getSubTitle());
                                        // Both summary views get the subtitle text; the progress
                                        // bar's visibility below decides which one shows.
                                        tvSummaryProgress.setText(tvSummary.getText());
                                        tvTitle.setText(item.getTitle());
                                        pbProgress.setProgress(item.getProgress());
                                        // Only items whose readType is exactly RECENT_READ show
                                        // the bar. For example, RECENT_READ gives the bar and
                                        // tvSummaryProgress VISIBLE and tvSummary GONE; any other
                                        // value, or null, gives the reverse.
                                        pbProgress.setVisibility(Intrinsics.areEqual(item.getReadType(), "RECENT_READ") ? View.VISIBLE : View.GONE);
                                        // 0 is View.VISIBLE, so these two lines follow the
                                        // visibility the bar was just given.
                                        tvSummaryProgress.setVisibility(pbProgress.getVisibility() == 0 ? View.VISIBLE : View.GONE);
                                        tvSummary.setVisibility(pbProgress.getVisibility() == 0 ? View.GONE : View.VISIBLE);
                                        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                        // The handler gets this fragment and the row's item, so
                                        // each row's tap refers to its own entry.
                                        UiHelpers.onClick(root, new ClickActionHandler(this, 20, item));
                                        continue;
                                    }
                                }
                            }
                        }
                    }
                }
                String resourceName = iv.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        } else {
            ((ListOptionsBinding) this.getBinding()).cardView.setVisibility(View.GONE);
            ((LinearLayout) ((ListOptionsBinding) this.getBinding()).headerBinding.root).setVisibility(View.GONE);
        }

        // Runs after both panels are built, including when the list is empty; the value set may be
        // null if the data has no daily record.
        DailyRecordV2VO dailyRecordV2 = readTabData.getDailyRecordV2();
        ViewModelHolder.liveData.setValue(dailyRecordV2);
    }

    
    
    /**
     * Every HomeReloadEvent starts a background reload, with no check of which fragment is on top.
     */
    @Subscribe
    @Keep
    public final void onSwitchToReading(NlEvents.HomeReloadEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
        DimenUtils.logMessage(this, "SwitchToReading refresh!");
        ResponseUtils.runInBackground(new RefreshTask(this, 0));

    }
    @Keep
    @Subscribe
    public final void onPop(NlEvents.NavPop e) {
        Intrinsics.checkNotNullParameter(e, "e");
        // The home posts this right after asking for the pop, which would run later: it runs
        // first, so the stack read below is the one the user is back on.
        getParentFragmentManager().executePendingTransactions();
        Collection fragments = getParentFragmentManager().getFragments();
        Intrinsics.checkNotNullExpressionValue(fragments, "getFragments(...)");
        int count = fragments.size();
        Iterable allFragments = getParentFragmentManager().getFragments();

        // Holds the class names of all fragments, used only in the log line below.
        String names = "";


        Iterator fragmentIterator = allFragments.iterator();

        while (fragmentIterator.hasNext()) {
            Fragment it = (Fragment) fragmentIterator.next();
            names = AppUtils.concatThree(names, it.getClass().getName(), " ");
        }

        List<Fragment> fragments1 = getParentFragmentManager().getFragments();
        Intrinsics.checkNotNullExpressionValue(fragments1, "getFragments(...)");
        // CollectionsKt.last throws NoSuchElementException if the manager holds no fragments.
        Object last = CollectionsKt.last(fragments1);
        boolean isMe = last instanceof ReadingFragment;
        DimenUtils.logMessage(this, "count:" + count + " , isMe:" + isMe + ", names:" + names + " ");
        // A pop reloads only when at most two fragments remain and this one is last. For example,
        // a count of 2 with ReadingFragment last reloads; a count of 3, or another fragment last,
        // does not.
        if (count <= 2
                && isMe) {
            DimenUtils.logMessage(this, "refresh!");
            ResponseUtils.runInBackground(new RefreshTask(this, 0));
        }

    }
    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after a fresh creation, when onViewCreated
        // drew nothing.
        ResponseUtils.runInBackground(new RefreshTask(this, 0));



    }


}
