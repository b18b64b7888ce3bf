/*
 * Reads Android system properties in the static initializer and keeps the MIUI version name, or an
 * empty string when it cannot be read.
 */
package app.home.image;

import android.os.Build;
import android.text.TextUtils;

import java.util.Properties;

public abstract class SystemPropertyUtil {
    public static final String miuiVersionName;

    static {
        Build.BRAND.toLowerCase();
        Properties properties = new Properties();
        // The Properties object starts empty, so each lookup here takes the reflective path, and
        // that value is not lowercased.
        miuiVersionName = readProperty(properties, "ro.miui.ui.version.name");
        readProperty(properties, "ro.build.display.id");
        readProperty(properties, "ro.build.version.emui");
    }

    public static String readProperty(Properties properties, String str) {
        String property = properties.getProperty(str);
        if (!TextUtils.isEmpty(property)) {
            return property.toLowerCase();
        }
        // Falls back to the hidden android.os.SystemProperties via reflection.
        try {
            Class<?> cls = Class.forName("android.os.SystemProperties");
            // The second argument, "", is the default returned when the key is unset.
            return (String) cls.getMethod("get", String.class, String.class).invoke(cls, str, "");
        } catch (Exception unused) {
            return "";
        }
    }
}
