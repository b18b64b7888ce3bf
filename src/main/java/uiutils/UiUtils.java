package uiutils;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import app.callbacks.DimenUtils;
import app.ui.container.ContainerPickerArgs;
import app.reader.NoteSaveTask;
import app.util.ResponseUtils;
import kotlin.jvm.functions.Function2;

/** Screen helpers of the content lists: the collection picker and dp sizes. */
public final class UiUtils {
    private UiUtils() {
    }

    /**
     * Fetches the collections, then shows the collection picker with args (NoteSaveTask kind 1);
     * the chosen collection goes to selectListener. Does nothing while the activity is finishing.
     */
    public static void showContainerPicker(Activity activity, FragmentManager fragmentManager, ContainerPickerArgs args, Function2 selectListener) {
        if (activity != null && activity.isFinishing()) {
            return;
        }
        ResponseUtils.runInBackground(new NoteSaveTask(activity, fragmentManager, args, selectListener, null));
    }

    /** dp in pixels on the screen of context. */
    public static float dpToPx(Context context, float dp) {
        return DimenUtils.dp(context, dp);
    }
}
