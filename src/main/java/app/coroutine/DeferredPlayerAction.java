/*
 * Packs a target object and an int into a no-argument callback whose kind picks the action. The
 * actions are: seek the media player; remove the item at a position from one of several list
 * fragments; pass the int to a Function1; switch the edit screen's selected item; or load a page
 * of containers. The target must have the type its kind casts to, or invoke throws
 * ClassCastException. Each branch returns Unit.
 */
package app.coroutine;

import app.api.ContainerService;
import com.norrenex.app.model.common.PagingDataVO;
import com.norrenex.app.ui.archive.ArchiveListFragment;
import com.norrenex.app.ui.edit_content.EditContentActivity;
import com.norrenex.app.ui.note.NoteListFragment;
import com.norrenex.app.ui.tempstorage.TempStorageListFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.util.ResponseUtils;
import kotlin.Unit;
import app.audio.list.AudioListFragment;
import app.note.edit.VoiceRecordFragment;
import app.container.detail.ContainerDetailFragment;
import app.collection.ContainerListFragment;
import app.collection.PageLoadTask;

public final class DeferredPlayerAction implements Function0 {
    public final int kind;
    public final Object target;
    public final int arg;

    /**
     * Parameter order differs from field order: the int argument comes second and the kind last.
     */
    public DeferredPlayerAction(Object target, int i, int i2) {
        this.kind = i2;
        this.target = target;
        this.arg = i;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Object obj = this.target;
                int i = this.arg;
                ((MediaPlayerControlImpl) obj).playerService.seekTo(i);
                break;
            case 1:
                Object obj2 = this.target;
                int i2 = this.arg;
                ((TempStorageListFragment) obj2).removeItemAt(i2);
                break;
            case 2:
                Object obj3 = this.target;
                int i3 = this.arg;
                ((NoteListFragment) obj3).removeItemAt(i3);
                break;
            case 3:
                Object obj4 = this.target;
                int i4 = this.arg;
                ((ArchiveListFragment) obj4).removeItemAt(i4);
                break;
            case 4:
                Object obj5 = this.target;
                int i5 = this.arg;
                ((AudioListFragment) obj5).removeItemAt(i5);
                break;
            case 5:
                Object obj6 = this.target;
                int i6 = this.arg;
                ((Function1) obj6).invoke(Integer.valueOf(i6));
                break;
            case 6:
                Object obj7 = this.target;
                int i7 = this.arg;
                EditContentActivity editContentActivity = (EditContentActivity) obj7;
                VoiceRecordFragment voiceRecordFragment = editContentActivity.getVoiceFragment();
                // A voice recording in progress is stopped and reset before the selection changes;
                // with no voice fragment the selection still changes.
                if (voiceRecordFragment != null) {
                    voiceRecordFragment.stopAndReset();
                }
                editContentActivity.selectItem(i7, false);
                break;
            case 7:
                Object obj8 = this.target;
                int i8 = this.arg;
                ((ContainerDetailFragment) obj8).removeItemAt(i8);
                break;
            default:
                Object obj9 = this.target;
                int i9 = this.arg;
                ContainerListFragment containerListFragment = (ContainerListFragment) obj9;
                // The service from the fragment's data source is called with 1 and arg, and the
                // parsed response is passed to the fragment to consume. The consumed value is cast
                // to PagingDataVO, so a non-null value of another type throws here.
                Object consumeResultInFragment = ResponseUtils.consumeResultInFragment(ResponseUtils.parseDataResponse(ContainerService.listContainersPaged((ContainerService) containerListFragment.getDataSource().getValue(), 1, i9)), containerListFragment);
                ResponseUtils.runIfAttached(containerListFragment, new PageLoadTask(containerListFragment, (PagingDataVO) consumeResultInFragment, 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
