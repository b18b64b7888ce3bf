/*
 * Two lookups for the host CalendarFragment, picked by mode. Mode 0 fetches the year heat map from
 * the statistics API, unwraps the response against the fragment's activity, and passes the
 * resulting list and the position to an ActionDispatcher that runs only while the fragment is
 * attached. Any other mode finds the TimelineFragment page for a position among the child
 * fragments and asks it to reload its timeline.
 */
package app.timeline2;

import kotlin.jvm.functions.Function0;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import app.actions.ActionDispatcher;
import app.api.StatisticsApi;
import app.cover.ApiHolder;
import app.util.ResponseResult;
import app.util.ResponseUtils;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentLookupAction
implements Function0 {
    public final int mode;
    public final CalendarFragment host;
    public final int position;

    public FragmentLookupAction(CalendarFragment calendarFragment, int position, int mode) {
        this.mode = mode;
        this.host = calendarFragment;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        CalendarFragment calendarFragment = this.host;
        switch (this.mode) {
            case 0: {
                // The API call and parsing run on whatever thread calls invoke; nothing here moves
                // the work to another thread.
                ResponseResult result = ResponseUtils.parseDataResponse(
                        ((StatisticsApi) ApiHolder.api.getValue()).getYearHeatMap());
                ArrayList list = (ArrayList) ResponseUtils.consumeResult(result, calendarFragment.getActivity());
                // runIfAttached gates the dispatch on the fragment's state, so a result that
                // arrives after the fragment is detached does not reach its views.
                ResponseUtils.runIfAttached(calendarFragment, new ActionDispatcher(this.position, 2, calendarFragment, list));
                return Unit.INSTANCE;
            }
            default: {
                // Pages are looked up by the tag "f" plus the position, which is the tag
                // ViewPager2's FragmentStateAdapter gives a page when its item id equals its
                // position.
                Fragment found = calendarFragment.getChildFragmentManager().findFragmentByTag("f" + this.position);
                Unit result = null;
                TimelineFragment timelineFragment = found instanceof TimelineFragment ? (TimelineFragment) found : null;
                if (timelineFragment == null) {
                    Iterable fragments = calendarFragment.getChildFragmentManager().getFragments();
                    Intrinsics.checkNotNullExpressionValue(fragments, "getFragments(...)");
                    ArrayList list = new ArrayList<>();
                    for (Object fragment : fragments) {
                        if (fragment instanceof TimelineFragment) {
                            list.add(fragment);
                        }
                    }
                    // fall back to the first visible timeline page
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        TimelineFragment candidate = (TimelineFragment) list.get(i);
                        // Only a visible page qualifies, so hidden pages kept by the pager are
                        // skipped; if none is visible, timelineFragment stays null.
                        if (candidate.isVisible()) {
                            timelineFragment = candidate;
                            break;
                        }
                    }
                }
                if (timelineFragment != null) {
                    // A page found but without a view, or not added, is not refreshed, yet the
                    // method still returns Unit because a page was found.
                    if (timelineFragment.isAdded() && timelineFragment.getView() != null) {
                        timelineFragment.requestTimeline(timelineFragment.resolveDate());
                    }
                    result = Unit.INSTANCE;
                }
                // Null means no TimelineFragment was found at all; Unit means one was found,
                // whether or not it was refreshed.
                return result;
            }
        }
    }
}
