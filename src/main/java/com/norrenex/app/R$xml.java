/*
 * Holds eight compile-time int constants for the xml names, running without gaps from 2132148225
 * to 2132148232 in line order.
 */
package com.norrenex.app;

public final class R$xml {
    public static final int network_security_config = 2132148225;
    public static final int provider_file_paths = 2132148226;
    public static final int shortcuts = 2132148227;
    public static final int widget_2_2_random = 2132148228;
    public static final int widget_2_2_recent = 2132148229;
    public static final int widget_2_2_sub = 2132148230;
    public static final int widget_4_2 = 2132148231;
    public static final int widget_4_4 = 2132148232;
}
