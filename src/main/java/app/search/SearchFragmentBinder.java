/*
 * Inflates the search screen layout and builds a FragmentSearchBinding from it, as a
 * three-argument function (inflater, parent, attach flag) shared through INSTANCE. Every looked-up
 * ID must be present. The lookups form one nested chain in which each step first records the ID it
 * seeks in i, and the first miss drops out to throw a NullPointerException naming that ID. Twelve
 * child views plus the root go into the binding; six more are only checked for presence.
 */
package app.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.FragmentSearchBinding;
import app.ui.util.UiHelpers;
import com.norrenex.app.R;
import com.norrenex.app.home.view.FlowLayout;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class SearchFragmentBinder extends FunctionReferenceImpl implements Function3 {
    /**
     * The arguments describe the reference for Kotlin reflection; invoke does not read them.
     */
    public static final SearchFragmentBinder INSTANCE = new SearchFragmentBinder(3, FragmentSearchBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/norrenex/app/databinding/FragmentSearchBinding;", 0);

    public SearchFragmentBinder(int arity, Class owner, String name, String signature, int flag) {
        super(arity, owner, name, signature, flag);
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        LayoutInflater p02 = (LayoutInflater) p0;
        ViewGroup p12 = (ViewGroup) p1;
        // Unboxing throws NullPointerException if the attach flag is null.
        boolean p22 = ((Boolean) p2).booleanValue();
        Intrinsics.checkNotNullParameter(p02, "p0");
        // Inflation never attaches. The root is added by hand when asked, so the method works with
        // the inflated layout itself and not the parent that inflate with attach true would
        // return.
        View root = p02.inflate(R.layout.fragment_search, p12, false);
        if (p22) {
            // When attach is true the parent must be non-null, or addView throws.
            p12.addView(root);
        }
        // Start of the chain. The layout root is later cast to ConstraintLayout, so the layout
        // must use that type at its top.
        int i = R.id.cardHot;
        ConstraintLayout constraintLayout = (ConstraintLayout) UiHelpers.findViewByIdRecursive(root, R.id.cardHot);
        if (constraintLayout != null) {
            i = R.id.cardHot2;
            // cardHot2 is required but not kept in the binding.
            if (((ConstraintLayout) UiHelpers.findViewByIdRecursive(root, R.id.cardHot2)) != null) {
                i = R.id.cardHotWord;
                ConstraintLayout constraintLayout2 = (ConstraintLayout) UiHelpers.findViewByIdRecursive(root, R.id.cardHotWord);
                if (constraintLayout2 != null) {
                    i = R.id.cardSearchBookResult;
                    // cardSearchBookResult is required but not kept.
                    if (((CardView) UiHelpers.findViewByIdRecursive(root, R.id.cardSearchBookResult)) != null) {
                        i = R.id.etSearchBook;
                        EditText editText = (EditText) UiHelpers.findViewByIdRecursive(root, R.id.etSearchBook);
                        if (editText != null) {
                            i = R.id.fbHistory;
                            // FlowLayout is an app view class, so the layout must declare that
                            // exact type for the cast to succeed.
                            FlowLayout flowLayout = (FlowLayout) UiHelpers.findViewByIdRecursive(root, R.id.fbHistory);
                            if (flowLayout != null) {
                                i = R.id.frame_search;
                                // frame_search is required but not kept.
                                if (((FrameLayout) UiHelpers.findViewByIdRecursive(root, R.id.frame_search)) != null) {
                                    i = R.id.ivClearHistory;
                                    ImageView imageView = (ImageView) UiHelpers.findViewByIdRecursive(root, R.id.ivClearHistory);
                                    if (imageView != null) {
                                        i = R.id.ivSearchBook;
                                        // ivSearchBook is required but not kept; ivClearHistory,
                                        // looked up just before, is kept.
                                        if (((ImageView) UiHelpers.findViewByIdRecursive(root, R.id.ivSearchBook)) != null) {
                                            i = R.id.layoutSearchResult;
                                            LinearLayout linearLayout = (LinearLayout) UiHelpers.findViewByIdRecursive(root, R.id.layoutSearchResult);
                                            if (linearLayout != null) {
                                                i = R.id.layoutSearchResultEmpty;
                                                LinearLayout linearLayout2 = (LinearLayout) UiHelpers.findViewByIdRecursive(root, R.id.layoutSearchResultEmpty);
                                                if (linearLayout2 != null) {
                                                    i = R.id.lay_search_result_input;
                                                    // lay_search_result_input is required but not kept.
                                                    if (((LinearLayout) UiHelpers.findViewByIdRecursive(root, R.id.lay_search_result_input)) != null) {
                                                        i = R.id.rv_search_aggregate_result;
                                                        // Both result lists, rv_search_aggregate_result and
                                                        // rvSearchResult, are required; a layout lacking
                                                        // either fails here with its name in the message.
                                                        RecyclerView recyclerView = (RecyclerView) UiHelpers.findViewByIdRecursive(root, R.id.rv_search_aggregate_result);
                                                        if (recyclerView != null) {
                                                            i = R.id.rvSearchResult;
                                                            RecyclerView recyclerView2 = (RecyclerView) UiHelpers.findViewByIdRecursive(root, R.id.rvSearchResult);
                                                            if (recyclerView2 != null) {
                                                                i = R.id.rvSearchWords;
                                                                RecyclerView recyclerView3 = (RecyclerView) UiHelpers.findViewByIdRecursive(root, R.id.rvSearchWords);
                                                                if (recyclerView3 != null) {
                                                                    i = R.id.tvHotInfo;
                                                                    TextView textView = (TextView) UiHelpers.findViewByIdRecursive(root, R.id.tvHotInfo);
                                                                    if (textView != null) {
                                                                        i = R.id.tvInputHint;
                                                                        TextView textView2 = (TextView) UiHelpers.findViewByIdRecursive(root, R.id.tvInputHint);
                                                                        if (textView2 != null) {
                                                                            i = R.id.tvSearchBook;
                                                                            // tvSearchBook is the last check and is not kept;
                                                                            // reaching the return means all eighteen lookups
                                                                            // succeeded.
                                                                            if (((TextView) UiHelpers.findViewByIdRecursive(root, R.id.tvSearchBook)) != null) {
                                                                                // Argument order must match the
                                                                                // FragmentSearchBinding constructor. Swapping two
                                                                                // views of one type, such as the three
                                                                                // RecyclerViews, would still compile but bind the
                                                                                // wrong views.
                                                                                return new FragmentSearchBinding((ConstraintLayout) root, constraintLayout, constraintLayout2, editText, flowLayout, imageView, linearLayout, linearLayout2, recyclerView, recyclerView2, recyclerView3, textView, textView2);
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
            }
        }
        // Reached only on a miss. If tvInputHint is absent, i still equals R.id.tvInputHint and
        // the message ends in its resource name, and tvSearchBook is never looked up.
        String resourceName = root.getResources().getResourceName(i);
        // With attach true the root was already added before the lookups, so the parent keeps it
        // even when this throws.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
