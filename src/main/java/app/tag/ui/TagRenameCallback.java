/*
 * Receives the result of a tag dialog, chosen by the action code. Code 0 gets the delete
 * confirmation dialog, closes it and starts the delete as TagActionCallback code 7 in the
 * background. Any other code gets the entered name and starts a BackgroundTask with code 7 for
 * this tag.
 */
package app.tag.ui;

import android.content.DialogInterface;

import app.base.BackgroundTask;
import app.util.ResponseUtils;

import com.norrenex.app.model.tag.ListTagVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TagRenameCallback
implements Function1 {
    // 0 confirms the delete dialog, any other value renames the tag.
    public final int action;
    public final TagListFragment fragment;
    public final ListTagVO tag;

    public TagRenameCallback(TagListFragment tagListFragment, ListTagVO listTagVO, int n) {
        this.action = n;
        this.fragment = tagListFragment;
        this.tag = listTagVO;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.action) {
            case 0: {
                DialogInterface dialogInterface = (DialogInterface)object;
                dialogInterface.dismiss();
                ResponseUtils.runInBackground(new TagActionCallback(this.fragment, this.tag, 7));
                return Unit.INSTANCE;
            }
        }
        // The argument is the name from TagNameDialog, passed on unchanged here.
        String string = (String)object;
        ResponseUtils.runInBackground(new BackgroundTask(this.fragment, string, this.tag, 7));
        return Unit.INSTANCE;
    }
}
