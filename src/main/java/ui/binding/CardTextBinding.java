/*
 * View binding for a card row with a file-name text, which can also wrap a lone TextView, a
 * CoordinatorLayout or a CropImageView as its root, depending on kind. bind checks the required
 * children and builds kind 2, inflate builds kind 0, and getRoot casts whichever field kind points
 * to.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.canhub.cropper.CropImageView;

import app.ui.util.UiHelpers;
import androidx.viewbinding.ViewBinding;
import com.norrenex.app.R;

public final class CardTextBinding implements ViewBinding {
    public final int kind;
    public final View first;
  public final View second;

    /**
     * Meaning of kind in getRoot: 0 is a TextView in first, 1 a CoordinatorLayout in first, 2 a
     * CardView in second, and any other value a CropImageView in first.
     */
    public CardTextBinding(View first, View second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

  @Override
  @NonNull
  public View getRoot() {
    switch (kind) {
        case 0: return (TextView) first;
        case 1: return (CoordinatorLayout) first;
        case 2: return (CardView) second;
        default: return (CropImageView) first;
    }
  }

    @NonNull
  public static CardTextBinding bind(@NonNull View rootView) {
    int id;
    // The lookup only confirms that fileBox exists; a missing view throws through getValue with
    // the resource name of its id.
    LinearLayout innerLayout = (LinearLayout) UiHelpers.findViewByIdRecursive(rootView, R.id.fileBox);
    if (innerLayout == null) {
      id = R.id.fileBox;
        return getValue(rootView, id);
    }

    TextView textview = (TextView) UiHelpers.findViewByIdRecursive(rootView, R.id.orizinalname);
    if (textview == null) {
      id = R.id.orizinalname;
        return getValue(rootView, id);
    }

    return new CardTextBinding((CardView) rootView, textview);
  }

    @NonNull
    private static CardTextBinding getValue(@NonNull View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        // Always throws, so the return at each call site ends bind without a value.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
  public static CardTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Inflated with attachToRoot false so the parent supplies the layout params, then added to the
    // parent by hand.
    View rootView = inflater.inflate(R.layout.one_item_text_image, parent, false);
      parent.addView(rootView);
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

      return new CardTextBinding((TextView) rootView, (TextView) rootView, 0);
  }

  /**
   * Keeps the card in second and the text in first, matching getRoot's kind 2 case.
   */
  public CardTextBinding(CardView first, TextView second) {
      this.second = first;
      this.first = second;
      this.kind = 2;
  }
}
