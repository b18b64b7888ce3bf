/*
 * Runs one deferred step of the app's widget, settings, annotation, login, review, share, reader
 * and editor flows, picked by the integer kind, against the two values captured at construction.
 * Many kinds make a blocking network call and then hand the view work to ResponseUtils helpers or
 * to the main executor instead of touching views inline. Several follow-ups are themselves
 * instances of this class: kind 8 queues kind 9, kind 10 queues kind 11, and kind 15 queues kind
 * 16. Each kind casts first and second to its own types, so a task built with the wrong kind for
 * its values fails with a ClassCastException when invoked. The private helpers open an annotation
 * detail list, turn a saved-image string into a Uri, and rethrow checked IO failures from inside
 * invoke.
 */
package app.widget;

import app.account.ui.UserSession;

import app.api.NoteAnnotationService;
import app.api.SpaceApi;
import app.api.TagApi;
import app.api.NoteService;

import app.binding.AnnotationListBinding;
import app.binding.CardScreenBinding;
import app.binding.FragmentCreateNoteBinding;
import app.binding.ReviewBinding;

import app.callbacks2.TaskRunner;
import app.util.Navigator;
import app.util.ResponseResult;
import app.util.ResponseUtils;
import app.ui.core.BottomItem;
import app.ui.weeklycuration.ActionDispatcher;
import app.note.edit.EditorActionListener;
import app.note.edit.IdeaEditController;
import app.note.edit.NoteEditFragment;
import app.note.edit.UploadResultListener;
import app.note.edit.VoiceRecordFragment;
import app.image.encode.ImageEncodeRequest;
import app.image.encode.ImageFormat;
import app.image.encode.ImageSource;
import app.export.ExportFormat;
import app.gallery.PhotoAdapter;
import app.network.MathUtils;
import app.callbacks.DimenUtils;
import content.ContentUtils;
import app.image.ImageLoader;
import app.ui.misc.ReviewVisibilityRunnable;
import app.net.ApiHolder;
import app.note.NoteListFragment2;
import app.settings.notify.NotificationSettingsAction;
import app.settings.notify.TwoDigitText;
import app.home.image.AnnotationPreviewHolder;
import app.home.image.ThemeColors;
import reader.IndexHolder;
import reader.ReaderFragment;
import app.reader.NoteAiPagerFragment;
import app.ui.sheetmenu.SheetMenuDialogFragment;
import app.space2.SpaceFragment;
import app.task.CardRevealListener;
import app.task.CardScreen;
import app.tasks.DispatchRunnable;
import android.transition.TransitionManager;
import app.upload.CosUploader;
import app.ui.ReaderWebFragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norrenex.app.HomeActivity;
import com.norrenex.app.HomeHelper;
import app.api.UserApi;
import com.norrenex.app.base.ui.navigation.TabInfo;
import com.norrenex.app.home.api.body.CreateTagReqBody;
import com.norrenex.app.home.data.BrowseItemVO;
import com.norrenex.app.home.page.ImagePreviewBean;
import com.norrenex.app.model.annotation.AnnotationExportParamBean;
import com.norrenex.app.model.annotation.AnnotationListItemBean;
import com.norrenex.app.model.annotation.NoteAnnotationPreviewBean;
import com.norrenex.app.model.common.content.ContainerItemVO;
import com.norrenex.app.model.cos.UploadTokenBean;
import com.norrenex.app.model.review.NoteCardVO;
import com.norrenex.app.model.space.SpaceInfoVO;
import com.norrenex.app.model.space.SpaceVO;
import com.norrenex.app.model.sub.SubResultBean;
import com.norrenex.app.model.tag.ListTagVO;
import com.norrenex.app.model.user.AppWxLoginParamDTO;
import com.norrenex.app.model.user.PushReviewSwitchParamDTO;
import com.norrenex.app.model.user.UserLoginStateVOV2;
import com.norrenex.app.model.user.UserSettingsVO;
import com.norrenex.app.settings.notification.SettingsNotificationFragment;
import com.norrenex.app.ui.annotation.first.Annotation1stListFragment;
import com.norrenex.app.ui.annotation.second.Annotation2ndListFragment;
import com.norrenex.app.ui.common.content.ClipboardCopyAction;
import com.norrenex.app.ui.common.content.ErrorToastAction;
import com.norrenex.app.ui.container.module.tag.TagModuleFragment;
import com.norrenex.app.ui.edit_content.EditContentActivity;
import com.norrenex.app.ui.review.ReviewFragment;
import com.norrenex.app.ui.share.ShareFragment;
import com.norrenex.app.ui.widget.WidgetType;
import com.norrenex.app.wxapi.WXEntryActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

