/*
 * Routes an activity result to one of several screens; kind chooses both the target's type and the
 * result's type. Kinds 0, 7 and 8 get a Uri, 1 and 4 a Boolean, 2, 5 and 6 a List, and the default
 * a Map. Each branch casts both target and result, so a kind paired with the wrong target or
 * launcher fails with ClassCastException. Picked images go to an edit controller, a photo adapter
 * or the crop screen, and an empty pick in kinds 5 to 8 ends in a toast; kind 3 is rejected.
 */
package app.imports;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.base.BackgroundTask;
import app.note.edit.IdeaEditController;
import app.note.edit.NoteEditRunnable;
import app.note.edit.TextNoteFragment;
import app.note.edit.NoteEditFragment;
import app.note.edit.VoiceRecordFragment;
import app.note.ui.EditNoteInfoFragment;
import app.container.ContainerEditDialog;
import app.gallery.PhotoAdapter;
import app.ui.ToastUtils;
import app.util.Navigator;
import app.util.ResponseUtils;
import com.canhub.cropper.CropImageActivity;
import com.canhub.cropper.CropImageView;
import com.norrenex.app.HomeActivity;
import com.norrenex.app.ActionClickListener;
import com.norrenex.app.model.imports.ImportEntryVO;
import com.norrenex.app.ui.crop.CropActivity;
import databinding.IdeaFragmentBinding;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import picker.ItemDispatcher;
import reader.IdeaPrimaryFragment;
import reader.ReaderRunnable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ResultCallback
  implements ActivityResultCallback
{
  public final Object target;
  public final int kind;


  public ResultCallback(int kind,Object target){
    this.kind = kind;
    this.target = target;
  }

  // Handles activity results for several screens; kind selects the target and its result type
  @Override
  public final void onActivityResult(Object result){
    Object obj1 = target;
    switch(kind) {
      case 0:
        ImportTaskFragment importTaskFragment = (ImportTaskFragment)obj1;
        Uri uri = (Uri)result;
        // A null Uri is ignored, and selectedEntry is left as it was.
        if(uri!=null){
          Object vo = importTaskFragment.selectedEntry;
          if(vo==null){
          }else{
            ContentResolver resolver = importTaskFragment.requireContext().getContentResolver();
            // Flag 1 equals Intent.FLAG_GRANT_READ_URI_PERMISSION, so this asks to keep read
            // access. A failure, such as a provider that offers no persistable grant, is swallowed
            // so the import still goes ahead.
            try {
              resolver.takePersistableUriPermission(uri, 1);
            } catch (Exception e) {
            }
            // Passes the file and entry to a BackgroundTask of kind 6 through
            // ResponseUtils.runInBackground. selectedEntry is then cleared so a later result
            // cannot reuse it.
            ResponseUtils.runInBackground(new BackgroundTask(importTaskFragment,uri,(ImportEntryVO)vo,6));
            importTaskFragment.selectedEntry = null;
          }
        }
        break;
      case 1:
        HomeActivity homeActivity = (HomeActivity)obj1;
        Boolean boo = (Boolean)result;
        boolean defaultValue = HomeActivity.defaultValue;
        // Only a denial is handled. The dialog's positive button is wired to ActionClickListener
        // kind 0 on the home activity.
        if(!boo){
          new AlertDialog.Builder(homeActivity).setTitle("权限未授予").setMessage("您拒绝了通知权限，可以在设置中手动启用").setPositiveButton("去设置", new ActionClickListener(0,homeActivity)).setNegativeButton("取消", null).show();
        }
        break;
      case 2:
        IdeaPrimaryFragment ideaFragment = (IdeaPrimaryFragment)obj1;
        List images = (List)result;
        try {
          // Images are forwarded only when the list is non-null and non-empty and an edit
          // controller exists.
          if(images!=null){
            if(!images.isEmpty()) {
              IdeaEditController controller = ideaFragment.editController;
              if (controller != null) {
                controller.onImagesPicked(images);
              }
            }
          }

          // Without proofread content, and with a binding present, the fragment enters edit mode
          // if it is not already editing. A NoteEditRunnable of kind 0 is then posted on the
          // controller's handler with a 100 ms delay.
          Object hasContent = ideaFragment.hasProofreadContent();
          if(!(boolean)hasContent){
            Object binding = ideaFragment.binding;
            if(binding!=null){
              if(!ideaFragment.editing) {
                ideaFragment.enterEditMode();
              }
              IdeaEditController controller = ideaFragment.editController;
              if(controller!=null) {
                Handler handler = controller.handler;
                handler.postDelayed(new NoteEditRunnable(controller, 0),100L);
              }
            }
          }
        } finally {
          // This finally block runs even when a step above throws, so a ReaderRunnable of kind 3
          // is posted on the root view whenever the binding and root exist.
          Object binding = ideaFragment.binding;
          if(binding!=null){
            View root = (View)((IdeaFragmentBinding)binding).root;
            if(root!=null){
              root.post(new ReaderRunnable(ideaFragment,3));
            }
          }

        }
        break;
      case 3:
        // The image cropper's own result of its image chooser: CropImageActivity handles it
        // itself, through members of its own that no other class can reach.
        throw new IllegalArgumentException("Unknown callback kind " + kind);
      case 4:
        VoiceRecordFragment recordFragment = (VoiceRecordFragment)obj1;
        Object allowed = result;
        // True starts recording; false shows an info toast built from a string resource.
        if((boolean)allowed){
          recordFragment.startRecording();
        }else{
          String str = recordFragment.getString(2131951685);
          Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
          ToastUtils.showInfoToast(str);
        }

        break;
      case 5:
        NoteEditFragment noteEditFragment = (NoteEditFragment)obj1;
        List list = (List)result;
        if(list==null || list.isEmpty()){
          String content = "没有选择任何图片";
          ToastUtils.showInfoToast(content);
        }else{
          PhotoAdapter adapter = noteEditFragment.getAdapter();
          // The list's own size sets the capacity, because a List is a collection and the default
          // of 10 is not used. Each Uri is turned into its string form for the photo adapter.
          ArrayList<String> urls = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
          for (Object item : list) {
            String s = ((Uri) item).toString();
            Intrinsics.checkNotNullExpressionValue(s, "toString(...)");
            urls.add(s);
          }

          adapter.addUrls(urls);
        }
        break;
      case 6:
        TextNoteFragment textNoteFragment = (TextNoteFragment)obj1;
        List<Uri> uris = (List<Uri>)result;
        HashMap pendingStates= TextNoteFragment.pendingStates;
        // A null or empty pick shows an info toast. Otherwise the Uris go to the controller and
        // are dropped when it is null.
        if(uris==null || uris.isEmpty()){
          String content1 = "没有选择任何图片";
          ToastUtils.showInfoToast(content1);
          break;
        }else {
          IdeaEditController controller = textNoteFragment.controller;
          if(controller!=null){
            controller.onImagesPicked(uris);
          }
        }
        break;
      case 7:
        EditNoteInfoFragment editNoteInfoFragment = (EditNoteInfoFragment)obj1;
        Uri uri1 = (Uri)result;
        // The crop screen opens with this CropFor target only when there is both a Uri and a
        // context; otherwise the info toast is shown.
        if(uri1!=null && editNoteInfoFragment.getContext()!=null){
          Context context = editNoteInfoFragment.getContext();
          if(context==null){
            ToastUtils.showWarningToast("没有选择任何图片");
          }else{
            Navigator.openCrop(context,uri1, CropActivity.CropFor.EditNoteInfoDialogFragment);
          }
        }else{
          ToastUtils.showInfoToast("没有选择任何图片");
        }
        break;
      case 8:
        ContainerEditDialog containerEditDialog = (ContainerEditDialog)obj1;
        Uri uri2 = (Uri)result;
        // Same flow as kind 7, with CropFor.ContainerEditFragment as the crop target.
        if(uri2!=null && containerEditDialog.getContext()!=null){
          Context context = containerEditDialog.getContext();
          if(context==null){
            ToastUtils.showWarningToast("没有选择任何图片");
          }else{
            Navigator.openCrop(context,uri2,CropActivity.CropFor.ContainerEditFragment);
          }
        }else{
          ToastUtils.showInfoToast("没有选择任何图片");
        }
        break;
      default:
        // Hands the result map to each pending callback in order and removes each right after it
        // runs, so each runs once. If one throws, it and those after it stay queued.
        PendingCallbacks callbacks = (PendingCallbacks)obj1;
        Map map = (Map)result;
        Iterator it = callbacks.callbacks.iterator();
        while (it.hasNext()){
          ActivityResultCallback call = (ActivityResultCallback)it.next();
          call.onActivityResult(map);
          it.remove();
        }
        break;
    }
  }
}
