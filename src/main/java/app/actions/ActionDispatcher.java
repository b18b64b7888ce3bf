/*
 * Holds deferred UI actions as Function0 objects: each instance keeps a kind, a context, a payload
 * and an index, and invoke() casts context and payload to the types that kind expects and always
 * returns Unit. Kind 2 applies a year of heat-map records to a calendar fragment, and kind 3
 * copies AI stream ids into a reader fragment. Kind 4 deletes a container, then schedules a
 * follow-up through ResponseUtils.runIfAttached; that follow-up carries the result as context and
 * the fragment as payload, and the default branch runs it. Kinds 0 and 1 change the sleep timer
 * and playback speed of an audio player dialog.
 */
package app.actions;

import android.support.v4.media.session.MediaControllerCompat;
import android.util.Log;

import androidx.lifecycle.x_2;

import app.binding.PlayerBinding;
import app.collection.ContainerListFragment;
import app.coroutine.MediaBrowserManager;
import app.coroutine.MediaQueueController;
import app.coroutine.PlayerViewModel;
import app.coroutine.SpeedItem;
import app.cover.ContainerEditApi;
import app.reader.AiStreamMeta;
import app.timeline2.CalendarFragment;
import app.timeline2.ViewMode;
import app.ui.ToastUtils;
import app.ui.core.BottomItem;
import app.util.ResponseResult;
import app.util.ResponseUtils;

import com.norrenex.app.model.container.list.ListContainerVOV2;
import com.norrenex.app.model.note.ContainerInfoVO;
import com.norrenex.app.model.park.YearHeatMapRecordBean;

import kotlin.jvm.internal.TypeIntrinsics;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import reader.AiCardState;
import reader.ReaderFragment;

public final class ActionDispatcher implements kotlin.jvm.functions.Function0 {
    /**
     * Selects the branch in invoke(); kind 5, or any value outside 0–4, reaches the default
     * branch.
     */
    public final int kind;
    public final Object context;
    public final Object payload;
    /**
     * Meaning depends on kind: the year for kind 2, a load token for kind 3, a list position for
     * kinds 4 and 5, and an option index for kinds 0 and 1.
     */
    public final int index;

