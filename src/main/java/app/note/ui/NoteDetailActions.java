/*
 * A two-argument callback whose idx picks its behavior for an EditNoteInfoFragment. Mode 0 takes a
 * chosen container and the ContainerPickerDialog, dismisses the dialog, and starts a background
 * task (mode 21) with the container's id and title. Any other idx ignores the first argument,
 * treats the second as an UploadTokenBean, and posts a DispatchTask of mode 2 to the main thread.
 * Both modes return Unit.
 */
package app.note.ui;

import app.base.BackgroundTask;
import app.note.edit.DispatchTask;
import app.ui.container.ContainerPickerDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import app.util.ResponseUtils;

import com.norrenex.app.model.cos.UploadTokenBean;
import com.norrenex.app.model.note.IContainerBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NoteDetailActions implements Function2 {
   public final int idx;
   public final EditNoteInfoFragment owner;

   public NoteDetailActions(EditNoteInfoFragment editNoteInfoFragment, int i) {
      this.idx = i;
      this.owner = editNoteInfoFragment;
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      switch (idx) {
         case 0: {
            IContainerBase it = (IContainerBase) obj;
            BottomSheetDialogFragment sheet = (ContainerPickerDialog) obj2;
            String id = it.getId();
            String title = it.getTitle();
            sheet.dismiss();
            EditNoteInfoFragment owner = this.owner;
            ResponseUtils.runInBackground(new BackgroundTask(owner, id, title, 21));
            break;
         }
         default: {
            // The first argument is not read in this mode; only the token is passed on.
            UploadTokenBean token = (UploadTokenBean) obj2;
            EditNoteInfoFragment owner = this.owner;
            ResponseUtils.runOnMain(owner, new DispatchTask(owner, 2, token));
            break;
         }
      }
      return Unit.INSTANCE;
   }
}
