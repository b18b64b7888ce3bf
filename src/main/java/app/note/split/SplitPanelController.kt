/*
 * Switches a reader screen between three panel layouts (top only, split, bottom only) and keeps
 * its views in step with that choice. enterSplitMode, setTopOnly and setBottomOnly first write
 * panelState, then set splitLayout's ratio and handle mode, then call applyPanelState and
 * updateInfoPanelState, which both read panelState, so the state must be written before those
 * calls. applyPanelState sets visibility, sizes the toolbar in split mode, recomputes the AI view
 * margins and passes the change to an embedded child reader's controller. Panel state, last ratio,
 * toolbar state and the first-split flag go through a Bundle in saveState and restoreState.
 */
package app.note.split

import android.animation.ValueAnimator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.commit
import app.binding.NoteDetailBinding
import app.reader.NoteAiPagerFragment
import com.norrenex.app.ListItem as HandleMode
import com.norrenex.app.R
import com.norrenex.app.SplitLayoutX
import com.norrenex.app.home.data.NoteDetailInfo
import kotlin.math.abs
import reader.ReaderFragment

/**
 * 分屏面板逻辑：ReaderFragment 的 TOP_ONLY / SPLIT / BOTTOM_ONLY 模式切换 + SplitLayout 交互。
 *
 * - 通过构造器持有 ReaderFragment 引用，访问 binding 及 fragment 状态
 * - 面板状态字段（panelState/lastSplitRatio/toolbarState）由本类持有
 */
class SplitPanelController(@JvmField val host: ReaderFragment) {
  /**
   * Uses !!, so reading this after host.binding is cleared throws; animateSplitRatio checks
   * host.binding before it reaches this getter.
   */
  internal val binding: NoteDetailBinding get() = host.binding!! as NoteDetailBinding
  @JvmField val handler = Handler(Looper.getMainLooper())

  @JvmField var panelState: SplitPosition = SplitPosition.TOP_ONLY
  /**
   * Ratio restored on entering split mode; enterSplitMode resets any value at or below 0.15 or at
   * or above 0.85 to 0.35, so 0.9 becomes 0.35.
   */
  @JvmField var lastSplitRatio = 0.35f
  @JvmField var toolbarState: ToolbarState = ToolbarState.EXPANDED
  private var splitAnimator: ValueAnimator? = null
  private var heightAnimator: ValueAnimator? = null
  /**
   * Lets enterSplitMode post hideRunnable only on the first entry; it is saved in the Bundle, so a
   * restored screen does not post it again.
   */
  @JvmField var firstSplitDisplayHandled = false

  /** This controller while the reader's view exists, else null: a result can come after the view is gone. */
  fun current(): SplitPanelController? = if (host.view != null) this else null

  /** Lays the panels out again for the current panelState, as after the reader's insets changed. */
  fun update() = PanelStateRunnable(this, 1).run()

  // ============ 面板行为 ============

  /**
   * 应用当前面板状态到布局和 SplitLayout 交互。
   * 根据 panelState 切换 flBottom/llBottom 显隐，并更新 AI 视图边距。
   */
  fun applyPanelState() {
    val f = host
    when (panelState) {
      // When embedded, the bottom bars and sprout are hidden and all panels are closed; otherwise
      // the bottom bars and sprout are shown.
      SplitPosition.TOP_ONLY -> {
        val splitEmbedded = f.isSplitEmbedded
        binding.apply {
          flBottom.visibility = if (!splitEmbedded) View.VISIBLE else View.GONE
          llBottom.visibility = if (!splitEmbedded) View.VISIBLE else View.GONE
          llSplitBottom.visibility = View.GONE
          splitLayout.setDraggable(false)
          llAiSprout.visibility = if (!splitEmbedded) View.VISIBLE else View.GONE
          if (splitEmbedded) {
            f.hideAllPanels()
          }
          f.updateSkillBarVisibility(false)
        }
      }

      SplitPosition.SPLIT -> {
        binding.apply {
          flBottom.visibility = View.GONE
          llBottom.visibility = View.GONE
          llSplitBottom.visibility = View.VISIBLE
          splitLayout.setDraggable(true)
          llAiSprout.visibility = View.GONE
          // Without animation the new height is written at once, so updateAiViewsMargins below
          // reads the final topContainer height.
          updateToolbar(animate = false)
          f.updateSkillBarVisibility(false)
        }
      }

      // Hides the skill bar and the AI card too, which the other two branches leave to
      // updateSkillBarVisibility.
      SplitPosition.BOTTOM_ONLY -> {
        binding.apply {
          flBottom.visibility = View.GONE
          llBottom.visibility = View.GONE
          llSplitBottom.visibility = View.GONE
          splitLayout.setDraggable(false)
          llAiSprout.visibility = View.GONE
          llAiSkillBar.visibility = View.GONE
          f.updateAiCardVisibility(false)
        }
      }
    }
    // Runs after the visibility changes above, because updateAiViewsMargins only touches views
    // that are VISIBLE at that moment.
    updateAiViewsMargins()
    f.refreshAiPanel()
    f.refreshKeyboardMode()
    // 拆分嵌入阅读器模式：面板状态变化时通知底层阅读器 SplitLayout 更新几何
    val readerChild = f.childFragmentManager
      .findFragmentByTag("reader_bottom_reader") as? ReaderFragment
    // The child has its own controller, so the same layout pass runs again one level down, but
    // only while the child's view exists.
    if (readerChild != null && readerChild.isEmbeddedInReader && readerChild.view != null) {
      readerChild.splitController?.applyPanelState()
    }
  }

