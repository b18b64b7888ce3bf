package app.glance;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.annotation.list.ListUtils;
import app.dispatch.ClickHandler;
import app.ui.util.UiHelpers;

import com.norrenex.app.model.answer.SpaceSuperRichTextVO;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import ui.base.BaseBindingViewHolder;

/**
 * One card of the glance module: the card's text; a tap opens the note it comes from. The item
 * layout's root is the text view.
 */
public final class GlanceItemViewHolder extends BaseBindingViewHolder {
    /**
     * Makes a holder on the glance item layout (the list adapter's holder factory).
     */
    public static final Function1 FACTORY = parent -> new GlanceItemViewHolder(ListUtils.inflateView((ViewGroup) parent, 2131558633, (ViewGroup) parent, false));

    public GlanceItemViewHolder(View view) {
        super(view, itemView -> (TextView) itemView);
        UiHelpers.setThrottledClickListener(view, new ClickHandler(21, this));
    }

    @Override
    public final void bind(Object obj) {
        SpaceSuperRichTextVO spaceSuperRichTextVO = (SpaceSuperRichTextVO) obj;
        Intrinsics.checkNotNullParameter(spaceSuperRichTextVO, "data");
        ((TextView) this.binding).setText(spaceSuperRichTextVO.getCardContentString());
    }
}
