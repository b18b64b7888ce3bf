/*
 * Immutable value type describing one playback-speed choice. It holds a key, a display text, the
 * rate, a resource id and a checked flag. Equality, hashing and toString all cover all five
 * fields.
 */
package app.coroutine;

import app.annotation.list.ListUtils;

public final class SpeedItem {

    public final String key;
    public final String description;
    public final float speed;
    public final int resId;
    public final boolean checked;

    public SpeedItem(String key, String description, float speed, int resId, boolean checked) {
        this.key = key;
        this.description = description;
        this.speed = speed;
        this.resId = resId;
        this.checked = checked;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SpeedItem)) {
            return false;
        }
        SpeedItem speedItem = (SpeedItem) obj;
        // Speeds are compared with Float.compare. This treats NaN as equal to NaN and 0.0 as
        // different from -0.0, consistent with the float hash below.
        return kotlin.jvm.internal.Intrinsics.areEqual((Object) this.key, (Object) speedItem.key) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.description, (Object) speedItem.description) && Float.compare(this.speed, speedItem.speed) == 0 && this.resId == speedItem.resId && this.checked == speedItem.checked;
    }

    @Override
    public final int hashCode() {

        // Folds key, description, speed and resId together with multiplier 31 through ListUtils,
        // then adds the checked flag's hash. Because it uses exactly the fields that equals
        // compares, equal items produce equal hashes.
        return Boolean.hashCode(this.checked) + ListUtils.hashCombineInt(this.resId, ListUtils.hashCombineFloat(ListUtils.hashCombineString(this.description, this.key.hashCode() * 31, 31), this.speed, 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SpeedItem(key=");
        sb.append(this.key);
        sb.append(", desc=");
        sb.append(this.description);
        sb.append(", speed=");
        sb.append(this.speed);
        sb.append(", resId=");
        sb.append(this.resId);
        sb.append(", checked=");
        sb.append(this.checked);
        sb.append(")");
        return sb.toString();
    }
}
