/*
 * Runs a dialog where the user types a mailbox name and picks a target collection, then submits
 * them. initViews wires the close button, two throttled click handlers and a text watcher, and
 * pre-fills the name with random characters. It then either starts ActionDispatcher in the
 * background or, after a restore, reapplies the saved mailbox info and selection.
 * onSaveInstanceState and initViews share the mailbox info and selected collection through
 * ScopeRegistry under the fragment's scope key, and updateMailBoxInfo stores new info and sets the
 * title from it.
 */
package app.ui.mailbox;

import app.api.SubscribeApi;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import app.binding.MailBoxBinding;
import app.home.image.SubscriptionHost;
import app.net.ApiHolder;
import app.reader.MultiTextWatcher;
import app.ui.util.UiHelpers;
import app.ui.weeklycuration.ActionDispatcher;
import app.util.ResponseUtils;

import listeners.ClickListener;

import com.google.android.material.card.MaterialCardView;
import com.norrenex.app.ScopeRegistry;
import com.norrenex.app.model.container.list.ListContainerVOV2;
import com.norrenex.app.model.sub.MailBoxInfoBean;



import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;

import ui.base.BaseBindingDialogFragment;

public final class MailBoxFragment extends BaseBindingDialogFragment<MailBoxBinding> {

    /**
     * Created once per fragment from the shared Retrofit instance in ApiHolder.
     */
    public final SubscribeApi apiService;
    /**
     * Holds the chosen target collection; its id is preferred over the mailbox's container id on
     * submit, and its title replaces the header after a restore.
     */
    public ListContainerVOV2 selectedCollection;
    /**
     * Null until set by updateMailBoxInfo or a restore; both click handlers ignore taps while it
     * is null.
     */
    public MailBoxInfoBean mailBoxInfo;
    /**
     * Always true; getKeepAlive only returns it.
     */
    public final boolean keepAlive = true;

    public MailBoxFragment() {
        retrofit2.Retrofit apiHolder = ApiHolder.api;
        this.apiService = (SubscribeApi) apiHolder.create(SubscribeApi.class);
    }

