/*
 * Runs one of five SubListFragment operations with no arguments, selected by the action given at
 * construction. Action 0 fetches page 1 with size 10 and passes the result to SubListPageHandler
 * action 2 while the fragment is attached. Actions 1 to 3 reload, load more, or show the mailbox
 * list. Any other value shows CardScreen(0).
 */
package sublist;

import com.norrenex.app.model.common.PagingDataVO;
import com.norrenex.app.ui.subscription.list.SubListFragment;

import app.mailbox.ui.MailBoxListFragment;
import app.task.CardScreen;

import app.util.ResponseUtils;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class SubListInvoker implements Function0 {
    public final SubListFragment fragment;
    public final int action;

    public SubListInvoker(SubListFragment subListFragment, int i) {
        this.action = i;
        this.fragment = subListFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0:
                SubListFragment subListFragment = this.fragment;
                // The fetch result may come back null, and SubListPageHandler's action 2 turns
                // that into the fragment's error state.
                PagingDataVO pagingDataVO = (PagingDataVO) ResponseUtils.consumeResult(ResponseUtils.parseDataResponse(subListFragment.api.getSubscribeList(1, 10)), subListFragment.getActivity());
                ResponseUtils.runIfAttached(subListFragment, new SubListPageHandler(subListFragment, pagingDataVO, 2));
                break;
            case 1:
                SubListFragment subListFragment2 = this.fragment;
                subListFragment2.getLayoutStateBinding();
                subListFragment2.reload();
                break;
            case 2:
                this.fragment.loadMore();
                break;
            case 3:
                // Both dialogs use the child fragment manager with an empty tag.
                new MailBoxListFragment().show(this.fragment.getChildFragmentManager(), "");
                break;
            default:
                new CardScreen(0).show(this.fragment.getChildFragmentManager(), "");
                break;
        }
        return Unit.INSTANCE;
    }
}
