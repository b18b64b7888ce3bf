/*
 * Holds what the back-gesture animators share: the target view, an easing interpolator and three
 * durations. Each is read from a theme attribute through LazyFactory, with fallbacks of a path
 * interpolator with control points (0, 0, 0, 1) and durations of 300, 150 and 100. backEvent
 * starts null and is not set here.
 */
package app.backgesture;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.view.View;
import android.view.animation.PathInterpolator;

import androidx.activity.BackEventCompat;

import theme.LazyFactory;

public abstract class BackTransitionBase {
   public final TimeInterpolator interpolator;
   public final int durationLong;
   public final int durationMedium;
   public final int durationShort;
   public final View view;
   public BackEventCompat backEvent;
   
   public BackTransitionBase(View view) {
      Context context = view.getContext();
      this.interpolator = LazyFactory.resolveInterpolator(context, 2130969523, new PathInterpolator(0.0f, 0.0f, 0.0f, 1.0f));
      this.durationLong = LazyFactory.resolveDuration(context, 2130969506, 300);
      this.durationMedium = LazyFactory.resolveDuration(context, 2130969511, 150);
      this.durationShort = LazyFactory.resolveDuration(context, 2130969510, 100);
      this.view = view;
   }
}
