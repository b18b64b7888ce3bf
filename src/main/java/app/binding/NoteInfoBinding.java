/*
 * Holds one final reference per view of the note info page, so callers reach each view as a field
 * instead of by id. The constructor stores its 21 arguments one for one in declared order, and
 * getRoot hands back the scroll view that holds the page. Two same-typed neighbours swapped by a
 * caller, such as authorText and wordCountText, would still compile and put text in the wrong
 * place.
 */
package app.binding;

import android.view.View;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import com.norrenex.app.home.view.FlowLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binds the note info page: the abstract, origin, reading-progress and container cards, the
 * author, date and count lines and the tag list. NoteInfoFragment looks the views up itself.
 */
public final class NoteInfoBinding implements ViewBinding {
    /**
     * The outermost view; being a NestedScrollView, the whole page scrolls as one.
     */
    public final NestedScrollView root;
    public final ConstraintLayout abstractLayout;
    public final ConstraintLayout originLayout;
    public final ConstraintLayout readProgressLayout;
    public final ConstraintLayout containerLayout;
    /**
     * Comes in ready-made; nothing in this class adds tags to it.
     */
    public final FlowLayout tagFlowLayout;
    public final ImageView containerCoverImage;
    public final LinearLayout tagLayout;
    public final TextView abstractText;
    public final TextView authorText;
    public final TextView wordCountText;
    public final TextView publishDateText;
    public final TextView collectDateText;
    public final TextView progressText;
    public final TextView readDurationText;
    public final TextView originText;
    public final TextView editText;
    public final TextView containerActionText;
    public final TextView containerTitleText;
    public final TextView containerCountText;
    public final TextView superLinkTitleText;

    /**
     * Thirteen TextView parameters sit side by side, from abstractText to superLinkTitleText, so
     * only their position tells them apart. No argument is checked for null; a null is stored and
     * fails only when a caller uses that field.
     */
    public NoteInfoBinding(NestedScrollView root, ConstraintLayout abstractLayout, ConstraintLayout originLayout, ConstraintLayout readProgressLayout, ConstraintLayout containerLayout, FlowLayout tagFlowLayout, ImageView containerCoverImage, LinearLayout tagLayout, TextView abstractText, TextView authorText, TextView wordCountText, TextView publishDateText, TextView collectDateText, TextView progressText, TextView readDurationText, TextView originText, TextView editText, TextView containerActionText, TextView containerTitleText, TextView containerCountText, TextView superLinkTitleText) {
        this.root = root;
        this.abstractLayout = abstractLayout;
        this.originLayout = originLayout;
        this.readProgressLayout = readProgressLayout;
        this.containerLayout = containerLayout;
        this.tagFlowLayout = tagFlowLayout;
        this.containerCoverImage = containerCoverImage;
        this.tagLayout = tagLayout;
        this.abstractText = abstractText;
        this.authorText = authorText;
        this.wordCountText = wordCountText;
        this.publishDateText = publishDateText;
        this.collectDateText = collectDateText;
        this.progressText = progressText;
        this.readDurationText = readDurationText;
        this.originText = originText;
        this.editText = editText;
        this.containerActionText = containerActionText;
        this.containerTitleText = containerTitleText;
        this.containerCountText = containerCountText;
        this.superLinkTitleText = superLinkTitleText;
    }

    /**
     * Returns the field stored at construction, so every call yields the same scroll view.
     */
    @Override
    public final View getRoot() {
        return root;
    }
}
