/*
 * A RecyclerView adapter for picture thumbnails backed by one list of URL strings, each either a
 * local path or an http(s) address. Each row loads its image with 8 dp rounded corners, opens a
 * preview on tap, and shows a delete button only while deletable is true. New entries arrive
 * through addUrls, which notifies the inserted range and then the change listener; the local and
 * remote getters split the same list by prefix.
 */
package app.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import app.container.detail.DeferredClickAction;
import app.ui.util.UiHelpers;
import kotlin.collections.CollectionsKt;
import com.norrenex.app.utils.ext.ContextExtKt;
import app.image.ImageLoader;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.RecyclerView;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PhotoAdapter extends RecyclerView.Adapter {
    /**
     * List order is display order; click positions and the preview index straight into it.
     */
    public final ArrayList urls = new ArrayList();
    public boolean deletable = true;
    /**
     * Optional; when set, it is called at the end of addUrls.
     */
    public Function0 dataChangedListener;

    public PhotoAdapter(FragmentManager fragment) {
    }

    @Override
    public final int getItemCount() {
        return this.urls.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PhotoViewHolder photoHolder = (PhotoViewHolder) holder;
        ImageView ivPic = photoHolder.picView;
        View ivDelete = photoHolder.deleteView;

        // getOrNull gives null for a position outside the list, and such a row is left unbound.
        String url = (String) CollectionsKt.getOrNull(this.urls, position);
        if (url != null) {
            Intrinsics.checkNotNullExpressionValue(ivPic, "<get-ivPic>(...)");
            // The position is captured at bind time, so after the list changes rows must be
            // rebound, for instance with notifyDataChanged, for a tap to open the right picture.
            UiHelpers.setThrottledClickListener(ivPic, new GalleryCallback(position, 0, this, photoHolder));

            Context context = photoHolder.itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");

            ImageLoader.loadRounded(ivPic, url, ContextExtKt.dpToPx(context, 8));

            Intrinsics.checkNotNullExpressionValue(ivDelete, "<get-ivDelete>(...)");
            // Views are recycled, so the non-deletable branch must clear a listener an earlier
            // binding may have set.
            ivDelete.setVisibility(this.deletable ? View.VISIBLE : View.GONE);
            if (this.deletable) {
                final PhotoAdapter lambda = this;
                UiHelpers.setThrottledClickListener(ivDelete, new DeferredClickAction(lambda, 3, url));
            } else {
                ivDelete.setOnClickListener(null);
                ivDelete.setClickable(false);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(2131558782, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
        return new PhotoViewHolder(view);
    }

    public final void addUrls(List newUrls) {
        int start = this.urls.size();
        this.urls.addAll(newUrls);
        // Appends at the end, e.g. 3 existing URLs plus 2 new ones notifies positions 3 and 4; an
        // empty list notifies a zero range but still calls the listener.
        notifyItemRangeInserted(start, newUrls.size());
        Function0 listener = this.dataChangedListener;
        if (listener != null) {
            listener.invoke();
        }
    }

    public final ArrayList getLocalUrls() {
        ArrayList result = new ArrayList();
        Iterator iterator = this.urls.iterator();
        while (iterator.hasNext()) {
            String url = (String) iterator.next();
            if (!StringsKt.startsWith(url, "http", true) && !StringsKt.startsWith(url, "https", true)) {
                result.add(url);
            }
        }
        return result;
    }

    public final ArrayList getRemoteUrls() {
        ArrayList result = new ArrayList();
        Iterator iterator = this.urls.iterator();
        while (iterator.hasNext()) {
            String url = (String) iterator.next();
            if (StringsKt.startsWith(url, "http", true) || StringsKt.startsWith(url, "https", true)) {
                result.add(url);
            }
        }
        return result;
    }

    /** The pictures still to upload before a save: the local paths, as getLocalUrls. */
    public final ArrayList getPendingPaths() {
        return getLocalUrls();
    }

    /** The pictures already on the server, kept as they are on a save: as getRemoteUrls. */
    public final ArrayList getUploadedItems() {
        return getRemoteUrls();
    }

    /** Redraws every picture row, after the list of pictures changed. */
    public final void notifyDataChanged() {
        notifyDataSetChanged();
    }
}
