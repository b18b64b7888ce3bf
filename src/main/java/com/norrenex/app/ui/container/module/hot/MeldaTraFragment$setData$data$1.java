/*
 * Gson TypeToken subclass that captures ArrayList<SpaceSuperLinkVO>, so JSON parses into a typed
 * list.
 */
package com.norrenex.app.ui.container.module.hot;

import com.google.gson.reflect.TypeToken;
import com.norrenex.app.model.answer.SpaceSuperLinkVO;

import java.util.ArrayList;

public final class MeldaTraFragment$setData$data$1 extends TypeToken<ArrayList<SpaceSuperLinkVO>> {}
