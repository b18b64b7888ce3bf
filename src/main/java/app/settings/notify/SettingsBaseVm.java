/*
 * Inflates the about layout, fills the version label from the package info and closes the screen
 * from the back control. The overrides give the base activity the root view and the PARK tab's
 * foreground, colour and cache-key values.
 */
package app.settings.notify;

import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.base.WindowBackgroundActivity;

import com.norrenex.app.R;
import com.norrenex.app.model.common.HomeTabBgType;

/**
 * The About screen that the settings' About row opens: the app name and the version, read as the
 * settings' version row reads it, over the themed window background of the PARK tab type.
 */
public class SettingsBaseVm extends WindowBackgroundActivity {

    public final HomeTabBgType tabBgType = HomeTabBgType.PARK;

    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_about, null, false);
        // ViewBinding's single method is getRoot, so a lambda that returns the inflated view
        // serves as the binding.
        return () -> view;
    }

    @Override
    public void initViews() {
        setUpWindow();
        View root = binding.getRoot();
        String versionName;
        // A missing own package is rethrown unchecked; a null versionName is shown as "No version"
        // in the formatted string.
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        ((TextView) root.findViewById(R.id.about_version)).setText(getString(R.string.version_code_desc, versionName == null ? "No version" : versionName));
        root.findViewById(R.id.about_back).setOnClickListener(v -> finish());
    }

    @Override
    public View getBackgroundView() {
        return binding.getRoot();
    }

    @Override
    public int getBackgroundResId() {
        return tabBgType.getFgId();
    }

    @Override
    public int getBackgroundColorId() {
        return tabBgType.getBgColorId();
    }

    @Override
    public String getCachePrefix() {
        // The key is the tab type's prefix with "about" appended.
        return tabBgType.getPrefix() + "about";
    }
}
