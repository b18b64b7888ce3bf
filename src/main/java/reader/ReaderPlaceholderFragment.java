/*
 * Supplies a fragment whose whole view is a TextView built in code, with white text, a fixed
 * message and 48 pixels of padding on every side. No layout is inflated and container is unused.
 */
package reader;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public final class ReaderPlaceholderFragment extends Fragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        TextView tv = new TextView(requireContext());
        tv.setTextColor(Color.WHITE);
        tv.setText("想法阅读壳（主内容待接入）");
        tv.setPadding(48,48,48,48);
        return tv;
    }
}
