/*
 * Wraps a non-null space id string as its own type; a null id fails fast.
 */
package app.home.image;

import kotlin.jvm.internal.Intrinsics;

public final class SpaceId {
    public final String spaceId;

    public SpaceId(String str) {
        Intrinsics.checkNotNullParameter(str, "id");
        this.spaceId = str;
    }
}
