/*
 * Captures the generic type ArrayList<SpaceInfoVO> so Gson can read it at runtime despite type
 * erasure.
 */
package com.norrenex.app.model.space;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class SpaceListCache$getCachedSpaceList$1$type$1 extends TypeToken<ArrayList<SpaceInfoVO>> {
}
