/*
 * Binds a note card in one of two layouts, chosen by note type. Audio notes show trimmed paragraph
 * text, a formatted duration and the date. Other notes show up to four lines of text, an optional
 * quote and a grid of up to four images with a "+N" overflow counter. bind sets bound2, and
 * onUnbind opens the reader only while that flag is set; bindItem clears it for
 * SimpleTextNoteDetailVO items, which reuse the non-audio layout. Because holders are reused, each
 * branch resets the visibility and height that the other branch may have changed.
 */
package com.norrenex.app.ui.common.content;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.core.BottomItem;
import app.ui.core.BottomItemBinder;
import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;

import com.norrenex.app.home.data.AudioInfo;
import com.norrenex.app.home.data.AudioItem;
import com.norrenex.app.home.data.SimpleTextNoteDetailVO;
import com.norrenex.app.home.data.edit.IdeaBean;

import app.binding.BarrierItemBinding;
import app.annotation.list.ListUtils;
import functions.CardContentFunctions;
import app.image.ImageLoader;

import app.note.edit.NoteParamsMapper;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;
import reader.ReaderNoteLauncher;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;
import kotlin.text.StringsKt;
import app.ui.util.UiHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class AudioNoteViewHolder extends ContainerItemViewHolder implements BottomItemBinder {
    /**
     * Set to true by bind and to false by the SimpleTextNoteDetailVO path of bindItem; onUnbind
     * reads it to decide whether to open the reader.
     */
    public boolean bound2;
    public final BarrierItemBinding binding;

    public AudioNoteViewHolder(View view, ContentOptions options) {
        super(view, options);
        this.binding = BarrierItemBinding.bind(view);
    }

    /**
     * Opens the current item through ReaderNoteLauncher, passing its id, its status and the params
     * NoteParamsMapper builds from it; a null oneself flag is passed as false. Does nothing unless
     * bound2 is set, so a holder last filled from a SimpleTextNoteDetailVO never launches it.
     */
    @Override
    public final void onUnbind() {
        if (!this.bound2) {
            return;
        }
        Context context = itemView.getContext();
        String id = getItem().getId();
        Boolean oneself = getItem().getOneself();
        ReaderNoteLauncher.launch(context, id, oneself != null ? oneself.booleanValue() : false,
                getItem().getStatus(), NoteParamsMapper.fromContainerItem(getItem()));
    }

    /**
     * Fills the right-hand image area from a list of URL strings; each element is cast, so all
     * must be Strings. Slots 0 to 3 go to coverImage, badgeImage, iconImage and actionImage, and a
     * slot without a URL is hidden so it cannot keep an image from an earlier bind. An empty list
     * hides rightLayout entirely.
     */
    public final void bindImages(List images) {
        boolean empty = images.isEmpty();
        BarrierItemBinding binding = this.binding;
        if (empty) {
            binding.rightLayout.setVisibility(View.GONE);
        } else {
            View rightLayout = binding.rightLayout;
            View container = binding.coverCard;
            rightLayout.setVisibility(View.VISIBLE);
            // Number of images that get no slot. For example, 6 images give 2 and the counter
            // reads "+2"; 4 or fewer give zero or less and the counter's card is hidden.
            int extraCount = images.size() - 4;
            ImageView coverImage = binding.coverImage;
            // getOrNull returns null past the end of the list, so a list of two URLs fills the
            // first two slots and hides the other two.
            String imageUrl = (String) CollectionsKt.getOrNull(images, 0);
            if (imageUrl != null) {
                ImageLoader.loadImage(coverImage, imageUrl, 6);
                coverImage.setVisibility(View.VISIBLE);
            } else {
                coverImage.setVisibility(View.GONE);
            }

            ImageView badgeImage = binding.badgeImage;
            imageUrl = (String) CollectionsKt.getOrNull(images, 1);
            if (imageUrl != null) {
                ImageLoader.loadImage(badgeImage, imageUrl, 6);
                badgeImage.setVisibility(View.VISIBLE);
            } else {
                badgeImage.setVisibility(View.GONE);
            }

            ImageView iconImage = binding.iconImage;
            imageUrl = (String) CollectionsKt.getOrNull(images, 2);
            if (imageUrl != null) {
                ImageLoader.loadImage(iconImage, imageUrl, 6);
                iconImage.setVisibility(View.VISIBLE);
            } else {
                iconImage.setVisibility(View.GONE);
            }

            ImageView actionImage = binding.actionImage;
            imageUrl = (String) CollectionsKt.getOrNull(images, 3);
            if (imageUrl != null) {
                ImageLoader.loadImage(actionImage, imageUrl, 6);
                actionImage.setVisibility(View.VISIBLE);
            } else {
                actionImage.setVisibility(View.GONE);
            }

            // Images beyond the first four are shown as a "+N" counter.
            if (extraCount > 0) {
                container.setVisibility(View.VISIBLE);
                binding.titleText.setText("+" + extraCount);
            } else {
                container.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Sets bound2 before delegating to the base bind, then lays out the card by note type. The
     * match ignores case, so "audio" and "Audio" also take the audio branch.
     */
    @Override
    public final void bind(ContentItem item) {
        this.bound2 = true;
        super.bind(item);
        boolean isAudio = StringsKt.equals(getItem().getNoteType(), "AUDIO", true);
        BarrierItemBinding binding = this.binding;
        Double listDuration = null;
        if (isAudio) {
            View leftLayout = binding.leftLayout;
            TextView tagText = binding.tagText;
            leftLayout.setVisibility(View.VISIBLE);
            // The audio layout has no image grid or quote row, so both are hidden here; the
            // non-audio branch turns them back on as needed.
            binding.rightLayout.setVisibility(View.GONE);
            binding.countText.setVisibility(View.GONE);
            // Lifts the four-line limit that the non-audio branch sets on this reused view.
            tagText.setMaxLines(Integer.MAX_VALUE);
            String paragraphText = UiHelpers.buildParagraphText(getItem().getCardContent()).toString();
            String trimmedText = StringsKt.trim(paragraphText).toString();
            boolean blank = StringsKt.isBlank(trimmedText);
            ViewGroup.LayoutParams layoutParams = tagText.getLayoutParams();
            ViewGroup.MarginLayoutParams lp;
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                lp = (ViewGroup.MarginLayoutParams) layoutParams;
            } else {
                lp = null;
            }

            // Blank text makes the view invisible with height 0 so it takes no space; otherwise it
            // goes back to wrap content (-2). Params are reassigned only when the height changes,
            // which avoids needless layout requests. If the params are not margin params, nothing
            // is adjusted.
            if (lp != null) {
                if (!blank) {
                    tagText.setVisibility(View.VISIBLE);
                    tagText.setText(trimmedText);
                    if (lp.height != -2) {
                        lp.height = -2;
                        tagText.setLayoutParams(lp);
                    }
                } else {
                    tagText.setText("");
                    tagText.setVisibility(View.INVISIBLE);
                    if (lp.height != 0) {
                        lp.height = 0;
                        tagText.setLayoutParams(lp);
                    }
                }
            }

            layoutParams = leftLayout.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                lp = (ViewGroup.MarginLayoutParams) layoutParams;
            } else {
                lp = null;
            }

            if (lp != null) {
                View itemView = this.itemView;
                // The gap above the audio row is 12 dp when there is text above it and 6 dp when
                // there is none, rounded to whole pixels.
                int topMargin = MathKt.roundToInt(ListUtils.dpToPx(itemView, !blank ? 12 : 6));
                if (lp.topMargin != topMargin) {
                    lp.topMargin = topMargin;
                    leftLayout.setLayoutParams(lp);
                }
            }

            TextView authorText = binding.authorText;
            Iterator<IdeaBean> iterator = getItem().getCardContent().iterator();
            IdeaBean candidate;

            // Stops at the first card-content entry whose type equals "audio", ignoring case;
            // candidate ends as null when no entry matches.
            do {
                if (!iterator.hasNext()) {
                    candidate = null;
                    break;
                }

                candidate = iterator.next();
            } while (!StringsKt.equals(candidate.getType(), "audio", true));

            IdeaBean audioIdea = candidate;
            Double ideaDuration;
            if (audioIdea != null) {
                ideaDuration = audioIdea.getDuration();
            } else {
                ideaDuration = null;
            }

            AudioInfo audioInfo = getItem().getAudioInfo();
            Iterable audioList;
            Iterable audioItems;
            // Keeps only audio items with a non-blank URL; a missing AudioInfo or audio list gives
            // an empty list.
            if (audioInfo != null && (audioList = audioInfo.getAudioList()) != null) {
                ArrayList playable = new ArrayList<>();
                audioItems = playable;
                for (Object element : audioList) {
                    String url = ((AudioItem) element).getUrl();
                    if (url != null && !StringsKt.isBlank(url)) {
                        playable.add(element);
                    }
                }
            } else {
                audioItems = EmptyList.INSTANCE;
            }

            // Takes the duration of the first playable item that has one; any later items are
            // ignored.
            for (AudioItem audioItem : (Iterable<AudioItem>) audioItems) {
                Long itemDuration = audioItem.getDuration();
                Double itemSeconds;
                if (itemDuration != null) {
                    itemSeconds = (double) itemDuration.longValue();
                } else {
                    itemSeconds = null;
                }
                if (itemSeconds != null) {
                    listDuration = itemSeconds;
                    break;
                }
            }

            // Duration sources in order of precedence: the audio entry in the card content, then
            // the first playable list item, then voiceLength as the fallback.
            double seconds = getItem().getVoiceLength();
            if (ideaDuration != null) {
                seconds = ideaDuration.doubleValue();
            } else if (listDuration != null) {
                seconds = listDuration.doubleValue();
            }

            // Very large values are treated as milliseconds.
            if (seconds <= 0.0D) {
                // Zero or negative durations are clamped to zero so they show as the all-zero
                // text.
                seconds = 0.0D;
            } else if (seconds >= 1.0E5D) {
                // For example, 150000 becomes 150 seconds, while 99999 is kept as seconds.
                seconds /= 1000.0D;
            }

            String durationText;
            if (seconds <= 0.0D) {
                durationText = "00 : 00 . 00";
            } else {
                Object[] args = new Object[3];
                // 125.678 gives 125 whole seconds, so 2 minutes and 5 seconds, plus 67 hundredths
                // (truncated, not rounded), shown as "02 : 05 . 67". Minutes above 99 print with
                // more digits, since %02d only pads.
                int wholeSeconds = (int) seconds;
                int minutes = wholeSeconds / 60;
                int remainder = wholeSeconds % 60;
                int hundredths = RangesKt.coerceIn((int) ((seconds - wholeSeconds) * 100), 0, 99);
                Locale locale = Locale.getDefault();
                args[0] = minutes;
                args[1] = remainder;
                args[2] = hundredths;
                durationText = String.format(locale, "%02d : %02d . %02d", Arrays.copyOf(args, 3));
            }

            authorText.setText(durationText);
            // Both branches write the creation date into summaryText, which getDateView also
            // returns.
            binding.summaryText.setText(ImageLoader.formatTime(getItem().getCreateTime(), "yyyy/M/d"));
        } else {
            // Non-audio layout. It hides the audio row and undoes the audio branch's collapse of
            // tagText by restoring visibility and wrap-content height.
            View leftLayout = binding.leftLayout;
            TextView countText = binding.countText;
            TextView tagText = binding.tagText;
            leftLayout.setVisibility(View.GONE);
            tagText.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = tagText.getLayoutParams();
            ViewGroup.MarginLayoutParams lp = null;
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                lp = (ViewGroup.MarginLayoutParams) layoutParams;
            }

            if (lp != null && lp.height != -2) {
                lp.height = -2;
                tagText.setLayoutParams(lp);
            }

            // Caps the text at four lines, unlike the unlimited audio branch.
            tagText.setMaxLines(4);
            tagText.setText(StringsKt.trim(UiHelpers.buildParagraphText(getItem().getCardContent())));
            String quoteString = getItem().getQuoteString();
            // The quote row is shown only for a non-null, non-blank quote string.
            if (quoteString != null && !StringsKt.isBlank(quoteString)) {
                countText.setVisibility(View.VISIBLE);
                countText.setText(getItem().getQuoteString());
            } else {
                countText.setVisibility(View.GONE);
            }

            // Card-content entries pass through the CardContentFunctions filter and then its map,
            // and the resulting list is bound as the image grid.
            bindImages(SequencesKt.toList(SequencesKt.map(SequencesKt.filter(
                    CollectionsKt.asSequence(getItem().getCardContent()), new CardContentFunctions(15)),
                    new CardContentFunctions(16))));
            binding.summaryText.setText(ImageLoader.formatTime(getItem().getCreateTime(), "yyyy/M/d"));
        }

    }

    /**
     * The two type checks are independent: an item that is both a ContentItem and a
     * SimpleTextNoteDetailVO goes through bind first, then through the detail path, which clears
     * bound2 and rewrites most views.
     */
    @Override
    public final void bindItem(BottomItem item) {
        if (item instanceof ContentItem) {
            this.bind((ContentItem) item);
        }

        if (item instanceof SimpleTextNoteDetailVO) {
            SimpleTextNoteDetailVO vo = (SimpleTextNoteDetailVO) item;
            // Clearing bound2 makes onUnbind do nothing for this holder until bind runs again.
            this.bound2 = false;
            this.bindListeners();
            this.getDateView().setText(ImageLoader.formatTime(vo.getCreateTime(), "yyyy/M/d"));
            BarrierItemBinding views = this.binding;
            TextView ratingText = views.ratingText;
            TextView tagText = views.tagText;
            TextView countText = views.countText;
            Collection tagList = vo.getTagList();
            // Tags are joined with single spaces and a limit of -1, which means no limit, so the
            // "..." truncation never applies. A null or empty list sets the text to null, which
            // clears it.
            ratingText.setText(tagList != null && !tagList.isEmpty()
                    ? CollectionsKt.joinToString(vo.getTagList(), " ", "", "", -1, "...", new CardContentFunctions(17))
                    : null);
            this.updateBackground();
            // Restores visibility and wrap height, because the audio branch may have hidden this
            // view with height 0.
            tagText.setVisibility(View.VISIBLE);
            // Uses plain LayoutParams, so unlike bind it also resets height when the params are
            // not margin params; only null params are skipped.
            ViewGroup.LayoutParams tagParams = tagText.getLayoutParams();
            if (tagParams != null && tagParams.height != -2) {
                tagParams.height = -2;
                tagText.setLayoutParams(tagParams);
            }
            tagText.setMaxLines(4);
            tagText.setText(StringsKt.trim(UiHelpers.buildParagraphText(vo.getCardContent())));
            // Hides the audio row in case this holder last showed an audio note.
            views.leftLayout.setVisibility(View.GONE);
            String quoteString = vo.getQuoteString();
            if (quoteString != null && !StringsKt.isBlank(quoteString)) {
                countText.setVisibility(View.VISIBLE);
                countText.setText(vo.getQuoteString());
            } else {
                countText.setVisibility(View.GONE);
            }

            this.bindImages(SequencesKt.toList(SequencesKt.map(SequencesKt.filter(
                    CollectionsKt.asSequence(vo.getCardContent()), new CardContentFunctions(15)),
                    new CardContentFunctions(16))));
            views.summaryText.setText(ImageLoader.formatTime(vo.getCreateTime(), "yyyy/M/d"));
        }
    }

    /**
     * summaryText serves as the date view; bind and bindItem also write the date into it directly.
     */
    @Override
    public final TextView getDateView() {
        TextView tvDate = this.binding.summaryText;
        return tvDate;
    }

    @Override
    public final TextView getTagView() {
        return this.binding.ratingText;
    }

    @Override
    public final ConstraintLayout getContainerLayout() {
        return this.binding.contentLayout;
    }
}
