package app.base;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.SharedPreferences;


import app.account.ui.UserSession;
import app.home.image.PrefsName;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class AppContext {
   public static Context appContext;
   /**
    * Built from provider index 0, which yields a Handler on the main looper.
    */
   public static final Lazy mainHandler = LazyKt.lazy(new AppServiceProvider(0));

   /**
    * Throws rather than returning null while appContext is unassigned.
    */
   public static Context getAppContext() {
      Context context = appContext;
      if (context != null) {
         return context;
      } else {
         throw new IllegalStateException("AppContext must be initialized before accessing the context.");
      }
   }

   public static boolean hasSession() {
      return UserSession.getLoginState() != null;
   }

   public static boolean isProductEnv() {
      Lazy prefs = LazyKt.lazy(new PrefsName("nl_sp", Context.MODE_PRIVATE));
      // Defaults to true when "is_product_env" has never been written.
      return ((SharedPreferences) prefs.getValue()).getBoolean("is_product_env", true);
   }

   /** getAppContext under the names that other callers use. */
   public static Context get() {
      return getAppContext();
   }

   public static Context getContext() {
      return getAppContext();
   }

   /** isProductEnv under the name that the assistant's mini program request uses. */
   public static boolean isProduction() {
      return isProductEnv();
   }

   /** True in a debuggable build, the one whose developer screen stays open. */
   public static boolean isDevMode() {
      return (getAppContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
   }
}
