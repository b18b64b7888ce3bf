package com.norrenex.app;

import android.app.Application;
import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/** The resource table that aapt packages keeps the ids that the first commit's code fixes. */
@RunWith(JobRunner.class)
@Config(application = Application.class)
public class ResourceIdsTest {
    @Test
    public void pinnedIdsResolveToTheirNames() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        // R$layout, R$string and R.java's drawables (once R.2.java)
        assertEquals("layout/activity_annotation_2nd_list", name(res, 2131558428));
        assertEquals("string/appwidget_description", name(res, 0x7f13003a));
        assertEquals("drawable/active_type_filter_bg_of_search_fragment", name(res, 2131230857));
        // a numeric view id of a binding class (app/binding/BarrierItemBinding)
        assertEquals("id/content_layout", name(res, 2131362008));
    }

    private static String name(Resources res, int id) {
        return res.getResourceTypeName(id) + "/" + res.getResourceEntryName(id);
    }
}
