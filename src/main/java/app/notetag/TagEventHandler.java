/*
 * Carries the tag picker's asynchronous results and button actions as one Kotlin function object
 * whose action code picks the behaviour. Code 4 unwraps a recommendation Result and passes a
 * successful list to code 0, which rebuilds the recommendation views. Code 5 unwraps a create-tag
 * Result and passes the new tag to code 1, which selects it, while code 3 merges a loaded tag
 * list. Code 2 handles the confirm click and, for a saved note, sends the tag ids to the server,
 * where code 6 handles the response. Every code reads the picker's binding through checkNotNull,
 * so it must run while the picker's view exists.
 */
package app.notetag;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.binding.TagEditBinding;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import app.image.ImageLoader;
import notehandler.TagListUpdate;
import kotlin.Unit;
import app.net.Failure;
import app.net.Result;
import app.net.Success;
import app.network.api.TagApi;
import app.network.MathUtils;
import app.reader.ClickActionHandler;
import app.reader.LiveDataObserverAdapter;
import kotlin.jvm.internal.Intrinsics;
import app.ui.ToastUtils;
import kotlin.collections.CollectionsKt;
import androidx.viewbinding.ViewBinding;
import app.viewmodel.NoteListViewModel;

import com.norrenex.app.R;
import com.norrenex.app.home.data.UpdateTagReqBody;
import com.norrenex.app.model.tag.CardTagVOV2;
import com.norrenex.app.utils.ext.ContextExtKt;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TagEventHandler implements Function1 {
    /**
     * Picks the branch in invoke. Values other than 0 to 5 all take the default branch, which
     * expects the Result of the tag update.
     */
    public final int action;
    public final TagPickerDialog editor;

    public TagEventHandler(TagPickerDialog editor, int action) {
        this.action = action;
        this.editor = editor;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.action) {
            case 0:
                List recommendTags = (List) obj;
                Intrinsics.checkNotNullParameter(recommendTags, "recommendTags");
                ViewBinding viewBinding = this.editor.binding;
                Intrinsics.checkNotNull(viewBinding);
                // Old recommendation views are cleared before the rebuild, so each new result
                // replaces the previous set rather than adding to it.
                ViewBinding viewBinding2 = this.editor.binding;
                Intrinsics.checkNotNull(viewBinding2);
                ((TagEditBinding) viewBinding2).recommendTagsLayout.removeAllViews();
                Iterable<CardTagVOV2> iterable = (Iterable) recommendTags;
                // Only recommend tags that are not selected yet
                ArrayList<CardTagVOV2> arrayList = new ArrayList<>();
                for (CardTagVOV2 cardTagVOV2 : iterable) {
                    if (!this.editor.selectedTags.contains(cardTagVOV2)) {
                        arrayList.add(cardTagVOV2);
                    }
                }
                ((TagEditBinding) viewBinding).clRecommend.setVisibility(arrayList.isEmpty() ? View.GONE : View.VISIBLE);
                for (CardTagVOV2 cardTagVOV2Final : arrayList) {
                    // Each view is inflated without a parent; its layout params come from the
                    // addView call at the end of the loop.
                    View inflate = LayoutInflater.from(this.editor.getContext()).inflate(R.layout.tag_recommend_item, (ViewGroup) null);
                    TagPickerDialog editor = this.editor;
                    Context context = inflate.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    inflate.setBackground(ImageLoader.getDrawable(context, R.drawable.tag_recommened_bg));
                    TextView textView = (TextView) inflate.findViewById(R.id.name);
                    Context context2 = textView.getContext();
                    textView.setText(context2.getString(R.string.txtRecommendTag, cardTagVOV2Final.getName()));
                    textView.setTextSize(14.0f);
                    // Clicking this view runs action 0 of TagClickHandler, which removes the view
                    // and selects the tag.
                    inflate.setOnClickListener(new TagClickHandler(editor, inflate, cardTagVOV2Final, 0));
                    ViewBinding viewBinding3 = editor.binding;
                    Intrinsics.checkNotNull(viewBinding3);
                    ViewGroup viewGroup = ((TagEditBinding) viewBinding3).recommendTagsLayout;
                    // -2 is WRAP_CONTENT for both width and height, with an end margin added to
                    // space the views apart.
                    ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(-2, -2);
                    Context contextRequireContext = editor.requireContext();
                    Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext(...)");
                    marginLayoutParams.setMarginEnd((int) ContextExtKt.a(contextRequireContext, 8));
                    viewGroup.addView(inflate, marginLayoutParams);
                }
                return Unit.INSTANCE;
            case 1:
                CardTagVOV2 tagItemBean = (CardTagVOV2) obj;
                Intrinsics.checkNotNullParameter(tagItemBean, "tagItemBean");
                // The new tag joins both the full list and the selection. The create row is then
                // hidden and the input emptied before the list and chips are refreshed.
                this.editor.addTagChip(tagItemBean, false);
                this.editor.allTags.add(tagItemBean);
                this.editor.selectedTags.add(tagItemBean);
                ViewBinding viewBinding4 = this.editor.binding;
                Intrinsics.checkNotNull(viewBinding4);
                ((TagEditBinding) viewBinding4).createTagGroup.setVisibility(View.GONE);
                ViewBinding viewBinding5 = this.editor.binding;
                Intrinsics.checkNotNull(viewBinding5);
                ((TagEditBinding) viewBinding5).tagInput.setText("");
                this.editor.filterTags("");
                this.editor.refreshSelectedTags();
                return Unit.INSTANCE;
            case 2:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                // Both modes pass the selection to the callback as a separate list copy; only a
                // non-filter picker with a note id goes on to save.
                if (this.editor.mode == TagMode.Filter) {
                    ClickActionHandler clickActionHandler = this.editor.callback;
                    if (clickActionHandler != null) {
                        clickActionHandler.invoke(CollectionsKt.toList(this.editor.selectedTags));
                    }
                } else {
                    ClickActionHandler clickActionHandler2 = this.editor.callback;
                    if (clickActionHandler2 != null) {
                        clickActionHandler2.invoke(CollectionsKt.toList(this.editor.selectedTags));
                    }
                    // An existing note also gets its tags saved on the server
                    if (this.editor.noteId.length() != 0) {
                        NoteListViewModel noteListViewModel = (NoteListViewModel) this.editor.viewModel.getValue();
                        String strNoteId = this.editor.noteId;
                        Iterable iterable2 = this.editor.selectedTags;
                        // Collects the ids in selection order into a list presized to the
                        // selection's size.
                        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
                        Iterator it = iterable2.iterator();
                        while (it.hasNext()) {
                            arrayList2.add(((CardTagVOV2) it.next()).getId());
                        }
                        Intrinsics.checkNotNullParameter(strNoteId, "noteId");
                        // Sends one note id together with the full id list. The response is
                        // observed with the picker as lifecycle owner and handled by action 6.
                        MathUtils.toLiveData(((TagApi) noteListViewModel.dispatcher.target).updateTags(new UpdateTagReqBody(CollectionsKt.listOf(strNoteId), arrayList2))).observe(this.editor, new LiveDataObserverAdapter(2, new TagEventHandler(this.editor, 6)));
                    }
                }
                return Unit.INSTANCE;
            case 3:
                Result it2 = (Result) obj;
                if (it2 instanceof Success) {
                    List tagItemBeans = (List) ((Success) it2).data;
                    Intrinsics.checkNotNullParameter(tagItemBeans, "it");
                    // Loaded tags are appended to allTags rather than replacing it, then shown
                    // through an unfiltered refresh.
                    this.editor.allTags.addAll(tagItemBeans);
                    this.editor.filterTags("");
                    this.editor.refreshSelectedTags();
                }
                // A Result that is neither Success nor Failure changes nothing.
                if (it2 instanceof Failure) {
                    String str = ((Failure) it2).message;
                    ToastUtils.showWarningToast(str);
                }
                return Unit.INSTANCE;
            // Failures are ignored here; only a successful list reaches action 0.
            case 4:
                ((Result) obj).ifSuccess(new TagEventHandler(this.editor, 0));
                return Unit.INSTANCE;
            case 5:
                Result it3 = (Result) obj;
                it3.ifSuccess(new TagEventHandler(this.editor, 1));
                if (it3 instanceof Failure) {
                    String str2 = ((Failure) it3).message;
                    ToastUtils.showWarningToast(str2);
                    // A create failure shows its message twice, once as a warning toast and once
                    // as an icon toast.
                    ToastUtils.showToastWithIcon(-1, str2);
                }
                return Unit.INSTANCE;
            default:
                // Reached through action 6, which case 2 attaches to the tag update response.
                Result result = (Result) obj;
                if (result instanceof Success) {
                    ToastUtils.showResourceToast(R.string.task_create_success, -1);
                    // Posts the note id and a copy of the saved selection on the default EventBus
                    // for any subscribers, then closes the picker. On failure the picker stays
                    // open.
                    EventBus.getDefault().post(new TagListUpdate(this.editor.noteId, CollectionsKt.toList(this.editor.selectedTags)));
                    this.editor.dismiss();
                }
                if (result instanceof Failure) {
                    String str3 = ((Failure) result).message;
                    ToastUtils.showWarningToast(str3);
                    ToastUtils.showToastWithIcon(-1, str3);
                }
                return Unit.INSTANCE;
        }
    }
}
