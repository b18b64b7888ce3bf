package app.reader;

/**
 * Where an AI skill applies: to the whole note or to the selected text. key is the value the
 * server's skill scopes list.
 */
public enum SkillScope {
    FULL_TEXT("FULL_TEXT"),
    SELECTED("SELECTED");

    private final String key;

    SkillScope(String key) {
        this.key = key;
    }

    public final String getKey() {
        return this.key;
    }
}
