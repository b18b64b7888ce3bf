/*
 * Empty abstract class with no members or behavior of its own.
 */
package com.king.camera.scan;

public abstract class ScanUtils {
}
