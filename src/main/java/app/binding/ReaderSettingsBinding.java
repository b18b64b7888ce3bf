/*
 * Collects the typography dialog's views into final fields: two lists, five NiftySlider controls
 * and a value label, under a constraint layout root. Ten views come in but eleven fields go out,
 * because one list is kept under two names.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.litao.slider.NiftySlider;

/**
 * Binds the reader typography dialog: the close icon, the background and font lists and the five
 * sliders. rvFonts is fontList under the name its callers use.
 */
public final class ReaderSettingsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final View closeButton;
    public final RecyclerView themeList;
    public final RecyclerView fontList;
    /**
     * Has no parameter of its own; the constructor points it at fontList, so an adapter set or a
     * scroll done through either name acts on one RecyclerView.
     */
    public final RecyclerView rvFonts;
    public final NiftySlider fontSizeSlider;
    public final NiftySlider lineHeightSlider;
    public final NiftySlider marginSlider;
    public final NiftySlider blockGapSlider;
    public final NiftySlider letterSpacingSlider;
    /**
     * One TextView beside five sliders; nothing here links it to a particular slider, so the
     * caller decides which value it shows.
     */
    public final TextView valueText;

    public ReaderSettingsBinding(ConstraintLayout root, View closeButton, RecyclerView themeList, RecyclerView fontList, NiftySlider fontSizeSlider, NiftySlider lineHeightSlider, NiftySlider marginSlider, NiftySlider blockGapSlider, NiftySlider letterSpacingSlider, TextView valueText) {
        this.root = root;
        this.closeButton = closeButton;
        this.themeList = themeList;
        this.fontList = fontList;
        this.rvFonts = fontList;
        this.fontSizeSlider = fontSizeSlider;
        this.lineHeightSlider = lineHeightSlider;
        this.marginSlider = marginSlider;
        this.blockGapSlider = blockGapSlider;
        this.letterSpacingSlider = letterSpacingSlider;
        this.valueText = valueText;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
