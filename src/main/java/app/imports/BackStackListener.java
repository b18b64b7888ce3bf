/*
 * Reacts to fragment back-stack changes for several screens: kind picks the action and target
 * holds the object it acts on. Kind 0 invokes target as a Function0, and kind 1 calls navigateBack
 * on a PhoneChangeBindActivity. Kind 2 and every other value pop or finish a PhoneLoginActivity or
 * PhoneUnbindActivity, depending on the back-stack count. Each kind must be paired with a target
 * of the matching type, or the cast in onBackStackChanged throws ClassCastException.
 */
package app.imports;

import androidx.fragment.app.FragmentManager;

import com.norrenex.app.account.PhoneChangeBindActivity;
import com.norrenex.app.account.PhoneLoginActivity;
import com.norrenex.app.account.PhoneUnbindActivity;

public final class BackStackListener
  implements FragmentManager.OnBackStackChangedListener
{
  public final Object target;
  public final int kind;


  public BackStackListener(int kind,Object callback){
    this.kind = kind;
    this.target = callback;
  }


  // Pops one entry while more than one is left, otherwise finishes the activity
  @Override
  public final void onBackStackChanged(){
    Object target = this.target;
    // Any kind other than 0, 1 or 2 falls into the default branch, so it is treated as the unbind
    // screen.
    switch(kind) {
      case 0:
        ((kotlin.jvm.functions.Function0)target).invoke();
        break;
      case 1:
        // Kind 1 leaves the decision to the activity's navigateBack instead of checking the
        // back-stack count here.
        PhoneChangeBindActivity changeBindActivity = (PhoneChangeBindActivity)target;
        int defaultValue = PhoneChangeBindActivity.defaultValue;
        changeBindActivity.navigateBack();
        break;
      case 2:
        PhoneLoginActivity loginActivity = (PhoneLoginActivity)target;
        int defaultValue1 = PhoneLoginActivity.defaultValue;
        FragmentManager supportFragmentManager = loginActivity.getSupportFragmentManager();
        int num = supportFragmentManager.getBackStackEntryCount();
        // With three entries the top one is popped, leaving two. With one entry, or none, the
        // activity finishes instead of emptying the stack.
        if(num>1){
          supportFragmentManager = loginActivity.getSupportFragmentManager();
          supportFragmentManager.popBackStack();
        }else{
          loginActivity.finish();
          break;
        }
        break;
      default:
        PhoneUnbindActivity unbindActivity = (PhoneUnbindActivity)target;
        int defaultValue2 = PhoneUnbindActivity.defaultValue;
        if(unbindActivity.getSupportFragmentManager().getBackStackEntryCount() > 1){
          supportFragmentManager = unbindActivity.getSupportFragmentManager();
          supportFragmentManager.popBackStack();
        }else{
          unbindActivity.finish();
        }
        break;
    }
  }

}
