/*
 * Shared instance marking an item that has no expand or collapse button.
 */
package app.timeline2;

import androidx.annotation.NonNull;

import base.LazyFactory;

/**
 * 没有折叠/展开按钮时的占位状态。
 */
public final class NoAction extends LazyFactory {

    @NonNull
    public static final NoAction INSTANCE = new NoAction();
}
