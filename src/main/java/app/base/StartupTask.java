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
import com.therouter.router.RouteMapKt$initRouteMap$1$1$list$1;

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

/**
 * Runnable chosen by index. Indexes 1 and 5 do nothing. Any index not listed, such as 8 and up or
 * a negative one, pops HomeActivity navigation when an instance exists.
 */
public final class StartupTask implements Runnable {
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
         // Ends the process. System.exit normally never returns; the throw keeps control from
         // reaching case 1 if it ever does.
         case 0:
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
            throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
         case 1:
            break;
         case 2: {
            of.a_2 executor = nf.d_2.d;
            // Every task in executor.a is passed to executor.a before e is set and the runnables
            // in d run. d is a CopyOnWriteArrayList, so the loop walks a snapshot and skips
            // runnables added during it.
            for (of.b_2 task : (Collection<of.b_2>) executor.a.values()) {
               executor.a(task);
            }
            executor.e = true;
            for (Runnable runnable : (CopyOnWriteArrayList<Runnable>) executor.d) {
               runnable.run();
            }
            nf.d_2.a("TheRouter_Initialization");
            break;
         }
         case 3: {
            d0.e_2.o("RouteMap", "will be add route map from\uff1a initDefaultRouteMap()");
            b.a_2.a();
            rf.g_2.b = true;
            try {
               // If the context, resources or assets are missing, stream stays null. The reader
               // constructor then throws, the catch below logs it, and no routes are added.
               InputStream stream = null;
               Context context = a0.e_2.b;
               if (context != null) {
                  Resources resources = context.getResources();
                  if (resources != null) {
                     AssetManager assets = resources.getAssets();
                     if (assets != null) {
                        stream = assets.open("therouter/routeMap.json");
                     }
                  }
               }

               try (InputStreamReader reader = new InputStreamReader(stream, Charset.forName("UTF-8"));
                    BufferedReader bufferedReader = new BufferedReader(reader)) {
                  StringBuilder stringBuilder = new StringBuilder();

                  while(true) {
                     String line = bufferedReader.readLine();
                     if (line == null) {
                        break;
                     }

                     // Lines are rejoined with "\n", so CRLF endings in the asset are normalised.
                     stringBuilder.append(line);
                     stringBuilder.append("\n");
                  }

                  String content = stringBuilder.toString();
                  d0.e_2.o("RouteMap", "will be add route map from assets: " + content);
                  // An empty asset is never parsed and adds no routes.
                  if (!TextUtils.isEmpty(content)) {
                     ki.e_2 gson = rf.g_2.c;
                     Type type = (new RouteMapKt$initRouteMap$1$1$list$1()).getType();
                     List list = (List) gson.e(content, TypeToken.get(type));
                     // Routes are added while holding the rf.g_2 class lock.
                     synchronized (rf.g_2.class) {
                        if (!list.isEmpty()) {
                           for (RouteItem item : (Collection<RouteItem>) list) {
                              rf.g_2.a(item);
                           }
                        }
                     }
                  }
               }
            } catch (Exception e) {
               d0.e_2.n("RouteMap", "initRouteMap InputStreamReader error", new nf.f_2(e, 2));
            }

            // This runs whether or not loading succeeded. On the main thread it runs at once; on
            // any other thread it is posted to nf.g_2.e instead.
            StartupTask onRouteMapReady = new StartupTask(4);
            if (Intrinsics.areEqual(Thread.currentThread(), Looper.getMainLooper().getThread())) {
               onRouteMapReady.run();
            } else {
               nf.g_2.e.post(onRouteMapReady);
            }
            break;
         }
         case 4: {
            // Each pending entry's b is invoked once, then the list is emptied. Adding to this
            // list from inside a callback would break the iterator with
            // ConcurrentModificationException.
            LinkedList pending = rf.d_2.a;
            Iterator iterator = pending.iterator();
            while (iterator.hasNext()) {
               ((rf.e_2) iterator.next()).b.invoke();
            }
            pending.clear();
            break;
         }
         // There is no break here: control falls into case 5 and stops there.
         case 6:
            ContextExtKt.vibrate(AppContext.getAppContext(), 8L);
         case 5:
            break;
         case 7: {
            SendAuth.Req req = new SendAuth.Req();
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
            HomeActivity home = HomeActivity.instance;
            if (home != null) {
               home.popNavigation();
            }
         }
      }

   }

   /**
    * The player argument is not stored; this always builds the no-op index 1 task.
    */
   public StartupTask(LgMediaPlayer player) {
      super();
      this.index = 1;
   }
}