  /**
   * 更新 Toolbar 展开/收起状态。
   * EXPANDED: 高度 36dp，显示菜单图标
   * 其他状态: 高度 16dp，隐藏菜单图标
   */
  fun updateToolbar(animate: Boolean) {
    val isExpanded = toolbarState == ToolbarState.EXPANDED
    // Density 2.75 gives 36 * 2.75 + 0.5 = 99.5, so 99 px expanded; 16 dp gives 44.5, so 44 px.
    val targetHeightPx = if (isExpanded) dpToPx(36f) else dpToPx(16f)
    val toggleIconRes =
      if (isExpanded) R.drawable.ic_share_toolbar_expanded else R.drawable.ic_share_toolbar_collapsed

    // Cancelling first keeps a running animation from writing stale heights over the new target.
    heightAnimator?.cancel()

    val topContainer = binding.topContainer
    val layoutParams = topContainer.layoutParams
    val currentHeight = layoutParams.height

    if (animate && currentHeight != targetHeightPx) {
      heightAnimator = ValueAnimator.ofInt(currentHeight, targetHeightPx).apply {
        duration = 220L
        interpolator = DecelerateInterpolator()
        addUpdateListener {
          // The same layoutParams object is changed and assigned back so the container lays itself
          // out again on each frame.
          layoutParams.height = it.animatedValue as Int
          topContainer.layoutParams = layoutParams
        }
        start()
      }
    } else if (currentHeight != targetHeightPx) {
      layoutParams.height = targetHeightPx
      topContainer.layoutParams = layoutParams
    }

    binding.toggleIcon.setImageResource(toggleIconRes)
    binding.toggleIcon.alpha = 1f

    val menuItems = listOf(
      binding.iconFirst,
      binding.iconSecond,
      binding.iconThird,
      binding.iconFourth,
      binding.iconFifth
    )
    // iconThird also needs noteDetail and iconFourth needs canShowAiSprout; the other icons follow
    // isExpanded alone.
    val itemVisibilityStates = menuItems.mapIndexed { index, item ->
      when (index) {
        2 -> isExpanded && host.noteDetail != null
        3 -> isExpanded && host.canShowAiSprout
        else -> isExpanded
      }
    }
    if (animate) {
      val topBar = binding.llSplitBottom
      // With animation every icon stays VISIBLE and hidden ones get alpha 0 and are disabled; this
      // work is posted to llSplitBottom's queue instead of running at once.
      topBar.post {
        menuItems.forEachIndexed { index, item ->
          val targetVisible = itemVisibilityStates.getOrNull(index) ?: false
          item.visibility = View.VISIBLE
          item.alpha = if (targetVisible) 0.5f else 0f
          item.translationX = 0f
          item.isEnabled = targetVisible
          item.isClickable = targetVisible
        }
      }
    } else {
      menuItems.forEachIndexed { index, item ->
        val targetVisible = itemVisibilityStates[index]
        // Without animation hidden icons become GONE; shown icons get alpha 0.5 in both branches.
        item.visibility = if (targetVisible) View.VISIBLE else View.GONE
        item.alpha = if (targetVisible) 0.5f else 0f
        item.translationX = 0f
        item.isEnabled = targetVisible
        item.isClickable = targetVisible
      }
    }
  }

