/*
 * Shows a bottom-sheet panel of reader settings with a font list, a row of theme backgrounds and
 * five sliders for font size, margin, line height, block gap and letter spacing. onCreate builds
 * the views, marks the font whose jsName matches the stored style, registers the dialog as
 * FontManager's selection listener and starts a background job whose completion calls
 * refreshViews. Each read of currentStyle loads the stored style again, so the sliders and theme
 * row show whatever ReaderStyleStore holds at that moment. Font download callbacks post their work
 * to the root view's queue before touching the list, and dismiss unregisters the listener.
 */
package app.reader

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.WindowManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.ActionHandler
import app.binding.ReaderSettingsBinding
import app.ui.util.UiHelpers.Companion.setThrottledClickListener
import app.cover.FontCallback
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.font.FontManager
import app.network.MathUtils
import app.parcel.NlFonts
import app.reader.theme.MultiTypeAdapter
import app.reader.theme.ThemeBgItem
import app.reader.theme.ThemeCatalog
import app.ui.ToastUtils
import app.ui.util.UiHelpers
import app.util.ResponseUtils

import com.litao.slider.NiftySlider
import com.norrenex.app.R
import com.norrenex.app.home.view.reader.ReaderStyle
import com.norrenex.app.model.font_config.NlFont
import com.norrenex.app.utils.ext.dpToPx
import slider.label.SliderLabel

/**
 * Is a BottomSheetDialog with a fixed style that also acts as a FontCallback, so FontManager can
 * report download start, progress, error and success back to the font list.
 */
