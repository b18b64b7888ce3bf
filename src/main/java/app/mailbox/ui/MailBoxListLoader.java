/*
 * Loads the mailbox list for MailBoxListFragment. Any mode other than 0 calls getMailAddresses
 * with arguments 1 and 10, unwraps the response against the fragment's activity, and posts a
 * DispatchTask with the result to the UI thread. The fragment runs mode 1 through runInBackground
 * and gives a mode 0 instance to its adapter.
 */
package app.mailbox.ui;

import com.norrenex.app.model.common.PagingDataVO;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import app.note.edit.DispatchTask;
import app.util.ResponseUtils;

public final class MailBoxListLoader implements Function0 {
    public final int mode;
    public final MailBoxListFragment owner;

    public MailBoxListLoader(MailBoxListFragment owner, int i) {
        this.mode = i;
        this.owner = owner;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                ArrayList arrayList = this.owner.items;
                break;
            default:
                MailBoxListFragment owner = this.owner;
                PagingDataVO pagingDataVO = (PagingDataVO) ResponseUtils.unwrapOnActivity(ResponseUtils.execute(owner.mailService.getMailAddresses(1, 10)), owner.getActivity());
                // The task is posted even when the unwrapped result is null, so DispatchTask
                // receives the null as it is.
                ResponseUtils.runOnUiForFragment(owner, new DispatchTask(pagingDataVO, 8, owner));
                break;
        }
        return Unit.INSTANCE;
    }
}
