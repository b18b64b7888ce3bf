/*
 * Handles taps on two areas of a mailbox row, chosen by mode. Mode 0 opens a SubSourceListFragment
 * with its keyword set to the row's address id. Any other mode opens a SelectionDialog that sends
 * the chosen item to an ActionHandler built with code 12 and this holder. Both are shown through
 * the holder's fragment manager, and the bean is read at tap time.
 */
package app.mailbox.ui;

import com.norrenex.app.model.sub.MailBoxBean;
import com.norrenex.app.model.sub.MailBoxInfoBean;

import app.dialog2.SelectionDialog;
import app.callbacks2.SubSourceListFragment;
import sheet.SheetState;
import app.base.ActionHandler;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class MailBoxItemClickListener implements Function1 {
    public final int mode;
    public final MailBoxViewHolder holder;

    public MailBoxItemClickListener(MailBoxViewHolder mailBoxViewHolder, int i) {
        this.mode = i;
        this.holder = mailBoxViewHolder;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ActionHandler newButtonCoordinator;
        SheetState state;
        switch (this.mode) {
            case 0:
                MailBoxViewHolder mailBoxViewHolder = this.holder;
                MailBoxBean mailBoxBean = mailBoxViewHolder.bean;
                String addressId = mailBoxBean.getAddressId();
                SubSourceListFragment subSourceListFragment = new SubSourceListFragment();
                // The keyword is assigned before show, so the fragment has it from its first
                // lifecycle call.
                subSourceListFragment.keyword = addressId;
                subSourceListFragment.show(mailBoxViewHolder.fragmentManager, "s");
                break;
            default:
                // A fresh SheetState is built on every tap, so nothing carries over from an
                // earlier opening of the dialog.
                state = new SheetState(new MailBoxInfoBean(null, false), false);
                newButtonCoordinator = new ActionHandler(12, this.holder);
                SelectionDialog selectionDialog = new SelectionDialog();
                selectionDialog.sheetState = state;
                selectionDialog.onItemSelected = newButtonCoordinator;
                // Shown with an empty tag. Mode 0 uses the tag "s".
                selectionDialog.show(this.holder.fragmentManager, "");
                break;
        }
        return Unit.INSTANCE;
    }
}
