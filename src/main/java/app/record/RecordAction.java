package app.record;

/**
 * What happened on the voice note screen: the main button was tapped, the recording was finished,
 * or playback reached its end.
 */
public enum RecordAction {
    MainTap,
    FinishRecord,
    PlayCompleted
}
