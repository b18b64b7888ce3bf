/*
 * Binds a card that holds five image-view panels, found by fixed child ids in bind. Each card and
 * panel reference is also exposed under alias fields, so different readers can use their own names
 * for the same views. bind looks up the ids in a fixed order and stops at the first missing one,
 * then throws with that id's resource name.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import ui.binding.ImageViewBinding;

import androidx.viewbinding.ViewBindings;

public final class MultiPanelCardBinding implements ViewBinding {

    /**
     * cardView, rootCard, card and container all hold the same card object.
     */
    public final MaterialCardView cardView;
    public final MaterialCardView rootCard;

    public final ImageViewBinding firstPanel;
    public final ImageViewBinding secondPanel;
    public final ImageViewBinding thirdPanel;
    public final ImageViewBinding fourthPanel;
    public final ImageViewBinding fifthPanel;

    // The card and its panels under the names that the content lists read.
    public final MaterialCardView card;
    public final MaterialCardView container;
    /**
     * Alias pairs: favorites and publicNote are the first panel, collection and privateNote the
     * second, tag and attachment the third, titleTool and encrypted the fourth, and more and
     * brushSetting the fifth.
     */
    public final ImageViewBinding favorites;
    public final ImageViewBinding publicNote;
    public final ImageViewBinding collection;
    public final ImageViewBinding privateNote;
    public final ImageViewBinding tag;
    public final ImageViewBinding attachment;
    public final ImageViewBinding titleTool;
    public final ImageViewBinding encrypted;
    public final ImageViewBinding more;
    public final ImageViewBinding brushSetting;

    public MultiPanelCardBinding(
            @NonNull MaterialCardView cardView,
            @NonNull ImageViewBinding firstPanel,
            @NonNull ImageViewBinding secondPanel,
            @NonNull ImageViewBinding thirdPanel,
            @NonNull ImageViewBinding fourthPanel,
            @NonNull ImageViewBinding fifthPanel) {
        this.cardView = cardView;
        this.firstPanel = firstPanel;
        this.secondPanel = secondPanel;
        this.thirdPanel = thirdPanel;
        this.fourthPanel = fourthPanel;
        this.fifthPanel = fifthPanel;
        // The chained assignment gives all three alias fields the same reference as cardView.
        this.card = this.container = this.rootCard = cardView;
        this.favorites = this.publicNote = firstPanel;
        this.collection = this.privateNote = secondPanel;
        this.tag = this.attachment = thirdPanel;
        this.titleTool = this.encrypted = fourthPanel;
        this.more = this.brushSetting = fifthPanel;
    }

    @NonNull
    public static MultiPanelCardBinding bind(@NonNull View root) {
        // The root itself must be the card; any other view type makes this cast throw
        // ClassCastException before any lookup runs.
        MaterialCardView cardView = (MaterialCardView) root;
        // 记录正在查找的 id，缺失时用于报错
        int missingId = 2131362795;
        View firstView = ViewBindings.findChildViewById(root, 2131362795);
        if (firstView != null) {
            ImageViewBinding firstPanel = ImageViewBinding.bind(firstView);
            // missingId is moved forward before each lookup. If, for example, the third lookup
            // returns null, control falls out of the nested ifs with the third id still stored
            // here.
            missingId = 2131362796;
            View secondView = ViewBindings.findChildViewById(root, 2131362796);
            if (secondView != null) {
                ImageViewBinding secondPanel = ImageViewBinding.bind(secondView);
                missingId = 2131362797;
                View thirdView = ViewBindings.findChildViewById(root, 2131362797);
                if (thirdView != null) {
                    ImageViewBinding thirdPanel = ImageViewBinding.bind(thirdView);
                    missingId = 2131362798;
                    View fourthView = ViewBindings.findChildViewById(root, 2131362798);
                    if (fourthView != null) {
                        ImageViewBinding fourthPanel = ImageViewBinding.bind(fourthView);
                        missingId = 2131362799;
                        View fifthView = ViewBindings.findChildViewById(root, 2131362799);
                        if (fifthView != null) {
                            ImageViewBinding fifthPanel = ImageViewBinding.bind(fifthView);
                            // This line is reached only when all five lookups succeed. Each panel
                            // is wrapped by ImageViewBinding.bind before the next id is searched.
                            return new MultiPanelCardBinding(cardView, firstPanel, secondPanel, thirdPanel, fourthPanel, fifthPanel);
                        }
                    }
                }
            }
        }
        // getResourceName turns the missing id into its resource name for the message; if the id
        // is not a known resource, that call throws instead.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public @NonNull View getRoot() {
        return cardView;
    }
}
