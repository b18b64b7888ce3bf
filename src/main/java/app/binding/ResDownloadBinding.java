/*
 * Holds the views of two layouts, chosen by which constructor ran. In variant 0 the
 * ConstraintLayout is the root and frameView holds a MaterialCardView. In variant 1 the
 * FrameLayout is the root and the ConstraintLayout sits in rootLayout. getRoot returns rootLayout
 * for 0 and frameView for anything else.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.norrenex.app.home.view.reader.theme.ResDownloadProgressView;

public final class ResDownloadBinding implements ViewBinding {
  // Which layout this binding wraps; decides the root view.
  public final int variant;

  /**
   * A FrameLayout field can hold variant 0's MaterialCardView because MaterialCardView extends
   * CardView, which extends FrameLayout.
   */
  public final FrameLayout frameView;

  /**
   * Typed View because variant 0 stores a ResDownloadProgressView here and variant 1 a TextView.
   */
  public final View fontLayout;

  public final View historyView;

  public final ImageView logoImage;

  public final ImageView logoView;

  public final TextView fontText;

  public final ConstraintLayout rootLayout;

  public ResDownloadBinding(ConstraintLayout rootLayout, MaterialCardView frameView,
      ImageView logoImage, ImageView logoView, View historyView,
      ResDownloadProgressView fontLayout, TextView fontText) {
    variant = 0;
    this.rootLayout = rootLayout;
    this.frameView = frameView;
    this.logoImage = logoImage;
    this.logoView = logoView;
    this.historyView = historyView;
    this.fontLayout = fontLayout;
    this.fontText = fontText;
  }

  @Override
  public final View getRoot() {
    switch (variant) {
      case 0:
        return rootLayout;
      default:
        return frameView;
    }
  }

  public ResDownloadBinding(FrameLayout frameView, ConstraintLayout rootLayout,
      ImageView logoImage, ImageView logoView, TextView fontText,
      TextView fontLayout, View historyView) {
    variant = 1;
    this.frameView = frameView;
    this.rootLayout = rootLayout;
    this.logoImage = logoImage;
    this.logoView = logoView;
    this.fontText = fontText;
    this.fontLayout = fontLayout;
    this.historyView = historyView;
  }
}
