/*
 * KindBase subtype with four shared instances named after numeric types; all four pass the same
 * kind code 1 to PreviewItem.
 */
package app.menu;

public final class KindTypeA extends KindBase {
    public static final KindTypeA intKind = new KindTypeA(1);
    public static final KindTypeA longKind = new KindTypeA(1);
    public static final KindTypeA floatKind = new KindTypeA(1);
    public static final KindTypeA doubleKind = new KindTypeA(1);

    public KindTypeA(int kind)
                                                             {
        super(kind);
    }
}
