/*
 * Inflates the audio-note layout and wraps its child views in a VoiceFragmentBinding. It does this
 * as a three-argument function that stands in for VoiceFragmentBinding.inflate(inflater, parent,
 * attach). Each required child is looked up in turn, and the first one that is missing stops the
 * build with an exception that names its resource.
 */
package app.note.edit;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function3;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.binding.VoiceFragmentBinding;
import com.norrenex.app.R;
import com.norrenex.app.home.view.edit.audio.view.AudioWaveView;

public final class AudioNoteBindingInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * The shared instance to pass wherever an inflate function is expected. Arity 3 and the
     * signature string describe the referenced inflate method.
     */
    public static final AudioNoteBindingInflater instance = new AudioNoteBindingInflater(3, VoiceFragmentBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/norrenex/app/databinding/VoiceFragmentBinding;", 0);

    public AudioNoteBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        boolean attachToParent = ((Boolean) obj3).booleanValue();
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // The layout is always inflated unattached, so `root` is the inflated view itself and not
        // the parent. It is attached by hand below only when asked.
        View root = layoutInflater.inflate(R.layout.fragment_audio_note, viewGroup, false);
        if (attachToParent) {
            // When attachToParent is true the caller must pass a non-null parent.
            viewGroup.addView(root);
        }
        // `i` always holds the ID being checked, so the final exception names the first view that
        // is missing. If iv_save is absent, for example, `i` is still R.id.iv_save when the code
        // throws.
        int i = R.id.iv_play;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(root, R.id.iv_play);
        if (imageView != null) {
            i = R.id.iv_save;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(root, R.id.iv_save);
            if (imageView2 != null) {
                i = R.id.iv_status;
                // iv_status and ll_actions only need to exist and are not stored in the binding.
                if ((ImageView) ViewBindings.findChildViewById(root, R.id.iv_status) != null) {
                    i = R.id.ll_actions;
                    if ((LinearLayout) ViewBindings.findChildViewById(root, R.id.ll_actions) != null) {
                        i = R.id.tv_current_time;
                        TextView textView = (TextView) ViewBindings.findChildViewById(root, R.id.tv_current_time);
                        if (textView != null) {
                            i = R.id.tv_hint;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(root, R.id.tv_hint);
                            if (textView2 != null) {
                                i = R.id.tv_total_time;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(root, R.id.tv_total_time);
                                if (textView3 != null) {
                                    i = R.id.voiceWave;
                                    AudioWaveView audioWaveView = (AudioWaveView) ViewBindings.findChildViewById(root, R.id.voiceWave);
                                    if (audioWaveView != null) {
                                        // The layout root must be a LinearLayout, or this cast
                                        // throws ClassCastException.
                                        return new VoiceFragmentBinding((LinearLayout) root, imageView, imageView2, textView, textView2, textView3, audioWaveView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }
}
