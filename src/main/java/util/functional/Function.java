/*
 * Single-method mapping from one input object to one output object.
 */
package util.functional;

import javax.annotation.CheckForNull;

public interface Function {
  Object apply(Object input);

  @Override
  boolean equals(@CheckForNull Object object);
}
