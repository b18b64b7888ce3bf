/*
 * Collects static helpers for a home screen built from spaces and tabs, plus general view, text,
 * bitmap, networking and coroutine utilities. The tab flow runs in order. loadSpaceOrders fills
 * the activity's space list from the original spaces, two built-in entries and cached orders.
 * buildTabs cuts that list into direct tabs and one MORE tab. addTabViews and rebuildTabs then
 * create each tab's button and its BackStackHostFragment page, and selectSpaceTab marks one tab
 * selected and shows its page. These steps read and rewrite shared state held on HomeActivity,
 * chiefly spaceInfos, tabInfos and currentSpaceId, while the remaining helpers, such as host
 * canonicalization with an IPv6 parser, drawable-to-bitmap conversion and click throttling, stand
 * alone.
 */
package app.ui.util

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.AlertDialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.hardware.camera2.CameraCharacteristics
import android.os.Build
import android.os.Trace
import android.text.InputFilter
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.TransformationMethod
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.webkit.MimeTypeMap
import android.widget.EdgeEffect
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.RecyclerView
import app.base.BackgroundTask
import app.reader.ClickActionHandler
import com.google.gson.reflect.TypeToken
import com.norrenex.app.ActionClickListener
import com.norrenex.app.HomeActivity
import com.norrenex.app.HomeInitAction
import com.norrenex.app.R
import com.norrenex.app.SpaceCoverLoader
import com.norrenex.app.SpaceOrderComparator
import com.norrenex.app.base.ui.navigation.NavInfo
import com.norrenex.app.base.ui.navigation.SpaceType
import com.norrenex.app.base.ui.navigation.TabInfo
import com.norrenex.app.base.ui.navigation.TabType
import com.norrenex.app.home.data.edit.IdeaBean
import com.norrenex.app.model.space.SpaceInfoVO
import com.norrenex.app.model.space.SpaceOrder
import com.norrenex.app.HomeHelper
import com.norrenex.app.ui.note.NoteListFragment
import com.norrenex.app.ui.reading.ReadingFragment
import com.norrenex.app.ui.tempstorage.TempStorageListFragment
import com.norrenex.app.utils.ext.vibrate
import app.binding.SplitLayoutBinding
import app.coroutine.DialogClickAction
import com.norrenex.app.utils.NlEvents
import app.image.ImageLoader
import app.callbacks.DimenUtils
import app.util.ResponseUtils
import app.nav.BackStackHostFragment
import app.nav.BaseBindingFragment
import okhttp3.Protocol
import okio.Buffer
import okio.ByteString
import okio.ByteString.Companion.toByteString
import okio.Path
import org.greenrobot.eventbus.EventBus
import app.space2.SpaceFragment
import app.bridelix.SpaceSwitchDialog
import app.reading.ThinkingFragment
import java.io.IOException
import java.net.IDN
import java.net.InetAddress
import java.security.cert.X509Certificate
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted as interceptedContinuation
import kotlin.math.roundToInt
import kotlin.reflect.KClass

/**
 * UI 辅助方法的统一容器
 *
 * 提供了各种静态辅助方法，包括：
 * - Fragment相关操作
 * - 动画效果
 * - 键盘控制
 * - 列表数据处理
 * - UI更新
 * - 其他工具方法
 *
 */
