package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds activity_edit_content, the add-content screen: the link input, the note and voice panes, the tabs with their indicators, the target collection and the save button.
 */
public final class ActivityEditContentBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final EditText etLink;
    public final EditText voiceEditText;
    public final FragmentContainerView noteContainer;
    public final FragmentContainerView voiceContainer;
    public final FrameLayout tabLink;
    public final FrameLayout tabNote;
    public final FrameLayout tabVoice;
    public final FrameLayout tabExtra;
    public final ImageView ivCover;
    public final TextView tvTitle;
    public final ImageView ivClose;
    public final LinearLayout contentContainer;
    public final LinearLayout tabsLayout;
    public final TextView tabLinkIndicator;
    public final TextView tabNoteIndicator;
    public final TextView tabVoiceIndicator;
    public final TextView btnSave;
    public final View tabExtraIndicator;
    /** The same view as rootLayout, under the name that other callers use. */
    public final ConstraintLayout root;
    /** The same view as etLink, under the name that other callers use. */
    public final EditText contentEditText;
    /** The same view as tabLink, under the name that other callers use. */
    public final FrameLayout firstTab;
    /** The same view as tabNote, under the name that other callers use. */
    public final FrameLayout secondTab;
    /** The same view as tabVoice, under the name that other callers use. */
    public final FrameLayout thirdTab;
    /** The same view as btnSave, under the names that the note and voice panes use. */
    public final TextView saveButton;
    public final TextView btnSubmit;
    /** The same view as contentContainer: the bottom panel that slides in and out. */
    public final LinearLayout panel;
    /** The same view as ivClose: a tap there asks to leave the screen. */
    public final ImageView outsideArea;
    /** The same view as tabsLayout: the row that shows the chosen collection and opens the picker. */
    public final LinearLayout containerSelector;

    public ActivityEditContentBinding(ConstraintLayout rootLayout, EditText etLink, EditText voiceEditText, FragmentContainerView noteContainer, FragmentContainerView voiceContainer, FrameLayout tabLink, FrameLayout tabNote, FrameLayout tabVoice, FrameLayout tabExtra, ImageView ivCover, TextView tvTitle, ImageView ivClose, LinearLayout contentContainer, LinearLayout tabsLayout, TextView tabLinkIndicator, TextView tabNoteIndicator, TextView tabVoiceIndicator, TextView btnSave, View tabExtraIndicator) {
        this.rootLayout = rootLayout;
        this.etLink = etLink;
        this.voiceEditText = voiceEditText;
        this.noteContainer = noteContainer;
        this.voiceContainer = voiceContainer;
        this.tabLink = tabLink;
        this.tabNote = tabNote;
        this.tabVoice = tabVoice;
        this.tabExtra = tabExtra;
        this.ivCover = ivCover;
        this.tvTitle = tvTitle;
        this.ivClose = ivClose;
        this.contentContainer = contentContainer;
        this.tabsLayout = tabsLayout;
        this.tabLinkIndicator = tabLinkIndicator;
        this.tabNoteIndicator = tabNoteIndicator;
        this.tabVoiceIndicator = tabVoiceIndicator;
        this.btnSave = btnSave;
        this.tabExtraIndicator = tabExtraIndicator;
        this.root = rootLayout;
        this.contentEditText = etLink;
        this.firstTab = tabLink;
        this.secondTab = tabNote;
        this.thirdTab = tabVoice;
        this.saveButton = btnSave;
        this.btnSubmit = btnSave;
        this.panel = contentContainer;
        this.outsideArea = ivClose;
        this.containerSelector = tabsLayout;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
