/*
 * Maps each ImportTaskStatus ordinal to a case number: COMPLETED 1, CANCELED 2, FAILED 3,
 * UPLOAD_FAILED 4, UNKNOWN 5, and any other status, such as PROCESSING, 0.
 */
package app.imports;

import com.norrenex.app.model.imports.ImportTaskStatus;

public abstract class UnknownStatusSwitchMap {
  public static final int[] $SwitchMap$com$norrenex$app$model$imports$ImportTaskStatus;

  static {
    int[] map = new int[ImportTaskStatus.values().length];
    // A constant missing from the loaded enum raises NoSuchFieldError. It is caught per entry, so
    // only that slot stays 0.
    try {
      map[ImportTaskStatus.COMPLETED.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      map[ImportTaskStatus.CANCELED.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      map[ImportTaskStatus.FAILED.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      map[ImportTaskStatus.UPLOAD_FAILED.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      map[ImportTaskStatus.UNKNOWN.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$com$norrenex$app$model$imports$ImportTaskStatus = map;
  }
}
