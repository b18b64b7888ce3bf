/*
 * Handles the keyboard's editor action for one of two fragments chosen by kind. Kind 0 submits the
 * follow-up input, and any other kind submits the search fragment. Returning true consumes the
 * action, and false leaves it to the platform's default handling.
 */
package app.reader;

import android.view.KeyEvent;
import android.widget.TextView;

import app.search.SearchFragment;

import java.util.ArrayList;

public final class EditorActionListener implements TextView.OnEditorActionListener {
   public final androidx.fragment.app.Fragment fragment;
   public final int kind;

   public EditorActionListener(androidx.fragment.app.Fragment fragment, int kind) {
      this.kind = kind;

      this.fragment = fragment;

   }

   @Override public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
      boolean handled = true;
      switch (kind) {
      case 0:
         FollowUpFragment followUpFragment = (FollowUpFragment) fragment;
         if (actionId == 4) followUpFragment.submitInput();
         else handled = false;
         return handled;
      default:
         SearchFragment searchFragment = (SearchFragment) fragment;
         ArrayList searchTypes = SearchFragment.searchTypes;
         // Search runs either on action id 3 or on a key-down event with key code 66. An action
         // that comes with no KeyEvent returns false unless its id is 3.
         if (actionId != 3 && (keyEvent == null || keyEvent.getAction() != 0 || keyEvent.getKeyCode() != 66)) handled = false;
         else searchFragment.submitSearch();
         return handled;
      }
   }
}
