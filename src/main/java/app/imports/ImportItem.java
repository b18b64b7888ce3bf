package app.imports;

/**
 * One row of the import hub list: the summary, a section title, a running task, a source entry or
 * the completed-tasks footer. ImportListAdapter picks the row layout from the item's class.
 */
public interface ImportItem {
}
