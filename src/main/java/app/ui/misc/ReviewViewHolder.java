/*
 * Holds one review card's row view along with its card data, binding and selected flag. These are
 * public fields that the binding code sets after construction.
 */
package app.ui.misc;

import android.view.View;

import app.binding.NoteCardBinding;

import com.norrenex.app.model.review.NoteCardVO;

import androidx.recyclerview.widget.RecyclerView;

public final class ReviewViewHolder extends RecyclerView.ViewHolder {
    public boolean selected;

    public NoteCardVO noteCard;
    public NoteCardBinding binding;

    public ReviewViewHolder(View view) {
        super(view);
    }
}