import retrofit2.Response;

import app.ui.util.UiHelpers;

/**
 * Runs one of several deferred actions, chosen by {@code kind}, on the two captured values.
 */
public final class WidgetActionTask implements Function0 {
    /**
     * The first captured value; its type depends on kind, usually the fragment or activity acted
     * on, but for kinds 0, 5, 11, 22 and 25 it is a widget type, tag name, login state, view or
     * subscription result.
     */
    public final Object first;
    /**
     * Selects the branch in invoke; values with no case of their own, such as 12, 13 and 19, reach
     * the default branch.
     */
    public final int kind;
    /**
     * The second captured value, cast per kind; kind 24 expects a Function0 to run and kind 20 a
     * ResponseResult whose data is read.
     */
    public final Object second;

    /**
     * Arguments arrive as first, kind, second, so new WidgetActionTask(fragment, 9, bean) stores
     * first = fragment and second = bean.
     */
    public WidgetActionTask(Object obj, int i, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Every branch that returns gives Unit.INSTANCE; failures surface only as thrown exceptions,
     * checked IOExceptions included through rethrow.
     */
    @Override
    public final Object invoke() {
        Iterator it;
        Object obj = null;
        Unit unit = Unit.INSTANCE;
        Object obj2 = this.second;
        Object obj3 = this.first;
        switch (this.kind) {
            case 0:
                WidgetType widgetType = (WidgetType) obj3;
                Context context = (Context) obj2;
                WidgetRenderer renderer = WidgetRenderer.INSTANCE;
                // The fetch runs on the calling thread before anything is posted, and the parsed
                // result carries either data or an error string; an error is only logged and
                // nothing further happens.
                ResponseResult response = ResponseUtils.parseDataResponse(
                    ((NoteService) WidgetRenderer.cache.getValue()).fetchItems());
                Object data = response.data;
                String errorMsg = response.error;
                if (errorMsg != null) {
                    DimenUtils.logError(renderer, errorMsg);
                } else {
                    // Only Widget44 preloads cover bitmaps, one per item; each load sits in its
                    // own try, so a failing cover is logged and the remaining items still load.
                    if (widgetType == WidgetType.Widget44) {
                        ArrayList items = (ArrayList) data;
                        if (items != null && !items.isEmpty()) {
                            it = items.iterator();
                            Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
                            while (it.hasNext()) {
                                Object next = it.next();
                                Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                                BrowseItemVO browseItemVO = (BrowseItemVO) next;
                                try {
                                    renderer.loadCoverBitmap(browseItemVO);
                                } catch (Exception e) {
                                    DimenUtils.logException(renderer, e, "");
                                }
                            }
                        } else {
                            DimenUtils.logWarning(
                                renderer, "44小组件内容是空的，无法加载Image");
                        }
                    }
                    // For every widget type, Widget44 included, the render step is posted to the
                    // main executor as a DispatchRunnable of kind 6, but only when the list has at
                    // least one item; an empty or missing list is logged and nothing is posted.
                    Collection list = (ArrayList) data;
                    if (list == null || list.isEmpty()) {
                        DimenUtils.logInfo(renderer, "data isNullOrEmpty");
                    } else {
                        context.getMainExecutor().execute( new DispatchRunnable(
                            context, widgetType, list, 6));
                    }
                }
                return unit;
            case 1:
                ReaderWebFragment readerWebFragment = (ReaderWebFragment) obj3;
                String str = (String) obj2;
                // requireContext throws IllegalStateException when the fragment is no longer
                // attached, so the container detail for the captured string opens only from an
                // attached fragment.
                Context requireContext = readerWebFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                Navigator.openContainerDetail(requireContext, str, null);
                break;
            case 2:
                SettingsNotificationFragment settingsNotificationFragment =
                    (SettingsNotificationFragment) obj3;
                TwoDigitText twoDigitText = (TwoDigitText) obj2;
                // The review push switch is always sent as enabled, together with
                // twoDigitText.value; NotificationSettingsAction kind 3 is queued after the
                // response is consumed, whether or not the update succeeded.
                ResponseUtils.consumeResultInFragment(
                        ResponseUtils.parseDataResponse(
                            settingsNotificationFragment.settingsService.updatePushReviewSwitch(
                            new PushReviewSwitchParamDTO(
                            true , twoDigitText.value))),
                    settingsNotificationFragment);
                ResponseUtils.runIfAttached(
                    settingsNotificationFragment, new NotificationSettingsAction(
                    settingsNotificationFragment, 3));
                break;
            case 3:
                SettingsNotificationFragment settingsNotificationFragment2 =
                    (SettingsNotificationFragment) obj3;
                // The settings are stored before any view is updated, because the lines below read
                // the field rather than the cast value.
                settingsNotificationFragment2.settings = (UserSettingsVO) obj2;
                // The hour is concatenated as a plain int, so an hour of 8 shows as 8:00 with no
                // leading zero, while 21 shows as 21:00.
                settingsNotificationFragment2.getBinding().hourText.setText(
                    "开启后，每天 " + settingsNotificationFragment2.settings.getReviewPushHour()
                    + ":00 会收到回顾提醒，点击设置提醒时间");
                // Each switch image is picked by its own flag from the same two drawable ids, the
                // first for true and the second for false; the collect and review switches are set
                // independently.
                if (settingsNotificationFragment2.settings.getEnableCollectPush()) {
                    settingsNotificationFragment2.getBinding().collectSwitch.setImageResource(
                        2131231600);
                } else {
                    settingsNotificationFragment2.getBinding().collectSwitch.setImageResource(
                        2131231599);
                }
                if (settingsNotificationFragment2.settings.getEnableReviewPush()) {
                    settingsNotificationFragment2.getBinding().reviewSwitch.setImageResource(
                        2131231600);
                    break;
                } else {
                    settingsNotificationFragment2.getBinding().reviewSwitch.setImageResource(
                        2131231599);
                }
                break;
            case 4:
                Annotation1stListFragment annotation1stListFragment =
                    (Annotation1stListFragment) obj3;
                AnnotationPreviewHolder annotationPreviewHolder = (AnnotationPreviewHolder) obj2;
                // Finds the first entry whose id matches the tapped holder's bean; every entry is
                // cast to BottomItem, entries of other BottomItem types are skipped, and
                // Intrinsics.areEqual treats two null ids as a match.
                ArrayList arrayList = annotation1stListFragment.getItems();
                Iterator it2 = arrayList.iterator();
                while (it2.hasNext()) {
                    Object next2 = it2.next();
                    BottomItem bottomItem = (BottomItem) next2;
                    if ((bottomItem instanceof AnnotationListItemBean) && Intrinsics.areEqual(
                        ((AnnotationListItemBean) bottomItem).getId(),
                        annotationPreviewHolder.bean.getId())) {
                        obj = next2;
                        break;
                    }
                }
                if (obj instanceof AnnotationListItemBean) {
                    obj = obj;
                } else {
                    obj = null;
                }
                AnnotationListItemBean annotationListItemBean = (AnnotationListItemBean) obj;
                // With no match obj stays null and no detail list is opened.
                if (annotationListItemBean != null) {
                    showDetail(annotation1stListFragment, annotationListItemBean);
                    break;
                }
                break;
            case 5:
                String str2 = (String) obj3;
                TagModuleFragment tagModuleFragment = (TagModuleFragment) obj2;
                // Creates a tag named by the captured string, with null for the second request
                // field; only a non-null ListTagVO result queues TaskRunner kind 17 on the
                // fragment.
                if (((ListTagVO) ResponseUtils.consumeResultInFragment(
                    ResponseUtils.parseDataResponse(
                        ((TagApi) ApiHolder.api.create(TagApi.class)).createTag(
                        new CreateTagReqBody(str2, null))), tagModuleFragment)) !=
                    null) {
                    ResponseUtils.runIfAttached(tagModuleFragment,
                        new TaskRunner(17, tagModuleFragment));
                    break;
                }
                break;
            case 6:
                NoteListFragment2 noteListFragment2 = (NoteListFragment2) obj3;
                ArrayList arrayList2 = (ArrayList) obj2;
                // The fragment's own list is emptied and refilled rather than replaced, so
                // anything holding that list object sees the new rows; the adapter is notified
                // only when one is set.
                ArrayList arrayList3 = noteListFragment2.items;
                arrayList3.clear();
                arrayList3.addAll(arrayList2);
                RecyclerView.Adapter adapter =
                    noteListFragment2.getBinding().recyclerView.getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                // The records tab of the reader's info panel counts the records it lists
                // (ReaderActionHandler kind 10 stores the count and retitles the tab).
                if (noteListFragment2.getParentFragment() instanceof NoteAiPagerFragment
                        && noteListFragment2.getParentFragment().getParentFragment() instanceof ReaderFragment) {
                    new reader.ReaderActionHandler((ReaderFragment) noteListFragment2.getParentFragment().getParentFragment(), 10).invoke(arrayList3.size());
                }
                // Visibility 0 is View.VISIBLE, so the 350 ms fade from alpha 0 to 1 runs only
                // when the list was not yet visible; reloads of a visible list update rows without
                // animating.
                if (noteListFragment2.getBinding().recyclerView.getVisibility() != 0) {
                    noteListFragment2.getBinding().recyclerView.setVisibility(View.VISIBLE);
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.playTogether(
                        ObjectAnimator.ofFloat(noteListFragment2.getBinding().recyclerView, "alpha", 0.0f,
                            1.0f));
                    animatorSet.setDuration(350L);
                    animatorSet.start();
                    break;
                }
                break;
            case 7:
                try {
                    Annotation2ndListFragment annotation2ndListFragment =
                        (Annotation2ndListFragment) obj3;
                    ArrayList arrayList4 = (ArrayList) obj2;
                    // The export call runs synchronously through Retrofit's execute on the calling
                    // thread, using the fragment's current sort and sortBy values with the
                    // captured list.
                    NoteAnnotationService api = (NoteAnnotationService) annotation2ndListFragment.getDataProvider().getValue();
                    ExportFormat exportFormat = ExportFormat.Markdown;
                    String sort = annotation2ndListFragment.getSort().getValue();
                    String sortBy = annotation2ndListFragment.getSortBy().getValue();
                    Response response3 = api.exportAnnotationsStream(
                        new AnnotationExportParamBean(
                        "txt", arrayList4, sort, sortBy, "default"
                        )).execute();
                    // Only an HTTP 200 counts as success; any other status, other 2xx codes
                    // included, hands the whole response to ErrorToastAction.
                    if (response3.raw().code() != 200) {
                        ResponseUtils.runIfAttached(
                            annotation2ndListFragment,
                            new ErrorToastAction(response3, 3));
                    } else {
                        ResponseBody body = (ResponseBody) response3.body();
                        // The whole body is read into memory; with no body the clipboard action
                        // receives null instead of bytes.
                        byte[] bytes = body != null ? body.bytes() : null;
                        ResponseUtils.runIfAttached(
                            annotation2ndListFragment,
                            new ClipboardCopyAction(bytes, 1));
                    }
                } catch (IOException e) {
                    // An IOException from execute or from reading the body leaves invoke unchanged
                    // through rethrow, so the caller receives the checked exception.
                    throw rethrow(e);
                }
                break;
            case 8:
                Annotation2ndListFragment annotation2ndListFragment2 =
                    (Annotation2ndListFragment) obj3;
                AnnotationListItemBean annotationListItemBean2 =
                    (AnnotationListItemBean) obj2;
                NoteAnnotationService api2 = (NoteAnnotationService) annotation2ndListFragment2.getDataProvider().getValue();
                String id = annotationListItemBean2.getId();
                String sort2 = annotation2ndListFragment2.getSort().getValue();
                String sortBy2 = annotation2ndListFragment2.getSortBy().getValue();
                // The preview is fetched for this item's id with the current sort settings, and
                // whatever consumeResult returns is passed to a kind 9 task, which shows the error
                // state when that value is null.
                NoteAnnotationPreviewBean noteAnnotationPreviewBean =
                    (NoteAnnotationPreviewBean) ResponseUtils.consumeResult(
                        ResponseUtils.parseDataResponse(
                            api2.getNoteAnnotationPreview(id, sort2, sortBy2)),
                        annotation2ndListFragment2.getActivity());
                WidgetActionTask datasetFragment3 =
                    new WidgetActionTask(annotation2ndListFragment2,9,
                    noteAnnotationPreviewBean);
                ResponseUtils.runIfAttached(
                    annotation2ndListFragment2,datasetFragment3);
                break;
            case 9:
                Annotation2ndListFragment annotation2ndListFragment3 =
                    (Annotation2ndListFragment) obj3;
                NoteAnnotationPreviewBean noteAnnotationPreviewBean2 =
                    (NoteAnnotationPreviewBean) obj2;
                ((AnnotationListBinding) annotation2ndListFragment3.getB()).refreshLayout.setRefreshing(false);
                ArrayList arrayList5 = annotation2ndListFragment3.getItems();
                arrayList5.clear();
                ConstraintLayout root = annotation2ndListFragment3.getLayoutStateBinding().root;
                if (root != null) {
                    UiHelpers.hide(root);
                }
                RecyclerView recyclerView =
                    ((AnnotationListBinding) annotation2ndListFragment3.getB()).recyclerView;
                Intrinsics.checkNotNullExpressionValue(recyclerView, "rv");
                UiHelpers.show(recyclerView);
                // Three outcomes: a null bean shows the error state, an empty list calls
                // finishOrExit, and otherwise the header bean goes first, so three annotations
                // give four rows with the header at index 0.
                if (noteAnnotationPreviewBean2 == null) {
                    annotation2ndListFragment3.setError();
                } else if (noteAnnotationPreviewBean2.getAllList().isEmpty()) {
                    ResponseUtils.finishOrExit(annotation2ndListFragment3);
                } else {
                    arrayList5.add(annotation2ndListFragment3.getHeaderBean());
                    arrayList5.addAll(noteAnnotationPreviewBean2.getAllList());
                    RecyclerView recyclerView2 =
                        ((AnnotationListBinding) annotation2ndListFragment3.getB()).recyclerView;
                    Intrinsics.checkNotNullExpressionValue(recyclerView2, "rv");
                    UiHelpers.refreshAdapter(recyclerView2);
                    annotation2ndListFragment3.setPreviewBean(noteAnnotationPreviewBean2);
                }
                // Loading is switched off after each of the three outcomes.
                annotation2ndListFragment3.setLoading(false);
                break;
            case 10:
                WXEntryActivity wXEntryActivity = (WXEntryActivity) obj3;
                String str3 = (String) obj2;
                // Exchanges the captured string for a login state on the calling thread, then
                // passes the result to a kind 11 task through runOnUiThreadSafe; kind 11 handles a
                // null result.
                UserLoginStateVOV2 userLoginStateVOV2 = (UserLoginStateVOV2) ResponseUtils.consumeResult
                        (ResponseUtils.parseDataResponse(
                        ((UserApi) ApiHolder.api.create(UserApi.class)).loginWithWechat(new AppWxLoginParamDTO(str3))),
                    wXEntryActivity);
                WidgetActionTask loginResultTask =
                    new WidgetActionTask(userLoginStateVOV2, 11, wXEntryActivity);
                ResponseUtils.runOnUiThreadSafe(wXEntryActivity, loginResultTask);
                break;
            case 11:
                UserLoginStateVOV2 userLoginStateVOV2b = (UserLoginStateVOV2) obj3;
                WXEntryActivity wXEntryActivity2 = (WXEntryActivity) obj2;
                int generation2 = WXEntryActivity.DEFAULT_FLAG;
                // With no login state the activity finishes without saving anything or opening the
                // home screen.
                if (userLoginStateVOV2b == null) {
                    wXEntryActivity2.finish();
                    return unit;
                }
                // Saving comes before startActivity, so the login state is already stored when
                // HomeActivity is launched.
                UserSession.saveLoginState(userLoginStateVOV2b);
                Intent intent =
                    new Intent(wXEntryActivity2, HomeActivity.class);
                // FLAG_ACTIVITY_CLEAR_TASK takes effect only together with FLAG_ACTIVITY_NEW_TASK;
                // setFlags replaces any flags already on the intent.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                wXEntryActivity2.startActivity(intent);
                // The entry activity is finished after the home screen has been started.
                wXEntryActivity2.finish();
                break;
            case 14:
                ReviewFragment reviewFragment = (ReviewFragment) obj3;
                ArrayList arrayList7 = (ArrayList) obj2;
                long j = reviewFragment.animDuration;
                // The notes list is cleared first; an empty load shows the empty state and leaves
                // the static currentNote set for a later load.
                ArrayList arrayList8 = reviewFragment.notes;
                arrayList8.clear();
                if (arrayList7.isEmpty()) {
                    reviewFragment.setEmpty();
                    break;
                } else {
                    // A carried-over currentNote goes first and the static field is reset so it is
                    // used once; current id a with loaded cards [b, a, c] gives notes [a, b, c].
                    // removeIf changes the captured list itself.
                    NoteCardVO noteCardVO = ReviewFragment.currentNote;
                    if (noteCardVO != null) {
                        arrayList8.add(noteCardVO);
                        ReviewFragment.currentNote = null;
                        // the note in front is not dealt a second time from the loaded cards
                        arrayList7.removeIf(card -> noteCardVO.getId().equals(((NoteCardVO) card).getId()));
                    }
                    // After the loaded cards are appended, content fades in from alpha 0 while the
                    // loading and hint views fade out over the same animDuration, each fade-out
                    // ending with ReviewVisibilityRunnable kind 2 or 3.
                    arrayList8.addAll(arrayList7);
                    ((ReviewBinding)
                        reviewFragment.getB()).contentView.setVisibility(View.VISIBLE);
                    ((ReviewBinding)
                        reviewFragment.getB()).contentView.setAlpha(0.0f);
                    ((ReviewBinding)
                        reviewFragment.getB()).contentView.animate().alpha(1.0f).setDuration(j).start();
                    ((ReviewBinding) reviewFragment.getB()).loadingView.animate().alpha(0.0f).setDuration(j).withEndAction(
                        new ReviewVisibilityRunnable(reviewFragment, 2));
                    ((ReviewBinding) reviewFragment.getB()).hintView.animate().alpha(0.0f).setDuration(j).withEndAction(
                        new ReviewVisibilityRunnable(reviewFragment, 3));
                    // The adapter is notified last, once notes holds the final order.
                    RecyclerView.Adapter adapter2 =
                        ((ReviewBinding) reviewFragment.getB()).recyclerView.getAdapter();
                    if (adapter2 != null) {
                        adapter2.notifyDataSetChanged();
                        break;
                    }
                }
                break;
            case 15:
                ShareFragment shareFragment = (ShareFragment) obj3;
                Bitmap bitmap = (Bitmap) obj2;
                Context requireContext2 = shareFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
                // Saves the bitmap under the given title and turns the returned string into a Uri;
                // if saving returned null, the share intent carries a null stream.
                Uri uri = toUri(ContentUtils.saveBitmapToGallery(requireContext2, bitmap,"晨光分享图片"));
                // The send intent is only built here; the chooser is opened by a kind 16 task
                // handed to runIfAttached.
                Intent intent2 = new Intent("android.intent.action.SEND");
                intent2.setType("image/png");
                intent2.putExtra("android.intent.extra.STREAM", uri);
                ResponseUtils.runIfAttached(shareFragment,
                    new WidgetActionTask(shareFragment,16,intent2));
                break;
            case 16:
                ((ShareFragment) obj3).startActivity(Intent.createChooser((Intent) obj2, "分享到..."));
                break;
            case 17:
                ReaderFragment readerFragment = (ReaderFragment) obj3;
                SheetMenuDialogFragment sheetMenuDialogFragment = (SheetMenuDialogFragment) obj2;
                // The menu references are cleared only when the dismissed sheet is still the
                // current one, so a menu opened in the meantime keeps its references.
                if (readerFragment.moreMenu == sheetMenuDialogFragment) {
                    readerFragment.moreMenu = null;
                    readerFragment.menuItem = null;
                    break;
                }
                break;
            case 18:
                ReaderFragment readerFragment2 = (ReaderFragment) obj3;
                List list2 = (List) obj2;
                // obj starts null, so an empty list leaves it null and renderTags gets Kotlin's
                // shared EmptyList instead of the captured list; a non-empty list is passed
                // unchanged.
                if (!list2.isEmpty()) {
                    obj = list2;
                }
                if (obj == null) {
                    list2 = EmptyList.INSTANCE;
                }
                readerFragment2.renderTags(list2);
                break;
            case 20:
                ReaderFragment readerFragment4 = (ReaderFragment) obj3;
                ResponseResult response5 = (ResponseResult) obj2;
                // pendingInit is cleared whatever the response holds; only non-null data replaces
                // containerItem and is shown, so null data leaves the previous item in place.
                readerFragment4.pendingInit = false;
                ContainerItemVO containerItemVO = (ContainerItemVO) response5.data;
                if (containerItemVO != null) {
                    readerFragment4.containerItem = containerItemVO;
                    readerFragment4.showContainerItem(containerItemVO);
                    break;
                }
                break;
            case 21:
                SpaceFragment spaceFragment = (SpaceFragment) obj3;
                SpaceInfoVO spaceInfoVO = (SpaceInfoVO) obj2;
                // Loads the full space for the captured info's id; on success the field is set
                // before ActionDispatcher kind 2 is queued.
                SpaceVO spaceVO = (SpaceVO)
                    ResponseUtils.consumeResultInFragment
                        (ResponseUtils.parseDataResponse(
                            ((SpaceApi) ApiHolder.api.create(SpaceApi.class)).getSpace(spaceInfoVO.getId())),
                        spaceFragment);
                if (spaceVO != null) {
                    spaceFragment.space = spaceVO;
                    ResponseUtils.runIfAttached(
                        spaceFragment,new ActionDispatcher(2 , spaceFragment));
                    break;
                }
                break;
            case 22:
                View view = (View) obj3;
                TabInfo tabInfo = (TabInfo) obj2;
                // HomeActivity.instance is a static reference; checkNotNull throws a
                // NullPointerException when it or the view is null, before any card is updated.
                HomeActivity activity = HomeActivity.instance;
                Intrinsics.checkNotNull(activity);
                Intrinsics.checkNotNull(view);
                UiHelpers.updateSpaceCards(activity, view,
                    tabInfo.getMoreSpaceInfos());
                break;
            case 23:
                EditContentActivity editContentActivity = (EditContentActivity) obj3;
                ArrayList arrayList9 = (ArrayList) obj2;
                int i11 = EditContentActivity.LINK_TAB;
                // The keyboard is hidden in every case; editing finishes for any non-null list, an
                // empty one included.
                MathUtils.hideKeyboard(editContentActivity);
                if (arrayList9 != null) {
                    editContentActivity.finishEditing();
                    break;
                }
                break;
            case 24:
                EditContentActivity editContentActivity2 =
                    (EditContentActivity) obj3;
                Function0 action0 = (Function0) obj2;
                // Any voice recording is stopped and reset before the captured action runs; with
                // no voice fragment the action runs directly.
                VoiceRecordFragment voiceRecordFragment = editContentActivity2.getVoiceFragment();
                if (voiceRecordFragment != null) {
                    voiceRecordFragment.stopAndReset();
                }
                action0.invoke();
                break;
            case 25:
                SubResultBean subResultBean = (SubResultBean) obj3;
                CardScreen cardScreen = (CardScreen) obj2;
                // A null result re-enables the controls and hides the hint; beginDelayedTransition
                // is called before the visibility change so that change is animated within the
                // content container.
                if (subResultBean == null) {
                    cardScreen.setControlsEnabled(true);
                    ViewBinding viewBinding =
                        cardScreen.binding;
                    Intrinsics.checkNotNull(viewBinding);
                    TransitionManager.beginDelayedTransition(
                        ((CardScreenBinding)
                            viewBinding).contentContainer,
                        null);
                    ViewBinding viewBinding1 =
                        cardScreen.binding;
                    Intrinsics.checkNotNull(viewBinding1);
                    ((CardScreenBinding)
                        viewBinding1).hintView.setVisibility(View.GONE);
                    break;
                } else {
                    // On success the screen is marked as changed, shows the title inside quotes,
                    // loads the cover and tints the card's spot shadow with the color parsed from
                    // the main color.
                    cardScreen.hasPendingChange = true;
                    ViewBinding viewBinding2 =
                        cardScreen.binding;
                    Intrinsics.checkNotNull(viewBinding2);
                    ((CardScreenBinding)
                        viewBinding2).titleText.setText("“" + subResultBean.getTitle() + "”\n订阅成功");
                    ViewBinding viewBinding3 =
                        cardScreen.binding;
                    Intrinsics.checkNotNull(viewBinding3);
                    ImageLoader.load(
                        ((CardScreenBinding)
                            viewBinding3).coverImage,
                        subResultBean.getCoverImg(),6);
                    int parseColorOrWhite =
                        ThemeColors.parseColorOrWhite(subResultBean.getMainColor());
                    ViewBinding viewBinding4 =
                        cardScreen.binding;
                    Intrinsics.checkNotNull(viewBinding4);
                    ((CardScreenBinding)
                        viewBinding4).shadowCard.setOutlineSpotShadowColor(parseColorOrWhite);
                    AnimatorSet animatorSet2 = new AnimatorSet();
                    ViewBinding viewBinding5 =
                        cardScreen.binding;
                    Intrinsics.checkNotNull(viewBinding5);
                    CardView cardView =
                        ((CardScreenBinding)
                            viewBinding5).card;
                    // The card shrinks from full size to startScale while the card, fade and dim
                    // views fade to alpha 0, all together over 200 ms; a startScale of 0.9 ends
                    // the card at 90 percent. CardRevealListener gets the same color.
                    float f = cardScreen.startScale;
                    ObjectAnimator ofFloat = ObjectAnimator.ofFloat(cardView, "scaleX", 1.0f, f);
                    ViewBinding viewBinding6 =
                        cardScreen.binding;
                    ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(
                        ((CardScreenBinding)
                            viewBinding6).card,"scaleY",1.0f,f);
                    ViewBinding viewBinding7 =
                        cardScreen.binding;
                    ObjectAnimator ofFloat3 = ObjectAnimator.ofFloat(((CardScreenBinding)
                            viewBinding7).card, "alpha", 1.0f, 0.0f);
                    ViewBinding viewBinding8 =
                        cardScreen.binding;
                    ObjectAnimator ofFloat4 = ObjectAnimator.ofFloat(((CardScreenBinding)
                            viewBinding8).fadeView, "alpha", 1.0f, 0.0f);
                    ViewBinding viewBinding9 =
                        cardScreen.binding;
                    animatorSet2.playTogether(ofFloat, ofFloat2, ofFloat3, ofFloat4,
                        ObjectAnimator.ofFloat(((CardScreenBinding)
                            viewBinding9).dimView, "alpha", 1.0f, 0.0f));
                    animatorSet2.setDuration(200L);
                    animatorSet2.addListener(new CardRevealListener(cardScreen,parseColorOrWhite));
                    animatorSet2.start();
                    // ActionDispatcher kind 6 is queued right after start, without waiting for the
                    // animation to end.
                    ResponseUtils.runIfAttached(cardScreen,
                        new ActionDispatcher(6,subResultBean));
                    break;
                }
            case 26:
                NoteEditFragment noteEditFragment = (NoteEditFragment) obj3;
                PhotoAdapter photoAdapter = (PhotoAdapter) obj2;
                // The photo strip is shown only when the adapter holds at least one url, and
                // updateMaxHeight runs after that visibility is set.
                noteEditFragment.initEditor();
                ((FragmentCreateNoteBinding)
                    noteEditFragment.getBinding()).photoStrip.setVisibility(photoAdapter.urls.size() > 0 ? View.VISIBLE : View.GONE);
                noteEditFragment.updateMaxHeight();
                break;
            case 27:
                NoteEditFragment noteEditFragment2 = (NoteEditFragment) obj3;
                UploadTokenBean uploadTokenBean = (UploadTokenBean) obj2;
                CountDownLatch countDownLatch = noteEditFragment2.latch;
                // Records the uploaded path, then counts a set latch down once; a thread awaiting
                // a latch created with count 3 resumes after the third result.
                noteEditFragment2.attachments.add(uploadTokenBean.getPath());
                if (countDownLatch != null && countDownLatch != null) {
                    countDownLatch.countDown();
                }
                break;
            case 28:
                NoteEditFragment noteEditFragment3 = (NoteEditFragment) obj3;
                String str4 = (String) obj2;
                Bitmap bitmap2;
                // try-with-resources closes the stream after decoding; an IOException from opening
                // or closing is rethrown unchanged.
                try (InputStream imageStream =
                        noteEditFragment3.requireContext().getContentResolver().openInputStream(Uri.parse(str4))) {
                    bitmap2 = BitmapFactory.decodeStream(imageStream);
                } catch (IOException e) {
                    throw rethrow(e);
                }
                // decodeStream returns null for data it cannot decode, and this check then throws
                // a NullPointerException before any upload starts.
                Intrinsics.checkNotNullExpressionValue(bitmap2, "decodeStream(...)");
                ImageFormat jpeg = ImageFormat.jpeg;
                // The decoded bitmap is sent as a note image, with UploadResultListener and
                // EditorActionListener of kind 0 built for the same fragment and passed along with
                // the request.
                CosUploader.upload(
                    new ImageEncodeRequest(bitmap2, ImageSource.NoteImage,
                new UploadResultListener(noteEditFragment3,0),
                new EditorActionListener(noteEditFragment3,0)), false);
                break;
            default:
                // Every kind without its own case arrives here, so its values must be an
                // IdeaEditController and an UploadTokenBean.
                IdeaEditController ideaEditController = (IdeaEditController) obj3;
                UploadTokenBean uploadTokenBean2 = (UploadTokenBean) obj2;
                // Same as kind 27: the path is recorded, then a set latch is counted down.
                CountDownLatch countDownLatch2 = ideaEditController.uploadLatch;
                ideaEditController.pendingImages.add(uploadTokenBean2.getPath());
                if (countDownLatch2 != null && countDownLatch2 != null) {
                    countDownLatch2.countDown();
                }
                break;
        }
        return unit;
    }

    /** Opens the detail list of one book's annotations, as a tap on its row does. */
    private static void showDetail(Annotation1stListFragment fragment, AnnotationListItemBean bean) {
        // A new detail fragment is built for each call and handed the bean before
        // HomeHelper.showFragment displays it with false.
        Annotation2ndListFragment detail = new Annotation2ndListFragment();
        detail.setListItemBean(bean);
        HomeHelper.showFragment(detail, false);
    }

    /** The uri of a picture saved to the gallery, or null when it was not saved. */
    private static Uri toUri(String savedUri) {
        return savedUri == null ? null : Uri.parse(savedUri);
    }

    // Rethrows a checked exception unchanged, since invoke() cannot declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original exception is thrown as it is; the
        // RuntimeException return type only lets callers write throw rethrow(e) so the compiler
        // treats that branch as ending.
        throw (T) thrown;
    }
}
