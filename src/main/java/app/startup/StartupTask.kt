/*
 * Runs one startup step, chosen by kind. On API 33 and up, kind 0 copies locales saved in
 * LocaleStorage into the framework LocaleManager when the framework reports none. It uses the
 * enabled state of the AppLocalesMetadataHolderService component as a marker that this sync
 * already ran. Kind 1 registers the lifecycle callbacks and seeds MethodStack, kind 2 queues kind
 * 3 on its own one-thread executor, and every other kind sends one request.
 */
package app.startup

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.os.LocaleListCompat
import app.lifecycle.AwesomeLifecycleCallbacks
import app.lifecycle.MethodStack
import app.methods.TotallyMethod
import app.model.Entity
import app.requests.P2PNEWDOWN
import app.requests.requestRequest
import app.storage.LocaleStorage
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

 class StartupTask(
    val context: Context?,
    val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            0 ->{

                if (Build.VERSION.SDK_INT >= 33) {
                    // On API 33 and up, kind 0 needs a non-null context, or this line throws.
                    val component = ComponentName(
                        context!!, "androidx.appcompat.app.AppLocalesMetadataHolderService"
                    )
                    val state = context.packageManager
                        .getComponentEnabledSetting(component)
                    // Once the component is enabled below, later runs skip this whole block, so
                    // the restore happens at most once.
                    if (state != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                        val appLocales = if (Build.VERSION.SDK_INT >= 33) {
                            // the first delegate that still has a context supplies the locale service
                            var localeManager: Any? = null
                            // Cleared references and delegates without a context are skipped. The
                            // first usable delegate supplies the LOCALE_SERVICE.
                            for (ref in ActivityDelegate.activeDelegates) {
                                val delegate = ref.get() ?: continue
                                val delegateContext =
                                    (delegate as ActivityDelegateImpl).context ?: continue
                                localeManager = delegateContext.getSystemService(Context.LOCALE_SERVICE)
                                break
                            }
                            if (localeManager != null) {
                                LocaleListCompat.wrap(
                                    LocaleManagerCalls.getApplicationLocales(localeManager)
                                )
                            } else {
                                LocaleListCompat.getEmptyLocaleList()
                            }
                        } else {
                            ActivityDelegate.requestedLocales
                                ?: LocaleListCompat.getEmptyLocaleList()
                        }
                        // Saved locales are applied only when the framework reports none, so
                        // locales already set there are kept.
                        if (appLocales.isEmpty) {
                            val locales = LocaleStorage.readLocales(context)
                            val localeManager = context.getSystemService(Context.LOCALE_SERVICE)
                            // If no locale manager is available, nothing is restored, but the
                            // component is still enabled below.
                            if (localeManager != null) {
                                LocaleManagerCalls.setApplicationLocales(
                                    localeManager, LocaleListCalls.forLanguageTags(locales)
                                )
                            }
                        }
                        // DONT_KILL_APP keeps the process alive while the component state changes.
                        context.packageManager.setComponentEnabledSetting(
                            component,
                            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                            PackageManager.DONT_KILL_APP,
                        )
                    }
                }
                // Set on every kind 0 run, including runs below API 33.
                ActivityDelegate.frameworkSyncChecked = true
            }
            1 ->{
                context?.let { it.applicationContext as Application }
                    ?.registerActivityLifecycleCallbacks(AwesomeLifecycleCallbacks)

                val methodStack = MethodStack.methods;
                methodStack.addFirst(TotallyMethod(1));
                methodStack.addFirst(TotallyMethod(2));
                methodStack.addFirst(TotallyMethod(3));
                // addFirst pushes to the front, so the stack ends up ordered 0, 3, 2, 1 from the
                // front.
                methodStack.addFirst(TotallyMethod(0));
            }
             2 ->{
                 // With no core threads, a maximum of one and an unbounded queue, tasks run one at
                 // a time on a single thread. That thread exits as soon as the queue is empty.
                 val thread = ThreadPoolExecutor(
                     /* corePoolSize= */ 0,
                     /* maximumPoolSize= */ 1,
                     /* keepAliveTime= */ 0,
                     TimeUnit.MILLISECONDS, LinkedBlockingQueue());
                 // Kind 3 therefore runs off the calling thread.
                 thread.execute(StartupTask(context, 3))
            }
            else->{
                val up =    Entity(1);
                val down= P2PNEWDOWN;
                requestRequest(context, up, down, false);
            }
        }

    }
}
