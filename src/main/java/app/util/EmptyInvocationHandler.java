/*
 * A dynamic proxy handler under which every method call does nothing and returns Unit.INSTANCE,
 * shared as ActivityUtils.emptyHandler.
 */
package app.util;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import kotlin.Unit;

public final class EmptyInvocationHandler implements InvocationHandler {
   @Override
   public final Object invoke(Object proxy, Method method, Object[] args) {
      EmptyInvocationHandler handler = ActivityUtils.emptyHandler;
      return Unit.INSTANCE;
   }
}
