package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

public abstract class ThemeContextHelper {
    private static final int STYLE_BASE = 2130969465;
    public static final int[] styleAttrs = {STYLE_BASE};
    public static final int[] themeAttrs = {android.R.attr.theme, 2130969926};

    /**
     * Returns original unchanged when no style attribute resolves, or when original is already a
     * ContextThemeWrapper with that theme id, so repeated calls don't nest wrappers.
     */
    public static Context wrapContext(Context original, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray typedArray = original.obtainStyledAttributes(attrs, styleAttrs, defStyleAttr, defStyleRes);
        int styleResId = typedArray.getResourceId(0, 0);
        typedArray.recycle();
        boolean alreadyWrapped = original instanceof ContextThemeWrapper && ((ContextThemeWrapper) original).getThemeResId() == styleResId;
        if (styleResId == 0 || alreadyWrapped) {
            return original;
        }
        ContextThemeWrapper wrappedContext = new ContextThemeWrapper(original, styleResId);
        // Reads the theme attributes from original, not from the wrapper, so the style just
        // wrapped does not influence which theme is picked.
        TypedArray themeTypedArray = original.obtainStyledAttributes(attrs, themeAttrs);
        int themeResId = themeTypedArray.getResourceId(0, 0);
        int fallbackThemeResId = themeTypedArray.getResourceId(1, 0);
        themeTypedArray.recycle();
        // The platform theme attribute wins; otherwise fall back to the second attribute
        if (themeResId == 0) {
            themeResId = fallbackThemeResId;
        }
        if (themeResId != 0) {
            // force=true lets this theme override values the wrapped style already set.
            wrappedContext.getTheme().applyStyle(themeResId, true);
        }
        return wrappedContext;
    }

}
