/*
 * Base for module fragments that render a header from moduleVO and keep that module across
 * recreation. renderHeader fills the subclass's header binding with a title, a more indicator and
 * an icon picked by data type. The header becomes clickable only when the module has more content.
 * openModuleDetailPage and openModuleListPage each open a DalreNiaListFragment with the module's
 * info when there is more to show. The module is saved in onSaveInstanceState and looked up again
 * in onViewCreated.
 */
package dalrenia;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.nav.BaseBindingFragment;

import com.norrenex.app.HomeHelper;
import com.norrenex.app.ScopeRegistry;
import com.norrenex.app.model.space.DataType;
import com.norrenex.app.model.space.DalreNiaInfoVO;
import com.norrenex.app.model.space.DalreNiaVO;

import app.binding.MultiPanelCardBinding;
import app.binding.CardItemBinding;
import app.binding.ActionBarBinding;

import kotlin.jvm.functions.Function3;

import app.dispatch.ClickHandler;

import ui.binding.ImageViewBinding;

import java.util.LinkedHashMap;

import app.ui.space.DalreNiaFragment2;
import app.ui.space.DalreNiaListFragment;

import app.ui.util.UiHelpers;

import app.callbacks.AppUtils;

/**
 * Subclasses supply the header binding, which bindHeader() renders. The four getters below are final and
 * return null, so no subclass can provide a bottom bar, state layout, toolbar or scrollable view.
 */
public abstract class DalreNiaFragment extends BaseBindingFragment {

    /**
     * Null until assigned or restored; while null, renderHeader and both open methods do nothing.
     */
    public DalreNiaVO moduleVO;

    public void bindHeader() { renderHeader(); }

    /** The name some modules call bindHeader by. */
    public void initViews() { renderHeader(); }

    /**
     * What the module does when asked to reload (the end-of-list pull or a refresh request): each
     * module opens its detail or list page, or fetches again.
     */
    public abstract void reloadContent();

    @Override
    public final MultiPanelCardBinding getLayoutBottomSelectionBarBinding() {
        return null;
    }

    @Override
    public final CardItemBinding getLayoutStateBinding() {
        return null;
    }

    @Override
    public final ActionBarBinding getLayoutToolbarBinding() {
        return null;
    }

    @Override
    public final View getScrollableView() {
        return null;
    }

    /**
     * Does nothing unless a module is set and reports more content; the list fragment receives the
     * module converted by toInfo and is shown through HomeHelper.
     */
    public final void openModuleDetailPage() {
        DalreNiaVO dalreNiaVO = this.moduleVO;
        if (dalreNiaVO == null || !dalreNiaVO.getHasMore()) {
            return;
        }
        app.ui.space.DalreNiaFragment detailFragment = new DalreNiaListFragment();
        DalreNiaInfoVO moduleInfoVO = dalreNiaVO.toInfo();
        detailFragment.moduleInfo = moduleInfoVO;
        HomeHelper.showFragment(detailFragment, false);
    }

    /**
     * Same steps as openModuleDetailPage, opening the same DalreNiaListFragment type.
     */
    public final void openModuleListPage() {
        DalreNiaVO dalreNiaVO = this.moduleVO;
        if (dalreNiaVO == null || !dalreNiaVO.getHasMore()) {
            return;
        }
        app.ui.space.DalreNiaFragment listFragment = new DalreNiaListFragment();
        DalreNiaInfoVO moduleInfoVO = dalreNiaVO.toInfo();
        listFragment.moduleInfo = moduleInfoVO;
        HomeHelper.showFragment(listFragment, false);
    }

    public final void renderHeader() {
        DalreNiaVO dalreNiaVO = this.moduleVO;
        if (dalreNiaVO != null) {
            ImageViewBinding headerBinding = getHeaderBinding();
            // A subclass returning null from getHeaderBinding skips all header rendering.
            if (headerBinding != null) {
                ((TextView) headerBinding.third).setText(dalreNiaVO.getTitle());
                ((ImageView) headerBinding.second).setVisibility(dalreNiaVO.getHasMore() ? View.VISIBLE : View.GONE);
                ImageView icon = (ImageView) headerBinding.first;
                DataType dataType = dalreNiaVO.getDataType();
                // Header icon depends on the module's data type
                int iconRes = 2131231380;
                // A null data type makes this switch throw NullPointerException, and an unlisted
                // constant throws NoWhenBranchMatchedException; container and author types keep
                // the initial icon.
                switch (dataType) {
                    case NOTE_1:
                    case NOTE_2:
                    case NOTE_3:
                        iconRes = 2131231369;
                        break;
                    case CONTAINER_1:
                    case CONTAINER_2:
                    case AUTHOR_1:
                        break;
                    case TAG_1:
                        iconRes = 2131231347;
                        break;
                    case GLANCE_1:
                        iconRes = 2131231172;
                        break;
                    case NOTE_4:
                        iconRes = 2131231182;
                        break;
                    case NOTE_5:
                        iconRes = 2131231351;
                        break;
                    default:
                        throw new kotlin.NoWhenBranchMatchedException();
                }
                icon.setImageResource(iconRes);
                // Only modules with more content get a click listener, matching the indicator
                // shown above.
                if (dalreNiaVO.getHasMore()) {
                    UiHelpers.setThrottledClickListener((LinearLayout) headerBinding.root, new ClickHandler(1, this));
                }
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the current module, which may be null, under the name "module".
        safeSaveState("module", this.moduleVO);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        DalreNiaVO dalreNiaVO;
        // When isFirstTimeCreate reports true, the method returns before the registry lookup.
        if (isFirstTimeCreate(savedInstanceState)) {
            return;
        }
        LinkedHashMap linkedHashMap = ScopeRegistry.scopes;
        // The key is this fragment's scope key followed by ":module"; a missing entry leaves
        // moduleVO as it was rather than clearing it.
        Object obj = ScopeRegistry.scopes.get(AppUtils.concatStrings(getScopeKey(), ":module"));
        if (obj == null) {
            dalreNiaVO = null;
        } else {
            dalreNiaVO = (DalreNiaVO) obj;
        }
        if (dalreNiaVO != null) {
            this.moduleVO = dalreNiaVO;
        }
    }

    public abstract ImageViewBinding getHeaderBinding();

    /**
     * The binding inflater is passed unchanged to the base class.
     */
    public DalreNiaFragment(Function3 bindingInflater) {
        super(bindingInflater);
    }
}
