/*
 * Describes the app and device to the page: operating system, app version, top and bottom
 * safe-area insets, and whether the device has an e-ink screen along with its maker's name. All
 * three strings must be non-null; the two ints are stored without range checks.
 */
package com.norrenex.app.home.bridge.jsapi;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Keep
public final class JsAppInfo {

    private final String os;
    private final String version;
    private final int safeAreaTop;
    private final int safeAreaBottom;
    private final boolean isEInkDevice;
    private final String eInkManufacturer;

    public JsAppInfo(String os, String version, int safeAreaTop, int safeAreaBottom, boolean isEInkDevice, String eInkManufacturer) {
        Intrinsics.checkNotNullParameter(os, "os");
        Intrinsics.checkNotNullParameter(version, "version");
        Intrinsics.checkNotNullParameter(eInkManufacturer, "eInkManufacturer");
        this.os = os;
        this.version = version;
        this.safeAreaTop = safeAreaTop;
        this.safeAreaBottom = safeAreaBottom;
        this.isEInkDevice = isEInkDevice;
        this.eInkManufacturer = eInkManufacturer;
    }

    public final String getEInkManufacturer() {
        return this.eInkManufacturer;
    }

    public final String getOs() {
        return this.os;
    }

    public final int getSafeAreaBottom() {
        return this.safeAreaBottom;
    }

    public final int getSafeAreaTop() {
        return this.safeAreaTop;
    }

    public final String getVersion() {
        return this.version;
    }

    public final boolean isEInkDevice() {
        return this.isEInkDevice;
    }

    // Bits of mask select the defaults: 16 -> isEInkDevice false, 32 -> eInkManufacturer ""
    public JsAppInfo(String os, String version, int safeAreaTop, int safeAreaBottom, boolean isEInkDevice, String eInkManufacturer, int mask, DefaultConstructorMarker marker) {
        // Only bits 16 and 32 are read, so os, version and both insets are always taken as given;
        // e.g. mask 48 yields isEInkDevice false and eInkManufacturer "" whatever was passed for
        // them, while mask 16 keeps the passed manufacturer.
        this(os, version, safeAreaTop, safeAreaBottom, (mask & 16) != 0 ? false : isEInkDevice, (mask & 32) != 0 ? "" : eInkManufacturer);
    }
}
