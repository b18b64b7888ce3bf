/*
 * Sends a tap on a chat message row to one of four adapter callbacks chosen by kind: 0 item click,
 * 1 retry, 2 delete, any other value copy. Each branch reads the holder's binding position at tap
 * time, so it stays correct after rows are inserted or removed. It passes that position together
 * with the message at that index in the adapter's messages list.
 */
package app.reader;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {

    public final ChatMessageAdapter adapter;
    public final TypingViewHolder holder;
    public final int kind;

    /**
     * The holder comes before the adapter here, unlike in the field order.
     */
    public ItemClickListener(TypingViewHolder holder, ChatMessageAdapter adapter, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                {
                    int position = holder.getBindingAdapterPosition();
                    // -1 means the holder is no longer bound to a row, so the tap is dropped. A
                    // callback field that is null is also skipped, so callers may leave any of the
                    // four unset.
                    if (position != -1) {
                        ChatMessageAdapter adapter = this.adapter;
                        MessageActionHandler onItemClick = adapter.onItemClick;
                        // The callback is read from the adapter on every tap, so a handler
                        // assigned after binding still receives taps.
                        if (onItemClick != null)
                            onItemClick.invoke(position, adapter.messages.get(position));
                    }
                    break;
                }
            case 1:
                {
                    int position = holder.getBindingAdapterPosition();
                    if (position != -1) {
                        ChatMessageAdapter adapter = this.adapter;
                        MessageActionHandler onRetry = adapter.onRetry;
                        if (onRetry != null)
                            onRetry.invoke(position, adapter.messages.get(position));
                    }
                    break;
                }
            case 2:
                {
                    int position = holder.getBindingAdapterPosition();
                    if (position != -1) {
                        ChatMessageAdapter adapter = this.adapter;
                        MessageActionHandler onDelete = adapter.onDelete;
                        if (onDelete != null)
                            onDelete.invoke(position, adapter.messages.get(position));
                    }
                    break;
                }
            default:
                {
                    int position = holder.getBindingAdapterPosition();
                    if (position != -1) {
                        ChatMessageAdapter adapter = this.adapter;
                        MessageActionHandler onCopy = adapter.onCopy;
                        if (onCopy != null)
                            onCopy.invoke(position, adapter.messages.get(position));
                    }
                    break;
                }
        }
    }

}
