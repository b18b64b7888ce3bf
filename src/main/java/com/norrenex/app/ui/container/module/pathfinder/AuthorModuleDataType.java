/*
 * Gson TypeToken subclass that captures ArrayList<SpaceAuthorVO> for parsing author lists from
 * JSON.
 */
package com.norrenex.app.ui.container.module.pathfinder;

import com.google.gson.reflect.TypeToken;
import com.norrenex.app.model.answer.SpaceAuthorVO;

import java.util.ArrayList;

public final class AuthorModuleDataType extends TypeToken<ArrayList<SpaceAuthorVO>> {}
