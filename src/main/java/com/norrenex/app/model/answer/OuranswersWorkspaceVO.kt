/*
 * Carries one workspace response as lists of links, containers, authors, tabs, text items and
 * tags, plus a list of strings in moduleOrder.
 */
package com.norrenex.app.model.answer

import androidx.annotation.Keep
import com.norrenex.app.model.tag.CardTagVOV2
import java.util.ArrayList

/**
 * All fourteen properties are non-null and have no defaults, so each must be supplied; only
 * todayCuration is a single item.
 */
@Keep
data class OuranswersWorkspaceVO(
    val bookList: ArrayList<SpaceSuperLinkVO>,
    val everyoneReading: ArrayList<SpaceSuperLinkVO>,
    val dailyTenMinutes: ArrayList<SpaceSuperLinkVO>,
    val monthlyCuration: ArrayList<WorkspaceContainerVO>,
    val pathfinder: ArrayList<SpaceAuthorVO>,
    val quickEntrance: ArrayList<WorkspaceTabVO>,
    val quickEntranceV2: ArrayList<WorkspaceTabVO>,
    val moduleOrder: ArrayList<String>,
    val todayCuration: SpaceSuperLinkVO,
    val topTen: ArrayList<SpaceSuperLinkVO>,
    val todayCurationV2: ArrayList<SpaceSuperLinkVO>,
    val weeklyCuration: ArrayList<WorkspaceContainerVO>,
    val glance: ArrayList<SpaceSuperRichTextVO>,
    val topic: ArrayList<CardTagVOV2>,
)
