package camera;

import app.container.detail.ContainerDetailHolder;

import com.norrenex.app.model.container.detail.TabBean;

import java.util.ArrayList;

/**
 * Posted by a tab of the collection detail header (kind 8, from DeferredClickAction): the tapped tab
 * becomes the only selected one, and the screen loads the first page of that tab's content (notes,
 * sub-collections or tags). A tap on the tab that is already selected does nothing.
 */
public final class TabRunnable implements Runnable {
    public final Object target;
    public final int kind;
    public final Object argument;

    public TabRunnable(Object target, int kind, Object argument) {
        this.target = target;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public void run() {
        ContainerDetailHolder holder = (ContainerDetailHolder) this.target;
        TabBean tab = (TabBean) this.argument;
        if (tab.isSelect() || holder.containerBean == null) {
            return;
        }
        ArrayList<TabBean> tabs = holder.containerBean.getTabList();
        if (tabs != null) {
            for (TabBean each : tabs) {
                each.setSelect(each == tab);
            }
        }
        // fetchFirstPageData reads the current tab from the detail, so the selection is set first.
        holder.listener.fetchFirstPageData();
    }
}
