/*
 * Performs one operation on a single list item, picked by the action code. Exports go through the
 * fragment or ExportLauncher, and copies go through doCopyExport. Unarchive, archive, delete and
 * the sendNoteToKindle push each make a blocking request. Those request branches read the result
 * on the calling thread and hand the outcome to the UI thread with ResponseUtils.runOnUi, where
 * ItemStateAction, ErrorToastAction or MessageAction shows it. Action 2 does no network work
 * itself; it schedules a new instance with action 10 through ResponseUtils.runAsync, either at
 * once or after an InputDialog confirms through ItemConfirmListener.
 */
package com.norrenex.app.ui.common.content;

import app.account.ui.UserSession;
import app.network.api.NoteApi;
import base.ItemListTask;
import base.MessageAction;
import kotlin.collections.CollectionsKt;
import com.norrenex.app.base.network.BaseResponse;
import com.norrenex.app.home.data.IdListReqBody;
import com.norrenex.app.model.common.content.ContainerItemVO;
import com.norrenex.app.model.integration.IntegrationSendNoteToKindleParamDTO;
import dialog.InputDialog;
import app.export.ExportLauncher;
import app.export.ExportRequest;
import app.export.NoteIdList;
import app.export.ExportFormat;
import app.api.IntegrationService;
import app.net.ApiHolder;
import app.util.ResponseResult;
import app.util.ResponseUtils;
import app.ui.ToastUtils;
import kotlin.collections.CollectionsKt;

import retrofit2.Response;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.List;

// Runs one of the item operations (export, copy, archive, delete, send to Kindle), chosen by action.
public final class ContainerItemAction implements Function0 {
    /**
     * Branch selector from 0 to 13; any other value falls to the default, which copies the item as
     * HTML.
     */
    public final int action;
    public final ContainerItemVO item;
    public final BaseContentListFragment fragment;

