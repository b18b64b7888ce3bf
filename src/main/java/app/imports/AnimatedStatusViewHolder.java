/*
 * Holds the views of one import summary row and switches it between a looping animation and a
 * still status image. bind sets both texts and then either hides the image and plays the
 * animation, or calls showImage. showImage cancels the animation, hides it and shows the chosen
 * drawable, so only one of the two views is visible at a time.
 */
package app.imports;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.norrenex.app.model.imports.ImportTotalStatus;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class AnimatedStatusViewHolder extends ViewHolder {
    public final ImageView statusImage;
    public final LottieAnimationView animationView;
    public final TextView titleView;
    public final TextView subtitleView;

    public AnimatedStatusViewHolder(View view) {
        super(view);
        this.statusImage = (ImageView) view.findViewById(2131362545);
        this.animationView = (LottieAnimationView) view.findViewById(2131362574);
        this.titleView = (TextView) view.findViewById(2131363238);
        this.subtitleView = (TextView) view.findViewById(2131363096);
    }

    public final void showImage(int resId) {
        // stops the animation the way LottieAnimationView.cancelAnimation does
        LottieAnimationView lottieAnimationView = this.animationView;
        lottieAnimationView.cancelAnimation();
        // INVISIBLE keeps the animation's space in the layout, unlike GONE, so swapping views does
        // not shift the texts.
        lottieAnimationView.setVisibility(View.INVISIBLE);
        ImageView statusImage = this.statusImage;
        statusImage.setVisibility(View.VISIBLE);
        statusImage.setImageResource(resId);
    }

    /**
     * The summary row: its title and description, with the animation while the server works and
     * a still image once all tasks are done or one failed.
     */
    public final void bind(ImportStatusItem item) {
        titleView.setText(item.title);
        subtitleView.setText(item.description);
        if (item.status == ImportTotalStatus.PROCESSING) {
            statusImage.setVisibility(View.INVISIBLE);
            animationView.setVisibility(View.VISIBLE);
            // playAnimation is called on every bind while processing, and showImage is the only
            // path here that cancels it.
            animationView.playAnimation();
        } else {
            // Any status other than PROCESSING and FAILED gets the second drawable, so every
            // non-failed finished state shares one image.
            showImage(item.status == ImportTotalStatus.FAILED ? 2131231336 : 2131231335);
        }
    }
}
