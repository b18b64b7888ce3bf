/*
 * Base activity that applies the saved night-mode setting, inflates a view binding and pads its
 * root by the system bars, with the mode field choosing between two behaviours. In mode 0,
 * onCreate calls the subclass's inflateBinding, then initViews, then afterInflate. Also in mode 0,
 * permission results are matched to callbacks stored in PermissionRequests.callbacks, and a denial
 * can send the user to the app settings page. Any other mode builds the crop screen itself, so the
 * activity must then be a CropActivity: it binds the crop layout, styles the window, sets a fixed
 * 1:1 crop and loads the image URI from the intent. onDestroy unregisters from EventBus and drops
 * the binding.
 */
package app.base;

import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.settings.SettingsPrefs;
import app.ui.ToastUtils;

import com.canhub.cropper.CropImageView;
import com.canhub.cropper.CropOverlayView;
import com.norrenex.app.R;
import com.norrenex.app.ui.crop.CropActivity;

import crop.CropClickListener;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import app.image.ImageLoader;


import kotlin.jvm.functions.Function1;

import permission.PermissionRequests;


import ui.binding.ImageViewBinding;

public abstract class ViewBindingActivity extends AppCompatActivity {
   /**
    * Set in onCreate and cleared to null in onDestroy, so it is only valid between the two.
    */
   public ViewBinding binding;
   /**
    * 0 selects the generic path in every overridden callback; any other value selects the
    * crop-screen path.
    */
   public final int mode;

   public ViewBindingActivity(int mode) {
      super();
      this.mode = mode;
   }

   /**
    * Hook run last in mode 0's onCreate, after the views and insets are set up; empty by default.
    */
   public void afterInflate() {
   }

   /** Pads the content by the system bars, which it draws behind. */
   public static final OnApplyWindowInsetsListener SYSTEM_BAR_PADDING = (v, insets) -> {
      Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
      // Returns the insets unconsumed, so child views can still react to them.
      v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
      return insets;
   };

   public abstract ViewBinding inflateBinding(LayoutInflater inflater);

   public abstract void initViews();

