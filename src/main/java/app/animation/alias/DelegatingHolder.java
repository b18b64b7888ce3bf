/*
 * Declares no members of its own, so implementing it means implementing c_2 alone.
 */
package app.animation.alias;

import d8.c_2;

public interface DelegatingHolder extends c_2 {
}
