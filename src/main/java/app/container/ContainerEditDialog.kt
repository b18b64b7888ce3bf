/*
 * Shows a bottom-sheet dialog that creates a new container when editBean is null and edits an
 * existing one otherwise. initViews fills the fields and wires the buttons and editor actions.
 * Each cover change, from the picker or the random button, runs extractMainColor, which sets
 * mainColor and the card's shadow color. tryCreate checks the text lengths, sets saving, locks the
 * inputs and hands the work to ContainerTask on a background runner. The result comes back through
 * onCreateFailed or onEditResult, which either unlock the inputs or update matching list and
 * detail items and dismiss.
 */
package app.container

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.palette.graphics.Palette
import androidx.palette.graphics.Target

import app.reader.MultiTextWatcher

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.norrenex.app.R
import com.norrenex.app.ScopeRegistry
import com.norrenex.app.model.container.list.ContainerEditBean
import com.norrenex.app.model.container.list.ListContainerVOV2
import com.norrenex.app.utils.ext.vibrate

import app.cover.ContainerEditApi
import app.reader.ContainerTask

import app.ui.ToastUtils
import app.ui.util.UiHelpers.Companion.refreshAdapter
import androidx.core.graphics.drawable.toBitmap
import androidx.core.widget.addTextChangedListener
import app.home.image.AppServices
import app.container.execIfAttached
import app.util.ResponseUtils.runInBackground
import app.binding.DialogContainerEditBinding
import app.image.ImageLoader
import ui.base.BaseBindingDialogFragment

import kotlin.random.Random