   @Override
   public final void onCreate(Bundle bundle) {
      // 2, 1 and -1 are AppCompatDelegate's night-yes, night-no and follow-system modes; 2 stays
      // only when follow-system is off and night mode is on. Setting the default before
      // super.onCreate lets the activity start with the matching theme.
      int nightMode = 2;
      switch (this.mode) {
         case 0: {
            if (SettingsPrefs.isNightModeFollowSystem()) {
               nightMode = -1;
            } else if (!SettingsPrefs.isNightMode()) {
               nightMode = 1;
            }
            AppCompatDelegate.setDefaultNightMode(nightMode);
            super.onCreate(bundle);
            // A subclass that returns true from usesCustomStatusBar keeps its own status bar setup
            // instead of the transparent one.
            if (!this.usesCustomStatusBar()) {
               ImageLoader.prepareWindow(this);
               this.getWindow().setStatusBarColor(this.getColor(R.color.transparent));
            }

            LayoutInflater inflater = this.getLayoutInflater();
            // The binding must exist before initViews, which subclasses use to reach the views.
            this.binding = this.inflateBinding(inflater);
            this.setContentView(this.binding.getRoot());
            this.initViews();
            // Subclasses that handle insets themselves return true from skipsInsets, so the root
            // gets no system-bar padding.
            if (!this.skipsInsets()) {
               Window window = this.getWindow();
               View root = this.binding.getRoot();
               int sdk = Build.VERSION.SDK_INT;
               if (sdk >= 30) {
                  new WindowInsetsControllerCompat(window, root);
               }

               View insetsRoot = this.binding.getRoot();
               ViewCompat.setOnApplyWindowInsetsListener(insetsRoot, SYSTEM_BAR_PADDING);
            }

            this.afterInflate();
            return;
         }
         default: {
            if (SettingsPrefs.isNightModeFollowSystem()) {
               nightMode = -1;
            } else if (!SettingsPrefs.isNightMode()) {
               nightMode = 1;
            }
            AppCompatDelegate.setDefaultNightMode(nightMode);
            super.onCreate(bundle);
            // Draws behind the system bars; the padding listener set below keeps the content clear
            // of them.
            androidx.activity.EdgeToEdge.enable(this);
            // This cast throws a ClassCastException unless the instance is a CropActivity, so only
            // that subclass may use a mode other than 0.
            CropActivity activity = (CropActivity) this;
            LayoutInflater inflater = activity.getLayoutInflater();
            CropActivity.CropFor cropFor = null;
            View view = inflater.inflate(2131558433, null, false);
            // missingId always holds the view being looked up, so if any lookup fails the error
            // below names the first missing view.
            int missingId = 2131361998;
            CropImageView cropImageView = (CropImageView) ViewBindings.findChildViewById(view, 2131361998);
            if (cropImageView != null) {
               missingId = 2131362054;
               if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131362054) != null) {
                  missingId = 2131362111;
                  if ((CardView) ViewBindings.findChildViewById(view, 2131362111) != null) {
                     missingId = 2131362445;
                     ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, 2131362445);
                     if (iconView != null) {
                        ConstraintLayout layout = (ConstraintLayout) view;
                        missingId = 2131363099;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131363099);
                        if (textView != null) {
                           // The crop view, icon and text become the binding's first, second and
                           // third views.
                           this.binding = new ImageViewBinding(layout, cropImageView, iconView, textView, 1);
                           this.setContentView(layout);
                           if (Build.VERSION.SDK_INT == 30) {
                              this.getWindow().addFlags(67108864);
                           }
                           this.getWindow().setNavigationBarColor(0);
                           this.getWindow().setStatusBarColor(0);
                           this.getWindow().setNavigationBarContrastEnforced(false);
                           // The transparent navigation colour set just above is replaced here by
                           // a colour resource.
                           this.getWindow().setNavigationBarColor(this.getResources().getColor(2131100581, null));

                           Window window = this.getWindow();
                           ConstraintLayout root = (ConstraintLayout) ((ImageViewBinding) this.binding).root;
                           WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, root);
                           controller.setAppearanceLightStatusBars(true);
                           controller.setAppearanceLightNavigationBars(true);

                           ConstraintLayout insetsRoot = (ConstraintLayout) ((ImageViewBinding) this.binding).root;
                           ViewCompat.setOnApplyWindowInsetsListener(insetsRoot, SYSTEM_BAR_PADDING);

                           Window activityWindow = activity.getWindow();
                           ConstraintLayout activityRoot = (ConstraintLayout) ((ImageViewBinding) activity.binding).root;
                           WindowInsetsControllerCompat activityController = WindowCompat.getInsetsController(activityWindow, activityRoot);
                           activityController.setAppearanceLightStatusBars(false);
                           activityController.setAppearanceLightNavigationBars(false);

                           CropImageView cropView = (CropImageView) ((ImageViewBinding) activity.binding).first;
                           // Fixing a 1:1 ratio keeps the crop window square while the user
                           // adjusts it.
                           cropView.setAspectRatio(1, 1);
                           cropView.setFixedAspectRatio(true);
                           ((ImageView) ((ImageViewBinding) activity.binding).second).setOnClickListener(new CropClickListener(activity, 0));
                           ((TextView) ((ImageViewBinding) activity.binding).third).setOnClickListener(new CropClickListener(activity, 1));

                           // Both uri and cropFor are required. If either extra is missing, or
                           // there are no extras at all, the activity finishes without loading an
                           // image.
                           BaseBundle extras = activity.getIntent().getExtras();
                           String uriString;
                           if (extras != null) {
                              uriString = extras.getString("uri");
                           } else {
                              uriString = null;
                           }
                           Bundle parcelExtras = activity.getIntent().getExtras();
                           if (parcelExtras != null) {
                              // The CropFor value is read using its class's qualified name as the
                              // key.
                              cropFor = (CropActivity.CropFor) parcelExtras.getParcelable(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CropActivity.CropFor.class).getQualifiedName());
                           }
                           if (uriString != null && cropFor != null) {
                              activity.cropFor = cropFor;
                              Uri uri = Uri.parse(uriString);
                              ((CropImageView) ((ImageViewBinding) activity.binding).first).setImageUriAsync(uri);
                           } else {
                              activity.finish();
                           }
                           return;
                        }
                     }
                  }
               }
            }
            // Reached only when a lookup above returned null; the exception names that view's
            // resource.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
         }
      }
   }

   @Override
   public boolean onCreateOptionsMenu(Menu menu) {
      switch (this.mode) {
         case 0:
            // Mode 0 reports the menu as shown, whatever the superclass returns.
            super.onCreateOptionsMenu(menu);
            return true;
         default:
            return super.onCreateOptionsMenu(menu);
      }
   }

   @Override
   public void onDestroy() {
      org.greenrobot.eventbus.EventBus eventBus = org.greenrobot.eventbus.EventBus.getDefault();
      // Checking first lets subclasses that never register share this onDestroy.
      if (eventBus.isRegistered(this)) {
         eventBus.unregister(this);
      }

      super.onDestroy();
      // Cleared after super.onDestroy, so the views are no longer held once the activity is gone.
      this.binding = null;
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      switch (this.mode) {
         case 0:
            // Mode 0 never handles menu items here.
            return false;
         default:
            return super.onOptionsItemSelected(item);
      }
   }

   @Override
   public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      switch (this.mode) {
         case 0: {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            // Removing the callback means each stored callback runs at most once; a request code
            // with no stored callback is simply ignored.
            Function1 callback = (Function1) PermissionRequests.callbacks.remove(Integer.valueOf(requestCode));
            boolean allGranted = false;
            // An empty result, as when the request is interrupted, counts as not granted.
            // Otherwise any result other than 0, the granted value, makes the whole request count
            // as denied: results [0, -1] give false.
            if (grantResults.length != 0) {
               allGranted = true;
               for (int result : grantResults) {
                  if (result != 0) {
                     allGranted = false;
                     break;
                  }
               }
            }

            if (callback != null) {
               callback.invoke(allGranted);
            }

            if (!allGranted) {
               // If a rationale should be shown for any requested permission, only the warning toast is
               // shown. Otherwise the toast is followed by this app's details page in system
               // settings.
               for (int i = 0; i < permissions.length; ++i) {
                  if (androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                     ToastUtils.showToast(R.string.fw_live_permission_rejeted_warning_msg, -1);
                     return;
                  }
               }

               ToastUtils.showToast(R.string.fw_live_permission_rejeted_warning_msg, -1);
               Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
               // The package URI opens the settings screen on this app's own page.
               intent.setData(Uri.fromParts("package", this.getPackageName(), null));
               intent.setFlags(268435456);
               this.startActivity(intent);
            }
            return;
         }
         default:
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
      }
   }

   /**
    * Override to return true when a subclass applies window insets itself.
    */
   public boolean skipsInsets() {
      return false;
   }

   /**
    * Override to return true to skip the transparent status bar setup in mode 0.
    */
   public boolean usesCustomStatusBar() {
      return false;
   }
}
