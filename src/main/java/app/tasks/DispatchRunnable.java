/*
 * Takes three untyped arguments plus an integer selector and, when run, does one of three jobs.
 * Kind 6 redraws a home-screen app widget of the given WidgetType from a list of BrowseItemVO
 * entries. Kind 16 shows or collapses a row of image views in a split panel. Kind 20 measures an
 * image at a path and hands the scaled size to a viewer callback. What first, second and third
 * hold depends entirely on kind, and each branch casts them unchecked, so a mismatched pairing
 * fails with ClassCastException at run time; results leave only as side effects on widgets, views
 * or a posted message.
 */
package app.tasks;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RemoteViews;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import com.norrenex.app.home.data.BrowseItemVO;
import com.norrenex.app.ui.widget.NlWidget22RandomProvider;
import com.norrenex.app.ui.widget.NlWidget22RandomService;
import com.norrenex.app.ui.widget.NlWidget22RecentProvider;
import com.norrenex.app.ui.widget.NlWidget22RecentService;
import com.norrenex.app.ui.widget.NlWidget22SubProvider;
import com.norrenex.app.ui.widget.NlWidget22SubService;
import com.norrenex.app.ui.widget.NlWidget42Provider;
import com.norrenex.app.ui.widget.NlWidget42Service;
import com.norrenex.app.ui.widget.WidgetType;

import random.RandomHelper;

import app.note.split.SplitPanelController;
import app.note.split.StaggeredSlideInRunnable;
import app.note.split.ViewVisibilityRunnable;

import util.ContentUtils;
import app.image.ImageLoader;

import viewer.ImageViewerCallback;
import viewer.SharedImageViewer;

