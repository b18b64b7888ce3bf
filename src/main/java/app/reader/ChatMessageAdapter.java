/*
 * Runs a RecyclerView chat list over a list of AiChatMessage that it shares with its caller. User
 * messages get a HeaderViewHolder row and assistant messages get a TypingViewHolder row. An
 * assistant row shows three animated dots while its reply is loading and still blank, and
 * otherwise shows the text through a Markwon renderer that is built on first use. At most one
 * assistant row shows the action row: the selected one when selectedIndex is valid, otherwise the
 * last assistant message. addMessage and setSelectedIndex notify every row whose action row
 * visibility changes, and the row listeners report gestures through the MessageActionHandler
 * fields.
 */
package app.reader;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrenex.app.home.view.reader.TypingIndicatorView;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ChatMessageAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {
    /**
     * The list is held by reference. Changes made through this adapter are followed by notify
     * calls, but changes made directly on the list need the caller's own notification.
     */
    public final ArrayList messages;
    /**
     * onItemLongClick is called by ItemLongClickListener type 0 with the row position and its
     * message. When it is null, the long press is still consumed.
     */
    public MessageActionHandler onItemClick, onItemLongClick;
    public MessageActionHandler onRetry, onDelete, onCopy, onEdit;
    public RecyclerView recyclerView;
    /**
     * -1 means no explicit selection. setSelectedIndex stores only the index of an assistant
     * message and turns any other value into -1.
     */
    public int selectedIndex;
    /**
     * Built by the first onCreateViewHolder call for an assistant row, with only the CorePlugin,
     * and reused on every later bind.
     */
    public io.noties.markwon.Markwon textRenderer;

    /** The message list under the name that the chat loader uses. */
    public final ArrayList getItems() {
        return this.messages;
    }

    public ChatMessageAdapter(ArrayList messages) {
        // The list is stored as given, and the selection starts cleared.
        this.messages = messages;
        this.selectedIndex = -1;
    }

    @Override
    public final int getItemCount() {
        return this.messages.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Must stay in step with onCreateViewHolder(), which treats 1 as user and every other value as assistant.
        return ((AiChatMessage) this.messages.get(position)).isUser ? 1 : 2;
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Kept only while the adapter is attached; onDetachedFromRecyclerView sets it back to
        // null.
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        ArrayList arrayList = this.messages;
        AiChatMessage aiChatMessage = (AiChatMessage) arrayList.get(position);
        boolean isUser = aiChatMessage.isUser;
        String text = aiChatMessage.text;
        if (isUser) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            TextView textView = headerViewHolder.subtitleView;
            headerViewHolder.titleView.setText(text);
            String previewText = aiChatMessage.getPreviewText();
            textView.setText(previewText);
            // The subtitle is hidden for a null, empty or whitespace-only preview, so the row
            // shows only the title with no blank line under it.
            textView.setVisibility((previewText == null || StringsKt.isBlank(previewText)) ? View.GONE : View.VISIBLE);
            textView.setOnClickListener(new ActionClickListener(holder, 0, this));
            return;
        }
        TypingViewHolder typingViewHolder = (TypingViewHolder) holder;
        // The dots show only while a reply is loading and nothing has arrived yet. Once non-blank
        // text streams in, the text replaces the dots even though isLoading may still be true.
        boolean showTyping = aiChatMessage.isLoading && StringsKt.isBlank(text);
        TypingIndicatorView typingIndicatorView = typingViewHolder.typingIndicator;
        TextView textView2 = typingViewHolder.nameView;
        typingIndicatorView.setVisibility(showTyping ? View.VISIBLE : View.GONE);
        textView2.setVisibility(showTyping ? View.GONE : View.VISIBLE);
        if (showTyping) {
            // A recycled holder may still carry animators from an earlier bind, so stopAnimations
            // runs before the three new animators are built and stored in animators.
            typingIndicatorView.stopAnimations();
            Iterable dots = CollectionsKt.listOf(new View[]{typingIndicatorView.dot1, typingIndicatorView.dot2, typingIndicatorView.dot3});
            ArrayList animators = new ArrayList(CollectionsKt.collectionSizeOrDefault(dots, 10));
            int index = 0;
            for (Object dot : dots) {
                int nextIndex = index + 1;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                // Each dot fades alpha from 0.2 to 1 over 600 ms and reverses forever (repeat mode
                // 2, count -1). The start delays are index times 200, which gives 0, 200 and 400
                // ms and staggers the three dots.
                ObjectAnimator animator = ObjectAnimator.ofFloat((View) dot, View.ALPHA, 0.2f, 1.0f);
                animator.setDuration(600L);
                animator.setRepeatMode(2);
                animator.setRepeatCount(-1);
                animator.setStartDelay(index * 200);
                animator.start();
                animators.add(animator);
                index = nextIndex;
            }
            typingIndicatorView.animators = animators;
        } else {
            typingIndicatorView.stopAnimations();
        }
        String normalizedText = aiChatMessage.normalizeText();
        io.noties.markwon.Markwon renderer = this.textRenderer;
        // The renderer is built in onCreateViewHolder() for assistant rows, so plain setText is only a fallback.
        if (renderer == null) {
            textView2.setText(normalizedText);
        } else {
            renderer.setMarkdown(textView2, normalizedText);
        }
        LinearLayout linearLayout = typingViewHolder.typingContainer;
        int containerVisibility;
        // User rows and rows that are still loading never show the action row, and a position
        // outside the list is also treated as hidden.
        if (position >= 0 && position < arrayList.size() && !((AiChatMessage) arrayList.get(position)).isUser && !((AiChatMessage) arrayList.get(position)).isLoading) {
            // Example: with messages [user, assistant, user, assistant] and selectedIndex -1, only
            // position 3 shows actions. With selectedIndex 1, the actions move to position 1. With
            // selectedIndex 0, a user message, the code falls back to position 3.
            int selected = this.selectedIndex;
            // Without a valid selection, the actions are shown on the last assistant message
            if (selected >= 0 && selected < arrayList.size() && !((AiChatMessage) arrayList.get(selected)).isUser ? selected == position : position == findLastAssistantIndex()) {
                // 0 and 8 are the values of View.VISIBLE and View.GONE.
                containerVisibility = 0;
            } else {
                containerVisibility = 8;
            }
        } else {
            containerVisibility = 8;
        }
        linearLayout.setVisibility(containerVisibility);
        // The listeners are set again on every bind, so a recycled holder does not keep listeners
        // from its earlier position. ItemClickListener's last argument tells the targets apart: 0
        // for the message text, and 1 to 3 for timeView, avatarView and actionView.
        textView2.setOnClickListener(new ItemClickListener(typingViewHolder, this, 0));
        textView2.setOnLongClickListener(new ItemLongClickListener(typingViewHolder, 0, this));
        typingViewHolder.timeView.setOnClickListener(new ItemClickListener(typingViewHolder, this, 1));
        typingViewHolder.avatarView.setOnClickListener(new ItemClickListener(typingViewHolder, this, 2));
        typingViewHolder.actionView.setOnClickListener(new ItemClickListener(typingViewHolder, this, 3));
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        // Only viewType 1 inflates the user layout; every other value gets the assistant layout
        // and holder.
        if (viewType == 1) {
            View view = layoutInflater.inflate(2131558603, viewGroup, false);
            Intrinsics.checkNotNull(view);
            return new HeaderViewHolder(view);
        }
        if (this.textRenderer == null) {
            // The application context is used so that the renderer, which lives as long as the
            // adapter, holds no reference to the parent view's Activity.
            Context applicationContext = viewGroup.getContext().getApplicationContext();
            io.noties.markwon.Markwon.Builder rendererBuilder = io.noties.markwon.Markwon.builder(applicationContext);
            rendererBuilder.usePlugin(io.noties.markwon.core.CorePlugin.create());
            this.textRenderer = rendererBuilder.build();
        }
        View view2 = layoutInflater.inflate(2131558602, viewGroup, false);
        Intrinsics.checkNotNull(view2);
        return new TypingViewHolder(view2);
    }

    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = null;
    }

    public final int addMessage(AiChatMessage aiChatMessage) {
        // The last assistant index is read before the append, because after it a new assistant
        // message would itself be the last. Example: for [user, assistant] plus a new assistant
        // message, lastAssistantIndex is 1 and newIndex is 2, so row 1 is refreshed to drop its
        // action row.
        int lastAssistantIndex = findLastAssistantIndex();
        ArrayList arrayList = this.messages;
        arrayList.add(aiChatMessage);
        int newIndex = CollectionsKt.getLastIndex(arrayList);
        // The message is always appended at the end, and its index is returned to the caller.
        notifyItemRangeInserted(newIndex, 1);
        // With no explicit selection, the action row follows the last assistant message. A new
        // assistant message therefore causes the old last one to be passed to notifyItemChanged().
        if (!aiChatMessage.isUser && this.selectedIndex == -1 && lastAssistantIndex >= 0 && lastAssistantIndex < arrayList.size() && lastAssistantIndex != newIndex) {
            notifyItemChanged(lastAssistantIndex);
        }
        return newIndex;
    }

    /**
     * Scans backward from the end and returns the first index that is not a user message. Returns
     * -1 for an empty list or a list of only user messages.
     */
    public final int findLastAssistantIndex() {
        ArrayList arrayList = this.messages;
        for (int index = CollectionsKt.getLastIndex(arrayList); -1 < index; index--) {
            if (!((AiChatMessage) arrayList.get(index)).isUser) {
                return index;
            }
        }
        return -1;
    }

    public final void setSelectedIndex(int index) {
        // An index out of range, or one that points at a user message, becomes -1, so an invalid
        // request clears the selection. Repeating the current value then returns without any
        // notification.
        if (index < 0 || index >= this.messages.size() || ((AiChatMessage) this.messages.get(index)).isUser) {
            index = -1;
        }
        int previousIndex = this.selectedIndex;
        if (previousIndex == index) {
            return;
        }
        this.selectedIndex = index;
        int lastAssistantIndex = findLastAssistantIndex();
        // Both the old and the new selection rows are refreshed when they are in range, so the
        // action row leaves one row and appears on the other.
        if (previousIndex >= 0 && previousIndex < this.messages.size()) {
            notifyItemChanged(previousIndex);
        }
        if (index >= 0 && index < this.messages.size()) {
            notifyItemChanged(index);
        }
        // When the selection is cleared or first set, the last assistant message regains or loses
        // the action row. It is passed to notifyItemChanged() unless it was just passed already.
        if ((index != -1 && previousIndex != -1) || lastAssistantIndex < 0 || lastAssistantIndex >= this.messages.size() || lastAssistantIndex == previousIndex || lastAssistantIndex == index) {
            return;
        }
        // Example: for [user, assistant, assistant], going from -1 to 1 refreshes row 1 and then
        // row 2, because the last assistant row loses its action row. Going from 1 to 2 refreshes
        // only rows 1 and 2 and returns early.
        notifyItemChanged(lastAssistantIndex);
    }

    public final void updateMessageId(int index, String messageId) {
        // A null id throws here, before the index is checked.
        Intrinsics.checkNotNullParameter(messageId, "messageId");
        // Blank ids are ignored. The message is replaced by a new one rather than changed in place.
        if (index >= 0 && index < this.messages.size() && !StringsKt.isBlank(messageId)) {
            AiChatMessage old = (AiChatMessage) this.messages.get(index);
            // Only messageId changes; the other seven fields, including isLoading, carry over.
            this.messages.set(index, new AiChatMessage(old.text, old.isUser, old.isLoading, messageId, old.selectedText, old.selectedImageNoteElementId, old.selectedImageUrl, old.timeMillis));
            notifyItemChanged(index);
        }
    }

    /**
     * An index out of range is ignored without notice.
     */
    public final void updateMessageText(int index, String text) {
        if (index >= 0 && index < this.messages.size()) {
            AiChatMessage old = (AiChatMessage) this.messages.get(index);
            // isLoading is always set to false. This hides the typing dots for this row and makes
            // it eligible for the action row again.
            this.messages.set(index, new AiChatMessage(text, old.isUser, false, old.messageId, old.selectedText, old.selectedImageNoteElementId, old.selectedImageUrl, old.timeMillis));
            notifyItemChanged(index);
        }
    }
}
