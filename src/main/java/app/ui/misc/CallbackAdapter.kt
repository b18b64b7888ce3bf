package app.ui.misc

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentResultListener
import app.base.BindingFragment
import com.norrenex.app.R
import com.norrenex.app.ui.dev.DevActivity
import com.norrenex.app.ui.review.ReviewFragment
import com.norrenex.app.ui.share.ShareFragment
import com.norrenex.app.ui.subscription.list.SubListFragment
import app.collection.ContainerListFragment
import databinding.DevActivityBinding
import databinding.InputBinding
import app.binding.ReviewBinding
import databinding.ShareBinding
import input.InputFragment
import reader.ReaderFragment
import camera.k
import camera.n1_2
import w2.w_2
import x2.h_2

/**
 * One adapter serves several callback interfaces; kind selects the target type and action, and a
 * callback that doesn't match the target's kind fails its cast.
 */
class CallbackAdapter(val kind: Int, val target: Any) :
  OnApplyWindowInsetsListener,
  v0.j<Any>,
  c0.j0_2,
  FragmentResultListener,
  s2.g_2,
  a5.j<Any> {

  constructor(_unused: x2.a_2, target: Any, kind: Int) : this(kind, target)

  /**
   * This constructor always uses kind 18; the Long argument is ignored.
   */
  constructor(_unused: x2.a_2, target: Any, l: Long) : this(18, target)

  override fun onFragmentResult(requestKey: String, bundle: Bundle) {
    val reader: ReaderFragment = target as ReaderFragment
    reader.loadInsetsAsync()
    reader.splitController.current()?.update()
  }

  override fun d(reader: c0.k0_2) {
    val zsl: n1_2 = target as n1_2
    try {
      val image = reader.b()
      if (image != null) {
        zsl.b.O(image)
      }
    } catch (e: IllegalStateException) {
      // The failure is only logged, and no image is passed on.
      a0.e_2.s("ZslControlImpl", "Failed to acquire latest image IllegalStateException = ${e.message}")
    }
  }

  override fun e() {
    when (kind) {
      14 -> {
        (target as SubListFragment).refresh()
      }

      else -> {
        ContainerListFragment.refreshData(target as ContainerListFragment)
      }
    }
  }

  override fun t(completer: v0.i_2<Any>): Any {
    val result = when (kind) {
      2 -> {
        val k1 = target as k
        k1.b.execute(a0.c_2(k1, 27, completer))
        "updateSessionConfigAsync"
      }

      else -> {
        val j2 = target as w2.j
        j2.e = completer
        "WaitForRepeatingRequestStart[${j2}]"
      }
    }
    return result
  }

  override fun invoke(o: Any) {
    when (kind) {
      9 -> {
        (o as p2.j0_2).z(target as p2.b0_2)
      }

      10 -> {
        (o as p2.j0_2).t(target as r2.c_2)
      }

      11 -> {
        (o as p2.j0_2).z((target as w_2).a.N)
      }

      12 -> {
        (o as p2.j0_2).s(target as p2.d0_2)
      }

      13 -> {
        @Suppress("UNCHECKED_CAST")
        (o as p2.j0_2).m(target as List<Nothing>)
      }

      16 -> {
        (o as h_2).n = target as p2.g0_2
      }

      17 -> {
        val bVar = target as w2.e_2
        val hVar = o as h_2
        // Offsets add to any earlier values rather than replacing them.
        hVar.x += bVar.g
        hVar.y += bVar.e
      }

      else -> {
        // Only casts, so a value of another type throws.
        o as h_2
      }
    }
  }

  override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
    // Inset type masks: 7 = system bars, 8 = IME.
    when (kind) {
      0 -> {
        val fragment: ReviewFragment = target as ReviewFragment
        val systemBars = insets.getInsets(7)
        val root: View = (fragment.binding as ReviewBinding).root
        val ctx: Context = fragment.requireContext()
        root.setPadding(
          systemBars.left,
          systemBars.top,
          systemBars.right,
          a0.e_2.N(d0.e_2.q(ctx, 32)) + systemBars.bottom,
        )
      }

      1 -> {
        val fragment: ShareFragment = target as ShareFragment
        // Ignoring visibility keeps the padding stable when the bars are hidden.
        val systemBars = insets.getInsetsIgnoringVisibility(7)
        // Throws if the binding is null, so this runs only while the view exists.
        val topBar: ConstraintLayout = (fragment.binding as ShareBinding?)!!.topBar as ConstraintLayout
        topBar.setPadding(0, systemBars.top, 0, 0)
        val bottomBar: LinearLayout = (fragment.binding as ShareBinding?)!!.bottomBar as LinearLayout
        bottomBar.setPadding(0, 0, 0, systemBars.bottom)
      }

      8 -> {
        val activity: DevActivity = target as DevActivity
        val systemBars = insets.getInsetsIgnoringVisibility(7)
        val layoutParams = (activity.binding!! as DevActivityBinding).header.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin = systemBars.top
        (activity.binding!! as DevActivityBinding).header.layoutParams = layoutParams
        val padding: Int = a0.e_2.N(d0.e_2.q(activity, 16))
        (activity.binding!! as DevActivityBinding).content.setPadding(padding, 0, padding, systemBars.bottom)
        // Alpha 170 of 255 leaves the nav bar about 67% opaque.
        activity.window?.navigationBarColor = ColorUtils.setAlphaComponent(activity.resources.getColor(R.color.bg_base, null), 170)
      }

      else -> {
        val fragment: BindingFragment = target as InputFragment
        val ime = insets.getInsets(8)
        val systemBars = insets.getInsets(7)
        val layoutParams2 = (fragment.binding!! as InputBinding).inputBar.layoutParams as ViewGroup.MarginLayoutParams
        val imeBottom = ime.bottom
        val barsBottom = systemBars.bottom
        // The bar sits above whichever is taller, e.g. keyboard 800 vs bars 48 gives 800, keyboard
        // hidden gives 48.
        layoutParams2.bottomMargin = if (imeBottom < barsBottom) barsBottom else imeBottom
        (fragment.binding!! as InputBinding).inputBar.layoutParams = layoutParams2
      }
    }
    // Insets are returned unconsumed, so child views still receive them.
    return insets
  }
}
