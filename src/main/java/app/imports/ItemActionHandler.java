/*
 * Acts as a one-argument Kotlin function whose invoke picks its behaviour from actionType, fixed
 * at construction. The receiver passed to the constructor is the object the action works on: a
 * ContentListFragment, ImportTaskFragment or TimelineFragment, or a CancellableContinuation. The
 * argument is the tapped item: an import task row, an import entry, a timeline event, or a
 * Throwable. Depending on the branch it opens an ImportListFragment dialog with task id and title
 * arguments, shows a toast, a dialog or a menu, navigates from a timeline event, or cancels the
 * continuation. Every handled branch returns Unit.
 */
package app.imports;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import app.callbacks2.SwitchTask;
import app.timeline2.TimelineEventTypeMap;
import app.note.edit.TextNoteParamsFactory;
import app.timeline2.TimelineEventUi;
import app.timeline2.TimelineFragment;
import app.timeline2.TimelineReaderTarget;
import app.timeline2.ValueParser;
import app.ui.ToastUtils;
import app.util.Navigator;
import app.util.ResponseUtils;
import com.canhub.cropper.CropImageActivity;
import com.norrenex.app.HomeActivity;
import com.norrenex.app.HomeHelper;
import com.norrenex.app.home.view.edit.TextNoteParams;
import com.norrenex.app.model.imports.ImportEntryVO;
import com.norrenex.app.model.imports.ImportSource;
import com.norrenex.app.model.imports.ImportTaskItemVO;
import com.norrenex.app.model.timeline.TimelineEventType;
import com.norrenex.app.model.timeline.TimelineObjectPayload;
import app.dialog.DialogConfig;
import app.dialog.DialogBuilder;
import reader.ReaderNoteLauncher;

import java.io.File;
import java.io.IOException;
import java.util.Locale;
import java.util.Map;

public final class ItemActionHandler extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function1 {
  /**
   * Selects the branch in invoke; the receiver and argument must match that branch's types, or the
   * casts throw ClassCastException.
   */
  public final int actionType;

