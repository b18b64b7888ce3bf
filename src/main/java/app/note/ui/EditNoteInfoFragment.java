/*
 * Shows a dialog for editing a note's title, content, cover image and tags, and hands the edited
 * values to background tasks. createBinding builds the view binding, and initViews wires the
 * buttons. On a fresh start initViews loads data in the background; otherwise it rebuilds the
 * views from fields that onCreate read back. onCreate reads keys under getScopeKey() plus
 * ":noteId", ":hideDim", ":newImage" and ":bean". These have the same names that
 * onSaveInstanceState passes to saveState. AppServices.pageManager points at this fragment from
 * the end of initViews until onDestroy clears it.
 */
package app.note.ui;

import androidx.viewbinding.ViewBinding;
import app.api.NoteService;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.activity.result.contract.ActivityResultContracts;

import app.reader.MultiTextWatcher;
import app.reader.ContainerTask;

import app.imports.ResultCallback;

import com.google.android.material.card.MaterialCardView;
import com.norrenex.app.model.note.NoteInfoVO;
import com.norrenex.app.model.tag.CardTagVOV2;
import com.norrenex.app.ScopeRegistry;
import com.norrenex.app.ui.edit_note_info.TagSingleLineLayout;

import app.net.ApiHolder;

import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.text.StringsKt;

import app.binding.FragmentNoteDetailBinding;

import app.image.ImageLoader;

import app.util.ResponseUtils;
import app.ui.util.UiHelpers;
import app.home.image.AppServices;
import app.home.image.AppServices;
import ui.binding.CardTextBinding;
import ui.base.BaseBindingDialogFragment;
import kotlin.jvm.internal.Intrinsics;
import androidx.activity.result.ActivityResultLauncher;

/**
 * Dialog fragment typed on FragmentNoteDetailBinding; its mutable fields hold the editing state
 * that survives recreation through onSaveInstanceState and onCreate.
 */
public final class EditNoteInfoFragment extends BaseBindingDialogFragment<FragmentNoteDetailBinding> {
    /**
     * One NoteService instance per fragment, built in the constructor from ApiHolder.api.
     */
    public final NoteService service;
    /**
     * Launcher for picking content; its result is delivered to ResultCallback with action 7 and
     * this fragment.
     */
    public final ActivityResultLauncher imagePicker;
    /**
     * Null until loaded or restored; onSaveInstanceState skips it when null, and the restore
     * branch of initViews then leaves every view untouched.
     */
    public NoteInfoVO noteInfo;
    /**
     * Starts empty, and onCreate falls back to "" when nothing was stored, so these paths never
     * leave it null.
     */
    public String noteId = "";
    /**
     * When true, initViews clears flag 2 on the dialog's window.
     */
    public boolean hideDim;
    /**
     * Cover bitmap chosen during editing; when restoring, it takes precedence over the note's
     * coverImg.
     */
    public Bitmap newImage;

    public EditNoteInfoFragment() {
        // Registration happens in the constructor, as the Activity Result API requires, before the
        // fragment is created.
        ActivityResultLauncher register = registerForActivityResult(new ActivityResultContracts.GetContent(), new ResultCallback(7, this));
        Intrinsics.checkNotNullExpressionValue(register, "registerForActivityResult(...)");
        this.imagePicker = register;
        service = (NoteService) ApiHolder.api.create(NoteService.class);
    }

