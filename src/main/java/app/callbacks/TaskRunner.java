/*
 * Runs one of several UI tasks, chosen by an int code, on a target object; both are fixed at
 * construction, so the pair can be posted and run later, as case 24 does. Each case casts target
 * to the type it needs, so the code and the target must agree. Codes without a case do nothing.
 * Any exception, checked ones included, is rethrown unchanged. Code 24 posts a fresh TaskRunner
 * with the same pair, which keeps that task repeating every three seconds.
 */
package app.callbacks;

import android.app.PendingIntent;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import databinding.IntegrationListBinding;
import app.binding.FragmentTimelineBinding;
import app.coroutine.MediaQueueController;
import app.floating.FloatingPlayerWindow;
import app.floating.FloatingTouchListener;
import app.integration.IntegrationListFragment;
import app.notetag.TagNameDialog;
import app.reader.theme.ItemViewHolder;
import app.reader.theme.ReaderThemeDialog;
import app.shared.CompositeAdapter;
import app.space.LayoutWidthListener;
import app.space.ThemeOptionHolder;
import app.timeline2.FragmentLookupAction;
import app.timeline2.TimelineFragment;
import kotlin.jvm.internal.Intrinsics;
import eventdispatch.MultiCallback;
import ui.binding.ImageViewBinding;
import androidx.viewbinding.ViewBinding;

import com.norrenex.app.ListItem;
import com.norrenex.app.SplitLayoutX;


public final class TaskRunner implements Runnable {

    /**
     * Selects the case in run(); target must be of the type that case casts to, or run() throws
     * ClassCastException.
     */
    public final int action;
    public final Object target;

    public TaskRunner(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }


