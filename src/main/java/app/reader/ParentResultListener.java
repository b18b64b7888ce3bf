/*
 * Fragment-result listener for the AI pager fragment. It refreshes the fragment's child and, when
 * the parent fragment is an AiHost, asks that parent to load insets asynchronously. The request
 * key is ignored.
 */
package app.reader;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentResultListener;

import kotlin.jvm.internal.Intrinsics;
import reader.ReaderFragment;

public final class ParentResultListener implements FragmentResultListener {
    public final NoteAiPagerFragment fragment;

    public ParentResultListener(NoteAiPagerFragment noteAiPagerFragment) {
        this.fragment = noteAiPagerFragment;
    }

    @Override // androidx.fragment.app.FragmentResultListener
    public void onFragmentResult(String str, Bundle bundle) {
        // The bundle is only null-checked. Its contents are never read.
        Intrinsics.checkNotNullParameter(bundle, "<unused var>");
        this.fragment.refreshChild();
        Fragment parentFragment = this.fragment.getParentFragment();
        ReaderFragment readerFragment = null;
        // A parent that is not an AiHost leaves readerFragment null, so the insets load is
        // skipped.
        AiHost aiHost = parentFragment instanceof AiHost ? (AiHost) parentFragment : null;
        if (aiHost != null) {
            readerFragment = (ReaderFragment) aiHost;
        }
        if (readerFragment != null) {
            readerFragment.loadInsetsAsync();
        }
    }
}
