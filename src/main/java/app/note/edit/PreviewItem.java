/*
 * Is the base type for the preview variants. An int `type` sets how toString and hashCode behave.
 * For type 1, toString gives the class's simple name and hashCode gives that name's hash, so all
 * type-1 instances of one class hash the same. Other types keep Object's versions. bindButton and
 * reset do nothing by default.
 */
package app.note.edit;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class PreviewItem {
    public final int type;

    public PreviewItem(int i) {
        this.type = i;
    }

    public void bindButton(FloatingActionButton btn) {
    }

    @Override
    public int hashCode() {
        switch (this.type) {
            case 1:
                // Derived from the class name, so it does not change from instance to instance.
                return toString().hashCode();
            default:
                return super.hashCode();
        }
    }

    public void reset() {
    }

    @Override
    public String toString() {
        switch (this.type) {
            case 1:
                {
                    // Type 1 items are described by their simple class name.
                    String name = Reflection.getOrCreateKotlinClass(getClass()).getSimpleName();
                    Intrinsics.checkNotNull(name);
                    return name;
                }
            default:
                return super.toString();
        }
    }
}