abstract class UiHelpers {
    companion object {
        @Volatile
        @JvmField
        var instance: UiHelpers? = null

        /**
         * 判断字符是否为空白或空格字符
         */
        @JvmStatic
        fun isWhitespace(ch: Char): Boolean {
            // Character.isWhitespace leaves out non-breaking spaces such as U+00A0, which
            // isSpaceChar counts, so the two checks together accept both kinds.
            return Character.isWhitespace(ch) || Character.isSpaceChar(ch)
        }

        /**
         * Fills up to four cover slots from the first four spaces. Slot i pairs iv(i+1) with
         * cv(i+1) and shows spaceList[i], since spaceIndex is always i + 1 after its increment.
         * Slots past the end of a shorter or null list are left as they were. A positive iconId
         * shows that resource centered on a transparent card; otherwise the cover image is loaded
         * cropped on the appColor1 card.
         */
        @JvmStatic
        fun updateSpaceCards(activity: HomeActivity,rootView:View , spaceList: ArrayList<SpaceInfoVO>?) {
            val imageIds = intArrayOf(
                R.id.iv1, R.id.iv2, R.id.iv3, R.id.iv4
            )

            val cardIds = intArrayOf(
                R.id.cv1, R.id.cv2, R.id.cv3, R.id.cv4
            )
            var spaceIndex = 0

            for (i in imageIds.indices) {
                val imageId = imageIds[i]
                val cardId = cardIds[spaceIndex++]

                spaceList?.getOrNull(spaceIndex-1)?.let { space ->
                    val coverImg = space.coverImg
                    val iconId = space.iconId

                    // A missing image or card view returns from the whole method, not just this
                    // slot, so later slots stay unchanged.
                    val iv = rootView.findViewById<ImageView>(imageId) ?: return
                    val cv = rootView.findViewById<CardView>(cardId) ?: return

                    if (iconId > 0) {
                        iv.setImageResource(iconId)
                        cv.setCardBackgroundColor(android.graphics.Color.TRANSPARENT)
                        iv.scaleType = ImageView.ScaleType.CENTER_INSIDE
                    } else {
                        iv.scaleType = ImageView.ScaleType.CENTER_CROP
                        cv.setCardBackgroundColor(activity.getColor(R.color.appColor1))
                        ImageLoader.load(iv, coverImg, false, false)
                    }
                }
            }
        }

        /**
         * 刷新列表适配器
         *
         * @param receiver RecyclerView实例
         */
        @JvmStatic
        fun refreshAdapter(receiver: RecyclerView) {
            // A list with no adapter is left alone; otherwise every bound item is rebound, with no
            // per-item change animations.
            val adapter: RecyclerView.Adapter<*>? = receiver.adapter
            adapter?.notifyDataSetChanged()
        }

        /**
         * Handles pull distance from an EdgeEffect.
         *
         * @param effect The EdgeEffect receiving the pull.
         * @param deltaDistance Change in distance since the last call.
         * @param displacement The displacement from the starting side of the effect
         * @return The amount of distance that was fully consumed.
         */
        @JvmStatic
        fun onPullDistance(effect: EdgeEffect, deltaDistance: Float, displacement: Float): Float {
            // From Android 12 (S) the effect reports the amount it consumed. Earlier versions
            // only pull, and the whole deltaDistance counts as consumed.
            return androidx.core.widget.EdgeEffectCompat.onPullDistance(effect, deltaDistance, displacement)
        }

        /**
         * Handles a tap on a tab. MORE opens the space switch dialog with the current list and
         * selection. While the right side is not visible, a tap on the Thinking or Reading tab
         * whose space is already current acts on that page instead of switching. Every other case
         * makes the tab's space current, updates the tab bar and vibrates for 50 ms.
         */
        @JvmStatic
        fun onTabSelected(activity:HomeActivity,tabInfo:TabInfo) {
            if(tabInfo.tabType==TabType.MORE){
                val dialog = SpaceSwitchDialog().apply {
                    val list = activity.spaceInfos
                    val selectedId = activity.currentSpaceId
                    spaceInfos = list
                    selectedSpaceId = selectedId
                }
                dialog.show(
                    activity.supportFragmentManager,
                    SpaceSwitchDialog::class.simpleName
                )
                return
            }
            if(!activity.isRightSideVisible()){
                if(tabInfo.tabType.isThinking() && activity.currentSpaceId == "THINKING") {
                    val curFragment = activity.getTopVisibleFragment()
                    // getTopVisibleFragment must return a fragment here; a null result ends in an
                    // exception rather than a silent no-op.
                    if(curFragment==null) throw Exception("NAV350这里理论上不能为null啊")
                    // On the Thinking root itself the tap opens NoteListFragment. Deeper in the
                    // stack, it pops every back-stack entry of the current page's child manager,
                    // one at a time and immediately, until its root is showing.
                    if(curFragment is ThinkingFragment){
                        HomeHelper.showFragment(NoteListFragment(),false)
                    }else{
                        val fragmentManager = activity.getCurrentFragment().childFragmentManager
                        while (fragmentManager.backStackEntryCount > 0) {
                            fragmentManager.popBackStackImmediate()
                        }
                    }
                    return
                }
                // Same handling as the Thinking branch above, with ReadingFragment as the root and
                // TempStorageListFragment opened from it.
                if(tabInfo.tabType.isReading() && activity.currentSpaceId == "READING") {
                    val curFragment = activity.getTopVisibleFragment()
                    if(curFragment==null) throw Exception("NAV363这里理论上不能为null啊")
                    if(curFragment is ReadingFragment){
                        HomeHelper.showFragment(TempStorageListFragment(),false)
                    }else{
                        val fragmentManager = activity.getCurrentFragment().childFragmentManager
                        while (fragmentManager.backStackEntryCount > 0) {
                            fragmentManager.popBackStackImmediate()
                        }
                    }
                    return
                }
            }
            // Any tab reaching this point must carry a spaceInfo, since the id is read with !!;
            // selectSpaceTab then checks the id against spaceInfos.
            activity.currentSpaceId = tabInfo.spaceInfo!!.id
            selectSpaceTab(activity)
            activity.vibrate(50L)
        }
        /**
         * 计算SHA-256公钥Pin值
         * @param certificate X509证书
         * @return  格式为 "sha256/BASE64" 的Pin值
         */
        @JvmStatic
        fun computeSha256Pin(certificate: X509Certificate): String {
            // The hash covers the certificate's encoded public key, its SubjectPublicKeyInfo, not
            // the whole certificate, so the pin stays the same when a certificate is reissued for
            // the same key.
            val publicKey = certificate.publicKey
            val encoded = publicKey.encoded
            val hash: ByteString = encoded.toByteString()
            return "sha256/" + hash.sha256().base64()
        }

        /**
         * 加载空间排序配置
         * 初始化逻辑：
         * 1. READING -> order 0
         * 2. THINKING -> order 1
         * 3. 用户空间 -> order 2, 3, 4...
         * 
         * 已缓存排序的空间使用缓存中的 order
         */
        @JvmStatic
        fun loadSpaceOrders(activity:HomeActivity) {
            // Rebuilds activity.spaceInfos from originalSpaceInfos plus the two built-in THINKING
            // and READING entries. Each entry first gets a default order, then any cached order
            // with the same id replaces it, and the list is sorted with SpaceOrderComparator.
            val spaceList = activity.spaceInfos

            // A missing preference gives an empty string, which Gson parses to null, so the elvis
            // falls back to an empty list and only default orders apply.
            val spaceOrdersJson = activity.prefs.getString("SpaceOrders", "")
            val type = object : TypeToken<ArrayList<SpaceOrder>>() {}.type
            val cachedOrders = activity.gson.fromJson<ArrayList<SpaceOrder>?>(spaceOrdersJson, type) ?: arrayListOf()
            
            // Only the list is copied; the SpaceInfoVO objects are shared, so the order values
            // written below also change the entries held in originalSpaceInfos.
            val originalTempSpaces = ArrayList(activity.originalSpaceInfos)

            // 构建临时列表用于排序对比
            val allSpacesForSort = ArrayList<SpaceInfoVO>().apply {
                addAll(originalTempSpaces)
                add(SpaceInfoVO("", "THINKING", activity.getString(R.string.text1)))
                add(SpaceInfoVO("", "READING", activity.getString(R.string.text2)))
            }

            // User spaces are numbered from 2 in their original list order, e.g. originals A and B
            // get 2 and 3. The built-ins appended after them take 0 and 1 without consuming a
            // number.
            var userSpaceOrder = 2
            for (space in allSpacesForSort) {
                space.order = when (space.spaceType) {
                    SpaceType.READING -> 0
                    SpaceType.THINKING -> 1
                    SpaceType.SPACE -> userSpaceOrder++
                }
            }
            
            // Cached orders replace the defaults by id match, and if the cache holds the same id
            // twice, the later entry wins. Example: a cached entry for B with order 0 gives B
            // order 0 before sorting. Spaces absent from the cache keep their default.
            for (space in allSpacesForSort) {
                for (cached in cachedOrders) {
                    if (space.id == cached.id) {
                        space.order = cached.order
                    }
                }
            }
            
            if(allSpacesForSort.size>1){
                allSpacesForSort.sortWith(SpaceOrderComparator())
            }
            
            // The list object is kept and its contents replaced, so any holder of
            // activity.spaceInfos sees the new order.
            spaceList.clear()

            spaceList.addAll(allSpacesForSort)
        }

        @JvmStatic
        fun buildTabs(activity:HomeActivity) {
            // existingTabs and newTabInfos are the same list as activity.tabInfos, cleared first,
            // so callers that need the old tabs must copy them before calling, as rebuildTabs
            // does.
            val existingTabs = activity.tabInfos
            existingTabs.clear()
            val newTabInfos = existingTabs
            val allSpaces = activity.spaceInfos
            // maxTabs is the count of spaces shown as their own tabs. Example: six spaces with
            // maxTabs 4 give tabs for spaces 0 to 3, then one MORE tab holding spaces 4 and 5, and
            // the loop stops. With four or fewer spaces the trailing MORE tab carries a null list,
            // so either way the list ends with one MORE tab.
            val extraSpaceStartIndex = activity.maxTabs

            var showExtra = true
            for (i in allSpaces.indices) {
                if (i == extraSpaceStartIndex) {
                    // 从该位置起的空间都收进更多Tab
                    val moreSpaces = ArrayList(allSpaces.subList(i, allSpaces.size))
                    newTabInfos.add(
                        TabInfo(
                            TabType.MORE,
                            null,
                            moreSpaces
                        )
                    )
                    showExtra = false
                    break
                }

                if (i > extraSpaceStartIndex) {
                    continue
                }

                newTabInfos.add(allSpaces[i].toTabInfo())
            }

            if (showExtra) {
                // 没有添加MORE类型时，添加一个空的
                newTabInfos.add(TabInfo(
                    TabType.MORE,
                    null,
                    null
                ))
            }
        }



        /**
         * 重建所有Tab和Fragment
         * 步骤：
         * 1. 构建TabInfo列表
         * 2. 重建Tab视图
         * 3. 移除旧Fragment
         * 4. 重建ChildFragment容器
         * 5. 发送初始化Action
         */
        @JvmStatic
        fun rebuildTabs(activity:HomeActivity) {
            // Copied before buildTabs, because buildTabs clears and refills this same list and the
            // old tabs' NavInfo would otherwise be lost.
            val oldTabInfos = ArrayList(activity.tabInfos)
            buildTabs(activity)
            addTabViews(activity)
            val tabInfos = activity.tabInfos
            for (tabInfo in oldTabInfos) {
                // Child fragments of each old page host are cleared before the hosts themselves
                // are removed in one transaction. allowStateLoss lets that removal commit even
                // after the activity state is saved.
                tabInfo.navInfo?.navFragment?.clearChildFragments()
            }
            activity.supportFragmentManager.commit(allowStateLoss = true) {
                for (info in oldTabInfos) {
                    val navInfo = info.navInfo
                    if(navInfo!=null) {
                        remove(navInfo.navFragment)
                        DimenUtils.logDebug(UiHelpers::class.java, "移除了 nav fragment ${info.tabType} ${info.spaceInfo?.title}")
                    }
                }
            }
            (activity.binding as SplitLayoutBinding).leftPanel.removeAllViews()
            for (tabInfo in tabInfos) {
                // A MORE tab with no overflow spaces gets no page and keeps a null navInfo, which
                // the loop below and selectSpaceTab skip. A MORE tab with spaces opens on the
                // overflow space matching currentSpaceId, or else the first one.
                if(tabInfo.tabType==TabType.MORE && (tabInfo.moreSpaceInfos==null || tabInfo.moreSpaceInfos!!.isEmpty())){
                    continue
                }
                val spaceInfo = tabInfo.spaceInfo ?: tabInfo.moreSpaceInfos!!.find { it.id == activity.currentSpaceId } ?: tabInfo.moreSpaceInfos!!.first()

                // Each page gets a fresh generated view id so the fragment transaction below can
                // find its container. The view is added to leftPanel before that add is committed.
                val containerId = View.generateViewId()

                val fragmentContainerView = FragmentContainerView(activity).apply {
                    id = containerId
                }
                val tabFragment = createTabFragment(activity,tabInfo)
                // The host records which space its page shows, and selectSpaceTab compares this
                // spaceId to find a MORE page that must be rebuilt for another space.
                val containerFragment = BackStackHostFragment().apply {
                    this.rootFragment = tabFragment
                    this.spaceId = spaceInfo.id
                }
                tabInfo.navInfo = NavInfo(fragmentContainerView, containerFragment)
            }

            for (tabInfo in tabInfos) {
                if(tabInfo.navInfo==null) continue
                (activity.binding as SplitLayoutBinding).leftPanel.addView(
                    tabInfo.navInfo!!.fragmentContainerView,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                // Every page starts hidden; selectSpaceTab later makes only the selected tab's
                // page visible.
                tabInfo.navInfo!!.fragmentContainerView.hide()


                activity.supportFragmentManager.commit(allowStateLoss = true) { add(tabInfo.navInfo!!.fragmentContainerView.id, tabInfo.navInfo!!.navFragment, tabInfo.navInfo!!.tag) }
            }
            // HomeInitAction is handed to runOnUiThreadSafe only after every page has been added.
            ResponseUtils.runOnUiThreadSafe(activity, HomeInitAction(activity, 5))
        }
        /**
         * Clears and refills the tab bar with a button for each tab of the types below. Each
         * button is 42 dp tall with zero width and weight 1, so the buttons share the bar's width
         * evenly. Each is stored in tabInfo.tabView, which selectSpaceTab reads, and each tap goes
         * through the 500 ms throttle to onTabSelected. Reading and Thinking tabs show the space's
         * iconId, while SPACE and MORE tabs inflate a layout that a task posted through
         * runOnUiThreadSafe fills in.
         */
        @JvmStatic
        fun addTabViews(activity:HomeActivity) {
            (activity.binding as SplitLayoutBinding).contentPanel.removeAllViews()
            (activity.binding as SplitLayoutBinding).contentPanel.show2()
            val tabInfos = activity.tabInfos
            for (tabInfo in tabInfos) {
                if(tabInfo.tabType.isReadingOrThinking()) {
                    val avatarImageTab = ImageView(activity).apply{
                        scaleType = ImageView.ScaleType.CENTER_INSIDE
                        setBackgroundResource(R.drawable.b_circle)
                        setImageResource(tabInfo.spaceInfo!!.iconId)
                    }
                    avatarImageTab.setThrottledClickListener {
                        onTabSelected(activity, tabInfo)
                    }
                    (activity.binding as SplitLayoutBinding).contentPanel.addView(avatarImageTab, LinearLayout.LayoutParams(0, activity.getDp(42).roundToInt(), 1f))
                    tabInfo.tabView = avatarImageTab
                }
                if(tabInfo.tabType==TabType.SPACE) {
                    // Inflated with a null parent, so the root's layout attributes are dropped and
                    // the LinearLayout.LayoutParams passed to addView apply instead.
                    val tabView = activity.layoutInflater.inflate(R.layout.tab_view2, null).apply {
                        val ivTab = findViewById<ImageView>(R.id.ivTab)
                        ResponseUtils.runOnUiThreadSafe(activity,
                            SpaceCoverLoader(ivTab, tabInfo, 0)
                        )
                    }
                    tabView.setThrottledClickListener {
                        onTabSelected(activity, tabInfo)
                    }
                    (activity.binding as SplitLayoutBinding).contentPanel.addView(tabView, LinearLayout.LayoutParams(0, activity.getDp(42).roundToInt(), 1f))
                    tabInfo.tabView = tabView
                }
                if(tabInfo.tabType==TabType.MORE) {
                    val tabView = activity.layoutInflater.inflate(R.layout.tab_view3, null)
                    ResponseUtils.runOnUiThreadSafe(activity, BackgroundTask(activity, tabView, tabInfo, 8))
                    tabView.setThrottledClickListener {
                        onTabSelected(activity, tabInfo)
                    }
                    (activity.binding as SplitLayoutBinding).contentPanel.addView(tabView, LinearLayout.LayoutParams(0, activity.getDp(42).roundToInt(), 1f))
                    tabInfo.tabView = tabView
                }
            }
        }

        /**
         * Sets the selected state on the group and every descendant, depth first. Child groups are
         * also passed to the recursive call, which sets them again along with their own children.
         */
        @JvmStatic
        fun setSelectedRecursive(group: ViewGroup, selected: Boolean) {
            group.isSelected = selected
            for (i in 0 until group.childCount) {
                val child = group.getChildAt(i)
                child.isSelected = selected
                // 递归处理所有层级的子View
                if (child is ViewGroup) {
                    setSelectedRecursive(child, selected)
                }
            }
        }
        /**
         * Slides the view up from one full height below its place while fading it in, both over
         * 300 ms. A view already at alpha 1 is skipped, so the animation runs only after
         * fadeSlideOut or another step has lowered alpha. A view not yet laid out has height 0 and
         * only fades.
         */
        @JvmStatic
        fun fadeSlideIn(view: ViewGroup) {
            if(view.alpha==1f){
                return
            }
            val slideUp = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, view.height.toFloat(), 0f)
            val fadeIn = ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f)
            val animatorSet = AnimatorSet()
            animatorSet.playTogether(slideUp, fadeIn)
            animatorSet.duration = 300
            animatorSet.start()
        }

