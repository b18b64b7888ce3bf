/*
 * Inflates the idea panel layout and binds its views into a ListBinding subclass. inflate builds
 * the view tree without attaching it, adds it to the parent if asked, and hands the root to bind.
 * bind looks up each child view by id in a fixed order. The first lookup that finds nothing stops
 * the search with a NullPointerException that names that view's resource. The constructor is
 * private, so every instance comes through bind with all of its views found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norrenex.app.R;
import com.norrenex.app.home.view.edit.NlEditText;

import app.binding.ListBinding;

/**
 * The binding of the reader's idea panel (fragment_idea_primary), held by reader.MasterListAdapter.
 * Its callers name it IdeaFragmentBinding, ListBinding and IdeaPrimaryBinding; it is all three.
 */
public final class IdeaFragmentBinding extends ListBinding {
    /**
     * Only bind calls this, and only after every lookup has returned a view, so none of the
     * arguments is null.
     */
    private IdeaFragmentBinding(ConstraintLayout root, ConstraintLayout contentView, RecyclerView recyclerView, NestedScrollView scrollView, NlEditText etIdea, ImageView ivClose, TextView btnComplete, ImageView ivTag, ImageView ivPic, ImageView ivBold, ImageView ivList, TextView tvQuote, ImageView ivCloseQuote, ConstraintLayout clQuote, ConstraintLayout clQuotePreview, ImageView ivQuotePreviewCover, TextView tvQuotePreviewTitle, TextView tvQuotePreviewDescription, ConstraintLayout clQuoteAudio, TextView tvQuoteAudioDuration, Group groupTools, Group groupProofread, TextView btnClear) {
        // The arguments follow ListBinding's parameter order. Many neighbours share a type, such
        // as the ImageViews and TextViews, so two swapped views would still compile and would bind
        // the wrong widgets.
        super(root, contentView, recyclerView, scrollView, etIdea, ivClose, btnComplete, ivTag, ivPic, ivBold, ivList, tvQuote, ivCloseQuote, clQuote, clQuotePreview, ivQuotePreviewCover, tvQuotePreviewTitle, tvQuotePreviewDescription, clQuoteAudio, tvQuoteAudioDuration, groupTools, groupProofread, btnClear);
    }

    public static IdeaFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the layout's own root while still taking its
        // layout params from parent. Passing true would make inflate return parent instead, and
        // bind would then cast the wrong view.
        View root = inflater.inflate(R.layout.fragment_idea_primary, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws. When it is
        // false, parent may be null.
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is already attached before bind runs, so a missing view throws while the root
        // stays in parent.
        return bind(root);
    }

    /**
     * Looks up each view under rootView in order; the first one missing names its id in a
     * NullPointerException.
     */
    public static IdeaFragmentBinding bind(View rootView) {
        // id always holds the id of the lookup in progress, so after a break it names exactly the
        // view that was missing.
        int id;
        // Any null result breaks out of this labeled block to the throw below; the block is only
        // left normally through the return. For example, if rv_pic is absent, id equals
        // R.id.rv_pic at the break, and the message ends with that resource's name.
        missingId: {
            id = R.id.content_view;
            // ViewBindings.findChildViewById searches the views under rootView, not rootView
            // itself, so the root's own id is never matched here.
            ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }
            id = R.id.rv_pic;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.new_idea_scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }
            id = R.id.et_idea;
            NlEditText etIdea = ViewBindings.findChildViewById(rootView, id);
            if (etIdea == null) {
                break missingId;
            }
            id = R.id.back_button;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }
            id = R.id.btn_complete;
            TextView btnComplete = ViewBindings.findChildViewById(rootView, id);
            if (btnComplete == null) {
                break missingId;
            }
            id = R.id.create_note_iv_close_quote;
            ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
            if (ivTag == null) {
                break missingId;
            }
            id = R.id.logo_view;
            ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
            if (ivPic == null) {
                break missingId;
            }
            id = R.id.iv_bold;
            ImageView ivBold = ViewBindings.findChildViewById(rootView, id);
            if (ivBold == null) {
                break missingId;
            }
            id = R.id.iv_list;
            ImageView ivList = ViewBindings.findChildViewById(rootView, id);
            if (ivList == null) {
                break missingId;
            }
            id = R.id.barrier_item_count_text;
            TextView tvQuote = ViewBindings.findChildViewById(rootView, id);
            if (tvQuote == null) {
                break missingId;
            }
            id = R.id.iv_close_quote;
            ImageView ivCloseQuote = ViewBindings.findChildViewById(rootView, id);
            if (ivCloseQuote == null) {
                break missingId;
            }
            id = R.id.cl_quote;
            ConstraintLayout clQuote = ViewBindings.findChildViewById(rootView, id);
            if (clQuote == null) {
                break missingId;
            }
            id = R.id.cl_quote_preview;
            ConstraintLayout clQuotePreview = ViewBindings.findChildViewById(rootView, id);
            if (clQuotePreview == null) {
                break missingId;
            }
            id = R.id.iv_quote_preview_cover;
            ImageView ivQuotePreviewCover = ViewBindings.findChildViewById(rootView, id);
            if (ivQuotePreviewCover == null) {
                break missingId;
            }
            id = R.id.tv_quote_preview_title;
            TextView tvQuotePreviewTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvQuotePreviewTitle == null) {
                break missingId;
            }
            id = R.id.tv_quote_preview_description;
            TextView tvQuotePreviewDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvQuotePreviewDescription == null) {
                break missingId;
            }
            id = R.id.cl_quote_audio;
            ConstraintLayout clQuoteAudio = ViewBindings.findChildViewById(rootView, id);
            if (clQuoteAudio == null) {
                break missingId;
            }
            id = R.id.tv_quote_audio_duration;
            TextView tvQuoteAudioDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvQuoteAudioDuration == null) {
                break missingId;
            }
            // Group is a ConstraintLayout helper that is itself a View, so it is found in the same
            // way as the widgets.
            id = R.id.group_tools;
            Group groupTools = ViewBindings.findChildViewById(rootView, id);
            if (groupTools == null) {
                break missingId;
            }
            id = R.id.group_proofread;
            Group groupProofread = ViewBindings.findChildViewById(rootView, id);
            if (groupProofread == null) {
                break missingId;
            }
            id = R.id.btn_clear;
            TextView btnClear = ViewBindings.findChildViewById(rootView, id);
            if (btnClear == null) {
                break missingId;
            }
            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // ends in a ClassCastException, not a NullPointerException.
            return new IdeaFragmentBinding((ConstraintLayout) rootView, contentView, recyclerView, scrollView, etIdea, ivClose, btnComplete, ivTag, ivPic, ivBold, ivList, tvQuote, ivCloseQuote, clQuote, clQuotePreview, ivQuotePreviewCover, tvQuotePreviewTitle, tvQuotePreviewDescription, clQuoteAudio, tvQuoteAudioDuration, groupTools, groupProofread, btnClear);
        }
        // getResourceName turns the numeric id into its "package:type/entry" name, so the message
        // shows a readable id rather than a number.
        String resourceName = rootView.getResources().getResourceName(id);
        // Throwing here means a caller never receives a binding with some views unbound.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
