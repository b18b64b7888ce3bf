/*
 * Runs the home screen: a split layout whose left panel holds one navigation container per space
 * tab, a right-side pane and a top navigation fragment, with a bottom panel for the editor button.
 * On a fresh start it builds tabs from the cached space list, then refreshes that list in the
 * background. On recreation it restores the same lists, flags and container ids that
 * onSaveInstanceState wrote to the in-process scope table. Deep links, shared texts and clipboard
 * links are checked at creation, on new intents and on each resume, and sets and cleared intent
 * data keep these repeated checks from acting twice. Back presses pop the child back stack of
 * whichever fragment getCurrentFragment picks, and event-bus subscribers reload, reselect or
 * reorder spaces.
 */
package com.norrenex.app

import app.base.AppContext
import account.checkReviewRequest
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.Patterns
import android.view.HapticFeedbackConstants
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import space.SpaceCacheKeys
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import app.nav.BaseActivity
import app.nav.HomeBackStackFragment
import app.nav.BackStackHostFragment as NavFragment
import com.norrenex.app.base.ui.navigation.NavInfo
import app.nav.NoOpLayoutFragment
import com.norrenex.app.base.ui.navigation.TabInfo
import com.norrenex.app.base.ui.navigation.TabType
import com.norrenex.app.home.data.SaveShareReqBody
import com.norrenex.app.model.space.SpaceInfoVO
import com.norrenex.app.model.space.SpaceOrder
import com.norrenex.app.ui.edit_content.EditContentActivity
import com.norrenex.app.ui.edit_content.InputContainerInfo
import com.norrenex.app.utils.NlEvents
import com.norrenex.app.utils.ext.vibrate
import app.binding.SplitLayoutBinding
import app.container.detail.ContainerDetailFragment
import dialog.LoadingDialog
import app.home.image.NewSpaceInfos
import ext.addTabViews
import ext.buildTabs
import app.ui.util.UiHelpers.Companion.hide
import app.ui.util.UiHelpers.Companion.selectSpaceTab
import ext.isSequentialOrder
import ext.loadSpaceOrders
import ext.rebuildTabs
import ext.refreshSpaces
import app.ui.util.UiHelpers.Companion.setThrottledClickListener
import ext.showAnswerSubscribe
import ext.showSaveShareResult
import ext.showUpgradeNotice
import ext.showWithSlide
import ext.updateSpaceList
import flow.toLiveData
import fullscreen.FullScreenFragment
import logging.logDebug
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.dispatch.ClickHandler
import reader.ReaderFragment
import reader.ReaderTarget
import app.settings.SettingsPrefs
import startup.StartupFlags
import app.adapter2.CacheDispatcher as KeyValueStore
import app.util.ActivityUtils.putJsonExtra
import app.util.ResponseUtils.runInBackground
import app.util.ResponseUtils.runOnUiThreadSafe
import app.viewmodel.CreateNoteViewModel
import kotlin.math.roundToInt

