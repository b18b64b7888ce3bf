/*
 * Click listener for the skill editor, where id picks the action on the owning SkillEditFragment.
 * Id 0 opens a single-choice dialog for the skill scope. Ids 1 and 2 focus the input. Any other id
 * checks the name and prompt and publishes the skill as a fragment result to the parent fragment
 * manager.
 */
package app.reader;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Toast;

import com.norrenex.app.R;

import java.util.List;

import app.binding.SkillEditBinding;
import app.dispatch.ClickHandler;
import app.ui.ToastUtils;
import app.dialog.DialogConfig;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBinding;

public final class ChatClickListener implements View.OnClickListener {
    public final int id;
    public final SkillEditFragment owner;

    public ChatClickListener(SkillEditFragment skillEditFragment, int i) {
        this.id = i;
        this.owner = skillEditFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.id;
        SkillEditFragment skillEditFragment = this.owner;
        switch (i) {
            case 0:
                // Item order matters: index 0 is the shared scope and 1 the selected scope,
                // matching the preselection below.
                List scopeItems = kotlin.collections.CollectionsKt.listOf(new String[]{skillEditFragment.getString(R.string.skill_scope_shared), skillEditFragment.getString(R.string.skill_scope_selected)});
                int selected = skillEditFragment.scope == SkillScope.SELECTED ? 1 : 0;
                // ClickHandler kind 2 on the same fragment receives the choice, and the dialog is
                // shown in the parent fragment manager.
                DialogConfig.singleChoice(new DialogConfig(5, false), scopeItems, selected,
                        new ClickHandler(2, skillEditFragment)).show(skillEditFragment.getParentFragmentManager());
                return;
            case 1:
                skillEditFragment.focusInput();
                return;
            case 2:
                skillEditFragment.focusInput();
                return;
            default:
                // Save path: both fields are read from the binding and trimmed, and a missing
                // Editable becomes an empty string.
                ViewBinding skillEditBinding = skillEditFragment.binding;
                Intrinsics.checkNotNull(skillEditBinding);
                String name = null;
                Editable editable = ((SkillEditBinding) skillEditBinding).nameInput.getText();
                if (editable != null) {
                    name = kotlin.text.StringsKt.trim(editable.toString()).toString();
                }
                if (name == null) {
                    name = "";
                }

                ViewBinding promptViewBinding = skillEditFragment.binding;
                Intrinsics.checkNotNull(promptViewBinding);
                Editable promptText = ((SkillEditBinding) promptViewBinding).promptInput.getText();
                String prompt = promptText != null ? kotlin.text.StringsKt.trim(promptText.toString()).toString() : null;
                if (prompt == null) {
                    prompt = "";
                }
                // The name is checked first, so with both fields blank only the name toast shows
                // and nothing is published.
                if (kotlin.text.StringsKt.isBlank(name)) {
                    Toast currentToast = ToastUtils.currentToast;
                    ToastUtils.showResourceToast(R.string.skill_name_empty, -1);
                } else {
                    if (kotlin.text.StringsKt.isBlank(prompt)) {
                        ToastUtils.showResourceToast(R.string.skill_prompt_empty, -1);
                    } else {
                        Bundle bundle = new Bundle();
                        // The result carries skill_id, the scope enum name, icon, name and prompt;
                        // a blank icon is sent as an empty string.
                        bundle.putString("skill_id", skillEditFragment.skillId);
                        bundle.putString("scope", skillEditFragment.scope.name());
                        String icon = kotlin.text.StringsKt.trim(skillEditFragment.currentIcon).toString();
                        if (kotlin.text.StringsKt.isBlank(icon)) {
                            icon = null;
                        }
                        bundle.putString("icon", icon != null ? icon : "");
                        bundle.putString("name", name);
                        bundle.putString("prompt", prompt);
                        // The result is published under reader_ai_skill_edit_done; this listener
                        // does not close the fragment itself.
                        skillEditFragment.getParentFragmentManager().setFragmentResult("reader_ai_skill_edit_done", bundle);
                    }
                }
                return;
        }
    }
}
