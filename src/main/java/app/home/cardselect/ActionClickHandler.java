/*
 * Runs one of several actions chosen by an integer kind fixed at construction, on three stored
 * objects whose types depend on that kind. Kind 0 toggles a card type in the type-select dialog.
 * Kinds 1 and 5 react to a Result passed as the argument, and kind 4 selects or downloads a reader
 * font. Kinds 2, 3 and 6, and any other value, remove a filter chip and its backing entry from a
 * filter header. Callers must pass owner, item and extra in the order each kind casts them, or
 * invoke throws ClassCastException.
 */
package app.home.cardselect;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.LiveData;

import com.norrenex.app.HomeActivity;
import com.norrenex.app.model.container.detail.ContainerDetailVO;
import com.norrenex.app.model.list_option.CardType;
import com.norrenex.app.model.tag.CardTagVOV2;
import com.norrenex.app.ui.common.content.FilterHeaderItem;
import com.norrenex.app.ui.common.content.TagGroupHolder;

import app.container.detail.ContainerDetailHolder;

import app.binding.ItemContainerDetailBinding;
import app.binding.RecyclerRefreshBinding;

import kotlin.jvm.functions.Function1;

import app.dispatch.ClickHandler;

import app.font.FontManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.network.MathUtils;

import app.net.Failure;
import app.net.Result;
import app.net.Success;

import kotlin.Unit;

import app.note.edit.TextNoteParamsFactory;

import app.home.image.NoteHandlerRegistry;

import app.reader.ClickActionHandler;
import app.reader.LiveDataObserverAdapter;
import app.reader.ReaderStyleMapper;

import reader.ReaderActionHandler;
import reader.ReaderFragment;

import app.dialog.AuthDialog;

import app.reader.theme.MultiTypeAdapter;
import app.reader.theme.ReaderThemeDialog;
import app.reader.theme.ThemeItemBean;

import app.ui.ToastUtils;

import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

// Shared callback; the kind selects which action runs on the stored objects.
public final class ActionClickHandler implements Function1 {
    /**
     * Any value outside 0 to 6 falls through to the default branch, which removes a tag chip from
     * a container detail holder.
     */
    public final int kind;
    /**
     * The order varies by kind: kind 2 and the default take the chip binding as item and the tag
     * as extra, while kinds 3 and 6 take the card type as item and the binding as extra.
     */
    public final Object owner;
    public final Object item;
    public final Object extra;

