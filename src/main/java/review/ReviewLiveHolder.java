/*
 * Holds one shared instance and one untyped MutableLiveData, both created once during class
 * initialization and reachable from anywhere in the process.
 */
package review;

import androidx.lifecycle.MutableLiveData;

public final class ReviewLiveHolder {

    public static final ReviewLiveHolder instance;
    public static final MutableLiveData liveData;

    static {
        instance = new ReviewLiveHolder();
        liveData = new MutableLiveData();
    }
}
