/*
 * Immutable status entry for the import list, holding a title, a description and an overall
 * ImportTotalStatus. Equality, hash code and text all use these three fields.
 */
package app.imports;

import com.norrenex.app.model.imports.ImportTotalStatus;
import app.annotation.list.ListUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ImportStatusItem implements ImportItem {
    public final String description;
    public final ImportTotalStatus status;
    public final String title;

    /**
     * Throws if any argument is null, so every field is non-null afterwards.
     */
    public ImportStatusItem(String title, String desc, ImportTotalStatus status) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(desc, "desc");
        Intrinsics.checkNotNullParameter(status, "status");
        this.title = title;
        this.description = desc;
        this.status = status;
    }

    public final boolean equals(Object obj) {
        if (this == obj) { return true; }
        if (!(obj instanceof ImportStatusItem)) { return false; }
        ImportStatusItem statusItem = (ImportStatusItem) obj;
        if (!Intrinsics.areEqual(this.title, statusItem.title)) { return false; }
        if (!Intrinsics.areEqual(this.description, statusItem.description)) { return false; }
        // Status values are compared by reference, while title and description use value equality.
        return this.status == statusItem.status;
    }

    public final int hashCode() {
        // Mixes the title's hash, multiplied by 31, with the description through ListUtils, then
        // adds the status hash; it uses the same fields as equals.
        return this.status.hashCode() + ListUtils.hashCombineString(this.description, this.title.hashCode() * 31, 31);
    }

    public final String toString() {
        // Produces text such as "Status(title=…, desc=…, status=…)".
        StringBuilder builder = new StringBuilder("Status(title=").append(this.title).append(", desc=").append(this.description).append(", status=");
        builder.append(this.status);
        builder.append(")");
        return builder.toString();
    }
}
