/*
 * Two-string value whose behaviour depends on kind, which is set once at construction. Kind 2 acts
 * as a value pair, with field-by-field equality and a matching hash; every other kind keeps
 * identity equality. toString renders kind 0 as a JSON configuration summary, kind 1 as a CSS
 * property and any other kind as a pair. The strings stay mutable, so a kind 2 object used as a
 * map key must not change after it is inserted.
 */
package core.registry;

public final class TaggedValue {
    public final int kind;
    public String first;
    public String second;


    public TaggedValue(int i) {
        this.kind = i;
    }

    @Override
    public final boolean equals(Object other) {
        switch (this.kind) {
            case 2:
                if (!(other instanceof TaggedValue) || ((TaggedValue) other).kind != 2) {
                    return false;
                }
                TaggedValue pair = (TaggedValue) other;
                // Each field matches when both are the same reference, including both null, or
                // when other's field equals ours; ("a", null) equals ("a", null) but not (null,
                // "a").
                return (pair.first == this.first || (pair.first != null && pair.first.equals(this.first))) && (pair.second == this.second || (pair.second != null && pair.second.equals(this.second)));
            default:
                return super.equals(other);
        }
    }

    @Override
    public final int hashCode() {
        switch (this.kind) {
            case 2:
                // Null fields hash as 0, and XOR makes swapped pairs such as ("a","b") and
                // ("b","a") hash alike, even though equals keeps them apart.
                return (this.first == null ? 0 : this.first.hashCode()) ^ (this.second != null ? this.second.hashCode() : 0);
            default:
                return super.hashCode();
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                // Only the indent and the class discriminator come from the fields; every other
                // setting is fixed text.
                StringBuilder sb = new StringBuilder("JsonConfiguration(");
                sb.append("encodeDefaults=false").append(", ");
                sb.append("ignoreUnknownKeys=false").append(", ");
                sb.append("isLenient=false").append(", ");
                sb.append("allowStructuredMapKeys=false").append(", ");
                sb.append("prettyPrint=false").append(", ");
                sb.append("explicitNulls=true").append(", ");
                sb.append("prettyPrintIndent='").append(this.first).append("'").append(", ");
                sb.append("coerceInputValues=false").append(", ");
                sb.append("useArrayPolymorphism=false").append(", ");
                sb.append("classDiscriminator='").append(this.second).append("'").append(", ");
                sb.append("allowSpecialFloatingPointValues=false").append(", ");
                sb.append("useAlternativeNames=true").append(", ");
                sb.append("namingStrategy=null");
                sb.append(")");
                return sb.toString();
            case 1:
                StringBuilder sb2 = new StringBuilder("CssProperty{");
                sb2.append("key='").append(this.first).append("'").append(", ");
                sb2.append("value='").append(this.second).append("'");
                sb2.append("}");
                return sb2.toString();
            default:
                // Covers kind 2 and any kind other than 0 and 1.
                return "Pair{" + this.first + " " + this.second + "}";
        }

    }

    /**
     * Kind 0 defaults, which toString prints as prettyPrintIndent and classDiscriminator.
     */
    public TaggedValue() {
        this.kind = 0;
        this.first = "    ";
        this.second = "type";
    }
}
