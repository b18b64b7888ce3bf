/*
 * Performs one Notion integration request for the bind dialog and forwards its outcome. Kind 0
 * calls `initNotionIntegration`; any other kind calls `deleteNotionIntegration`. The response
 * passes through `ResponseUtils.parseBaseResponse` and `consumeResultOnView`, using the dialog's
 * root view. A non-null result is cast to Boolean and wrapped in a `NotionBindResultCallback` of
 * the matching kind, which is handed to `ResponseUtils.runIfAttached` with the fragment.
 */
package app.notion.bind;

import androidx.viewbinding.ViewBinding;

import app.api.IntegrationService;

import app.binding.EntryItem;

import app.util.ResponseResult;

import app.util.ResponseUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class NotionStatusCheck implements Function0 {
    public final int kind;
    public final NotionBindDialogFragment fragment;

    public NotionStatusCheck(NotionBindDialogFragment notionBindDialogFragment, int i) {
        this.kind = i;
        this.fragment = notionBindDialogFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        NotionBindDialogFragment notionBindDialogFragment = this.fragment;
        switch (i) {
            case 0:
                IntegrationService integrationService = notionBindDialogFragment.notionApi;
                // The call runs inside `invoke` itself, so the caller picks the thread. Kind 1 is
                // passed to `runInBackground` by `NotionBindClickListener`.
                ResponseResult response = ResponseUtils.parseBaseResponse(integrationService.initNotionIntegration());
                ViewBinding binding = notionBindDialogFragment.binding;
                // Requires the dialog's view binding to still exist when the response is handled;
                // `checkNotNull` throws otherwise.
                Intrinsics.checkNotNull(binding);
                Object obj = ResponseUtils.consumeResultOnView(response, ((EntryItem) binding).root);
                // A null result creates no callback, so there is no toast and no change to the
                // dialog.
                if (obj != null) {
                    boolean zBooleanValue = ((Boolean) obj).booleanValue();
                    ResponseUtils.runIfAttached(notionBindDialogFragment, new NotionBindResultCallback(zBooleanValue, notionBindDialogFragment, 0));
                }
                break;
            default:
                IntegrationService integrationService2 = notionBindDialogFragment.notionApi;
                ResponseResult response2 = ResponseUtils.parseBaseResponse(integrationService2.deleteNotionIntegration());
                ViewBinding binding2 = notionBindDialogFragment.binding;
                Intrinsics.checkNotNull(binding2);
                Object obj2 = ResponseUtils.consumeResultOnView(response2, ((EntryItem) binding2).root);
                // The value is cast to Boolean, so the delete response must carry a Boolean.
                if (obj2 != null) {
                    boolean zBooleanValue2 = ((Boolean) obj2).booleanValue();
                    ResponseUtils.runIfAttached(notionBindDialogFragment, new NotionBindResultCallback(zBooleanValue2, notionBindDialogFragment, 1));
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
