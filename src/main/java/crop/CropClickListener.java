/*
 * Handles the two buttons of the crop screen, chosen by the action code given at construction.
 * Action 0 only closes the activity. Any other action takes the cropped bitmap from the
 * CropImageView in the activity's binding. Depending on the activity's cropFor value, it hands the
 * bitmap to the note-info fragment or the container-edit dialog held in AppServices, then closes
 * the activity.
 */
package crop;

import android.graphics.Bitmap;
import android.view.View;

import ui.binding.ImageViewBinding;

import com.canhub.cropper.CropImageView;
import com.norrenex.app.R;
import com.norrenex.app.ui.crop.CropActivity;

import app.container.ContainerEditDialog;

import app.binding.DialogContainerEditBinding;
import app.binding.FragmentNoteDetailBinding;

import app.note.ui.EditNoteInfoFragment;

import kotlin.jvm.internal.Intrinsics;

import app.home.image.AppServices;

import app.ui.ToastUtils;

import androidx.viewbinding.ViewBinding;

public final class CropClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Held to reach the binding, the cropFor target and finish().
     */
    public final CropActivity activity;

    public CropClickListener(CropActivity cropActivity, int i) {
        this.action = i;
        this.activity = cropActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        CropActivity cropActivity = this.activity;
        switch (i) {
            case 0:
                int initialState = CropActivity.INITIAL_STATE;
                cropActivity.finish();
                return;
            default:
                int state = CropActivity.INITIAL_STATE;
                ImageViewBinding imageViewBinding = (ImageViewBinding) cropActivity.binding;
                // Throws NullPointerException if the activity has no binding yet.
                Intrinsics.checkNotNull(imageViewBinding);
                // Can be null; each branch below checks for that and shows a toast instead of
                // updating any view.
                Bitmap resultBitmap = ((CropImageView) imageViewBinding.first).getCroppedImage();
                CropActivity.CropFor cropFor = cropActivity.cropFor;
                // With no cropFor value the bitmap is dropped and the activity just finishes.
                if (cropFor != null) {
                    switch (cropFor) {
                        case EditNoteInfoDialogFragment:
                            EditNoteInfoFragment editNoteInfoFragment = AppServices.pageManager;
                            // If AppServices holds no fragment, the result is dropped with no
                            // message.
                            if (editNoteInfoFragment != null) {
                                if (resultBitmap == null) {
                                    ToastUtils.showIconToast(R.string.newly_changed_image_not_supported);
                                    break;
                                } else {
                                    // The bitmap is set to ARGB_8888 and then scaled to exactly
                                    // 300 by 300 whatever its cropped size. For example, a 600 by
                                    // 400 crop becomes 300 by 300 with its aspect ratio changed.
                                    resultBitmap.setConfig(Bitmap.Config.ARGB_8888);
                                    editNoteInfoFragment.newImage = Bitmap.createScaledBitmap(resultBitmap, 300, 300, true);
                                    // The fragment's binding is read again and checked before each
                                    // use; it throws if the fragment has no binding.
                                    ViewBinding fragmentBinding = editNoteInfoFragment.binding;
                                    Intrinsics.checkNotNull(fragmentBinding);
                                    ((FragmentNoteDetailBinding) fragmentBinding).coverImage.setImageBitmap(editNoteInfoFragment.newImage);
                                    // After the new image is set, the cover container is made
                                    // visible and the placeholder text is hidden.
                                    ViewBinding hintBinding = editNoteInfoFragment.binding;
                                    Intrinsics.checkNotNull(hintBinding);
                                    ((FragmentNoteDetailBinding) hintBinding).coverContainer.setVisibility(View.VISIBLE);
                                    ViewBinding placeholderBinding = editNoteInfoFragment.binding;
                                    Intrinsics.checkNotNull(placeholderBinding);
                                    ((FragmentNoteDetailBinding) placeholderBinding).placeholderText.setVisibility(View.GONE);
                                    break;
                                }
                            }
                            break;
                        case ContainerEditFragment:
                            ContainerEditDialog containerEditDialog = AppServices.lockManager;
                            // Same null handling as the fragment branch, with a plain info toast.
                            if (containerEditDialog != null) {
                                if (resultBitmap == null) {
                                    ToastUtils.showInfoToast("不支持的图片！");
                                    break;
                                } else {
                                    ViewBinding viewBinding = containerEditDialog.binding;
                                    Intrinsics.checkNotNull(viewBinding);
                                    ((DialogContainerEditBinding) viewBinding).image.setImageBitmap(resultBitmap);
                                    // Sets the dialog's pending flag, then calls extractMainColor
                                    // once the image view already holds the new bitmap.
                                    containerEditDialog.pending = true;
                                    containerEditDialog.extractMainColor();
                                    break;
                                }
                            }
                            break;
                    }
                }
                // Every path of this action, including the null-bitmap toasts, ends by closing the
                // activity.
                cropActivity.finish();
                return;
        }
    }
}
