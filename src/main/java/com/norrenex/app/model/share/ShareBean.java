/*
 * Groups what one share needs: a fixed template and template detail, replaceable share data and an
 * optional bitmap. Template, data and detail are checked non-null at construction. Data can be
 * replaced through setData, which also rejects null. The bitmap starts null and is filled in later
 * through setBitmap.
 */
package com.norrenex.app.model.share;

import android.graphics.Bitmap;

import androidx.annotation.Keep;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class ShareBean {
    private Bitmap bitmap;
    private ShareData data;
    private final ShareTemplate template;
    private final ShareTemplateDetail templateDetail;

    public ShareBean(ShareTemplate template, ShareData data, ShareTemplateDetail templateDetail) {
        Intrinsics.checkNotNullParameter(template, "template");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(templateDetail, "templateDetail");
        this.template = template;
        this.data = data;
        this.templateDetail = templateDetail;
    }

    /**
     * Returns null until setBitmap has been called.
     */
    public final Bitmap getBitmap() {
        return this.bitmap;
    }

    public final ShareData getData() {
        return this.data;
    }

    public final ShareTemplate getTemplate() {
        return this.template;
    }

    public final ShareTemplateDetail getTemplateDetail() {
        return this.templateDetail;
    }

    /**
     * Accepts null, unlike setData, so a stored bitmap can be cleared.
     */
    public final void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public final void setData(ShareData data) {
        Intrinsics.checkNotNullParameter(data, "<set-?>");
        this.data = data;
    }
}
