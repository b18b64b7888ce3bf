package app.imports;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import g6.LottieDrawable;
import g6.UserActionTaken;
import w4.ViewHolder;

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

    /**
     * Replaces the animation with a static image: the animation is stopped, its view hidden, then
     * resId is shown.
     */
    public final void showImage(int resId) {
        // stops the animation the way LottieAnimationView.cancelAnimation does
        LottieAnimationView lottieAnimationView = this.animationView;
        lottieAnimationView.i = false;
        lottieAnimationView.k.add(UserActionTaken.PLAY_OPTION);
        LottieDrawable xVar = lottieAnimationView.e;
        xVar.f.clear();
        xVar.b.cancel();
        if (!xVar.isVisible()) {
            xVar.N = 1;
        }
        // 4 is INVISIBLE rather than GONE, so the animation view keeps its space and the row does
        // not change size.
        lottieAnimationView.setVisibility(4);
        ImageView statusImage = this.statusImage;
        statusImage.setVisibility(0);
        statusImage.setImageResource(resId);
    }
}
