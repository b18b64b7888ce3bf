package app.note.ui;

import kotlin.Lazy;
import android.graphics.Bitmap;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.container.detail.DeferredClickAction;
import app.image.encode.ImageEncodeRequest;
import app.image.encode.ImageFormat;
import app.image.encode.ImageSource;
import app.note.edit.DispatchTask;
import app.notetag.TagPickerLauncher;
import app.ui.container.ContainerPickerArgs;
import app.ui.container.ContainerPickerDialog;
import uiutils.UiUtils;
import app.ui.weeklycuration.ActionDispatcher;
import app.util.ResponseUtils;

import com.norrenex.app.model.note.NoteInfoVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoteDetailClickHandler implements Function1 {
    public final int idx;
    public final EditNoteInfoFragment fragment;

    public NoteDetailClickHandler(EditNoteInfoFragment frag, int i) { this.idx = i; this.fragment = frag; }

    @Override
    public final Object invoke(Object obj) {
        EditNoteInfoFragment frag = (EditNoteInfoFragment) fragment;
        switch (idx) {
            case 0:
                Bitmap bmp = frag.newImage;
                if (bmp != null) {
                    ImageFormat jpeg = ImageFormat.jpeg;
                    // The request gets two callbacks: NoteDetailActions mode 1, which takes an
                    // upload token, and a mode-4 instance of this class, which takes an Exception.
                    ImageEncodeRequest req = new ImageEncodeRequest(bmp, ImageSource.NoteImage, new NoteDetailActions(frag, 1), new NoteDetailClickHandler(frag, 4));
                    ResponseUtils.runInBackground(new ActionDispatcher(11, req));
                } else {
                    // With no new image, nothing is encoded and submit is called with an empty
                    // string.
                    frag.submit("");
                }
                return Unit.INSTANCE;
            case 1:
                Lazy pickerState = ContainerPickerDialog.cache;
                FragmentActivity activity = frag.getActivity();
                FragmentManager parentFragmentManager = frag.getParentFragmentManager();
                // The container chosen in the picker is handled by NoteDetailActions mode 0.
                UiUtils.showContainerPicker(activity, parentFragmentManager, new ContainerPickerArgs(false, null, null, 23), new NoteDetailActions(frag, 0));
                return Unit.INSTANCE;
            case 2:
                frag.imagePicker.launch("image/*");
                return Unit.INSTANCE;
            case 3:
                NoteInfoVO info = frag.noteInfo;
                // Before note info has loaded, the tag picker does not open.
                if (info != null) {
                    FragmentManager fm = frag.getChildFragmentManager();
                    TagPickerLauncher.show(fm, info.getId(), info.getTagList(), true, new DeferredClickAction(info, 1, frag), 16);
                }
                return Unit.INSTANCE;
            default:
                Exception e = (Exception) obj;
                ResponseUtils.runOnMain(frag, new DispatchTask(frag, 3, e));
                return Unit.INSTANCE;
        }
    }
}
