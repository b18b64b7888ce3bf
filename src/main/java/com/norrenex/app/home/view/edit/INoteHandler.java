package com.norrenex.app.home.view.edit;

import com.norrenex.app.home.data.edit.IdeaBean;
import com.norrenex.app.model.common.content.ContainerItemVO;

import java.util.List;

/**
 * A screen that wants to hear about text notes written in the idea dialog. Screens add themselves
 * to NoteHandlerRegistry.handlers; each method is called on every registered handler, and a
 * screen overrides only the ones it reacts to.
 */
public interface INoteHandler {
    /** A note's ideas are ready to be handed to the page's script. */
    default void callJsClient(TextNoteParams params, List<IdeaBean> ideas) {
    }

    /** A new text note was created. */
    default void onCreateTextNoteSuccess(TextNoteParams params) {
    }

    /** An existing text note was saved; data is the saved item and ideas its new content. */
    default void onEditTextNoteSuccess(TextNoteParams params, ContainerItemVO data, List<IdeaBean> ideas) {
    }
}
