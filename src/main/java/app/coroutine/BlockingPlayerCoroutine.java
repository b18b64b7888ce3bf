package app.coroutine;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import dh.Action0;
import dh.TwoArgFunction;
import ng.Unit;
import nh.BlockingCoroutine;
import nh.CoroutineScope;
import nh.CoroutineScopes;
import oi.ContentUtils;
import coroutines.Continuation;
import coroutines.CoroutineContext;
import tg.CoroutineState;
import ug.SuspendLambda;

/**
 * Kind 0 runs block, drops any failure and returns Unit. Kind 1 runs block inside a blocking
 * coroutine built from the scope's context and returns block's result.
 */
public final class BlockingPlayerCoroutine extends SuspendLambda implements TwoArgFunction {
    public final int kind;
    public final Action0 block;

    /**
     * Holds the CoroutineScope passed to create. Kind 1 reads its coroutine context.
     */
    public Object result;

    public BlockingPlayerCoroutine(Action0 action0, Continuation continuation, int i) {
        super(continuation);
        this.kind = i;
        this.block = action0;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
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

    @Override // dh.TwoArgFunction
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Kind 0 discards invokeSuspend's value and always returns Unit.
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
                CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
                ContentUtils.throwOnFailure(obj);
                CoroutineContext coroutineContext = ((CoroutineScope) this.result).getCoroutineContext();
                try {
                    // Lets the InterruptedException handler below compile.
                    if (false) {
                        throw (InterruptedException) null;
                    }
                    BlockingCoroutine blockingCoroutine = new BlockingCoroutine();
                    blockingCoroutine.job = CoroutineScopes.startBlocking(CoroutineScopes.newContext(coroutineContext), true, blockingCoroutine);
                    AtomicIntegerFieldUpdater stateUpdater = BlockingCoroutine.stateUpdater;
                    // States 0, 2 and 3 go on to run block. Any other state fails through
                    // failOnState. A failed compareAndSet retries the loop.
                    while (true) {
                        int i = stateUpdater.get(blockingCoroutine);
                        if (i != 0) {
                            if (i != 2 && i != 3) {
                                BlockingCoroutine.failOnState(i);
                                throw null;
                            }
                        } else if (!stateUpdater.compareAndSet(blockingCoroutine, i, 0)) {
                            continue;
                        }
                        try {
                            return this.block.invoke();
                        } finally {
                            blockingCoroutine.complete();
                        }
                    }
                } catch (InterruptedException e) {
                    throw new CancellationException("Blocking call was interrupted due to parent cancellation").initCause(e);
                }
            } else {
                CoroutineState coroutineState2 = CoroutineState.COROUTINE_SUSPENDED;
                ContentUtils.throwOnFailure(obj);
                // Throwables from block are caught and not rethrown, so callers of kind 0 never
                // see the block fail.
                try {
                    this.block.invoke();
                } catch (Throwable th) {
                    ContentUtils.createFailure(th);
                }
                return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
