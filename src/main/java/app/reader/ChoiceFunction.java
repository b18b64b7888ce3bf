/*
 * A Kotlin one-argument callback whose behaviour depends on kind. Kind 0 handles a Result for a
 * NoteInfoFragment owner, and any other kind handles a clicked View for a MultiTypeAdapter owner.
 * position is the duration formatted into the progress text in kind 0 and the index of the chosen
 * item otherwise. The owner is cast according to kind, so an owner of the wrong type fails with a
 * ClassCastException when invoke runs.
 */
package app.reader;

import android.view.View;

import java.util.Iterator;
import java.util.List;

import app.binding.NoteInfoBinding;
import app.net.Failure;
import app.net.Result;
import app.net.Success;
import app.reader.theme.MultiTypeAdapter;
import app.reader.theme.ThemeBgItem;
import app.image.ImageLoader;
import app.ui.ToastUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ChoiceFunction implements Function1 {
    public final int kind;
    public final Object owner;
    public final int position;

    public ChoiceFunction(Object owner, int position, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final Object invoke(Object it) {
        switch (this.kind) {
            case 0: {
                NoteInfoFragment fragment = (NoteInfoFragment) this.owner;
                Result result = (Result) it;
                // On success the progress text is filled from a format resource, with 0 as its
                // first argument and the position formatted by ImageLoader.formatDuration as its
                // second.
                if (result instanceof Success) {
                    ((Boolean) ((Success) result).data).booleanValue();
                    NoteInfoBinding binding = (NoteInfoBinding) fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    binding.progressText.setText(fragment.requireContext().getString(2131952239, Integer.valueOf(0),
                            ImageLoader.formatDuration(this.position)));
                }
                // The Success and Failure checks are independent, so a Result that is neither
                // changes nothing. A Failure is shown as a toast and also logged with code -1.
                if (result instanceof Failure) {
                    String message = ((Failure) result).message;
                    ToastUtils.showText(message);
                    ToastUtils.log(-1, message);
                }
                return Unit.INSTANCE;
            }
            default: {
                MultiTypeAdapter adapter = (MultiTypeAdapter) this.owner;
                Intrinsics.checkNotNullParameter((View) it, "it");
                // adapter.primary is read as the list of ThemeBgItem rows, and only the item at
                // position ends up selected. For example, position 2 in a five-item list leaves
                // items 0, 1, 3 and 4 unselected.
                List items = (List) adapter.primary;
                Iterator iterator = items.iterator();
                int index = 0;
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    ((ThemeBgItem) item).selected = index == this.position;
                    index++;
                }
                // The whole list is redrawn because the old and new selected rows both change. The
                // click callback then gets the position and its item, and items.get throws if
                // position is outside the list.
                adapter.notifyDataSetChanged();
                ((Function2) adapter.onItemClick).invoke(this.position, items.get(this.position));
                return Unit.INSTANCE;
            }
        }
    }
}
