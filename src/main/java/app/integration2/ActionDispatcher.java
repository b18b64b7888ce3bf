/*
 * A single Function1 class that does one of many small jobs, picked by the kind number fixed at
 * construction. invoke switches on kind and casts its one argument to whatever that case expects.
 * Some cases are click handlers that open a screen through HomeHelper.showFragment and return
 * Unit. Others are parent-to-ViewHolder factories that inflate a layout, or small mappers and
 * predicates over tags, content blocks, strings and coroutine context elements. An argument of the
 * wrong type for a kind fails with ClassCastException, and any kind outside 0 to 28 lands in the
 * default branch.
 */
package app.integration2;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.norrenex.app.HomeActivity;
import com.norrenex.app.HomeHelper;
import com.norrenex.app.home.data.AudioItem;
import com.norrenex.app.home.data.edit.IdeaBean;
import com.norrenex.app.model.container.detail.ContainerDetailVO;
import com.norrenex.app.model.list_option.BaseListOptions;
import com.norrenex.app.model.park.HeatMapRecordBean;
import com.norrenex.app.model.tag.CardTagVOV2;
import com.norrenex.app.ui.favorite.FavoriteListFragment;

import app.account.DeleteAccountFragment;
import me.ParkFragment;
import app.search.SearchResultViewHolder;
import app.settings.AccountSettingsFragment;
import app.settings.AppearanceFragment;
import bookmodule.DalreNiaViewHolder;
import app.timeline2.CalendarFragment;
import app.ui.ToastUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlin.collections.IndexedValue;

public final class ActionDispatcher implements Function1 {
    /**
     * Selects the behaviour of invoke; it is never changed after construction.
     */
    public final int kind;

