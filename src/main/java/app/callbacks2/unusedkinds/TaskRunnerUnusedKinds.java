// The kinds of app.callbacks2.TaskRunner that nothing in the project creates and whose classes the tree does not hold,
// kept apart as they stood: a reader theme sheet's binding (kind 6, app.binding.ReaderThemeDialogBinding: ReaderThemeDialog
// inflates DialogThemeBinding itself) and a curation module's over-scroll reload (kind 14, id.CurationModuleFragment: the
// module screens reload through their own kinds). The class in TaskRunner.java keeps the kinds that the screens create;
// this class stays out of the build.
package app.callbacks2.unusedkinds;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.binding.ReaderThemeDialogBinding;
import id.CurationModuleFragment;
import app.reader.theme.ReaderThemeDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TaskRunnerUnusedKinds implements Function0 {
    public final int kind;
    public final Object payload;

    public TaskRunnerUnusedKinds(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
            switch (kind) {
                case 6: {
                    // Children are looked up in order, and id always holds the one being checked,
                    // so the exception names the first missing child. The icon, card and title
                    // must exist even though the binding does not keep them.
                    View view = ((ReaderThemeDialog) payload).getLayoutInflater().inflate(2131558515, null, false);
                    int id = 2131361930;
                    ImageView icon = (ImageView) ViewBindings.findChildViewById(view, 2131361930);
                    if (icon != null) {
                        id = 2131361948;
                        ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131361948);
                        if (container != null) {
                            id = 2131361978;
                            CardView card = (CardView) ViewBindings.findChildViewById(view, 2131361978);
                            if (card != null) {
                                id = 2131362851;
                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131362851);
                                if (recyclerView != null) {
                                    id = 2131363119;
                                    TextView title = (TextView) ViewBindings.findChildViewById(view, 2131363119);
                                    if (title != null) {
                                        return new ReaderThemeDialogBinding((ConstraintLayout) view, container, recyclerView);
                                    }
                                }
                            }
                        }
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
                }
                case 14: {
                    ((CurationModuleFragment) payload).reload();
                    Unit unit = Unit.INSTANCE;
                    return unit;
                }
                default:
                    return Unit.INSTANCE;
            }
    }
}
