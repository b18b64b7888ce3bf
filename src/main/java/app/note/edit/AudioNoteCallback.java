/*
 * Holds the no-argument callbacks that VoiceRecordFragment runs. `kind` selects the work. Kind 0
 * finishes playback. Kind 1 clears the busy lock, hides the loading indicator, refreshes the save
 * button and warns that record permission is required. Any other kind warns that the audio was not
 * found and then finishes playback. AudioNoteHandler posts kinds 1 and 2 through
 * ResponseUtils.runOnUi from its exception branches.
 */
package app.note.edit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import android.content.Context;

import app.network.MathUtils;
import app.ui.ToastUtils;
import com.norrenex.app.R;

public final class AudioNoteCallback implements Function0 {
    public final int kind;
    public final VoiceRecordFragment owner;

    public AudioNoteCallback(VoiceRecordFragment voiceRecordFragment, int i) {
        this.kind = i;
        this.owner = voiceRecordFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        VoiceRecordFragment voiceRecordFragment = this.owner;
        switch (i) {
            case 0:
                voiceRecordFragment.onPlaybackCompleted();
                break;
            case 1:
                // The lock is cleared before updateSaveButton, so the button is redrawn in its
                // unlocked state.
                voiceRecordFragment.locked = false;
                Context context = voiceRecordFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                MathUtils.hideLoading(context);
                voiceRecordFragment.updateSaveButton();
                String string = voiceRecordFragment.getString(R.string.record_permission_required);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                ToastUtils.showWarningToast(string);
                break;
            default:
                String string2 = voiceRecordFragment.getString(R.string.audio_fix_not_found);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                ToastUtils.showWarningToast(string2);
                // After the warning the fragment is reset as if playback had ended normally.
                voiceRecordFragment.onPlaybackCompleted();
                break;
        }
        return unit;
    }
}
