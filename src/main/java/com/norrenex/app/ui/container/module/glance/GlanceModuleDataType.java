/*
 * Gson TypeToken subclass that captures ArrayList<SpaceSuperRichTextVO>, keeping the list's
 * element type available when parsing JSON.
 */
package com.norrenex.app.ui.container.module.glance;

import com.google.gson.reflect.TypeToken;
import com.norrenex.app.model.answer.SpaceSuperRichTextVO;

import java.util.ArrayList;

public final class GlanceModuleDataType extends TypeToken<ArrayList<SpaceSuperRichTextVO>> {}
