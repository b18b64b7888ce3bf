/*
 * Gson TypeToken subclass that captures ArrayList<CardTagVOV2> for parsing tag lists from JSON.
 */
package com.norrenex.app.ui.container.module.topic;

import com.google.gson.reflect.TypeToken;
import com.norrenex.app.model.tag.CardTagVOV2;

import java.util.ArrayList;

public final class SpaceTagModuleFragment$setData$data$1 extends TypeToken<ArrayList<CardTagVOV2>> {}
