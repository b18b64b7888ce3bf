package app.concurrent;

import kotlin.jvm.functions.Function0;

/**
 * A thread of its own for a piece of work that blocks (a save that waits on uploads), so that it
 * runs off the UI thread.
 */
public final class BlockThread extends Thread {
    public BlockThread(Function0 block) {
        super(block::invoke, "BlockThread");
    }
}
