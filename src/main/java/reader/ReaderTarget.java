/*
 * Holds a note id and a query as one immutable value that compares, hashes and prints by both
 * fields.
 */
package reader;

import kotlin.jvm.internal.Intrinsics;

public final class ReaderTarget {
    public final String noteId;
    public final String query;

    public ReaderTarget(String id, String q) {
        this.noteId = id;
        this.query = q;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ReaderTarget)) return false;
        ReaderTarget target = (ReaderTarget) o;
        if (!Intrinsics.areEqual(noteId, target.noteId)) return false;
        return Intrinsics.areEqual(query, target.query);
    }

    @Override
    public int hashCode() {
        // equals tolerates null fields, but hashCode dereferences both, so both must be non-null
        // before a ReaderTarget is hashed.
        return noteId.hashCode() * 31 + query.hashCode();
    }

    @Override
    public String toString() {
        return "ReaderTarget(noteId=" + noteId + ", query=" + query + ")";
    }
}