  @Override
  public final Object invoke(Object obj) {
    kotlin.Unit unitItemActionHandler = kotlin.Unit.INSTANCE;
    // The bound receiver given to the constructor through the FunctionReferenceImpl superclass.
    Object obj2 = this.receiver;
    // Branches 0 and 1 handle taps on import task rows, 2 handles an import entry, 3 handles a
    // timeline event, 4 forwards a Throwable, and any other value is refused.
    switch (this.actionType) {
      // Acts only when the row reports a view button. A blank task id gives a toast; otherwise the
      // task's item list opens as a dialog.
      case 0:
        ImportTaskItemVO taskItem = (ImportTaskItemVO) obj;
        // Throws at once if the tapped item is null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(taskItem, "p0");
        ContentListFragment fragment = (ContentListFragment) obj2;
        if (taskItem.getShowViewBtn()) {
          String taskId = taskItem.getTaskId();
          if (kotlin.text.StringsKt.isBlank(taskId)) {
            String string = fragment.getString(2131951954);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            ToastUtils.showPlainToast(string);
          } else {
            FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(parentFragmentManager, "getParentFragmentManager(...)");
            ImportListFragment importListFragment = new ImportListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("arg_task_id", taskItem.getTaskId());
            String title = taskItem.getTitle();
            // A blank title falls back to the import source's display name, so a row titled ""
            // shows the source's name instead.
            if (kotlin.text.StringsKt.isBlank(title)) {
              title = taskItem.getImportSource().getDisplayName();
            }
            bundle.putString("arg_task_title", title);
            importListFragment.setArguments(bundle);
            // Shown on the parent fragment manager with an empty tag.
            importListFragment.show(parentFragmentManager, "");
          }
        }
        return unitItemActionHandler;
      case 1:
        ImportTaskItemVO taskItem2 = (ImportTaskItemVO) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(taskItem2, "p0");
        ImportTaskFragment importTaskFragment = (ImportTaskFragment) obj2;
        importTaskFragment.getClass();
        switch (taskItem2.getImportStatus()) {
          // An upload failure only shows a toast.
          case UPLOAD_FAILED:
            String string2 = importTaskFragment.getString(2131951955);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            ToastUtils.showPlainToast(string2);
            break;
          case PROCESSING:
            // A task still processing gets a confirmation dialog; both buttons get an
            // ImportTaskDialogListener for the same row, with index 0 for positive and 1 for
            // negative.
            Context contextRequireContext = importTaskFragment.requireContext();
            com.google.android.material.dialog.MaterialAlertDialogBuilder dialogBuilder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(contextRequireContext, 2132017871);
            dialogBuilder.setTitle(2131951927);
            dialogBuilder.setMessage(2131951925);
            com.google.android.material.dialog.MaterialAlertDialogBuilder configuredBuilder = dialogBuilder.setPositiveButton(2131951945, new ImportTaskDialogListener(importTaskFragment, taskItem2, 0)).setNegativeButton(2131951928, new ImportTaskDialogListener(importTaskFragment, taskItem2, 1));
            configuredBuilder.create();
            configuredBuilder.show();
            break;
          case FAILED:
            // A failed task with a non-blank id starts SwitchTask through ResponseUtils.launch; a
            // blank id only shows a toast.
            String taskId2 = taskItem2.getTaskId();
            if (kotlin.text.StringsKt.isBlank(taskId2)) {
              String string3 = importTaskFragment.getString(2131951954);
              kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
              ToastUtils.showPlainToast(string3);
            } else {
              ResponseUtils.launch(new SwitchTask(taskItem2, 9, importTaskFragment));
            }
            break;
          // Completed and canceled tasks take the same path as branch 0: view button required,
          // blank id toast, otherwise the item list dialog.
          case COMPLETED:
          case CANCELED:
            if (taskItem2.getShowViewBtn()) {
              String taskId3 = taskItem2.getTaskId();
              if (kotlin.text.StringsKt.isBlank(taskId3)) {
                String string4 = importTaskFragment.getString(2131951954);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                ToastUtils.showPlainToast(string4);
              } else {
                FragmentManager parentFragmentManager2 = importTaskFragment.getParentFragmentManager();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(parentFragmentManager2, "getParentFragmentManager(...)");
                ImportListFragment importListFragment2 = new ImportListFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putString("arg_task_id", taskItem2.getTaskId());
                String title2 = taskItem2.getTitle();
                if (kotlin.text.StringsKt.isBlank(title2)) {
                  title2 = taskItem2.getImportSource().getDisplayName();
                }
                bundle2.putString("arg_task_title", title2);
                importListFragment2.setArguments(bundle2);
                importListFragment2.show(parentFragmentManager2, "");
              }
            }
            break;
          // Any other status shows the default toast.
          default:
            ToastUtils.showDefaultToast();
            break;
        }
        return unitItemActionHandler;
      case 2:
        ImportEntryVO entry = (ImportEntryVO) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(entry, "p0");
        ImportTaskFragment importTaskFragment2 = (ImportTaskFragment) obj2;
        importTaskFragment2.getClass();
        // The WE_READ source opens its own import dialog. The callback is assigned before show, so
        // the dialog has it from the start.
        if (entry.getImportSource() == ImportSource.WE_READ) {
          FragmentManager parentFragmentManager3 = importTaskFragment2.getParentFragmentManager();
          kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(parentFragmentManager3, "getParentFragmentManager(...)");
          ImportActionTask importActionTask = new ImportActionTask(importTaskFragment2, 1);
          WeReadImportFragment weReadImportFragment = new WeReadImportFragment();
          weReadImportFragment.callback = importActionTask;
          weReadImportFragment.show(parentFragmentManager3, "");
        } else {
          // Other sources get a two-item menu sharing one icon; each item runs an
          // ImportEntryAction for this entry, with index 0 or 1.
          DialogConfig dialogConfig = new DialogConfig(5, false);
          DialogBuilder menuBuilder = dialogConfig.createBuilder();
          DialogBuilder.addItem(menuBuilder, 2131231184, 2131951946, false, new ImportEntryAction(importTaskFragment2, entry, 0), 12);
          DialogBuilder.addItem(menuBuilder, 2131231184, 2131951947, false, new ImportEntryAction(importTaskFragment2, entry, 1), 12);
          menuBuilder.build().show(importTaskFragment2.getParentFragmentManager());
        }
        return unitItemActionHandler;
      case 3:
        TimelineEventUi event = (TimelineEventUi) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(event, "p0");
        TimelineFragment timelineFragment = (TimelineFragment) obj2;
        TimelineEventType timelineEventType = event.eventType;
        TimelineObjectPayload timelineObjectPayload = event.objectPayload;
        Map<String, ? extends Object> map = event.clickData;
        // A null event type maps to -1 and falls to the default branch. Non-null types are looked
        // up by ordinal in TimelineEventTypeMap's table, so the case labels are table values, not
        // ordinals.
        switch (timelineEventType == null ? -1 : TimelineEventTypeMap.$SwitchMap$com$norrenex$app$model$timeline$TimelineEventType[timelineEventType.ordinal()]) {
          case 7:
            TimelineObjectPayload.Compilation compilation = timelineObjectPayload instanceof TimelineObjectPayload.Compilation ? (TimelineObjectPayload.Compilation) timelineObjectPayload : null;
            // Candidates are containerId, then id from the click data, then the compilation
            // payload's id, passed in that order to firstNonBlank. The result is checked again
            // before the container detail opens.
            String strFirstNonBlank = ValueParser.firstNonBlank(ValueParser.toNonBlankString(map != null ? map.get("containerId") : null), ValueParser.toNonBlankString(map != null ? map.get("id") : null), compilation != null ? compilation.getId() : null);
            if (strFirstNonBlank != null && !kotlin.text.StringsKt.isBlank(strFirstNonBlank)) {
              Context contextRequireContext2 = timelineFragment.requireContext();
              kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(contextRequireContext2, "requireContext(...)");
              Navigator.openContainerDetail(contextRequireContext2, strFirstNonBlank, null);
            }
            break;
          case 6:
            boolean linkPending = HomeActivity.pasteLinkPending;
            // This is the wastebasket package's ContentListFragment, a different class from the
            // one in this package.
            HomeHelper.showFragment(new wastebasket.ContentListFragment(), false);
            break;
          case 8:
            // The task id is sought under importTaskId, then taskId, then id; if none is found, a
            // toast with a fixed message is shown.
            String strFirstNonBlank2 = ValueParser.firstNonBlank(ValueParser.toNonBlankString(map != null ? map.get("importTaskId") : null), ValueParser.toNonBlankString(map != null ? map.get("taskId") : null), ValueParser.toNonBlankString(map != null ? map.get("id") : null));
            if (strFirstNonBlank2 == null || kotlin.text.StringsKt.isBlank(strFirstNonBlank2)) {
              ToastUtils.showToastWithIcon(-1, "导入任务不存在");
            } else {
              FragmentManager parentFragmentManager4 = timelineFragment.getParentFragmentManager();
              kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(parentFragmentManager4, "getParentFragmentManager(...)");
              // The source string comes from source, then importSource, and becomes "" when
              // neither is present.
              String strFirstNonBlank3 = ValueParser.firstNonBlank(ValueParser.toNonBlankString(map != null ? map.get("source") : null), ValueParser.toNonBlankString(map != null ? map.get("importSource") : null));
              if (strFirstNonBlank3 == null) {
                strFirstNonBlank3 = "";
              }
              // The title tries title, taskTitle and name, then the event's title, then its
              // description, and finally "".
              String strFirstNonBlank4 = ValueParser.firstNonBlank(ValueParser.toNonBlankString(map != null ? map.get("title") : null), ValueParser.toNonBlankString(map != null ? map.get("taskTitle") : null), ValueParser.toNonBlankString(map != null ? map.get("name") : null));
                if (strFirstNonBlank4 == null) {
                  strFirstNonBlank4 = event.title;
                  if (strFirstNonBlank4 == null) {
                    strFirstNonBlank4 = event.eventDesc;
                    if (strFirstNonBlank4 == null) {
                      strFirstNonBlank4 = "";
                    }
                  }
                }
                // Builds a row that only carries the id, source and title, with every other field
                // zero, false or null. It exists only to fill the dialog arguments the same way as
                // in branch 0.
                ImportTaskItemVO taskItem3 = new ImportTaskItemVO(strFirstNonBlank2, strFirstNonBlank3, 0, strFirstNonBlank4, null, false, null, null, 0.0f, 0L, 0L, null, null, null);
                ImportListFragment importListFragment3 = new ImportListFragment();
                Bundle bundle3 = new Bundle();
                bundle3.putString("arg_task_id", taskItem3.getTaskId());
                String title3 = taskItem3.getTitle();
                if (kotlin.text.StringsKt.isBlank(title3)) {
                  title3 = taskItem3.getImportSource().getDisplayName();
                }
                bundle3.putString("arg_task_title", title3);
                importListFragment3.setArguments(bundle3);
              importListFragment3.show(parentFragmentManager4, "");
            }
            break;
          default:
            timelineFragment.getClass();
            if (timelineObjectPayload instanceof TimelineObjectPayload.Note) {
              TimelineObjectPayload.Note note = (TimelineObjectPayload.Note) timelineObjectPayload;
              int relationLevel = event.level;
              String str = event.parentNoteId;
              // For listen and create-audio events, playNoteAudio is tried first, and a page opens
              // only if it returns false. Other event types go straight to opening.
              if ((timelineEventType != TimelineEventType.NOTE_LISTEN && timelineEventType != TimelineEventType.NOTE_CREATE_AUDIO) || !timelineFragment.playNoteAudio(event, note)) {
                  // The target resolved from click data and note is used only in the last fallback
                  // below.
                  TimelineReaderTarget target = ValueParser.resolveTarget(map, note);
                  String noteType = note.getNoteType();
                  // The note type is upper-cased with the root locale before it is compared
                  // with "HIGHLIGHT" and the type sets. A null type becomes "".
                  String strUpperCase = noteType != null ? noteType.toUpperCase(Locale.ROOT) : null;
                  if (strUpperCase == null) {
                    strUpperCase = "";
                  }
                  // Highlights use the highlight event type or a note type of HIGHLIGHT. With a
                  // positive level and a parent id, the parent opens; otherwise a note id is
                  // chosen.
                  if (timelineEventType == TimelineEventType.NOTE_CREATE_HIGHLIGHT || strUpperCase.equals("HIGHLIGHT")) {
                    if (relationLevel > 0 && str != null && !kotlin.text.StringsKt.isBlank(str)) {
                      String link = note.getLink();
                      String position = note.getPosition();
                      Boolean oneself = note.getOneself();
                      // Throughout this branch a null oneself flag counts as true.
                      timelineFragment.openDetailPage(str, link, position, oneself != null ? oneself.booleanValue() : true);
                    } else {
                      String sourceNoteId = note.getSourceNoteId();
                      // Example: a blank sourceNoteId falls back to noteId, and if that is null or
                      // blank the note's own id is used. Nothing opens if all three are blank.
                      String noteId = (sourceNoteId == null || kotlin.text.StringsKt.isBlank(sourceNoteId)) ? note.getNoteId() : note.getSourceNoteId();
                      if (noteId == null || kotlin.text.StringsKt.isBlank(noteId)) {
                        noteId = note.getId();
                      }
                      if (noteId != null && !kotlin.text.StringsKt.isBlank(noteId)) {
                        String link2 = note.getLink();
                        String position2 = note.getPosition();
                        Boolean oneself2 = note.getOneself();
                        timelineFragment.openDetailPage(noteId, link2, position2, oneself2 != null ? oneself2.booleanValue() : true);
                      }
                    }
                  } else if (relationLevel > 0 && timelineFragment.highlightTypes.contains(strUpperCase) && str != null && !kotlin.text.StringsKt.isBlank(str)) {
                    String link3 = note.getLink();
                    String position3 = note.getPosition();
                    Boolean oneself3 = note.getOneself();
                    timelineFragment.openDetailPage(str, link3, position3, oneself3 != null ? oneself3.booleanValue() : true);
                  } else {
                    String str2;
                    // The rich-text reader is used only when the super type equals SUPER_RICH_TEXT
                    // ignoring case, or the type is in richTextTypes. The note must also have a
                    // non-blank id and non-empty card content. Otherwise the detail page opens.
                    if ((!kotlin.text.StringsKt.equals(note.getSuperType(), "SUPER_RICH_TEXT", true) && !timelineFragment.richTextTypes.contains(strUpperCase)) || (str2 = note.getId()) == null || kotlin.text.StringsKt.isBlank(str2) || note.getCardContent().isEmpty()) {
                      // The target's values win over the note's. Link and position fall back to
                      // the note's field by field, oneself falls back to the note's flag and then
                      // true, and a null id opens nothing.
                      String strId3 = target != null ? target.noteId : note.getId();
                      if (strId3 != null) {
                        String link4 = target != null ? target.link : null;
                        if (link4 == null) {
                          link4 = note.getLink();
                        }
                        String position4 = target != null ? target.position : null;
                        if (position4 == null) {
                          position4 = note.getPosition();
                        }
                        Boolean oneself4 = note.getOneself();
                        boolean booleanValue = target != null ? target.oneself : oneself4 != null ? oneself4.booleanValue() : true;
                        timelineFragment.openDetailPage(strId3, link4, position4, booleanValue);
                      }
                    } else {
                      Context contextRequireContext3 = timelineFragment.requireContext();
                      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(contextRequireContext3, "requireContext(...)");
                      String strId4 = note.getId();
                      Boolean oneself5 = note.getOneself();
                      boolean booleanValue2 = oneself5 != null ? oneself5.booleanValue() : true;
                      TextNoteParamsFactory textNoteParamsFactory = TextNoteParams.Companion;
                      String strId5 = note.getId();
                      Long audioDuration = note.getAudioDuration();
                      // The Long duration becomes a Double; a missing duration stays null.
                      Double duration = audioDuration != null ? Double.valueOf(audioDuration.doubleValue()) : null;
                      // A null id becomes "" inside the params, while the launch call below gets
                      // the id as it is.
                      TextNoteParams textNoteParamsCreate = TextNoteParamsFactory.create(strId5 == null ? "" : strId5, note.getCardContent(), note.getQuoteString(), note.getQuoteNoteId(), note.getQuoteShowNoteInfo(), note.getQuoteNoteTitle(), note.getQuoteNoteDescription(), note.getQuoteNoteCoverImg(), note.getNoteType(), duration, note.getTitle(), false, false);
                      ReaderNoteLauncher.launch(contextRequireContext3, strId4, booleanValue2, "SUCCESS", textNoteParamsCreate);
                    }
                  }
              }
            } else {
              // A compilation payload opens its container detail; a null id does nothing.
              if (timelineObjectPayload instanceof TimelineObjectPayload.Compilation) {
                String id = ((TimelineObjectPayload.Compilation) timelineObjectPayload).getId();
                if (id != null) {
                  Context contextRequireContext4 = timelineFragment.requireContext();
                  kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(contextRequireContext4, "requireContext(...)");
                  Navigator.openContainerDetail(contextRequireContext4, id, null);
                }
              } else if (timelineObjectPayload instanceof TimelineObjectPayload.Tag) {
                TimelineObjectPayload.Tag tag = (TimelineObjectPayload.Tag) timelineObjectPayload;
                String id2 = tag.getId();
                if (id2 != null) {
                  // A tag with a null name is opened with "" as the name.
                  String name = tag.getName();
                  if (name == null) {
                    name = "";
                  }
                  Context contextRequireContext5 = timelineFragment.requireContext();
                  kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(contextRequireContext5, "requireContext(...)");
                  Navigator.openTagContent(contextRequireContext5, id2, name, null);
                }
              } else {
                // With no note, compilation or tag payload, only table values 6 through 30 act.
                // They try audio with no note, then open a target resolved from click data alone;
                // a null target does nothing.
                switch (timelineEventType == null ? -1 : TimelineEventTypeMap.$SwitchMap$com$norrenex$app$model$timeline$TimelineEventType[timelineEventType.ordinal()]) {
                  case 6:
                  case 7:
                  case 8:
                  case 9:
                  case 10:
                  case 11:
                  case 12:
                  case 13:
                  case 14:
                  case 15:
                  case 16:
                  case 17:
                  case 18:
                  case 19:
                  case 20:
                  case 21:
                  case 22:
                  case 23:
                  case 24:
                  case 25:
                  case 26:
                  case 27:
                  case 28:
                  case 29:
                  case 30:
                    if ((timelineEventType != TimelineEventType.NOTE_LISTEN && timelineEventType != TimelineEventType.NOTE_CREATE_AUDIO) || !timelineFragment.playNoteAudio(event, null)) {
                      TimelineReaderTarget target2 = ValueParser.resolveTarget(map, null);
                      if (target2 != null) {
                        timelineFragment.openDetailPage(target2.noteId, target2.link, target2.position, target2.oneself);
                      }
                    }
                    break;
                }
              }
            }
            break;
        }
        return unitItemActionHandler;
      case 4:
        ((kotlinx.coroutines.CancellableContinuation) obj2).cancel((Throwable) obj);
        return unitItemActionHandler;
      default:
        // The image cropper's own choice between camera and gallery: CropImageActivity runs it
        // itself, through members of its own that no other class can reach.
        throw new IllegalArgumentException("Unknown action type " + this.actionType);
    }
  }

  /**
   * The first six arguments go to FunctionReferenceImpl as arity, receiver, owner class, name,
   * signature and flags; the last one becomes actionType.
   */
  public ItemActionHandler(int i2, Object obj, Class cls, String str, String str2, int i3, int i4, int i5) {
    super(i2, obj, cls, str, str2, i3);
    this.actionType = i5;
  }

  // Rethrows a checked exception without declaring it, as invoke cannot declare checked exceptions.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
