/*
 * Function0 used by the reader settings dialog for two jobs chosen by kind. Kind 0 restores the
 * saved font selection, then posts a refresh of the dialog's views to its root view. Any other
 * kind inflates the settings layout and builds a ReaderSettingsBinding. It looks up each required
 * child view in a fixed order and stops at the first one not found. When a view is missing, it
 * throws a NullPointerException whose message names that view's resource.
 */
package app.reader;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.litao.slider.NiftySlider;

import app.binding.ReaderSettingsBinding;
import app.font.FontManager;

public final class ReaderSettingsBinder implements kotlin.jvm.functions.Function0 {
    public final ReaderSettingsDialog owner;
    public final int kind;
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                final ReaderSettingsDialog dialog = owner;

                // Restores the font choice first so that the later refresh shows the restored
                // selection.
                FontManager.restoreSelection();

                // Posting delays refreshViews until the root view's message queue runs it, after
                // this invoke has returned, instead of refreshing inside this call.
                dialog.getBinding().root.post(new BindingPostRunnable(dialog, 0));
                return kotlin.Unit.INSTANCE;
            }

            default: {
                // Inflates the settings layout; barId ends up as the id of the first missing view
                View root = owner.getLayoutInflater().inflate(2131558514, null, false);
                // Starts as the bar's id, so if the very first lookup fails, barId already names
                // the bar and no else branch is needed for it.
                int barId = 2131361930;
                // Each lookup runs only if every earlier one succeeded. The nested ifs fix the
                // order: bar, panel, placeholder, scroll view, theme list, font list, five
                // sliders, then the value text.
                View bar = androidx.viewbinding.ViewBindings.findChildViewById(root, barId);

                if (bar != null) {
                    int panel = 2131362003;
                    // The panel, placeholder and scroll view are required like the others; a miss
                    // on any of them stops the chain at that point.
                    ConstraintLayout panelView = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, panel);
                    if (panelView != null) {
                        int placeholder = 2131362031;
                        ConstraintLayout placeholderView =
                                (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, placeholder);
                        if (placeholderView != null) {
                            int scroll = 2131362773;
                            NestedScrollView scrollView =
                                    (NestedScrollView) androidx.viewbinding.ViewBindings.findChildViewById(root, scroll);
                            if (scrollView != null) {
                                int theme = 2131362874;
                                RecyclerView rvThemes =
                                        (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(root, theme);
                                if (rvThemes != null) {
                                    int font = 2131362880;
                                    RecyclerView rvFonts =
                                            (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(root, font);
                                    if (rvFonts != null) {
                                        int fontSize = 2131362927;
                                        NiftySlider sliderFontSize =
                                                (NiftySlider) androidx.viewbinding.ViewBindings.findChildViewById(root, fontSize);
                                        if (sliderFontSize != null) {
                                            int lineHeight = 2131362928;
                                            NiftySlider sliderLineHeight =
                                                    (NiftySlider) androidx.viewbinding.ViewBindings.findChildViewById(root, lineHeight);
                                            if (sliderLineHeight != null) {
                                                int margin = 2131362929;
                                                NiftySlider sliderMargin =
                                                        (NiftySlider) androidx.viewbinding.ViewBindings.findChildViewById(root, margin);
                                                if (sliderMargin != null) {
                                                    int blockGap = 2131362930;
                                                    NiftySlider sliderBlockGap =
                                                            (NiftySlider) androidx.viewbinding.ViewBindings.findChildViewById(root, blockGap);
                                                    if (sliderBlockGap != null) {
                                                        int letterSpacing = 2131362931;
                                                        NiftySlider sliderLetterSpacing =
                                                                (NiftySlider) androidx.viewbinding.ViewBindings.findChildViewById(
                                                                        root,
                                                                        letterSpacing);
                                                        if (sliderLetterSpacing != null) {
                                                            int valueText = 2131363182;
                                                            TextView textView =
                                                                    (TextView) androidx.viewbinding.ViewBindings.findChildViewById(
                                                                            root,
                                                                            valueText);
                                                            if (textView != null) {
                                                                // All twelve lookups succeeded. root is cast to
                                                                // ConstraintLayout, so the layout's top element must
                                                                // be one.
                                                                return new ReaderSettingsBinding(
                                                                        (ConstraintLayout) root,
                                                                        bar,
                                                                        rvThemes,
                                                                        rvFonts,
                                                                        sliderFontSize,
                                                                        sliderLineHeight,
                                                                        sliderMargin,
                                                                        sliderBlockGap,
                                                                        sliderLetterSpacing,
                                                                        textView);
                                                            }

                                                            // Reached only when the value text is missing. Each
                                                            // else below records the id of the lookup that
                                                            // failed, so barId always ends as the first missing
                                                            // view. Example: if the bar and panel are found but
                                                            // the placeholder is not, control goes to the
                                                            // placeholder's else and barId becomes that id.
                                                            barId = valueText;
                                                        } else {
                                                            barId = letterSpacing;
                                                        }
                                                    } else {
                                                        barId = blockGap;
                                                    }
                                                } else {
                                                    barId = margin;
                                                }
                                            } else {
                                                barId = lineHeight;
                                            }
                                        } else {
                                            barId = fontSize;
                                        }
                                    } else {
                                        barId = font;
                                    }
                                } else {
                                    barId = theme;
                                }
                            } else {
                                barId = scroll;
                            }
                        } else {
                            barId = placeholder;
                        }
                    } else {
                        barId = panel;
                    }
                }

                // getResourceName turns the id into its full resource name for the message, so the
                // error names the missing view instead of a bare number.
                String name = root.getResources().getResourceName(barId);
                throw new NullPointerException("Missing required view with ID: ".concat(name));
            }
        }
    }
    public ReaderSettingsBinder(ReaderSettingsDialog owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
