/*
 * A two-option switch between a read label and a web-page label. The selected label gets the
 * toggle background and the first of two colours, while the other gets no background and the
 * second colour. Clicks on either label reach one shared listener.
 */
package com.norrenex.app.home.view;

import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.functions.Function1;

import ui.listener.ReadToggleClickListener;

public final class ReadToggleButton extends ConstraintLayout {

    private final Drawable getSelectToggleBg() {
        throw null;
    }

    private final TextView getTvRead() {
        throw null;
    }

    private final TextView getTvWebPage() {
        throw null;
    }

    public final void updateSelection(boolean z) {
        TextPaint paint = getTvRead().getPaint();
        // Both labels are drawn fake-bold whichever one is selected.
        paint.setFakeBoldText(true);
        TextPaint paint2 = getTvWebPage().getPaint();
        paint2.setFakeBoldText(true);
        getTvRead().setBackground(z ? getSelectToggleBg() : null);
        getTvWebPage().setBackground(!z ? getSelectToggleBg() : null);
        getTvRead().setTextColor(getContext().getColor(z ? 2131099725 : 2131099726));
        getTvWebPage().setTextColor(getContext().getColor(!z ? 2131099725 : 2131099726));
    }

    public final void setOnToggleClickListener(Function1 listener) {
        // Both labels share one listener. Index 0 marks the read label and index 1 the web-page
        // label.
        getTvRead().setOnClickListener(new ReadToggleClickListener(listener, this, 0));
        getTvWebPage().setOnClickListener(new ReadToggleClickListener(listener, this, 1));
    }

    public final void setSelectedReader(boolean z) {
        updateSelection(z);
    }

    protected ReadToggleButton() {
        super(null, null);
    }
}
