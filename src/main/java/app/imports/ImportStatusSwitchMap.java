/*
 * Maps each ImportTaskStatus ordinal to a case number: COMPLETED 1, CANCELED 2, PROCESSING 3,
 * FAILED 4, UPLOAD_FAILED 5, and any other status 0, the array's default.
 */
package app.imports;

import com.norrenex.app.model.imports.ImportTaskStatus;

public abstract class ImportStatusSwitchMap {
  public static final int[] $SwitchMap$com$norrenex$app$model$imports$ImportTaskStatus;

  static {
    int[] map = new int[ImportTaskStatus.values().length];
    // Each entry has its own try, so a constant missing from the loaded enum raises
    // NoSuchFieldError only for that line. Its slot stays 0 and the rest are still filled.
    try {
      map[ImportTaskStatus.COMPLETED.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      map[ImportTaskStatus.CANCELED.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      map[ImportTaskStatus.PROCESSING.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      map[ImportTaskStatus.FAILED.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      map[ImportTaskStatus.UPLOAD_FAILED.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$com$norrenex$app$model$imports$ImportTaskStatus = map;
  }
}
