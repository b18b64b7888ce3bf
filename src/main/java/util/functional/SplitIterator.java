/*
 * Lazy iterator over the pieces of a character sequence, cut at characters the dispatcher's target
 * accepts as separators and trimmed at both ends of characters the trimmer accepts. hasNext
 * computes at most one piece ahead and stores it in next. next hands that piece out and resets
 * state, so the following hasNext computes again. Once limit reaches 1, the current piece runs to
 * the end of the input.
 */
package util.functional;

import d3.SplitConfig;

import java.util.Iterator;
import java.util.NoSuchElementException;

import camera.StringFormatter;

import oi.ImageLoader;

import picker.ItemDispatcher;

public final class SplitIterator implements Iterator {
  public final CharSequence input;
  public String next;
  /**
   * Start of the next search, or -1 once the final piece has been produced.
   */
  public int offset;
  public final VoiceData trimmer;
  /**
   * 2 means no piece computed yet, 4 a computation in progress, 1 a piece waiting in next, and 3
   * input exhausted.
   */
  public int state;
  public final ItemDispatcher splitter;
  public int limit;

  public SplitIterator(ItemDispatcher splitter0, SplitConfig config, CharSequence input0) {
    splitter = splitter0;
    state = 2;
    offset = 0;
    trimmer = (VoiceData) config.trimmer;
    limit = config.limit;
    input = input0;
  }

  @Override
  public final boolean hasNext() {
    int current = state;
    if (current == 4) {
      // Calling hasNext again while a piece is being computed throws.
      throw new IllegalStateException();
    }
    int stateOf = StringFormatter.stateOf(current);
    if (stateOf != 0) {
      if (stateOf != 2) {
        String ret;
        state = 4;
        int start = offset;
        while (true) {
          int end = offset;
          if (end == -1) {
            state = 3;
            ret = null;
            break;
          }
          ItemDispatcher itemDispatcher = splitter;
          AudioPlaybackRequest audioPlaybackRequest = (AudioPlaybackRequest) itemDispatcher.target;
          CharSequence charSequence = input;
          int length = charSequence.length();
          // Throws if the offset lies outside the range 0 to length.
          ImageLoader.checkPositionIndex(end, length);
          while (true) {
            if (end >= length) {
              end = -1;
              break;
            }
            if (audioPlaybackRequest.isSeparator(charSequence.charAt(end))) {
              break;
            }
            end++;
          }
          if (end == -1) {
            end = charSequence.length();
            offset = -1;
          } else {
            offset = end + 1;
          }
          int nextOffset = offset;
          if (nextOffset == start) {
            offset = nextOffset + 1;
            if (offset > charSequence.length()) {
              offset = -1;
            }
          } else {
            while (start < end && trimmer.isTrimChar(charSequence.charAt(start))) {
              start++;
            }
            // A piece made only of trim characters becomes an empty string, and empty pieces are
            // returned, not skipped.
            while (end > start && trimmer.isTrimChar(charSequence.charAt(end - 1))) {
              end--;
            }
            int remaining = limit;
            // With comma separators, space trimming and limit 2, input "a, b ,c" yields "a" and
            // then "b ,c": the second piece keeps its inner comma and space and is trimmed only at
            // its ends.
            if (remaining == 1) {
              int fullLength = charSequence.length();
              offset = -1;
              int trimmedEnd = fullLength;
              while (trimmedEnd > start && trimmer.isTrimChar(charSequence.charAt(trimmedEnd - 1))) {
                trimmedEnd--;
              }
              end = trimmedEnd;
            } else {
              limit = remaining - 1;
            }
            ret = charSequence.subSequence(start, end).toString();
            break;
          }
        }
        next = ret;
        if (state != 3) {
          state = 1;
          return true;
        }
        return false;
      }
      return false;
    }
    return true;
  }

  @Override
  public final Object next() {
    if (!hasNext()) {
      throw new NoSuchElementException();
    }
    state = 2;
    String str = next;
    next = null;
    return str;
  }

  @Override
  public final void remove() {
    throw new UnsupportedOperationException();
  }
}
