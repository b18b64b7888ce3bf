/*
 * Gson TypeToken subclass that captures ArrayList<SpaceSuperLinkVO>, so Gson can build a typed
 * list from JSON.
 */
package com.norrenex.app.ui.container.module.today_curation;

import com.google.gson.reflect.TypeToken;
import com.norrenex.app.model.answer.SpaceSuperLinkVO;

import java.util.ArrayList;

public final class TodayCurationModuleFragment$setData$data$1 extends TypeToken<ArrayList<SpaceSuperLinkVO>> {}
