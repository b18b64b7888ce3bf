/*
 * Row holder for one import task. bind fills the icon, title, subtitle, status icon and view
 * button from an ImportTaskItemVO. Clicks reach the caller's taskAction through TaskClickListener.
 * A spinning status icon is driven by the ObjectAnimator kept in animator, and bind stops any
 * previous one first because holders are reused for other tasks.
 */
package app.imports;

import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.callbacks.DimenUtils;
import com.norrenex.app.model.imports.ImportTaskItemVO;
import com.norrenex.app.model.imports.ImportTaskStatus;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function1;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class ImportTaskViewHolder extends ViewHolder {
    public final TextView detailView;
    /**
     * Called with the task when the view button is clicked, and on row clicks except while
     * uploading.
     */
    public final Function1 taskAction;
    public final ImageView iconView;
    public final ImageView statusIcon;
    public final TextView titleView;
    public final TextView subtitleView;
    /**
     * Non-null only while a rotation runs; stopAnimation cancels it and sets it back to null.
     */
    public ObjectAnimator animator;

    public ImportTaskViewHolder(View view, Function1 onTaskAction) {
        super(view);
        this.taskAction = onTaskAction;
        this.iconView = (ImageView) view.findViewById(2131362477);
        this.statusIcon = (ImageView) view.findViewById(2131362544);
        this.titleView = (TextView) view.findViewById(2131363238);
        this.subtitleView = (TextView) view.findViewById(2131363096);
        this.detailView = (TextView) view.findViewById(2131363051);
    }

    /**
     * Converts bytes in binary steps of 1024. E.g. 512000 becomes 500 passed to formatDecimal plus
     * "KB", 5242880 gives "5.0MB" and 3221225472 gives "3.0GB". MB and GB use String.format, which
     * follows the default locale.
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

    /**
     * Shows one task: the source icon by name, the title (the source name when blank), the
     * description or, while uploading, the bytes sent so far, the status icon, which turns while
     * the task runs, and the view button when the server offers one.
     */
    public final void bind(ImportTaskItemVO task) {
        String iconName = task.getImportSource().getIconName();
        // getIdentifier returns 0 for an unknown drawable name, so both a blank name and an
        // unmatched name hide the icon.
        int iconId = StringsKt.isBlank(iconName) ? 0 : itemView.getResources().getIdentifier(iconName, "drawable", itemView.getContext().getPackageName());
        iconView.setVisibility(iconId == 0 ? View.INVISIBLE : View.VISIBLE);
        if (iconId != 0) {
            iconView.setImageResource(iconId);
        }
        titleView.setText(StringsKt.isBlank(task.getTitle()) ? task.getImportSource().getDisplayName() : task.getTitle());
        ImportTaskStatus status = task.getImportStatus();
        String desc = task.getDesc() == null ? "" : task.getDesc();
        // The byte counter replaces the description only while uploading with a positive expected
        // total; e.g. 1048576 of 2097152 shows "1.0MB/2.0MB".
        if (status == ImportTaskStatus.UPLOADING && task.getExpectedBytes() > 0) {
            desc = formatSize(task.getUploadedBytes()) + "/" + formatSize(task.getExpectedBytes());
        }
        subtitleView.setText(desc);
        // Stopping before the new icon is chosen makes a row recycled from a running task start
        // unrotated.
        stopAnimation();
        switch (status) {
            case COMPLETED:
                statusIcon.setImageResource(2131231335);
                break;
            case FAILED:
            case UPLOAD_FAILED:
            case UNKNOWN:
                statusIcon.setImageResource(2131231336);
                break;
            // Other statuses, such as CANCELED, get the third icon, but only PROCESSING and
            // UPLOADING also spin, one full turn per second, repeating without end.
            default:
                statusIcon.setImageResource(2131231337);
                if (status == ImportTaskStatus.PROCESSING || status == ImportTaskStatus.UPLOADING) {
                    animator = ObjectAnimator.ofFloat(statusIcon, View.ROTATION, 0f, 360f);
                    animator.setDuration(1000L);
                    animator.setRepeatCount(ObjectAnimator.INFINITE);
                    animator.start();
                }
        }
        detailView.setVisibility(task.getShowViewBtn() ? View.VISIBLE : View.GONE);
        // The view button forwards regardless of status, while the row itself ignores clicks
        // during upload.
        detailView.setOnClickListener(new TaskClickListener(true, this, task));
        itemView.setOnClickListener(new TaskClickListener(status != ImportTaskStatus.UPLOADING, this, task));
    }

    /** Stops the turning status icon, so a recycled row does not keep turning. */
    public final void stopAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        // The rotation is reset even when no animator ran, since a cancelled animation leaves the
        // icon at whatever angle it had reached.
        statusIcon.setRotation(0f);
    }
}