        /**
         * 显示小窗播放权限申请对话框
         * 
         * @param mContext Android上下文
         * @param cancel 点击取消时执行
         * @param callback 点击允许时使用
         */
        @JvmStatic
        fun showPermissionDialog(mContext: Context, cancel: () -> Unit, callback: (() -> Any?)?) {
            // The cancel lambda and the optional allow callback are wrapped in action objects and
            // then in ActionClickListener, which the dialog buttons call; the numeric arguments
            // are passed through as given.
            val cancelAction = DialogClickAction(cancel, 0)
            val allowAction = ClickActionHandler(mContext, 8, callback)

            /**
             * Setup the alert builder
             */
            val builder = AlertDialog.Builder(mContext)
            // Not cancelable, so back presses and outside taps do nothing and the dialog ends only
            // through one of its two buttons.
            builder.setCancelable(false)
            builder.setTitle("权限申请")
            builder.setMessage("是否允许\"青叶\"获取此账号的小窗播放权限")
            builder.setNegativeButton(
                mContext.getString(R.string.select_cancel_row_bt),
                ActionClickListener(1, cancelAction))
            val cs = SpannableString("允许")
            builder.setPositiveButton(
                cs,
                ActionClickListener(2, allowAction))

            // create and show the alert dialog
            val dialog = builder.create()
            dialog.show()

        }

