/*
 * Handles the review module's callbacks, with kind selecting the branch. Kinds 0 to 2 are click
 * handlers that take a non-null View. Kind 0 opens an empty text-note dialog in the fragment's
 * child fragment manager, kind 1 opens review navigation with no card, and kind 2 opens it with
 * the card last stored on the fragment. Any other kind receives a NoteCardVO, possibly null, and
 * switches the fragment's views between the card and its alternative.
 */
package review;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.card.MaterialCardView;
import com.norrenex.app.home.view.edit.TextNoteParams;
import com.norrenex.app.model.review.NoteCardVO;
import com.norrenex.app.ui.container.module.review.ReviewModuleFragment;

import app.binding.FontDownloadBinding;
import app.binding.RecyclerRefreshBinding;
import app.note.edit.TextNoteFragment;
import app.note.edit.TextNoteParamsFactory;
import app.util.Navigator;

import kotlin.jvm.internal.Reflection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ReviewCardUpdater implements Function1 {

    public final int kind;

    public final ReviewModuleFragment fragment;

    public ReviewCardUpdater(final ReviewModuleFragment reviewModuleFragment, final int kind) {
        super();
        this.kind = kind;
        this.fragment = reviewModuleFragment;
    }

    @Override
    public final Object invoke(final Object arg) {
        final Unit unit;
        switch(this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter((View) arg, "it");

                final TextNoteParams params = TextNoteParamsFactory.createEmpty();

                TextNoteFragment textNoteFragment = new TextNoteFragment();
                textNoteFragment.params = params;
                final FragmentManager childFragmentManager = this.fragment.getChildFragmentManager();

                // The dialog's tag is the simple name of the host fragment's runtime class.
                String name = Reflection.getOrCreateKotlinClass(this.fragment.getClass()).getSimpleName();
                textNoteFragment.show(childFragmentManager, name);

                unit = Unit.INSTANCE;
                return unit;
            }
            case 1: {
                final View view = (View) arg;
                Intrinsics.checkNotNullParameter(view, "it");

                FragmentActivity activity = this.fragment.getActivity();
                // A detached fragment has no activity, so the click is ignored instead of
                // navigating.
                if (activity != null) {
                    Navigator.openReview(activity, null, 3);
                }

                unit = Unit.INSTANCE;
                return unit;
            }

            case 2: {
                Intrinsics.checkNotNullParameter((View) arg, "it");

                final FragmentActivity activity = this.fragment.getActivity();
                final ReviewModuleFragment fragment = this.fragment;
                if (activity != null) {
                    Navigator.openReview(activity, fragment.noteCard, 2);
                }
                unit = Unit.INSTANCE;
                return unit;
            }

            default: {
                final NoteCardVO inst = (NoteCardVO) arg;
                // A null card shows the secondary item's root card and hides the main card. The
                // stored noteCard is left as it was, so kind 2 keeps opening the previous card.
                if (inst == null) {
                    final FontDownloadBinding binding = this.fragment.viewBinding;
                    Intrinsics.checkNotNull(binding);
                    ((MaterialCardView) binding.mainView).setVisibility(View.GONE);
                    final FontDownloadBinding binding1 = this.fragment.viewBinding;
                    Intrinsics.checkNotNull(binding1);
                    ((MaterialCardView) ((RecyclerRefreshBinding) binding1.secondItem).root).setVisibility(View.VISIBLE);
                } else {
                    // Stored before the views change, so later kind 2 clicks open this card.
                    this.fragment.noteCard = inst;
                    final FontDownloadBinding binding = this.fragment.viewBinding;
                    Intrinsics.checkNotNull(binding);
                    ((MaterialCardView) binding.mainView).setVisibility(View.VISIBLE);
                    final FontDownloadBinding binding1 = this.fragment.viewBinding;
                    Intrinsics.checkNotNull(binding1);
                    ((MaterialCardView) ((RecyclerRefreshBinding) binding1.secondItem).root).setVisibility(View.GONE);
                    final FontDownloadBinding binding2 = this.fragment.viewBinding;
                    Intrinsics.checkNotNull(binding2);
                    // The title gets the card content and the third item gets the time footer;
                    // viewBinding must be non-null here or checkNotNull throws.
                    binding2.titleText.setText(inst.getCardContentString());
                    ((TextView) binding2.thirdItem).setText(inst.getTimeFooter());
                }

                unit = Unit.INSTANCE;
                return unit;
            }
        }
    }
}
