/*
 * Pairs a MaterialCardView with one label TextView, both passed in by the caller; the card is also
 * the root that getRoot returns.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class MaterialCardBinding implements ViewBinding {
    public final TextView labelText;
    public final MaterialCardView card;

    public MaterialCardBinding(MaterialCardView card, TextView labelText) {
        this.card = card;
        this.labelText = labelText;
    }

    @Override
    public final View getRoot() {
        return card;
    }
}