        @JvmStatic
        fun AppCompatEditText.focusAndShowKeyboard() {
            // The field is made focusable before requestFocus, since requestFocus fails on a view
            // that cannot take focus, and showSoftInput only acts on the focused view.
            // SHOW_IMPLICIT asks for the keyboard without forcing it.
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()

            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
        }


        @JvmStatic
        fun isSequentialOrder(activity: HomeActivity,data:ArrayList<SpaceInfoVO>):Boolean {
            // True when each element's order equals its index. Orders 0, 1, 2 give true, orders 0,
            // 2, 1 give false, and an empty list gives true.
            return data.withIndex().all { (index, space) -> index==space.order  }
        }

        /**
         * 更新Tab选中状态
         * 同时处理右侧面板的显示和Fragment切换
         */
        @JvmStatic
        fun selectSpaceTab(activity: HomeActivity) {
            // Makes currentSpaceId valid first. A blank id, or one not in spaceInfos, becomes the
            // first tab's space id, or READING when the first tab has no spaceInfo.
            val tabInfos = activity.tabInfos
            if (activity.currentSpaceId.isBlank()) {
                activity.currentSpaceId = tabInfos.firstOrNull()?.spaceInfo?.id ?: "READING"
            }
            if (activity.spaceInfos.none { space -> space.id == activity.currentSpaceId }) {
                activity.currentSpaceId = tabInfos.firstOrNull()?.spaceInfo?.id ?: "READING"
            }
            if (activity.currentSpaceId == "READING") {
                // A HomeReloadEvent goes out on the default EventBus each time READING ends up
                // selected, including when it was already selected.
                EventBus.getDefault().post(NlEvents.HomeReloadEvent())
            }
            // The target is the tab that owns the space directly or lists it among its overflow
            // spaces. No such tab throws, so tabInfos must already be built from the same
            // spaceInfos.
            val targetTabInfo = tabInfos.find { tabInfo ->
                if (tabInfo.spaceInfo != null && tabInfo.spaceInfo?.id == activity.currentSpaceId) return@find true
                (tabInfo.moreSpaceInfos?.firstOrNull { moreSpace -> moreSpace.id == activity.currentSpaceId })?.let {
                    return@find true
                }
                return@find false

            } ?: throw Exception("这里 targetTabInfo 不应该为 null ${activity.currentSpaceId}")

            // Update tab views selection state
            tabInfos.forEach { tabInfo ->
                val isSelected = tabInfo === targetTabInfo
                // tabView must be set by addTabViews before this runs. Only SPACE tabs dim their
                // card to 0.3 alpha when unselected. Only the target's page container is shown,
                // and tabs with no navInfo are skipped.
                tabInfo.tabView.isSelected = isSelected
                if(tabInfo.tabType==TabType.SPACE) {
                    tabInfo.tabView.findViewById<CardView>(R.id.cvTab)?.let {
                        if(isSelected) {
                            it.alpha = 1f
                        }else {
                            it.alpha = 0.3f
                        }
                    }
                }

                // Show/hide tab containers
                tabInfo.navInfo?.fragmentContainerView?.visibility =
                    if (isSelected) View.VISIBLE else View.GONE
            }
            // A MORE page shows one overflow space at a time. When its host still holds another
            // space, the host is cleared and given the new spaceId and a fresh root from
            // createTabFragment, which picks by currentSpaceId or falls back to the first overflow
            // space. That root is then added under the tag rootFragment. This relies on
            // rebuildTabs having given the MORE tab a navInfo.
            if (targetTabInfo.tabType == TabType.MORE && targetTabInfo.navInfo!!.navFragment.spaceId != activity.currentSpaceId) {
                val navFragment = targetTabInfo.navInfo!!.navFragment
                // 先清理旧的子fragment
                navFragment.clearChildFragments()
                // 切换空间
                val moreSpaces = targetTabInfo.moreSpaceInfos!!
                val targetMoreTabInfo =
                    moreSpaces.firstOrNull { moreSpace -> moreSpace.id == activity.currentSpaceId }
                        ?: moreSpaces.first()
                targetTabInfo.navInfo!!.navFragment.spaceId = targetMoreTabInfo.id
                targetTabInfo.navInfo!!.navFragment.rootFragment =
                    createTabFragment(activity, targetTabInfo)
                val navFragmentNow = targetTabInfo.navInfo!!.navFragment
                navFragmentNow.clearChildFragments()
                navFragmentNow.childFragmentManager.commit {
                    add(R.id.fragmentContainer, navFragmentNow.rootFragment, "rootFragment")
                }
            }

            // The primary navigation fragment receives back navigation through the fragment
            // manager. It is the right-side fragment while that side is visible, and otherwise the
            // selected page host.
            if (activity.isRightSideVisible()) {
                activity.supportFragmentManager.commit(allowStateLoss = true) { setPrimaryNavigationFragment(activity.getRightSideFragment()) }
            } else {
                activity.supportFragmentManager.commit(allowStateLoss = true) { setPrimaryNavigationFragment(targetTabInfo.navInfo!!.navFragment) }
            }
        }

        /**
         * 将Drawable转换为Bitmap
         *
         * @param width 目标宽度
         * @param height 目标高度
         * @param config 目标Bitmap配置，为null时BitmapDrawable沿用其原始配置
         * @return 转换后的Bitmap
         */
        @JvmStatic
        fun Drawable.toBitmap(
            width: Int = intrinsicWidth,
            height: Int = intrinsicHeight,
            config: Bitmap.Config? = null
        ): Bitmap = drawableToBitmap(this, width, height, config)

