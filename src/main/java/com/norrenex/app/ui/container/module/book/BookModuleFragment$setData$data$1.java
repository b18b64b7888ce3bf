/*
 * Captures the generic type ArrayList<SpaceSuperLinkVO> so Gson can deserialize a JSON array into
 * that list type.
 */
package com.norrenex.app.ui.container.module.book;

import com.google.gson.reflect.TypeToken;
import com.norrenex.app.model.answer.SpaceSuperLinkVO;

import java.util.ArrayList;

public final class BookModuleFragment$setData$data$1 extends TypeToken<ArrayList<SpaceSuperLinkVO>> {
}
