/*
 * Binds one timeline event row in a RecyclerView and keeps its `TimelineEventBinding` and two
 * click callbacks. `bindEventImages` first resets the image strip with `clearEventImages`. It then
 * cleans the URL list and fills up to four fixed card slots, plus a "+N" counter for the remaining
 * images. `showLabel` shows the label text with an end-side icon tinted `white60`.
 */
package app.timeline2;

import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.TimelineEventBinding;

import com.google.android.material.card.MaterialCardView;

import app.image.ImageLoader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TimelineEventViewHolder extends RecyclerView.ViewHolder {
    public final TimelineEventBinding binding;
    /**
     * The constructor rejects null for both callbacks, so neither is ever null.
     */
    public final Function2 onCollapseButtonClick;
    public final Function1 onEventClick;

    public TimelineEventViewHolder(TimelineEventBinding timelineEventBinding, Function1 oneArgFunction, Function2 themeFunction) {
        super(timelineEventBinding.root);
        Intrinsics.checkNotNullParameter(oneArgFunction, "onEventClick");
        Intrinsics.checkNotNullParameter(themeFunction, "onCollapseButtonClick");
        this.binding = timelineEventBinding;
        this.onEventClick = oneArgFunction;
        this.onCollapseButtonClick = themeFunction;
    }

    /**
     * Returns the strip to its empty state: container, four cards and four images hidden,
     * drawables dropped, and the counter hidden and emptied. `bindEventImages` relies on this
     * before refilling.
     */
    public final void clearEventImages() {
        TimelineEventBinding timelineEventBinding = this.binding;
        View linearLayout = timelineEventBinding.llEventImages;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "llEventImages");
        linearLayout.setVisibility(View.GONE);
        Iterable<MaterialCardView> iterableAsList = CollectionsKt.listOf(timelineEventBinding.cvEventImage1, timelineEventBinding.cvEventImage2, timelineEventBinding.cvEventImage3, timelineEventBinding.cvEventImage4);
        Iterable<ImageView> iterableAsList2 = CollectionsKt.listOf(timelineEventBinding.ivEventImage1, timelineEventBinding.ivEventImage2, timelineEventBinding.ivEventImage3, timelineEventBinding.ivEventImage4);
        for (MaterialCardView materialCardView : iterableAsList) {
            Intrinsics.checkNotNull(materialCardView);
            materialCardView.setVisibility(View.GONE);
        }
        for (ImageView imageView : iterableAsList2) {
            Intrinsics.checkNotNull(imageView);
            imageView.setVisibility(View.GONE);
            // Clearing the drawable keeps a recycled holder from showing the previous row's image.
            imageView.setImageDrawable(null);
        }
        View view = timelineEventBinding.cvLeftCount;
        Intrinsics.checkNotNullExpressionValue(view, "cvLeftCount");
        view.setVisibility(View.GONE);
        timelineEventBinding.tvLeftCount.setText("");
    }

    /**
     * `i` is a drawable resource placed at the end side. For
     * `setCompoundDrawablesWithIntrinsicBounds`, 0 means no icon.
     */
    public final void showLabel(int i, String str) {
        TimelineEventBinding timelineEventBinding = this.binding;
        TextView textView = timelineEventBinding.tvEventLabel;
        textView.setVisibility(View.VISIBLE);
        textView.setText(str);
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, i, 0);
        // The tint applies to the compound drawable only; the text color is left as it is.
        textView.setCompoundDrawableTintList(ColorStateList.valueOf(this.itemView.getContext().getColor(app.base.R.color.white60)));
    }

    /**
     * The list must not be null. Entries are trimmed, blanks dropped, duplicates removed with the
     * first order kept, and at most four are shown. For example, [" a ", "a", " ", "b"] fills two
     * slots with "a" and "b".
     */
    public final void bindEventImages(List<String> list) {
        TimelineEventBinding timelineEventBinding = this.binding;
        // Clearing first means an empty or all-blank list leaves the whole strip hidden.
        clearEventImages();
        ArrayList<String> trimmed = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator<String> iterator = list.iterator();
        while (iterator.hasNext()) {
            trimmed.add(StringsKt.trim(iterator.next()).toString());
        }
        ArrayList<String> nonBlank = new ArrayList<>();
        int count = trimmed.size();
        for (int index = 0; index < count; index++) {
            String item = trimmed.get(index);
            if (!StringsKt.isBlank(item)) {
                nonBlank.add(item);
            }
        }
        // at most four images are shown
        List listTake = CollectionsKt.take(CollectionsKt.distinct(nonBlank), 4);
        // Nothing to show: the strip stays hidden from `clearEventImages`.
        if (listTake.isEmpty()) {
            return;
        }
        timelineEventBinding.llEventImages.setVisibility(View.VISIBLE);
        List<MaterialCardView> iterableAsList = CollectionsKt.listOf(timelineEventBinding.cvEventImage1, timelineEventBinding.cvEventImage2, timelineEventBinding.cvEventImage3, timelineEventBinding.cvEventImage4);
        List<ImageView> iterableAsList2 = CollectionsKt.listOf(timelineEventBinding.ivEventImage1, timelineEventBinding.ivEventImage2, timelineEventBinding.ivEventImage3, timelineEventBinding.ivEventImage4);
        int i = 0;
        for (Object obj : listTake) {
            int i2 = i + 1;
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            String str = (String) obj;
            // Slots are filled in order. The index never exceeds 3 because `listTake` holds at
            // most four entries.
            MaterialCardView materialCardView = iterableAsList.get(i);
            ImageView imageView = iterableAsList2.get(i);
            Intrinsics.checkNotNullExpressionValue(materialCardView, "get(...)");
            materialCardView.setVisibility(View.VISIBLE);
            Intrinsics.checkNotNullExpressionValue(imageView, "get(...)");
            imageView.setVisibility(View.VISIBLE);
            ImageLoader.load(imageView, str, false, false);
            i = i2;
        }
        // Counted from the distinct non-blank entries. For example, 6 such entries give "+2" and a
        // visible counter, while 4 or fewer hide it.
        int size = CollectionsKt.distinct(nonBlank).size() - 4;
        View view = timelineEventBinding.cvLeftCount;
        if (size > 0) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
        // The text is set even when `size` is zero or negative. With three images it reads "+-1",
        // but the counter stays hidden.
        timelineEventBinding.tvLeftCount.setText("+" + size);
    }

}
