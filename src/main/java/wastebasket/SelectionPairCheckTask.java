/*
 * Sends the batch request for the selected rows and hands the result to BatchRemovalTask. Case 0
 * calls deleteWasteItem and consumes the response with the fragment's activity, while any other
 * index calls recoverNotes and consumes it with the fragment. Both wrap the prepared NoteReqItem
 * list in a NotePairReqBody. A non-null Boolean becomes a BatchRemovalTask given to
 * ResponseUtils.runIfAttached with a swapped index: 1 after deletion, 0 after recovery.
 */
package wastebasket;

import com.norrenex.app.home.data.NotePairReqBody;

import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

import kotlin.Unit;

import app.util.ResponseUtils;

public final class SelectionPairCheckTask implements Function0 {
    /**
     * NoteReqItem entries for the request, built by ContextMenuClickHandler from selectedItems in
     * the same order.
     */
    public final ArrayList requests;
    /**
     * The list rows to remove on success, passed on unchanged to BatchRemovalTask.
     */
    public final ArrayList selectedItems;
    public final int caseIndex;
    public final ContentListFragment host;

    public SelectionPairCheckTask(ContentListFragment contentListFragment, ArrayList arrayList, ArrayList arrayList2, int i) {
        this.caseIndex = i;
        this.host = contentListFragment;
        this.requests = arrayList;
        this.selectedItems = arrayList2;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                ContentListFragment contentListFragment = this.host;
                Boolean bool = (Boolean) ResponseUtils.consumeResult(ResponseUtils.parseDataResponse(contentListFragment.api.deleteWasteItem(new NotePairReqBody(this.requests))), contentListFragment.getActivity());
                if (bool != null) {
                    ResponseUtils.runIfAttached(contentListFragment, new BatchRemovalTask(bool.booleanValue(), this.selectedItems, contentListFragment, 1));
                }
                return Unit.INSTANCE;
            default:
                ContentListFragment contentListFragment2 = this.host;
                Boolean bool2 = (Boolean) ResponseUtils.consumeResultInFragment(ResponseUtils.parseDataResponse(contentListFragment2.api.recoverNotes(new NotePairReqBody(this.requests))), contentListFragment2);
                // A null result creates no BatchRemovalTask, so no toast is shown and the
                // selection stays in the list.
                if (bool2 != null) {
                    ResponseUtils.runIfAttached(contentListFragment2, new BatchRemovalTask(bool2.booleanValue(), this.selectedItems, contentListFragment2, 0));
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
        }
    }
}
