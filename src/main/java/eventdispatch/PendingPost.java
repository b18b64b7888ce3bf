/*
 * Recycles PendingPost records that pair an event with a SubscriberEntry: obtainPendingPost takes
 * the last instance from a shared pool while locking that pool, refills its fields and clears
 * next, or builds a new one when the pool is empty.
 */
package eventdispatch;

import java.util.ArrayList;

public final class PendingPost {
    public static final ArrayList pendingPostPool = new ArrayList<>();
    public Object event;
    public SubscriberEntry subscription;
    /**
     * Link to a following post, letting posts form a chain.
     */
    public PendingPost next;

    public static PendingPost obtainPendingPost(final SubscriberEntry subscription, final Object event) {
        synchronized (PendingPost.pendingPostPool) {
            final int size = PendingPost.pendingPostPool.size();
            if (size > 0) {
                final PendingPost pendingPost = (PendingPost) PendingPost.pendingPostPool.remove(size - 1);
                pendingPost.event = event;
                pendingPost.subscription = subscription;
                pendingPost.next = null;
                return pendingPost;
            }
        }
        final PendingPost pendingPost2 = new PendingPost();
        pendingPost2.event = event;
        pendingPost2.subscription = subscription;
        return pendingPost2;
    }
}
