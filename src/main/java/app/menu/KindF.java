/*
 * KindBaseG subtype with four shared instances, each built with kind code 1; TypeDescriptorImpl
 * reports kindE.
 */
package app.menu;

public final class KindF extends KindBaseG {
    public static final KindF kindB = new KindF(1);
    public static final KindF kindC = new KindF(1);
    public static final KindF kindD = new KindF(1);
    public static final KindF kindE = new KindF(1);

    public KindF(int kind) {
        super(kind);
    }
}
