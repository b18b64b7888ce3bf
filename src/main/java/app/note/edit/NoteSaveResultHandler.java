/*
 * Handles the result of saving edited note ideas for IdeaEditController, in two steps chosen by
 * type. Type 0 gets the Result, hides the loading indicator, hands ifSuccess a type 1 handler
 * bound to the same ideas list, and on Failure shows two toasts. Type 1 gets the saved
 * ContainerItemVO, shows a toast, notifies each registered INoteHandler of the edit, then calls
 * onSuccess.
 */
package app.note.edit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;

import app.home.image.NoteHandlerRegistry;
import app.net.Failure;
import app.net.Result;
import app.network.MathUtils;
import app.ui.ToastUtils;

import com.norrenex.app.home.view.edit.INoteHandler;
import com.norrenex.app.home.view.edit.TextNoteParams;
import com.norrenex.app.model.common.content.ContainerItemVO;

public final class NoteSaveResultHandler implements Function1 {
    public final int type;
    public final IdeaEditController this$0;
    /**
     * The ideas sent in the save, passed unchanged to each handler's onEditTextNoteSuccess.
     */
    public final ArrayList $ideas;

    public NoteSaveResultHandler(IdeaEditController ideaEditController, ArrayList arrayList, int type) {
        this.type = type;
        this.this$0 = ideaEditController;
        this.$ideas = arrayList;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.type;
        Unit unit = Unit.INSTANCE;
        ArrayList arrayList = this.$ideas;
        IdeaEditController ideaEditController = this.this$0;
        switch (i) {
            case 0:
                Result result = (Result) obj;
                Context requireContext = ideaEditController.fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                MathUtils.hideLoading(requireContext);
                // The type 1 handler receives whatever ifSuccess passes on and casts it to
                // ContainerItemVO.
                result.ifSuccess(new NoteSaveResultHandler(ideaEditController, arrayList, 1));
                if (result instanceof Failure) {
                    // Failure shows the result's own message as a warning first, then a fixed
                    // resource message.
                    ToastUtils.showWarningToast(((Failure) result).message);
                    ToastUtils.showResourceToast(2131951799, -1);
                }
                return unit;
            default:
                ContainerItemVO containerItemVO = (ContainerItemVO) obj;
                Intrinsics.checkNotNullParameter(containerItemVO, "data");
                ToastUtils.showResourceToast(2131951800, -1);
                NoteHandlerRegistry noteHandlerRegistry = NoteHandlerRegistry.instance;
                TextNoteParams params = ideaEditController.params;
                Intrinsics.checkNotNullParameter(params, "params");
                // Handlers come from the static NoteHandlerRegistry.handlers collection, visited
                // in its iteration order.
                Iterator iterator = NoteHandlerRegistry.handlers.iterator();
                Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");
                while (iterator.hasNext()) {
                    Object handler = iterator.next();
                    Intrinsics.checkNotNullExpressionValue(handler, "next(...)");
                    ((INoteHandler) handler).onEditTextNoteSuccess(params, containerItemVO, arrayList);
                }
                // onSuccess runs only after every handler has been notified.
                ideaEditController.onSuccess.invoke();
                return unit;
        }
    }
}
