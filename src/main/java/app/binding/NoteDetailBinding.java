/*
 * Wraps the reader screen's views in one object whose field references never change after
 * construction. inflate builds the activity_reader layout, optionally adds it to a parent, then
 * hands it to bind. bind looks up each child id in a fixed order and, once all are found, passes
 * them to the constructor. A lookup that comes back null stops the chain and becomes a
 * NullPointerException naming that id, so bind never returns a half-filled binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norrenex.app.R;
import com.norrenex.app.SplitLayoutX;

/**
 * Binds the reader screen: the top bar, the split layout holding the page and the bottom panel,
 * the bottom tool bar and the AI sprout, skill bar and answer card. root and rootLayout are the
 * same ConstraintLayout.
 */
public final class NoteDetailBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout actionBar;
    public final ImageView backButton;
    public final TextView titleText;
    public final ImageView moreButton;
    public final ImageView themeButton;
    public final SplitLayoutX splitLayout;
    public final FrameLayout contentLayout;
    /**
     * Filled in bind from the view with id ideaPanel; bind leaves no field holding the view with
     * id flBottom.
     */
    public final FrameLayout flBottom;
    public final FrameLayout topContainer;
    public final ImageView toggleIcon;
    public final LinearLayout llSplitBottom;
    public final ImageView iconFirst;
    public final ImageView iconSecond;
    public final ImageView iconThird;
    public final ImageView iconFourth;
    public final ImageView iconFifth;
    public final LinearLayout llBottom;
    public final ImageView archiveButton;
    public final ImageView favoriteButton;
    public final ImageView listenButton;
    public final LinearLayout llAiSprout;
    public final TextView sproutText;
    public final LinearLayout llAiSkillBar;
    public final FrameLayout aiCardLayout;
    public final LinearLayout clAiQaCard;
    public final LinearLayout aiQaHeader;
    public final TextView aiQaDescription;
    public final ImageView answerMenuButton;
    public final NestedScrollView aiAnswerScroll;
    public final TextView aiAnswerContent;
    /**
     * Bound from R.id.scrollView, a separate lookup from aiAnswerScroll although both are
     * NestedScrollView; the constructor tells them apart only by position.
     */
    public final NestedScrollView scrollView;
    public final LinearLayout questionContainer;
    public final ConstraintLayout newThemeTip;

    /**
     * Stores every argument in the field of the same name and adds rootLayout as a second
     * reference to root. Many parameters share a type (ImageView, LinearLayout, FrameLayout,
     * NestedScrollView), so the compiler cannot catch two swapped arguments; bind passes them in
     * exactly this order. Nothing is null-checked here, so direct callers take on the checks that
     * bind does.
     */
    public NoteDetailBinding(ConstraintLayout root, ConstraintLayout actionBar, ImageView backButton, TextView titleText, ImageView moreButton, ImageView themeButton, SplitLayoutX splitLayout, FrameLayout contentLayout, FrameLayout flBottom, FrameLayout topContainer, ImageView toggleIcon, LinearLayout llSplitBottom, ImageView iconFirst, ImageView iconSecond, ImageView iconThird, ImageView iconFourth, ImageView iconFifth, LinearLayout llBottom, ImageView archiveButton, ImageView favoriteButton, ImageView listenButton, LinearLayout llAiSprout, TextView sproutText, LinearLayout llAiSkillBar, FrameLayout aiCardLayout, LinearLayout clAiQaCard, LinearLayout aiQaHeader, TextView aiQaDescription, ImageView answerMenuButton, NestedScrollView aiAnswerScroll, TextView aiAnswerContent, NestedScrollView scrollView, LinearLayout questionContainer, ConstraintLayout newThemeTip) {
        this.root = root;
        this.rootLayout = root;
        this.actionBar = actionBar;
        this.backButton = backButton;
        this.titleText = titleText;
        this.moreButton = moreButton;
        this.themeButton = themeButton;
        this.splitLayout = splitLayout;
        this.contentLayout = contentLayout;
        this.flBottom = flBottom;
        this.topContainer = topContainer;
        this.toggleIcon = toggleIcon;
        this.llSplitBottom = llSplitBottom;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.iconFourth = iconFourth;
        this.iconFifth = iconFifth;
        this.llBottom = llBottom;
        this.archiveButton = archiveButton;
        this.favoriteButton = favoriteButton;
        this.listenButton = listenButton;
        this.llAiSprout = llAiSprout;
        this.sproutText = sproutText;
        this.llAiSkillBar = llAiSkillBar;
        this.aiCardLayout = aiCardLayout;
        this.clAiQaCard = clAiQaCard;
        this.aiQaHeader = aiQaHeader;
        this.aiQaDescription = aiQaDescription;
        this.answerMenuButton = answerMenuButton;
        this.aiAnswerScroll = aiAnswerScroll;
        this.aiAnswerContent = aiAnswerContent;
        this.scrollView = scrollView;
        this.questionContainer = questionContainer;
        this.newThemeTip = newThemeTip;
    }

    /**
     * Returns the view that inflate created, never the parent it may have been added to.
     */
    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * Inflates without attaching, then adds the view itself when attachToParent is true, because
     * LayoutInflater.inflate returns the parent rather than the new view when it attaches, and
     * bind needs the new view as its root. With attachToParent true, parent must not be null, or
     * addView throws NullPointerException.
     */
    public static NoteDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent while not attaching still lets the inflater build layout params from it
        // for the root's layout_ attributes; with a null parent those attributes are dropped.
        View root = inflater.inflate(R.layout.activity_reader, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each view under rootView in order; the first one missing names its id in a
     * NullPointerException.
     */
    public static NoteDetailBinding bind(View rootView) {
        // Holds the id of the lookup in progress; it is set before each lookup so that, after a
        // break, it names the view that was missing rather than the last one found.
        int id;
        // Every failed lookup breaks out of this labelled block to the error code after it; the
        // only normal way out is the return at its end. The label shares its name with the String
        // local below, which Java allows because labels live in a separate namespace.
        missingId: {
            id = R.id.actionBar;
            // findChildViewById searches only the children of rootView, not rootView itself, and
            // returns null when rootView is not a ViewGroup. Its result is cast unchecked, so a
            // view with this id but of another class raises ClassCastException at this assignment
            // instead of taking the missing-view path.
            ConstraintLayout actionBar = ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }
            // Checks run in this fixed order and the first miss wins: if both backButton and
            // scrollView were absent, the message would name backButton only.
            id = R.id.backButton;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.moreButton;
            ImageView moreButton = ViewBindings.findChildViewById(rootView, id);
            if (moreButton == null) {
                break missingId;
            }
            id = R.id.themeButton;
            ImageView themeButton = ViewBindings.findChildViewById(rootView, id);
            if (themeButton == null) {
                break missingId;
            }
            id = R.id.splitLayout;
            SplitLayoutX splitLayout = ViewBindings.findChildViewById(rootView, id);
            if (splitLayout == null) {
                break missingId;
            }
            id = R.id.contentLayout;
            FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            // The panel under the note that SplitPanelController shows with the bottom bar while
            // the note is shown alone; the split's lower pane (R.id.flBottom) takes the info panel.
            id = R.id.ideaPanel;
            FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
            if (flBottom == null) {
                break missingId;
            }
            id = R.id.topContainer;
            FrameLayout topContainer = ViewBindings.findChildViewById(rootView, id);
            if (topContainer == null) {
                break missingId;
            }
            id = R.id.toggleIcon;
            ImageView toggleIcon = ViewBindings.findChildViewById(rootView, id);
            if (toggleIcon == null) {
                break missingId;
            }
            id = R.id.llSplitBottom;
            LinearLayout llSplitBottom = ViewBindings.findChildViewById(rootView, id);
            if (llSplitBottom == null) {
                break missingId;
            }
            id = R.id.iconFirst;
            ImageView iconFirst = ViewBindings.findChildViewById(rootView, id);
            if (iconFirst == null) {
                break missingId;
            }
            id = R.id.iconSecond;
            ImageView iconSecond = ViewBindings.findChildViewById(rootView, id);
            if (iconSecond == null) {
                break missingId;
            }
            id = R.id.iconThird;
            ImageView iconThird = ViewBindings.findChildViewById(rootView, id);
            if (iconThird == null) {
                break missingId;
            }
            id = R.id.iconFourth;
            ImageView iconFourth = ViewBindings.findChildViewById(rootView, id);
            if (iconFourth == null) {
                break missingId;
            }
            id = R.id.iconFifth;
            ImageView iconFifth = ViewBindings.findChildViewById(rootView, id);
            if (iconFifth == null) {
                break missingId;
            }
            id = R.id.llBottom;
            LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }
            id = R.id.archiveButton;
            ImageView archiveButton = ViewBindings.findChildViewById(rootView, id);
            if (archiveButton == null) {
                break missingId;
            }
            id = R.id.favoriteButton;
            ImageView favoriteButton = ViewBindings.findChildViewById(rootView, id);
            if (favoriteButton == null) {
                break missingId;
            }
            id = R.id.listenButton;
            ImageView listenButton = ViewBindings.findChildViewById(rootView, id);
            if (listenButton == null) {
                break missingId;
            }
            id = R.id.llAiSprout;
            LinearLayout llAiSprout = ViewBindings.findChildViewById(rootView, id);
            if (llAiSprout == null) {
                break missingId;
            }
            id = R.id.sproutText;
            TextView sproutText = ViewBindings.findChildViewById(rootView, id);
            if (sproutText == null) {
                break missingId;
            }
            id = R.id.llAiSkillBar;
            LinearLayout llAiSkillBar = ViewBindings.findChildViewById(rootView, id);
            if (llAiSkillBar == null) {
                break missingId;
            }
            id = R.id.aiCardLayout;
            FrameLayout aiCardLayout = ViewBindings.findChildViewById(rootView, id);
            if (aiCardLayout == null) {
                break missingId;
            }
            id = R.id.clAiQaCard;
            LinearLayout clAiQaCard = ViewBindings.findChildViewById(rootView, id);
            if (clAiQaCard == null) {
                break missingId;
            }
            id = R.id.aiQaHeader;
            LinearLayout aiQaHeader = ViewBindings.findChildViewById(rootView, id);
            if (aiQaHeader == null) {
                break missingId;
            }
            id = R.id.aiQaDescription;
            TextView aiQaDescription = ViewBindings.findChildViewById(rootView, id);
            if (aiQaDescription == null) {
                break missingId;
            }
            id = R.id.answerMenuButton;
            ImageView answerMenuButton = ViewBindings.findChildViewById(rootView, id);
            if (answerMenuButton == null) {
                break missingId;
            }
            id = R.id.aiAnswerScroll;
            NestedScrollView aiAnswerScroll = ViewBindings.findChildViewById(rootView, id);
            if (aiAnswerScroll == null) {
                break missingId;
            }
            id = R.id.aiAnswerContent;
            TextView aiAnswerContent = ViewBindings.findChildViewById(rootView, id);
            if (aiAnswerContent == null) {
                break missingId;
            }
            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }
            id = R.id.questionContainer;
            LinearLayout questionContainer = ViewBindings.findChildViewById(rootView, id);
            if (questionContainer == null) {
                break missingId;
            }
            // The last lookup; only after it succeeds is rootView cast and the binding built.
            id = R.id.newThemeTip;
            ConstraintLayout newThemeTip = ViewBindings.findChildViewById(rootView, id);
            if (newThemeTip == null) {
                break missingId;
            }
            // rootView is cast to ConstraintLayout only here, after every lookup has succeeded, so
            // a root of another class fails with ClassCastException, not the missing-view message.
            // A root that is not a ViewGroup never gets this far: every lookup returns null, so
            // the first one, actionBar, is reported.
            return new NoteDetailBinding((ConstraintLayout) rootView, actionBar, backButton, titleText, moreButton, themeButton, splitLayout, contentLayout, flBottom, topContainer, toggleIcon, llSplitBottom, iconFirst, iconSecond, iconThird, iconFourth, iconFifth, llBottom, archiveButton, favoriteButton, listenButton, llAiSprout, sproutText, llAiSkillBar, aiCardLayout, clAiQaCard, aiQaHeader, aiQaDescription, answerMenuButton, aiAnswerScroll, aiAnswerContent, scrollView, questionContainer, newThemeTip);
        }
        // getResourceName gives the id in package:type/entry form, so a missing theme button would
        // be reported as the package name followed by :id/themeButton.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
