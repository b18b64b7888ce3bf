/*
 * Holds a single static MutableLiveData that every caller in the process shares.
 */
package app.dailyrecord;

import androidx.lifecycle.MutableLiveData;

public final class ViewModelHolder {

    public static final ViewModelHolder INSTANCE = new ViewModelHolder();

    public static final MutableLiveData liveData = new MutableLiveData();
}
