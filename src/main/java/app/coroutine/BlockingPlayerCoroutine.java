/*
 * Suspend lambda that runs one Function0 for MediaPlayerControlImpl. Kind 0 is used with launch
 * for commands that return nothing, and kind 1 with runBlocking for queries. The coroutine
 * machinery first calls create to get a fresh instance bound to its continuation, then
 * invokeSuspend on it. invokeSuspend never returns COROUTINE_SUSPENDED, so block runs to
 * completion in a single step.
 */
package app.coroutine;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

/**
 * Kind 0 runs block, drops any failure and returns Unit. Kind 1 runs block inside the blocking
 * coroutine that runs it and returns block's result.
 */
public final class BlockingPlayerCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final Function0 block;

    /**
     * Receives the scope handed to create; invokeSuspend does not read it.
     */
    public Object result;

    public BlockingPlayerCoroutine(Function0 action0, Continuation continuation, int i) {
        // Arity 2 matches Function2's two inputs, the scope and the continuation.
        super(2, continuation);
        this.kind = i;
        this.block = action0;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call returns a new instance with the same block and kind, so the instance given to
        // launch or runBlocking serves only as a template.
        switch (this.kind) {
            case 0:
                BlockingPlayerCoroutine blockingPlayerCoroutine = new BlockingPlayerCoroutine(this.block, continuation, 0);
                blockingPlayerCoroutine.result = obj;
                return blockingPlayerCoroutine;
            default:
                BlockingPlayerCoroutine blockingPlayerCoroutine2 = new BlockingPlayerCoroutine(this.block, continuation, 1);
                blockingPlayerCoroutine2.result = obj;
                return blockingPlayerCoroutine2;
        }
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                BlockingPlayerCoroutine blockingPlayerCoroutine = (BlockingPlayerCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                blockingPlayerCoroutine.invokeSuspend(unit);
                return unit;
            default:
                return ((BlockingPlayerCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            if (this.kind != 0) {
                CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the coroutine was resumed with a failure result; on the first step
                // the argument is Unit, so this passes.
                ResultKt.throwOnFailure(obj);
                return this.block.invoke();
            } else {
                CoroutineSingletons coroutineState2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                try {
                    this.block.invoke();
                } catch (Throwable th) {
                    // The wrapped failure is discarded, so a throwing block in kind 0 neither ends
                    // the launched coroutine with an error nor reaches the scope.
                    ResultKt.createFailure(th);
                }
                return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // Throwables from kind 1's block or from throwOnFailure leave unchanged, checked ones
            // included, so runBlocking's caller sees the original exception.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
