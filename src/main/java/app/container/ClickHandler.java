/*
 * Routes clicks from the container edit dialog by a fixed mode: 0 submits the form, 1 opens the
 * system photo picker limited to images, and any other value swaps in a random default cover.
 */
package app.container;

import android.view.View;

import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.viewbinding.ViewBinding;

import app.binding.DialogContainerEditBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ClickHandler implements View.OnClickListener {
    public final int mode;
    public final ContainerEditDialog owner;

    public ClickHandler(ContainerEditDialog owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0: {
                this.owner.submit();
                break;
            }
            case 1: {
                this.owner.imagePicker.launch(new PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build());
                break;
            }
            // Any mode other than 0 and 1 lands here. Setting pending matters on save, since
            // ContainerSaveAction takes its edit branch only when the dialog has an edit bean and
            // pending is true; checkNotNull throws if the binding is null, so this needs the
            // dialog's view to exist.
            default: {
                ContainerEditDialog self = this.owner;
                ViewBinding vb = self.binding;
                Intrinsics.checkNotNull(vb);
                ((DialogContainerEditBinding) vb).coverImage.setImageResource(self.randomDefaultCover());
                self.pending = true;
                self.extractMainColor();
                break;
            }
        }
    }
}
