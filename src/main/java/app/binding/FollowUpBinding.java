/*
 * Connects the follow-up chat page layout to typed fields. inflate creates the layout detached,
 * adds it to the parent when asked and passes it to bind. bind resolves twelve ids in a fixed
 * order and builds the binding only when every one is found. The root is not looked up but cast
 * from the view passed in, and getRoot returns it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norrenex.app.R;

/**
 * Binds the AI follow-up chat page: the message list, the suggestion and skill chips, the quoted
 * selection and the input row. rootView is the root ConstraintLayout.
 */
public final class FollowUpBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final RecyclerView messageList;
    public final TextView emptyText;
    public final LinearLayout suggestionPanel;
    public final HorizontalScrollView scrollView;
    public final LinearLayout chipGroup;
    public final TextView selectedTextView;
    public final ImageView closeButton;
    public final NestedScrollView inputScroll;
    public final EditText inputEdit;
    public final ImageView noteListButton;
    public final ImageView secondaryButton;
    public final ImageView sendButton;

    /**
     * Stores each view as passed. bind calls this only after all twelve lookups returned non-null;
     * a direct caller gets no such check.
     */
    public FollowUpBinding(ConstraintLayout rootView, RecyclerView messageList, TextView emptyText, LinearLayout suggestionPanel, HorizontalScrollView scrollView, LinearLayout chipGroup, TextView selectedTextView, ImageView closeButton, NestedScrollView inputScroll, EditText inputEdit, ImageView noteListButton, ImageView secondaryButton, ImageView sendButton) {
        this.rootView = rootView;
        this.messageList = messageList;
        this.emptyText = emptyText;
        this.suggestionPanel = suggestionPanel;
        this.scrollView = scrollView;
        this.chipGroup = chipGroup;
        this.selectedTextView = selectedTextView;
        this.closeButton = closeButton;
        this.inputScroll = inputScroll;
        this.inputEdit = inputEdit;
        this.noteListButton = noteListButton;
        this.secondaryButton = secondaryButton;
        this.sendButton = sendButton;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * There is no one-argument overload, so every caller supplies the parent and the flag. parent
     * may be null only when attachToParent is false, since addView is called on it otherwise.
     */
    public static FollowUpBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToRoot true, inflate would return the parent instead of the new view. So the
        // view is inflated detached and added below, keeping root pointing at the layout to bind.
        View root = inflater.inflate(R.layout.fragment_reader_ai_talk, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding follows addView, so if an id is missing, the exception is thrown with the view
        // already inside parent.
        return bind(root);
    }

    /**
     * Looks up each view under rootView in order; the first one missing names its id in a
     * NullPointerException.
     */
    public static FollowUpBinding bind(View rootView) {
        // Updated before every lookup, so the code after the block can name the view that failed.
        int id;
        missingId: {
            id = R.id.messageList;
            // The result type is inferred from the variable. A view of another class under this id
            // fails with ClassCastException here, not with the missing-view message.
            RecyclerView messageList = ViewBindings.findChildViewById(rootView, id);
            if (messageList == null) {
                break missingId;
            }
            id = R.id.emptyText;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }
            id = R.id.suggestionPanel;
            LinearLayout suggestionPanel = ViewBindings.findChildViewById(rootView, id);
            if (suggestionPanel == null) {
                break missingId;
            }
            id = R.id.scrollView;
            HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }
            id = R.id.chipGroup;
            LinearLayout chipGroup = ViewBindings.findChildViewById(rootView, id);
            if (chipGroup == null) {
                break missingId;
            }
            id = R.id.selectedTextView;
            TextView selectedTextView = ViewBindings.findChildViewById(rootView, id);
            if (selectedTextView == null) {
                break missingId;
            }
            id = R.id.closeButton;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            // Order decides only which id is reported. If inputScroll and inputEdit are both
            // absent, id stops at inputScroll, and the message names that one.
            id = R.id.inputScroll;
            NestedScrollView inputScroll = ViewBindings.findChildViewById(rootView, id);
            if (inputScroll == null) {
                break missingId;
            }
            id = R.id.inputEdit;
            EditText inputEdit = ViewBindings.findChildViewById(rootView, id);
            if (inputEdit == null) {
                break missingId;
            }
            id = R.id.noteListButton;
            ImageView noteListButton = ViewBindings.findChildViewById(rootView, id);
            if (noteListButton == null) {
                break missingId;
            }
            id = R.id.secondaryButton;
            ImageView secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }
            id = R.id.sendButton;
            ImageView sendButton = ViewBindings.findChildViewById(rootView, id);
            if (sendButton == null) {
                break missingId;
            }
            // The unchecked cast needs the layout root to be a ConstraintLayout; any other root
            // throws ClassCastException.
            return new FollowUpBinding((ConstraintLayout) rootView, messageList, emptyText, suggestionPanel, scrollView, chipGroup, selectedTextView, closeButton, inputScroll, inputEdit, noteListButton, secondaryButton, sendButton);
        }
        // Reached only through a break. If only sendButton is missing, the message ends with its
        // package:id/sendButton name. An id these resources do not know throws
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
