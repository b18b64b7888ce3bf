/*
 * Routes window-inset, fragment-result and swipe-refresh callbacks to one screen, picked by kind
 * and cast from target. A mismatched pair throws ClassCastException. Inset callbacks pad or move
 * views on the review, share, dev and phone-input screens. Refresh callbacks reload a subscription
 * list or a container list. Fragment results make a reader reload its insets and update its
 * current split.
 */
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.callbacks.DimenUtils
import app.base.BindingFragment
import com.norrenex.app.R
import com.norrenex.app.ui.dev.DevActivity
import com.norrenex.app.ui.review.ReviewFragment
import com.norrenex.app.ui.share.ShareFragment
import com.norrenex.app.ui.subscription.list.SubListFragment
import app.collection.ContainerListFragment
import binding.DevBinding as DevActivityBinding
import app.binding.FragmentPhoneInputBinding as InputBinding
import app.binding.ReviewBinding
import databinding.ShareBinding
import app.account.ui2.PhoneInputFragment as InputFragment
import reader.ReaderFragment

class CallbackAdapter(val kind: Int, val target: Any) :
  OnApplyWindowInsetsListener,
  FragmentResultListener,
  SwipeRefreshLayout.OnRefreshListener {

  /**
   * Ignores kind, requestKey and bundle, so target must be a ReaderFragment whatever kind holds.
   */
  override fun onFragmentResult(requestKey: String, bundle: Bundle) {
    val reader: ReaderFragment = target as ReaderFragment
    reader.loadInsetsAsync()
    // When current() is null the update is skipped.
    reader.splitController.current()?.update()
  }

  override fun onRefresh() {
    // Only kind 14 means SubListFragment, and every other kind casts target to
    // ContainerListFragment.
    when (kind) {
      14 -> {
        (target as SubListFragment).refresh()
      }

      else -> {
        ContainerListFragment.loadFirstPage(target as ContainerListFragment)
      }
    }
  }

  override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
    // Inset type masks: 7 = system bars, 8 = IME.
    when (kind) {
      0 -> {
        val fragment: ReviewFragment = target as ReviewFragment
        // getInsets reports zero for hidden bars, so this padding shrinks when the bars are
        // hidden.
        val systemBars = insets.getInsets(7)
        val root: View = (fragment.binding as ReviewBinding).root
        val ctx: Context = fragment.requireContext()
        // The bottom padding is 32dp in pixels plus the bar height. At density 2.0 with a 48px
        // navigation bar this gives 64 + 48 = 112.
        root.setPadding(
          systemBars.left,
          systemBars.top,
          systemBars.right,
          DimenUtils.roundToInt(DimenUtils.dp(ctx, 32f)) + systemBars.bottom,
        )
      }

      1 -> {
        val fragment: ShareFragment = target as ShareFragment
        // Ignoring visibility keeps the bar padding the same while the system bars are hidden.
        val systemBars = insets.getInsetsIgnoringVisibility(7)
        val topBar: ConstraintLayout = (fragment.binding as ShareBinding?)!!.topBar as ConstraintLayout
        topBar.setPadding(0, systemBars.top, 0, 0)
        val bottomBar: LinearLayout = (fragment.binding as ShareBinding?)!!.bottomBar as LinearLayout
        bottomBar.setPadding(0, 0, 0, systemBars.bottom)
      }

      8 -> {
        val activity: DevActivity = target as DevActivity
        val systemBars = insets.getInsetsIgnoringVisibility(7)
        // The params are modified and then set back on the view, because setting them is what
        // makes the view lay out again.
        val layoutParams = (activity.binding!! as DevActivityBinding).header.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin = systemBars.top
        (activity.binding!! as DevActivityBinding).header.layoutParams = layoutParams
        // 16dp of side padding, while the bottom padding follows the navigation bar.
        val padding: Int = DimenUtils.roundToInt(DimenUtils.dp(activity, 16f))
        (activity.binding!! as DevActivityBinding).content.setPadding(padding, 0, padding, systemBars.bottom)
        // Sets the alpha of the bg_base colour to 170 out of 255. Nothing happens when the window
        // is null.
        activity.window?.navigationBarColor = ColorUtils.setAlphaComponent(activity.resources.getColor(R.color.bg_base, null), 170)
      }

      else -> {
        // Covers every kind other than 0, 1 and 8.
        val fragment: BindingFragment<*> = target as InputFragment
        val ime = insets.getInsets(8)
        val systemBars = insets.getInsets(7)
        val layoutParams2 = (fragment.binding!! as InputBinding).inputBar.layoutParams as ViewGroup.MarginLayoutParams
        val imeBottom = ime.bottom
        val barsBottom = systemBars.bottom
        // Takes the larger inset. An 800px keyboard over a 48px bar gives 800, and with the
        // keyboard closed (0) it gives 48.
        layoutParams2.bottomMargin = if (imeBottom < barsBottom) barsBottom else imeBottom
        (fragment.binding!! as InputBinding).inputBar.layoutParams = layoutParams2
      }
    }
    // The insets are returned unchanged.
    return insets
  }
}

/** The dev screen's top view, which is kept below the status bar. */
private val DevActivityBinding.header: View get() = logoImage

/** The dev screen's scrolling content, padded above the navigation bar. */
private val DevActivityBinding.content: View get() = scrollView

/** The phone-code screen's bottom bar (the get-code button), kept above the keyboard. */
private val InputBinding.inputBar: View get() = getCodeView
