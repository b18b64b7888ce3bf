package callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** An action that the idea editor runs when its audio quote changes (updated or reset). */
public interface ActionCallback extends Function0<Unit> {
}
