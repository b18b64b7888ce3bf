/*
 * Holds the tag picker dialog's thirteen views as final fields and adds three more names for three
 * of them, so the sixteen fields refer to thirteen distinct views. getRoot returns the
 * RelativeLayout that wraps the dialog.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.norrenex.app.home.view.FlowLayout;

/**
 * Binds the tag picker dialog (view_dialog_add_tag). TagPickerDialog.createBinding looks each view
 * up by id and hands them to the constructor in this order.
 */
public final class TagEditBinding implements ViewBinding {
    public final RelativeLayout root;
    public final View clearInput;
    public final TextView cancelButton;
    public final ConstraintLayout clRecommend;
    public final View divider;
    public final AppCompatEditText tagInput;
    public final FlowLayout selectedTagsFlow;
    /**
     * A ConstraintLayout Group: setting its visibility applies to every view it references, so
     * those views show or hide together in one call.
     */
    public final Group createTagGroup;
    /**
     * Also reachable as searchResultList; both names point at one LinearLayout, so rows added
     * through either appear in the same place.
     */
    public final LinearLayout suggestionList;
    public final LinearLayout recommendTagsLayout;
    public final TextView newTagName;
    public final TextView createTagLabel;
    public final TextView titleText;
    /** The same views under the names that the reader's tag callbacks use. */
    public final AppCompatEditText nameInput;
    public final FlowLayout selectedTags;
    public final LinearLayout searchResultList;

    public TagEditBinding(RelativeLayout root, View clearInput, TextView cancelButton, ConstraintLayout clRecommend, View divider, AppCompatEditText tagInput, FlowLayout selectedTagsFlow, Group createTagGroup, LinearLayout suggestionList, LinearLayout recommendTagsLayout, TextView newTagName, TextView createTagLabel, TextView titleText) {
        this.root = root;
        this.clearInput = clearInput;
        this.cancelButton = cancelButton;
        this.clRecommend = clRecommend;
        this.divider = divider;
        this.tagInput = tagInput;
        this.selectedTagsFlow = selectedTagsFlow;
        this.createTagGroup = createTagGroup;
        this.suggestionList = suggestionList;
        this.recommendTagsLayout = recommendTagsLayout;
        this.newTagName = newTagName;
        this.createTagLabel = createTagLabel;
        this.titleText = titleText;
        // These three lines copy references, not views: nameInput, selectedTags and
        // searchResultList are the very objects passed as tagInput, selectedTagsFlow and
        // suggestionList, so a change made through one name is seen through the other.
        this.nameInput = tagInput;
        this.selectedTags = selectedTagsFlow;
        this.searchResultList = suggestionList;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
