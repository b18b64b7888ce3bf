/*
 * Tab selection listener with three uses chosen by kind. Kind 0 switches the skills dialog's scope
 * and fetches its entries again. Kind 1 moves a ViewPager to the tab's page, and any other kind
 * moves a ViewPager2 with smooth scrolling. Unselect and reselect events do nothing.
 */
package app.reader;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import app.util.ResponseUtils;
import com.google.android.material.tabs.TabLayout;

public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    public final int kind;
    /**
     * Its type must match kind: AiSkillsDialogFragment for 0, ViewPager for 1, ViewPager2
     * otherwise.
     */
    public final Object target;

    public TabSelectionListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        switch (this.kind) {
            case 0 /* 0 */:
                // A null tab gives null here, so no branch below matches and nothing happens.
                Integer numValueOf = tab != null ? Integer.valueOf(tab.getPosition()) : null;
                // Tab 0 maps to FULL_TEXT and tab 1 to SELECTED, and a fetch runs only when the
                // scope actually changes. Other positions are ignored. For example, selecting tab
                // 1 while the scope is already SELECTED does nothing.
                if (numValueOf != null && numValueOf.intValue() == 0) {
                    if (((AiSkillsDialogFragment) this.target).initialScope != SkillScope.FULL_TEXT) {
                        ((AiSkillsDialogFragment) this.target).initialScope = SkillScope.FULL_TEXT;
                        ResponseUtils.runInBackground(new ReaderInitAction((AiSkillsDialogFragment) this.target, 2));
                    }
                } else if ((numValueOf != null && numValueOf.intValue() == 1) && ((AiSkillsDialogFragment) this.target).initialScope != SkillScope.SELECTED) {
                    ((AiSkillsDialogFragment) this.target).initialScope = SkillScope.SELECTED;
                    ResponseUtils.runInBackground(new ReaderInitAction((AiSkillsDialogFragment) this.target, 2));
                }
                break;
            case 1 /* 1 */:
                ((ViewPager) this.target).setCurrentItem(tab.getPosition());
                break;
            default:
                ((ViewPager2) this.target).setCurrentItem(tab.getPosition(), true);
                break;
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
