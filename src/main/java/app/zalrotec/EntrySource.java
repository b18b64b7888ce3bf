package app.zalrotec;

/**
 * Where an account bind that ran into a conflict started: WeChat sign-in, or binding a phone from
 * inside home or from a separate screen. After a merge, an entry from inside home refreshes home.
 */
public enum EntrySource {
    WX(false),
    PHONE_BIND_IN_HOME(true),
    PHONE_BIND_IN_ACTIVITY(false);

    public final boolean inHome;

    EntrySource(boolean inHome) {
        this.inHome = inHome;
    }
}
