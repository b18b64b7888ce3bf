/*
 * Immutable value that holds one AI skill's id, name, prompt and an optional icon, with equality,
 * hashing and text form taken from all four fields.
 */
package app.reader;

import kotlin.jvm.internal.Intrinsics;

public final class AiSkillEntry {
    public final String skillId;
    public final String name;
    public final String prompt;
    public final String icon;

    public AiSkillEntry(String skillId, String name, String prompt, String icon) {
        this.skillId = skillId;
        this.name = name;
        this.prompt = prompt;
        this.icon = icon;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AiSkillEntry)) {
            return false;
        }
        AiSkillEntry aiSkillEntry = (AiSkillEntry) obj;
        // Intrinsics.areEqual treats two nulls as equal, so two entries are equal exactly when all
        // four fields match.
        return Intrinsics.areEqual((Object) this.skillId, (Object) aiSkillEntry.skillId) && Intrinsics.areEqual((Object) this.name, (Object) aiSkillEntry.name) && Intrinsics.areEqual((Object) this.prompt, (Object) aiSkillEntry.prompt) && Intrinsics.areEqual((Object) this.icon, (Object) aiSkillEntry.icon);
    }

    @Override
    public final int hashCode() {
        // Hash with multiplier 31 over the fields in declaration order. skillId, name and prompt
        // are dereferenced, so they must be non-null here, while a null icon adds 0.
        int iHashCode = ((((this.skillId.hashCode() * 31) + this.name.hashCode()) * 31) + this.prompt.hashCode()) * 31;
        String str = this.icon;
        return iHashCode + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        return "AiSkillEntry(skillId=" + this.skillId + ", name=" + this.name + ", prompt=" + this.prompt + ", icon=" + this.icon + ")";
    }
}
