package app.note.edit;

import android.content.Context;
import android.widget.Toast;

import app.network.MathUtils;
import app.ui.ToastUtils;
import com.norrenex.app.R;

/**
 * The kind picks the action: 0 ends playback, 1 handles a failed save, and any other value reports
 * a missing audio file.
 */
public final class AudioNoteCallback implements dh.a_2 {
    public final int kind;
    public final VoiceRecordFragment owner;

    public AudioNoteCallback(VoiceRecordFragment voiceRecordFragment, int i) {
        this.kind = i;
        this.owner = voiceRecordFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        ng.m_2 unit = ng.m_2.a;
        VoiceRecordFragment voiceRecordFragment = this.owner;
        switch (i) {
            case 0:
                voiceRecordFragment.onPlaybackCompleted();
                break;
            case 1:
                // Unlock, hide the loading indicator and refresh the save button before warning,
                // so a failed save leaves the screen usable.
                voiceRecordFragment.locked = false;
                Context context = voiceRecordFragment.requireContext();
                eh.j.d(context, "requireContext(...)");
                MathUtils.hideLoading(context);
                voiceRecordFragment.updateSaveButton();
                Toast toast = ToastUtils.toast;
                String string = voiceRecordFragment.getString(R.string.record_permission_required);
                eh.j.d(string, "getString(...)");
                ToastUtils.showWarningToast(string);
                break;
            // The warning is shown before playback is ended, so the message appears even if ending
            // playback changes the view.
            default:
                Toast toast2 = ToastUtils.toast;
                String string2 = voiceRecordFragment.getString(R.string.audio_fix_not_found);
                eh.j.d(string2, "getString(...)");
                ToastUtils.showWarningToast(string2);
                voiceRecordFragment.onPlaybackCompleted();
                break;
        }
        return unit;
    }
}
