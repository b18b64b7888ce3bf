/*
 * Builds one span object per call and picks its class by the kind fixed at construction. Kinds 0
 * to 7 are each mapped, and any other kind gives a styled span with variant 1. config.a is cast to
 * StyleTheme for every kind except 3 and 7. Props supply the level, the link target and the list
 * details where a span needs them.
 */
package render.factory;

import androidx.lifecycle.w0_2;

import app.zalrotec.CollectionFactory;

import markup.ListItemKind;
import markup.PropKeys;
import markup.StyleTheme;

import props.PropertyBag;

import spans.BulletItemSpan;
import spans.LevelSpan;
import spans.LinkTextSpan;
import spans.OrderedItemSpan;
import spans.SimpleBlockSpan;
import spans.StyledSpan;
import spans.TextStyleSpan;
import spans.ThemeBlockSpan;

public final class ItemFactory {
    public final int kind;

    public ItemFactory(int i) {
        this.kind = i;
    }

    public Object create(w0_2 config, PropertyBag props) {
        switch (kind) {
            case 0:
                return new StyledSpan((StyleTheme) config.a, 0);
            case 1:
                return new ThemeBlockSpan((StyleTheme) config.a);
            case 2:
                return new SimpleBlockSpan((StyleTheme) config.a);
            case 3:
                return new TextStyleSpan(0);
            case 4:
                return new LevelSpan((StyleTheme) config.a, (Integer) PropKeys.SPAN_LEVEL.get(props));
            case 5:
                // config.c must be a CollectionFactory here, or the cast throws
                // ClassCastException.
                return new LinkTextSpan((StyleTheme) config.a, (String) PropKeys.TARGET.get(props),
                        (CollectionFactory) config.c);
            case 6: {
                Object itemKind = PropKeys.ITEM_KIND.get(props);
                Object span;
                // Identity comparison: anything other than BULLET, including null, is built as an
                // ordered item.
                if (ListItemKind.BULLET == itemKind) {
                    span = new BulletItemSpan((StyleTheme) config.a, (Integer) PropKeys.BULLET_DEPTH.get(props));
                } else {
                    // The label is the number, a dot and a non-breaking space, so 3 becomes "3."
                    // followed by that space; a null property value prints as "null".
                    String number = String.valueOf(PropKeys.ITEM_NUMBER.get(props)).concat(".\u00a0");
                    span = new OrderedItemSpan((StyleTheme) config.a, number);
                }
                return span;
            }
            case 7:
                return new TextStyleSpan(1);
            default:
                return new StyledSpan((StyleTheme) config.a, 1);
        }
    }
}