class ReaderSettingsDialog(
    context: Context,
    isDayTheme: Boolean
) : BottomSheetDialog(context, app.component.R.style.ActionDialogTheme), FontCallback {
    /**
     * Receives the updated style whenever a font is picked; it is nullable, so nothing happens
     * until the caller sets it.
     */
    var styleListener: ((ReaderStyle) -> Unit)? = null

    /**
     * Is chosen once from the constructor flag and kept for the dialog's lifetime: six light
     * backgrounds or five dark ones. currentStyle uses the system night mode instead, so the two
     * can differ if the caller passes a flag that does not match it.
     */
    private val themes: List<ThemeBgItem> = if (isDayTheme) {
        listOf(
            ThemeBgItem("#FFFFFF", "#FFFFFF", 0, 0, true, ""),
            ThemeBgItem("#F9F6EF", "#F9F2E5", 0, 0, true, ""),
            ThemeBgItem("#FFFCF9", "", 2131231354, 0, true, "https://cdn.example/client/theme/yellow-material.png"),
            ThemeBgItem("#F3FCF2", "#ECF5E8", 0, 0, true, ""),
            ThemeBgItem("#EBF1F5", "#EBF1F5", 0, 0, true, ""),
            ThemeBgItem("#F0F0F5", "#F0F0F5", 0, 0, true, "")
        )
    } else {
        listOf(
            ThemeBgItem("#18191F", "#2E3661", 0, 0, false, ""),
            ThemeBgItem("#2B2320", "#584038", 0, 0, false, ""),
            ThemeBgItem("#222226", "#4F5055", 0, 0, false, ""),
            ThemeBgItem("#000000", "#000000", 0, 0, false, ""),
            ThemeBgItem("#050505", "", 2131231353, 0, false, "https://cdn.example/client/theme/black-material.png")
        )
    }

    /**
     * Slider positions for block gap are indexes into this array, not gap values. For example,
     * position 3 stands for a gap of 0.6.
     */
    val blockGaps = floatArrayOf(0.2f, 0.35f, 0.5f, 0.6f, 0.75f, 0.85f, 1f, 1.25f)
    /**
     * Letter spacing slider positions 0 to 2 map to these values, the same way blockGaps does.
     */
    val letterSpacings = floatArrayOf(0f, 0.01f, 0.02f)
    /**
     * Is built on first access by ReaderSettingsBinder of kind 1 and cast to the binding type.
     * Every later access returns the same object.
     */
    val binding by lazy { ReaderSettingsBinder(this, 1).invoke() as ReaderSettingsBinding }


    /**
     * Is a getter with no cache, so each access reads ReaderStyleStore again. When nothing is
     * stored, it falls back to the style made from ThemeCatalog.defaultTheme.
     */
    val currentStyle: ReaderStyle
        get() {
            val resources = binding.root.resources
            // The store is keyed by night mode, which comes from the current resources rather than
            // the constructor's isDayTheme.
            val isDayTheme = !MathUtils.isNightMode(resources)
            // 未保存样式时使用默认主题
            return ReaderStyleStore.loadStyle(!isDayTheme) ?: ReaderStyleMapper.toReaderStyle(ThemeCatalog.defaultTheme)
        }

    /**
     * Only refreshes the list so the item can show that its download has begun.
     */
    override fun onFontStart(bean: NlFont) {
        binding.root.post {
            // 更新字体下载进度
            refreshFontList()
        }
    }

    override fun onFontProgress(progress: Int, font: NlFont) {
        binding.root.post {
            // 更新字体下载进度
            refreshFontList()
        }
    }

    /**
     * Hands the failed font to FontDownloadRunnable with kind 1 on the root view's queue.
     */
    override fun onFontError(
        e: Exception?, font: NlFont
    ) {
        binding.root.post {
            // 更新字体下载进度
            FontDownloadRunnable(this, font, 1).run()
        }
    }

    override fun onFontSuccess(
        font: NlFont
    ) {
        binding.root.post {
            refreshFontList()
            // A font flagged by onFontSelected is selected now that it is on the device.
            FontDownloadRunnable(this, font, 0).run()
        }
    }

    /**
     * Clears FontManager's listener only if it still points at this dialog, so another dialog that
     * registered later is not unhooked.
     */
    override fun dismiss() {
        if (FontManager.selectionListener == this) {
            FontManager.selectionListener = null
        }
        super.dismiss()
    }

    /**
     * Fonts that are downloaded or still downloading are selected at once, and the listener gets a
     * copy of the current style with the new font family. A font not yet downloaded starts a
     * download, but only when FontManager has no other download running; otherwise a toast asks
     * the user to wait and nothing changes.
     */
    fun onFontSelected(font: NlFont) {
        if (font.isDownloaded || font.isDownloading) {
            FontManager.selectFont(font)
            refreshFontList()
            styleListener?.invoke(currentStyle.copy(fontFamily = font.jsName))
        } else if (font.isNotDownload) {
            if (FontManager.loading) {
                ToastUtils.showToast("请等待其它字体下载完成...")
                return
            }
            // selectOnReady is what lets onFontSuccess select this font once the file arrives.
            FontManager.requestDownload(font)
            font.selectOnReady = true // 下载完成后选择
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Stretches the sheet to the full window width.
        val attributes = window?.attributes
        attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes = attributes
        val controller = WindowInsetsControllerCompat(window!!, binding.root)
        controller.isAppearanceLightStatusBars = true
        controller.isAppearanceLightNavigationBars = true
        // Pads the root by the keyboard's bottom inset so content stays above the IME. The insets
        // are returned unconsumed for any other listeners.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            v.updatePadding(
                bottom = (insets.getInsets(WindowInsetsCompat.Type.ime()).bottom)
            )
            insets
        }
        // Runs before the font list is filled, so it sets the sliders and theme row from the
        // stored style at once.
        updateSliders()
        val nlFonts = NlFonts.allFonts as List<NlFont>
        fonts.addAll(nlFonts)
        // Marks exactly the fonts whose jsName equals the stored fontFamily and clears the flag on
        // all others; currentStyle is reloaded on each pass.
        fonts.forEachIndexed { index, nlFont ->
            android.util.Log.d("ReaderSettingsDialog", "initView: $index ${nlFont.jsName} ${currentStyle.fontFamily}")
            if (nlFont.jsName == currentStyle.fontFamily) {
                nlFont.isSelected = true
                binding.fontList.scrollToPosition(index)
            } else {
                nlFont.isSelected = false
            }
        }
        binding.closeButton.setThrottledClickListener {
            dismiss()
        }
        // The margin and line-height sliders get icon labels, while font size and letter spacing
        // get text labels set up below.
        setupSliderIcons(binding.marginSlider, R.drawable.ic_space_normal, R.drawable.ic_space_normal_select)
        setupSliderIcons(binding.lineHeightSlider, R.drawable.ic_linespace_normal, R.drawable.ic_linespace_normal_select)

        // The normal and pressed label states use the same text_sub color, so the label looks the
        // same while it is dragged.
        val effect = SliderLabel(binding.fontSizeSlider)
        val textColorStateList = ColorStateList.valueOf(binding.fontSizeSlider.context.getColor(R.color.text_sub))
        effect.textColor = textColorStateList
        effect.labelBackground?.setTintList(textColorStateList)
        val textColorStateListPressed =
            ColorStateList.valueOf(binding.fontSizeSlider.context.getColor(R.color.text_sub))
        effect.textColorPressed = textColorStateListPressed
        effect.labelBackgroundPressed?.setTintList(textColorStateListPressed)
        // 使用 Context.getString 获取字符串资源
        binding.fontSizeSlider.context.getString(R.string.reader_sub)?.let {
            effect.text = it
            binding.fontSizeSlider.postInvalidate()
        }
        binding.fontSizeSlider.context.getString(R.string.reader_sub_3)?.let {
            effect.subtext = it
            binding.fontSizeSlider.postInvalidate()
        }

        // 16dp of right and bottom padding matches what setupSliderIcons gives the icon sliders.
        effect.paddingRight = dpToPx(binding.fontSizeSlider.context, 16).toInt()
        binding.fontSizeSlider.postInvalidate()
        effect.paddingBottom = dpToPx(binding.fontSizeSlider.context, 16).toInt()
        binding.fontSizeSlider.postInvalidate()

        // This label is 10dp wide by 14dp high, while the letter spacing label below is 10dp
        // square.
        effect.labelWidth = dpToPx(binding.fontSizeSlider.context, 10)
        binding.fontSizeSlider.postInvalidate()
        effect.labelHeight = dpToPx(binding.fontSizeSlider.context, 14)
        binding.fontSizeSlider.postInvalidate()
        binding.fontSizeSlider.setEffect(effect)
        setupSliderIcons(binding.blockGapSlider, R.drawable.ic_columnspace, R.drawable.ic_columnspace_select)

        val effect1 = SliderLabel(binding.letterSpacingSlider)

        val textColorStateList1 = ColorStateList.valueOf(binding.letterSpacingSlider.context.getColor(R.color.text_sub))
        effect1.textColor = textColorStateList1
        effect1.labelBackground?.setTintList(textColorStateList1)
        val textColorStateListPressed1 =
            ColorStateList.valueOf(binding.letterSpacingSlider.context.getColor(R.color.text_sub))
        effect1.textColorPressed = textColorStateListPressed1
        effect1.labelBackgroundPressed?.setTintList(textColorStateListPressed1)
        // 使用 Context.getString 获取字符串资源
        binding.letterSpacingSlider.context.getString(R.string.reader_sub_2)?.let {
            effect1.text = it
            binding.letterSpacingSlider.postInvalidate()
        }
        binding.letterSpacingSlider.context.getString(R.string.reader_sub_5)?.let {
            effect1.subtext = it
            binding.letterSpacingSlider.postInvalidate()
        }

        effect1.paddingRight = dpToPx(binding.letterSpacingSlider.context, 16).toInt()
        binding.letterSpacingSlider.postInvalidate()
        effect1.paddingBottom = dpToPx(binding.letterSpacingSlider.context, 16).toInt()
        binding.letterSpacingSlider.postInvalidate()

        effect1.labelWidth = dpToPx(binding.letterSpacingSlider.context, 10)
        binding.letterSpacingSlider.postInvalidate()
        effect1.labelHeight = dpToPx(binding.letterSpacingSlider.context, 10)
        binding.letterSpacingSlider.postInvalidate()
        binding.letterSpacingSlider.setEffect(effect1)


        // Each slider gets its own SliderActionHandler; the number tells which setting the change
        // belongs to.
        binding.fontSizeSlider.addOnChangeListener(SliderActionHandler(3, this))
        binding.marginSlider.addOnChangeListener(SliderActionHandler(4, this))
        binding.lineHeightSlider.addOnChangeListener(SliderActionHandler(0, this))
        binding.blockGapSlider.addOnChangeListener(SliderActionHandler(1, this))
        binding.letterSpacingSlider.addOnChangeListener(SliderActionHandler(2, this))

        // The font adapter reports item clicks through ReaderSettingsCallback of kind 0.
        binding.fontList.setAdapter(MultiTypeAdapter(fonts, ReaderSettingsCallback(this, 0)))
        // Falls back to the first font when none matches the stored style.
        val index = fonts.indexOfFirst { it.isSelected }.let { if (it < 0) 0 else it }
        // Assumes each font item is 108dp wide and pulls back 16dp of leading space. For index 3
        // the offset is 108*3 − 16 = 308dp, converted to pixels.
        val scrollX = dpToPx(binding.fontList.context, 108).toInt() * index - dpToPx(binding.fontList.context, 16).toInt() // 将目标项滚动到最左侧

        binding.fontList.scrollBy(scrollX, 0) // 垂直方向不变

        // With no item animator, the frequent notifyDataSetChanged calls from download progress
        // redraw without change animations.
        binding.fontList.setItemAnimator(null)

        // Registered last, after the adapter exists, because the callbacks call refreshFontList on
        // it.
        FontManager.selectionListener = this
        // The job built by ReaderSettingsBinder of kind 0 runs off the main thread.
        ResponseUtils.runInBackground(ReaderSettingsBinder(this, 0))
    }

    /**
     * Is filled only in onCreate from NlFonts.allFonts; the same list backs the font adapter, so
     * changes to its items show after refreshFontList.
     */
    val fonts: ArrayList<NlFont> = ArrayList()

    /**
     * Rebinds every item, which is enough because progress and selection state live on the NlFont
     * objects themselves.
     */
    fun refreshFontList() {
        binding.fontList.adapter?.notifyDataSetChanged()
    }

    /** After the fonts are loaded (ReaderSettingsBinder kind 0): the font list and the sliders show the stored style. */
    fun refreshViews() {
        refreshFontList()
        updateSliders()
    }

    /**
     * Maps the stored style onto the sliders. Line height is scaled by 100, so 1.5 becomes 150.
     * Block gap and letter spacing are matched by exact float equality against their arrays, and a
     * value not found selects position 0.
     */
    fun updateSliders() {
        binding.fontSizeSlider.setValue(currentStyle.fontSize.toFloat())
        binding.lineHeightSlider.setValue(currentStyle.lineHeight * 100)
        binding.marginSlider.setValue(currentStyle.margin.toFloat())
        val blockGapIndex = (this@ReaderSettingsDialog.blockGaps).indexOfFirst { gap -> gap == currentStyle.blockGap }
            .let { if (it < 0) 0 else it }
        binding.blockGapSlider.setValue(blockGapIndex.toFloat())
        val letterSpacingIndex = (this@ReaderSettingsDialog.letterSpacings).indexOfFirst { space ->
            space == currentStyle.letterSpacing
        }.let { if (it < 0) 0 else it }
        binding.letterSpacingSlider.setValue(letterSpacingIndex.toFloat())
        // A theme with a non-empty color is selected by matching the style's background color; one
        // without a color is matched by its image URL against backgroundImage.
        for (nlFont in themes) {
            val selectedStyle = currentStyle
            nlFont.selected =
                if (nlFont.color.isNotEmpty()) {
                    nlFont.color == selectedStyle.background
                } else {
                    nlFont.imageUrl == selectedStyle.backgroundImage
                }
        }
        // Builds a new adapter and layout manager on each call, so refreshViews replaces the theme
        // row's adapter each time. Clicks go to ActionHandler of kind 1.
        val multiTypeAdapter = MultiTypeAdapter(themes)
        multiTypeAdapter.onItemClick = ActionHandler(1, this@ReaderSettingsDialog)
        binding.themeList.apply {
            layoutManager =
                LinearLayoutManager(
                    context,
                    RecyclerView.HORIZONTAL,
                    false
                )
            adapter = multiTypeAdapter
        }
    }

    companion object {
        /**
         * Gives a slider a SliderLabel whose normal and pressed backgrounds are the two icons,
         * each tinted with the label's matching text color.
         */
        fun setupSliderIcons(slider: NiftySlider, iconNormal: Int, iconPressed: Int) {
            val labelEffect = SliderLabel(slider)

            // mutate and then newDrawable from the constant state give this slider its own
            // drawable, so tinting and bounds do not spread to other users of the same resource.
            slider.context.getDrawable(iconNormal)?.let { normalDrawable ->
                val realNormalDrawable = normalDrawable.mutate().constantState?.newDrawable()
                realNormalDrawable?.let { drawable ->
                    drawable.setTintList(labelEffect.textColor)
                    // 设置图标大小（可选）
                    val iconSize = labelEffect.paddingLeft
                    // Sizes the icon from paddingLeft only if it is already positive; the bounds
                    // are later set to 16dp either way.
                    if (iconSize > 0) {
                        drawable.setBounds(0, 0, iconSize, iconSize)
                    }
                }
                labelEffect.labelBackground = realNormalDrawable
                slider.postInvalidate()
            }

            slider.context.getDrawable(iconPressed)?.let { pressedDrawable ->
                val realPressedDrawable = pressedDrawable.mutate().constantState?.newDrawable()
                realPressedDrawable?.let { drawable ->
                    drawable.setTintList(labelEffect.textColorPressed)
                    // 设置图标大小（可选）
                    val iconSize = labelEffect.paddingTop
                    if (iconSize > 0) {
                        drawable.setBounds(0, 0, iconSize, iconSize)
                    }
                }
                labelEffect.labelBackgroundPressed = realPressedDrawable
                slider.postInvalidate()
            }

            // The trailing and bottom padding are 16dp, like the text-label sliders in onCreate.
            labelEffect.paddingRight = dpToPx(slider.context, 16).toInt()
            slider.postInvalidate()
            labelEffect.paddingBottom = dpToPx(slider.context, 16).toInt()
            slider.postInvalidate()

            // 确保图标大小一致（16dp）
            val iconSizePx = dpToPx(slider.context, 16).toInt()
            // paddingLeft and paddingTop double as the icon size for the normal and pressed
            // drawables, so both are set to 16dp together with the bounds. At a density of 2.0
            // that is 32px.
            labelEffect.paddingLeft = iconSizePx
            labelEffect.labelBackground?.setBounds(0, 0, iconSizePx, iconSizePx)
            slider.postInvalidate()
            labelEffect.paddingTop = iconSizePx
            labelEffect.labelBackgroundPressed?.setBounds(0, 0, iconSizePx, iconSizePx)
            slider.postInvalidate()
            // The effect is attached only after every property is set.
            slider.setEffect(labelEffect)
        }
    }
}
