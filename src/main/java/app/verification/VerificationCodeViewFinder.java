/*
 * Looks up child views of a VerificationCodeView each time it is invoked, not caching them. Kind 0
 * returns the AppCompatEditText child, and any other kind returns four FrameLayouts as a list.
 */
package app.verification;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;

import com.norrenex.app.account.view.VerificationCodeView;

import kotlin.jvm.functions.Function0;

import kotlin.collections.ArraysKt;

public final class VerificationCodeViewFinder implements Function0 {

    public final int kind;
    public final VerificationCodeView view;

    public VerificationCodeViewFinder(VerificationCodeView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        VerificationCodeView view = this.view;
        switch (kind) {
            case 0:
            {
                int i = VerificationCodeView.defaultValue;
                return (AppCompatEditText) view.findViewById(2131362214);
            }
            default:
            {
                int i = VerificationCodeView.defaultValue;
                // The list is fixed-size and keeps this order. findViewById returns null for a
                // missing ID, so that element becomes null instead of throwing.
                return ArraysKt.asList(new FrameLayout[]{(FrameLayout) view.findViewById(2131362064), (FrameLayout) view.findViewById(2131362065), (FrameLayout) view.findViewById(2131362066), (FrameLayout) view.findViewById(2131362067)});
            }
        }
    }
}