    @Override
    public final MailBoxBinding createBinding() {
        // Inflated without a parent and not attached, so the binding's root is the layout's own
        // top view, which must be a CoordinatorLayout for the cast below.
        View inflate = getLayoutInflater().inflate(2131558557, (ViewGroup) null, false);

        // i is set to each id just before its lookup, so if one lookup returns null the nested
        // checks stop and the exception names that id.
        int i = 2131362013;
        ConstraintLayout constraintLayout = UiHelpers.find(inflate, 2131362013);
        if (constraintLayout != null) {
            i = 2131362029;
            ConstraintLayout constraintLayout2 = UiHelpers.find(inflate, 2131362029);
            if (constraintLayout2 != null) {
                i = 2131362054;
                ConstraintLayout constraintLayout3 = UiHelpers.find(inflate, 2131362054);
                if (constraintLayout3 != null) {
                    i = 2131362126;
                    MaterialCardView materialCardView = UiHelpers.find(inflate, 2131362126);
                    if (materialCardView != null) {
                        i = 2131362220;
                        EditText editText = UiHelpers.find(inflate, 2131362220);
                        if (editText != null) {
                            i = 2131362445;
                            ImageView imageView = UiHelpers.find(inflate, 2131362445);
                            if (imageView != null) {
                                i = 2131362474;
                                ImageView imageView2 = UiHelpers.find(inflate, 2131362474);
                                if (imageView2 != null) {
                                    i = 2131362496;
                                    ImageView imageView3 = UiHelpers.find(inflate, 2131362496);
                                    if (imageView3 != null) {
                                        i = 2131363091;
                                        TextView textView3 = UiHelpers.find(inflate, 2131363091);
                                        if (textView3 != null) {
                                            i = 2131363136;
                                            TextView textView = UiHelpers.find(inflate, 2131363136);
                                            if (textView != null) {
                                                i = 2131363156;
                                                TextView textView2 = UiHelpers.find(inflate, 2131363156);
                                                if (textView2 != null) {
                                                    i = 2131363238;
                                                    TextView textView4 = UiHelpers.find(inflate, 2131363238);
                                                    if (textView4 != null) {
                                                        return new MailBoxBinding((CoordinatorLayout) inflate, constraintLayout, constraintLayout2, editText, imageView, textView, textView2);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the resource name makes the message readable.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final boolean getKeepAlive() {
        return keepAlive;
    }

    @Override
    public final void initViews(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // These key suffixes correspond to the names passed to saveState in
            // onSaveInstanceState; renaming one requires renaming the other. Mailbox info may be
            // absent on restore and is then loaded again. The selection may be absent and then
            // stays null.
            Object obj = ScopeRegistry.scopes.get(getScopeKey().concat(":mailBoxInfo"));
            this.mailBoxInfo = obj != null ? (MailBoxInfoBean) obj : null;
            Object obj2 = ScopeRegistry.scopes.get(getScopeKey().concat(":selectedCollectionBean"));
            this.selectedCollection = obj2 != null ? (ListContainerVOV2) obj2 : null;
        }

        MailBoxBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        binding.closeButton.setOnClickListener(new ClickListener(14, this));

        MailBoxBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        TextView textView = binding2.handleText;
        // The handle suffix is read from SubscriptionHost once here, so a later change to subsHost
        // is not shown until the views are set up again.
        String subsHost = SubscriptionHost.subsHost;
        StringBuilder sb = new StringBuilder();
        sb.append("@");
        sb.append(subsHost);
        textView.setText(sb.toString());

        MailBoxBinding binding3 = this.binding;
        Intrinsics.checkNotNull(binding3);
        // Handler index 0 opens the selection sheet and index 1 runs the length-checked submit.
        UiHelpers.setThrottledClickListener(binding3.reservationNameRoot, new MailBoxClickHandler(this, 0));

        MailBoxBinding binding4 = this.binding;
        Intrinsics.checkNotNull(binding4);
        UiHelpers.setThrottledClickListener(binding4.submitRoot, new MailBoxClickHandler(this, 1));
        MailBoxBinding binding5 = this.binding;
        Intrinsics.checkNotNull(binding5);
        // The text watcher is attached before the random pre-fill, so it also sees that text being
        // set.
        binding5.editText.addTextChangedListener(new MultiTextWatcher(11, this));
        MailBoxBinding binding6 = this.binding;
        Intrinsics.checkNotNull(binding6);
        TextView view = binding6.editText;
        // Pre-fill the input with a random name made of the allowed characters
        ArrayList arrayList = new ArrayList();
        // Exactly 35 characters: the digits 1 to 9 and the 26 lowercase letters, so index i always
        // lies within the string.
        for (int i = 0; i < 35; i++) {
            arrayList.add(Character.valueOf("123456789zxcvbnmasdfghjklqwertyuiop".charAt(i)));
        }
        StringBuilder sb2 = new StringBuilder();
        // Both ends are inclusive, so the drawn bound is one of nine values from 10 to 18.
        kotlin.ranges.IntRange lengthRange = new kotlin.ranges.IntRange(10, 18);
        int upperBound;
        try {
            upperBound = kotlin.ranges.RangesKt.random(lengthRange, kotlin.random.Random.Default);
        } catch (IllegalArgumentException e) {
            throw new NoSuchElementException(e.getMessage());
        }
        // Appends one random character for each step from 1 up to the drawn bound, so the name
        // has 10 to 18 characters, within the 6 to 18 that submit takes
        Iterator iterator = new kotlin.ranges.IntRange(1, upperBound).iterator();
        while (true) {
            kotlin.collections.IntIterator intIterator = (kotlin.collections.IntIterator) iterator;
            boolean hasNext = intIterator.hasNext();
            if (!hasNext) {
                break;
            }
            // The step value is discarded; only the number of steps matters.
            intIterator.nextInt();
            kotlin.random.Random randomSource = kotlin.random.Random.Default;
            if (arrayList.isEmpty()) {
                throw new NoSuchElementException("Collection is empty.");
            }
            // Each step draws an index from 0 to 34; for example, a bound of 12 gives twelve draws
            // and a 12-character name, and characters may repeat.
            sb2.append(((Character) arrayList.get(randomSource.nextInt(arrayList.size()))).charValue());
        }
        String sb3 = sb2.toString();
        Intrinsics.checkNotNullExpressionValue(sb3, "toString(...)");
        view.setText(sb3);

        // A fresh start, or a restore without saved info, runs ActionDispatcher in the background.
        // Otherwise a restored instance skips it and reapplies the saved info and the selected
        // collection's title.
        if (savedInstanceState == null || this.mailBoxInfo == null) {
            // Returning here skips the reapply steps below.
            ResponseUtils.runInBackground(new ActionDispatcher(12, this));
            return;
        }

        // Order matters: the mailbox title is set first and then replaced by the collection title
        // when a selection was restored.
        updateMailBoxInfo(this.mailBoxInfo);
        ListContainerVOV2 listContainerVOV2 = this.selectedCollection;
        if (listContainerVOV2 == null) {
            return;
        }
        MailBoxBinding binding7 = this.binding;
        Intrinsics.checkNotNull(binding7);
        binding7.titleText.setText(listContainerVOV2.getTitle());
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "outState");
        // The superclass saves its state first; the two values are then stored only when non-null,
        // so a null field writes nothing.
        super.onSaveInstanceState(bundle);
        MailBoxInfoBean mailBoxInfoBean = this.mailBoxInfo;
        if (mailBoxInfoBean != null) {
            saveState("mailBoxInfo", mailBoxInfoBean);
        }
        ListContainerVOV2 listContainerVOV2 = this.selectedCollection;
        if (listContainerVOV2 == null) {
            return;
        }
        saveState("selectedCollectionBean", listContainerVOV2);
    }

    public final void updateMailBoxInfo(MailBoxInfoBean mailBoxInfoBean) {
        // A null argument is ignored and leaves the current info and title as they were.
        if (mailBoxInfoBean == null) {
            return;
        }
        this.mailBoxInfo = mailBoxInfoBean;
        // The header shows one of two fixed texts depending on showMailBox, the same flag the
        // submit path uses to decide whether the mailbox container can serve as the target.
        if (mailBoxInfoBean.getShowMailBox()) {
            MailBoxBinding binding = this.binding;
            Intrinsics.checkNotNull(binding);
            binding.titleText.setText("订阅邮筒");
            return;
        }
        MailBoxBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        binding2.titleText.setText("请选择位置");
    }
}
