/*
 * Gson TypeToken subclass that captures ArrayList<SpaceSuperLinkVO>, keeping the element type when
 * parsing JSON.
 */
package com.norrenex.app.ui.container.module.top_10;

import com.google.gson.reflect.TypeToken;
import com.norrenex.app.model.answer.SpaceSuperLinkVO;

import java.util.ArrayList;

public final class Top10ModuleFragment$setData$data$1 extends TypeToken<ArrayList<SpaceSuperLinkVO>> {}
