/*
 * Holds one picture row's views, the image and its delete button, looked up once from the inflated
 * item layout so each binding reuses them.
 */
package app.gallery;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class PhotoViewHolder extends RecyclerView.ViewHolder {
    public final ImageView picView;
    public final ImageView deleteView;

    public PhotoViewHolder(View view) {
        super(view);
        this.picView = (ImageView) view.findViewById(2131362507);
        this.deleteView = (ImageView) view.findViewById(2131362462);
    }
}
