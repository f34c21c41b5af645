/*
 * Rewrites Cyrillic characters in place so that each one's char value equals its single-byte code.
 */
package unnamed;

public class TextCodec {
   // Cyrillic letters to their Windows-1251 code points.
   public static String encode(String text) {
      StringBuffer buffer = new StringBuffer(text);
      for (int i = 0; i < buffer.length(); i++) {
         char c = buffer.charAt(i);
         if (c >= '\u0410' && c <= '\u044F') {
            // U+0410 to U+044F become 0xC0 to 0xFF by subtracting 0x350, so U+0410 becomes 0xC0;
            // all other characters pass through unchanged.
            buffer.setCharAt(i, (char) (c - 0x350));
         } else if (c == '\u0401') {
            buffer.setCharAt(i, '\u00A8');
         } else if (c == '\u0451') {
            buffer.setCharAt(i, '\u00B8');
         }
      }
      return buffer.toString();
   }
}
