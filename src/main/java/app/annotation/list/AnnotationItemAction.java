/*
 * Runs one of five actions on a single annotation list item: start selection, open the export
 * menu, open the more menu, ask to confirm deletion, or delete it. The constructor fixes the
 * fragment, the bean and the kind, and each `invoke` call dispatches on that kind. Only the last
 * kind calls the service; it posts its follow-up to the UI thread through the fragment.
 */
package app.annotation.list;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.api.AnnotationService;
import app.binding.AnnotationListBinding;
import app.confirm.DialogConfirmAction;
import app.dialog.AuthDialog;
import app.util.ResponseUtils;

import com.norrenex.app.R;
import com.norrenex.app.home.data.IdListReqBody;
import com.norrenex.app.model.annotation.AnnotationListItemBean;
import com.norrenex.app.ui.annotation.first.Annotation1stListFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/** Actions on a single annotation list item, chosen by {@code kind}. */
public final class AnnotationItemAction implements Function0 {
    /**
     * Selects the branch in invoke: 0, 1, 2 and 3 each have their own case, and any other value
     * runs the delete request.
     */
    public final int kind;
    public final Annotation1stListFragment fragment;
    public final AnnotationListItemBean bean;

    public AnnotationItemAction(Annotation1stListFragment annotation1stListFragment, AnnotationListItemBean annotationListItemBean, int i) {
        this.kind = i;
        this.fragment = annotation1stListFragment;
        this.bean = annotationListItemBean;
    }

    @Override
    public final Object invoke() {
        AnnotationListItemBean bean = this.bean;
        Annotation1stListFragment annotation1stListFragment = this.fragment;
        switch (this.kind) {
            case 0:
                annotation1stListFragment.getClass();
                Intrinsics.checkNotNullParameter(bean, "bean");
                // The bean is marked selected before select mode starts, so the item that
                // triggered it is already counted as selected.
                bean.setSelected(true);
                annotation1stListFragment.enterSelectMode();
                break;
            case 1:
                annotation1stListFragment.getClass();
                Intrinsics.checkNotNullParameter(bean, "bean");
                annotation1stListFragment.showExportMenu(false, bean);
                break;
            case 2:
                annotation1stListFragment.showMoreMenu(false, bean);
                break;
            case 3:
                Intrinsics.checkNotNullParameter(bean, "bean");
                Fragment hostFragment = annotation1stListFragment;
                Context context = hostFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                AuthDialog authDialog = new AuthDialog(context);
                authDialog.setHeaderRes(R.string.annotation_delete);
                authDialog.setMessageRes(R.string.annotation_delete_confirm);
                // Nothing is deleted here. The confirm button carries a DialogConfirmAction built
                // with code 14 and the bean, so deletion only follows the user's confirmation.
                authDialog.setPositiveButton(R.string.confirm, new DialogConfirmAction(hostFragment, 14, bean));
                authDialog.show();
                break;
            default:
                // Sends a delete request for a list holding just this bean's id, runs it through
                // ResponseUtils.execute, and unwraps the result against the list's root view.
                AnnotationService listOperation = (AnnotationService) annotation1stListFragment.getLazyValue().getValue();
                String id = bean.getId();
                Boolean bool = (Boolean) ResponseUtils.unwrap(ResponseUtils.execute(listOperation.deleteAnnotations(new IdListReqBody(id))), ((AnnotationListBinding) annotation1stListFragment.getB()).rootView);
                // A null result skips the follow-up. Otherwise AnnotationExportAction receives the
                // boolean outcome, the fragment and the bean, and is posted through runOnUiThread.
                if (bool != null) {
                    ResponseUtils.runOnUiThread(annotation1stListFragment, new AnnotationExportAction(bool.booleanValue(), annotation1stListFragment, bean));
                }
                return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
