package app.note.edit;

import android.content.Context;
import android.widget.Toast;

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

/**
 * Handles the outcome of saving the edited ideas. Type 0 receives the Result. Type 1 receives the
 * saved item and reports it to every registered handler.
 */
public final class NoteSaveResultHandler implements dh.l_2 {
    public final int type;
    public final IdeaEditController this$0;
    public final ArrayList $ideas;

    public NoteSaveResultHandler(IdeaEditController ideaEditController, ArrayList arrayList, int type) {
        this.type = type;
        this.this$0 = ideaEditController;
        this.$ideas = arrayList;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.type;
        ng.m_2 unit = ng.m_2.a;
        ArrayList arrayList = this.$ideas;
        IdeaEditController ideaEditController = this.this$0;
        switch (i) {
            case 0:
                Result result = (Result) obj;
                Context requireContext = ideaEditController.fragment.requireContext();
                eh.j.d(requireContext, "requireContext(...)");
                // Loading is hidden first, for both outcomes. On success a type 1 handler gets the
                // same ideas. A Failure shows its own message, then a fixed toast.
                MathUtils.hideLoading(requireContext);
                result.ifSuccess(new NoteSaveResultHandler(ideaEditController, arrayList, 1));
                if (result instanceof Failure) {
                    Toast toast = ToastUtils.toast;
                    ToastUtils.showWarningToast(((Failure) result).message);
                    ToastUtils.showResourceToast(2131951799, -1);
                }
                return unit;
            default:
                ContainerItemVO containerItemVO = (ContainerItemVO) obj;
                eh.j.e(containerItemVO, "data");
                ToastUtils.showResourceToast(2131951800, -1);
                NoteHandlerRegistry noteHandlerRegistry = NoteHandlerRegistry.instance;
                TextNoteParams params = ideaEditController.params;
                eh.j.e(params, "params");
                // Every registered handler gets the same params, saved item and ideas, and only
                // after all of them does onSuccess run.
                Iterator iterator = NoteHandlerRegistry.handlers.iterator();
                eh.j.d(iterator, "iterator(...)");
                while (iterator.hasNext()) {
                    Object handler = iterator.next();
                    eh.j.d(handler, "next(...)");
                    ((INoteHandler) handler).onEditTextNoteSuccess(params, containerItemVO, arrayList);
                }
                ideaEditController.onSuccess.invoke();
                return unit;
        }
    }
}
