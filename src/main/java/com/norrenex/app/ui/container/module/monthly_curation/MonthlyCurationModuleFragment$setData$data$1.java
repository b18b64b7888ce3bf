/*
 * Gson TypeToken subclass that captures ArrayList<WorkspaceContainerVO>, keeping the element type
 * for Gson when parsing JSON lists.
 */
package com.norrenex.app.ui.container.module.monthly_curation;

import com.google.gson.reflect.TypeToken;
import com.norrenex.app.model.answer.WorkspaceContainerVO;

import java.util.ArrayList;

public final class MonthlyCurationModuleFragment$setData$data$1 extends TypeToken<ArrayList<WorkspaceContainerVO>> {}
