/*
 * One callback type with two unrelated uses chosen by mode. Mode 0 is a picture click in
 * PhotoAdapter: it opens a preview over the adapter's whole list of URLs, starting at the clicked
 * position. Any other mode acts on a dialog for ContainerListFragment: it closes the dialog and,
 * for a non-negative position, runs an ActionDispatcher in the background with the fragment and
 * the stored id. owner and extra are untyped, so whoever builds this must pass the types its mode
 * casts to.
 */
package app.gallery;

import android.content.DialogInterface;
import android.view.View;

import app.actions.ActionDispatcher;
import app.callbacks.DimenUtils;
import app.collection.ContainerListFragment;
import viewer.TextItemBean;
import app.util.ResponseUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import reader.IndexHolder;

import java.util.ArrayList;

public final class GalleryCallback implements Function1 {
    public final int mode;
    public final Object owner;
    public final int position;
    public final Object extra;

    public GalleryCallback(int position, int mode, Object owner, Object extra) {
        this.mode = mode;
        this.owner = owner;
        this.position = position;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object target) {

        switch (mode) {

            case 0:
            {
                final PhotoAdapter adapter = (PhotoAdapter) this.owner;
                final PhotoViewHolder holder = (PhotoViewHolder) this.extra;

                View view = (View) target;
                Intrinsics.checkNotNullParameter(view, "it");
                ArrayList urls = adapter.urls;
                int pos = this.position;
                DimenUtils.debugLog(adapter, "data posi:" + pos + " urls:" + urls);
                TextItemBean builder = TextItemBean.create(holder.picView.getContext());
                builder.previewMode = true;
                builder.setUrls(urls);
                // Current and initial positions both start at the clicked row, e.g. tapping the
                // third picture opens the preview on index 2.
                builder.currentPosition = pos;
                builder.initialPosition = pos;
                builder.setListener(new IndexHolder(2, adapter));
                builder.show();

                return Unit.INSTANCE;
            }

            default:
            {
                final ContainerListFragment fragment = (ContainerListFragment) this.owner;
                final String cid = (String) this.extra;

                DialogInterface dialog = (DialogInterface) target;
                Intrinsics.checkNotNullParameter(dialog, "it");
                dialog.dismiss();
                int pos = this.position;
                // A negative position skips the background work, but the dialog has already been
                // dismissed.
                if (pos >= 0) {
                    ResponseUtils.runInBackground(new ActionDispatcher(pos, 4, fragment, cid));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
