/*
 * Shows a share screen for a piece of text. onCreateView collects the layout's required children
 * into a ContainerBinding. onViewCreated then reads the text and article fields from the host
 * activity's intent. When a user session exists, those fields become one ShareData wrapped in two
 * ShareBean templates, chosen by scene, which feed a ViewPager2 that shows its neighbouring pages.
 * Each share button gets a ShareActionListener with its own index, and the pager and label start
 * transparent. onCreateView must run before onViewCreated, because binding throws until _binding
 * is set.
 */
package com.norrenex.app.ui.share

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.norrenex.app.R
import com.norrenex.app.model.share.ShareBean
import com.norrenex.app.model.share.ShareData
import com.norrenex.app.model.share.ShareScene
import com.norrenex.app.model.share.ShareTemplate
import com.norrenex.app.model.share.ShareTemplateDetail

import app.review.adapter.ReviewCardAdapter
import app.annotation.list.ListUtils
import app.ui.util.UiHelpers
import app.util.ResponseUtils
import app.binding.ContainerBinding
import helpers.ContentUtils
import app.ui.misc.CallbackAdapter
import app.ui.weeklycuration.ActionDispatcher
import app.share.OffsetPageTransformer
import app.share.ShareActionListener
import app.account.ui.UserSession

import kotlin.math.roundToInt

/**
 * Holds the share arguments from the intent plus the pager's pages; the fields are filled in
 * onViewCreated, so they stay null or zero until then.
 */
class ShareFragment : Fragment() {
    var source: String? = null
    var articleNoteId: String? = null
    var articleBody: String? = null
    var articleCover: String? = null
    var articleAuthor: String? = null
    var articleTagsText: String? = null
    var articleCreateTime: Long = 0
    var articleShareUrl: String? = null
    /**
     * Set only after the blank-text check passes; if the activity finishes on blank text, this
     * stays uninitialized and reading it throws.
     */
    lateinit var shareText: String
    var scene: ShareScene = ShareScene.Default

    lateinit var backgroundDrawable: ColorDrawable
    var _binding: ContainerBinding? = null
    /**
     * Throws until onCreateView assigns _binding; nothing here sets it back to null.
     */
    val binding: ContainerBinding get() = _binding!!
    @JvmField
    val shareBeans = ArrayList<ShareBean>()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent, so the root's layout params are not resolved against the
        // container here.
        val view = inflater.inflate(R.layout.fragment_my_share, null, false)

