/*
 * Builds TextNoteParams from three note shapes: a simple note detail, a search result and a
 * container item. The first two go through TextNoteParamsFactory.createCopy with the Companion
 * instance; the third calls TextNoteParamsFactory.create and is the only one that passes an audio
 * duration. Edit mode and quote-is-title are caller choices only for simple note details; the
 * other two pass false for both.
 */
package app.note.edit;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;
import com.norrenex.app.home.data.SimpleTextNoteDetailVO;
import com.norrenex.app.home.data.edit.IdeaBean;
import com.norrenex.app.home.view.edit.TextNoteParams;
import com.norrenex.app.model.common.content.ContainerItemVO;
import com.norrenex.app.ui.search.SearchResultItemVO;

import java.util.List;

public abstract class NoteParamsMapper {
    /**
     * Fields are copied as they are, with none of the null or blank handling of card content and
     * quote that fromSearchResult applies. isEditMode decides whether NoteEditFragment loads the
     * card content into the editor.
     */
    public static final TextNoteParams fromSimpleTextNote(SimpleTextNoteDetailVO simpleTextNoteDetailVO, boolean isEditMode, boolean quoteIsTitle) {
        Intrinsics.checkNotNullParameter(simpleTextNoteDetailVO, "<this>");
        TextNoteParamsFactory textNoteParamsFactory = TextNoteParams.Companion;
        String id = simpleTextNoteDetailVO.getId();
        return TextNoteParamsFactory.createCopy(textNoteParamsFactory, id, simpleTextNoteDetailVO.getCardContent(), simpleTextNoteDetailVO.getQuoteString(), simpleTextNoteDetailVO.getQuoteNoteId(), simpleTextNoteDetailVO.getQuoteShowNoteInfo(), simpleTextNoteDetailVO.getQuoteNoteTitle(), simpleTextNoteDetailVO.getQuoteNoteDescription(), simpleTextNoteDetailVO.getQuoteNoteCoverImg(), simpleTextNoteDetailVO.getNoteType(), simpleTextNoteDetailVO.getTitle(), isEditMode, quoteIsTitle);
    }

    public static final TextNoteParams fromSearchResult(SearchResultItemVO searchResultItemVO) {
        Intrinsics.checkNotNullParameter(searchResultItemVO, "<this>");
        TextNoteParamsFactory textNoteParamsFactory = TextNoteParams.Companion;
        String id = searchResultItemVO.getId();
        List<IdeaBean> cardContent = searchResultItemVO.getCardContent();
        // A null card content is replaced by EmptyList.INSTANCE before building. fromContainerItem makes no
        // such swap and passes its list through as is, null included.
        List list = cardContent == null ? EmptyList.INSTANCE : cardContent;
        String quoteString = searchResultItemVO.getQuoteString();
        // A quote that is null, or for which StringsKt.isBlank is true, ends up as null, so the params
        // carry no quote for it.
        if (quoteString == null || StringsKt.isBlank(quoteString)) {
            quoteString = null;
        }
        // Both flags are false, so these params open as a new note, and any quote is shown on up
        // to two lines by NoteEditFragment.
        return TextNoteParamsFactory.createCopy(textNoteParamsFactory, id, list, quoteString, searchResultItemVO.getQuoteNoteId(), searchResultItemVO.getQuoteShowNoteInfo(), searchResultItemVO.getQuoteNoteTitle(), searchResultItemVO.getQuoteNoteDescription(), searchResultItemVO.getQuoteNoteCoverImg(), searchResultItemVO.getNoteType(), searchResultItemVO.getTitle(), false, false);
    }

    public static TextNoteParams fromContainerItem(ContainerItemVO containerItemVO) {
        Intrinsics.checkNotNullParameter(containerItemVO, "<this>");
        TextNoteParamsFactory textNoteParamsFactory = TextNoteParams.Companion;
        String id = containerItemVO.getId();
        List<IdeaBean> cardContent = containerItemVO.getCardContent();
        String quoteString = containerItemVO.getQuoteString();
        String quoteNoteId = containerItemVO.getQuoteNoteId();
        boolean quoteShowNoteInfo = containerItemVO.getQuoteShowNoteInfo();
        String quoteNoteTitle = containerItemVO.getQuoteNoteTitle();
        String quoteNoteDescription = containerItemVO.getQuoteNoteDescription();
        String quoteNoteCoverImg = containerItemVO.getQuoteNoteCoverImg();
        String noteType = containerItemVO.getNoteType();
        Double audioDurationSeconds = containerItemVO.getAudioDurationSeconds();
        String title = containerItemVO.getTitle();
        // Only the Companion instance is touched here; create takes no factory argument.
        textNoteParamsFactory.getClass();
        // Unlike the createCopy calls, this passes audioDurationSeconds, placed between noteType
        // and title.
        return TextNoteParamsFactory.create(id, cardContent, quoteString, quoteNoteId, quoteShowNoteInfo, quoteNoteTitle, quoteNoteDescription, quoteNoteCoverImg, noteType, audioDurationSeconds, title, false, false);
    }
}
