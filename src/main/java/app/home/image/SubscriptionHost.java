/*
 * Picks the subscription host name once, at class load, based on the environment.
 */
package app.home.image;

import app.base.AppContext;

public abstract class SubscriptionHost {
    public static final String subsHost = AppContext.isProductEnv() ? "subscriptions-one.example" : "subscriptions-two.example";
}