    public ActionDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        Fragment fragment;
        // Returned by the cases that only perform a side effect.
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            // Dismisses the dialog passed in; DialogClickAction uses this kind as a dialog's
            // positive action.
            case 0:
                ((DialogInterface) obj).dismiss();
                return unit;
            case 1:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                boolean z = HomeActivity.pasteLinkPending;
                HomeHelper.showFragment(new DeleteAccountFragment(), false);
                return unit;
            case 2:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                boolean z4 = HomeActivity.pasteLinkPending;
                HomeHelper.showFragment(new AppearanceFragment(), false);
                return unit;
            case 3: {
                Intrinsics.checkNotNullParameter((View) obj, "it");
                boolean z7 = HomeActivity.pasteLinkPending;
                HomeHelper.showFragment(new AccountSettingsFragment(), false);
                return unit;
            }
            // Delegates to ContainerDetailVO with the Boolean unchanged, so a null value is passed
            // through without a check.
            case 4: {
                Boolean bool = (Boolean) obj;
                return ContainerDetailVO.createSetFilterUnreadDefault(bool);
            }
            case 5:
                CardTagVOV2 cardTagVOV2 = (CardTagVOV2) obj;
                Intrinsics.checkNotNullParameter(cardTagVOV2, "it");
                // Prefixes the tag name with '#', so a tag named "news" gives "#news"; a null name
                // gives "#null" through string concatenation.
                return "#" + cardTagVOV2.getName();
            case 6:
                // Inflated against the parent without attaching, as RecyclerView item views must
                // be. The second holder argument tells the layouts apart: cases 6, 11, 16, 22 and
                // 23 pass 4, 5, 6, 7 and 8.
                Intrinsics.checkNotNullParameter((ViewGroup) obj, "parent");
                View inflate6 = LayoutInflater.from(((ViewGroup) obj).getContext()).inflate(2131558638, (ViewGroup) obj, false);
                Intrinsics.checkNotNullExpressionValue(inflate6, "inflate(...)");
                return new DalreNiaViewHolder(inflate6, 4);
            case 7: {
                // Adapts a Sequence into its iterator.
                Intrinsics.checkNotNullParameter((kotlin.sequences.Sequence) obj, "it");
                return ((kotlin.sequences.Sequence) obj).iterator();
            }
            case 8:
                // Unwraps an IndexedValue and drops the index.
                Intrinsics.checkNotNullParameter((IndexedValue) obj, "it");
                return ((IndexedValue) obj).getValue();
            case 9:
                // Null test that is true only for null input, usable as a filter predicate.
                return obj == null;
            case 10:
                // Identity mapping: the argument is returned as it is.
                return obj;
            case 11:
                Intrinsics.checkNotNullParameter((ViewGroup) obj, "parent");
                View inflate3 = LayoutInflater.from(((ViewGroup) obj).getContext()).inflate(2131558639, (ViewGroup) obj, false);
                Intrinsics.checkNotNullExpressionValue(inflate3, "inflate(...)");
                return new DalreNiaViewHolder(inflate3, 5);
            case 12:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                boolean z2 = HomeActivity.pasteLinkPending;
                HomeHelper.showFragment(new FavoriteListFragment(), false);
                return unit;
            case 13:
                Intrinsics.checkNotNullParameter((HeatMapRecordBean) obj, "record");
                // Opens CalendarFragment only when the record's date is not blank; a blank date
                // does nothing and still returns Unit.
                if (!StringsKt.isBlank(((HeatMapRecordBean) obj).getDate())) {
                    boolean z3 = HomeActivity.pasteLinkPending;
                    String date = ((HeatMapRecordBean) obj).getDate();
                    fragment = new CalendarFragment();
                    Bundle bundle = new Bundle();
                    // The date reaches CalendarFragment under the "arg_initial_date" argument key.
                    bundle.putString("arg_initial_date", date);
                    fragment.setArguments(bundle);
                    HomeHelper.showFragment(fragment, false);
                }
                return unit;
            case 14:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                boolean z12 = HomeActivity.pasteLinkPending;
                HomeHelper.showFragment(new CalendarFragment(), false);
                return unit;
            case 15:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                // Checks the argument and otherwise does nothing.
                return unit;
            case 16:
                Intrinsics.checkNotNullParameter((ViewGroup) obj, "parent");
                View inflate = LayoutInflater.from(((ViewGroup) obj).getContext()).inflate(2131558640, (ViewGroup) obj, false);
                Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
                return new DalreNiaViewHolder(inflate, 6);
            case 17: {
                kotlin.coroutines.CoroutineContext.Element element = (kotlin.coroutines.CoroutineContext.Element) obj;
                // Returns the element as a dispatcher when it is one, or null for any other
                // element type.
                return element instanceof CoroutineDispatcher ? (CoroutineDispatcher) element : null;
            }
            case 18:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                boolean z5 = HomeActivity.pasteLinkPending;
                // Opens ParkFragment; the default branch does the same.
                HomeHelper.showFragment(new ParkFragment(), true);
                return unit;
            case 19:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                ToastUtils.showDefaultToast();
                return unit;
            case 20:
                Intrinsics.checkNotNullParameter((IdeaBean) obj, "it");
                // The match ignores case, so "Audio" or "AUDIO" also count as audio blocks.
                return StringsKt.equals(((IdeaBean) obj).getType(), "audio", true);
            case 21: {
                // Turns an audio block into an AudioItem, or returns null when the URL is null or
                // blank.
                IdeaBean extraData = (IdeaBean) obj;
                Intrinsics.checkNotNullParameter(extraData, "audioBlock");
                String url = extraData.getUrl();
                if (url != null) {
                    if (StringsKt.isBlank(url)) {
                        url = null;
                    }
                    if (url != null) {
                        Double duration = extraData.getDuration();
                        // The duration is truncated toward zero, so 12.9 becomes 12; a missing
                        // duration stays null.
                        Long valueOf = duration != null ? Long.valueOf((long) duration.doubleValue()) : null;
                        return new AudioItem(url, null, null, valueOf);
                    }
                }
                return null;
            }
            case 22:
                Intrinsics.checkNotNullParameter((ViewGroup) obj, "parent");
                View inflate5 = LayoutInflater.from(((ViewGroup) obj).getContext()).inflate(2131558641, (ViewGroup) obj, false);
                Intrinsics.checkNotNullExpressionValue(inflate5, "inflate(...)");
                return new DalreNiaViewHolder(inflate5, 7);
            case 23:
                Intrinsics.checkNotNullParameter((ViewGroup) obj, "it");
                View inflate4 = LayoutInflater.from(((ViewGroup) obj).getContext()).inflate(2131558459, (ViewGroup) obj, false);
                Intrinsics.checkNotNullExpressionValue(inflate4, "inflate(...)");
                return new DalreNiaViewHolder(inflate4, 8);
            case 24:
                Intrinsics.checkNotNullParameter((ViewGroup) obj, "it");
                View inflate2 = LayoutInflater.from(((ViewGroup) obj).getContext()).inflate(2131558758, (ViewGroup) obj, false);
                Intrinsics.checkNotNullExpressionValue(inflate2, "inflate(...)");
                return new SearchResultViewHolder(inflate2);
            case 25:
                // Maps the tag through BaseListOptions.mapTag without a null check here.
                return BaseListOptions.mapTag((CardTagVOV2) obj);
            case 26: {
                IdeaBean extraData = (IdeaBean) obj;
                Intrinsics.checkNotNullParameter(extraData, "it");
                // Unlike case 20, this comparison is exact and case-sensitive, so only "image"
                // matches.
                return
                        Intrinsics.areEqual(((IdeaBean) obj).getType(), "image");
            }
            case 27:
                Intrinsics.checkNotNullParameter((IdeaBean) obj, "it");
                String url2 = ((IdeaBean) obj).getUrl();
                // Returns the URL only if it is non-null and not blank; otherwise the result is
                // null.
                if (url2 != null && !StringsKt.isBlank(url2)) {
                    return url2;
                }
                return null;
            case 28:
                Intrinsics.checkNotNullParameter((String) obj, "it");
                // Trims leading and trailing whitespace, so "  a b " becomes "a b".
                String trimmed = StringsKt.trim((String) obj).toString();
                return trimmed;
            default:
                // Any kind not listed, such as 29 or above, opens ParkFragment just as case 18
                // does.
                Intrinsics.checkNotNullParameter((View) obj, "it");
                boolean z6 = HomeActivity.pasteLinkPending;
                HomeHelper.showFragment(new ParkFragment(), true);
                return unit;
        }
    }

    /**
     * This constructor always produces kind 1, which opens DeleteAccountFragment on a click.
     */
    public ActionDispatcher(AccountSettingsFragment fragment) {
        this.kind = 1;
    }
}
