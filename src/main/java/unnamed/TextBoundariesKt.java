/*
 * Finds grapheme (user-perceived character) boundaries around an index, creating a new character
 * BreakIterator on each call.
 */
package unnamed;

import java.text.BreakIterator;

public final class TextBoundariesKt {
   public static final int nextBoundary(String text, int index) {
      BreakIterator boundaryIterator = BreakIterator.getCharacterInstance();
      boundaryIterator.setText(text);
      // Returns BreakIterator.DONE (-1) when no boundary follows; an index outside the text throws
      // IllegalArgumentException.
      return boundaryIterator.following(index);
   }

   public static final int previousBoundary(String text, int index) {
      BreakIterator boundaryIterator = BreakIterator.getCharacterInstance();
      boundaryIterator.setText(text);
      return boundaryIterator.preceding(index);
   }
}
