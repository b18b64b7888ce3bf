package app.account.ui2;

import android.os.Handler;
import android.view.View;

import app.binding.FragmentVerificationCodeBinding;

/**
 * The once-a-second tick of the code step: counts the fragment's countdown down and shows it, and
 * at zero hides the countdown and shows the resend button instead. It stops once the fragment's
 * view is gone.
 */
public final class CountdownTick implements Runnable {
    public final VerificationCodeFragment fragment;

    public CountdownTick(VerificationCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        FragmentVerificationCodeBinding binding = (FragmentVerificationCodeBinding) fragment.binding;
        if (binding == null) {
            return;
        }
        Handler handler = fragment.getHandler();
        // Only one tick is ever pending, however often it was posted.
        handler.removeCallbacks(this);
        if (fragment.countdown > 1) {
            fragment.countdown--;
            binding.countdownText.setText(String.valueOf(fragment.countdown));
            handler.postDelayed(this, 1000L);
        } else {
            fragment.countdown = 0;
            binding.countdownContainer.setVisibility(View.GONE);
            binding.resendButton.setVisibility(View.VISIBLE);
        }
    }
}
