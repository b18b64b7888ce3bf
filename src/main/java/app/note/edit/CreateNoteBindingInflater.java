/*
 * Turns a LayoutInflater, an optional parent and an attach flag into a FragmentCreateNoteBinding,
 * working as a three-argument function object that callers reach through the shared INSTANCE.
 * invoke first inflates the layout without attaching it, and adds the root to the parent itself
 * only when asked. It then looks up each required child view in a fixed order. The binding is
 * built only if every lookup succeeds. The first child that is missing ends the chain, and the
 * error names that child's resource.
 */
package app.note.edit;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function3;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.FragmentCreateNoteBinding;

import com.norrenex.app.home.view.edit.NlEditText;

/**
 * Extending FunctionReferenceImpl lets this object carry the arity, owner class, name and
 * signature it is given. It can then stand for FragmentCreateNoteBinding's inflate wherever a
 * Function3 is expected.
 */
public final class CreateNoteBindingInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * One shared instance is enough because invoke keeps no state between calls. The arity 3
     * matches the three arguments that invoke casts.
     */
    public static final CreateNoteBindingInflater INSTANCE = new CreateNoteBindingInflater(3, FragmentCreateNoteBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/norrenex/app/databinding/FragmentCreateNoteBinding;", 0);

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        LayoutInflater inflater = (LayoutInflater) p0;
        ViewGroup parent = (ViewGroup) p1;
        // Unboxing p2 throws before anything is inflated if the third argument is null or is not a
        // Boolean.
        boolean attachToParent = ((Boolean) p2).booleanValue();
        // Only the inflater is null-checked. The parent may be null only when attachToParent is
        // false, because parent.addView below dereferences it.
        Intrinsics.checkNotNullParameter(inflater, "p0");
        // Inflating with attachToParent false still lets the parent supply the root's layout
        // params, but the root is not added yet. Adding happens below, and only on request.
        View view = inflater.inflate(2131558546, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // Before each lookup, viewId is set to the ID that lookup uses. When a lookup returns
        // null, control drops out of the nested ifs with the failing ID still held here for the
        // error message.
        int viewId;
        viewId = 2131361946;
        TextView tvHint = (TextView) ViewBindings.findChildViewById(view, 2131361946);
        if (tvHint != null) {
            viewId = 2131362039;
            ConstraintLayout clQuote = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362039);
            if (clQuote != null) {
                viewId = 2131362053;
                ConstraintLayout clTools = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362053);
                if (clTools != null) {
                    viewId = 2131362110;
                    // This child must be present but is not kept in the binding; the same holds
                    // for the TextView checked further down.
                    if (((CardView) ViewBindings.findChildViewById(view, 2131362110)) != null) {
                        viewId = 2131362215;
                        NlEditText etIdea = (NlEditText) ViewBindings.findChildViewById(view, 2131362215);
                        if (etIdea != null) {
                            viewId = 2131362368;
                            Group groupProofread = (Group) ViewBindings.findChildViewById(view, 2131362368);
                            if (groupProofread != null) {
                                viewId = 2131362372;
                                Group groupTools = (Group) ViewBindings.findChildViewById(view, 2131362372);
                                if (groupTools != null) {
                                    viewId = 2131362438;
                                    ImageView ivBold = (ImageView) ViewBindings.findChildViewById(view, 2131362438);
                                    if (ivBold != null) {
                                        viewId = 2131362446;
                                        ImageView ivList = (ImageView) ViewBindings.findChildViewById(view, 2131362446);
                                        if (ivList != null) {
                                            viewId = 2131362494;
                                            ImageView ivPic = (ImageView) ViewBindings.findChildViewById(view, 2131362494);
                                            if (ivPic != null) {
                                                viewId = 2131362507;
                                                ImageView ivTag = (ImageView) ViewBindings.findChildViewById(view, 2131362507);
                                                if (ivTag != null) {
                                                    viewId = 2131362521;
                                                    ImageView ivClose = (ImageView) ViewBindings.findChildViewById(view, 2131362521);
                                                    if (ivClose != null) {
                                                        viewId = 2131362548;
                                                        ImageView ivCloseQuote = (ImageView) ViewBindings.findChildViewById(view, 2131362548);
                                                        if (ivCloseQuote != null) {
                                                            viewId = 2131362881;
                                                            RecyclerView rvPic = (RecyclerView) ViewBindings.findChildViewById(view, 2131362881);
                                                            if (rvPic != null) {
                                                                viewId = 2131363164;
                                                                if (((TextView) ViewBindings.findChildViewById(view, 2131363164)) != null) {
                                                                    viewId = 2131363166;
                                                                    TextView tvQuote = (TextView) ViewBindings.findChildViewById(view, 2131363166);
                                                                    if (tvQuote != null) {
                                                                        // The root is cast to LinearLayout. The binding
                                                                        // receives the root and fourteen children, in
                                                                        // exactly this constructor order.
                                                                        return new FragmentCreateNoteBinding((LinearLayout) view, tvHint, clQuote, clTools, etIdea, groupProofread, groupTools, ivBold, ivList, ivPic, ivTag, ivClose, ivCloseQuote, rvPic, tvQuote);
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
                    }
                }
            }
        }
        // This is reached only after a lookup returned null. getResourceName turns the held ID
        // into its resource name for the message. If attachToParent was true, the view has already
        // been added to the parent by this point.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Passes the function-reference metadata straight to FunctionReferenceImpl.
     */
    public CreateNoteBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
