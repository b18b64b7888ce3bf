package ui.base;

import android.view.View;

import functions.OneArgFunction;

import recycler.BaseViewHolder;

import runtime.Intrinsics;

public abstract class BaseBindingViewHolder extends BaseViewHolder {
    public Object data;
    public final Object binding;

    public abstract void bind(Object obj);

    /**
     * The binding is made once from the item view by the given function and is never replaced.
     */
    public BaseBindingViewHolder(View view, OneArgFunction oneArgFunction) {
        super(view);
        Intrinsics.e(view, "view");
        Intrinsics.e(oneArgFunction, "bindView");
        this.binding = oneArgFunction.invoke(view);
    }
}
