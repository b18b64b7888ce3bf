/*
 * A no-argument callback that loads the cover image of the space attached to a tab into an
 * ImageView through ImageLoader.load, then returns Unit. Both kind branches run the same steps, so
 * kind does not change the result.
 */
package com.norrenex.app;

import android.widget.ImageView;

import com.norrenex.app.base.ui.navigation.TabInfo;
import com.norrenex.app.model.space.SpaceInfoVO;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import app.image.ImageLoader;

public final class SpaceCoverLoader implements Function0 {
    public final int kind;
    public final TabInfo info;
    public final ImageView view;

    public SpaceCoverLoader(ImageView imageView, TabInfo info, int i) {
        this.kind = i;
        this.view = imageView;
        this.info = info;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ImageView imageView = this.view;
                // Throws NullPointerException if the view is null or the tab has no space info,
                // before anything is loaded.
                Intrinsics.checkNotNull(imageView);
                SpaceInfoVO info = this.info.getSpaceInfo();
                Intrinsics.checkNotNull(info);
                ImageLoader.load(imageView, info.getCoverImg(), 6);
                break;
            default:
                ImageView imageView2 = this.view;
                Intrinsics.checkNotNull(imageView2);
                SpaceInfoVO info2 = this.info.getSpaceInfo();
                Intrinsics.checkNotNull(info2);
                ImageLoader.load(imageView2, info2.getCoverImg(), 6);
                break;
        }
        return Unit.INSTANCE;
    }
}
