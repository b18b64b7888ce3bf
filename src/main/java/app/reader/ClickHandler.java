/*
 * Click listener for AiSkillsDialogFragment whose type picks the action: 0 dismisses the dialog,
 * and any other value calls showSkillEditDialog with no skill entry.
 */
package app.reader;

import android.view.View;

public final class ClickHandler implements View.OnClickListener {

    public final int type;
    public final AiSkillsDialogFragment owner;

    public ClickHandler(AiSkillsDialogFragment aiSkillsDialogFragment, int type) {
        this.type = type;
        this.owner = aiSkillsDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        AiSkillsDialogFragment aiSkillsDialogFragment = this.owner;
        int type = this.type;
        switch (type) {
            case 0:
                aiSkillsDialogFragment.dismiss();
                break;
            default:
                aiSkillsDialogFragment.showSkillEditDialog(null);
                break;
        }
    }
}
