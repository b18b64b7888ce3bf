/*
 * Reports that no class is a record and throws UnsupportedOperationException from each record
 * lookup, for runtimes without record support. Callers must check isRecord first. Here that check
 * always returns false, so code that checks it first never reaches the three throwing methods.
 */
package app.reflect;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import support.ContentUtils;

public final class NoRecordReflector extends ContentUtils {
   @Override
   public final String[] getRecordComponents(Class type) {
      throw new UnsupportedOperationException("Records are not supported on this JVM, this method should not be called");
   }
   
   @Override
   public final boolean isRecord(Class type) {
      return false;
   }
   
   @Override
   public final Method getRecordAccessor(Class type, Field field) {
      throw new UnsupportedOperationException("Records are not supported on this JVM, this method should not be called");
   }
   
   @Override
   public final Constructor getRecordConstructor(Class type) {
      throw new UnsupportedOperationException("Records are not supported on this JVM, this method should not be called");
   }
}
