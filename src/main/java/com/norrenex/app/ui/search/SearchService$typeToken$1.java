package com.norrenex.app.ui.search;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Type token for deserializing a list of strings
 */
public final class SearchService$typeToken$1 extends TypeToken<ArrayList<String>> {
}