        // 缺少必需的视图时抛出异常
        @Suppress("UNCHECKED_CAST")
        fun <T : View> findRequired(id: Int): T =
            UiHelpers.findChildViewById(view, id) as T?
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(id))
                )

        val rootLayout = findRequired<ConstraintLayout>(R.id.layoutContainer)
        val layoutShareSystem = findRequired<ImageView>(R.id.layoutShareSystem)
        val layoutShareSave = findRequired<ImageView>(R.id.layoutShareSave)
        val layoutShareWechatSession = findRequired<ImageView>(R.id.layoutShareWechatSession)
        val layoutShareWechatMoments = findRequired<ImageView>(R.id.layoutShareWechatMoments)
        val layoutShareQq = findRequired<ImageView>(R.id.layoutShareQq)
        val layoutLabel = findRequired<LinearLayout>(R.id.layoutShareWeibo)
        val viewPagerShare = findRequired<ViewPager2>(R.id.viewPagerShare)
        // The inflated root must itself be a ConstraintLayout, or this cast throws.
        val root = view as ConstraintLayout
        _binding = ContainerBinding(
            root,
            rootLayout,
            layoutShareSystem,
            layoutShareSave,
            layoutShareWechatSession,
            layoutShareWechatMoments,
            layoutShareQq,
            layoutLabel,
            viewPagerShare
        )
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val text = activity?.intent?.getStringExtra("text")
        source = activity?.intent?.getStringExtra("source")
        articleNoteId = activity?.intent?.getStringExtra("articleNoteId")
        articleBody = activity?.intent?.getStringExtra("articleBody")
        articleCover = activity?.intent?.getStringExtra("articleCover")
        articleAuthor = activity?.intent?.getStringExtra("articleAuthor")
        articleTagsText = activity?.intent?.getStringExtra("articleTagsText")
        // A missing extra or a missing activity both give 0.
        articleCreateTime = activity?.intent?.getLongExtra("articleCreateTime", 0) ?: 0L
        articleShareUrl = activity?.intent?.getStringExtra("articleShareUrl")
        val sceneValue = activity?.intent?.getStringExtra("scene")

        // 解析 scene 枚举
        scene = ShareScene.values().find { it.value == sceneValue } ?: ShareScene.Default

        // Blank includes empty, so both "" and "   " close the host activity before anything is
        // bound.
        if (text.isNullOrEmpty() || text.isBlank()) {
            activity?.finish()
            return
        }
        shareText = text

        val user = UserSession.getUser()
        if (user != null) {
            // An explicit share URL wins, otherwise one is built from the note ID, and with
            // neither it stays null. Trimming trailing slashes keeps a base ending in "/" from
            // giving "//share", so note "42" yields "<base>/share/42".
            val shareUrl = articleShareUrl ?: run {
                val noteId = articleNoteId
                if (noteId != null) {
                    "${ContentUtils.getBaseUrl().trimEnd('/')}/share/$noteId"
                } else null
            }
            // Both templates below share this one ShareData instance; a user with no name gets an
            // empty string.
            val data = ShareData(
                content = shareText,
                name = user.name ?: "",
                source = source,
                avatar = user.avatar,
                articleBody = articleBody,
                articleCover = articleCover,
                articleAuthor = articleAuthor,
                articleTagsText = articleTagsText,
                articleCreateTime = articleCreateTime,
                articleShareUrl = shareUrl,
            )

            // 根据场景选择不同的模板
            if (scene == ShareScene.Article) {
                // 长文场景：只显示 ArticleLight 和 ArticleDark
                shareBeans.addAll(
                    arrayOf(
                        ShareBean(
                            ShareTemplate.ArticleLight,
                            data,
                            ShareTemplateDetail("#000000", "#F6F6F6", "#000000")
                        ),
                        ShareBean(
                            ShareTemplate.ArticleDark,
                            data,
                            ShareTemplateDetail(
                                "#000000",
                                textColor = "#000000",
                                backgroundRes = R.drawable.bg_dark_rect
                            )
                        )
                    )
                )
            } else {
                // 默认场景：显示 Yin 和 QianZi
                shareBeans.addAll(
                    arrayOf(
                        ShareBean(
                            ShareTemplate.Yin,
                            data,
                            ShareTemplateDetail("#E6C9AC", "#1F1F1F", "#FFFFFF")
                        ),
                        ShareBean(
                            ShareTemplate.QianZi,
                            data,
                            ShareTemplateDetail(
                                "#000000",
                                textColor = "#000000",
                                backgroundRes = R.drawable.bg_dark_rect
                            )
                        )
                    )
                )
            }
        }

        ViewCompat.setOnApplyWindowInsetsListener(binding.layoutContainer, CallbackAdapter(1, this))

        UiHelpers.onClick(binding.layoutShareSystem, ShareActionListener(this, 0))

        // 设置 ViewPager2
        binding.viewPagerShare.adapter = ReviewCardAdapter(3, shareBeans)

        // 隐藏UI元素
        binding.layoutMenu.alpha = 0f
        binding.layoutLabel.alpha = 0f
        // The container's background has to be a ColorDrawable or this cast throws; the drawable
        // is kept in a field so its colour can be changed later.
        backgroundDrawable = binding.layoutContainer.background as ColorDrawable
        backgroundDrawable.setColor(resources.getColor(2131100581, null))
        // The pager starts 40dp below its resting position and fully transparent.
        binding.viewPagerShare.translationY = ListUtils.dpToPx(requireContext(), 40f)
        binding.viewPagerShare.alpha = 0f

        ResponseUtils.onViewReady(this, ActionDispatcher(1, this))

        UiHelpers.onClick(binding.layoutShareSave, ShareActionListener(this, 1))
        UiHelpers.onClick(binding.layoutShareWechatSession, ShareActionListener(this, 2))
        UiHelpers.onClick(binding.layoutShareWechatMoments, ShareActionListener(this, 3))
        UiHelpers.onClick(binding.layoutShareQq, ShareActionListener(this, 4))

        // Offsets are converted to whole pixels: at density 2.0, 30dp gives 60px and 110dp gives
        // 220px.
        val pageOffset = ListUtils.dpToPx(requireContext(), 30f).roundToInt()
        val pageOffsetBottom = ListUtils.dpToPx(requireContext(), 110f).roundToInt()
        binding.viewPagerShare.apply {
            // With clipping off, neighbouring pages can draw outside the pager's bounds, and three
            // pages on each side stay built so they are already laid out when shown.
            clipToPadding = false
            clipChildren = false
            offscreenPageLimit = 3
            setPageTransformer(OffsetPageTransformer(pageOffsetBottom, pageOffset, this))
        }

    }


}
