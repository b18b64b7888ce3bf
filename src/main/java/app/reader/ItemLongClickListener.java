/*
 * Long-click listener shared by two lists, with type choosing how owner and item are cast. Type 0
 * is a chat row: owner is a TypingViewHolder and item is the ChatMessageAdapter. Any other type is
 * a skill row: owner is a SkillListAdapter and item is its AiSkillEntry.
 */
package app.reader;

import android.view.View;

public final class ItemLongClickListener implements View.OnLongClickListener {

    public final int type;
    public final Object owner;
    public final Object item;

    public ItemLongClickListener(Object owner, int type, Object item) {
        this.type = type;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.type) {
            case 0:
                TypingViewHolder typingViewHolder = (TypingViewHolder) this.owner;
                ChatMessageAdapter chatMessageAdapter = (ChatMessageAdapter) this.item;
                int position = typingViewHolder.getBindingAdapterPosition();
                // -1 is RecyclerView.NO_POSITION, which a holder reports when it is not bound to
                // an adapter position, for example while it is being removed. In that case the
                // press is not consumed.
                if (position == -1) {
                    return false;
                }
                MessageActionHandler messageActionHandler = chatMessageAdapter.onItemLongClick;
                if (messageActionHandler != null) {
                    messageActionHandler.invoke(position, chatMessageAdapter.messages.get(position));
                }
                // The press is consumed even when no handler is set.
                return true;

            default:
                SkillListAdapter skillListAdapter = (SkillListAdapter) this.owner;
                AiSkillEntry aiSkillEntry = (AiSkillEntry) this.item;
                // listener is not null-checked here; the adapter's listener receives the entry
                // captured at bind time.
                skillListAdapter.listener.invoke(aiSkillEntry);
                return true;
        }
    }
}