        /**
         * A BitmapDrawable whose bitmap already has the requested config, or any config when
         * config is null, takes a shortcut. At equal size its own Bitmap object is returned,
         * sharing pixels with the drawable, and otherwise a filtered scaled copy. Every other case
         * draws into a new bitmap, ARGB_8888 when config is null. width and height must be
         * positive, since createBitmap and createScaledBitmap reject zero or negative sizes, such
         * as the -1 intrinsic size of a drawable with no size.
         */
        @JvmStatic
        fun drawableToBitmap(
            drawable: Drawable,
            width: Int,
            height: Int,
            config: Bitmap.Config?
        ): Bitmap {
            // 如果drawable已经是BitmapDrawable且配置匹配，直接返回或缩放
            if (drawable is BitmapDrawable) {
                val bitmapDrawable = drawable as BitmapDrawable
                if (bitmapDrawable.bitmap == null) {
                    throw IllegalArgumentException("bitmap is null")
                }
                
                // 检查是否需要转换
                val needsConversion = (config != null && bitmapDrawable.bitmap.config != config)
                val needsResize = (width != bitmapDrawable.bitmap.width || 
                                  height != bitmapDrawable.bitmap.height)
                
                // 配置匹配时，尺寸一致直接返回，否则缩放；需要转换配置时走下方的绘制流程
                if (!needsConversion) {
                    return if (needsResize) {
                        Bitmap.createScaledBitmap(bitmapDrawable.bitmap, width, height, true)
                    } else {
                        bitmapDrawable.bitmap
                    }
                }
            }

            // 保存原始bounds
            val oldLeft = drawable.bounds.left
            // The bounds are restored afterwards because the same drawable draws at its bounds
            // wherever else it is used.
            val oldTop = drawable.bounds.top
            val oldRight = drawable.bounds.right
            val oldBottom = drawable.bounds.bottom

            // 创建目标配置
            val targetConfig = config ?: Bitmap.Config.ARGB_8888

            // 创建Bitmap
            val bitmap = Bitmap.createBitmap(width, height, targetConfig)
            
            // 设置drawable的bounds并绘制
            drawable.setBounds(0, 0, width, height)
            val canvas = Canvas(bitmap)
            drawable.draw(canvas)
            
            // 恢复原始bounds
            drawable.setBounds(oldLeft, oldTop, oldRight, oldBottom)

            return bitmap
        }
        /**
         * Returns a host in one canonical form, or null when it cannot be one. Hosts with a colon
         * are parsed as IPv6, with or without brackets, and printed in compressed lowercase hex.
         * Other hosts are converted to ASCII punycode and lowercased.
         */
        @JvmStatic
        fun String.canonicalizeHost(): String? {
            // 如果包含冒号，表示这是IPv6地址
            if (this.contains(":")) {
                // 移除方括号（如果存在）
                val inetAddress =
                    (if (this.startsWith("[") && this.endsWith("]")) {
                        parseIpv6(this, 1, this.length - 1)
                    } else {
                        parseIpv6(this, 0, this.length)
                    }) ?: return null
                val address: ByteArray = inetAddress.address
                if (address.size == 16) {
                    // 在地址数组中找一个最长的零字节段
                    var longestRunOffset = -1
                    // Runs are counted in whole 16-bit groups starting at even offsets, and only
                    // runs of two or more groups (4 bytes) qualify. The strict > keeps the first
                    // of equally long runs. Example: 2001:db8:0:0:0:0:0:1 has one run at byte 4 of
                    // length 10.
                    var longestRunLength = 0
                    run {
                        var i = 0
                        while (i < address.size) {
                            var currentRunOffset = i
                            while (i < 16 && address[i].toInt() == 0 && address[i + 1].toInt() == 0) {
                                i += 2
                            }
                            val currentRunLength = i - currentRunOffset
                            if (currentRunLength > longestRunLength && currentRunLength >= 4) {
                                longestRunOffset = currentRunOffset
                                longestRunLength = currentRunLength
                            }
                            i = i + 2
                        }
                    }
                    // 将地址格式化为压缩格式
                    val result = Buffer()
                    var i = 0
                    while (i < address.size) {
                        // 如果这是最长的零字节段，跳过它。
                        if (i == longestRunOffset) {
                            // The run becomes a single ':' here. A run at the start gets its
                            // second ':' from the next group's separator, and a run reaching the
                            // end gets it from the extra write below. Tracing 2001:db8:0:0:0:0:0:1
                            // gives 2001, :db8, the ':' for the run, then :1, i.e. 2001:db8::1,
                            // while all zeros give ::.
                            result.writeByte(':'.code)
                            i += longestRunLength
                            // 如果只剩下零，写另一个 ':'
                            if (i == 16) {
                                result.writeByte(':'.code)
                            }
                        } else {
                            // 每两个连续的带符号字节文字构造一个无符号 16 位文字。
                            if (i > 0) {
                                result.writeByte(':'.code)
                            }
                            val group = ((address[i].toInt() and 0xff) shl 8) or
                                    (address[i + 1].toInt() and 0xff)
                            // Okio writes the group as hex without leading zeros, so 0x0db8 prints
                            // as db8.
                            result.writeHexadecimalUnsignedLong(group.toLong())
                            i += 2
                        }
                    }
                    return result.readUtf8()
                }
                if (address.size == 4) {
                    return inetAddress.hostAddress
                }
                throw AssertionError("Invalid IPv6 address: '$this'")
            } else {
                try {
                    // 没有冒号时按域名处理，先转换成 punycode
                    val result = IDN.toASCII(this).lowercase(Locale.US)
                    if (result.isEmpty()) {
                        return null
                    }

                    // 检查是否包含无效字符

                    for(i in 0 until result.length){
                        val c = result[i]
                        // Rejects control characters, anything outside ASCII, and the space and
                        // URL delimiters listed, so none of these can appear in a returned host.
                        if (c.code <= 0x1f || c.code >= 0x7f || " #%/:?@[\\]".indexOf(c) != -1) {
                            return null
                        }
                    }

                    return result
                } catch (_: IllegalArgumentException) {
                    return null
                }
            }
        }
        /**
         * Parses input[pos, limit) as an IPv6 literal into 16 bytes, or returns null when
         * malformed. b is the next byte to write, compress is the byte index reached at the '::',
         * and groupOffset is the start of the last group read, kept so a dotted IPv4 tail can be
         * re-read from there. Example: 1::2 writes 00 01, skips two bytes at '::' (compress 4),
         * then writes 00 02 at byte 4. The final shift moves those two bytes to 14 and zeroes
         * bytes 4 to 13.
         */
        @JvmStatic
        fun parseIpv6(input: String, pos: Int, limit: Int): InetAddress? {
            val address = ByteArray(16)
            var b = 0
            var compress = -1
            var groupOffset = -1

            var i = pos

            while (i < limit) {
                if (b == address.size) {
                    return null // Too many groups.
                }

                // Read a delimiter.
                if (i + 2 <= limit && input.startsWith("::", i)) {
                    // Compression "::" delimiter, which is anywhere in the input, including its prefix.
                    if (compress != -1) {
                        return null // Multiple "::" delimiters.
                    }
                    i += 2
                    b += 2
                    compress = b
                    if (i == limit) {
                        break
                    }
                } else if (b != 0) {
                    // Group separator ":" delimiter.
                    if (input.startsWith(":", i)) {
                        i++
                    } else if (input.startsWith(".", i)) {
                        // If we see a '.', rewind to the beginning of the previous group and parse as IPv4.
                        if (!decodeIpv4Suffix(input, groupOffset, limit, address, b - 2)) {
                            return null
                        }
                        b += 2 // We rewound two bytes and then added four.
                        break // Everything from here on must be IPv4.
                    } else {
                        // Fail if this is not a compression delimiter, group separator, or rewindable '.'
                        return null
                    }
                }
                // Read a group, one to four hex digits.
                var groupValue = 0
                groupOffset = i
                while (i < limit) {
                    val hexDigit = Character.digit(input[i], 16)
                    if (hexDigit == -1) {
                        break
                    }
                    groupValue = (groupValue shl 4) + hexDigit
                    i++
                }
                val groupLength = i - groupOffset
                // A group is one to four hex digits, so its value fits in 16 bits. Five digits
                // fail, and so does an empty group, as in 1:::2.
                if (groupLength == 0 || groupLength > 4) {
                    return null // Group is the wrong size.
                }

                // We've successfully read a group. Assign its value to our byte array.
                address[b++] = ((groupValue ushr 8) and 0xff).toByte()
                address[b++] = (groupValue and 0xff).toByte()
            }

            // All done. Make sure we've parsed an entire address.
            if (b != address.size) {
                // Without '::' the groups must fill all 16 bytes exactly. With it, the bytes
                // written after compress move to the end and the gap before them is zeroed.
                if (compress == -1) return null // Too few groups. We didn't hit compression.

                // Shift the suffix forward.
                System.arraycopy(
                    address,
                    compress,
                    address,
                    address.size - (b - compress),
                    b - compress
                )
                // Zero the gap in between the end of the prefix and start of the suffix.
                java.util.Arrays.fill(address, compress, compress + (address.size - b), 0.toByte())
            }

            // getByAddress only wraps the bytes and does no name lookup. A 16-byte IPv4-mapped
            // address comes back as an Inet4Address, which canonicalizeHost prints in dotted form.
            return InetAddress.getByAddress(address)
        }

