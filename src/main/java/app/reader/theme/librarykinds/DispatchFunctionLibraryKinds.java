// The kind of DispatchFunction that copies library internals and that nothing in the project creates, kept apart as it
// stood: kotlinx.coroutines' thread-context state fold (kind 8, its ThreadState under the name cell.CellHolder). The
// class in DispatchFunction.java keeps the project's kinds and the other coroutine-context folds, which compile on the real
// library; this class stays out of the build.
package app.reader.theme.librarykinds;

import cell.CellHolder;

public final class DispatchFunctionLibraryKinds implements Function2 {
    public final int kind;

    public DispatchFunctionLibraryKinds(int kind) {
        this.kind = kind;
    }

    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 8:
                result = (CellHolder) obj;
                break;
        }
    }
}
