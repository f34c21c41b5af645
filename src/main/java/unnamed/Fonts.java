/*
 * Shared font sizes for list items and labels, and a helper that builds plain or bold system-face
 * fonts.
 */
package unnamed;

import javax.microedition.lcdui.Font;

public class Fonts {
   public static int itemSize = Font.SIZE_MEDIUM;
   public static int labelSize = Font.SIZE_SMALL;

   public static Font get(boolean bold, int size) {
      return Font.getFont(Font.FACE_SYSTEM, bold ? Font.STYLE_BOLD : Font.STYLE_PLAIN, size);
   }
}
