package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norrenex.app.R;

import app.ui.util.UiHelpers;

/**
 * The collection create and edit sheet (dialog_container_edit): title, submit, the cover card with
 * its picker and random-cover buttons, and the title and description fields. ContainerEditDialog
 * inflates it.
 */
public final class DialogContainerEditBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView tvTitle;
    public final TextView tvSubmit;
    public final CardView cardCover;
    public final ImageView ivCover;
    public final ImageView ivPickImage;
    public final ImageView ivRandomCover;
    public final EditText etTitle;
    public final EditText etDescription;
    /** The cover, under the name that the crop screen sets the cropped picture by. */
    public final ImageView image;
    /** The cover, under the name that the edit save reads the changed picture by. */
    public final ImageView ivProductPic;
    /** The cover, under the name that the random-cover button sets the new picture by. */
    public final ImageView coverImage;

    public DialogContainerEditBinding(ConstraintLayout root, TextView tvTitle, TextView tvSubmit, CardView cardCover,
            ImageView ivCover, ImageView ivPickImage, ImageView ivRandomCover, EditText etTitle, EditText etDescription) {
        this.root = root;
        this.tvTitle = tvTitle;
        this.tvSubmit = tvSubmit;
        this.cardCover = cardCover;
        this.ivCover = ivCover;
        this.ivPickImage = ivPickImage;
        this.ivRandomCover = ivRandomCover;
        this.etTitle = etTitle;
        this.etDescription = etDescription;
        this.image = ivCover;
        this.ivProductPic = ivCover;
        this.coverImage = ivCover;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static DialogContainerEditBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogContainerEditBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.dialog_container_edit, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static DialogContainerEditBinding bind(View view) {
        int[] ids = {R.id.tvTitle, R.id.tvSubmit, R.id.cardCover, R.id.ivCover, R.id.ivPickImage, R.id.ivRandomCover,
                R.id.etTitle, R.id.etDescription};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = UiHelpers.findChildViewById(view, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ids[i]));
            }
        }
        return new DialogContainerEditBinding((ConstraintLayout) view, (TextView) views[0], (TextView) views[1],
                (CardView) views[2], (ImageView) views[3], (ImageView) views[4], (ImageView) views[5],
                (EditText) views[6], (EditText) views[7]);
    }
}
