/*
 * Predicate that holds only when every component in its list holds, testing them in list order and
 * stopping at the first false; an empty list yields true. Equality and hash code both derive from
 * the component list.
 */
package util.functional;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

public final class AndPredicate implements Predicate, Serializable {
  public final List components;

  public AndPredicate(List components0) {
    components = components0;
  }

  @Override
  public final boolean apply(Object t) {
    int i = 0;
    while (true) {
      List components0 = components;
      if (i >= components0.size()) {
        return true;
      }
      if (!((Predicate) components0.get(i)).apply(t)) {
        return false;
      }
      i++;
    }
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj instanceof AndPredicate) {
      AndPredicate andPredicate = (AndPredicate) obj;
      if (components.equals(andPredicate.components)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Derived from the list's hash, so predicates with equal lists, which equals accepts, also
    // hash alike.
    return components.hashCode() + 306654252;
  }

  @Override
  public final String toString() {
    // Components print comma-separated without spaces: two components printing p and q give
    // Predicates.and(p,q).
    StringBuilder sb = new StringBuilder("Predicates.and(");
    Iterator iterator = components.iterator();
    boolean first = true;
    while (iterator.hasNext()) {
      Object next = iterator.next();
      if (!first) {
        sb.append(',');
      }
      sb.append(next);
      first = false;
    }
    sb.append(')');
    return sb.toString();
  }
}
