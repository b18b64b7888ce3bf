/*
 * Dialog fragment for editing a text note. It inflates its layout into a TextNoteBinding. On a
 * fresh start it combines the bound views, the params, a CreateNoteViewModel and two MoreItem
 * callbacks into an IdeaEditController. params must be assigned before the views are set up;
 * without them initViews builds nothing. When state is saved, the params are stored. On restore
 * they are read back from ScopeRegistry, a new dialog is shown with them, and this restored
 * instance dismisses itself. The controller exists from initViews until onDestroyView, where it is
 * paused and released.
 */
package app.note.edit;

import app.ui.util.UiHelpers;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.TextNoteBinding;
import app.imports.ResultCallback;
import app.viewmodel.CreateNoteViewModel;

import com.norrenex.app.ScopeRegistry;
import com.norrenex.app.home.view.edit.NlEditText;
import com.norrenex.app.home.view.edit.TextNoteParams;

import java.util.HashMap;

import ui.base.BaseBindingDialogFragment;

/**
 * 文字记录编辑弹窗
 */
public final class TextNoteFragment extends BaseBindingDialogFragment<TextNoteBinding> {

    /**
     * Lazily yields the CreateNoteViewModel using three ActivityStoreSupplier instances of kinds
     * 0, 1 and 2. Nothing is created until initViews first calls getValue.
     */
    public final ViewModelLazy viewModel;
    /**
     * This is set only on the fresh-start path of initViews and cleared in onDestroyView, so it
     * stays null on a restored instance.
     */
    public IdeaEditController controller;
    /**
     * The caller must assign this before the dialog's views are set up. On restore, initViews
     * fills it again from ScopeRegistry.
     */
    public TextNoteParams params;
    /**
     * The launcher is registered in the constructor because AndroidX requires activity-result
     * launchers to be registered before the fragment is created. Picked results go to a
     * ResultCallback of kind 6 that holds this fragment.
     */
    public final ActivityResultLauncher pickImageLauncher;
    public static final HashMap pendingStates = new HashMap<>(5);

