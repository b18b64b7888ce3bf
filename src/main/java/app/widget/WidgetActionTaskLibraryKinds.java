// The kinds of WidgetActionTask that nothing in the project creates and that need code the build
// does not have, kept apart as they stood: kind 12 and kind 13 copy library internals (Kotlin's
// regex matching from an index, Coil's cache policy mapping), and kind 19 opens the OpenImage
// viewer for a reader picture, which no served package provides and which nothing reaches (no
// ImagePreviewBean is ever made). The class in WidgetActionTask.java keeps every other kind; this
// class stays out of the build.
package app.widget;

import cache.RealmCachePolicy;
import lang.ContentPresenter;
import lang.Source;
import lists.Sources;
import matching.LazyFactory;
import reader.IndexHolder;
import reader.ReaderFragment;
import viewer.TextItemBean;

import com.norrenex.app.home.page.ImagePreviewBean;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class WidgetActionTaskLibraryKinds implements Function0 {
    public final Object first;
    public final int kind;
    public final Object second;

    public WidgetActionTaskLibraryKinds(Object obj, int i, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Object obj2 = this.second;
        Object obj3 = this.first;
        switch (this.kind) {
            case 12:
                ContentPresenter converterFactory = (ContentPresenter) obj3;
                String input = (String) obj2;
                Matcher matcher = ((Pattern)
                    converterFactory.pattern).matcher(input);
                Intrinsics.checkNotNullExpressionValue(matcher, "matcher(...)");
                // Matches input with the presenter's pattern starting at index 0; the result is
                // returned instead of Unit.
                return LazyFactory.find(matcher, 0, input);
            case 13:
                RealmCachePolicy cachePolicy = (RealmCachePolicy) obj3;
                Source source = (Source) obj2;
                // Returns the mapped value for the (cachePolicy, source) pair instead of Unit.
                return Sources.mapAll(new Pair(cachePolicy, source));
            case 19:
                ReaderFragment readerFragment3 = (ReaderFragment) obj3;
                ImagePreviewBean imagePreviewBean = (ImagePreviewBean) obj2;
                // Both startIndex and currentIndex take the bean's current index, so the viewer
                // opens there.
                TextItemBean with = TextItemBean.with(readerFragment3.requireContext());
                with.showIndicator = true;
                with.setUrl(imagePreviewBean.getUrl());
                with.setListener(new IndexHolder(1,readerFragment3));
                with.startIndex = imagePreviewBean.getCurrentIndex();
                with.currentIndex = with.startIndex;
                with.show();
                break;
        }
        return unit;
    }
}
