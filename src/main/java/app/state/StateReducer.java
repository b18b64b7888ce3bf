package app.state;

import app.record.RecordAction;
import app.record.RecordState;

/**
 * Moves the voice note screen from one state to the next. The main button starts, pauses and
 * resumes recording, and once finished plays, pauses and resumes playback; finishing is possible
 * while recording or paused, and the end of playback returns to finished. Any other pair keeps the
 * state.
 */
public final class StateReducer {
    private StateReducer() {
    }

    public static RecordState reduce(RecordState state, RecordAction action) {
        switch (action) {
            case MainTap:
                switch (state) {
                    case READY:
                    case RECORD_PAUSED:
                        return RecordState.RECORDING;
                    case RECORDING:
                        return RecordState.RECORD_PAUSED;
                    case FINISHED:
                    case PLAY_PAUSED:
                        return RecordState.PLAYING;
                    case PLAYING:
                        return RecordState.PLAY_PAUSED;
                    default:
                        return state;
                }
            case FinishRecord:
                return state == RecordState.RECORDING || state == RecordState.RECORD_PAUSED ? RecordState.FINISHED : state;
            case PlayCompleted:
                return state == RecordState.PLAYING || state == RecordState.PLAY_PAUSED ? RecordState.FINISHED : state;
            default:
                return state;
        }
    }
}
