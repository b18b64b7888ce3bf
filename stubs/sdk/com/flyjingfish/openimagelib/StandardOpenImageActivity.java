// Stand-in for the OpenImage library, which no registry serves; what it does is in the class comment.
package com.flyjingfish.openimagelib;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.flyjingfish.openimagelib.photoview.PhotoView;

import java.util.Locale;

/**
 * Stand-in for the OpenImage library's viewer screen, which no registry serves: shows the picture
 * that its intent's data names in a PhotoView, on black, with a page indicator at the bottom:
 * text ("2/5", through indicatorTextFormat) when indicatorType is INDICATOR_TEXT, a row of dots
 * when it is INDICATOR_DOTS. showIndicator(position, total) brings the indicator up to date.
 */
public class StandardOpenImageActivity extends AppCompatActivity {
    public static final int INDICATOR_TEXT = 0;
    public static final int INDICATOR_DOTS = 1;

    public int indicatorType = INDICATOR_TEXT;
    public String indicatorTextFormat = "%d/%d";
    public PhotoView photoView;
    public TextView indicatorText;
    public LinearLayout dotIndicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(0xFF000000);
        photoView = new PhotoView(this);
        root.addView(photoView, new FrameLayout.LayoutParams(-1, -1));
        FrameLayout.LayoutParams bottom = new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        bottom.bottomMargin = dp(24);
        indicatorText = new TextView(this);
        indicatorText.setTextColor(0xFFFFFFFF);
        root.addView(indicatorText, bottom);
        dotIndicator = new LinearLayout(this);
        root.addView(dotIndicator, new FrameLayout.LayoutParams(bottom));
        setContentView(root);
        if (getIntent().getData() != null) {
            photoView.setImageURI(getIntent().getData());
        }
        showIndicator(0, 1);
    }

    /** Shows that the page at position (from 0) of total is open. */
    public void showIndicator(int position, int total) {
        indicatorText.setVisibility(indicatorType == INDICATOR_TEXT ? View.VISIBLE : View.GONE);
        dotIndicator.setVisibility(indicatorType == INDICATOR_DOTS ? View.VISIBLE : View.GONE);
        indicatorText.setText(String.format(Locale.ROOT, indicatorTextFormat, position + 1, total));
        dotIndicator.removeAllViews();
        for (int i = 0; i < total; i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? 0xFFFFFFFF : 0x66FFFFFF);
            View view = new View(this);
            view.setBackground(dot);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(6), dp(6));
            params.setMargins(dp(3), 0, dp(3), 0);
            dotIndicator.addView(view, params);
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
