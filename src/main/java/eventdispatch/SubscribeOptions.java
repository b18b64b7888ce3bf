/*
 * Runtime-visible annotation carrying a subscriber's priority, sticky flag and thread mode,
 * defaulting to 0, false and POSTING.
 */
package eventdispatch;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.greenrobot.eventbus.ThreadMode;

@Retention(RetentionPolicy.RUNTIME)
public @interface SubscribeOptions {
    int priority() default 0;

    boolean sticky() default false;

    ThreadMode threadMode() default ThreadMode.POSTING;
}
