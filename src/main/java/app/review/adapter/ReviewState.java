package app.review.adapter;

import androidx.lifecycle.d0_2;

/**
 * Static holder only; abstract, so it is never instantiated.
 */
public abstract class ReviewState {
  public static final d0_2 state = new d0_2();
  /**
   * A static field, so one value for the whole process.
   */
  public static boolean loaded;
}