  fun dpToPx(dp: Float): Int {
    // Adding 0.5 before truncating rounds half up for positive values.
    return (dp * host.resources.displayMetrics.density + 0.5f).toInt()
  }

  // ============ SplitLayout 交互 ============

  @JvmField val hideRunnable = PanelStateRunnable(this, 0)

  /**
   * 进入拆分模式。
   * @param animate 从 TOP_ONLY / BOTTOM_ONLY 进入时是否以动画过渡分屏比例
   */
  fun enterSplitMode(animate: Boolean) {
    // Read before panelState is overwritten, because the ratio animates only when coming from a
    // single-panel state; a split-to-split call sets the ratio directly.
    val previousState = panelState

    binding.splitLayout.apply {
      // Switched only when it differs, so the handle does not animate again to the mode it already
      // has.
      if (handleMode != HandleMode.VIEW) animateHandleMode(HandleMode.VIEW)
    }

    panelState = SplitPosition.SPLIT
    if (lastSplitRatio <= 0.15f || lastSplitRatio >= 0.85f) lastSplitRatio = 0.35f

    if (animate && (previousState == SplitPosition.TOP_ONLY || previousState == SplitPosition.BOTTOM_ONLY)) {
      animateSplitRatio(lastSplitRatio)
    } else {
      binding.splitLayout.splitRatio = lastSplitRatio
    }
    host.expandAiSkill()
    applyPanelState()
    updateInfoPanelState()

    // 首次进入拆分模式时，延迟 1 秒执行一次
    if (!firstSplitDisplayHandled) {
      firstSplitDisplayHandled = true
      // Removing first keeps a single pending post of hideRunnable, due 1000 ms later.
      handler.removeCallbacks(hideRunnable)
      handler.postDelayed(hideRunnable, 1000)
    }
  }

  /**
   * 切换到只显示上方面板（TOP_ONLY）。
   */
  fun setTopOnly() {
    panelState = SplitPosition.TOP_ONLY

    binding.splitLayout.apply {
      if (handleMode != HandleMode.DRAWABLE) animateHandleMode(HandleMode.DRAWABLE)
      // A ratio of 1 gives the whole height to the top panel.
      splitRatio = 1f
    }
    host.expandAiSkill()
    applyPanelState()
    updateInfoPanelState()
  }

  /**
   * 切换到只显示下方面板（BOTTOM_ONLY）。
   */
  fun setBottomOnly() {
    panelState = SplitPosition.BOTTOM_ONLY

    binding.splitLayout.apply {
      // A ratio of 0 gives the whole height to the bottom panel.
      splitRatio = 0f
      if (handleMode != HandleMode.DRAWABLE) animateHandleMode(HandleMode.DRAWABLE)
    }
    applyPanelState()
    updateInfoPanelState()
  }

  /**
   * 创建并添加 InfoPanel Fragment。
   * InfoPanel 已存在时不做任何事。
   */
  fun showInfoPanel(questionSortMode: Int, currentPage: Int) {
    val f = host
    val existing = findInfoPanel()
    // Nothing is added when a panel is already present under the tag, so repeated calls are
    // harmless.
    if (existing != null) return
    // A null noteId is passed on as an empty string.
    val noteId = f.noteParams.noteId ?: ""
    val noteDetail: NoteDetailInfo? = f.noteDetail
    val focusText = f.selectedText
    val contextText = f.selectedImageId
    val fragment = NoteAiPagerFragment().apply {
      this.noteId = noteId
      sortMode = questionSortMode
      detail = noteDetail
      // Clamped to 0..2, so 5 becomes 2 and -1 becomes 0.
      this.currentPage = currentPage.coerceIn(0, 2)
      searchQuery = ""
      skillName = ""
      this.focusText = focusText
      this.contextText = contextText
      questionList = NoteAiPagerFragment.toUniqueQuestionItems(noteDetail?.questionItems)
      actionModel = PanelActionCallable(this@SplitPanelController, 0)
      detailModel = PanelActionCallable(this@SplitPanelController, 1)
      filterModel = PanelActionCallable(this@SplitPanelController, 2)
    }
    // commit(true) allows state loss, so the add still goes through after the host's state is
    // saved; the tag is the one findInfoPanel looks up.
    f.childFragmentManager.commit(true) {
      add(R.id.flBottom, fragment, "reader_info_panel")
    }
  }

