/*
 * Bundles a container id, input text, a list of links, a boolean flag and a list of tag ids into
 * one immutable value with no parceling. Only containerId may be null, and both lists are kept by
 * reference exactly as passed, so changes made to them afterwards show through the getters.
 */
package com.norrenex.app.model.common.content;

import androidx.annotation.Keep;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

@Keep
public final class SaveShareParamDTOV2 {
    private final String containerId;
    private final String input;
    private final List<String> linkList;
    private final boolean mobileSystemCollect;
    private final List<String> tagIdList;

    public SaveShareParamDTOV2(String containerId, String input, List<String> linkList, boolean mobileSystemCollect, List<String> tagIdList) {
        // input, linkList and tagIdList must be non-null; an empty input string or empty lists are
        // accepted.
        Intrinsics.checkNotNullParameter(input, "input");
        Intrinsics.checkNotNullParameter(linkList, "linkList");
        Intrinsics.checkNotNullParameter(tagIdList, "tagIdList");
        this.containerId = containerId;
        this.input = input;
        this.linkList = linkList;
        this.mobileSystemCollect = mobileSystemCollect;
        this.tagIdList = tagIdList;
    }

    // Each set bit of mask leaves the matching parameter at its default value.
    public SaveShareParamDTOV2(String containerId, String input, List linkList, boolean mobileSystemCollect, List tagIdList, int mask, DefaultConstructorMarker marker) {
        // Mask 8 (bit 3) sets mobileSystemCollect to false and mask 16 (bit 4) replaces tagIdList
        // with an empty list; mask 24 does both. containerId, input and linkList are passed
        // through unchanged whatever the mask.
        this(containerId, input, linkList, (mask & 8) != 0 ? false : mobileSystemCollect, (mask & 16) != 0 ? CollectionsKt.emptyList() : tagIdList);
    }

    public final String getContainerId() {
        return this.containerId;
    }

    public final String getInput() {
        return this.input;
    }

    public final List<String> getLinkList() {
        return this.linkList;
    }

    public final boolean getMobileSystemCollect() {
        return this.mobileSystemCollect;
    }

    public final List<String> getTagIdList() {
        return this.tagIdList;
    }
}
