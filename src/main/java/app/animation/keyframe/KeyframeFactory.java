/*
 * Chooses which e_2 implementation to build around the stored keyframe list, going by the type
 * code fixed in the constructor. The list goes to the e0_2 superclass, whose first argument is
 * always 1, and a() reads it back through field b.
 */
package app.animation.keyframe;

import c0.e0_2;

import j6.e_2;
import j6.f_2;
import j6.j;
import j6.n_2;

import java.util.List;

public final class KeyframeFactory extends e0_2 {
    public final int type;

    public KeyframeFactory(int i, List list) {
        super(1, list);
        this.type = i;
    }

    @Override
    public final e_2 a() {
        switch (this.type) {
            case 0:
                return new f_2(0, (List) this.b);
            case 1:
                return new j(0, (List) this.b);
            case 2:
                return new f_2(1, (List) this.b);
            case 3:
                return new j(1, (List) this.b);
            case 4:
                return new j(2, (List) this.b);
            case 5:
                return new n_2((List) this.b);
            // Any code outside 0 to 5 lands here, negatives included; for example both 6 and -1
            // give f_2(2, list).
            default:
                return new f_2(2, (List) this.b);
        }
    }
}