@SuppressLint("WrongConstant")
class HomeActivity : BaseActivity<SplitLayoutBinding>(ActivityHomeInflater.INSTANCE as (android.view.LayoutInflater) -> SplitLayoutBinding) {
    /**
     * Supplies the repositories behind the note count, the about-info upgrade check and the
     * saveShare call for shared links.
     */
    private val viewModel: CreateNoteViewModel by viewModels()
    private val activityResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> }

    /**
     * Filled from the cached JSON on a fresh start or from the scope table on recreation, and
     * saved again in onSaveInstanceState.
     */
    val originalSpaceInfos = ArrayList<SpaceInfoVO>()
    /**
     * The spaces that tabs are built from; openEditContent does nothing while it is empty, and
     * restore only selects a tab when it has entries.
     */
    @JvmField val spaceInfos = ArrayList<SpaceInfoVO>(10)
    val prefs = KeyValueStore(27)
    /**
     * Each tab carries either its own spaceInfo or, for TabType.MORE, a moreSpaceInfos list, plus
     * the navInfo container that shows it.
     */
    val tabInfos = ArrayList<TabInfo>(10)
    /**
     * Stays empty until a space is chosen; findCurrentTab matches it against each tab's own space
     * and its more-spaces.
     */
    var currentSpaceId: String = ""
    /**
     * When true, getCurrentFragment returns the top navigation fragment and popNavigation leaves
     * the bottom panel alone.
     */
    @JvmField var currentIsTop = false
    private var lastBackPressTime = 0L
    @JvmField val maxTabs = 3

    val gson = GsonBuilder()
        .serializeNulls()
        .excludeFieldsWithoutExposeAnnotation()
        .create()
    /**
     * Only the newest share's dialog is kept here, so a second share dismisses the first one's
     * dialog before showing its own.
     */
    private var loadingDialog: LoadingDialog? = null

    /**
     * Side insets go to the split layout's margins, and the bottom panel also takes the bottom
     * inset; with insets of left 0, right 0 and bottom 48, the panel gets a bottom margin of 48
     * and the split layout none. The top inset is not applied, and the insets are returned
     * unconsumed.
     */
    override fun onApplyWindowInsets(
        view: View,
        windowInsets: WindowInsetsCompat
    ): WindowInsetsCompat {
        val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        binding.splitLayout.updateLayoutParams<FrameLayout.LayoutParams> {
            setMargins(
                insets.left,
                0,
                insets.right,
                0
            )
        }
        binding.bottomPanel.updateLayoutParams<ConstraintLayout.LayoutParams> {
            setMargins(
                insets.left,
                0,
                insets.right,
                insets.bottom
            )
        }
        return windowInsets
    }

    // 接管音量键翻页
    var volumeKeyHandler: ReaderFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both sizes go through getDp and are rounded to whole pixels; the first pane never
        // shrinks below the first size and starts at the second.
        binding.splitLayout.setChild0MinSizePx(getDp(300).roundToInt())
        binding.splitLayout.setChild0StartSizePx(getDp(390).roundToInt())
        // Invisible keeps the panel's layout space, unlike gone.
        binding.contentPanel.isInvisible = true
        // Same action as onViewClicked, behind a throttled listener so rapid taps don't open the
        // editor twice.
        binding.icon.setThrottledClickListener {
            binding.root.performHapticFeedback(
                HapticFeedbackConstants.LONG_PRESS,
                HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
            )
            openEditContent()
        }

        if (savedInstanceState == null) {
            // The two hosts go in separate commits, and the getters for them find them by these
            // container ids with a non-null assertion.
            supportFragmentManager.commit {
                add(R.id.home_fragment_container_view_2, HomeBackStackFragment(), "topNavFragment")
            }
            supportFragmentManager.commit {
                add(R.id.home_fragment_container_view, NavFragment().apply {
                    rootFragment = NoOpLayoutFragment()
                }, "fcvRightSideNavContainer")
            }
            binding.contentPanel.removeAllViews()

            // 读取缓存的空间列表，解析失败时清空缓存
            val cacheStore = SpaceCacheKeys.spaceListCache
            // An empty cached value skips parsing and yields an empty list.
            val cachedJson = cacheStore.getString2("key_space_list", "")
            val cachedList: ArrayList<SpaceInfoVO> = if (cachedJson.isEmpty()) {
                ArrayList()
            } else {
                // runCatching covers both malformed JSON and a failed cast, and a null parse
                // result also becomes an empty list.
                val result = runCatching {
                    val type = object : TypeToken<ArrayList<SpaceInfoVO>>() {}.type
                    Gson().fromJson(cachedJson, TypeToken.get(type)) as ArrayList<SpaceInfoVO>?
                        ?: ArrayList()
                }
                // Only a failed parse resets the cache, so the next start does not retry the same
                // bad JSON.
                if (result.exceptionOrNull() != null) {
                    cacheStore.putString2("key_space_list", "")
                }
                result.getOrElse { ArrayList() }
            }
            // With no cached spaces, no tabs are built here; they wait for the background
            // updateSpaceList.
            if (cachedList.isNotEmpty()) {
                originalSpaceInfos.clear()
                originalSpaceInfos.addAll(cachedList)
                loadSpaceOrders()
                rebuildTabs()
            }

            // The clipboard is checked here, again 10ms after creation, and 500ms after each
            // resume; lastClipboardText keeps the same text from being offered twice.
            checkClipboardLink()
            // the analytics, crash-screen and WeChat setup (HomeRunnable's last kind)
            binding.root.post(HomeRunnable(this, 2))
            runInBackground {
                updateSpaceList()
            }

            if (AppContext.hasSession()) {
                val repo = viewModel.repo
                repo.api.getNoteCount().toLiveData().observe(this) { }
            }
            // The about info is passed to showUpgradeNotice whenever that LiveData delivers it.
            viewModel.versionRepo.api.aboutInfo().toLiveData().observe(this) { info ->
                showUpgradeNotice(info)
            }
            // Runs on the UI thread; the intent's deep link and shared text are handled together,
            // and both handlers clear what they consume.
            runOnUiThreadSafe(this) {
                handledShareTexts.clear()
                handleDeepLink(intent)
                handleSharedText(intent)
            }
        } else {
            // 从进程内的状态表恢复重建前的数据
            val states = ScopeRegistry.scopes
            originalSpaceInfos.clear()
            originalSpaceInfos.addAll(
                states[scopeKey() + ":originalSpaceInfos"] as ArrayList<SpaceInfoVO>?
                    ?: ArrayList()
            )
            spaceInfos.clear()
            spaceInfos.addAll(states[scopeKey() + ":spaceInfos"] as ArrayList<SpaceInfoVO>?
                ?: ArrayList())
            currentIsTop = states[scopeKey() + ":currentIsTop"] as Boolean? ?: false
            currentSpaceId = states[scopeKey() + ":currentSelectedSpaceId"] as String? ?: ""
            // The view ids of the left panel's children in their saved order; the loop below gives
            // tab i the id at index i, so ids needs an entry for each tab that is not skipped.
            val ids =
                states[scopeKey() + ":ids"] as ArrayList<Int>? ?: ArrayList()

            logDebug("res ids ${gson.toJson(ids)}")

            // tabInfos must be rebuilt before the loop below reads it.
            buildTabs()
            addTabViews()

            tabInfos.forEachIndexed { i, tab ->
                if (tab.tabType == TabType.MORE && tab.moreSpaceInfos.isNullOrEmpty()) {
                    return@forEachIndexed
                }
                // A tab's own space wins, then the more-space matching currentSpaceId, then the
                // first more-space. With more-spaces [a, b], currentSpaceId b picks b, and
                // currentSpaceId x picks a.
                val spaceInfo = tab.spaceInfo
                    ?: tab.moreSpaceInfos!!.firstOrNull { it.id == currentSpaceId }
                    ?: tab.moreSpaceInfos!!.first()
                val containerViewId = ids[i]
                // A new container takes the old view id, and the NavFragment that the fragment
                // manager restored is found under the tag equal to that id; the cast fails if no
                // fragment has that tag.
                tab.navInfo = NavInfo(
                    FragmentContainerView(this).apply {
                        id = containerViewId
                    },
                    supportFragmentManager.findFragmentByTag(containerViewId.toString()) as NavFragment
                ).apply {
                    navFragment.spaceId = spaceInfo.id
                }
            }
            // Containers are added in tabInfos order and start hidden, so the saved ids keep
            // matching tab positions on the next save.
            tabInfos.forEach {
                val navInfo = it.navInfo ?: return@forEach
                binding.leftPanel.addView(
                    navInfo.fragmentContainerView,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                navInfo.fragmentContainerView.isGone = true
            }
            // selectSpaceTab shows the current tab's container and marks its tab, as after
            // rebuildTabs; with no spaces loaded yet there is no tab to show.
            if (spaceInfos.isNotEmpty()) selectSpaceTab(this)
            // After the process was killed the in-process table is empty, so the list is loaded
            // again in the background.
            if (states[scopeKey() + ":spaceInfos"] == null) {
                runInBackground {
                    updateSpaceList()
                }
            }
            runOnUiThreadSafe(this) {
                handledShareTexts.clear()
                handleDeepLink(intent)
                handleSharedText(intent)
            }
            // The top fragment takes priority over the right-side fragment, as in
            // getCurrentFragment; allowStateLoss lets the commit run even after state has been
            // saved.
            if (currentIsTop) {
                supportFragmentManager.commit(allowStateLoss = true) { show(getTopNavFragment()) }
            } else if (isRightSideVisible()) {
                supportFragmentManager.commit(allowStateLoss = true) { show(getRightSideFragment()) }
            }
        }

        // 600dp is the split: a smallest width of 411 locks portrait and hides the right pane,
        // while 800 frees the orientation and slides the pane in.
        val smallestScreenWidthDp = resources.configuration.smallestScreenWidthDp
        val isLargeScreen = smallestScreenWidthDp >= 600
        logDebug("screen :$smallestScreenWidthDp")

        if (isLargeScreen) {
            // 大屏设备 (如平板)
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            binding.flRightSide.showWithSlide()
        } else {
            // 小屏设备 (如手机)
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            binding.flRightSide.hide()
        }
        // Null on a fresh start, so the stacks are cleared only when a recreation finds the pane's
        // visibility changed, for example saved as shown but now hidden.
        val oldRightSideVisibility =
            ScopeRegistry.scopes[scopeKey() + ":b.flRightSide.isVisible"] as Boolean?
        if (oldRightSideVisibility != null && oldRightSideVisibility != isRightSideVisible()) {
            // 右侧栏显示状态与重建前不同时，清空各导航栈
            val rightSideFragment = getRightSideFragment() as NavFragment
            val fragmentManager =
                rightSideFragment.childFragmentManager

            // Popping with a null name and POP_BACK_STACK_INCLUSIVE removes every entry on the
            // right-side stack, and the loop below does the same for each tab's stack.
            fragmentManager.commit(allowStateLoss = true) {
                rightSideFragment.childFragmentManager.popBackStack(
                    null,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
            }
            tabInfos.forEach {
                val navFragment = it.navInfo?.navFragment ?: return@forEach
                val fragmentManager =
                    navFragment.childFragmentManager

                fragmentManager.commit(allowStateLoss = true) {
                    navFragment.childFragmentManager.popBackStack(
                        null,
                        FragmentManager.POP_BACK_STACK_INCLUSIVE
                    )
                }
            }
        }

        // Set at the end of onCreate and cleared in onDestroy, so they describe the live home
        // screen.
        instance = this
        isActive = true
        binding.root.postDelayed({ checkClipboardLink() }, 10)
    }

    companion object {
        /**
         * The live home screen, or null between onDestroy and the next onCreate.
         */
        @JvmField var instance: HomeActivity? = null

        /** Whether a home screen exists now (from its onCreate to its onDestroy). */
        @JvmField var isActive = false

        @JvmField var defaultValue = false

        /**
         * When set, the next web link found in the clipboard opens the editor at once instead of
         * asking, and the flag resets.
         */
        @JvmField var pasteLinkPending = false

        // 处理 norrenex://reader/<id>?<query> 形式的深链接，处理后清空 intent.data
        @JvmStatic fun handleDeepLink(intent: Intent?) {
            if (intent == null) return
            val uri = intent.data ?: return
            val scheme = uri.scheme
            val host = uri.host
            val pathSegments = uri.pathSegments ?: emptyList()
            val query = uri.query
            val target = if (scheme == "norrenex" && host == "reader") {
                pathSegments.firstOrNull()
                    ?.takeIf { !it.isBlank() }
                    ?.let { ReaderTarget(it, query ?: "") }
            } else {
                null
            }
            if (target == null) return
            // The post waits in runWhenResumed until the home is resumed, and onResume runs the
            // queued actions.
            HomeHelper.runWhenResumed { EventBus.getDefault().post(target) }
            // With the data cleared, the repeat calls from onResume and onNewIntent find nothing
            // to post.
            intent.data = null
        }

        @JvmField val tempSpaces = ArrayList<Any>()
    }

    override fun onBackPressed() {
        // 210ms 内的重复返回事件忽略
        if (System.currentTimeMillis() - lastBackPressTime < 210) return
        lastBackPressTime = System.currentTimeMillis()
        // popNavigation either pops the current stack or finishes when only its root page is left.
        popNavigation()
    }

    /**
     * These values live in the in-process scope table, not the Bundle, and onCreate reads them
     * back under the same names.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        saveScopedState("originalSpaceInfos", originalSpaceInfos)
        saveScopedState("spaceInfos", spaceInfos)
        saveScopedState("currentIsTop", currentIsTop)
        saveScopedState("currentSelectedSpaceId", currentSpaceId)
        saveScopedState("b.flRightSide.isVisible", binding.flRightSide.isVisible)

        // The children are read in left-panel order, which restore made match the tabInfos order.
        val ids = ArrayList<Int>(3)
        val childCount = binding.leftPanel.childCount
        for (i in 0 until childCount) {
            val viewId = binding.leftPanel.getChildAt(i).id
            ids.add(viewId)
        }
        saveScopedState("ids", ids)
    }

    /**
     * Shows the navbar again, the reverse of HomeHelper.hideNavbar: it is made visible and moves
     * from -10dp back to 0 while it fades in over the given milliseconds.
     */
    fun showWithAnimation(duration: Long) {
        val navbar = binding.bottomPanel
        navbar.visibility = View.VISIBLE
        val animationSet = AnimatorSet()
        animationSet.playTogether(
            ObjectAnimator.ofFloat(navbar, "translationY", getDp(-10), 0f),
            ObjectAnimator.ofFloat(navbar, "alpha", 1f),
        )
        animationSet.duration = duration
        animationSet.start()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Without a handler, every key goes to the default handling.
        val handler = volumeKeyHandler ?: return super.onKeyDown(keyCode, event)
        // Volume keys are consumed only while the paging setting is on; true means volume up.
        if (SettingsPrefs.isVolumeControlPaging()) {
            if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
                handler.sendVolumeKeyDown(true)
                return true
            }
            if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
                handler.sendVolumeKeyDown(false)
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    // 处理 App 已经打开，但收到了新的 Intent 请求。
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes onResume read this intent; here the shared text is handled before the
        // deep link.
        setIntent(intent)
        runOnUiThreadSafe(this) {
            handleSharedText(intent)
            handleDeepLink(intent)
        }
    }

    var lastClipboardText: String? = null
    /**
     * Insertion-ordered set of link texts already sent to saveShare, so the same text arriving
     * again from onCreate, onNewIntent or onResume is not saved twice; non-link texts are removed
     * right away.
     */
    private val handledShareTexts = linkedSetOf<String>()

    /** The shared texts being saved, under the name that the card-select share step reads. */
    @JvmField
    val pendingRequests: MutableSet<String> = handledShareTexts

    override fun onResume() {
        super.onResume()

        binding.root.postDelayed({ checkClipboardLink() }, 500)
        // Repeats what onCreate and onNewIntent do; the cleared data and removed extra make a
        // repeat a no-op.
        runOnUiThreadSafe(this) {
            if (this.intent != null) {
                handleSharedText(this.intent)
                handleDeepLink(this.intent)
            }
        }
        // The actions that HomeHelper.runWhenResumed queued before the home was resumed run now.
        HomeInitAction(this, 0).invoke()
        // The review request is checked at most once while StartupFlags.reviewChecked stays true.
        if (StartupFlags.reviewChecked) return
        StartupFlags.reviewChecked = true
        runInBackground { checkReviewRequest() }
    }

    override fun onDestroy() {
        instance = null
        isActive = false
        handledShareTexts.clear()
        super.onDestroy()
    }

    /**
     * Reads the first clip item's text and offers a web link in it for the editor, either directly
     * when pasteLinkPending is set or through a confirm dialog.
     */
    fun checkClipboardLink() {
        val clipboardManager =
            getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        if (!clipboardManager.hasPrimaryClip()) return

        val clipData = clipboardManager.primaryClip?.getItemAt(0) ?: return
        val text = clipData.text?.toString() ?: return
        // lastClipboardText is set even for text that is not a link, so each clipboard value is
        // examined once.
        if (text == lastClipboardText) return
        lastClipboardText = text
        // 跳过 elvaria 链接
        val isElvariaShare = text.startsWith("https://flomoapp.com", ignoreCase = true)
        // find matches a URL anywhere in the text, so "see example.com today" counts as a link.
        if (!isElvariaShare && Patterns.WEB_URL.matcher(text).find()) {
            if (pasteLinkPending) {
                pasteLinkPending = false
                val clipboardManager =
                    getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Replacing the clip keeps the same link from being offered again.
                clipboardManager.setPrimaryClip(ClipData.newPlainText("", ""))
                val intent = Intent(this, EditContentActivity::class.java)
                intent.putExtra("inputLinkText", text)
                startActivity(intent)
            } else {
                // Cancel only dismisses; the dialog is not shown again for this text because
                // lastClipboardText already holds it.
                AlertDialog.Builder(this)
                    .setMessage(R.string.found_link_in_clipboard)
                    .setPositiveButton(R.string.paste_link) { _, _ ->
                        val clipboardManager =
                            getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        clipboardManager.setPrimaryClip(ClipData.newPlainText("", ""))
                        val intent = Intent(this, EditContentActivity::class.java)
                        intent.putExtra("inputLinkText", text)
                        startActivity(intent)
                    }
                    .setNegativeButton(android.R.string.cancel) { d, _ -> d.dismiss() }
                    .show()
            }
        }
    }

    /**
     * Priority is top navigation, then the right-side pane, then the current tab's NavFragment,
     * and finally the top fragment when no tab matches.
     */
    fun getCurrentFragment(): Fragment {
        return if (currentIsTop) {
            getTopNavFragment()
        } else if (isRightSideVisible()) {
            getRightSideFragment()
        } else {
            findCurrentTab()?.navInfo?.navFragment ?: getTopNavFragment()
        }
    }

    /**
     * Returns the first tab whose own space or more-spaces contain currentSpaceId, or null when
     * none does, as before any space is chosen.
     */
    fun findCurrentTab(): TabInfo? {
        tabInfos.forEach { tab ->
            if (tab.spaceInfo?.id == currentSpaceId) return tab
            if (tab.moreSpaceInfos?.any { it.id == currentSpaceId } == true) return tab
        }
        return null
    }

    // 获取当前最顶层可见的 Fragment
    fun getTopVisibleFragment(): Fragment? {
        val currentFragment = getCurrentFragment()

        // 获取该 Fragment 自身的子管理器
        val childManager = currentFragment.childFragmentManager
        val children = childManager.fragments
        // Walks from the last child added, so the newest visible fragment is returned; null when
        // none is visible.
        val iterator = children.listIterator(children.size)
        while (iterator.hasPrevious()) {
            val fragment = iterator.previous()
            if (fragment.isVisible) {
                return fragment // 找到最顶层可显示的就返回
            }
        }

        return null
    }

    // 获取右边栏里面的 Fragment
    fun getRightSideFragment(): Fragment {
        // Throws if the right-side host has not been added under this container id.
        return supportFragmentManager.findFragmentById(R.id.home_fragment_container_view)!!
    }

    // 获取顶部栏里面的 Fragment
    fun getTopNavFragment(): Fragment {
        return supportFragmentManager.findFragmentById(R.id.home_fragment_container_view_2)!!
    }

    fun handleSharedText(intent: Intent?) {
        val text = intent?.getStringExtra(Intent.EXTRA_TEXT)
        // add returns false for a text already being saved, which is how duplicates are skipped.
        if (!text.isNullOrEmpty() && handledShareTexts.add(text)) {
            // Only http or https texts are saved, as type LINK.
            val isShareLink =
                text.startsWith("https://") || text.startsWith("http://")
            if (!isShareLink) {
                handledShareTexts.remove(text)
            } else {
                // 显示 loading
                val dialog = LoadingDialog(this)
                loadingDialog?.dismiss()
                dialog.show()
                loadingDialog = dialog

                viewModel.repo.api.saveShare(SaveShareReqBody(text, "LINK"))
                    .toLiveData()
                    .observe(this) {
                        // The result handler gets this share's own dialog, so a later share
                        // replacing loadingDialog does not affect it.
                        showSaveShareResult(it, text, dialog)
                    }
            }
        }

        // 清除 extra
        intent?.removeExtra(Intent.EXTRA_TEXT)
    }

    fun openEditContent() {
        // The editor opens only after spaces have loaded.
        if (spaceInfos.isEmpty()) return
        // Container info is passed only when the newest child of the current fragment is a
        // ContainerDetailFragment whose detail has oneself set; otherwise container is null.
        val container =
            (getCurrentFragment()
                .childFragmentManager.fragments.lastOrNull() as? ContainerDetailFragment)
                ?.detailVO
                ?.takeIf { it.oneself }?.let { vo ->
                    InputContainerInfo(
                        vo.coverImg,
                        vo.id,
                        vo.title
                    )
                }
        val intent = Intent(this, EditContentActivity::class.java)
        intent.putExtra("inputLinkText", null as String?)
        putJsonExtra(intent, "inputContainerInfo", container)
        startActivity(intent)
    }

    /** The editor button's action: a haptic tick, then the editor. */
    fun onViewClicked() {
        binding.root.performHapticFeedback(
            HapticFeedbackConstants.LONG_PRESS,
            HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
        )
        openEditContent()
    }

    fun popNavigation() {
        val fragment = getCurrentFragment()
        // Only the root page is left, so back leaves the home screen instead of popping.
        if (fragment is NavFragment && fragment.childFragmentManager.fragments.size == 1) {
            finish()
            return
        }
        if (!currentIsTop) {
            // Removed or detached fragments are skipped, so the entry below the top is the page
            // that the pop will reveal.
            val activeFragments = fragment.childFragmentManager.fragments.filter {
                it.isAdded && !it.isRemoving && !it.isDetached
            }
            // 返回后露出的页面是全屏页时隐藏底部栏，否则显示底部栏
            if (activeFragments.size >= 2 &&
                activeFragments[activeFragments.lastIndex - 1] is FullScreenFragment
            ) {
                // With [root, full-screen page, detail] on the stack, popping reveals the
                // full-screen page, so the panel is hidden at alpha 0; showBottomPanel later
                // animates it back.
                if (binding.bottomPanel.isVisible) {
                    binding.bottomPanel.alpha = 0f
                    binding.bottomPanel.isInvisible = true
                }
            } else if (!binding.bottomPanel.isVisible) {
                showBottomPanel(300)
            }
        }
        // getCurrentFragment is read again after the panel changes, and NavPop is posted after the
        // pop is queued.
        getCurrentFragment().childFragmentManager.popBackStack()
        EventBus.getDefault().post(NlEvents.NavPop())
    }

    /**
     * Animates from the current position and alpha back to translationY 0 and alpha 1, undoing the
     * hide in popNavigation.
     */
    fun showBottomPanel(duration: Long) {
        binding.bottomPanel.isVisible = true
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(
            ObjectAnimator.ofFloat(binding.bottomPanel, "translationY", 0f),
            ObjectAnimator.ofFloat(binding.bottomPanel, "alpha", 1f)
        )
        animatorSet.duration = duration
        animatorSet.start()
    }

    /**
     * This visibility is what makes getCurrentFragment pick the right-side pane.
     */
    fun isRightSideVisible(): Boolean = binding.flRightSide.isVisible

    @Subscribe
    fun onAccountUserInfoUpdated(event: NlEvents.AccountUserInfoUpdated) {
        // Any account info change reloads the space list off the UI thread.
        runInBackground { updateSpaceList() }
    }

    @Subscribe
    fun onAnswerSubscribe(e: NlEvents.AnswerSubscribe) {
        runOnUiThreadSafe(this) { showAnswerSubscribe(e) }
    }

    // A norrenex://reader/<id> link (handleDeepLink) opens the note in the reader.
    @Subscribe
    fun onReaderTarget(target: ReaderTarget) {
        ClickHandler(11, target).invoke(this)
    }

    @Subscribe
    fun onEvent(e: NewSpaceInfos) {
        val targetSpaceId = e.selectedSpaceId
        // If isSequentialOrder holds and the selection is unchanged, nothing happens.
        if (isSequentialOrder(e.spaces) && currentSpaceId == targetSpaceId) return
        var wasAll = isSequentialOrder(e.spaces)
        // If isSequentialOrder holds but another space was picked, only the selection changes,
        // with a 50ms vibration, and no order is saved.
        if (wasAll && currentSpaceId != targetSpaceId) {
            val space = e.spaces.first { it.id == targetSpaceId }
            currentSpaceId = space.id
            refreshSpaces()
            vibrate(50L)
            return
        }
        currentSpaceId = targetSpaceId
        // Otherwise the list order becomes the saved order: spaces [c, a, b] get orders 0, 1 and 2
        // and are stored as SpaceOrder(id, order) pairs.
        e.spaces.forEachIndexed { index, space -> space.order = index }

        val spaceJson = e.spaces.map { SpaceOrder(it.id, it.order) }
        val json = gson.toJson(spaceJson)
        // 把排序后的数据，存入缓存
        prefs.putString2("SpaceOrders", json)
        // The JSON is written before the refresh, which runs on the UI thread.
        runOnUiThreadSafe(this) { refreshSpaces() }
    }
}

// The right-hand pane, under the name the home shell reads it by.
private val SplitLayoutBinding.flRightSide get() = rightPanel
