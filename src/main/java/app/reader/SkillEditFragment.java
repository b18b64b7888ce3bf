/*
 * Dialog for creating or editing an AI skill. initViews reads id, icon, name, prompt and scope
 * from the arguments, splits an optional emoji prefix off the name and fills the form. It then
 * wires ChatClickListener and IconTextWatcher instances, each given this fragment and a kind code.
 * A blank skill id selects the create texts for the title and confirm button, and a non-blank id
 * the edit texts. updateConfirmButton keeps confirm enabled only while name and prompt are both
 * non-blank. dismissEditor closes the dialog once the skill is saved.
 */
package app.reader;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import ui.base.BaseBindingDialogFragment;
import com.norrenex.app.R;
import app.binding.SkillEditBinding;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SkillEditFragment extends BaseBindingDialogFragment<SkillEditBinding> {
   /**
    * Icon shown in iconView. initViews overwrites it and may leave it empty, in which case the
    * view shows the default icon instead.
    */
   public String currentIcon = "👨‍💼";
   /**
    * This field and the next three hold raw argument values. A missing argument becomes an empty
    * string, so later blank checks never meet null.
    */
   public String skillIcon = "";
   public String skillId = "";
   public String skillName = "";
   public String skillPrompt = "";
   /**
    * Only the exact argument string "SELECTED" gives SELECTED. Any other value, or no argument,
    * gives FULL_TEXT.
    */
   public SkillScope scope = SkillScope.FULL_TEXT;
   public boolean initialized;

   /**
    * Tests three half-open ranges, lower bound included and upper excluded. For example, 9728 is
    * inside the second range and 10176 is outside it.
    */
   public static boolean isEmojiCodePoint(int i) {
      if (126976 <= i && i < 129792) return true;
      if (9728 <= i && i < 10176) return true;
      if (127462 <= i && i < 127488) return true;
      return false;
   }

   /**
    * A non-blank string passes only if every code point is in isEmojiCodePoint's ranges, equals
    * 8205 or 65039, or lies from 917536 to 917631. Stepping by Character.charCount treats a
    * surrogate pair as one code point. A blank string returns false, and a single letter fails the
    * whole string.
    */
   public static boolean isEmojiString(String str) {
      if (StringsKt.isBlank(str)) return false;
      int codePointAt;
      for (int i = 0; i < str.length(); i += Character.charCount(codePointAt)) {
         codePointAt = str.codePointAt(i);
         if (!isEmojiCodePoint(codePointAt) && codePointAt != 8205 && codePointAt != 65039 && (917536 > codePointAt || codePointAt >= 917632)) {
            return false;
         }
      }
      return true;
   }

   /**
    * Inflates the layout and looks up each required child in turn, keeping the id being checked in
    * i. A missing view throws NullPointerException naming that exact resource. Some views are only
    * checked for presence and are not passed to the binding.
    */
   @Override public final SkillEditBinding createBinding() {
      View root = getLayoutInflater().inflate(2131558488, null, false);
      int i = R.id.actionsRow;
      if (((ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.actionsRow)) != null) {
         i = R.id.cancelButton;
         if (((CardView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.cancelButton)) != null) {
            i = R.id.confirmButton;
            if (((CardView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.confirmButton)) != null) {
               i = R.id.firstInput;
               EditText editText = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.firstInput);
               if (editText != null) {
                  i = R.id.nameInput;
                  EditText editText2 = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.nameInput);
                  if (editText2 != null) {
                     i = R.id.promptInput;
                     EditText editText3 = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.promptInput);
                     if (editText3 != null) {
                        i = R.id.scopeButton;
                        FrameLayout frameLayout = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.scopeButton);
                        if (frameLayout != null) {
                           i = R.id.scopeIcon;
                           if (((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.scopeIcon)) != null) {
                              i = R.id.scopeIcon2;
                              if (((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.scopeIcon2)) != null) {
                                 i = R.id.scopeRow;
                                 LinearLayout linearLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.scopeRow);
                                 if (linearLayout != null) {
                                    i = R.id.scopeText;
                                    TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.scopeText);
                                    if (textView != null) {
                                       i = R.id.scopeText2;
                                       TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.scopeText2);
                                       if (textView2 != null) {
                                          i = R.id.sheetTips;
                                          if (((TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.sheetTips)) != null) {
                                             i = R.id.tipsLabel1;
                                             TextView textView3 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.tipsLabel1);
                                             if (textView3 != null) {
                                                i = R.id.tipsLabel2;
                                                TextView textView4 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.tipsLabel2);
                                                if (textView4 != null) {
                                                   return new SkillEditBinding((CoordinatorLayout) root, editText, editText2, editText3, frameLayout, linearLayout, textView, textView2, textView3, textView4);
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
   }

   @Override public final void initViews(Bundle bundle) {
      Bundle arguments = getArguments();
      String scopeArg = null;
      // Each argument is read from a fresh getArguments call and falls back to an empty string
      // when the bundle or key is missing.
      String idArg = arguments != null ? arguments.getString("key_skill_id") : null;
      if (idArg == null) idArg = "";
      this.skillId = idArg;
      Bundle arguments2 = getArguments();
      String iconArg = arguments2 != null ? arguments2.getString("key_skill_icon") : null;
      if (iconArg == null) iconArg = "";
      this.skillIcon = iconArg;
      Bundle arguments3 = getArguments();
      String nameArg = arguments3 != null ? arguments3.getString("key_skill_name") : null;
      if (nameArg == null) nameArg = "";
      this.skillName = nameArg;
      Bundle arguments4 = getArguments();
      String promptArg = arguments4 != null ? arguments4.getString("key_skill_prompt") : null;
      if (promptArg == null) promptArg = "";
      this.skillPrompt = promptArg;
      Bundle arguments5 = getArguments();
      if (arguments5 != null) scopeArg = arguments5.getString("key_scope");
      this.scope = Intrinsics.areEqual(scopeArg, "SELECTED") ? SkillScope.SELECTED : SkillScope.FULL_TEXT;
      String trimmedName = StringsKt.trim(this.skillName).toString();
      // Splits a leading emoji prefix ("<emoji> <name>") from the stored name
      Pair pair;
      if (StringsKt.isBlank(trimmedName)) pair = new Pair("", trimmedName);
      else {
         // indexOf returns -1 when there is no space, so a one-word name stays whole. A split is
         // kept only if the part after the first space is non-blank and the part before it passes
         // isEmojiString. For example, "😀 Summary" gives ("😀", "Summary"), "A Summary" stays ("",
         // "A Summary"), and "😀 " trims to "😀" and stays whole.
         int spaceIndex = StringsKt.indexOf((CharSequence) trimmedName, ' ', 0, false);
         if (spaceIndex <= 0) pair = new Pair("", trimmedName);
         else {
            String head = trimmedName.substring(0, spaceIndex);
            Intrinsics.checkNotNullExpressionValue(head, "substring(...)");
            String prefix = StringsKt.trim(head).toString();
            String tail = trimmedName.substring(spaceIndex + 1);
            Intrinsics.checkNotNullExpressionValue(tail, "substring(...)");
            String rest = StringsKt.trim(tail).toString();
            if (StringsKt.isBlank(rest)) pair = new Pair("", trimmedName);
            else if (isEmojiString(prefix)) pair = new Pair(prefix, rest);
            else pair = new Pair("", trimmedName);
         }
      }
      String iconPart = (String) pair.getFirst();
      String namePart = (String) pair.getSecond();
      String defaultIcon = "👨‍💼";
      String icon = "";
      // The icon is chosen in this order: the icon argument, then the split-off prefix, then the
      // default for a new skill (blank id). Editing a skill with neither leaves currentIcon empty.
      if (!StringsKt.isBlank(this.skillIcon)) icon = this.skillIcon;
      else if (!StringsKt.isBlank(iconPart)) icon = iconPart;
      else if (StringsKt.isBlank(this.skillId)) icon = "👨‍💼";
      this.currentIcon = icon;
      SkillEditBinding skillEditBinding = (SkillEditBinding) this.binding;
      Intrinsics.checkNotNull(skillEditBinding);
      // Title and confirm texts come from one resource for a blank id and another for an existing
      // skill.
      skillEditBinding.titleText.setText(StringsKt.isBlank(this.skillId) ? 2131952195 : 2131951793);
      SkillEditBinding skillEditBinding2 = (SkillEditBinding) this.binding;
      Intrinsics.checkNotNull(skillEditBinding2);
      skillEditBinding2.confirmButton.setText(getString(StringsKt.isBlank(this.skillId) ? 2131952196 : 2131952289));
      SkillEditBinding skillEditBinding3 = (SkillEditBinding) this.binding;
      Intrinsics.checkNotNull(skillEditBinding3);
      // The name field shows the name without its icon prefix, and the prompt is shown untrimmed.
      skillEditBinding3.nameInput.setText(namePart);
      SkillEditBinding skillEditBinding4 = (SkillEditBinding) this.binding;
      Intrinsics.checkNotNull(skillEditBinding4);
      skillEditBinding4.promptInput.setText(this.skillPrompt);
      SkillEditBinding skillEditBinding5 = (SkillEditBinding) this.binding;
      Intrinsics.checkNotNull(skillEditBinding5);
      skillEditBinding5.scopeText.setText(this.scope == SkillScope.SELECTED ? 2131952210 : 2131952199);
      SkillEditBinding skillEditBinding6 = (SkillEditBinding) this.binding;
      Intrinsics.checkNotNull(skillEditBinding6);
      TextView textView = skillEditBinding6.iconView;
      String shownIcon = this.currentIcon;
      // An empty currentIcon still displays the default icon, but the field itself stays empty.
      if (!StringsKt.isBlank(shownIcon)) defaultIcon = shownIcon;
      textView.setText(defaultIcon);
      SkillEditBinding skillEditBinding7 = (SkillEditBinding) this.binding;
      Intrinsics.checkNotNull(skillEditBinding7);
      skillEditBinding7.cancelButton.setOnClickListener(new ChatClickListener(this, 0));
      SkillEditBinding skillEditBinding8 = (SkillEditBinding) this.binding;
      Intrinsics.checkNotNull(skillEditBinding8);
      skillEditBinding8.scopeButton.setOnClickListener(new ChatClickListener(this, 1));
      SkillEditBinding skillEditBinding9 = (SkillEditBinding) this.binding;
      Intrinsics.checkNotNull(skillEditBinding9);
      skillEditBinding9.iconView.setOnClickListener(new ChatClickListener(this, 2));
      SkillEditBinding skillEditBinding10 = (SkillEditBinding) this.binding;
      Intrinsics.checkNotNull(skillEditBinding10);
      skillEditBinding10.nameInput.addTextChangedListener(new IconTextWatcher(this, 0));
      SkillEditBinding skillEditBinding11 = (SkillEditBinding) this.binding;
      Intrinsics.checkNotNull(skillEditBinding11);
      skillEditBinding11.promptInput.addTextChangedListener(new IconTextWatcher(this, 1));
      SkillEditBinding skillEditBinding12 = (SkillEditBinding) this.binding;
      Intrinsics.checkNotNull(skillEditBinding12);
      skillEditBinding12.firstInput.addTextChangedListener(new IconTextWatcher(this, 2));
      SkillEditBinding skillEditBinding13 = (SkillEditBinding) this.binding;
      Intrinsics.checkNotNull(skillEditBinding13);
      skillEditBinding13.confirmButton.setOnClickListener(new ChatClickListener(this, 3));
      // Run once here so the confirm state matches the prefilled name and prompt before any edit.
      updateConfirmButton();
   }

   /**
    * Moves focus to firstInput and asks the input method to show the keyboard for it. If the
    * service is missing or isn't an InputMethodManager, focus still moves but no keyboard request
    * is made.
    */
   public final void focusInput() {
      SkillEditBinding skillEditBinding = (SkillEditBinding) this.binding;
      Intrinsics.checkNotNull(skillEditBinding);
      skillEditBinding.firstInput.requestFocus();
      Object systemService = requireContext().getSystemService("input_method");
      InputMethodManager inputMethodManager = systemService instanceof InputMethodManager ? (InputMethodManager) systemService : null;
      if (inputMethodManager != null) {
         SkillEditBinding skillEditBinding2 = (SkillEditBinding) this.binding;
         Intrinsics.checkNotNull(skillEditBinding2);
         inputMethodManager.showSoftInput(skillEditBinding2.firstInput, 1);
      }
   }

   /**
    * Confirm is enabled only when the trimmed name and the trimmed prompt are both non-blank. For
    * example, name "Summary" with prompt "   " stays disabled. A null Editable counts as empty.
    */
   public final void updateConfirmButton() {
      SkillEditBinding skillEditBinding = (SkillEditBinding) this.binding;
      Intrinsics.checkNotNull(skillEditBinding);
      boolean enabled = false;
      Editable text = skillEditBinding.nameInput.getText();
      if (text != null) {
         String nameText = text.toString();
         if (nameText != null) {
            String trimmedName = StringsKt.trim(nameText).toString();
            if (trimmedName != null) {
               if (!StringsKt.isBlank(trimmedName)) {
                  SkillEditBinding skillEditBinding2 = (SkillEditBinding) this.binding;
                  Intrinsics.checkNotNull(skillEditBinding2);
                  Editable text2 = skillEditBinding2.promptInput.getText();
                  if (text2 != null) {
                     String promptText = text2.toString();
                     if (promptText != null) {
                        String trimmedPrompt = StringsKt.trim(promptText).toString();
                        if (trimmedPrompt != null && !StringsKt.isBlank(trimmedPrompt)) {
                           enabled = true;
                        }
                     }
                  }
               }
            }
         }
      }
      SkillEditBinding skillEditBinding3 = (SkillEditBinding) this.binding;
      Intrinsics.checkNotNull(skillEditBinding3);
      skillEditBinding3.confirmButton.setEnabled(enabled);
   }

   /**
    * Closes the editor once its skill is saved. The save reports back from a server result, which
    * may come after the dialog's state was saved, so the close allows state loss.
    */
   public final void dismissEditor() {
      // When the fragment is no longer added, a late save result does nothing here.
      if (isAdded()) dismissAllowingStateLoss();
   }
}
