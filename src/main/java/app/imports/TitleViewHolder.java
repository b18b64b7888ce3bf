/*
 * Row holder that keeps only the title TextView, looked up once in the constructor so it can be
 * set directly.
 */
package app.imports;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class TitleViewHolder extends ViewHolder {
    public final TextView title;

    public TitleViewHolder(View view) {
        super(view);
        this.title = (TextView) view.findViewById(2131363238);
    }
}