    /**
     * General constructor, used by kind 4 to build the kind-5 follow-up; the other constructors
     * fix kind to 3, 0 or 1.
     */
    public ActionDispatcher(int index, int kind, Object context, Object payload) {
        this.kind = kind;
        this.context = context;
        this.payload = payload;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        Object payload = this.payload;
        Object context = this.context;
        // kind selects which deferred action runs
        switch (this.kind) {
            case 2:
                CalendarFragment calendarFragment = (CalendarFragment) context;
                ArrayList<YearHeatMapRecordBean> arrayList = (ArrayList) payload;
                // Cleared before the null check, so a null payload (a failed load) still ends the
                // loading state but leaves loadedYear and the earlier data untouched.
                calendarFragment.yearLoading = false;
                if (arrayList != null) {
                    calendarFragment.loadedYear = i;
                    LocalDate dateToday = CalendarFragment.today();
                    // First pass keeps only records with count > 0 whose date parses as an ISO
                    // local date and is not after today; for example, a count-0 record, a record
                    // for tomorrow and a malformed date are all skipped.
                    ArrayList<LocalDate> pastEventDates = new ArrayList<>();
                    for (YearHeatMapRecordBean bean : arrayList) {
                        LocalDate eventDate;
                        if (bean.getCount() > 0) {
                            String rawDate = bean.getDate();
                            eventDate = null;
                            try {
                                eventDate = LocalDate.parse(rawDate, DateTimeFormatter.ISO_LOCAL_DATE);
                            } catch (DateTimeParseException ignored) {
                            }
                            // days after today are not counted as events
                            if (eventDate == null || eventDate.isAfter(dateToday)) {
                                eventDate = null;
                            }
                        } else {
                            eventDate = null;
                        }
                        if (eventDate != null) {
                            pastEventDates.add(eventDate);
                        }
                    }
                    // Turning the list into a set collapses records that repeat the same day.
                    calendarFragment.eventDates = kotlin.collections.CollectionsKt.toSet(pastEventDates);
                    // Second pass fills the per-day counts for every parsable date, including zero
                    // counts and future days; clearing first drops the previous year's entries,
                    // and a repeated date keeps the count of its last record.
                    LinkedHashMap<LocalDate, Integer> map = calendarFragment.dayCounts;
                    map.clear();
                    for (YearHeatMapRecordBean e : arrayList) {
                        Object parsed;
                        try {
                            parsed = LocalDate.parse(e.getDate(), DateTimeFormatter.ISO_LOCAL_DATE);
                        } catch (Throwable t) {
                            // A parse failure is wrapped as a Result failure and then turned into
                            // null on the next step, so that record is skipped instead of aborting
                            // the loop.
                            parsed = kotlin.ResultKt.createFailure(t);
                        }
                        if (parsed instanceof kotlin.Result.Failure) {
                            parsed = null;
                        }
                        LocalDate parse = (LocalDate) parsed;
                        if (parse != null) {
                            map.put(parse, Integer.valueOf(e.getCount()));
                        }
                    }
                    // Only the GARDEN view re-renders the year here, with animatePending set
                    // first; in other modes only the header is updated.
                    if (calendarFragment.viewMode == ViewMode.GARDEN) {
                        calendarFragment.animatePending = true;
                        calendarFragment.renderYear(i);
                    }
                    calendarFragment.updateHeader();
                }
                return kotlin.Unit.INSTANCE;
            case 3:
                ReaderFragment readerFragment = (ReaderFragment) context;
                AiStreamMeta meta = (AiStreamMeta) payload;
                // i is the load token captured when this action was created; if the fragment has
                // started a newer load, has collapsed the AI card or is no longer added, the
                // metadata is ignored.
                if (i == readerFragment.loadToken && readerFragment.aiCardState != AiCardState.COLLAPSED && readerFragment.isAdded()) {
                    String sessionId = meta.sessionId;
                    String assistantMsgId = meta.assistantMsgId;
                    // A null id, or one for which StringsKt.isBlank is true, keeps the earlier value.
                    if (sessionId != null && !kotlin.text.StringsKt.isBlank(sessionId)) {
                        // sessionId goes to aiSource and assistantMsgId goes to aiDraft; each is
                        // checked on its own, so one can update while the other keeps its old
                        // value.
                        readerFragment.aiSource = meta.sessionId;
                    }
                    if (assistantMsgId != null && !kotlin.text.StringsKt.isBlank(assistantMsgId)) {
                        readerFragment.aiDraft = assistantMsgId;
                    }
                }
                return kotlin.Unit.INSTANCE;
            case 4:
                ContainerListFragment containerListFragment = (ContainerListFragment) context;
                String containerId = (String) payload;
                containerListFragment.loadState.getClass();
                // Throws at once if containerId is null, before any request is made.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(containerId, "containerId");
                // The delete call is made and parsed inside this invoke(), so this action must run
                // where a blocking request is allowed.
                ResponseResult result = ResponseUtils.parseDataResponse(ContainerEditApi.getApi().deleteContainer(containerId));
                // Index i is passed through as the position to remove once the result arrives;
                // runIfAttached receives the fragment with the follow-up.
                ResponseUtils.runIfAttached(containerListFragment, new ActionDispatcher(i, 5, result, containerListFragment));
                return kotlin.Unit.INSTANCE;
            default:
                ResponseResult response = (ResponseResult) context;
                ContainerListFragment fragment = (ContainerListFragment) payload;
                // A response with no data shows one toast; otherwise data must be a non-null
                // Boolean, where true takes the removal path and false shows a different toast.
                if (response.hasNoData()) {
                    ToastUtils.showIconToast(2131951782);
                } else {
                    Object data = response.data;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(data);
                    if (((Boolean) data).booleanValue()) {
                        ToastUtils.showErrorToast(2131951785);
                        // Throws IndexOutOfBoundsException if i no longer matches a position in
                        // items.
                        Object removeAtResult = fragment.items.remove(i);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(removeAtResult, "removeAt(...)");
                        BottomItem item = (BottomItem) removeAtResult;
                        // The removed item is also dropped from the origin data, so the list stays
                        // without it when items are rebuilt later.
                        ArrayList swipeList = fragment.getOriginData();
                        // a read-only Kotlin collection cannot be mutated
                        if ((swipeList instanceof kotlin.jvm.internal.markers.KMappedMarker) && !(swipeList instanceof kotlin.jvm.internal.markers.KMutableCollection)) {
                            TypeIntrinsics.throwCce(swipeList, "kotlin.collections.MutableCollection");
                            throw null;
                        }
                        swipeList.remove(item);
                        // A ContainerInfoVO may sit inside a parent's children, so it is removed
                        // from every parent; each element of the origin list is cast to
                        // ListContainerVOV2.
                        if (item instanceof ContainerInfoVO) {
                            Iterator iterator = swipeList.iterator();
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");
                            while (iterator.hasNext()) {
                                Object parent = iterator.next();
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(parent, "next(...)");
                                ArrayList<ContainerInfoVO> children = ((ListContainerVOV2) parent).getChildren();
                                if (children != null) {
                                    children.remove(item);
                                }
                            }
                        }
                        // Runs after both lists are updated.
                        fragment.rebuildItems();
                    } else {
                        ToastUtils.showIconToast(2131951783);
                    }
                }
                return kotlin.Unit.INSTANCE;
            case 0:
                AudioPlayerDialog dialog = (AudioPlayerDialog) context;
                kotlin.Pair[] timerOptions = (kotlin.Pair[]) payload;
                // The chosen index is stored first; the last two options then override it or add
                // special handling.
                dialog.getViewModel().selectedSleepOption = i;
                // Last option: selectedSleepOption becomes the last index of the view model's
                // sleepOptions and lastUpdateTime is reset to 0.
                if (i == timerOptions.length - 1) {
                    PlayerViewModel viewModel = dialog.getViewModel();
                    int lastIndex = viewModel.sleepOptions.length - 1;
                    viewModel.selectedSleepOption = lastIndex;
                    viewModel.lastUpdateTime = 0;
                    dialog.updateSleepTimer();
                } else if (i == timerOptions.length - 2) {
                    // Second-to-last option: lastUpdateTime becomes lastSeek minus savedPosition,
                    // and auto-advance is turned off.
                    dialog.getViewModel().lastUpdateTime = dialog.getViewModel().lastSeek - dialog.getViewModel().savedPosition;
                    dialog.updateSleepTimer();
                    dialog.getViewModel();
                    MediaQueueController.autoAdvanceEnabled = false;
                } else {
                    // Other options count minutes: a second value of 15 gives 15 × 60000 = 900000
                    // ms, auto-advance is turned on and a follow-up is posted after 1000 ms.
                    dialog.getViewModel().lastUpdateTime = ((Number) timerOptions[i].getSecond()).intValue() * 60000;
                    dialog.updateSleepTimer();
                    dialog.getViewModel();
                    MediaQueueController.autoAdvanceEnabled = true;
                    dialog.secondaryHandler.postDelayed(new x_2(3, dialog), 1000L);
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                List speedViews = (List) payload;
                AudioPlayerDialog playerDialog = (AudioPlayerDialog) context;
                // getOrNull returns null for an index outside the list, so an out-of-range i
                // changes nothing.
                SpeedItem nextSpeed = (SpeedItem) kotlin.collections.CollectionsKt.getOrNull(speedViews, i);
                if (nextSpeed != null) {
                    androidx.viewbinding.ViewBinding viewBinding = playerDialog.binding;
                    // The dialog's binding must still be set here, or this check throws.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(viewBinding);
                    ((PlayerBinding) viewBinding).speedIcon.setImageResource(nextSpeed.resId);
                    PlayerViewModel viewModel2 = playerDialog.getViewModel();
                    float speed = nextSpeed.speed;
                    MediaBrowserManager mediaBrowserManager = viewModel2.connection;
                    mediaBrowserManager.getClass();
                    String msg = "setSpeed(" + speed + ")";
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(msg, "msg");
                    Log.i("LgMediaBrowserConnection", "i: ".concat(msg));
                    // When transport controls are null, only the log line is written and the speed
                    // is not applied.
                    MediaControllerCompat.TransportControls transportControls = mediaBrowserManager.getTransportControls();
                    if (transportControls != null) {
                        // A speed of 0 throws before it reaches the transport controls.
                        if (speed == 0.0f) {
                            throw new IllegalArgumentException("speed must not be zero");
                        }
                        transportControls.setPlaybackSpeed(speed);
                    }
                }
                return kotlin.Unit.INSTANCE;
        }
    }

    public ActionDispatcher(int index, ReaderFragment context, AiStreamMeta payload) {
        this.kind = 3;
        this.index = index;
        this.context = context;
        this.payload = payload;
    }

    public ActionDispatcher(AudioPlayerDialog context, int index, kotlin.Pair[] payload) {
        this.kind = 0;
        this.context = context;
        this.index = index;
        this.payload = payload;
    }

    public ActionDispatcher(List payload, int index, AudioPlayerDialog context) {
        this.kind = 1;
        this.payload = payload;
        this.index = index;
        this.context = context;
    }
}
