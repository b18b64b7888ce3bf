/*
 * Kotlin callback that takes stream metadata and hands a new AiRequestTask, built from the stored
 * index, count and owner plus that metadata, to ResponseUtils.runTask. Kind 0 passes 0 as the
 * task's last argument and any other kind passes 1. A null argument fails the parameter check
 * before any task is made; the result is Unit.
 */
package app.reader;

import app.util.ResponseUtils;

public final class MetaCallback implements kotlin.jvm.functions.Function1 {
    public final int index;
    public final int count;
    public final FollowUpFragment owner;
    public final int kind;

    public MetaCallback(FollowUpFragment owner, int index, int count, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.index = index;
        this.count = count;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            default: {
                final AiStreamMeta meta = (AiStreamMeta) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(meta, "meta");
                ResponseUtils.runTask(
                        owner,
                        new AiRequestTask(index, owner, meta, count, 1));
                break;
            }

            case 0: {
                final AiStreamMeta meta = (AiStreamMeta) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(meta, "meta");
                ResponseUtils.runTask(
                        owner,
                        new AiRequestTask(index, owner, meta, count, 0));
                break;
            }

        }

        return kotlin.Unit.INSTANCE;
    }
}
