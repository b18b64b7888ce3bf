/*
 * Holds the state of one navigation tab: its type, the space it opens, the extra spaces listed
 * under a tab that gathers more entries, and the navigation info and tab view bound at runtime.
 * Only the three @Expose fields are written or read by Gson when it is set to require that
 * annotation, so navInfo and tabView stay out of such JSON.
 */
package com.norrenex.app.base.ui.navigation;

import android.view.View;

import androidx.annotation.Keep;

import com.norrenex.app.model.space.SpaceInfoVO;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import com.google.gson.annotations.Expose;

@Keep
public final class TabInfo {
    //导航信息
    private NavInfo navInfo;
    //标签视图
    public View tabView;
    //标签类型
    @Expose
    private TabType tabType;
    //空间信息
    @Expose
    private SpaceInfoVO spaceInfo;
    //更多元素时候的子标签
    @Expose
    private ArrayList<SpaceInfoVO> moreSpaceInfos;

    /**
     * navInfo and tabView start unset; tabType must be non-null, while spaceInfo and
     * moreSpaceInfos may be null.
     */
    public TabInfo(TabType tabType, SpaceInfoVO spaceInfo, ArrayList<SpaceInfoVO> moreSpaceInfos) {
        Intrinsics.checkNotNullParameter(tabType, "tabType");
        this.tabType = tabType;
        this.spaceInfo = spaceInfo;
        this.moreSpaceInfos = moreSpaceInfos;
    }

    public final ArrayList<SpaceInfoVO> getMoreSpaceInfos() {
        return moreSpaceInfos;
    }

    public final NavInfo getNavInfo() {
        return navInfo;
    }

    public final SpaceInfoVO getSpaceInfo() {
        return spaceInfo;
    }

    public final TabType getTabType() {
        return tabType;
    }

    /**
     * tabView has no value until setTabView runs; reading it earlier throws
     * UninitializedPropertyAccessException rather than returning null.
     */
    public final View getTabView() {
        View view = this.tabView;
        if (view != null) {
            return view;
        }
        Intrinsics.throwUninitializedPropertyAccessException("tabView");
        return null;
    }

    public final void setMoreSpaceInfos(ArrayList<SpaceInfoVO> arrayList) {
        this.moreSpaceInfos = arrayList;
    }

    public final void setNavInfo(NavInfo navInfo) {
        this.navInfo = navInfo;
    }

    public final void setSpaceInfo(SpaceInfoVO spaceInfoVO) {
        this.spaceInfo = spaceInfoVO;
    }

    public final void setTabType(TabType tabType) {
        Intrinsics.checkNotNullParameter(tabType, "<set-?>");
        this.tabType = tabType;
    }

    public final void setTabView(View view) {
        Intrinsics.checkNotNullParameter(view, "<set-?>");
        this.tabView = view;
    }
}
