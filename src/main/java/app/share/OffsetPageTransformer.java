/*
 * ViewPager2 page transformer that shifts each page toward the current one by its position times
 * twice the padding plus the margin, horizontally or vertically to match the pager.
 */
package app.share;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import androidx.viewpager2.widget.ViewPager2.PageTransformer;

import java.util.WeakHashMap;

import androidx.core.view.ViewCompat;

/**
* 这里传入上下分别要显示的内容区域的大小
*/
public final class OffsetPageTransformer implements PageTransformer {
    public final int padding, margin;
    public final ViewPager2 pager;

    public OffsetPageTransformer(int padding, int margin, ViewPager2 viewPager2) {
        this.padding = padding;
        this.margin = margin;
        this.pager = viewPager2;
    }

    @Override // androidx.viewpager2.widget.ViewPager2.PageTransformer
    public final void transformPage(View page, float position) {
        int padding = this.padding;
        int margin = this.margin;
        // Example: padding 20 and margin 10 give an offset of -50 for the next page (position 1)
        // and 50 for the previous one (position -1).
        float offset = position * -((padding * 2) + margin);
        ViewPager2 viewPager2 = this.pager;
        // Orientation 0 is ORIENTATION_HORIZONTAL, and layout direction 1 is RTL, where the sign
        // flips so pages still move toward the centre.
        if (viewPager2.getOrientation() == 0) {
            boolean isRtl = viewPager2.getLayoutDirection() == 1;
            if (isRtl) {
                page.setTranslationX(-offset);
                return;
            } else {
                page.setTranslationX(offset);
                return;
            }
        }
        page.setTranslationY(offset);
    }
}
