package app.reader;

/**
 * A screen that hosts the AI panels of a note: the reader, whose info panel and follow-up chat
 * find it among their parent fragments.
 */
public interface AiHost {
}
