/*
 * Shares one LiveData and a loaded flag process-wide through static fields.
 */
package app.review.adapter;

import androidx.lifecycle.MutableLiveData;

public abstract class ReviewState {
  public static final MutableLiveData state = new MutableLiveData();
  public static boolean loaded;
}