import com.norrenex.app.ui.widget.NlWidget44Provider;
import com.norrenex.app.ui.widget.NlWidget44Service;
import app.widget.WidgetRenderer;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Runs one of several deferred tasks, chosen by {@code kind}, on the three captured arguments.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run. Only 6, 16 and 20 have work attached; the switch has no default,
     * so any other value makes run return without doing anything.
     */
    public final int kind;
    /**
     * For kind 6 and kind 20 this is a Context; for kind 16 it is a SplitPanelController. It is
     * cast in run and never checked here.
     */
    public final Object first;
    /**
     * For kind 6 a WidgetType, for kind 16 a List of ImageView, for kind 20 the image path String.
     */
    public final Object second;
    /**
     * For kind 6 an ArrayList of BrowseItemVO, for kind 16 an ArrayList of Boolean flags matched
     * by position to the views, for kind 20 an ImageViewerCallback.
     */
    public final Object third;

    /**
     * The selector comes last, after the three arguments, which are stored in the order given;
     * nothing is validated until run.
     */
    public DispatchRunnable(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final void run() {
        switch (kind) {
            // Redraws one widget kind from the item list; every branch ends in an AppWidgetManager
            // update or returns with none.
            case 6: {
                Context context = (Context) first;
                WidgetType widgetType = (WidgetType) second;
                ArrayList items = (ArrayList) third;
                WidgetRenderer widgetRenderer = WidgetRenderer.INSTANCE;
                // The manager is fetched once and shared by all widget branches; each branch
                // asserts it is non-null first, so a missing manager throws instead of silently
                // skipping the update.
                AppWidgetManager instance = AppWidgetManager.getInstance(context);
                // Layout, view, string and drawable ids below are the app's generated resource ids.
                switch (widgetType) {
                    // Builds the whole RemoteViews here: a background click that starts
                    // NlWidget42Service, today's date as yyyy/M/d, then up to three item slots.
                    case Widget42: {
                        Intrinsics.checkNotNull(instance);
                        // Each call draws a fresh request code from RandomHelper, so
                        // PendingIntents built on different runs do not share the same
                        // request-code identity with the system.
                        PendingIntent service = PendingIntent.getService(context, RandomHelper.instance.nextRequestCode(), new Intent(context, (Class<?>) NlWidget42Service.class), 201326592);
                        Intrinsics.checkNotNullExpressionValue(service, "getService(...)");
                        RemoteViews remoteViews42 = new RemoteViews(context.getPackageName(), 2131558653);
                        remoteViews42.setOnClickPendingIntent(2131361962, service);
                        remoteViews42.setTextViewText(2131363092, ImageLoader.formatDate(new Date().getTime(), "yyyy/M/d"));
                        // getOrNull gives null past the end of the list, so with two items the
                        // third slot is set to GONE; a null element hides its slot the same way.
                        // Each shown slot gets its own click intent from
                        // WidgetRenderer.buildClickIntent.
                        BrowseItemVO vo0 = (BrowseItemVO) CollectionsKt.getOrNull(items, 0);
                        if (vo0 != null) {
                            PendingIntent pendingIntent = WidgetRenderer.buildClickIntent(context, vo0);
                            remoteViews42.setTextViewText(2131363239, vo0.getTitle());
                            remoteViews42.setTextViewText(2131363220, vo0.getTrimSubtitle());
                            remoteViews42.setOnClickPendingIntent(2131362863, pendingIntent);
                            remoteViews42.setViewVisibility(2131362863, View.VISIBLE);
                        } else {
                            remoteViews42.setViewVisibility(2131362863, View.GONE);
                        }
                        BrowseItemVO vo1 = (BrowseItemVO) CollectionsKt.getOrNull(items, 1);
                        if (vo1 != null) {
                            PendingIntent pendingIntent2 = WidgetRenderer.buildClickIntent(context, vo1);
                            remoteViews42.setTextViewText(2131363240, vo1.getTitle());
                            remoteViews42.setTextViewText(2131363221, vo1.getTrimSubtitle());
                            remoteViews42.setOnClickPendingIntent(2131362864, pendingIntent2);
                            remoteViews42.setViewVisibility(2131362864, View.VISIBLE);
                        } else {
                            remoteViews42.setViewVisibility(2131362864, View.GONE);
                        }
                        BrowseItemVO vo2 = (BrowseItemVO) CollectionsKt.getOrNull(items, 2);
                        if (vo2 != null) {
                            PendingIntent pendingIntent3 = WidgetRenderer.buildClickIntent(context, vo2);
                            remoteViews42.setTextViewText(2131363241, vo2.getTitle());
                            remoteViews42.setTextViewText(2131363222, vo2.getTrimSubtitle());
                            remoteViews42.setOnClickPendingIntent(2131362865, pendingIntent3);
                            remoteViews42.setViewVisibility(2131362865, View.VISIBLE);
                        } else {
                            remoteViews42.setViewVisibility(2131362865, View.GONE);
                        }
                        // Updating by ComponentName applies these views to every placed instance
                        // of this provider at once.
                        instance.updateAppWidget(new ComponentName(context, (Class<?>) NlWidget42Provider.class), remoteViews42);
                        return;
                    }
                    // The three 2x2 kinds share WidgetRenderer.updateWidgetViews and differ only
                    // in provider, service, a read-type key and a label string read from
                    // resources.
                    case Widget22Sub: {
                        Intrinsics.checkNotNull(instance);
                        // getString is non-null for an existing id; the Kotlin assertion only
                        // turns an unexpected null into an immediate failure.
                        String string = context.getString(2131952358);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        WidgetRenderer.updateWidgetViews(context, instance, items, NlWidget22SubProvider.class, NlWidget22SubService.class, "SUBSCRIBE_UPDATE", string);
                        return;
                    }
                    case Widget22Random: {
                        Intrinsics.checkNotNull(instance);
                        String s16 = context.getString(2131952178);
                        Intrinsics.checkNotNullExpressionValue(s16, "getString(...)");
                        WidgetRenderer.updateWidgetViews(context, instance, items, NlWidget22RandomProvider.class, NlWidget22RandomService.class, "RANDOM_READ", s16);
                        return;
                    }
                    case Widget22Recent: {
                        Intrinsics.checkNotNull(instance);
                        String s17 = context.getString(2131952277);
                        Intrinsics.checkNotNullExpressionValue(s17, "getString(...)");
                        WidgetRenderer.updateWidgetViews(context, instance, items, NlWidget22RecentProvider.class, NlWidget22RecentService.class, "RECENT_READ", s17);
                        return;
                    }
                    // The 4x4 widget has three layouts, holding one, two or three items, chosen by
                    // list size.
                    case Widget44: {
                        Intrinsics.checkNotNull(instance);
                        // Example: one item gives layout 1 and two items give layout 2. Three or
                        // more are replaced by RandomHelper.nextInt(1, 4), so a five-item list may
                        // be drawn with just its first item or first two. An empty list gives 0
                        // and falls to the default below.
                        int layoutType = items.size();
                        if (layoutType >= 3) {
                            layoutType = RandomHelper.instance.nextInt(1, 4);
                        }
                        switch (layoutType) {
                            // Single-item layout. items.get(0) is safe here because a size of 0
                            // never reaches this case.
                            case 1: {
                                Object item0 = items.get(0);
                                Intrinsics.checkNotNullExpressionValue(item0, "get(...)");
                                BrowseItemVO browseItem = (BrowseItemVO) item0;
                                PendingIntent servicePendingIntent = PendingIntent.getService(context, RandomHelper.instance.nextRequestCode(), new Intent(context, (Class<?>) NlWidget44Service.class), 201326592);
                                Intrinsics.checkNotNullExpressionValue(servicePendingIntent, "getService(...)");
                                RemoteViews remoteViews1 = new RemoteViews(context.getPackageName(), 2131558654);
                                remoteViews1.setOnClickPendingIntent(2131361962, servicePendingIntent);
                                PendingIntent contentPendingIntent = WidgetRenderer.buildClickIntent(context, browseItem);
                                remoteViews1.setTextViewText(2131363238, browseItem.getTitle());
                                remoteViews1.setTextViewText(2131363092, ImageLoader.formatDate(new Date().getTime(), "yyyy/M/d"));
                                remoteViews1.setTextViewText(2131363219, browseItem.getTrimSubtitle());
                                remoteViews1.setOnClickPendingIntent(2131362594, contentPendingIntent);
                                // Only items whose read type equals RECENT_READ get a progress
                                // image, built by WidgetRenderer.createProgressBitmap, and the
                                // view is shown. Any other item gets the fixed drawable and the
                                // view is set to GONE.
                                if (Intrinsics.areEqual(browseItem.getReadType(), "RECENT_READ")) {
                                    remoteViews1.setImageViewBitmap(2131362515, WidgetRenderer.createProgressBitmap(context, browseItem));
                                    remoteViews1.setViewVisibility(2131362515, View.VISIBLE);
                                } else {
                                    remoteViews1.setImageViewResource(2131362515, 2131231572);
                                    remoteViews1.setViewVisibility(2131362515, View.GONE);
                                }
                                // With no bitmap the cover call is skipped, and the view shows
                                // whatever the layout itself defines.
                                if (browseItem.getBitmap() != null) {
                                    Bitmap bitmap16 = browseItem.getBitmap();
                                    Intrinsics.checkNotNull(bitmap16);
                                    remoteViews1.setImageViewBitmap(2131362456, WidgetRenderer.createRoundedBitmap(bitmap16, context, 132, 2131230926, 11));
                                }
                                instance.updateAppWidget(new ComponentName(context, (Class<?>) NlWidget44Provider.class), remoteViews1);
                                return;
                            }
                            // Two-item layout. Both covers use the same size and drawable
                            // arguments as the single-item layout, and the date and background
                            // click are set before the items.
                            case 2: {
                                PendingIntent servicePendingIntent2 = PendingIntent.getService(context, RandomHelper.instance.nextRequestCode(), new Intent(context, (Class<?>) NlWidget44Service.class), 201326592);
                                Intrinsics.checkNotNullExpressionValue(servicePendingIntent2, "getService(...)");
                                RemoteViews remoteViews2 = new RemoteViews(context.getPackageName(), 2131558655);
                                remoteViews2.setOnClickPendingIntent(2131361962, servicePendingIntent2);
                                remoteViews2.setTextViewText(2131363092, ImageLoader.formatDate(new Date().getTime(), "yyyy/M/d"));
                                Object item0 = items.get(0);
                                Intrinsics.checkNotNullExpressionValue(item0, "get(...)");
                                BrowseItemVO vo1_1 = (BrowseItemVO) item0;
                                PendingIntent contentPendingIntent2 = WidgetRenderer.buildClickIntent(context, vo1_1);
                                remoteViews2.setTextViewText(2131363239, vo1_1.getTitle());
                                remoteViews2.setTextViewText(2131363220, vo1_1.getTrimSubtitle());
                                remoteViews2.setOnClickPendingIntent(2131362595, contentPendingIntent2);
                                if (Intrinsics.areEqual(vo1_1.getReadType(), "RECENT_READ")) {
                                    remoteViews2.setImageViewBitmap(2131362516, WidgetRenderer.createProgressBitmap(context, vo1_1));
                                    remoteViews2.setViewVisibility(2131362516, View.VISIBLE);
                                } else {
                                    remoteViews2.setImageViewResource(2131362516, 2131231572);
                                    remoteViews2.setViewVisibility(2131362516, View.GONE);
                                }
                                remoteViews2.setImageViewBitmap(2131362457, WidgetRenderer.createRoundedBitmap(vo1_1.getBitmap(), context, 132, 2131230926, 11));
                                // When the random pick lands here from a list of three or more,
                                // only indices 0 and 1 are read and the rest are not shown.
                                Object item1 = items.get(1);
                                Intrinsics.checkNotNullExpressionValue(item1, "get(...)");
                                BrowseItemVO browseItem2 = (BrowseItemVO) item1;
                                PendingIntent contentPendingIntent3 = WidgetRenderer.buildClickIntent(context, browseItem2);
                                remoteViews2.setTextViewText(2131363240, browseItem2.getTitle());
                                remoteViews2.setTextViewText(2131363221, browseItem2.getTrimSubtitle());
                                remoteViews2.setOnClickPendingIntent(2131362596, contentPendingIntent3);
                                if (Intrinsics.areEqual(browseItem2.getReadType(), "RECENT_READ")) {
                                    remoteViews2.setImageViewBitmap(2131362517, WidgetRenderer.createProgressBitmap(context, browseItem2));
                                    remoteViews2.setViewVisibility(2131362517, View.VISIBLE);
                                } else {
                                    remoteViews2.setImageViewResource(2131362517, 2131231572);
                                    remoteViews2.setViewVisibility(2131362517, View.GONE);
                                }
                                remoteViews2.setImageViewBitmap(2131362458, WidgetRenderer.createRoundedBitmap(browseItem2.getBitmap(), context, 132, 2131230926, 11));
                                instance.updateAppWidget(new ComponentName(context, (Class<?>) NlWidget44Provider.class), remoteViews2);
                                return;
                            }
                            // Three-item layout. It reuses the two-item slot ids for the first two
                            // entries, but passes smaller cover arguments: 48 with one drawable
                            // for the first two, and 64 with another for the third.
                            case 3: {
                                PendingIntent service64 = PendingIntent.getService(context, RandomHelper.instance.nextRequestCode(), new Intent(context, (Class<?>) NlWidget44Service.class), 201326592);
                                Intrinsics.checkNotNullExpressionValue(service64, "getService(...)");
                                RemoteViews remoteViews3 = new RemoteViews(context.getPackageName(), 2131558656);
                                remoteViews3.setOnClickPendingIntent(2131361962, service64);
                                remoteViews3.setTextViewText(2131363092, ImageLoader.formatDate(new Date().getTime(), "yyyy/M/d"));
                                Object item0 = items.get(0);
                                Intrinsics.checkNotNullExpressionValue(item0, "get(...)");
                                BrowseItemVO vo1_0 = (BrowseItemVO) item0;
                                PendingIntent contentPendingIntent4 = WidgetRenderer.buildClickIntent(context, vo1_0);
                                remoteViews3.setTextViewText(2131363239, vo1_0.getTitle());
                                remoteViews3.setTextViewText(2131363220, vo1_0.getTrimSubtitle());
                                remoteViews3.setOnClickPendingIntent(2131362595, contentPendingIntent4);
                                if (Intrinsics.areEqual(vo1_0.getReadType(), "RECENT_READ")) {
                                    remoteViews3.setImageViewBitmap(2131362516, WidgetRenderer.createProgressBitmap(context, vo1_0));
                                    remoteViews3.setViewVisibility(2131362516, View.VISIBLE);
                                } else {
                                    remoteViews3.setImageViewResource(2131362516, 2131231572);
                                    remoteViews3.setViewVisibility(2131362516, View.GONE);
                                }
                                remoteViews3.setImageViewBitmap(2131362457, WidgetRenderer.createRoundedBitmap(vo1_0.getBitmap(), context, 48, 2131230927, 6));
                                Object item1 = items.get(1);
                                Intrinsics.checkNotNullExpressionValue(item1, "get(...)");
                                BrowseItemVO browseItem3 = (BrowseItemVO) item1;
                                PendingIntent contentPendingIntent5 = WidgetRenderer.buildClickIntent(context, browseItem3);
                                remoteViews3.setTextViewText(2131363240, browseItem3.getTitle());
                                remoteViews3.setTextViewText(2131363221, browseItem3.getTrimSubtitle());
                                remoteViews3.setOnClickPendingIntent(2131362596, contentPendingIntent5);
                                if (Intrinsics.areEqual(browseItem3.getReadType(), "RECENT_READ")) {
                                    remoteViews3.setImageViewBitmap(2131362517, WidgetRenderer.createProgressBitmap(context, browseItem3));
                                    remoteViews3.setViewVisibility(2131362517, View.VISIBLE);
                                } else {
                                    remoteViews3.setImageViewResource(2131362517, 2131231572);
                                    remoteViews3.setViewVisibility(2131362517, View.GONE);
                                }
                                remoteViews3.setImageViewBitmap(2131362458, WidgetRenderer.createRoundedBitmap(browseItem3.getBitmap(), context, 48, 2131230927, 6));
                                // The third slot's text and click ids are the same ones the
                                // Widget42 layout uses for its third slot.
                                Object item2 = items.get(2);
                                Intrinsics.checkNotNullExpressionValue(item2, "get(...)");
                                BrowseItemVO browseItem4 = (BrowseItemVO) item2;
                                PendingIntent contentPendingIntent6 = WidgetRenderer.buildClickIntent(context, browseItem4);
                                remoteViews3.setTextViewText(2131363241, browseItem4.getTitle());
                                remoteViews3.setTextViewText(2131363222, browseItem4.getTrimSubtitle());
                                remoteViews3.setOnClickPendingIntent(2131362865, contentPendingIntent6);
                                if (Intrinsics.areEqual(browseItem4.getReadType(), "RECENT_READ")) {
                                    remoteViews3.setImageViewBitmap(2131362518, WidgetRenderer.createProgressBitmap(context, browseItem4));
                                    remoteViews3.setViewVisibility(2131362518, View.VISIBLE);
                                } else {
                                    remoteViews3.setImageViewResource(2131362518, 2131231572);
                                    remoteViews3.setViewVisibility(2131362518, View.GONE);
                                }
                                remoteViews3.setImageViewBitmap(2131362459, WidgetRenderer.createRoundedBitmap(browseItem4.getBitmap(), context, 64, 2131230928, 7));
                                instance.updateAppWidget(new ComponentName(context, (Class<?>) NlWidget44Provider.class), remoteViews3);
                                return;
                            }
                            // Reached for an empty list, or for a random value outside 1 to 3. No
                            // update is sent, so the widget keeps its previous views.
                            default:
                                return;
                        }
                    }
                    // Any WidgetType without a branch above throws, so a new type needs its own
                    // case here.
                    default:
                        throw new kotlin.NoWhenBranchMatchedException();
                }
            }
            // Animates a row of image views in or out, depending on whether any flag in the
            // Boolean list is true.
            case 16: {
                SplitPanelController splitPanelController = (SplitPanelController) first;
                List imageViews = (List) second;
                ArrayList visibleFlags = (ArrayList) third;
                // The root view supplies both the horizontal center used by the collapse animation
                // and the queue that the slide-in is posted to.
                View root = splitPanelController.host.binding.getRoot();
                // Example: a root 1000 pixels wide gives centerX 500. getLeft is measured from a
                // view's parent, so the offsets below line up with this center only when that
                // parent starts at the root's left edge.
                float centerX = root.getWidth() / 2.0F;
                boolean showAny = false;
                // An empty flag list leaves showAny false and takes the collapse path.
                if (!visibleFlags.isEmpty()) {
                    int size = visibleFlags.size();
                    for (int i = 0; i < size; i++) {
                        if ((Boolean) visibleFlags.get(i)) {
                            showAny = true;
                            break;
                        }
                    }
                }
                if (showAny) {
                    // Prepare the flagged views invisible, then slide them in
                    Iterator it = imageViews.iterator();
                    // The index walks imageViews and is also used to read visibleFlags, so the
                    // flag list must be at least as long as the view list, or get throws
                    // IndexOutOfBoundsException.
                    int i = 0;
                    while (it.hasNext()) {
                        Object next = it.next();
                        int nextIndex = i + 1;
                        // This guard fires only if the index wraps negative, after more than
                        // Integer.MAX_VALUE elements; it mirrors Kotlin's indexed iteration.
                        if (i < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        ImageView imageView = (ImageView) next;
                        // Flagged views become VISIBLE but transparent and non-interactive, so
                        // they take part in layout before the slide-in fades them up; unflagged
                        // views become GONE.
                        if ((Boolean) visibleFlags.get(i)) {
                            imageView.setVisibility(View.VISIBLE);
                            imageView.setAlpha(0.0f);
                            imageView.setEnabled(false);
                            imageView.setClickable(false);
                        } else {
                            imageView.setVisibility(View.GONE);
                        }
                        i = nextIndex;
                    }
                    // Posting defers the slide-in to a later message on the root's thread, after
                    // this method returns, when the newly visible views can have been laid out.
                    root.post(new StaggeredSlideInRunnable(imageViews, visibleFlags, centerX));
                    // Margins are updated right away, before the posted slide-in runs.
                    splitPanelController.updateAiViewsMargins();
                    return;
                }
                // Collapse path: picks the views currently on screen, meaning VISIBLE with alpha
                // above zero.
                ArrayList shownViews = new ArrayList<>();
                Iterator it = imageViews.iterator();
                int i = 0;
                while (it.hasNext()) {
                    Object next = it.next();
                    int nextIndex = i + 1;
                    if (i < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    View view = (ImageView) next;
                    // A visibility value of 0 is View.VISIBLE.
                    if (view.getVisibility() == 0 && view.getAlpha() > 0.0f) {
                        shownViews.add(next);
                    }
                    i = nextIndex;
                }
                // If nothing is on screen, every view is fully reset with no animation and the
                // method returns. It also skips the margin update that the other two paths make.
                if (shownViews.isEmpty()) {
                    Iterator resetIt = imageViews.iterator();
                    int j = 0;
                    while (resetIt.hasNext()) {
                        resetIt.next();
                        int nextIndex = j + 1;
                        if (j < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        // The element is re-read by index instead of taken from the iterator; for
                        // a List both are the same object.
                        Object element = imageViews.get(j);
                        Intrinsics.checkNotNullExpressionValue(element, "get(...)");
                        ImageView imageView = (ImageView) element;
                        imageView.setVisibility(View.GONE);
                        imageView.setAlpha(0.0f);
                        imageView.setTranslationX(0.0f);
                        imageView.setEnabled(false);
                        imageView.setClickable(false);
                        j = nextIndex;
                    }
                    return;
                }
                // Collapse the shown views towards the center and fade them out
                int shownCount = shownViews.size();
                for (int k = 0; k < shownCount; k++) {
                    ImageView imageView = (ImageView) shownViews.get(k);
                    float left = imageView.getLeft();
                    // Moves each view so its center meets the root center. Example: centerX 500,
                    // left 100, width 80 gives a view center of 140 and an offset of 360.
                    float offset = centerX - (imageView.getWidth() / 2.0f + left);
                    // Each shown view slides and fades over 150 ms with deceleration, then runs
                    // ViewVisibilityRunnable with 0 as its end action.
                    imageView.animate().translationX(offset).alpha(0.0f).setDuration(150L)
                            .setInterpolator(new DecelerateInterpolator())
                            .withEndAction(new ViewVisibilityRunnable(imageView, 0))
                            .start();
                }
                // The animations have only just started, so the views being collapsed are still
                // VISIBLE and are left out here. Only views that were already not VISIBLE are
                // forced to GONE. A view that is VISIBLE at alpha 0 falls into neither group and
                // stays as it is.
                ArrayList hiddenViews = new ArrayList<>();
                Iterator hiddenIt = imageViews.iterator();
                while (hiddenIt.hasNext()) {
                    Object next = hiddenIt.next();
                    if (((ImageView) next).getVisibility() != 0) {
                        hiddenViews.add(next);
                    }
                }
                int hiddenCount = hiddenViews.size();
                for (int k = 0; k < hiddenCount; k++) {
                    ImageView imageView = (ImageView) hiddenViews.get(k);
                    imageView.setVisibility(View.GONE);
                    imageView.setEnabled(false);
                    imageView.setClickable(false);
                }
                // Margins are updated as soon as the collapse starts, not when the animations end.
                splitPanelController.updateAiViewsMargins();
                return;
            }
            // Reads an image's size on the thread running this task and reports the scaled size
            // through SharedImageViewer.handler.
            case 20: {
                Context context = (Context) first;
                String path = (String) second;
                ImageViewerCallback imageViewerCallback = (ImageViewerCallback) third;
                // Index 0 and index 1 of the returned array are passed on as the two dimensions to
                // calculateScaledSize; the array must hold at least two entries.
                int[] sizes = ContentUtils.getImageSize(context, path);
                int[] resizedSizes = ContentUtils.calculateScaledSize(sizes[0], sizes[1]);
                // The callback runs on the handler's thread, not on the one running this task, and
                // receives the original path with the scaled array. The final false is passed
                // through unchanged.
                SharedImageViewer.handler.post(() -> imageViewerCallback.onSizeResolved(path, resizedSizes, false));
                return;
            }
        }
    }
}
