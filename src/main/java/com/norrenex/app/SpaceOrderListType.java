/*
 * Gson TypeToken capturing ArrayList<SpaceOrder> so the generic list type survives
 * deserialization.
 */
package com.norrenex.app;

import com.google.gson.reflect.TypeToken;
import com.norrenex.app.model.space.SpaceOrder;

import java.util.ArrayList;

public final class SpaceOrderListType extends TypeToken<ArrayList<SpaceOrder>> {
}
