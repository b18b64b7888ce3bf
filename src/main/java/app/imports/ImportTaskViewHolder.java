package app.imports;

import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.callbacks.DimenUtils;
import dh.Function1;
import w4.ViewHolder;

public final class ImportTaskViewHolder extends ViewHolder {
    public final TextView detailView;
    public final Function1 taskAction;
    public final ImageView iconView;
    public final ImageView statusIcon;
    public final TextView titleView;
    public final TextView subtitleView;
    public ObjectAnimator animator;

    public ImportTaskViewHolder(View view, TaskActionHandler onTaskAction) {
        super(view);
        this.taskAction = onTaskAction;
        this.iconView = (ImageView) view.findViewById(2131362477);
        this.statusIcon = (ImageView) view.findViewById(2131362544);
        this.titleView = (TextView) view.findViewById(2131363238);
        this.subtitleView = (TextView) view.findViewById(2131363096);
        this.detailView = (TextView) view.findViewById(2131363051);
    }

    /**
     * Steps bytes up by 1024 per unit. For example, 1,572,864 is 1536 KB, which gives "1.5MB".
     * Values below 1 MB go through DimenUtils.formatDecimal. String.format uses the default
     * locale, so the separator may be a comma.
     */
    public static String formatSize(long j) {
        float f = ((float) j) / 1024.0f;
        if (f < 1024.0f) {
            return DimenUtils.formatDecimal(f) + "KB";
        }
        float f2 = f / 1024.0f;
        if (f2 < 1024.0f) {
            return String.format("%.1fMB", new Object[]{Float.valueOf(f2)});
        }
        return String.format("%.1fGB", new Object[]{Float.valueOf(f2 / 1024.0f)});
    }
}
