/*
 * Adapts a Kotlin one-argument function to a LiveData Observer, passing each changed value
 * straight to the function. The kind field is stored, but every method gives the same result
 * whatever its value. onChanged always invokes the function, getFunctionDelegate returns it, and
 * equals and hashCode both follow it. As a result, identity rests on the wrapped function: two
 * adapters built around equal functions compare equal and hash alike.
 */
package app.reader;

public final class LiveDataObserverAdapter implements androidx.lifecycle.Observer, kotlin.jvm.internal.FunctionAdapter {
    /**
     * The wrapped callback. It is the only state that onChanged, equals, hashCode and
     * getFunctionDelegate use.
     */
    public final kotlin.jvm.functions.Function1 function;
    /**
     * Selects a switch branch in each method, but every branch, including default, runs the same
     * code, so its value does not change behavior.
     */
    public final int kind;
    public LiveDataObserverAdapter(int kind, kotlin.jvm.functions.Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    /**
     * LiveData calls this with each new value, and the value is handed on as it is, null included.
     */
    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            default: {
                // The function's return value is discarded because an Observer returns nothing.
                this.function.invoke(obj);
                break;
            }

            case 0:
                function.invoke(obj);
                break;
            case 1:
                function.invoke(obj);
                break;
            case 2:
                function.invoke(obj);
                break;
            case 3:
                function.invoke(obj);
                break;
            case 4:
                function.invoke(obj);
                break;
            case 5:
                function.invoke(obj);
                break;
            case 6:
                function.invoke(obj);
                break;
            case 7:
                function.invoke(obj);
                break;
            case 8:
                function.invoke(obj);
                break;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // This object equals any object that implements both interfaces and whose getFunctionDelegate() returns an
        // equal function, whatever its class or kind. Two adapters wrapping the same function are
        // therefore equal.
        switch (this.kind) {
            default: {

                // A null argument fails both instanceof tests and returns false, as does any
                // object that is only an Observer or only a FunctionAdapter.
                if (!(obj instanceof androidx.lifecycle.Observer) || !(obj instanceof kotlin.jvm.internal.FunctionAdapter)) {
                    return false;
                }
                kotlin.Function functionBase = ((kotlin.jvm.internal.FunctionAdapter) obj).getFunctionDelegate();
                // Compares this function with the other object's delegate using the function's own
                // equals. kind is never compared, so adapters of different kinds that wrap equal
                // functions are equal.
                return function.equals(functionBase);
            }

            case 0: {
                if (!(obj instanceof androidx.lifecycle.Observer) || !(obj instanceof kotlin.jvm.internal.FunctionAdapter)) {
                    return false;
                }
                kotlin.Function functionBase = ((kotlin.jvm.internal.FunctionAdapter) obj).getFunctionDelegate();
                return function.equals(functionBase);
            }
            case 1: {
                if (!(obj instanceof androidx.lifecycle.Observer) || !(obj instanceof kotlin.jvm.internal.FunctionAdapter)) {
                    return false;
                }
                kotlin.Function functionBase = ((kotlin.jvm.internal.FunctionAdapter) obj).getFunctionDelegate();
                return function.equals(functionBase);
            }
            case 2: {
                if (!(obj instanceof androidx.lifecycle.Observer) || !(obj instanceof kotlin.jvm.internal.FunctionAdapter)) {
                    return false;
                }
                kotlin.Function functionBase = ((kotlin.jvm.internal.FunctionAdapter) obj).getFunctionDelegate();
                return function.equals(functionBase);
            }
            case 3: {
                if (!(obj instanceof androidx.lifecycle.Observer) || !(obj instanceof kotlin.jvm.internal.FunctionAdapter)) {
                    return false;
                }
                kotlin.Function functionBase = ((kotlin.jvm.internal.FunctionAdapter) obj).getFunctionDelegate();
                return function.equals(functionBase);
            }
            case 4: {
                if (!(obj instanceof androidx.lifecycle.Observer) || !(obj instanceof kotlin.jvm.internal.FunctionAdapter)) {
                    return false;
                }
                kotlin.Function functionBase = ((kotlin.jvm.internal.FunctionAdapter) obj).getFunctionDelegate();
                return function.equals(functionBase);
            }
            case 5: {
                if (!(obj instanceof androidx.lifecycle.Observer) || !(obj instanceof kotlin.jvm.internal.FunctionAdapter)) {
                    return false;
                }
                kotlin.Function functionBase = ((kotlin.jvm.internal.FunctionAdapter) obj).getFunctionDelegate();
                return function.equals(functionBase);
            }
            case 6: {
                if (!(obj instanceof androidx.lifecycle.Observer) || !(obj instanceof kotlin.jvm.internal.FunctionAdapter)) {
                    return false;
                }
                kotlin.Function functionBase = ((kotlin.jvm.internal.FunctionAdapter) obj).getFunctionDelegate();
                return function.equals(functionBase);
            }
            case 7: {
                if (!(obj instanceof androidx.lifecycle.Observer) || !(obj instanceof kotlin.jvm.internal.FunctionAdapter)) {
                    return false;
                }
                kotlin.Function functionBase = ((kotlin.jvm.internal.FunctionAdapter) obj).getFunctionDelegate();
                return function.equals(functionBase);
            }
            case 8: {
                if (!(obj instanceof androidx.lifecycle.Observer) || !(obj instanceof kotlin.jvm.internal.FunctionAdapter)) {
                    return false;
                }
                kotlin.Function functionBase = ((kotlin.jvm.internal.FunctionAdapter) obj).getFunctionDelegate();
                return function.equals(functionBase);
            }
        }
    }

    @Override
    public final kotlin.Function getFunctionDelegate() {
        switch (this.kind) {
            default: {

                return function;
            }

            case 0: {

                return function;
            }
            case 1: {

                return function;
            }
            case 2: {

                return function;
            }
            case 3: {

                return function;
            }
            case 4: {

                return function;
            }
            case 5: {

                return function;
            }
            case 6: {

                return function;
            }
            case 7: {

                return function;
            }
            case 8: {

                return function;
            }
        }
    }

    @Override
    public final int hashCode() {
        switch (this.kind) {
            default: {

                // Uses the function's hash, so two adapters of this class that are equal through
                // equal functions also have equal hash codes, as hash-based collections require.
                return function.hashCode();
            }

            case 0:
                return function.hashCode();
            case 1:
                return function.hashCode();
            case 2:
                return function.hashCode();
            case 3:
                return function.hashCode();
            case 4:
                return function.hashCode();
            case 5:
                return function.hashCode();
            case 6:
                return function.hashCode();
            case 7:
                return function.hashCode();
            case 8:
                return function.hashCode();
        }
    }
}