    public ContainerItemAction(ContainerItemVO item, BaseContentListFragment fragment, int action) {
        this.action = action;
        this.item = item;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (action) {
            case 0:
                {
                    // Every export takes a list, so the single id is wrapped in a one-element
                    // list; cases 0 and 8 both produce Epub.
                    ArrayList ids = CollectionsKt.arrayListOf(new String[] {item.getId()});
                    fragment.doExport(ids, ExportFormat.Epub, item.getTitle());
                    break;
                }
            case 1:
                {
                    ArrayList ids = CollectionsKt.arrayListOf(new String[] {item.getId()});
                    NoteIdList noteIds = new NoteIdList(ids);
                    // Unlike the other PDF case (7), this one skips doExport, builds its own
                    // request with the "print" string and passes it straight to ExportLauncher.
                    ExportRequest request = new ExportRequest(noteIds, ExportFormat.Pdf, "print", item.getTitle(), 40);
                    ExportLauncher.launch(fragment, request, item.getTitle(), 56);
                    break;
                }
            case 2:
                {
                    // Either path ends in a runAsync of action 10. When isKindleBound is false, an
                    // InputDialog is shown first and ItemConfirmListener action 1 does the toast
                    // and the scheduling on confirm; when it is true, both happen here at once.
                    boolean hasKindleEmail = UserSession.isKindleBound();
                    if (!hasKindleEmail) {
                        InputDialog.newInstance(null, new ItemConfirmListener(fragment, item, 1), null, 11)
                                .showDialog(fragment.getParentFragmentManager(), "");
                    } else {
                        ToastUtils.showRes(2131952410, -1);
                        ResponseUtils.runAsync(new ContainerItemAction(item, fragment, 10));
                    }
                    // Returns at once; the request itself runs later in the scheduled instance.
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    NoteApi api = (NoteApi) ApiHolder.instance.create(NoteApi.class);
                    ArrayList ids = CollectionsKt.arrayListOf(new String[] {item.getId()});
                    // When unwrap yields null, nothing is posted to the UI; otherwise
                    // ItemStateAction action 2 receives the Boolean and handles the toast and the
                    // removal.
                    ResponseResult result = ResponseUtils.toResult(api.unarchive(new IdListReqBody(ids)));
                    Boolean success = (Boolean) ResponseUtils.unwrap(result, fragment.getActivity());
                    if (success != null) {
                        ResponseUtils.runOnUi(fragment, new ItemStateAction(success, fragment, item, 2));
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    ArrayList ids = CollectionsKt.arrayListOf(new String[] {item.getId()});
                    fragment.doExport(ids, ExportFormat.Txt, item.getTitle());
                    break;
                }
            case 5:
                {
                    ArrayList ids = CollectionsKt.arrayListOf(new String[] {item.getId()});
                    fragment.doExport(ids, ExportFormat.Markdown, item.getTitle());
                    break;
                }
            case 6:
                {
                    ArrayList ids = CollectionsKt.arrayListOf(new String[] {item.getId()});
                    fragment.doExport(ids, ExportFormat.Html, item.getTitle());
                    break;
                }
            case 7:
                {
                    ArrayList ids = CollectionsKt.arrayListOf(new String[] {item.getId()});
                    fragment.doExport(ids, ExportFormat.Pdf, item.getTitle());
                    break;
                }
            case 8:
                {
                    ArrayList ids = CollectionsKt.arrayListOf(new String[] {item.getId()});
                    fragment.doExport(ids, ExportFormat.Epub, item.getTitle());
                    break;
                }
            case 9:
                {
                    NoteApi api = (NoteApi) ApiHolder.instance.create(NoteApi.class);
                    ArrayList ids = CollectionsKt.arrayListOf(new String[] {item.getId()});
                    // Same pattern as unarchive, but the outcome goes to ItemStateAction action 1,
                    // which consults getRemoveItemAfterArchive.
                    ResponseResult result = ResponseUtils.toResult(api.archive(new IdListReqBody(ids)));
                    Boolean success = (Boolean) ResponseUtils.unwrap(result, fragment.getActivity());
                    if (success != null) {
                        ResponseUtils.runOnUi(fragment, new ItemStateAction(success, fragment, item, 1));
                    }
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    IntegrationService service = (IntegrationService) ApiHolder.instance.create(IntegrationService.class);
                    List ids = CollectionsKt.listOf(item.getId());
                    // execute blocks the current thread until the request finishes; an IOException
                    // is turned into a successful response with no body.
                    Response response = execute(service.sendNoteToKindle(new IntegrationSendNoteToKindleParamDTO(ids)));
                    if (!response.isSuccessful()) {
                        // A non-2xx status reaches ErrorToastAction action 1, which shows "HTTP:"
                        // and the code, for example "HTTP:500".
                        ResponseUtils.runOnUi(fragment, new ErrorToastAction(response, 1));
                    } else {
                        BaseResponse body = (BaseResponse) response.body();
                        // MessageAction 8 is posted only when the body exists and reports success.
                        // A null body, including the one produced after an IOException, or a false
                        // flag posts MessageAction 7.
                        if (body != null && body.getSuccess()) {
                            ResponseUtils.runOnUi(fragment, new MessageAction(8));
                        } else {
                            ResponseUtils.runOnUi(fragment, new MessageAction(7));
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    NoteApi api = (NoteApi) ApiHolder.instance.create(NoteApi.class);
                    ArrayList ids = CollectionsKt.arrayListOf(new String[] {item.getId()});
                    ResponseResult result = ResponseUtils.toResult(api.delete(new IdListReqBody(ids)));
                    Boolean success = (Boolean) ResponseUtils.unwrap(result, fragment.getActivity());
                    if (success != null) {
                        ResponseUtils.runOnUi(fragment, new ItemStateAction(success, fragment, item, 3));
                    }
                    return Unit.INSTANCE;
                }
            // Copy variants: 12 gives Txt, 13 gives Markdown, and every other unlisted value gives
            // Html.
            case 12:
                fragment.doCopyExport(item.getId(), ExportFormat.Txt);
                break;
            case 13:
                fragment.doCopyExport(item.getId(), ExportFormat.Markdown);
                break;
            default:
                fragment.doCopyExport(item.getId(), ExportFormat.Html);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Sets the same fields as the first constructor, with fragment and item in swapped order.
     */
    public ContainerItemAction(BaseContentListFragment fragment, ContainerItemVO item, int action) {
        this.action = action;
        this.fragment = fragment;
        this.item = item;
    }

    /**
     * Runs the call here, on the background thread. A request that got no answer at all goes the
     * way of an answer without a body: the push counts as refused.
     */
    private static Response execute(retrofit2.Call call) {
        try {
            return call.execute();
        } catch (java.io.IOException e) {
            return Response.success(null);
        }
    }
}
