package app.share;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import j5.l_2;

import java.util.WeakHashMap;

import app.view.walk.p0_2;

/**
* 这里传入上下分别要显示的内容区域的大小
*/
public final class OffsetPageTransformer implements l_2 {
    public final int padding, margin;
    public final ViewPager2 pager;

    public OffsetPageTransformer(int padding, int margin, ViewPager2 viewPager2) {
        this.padding = padding;
        this.margin = margin;
        this.pager = viewPager2;
    }

    @Override // j5.l_2
    public final void a(View page, float position) {
        int padding = this.padding;
        int margin = this.margin;
        // Each page is shifted back by 2*padding+margin per step. For example, padding 20 and
        // margin 10 at position 1 give an offset of -50, so the neighbouring page peeks in.
        float offset = position * -((padding * 2) + margin);
        ViewPager2 viewPager2 = this.pager;
        if (viewPager2.getOrientation() == 0) {
            WeakHashMap weakHashMap = p0_2.a;
            // Right-to-left layouts mirror horizontal page order, so the sign flips.
            boolean isRtl = viewPager2.getLayoutDirection() == 1;
            if (isRtl) {
                page.setTranslationX(-offset);
                return;
            } else {
                page.setTranslationX(offset);
                return;
            }
        }
        // A vertical pager ignores layout direction.
        page.setTranslationY(offset);
    }
}
