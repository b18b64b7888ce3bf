package functions;

import com.norrenex.app.home.data.edit.IdeaBean;
import com.norrenex.app.model.tag.CardTagVOV2;

import kotlin.jvm.functions.Function1;

/**
 * The steps by which a note card shows its content, by kind: 14 takes a tag's name, 15 keeps
 * the picture blocks of a note's content, 16 takes a block's picture address, 17 writes a tag as
 * "#name".
 */
public final class CardContentFunctions implements Function1 {
    public final int kind;

    public CardContentFunctions(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object item) {
        switch (kind) {
            case 14:
                // A row's tag line joins the tags' names.
                return ((CardTagVOV2) item).getName();
            case 15:
                return IdeaBean.TYPE_IMAGE.equals(((IdeaBean) item).getType());
            case 16:
                return ((IdeaBean) item).getUrl();
            case 17:
                return "#" + ((CardTagVOV2) item).getName();
            default:
                throw new IllegalArgumentException("unknown card content kind " + kind);
        }
    }
}
