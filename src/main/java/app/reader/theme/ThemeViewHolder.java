/*
 * Caches the image, label and check views of one theme row, looked up once when the holder is
 * created, so binding does not call findViewById again; a missing id leaves its field null.
 */
package app.reader.theme;

import android.view.View;
import android.widget.ImageView;

import com.norrenex.app.R;

import androidx.recyclerview.widget.RecyclerView;

public final class ThemeViewHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;
    public final View labelView;
    public final View checkView;

    public ThemeViewHolder(View view) {
        super(view);
        this.imageView = (ImageView) view.findViewById(R.id.imageView);
        this.labelView = view.findViewById(R.id.labelView);
        this.checkView = view.findViewById(R.id.checkView);
    }
}
