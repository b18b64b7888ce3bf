package app.shared;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import app.image.ImageSource;

/**
 * A page that lists shared covers: items holds the rows (each an IndexHolder), and callback is the
 * source whose cover image a long click on a row offers to reload.
 */
public class SharedFragment extends Fragment {
    public final ArrayList items = new ArrayList();
    public ImageSource callback;
}
