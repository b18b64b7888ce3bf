/*
 * One binding class serves two layouts, told apart by mode. bind builds a header from a
 * FrameLayout root with a ConstraintLayout inside and gives it mode 2. The eight-argument
 * constructor builds the sub-source row with mode 1 and points the alias fields at the same views.
 * getRoot returns the ConstraintLayout for mode 1 and casts frameRoot to FrameLayout for every
 * other mode. In mode 1 the general fields are reused for other views, so frameRoot holds a
 * TextView and footerView a detail text.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norrenex.app.R;

import app.ui.util.UiHelpers;

public final class HeaderBinding implements ViewBinding {

    public final ConstraintLayout constraintRoot;
    public final ImageView imageView;
    /**
     * Typed as View because the mode 1 constructor stores a TextView here; only the other
     * constructor puts a FrameLayout in it.
     */
    public final View frameRoot;
    public final View imageThree;
    public final View imageTwo;
    public final TextView subtitleText;
    public final View footerView;
    public final TextView titleText;

    // Selects which root getRoot() returns.
    public final int mode;
    // Mode 1 (the sub-source row) under the names that SubSourceViewHolder reads: the avatar
    // image and letter, the mail count, the address and sender, the row and its bottom divider.
    public ImageView avatarImage;
    public TextView avatarLetter;
    public TextView emailCount;
    public View fromAddress;
    public View fromUserName;
    public View container;
    public View divider;

    /**
     * Leaves every alias field null; only the mode 1 constructor fills them.
     */
    public HeaderBinding(FrameLayout root, ConstraintLayout constraintRoot, ImageView imageView, ImageView imageTwo, ImageView imageThree, TextView titleText, TextView subtitleText, View footerView, int mode) {
        this.mode = mode;
        frameRoot = root;
        this.constraintRoot = constraintRoot;
        this.imageView = imageView;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerView = footerView;
    }

    /**
     * Always mode 1. Each argument goes into a general field and, except for imageView2, also into
     * an alias: for example, imageView fills both imageView and avatarImage, and tvDetail fills
     * both footerView and fromAddress.
     */
    public HeaderBinding(ConstraintLayout root, ImageView imageView, TextView titleText, TextView subtitleText, TextView tvDetail, TextView extraText, View imageView2, View view) {
        mode = 1;
        constraintRoot = root;
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerView = tvDetail;
        frameRoot = extraText;
        imageTwo = imageView2;
        imageThree = view;
        avatarImage = imageView;
        avatarLetter = titleText;
        emailCount = subtitleText;
        fromAddress = tvDetail;
        fromUserName = extraText;
        container = root;
        divider = view;
    }

    @Override
    public final View getRoot() {
        // Mode 0 and the default branch do the same cast, so bind's mode 2 takes the default. A
        // mode 1 object always takes case 1 and never reaches the cast, which matters because its
        // frameRoot is a TextView.
        switch (mode) {
            case 0:
                return (FrameLayout) frameRoot;
            case 1:
                return constraintRoot;
            default:
                return (FrameLayout) frameRoot;
        }
    }

    // Each missing view breaks out with its ID for the error message.
    public static HeaderBinding bind(View rootView) {
        int id;
        missingId:
        {
            // The inner ConstraintLayout must carry the ID named ConstraintLayout; the outer root
            // is cast to FrameLayout separately when the binding is built.
            id = R.id.ConstraintLayout;
            ConstraintLayout constraintLayout = (ConstraintLayout) UiHelpers.findViewByIdRecursive(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = (ImageView) UiHelpers.findViewByIdRecursive(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.imageView2;
            ImageView imageView2 = (ImageView) UiHelpers.findViewByIdRecursive(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = R.id.imageView3;
            ImageView imageView3 = (ImageView) UiHelpers.findViewByIdRecursive(rootView, id);
            if (imageView3 == null) {
                break missingId;
            }

            id = R.id.headerTitleText;
            TextView titleText = (TextView) UiHelpers.findViewByIdRecursive(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The view with ID titleText is stored as subtitleText, while headerTitleText becomes
            // titleText.
            id = R.id.titleText;
            TextView subtitleText = (TextView) UiHelpers.findViewByIdRecursive(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.header_divider;
            View viewDivider = UiHelpers.findViewByIdRecursive(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            // Mode 2 makes getRoot return this outer FrameLayout through its default branch.
            return new HeaderBinding(
                    (FrameLayout) rootView,
                    constraintLayout,
                    imageView,
                    imageView2,
                    imageView3,
                    titleText,
                    subtitleText,
                    viewDivider,
                    2
            );
        }
        // Reached only by a break, with id naming the first view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
