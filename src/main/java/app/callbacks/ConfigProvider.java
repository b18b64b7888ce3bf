/*
 * Supplies a ConfigOptions object to callers on request.
 */
package app.callbacks;

import app.camera.ConfigOptions;

public interface ConfigProvider {
    ConfigOptions getConfig();
}
