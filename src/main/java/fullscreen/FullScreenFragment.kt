package fullscreen

/**
 * Marks a screen pushed in the home shell that covers the whole window: going back to it keeps the
 * bottom bar hidden.
 */
interface FullScreenFragment