    @Override
    public final FragmentNoteDetailBinding createBinding() {
        // Inflated with no parent and attachToRoot false; the root is later cast to
        // CoordinatorLayout as the binding's root.
        View view = getLayoutInflater().inflate(2131558489, (ViewGroup) null, false);
        // Each lookup assigns its ID here before searching, so after the first failed lookup the
        // variable holds that view's ID for the error below.
        int id;
        // Lookups are nested, so the first null result skips every later one and falls to the
        // throw. Some views are only checked for presence and never passed to the binding.
        ConstraintLayout constraintLayout = (ConstraintLayout) UiHelpers.findChildViewById(view, id = 2131362008);
        if (constraintLayout != null) {
            ConstraintLayout constraintLayout2 = (ConstraintLayout) UiHelpers.findChildViewById(view, id = 2131362012);
            if (constraintLayout2 != null) {
                ConstraintLayout constraintLayout3 = (ConstraintLayout) UiHelpers.findChildViewById(view, id = 2131362051);
                if (constraintLayout3 != null) {
                    if ((ConstraintLayout) UiHelpers.findChildViewById(view, id = 2131362054) != null) {
                        CardView cardView = (CardView) UiHelpers.findChildViewById(view, id = 2131362108);
                        if (cardView != null) {
                            if (((MaterialCardView) UiHelpers.findChildViewById(view, id = 2131362111)) != null) {
                                EditText editText = (EditText) UiHelpers.findChildViewById(view, id = 2131362208);
                                if (editText != null) {
                                    EditText editText2 = (EditText) UiHelpers.findChildViewById(view, id = 2131362226);
                                    if (editText2 != null) {
                                        if (((ImageView) UiHelpers.findChildViewById(view, id = 2131362423)) != null) {
                                            if (((ImageView) UiHelpers.findChildViewById(view, id = 2131362424)) != null) {
                                                if (((ImageView) UiHelpers.findChildViewById(view, id = 2131362425)) != null) {
                                                    ImageView imageView = (ImageView) UiHelpers.findChildViewById(view, id = 2131362456);
                                                    if (imageView != null) {
                                                        if (((ImageView) UiHelpers.findChildViewById(view, id = 2131362474)) != null) {
                                                            TagSingleLineLayout tagSingleLineLayout = (TagSingleLineLayout) UiHelpers.findChildViewById(view, id = 2131363026);
                                                            if (tagSingleLineLayout != null) {
                                                                if (((TextView) UiHelpers.findChildViewById(view, id = 2131363045)) != null) {
                                                                    if (((TextView) UiHelpers.findChildViewById(view, id = 2131363046)) != null) {
                                                                        TextView textView = (TextView) UiHelpers.findChildViewById(view, id = 2131363077);
                                                                        if (textView != null) {
                                                                            TextView textView2 = (TextView) UiHelpers.findChildViewById(view, id = 2131363090);
                                                                            if (textView2 != null) {
                                                                                TextView textView3 = (TextView) UiHelpers.findChildViewById(view, id = 2131363099);
                                                                                if (textView3 != null) {
                                                                                    if (((TextView) UiHelpers.findChildViewById(view, id = 2131363238)) != null) {
                                                                                        // The root plus eleven views, in the order the
                                                                                        // binding constructor expects.
                                                                                        return new FragmentNoteDetailBinding((CoordinatorLayout) view, constraintLayout, constraintLayout2, constraintLayout3, cardView, editText, editText2, imageView, tagSingleLineLayout, textView, textView2, textView3);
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
        // Converts the ID of the missing view into its resource name so the exception identifies
        // which view the layout lacks.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restoration only runs on recreation; on a first creation the fields keep their defaults.
        if (savedInstanceState != null) {
            LinkedHashMap linkedHashMap = ScopeRegistry.scopes;
            // If getScopeKey() returned "k", this looks up "k:noteId"; every key below follows the
            // same pattern.
            Object obj = ScopeRegistry.scopes.get(getScopeKey().concat(":noteId"));
            NoteInfoVO noteInfoVO = null;
            String str2;
            if (obj == null) {
                str2 = null;
            } else {
                str2 = (String) obj;
            }
            if (str2 == null) {
                str2 = "";
            }
            this.noteId = str2;
            Object obj2 = ScopeRegistry.scopes.get(getScopeKey().concat(":hideDim"));
            Boolean bool;
            if (obj2 == null) {
                bool = null;
            } else {
                bool = (Boolean) obj2;
            }
            // A missing entry restores hideDim as false.
            this.hideDim = bool != null ? bool.booleanValue() : false;
            Object obj3 = ScopeRegistry.scopes.get(getScopeKey().concat(":newImage"));
            this.newImage = obj3 == null ? null : (Bitmap) obj3;
            Object obj4 = ScopeRegistry.scopes.get(getScopeKey().concat(":bean"));
            // A missing ":bean" entry leaves noteInfo null, which makes initViews skip restoring
            // the views.
            this.noteInfo = obj4 != null ? (NoteInfoVO) obj4 : noteInfoVO;
        }
    }

    @Override
    public final void onDestroy() {
        Object dataStore = AppServices.dataStore;
        // Cleared before super.onDestroy so pageManager no longer points at a fragment that is
        // being destroyed.
        AppServices.pageManager = null;
        super.onDestroy();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        // noteId and hideDim are always saved; newImage and noteInfo are saved only when non-null,
        // matching the null defaults onCreate uses for absent keys.
        saveState("noteId", this.noteId);
        saveState("hideDim", this.hideDim);
        Bitmap bitmap = this.newImage;
        if (bitmap != null) {
            saveState("newImage", bitmap);
        }
        NoteInfoVO noteInfoVO = this.noteInfo;
        if (noteInfoVO != null) {
            saveState("bean", noteInfoVO);
        }
        ViewBinding viewBinding = this.binding;
        // Throws if the binding is already null; the container text is saved so initViews can
        // restore it from ":tvContainer".
        Intrinsics.checkNotNull(viewBinding);
        saveState("tvContainer", ((FragmentNoteDetailBinding) viewBinding).containerText.getText());
    }

    @Override
    public final void initViews(Bundle savedInstanceState) {
        Dialog dialog;
        Window window;
        ViewBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        ((FragmentNoteDetailBinding) viewBinding).contentInput.addTextChangedListener(new MultiTextWatcher(8, this));
        // All three conditions must hold: hideDim is set, a dialog exists and it has a window;
        // otherwise the window is left as is.
        if (this.hideDim && (dialog = getDialog()) != null && (window = dialog.getWindow()) != null) {
            window.clearFlags(2);
        }
        ViewBinding viewBinding2 = this.binding;
        Intrinsics.checkNotNull(viewBinding2);
        // All four buttons share NoteDetailClickHandler, and the int selects the action: 0 submit,
        // 1 cover, 2 tag, 3 delete.
        UiHelpers.setThrottledClickListener(((FragmentNoteDetailBinding) viewBinding2).submitButton, new NoteDetailClickHandler(this, 0));
        ViewBinding viewBinding3 = this.binding;
        Intrinsics.checkNotNull(viewBinding3);
        UiHelpers.setThrottledClickListener(((FragmentNoteDetailBinding) viewBinding3).coverButton, new NoteDetailClickHandler(this, 1));
        ViewBinding viewBinding4 = this.binding;
        Intrinsics.checkNotNull(viewBinding4);
        UiHelpers.setThrottledClickListener(((FragmentNoteDetailBinding) viewBinding4).tagButton, new NoteDetailClickHandler(this, 2));
        ViewBinding viewBinding5 = this.binding;
        Intrinsics.checkNotNull(viewBinding5);
        UiHelpers.setThrottledClickListener(((FragmentNoteDetailBinding) viewBinding5).deleteButton, new NoteDetailClickHandler(this, 3));
        // A first start loads the note in the background through NoteDetailBinder with action 1;
        // recreation instead rebuilds the views from restored fields.
        if (savedInstanceState == null) {
            ResponseUtils.runInBackground(new NoteDetailBinder(this, 1));
        } else {
            NoteInfoVO noteInfoVO = this.noteInfo;
            if (noteInfoVO != null) {
                showTags(noteInfoVO);
                ViewBinding viewBinding6 = this.binding;
                Intrinsics.checkNotNull(viewBinding6);
                TextView textView = ((FragmentNoteDetailBinding) viewBinding6).containerText;
                LinkedHashMap linkedHashMap = ScopeRegistry.scopes;
                // An absent ":tvContainer" entry yields null, so the text view is cleared.
                Object obj = ScopeRegistry.scopes.get(getScopeKey().concat(":tvContainer"));
                textView.setText(obj != null ? (CharSequence) obj : null);
                // Cover precedence: picked bitmap first, then a non-blank coverImg, else the
                // placeholder. For example, coverImg "   " counts as blank, so the cover is hidden
                // and the placeholder shown.
                if (this.newImage != null) {
                    ViewBinding viewBinding7 = this.binding;
                    Intrinsics.checkNotNull(viewBinding7);
                    ((FragmentNoteDetailBinding) viewBinding7).coverImage.setImageBitmap(this.newImage);
                    ViewBinding viewBinding8 = this.binding;
                    Intrinsics.checkNotNull(viewBinding8);
                    ((FragmentNoteDetailBinding) viewBinding8).coverContainer.setVisibility(View.VISIBLE);
                    ViewBinding viewBinding9 = this.binding;
                    Intrinsics.checkNotNull(viewBinding9);
                    ((FragmentNoteDetailBinding) viewBinding9).placeholderText.setVisibility(View.GONE);
                } else if (noteInfoVO.getCoverImg() == null || StringsKt.isBlank(noteInfoVO.getCoverImg())) {
                    ViewBinding viewBinding10 = this.binding;
                    Intrinsics.checkNotNull(viewBinding10);
                    ((FragmentNoteDetailBinding) viewBinding10).coverContainer.setVisibility(View.GONE);
                    ViewBinding viewBinding11 = this.binding;
                    Intrinsics.checkNotNull(viewBinding11);
                    ((FragmentNoteDetailBinding) viewBinding11).placeholderText.setVisibility(View.VISIBLE);
                } else {
                    ViewBinding viewBinding12 = this.binding;
                    Intrinsics.checkNotNull(viewBinding12);
                    ((FragmentNoteDetailBinding) viewBinding12).coverContainer.setVisibility(View.VISIBLE);
                    ViewBinding viewBinding13 = this.binding;
                    Intrinsics.checkNotNull(viewBinding13);
                    ImageLoader.load(((FragmentNoteDetailBinding) viewBinding13).coverImage, noteInfoVO.getCoverImg(), 6);
                    ViewBinding viewBinding14 = this.binding;
                    Intrinsics.checkNotNull(viewBinding14);
                    ((FragmentNoteDetailBinding) viewBinding14).placeholderText.setVisibility(View.GONE);
                }
            }
        }
        // Set only after every view is wired, and in both branches; onDestroy resets it to null.
        AppServices.pageManager = this;
    }

    /**
     * Disables the submit button and passes content, title and the given string to ContainerTask
     * with action 10 in the background.
     */
    public final void submit(String str) {
        ViewBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        ((FragmentNoteDetailBinding) viewBinding).submitButton.setEnabled(false);
        ViewBinding viewBinding2 = this.binding;
        Intrinsics.checkNotNull(viewBinding2);
        // Both texts are read here, on the calling thread, so the background task receives only
        // plain strings. Content comes before title in the task's arguments.
        String obj = ((FragmentNoteDetailBinding) viewBinding2).contentInput.getText().toString();
        ViewBinding viewBinding3 = this.binding;
        Intrinsics.checkNotNull(viewBinding3);
        ResponseUtils.runInBackground(new ContainerTask(this, obj, ((FragmentNoteDetailBinding) viewBinding3).titleInput.getText().toString(), str, 10));
    }

    /**
     * Rebuilds the tag row from noteInfoVO's tag list. With tags "a" and "b" it holds three cards:
     * "#a", "#b" and a final unnamed card.
     */
    public final void showTags(NoteInfoVO noteInfoVO) {
        ViewBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        ((FragmentNoteDetailBinding) viewBinding).tagLayout.removeAllViews();
        Iterator tagList = noteInfoVO.getTagList().iterator();
        while (tagList.hasNext()) {
            // Each card is inflated without a parent; its text view gets "#" plus the tag name,
            // and its CardView is added with WRAP_CONTENT (-2) width and height.
            CardTextBinding bind = CardTextBinding.bind(getLayoutInflater().inflate(2131558803, (ViewGroup) null, false));
            ((TextView) bind.first).setText("#" + ((CardTagVOV2) tagList.next()).getName());
            ViewBinding viewBinding2 = this.binding;
            Intrinsics.checkNotNull(viewBinding2);
            ((FragmentNoteDetailBinding) viewBinding2).tagLayout.addView((CardView) bind.second, new ViewGroup.LayoutParams(-2, -2));
        }
        // one more card without a tag name after the tag list
        CardTextBinding bind2 = CardTextBinding.bind(getLayoutInflater().inflate(2131558803, (ViewGroup) null, false));
        ViewBinding viewBinding3 = this.binding;
        Intrinsics.checkNotNull(viewBinding3);
        ((FragmentNoteDetailBinding) viewBinding3).tagLayout.addView((CardView) bind2.second, new ViewGroup.LayoutParams(-2, -2));
    }
}
