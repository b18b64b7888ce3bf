package app.dailyrecord;

import androidx.lifecycle.d0_2;

public final class ViewModelHolder {

    public static final ViewModelHolder INSTANCE = new ViewModelHolder();

    /**
     * A single static instance shared by every user of this holder.
     */
    public static final d0_2 liveData = new d0_2();
}
