package app.dispatch;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import app.annotation.list.ListUtils;
import app.ui.ToastUtils;

import bookmodule.DalreNiaViewHolder;

import com.norrenex.app.R;
import com.norrenex.app.model.tag.CardTagVOV2;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One Function1 per kind. The dialog kinds (9, 12, 20, 21, 22, 26, 28) close the dialog they are
 * called with. The holder kinds make a module row for MultiTypeAdapter: 8 a book, 27 a hot module
 * entry, 29 a monthly curation entry. Kind 7 gives a paragraph child's text, kind 18 a tag as
 * "#name", kind 23 answers the notification button, and kinds 19 and 25 are listeners that have
 * nothing to update.
 */
public final class DialogCancelAction implements Function1 {
    public final int kind;

    public DialogCancelAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 7: {
                Object text = arg instanceof Map ? ((Map) arg).get("text") : null;
                return text == null ? "" : text.toString();
            }
            case 8:
                return holder((ViewGroup) arg, R.layout.layout_item_of_book_module, 0);
            case 27:
                return holder((ViewGroup) arg, R.layout.layout_item_of_hot_module, 1);
            case 29:
                return holder((ViewGroup) arg, R.layout.layout_item_of_monthly_curation_module, 2);
            case 18:
                return "#" + ((CardTagVOV2) arg).getName();
            case 9:
            case 12:
            case 20:
            case 21:
            case 22:
            case 26:
            case 28:
                ((DialogInterface) arg).dismiss();
                return Unit.INSTANCE;
            case 23:
                ToastUtils.showMessageToast("暂无新通知");
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }

    private static DalreNiaViewHolder holder(ViewGroup parent, int layoutResId, int type) {
        View view = ListUtils.inflateView(parent, layoutResId, parent, false);
        return new DalreNiaViewHolder(view, type);
    }
}
