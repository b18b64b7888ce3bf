/*
 * Hosts rootFragment in fragment_container through the child fragment manager, under the tag
 * "rootFragment". On a fresh view it adds rootFragment, which must be assigned beforehand. After a
 * state restore it looks the recreated instance up by that tag. clearChildFragments empties the
 * child back stack and removes the child fragments that are still added.
 */
package app.nav

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import app.binding.MultiPanelCardBinding
import app.binding.FragmentHostBinding
import app.binding.CardItemBinding
import app.binding.ActionBarBinding
import app.callbacks.DimenUtils
import com.norrenex.app.R

// 承载 rootFragment 的子 fragment 容器
class BackStackHostFragment : BaseBindingFragment<FragmentHostBinding>(FragmentNavBindingInflater.instance as (android.view.LayoutInflater, android.view.ViewGroup?, Boolean) -> FragmentHostBinding), FragmentManager.OnBackStackChangedListener{
    lateinit var rootFragment:Fragment
    var pendingTag: String? = null
    var spaceId: String = ""
    override val layoutToolbarBinding: ActionBarBinding?
        get() = null
    override val layoutBottomSelectionBarBinding: MultiPanelCardBinding?
        get() = null
    override val layoutStateBinding: CardItemBinding?
        get() = null
    override val scrollableView: View?
        get() = null
    override val useEventBus: Boolean
        get() = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (savedInstanceState!=null){
            // Fails if no child fragment has this tag, so this tag and the one used in add below
            // must stay identical.
            rootFragment = childFragmentManager.findFragmentByTag("rootFragment") as Fragment
        }else{
            childFragmentManager.commit {
                add(R.id.fragment_container, rootFragment,"rootFragment")
            }
        }

        childFragmentManager.addOnBackStackChangedListener(this)       // child 栈变化监听
    }

    override fun onBackStackChanged() {
    }
    // 简单清空 childFragmentManager 中的 Fragment
    fun clearChildFragments() {
        val fm = childFragmentManager
        // A null name with the inclusive flag pops every back stack entry at once; the loop below
        // then pops single entries until the call returns false.
        fm.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        var i=0
        while (fm.popBackStackImmediate(null, 0)) {
            DimenUtils.log(this,"弹出了 fragment ${i++}")
        }
        // allowStateLoss lets this commit run even after the state was saved; fragments already
        // being removed are skipped, and i keeps counting on from the pops above.
        fm.commit(allowStateLoss = true) {
            fm.fragments.forEach {fragment->
                if(fragment.isAdded && !fragment.isRemoving){
                    remove(fragment)
                    DimenUtils.log(this@BackStackHostFragment,"移除了 fragment ${i++}")
                }
            }
        }
    }
}
