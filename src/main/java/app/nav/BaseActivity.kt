/*
 * Gives each screen activity a layout inflated through its ViewBinding, a night mode taken from
 * settings, transparent edge-to-edge system bars and a string scope key for values kept in
 * ScopeRegistry. The key goes into the saved-state Bundle and is read back in onCreate, so a
 * recreated activity finds the values the previous instance stored. The scope is cleared only once
 * the activity is finishing. Window insets from the root view go to the subclass's IUIContainer
 * handler.
 */
package app.nav

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import app.settings.SettingsPrefs
import com.norrenex.app.HomeActivity
import com.norrenex.app.ScopeRegistry

/**
 * Activity base that inflates its ViewBinding, draws edge to edge and keeps a memory scope for saved state.
 */
abstract class BaseActivity<VB : ViewBinding>(
    private val inflateBinding: (LayoutInflater) -> VB  // Lambda to build VB
) : AppCompatActivity(), IUIContainer {
    lateinit var binding: VB
    lateinit var scopeKey: String

    fun scopeKey(): String = scopeKey


    /**
     * 保存状态
     */
    fun saveScopedState(key: String, value: Any) {
        // Entries are keyed as scope key, colon, key, so two activities using the same key do not
        // collide; scopeKey must already be set by onCreate.
        ScopeRegistry.register("$scopeKey:$key", value)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Apply night mode from preferences
        val nightMode = when {
            SettingsPrefs.isNightModeFollowSystem() -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            SettingsPrefs.isNightMode() -> AppCompatDelegate.MODE_NIGHT_YES
            else -> AppCompatDelegate.MODE_NIGHT_NO
        }
        // Set before super.onCreate so this activity is created with the chosen mode;
        // follow-system takes priority over the explicit night flag.
        AppCompatDelegate.setDefaultNightMode(nightMode)
        super.onCreate(savedInstanceState)
        // Reuses the saved key on recreation, so values stored by the old instance stay reachable.
        scopeKey = savedInstanceState?.getString("memory_scope") ?: ScopeRegistry.describeInstance(this)
        binding = inflateBinding(layoutInflater)
        setContentView(binding.root)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)


        // Handle status and navigation bar colors
        enableEdgeToEdge()
        window?.apply {
            // 如果为true，系统会判断对比度以强制设置一个半透明的背景。设置非透明色时，有效。
            isNavigationBarContrastEnforced = false
            navigationBarColor = Color.TRANSPARENT
            statusBarColor = Color.TRANSPARENT
        }

        // Route the root view's window insets to this container
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, this)
        // Only HomeActivity registers here. onDestroy unregisters every activity, and that does
        // nothing for the others because the helper checks isRegistered first.
        if (this is HomeActivity) {
            safeRegisterEventBus()
        }
    }

    override fun onDestroy() {
        safeUnregisterEventBus()
        super.onDestroy()
        // isFinishing is false during a configuration change, so a rotation keeps the scope for
        // the recreated instance.
        if (isFinishing) ScopeRegistry.clearScope(scopeKey)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("memory_scope", scopeKey)
        super.onSaveInstanceState(outState)
    }

    open fun showKeyboard(view: View) {
        (getHostActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
            view,
            InputMethodManager.SHOW_IMPLICIT
        )
    }
}