  /**
   * 根据 panelState 更新 InfoPanel 状态。
   */
  fun updateInfoPanelState() {
    val panel = findInfoPanel() ?: return
    // AI content is enabled only in BOTTOM_ONLY; the view is touched only once the panel has
    // created it.
    panel.aiEnabled = panelState == SplitPosition.BOTTOM_ONLY
    if (panel.view != null) {
      panel.binding!!.tvAiContent.visibility = if (!panel.aiEnabled) View.GONE else View.VISIBLE
    }
  }

  /**
   * 查找已存在的 InfoPanel Fragment。
   */
  fun findInfoPanel(): NoteAiPagerFragment? {
    return host.childFragmentManager.findFragmentByTag("reader_info_panel") as? NoteAiPagerFragment
  }

  /**
   * 保存面板状态。
   */
  fun saveState(outState: Bundle) {
    // Enums are stored by name so restoreState can read them back with valueOf.
    outState.putString("splitPanelState", panelState.name)
    outState.putFloat("lastSplitRatio", lastSplitRatio)
    outState.putString("splitToolbarState", toolbarState.name)
    outState.putBoolean("firstTimeSplitDisplayHandled", firstSplitDisplayHandled)
  }

  /**
   * 恢复面板状态。
   */
  fun restoreState(savedInstanceState: Bundle) {
    // A missing or blank value keeps the current field; a name that matches no constant makes
    // valueOf throw IllegalArgumentException.
    savedInstanceState.getString("splitPanelState")?.takeIf { it.isNotBlank() }?.let {
      panelState = SplitPosition.valueOf(it)
    }
    // Falls back to 0.35 when the key is missing.
    lastSplitRatio = savedInstanceState.getFloat("lastSplitRatio", 0.35f)
    savedInstanceState.getString("splitToolbarState")?.takeIf { it.isNotBlank() }?.let {
      toolbarState = ToolbarState.valueOf(it)
    }
    firstSplitDisplayHandled = savedInstanceState.getBoolean("firstTimeSplitDisplayHandled", false)
  }

  /**
   * 计算并应用 AI 视图（llAiSprout / llAiSkillBar）距离底部的边距（随面板状态变化）。
   */
  fun updateAiViewsMargins() {
    val bottomMargin = when (panelState) {
      SplitPosition.TOP_ONLY -> dpToPx(64f)
      // At least the 16 dp collapsed toolbar height plus 8 dp; at density 2 a 72 px container
      // gives 80, and a 20 px one is raised to 32, giving 48.
      SplitPosition.SPLIT -> {
        val topContainerHeight = binding.topContainer.layoutParams.height
        val minToolbarHeight = dpToPx(16f)
        val safeHeight = if (topContainerHeight < minToolbarHeight) minToolbarHeight else topContainerHeight
        safeHeight + dpToPx(8f)
      }

      SplitPosition.BOTTOM_ONLY -> dpToPx(64f)
    }
    val sproutView = binding.llAiSprout
    if (sproutView.visibility == View.VISIBLE) {
      val params = sproutView.layoutParams as ConstraintLayout.LayoutParams
      // Written back only on change, which avoids extra layout requests.
      if (params.bottomMargin != bottomMargin) {
        params.bottomMargin = bottomMargin
        sproutView.layoutParams = params
      }
    }
    val skillBarView = binding.llAiSkillBar
    if (skillBarView.visibility == View.VISIBLE) {
      val params = skillBarView.layoutParams as ConstraintLayout.LayoutParams
      if (params.bottomMargin != bottomMargin) {
        params.bottomMargin = bottomMargin
        skillBarView.layoutParams = params
      }
    }
  }

  /**
   * 启动 split ratio 属性动画。
   * @param target 目标 ratio (0..1)
   */
  fun animateSplitRatio(target: Float) {
    splitAnimator?.cancel()
    // Starting from the current ratio lets an interrupted animation carry on from where it
    // stopped.
    val startRatio = binding.splitLayout.splitRatio
    val endRatio = target.coerceIn(0f, 1f)
    // Differences under 0.001 are set directly instead of starting an animator.
    if (abs(startRatio - endRatio) < 0.001f) {
      binding.splitLayout.splitRatio = endRatio
      return
    }
    splitAnimator = ValueAnimator.ofFloat(startRatio, endRatio).apply {
      duration = 280L
      interpolator = DecelerateInterpolator()
      addUpdateListener {
        // The view can be destroyed mid-animation; the animator cancels itself instead of going
        // through the throwing binding getter.
        if (host.binding == null) {
          it.cancel()
          return@addUpdateListener
        }
        binding.splitLayout.splitRatio = it.animatedValue as Float
      }
      start()
    }
  }
}
