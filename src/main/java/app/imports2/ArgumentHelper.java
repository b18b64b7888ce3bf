package app.imports2;

/**
 * The companion of ImportTaskStatus. Callers look a status up through ImportTaskStatus.getEntries,
 * so it holds nothing of its own.
 */
public final class ArgumentHelper {
}