        /**
         * @param addressOffset The 16-byte array index of the first byte to overwrite.
         * @return True if the address was successfully decoded; false if it was malformed.
         */
        private fun decodeIpv4Suffix(
            input: String,
            pos: Int,
            limit: Int,
            address: ByteArray,
            addressOffset: Int
        ): Boolean {
            var b = addressOffset
            var i = pos
            while (i < limit) {
                // Address must have 4 bytes.
                if (b == address.size) return false

                // Consume a '.' delimiter.
                if (b != addressOffset) {
                    if (input[i] != '.') return false // Wrong delimiter.
                    i++
                }

                // Read one to three decimal digits.
                var octet = 0
                val octetStart = i
                while (i < limit) {
                    val c = input[i]
                    if (c < '0' || c > '9') break
                    if (octet == 0 && octetStart != i) return false // Reject unnecessary leading '0's.
                    octet = octet * 10 + (c - '0')
                    if (octet > 255) return false // Octet is out of range.
                    i++
                }
                val octetLength = i - octetStart
                if (octetLength == 0) return false // No digits.

                // We've successfully read an octet.
                address[b++] = octet.toByte()
            }

            // Address must have 4 bytes.
            return b == addressOffset + 4
        }


        @JvmStatic
        fun Float.computeStartOffset(gap: Float, itemSize: Float, stackCount: Int): Float {
            // With stacked items the receiver is ignored and the result is gap plus half an item,
            // e.g. gap 8 and item 40 give 28. With none, the receiver is returned unchanged.
            return if (stackCount > 0) gap + itemSize / 2f else this
        }
        @JvmStatic
        fun View.show2() {
            visibility = View.VISIBLE
        }
        @JvmStatic
        fun openFileHandle(
            path: Path,
            fileSystem: okio.FileSystem,
            key: String? = null,
            entry: AutoCloseable? = null,
        ): coil3.decode.ImageSource {
            // Forwards to Coil's ImageSource factory with the path, file system, key and closeable
            // entry as given.
            return coil3.decode.ImageSource(path, fileSystem, key, entry)
        }
        @JvmStatic
        fun computeSpacing(originalSize: Float, gap: Float, stackCount: Int): Float {
            // Adds one gap between each pair of stacked items, e.g. size 100, gap 8 and 3 items
            // give 116. Zero or one item adds nothing, since max clamps the count at 0.
            val spacingSum = gap * Math.max(0, stackCount - 1)
            return originalSize + spacingSum
        }
        @JvmStatic
        fun SpannableStringBuilder.setUniqueSpan(span: Any, start: Int, end: Int) {
            // 移除同一范围内相同起止和 flag 的同类型 span，保证唯一性
            this.getSpans(start, end, span::class.java).forEach {
                // getSpans also returns spans that merely overlap the range, so only a same-class
                // span with exactly these bounds and EXCLUSIVE_EXCLUSIVE flags is removed, and the
                // others stay. Calling this twice for one range therefore leaves one span, not
                // two.
                if (this.getSpanStart(it) == start && this.getSpanEnd(it) == end && this.getSpanFlags(it) == Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) {
                    this.removeSpan(it)
                }
            }
            this.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        @JvmStatic
        fun Float.computeCenterOffset(gap: Float, stackCount: Int): Float {
            // Shifts the receiver by half a gap when items are stacked, e.g. 50 with gap 8 gives
            // 54; otherwise returns it as is.
            return if (stackCount > 0) this + gap / 2f else this
        }
        /**
         * 将 [suppressed] 作为被抑制的异常添加到 [target]，低版本系统通过反射调用。
         */
        @JvmStatic
        fun addSuppressedCompat(target: Throwable, suppressed: Throwable) {
            // Throwable.addSuppressed throws IllegalArgumentException for self-suppression, hence
            // the identity check.
            if (target !== suppressed) {
                target.addSuppressed(suppressed)
            }
        }
        @JvmStatic
        fun beginTraceSection(name: String) {
            // Trace.beginSection rejects names longer than 127 characters, so longer names are cut
            // to their first 127. Each call must be matched by Trace.endSection on the same
            // thread.
            val section =
                if (name.length > 127) {
                    name.substring(0, 127)
                } else {
                    name
                }
            Trace.beginSection(section)
        }

        /** 如果该长整型值为负数则抛出异常。 */
        @JvmStatic
        fun Long.checkNonNegative(name: String) {
            // A negative value throws IllegalArgumentException naming the value, e.g. count (-1)
            // must be >= 0.
            require(this >= 0) { "$name ($this) must be >= 0" }
        }

        /** 检查 [radix] 参数是否在有效范围 [2,36] 内 */
        @JvmStatic
        fun checkRadix(radix: Int) {
            // A radix of 1 fails with the message radix 1 was not in valid range 2..36.
            require(radix in 2..36) { "radix $radix was not in valid range ${2..36}" }
        }

        @JvmStatic
        fun View.setThrottledClickListener(action: (View) -> Unit) {
            // lastClickTime lives in this listener's closure, so each view, and each call of this
            // method, has its own timer. The first click always passes since the timer starts at
            // 0, and later clicks pass only more than 500 ms after the last accepted one. Example:
            // clicks at 1000, 1300 and 1600 ms run the action at 1000 and 1600.
            var lastClickTime = 0L

            setOnClickListener {
                val clickTime = System.currentTimeMillis()
                if (clickTime - lastClickTime > 500) {
                    lastClickTime = clickTime
                    action(it)
                }
            }
        }
        /**
         * Picks the root page for a tab. SPACE needs a non-null spaceInfo. MORE needs a non-empty
         * overflow list, since first() throws on an empty one; it picks the overflow space
         * matching currentSpaceId, or else the first, then builds a Thinking, Reading or space
         * page by that space's kind.
         */
        @JvmStatic
        fun createTabFragment(activity:HomeActivity,tabInfo: TabInfo): BaseBindingFragment<*> {
            tabInfo.let {
                return when (it.tabType) {
                    TabType.READING -> ReadingFragment()
                    TabType.THINKING -> ThinkingFragment()
                    TabType.SPACE -> SpaceFragment().apply {
                        this.spaceInfo = tabInfo.spaceInfo!!
                    }

                    TabType.MORE -> {
                        val spaceInfo =
                            tabInfo.moreSpaceInfos!!.firstOrNull { moreSpace -> moreSpace.id == activity.currentSpaceId }
                                ?: tabInfo.moreSpaceInfos!!.first()
                        if (spaceInfo.isThinking()) {
                            ThinkingFragment()
                        } else if (spaceInfo.isReading()) {
                            ReadingFragment()
                        } else {
                            SpaceFragment().apply {
                                this.spaceInfo = spaceInfo
                            }
                        }
                    }
                }
            }
        }
        /**
         * Builds the class through its no-argument constructor, so a class without one fails with
         * NoSuchMethodException. That and the instantiation and access errors are rethrown as
         * RuntimeException naming the class.
         */
        @JvmStatic
        fun Class<*>.createViewModel(): ViewModel {
            return try {
                val constructor = getDeclaredConstructor()
                constructor.newInstance() as ViewModel
            } catch (e: NoSuchMethodException) {
                throw RuntimeException("Cannot create an instance of $this", e)
            } catch (e: InstantiationException) {
                throw RuntimeException("Cannot create an instance of $this", e)
            } catch (e: IllegalAccessException) {
                throw RuntimeException("Cannot create an instance of $this", e)
            }
        }
        @JvmStatic
        fun <VM : ViewModel> Fragment.createViewModelLazy(
            viewModelClass: KClass<VM>,
            storeProducer: () -> ViewModelStore,
            extrasProducer: () -> CreationExtras,
            factoryProducer: () -> ViewModelProvider.Factory,
        ): ViewModelLazy<VM> {
            // ViewModelLazy takes the factory before the extras, so the two producers swap places
            // here. The ViewModel is only created when the lazy value is first read.
            return ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer)
        }