    /**
     * Nothing checks that the arguments fit kind, so a mismatch only surfaces as a
     * ClassCastException when invoke runs.
     */
    public ActionClickHandler(Object owner, Object item, Object extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        // 8 is View.GONE; the visibility expressions below pick 0, View.VISIBLE, while filters
        // remain and 8 once none are left.
        int gone = 8;
        Unit unit = Unit.INSTANCE;
        Object extra = this.extra;
        Object item = this.item;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                {
                    CardTypeSelectFragment fragment = (CardTypeSelectFragment) owner;
                    CardType type = (CardType) item;
                    RecyclerRefreshBinding binding = (RecyclerRefreshBinding) extra;
                    // Edits the dialog's working list, not the caller's selection, so a toggle
                    // only counts once the confirm handler copies this list back; obj is ignored.
                    ArrayList<CardType> types = fragment.initialTypes;
                    // Tapping a row twice removes then re-adds the type, and the image resource
                    // set below follows the new membership.
                    if (types.contains(type)) {
                        types.remove(type);
                        ((ImageView) binding.firstView).setImageResource(2131231119);
                    } else {
                        types.add(type);
                        ((ImageView) binding.firstView).setImageResource(2131231118);
                    }
                    return unit;
                }
            case 1:
                {
                    HomeActivity activity = (HomeActivity) owner;
                    String key = (String) item;
                    AuthDialog callback = (AuthDialog) extra;
                    Result result = (Result) obj;
                    // Success is handed to a ClickActionHandler of kind 4 built from the dialog
                    // and activity; the failure branch below is checked separately.
                    result.ifSuccess(new ClickActionHandler(callback, 4, activity));
                    Function1 onFailure = new ClickHandler(12, callback);
                    // On Failure the message is shown as an error toast and also passed to a
                    // ClickHandler of kind 12 built around the same dialog.
                    if (result instanceof Failure) {
                        String message = ((Failure) result).message;
                        ToastUtils.showError(message);
                        onFailure.invoke(message);
                    }
                    // Runs after either outcome, so the key leaves pendingRequests whether the
                    // Result succeeded, failed or was neither.
                    activity.pendingRequests.remove(key);
                    return unit;
                }
            case 2:
                {
                    TagGroupHolder holder = (TagGroupHolder) owner;
                    RecyclerRefreshBinding binding = (RecyclerRefreshBinding) item;
                    CardTagVOV2 tag = (CardTagVOV2) extra;
                    ((LinearLayout) holder.binding.first).removeView((CardView) binding.rootView);
                    FilterHeaderItem bean = holder.bean;
                    bean.filterTags.remove(tag);
                    View scrollView = (HorizontalScrollView) holder.binding.second;
                    scrollView.setVisibility(!holder.isFilterEmpty() ? 0 : gone);
                    holder.onChanged.invoke();
                    return unit;
                }
            case 3:
                {
                    // Same sequence as kind 2, but for a card type, and with item and extra in the
                    // reverse roles.
                    TagGroupHolder holder = (TagGroupHolder) owner;
                    RecyclerRefreshBinding binding = (RecyclerRefreshBinding) extra;
                    CardType type = (CardType) item;
                    ((LinearLayout) holder.binding.first).removeView((CardView) binding.rootView);
                    FilterHeaderItem bean = holder.bean;
                    bean.cardTypes.remove(type);
                    View scrollView = (HorizontalScrollView) holder.binding.second;
                    scrollView.setVisibility(!holder.isFilterEmpty() ? 0 : gone);
                    holder.onChanged.invoke();
                    return unit;
                }
            case 4:
                {
                    ReaderThemeDialog dialog = (ReaderThemeDialog) owner;
                    Adapter adapter = (MultiTypeAdapter) item;
                    List list = (List) extra;
                    // obj is the tapped position, unboxed from Integer; a position outside the
                    // list makes list.get throw IndexOutOfBoundsException.
                    int position = (Integer) obj;
                    if (((ThemeItemBean) list.get(position)).font.isDownloaded()) {
                        // Marks only the tapped entry; for three items and position 1 the flags
                        // become false, true, false, so the whole list is redrawn next.
                        Iterator iterator = list.iterator();
                        int index = 0;
                        while (iterator.hasNext()) {
                            Object next = iterator.next();
                            int nextIndex = index + 1;
                            ((ThemeItemBean) next).checked = index == position;
                            index = nextIndex;
                        }
                        adapter.notifyDataSetChanged();
                        Log.i("ReaderThemeDialog",
                                "selectItem, \u5df2\u4e0b\u8f7d\u5b57\u4f53\uff0c\u76f4\u63a5\u9009\u4e2d");
                        FontManager.selectFont(((ThemeItemBean) list.get(position)).font);
                        // onSelect is optional; when set it receives the tapped bean converted by
                        // ReaderStyleMapper, after FontManager has switched fonts.
                        Function1 onStyleSelected = dialog.onSelect;
                        if (onStyleSelected != null) {
                            ThemeItemBean bean = (ThemeItemBean) list.get(position);
                            onStyleSelected.invoke(ReaderStyleMapper.toReaderStyle(bean));
                        }
                    } else {
                        // Only one font download runs at a time
                        if (FontManager.loading) {
                            // A tap while another download is loading only shows a toast; the font
                            // is neither flagged nor requested.
                            ToastUtils.show("\u8bf7\u7b49\u5f85\u5176\u5b83\u5b57\u4f53\u4e0b\u8f7d\u5b8c\u6210...");
                        } else {
                            Log.i("ReaderThemeDialog", "selectItem, \u4e0b\u8f7d\u5b57\u4f53");
                            ((ThemeItemBean) list.get(position)).font.setSelectOnReady(true);
                            FontManager.requestDownload(((ThemeItemBean) list.get(position)).font);
                        }
                    }
                    return unit;
                }
            case 5:
                {
                    ReaderFragment fragment = (ReaderFragment) owner;
                    String sourceId = (String) item;
                    String content = (String) extra;
                    Result result = (Result) obj;
                    Context context = fragment.requireContext();
                    // The loading indicator is hidden first, whatever the Result; any Result other
                    // than Success shows the second string resource.
                    MathUtils.hideLoading(context);
                    if (result instanceof Success) {
                        ToastUtils.showRes(2131951797, -1);
                        // Registered note handlers are told about the new annotation, built from
                        // item as the source id and extra as the content.
                        NoteHandlerRegistry.dispatchCreateSuccess(TextNoteParamsFactory.createForAnnotation(sourceId, content, null, null));
                        String noteId = fragment.getReaderArgs().noteId;
                        // A null note id becomes an empty string so the blank check skips it, as
                        // it does whitespace-only ids.
                        if (noteId == null) {
                            noteId = "";
                        }
                        if (!kotlin.text.StringsKt.isBlank(noteId)) {
                            LiveData liveData = fragment.getViewModel().findNote(noteId);
                            ReaderActionHandler observer = new ReaderActionHandler(fragment, 5);
                            // The fragment is the lifecycle owner, so observation of the found
                            // note follows the fragment's lifecycle.
                            liveData.observe(fragment, new LiveDataObserverAdapter(5, observer));
                        }
                    } else {
                        ToastUtils.showRes(2131951796, -1);
                    }
                    return unit;
                }
            case 6:
                {
                    ContainerDetailHolder holder = (ContainerDetailHolder) owner;
                    RecyclerRefreshBinding binding = (RecyclerRefreshBinding) extra;
                    CardType type = (CardType) item;
                    ItemContainerDetailBinding detailBinding = holder.binding;
                    ((LinearLayout) detailBinding.filterRow).removeView((CardView) binding.rootView);
                    ContainerDetailVO bean = holder.containerBean;
                    bean.getCardTypes().remove(type);
                    ((HorizontalScrollView) detailBinding.filterScroll).setVisibility(!holder.hasNoFilters() ? 0 : gone);
                    holder.callback.invoke();
                    return unit;
                }
            default:
                {
                    // Reached for every kind not matched above; it mirrors kind 2's argument
                    // order.
                    ContainerDetailHolder holder = (ContainerDetailHolder) owner;
                    RecyclerRefreshBinding binding = (RecyclerRefreshBinding) item;
                    CardTagVOV2 tag = (CardTagVOV2) extra;
                    ItemContainerDetailBinding detailBinding = holder.binding;
                    ((LinearLayout) detailBinding.filterRow).removeView((CardView) binding.rootView);
                    ContainerDetailVO bean = holder.containerBean;
                    bean.getFilterTags().remove(tag);
                    ((HorizontalScrollView) detailBinding.filterScroll).setVisibility(!holder.hasNoFilters() ? 0 : gone);
                    holder.callback.invoke();
                    return unit;
                }
        }
    }

    /**
     * Matches the order kinds 3 and 6 cast in: the holder becomes owner, the card type item, and
     * the binding extra.
     */
    public ActionClickHandler(ViewHolder holder, RecyclerRefreshBinding binding, CardType cardType, int kind) {
        this.kind = kind;
        this.owner = holder;
        this.extra = binding;
        this.item = cardType;
    }
}
