package notehandler

/** A change of a note's content, delivered to the content lists. */
class ContentChangeEvent