        /**
         * Identical chars match even with ignoreCase off. With it on, the chars are compared by
         * uppercase and then by the lowercase of those uppercases, because some characters only
         * match after both mappings. 'a' and 'A' already match at the first step.
         */
        @JvmStatic
        fun charsEqualIgnoreCase(a: Char, b: Char, ignoreCase: Boolean): Boolean {
            if (a == b) {
                return true
            }
            if (!ignoreCase) {
                return false
            }

            val upperA = a.uppercaseChar()
            val upperB = b.uppercaseChar()

            return upperA == upperB || upperA.lowercaseChar() == upperB.lowercaseChar()
        }
        /**
         * Searches only the children of rootView, each with findViewById, which checks the child
         * and its descendants, so rootView itself is never matched. Returns the first hit in child
         * order, or null for a null or non-ViewGroup root.
         */
        @JvmStatic
        fun <T : View> findViewByIdRecursive(rootView: View?, viewId: Int): T? {
            if (rootView is ViewGroup) {
                for (i in 0 until rootView.childCount) {
                    val childView = rootView.getChildAt(i)
                    val foundView = childView.findViewById<T>(viewId)
                    if (foundView != null) {
                        return foundView
                    }
                }
            }
            return null
        }

        // The names below are the ones the screens call; each does what the helper above it does.
        @JvmStatic
        fun findChildViewById(rootView: View?, viewId: Int): View? = findViewByIdRecursive(rootView, viewId)

        @JvmStatic
        fun <T : View> find(rootView: View?, viewId: Int): T? = findViewByIdRecursive(rootView, viewId)

        @JvmStatic
        fun <T : View> findView(rootView: View?, viewId: Int): T? = findViewByIdRecursive(rootView, viewId)

        @JvmStatic
        fun <T : View> findChildView(rootView: View?, viewId: Int): T? = findViewByIdRecursive(rootView, viewId)

        @JvmStatic
        fun onClick(view: View, action: (View) -> Any?) = view.setThrottledClickListener { action(it) }

        @JvmStatic
        fun setClickListener(view: View, action: (View) -> Any?) = view.setThrottledClickListener { action(it) }

        @JvmStatic
        fun setOnClick(view: View, action: (View) -> Any?) = view.setThrottledClickListener { action(it) }

        @JvmStatic
        fun setClickAction(view: View, action: (View) -> Any?) = view.setThrottledClickListener { action(it) }

        /** Makes the view visible. */
        @JvmStatic
        fun show(view: View) {
            view.visibility = View.VISIBLE
        }

        @JvmStatic
        fun visible(view: View) = show(view)

        /** The tab bar and the selected space, after the tab list has been rebuilt. */
        @JvmStatic
        fun refreshNavigation(activity: HomeActivity) {
            // addTabViews must run first because selectSpaceTab reads each tab's tabView.
            // selectSpaceTab also throws if no tab holds the current space.
            addTabViews(activity)
            selectSpaceTab(activity)
        }

        /** Orders the spaces just loaded into the list that the tabs are built from. */
        @JvmStatic
        fun refreshBrideLix(activity: HomeActivity) = loadSpaceOrders(activity)

        /** Rebuilds each tab's page for the current tab list. */
        @JvmStatic
        fun refreshSpacePages(activity: HomeActivity) = rebuildTabs(activity)

        /** Gives the list a vertical layout manager when it has none. */
        @JvmStatic
        fun setupList(recyclerView: RecyclerView) {
            // An existing layout manager is kept; only a list without one gets a vertical
            // LinearLayoutManager.
            if (recyclerView.layoutManager == null) {
                recyclerView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(recyclerView.context)
            }
        }

        /**
         * Jumps to the first item at once, without a smooth scroll.
         */
        @JvmStatic
        fun scrollToTop(recyclerView: RecyclerView) = recyclerView.scrollToPosition(0)

        /** The drawable as a bitmap at its own size; the mask says every size argument took its default. */
        @JvmStatic
        fun toBitmapWithDefaults(drawable: Drawable, defaultsMask: Int): Bitmap = drawable.toBitmap()

