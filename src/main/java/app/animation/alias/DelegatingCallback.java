/*
 * Declares no members of its own, so implementing it means implementing d_2 alone.
 */
package app.animation.alias;

import d8.d_2;

public interface DelegatingCallback extends d_2 {
}
