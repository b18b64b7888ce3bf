/*
 * Lookup table from an ImportTaskStatus ordinal to a case number from 1 to 7. Each entry sits in
 * its own try, so a constant missing at run time is skipped instead of failing class
 * initialisation. Any constant not listed maps to 0.
 */
package app.imports;

import com.norrenex.app.model.imports.ImportTaskStatus;

public abstract class ImportTaskStatusMapping {
    public static final int[] statusMappings;

    static {
        // Sized by the enum's run-time value count, so indexing by any ordinal stays in range.
        int[] mapping = new int[ImportTaskStatus.values().length];
        try {
            mapping[ImportTaskStatus.COMPLETED.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            mapping[ImportTaskStatus.CANCELED.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            mapping[ImportTaskStatus.PROCESSING.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            mapping[ImportTaskStatus.UPLOADING.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            mapping[ImportTaskStatus.FAILED.ordinal()] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            mapping[ImportTaskStatus.UPLOAD_FAILED.ordinal()] = 6;
        } catch (NoSuchFieldError unused) {
        }
        try {
            mapping[ImportTaskStatus.UNKNOWN.ordinal()] = 7;
        } catch (NoSuchFieldError unused) {
        }
        statusMappings = mapping;
    }
}
