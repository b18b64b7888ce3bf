/*
 * Holds a single compile-time int constant, ic_launcher, valued 2131755008.
 */
package com.norrenex.app;

public final class R$mipmap {
    public static final int ic_launcher = 2131755008;
}
