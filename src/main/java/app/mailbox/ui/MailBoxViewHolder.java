/*
 * Holds one mailbox row. The constructor looks up the row's views, throws NullPointerException
 * naming the first missing id, builds an ImageViewBinding and attaches the row's click handlers.
 * bindItem stores the MailBoxBean and fills three text views with the address, the container title
 * and the source count. The handlers read bean when they fire, so they act on the mailbox bound
 * most recently. The fragment manager given to the constructor is the one the tap handlers use to
 * show their dialog and fragment.
 */
package app.mailbox.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.card.MaterialCardView;
import com.norrenex.app.model.sub.MailBoxBean;

import kotlin.jvm.functions.Function1;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.ui.core.BottomItem;
import app.ui.core.BottomItemBinder;
import ui.subset.SubsetActionHandler;
import ui.binding.ImageViewBinding;
import app.ui.util.UiHelpers;
import app.callbacks2.ItemLongClickListener;
import listeners.ClickListener;

public final class MailBoxViewHolder extends ViewHolder implements BottomItemBinder {
    public final ImageViewBinding binding;
    /**
     * Set only by bindItem. MailBoxItemClickListener and MailBoxInfoUpdater read it at event time,
     * so the holder must be bound before any tap.
     */
    public MailBoxBean bean;
    public final Function1 contextMenuAction;
    /**
     * Used by MailBoxItemClickListener to show both the source list and the selection dialog.
     */
    public final FragmentManager fragmentManager;

    public MailBoxViewHolder(View view, SubsetActionHandler showContextMenu, FragmentManager fragmentManager) {
        super(view);
        this.contextMenuAction = showContextMenu;
        this.fragmentManager = fragmentManager;
        // i is updated before each lookup, so the exception message names the exact view that
        // failed.
        int i = 2131362028;
        ConstraintLayout constraintLayout = (ConstraintLayout) UiHelpers.findView(view, 2131362028);
        if (constraintLayout != null) {
            i = 2131362029;
            ConstraintLayout constraintLayout2 = (ConstraintLayout) UiHelpers.findView(view, 2131362029);
            if (constraintLayout2 != null) {
                i = 2131362048;
                ConstraintLayout constraintLayout3 = (ConstraintLayout) UiHelpers.findView(view, 2131362048);
                if (constraintLayout3 != null) {
                    i = 2131362107;
                    // The card and the two image views are only checked for presence and are not
                    // kept in the binding.
                    if (((MaterialCardView) UiHelpers.findView(view, 2131362107)) != null) {
                        i = 2131362496;
                        if (((ImageView) UiHelpers.findView(view, 2131362496)) != null) {
                            i = 2131362536;
                            if (((ImageView) UiHelpers.findView(view, 2131362536)) != null) {
                                i = 2131363085;
                                TextView textView = (TextView) UiHelpers.findView(view, 2131363085);
                                if (textView != null) {
                                    i = 2131363135;
                                    TextView textView2 = (TextView) UiHelpers.findView(view, 2131363135);
                                    if (textView2 != null) {
                                        i = 2131363136;
                                        TextView textView3 = (TextView) UiHelpers.findView(view, 2131363136);
                                        if (textView3 != null) {
                                            i = 2131363216;
                                            TextView textView4 = (TextView) UiHelpers.findView(view, 2131363216);
                                            if (textView4 != null) {
                                                // bindItem later casts the binding's first, second
                                                // and third fields to TextView. MailBoxInfoUpdater
                                                // writes second again after a container move.
                                                this.binding = new ImageViewBinding((FrameLayout) view, constraintLayout, constraintLayout2, constraintLayout3, textView, textView2, textView3, textView4);
                                                // The long press goes on the first layout, while the
                                                // taps below go on the other two layouts and the
                                                // first text view.
                                                constraintLayout.setOnLongClickListener(new ItemLongClickListener(10, this));
                                                // The third layout opens the source list (mode 0)
                                                // and the second opens the selection dialog (mode
                                                // 1).
                                                UiHelpers.setOnClick(constraintLayout3, new MailBoxItemClickListener(this, 0));
                                                UiHelpers.setOnClick(constraintLayout2, new MailBoxItemClickListener(this, 1));
                                                textView.setOnClickListener(new ClickListener(15, this));
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // app.ui.core.BottomItemBinder
    public final void bindItem(BottomItem bottomItem) {
        // The cast expects the adapter to bind only MailBoxBean items to this holder. Any other
        // BottomItem would throw ClassCastException.
        MailBoxBean mailBoxBean = (MailBoxBean) bottomItem;
        this.bean = mailBoxBean;
        ImageViewBinding imageViewBinding = this.binding;
        ((TextView) imageViewBinding.first).setText(mailBoxBean.getAddress());
        TextView textView = (TextView) imageViewBinding.second;
        MailBoxBean mailBoxBean2 = this.bean;
        textView.setText(mailBoxBean2.getContainerTitle());
        TextView textView2 = (TextView) imageViewBinding.third;
        MailBoxBean mailBoxBean3 = this.bean;
        // The count is turned into a string with String.valueOf, so setText receives text rather
        // than a number.
        textView2.setText(String.valueOf(mailBoxBean3.getSourceCount()));
    }
}
