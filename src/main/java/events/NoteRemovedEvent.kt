package events

/** Posted when a note is removed, so that a list showing it drops the row (kind 21 of SwitchTask). */
class NoteRemovedEvent(val noteId: String)
