/*
 * Inflates the container detail layout and wraps its views in a ContainerDetailBinding. It works
 * as a three-argument function (inflater, parent, attach flag) reached through the INSTANCE
 * singleton. The layout is inflated without attaching and is added to the parent by hand only when
 * the flag is true. Lookups run in a fixed order: card_container_detail, card_document_fragment,
 * fragment_container_content_current, then selected_action_bar. The content view must also contain
 * nine more views. The first missing view ends the call with a NullPointerException naming that
 * view's resource.
 */
package app.container.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import app.binding.ActionBarBinding;
import app.binding.ContainerDetailBinding;
import app.binding.FragmentHostBinding;
import app.binding.MultiPanelCardBinding;
import app.binding.RecyclerRefreshBinding;

import com.norrenex.app.R;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;

import app.ui.util.UiHelpers;

public final class ContainerDetailBindingInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * The arguments describe a function reference of arity 3 to ContainerDetailBinding's inflate.
     */
    public static final ContainerDetailBindingInflater INSTANCE = new ContainerDetailBindingInflater(3, ContainerDetailBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/norrenex/app/databinding/FragmentContainerDetailBinding;", 0);

    @Override
    public final Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        // A wrong argument type throws ClassCastException here, and a null attach flag throws
        // NullPointerException when it is unboxed.
        LayoutInflater layoutInflater = (LayoutInflater) inflaterArg;
        ViewGroup viewGroup = (ViewGroup) parentArg;
        boolean booleanValue = ((Boolean) attachArg).booleanValue();
        // With attachToRoot false the parent is used only for layout parameters. The view is added
        // below, before any lookup runs, so it stays in the parent even if a later check throws.
        View inflate = layoutInflater.inflate(R.layout.fragment_container_detail, viewGroup, false);
        if (booleanValue) {
            viewGroup.addView(inflate);
        }
        View findViewByIdRecursive = UiHelpers.findViewByIdRecursive(inflate, R.id.card_container_detail);
        if (findViewByIdRecursive != null) {
            // Each sub-binding is created only after its view is found, so the bind methods never
            // receive null.
            RecyclerRefreshBinding bindRecyclerRow = RecyclerRefreshBinding.bindRecyclerRow(findViewByIdRecursive);
            View findViewByIdRecursive2 = UiHelpers.findViewByIdRecursive(inflate, R.id.card_document_fragment);
            if (findViewByIdRecursive2 != null) {
                MultiPanelCardBinding bind = MultiPanelCardBinding.bind(findViewByIdRecursive2);
                View findViewByIdRecursive3 = UiHelpers.findViewByIdRecursive(inflate, R.id.fragment_container_content_current);
                if (findViewByIdRecursive3 != null) {
                    // i tracks the id being checked, so the shared throw after the chain names the
                    // view that failed. For example, if the header icon is absent, i still holds
                    // action_error_message_container_header_icon.
                    int i = R.id.action_error_message_container;
                    // These nine views are only tested for presence and the found references are
                    // discarded. Only the content root itself goes into FragmentHostBinding.
                    if (((CardView) UiHelpers.findViewByIdRecursive(findViewByIdRecursive3, R.id.action_error_message_container)) != null) {
                        i = R.id.action_error_message_container_header;
                        if (((FrameLayout) UiHelpers.findViewByIdRecursive(findViewByIdRecursive3, R.id.action_error_message_container_header)) != null) {
                            i = R.id.action_error_message_container_header_group;
                            if (((Group) UiHelpers.findViewByIdRecursive(findViewByIdRecursive3, R.id.action_error_message_container_header_group)) != null) {
                                i = R.id.action_error_message_container_header_icon;
                                if (((ImageView) UiHelpers.findViewByIdRecursive(findViewByIdRecursive3, R.id.action_error_message_container_header_icon)) != null) {
                                    i = R.id.action_error_message_content_container;
                                    if (((LinearLayout) UiHelpers.findViewByIdRecursive(findViewByIdRecursive3, R.id.action_error_message_content_container)) != null) {
                                        i = R.id.container_action_loading_progress;
                                        if (((ProgressBar) UiHelpers.findViewByIdRecursive(findViewByIdRecursive3, R.id.container_action_loading_progress)) != null) {
                                            i = R.id.container_action_message_error_count;
                                            if (((TextView) UiHelpers.findViewByIdRecursive(findViewByIdRecursive3, R.id.container_action_message_error_count)) != null) {
                                                i = R.id.container_action_message_error_description;
                                                if (((TextView) UiHelpers.findViewByIdRecursive(findViewByIdRecursive3, R.id.container_action_message_error_description)) != null) {
                                                    i = R.id.container_action_message_error_title;
                                                    if (((TextView) UiHelpers.findViewByIdRecursive(findViewByIdRecursive3, R.id.container_action_message_error_title)) != null) {
                                                        // The content view is cast to ConstraintLayout and
                                                        // wrapped together with the value 2.
                                                        FragmentHostBinding fragmentHostBinding = new FragmentHostBinding((ConstraintLayout) findViewByIdRecursive3, 2);
                                                        View findViewByIdRecursive4 = UiHelpers.findViewByIdRecursive(inflate, R.id.selected_action_bar);
                                                        if (findViewByIdRecursive4 != null) {
                                                            // The root is cast to ConstraintLayout. The binding
                                                            // holds it and the four sub-bindings built above.
                                                            return new ContainerDetailBinding((ConstraintLayout) inflate, bindRecyclerRow, bind, fragmentHostBinding, ActionBarBinding.bind(findViewByIdRecursive4));
                                                        }
                                                        // The message appends the full resource name that
                                                        // getResourceName returns for the missing id.
                                                        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.selected_action_bar)));
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Reached when any of the nine inner checks fails; i supplies the name of the
                    // first missing view.
                    throw new NullPointerException("Missing required view with ID: ".concat(findViewByIdRecursive3.getResources().getResourceName(i)));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.fragment_container_content_current)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.card_document_fragment)));
        }
        // Reached first when the outer card is absent, before any deeper view is checked.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.card_container_detail)));
    }

    /**
     * Forwards the reference metadata to FunctionReferenceImpl. In the code shown, only INSTANCE
     * calls this constructor.
     */
    public ContainerDetailBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
