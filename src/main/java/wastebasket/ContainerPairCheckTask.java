/*
 * Sends a request for one wastebasket item and hands the outcome back to the list. Case 0 calls
 * recoverNotes and any other index calls deleteWasteItem, each with a NotePairReqBody holding a
 * single NoteReqItem built from the item's id and item type. The parsed response goes through
 * ResponseUtils, and a non-null Boolean result is wrapped in an ItemRemovalTask given to
 * ResponseUtils.runIfAttached with a swapped index: 1 after recovery, 0 after deletion.
 */
package wastebasket;

import com.norrenex.app.home.data.NotePairReqBody;
import com.norrenex.app.home.data.NoteReqItem;
import com.norrenex.app.model.common.content.ContainerItemVO;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import app.util.ResponseUtils;

public final class ContainerPairCheckTask implements Function0 {
    public final ContainerItemVO item;
    public final int caseIndex;
    public final ContentListFragment host;

    public ContainerPairCheckTask(ContentListFragment contentListFragment, ContainerItemVO containerItemVO, int i) {
        this.caseIndex = i;
        this.host = contentListFragment;
        this.item = containerItemVO;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                ContentListFragment contentListFragment = this.host;
                Boolean bool = (Boolean) ResponseUtils.consumeResultInFragment(ResponseUtils.parseDataResponse(contentListFragment.api.recoverNotes(new NotePairReqBody(CollectionsKt.arrayListOf(new NoteReqItem[]{new NoteReqItem(this.item.getId(), this.item.getItemType())})))), contentListFragment);
                // When the consumed result is null no ItemRemovalTask is created, so neither toast
                // is shown and the list stays as it is.
                if (bool != null) {
                    ResponseUtils.runIfAttached(contentListFragment, new ItemRemovalTask(contentListFragment, this.item, bool.booleanValue(), 1));
                }
                return Unit.INSTANCE;
            default:
                ContentListFragment contentListFragment2 = this.host;
                // Unlike case 0, this result is consumed with the fragment's activity rather than
                // the fragment itself.
                Boolean bool2 = (Boolean) ResponseUtils.consumeResult(ResponseUtils.parseDataResponse(contentListFragment2.api.deleteWasteItem(new NotePairReqBody(CollectionsKt.arrayListOf(new NoteReqItem[]{new NoteReqItem(this.item.getId(), this.item.getItemType())})))), contentListFragment2.getActivity());
                if (bool2 != null) {
                    ResponseUtils.runIfAttached(contentListFragment2, new ItemRemovalTask(contentListFragment2, this.item, bool2.booleanValue(), 0));
                }
                return Unit.INSTANCE;
        }
    }
}
