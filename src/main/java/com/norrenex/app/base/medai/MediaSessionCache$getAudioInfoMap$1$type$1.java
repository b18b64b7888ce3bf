/*
 * Gson type token for a LinkedHashMap from String keys to AudioInfo values, so the generic type
 * survives parsing.
 */
package com.norrenex.app.base.medai;

import com.google.gson.reflect.TypeToken;
import com.norrenex.app.home.data.AudioInfo;

import java.util.LinkedHashMap;

public final class MediaSessionCache$getAudioInfoMap$1$type$1 extends TypeToken<LinkedHashMap<String, AudioInfo>> {
}
