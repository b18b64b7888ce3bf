/*
 * A zero-argument callback for EditNoteInfoFragment with two modes chosen by idx. Any idx other
 * than 0 fetches the note info for owner.noteId, stores a non-null result in owner.noteInfo, and
 * posts a mode-0 instance to the main thread. Mode 0 copies owner.noteInfo into the fragment's
 * views: title, abstract, cover, location label and then tags. In either mode a null note info
 * leaves both the field and the views unchanged.
 */
package app.note.ui;

import android.widget.TextView;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import app.binding.FragmentNoteDetailBinding;
import app.home.image.ThemeColors;
import app.home.image.ThemeColors;
import app.image.ImageLoader;
import app.util.ResponseUtils;

import com.norrenex.app.model.note.ContainerInfoVO;
import com.norrenex.app.model.note.NoteInfoVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class NoteDetailBinder implements Function0 {
   public final int idx;
   public final EditNoteInfoFragment owner;

   public NoteDetailBinder(EditNoteInfoFragment editNoteInfoFragment, int i) {
      this.idx = i;
      this.owner = editNoteInfoFragment;
   }

   @Override
   public final Object invoke() {
      switch (idx) {
         case 0: {
            EditNoteInfoFragment owner = this.owner;
            NoteInfoVO info = owner.noteInfo;
            // With no loaded note info, nothing is bound and the views keep whatever they showed
            // before.
            if (info != null) {
               ViewBinding binding1 = owner.binding;
               // Every access to owner.binding is checked again, so a binding that has been
               // cleared throws at the first view update.
               Intrinsics.checkNotNull(binding1);
               ((FragmentNoteDetailBinding) binding1).titleText.setText(info.getTitle());
               ViewBinding binding2 = owner.binding;
               Intrinsics.checkNotNull(binding2);
               ((FragmentNoteDetailBinding) binding2).abstractText.setText(info.getNoteAbstract());
               // Only the super type "SUPER_RICH_TEXT" hides the title and the rich-text badge.
               // Other types leave their visibility as it is.
               if (Intrinsics.areEqual(info.getSuperType(), "SUPER_RICH_TEXT")) {
                  ViewBinding binding3 = owner.binding;
                  Intrinsics.checkNotNull(binding3);
                  ((FragmentNoteDetailBinding) binding3).titleText.setVisibility(View.GONE);
                  ViewBinding binding4 = owner.binding;
                  Intrinsics.checkNotNull(binding4);
                  ((FragmentNoteDetailBinding) binding4).richTextBadge.setVisibility(View.GONE);
               }
               String coverImg = info.getCoverImg();
               int labelRes = 0;
               // A null or blank cover URL hides the cover container and shows the placeholder.
               // Otherwise the cover is loaded and the placeholder is hidden.
               if (coverImg != null && !StringsKt.isBlank(coverImg)) {
                  ViewBinding binding5 = owner.binding;
                  Intrinsics.checkNotNull(binding5);
                  ((FragmentNoteDetailBinding) binding5).coverContainer.setVisibility(View.VISIBLE);
                  ViewBinding binding6 = owner.binding;
                  Intrinsics.checkNotNull(binding6);
                  ImageLoader.load(((FragmentNoteDetailBinding) binding6).coverImage, info.getCoverImg(), 6);
                  ViewBinding binding7 = owner.binding;
                  Intrinsics.checkNotNull(binding7);
                  ((FragmentNoteDetailBinding) binding7).coverPlaceholder.setVisibility(View.GONE);
               } else {
                  ViewBinding binding5 = owner.binding;
                  Intrinsics.checkNotNull(binding5);
                  ((FragmentNoteDetailBinding) binding5).coverContainer.setVisibility(View.GONE);
                  ViewBinding binding6 = owner.binding;
                  Intrinsics.checkNotNull(binding6);
                  ((FragmentNoteDetailBinding) binding6).coverPlaceholder.setVisibility(View.VISIBLE);
               }
               // A locally picked newImage is applied after the server cover, so it always wins.
               // For example, with no coverImg the placeholder is first shown, then hidden again
               // here, and the bitmap is displayed.
               if (owner.newImage != null) {
                  ViewBinding binding8 = owner.binding;
                  Intrinsics.checkNotNull(binding8);
                  ((FragmentNoteDetailBinding) binding8).coverImage.setImageBitmap(owner.newImage);
                  ViewBinding binding9 = owner.binding;
                  Intrinsics.checkNotNull(binding9);
                  ((FragmentNoteDetailBinding) binding9).coverContainer.setVisibility(View.VISIBLE);
                  ViewBinding binding10 = owner.binding;
                  Intrinsics.checkNotNull(binding10);
                  ((FragmentNoteDetailBinding) binding10).coverPlaceholder.setVisibility(View.GONE);
               }
               ThemeColors themeColors = ThemeColors.INSTANCE;
               String location = info.getLocation();
               // A custom container shows that container's title. If the note has no container
               // object, the text is set to null.
               if (location.equals("CUSTOM_CONTAINER")) {
                  ViewBinding binding11 = owner.binding;
                  Intrinsics.checkNotNull(binding11);
                  TextView locationText = ((FragmentNoteDetailBinding) binding11).locationText;
                  ContainerInfoVO container = info.getContainer();
                  locationText.setText(container != null ? container.getTitle() : null);
               } else {
                  // The remaining five known locations each map to a string resource. Any other
                  // value leaves labelRes at 0.
                  String location1 = info.getLocation();
                  if (location1.equals("ARCHIVE")) {
                     labelRes = 2131952217;
                  } else if (location1.equals("WASTE_BASKET")) {
                     labelRes = 2131952394;
                  } else if (location1.equals("FAVORITE")) {
                     labelRes = 2131951877;
                  } else if (location1.equals("NOTE_LIST")) {
                     labelRes = 2131952382;
                  } else if (location1.equals("STORAGE_BOX")) {
                     labelRes = 2131952378;
                  }
                  // A labelRes of 0 means no location matched, so a fixed fallback text is shown
                  // instead of a resource.
                  if (labelRes == 0) {
                     ViewBinding binding12 = owner.binding;
                     Intrinsics.checkNotNull(binding12);
                     ((FragmentNoteDetailBinding) binding12).locationText.setText("无");
                  } else {
                     ViewBinding binding12 = owner.binding;
                     Intrinsics.checkNotNull(binding12);
                     ((FragmentNoteDetailBinding) binding12).locationText.setText(labelRes);
                  }
               }
               // Tags are shown last, after all the other fields are bound.
               owner.showTags(info);
            }
            return Unit.INSTANCE;
         }
         default: {
            EditNoteInfoFragment owner = this.owner;
            // The fetch runs synchronously inside this call. dataOrNull gives the payload, or null
            // when there is none, and is also given the fragment's view.
            NoteInfoVO info = (NoteInfoVO) ResponseUtils.dataOrNull(ResponseUtils.execute(owner.service.fetchNoteInfo(owner.noteId)), owner.getView());
            if (info != null) {
               owner.noteInfo = info;
               // The views are filled by a new mode-0 instance run on the main thread, not by this
               // one.
               ResponseUtils.runOnMain(owner, new NoteDetailBinder(owner, 0));
            }
            return Unit.INSTANCE;
         }
      }
   }
}
