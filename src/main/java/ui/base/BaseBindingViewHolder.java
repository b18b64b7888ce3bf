/*
 * Base RecyclerView holder that creates its binding once, in the constructor, by applying the
 * given function to the item view. The typed bind step and the data field are left to subclasses.
 */
package ui.base;

import android.view.View;

import kotlin.jvm.functions.Function1;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseBindingViewHolder extends RecyclerView.ViewHolder {
    public Object data;
    public final Object binding;

    public abstract void bind(Object obj);

    public BaseBindingViewHolder(View view, Function1 oneArgFunction) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(oneArgFunction, "bindView");
        // bindView runs inside the superclass constructor, before any subclass field initialisers,
        // so it must not depend on subclass state.
        this.binding = oneArgFunction.invoke(view);
    }
}
