/*
 * A Runnable whose run behaviour is picked by the index from its constructor, so one class serves
 * as several startup and UI callbacks. Index 2 schedules and starts router initialization. Index 3
 * loads route items from an asset JSON file into the router's route map and then runs index 4 on
 * the main thread. Other indices end the process, vibrate, send a WeChat login authorization
 * request or pop navigation in the home screen, while indices 1 and 5 do nothing.
 */
package app.base;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Looper;
import android.text.TextUtils;

import app.player.LgMediaPlayer;

import com.google.gson.reflect.TypeToken;
import com.norrenex.app.HomeActivity;
import com.norrenex.app.NorrenexApplication;
import com.norrenex.app.utils.ext.ContextExtKt;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.therouter.router.RouteItem;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class StartupTask implements Runnable {
   /**
    * Fixed at construction; selects the branch in run.
    */
   public final int index;
   
   public StartupTask(int index) {
      super();
      this.index = index;
   }

   private final void stepOne() {
   }

   private final void stepTwo() {
   }

   @Override
   public final void run() {
      switch (this.index) {
         // Ends the process outright: the process is killed and, should that not stop it, the VM
         // is asked to exit.
         case 0:
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
            // Only reached if exit returns, which it does not do normally.
            throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
         case 1:
            break;
         case 2: {
            com.therouter.flow.Digraph executor = com.therouter.TheRouter.INSTANCE.getDigraph();
            // Every task is put in the graph before it is marked inited and the pending runnables
            // run; the initialization task then runs.
            executor.initSchedule();
            com.therouter.TheRouter.runTask("TheRouter_Initialization");
            break;
         }
         case 3: {
            android.util.Log.d("RouteMap", "will be add route map from\uff1a initDefaultRouteMap()");
            // The map is marked inited before loading, so it stays marked even when the asset read
            // below fails.
            com.therouter.router.RouteMapKt.setInitedRouteMap(true);
            try {
               InputStream stream = null;
               // If there is no context, resources or assets, stream stays null and the reader
               // constructor throws a NullPointerException. The catch at the end logs that like
               // any other read error.
               Context context = AppContext.appContext;
               if (context != null) {
                  Resources resources = context.getResources();
                  if (resources != null) {
                     AssetManager assets = resources.getAssets();
                     if (assets != null) {
                        stream = assets.open("therouter/routeMap.json");
                     }
                  }
               }

               // try-with-resources closes both readers, and with them the asset stream, whether
               // parsing succeeds or fails.
               try (InputStreamReader reader = new InputStreamReader(stream, Charset.forName("UTF-8"));
                    BufferedReader bufferedReader = new BufferedReader(reader)) {
                  StringBuilder stringBuilder = new StringBuilder();

                  while(true) {
                     String line = bufferedReader.readLine();
                     if (line == null) {
                        break;
                     }

                     // Every line gets a trailing newline, so a file with even one blank line is
                     // not empty and reaches the parser.
                     stringBuilder.append(line);
                     stringBuilder.append("\n");
                  }

                  String content = stringBuilder.toString();
                  android.util.Log.d("RouteMap", "will be add route map from assets: " + content);
                  if (!TextUtils.isEmpty(content)) {
                     com.google.gson.Gson gson = com.therouter.router.RouteMapKt.getGson();
                     // The anonymous TypeToken keeps the generic List<RouteItem> type, so Gson
                     // builds RouteItem objects rather than maps.
                     Type type = (new TypeToken<List<RouteItem>>() {}).getType();
                     List list = (List) gson.fromJson(content, TypeToken.get(type));
                     // Routes are added while holding the RouteMapKt class lock.
                     synchronized (com.therouter.router.RouteMapKt.class) {
                        if (!list.isEmpty()) {
                           for (RouteItem item : (Collection<RouteItem>) list) {
                              com.therouter.router.RouteMapKt.addRouteItem(item);
                           }
                        }
                     }
                  }
               }
            } catch (Exception e) {
               android.util.Log.e("RouteMap", "initRouteMap InputStreamReader error", e);
            }

            // This runs whether or not loading succeeded. On the main thread it runs at once; on
            // any other thread it is posted to the main looper instead.
            StartupTask onRouteMapReady = new StartupTask(4);
            if (Intrinsics.areEqual(Thread.currentThread(), Looper.getMainLooper().getThread())) {
               onRouteMapReady.run();
            } else {
               new android.os.Handler(Looper.getMainLooper()).post(onRouteMapReady);
            }
            break;
         }
         case 4: {
            com.therouter.router.NavigatorKt.sendPendingNavigator();
            break;
         }
         case 6:
            // Vibrates using the value 8, then falls through to the break shared with index 5,
            // which on its own does nothing.
            ContextExtKt.vibrate(AppContext.getAppContext(), 8L);
         case 5:
            break;
         case 7: {
            SendAuth.Req req = new SendAuth.Req();
            // The request asks for the user-info scope and tags itself with a fixed state string,
            // which the WeChat SDK returns with the authorization result.
            req.scope = "snsapi_userinfo";
            req.state = "auth_type_login";
            // getAppContext throws if the context was never set. The request is silently dropped
            // when the context is not a NorrenexApplication or its wxApi is null.
            Context context = AppContext.getAppContext();
            NorrenexApplication application = null;
            if (context instanceof NorrenexApplication) {
               application = (NorrenexApplication) context;
            }

            if (application != null) {
               IWXAPI wxApi = application.wxApi;
               if (wxApi != null) {
                  wxApi.sendReq(req);
               }
            }
            break;
         }
         default: {
            // Every index not matched above, including 8 and any larger value, lands here. Nothing
            // happens when no HomeActivity instance is set.
            HomeActivity home = HomeActivity.instance;
            if (home != null) {
               home.popNavigation();
            }
         }
      }

   }

   /**
    * The player argument is not kept; index 1 makes run a no-op.
    */
   public StartupTask(LgMediaPlayer player) {
      super();
      this.index = 1;
   }
}
