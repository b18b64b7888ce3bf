package viewer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.flyjingfish.openimagelib.StandardOpenImageActivity;

import java.util.ArrayList;
import java.util.List;

import reader.IndexHolder;

/**
 * Builds and opens the image viewer (the OpenImage viewer screen, StandardOpenImageActivity) on a
 * list of pictures: create(context), then the urls, the position to open at, and show(). The
 * viewer opens on the picture at currentPosition; previewMode and the positions go along as extras.
 */
public final class TextItemBean {
    public final Context context;
    public final ArrayList<String> urls = new ArrayList<>();
    /** Only looks at the pictures: the viewer offers no editing. */
    public boolean previewMode;
    public int currentPosition;
    public int initialPosition;
    public IndexHolder listener;

    private TextItemBean(Context context) {
        this.context = context;
    }

    public static TextItemBean create(Context context) {
        return new TextItemBean(context);
    }

    public final void setUrls(List urls) {
        this.urls.clear();
        for (Object url : urls) {
            this.urls.add(String.valueOf(url));
        }
    }

    public final void setListener(IndexHolder listener) {
        this.listener = listener;
    }

    public final void show() {
        if (this.urls.isEmpty()) {
            return;
        }
        int position = Math.max(0, Math.min(this.currentPosition, this.urls.size() - 1));
        Intent intent = new Intent(this.context, StandardOpenImageActivity.class);
        intent.setData(Uri.parse(this.urls.get(position)));
        intent.putStringArrayListExtra("urls", this.urls);
        intent.putExtra("position", position);
        intent.putExtra("initialPosition", this.initialPosition);
        intent.putExtra("previewMode", this.previewMode);
        if (!(this.context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        this.context.startActivity(intent);
    }
}
