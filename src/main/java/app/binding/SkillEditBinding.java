package app.binding;

import android.view.View;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binds the skill editor: icon, name and prompt inputs, the scope switch and the tips. iconInput is
 * firstInput under the name its callers use; iconView shows the chosen icon.
 */
public final class SkillEditBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final EditText firstInput;
    public final EditText nameInput;
    public final EditText promptInput;
    public final FrameLayout scopeButton;
    public final LinearLayout scopeRow;
    public final TextView scopeText;
    public final TextView scopeText2;
    public final TextView iconView;
    public final TextView tipsLabel2;
    public final EditText iconInput;
    /** The sheet's title (sheetTips). */
    public final TextView titleText;
    /** The scope row (scopeRow), under the name its click handler is set by: a tap opens the scope chooser. */
    public final View cancelButton;
    /** The confirm card's label, which fills the card and takes its clicks. */
    public final TextView confirmButton;
    /** The scope label (scopeText), under the name the scope picker's handler sets it by. */
    public final TextView title;

    public SkillEditBinding(CoordinatorLayout root, EditText firstInput, EditText nameInput, EditText promptInput, FrameLayout scopeButton, LinearLayout scopeRow, TextView scopeText, TextView scopeText2, TextView iconView, TextView tipsLabel2) {
        this.root = root;
        this.firstInput = firstInput;
        this.nameInput = nameInput;
        this.promptInput = promptInput;
        this.scopeButton = scopeButton;
        this.scopeRow = scopeRow;
        this.scopeText = scopeText;
        this.scopeText2 = scopeText2;
        this.iconView = iconView;
        this.tipsLabel2 = tipsLabel2;
        this.iconInput = firstInput;
        this.titleText = (TextView) root.findViewById(com.norrenex.app.R.id.sheetTips);
        this.cancelButton = scopeRow;
        this.confirmButton = (TextView) root.findViewById(com.norrenex.app.R.id.confirmText);
        this.title = scopeText;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
