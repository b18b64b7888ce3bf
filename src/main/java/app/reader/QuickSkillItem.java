/*
 * Immutable value for one quick-skill entry: a required name, a nullable prompt and icon URL, and
 * the isManual and isMore flags. equals compares all five fields, and hashCode folds the same
 * fields in the same order, so equal items hash alike. toString prints every field.
 */
package app.reader;

import app.annotation.list.ListUtils;
import app.callbacks.AppUtils;
import camera.StringFormatter;
import kotlin.jvm.internal.Intrinsics;

public final class QuickSkillItem {
    public final String name;
    public final String prompt;
    public final String iconUrl;
    public final boolean isManual;
    public final boolean isMore;

    /**
     * Only name is null-checked. The parameter order, with the two flags before iconUrl, differs
     * from the field order.
     */
    public QuickSkillItem(String name, String prompt, boolean isManual, boolean isMore, String iconUrl) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.prompt = prompt;
        this.isManual = isManual;
        this.isMore = isMore;
        this.iconUrl = iconUrl;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof QuickSkillItem) {
                QuickSkillItem quickSkillItem = (QuickSkillItem) obj;
                if (Intrinsics.areEqual(this.name, quickSkillItem.name) && Intrinsics.areEqual(this.prompt, quickSkillItem.prompt) && this.isManual == quickSkillItem.isManual && this.isMore == quickSkillItem.isMore && Intrinsics.areEqual(this.iconUrl, quickSkillItem.iconUrl)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null prompt or iconUrl contributes 0, matching areEqual treating two nulls as equal.
        return ListUtils.hashCombineBoolean(ListUtils.hashCombineBoolean((this.name.hashCode() * 31 + (this.prompt == null ? 0 : this.prompt.hashCode())) * 31, 31, this.isManual), 31, this.isMore) + (this.iconUrl == null ? 0 : this.iconUrl.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder builder = StringFormatter.concatToBuilder("QuickSkillItem(name=", this.name, ", prompt=", this.prompt, ", isManual=");
        // The booleans are appended directly, which writes them as true or false.
        builder.append(this.isManual);
        builder.append(", isMore=");
        builder.append(this.isMore);
        builder.append(", iconUrl=");
        return AppUtils.appendToString(builder, this.iconUrl, ")");
    }
}