class ContainerEditDialog : BaseBindingDialogFragment<DialogContainerEditBinding>(),
    TextView.OnEditorActionListener {

    /**
     * Null selects create mode; non-null selects edit mode. The caller sets it before show, and
     * onViewCreated restores it after recreation.
     */
    @JvmField
    var editBean: ContainerEditBean? = null
    @JvmField
    var parentId: String? = null
    /**
     * Read by shouldClearDimFlag and by onViewCreated, which removes FLAG_DIM_BEHIND when it is
     * true.
     */
    @JvmField
    var clearDim = false
    @JvmField
    var pending = false
    /**
     * Index from 1 to 15 of the last default cover drawn, so the next draw can reject the same
     * value.
     */
    var lastCoverRes = 0
    @JvmField
    var mainColor = 0
    @JvmField
    val dispatcher = ContainerEditApi.INSTANCE
    /**
     * While true, dismiss is ignored and updateSaveButton keeps the submit button disabled.
     */
    @JvmField
    var saving = false

    /**
     * Registered as a field initializer so the launcher exists before the fragment starts. A null
     * uri, as when the picker is cancelled, leaves the cover unchanged.
     */
    @JvmField
    val imagePicker = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        if (uri != null) {
            binding.ivCover.setImageURI(uri)
            // The ImageView now holds the picked image, so the color is sampled from it.
            extractMainColor()
        }
    }

    override fun createBinding(): DialogContainerEditBinding {
        return DialogContainerEditBinding.inflate(layoutInflater)
    }

    override fun onCreate(b: Bundle?) {
        super.onCreate(b)
        applyStyle(R.style.Theme_App_Edit)
    }

    /**
     * The cast assumes the base class builds a BottomSheetDialog. Setting skipCollapsed with
     * STATE_EXPANDED opens the sheet fully and skips the half-height state.
     */
    override fun onCreateDialog(b: Bundle?): Dialog {
        val d = super.onCreateDialog(b)
        (d as BottomSheetDialog).behavior.apply {
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_EXPANDED
        }
        return d
    }

    override fun dismiss() {
        // During a save the call returns without closing; onEditResult clears saving before it
        // calls dismiss itself.
        if (saving) return
        // 隐藏软键盘
        val imm = activity?.getSystemService(InputMethodManager::class.java)
        imm?.hideSoftInputFromWindow(binding.root.windowToken, 0)
        super.dismiss()
    }

    override fun onDestroyView() {
        // Clears the global reference that onViewCreated set to this instance.
        AppServices.lockManager = null
        super.onDestroyView()
    }

    override fun shouldClearDimFlag(): Boolean = clearDim

    override fun onSaveInstanceState(b: Bundle) {
        super.onSaveInstanceState(b)
        // These names match the suffixes that onViewCreated reads back from ScopeRegistry.states
        // on recreation.
        editBean?.let { saveState("beanToBeEdit", it) }
        parentId?.let { saveState("parentId", it) }
        saveState("clearDim", clearDim)
    }

    override fun onViewCreated(v: View, b: Bundle?) {
        super.onViewCreated(v, b)
        // A null bundle means a first creation. A restored instance closes itself and shows a
        // fresh dialog built from the restored fields, so initViews only runs on fresh instances.
        if (b == null) {
            val w = dialog!!.window!!
            w.setNavigationBarContrastEnforced(false)
            w.navigationBarColor = Color.TRANSPARENT
            w.statusBarColor = Color.TRANSPARENT
            if (clearDim) w.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            initViews(b)
            AppServices.lockManager = this
        } else {
            // A missing entry leaves editBean and parentId null and clearDim false.
            editBean = ScopeRegistry.states[getScopeKey() + ":beanToBeEdit"] as ContainerEditBean?
            parentId = ScopeRegistry.states[getScopeKey() + ":parentId"] as String?
            clearDim = ScopeRegistry.states[getScopeKey() + ":clearDim"] as Boolean? ?: false
            dismissCurrent()
            // 用恢复的状态重新打开对话框
            val newDialog = ContainerEditDialog()
            newDialog.editBean = editBean
            newDialog.parentId = parentId
            newDialog.clearDim = clearDim
            newDialog.show(parentFragmentManager, "")
        }
    }

    override fun initViews(b: Bundle?) {
        // Copied to a local val so the null check smart-casts it.
        val bean = editBean
        if (bean == null) {
            binding.tvTitle.setText(R.string.container_edit_title)
            binding.tvSubmit.setText(R.string.container_btn_create)
            binding.ivCover.setImageResource(randomDefaultCover())
            extractMainColor()
        } else {
            binding.tvTitle.setText(R.string.container_edit_title_edit)
            binding.tvSubmit.setText(R.string.container_btn_edit)
            binding.etTitle.setText(bean.title)
            binding.etDescription.setText(bean.description ?: "")
            ImageLoader.loadCover(binding.ivCover, bean.coverImg, 6)
            // parseColor expects a string such as "#RRGGBB" and throws IllegalArgumentException
            // for anything it cannot parse.
            mainColor = Color.parseColor(bean.mainColor)
            binding.cardCover.outlineSpotShadowColor = mainColor
        }
        // In create mode the title is empty, so the button starts disabled; in edit mode it is
        // enabled when the loaded title is not blank.
        updateSaveButton()

        binding.tvSubmit.setOnClickListener {
            tryCreate()
        }
        binding.ivPickImage.setOnClickListener {
            imagePicker.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        }
        binding.ivRandomCover.setOnClickListener {
            binding.ivCover.setImageResource(randomDefaultCover())
            extractMainColor()
        }

        // The button state is checked again after every title edit.
        binding.etTitle.addTextChangedListener(afterTextChanged = { updateSaveButton() })
        binding.etTitle.setOnEditorActionListener(this)
        binding.etDescription.setOnEditorActionListener(this)
    }

    /** 随机默认封面 */
    fun randomDefaultCover(): Int {
        // nextInt(1, 16) draws from 1 to 15. lastCoverRes starts at 0, which is never drawn, so
        // the first call never repeats.
        val res = Random(System.currentTimeMillis()).nextInt(1, 16)
        // 避免与上一次相同
        if (res == lastCoverRes) return randomDefaultCover()
        lastCoverRes = res

        // A draw of 7 returns default_cover7; a draw of 1 falls to the else branch, which is
        // default_cover1.
        return when (res) {
            2 -> R.drawable.default_cover2
            3 -> R.drawable.default_cover3
            4 -> R.drawable.default_cover4
            5 -> R.drawable.default_cover5
            6 -> R.drawable.default_cover6
            7 -> R.drawable.default_cover7
            8 -> R.drawable.default_cover8
            9 -> R.drawable.default_cover9
            10 -> R.drawable.default_cover10
            11 -> R.drawable.default_cover11
            12 -> R.drawable.default_cover12
            13 -> R.drawable.default_cover13
            14 -> R.drawable.default_cover14
            15 -> R.drawable.default_cover15
            else -> R.drawable.default_cover1
        }
    }

    /** 提取主色调 */
    fun extractMainColor() {
        // Converts whatever drawable is shown, whether a resource cover or a picked image, into a
        // bitmap for Palette.
        val bitmap = binding.ivCover.drawable.toBitmap()
        val palette = Palette.from(bitmap).generate()

        // The first non-null swatch in this order wins, so vibrant tones take priority over muted
        // ones.
        val swatch = palette.getSwatchForTarget(Target.VIBRANT)
            ?: palette.getSwatchForTarget(Target.DARK_VIBRANT)
            ?: palette.getSwatchForTarget(Target.LIGHT_VIBRANT)
            ?: palette.getSwatchForTarget(Target.MUTED)
            ?: palette.getSwatchForTarget(Target.DARK_MUTED)
            ?: palette.getSwatchForTarget(Target.LIGHT_MUTED)
        // When no swatch is found, the primary color is used and the card shadow is left as it
        // was.
        if (swatch == null) {
            ToastUtils.showPlainToast("未获取到颜色，应用默认颜色")
            mainColor = resources.getColor(R.color.primary, null)
            return
        }
        mainColor = swatch.rgb

        execIfAttached {
            binding.cardCover.outlineSpotShadowColor = mainColor
        }
    }

    /**
     * IME_ACTION_NEXT moves focus from the title to the description and consumes the action.
     */
    override fun onEditorAction(tv: TextView, actionId: Int, event: KeyEvent?): Boolean {
        return when (actionId) {
            EditorInfo.IME_ACTION_NEXT -> {
                binding.etDescription.requestFocus()
                true
            }

            else -> {
                // 回车键触发提交
                if (event?.keyCode == KeyEvent.KEYCODE_ENTER) {
                    tryCreate()
                    true
                } else {
                    false
                }
            }
        }
    }

    /** 提交按钮响应 */
    fun tryCreate() {
        context?.vibrate(50L)
        val title = binding.etTitle.text.toString().trim()
        val description = binding.etDescription.text.toString().trim()
        val coverImg = binding.ivCover.drawable
        // Both checks run on trimmed text, description first. A 301-character description shows a
        // warning and returns before saving is set.
        if (description.length > 300) {
            ToastUtils.showWarningToast(
                getString(
                    R.string.error_title_too_long,
                    300
                )
            )
            return
        }
        if (title.length > 50) {
            ToastUtils.showWarningToast(
                getString(
                    R.string.error_desc_too_long,
                    50
                )
            )
            return
        }
        // saving is set before setInputsEnabled, so the updateSaveButton call inside it disables
        // submit.
        saving = true
        setInputsEnabled(false)
        // 后台线程中处理
        runInBackground {
            // ContainerTask checks the name, uploads the cover and then saves the collection.
            ContainerTask(title, description, this, coverImg, 12).invoke()
        }
    }

    fun onCreateFailed(title: String) {
        ToastUtils.showInfoToast("$title 创建失败")
        // saving is cleared before the inputs are unlocked, so the button can be enabled again if
        // the title is not blank.
        saving = false
        setInputsEnabled(true)
    }

    fun updateSaveButton() {
        // The button is enabled only when no save is running and the title has a non-whitespace
        // character.
        binding.tvSubmit.isEnabled = !saving && !binding.etTitle.text.isNullOrBlank()
    }

    fun onEditResult(
        res: Boolean?,
        title: String,
        bean: ContainerEditBean,
        desc: String
    ) {
        // A null result returns early, so saving stays true and the inputs stay locked.
        res ?: return
        if (!res) {
            ToastUtils.showWarningToast("${title} 编辑失败！")
            saving = false
            setInputsEnabled(true)
            return
        }
        // The bean is updated in place, and the list and detail items copy their values from it.
        bean.title = title
        bean.description = desc
        ToastUtils.showMessageToast("${title} 编辑成功！")
        // A match on a top-level item updates it and ends the scan. Otherwise its children are
        // searched; that break only leaves the inner loop, so the scan goes on to the next
        // top-level item.
        AppServices.userManager?.also { listFragment ->
            for (item in listFragment.items) {
                if (item !is ListContainerVOV2) continue
                if (item.id == bean.id) {
                    item.updateFrom(bean)
                    break
                }
                if (item.hasChildren) {
                    for (child in item.children!!) {
                        if (child.id == bean.id) {
                            child.updateFrom(bean)
                            break
                        }
                    }
                }
            }
            refreshAdapter(listFragment.b.recyclerView)
        }
        // Every registered detail fragment that shows a container with the same id is updated and
        // redrawn.
        AppServices.listeners.filterIsInstance<app.container.detail.ContainerDetailFragment>().forEach {
            val bean1 = it.detailVO ?: return@forEach
            if (bean.id != bean1.id) return@forEach
            bean1.updateFrom(bean)
            refreshAdapter(it.rv)
        }
        // Cleared first, because dismiss returns early while saving is true.
        saving = false
        dismiss()
    }

    fun setInputsEnabled(enabled: Boolean) {
        // updateSaveButton reads saving, not enabled, so the submit button follows the save flag.
        updateSaveButton()
        binding.ivPickImage.isEnabled = enabled
        binding.ivRandomCover.isEnabled = enabled
        binding.etDescription.isEnabled = enabled
        binding.etTitle.isEnabled = enabled
        (dialog as BottomSheetDialog).behavior.apply {
            // Turning off dragging stops the sheet from being swiped closed while a save is
            // running.
            isDraggable = enabled
        }
    }

}