        /**
         * Forwards to createViewModelLazy on the given fragment; nothing is created until the
         * returned lazy is read.
         */
        @JvmStatic
        fun <VM : ViewModel> newViewModelFactory(
            fragment: Fragment,
            viewModelClass: KClass<VM>,
            storeProducer: () -> ViewModelStore,
            extrasProducer: () -> CreationExtras,
            factoryProducer: () -> ViewModelProvider.Factory,
        ): ViewModelLazy<VM> = fragment.createViewModelLazy(viewModelClass, storeProducer, extrasProducer, factoryProducer)

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun buildCameraQuirks(
            cameraInfo: androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat,
        ): androidx.camera.core.impl.Quirks {
            // The device quirks of this camera, as the camera library lists them.
            return androidx.camera.camera2.internal.compat.quirk.CameraQuirks.get(cameraInfo.cameraId, cameraInfo)
        }
        @JvmStatic
        @Throws(IOException::class)
        fun String.parseProtocol(): Protocol {
            // Matching is exact and case-sensitive against the protocol identifiers OkHttp uses.
            // For example, h2 gives HTTP_2, while HTTP/1.1 in capitals throws IOException.
            return when (this) {
                "http/1.0" -> Protocol.HTTP_1_0
                "http/1.1" -> Protocol.HTTP_1_1
                "h2_prior_knowledge" -> Protocol.H2_PRIOR_KNOWLEDGE
                "h2" -> Protocol.HTTP_2
                "spdy/3.1" -> Protocol.SPDY_3
                "quic" -> Protocol.QUIC
                else -> throw IOException("Unexpected protocol: $this")
            }
        }

        // 构建段落文本

        @JvmStatic
        fun buildParagraphText(children:List<IdeaBean>?): SpannableStringBuilder {
            // Only items of type paragraph count; a null list, or one with no paragraphs, gives an
            // empty builder. Each child's text gets its own StyleSpan, BOLD or NORMAL, and
            // paragraphs are joined by one newline with none after the last. Example: paragraphs
            // [Hi bold, " there"] and [Bye] give Hi there, a newline and Bye, with bold over
            // characters 0 to 2.
            val paragraphs = children?.filter { it.type == "paragraph" }
            if(paragraphs==null||paragraphs.isEmpty()){
                return SpannableStringBuilder()
            }
            val sb = SpannableStringBuilder()
            paragraphs.filter { it.type == "paragraph" }.forEachIndexed { paraIndex, para ->
                para.children.forEach { child ->
                    val start = sb.length
                    sb.append(child.text)
                    sb.setSpan(
                        StyleSpan(
                            if (child.bold) android.graphics.Typeface.BOLD else android.graphics.Typeface.NORMAL
                        ),
                        start,
                        sb.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                if (paraIndex != paragraphs.size - 1) {
                    sb.append('\n')
                }
            }
            return sb
        }
        @JvmStatic
        fun EdgeEffect.getPullDistance(): Float {
            // Before Android 12 (S), EdgeEffect exposes no pull distance, so 0 is returned.
            return when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
                    androidx.core.widget.EdgeEffectCompat.getDistance(this)
                }
                else -> {
                    0f
                }
            }
        }

        @JvmStatic
        fun List<IdeaBean>.extractImageUrls(): ArrayList<String> {
            // Keeps image items with a non-empty url, in list order.
            return ArrayList(this.filter { it.type == "image" && !it.url.isNullOrEmpty() }.map { it.url ?: "" })
        }





        @JvmStatic
        @OptIn(coil3.annotation.InternalCoilApi::class)
        fun String.guessMimeType(): String? {
            // Example: a/photo.JPG?size=2#top drops the fragment and query, takes the segment
            // photo.JPG and looks up jpg. Blank input, a segment with no dot, or one ending in a
            // dot gives null, and archive.tar.gz looks up gz.
            if (isBlank()) {
                return null
            }

            // Remove the fragment component (e.g. "#page=2.5") and query component (e.g. "?a=b").
            var urlWithoutFragmentAndQuery = this
            val firstHashIndex = urlWithoutFragmentAndQuery.indexOf('#')
            if (firstHashIndex != -1) {
                urlWithoutFragmentAndQuery = urlWithoutFragmentAndQuery.take(firstHashIndex)
            }
            val firstQuestionMarkIndex = urlWithoutFragmentAndQuery.indexOf('?')
            if (firstQuestionMarkIndex != -1) {
                urlWithoutFragmentAndQuery = urlWithoutFragmentAndQuery.take(firstQuestionMarkIndex)
            }

            // Extract the last segment and its extension.
            val lastSlashIndex = urlWithoutFragmentAndQuery.lastIndexOf('/')
            val lastSegment = if (lastSlashIndex != -1) {
                urlWithoutFragmentAndQuery.substring(lastSlashIndex + 1)
            } else {
                urlWithoutFragmentAndQuery
            }
            val lastDotIndex = lastSegment.lastIndexOf('.')
            val extension = if (lastDotIndex == -1) {
                ""
            } else {
                lastSegment.substring(lastDotIndex + 1).lowercase(Locale.ROOT)
            }
            if (extension.isBlank()) {
                return null // Extension is not known.
            }

            // 首先检查自定义扩展映射
            coil3.util.MimeTypeMap.getMimeTypeFromExtension(extension)?.let { return it }
            // 如果自定义映射中没有找到，使用系统默认的
           return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        }
        /**
         * 隐藏视图
         */
        @JvmStatic
        fun View.hide() {
            visibility = View.GONE
        }

        @JvmStatic
        fun ViewGroup.fadeSlideOut() {
            // Mirror of fadeSlideIn: a view already at alpha 0 is skipped. Otherwise it slides
            // down by its height and fades out over 300 ms. It ends at alpha 0, still VISIBLE and
            // translated, so fadeSlideIn can run again.
            if(this.alpha==0f){
                return
            }
            val slideDown = ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, 0f, this.height.toFloat())
            val fadeOut = ObjectAnimator.ofFloat(this, View.ALPHA, 1f, 0f)
            val animatorSet = AnimatorSet()
            animatorSet.playTogether(slideDown, fadeOut)
            animatorSet.duration = 300
            animatorSet.start()
        }
        /**
         * Forwards to the standard intercepted(), which wraps the continuation with its context's
         * ContinuationInterceptor, such as a dispatcher, or returns it unchanged when there is
         * none.
         */
        @JvmStatic
        fun <T> Continuation<T>.intercepted(): Continuation<T> =
            this.interceptedContinuation()
    }

    // =============================================
    // 抽象方法，由子类实现
    // =============================================

    /**
     * 设置高亮状态
     *
     * @param isHighlighted 是否高亮
     */
    abstract fun setHighlighted(isHighlighted: Boolean)

    /**
     * 设置展开状态
     */
    abstract fun setExpanded(isExpanded: Boolean)

    /**
     * 包装转换方法
     */
    abstract fun wrapTransformationMethod(mTransformationMethod: TransformationMethod): TransformationMethod

    /**
     * 应用输入过滤器
     */
    abstract fun applyInputFilters(inputFilters: Array<InputFilter>): Array<InputFilter>

}
