package notehandler

/** Asks every content list to redraw its rows. */
class ContentListRefresh
