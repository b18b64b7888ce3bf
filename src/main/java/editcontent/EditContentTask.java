/*
 * A Function0 whose index picks its action. Indices 0 and 2 finish the activity, and index 1 posts
 * EditContentFocusRunnable index 0 on the binding root after 120 ms. Index 3 fetches the default
 * containers and, on success, stores them and schedules index 4, which refreshes the container
 * header on the UI thread. Any other index returns the three tab FrameLayouts from the binding as
 * an array.
 */
package editcontent;

import android.widget.FrameLayout;

import app.binding.ActivityEditContentBinding;
import app.util.ResponseUtils;
import com.norrenex.app.ui.edit_content.EditContentActivity;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class EditContentTask implements Function0 {
    public final EditContentActivity activity;

    /**
     * Selects the branch in invoke. EditContentActionHandler builds instances with indices 0, 1
     * and 2.
     */
    public final int index;

    public EditContentTask(EditContentActivity editContentActivity, int which) {
        this.index = which;
        this.activity = editContentActivity;
    }

    @Override
    public final Object invoke() {
        int which = this.index;
        Unit unit = Unit.INSTANCE;
        final EditContentActivity editContentActivity = this.activity;
        switch (which) {
            case 0:
                editContentActivity.finish();
                return unit;
            case 1:
                Object binding = editContentActivity.binding;
                Intrinsics.checkNotNull(binding);
                ((ActivityEditContentBinding) binding).root.postDelayed(new EditContentFocusRunnable(editContentActivity, 0), 120L);
                return unit;
            case 2:
                editContentActivity.finish();
                return unit;
            case 3:
                // The response is parsed and then consumed against the activity. A null result
                // leaves the stored containers untouched and skips the header refresh.
                ArrayList list = (ArrayList) ResponseUtils.consumeResult(ResponseUtils.parseDataResponse(editContentActivity.getContainerService().listDefaultContainers()), editContentActivity);
                if (list != null) {
                    editContentActivity.setContainers(list);
                    // The header update is handed to runOnUiThreadSafe as index 4, separating the
                    // view work from the fetch above.
                    ResponseUtils.runOnUiThreadSafe(editContentActivity, new EditContentTask(editContentActivity, 4));
                    return unit;
                } else {
                    return unit;
                }
            case 4:
                editContentActivity.updateContainerHeader();
                return unit;
            default:
                Object firstBinding = editContentActivity.binding;
                Intrinsics.checkNotNull(firstBinding);
                Object secondBinding = editContentActivity.binding;
                Intrinsics.checkNotNull(secondBinding);
                Object thirdBinding = editContentActivity.binding;
                Intrinsics.checkNotNull(thirdBinding);
                // The array holds the tabs in the order first, second, third. Each entry is read
                // from the binding, which must be non-null.
                return new FrameLayout[]{((ActivityEditContentBinding) firstBinding).firstTab, ((ActivityEditContentBinding) secondBinding).secondTab, ((ActivityEditContentBinding) thirdBinding).thirdTab};
        }
    }
}
