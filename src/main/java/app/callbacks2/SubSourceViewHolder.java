/*
 * Binds one list row showing a sender's name, address, email count and avatar. The constructor
 * resolves every required child view into a HeaderBinding and attaches a long-click listener.
 * bindItem copies a SubSourceItemBean into those views each time the recycled row is shown again.
 * The two callbacks and the fragment manager are only stored in public fields here, and the last
 * bound bean stays in a field.
 */
package app.callbacks2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import app.binding.HeaderBinding;
import app.ui.core.BottomItem;
import app.ui.core.BottomItemBinder;

import com.norrenex.app.model.sub.SubSourceItemBean;

import kotlin.jvm.functions.Function1;

import app.image.ImageLoader;
import androidx.recyclerview.widget.RecyclerView;
import kotlin.text.StringsKt;
import app.home.image.ThemeColors;
import androidx.viewbinding.ViewBindings;

public final class SubSourceViewHolder extends RecyclerView.ViewHolder implements BottomItemBinder {
    public final HeaderBinding binding;
    public final Function1 onActive;
    public final Function1 onInactive;
    public final FragmentManager fragmentManager;
    /**
     * Last item passed to bindItem; null until the first bind.
     */
    public SubSourceItemBean bean;

    public SubSourceViewHolder(View itemView, BeanHandler onActive, BeanHandler onInactive, FragmentManager fragmentManager) {
        super(itemView);
        this.onActive = onActive;
        this.onInactive = onInactive;
        this.fragmentManager = fragmentManager;
        // ID of the child view being looked up, reported when it is missing
        int id = 2131361981;
        // Views are looked up in a fixed order, and id is set just before each lookup, so the
        // exception below names the first view that is missing; the card is only checked for
        // presence and is not kept in the binding.
        if ((CardView) ViewBindings.findChildViewById(itemView, 2131361981) != null) {
            id = 2131362433;
            ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(itemView, 2131362433);
            if (avatarImage != null) {
                id = 2131363065;
                TextView avatarLetter = (TextView) ViewBindings.findChildViewById(itemView, 2131363065);
                if (avatarLetter != null) {
                    id = 2131363087;
                    TextView emailCount = (TextView) ViewBindings.findChildViewById(itemView, 2131363087);
                    if (emailCount != null) {
                        id = 2131363135;
                        TextView fromAddress = (TextView) ViewBindings.findChildViewById(itemView, 2131363135);
                        if (fromAddress != null) {
                            id = 2131363238;
                            TextView fromUserName = (TextView) ViewBindings.findChildViewById(itemView, 2131363238);
                            if (fromUserName != null) {
                                id = 2131363273;
                                View topLine = ViewBindings.findChildViewById(itemView, 2131363273);
                                if (topLine != null) {
                                    id = 2131363282;
                                    View bottomLine = ViewBindings.findChildViewById(itemView, 2131363282);
                                    if (bottomLine != null) {
                                        ConstraintLayout layout;
                                        // The root view itself must be a ConstraintLayout, or this
                                        // cast throws ClassCastException.
                                        binding = new HeaderBinding(layout = (ConstraintLayout) itemView, avatarImage,
                                                avatarLetter, emailCount, fromAddress, fromUserName, topLine, bottomLine);
                                        // Registered once per holder rather than on each bind, and
                                        // given the code 0 together with this holder.
                                        layout.setOnLongClickListener(new ItemLongClickListener(0, this));
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id still holds that view's ID, and
        // getResourceName turns it into a readable name for the message.
        String resourceName = itemView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void bindItem(BottomItem item) {
        // Throws ClassCastException if any other BottomItem type is passed in.
        this.bean = (SubSourceItemBean) item;
        String fromUserName = bean.getFromUserName();
        HeaderBinding headerBinding = this.binding;
        // A null or whitespace-only name hides the view with GONE, which removes it from the
        // layout.
        if (fromUserName != null && !StringsKt.isBlank(fromUserName)) {
            ((TextView) headerBinding.fromUserName).setVisibility(View.VISIBLE);
            ((TextView) headerBinding.fromUserName).setText(bean.getFromUserName());
        } else {
            ((TextView) headerBinding.fromUserName).setVisibility(View.GONE);
        }
        ((TextView) headerBinding.fromAddress).setText(bean.getFromAddress());
        // A fixed label, a space, then the count exactly as getEmailCount returns it.
        headerBinding.emailCount.setText("\u7d2f\u8ba1\u6536\u4fe1 " + bean.getEmailCount());
        String avatarUrl = bean.getAvatarUrl();
        // After binding, exactly one of the image and the letter view is visible; a non-blank URL
        // picks the image.
        if (avatarUrl != null && !StringsKt.isBlank(avatarUrl)) {
            headerBinding.avatarImage.setVisibility(View.VISIBLE);
            headerBinding.avatarLetter.setVisibility(View.GONE);
            ImageLoader.load(headerBinding.avatarImage, bean.getAvatarUrl(), 6);
        } else {
            // No avatar image: show the first letter of the address on the avatar color
            headerBinding.avatarImage.setVisibility(View.GONE);
            headerBinding.avatarLetter.setVisibility(View.VISIBLE);
            // The stored color string goes through ThemeColors.parseColorOrWhite before it is used
            // as the background.
            headerBinding.avatarLetter.setBackgroundColor(ThemeColors.parseColorOrWhite(bean.getAvatarColor()));
            headerBinding.avatarLetter.setText(String.valueOf(bean.getFromAddress().charAt(0)));
        }
        // Background depends on the item's position in its group
        int background;
        // The checks are ordered: both wins over top, top wins over bottom, and none of the three
        // gives the middle background; for example, isTop and isBottom both true with isBoth false
        // selects the top background.
        if (bean.isBoth()) {
            background = 2131231502;
        } else if (bean.isTop()) {
            background = 2131231501;
        } else {
            background = bean.isBottom() ? 2131231497 : 2131231500;
        }
        headerBinding.container.setBackgroundResource(background);
        // Bottom rows use INVISIBLE rather than GONE, so the divider keeps its space; every other
        // row shows it again because holders are recycled.
        if (bean.isBottom()) {
            headerBinding.divider.setVisibility(View.INVISIBLE);
            return;
        }
        headerBinding.divider.setVisibility(View.VISIBLE);
    }
}
