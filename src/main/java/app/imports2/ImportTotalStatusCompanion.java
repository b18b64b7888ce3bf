package app.imports2;

/**
 * The companion of ImportTotalStatus. Callers look a status up through
 * ImportTotalStatus.getEntries, so it holds nothing of its own.
 */
public final class ImportTotalStatusCompanion {
}