    public TextNoteFragment() {
        this.viewModel = UiHelpers.newViewModelFactory(this, Reflection.getOrCreateKotlinClass(CreateNoteViewModel.class), new ActivityStoreSupplier(this, 0), new ActivityStoreSupplier(this, 1), new ActivityStoreSupplier(this, 2));
        // With GetMultipleContents, one request can return several chosen items as a list of URIs.
        ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.GetMultipleContents(), new ResultCallback(6, this));
        Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResult(...)");
        this.pickImageLauncher = launcher;
    }

    @Override
    public final TextNoteBinding createBinding() {
        // Inflated with no parent, so no container supplies the root's layout params here.
        View view = getLayoutInflater().inflate(2131558510, null, false);
        // Uses the same pattern as the other inflater: viewId is set before each lookup, so the
        // exception below names the first missing child.
        int viewId = 2131361930;
        // This child, and several others below that are only null-checked, must exist for the
        // binding to be built, but none of them are stored in it.
        if (((ImageView) ViewBindings.findChildViewById(view, 2131361930)) != null) {
            viewId = 2131361946;
            TextView btnClear = (TextView) ViewBindings.findChildViewById(view, 2131361946);
            if (btnClear != null) {
                viewId = 2131361947;
                TextView btnComplete = (TextView) ViewBindings.findChildViewById(view, 2131361947);
                if (btnComplete != null) {
                    viewId = 2131362005;
                    if (((ConstraintLayout) ViewBindings.findChildViewById(view, 2131362005)) != null) {
                        viewId = 2131362039;
                        ConstraintLayout clQuote = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362039);
                        if (clQuote != null) {
                            viewId = 2131362040;
                            ConstraintLayout clQuoteAudio = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362040);
                            if (clQuoteAudio != null) {
                                viewId = 2131362041;
                                ConstraintLayout clQuotePreview = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362041);
                                if (clQuotePreview != null) {
                                    viewId = 2131362053;
                                    if (((ConstraintLayout) ViewBindings.findChildViewById(view, 2131362053)) != null) {
                                        viewId = 2131362110;
                                        if (((CardView) ViewBindings.findChildViewById(view, 2131362110)) != null) {
                                            viewId = 2131362161;
                                            // Looked up as a plain View, so the layout may use any
                                            // view type for this ID. The spacer below is looked up
                                            // the same way.
                                            View quoteDivider = ViewBindings.findChildViewById(view, 2131362161);
                                            if (quoteDivider != null) {
                                                viewId = 2131362215;
                                                NlEditText etIdea = (NlEditText) ViewBindings.findChildViewById(view, 2131362215);
                                                if (etIdea != null) {
                                                    viewId = 2131362368;
                                                    Group groupProofread = (Group) ViewBindings.findChildViewById(view, 2131362368);
                                                    if (groupProofread != null) {
                                                        viewId = 2131362372;
                                                        Group groupTools = (Group) ViewBindings.findChildViewById(view, 2131362372);
                                                        if (groupTools != null) {
                                                            viewId = 2131362438;
                                                            ImageView ivBold = (ImageView) ViewBindings.findChildViewById(view, 2131362438);
                                                            if (ivBold != null) {
                                                                viewId = 2131362445;
                                                                ImageView ivClose = (ImageView) ViewBindings.findChildViewById(view, 2131362445);
                                                                if (ivClose != null) {
                                                                    viewId = 2131362446;
                                                                    ImageView ivCloseQuote = (ImageView) ViewBindings.findChildViewById(view, 2131362446);
                                                                    if (ivCloseQuote != null) {
                                                                        viewId = 2131362494;
                                                                        ImageView ivList = (ImageView) ViewBindings.findChildViewById(view, 2131362494);
                                                                        if (ivList != null) {
                                                                            viewId = 2131362507;
                                                                            ImageView ivPic = (ImageView) ViewBindings.findChildViewById(view, 2131362507);
                                                                            if (ivPic != null) {
                                                                                viewId = 2131362520;
                                                                                if (((ImageView) ViewBindings.findChildViewById(view, 2131362520)) != null) {
                                                                                    viewId = 2131362522;
                                                                                    ImageView ivQuotePreviewCover = (ImageView) ViewBindings.findChildViewById(view, 2131362522);
                                                                                    if (ivQuotePreviewCover != null) {
                                                                                        viewId = 2131362548;
                                                                                        ImageView ivTag = (ImageView) ViewBindings.findChildViewById(view, 2131362548);
                                                                                        if (ivTag != null) {
                                                                                            viewId = 2131362867;
                                                                                            if (((RelativeLayout) ViewBindings.findChildViewById(view, 2131362867)) != null) {
                                                                                                viewId = 2131362881;
                                                                                                RecyclerView rvPic = (RecyclerView) ViewBindings.findChildViewById(view, 2131362881);
                                                                                                if (rvPic != null) {
                                                                                                    viewId = 2131362886;
                                                                                                    if (((RecyclerView) ViewBindings.findChildViewById(view, 2131362886)) != null) {
                                                                                                        viewId = 2131362897;
                                                                                                        // The scroll container is kept because initViews
                                                                                                        // passes it to IdeaEditUi.
                                                                                                        NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(view, 2131362897);
                                                                                                        if (scrollView != null) {
                                                                                                            viewId = 2131362938;
                                                                                                            View spacer = ViewBindings.findChildViewById(view, 2131362938);
                                                                                                            if (spacer != null) {
                                                                                                                viewId = 2131363164;
                                                                                                                if (((TextView) ViewBindings.findChildViewById(view, 2131363164)) != null) {
                                                                                                                    viewId = 2131363166;
                                                                                                                    TextView tvQuote = (TextView) ViewBindings.findChildViewById(view, 2131363166);
                                                                                                                    if (tvQuote != null) {
                                                                                                                        viewId = 2131363167;
                                                                                                                        TextView tvQuoteAudioDuration = (TextView) ViewBindings.findChildViewById(view, 2131363167);
                                                                                                                        if (tvQuoteAudioDuration != null) {
                                                                                                                            viewId = 2131363168;
                                                                                                                            TextView tvQuotePreviewDescription = (TextView) ViewBindings.findChildViewById(view, 2131363168);
                                                                                                                            if (tvQuotePreviewDescription != null) {
                                                                                                                                viewId = 2131363169;
                                                                                                                                TextView tvQuotePreviewTitle = (TextView) ViewBindings.findChildViewById(view, 2131363169);
                                                                                                                                if (tvQuotePreviewTitle != null) {
                                                                                                                                    // The root is cast to ConstraintLayout. The binding
                                                                                                                                    // receives the root and twenty-three children, in
                                                                                                                                    // exactly this constructor order.
                                                                                                                                    return new TextNoteBinding((ConstraintLayout) view, btnClear, btnComplete, clQuote, clQuoteAudio, clQuotePreview, quoteDivider, etIdea, groupProofread, groupTools, ivBold, ivClose, ivCloseQuote, ivList, ivPic, ivQuotePreviewCover, ivTag, rvPic, scrollView, spacer, tvQuote, tvQuoteAudioDuration, tvQuotePreviewDescription, tvQuotePreviewTitle);
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only after one of the lookups above returned null.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        // The controller is paused while the views it was built on still exist. Clearing the field
        // then drops its reference to those views before super tears them down.
        IdeaEditController ctrl = this.controller;
        if (ctrl != null) {
            ctrl.onPause();
        }
        this.controller = null;
        super.onDestroyView();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        // super runs first so that base state is saved even when there are no params and the
        // method returns early.
        super.onSaveInstanceState(outState);
        TextNoteParams p = this.params;
        if (p == null) {
            return;
        }
        // The params are saved under the key "params". On restore, initViews reads them back from
        // ScopeRegistry using this fragment's scope key with ":params" appended.
        saveState("params", p);
    }

    @Override
    public final void initViews(Bundle savedInstanceState) {
        // A null bundle means a fresh start. Any non-null bundle takes the restore path below,
        // even if no params were ever saved.
        if (savedInstanceState == null) {
            TextNoteParams p = this.params;
            // Without params this returns before any controller is built, so no listeners are
            // attached to the views here.
            if (p == null) {
                return;
            }
            ViewBinding vb = this.binding;
            // checkNotNull makes a null binding fail at this point rather than at one of the field
            // reads that follow.
            Intrinsics.checkNotNull(vb);
            TextNoteBinding tnb = (TextNoteBinding) vb;
            NestedScrollView scrollView = tnb.scrollView;
            NlEditText etIdea = tnb.etIdea;
            ImageView ivClose = tnb.ivClose;
            TextView btnComplete = tnb.btnComplete;
            ImageView ivTag = tnb.ivTag;
            ImageView ivPic = tnb.ivPic;
            ImageView ivBold = tnb.ivBold;
            ImageView ivList = tnb.ivList;
            RecyclerView rvPic = tnb.rvPic;
            TextView tvQuote = tnb.tvQuote;
            ImageView ivCloseQuote = tnb.ivCloseQuote;
            ConstraintLayout clQuote = tnb.clQuote;
            ConstraintLayout clQuotePreview = tnb.clQuotePreview;
            ImageView ivQuotePreviewCover = tnb.ivQuotePreviewCover;
            TextView tvQuotePreviewTitle = tnb.tvQuotePreviewTitle;
            TextView tvQuotePreviewDescription = tnb.tvQuotePreviewDescription;
            ConstraintLayout clQuoteAudio = tnb.clQuoteAudio;
            TextView tvQuoteAudioDuration = tnb.tvQuoteAudioDuration;
            Group groupTools = tnb.groupTools;
            Group groupProofread = tnb.groupProofread;
            TextView btnClear = tnb.btnClear;
            // IdeaEditUi groups the twenty-one views the controller drives. Its argument order
            // differs from the binding's, so it must follow IdeaEditUi's constructor, not
            // TextNoteBinding's.
            IdeaEditUi editUi = new IdeaEditUi(scrollView, etIdea, ivClose, btnComplete, ivTag, ivPic, ivBold, ivList, rvPic, tvQuote, ivCloseQuote, clQuote, clQuotePreview, ivQuotePreviewCover, tvQuotePreviewTitle, tvQuotePreviewDescription, clQuoteAudio, tvQuoteAudioDuration, groupTools, groupProofread, btnClear);
            FragmentManager fm = getParentFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fm, "getParentFragmentManager(...)");
            // Two MoreItem callbacks on this fragment, of kinds 0 and 1, are passed to the
            // controller in that order.
            MoreItem tssMoreItem = new MoreItem(this, 0);
            MoreItem ssMoreItem = new MoreItem(this, 1);
            // The first getValue creates the view model through the suppliers set up in the
            // constructor.
            CreateNoteViewModel svm = (CreateNoteViewModel) this.viewModel.getValue();
            IdeaEditController ctrl = new IdeaEditController(this, editUi, p, fm, tssMoreItem, ssMoreItem, svm, true, null, null, 1536);
            this.controller = ctrl;
            // Listeners are attached only after the controller has been stored in the field.
            ctrl.setupListeners();
            return;
        }
        // Restore path. A missing entry in ScopeRegistry yields null params, and then no
        // replacement dialog is shown.
        Object obj = ScopeRegistry.scopes.get(getScopeKey().concat(":params"));
        TextNoteParams p2 = obj == null ? null : (TextNoteParams) obj;
        this.params = p2;
        if (p2 != null) {
            // A new dialog is shown with the saved params, because this restored instance has no
            // controller. The dialog is added with an empty tag.
            TextNoteFragment f = new TextNoteFragment();
            f.params = p2;
            f.show(getParentFragmentManager(), "");
        }
        // Runs on every restore, whether or not params were found, so an added restored instance
        // is always dismissed.
        bindContent();
    }

    /**
     * A restored idea dialog has no controller: initViews has shown a fresh dialog with the saved
     * params, so this restored one closes instead of staying on screen empty.
     */
    public final void bindContent() {
        // The isAdded check skips fragments that are not attached. dismissAllowingStateLoss avoids
        // the exception that dismiss throws once the fragment manager has saved its state.
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }

    /** NoteImageAction's other kind: the restore step, run as bindContent. */
    public final void handleAction() {
        bindContent();
    }
}