    @Override
    public final void run() {
        try {
            switch (this.action) {
                // Codes 0 to 15, 17, 25, 28 and the rest copy library internals and stand in
                // TaskRunnerLibraryKinds.java, out of the build; nothing in the project creates them.
                case 16:
                    // With handleMode ListItem.VIEW the handle view is shown fully opaque and
                    // sized from handleMeasuredSize; otherwise it is hidden and the size is
                    // handleThickness. requestLayout then applies the new size.
                    SplitLayoutX layout = (SplitLayoutX) this.target;
                    if (layout.handleMode == ListItem.VIEW) {
                        View view2 = layout.handleView;
                        if (view2 != null) {
                            view2.setVisibility(View.VISIBLE);
                        }
                        View view3 = layout.handleView;
                        if (view3 != null) {
                            view3.setAlpha(1.0f);
                        }
                        layout.currentHandleSize = layout.handleMeasuredSize;
                        View view5;
                        // A zero measured size falls back to the view itself: orientation 1 uses
                        // its measured height and any other its width, so a height of 24 gives
                        // currentHandleSize 24.
                        if (layout.currentHandleSize == 0 && (view5 = layout.handleView) != null) {
                            layout.currentHandleSize = layout.orientation == 1 ? view5.getMeasuredHeight() : view5.getMeasuredWidth();
                        }
                    } else {
                        View view4 = layout.handleView;
                        if (view4 != null) {
                            view4.setVisibility(View.GONE);
                        }
                        layout.currentHandleSize = layout.handleThickness;
                    }
                    layout.requestLayout();
                    return;
                // Fades the item view in to full opacity over 600 ms.
                case 18:
                    ((ItemViewHolder) this.target).itemView.animate().alpha(1.0f).setDuration(600).start();
                    return;
                case 19:
                    // Rebinds every row of the list; nothing happens without an adapter.
                    RecyclerView recyclerView = ((ReaderThemeDialog) this.target).getBinding().recyclerView;
                    RecyclerView.Adapter adapter = recyclerView.getAdapter();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                        return;
                    }
                    return;
                case 20:
                    FloatingPlayerWindow floatingWindow = (FloatingPlayerWindow) this.target;
                    // State 1 sets pending state 3 and any other state sets 2; animateToState then
                    // moves the window.
                    int i8 = floatingWindow.state;
                    if (i8 == 1) {
                        floatingWindow.pendingState = 3;
                    } else {
                        floatingWindow.pendingState = 2;
                    }
                    floatingWindow.animateToState();
                    return;
                case 21:
                    FloatingTouchListener touchListener = (FloatingTouchListener) this.target;
                    Log.i("FloatingFrameOnTouchListener", "i: ".concat("onSingleTapUpConfirm"));
                    CompositeAdapter compositeAdapter = touchListener.controller;
                    FloatingPlayerWindow primary = (FloatingPlayerWindow) compositeAdapter.primary;
                    // A tap in state 3 animates to 1 and in state 2 to 0; any other state sends
                    // the session's content PendingIntent if there is one.
                    int i9 = primary.state;
                    if (i9 == 3) {
                        primary.pendingState = 1;
                        primary.animateToState();
                        return;
                    } else if (i9 == 2) {
                        primary.pendingState = 0;
                        primary.animateToState();
                        return;
                    } else {
                        MultiCallback callback = (MultiCallback) compositeAdapter.secondary;
                        Log.i("LgMediaSessionConnector", "i: ".concat("LevitatedSphere.Callback onExpand()"));
                        PendingIntent intent = ((MediaQueueController) callback.target).sessionCallback.contentIntent;
                        if (intent != null) {
                            // PendingIntent.send can throw the checked CanceledException, which
                            // the outer catch rethrows unchanged.
                            intent.send();
                            return;
                        }
                        return;
                    }
                case 22:
                    TagNameDialog tagDialog = (TagNameDialog) this.target;
                    // Updates the confirm state before focusing the text field; checkNotNull
                    // throws NullPointerException when the binding is null.
                    tagDialog.updateConfirmEnabled();
                    ImageViewBinding binding = tagDialog.binding;
                    Intrinsics.checkNotNull((Object) binding);
                    ((EditText) binding.first).requestFocus();
                    return;
                case 23:
                    ThemeOptionHolder optionHolder = (ThemeOptionHolder) this.target;
                    ViewParent parent = optionHolder.itemView.getParent();
                    RecyclerView recyclerView2 = (parent instanceof RecyclerView ? (RecyclerView) parent : null);
                    if (recyclerView2 != null) {
                        // A parent already laid out with a nonzero size passes its width at once;
                        // otherwise LayoutWidthListener waits for the next global layout. A holder
                        // not inside a RecyclerView is skipped.
                        if (recyclerView2.getWidth() > 0 && recyclerView2.getHeight() > 0) {
                            int width = recyclerView2.getWidth();
                            int height = recyclerView2.getHeight();
                            optionHolder.onParentWidth(width);
                            return;
                        }
                        ViewTreeObserver observer = recyclerView2.getViewTreeObserver();
                        observer.addOnGlobalLayoutListener(new LayoutWidthListener(recyclerView2, optionHolder));
                        return;
                    }
                    return;
                case 24:
                    IntegrationListFragment integrationFragment = (IntegrationListFragment) this.target;
                    // Reloads, then posts a new TaskRunner with the same code and target to the
                    // binding root 3000 ms later, so loading repeats every three seconds; a null
                    // binding ends the cycle by throwing from checkNotNull.
                    integrationFragment.loadIntegrations();
                    ViewBinding binding2 = integrationFragment.binding;
                    Intrinsics.checkNotNull((Object) binding2);
                    ((IntegrationListBinding) binding2).root.postDelayed(new TaskRunner(this.action, this.target), 3000);
                    return;
                case 26:
                    TimelineFragment timelineFragment = (TimelineFragment) this.target;
                    // Skipped when the fragment is not added or has no view.
                    if (timelineFragment.isAdded() && timelineFragment.getView() != null) {
                        // The distance left to the bottom is range minus offset minus extent:
                        // 2000, 1200 and 600 give a scrollBy of 200; at the bottom it is 0 and
                        // nothing scrolls.
                        int remaining = ((FragmentTimelineBinding) timelineFragment.getBinding()).recyclerView.computeVerticalScrollRange() - ((FragmentTimelineBinding) timelineFragment.getBinding()).recyclerView.computeVerticalScrollOffset() - ((FragmentTimelineBinding) timelineFragment.getBinding()).recyclerView.computeVerticalScrollExtent();
                        if (remaining > 0) {
                            ((FragmentTimelineBinding) timelineFragment.getBinding()).recyclerView.scrollBy(0, remaining);
                            return;
                        }
                        return;
                    }
                    return;
                case 27:
                    ((FragmentLookupAction) this.target).invoke();
                    return;
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
