package androidx.lifecycle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The owner producers of the screens' view model lookups, chosen by kind: kinds 3, 7, 12 and 15
 * hand back the fragment that built them (the view model's owner); kinds 4, 8, 13 and 16 run the
 * producer that they were given, so a lazy of them yields that owner on first use.
 */
public final class q0_2 extends Lambda implements Function0 {
    public final int kind;
    public final Object target;

    public q0_2(int kind, Object target) {
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 3:
            case 7:
            case 12:
            case 15:
                return this.target;
            default:
                return ((Function0) this.target).invoke();
        }
    }
}
