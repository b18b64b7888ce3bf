/*
 * Defines a suspend lambda with two behaviours chosen by `kind`, each driven by the `label` state
 * machine in `invokeSuspend`. Kind 0 wraps `scope` in a `TaskRunner`, hands a `TextItemBean` built
 * from it to `nh.t_2.r` with this task as continuation, and returns the resumed result. Any other
 * kind registers a timeout through the context's `Delay` and attaches its disposal handle. It then
 * starts a fresh kind-0 task undispatched, so the kind-0 work runs under that timeout. `invoke`
 * always builds a new instance through `create`, so every run starts with `label` at 0.
 */
package app.coroutine

import app.callbacks2.TaskRunner
import app.util.ContentUtils
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Delay

class CoroutineTask(
   private val scope: () -> Any?,

   completion: Continuation<Any?>?,
   private val kind: Int,

   ) : ug.g_2(completion as Continuation<Any?>?), Function2<CoroutineScope, Continuation<Any?>, Any?> {

   /**
    * Only 0 is kept as is; any other `kind`, such as 5, produces a copy with kind 1, so both
    * branches in `invokeSuspend` stay reachable.
    */
   override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {

      return when (kind) {

         0 -> CoroutineTask(
            scope,

            completion as Continuation<Any?>?, 0
         )

         else -> CoroutineTask(
            scope,

            completion as Continuation<Any?>?, 1
         )
      }
   }

   /**
    * Label 0 is the first entry and label 1 is the resumption after suspending; in either case
    * `result` goes through `ContentUtils.throwOnFailure` first, and any other label throws.
    */
   override fun invokeSuspend(result: Any?): Any? {
      when (kind) {

         0 -> {
            if (label != 0) {
               if (label != 1) {
                  throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
               }
               ContentUtils.throwOnFailure(result)
               return result
            }
            ContentUtils.throwOnFailure(result)
            val mAsync = TaskRunner(
               5,
               scope
            )
            // Set before the call that may suspend, so the resumption takes the label-1 branch and
            // returns its result.
            label = 1
            val collector = TextItemBean(
               mAsync,
               null,
               1
            )
            return nh.t_2.r(EmptyCoroutineContext, collector, this)
         }

         else -> {
            if (label != 0) {
               if (label != 1) {
                  throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
               }
               ContentUtils.throwOnFailure(result)
               return result
            }
            ContentUtils.throwOnFailure(result)
            // Advanced before scheduling, so a resumption after `startUndispatched` suspends lands
            // in the pass-through branch.
            label = 1
            val coroutineScopeHolder = nh.i1_2(this)
            // Schedules the timeout on the context's Delay, or the default one, and disposes it once the coroutine completes
            val context = coroutineScopeHolder.d.b
            val delay = context[ContinuationInterceptor] as? Delay ?: nh.v_2.a
            val handle = delay.invokeOnTimeout(coroutineScopeHolder.e, coroutineScopeHolder, coroutineScopeHolder.c)
            nh.t_2.i(coroutineScopeHolder, true, nh.i_2(1, handle))
            // The inner body is a new kind-0 task with a null completion, which
            // `startUndispatched` starts on the current thread.
            return ContentUtils.startUndispatched(
               coroutineScopeHolder,
               false,
               coroutineScopeHolder,
               CoroutineTask(
                  scope,

                  null, 0
               )
            )
         }
      }
   }

   /**
    * Both branches are identical; going through `create` gives each invocation its own instance
    * instead of reusing this one's label.
    */
   override fun invoke(receiver: CoroutineScope, completion: Continuation<Any?>): Any? {
      return when (kind) {
         0 -> (create(receiver, completion) as CoroutineTask).invokeSuspend(Unit)
         else -> (create(receiver, completion) as CoroutineTask).invokeSuspend(Unit)
      }
   }

   /**
    * Only 0 and 1 are valid; `invokeSuspend` rejects any other value.
    */
   private var label: Int = 0
}
