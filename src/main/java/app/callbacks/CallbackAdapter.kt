/*
 * Adapts one object to several Android and Retrofit callback interfaces. Each callback picks its
 * behaviour from the integer kind and casts the captured target to the type that branch expects. A
 * kind that does not match its target fails with a ClassCastException when the callback fires, not
 * at construction. Fragment results, refresh gestures and inset passes each go to a method on the
 * target fragment or view, while convert wraps a converter held as the target.
 */
package app.callbacks

import android.os.Bundle
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.AnnotationListBinding
import app.reader.AiSkillsDialogFragment
import app.reader.SaveSkillAction
import app.tag.ui.TagListFragment
import app.util.ResponseUtils
import retrofit2.Converter
import android.util.TypedValue
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentResultListener
import com.norrenex.app.settings.notification.SettingsNotificationFragment
import com.norrenex.app.ui.annotation.first.Annotation1stListFragment
import com.norrenex.app.ui.common.content.BaseContentListFragment
import okhttp3.ResponseBody
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlin.math.roundToInt
import app.reader.SkillScope
import viewutil.InitialPadding
import viewutil.PaddingInsetsListener

/** Shared callback object; [kind] selects the behaviour and [target] is the captured receiver. */
class CallbackAdapter(public val kind: Int, val target: Any) : FragmentResultListener, OnApplyWindowInsetsListener,
    SwipeRefreshLayout.OnRefreshListener, PaddingInsetsListener, Converter<Any?, Any?> {

    /**
     * Only kind 4 reacts here; every other kind ignores the result.
     */
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        when (kind) {
            4 -> {
                val host = target as AiSkillsDialogFragment
                val skillId = bundle.getString("skill_id") ?: ""
                // Scope is SELECTED only for that exact string; a missing or different value falls
                // back to FULL_TEXT.
                val scope = if (bundle.getString("scope") == "SELECTED") SkillScope.SELECTED else SkillScope.FULL_TEXT
                val icon = bundle.getString("icon")?.takeUnless { it.isBlank() }
                val name = bundle.getString("name") ?: ""
                val prompt = bundle.getString("prompt") ?: ""
                // A result without a non-blank name and a non-blank prompt is dropped without
                // saving; a missing skill_id or icon still lets it save.
                if (!name.isBlank() && !prompt.isBlank()) {
                    ResponseUtils.runInBackground(SaveSkillAction(skillId, host, scope, icon, name, prompt))
                }
            }
        }
    }

    override fun onRefresh() {
        when (kind) {
            6 -> (target as TagListFragment).loadTags()
            // Kinds other than 6, 8 and 23 ignore the refresh gesture.
            8 -> {
                val fragment = target as BaseContentListFragment<*>
                if (fragment.isSelectMode) {
                    // The gesture has already shown the spinner, so in select mode it is cleared
                    // here instead of fetching; without this it would keep spinning.
                    fragment.srl?.isRefreshing = false
                } else {
                    fragment.fetchFirstPageData()
                }
            }
            23 -> {
                val fragment = target as Annotation1stListFragment
                if (fragment.selectionMode) {
                    (fragment.binding as AnnotationListBinding).refreshLayout.isRefreshing = false
                } else {
                    fragment.refresh()
                }
            }
        }
    }

    /**
     * This ignores kind. The padding is rebuilt from the initial values on each pass, so repeated
     * insets do not stack: an initial bottom of 16 plus a 48 bar gives 64.
     */
    override fun onApplyInsets(view: View, insets: WindowInsetsCompat, initialPadding: InitialPadding): WindowInsetsCompat {
        (target as View).setPaddingRelative(
            initialPadding.start,
            initialPadding.top,
            initialPadding.end,
            initialPadding.bottom + insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
        )
        return insets
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Only an else branch exists, so every kind treats the target as a
        // SettingsNotificationFragment.
        when (kind) {
            else -> {
                val fragment = target as SettingsNotificationFragment
                // Ignoring visibility keeps the margins stable when the bars are hidden.
                val systemBars = insets.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.systemBars())
                val params = fragment.requireBinding().header.layoutParams as ConstraintLayout.LayoutParams
                params.topMargin = systemBars.top
                fragment.requireBinding().header.layoutParams = params
                // Converting 0 dip gives 0 at any density, so the content gets no side padding.
                val horizontalPadding = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 0f, fragment.resources.displayMetrics
                ).roundToInt()
                val content = fragment.requireBinding().content
                val bottom = systemBars.bottom
                content.setPadding(horizontalPadding, 0, horizontalPadding, bottom)
                fragment.requireBinding().list.setPadding(0, 0, 0, bottom)
                fragment.activity?.window?.navigationBarColor =
                    ColorUtils.setAlphaComponent(fragment.resources.getColor(2131100531, null), 170)
                return insets
            }
        }
    }

    override fun convert(value: Any?): Any? {
        val delegate = target as Converter<ResponseBody, *>
        val body = value as ResponseBody
        // an empty body converts to null
        if (body.contentLength() == 0L) {
            return null
        }
        return delegate.convert(body)
    }

}
