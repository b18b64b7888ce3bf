/*
 * Gives screen fragments a ViewBinding that exists only while the view does, margins that follow
 * the system bars, a toolbar icon that fades with scrolling, and one state layout switched between
 * empty, loading and error. Subclasses supply the toolbar, state, bottom-bar and scrollable views,
 * and returning null for any of them turns that part off. As in the activity, a scope key saved in
 * the Bundle ties values in ScopeRegistry to the fragment across recreation. Those values are
 * cleared once the fragment is removed or its activity finishes.
 */
package app.nav

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.base.AppContext
import app.binding.ActionBarBinding
import app.binding.CardItemBinding
import app.binding.MultiPanelCardBinding
import kotlin.math.roundToInt
import app.model.RecordInfo
import app.ui.util.UiHelpers
import com.norrenex.app.NorrenexApplication
import com.norrenex.app.R
import com.norrenex.app.ScopeRegistry

/**
 * 基于 ViewBinding 的 Fragment 基类。
 * ViewBinding其实是一个接口，布局和xml属性间的映射
 */
abstract class BaseBindingFragment<VB : ViewBinding>(
    private val inflateBinding: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : Fragment(), IUIContainer, View.OnScrollChangeListener {

    private var _binding: VB? = null
    /**
     * Both accessors throw NullPointerException outside the span from onCreateView to
     * onDestroyView, while _binding is null.
     */
    val b: VB get() = _binding!!  // Helper property
    val binding: VB get() = _binding!!

    /**
     * Throws ClassCastException if the host application is not a NorrenexApplication.
     */
    open val app: NorrenexApplication
        get() = getHostActivity().application as NorrenexApplication

    /**
     * Computed from scrollDistanceToShowToolbarMask only in onCreateView, so a change to the dp
     * value applies from the next view creation.
     */
    private var scrollDistanceToShowToolbarMaskPx = 0  // 内部存储的是像素值 pixel
    /**
     * 从顶部滑动多少 dp 后显示蒙层
     */
    var scrollDistanceToShowToolbarMask: Int = 64


    // Animator duration for mask alpha.
    // 蒙层 透明度 时间
    private val maskAnimatorDuration: Long = 200
    /**
     * Holds the running fade; onScrollChange starts a new one only while this is null, and within
     * this class it is only ever assigned.
     */
    @JvmField internal var maskAnimator: Animator? = null
    abstract val layoutToolbarBinding: ActionBarBinding?
    abstract val layoutStateBinding: CardItemBinding?
    abstract val layoutBottomSelectionBarBinding: MultiPanelCardBinding?
    var isLoading = false
    /**
     * If non-null it must be a RecyclerView or ScrollView, because onScrollChange throws for any
     * other view.
     */
    abstract val scrollableView: View?


    lateinit var scopeKey: String

    fun saveState(key: String, value: Any) {
        ScopeRegistry.register("$scopeKey:$key", value)
    }

    open fun isFirstTimeCreate(savedInstanceState: Bundle?): Boolean = savedInstanceState == null
    open fun isRestore(savedInstanceState: Bundle?): Boolean = savedInstanceState != null

    // 工具栏和选择栏按系统栏的边距留出空间
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // The top system-bar inset becomes the top margin of both toolbar rows, and the bottom
        // inset becomes the bottom margin of the bottom bar; a 24 px status bar gives both rows
        // marginTop 24. The casts require the rows to sit in a FrameLayout and the bottom bar in a
        // ConstraintLayout, and the insets are returned as received.
        val sysInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val top = sysInsets.top
        layoutToolbarBinding?.apply {
            val params = llToolbar.layoutParams as FrameLayout.LayoutParams
            params.setMargins(0, top, 0, 0)
            llToolbar.layoutParams = params
            val params1 = llSelectionTopBar.layoutParams as FrameLayout.LayoutParams
            params1.setMargins(0, top, 0, 0)
            llSelectionTopBar.layoutParams = params1
        }
        layoutBottomSelectionBarBinding?.apply {
            val params = root.layoutParams as ConstraintLayout.LayoutParams
            params.setMargins(0, 0, 0, sysInsets.bottom)
            root.layoutParams = params
        }
        return insets
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Same key handling as the activity: the saved key wins, otherwise a fresh one comes from
        // ScopeRegistry.
        scopeKey = savedInstanceState?.getString("memory_scope") ?: ScopeRegistry.describeInstance(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container.
        _binding = inflateBinding(inflater, container, false)

        // 为 fragment 的根视图注册 WindowInsets 监听器。
        ViewCompat.setOnApplyWindowInsetsListener(b.root, this)
        // An Int argument resolves to IUIContainer.getDp(Int), not the Float overload below, and
        // the pixel result is rounded to the nearest whole pixel.
        this.scrollDistanceToShowToolbarMaskPx = getDp(scrollDistanceToShowToolbarMask).roundToInt()
        scrollableView?.setOnScrollChangeListener(this)


        // 默认隐藏
        layoutStateBinding?.let { UiHelpers.hide(it.root) }

        // useEventBus is true only for HomeActivity, which a fragment can never be, so a fragment
        // registers only if a subclass overrides it.
        if (useEventBus) safeRegisterEventBus()
        return b.root
    }

    override fun onDestroyView() {
        safeUnregisterEventBus()
        // Cleared before super so the binding and the views it holds are not kept past the view's
        // lifetime.
        _binding = null
        super.onDestroyView()

    }

    override fun onDestroy() {
        super.onDestroy()
        // Only clear when the fragment is permanently going to be destroyed, not when the view is recreated (e.g during rotation).
        if (isRemoving || activity?.isFinishing == true) ScopeRegistry.clearScope(scopeKey)
    }



    override fun onSaveInstanceState(outState: Bundle) {
        // Writes the key so the recreated fragment's onCreate picks up the same scope.
        outState.putString("memory_scope", scopeKey)
    }

    inline fun <reified T> restoreState(key: String): T? {
        // Returns null when the entry is missing or is not a T; for a generic T only the erased
        // class is checked.
        return ScopeRegistry.scopes["$scopeKey:$key"] as? T
    }

    fun safeSaveState(key: String, value: Any?) {
        // A null value is skipped, so any earlier value under the key stays in the registry.
        value?.let { saveState(key, it) }
    }


    /**
     * 滚动变色逻辑：当上滑Y距离大于scrollDistanceToShowToolbarMask时，显示改变透明度
     * 只能用于RecyclerView或者ScrollView
     */
    override fun onScrollChange(view: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // 获取监听View不同的距离Y的方式。
        val distanceY = when (view) {
            is RecyclerView -> view.computeVerticalScrollOffset()
            is ScrollView -> view.scrollY
            else -> throw Exception("onScrollChange只能用于RecyclerView或者ScrollView")
        }


        // The offset is read before this check, so an unsupported view throws even when there is
        // no toolbar.
        val filedUiBinding = layoutToolbarBinding ?: return
        val iconSecond = filedUiBinding.iconSecond
        // Where a screen's own bar makes icon_second a button (the annotation, audio and
        // subscription lists), the button stays shown; the toolbar's ground fades.
        if (iconSecond.hasOnClickListeners()) return
        // 当前是向上滑动吗？新位置 - 旧位置 > 0 即正数：  1000-900=100 > 0
        if (scrollY - oldScrollY > 0) {
            // 滑动距离超过阈值时显示蒙层
            if (distanceY > scrollDistanceToShowToolbarMaskPx) {
                // 没有正在执行的动画，且蒙层透明度为0时才显示。
                if (maskAnimator == null && iconSecond.alpha == 0f) {
                    // Example with a 128 px threshold: scrolling up to offset 150 while the icon
                    // is fully transparent fades it to 1 over 200 ms. Scrolling up while the
                    // offset is still at or below 128 starts nothing.
                    val set = AnimatorSet()
                    val alphaAnimator = ObjectAnimator.ofFloat(iconSecond, "alpha", 0f, 1f)
                    set.playTogether(alphaAnimator)
                    set.duration = maskAnimatorDuration
                    set.addListener(MaskAnimatorListener(this, 1))  // 添加了状态监听
                    set.start()
                    // Stored so that later scroll events start no second fade while this one is
                    // referenced.
                    maskAnimator = set
                }
            }
            // 当前是向下滑动吗？
        } else {
            // 当前距离小于阈值吗？
            if (distanceY < scrollDistanceToShowToolbarMaskPx) {
                // 看蒙层是否隐藏
                if (maskAnimator == null && iconSecond.alpha == 1f) {
                    // Scrolling down below the threshold with the icon fully opaque fades it out.
                    // The exact 0f and 1f checks mean a partly faded icon starts no new fade, and
                    // a zero change in scrollY also lands in this branch.
                    val set = AnimatorSet()
                    val alphaAnimator = ObjectAnimator.ofFloat(iconSecond, "alpha", 1f, 0f)  // 隐藏
                    set.playTogether(alphaAnimator)
                    set.duration = maskAnimatorDuration
                    set.addListener(MaskAnimatorListener(this, 0))
                    set.start()
                    maskAnimator = set
                }
            }
        }
    }




    /**
     * dp 转换为像素
     */
    open fun getDp(px: Float): Float {
        // applyDimension with COMPLEX_UNIT_DIP multiplies by the display density, so the input is
        // treated as dp: 64f on a density-2.0 screen returns 128f.
        val metrics = getHostActivity().getResources().getDisplayMetrics()
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, px, metrics)
    }




    /**
     * @param insets
     * @param root Root View
     * @param toolbar Toolbar that takes the top inset. If null, the root takes it.
     */
    open fun setInsetToRootAndAppbar(insets: WindowInsetsCompat, root: View, toolbar: View?) : WindowInsetsCompat {
        // With a toolbar, the root takes the left, right and bottom insets and the toolbar takes
        // the top one; without a toolbar, the root takes all four. For insets 0, 24, 0, 48 (left,
        // top, right, bottom) and a toolbar, root padding becomes 0, 0, 0, 48 and toolbar padding
        // becomes 0, 24, 0, 0. Any padding set earlier on these views is replaced.
        val sysInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val bottom = sysInsets.bottom
        val right = sysInsets.right
        val top = sysInsets.top
        val left = sysInsets.left
        if (toolbar == null) {
            root.setPadding(left,top,right,bottom) // 四周
            return insets
        } else {
            root.setPadding(left,0,right,bottom)
            toolbar.setPadding(0,top,0,0) // 离顶部
        }
        return insets
    }

    open fun setEmpty() {
        // Hides the list and shows the state layout's empty group, then fills it from emptyInfo as
        // it stands at this call.
        scrollableView?.apply { UiHelpers.hide(this) }
        layoutStateBinding?.apply{
            UiHelpers.show2(root)
            UiHelpers.show2(groupEmpty)
            UiHelpers.hide(flLoading)

            coverImage.setImageResource(emptyInfo.position)
            timeText.setText(emptyInfo.label)
            subtitleText.setText(emptyInfo.url)
            // The action card shows only when imagePath is set, and that same field is the
            // action's text.
            cvAction.visibility =   if(emptyInfo.imagePath == null) View.GONE else View.VISIBLE
            tvAction.setText(emptyInfo.imagePath)
            // The click reads emptyInfo.parent at click time, so assigning parent later takes
            // effect without calling setEmpty again.
            UiHelpers.setThrottledClickListener(tvAction) {
                emptyInfo.parent?.let { it() }
            }
        }
    }

    /**
     * Built when the fragment object is constructed, so AppContext must already be available then;
     * subclasses change its fields to adjust the empty and loading states.
     */
    val emptyInfo = RecordInfo().apply {
        position = R.drawable.ic_nav_more
        label = AppContext.getAppContext().getString(R.string.nothing_here)
        url = null
        imagePath = null
        parent = null
    }

    open fun setError() {
        // Uses a fixed drawable and fixed strings and hides the action, so emptyInfo has no effect
        // on the error state.
        scrollableView?.apply { UiHelpers.hide(this) }
        layoutStateBinding?.apply{
            UiHelpers.show2(root)
            UiHelpers.show2(groupEmpty)
            UiHelpers.hide(flLoading)
            coverImage.setImageResource(R.drawable.ic_state_error)
            timeText.setText(R.string.err_retry)
            subtitleText.setText(R.string.err_text)
            UiHelpers.hide(cvAction)
            UiHelpers.hide(tvAction)
        }
    }


    /**
     * This and showSelectionBars keep the two toolbar rows exclusive, so exactly one row is
     * visible after either call; the bottom bar follows the selection row.
     */
    fun hideSelectionBars() {
        layoutToolbarBinding?.apply {
            llSelectionTopBar.visibility = View.GONE
            llToolbar.visibility = View.VISIBLE
        }
        layoutBottomSelectionBarBinding?.apply {
            root.visibility = View.GONE
        }
    }
    fun showSelectionBars() {
        layoutToolbarBinding?.apply {
            llSelectionTopBar.visibility = View.VISIBLE
            llToolbar.visibility = View.GONE
        }
        layoutBottomSelectionBarBinding?.apply {
            root.visibility =View.VISIBLE
        }
    }





    open fun showKeyboard(view: View) {
        (getHostActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
            view, InputMethodManager.SHOW_IMPLICIT
        )
    }



    /**
     * Undoes setEmpty, setError and setLoading by showing the list again and hiding the whole
     * state layout.
     */
    open fun hideStateLayout() {
        scrollableView?.apply { UiHelpers.show2(this) }
        this.layoutStateBinding?.apply { this.root?.apply { UiHelpers.hide(this) } }
    }

    open fun setLoading() {
        // Unlike setEmpty, this does not hide the list, and it hides the empty group while the
        // loading container shows; the empty texts and click action are still filled in.
        layoutStateBinding?.apply {
            UiHelpers.show2(root)

            UiHelpers.hide(groupEmpty)
            UiHelpers.show2(flLoading)
            coverImage.setImageResource(emptyInfo.position)
            timeText.setText(emptyInfo.label)
            subtitleText.setText(emptyInfo.url)
            cvAction.visibility =if(emptyInfo.imagePath == null) View.GONE else View.VISIBLE
            tvAction.setText(emptyInfo.imagePath)
            UiHelpers.setThrottledClickListener(tvAction) { emptyInfo.parent?.let { it() } }
        }
    }


    companion object {
        /** The empty state's action button: runs emptyInfo.parent when one is set. */
        @JvmStatic
        fun dispatchPrimaryClick(fragment: BaseBindingFragment<*>, view: View) {
            // Reads parent at call time and does nothing when it is null.
            fragment.emptyInfo.parent?.let { it() }
        }

        /** The loading state's action button: the same action as the empty state's. */
        @JvmStatic
        fun dispatchSecondaryClick(fragment: BaseBindingFragment<*>, view: View) {
            fragment.emptyInfo.parent?.let { it() }
        }
    }
}

// The toolbar's two rows and the state layout's parts, under the names this class reads them by.
private val ActionBarBinding.llToolbar get() = toolbarContent ?: leftRow
/**
 * As in the line above, the first field is used when present and the second only when the first is
 * null.
 */
private val ActionBarBinding.llSelectionTopBar get() = selectionBar ?: rightRow
private val CardItemBinding.groupEmpty get() = infoGroup
private val CardItemBinding.flLoading get() = imageContainer
private val CardItemBinding.cvAction get() = cardView
private val CardItemBinding.tvAction get() = titleText

// UiHelpers' view helpers are extensions; these let this file call them in the static form.
private fun UiHelpers.Companion.hide(view: View) = with(UiHelpers) { view.hide() }
private fun UiHelpers.Companion.show2(view: View) = with(UiHelpers) { view.show2() }
private fun UiHelpers.Companion.setThrottledClickListener(view: View, action: (View) -> Unit) =
    with(UiHelpers) { view.setThrottledClickListener(action) }
